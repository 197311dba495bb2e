/*
 * Gathers the server addresses the app uses as public static strings: script endpoints under
 * android/ and folder prefixes under admin/ for images and video teasers. None is final, so any
 * code can reassign one and every later reader sees the new value.
 */
package com.velralia.online.fotoonline.app;

public class AppConfig {
    public static String URL_Upload = "https://photo-service.example/fotoonline/android/getImage.php";
    public static String URL_User = "https://photo-service.example/fotoonline/admin/user/";
    /**
     * Folder prefixes such as this end in a slash, so a file name appended directly forms a
     * complete address.
     */
    public static String URL_IMAGE = "https://photo-service.example/fotoonline/admin/prod_image/";
    public static String URL_SentImg="https://photo-service.example/fotoonline/android/selection.php";
    public static String URL_Video="https://photo-service.example/fotoonline/admin/video_teaser/";
    public static String URL_Album = "https://photo-service.example/fotoonline/android/getAlbum.php";
    public static String URL_Demo_Album = "https://photo-service.example/fotoonline/android/getDemo_Album.php";
    public static String URL_Booking="https://photo-service.example/fotoonline/android/booking.php";
    public static String URL_teaser="https://photo-service.example/fotoonline/android/getAllVideo.php";
    /**
     * URL_login and URL_Login differ only in letter case yet are separate fields pointing at
     * different scripts, so the exact spelling picks the endpoint.
     */
    public static String URL_login="https://photo-service.example/fotoonline/android/getAllUsers.php";
    public static String URL_Login="https://photo-service.example/fotoonline/android/login.php";
    public static String URL_Works="https://photo-service.example/fotoonline/android/getAllworks.php";
    public static String URL_Works_IMAGE = "https://photo-service.example/fotoonline/admin/work_image/";
    public static String URL_Team="https://photo-service.example/fotoonline/android/getAllteam.php";
    public static String URL_Team_IMAGE = "https://photo-service.example/fotoonline/admin/team_image/";
    public static String URL_Live_video_IMAGE = "https://photo-service.example/fotoonline/admin/live_video/";
    public static String URL_Live="https://photo-service.example/fotoonline/android/getAllLivevideo.php";
}
