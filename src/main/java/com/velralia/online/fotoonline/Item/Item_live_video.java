package com.velralia.online.fotoonline.Item;

/**
 * One live event: the address of its image, its date, time and name.
 */
public class Item_live_video {
    String image, date, time, name;

    public Item_live_video(String image, String date, String time, String name) {
        this.image = image;
        this.date = date;
        this.time = time;
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }
}
