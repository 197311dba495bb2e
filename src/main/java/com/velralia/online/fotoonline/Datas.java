/*
 * Static state shared across screens: current album image URLs, chosen image paths, album status
 * and uid.
 */
package com.velralia.online.fotoonline;

import java.util.ArrayList;
import java.util.List;

public class Datas {
    public static String[] imageIds;
   public static List<String> Select_imageIds = new ArrayList<String>();
    public static String status,Uid;
}
