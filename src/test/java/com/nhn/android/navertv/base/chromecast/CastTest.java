package com.nhn.android.navertv.base.chromecast;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.PlayerActivity;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.fragment.MovieDetailFragment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

public class CastTest extends AppTestBase {
    @Test
    public void titleCastFromItsDetailShowsInTheMiniControllerUntilTheNotificationStopsCasting() throws Exception {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        run(10);
        // "Paper Dragons", a free DRM-free movie, cast from its detail.
        View mini = castFromDetail(main, openDetail(activity, 1004), "Paper Dragons");

        // The media notification's actions reach CastIntentReceiver: one it doesn't know leaves the session, stop
        // casting ends it and the controller goes.
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
        assertNotNull(notification);
        activity.sendBroadcast(new Intent("com.example.UNKNOWN").setClass(activity, CastIntentReceiver.class));
        run(5);
        assertTrue(mini.isShown());
        stopCasting(notification).send();
        run(10);
        assertFalse(mini.isShown());
    }

    /** The mini controller dragged slowly up past half the screen and let go there opens the expanded controller. */
    @Test
    public void miniControllerDraggedUpPastHalfwayExpands() throws Exception {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        run(10);
        View mini = castFromDetail(main, openDetail(activity, 1004), "Paper Dragons");
        DraggableContainerView container = activity.findViewById(R.id.draggable_container_view);
        int x = mini.getLeft() + 20;
        int y = mini.getBottom() - 20;
        int dy = mini.getTop() - container.getHeight() / 4; // let go with the controller's top a quarter of the way down
        long t = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            container.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, x, y - dy, 0));
        for (int i = 0; i < 20; i++) {
            container.computeScroll(); // the settle's frames, which a device's drawing drives
            run(1);
        }
        assertTrue(container.isExpanded());
        assertTrue(activity.findViewById(R.id.expanded_cast_controller_view).isShown());
        assertFalse(mini.isShown());
    }

    /**
     * An owned DRM-free movie downloaded from its detail is cast from there: its play (of the downloaded file) loads it
     * on the device.
     */
    @Test
    @Config(instrumentedPackages = "com.nhn.android.navertv.base.download") // its download its own, as in DownloadTest
    public void downloadedTitleCastFromItsDetailShowsInTheMiniController() throws Exception {
        ContentServer.ownUserPurchases();
        grantPermissions(RuntimeEnvironment.getApplication());
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        run(10);
        // "Noodle Shop Blues" downloads: its button (the storage's migration check, then the right), the quality offered.
        View detail = openDetail(activity, 1003);
        View download = detail.findViewById(R.id.purchased_download_button);
        download.performClick();
        run(50);
        download.performClick();
        run(50);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DefaultRightValidationResultHandler")).requireView()
                .findViewById(R.id.ok_button).performClick();
        File file = new File(StorageType.INTERNAL.getHeaderPath() + "/Movies/SeriesOn/NONDRM/7003_MVD01_MP4_file-70031.mp4");
        long size = new URL(ContentServer.baseUrl() + "/media/70031.mp4").openConnection().getContentLengthLong();
        runUntil(() -> file.length() == size, 200);
        run(20);

        castFromDetail(main, detail, "Noodle Shop Blues");
    }

    /** The proxy that serves a downloaded file to the device cuts a range whose end lies past the file to its last byte. */
    @Test
    public void proxyRangeEndingPastTheFileIsServedToItsLastByte() throws Exception {
        File file = File.createTempFile("cast", ".mp4");
        Files.write(file.toPath(), new byte[100]);
        ProxyCastServer server = new ProxyCastServer(0);
        server.start();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.reserveUrl(1, file.getPath())).openConnection();
            connection.setRequestProperty("Range", "bytes=10-499");
            connection.setReadTimeout(5000);
            assertEquals(206, connection.getResponseCode());
            assertEquals("bytes 10-99/100", connection.getHeaderField("Content-Range"));
            assertEquals(90, connection.getInputStream().readAllBytes().length);
        } finally {
            server.stop();
        }
    }

    /**
     * Cast once from the player: its cast button connects, it hands the title to the main screen, which loads it on the
     * device; the player closes, and the device goes on playing under the mini controller.
     */
    @Test
    public void titleCastFromThePlayerGoesOnPlayingAfterThePlayerCloses() throws Exception {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        run(10);
        openDetail(activity, 1004).findViewById(R.id.place_holder_play_button).performClick();
        run(5);
        main.newIntent(shadowOf(activity.getApplication()).getNextStartedActivity());
        run(40);
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(activity.getApplication()).getNextStartedActivity()).setup();
        run(30);
        connectWith(player.get(), (MediaRouteButton) player.get().findViewById(R.id.cast_button));
        main.newIntent(shadowOf(activity.getApplication()).getNextStartedActivity());
        run(50);
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();
        run(20);
        miniController(activity, "Paper Dragons");
        assertTrue(CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession().getRemoteMediaClient().isPlaying());
    }

    /** A detail's preview playing when a device connects goes on on the device from where it was, not from its start. */
    @Test
    public void previewPlayingWhenADeviceConnectsGoesOnThereFromItsPosition() throws Exception {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        run(10);
        // "Steel Orbit" is not owned: its detail's play button plays its trailer as the preview.
        View detail = openDetail(activity, 1002);
        detail.findViewById(R.id.place_holder_play_button).performClick();
        run(80);
        // The header's cast button is hidden while the preview plays; the preview's controller has its own.
        connectWith(activity, (MediaRouteButton) detail.findViewById(R.id.player_view).findViewById(R.id.cast_button));
        run(30);
        RemoteMediaClient device = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        assertEquals(ContentServer.baseUrl() + "/trailer/1002.ts", device.getMediaInfo().getContentId());
        assertTrue(device.getApproximateStreamPosition() >= 5000);
    }

    /** A movie's detail, opened as the movie home's product click does. */
    private static View openDetail(MainActivity activity, int viewSeq) throws InterruptedException {
        return ((MovieDetailFragment) openMovieDetail(activity, viewSeq)).requireView();
    }

    /**
     * Play on the detail, connected to the device: the main screen (singleTop) gets the play, checks the right and loads
     * the title on the device, whose status the mini controller shows.
     */
    private static View castFromDetail(ActivityController<MainActivity> main, View detail, String title) throws InterruptedException {
        connect(main.get(), detail);
        detail.findViewById(R.id.place_holder_play_button).performClick();
        run(5);
        main.newIntent(shadowOf(main.get().getApplication()).getNextStartedActivity());
        run(50);
        return miniController(main.get(), title);
    }

    /** The mini controller, shown with the title the device plays. */
    private static View miniController(MainActivity activity, String title) {
        View mini = activity.findViewById(R.id.mini_cast_controller_view);
        assertTrue(mini.isShown());
        assertEquals(title, ((TextView) mini.findViewById(R.id.title_view)).getText().toString().trim());
        return mini;
    }

    /** A Chromecast is on the network: the detail's cast button shows; a tap lists the device, a tap on it connects. */
    private static void connect(MainActivity activity, View detail) throws InterruptedException {
        connectWith(activity, (MediaRouteButton) detail.findViewById(R.id.invertible_header_view).findViewById(R.id.cast_button));
    }

    private static void connectWith(FragmentActivity activity, MediaRouteButton castButton) throws InterruptedException {
        assertEquals(View.VISIBLE, castButton.getVisibility());
        castButton.performClick();
        run(10);
        ListView devices = ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android.support.v7.mediarouter:MediaRouteChooserDialogFragment")).requireDialog()
                .findViewById(androidx.mediarouter.R.id.mr_chooser_list);
        assertEquals("Living Room TV", ((MediaRouter.RouteInfo) devices.getItemAtPosition(0)).getName());
        devices.performItemClick(devices.getChildAt(0), 0, devices.getItemIdAtPosition(0));
        run(10);
    }

    /** The notification's stop casting button (the app's options list it). */
    private static PendingIntent stopCasting(Notification notification) {
        for (Notification.Action action : notification.actions) {
            if (MediaIntentReceiver.ACTION_STOP_CASTING.equals(shadowOf(action.actionIntent).getSavedIntent().getAction())) {
                return action.actionIntent;
            }
        }
        throw new AssertionError("no stop casting button");
    }
}
