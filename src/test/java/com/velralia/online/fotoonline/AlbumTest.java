package com.velralia.online.fotoonline;

import static org.junit.Assert.assertEquals;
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


import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class AlbumTest extends ServiceTest {

    @Before
    public void albums() throws Exception {
        write("users.tsv", "anu\tsecret\t31\tAnu Wedding\ttemp\nmeera\tpass\t8\tMeera\tfinal\n");
        for (int i = 1; i <= 4; i++) {
            image("admin/album/31/a" + i + ".png", 20 + i);
            image("admin/album/4/d" + i + ".png", 30 + i);
        }
        image("admin/album/8/m1.png", 41);
        image("admin/album/8/m2.png", 42);
    }

    login tryLogin(String user, String password) {
        login screen = open(login.class);
        ((EditText) screen.findViewById(R.id.username)).setText(user);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        tap(screen, "Login");
        return screen;
    }

    Album_Display login(String user, String password) throws Exception {
        login screen = tryLogin(user, password);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, Album_Display.class);
    }

    String albumImage(String name) {
        return "http://127.0.0.1:" + service.port() + "/fotoonline/admin/prod_image/../album/" + name;
    }

    @Test
    public void loginOpensTheClientAlbum() throws Exception {
        login screen = tryLogin("anu", "wrong");
        waitFor(() -> "Wrong Username Or Password".equals(toast()));
        assertTrue(screen.findViewById(R.id.login_button).isEnabled());

        Album_Display album = login("anu", "secret");

        assertEquals("Anu Wedding", ((TextView) album.findViewById(R.id.top_Album_text)).getText().toString());
        assertEquals("temp", Datas.status);
        assertEquals(View.VISIBLE, album.findViewById(R.id.album_to_select).getVisibility());
        GridView grid = (GridView) album.findViewById(R.id.gridView2);
        assertEquals(4, cells(grid).size());
        assertEquals(24, loadedWidth(cells(grid).get(3)));
    }

    @Test
    public void finalClientAlbumHasNoSelectButton() throws Exception {
        Album_Display album = login("meera", "pass");

        assertEquals(View.GONE, album.findViewById(R.id.album_to_select).getVisibility());
        assertEquals(2, cells((GridView) album.findViewById(R.id.gridView2)).size());
    }

    @Test
    public void picksAreSelectedOnceThenSent() throws Exception {
        Album_Display album = login("anu", "secret");
        tapCell((GridView) album.findViewById(R.id.gridView2), 1);
        Demo_Display pager = next(album, Demo_Display.class);
        assertEquals(View.GONE, pager.findViewById(R.id.Img_share).getVisibility());

        tap(pager, "Select");
        assertEquals("Added To Seletion List", toast());
        tap(pager, "Select");
        assertEquals("Allready Added To Seletion List", toast());
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(1);
        tap(pager, "Select");
        assertEquals(Arrays.asList(albumImage("31/a1.png"), albumImage("31/a3.png")), Datas.Select_imageIds);

        tap(album, "Select");
        Album_Select selection = next(album, Album_Select.class);
        GridView grid = (GridView) selection.findViewById(R.id.gridView2);
        assertEquals(21, loadedWidth(cells(grid).get(0)));
        assertEquals(23, loadedWidth(cells(grid).get(1)));
        tap(selection, "Send");
        waitFor(selection::isFinishing);

        assertEquals("Sucess ", toast());
        assertEquals(Arrays.asList("../album/31/a1.png\t31", "../album/31/a3.png\t31"), lines("selections.tsv"));
        assertTrue(Datas.Select_imageIds.isEmpty() && Album_Select.gridArray.isEmpty());
    }

    @Test
    public void aPickOpenedAloneCanBeDeleted() throws Exception {
        login("anu", "secret");
        Album_Select.Select_image(albumImage("31/a1.png"));
        Album_Select.Select_image(albumImage("31/a2.png"));
        Album_Select selection = open(Album_Select.class);
        tapCell((GridView) selection.findViewById(R.id.gridView2), 0);
        Select_Display one = next(selection, Select_Display.class);
        assertEquals(21, loadedWidth(one.findViewById(R.id.imgNetwork)));

        tap(one, "Delete");

        assertTrue(one.isFinishing());
        assertEquals(Arrays.asList(albumImage("31/a2.png")), Datas.Select_imageIds);
        assertEquals(albumImage("31/a2.png"), Album_Select.gridArray.get(0).getImage());
    }

    Demo_Display demoPager() throws Exception {
        Demo_Album demo = open(Demo_Album.class);
        tapCell((GridView) demo.findViewById(R.id.gridView2), 0);
        return next(demo, Demo_Display.class);
    }

    @Test
    public void demoAlbumOpensThePagerToShare() throws Exception {
        Demo_Display pager = demoPager();
        assertEquals("final", Datas.status);
        assertEquals(View.GONE, pager.findViewById(R.id.Img_select).getVisibility());
        assertEquals(31, loadedWidth(pager.findViewById(R.id.imgNetwork)));

        tap(pager, "Share");

        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri saved = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(31, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void pagerLeftImageOpensTheGallery() throws Exception {
        Demo_Display pager = demoPager();
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(pager.getMainLooper()).idle();

        Demo_Display.SwipeFragment.imgNetWorkView.performClick();
        GalleryActivity gallery = next(pager, GalleryActivity.class);

        assertEquals(albumImage("4/d3.png"), gallery.getIntent().getStringExtra("URL"));
        assertEquals(33, loadedWidth(gallery.findViewById(R.id.imgNetwork)));
    }
}
