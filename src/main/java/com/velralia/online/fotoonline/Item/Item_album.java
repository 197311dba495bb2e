package com.velralia.online.fotoonline.Item;

/**
 * One grid cell: the address of its image.
 */
public class Item_album {
    String image;

    public Item_album(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
