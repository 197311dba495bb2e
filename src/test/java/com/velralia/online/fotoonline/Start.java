package com.velralia.online.fotoonline;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralia.online.fotoonline.app.AppConfig;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoservice.PhotoService;

/**
 * The start (not part of the test run): the stand-in photo service on 127.0.0.1 over stubs/data,
 * the app pointed at it, the launcher activity brought up under Robolectric, and what the home
 * screen shows printed once its works grid has filled. The port is the system property "port".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void home() throws Exception {
        PhotoService service = new PhotoService(Integer.getInteger("port", 8080), Paths.get("stubs/data"));
        ServiceTest.pointAt(service.port());
        MainActivity home = ServiceTest.open(MainActivity.class);
        List<View> works = ServiceTest.cells((GridView) home.findViewById(R.id.gridView2));

        System.out.println("Photo service (stand-in): http://127.0.0.1:" + service.port() + "/fotoonline/");
        System.out.println("Home screen (" + home.getTitle() + ")");
        System.out.println("  welcome: " + ((TextView) home.findViewById(R.id.text_welcome)).getText());
        System.out.println("  banner: " + home.getResources().getResourceEntryName(
                shadowOf(((ImageView) home.findViewById(R.id.img_slider)).getDrawable()).getCreatedFromResId()));
        System.out.println("  works grid: " + works.size() + " images from " + AppConfig.URL_Works_IMAGE);
        for (int i = 0; i < works.size(); i++) {
            System.out.println("    image " + (i + 1) + ": " + ServiceTest.loadedWidth(works.get(i)) + " px wide");
        }
        for (int id : new int[] { R.id.facebook1, R.id.youtube1, R.id.web1 }) {
            WebView panel = (WebView) home.findViewById(id);
            System.out.println("  web panel " + panel.getUrl() + (panel.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)"));
        }
        List<String> buttons = new ArrayList<>();
        labels(home.getWindow().getDecorView(), buttons);
        System.out.println("  buttons: " + String.join(", ", buttons) + " (the menu holds the rest)");
        service.stop();
    }

    static void labels(View view, List<String> out) {
        if (view instanceof Button && view.isShown()) {
            out.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
