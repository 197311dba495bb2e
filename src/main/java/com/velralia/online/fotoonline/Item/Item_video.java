package com.velralia.online.fotoonline.Item;

/**
 * One grid cell: the address of its image.
 */
public class Item_video extends Item_album {

    public Item_video(String image) {
        super(image);
    }
}
