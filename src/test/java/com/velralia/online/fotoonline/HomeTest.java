/*
 * Checks the home screen: the works grid loads from the service, the banner slideshow stops after
 * Back, the social web panels and popup panel toggle, and each popup button starts its own screen.
 */
package com.velralia.online.fotoonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;


import java.util.List;

import org.junit.Test;

public class HomeTest extends ServiceTest {

    @Test
    public void startShowsTheWorksGridFromTheService() throws Exception {
        // Two work images with widths 30 and 40; the second cell's width confirms the order.
        image("admin/work_image/a.png", 30);
        image("admin/work_image/b.png", 40);

        List<View> cells = cells((GridView) open(MainActivity.class).findViewById(R.id.gridView2));

        assertEquals(2, cells.size());
        assertEquals(40, loadedWidth(cells.get(1)));
    }

    @Test
    public void bannerSlidesUntilTheBackKey() throws Exception {
        MainActivity home = open(MainActivity.class);
        ImageView banner = (ImageView) home.findViewById(R.id.img_slider);
        // Waits until the slider has moved on to the second banner.
        waitFor(() -> shadowOf(banner.getDrawable()).getCreatedFromResId() == R.drawable.banner2);

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Sleeping 3.7 seconds and then running pending main-thread work would let a slideshow
        // that was still running advance, so the banner must be unchanged.
        Thread.sleep(3700);
        shadowOf(home.getMainLooper()).idle();

        assertEquals(R.drawable.banner2, shadowOf(banner.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void webPanelsShowOneAtATimeAndTheMenuToggles() {
        MainActivity home = open(MainActivity.class);
        View facebook = home.findViewById(R.id.facebook1), youtube = home.findViewById(R.id.youtube1),
                web = home.findViewById(R.id.web1), popup = home.findViewById(R.id.popup_window);

        tap(home, "Facebook");
        // Opening YouTube hides Facebook, so only one panel shows at a time; tapping YouTube again
        // hides it.
        tap(home, "YouTube");
        assertEquals(View.GONE, facebook.getVisibility());
        assertEquals(View.VISIBLE, youtube.getVisibility());
        tap(home, "YouTube");
        assertEquals(View.GONE, youtube.getVisibility());
        tap(home, "Web");
        assertEquals(View.VISIBLE, web.getVisibility());

        // Menu shows the popup panel, and a second tap hides it.
        tap(home, "Menu");
        assertEquals(View.VISIBLE, popup.getVisibility());
        tap(home, "Menu");
        assertEquals(View.GONE, popup.getVisibility());

        // A PopupMenu supplies a Menu to inflate the options into, and selecting settings must
        // report that it was handled.
        Menu menu = new PopupMenu(home, popup).getMenu();
        home.onCreateOptionsMenu(menu);
        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity home = open(MainActivity.class);
        tap(home, "Menu");
        // Labels and screens pair by index; the Album button leads to login first.
        String[] labels = { "About", "Album", "Demo Album", "Video", "Live", "Services", "Team", "Upload" };
        Class<?>[] screens = { AboutActivity.class, login.class, Demo_Album.class, Video_Teaser.class,
                Live_Streaming.class, Servers1.class, OurTeam.class, Image_Upload.class };

        for (int i = 0; i < screens.length; i++) {
            tap(home, labels[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
