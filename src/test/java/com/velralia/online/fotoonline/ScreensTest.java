/*
 * Exercises the remaining screens against the local test service: the about screen's map, the
 * teaser player, live events, image upload, services with booking, the team and works grids, and
 * CustomGrid on its own. Fixture files go into the service's data folder, and screens are opened
 * and tapped through the ServiceTest helpers. Results are read from views, toasts and the files
 * the service writes. Some tests point an AppConfig address elsewhere to force a failure, then
 * restore it before the success path.
 */
package com.velralia.online.fotoonline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.velralia.online.fotoonline.Adapter.CustomGrid;
import com.velralia.online.fotoonline.Item.Item1;
import com.velralia.online.fotoonline.app.AppConfig;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class ScreensTest extends ServiceTest {

    /**
     * Addresses under the service's app root, in the same form the screens build theirs.
     */
    String url(String path) {
        return "http://127.0.0.1:" + service.port() + "/fotoonline/" + path;
    }

    @Test
    public void aboutOpensTheMapOfTheStudio() {
        AboutActivity about = open(AboutActivity.class);
        tap(about, "Map");
        MapsActivity maps = next(about, MapsActivity.class);

        // The query is the studio address as Uri.encode writes it, with spaces as %20 and commas
        // as %2C.
        assertEquals("https://maps.google.com/maps?q=Example%20Tower%2C%20Suite%2011%2C%20Sample%20Road%2C%20Sampletown",
                shadowOf((WebView) maps.findViewById(R.id.map)).getLastLoadedUrl());
    }

    @Test
    public void teaserOpensThePlayerOnItsVideo() throws Exception {
        write("admin/video_teaser/t1.mp4", new byte[] { 0, 0, 0, 24 });
        image("admin/video_teaser/t1.png", 25);
        Video_Teaser teasers = open(Video_Teaser.class);
        GridView grid = (GridView) teasers.findViewById(R.id.gridView1);
        assertEquals(25, loadedWidth(cells(grid).get(0)));

        tapCell(grid, 0);
        Video_Play player = next(teasers, Video_Play.class);

        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // Only the player's URI and its start state are checked.
        assertEquals(url("admin/video_teaser/t1.mp4"), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void liveEventsShowTheirDateTimeAndName() throws Exception {
        // Rows are image, date, time and name, tab-separated; only the second row's image file
        // exists.
        write("live.tsv", "l1.png\t2026-12-20\t10:30 AM\tAnu Wedding\nl2.png\t2026-12-27\t04:00 PM\tMeera\n");
        image("admin/live_video/l2.png", 27);

        List<View> cells = cells((GridView) open(Live_Streaming.class).findViewById(R.id.gridView1));

        assertEquals(2, cells.size());
        // The cell text is "On :" and the date, a newline, then " At :" and the time.
        assertEquals("On :2026-12-27\n At :04:00 PM", ((TextView) cells.get(1).findViewById(R.id.live_video_text)).getText().toString());
        assertEquals("Meera", ((TextView) cells.get(1).findViewById(R.id.live_video_details)).getText().toString());
        assertEquals(27, loadedWidth(cells.get(1)));
    }

    @Test
    public void pickedImageIsUploaded() throws Exception {
        Image_Upload upload = open(Image_Upload.class);
        tap(upload, "Upload");
        // Upload refuses before any pick has been made.
        assertEquals("Please Pick An Image First", toast());

        tap(upload, "Pick Image");
        // The picker is only recorded, not run; the test supplies the chosen content by
        // registering a stream for a content URI and delivering RESULT_OK.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        image("picked.png", 29);
        byte[] picked = Files.readAllBytes(data.resolve("picked.png"));
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(upload.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picked));
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Preview width 29 shows that the picked bytes were decoded.
        assertEquals(29, ((ImageView) upload.findViewById(R.id.upload_preview)).getDrawable().getIntrinsicWidth());
        // No uploads folder exists before a successful send.
        assertFalse(Files.exists(data.resolve("uploads")));
        String uploads = AppConfig.URL_Upload;
        AppConfig.URL_Upload = AppConfig.URL_IMAGE; // a folder: not found
        tap(upload, "Upload");
        dismissed();
        // A failed request toasts and leaves the screen open.
        assertEquals("Upload Failed Try Again", toast());

        AppConfig.URL_Upload = uploads;
        tap(upload, "Upload");
        waitFor(upload::isFinishing);

        assertEquals("Image Uploaded", toast());
        // The stored upload is byte-identical to the picked file, so the Base64 round trip loses
        // nothing.
        assertArrayEquals(picked, Files.readAllBytes(data.resolve("uploads/upload1")));
    }

    /**
     * Opens the booking form from the services screen and fills in name, address and phone,
     * leaving the date to each test.
     */
    Booking bookingForm() {
        Servers1 services = open(Servers1.class);
        tap(services, "Book Now");
        Booking form = next(services, Booking.class);
        ((EditText) form.findViewById(R.id.appo_name)).setText("Anu");
        ((EditText) form.findViewById(R.id.appo_address)).setText("Sample Road 5");
        ((EditText) form.findViewById(R.id.appo_ph)).setText("98470");
        return form;
    }

    @Test
    public void servicesShowTheirTextAndBookingIsRecorded() throws Exception {
        Servers1 services = open(Servers1.class);
        // Waits for the first service's views to exist, then compares them with
        // Servers1.titles[0].
        waitFor(() -> services.findViewById(R.id.service_name) != null);
        assertEquals(Servers1.titles[0][0], ((TextView) services.findViewById(R.id.service_name)).getText().toString());
        assertEquals(Servers1.titles[0][1], ((TextView) services.findViewById(R.id.service_details)).getText().toString());

        Booking form = bookingForm();
        ((EditText) form.findViewById(R.id.date_gal)).setText("2027-01-10");
        tap(form, "Book");
        waitFor(form::isFinishing);

        assertEquals("Booking Submited", toast());
        // One row holding name, address, date and phone.
        assertEquals(Arrays.asList("Anu\tSample Road 5\t2027-01-10\t98470"), lines("bookings.tsv"));
    }

    @Test
    public void bookingNeedsTheFieldsAndSaysWhenItFails() throws Exception {
        Booking form = bookingForm();
        ((EditText) form.findViewById(R.id.appo_ph)).setText("");
        tap(form, "Book");
        // An empty phone number stops the form with a toast.
        assertEquals("Please Fill The Above Fields", toast());
        dismissed();

        ((EditText) form.findViewById(R.id.appo_ph)).setText("98470");
        tap(form, "Book");
        // With no date set the booking fails, the form stays open and nothing is written.
        waitFor(() -> "Booking Failed Try Again".equals(toast()));

        assertFalse(form.isFinishing());
        assertTrue(lines("bookings.tsv").isEmpty());

        service.stop();
        tap(form, "Book");
        dismissed();
        // Three toasts: missing fields, the failed booking, and the failure with no service.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Booking Failed Try Again", toast());
    }

    FragmentActivity works() {
        // Our_works is a fragment, so it is hosted in a bare FragmentActivity and committed at
        // once.
        FragmentActivity host = open(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Our_works()).commitNow();
        return host;
    }

    @Test
    public void teamAndWorksShowTheirImages() throws Exception {
        image("admin/team_image/m1.png", 11);
        image("admin/team_image/m2.png", 12);
        image("admin/work_image/w1.png", 13);
        // Team cell 1 is m2, which is width 12.
        assertEquals(12, loadedWidth(cells((GridView) open(OurTeam.class).findViewById(R.id.gridView2)).get(1)));

        List<View> works = cells((GridView) works().findViewById(R.id.gridView2));
        assertEquals(1, works.size());
        assertEquals(13, loadedWidth(works.get(0)));
    }

    @Test
    public void listsSayWhenTheyCannotLoad() throws Exception {
        // booking.php answers FALSE, which is no list, to these forms
        AppConfig.URL_Team = AppConfig.URL_Works = AppConfig.URL_Booking;
        // With the bad reply, team and works each toast; with the service stopped, all four list
        // screens toast, six in all.
        open(OurTeam.class);
        dismissed();
        works();
        dismissed();

        service.stop();
        open(OurTeam.class);
        dismissed();
        works();
        dismissed();
        open(Video_Teaser.class);
        dismissed();
        open(Live_Streaming.class);
        dismissed();

        assertEquals(6, ShadowToast.shownToastCount());
        assertEquals("Loading Failed Try Again", toast());
    }

    @Test
    public void customGridShowsTitlesInTheAssetFont() throws Exception {
        image("admin/work_image/w1.png", 14);
        FragmentActivity host = open(FragmentActivity.class);
        GridView grid = new GridView(host);
        host.setContentView(grid);
        ArrayList<Item1> items = new ArrayList<>(Arrays.asList(new Item1("Wedding", url("admin/work_image/w1.png"))));

        // The count of 1 matches the single item in the list.
        grid.setAdapter(new CustomGrid(host, 1, items));

        TextView title = (TextView) cells(grid).get(0).findViewById(R.id.item_text);
        assertEquals("Wedding", title.getText().toString());
        // A typeface other than the default shows that the title uses the asset font.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        assertEquals(14, loadedWidth(cells(grid).get(0)));
    }
}
