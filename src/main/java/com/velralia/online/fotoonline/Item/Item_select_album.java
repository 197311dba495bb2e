package com.velralia.online.fotoonline.Item;

/**
 * One grid cell: the address of its image.
 */
public class Item_select_album extends Item_album {

    public Item_select_album(String image) {
        super(image);
    }
}
