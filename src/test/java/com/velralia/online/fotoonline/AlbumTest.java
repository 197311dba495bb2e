/*
 * Drives the login, client album, selection, demo album and pager screens end to end against the
 * local test service, checking what each shows and what it records. The @Before method gives the
 * service two accounts and three image folders, each image with a distinct width, so loadedWidth
 * on a cell or page identifies the file that was fetched. Tests move between screens with login
 * and next, wait on network work with waitFor and dismissed, and read results from toasts, the
 * shared Datas lists and the service's .tsv files.
 */
package com.velralia.online.fotoonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.velralia.online.fotoonline.Adapter.CustomGrid;
import com.velralia.online.fotoonline.Item.Item1;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AlbumTest extends ServiceTest {

    @Before
    public void albums() throws Exception {
        // Each row is tab-separated as name, password, album number, title and status. The first
        // account's album 31 is temp, and the second's album 8 is final.
        write("users.tsv", "anu\tsecret\t31\tAnu Wedding\ttemp\nmeera\tpass\t8\tMeera\tfinal\n");
        // Album 31 gets widths 21 to 24, album 4 (the one the demo album and its pager show) gets
        // 31 to 35, and album 8 gets 41 and 42.
        for (int i = 1; i <= 4; i++) {
            image("admin/album/31/a" + i + ".png", 20 + i);
        }
        for (int i = 1; i <= 5; i++) {
            image("admin/album/4/d" + i + ".png", 30 + i);
        }
        image("admin/album/8/m1.png", 41);
        image("admin/album/8/m2.png", 42);
    }

    /**
     * Fills the form and taps Login without waiting, so callers can also inspect a failed attempt.
     */
    login tryLogin(String user, String password) {
        login screen = open(login.class);
        ((EditText) screen.findViewById(R.id.username)).setText(user);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        tap(screen, "Login");
        return screen;
    }

    /**
     * Waits until the login screen has started its next activity, then returns that Album_Display.
     */
    Album_Display login(String user, String password) throws Exception {
        login screen = tryLogin(user, password);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, Album_Display.class);
    }

    String albumImage(String name) {
        // The address the album screens build: prod_image, then ../album/, which matches the
        // ../album/ paths stored in selections.tsv.
        return "http://127.0.0.1:" + service.port() + "/fotoonline/admin/prod_image/../album/" + name;
    }

    @Test
    public void loginOpensTheClientAlbum() throws Exception {
        login screen = tryLogin("anu", "wrong");
        // A wrong password gives a toast and leaves the button enabled for another try.
        waitFor(() -> "Wrong Username Or Password".equals(toast()));
        assertTrue(screen.findViewById(R.id.login_button).isEnabled());

        Album_Display album = login("anu", "secret");

        assertEquals("Anu Wedding", ((TextView) album.findViewById(R.id.top_Album_text)).getText().toString());
        assertEquals("temp", Datas.status);
        assertEquals(View.VISIBLE, album.findViewById(R.id.album_to_select).getVisibility());
        GridView grid = (GridView) album.findViewById(R.id.gridView2);
        assertEquals(4, cells(grid).size());
        // Width 24 shows that the fourth cell loaded a4.png.
        assertEquals(24, loadedWidth(cells(grid).get(3)));
        assertTrue(screen.findViewById(R.id.login_button).isEnabled());

        // With the service stopped, the test waits for the button to be enabled again and then
        // expects the network-failure toast.
        service.stop();
        login offline = tryLogin("anu", "secret");
        waitFor(() -> offline.findViewById(R.id.login_button).isEnabled());
        assertEquals("Login Failed Try Again", toast());
    }

    @Test
    public void albumsSayWhenTheyCannotLoad() throws Exception {
        login screen = tryLogin("anu", "secret");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent album = shadowOf(screen).getNextStartedActivity();
        // booking.php answers FALSE, which is no album, to the album's form
        AppConfig.URL_Album = AppConfig.URL_Booking;
        // Rebuilds the album screen from the intent the login produced, so only its data source
        // differs.
        Robolectric.buildActivity(Album_Display.class, album).setup();
        dismissed();
        assertEquals("Loading Failed Try Again", toast());

        // The next two failures are the album and the demo album with no service running; together
        // with the bad reply they make three toasts.
        service.stop();
        Robolectric.buildActivity(Album_Display.class, album).setup();
        dismissed();
        open(Demo_Album.class);
        dismissed();

        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void finalClientAlbumHasNoSelectButton() throws Exception {
        Album_Display album = login("meera", "pass");

        // The final-status account shows no Select button and only its two images.
        assertEquals(View.GONE, album.findViewById(R.id.album_to_select).getVisibility());
        assertEquals(2, cells((GridView) album.findViewById(R.id.gridView2)).size());
    }

    @Test
    public void picksAreSelectedOnceThenSent() throws Exception {
        Album_Display album = login("anu", "secret");
        // Tapping cell 1 opens the pager; because this album is temp, Share is hidden.
        tapCell((GridView) album.findViewById(R.id.gridView2), 1);
        Demo_Display pager = next(album, Demo_Display.class);
        assertEquals(View.GONE, pager.findViewById(R.id.Img_share).getVisibility());

        // A second Select on the same page only toasts and adds nothing.
        tap(pager, "Select");
        assertEquals("Added To Seletion List", toast());
        tap(pager, "Select");
        assertEquals("Allready Added To Seletion List", toast());
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(1);
        // With cell 1 tapped, the first Select recorded a1 and page 1 records a3, and the expected
        // list fixes that order.
        tap(pager, "Select");
        assertEquals(Arrays.asList(albumImage("31/a1.png"), albumImage("31/a3.png")), Datas.Select_imageIds);

        tap(album, "Select");
        Album_Select selection = next(album, Album_Select.class);
        GridView grid = (GridView) selection.findViewById(R.id.gridView2);
        // The selection grid shows the picks in order, widths 21 then 23.
        assertEquals(21, loadedWidth(cells(grid).get(0)));
        assertEquals(23, loadedWidth(cells(grid).get(1)));
        String sent = AppConfig.URL_SentImg;
        AppConfig.URL_SentImg = AppConfig.URL_IMAGE; // a folder: not found
        // A failed send keeps the screen open with Send enabled again.
        tap(selection, "Send");
        dismissed();
        assertEquals("Sending Failed Try Again", toast());
        assertTrue(selection.findViewById(R.id.sent_img).isEnabled());

        AppConfig.URL_SentImg = sent;
        tap(selection, "Send");
        waitFor(selection::isFinishing);

        assertEquals("Sucess ", toast());
        // A successful send writes one row per pick, holding its path and album number, and then
        // empties both the Datas list and the selection grid's list.
        assertEquals(Arrays.asList("../album/31/a1.png\t31", "../album/31/a3.png\t31"), lines("selections.tsv"));
        assertTrue(Datas.Select_imageIds.isEmpty() && Album_Select.gridArray.isEmpty());
    }

    @Test
    public void aPickOpenedAloneCanBeDeleted() throws Exception {
        login("anu", "secret");
        // Select_image adds picks directly, without the pager, before the selection screen opens.
        Album_Select.Select_image(albumImage("31/a1.png"));
        Album_Select.Select_image(albumImage("31/a2.png"));
        Album_Select selection = open(Album_Select.class);
        tapCell((GridView) selection.findViewById(R.id.gridView2), 0);
        Select_Display one = next(selection, Select_Display.class);
        assertEquals(21, loadedWidth(one.findViewById(R.id.imgNetwork)));

        tap(one, "Delete");

        // Delete closes the single view and removes that pick from both lists, so a2 becomes the
        // first entry.
        assertTrue(one.isFinishing());
        assertEquals(Arrays.asList(albumImage("31/a2.png")), Datas.Select_imageIds);
        assertEquals(albumImage("31/a2.png"), Album_Select.gridArray.get(0).getImage());
    }

    /**
     * Opens the demo album and lets its grid load, then deletes one album-4 file before opening
     * the pager, so a page whose image is gone can be tested; "none" matches no file and deletes
     * nothing.
     */
    Demo_Display demoPager(String missing) throws Exception {
        Demo_Album demo = open(Demo_Album.class);
        GridView grid = (GridView) demo.findViewById(R.id.gridView2);
        cells(grid);
        Files.deleteIfExists(data.resolve("admin/album/4/" + missing));
        tapCell(grid, 0);
        return next(demo, Demo_Display.class);
    }

    /** The page on screen, once the pager has laid it out. */
    static View page(Demo_Display pager, int page) {
        ViewPager pages = (ViewPager) pager.findViewById(R.id.pager);
        pages.setCurrentItem(page);
        // Idling the main looper lets the pager lay out the chosen page, which is then found by
        // its position tag.
        shadowOf(pager.getMainLooper()).idle();
        return pages.findViewWithTag(page);
    }

    /**
     * Unwraps the chooser that Share started and returns the stream carried by the inner send
     * intent.
     */
    Uri shared(Demo_Display pager) {
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void demoAlbumOpensThePagerToShare() throws Exception {
        Demo_Display pager = demoPager("d5.png");
        assertEquals("final", Datas.status);
        assertEquals(View.GONE, pager.findViewById(R.id.Img_select).getVisibility());
        // The demo album is final, so Select is hidden; page 0 shows d1, which is width 31.
        assertEquals(31, loadedWidth(pager.findViewById(R.id.imgNetwork)));

        tap(pager, "Share");
        // The shared file decodes to the page's width, so Share saved that page's image.
        assertEquals(31, BitmapFactory.decodeFile(shared(pager).getPath()).getWidth());

        assertEquals(33, loadedWidth(page(pager, 1)));
        tap(pager, "Share");
        assertEquals(33, BitmapFactory.decodeFile(shared(pager).getPath()).getWidth());

        // Page 2 is d5, whose file was deleted, so Share ends with its dialog dismissed and starts
        // nothing.
        page(pager, 2);
        tap(pager, "Share");
        dismissed();
        assertNull(shadowOf(pager).getNextStartedActivity());
    }

    @Test
    public void pagerLeftImageOpensTheGallery() throws Exception {
        Demo_Display pager = demoPager("none");
        page(pager, 2).findViewById(R.id.imgNetwork).performClick();
        GalleryActivity gallery = next(pager, GalleryActivity.class);

        // Clicking page 2's image passes d5's address in "URL", and the gallery loads it at width
        // 35.
        assertEquals(albumImage("4/d5.png"), gallery.getIntent().getStringExtra("URL"));
        assertEquals(35, loadedWidth(gallery.findViewById(R.id.imgNetwork)));
    }

    @Test
    public void screensShareTheAppsRequestQueue() throws Exception {
        AppController.getInstance().getRequestQueue();
        // Counts Volley NetworkDispatcher threads once the app's queue exists. The test then opens
        // every screen that loads data or images and expects the count unchanged, since any screen
        // creating its own queue would start new dispatchers.
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();

        cells((GridView) open(MainActivity.class).findViewById(R.id.gridView2));
        cells((GridView) open(OurTeam.class).findViewById(R.id.gridView2));
        cells((GridView) open(Video_Teaser.class).findViewById(R.id.gridView1));
        cells((GridView) open(Live_Streaming.class).findViewById(R.id.gridView1));
        demoPager("none");
        Album_Select.Select_image(albumImage("31/a1.png"));
        Album_Select selection = open(Album_Select.class);
        tapCell((GridView) selection.findViewById(R.id.gridView2), 0);
        next(selection, Select_Display.class);
        new CustomGrid(selection, 0, new ArrayList<Item1>());
        Robolectric.buildActivity(GalleryActivity.class, new Intent().putExtra("URL", albumImage("4/d1.png"))).setup();

        assertEquals(dispatchers, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());
    }
}
