package com.velralia.online.fotoonline.Item;

/**
 * One grid cell of Adapter.CustomGrid: a title and the address of its image.
 */
public class Item1 {
    String title;
    String image;

    public Item1(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
