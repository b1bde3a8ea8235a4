package com.nhn.android.navertv.base.player;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.fragment.MovieDetailFragment;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.server.ContentServer;

/**
 * Playback from a play button: the right checks, then PlayerActivity playing the server's file. The user's earlier
 * purchases in content.json are owned: "Noodle Shop Blues" (DRM-free) and the "Kitchen Battle" season (DRM).
 */
public class PlayerTest extends AppTestBase {
    @Before
    public void ownUserPurchases() throws Exception {
        ContentServer.ownUserPurchases();
    }

    /** A play button's request goes through MainActivity's scheme handling (as the app starts it), then the checks. */
    private static void handOnScheme(ActivityController<MainActivity> main) throws InterruptedException {
        Intent scheme = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), scheme.getComponent().getClassName());
        main.newIntent(scheme);
        run(40);
    }

    private static void tapCentre(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    @Test
    public void ownedDrmFreeMoviePlaysFromItsDetail() throws Exception {
        grantPermissions(RuntimeEnvironment.getApplication());
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        run(10);
        ((MovieDetailFragment) openMovieDetail(main.get(), 1003)).requireView().findViewById(R.id.place_holder_play_button).performClick();
        run(20);
        handOnScheme(main);

        Intent play = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        run(10);
        // This device is on Wi-Fi: the player plays without asking about mobile data.
        assertNull(player.getSupportFragmentManager().findFragmentByTag("mobileNetworkDisallowedDialogTag"));
        run(30);
        // The first playback shows the player's tutorial; the user closes it and taps the video for the controller.
        View tutorial = player.findViewById(R.id.player_tutorial_view);
        if (tutorial.getVisibility() == View.VISIBLE) {
            tutorial.findViewById(R.id.close_button).performClick();
        }
        tapCentre(player.findViewById(R.id.player_control_layout));
        run(5);

        assertEquals("Noodle Shop Blues", ((TextView) player.findViewById(R.id.player_title)).getText().toString());
        // the server's file runs one minute, and playback moves on with the device's time
        assertEquals("01:00", ((TextView) player.findViewById(R.id.total_play_time)).getText().toString());
        SeekBar position = player.findViewById(R.id.seek_time_bar);
        int before = position.getProgress();
        run(20);
        assertTrue(position.getProgress() >= before + 1);

        // The player's logs reach the server's log routes with the title's values: its integrated play log and MCMS.
        Predicate<String> started = log -> log.startsWith("/log/pushCommonLog?") && log.contains("\"type\":\"START\"")
                && log.contains("\"contentsSeq\":7003,\"contentsTitle\":\"Noodle Shop Blues\"");
        Predicate<String> requested = log -> log.startsWith("/mcmsLog?") && log.contains("logType=request_play_streaming")
                && log.contains("title=Noodle+Shop+Blues");
        runUntil(() -> ContentServer.logs().stream().anyMatch(started) && ContentServer.logs().stream().anyMatch(requested), 100);
        assertTrue(ContentServer.logs().stream().anyMatch(started));
        assertTrue(ContentServer.logs().stream().anyMatch(requested));
    }

    @Test
    public void tapOnTheTimeBarsThumbKeepsThePosition() throws Exception {
        grantPermissions(RuntimeEnvironment.getApplication());
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        run(10);
        ((MovieDetailFragment) openMovieDetail(main.get(), 1003)).requireView().findViewById(R.id.place_holder_play_button).performClick();
        run(20);
        handOnScheme(main);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        run(40);
        View tutorial = player.findViewById(R.id.player_tutorial_view);
        if (tutorial.getVisibility() == View.VISIBLE) {
            tutorial.findViewById(R.id.close_button).performClick();
        }
        run(50);
        tapCentre(player.findViewById(R.id.player_control_layout));
        run(5);

        // The user touches the time bar where its thumb is and lifts the finger without moving it.
        SeekBar position = player.findViewById(R.id.seek_time_bar);
        int before = position.getProgress();
        assertTrue(before >= 3);
        float x = position.getPaddingLeft() + (position.getWidth() - position.getPaddingLeft() - position.getPaddingRight())
                * (before - position.getMin()) / (float) (position.getMax() - position.getMin());
        long now = SystemClock.uptimeMillis();
        position.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, position.getHeight() / 2f, 0));
        position.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, position.getHeight() / 2f, 0));
        run(5);
        // playback goes on from where it was, not from the start
        assertTrue(position.getProgress() >= before);
    }

    /** The popup's back button hands the title back to the full player, which goes on from where the popup was. */
    @Test
    public void popupsBackButtonGoesOnInTheFullPlayerFromThePopupsPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantPermissions(app);
        ShadowSettings.setCanDrawOverlays(true);
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        run(10);
        ((MovieDetailFragment) openMovieDetail(main.get(), 1003)).requireView().findViewById(R.id.place_holder_play_button).performClick();
        run(20);
        handOnScheme(main);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        run(40);
        View tutorial = player.findViewById(R.id.player_tutorial_view);
        if (tutorial.getVisibility() == View.VISIBLE) {
            tutorial.findViewById(R.id.close_button).performClick();
        }
        tapCentre(player.findViewById(R.id.player_control_layout));
        run(5);
        player.findViewById(R.id.popup_player_change_button).performClick();
        run(60);

        // The popup has played on for a while; its back button opens the full player with the popup's position.
        View popup = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
            if (window.findViewById(R.id.popup_back_button) != null) {
                popup = window;
            }
        }
        popup.findViewById(R.id.popup_back_button).performClick();
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), full.getComponent().getClassName());
        PlaybackInfo handedOn = full.getParcelableExtra("argsPlaybackInfo");
        assertEquals("Noodle Shop Blues", handedOn.getVideoTitle());
        assertTrue(handedOn.getStartPositionSec() >= 5);
    }

    @Test
    public void drmTitleGetsTheL1Message() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        run(10);
        // Kitchen Battle's first episode, owned with its season, played as the play buttons request it
        PlayerHost.INSTANCE.playWithScheme(main.get(), new ValidationKey.Streaming(2002001));
        handOnScheme(main);

        // No Widevine L1 on this device: the app says so, and no player starts.
        DialogFragment message = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("DefaultRightValidationResultHandler");
        assertEquals(app.getString(R.string.error_l1_drm_unavailable_streaming),
                ((TextView) message.requireView().findViewById(R.id.message)).getText().toString());
        for (Intent started; (started = shadowOf(main.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
