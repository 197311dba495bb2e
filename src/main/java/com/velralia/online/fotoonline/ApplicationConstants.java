/*
 * Constants for a server endpoint, a GCM sender project id and the key naming message data.
 */
package com.velralia.online.fotoonline;

public interface ApplicationConstants {
    // Server Side Constants
    public static final String APP_SERVER_URL = "http://photo-server.example/app/android/getgcm.php";

    public static final String GOOGLE_PROJ_ID = "YOUR_GCM_SENDER_ID";

    // Message Data Key
    public static final String MSG_KEY = "m";
}
