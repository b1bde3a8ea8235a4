/*
 * Starts the app the way a device launcher would, and separately checks one log scheduler. The
 * first test resolves the launcher activity from the package manager, builds it with Robolectric
 * and then steps the looper. Robolectric records a started activity's intent without creating that
 * activity, so each recorded intent for MainActivity is replayed by stopping the current
 * controller and building MainActivity from that intent. The test then waits for the start's logs
 * among the routes ContentServer has recorded. The second test fakes going offline and coming back
 * through the shadow ConnectivityManager.
 */
package com.nhn.android.navertv.base.ui;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.naver.android.nlog.ConnectivityScheduler;
import com.naver.android.nlog.NScheduler;
import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.NGlobalApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.ContentServer;

/**
 * The manifest's launcher activity, started through the real Application for a signed-in user against the content
 * API replacement server, goes on from its splash to MainActivity, which comes up resumed with its own content. The
 * start's logs (the launch screen's launch event, kept in the integrated log's file queue, and the MCMS logs) reach
 * the server's log routes through their loggers' schedulers.
 */
public class LauncherTest extends AppTestBase {

    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("the manifest's Application is created", app instanceof NGlobalApplication);
        grantPermissions(app);
        signIn();

        // Restricting the query to the app's own package limits resolution to the manifest under
        // test.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("the manifest names a launcher activity", launcher);
        // The class name makes the intent explicit, so the activity built next gets an intent that
        // names its own component.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup();

        // At most 300 passes, and the loop ends as soon as the controller holds a MainActivity; a
        // launch that never gets there is caught by the class assertion below.
        for (int step = 0; step < 300 && !(controller.get() instanceof MainActivity); step++) {
            run(1);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                // The splash is paused and stopped before MainActivity is set up, so the two are
                // never resumed at once.
                controller.pause().stop();
                controller = Robolectric.buildActivity(MainActivity.class, started).setup();
            }
        }
        Activity main = controller.get();
        assertEquals(MainActivity.class, main.getClass());
        run(20);
        // Checked after run(20), so a MainActivity that finished or left the resumed state soon
        // after setup fails here.
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) main).getLifecycle().getCurrentState());
        assertFalse(main.isFinishing());
        assertTrue("the movie home shows a title from the content server's data",
                shows(main.findViewById(android.R.id.content), "Steel Orbit"));

        // Both logs are waited for together, with a limit of 100; the two asserts after it report
        // which one is missing if the wait runs out. An empty part matches any log on the MCMS
        // route.
        runUntil(() -> logged("/log/pushCommonLog?", "\"LAUNCH_APP\"") && logged("/mcmsLog?", ""), 100);
        assertTrue(logged("/log/pushCommonLog?", "\"LAUNCH_APP\""));
        assertTrue(logged("/mcmsLog?", ""));
    }

    /** The logs' scheduler, cancelled while it waits for the network, stays idle when the network comes back. */
    @Test
    public void aLogSchedulerCancelledWhileOfflineDoesNotFireOnReconnect() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so that restoring it later acts as the reconnect.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Callbacks registered before the scheduler exists are copied, so the loop below calls
        // onAvailable only on callbacks added afterwards.
        Set<ConnectivityManager.NetworkCallback> callbacks = new HashSet<>(shadowOf(connectivity).getNetworkCallbacks());
        ConnectivityScheduler scheduler = new ConnectivityScheduler(app);
        List<NScheduler.State> heard = new ArrayList<>();
        scheduler.addListener(heard::add);

        // The scheduler is scheduled while offline and cancelled before any network returns.
        scheduler.schedule();
        scheduler.cancel();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (!callbacks.contains(callback)) callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // IDLE, and no SATISFIED_CONSTRAINTS among the heard states, show that the reconnect woke
        // nothing.
        assertEquals(NScheduler.State.IDLE, scheduler.getState());
        assertFalse(heard.contains(NScheduler.State.SATISFIED_CONSTRAINTS));
    }

    /**
     * A recorded log matches when it starts with the route, query mark included, and contains the
     * part anywhere.
     */
    private static boolean logged(String route, String part) {
        return ContentServer.logs().stream().anyMatch(log -> log.startsWith(route) && log.contains(part));
    }

    /**
     * Depth-first search of the view tree for a shown TextView with exactly this text. isShown
     * also needs every ancestor to be visible, so text in a hidden section does not count.
     */
    private static boolean shows(View view, String text) {
        // contentEquals compares characters, so styled or spanned text still matches a plain
        // string.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
