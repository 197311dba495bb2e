package com.velralia.online.fotoonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.android.volley.toolbox.NetworkImageView;
import com.velralia.online.fotoonline.app.AppConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import photoservice.PhotoService;

/** Runs the app under Robolectric against the stand-in photo service, on a data folder each test makes. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    protected Path data;
    protected PhotoService service;
    /** AppConfig's URLs as given, put back after each test, which may point one elsewhere. */
    final Map<Field, Object> given = new HashMap<>();

    @Before
    public void startService() throws Exception {
        for (Field field : AppConfig.class.getFields()) {
            given.put(field, field.get(null));
        }
        data = folder.getRoot().toPath();
        service = new PhotoService(0, data);
        pointAt(service.port());
        Datas.status = null;
        Datas.Select_imageIds.clear();
        Album_Select.gridArray.clear();
        // Each test starts the app afresh: the static image loaders of the last one may hold a
        // batch whose delivery went with its main looper's queue.
        Demo_Display.mImageLoader = null;
        Select_Display.mImageLoader = null;
    }

    @After
    public void stopService() throws Exception {
        service.stop();
        for (Map.Entry<Field, Object> url : given.entrySet()) {
            url.getKey().set(null, url.getValue());
        }
    }

    /** Points AppConfig's URLs at the service on this machine's port. */
    static void pointAt(int port) throws Exception {
        for (Field field : AppConfig.class.getFields()) {
            field.set(null, ((String) field.get(null)).replaceFirst("^https?://[^/]+", "http://127.0.0.1:" + port));
        }
    }

    /** Runs the main looper, its clock kept up with real time, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Waits until the latest progress dialog is dismissed. */
    static void dismissed() throws InterruptedException {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that the last tap started, brought up as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the shown button with this label. */
    static void tap(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                view.performClick();
                return;
            }
        }
        fail("no button " + label);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A solid PNG of the given width, written under the data folder. */
    void image(String path, int width) throws Exception {
        BufferedImage image = new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        write(path, out.toByteArray());
    }

    void write(String path, byte[] bytes) throws Exception {
        Files.createDirectories(data.resolve(path).getParent());
        Files.write(data.resolve(path), bytes);
    }

    void write(String path, String text) throws Exception {
        write(path, text.getBytes(StandardCharsets.UTF_8));
    }

    List<String> lines(String path) throws Exception {
        return Files.exists(data.resolve(path)) ? Files.readAllLines(data.resolve(path)) : new ArrayList<String>();
    }

    /** The cells that a grid shows, once its reply has come in and it is laid out. */
    static List<View> cells(GridView grid) throws InterruptedException {
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount());
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.add(grid.getChildAt(i));
        }
        return cells;
    }

    /** Taps a cell of a grid once its reply has come in. */
    static void tapCell(GridView grid, int position) throws InterruptedException {
        grid.performItemClick(cells(grid).get(position), position, 0);
    }

    /** Waits for the cell's (or the view's own) network image to load and gives its width. */
    static int loadedWidth(View cell) throws InterruptedException {
        NetworkImageView image = (NetworkImageView) cell.findViewById(R.id.imgNetwork);
        waitFor(() -> image.getDrawable() != null);
        return image.getDrawable().getIntrinsicWidth();
    }
}
