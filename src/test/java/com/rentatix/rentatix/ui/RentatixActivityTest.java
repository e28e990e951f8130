/*
 * Robolectric tests that drive the AR screen the way the app reaches it. MainActivity's AR button
 * is clicked with a camera feature faked on, and the intent it starts is used to build
 * RentatixActivity. Helpers fake the location providers, feed assessment results into
 * DataManager's tracking engine, dispatch synthetic taps and run the main looper. Image tests use
 * a local HttpServer whose handler blocks on the answer latch, so a test can see the loading state
 * before any response arrives. stopServer always releases the latch before stopping, so no handler
 * stays blocked.
 */
package com.rentatix.rentatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rentatix.rentatix.R;
import com.rentatix.rentatix.RentatixActivity;
import com.rentatix.rentatix.application.DataManager;
import com.rentatix.rentatix.interfaces.TrainingAssessmentStatus;
import com.si.atg.implementaion.MainActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RentatixActivityTest {
    private HttpServer server;
    /**
     * Held at one until a test counts it down; every request waits on it, freezing the download in
     * flight.
     */
    private final CountDownLatch answer = new CountDownLatch(1);

    @After
    public void stopServer() {
        // Released first, so any handler still waiting can finish; tests that never count down
        // would otherwise leave a handler thread blocked.
        answer.countDown();
        if (server != null) {
            // A delay of 0 stops at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    /**
     * Switches the GPS and network providers together on the shadow LocationManager, so both
     * always agree.
     */
    static void setLocation(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** Home, then the AR button on a device with a camera; the image URL, if any, goes with the intent. */
    static RentatixActivity arScreen(String imageUrl) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the camera feature, the AR button shows an error dialog instead of starting an
        // activity, as HomeTest checks.
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        home.findViewById(com.si.atg.implementaion.R.id.home_AR).performClick();
        // The intent is taken from the shadow instead of being launched, so it can be changed
        // before the AR activity is built.
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (imageUrl != null) {
            intent.setData(Uri.parse(imageUrl));
        }
        // setup() runs create, start and resume, so the activity is fully shown when it is
        // returned.
        return Robolectric.buildActivity(RentatixActivity.class, intent).setup().get();
    }

    static void report(TrainingAssessmentStatus status) {
        DataManager.getInstance().getTrackingEngine().reportAssessment(status);
    }

    static void idle() {
        // Runs everything posted to the main looper so far, such as view.post runnables.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        // Both events share one down time; the UP 50 ms later at (40, 60) is what
        // MainOnTouchListener reacts to, and the selection log reads back as 40.0,60.0.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 40, 60, 0));
    }

    /**
     * Serves one PNG at /bike.png; any other path is missing. Counts the requests, and answers
     * only once the test lets it.
     */
    String serve(final AtomicInteger requests) throws IOException {
        // The path is relative, so the test must run from the project root.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/cycle1.png"));
        // Port 0 lets the system pick a free port, which the method reads back for the returned
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // Counted before waiting, so a test can see that a request arrived even while the
                // answer is held back.
                requests.incrementAndGet();
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    // An interruption is rethrown as an IOException, the only checked exception
                    // handle may throw.
                    throw new IOException(e);
                }
                boolean found = exchange.getRequestURI().getPath().equals("/bike.png");
                // A length of -1 sends the 404 with no body; a 200 declares the exact PNG length.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
                if (found) {
                    exchange.getResponseBody().write(png);
                }
                // Closing finishes the exchange, so the client sees the end of the response.
                exchange.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Lets the download queue and the main thread run until the view's download has reported. */
    static void awaitDownload(URLLoadingImageView view) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, running the main looper each round
        // so posted work can finish; it stops early once loader is null.
        for (int i = 0; i < 250 && view.loader != null; i++) {
            Thread.sleep(20);
            idle();
        }
        // Fails the test if the download never reported within that time.
        assertEquals(null, view.loader);
    }

    @Test
    public void theTakePictureViewAssessesAndTakesOnePicture() {
        setLocation(true);
        RentatixActivity ar = arScreen(null);
        TakePictureView2 view = ar.takePicture;
        assertEquals(View.VISIBLE, view.getVisibility());
        // A fresh AR screen starts at 3, the position AnywhereClickListener sets.
        assertEquals(3, view.typeSlider.getProgress());

        // Each status moves the assessment slider to its own fixed value: amber 15, green 28, red
        // 2.
        report(TrainingAssessmentStatus.kTrainingAmber);
        assertEquals(15, view.assessSlider.getProgress());
        report(TrainingAssessmentStatus.kTrainingGreen);
        assertEquals(28, view.assessSlider.getProgress());
        report(TrainingAssessmentStatus.kTrainingRed);
        assertEquals(2, view.assessSlider.getProgress());

        int[] corners = {10, 10, 200, 12, 198, 150, 8, 148};
        view.updateCrop(corners);
        // assertSame shows the crop view keeps the caller's array itself, not a copy.
        assertSame(corners, view.cropView.corners);

        ar.findViewById(R.id.rentatix_typeHapppenings).performClick();
        assertEquals(47, view.typeSlider.getProgress());
        assertEquals(ar.getString(R.string.rentatix_HappeningCreationInfo), view.infoText.getText().toString());
        // After the capture click the camera button becomes unclickable; that is how the test
        // checks for a single picture.
        ar.findViewById(R.id.rentatix_ImageView_Header2_Camera).performClick();
        assertFalse(view.cameraButton.isClickable());
        // The chosen type is saved under lastAuraType, and with Happening selected it is 1.
        assertEquals(1, DataManager.getInstance().getPreferences().getInt("lastAuraType", 0));
        // Visibility is checked only after idle, once posted work has run.
        idle();
        assertEquals(View.INVISIBLE, view.getVisibility());
        // A green report after the capture leaves the assessment slider at 2, where before the
        // capture it gave 28.
        report(TrainingAssessmentStatus.kTrainingGreen);
        assertEquals(2, view.assessSlider.getProgress());
    }

    @Test
    public void happeningWithoutALocationShowsTheDialogAndOkGoesBackToAnywhere() {
        setLocation(false);
        RentatixActivity ar = arScreen(null);
        TakePictureView2 view = ar.takePicture;
        ar.findViewById(R.id.rentatix_typeHapppenings).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ar.getString(R.string.rentatix_noLocationError), shadowOf(dialog).getMessage().toString());
        // With location off, the Happening click left the slider untouched at 3.
        assertEquals(3, view.typeSlider.getProgress());

        // Moved off 3 first, so the check below proves the OK button set it back.
        view.typeSlider.setProgress(40);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, view.typeSlider.getProgress());
        assertEquals(ar.getString(R.string.rentatix_AnywhereCreationInfo), view.infoText.getText().toString());
    }

    @Test
    public void theTypeSliderSnapsAndTheSavedTypeIsReadBackBySetup() {
        setLocation(true);
        TakePictureView2 view = arScreen(null).takePicture;
        view.typeSlider.setProgress(30);
        // Called directly, because no real drag happens in the test.
        new TypeSliderListener(view).onStopTrackingTouch(view.typeSlider);
        assertEquals(47, view.typeSlider.getProgress());
        // The camera click saves the type, and the next AR screen's setup reads it back.
        view.cameraButton.performClick();

        assertEquals(47, arScreen(null).takePicture.typeSlider.getProgress());
        setLocation(false);
        // With location off, the same saved Happening type comes back as 3.
        assertEquals(3, arScreen(null).takePicture.typeSlider.getProgress());
    }

    @Test
    public void closeAndBackRunTheBackAction() {
        RentatixActivity ar = arScreen(null);
        // The close button hides the take-picture view and finishes the activity.
        ar.findViewById(R.id.rentatix_ImageView_Header_Close).performClick();
        assertEquals(View.INVISIBLE, ar.takePicture.getVisibility());
        assertTrue(ar.isFinishing());

        ar = arScreen(null);
        // The back key also leads to the activity finishing.
        ar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ar.isFinishing());
    }

    @Test
    public void theImageFromTheUrlShowsAfterTheSpinnerAndIsNotDownloadedTwice() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        String url = serve(requests) + "/bike.png";
        URLLoadingImageView image = arScreen(url).image;
        // The server is still holding its answer, so the spinner shows and no bitmap is stored
        // yet.
        assertEquals(View.VISIBLE, image.progressBar.getVisibility());
        assertEquals(null, image.loadedBitmap);
        answer.countDown();
        awaitDownload(image);
        assertEquals(View.GONE, image.progressBar.getVisibility());
        assertNotNull(image.imageView.getDrawable());
        // Exactly one request reached the server.
        assertEquals(1, requests.get());

        final Bitmap[] loaded = new Bitmap[1];
        // Loading the same URL again is answered from loadedBitmap at once: the callback has run
        // by the next line, no loader starts, and the request count stays 1.
        image.loadImage(url, new ImageLoadCallback() {
            public void onImageLoaded(Bitmap bitmap) {
                loaded[0] = bitmap;
            }
        }, null);
        assertSame(image.loadedBitmap, loaded[0]);
        assertNotNull(loaded[0]);
        assertEquals(null, image.loader);
        assertEquals(1, requests.get());

        ViewGroup screen = (ViewGroup) image.getParent();
        // The view's layout mode follows its parent's here, and follows a new parent's once moved.
        screen.setLayoutMode(ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS);
        assertEquals(ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS, image.getLayoutMode());
        // Removing the view from its parent clears its currentUrl.
        screen.removeView(image);
        assertEquals(null, image.currentUrl);
        new FrameLayout(image.getContext()).addView(image);
        assertEquals(ViewGroup.LAYOUT_MODE_CLIP_BOUNDS, image.getLayoutMode());
    }

    @Test
    public void aUrlThatFailsCanBeTriedAgain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        String url = serve(requests) + "/missing.png";
        // Released before the screen starts, so the 404 comes back at once.
        answer.countDown();
        URLLoadingImageView image = arScreen(url).image;
        awaitDownload(image);
        assertEquals(View.GONE, image.progressBar.getVisibility());
        // The failure cleared currentUrl, so the same URL can be loaded again.
        assertEquals(null, image.currentUrl);
        image.loadImage(url, null, null);
        awaitDownload(image);
        // The retry downloaded again, giving two requests, where a success stays at one.
        assertEquals(2, requests.get());
    }

    @Test
    public void aTapSelectsTheAugmentationThereOncePerPendingSelection() {
        View preview = arScreen(null).preview;
        // Cleared so that only this test's TrackingEngine lines are counted.
        ShadowLog.clear();
        tap(preview);
        // The second tap comes before idle, while the first selection is still pending, so it is
        // dropped.
        tap(preview);
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("TrackingEngine").size());
        assertEquals("selectAugmentation 40.0,60.0", ShadowLog.getLogsForTag("TrackingEngine").get(0).msg);
        // After idle the selection has ended, so this tap is taken.
        tap(preview);
        idle();
        assertEquals(2, ShadowLog.getLogsForTag("TrackingEngine").size());
    }
}
