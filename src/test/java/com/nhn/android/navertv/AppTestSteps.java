/*
 * Static building blocks for tests. grantPermissions, signIn and startMainActivity run in that
 * order through installSignInAndStart, and openMovieDetail works on the started activity. Time
 * moves only through run and runUntil, which pair a short real sleep with advancing the main
 * looper. startServices hands queued service intents to freshly built services.
 */
package com.nhn.android.navertv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.normal.NLoginGlobalNormalSignInActivity;
import com.navercorp.nid.login.widget.NLoginGlobalEditView;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The steps the app's tests share: a user signs in, the app is installed, its main screen starts, a movie's detail
 * opens, time runs.
 */
public final class AppTestSteps {
    /**
     * Holds static steps only.
     */
    private AppTestSteps() {
    }

    /** A user signs in on the sign-in SDK's own screen (its stand-in server accepts any id and password). */
    public static void signIn() throws InterruptedException {
        NLoginGlobalNormalSignInActivity signIn = Robolectric.buildActivity(NLoginGlobalNormalSignInActivity.class).setup().get();
        ((NLoginGlobalEditView) signIn.findViewById(R.id.signin_id_edit)).setText("tvuser");
        ((NLoginGlobalEditView) signIn.findViewById(R.id.signin_pw_edit)).setText("secret");
        signIn.findViewById(R.id.signin_login_button).performClick();
        // No account app on this device: the screen asks to go on here first.
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 100 steps for the signed-in state, then fails the test if it never came.
        runUntil(NidLoginManager.INSTANCE::isLoggedIn, 100);
        assertTrue(NidLoginManager.INSTANCE.isLoggedIn());
    }

    /** Installed with its runtime permissions granted, as `adb install -g` does. */
    public static void grantPermissions(Application app) throws PackageManager.NameNotFoundException {
        // Grants exactly the permissions the app's manifest requests, read back from the installed
        // package.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** MainActivity started and resumed, then given the steps of time it needs to load. */
    public static MainActivity startMainActivity(int steps) throws InterruptedException {
        // setup() takes the activity through create, start and resume before any time runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(steps);
        return activity;
    }

    /** Installed with its permissions granted, a user signs in, then MainActivity starts (the steps above). */
    public static MainActivity installSignInAndStart(int steps) throws Exception {
        // Permissions first, then sign-in, so MainActivity starts already signed in with its
        // permissions in place.
        grantPermissions(RuntimeEnvironment.getApplication());
        signIn();
        return startMainActivity(steps);
    }

    /** A movie's detail, opened by its viewSeq as the movie home's product click does and given time to load. */
    public static Fragment openMovieDetail(MainActivity activity, int viewSeq) throws InterruptedException {
        // ViewModelProvider(activity) returns the same MainActivityViewModel instance that any
        // other lookup with this activity as owner gets.
        new ViewModelProvider(activity).get(MainActivityViewModel.class).requestAddTargetFragment(
                DetailFragmentFactory.INSTANCE.newInstance(MediaType.MOVIE, ProductKey.newInstanceFromViewSeq(viewSeq)), true);
        // 50 steps give about 1 s of real time and 5 s of main-looper time.
        run(50);
        return activity.getCurrentFragment();
    }

    /** Device time on the main thread, with real time for the app's own background threads. */
    public static void run(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // The real sleep lets the app's background threads move, and the looper then runs
            // everything due within the next 100 ms of device time. For example, run(10) gives
            // about 200 ms real and 1 s on the main thread.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * What the system does with the services started so far (by the app or the device's other apps): each one, as the
     * package manager resolves its intent, is created and handed the intent.
     */
    public static void startServices(Application app) throws ClassNotFoundException {
        Intent intent;
        // getNextStartedService removes each intent it returns, so services started during this
        // loop are handled too; the loop ends when the queue is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
            // An intent that no installed service resolves is dropped.
            if (service != null) {
                // Each intent gets a new service instance, created and started with flags 0 and
                // start id 1.
                Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class), intent)
                        .create().startCommand(0, 1);
            }
        }
    }

    /** Time runs until done, at most the given steps. */
    public static void runUntil(BooleanSupplier done, int steps) throws InterruptedException {
        // done is checked before each step, so a condition that is already true runs no steps.
        // Running out of steps returns without failing.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            run(1);
        }
    }
}
