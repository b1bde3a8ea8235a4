/*
 * Drives one scripted session in a Robolectric sandbox: start() clears target/start and brackets
 * run() with ContentServer.start and stop, and run() advances device time in fixed steps. Each
 * step launches the pending intent, runs the main looper, creates queued services, screenshots the
 * top activity when its screen name changes, lets user() make at most one move, and then launches
 * the app's next own activity or, when the top one is finishing, pops it and resumes the one
 * below. The task stack, the for-result intent passed from nextOwnActivity to launch, the
 * screenshot counter and user()'s one-shot flags persist across steps.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import com.nhn.android.navertv.DeviceHost;

import stubs.server.ContentServer;

/**
 * Starts the app the way a user does from the launcher, with Robolectric as the device: the content API
 * replacement server comes up, the manifest's launcher intent is resolved, the manifest's Application and
 * providers are created by the host, the launcher activity goes through its normal lifecycle, and every
 * activity the app starts after it is brought up the same way (the one below gets its result and comes back when
 * it finishes). Each screen it reaches is saved as a PNG under target/start/. It knows the app only through its
 * manifest (by name), and its views by resource name: the "user" part taps the login button and signs in.
 *
 * Run: mvn -Pstart test   (options: -Dstart.seconds=N of device time, default 30; -Dstart.user, -Dstart.password
 * for the sign-in screen, default tvuser / secret)
 */
@RunWith(StartApp.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Robolectric as the device; like Android, it creates the manifest's providers before Application.onCreate. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
            // the device's VM: libraries that ask (Retrofit: callbacks on the main thread) act as they do on Android
            System.setProperty("java.vm.name", "Dalvik");
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // The test environment belongs to the sandbox's class loader, so its
            // setInstallContentProviders is called by reflection, and before super.beforeTest so
            // that the providers are created during that setup.
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
            // installApps is called through the sandbox's copy of DeviceHost, after
            // super.beforeTest has set up the application.
            sandbox.bootstrappedClass(DeviceHost.class).getMethod("installApps").invoke(null);
        }
    }

    /**
     * Device time per loop turn; the default of 30 seconds makes 300 turns (30000 / 100).
     */
    private static final long STEP_MILLIS = 100;
    private final File out = new File("target/start");
    /**
     * Number of PNGs written: it prefixes the file names and lets user() tell whether a screenshot
     * was just taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // Files from an earlier run are removed so the numbering restarts at 01.
        for (File old : out.listFiles()) {
            old.delete();
        }
        ContentServer.start();
        // The server is stopped in finally, also when run throws.
        try {
            run(Long.getLong("start.seconds", 30) * 1000);
        } finally {
            ContentServer.stop();
        }
    }

    private void run(long deviceMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installed with its runtime permissions granted (as `adb install -g` does).
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }

        // NEW_TASK as a launcher sets it; setPackage keeps resolution inside this app.
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo launcher = app.getPackageManager().resolveActivity(next, 0);
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        // Made explicit, since launch loads the class named by the intent's component.
        next.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        log("application " + app.getClass().getName() + ", launcher " + launcher.activityInfo.name);

        // Name of the screen last photographed; starting as null means the first screen is always
        // shot.
        String shown = null;
        for (long t = 0; t < deviceMillis; t += STEP_MILLIS) {
            // A pending intent is launched once and cleared, so each start happens on one turn
            // only.
            if (next != null) {
                launch(next);
                next = null;
            }
            step();
            // Services are created after the step, so starts queued during it are served on this
            // same turn.
            startServices(app);
            Activity activity = stack.peek().controller.get();
            String screen = screenOf(activity);
            // On a new screen name one more step runs before the shot, giving the screen time to
            // settle, and the name is read again because fragments can change during that step.
            if (!screen.equals(shown)) {
                shown = screen;
                step();
                shoot(activity, screenOf(activity));
            }
            // The user acts after the shot, so each PNG shows the screen before the user's move.
            user(activity);
            next = nextOwnActivity(app, activity);
            // A finishing activity is handled here only when the app did not also start another;
            // otherwise launch drops it once it is covered.
            if (next == null && activity.isFinishing()) {
                log(activity.getClass().getSimpleName() + " finished");
                Started done = stack.pop();
                done.controller.pause();
                // When the last activity finishes, the session ends here, without the -end shot.
                if (stack.isEmpty()) {
                    done.controller.stop().destroy();
                    return;
                }
                // The one below is resumed before the finished one is stopped and destroyed, the
                // order Android uses when going back.
                back(done);
                done.controller.stop().destroy();
            }
        }
        // Device time ran out: the top screen is saved once more with an -end suffix.
        Activity last = stack.peek().controller.get();
        shoot(last, screenOf(last) + "-end");
    }

    /** An activity in the task: its controller, and the intent it was started with when its starter waits for a result. */
    private static final class Started {
        final ActivityController<? extends Activity> controller;
        final Intent forResult;

        Started(ActivityController<? extends Activity> controller, Intent forResult) {
            this.controller = controller;
            this.forResult = forResult;
        }
    }

    /** The task's activities, the shown one first. */
    private final Deque<Started> stack = new ArrayDeque<>();
    /** The intent of the activity to start next as its starter asked for it (null: no result wanted). */
    private Intent nextForResult;

    /** What the system does on startActivity: the new activity comes up, the one it covers stops. */
    private void launch(Intent intent) throws ClassNotFoundException {
        // getComponent is never null here, because run and nextOwnActivity only pass intents with
        // a class name set.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        log("start " + type.getName() + (nextForResult != null ? " (for a result)" : ""));
        // setup() brings the new activity through create, start and resume and makes it visible
        // before the covered one is touched.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Started previous = stack.peek();
        if (previous != null) {
            previous.controller.pause().stop();
            // An activity that called finish() while starting this one is destroyed and dropped,
            // so back never returns to it.
            if (previous.controller.get().isFinishing()) {
                previous.controller.destroy();
                stack.pop();
            }
        }
        // The for-result intent moves into the new entry and is cleared, so the next launch does
        // not inherit it.
        stack.push(new Started(controller, nextForResult));
        nextForResult = null;
    }

    /** What the system does when the shown activity finishes: the one below comes back, with its result if it waits for one. */
    private void back(Started done) {
        Started previous = stack.peek();
        Activity activity = previous.controller.get();
        log("back to " + activity.getClass().getName());
        // The order is restart, then the result, then resume: onActivityResult reaches the
        // activity before onResume, as on a device.
        previous.controller.restart();
        if (done.forResult != null) {
            // The code and data come from the finished activity's shadow, which records what it
            // passed to setResult.
            int resultCode = shadowOf(done.controller.get()).getResultCode();
            log("result " + resultCode + " to " + activity.getClass().getSimpleName());
            shadowOf(activity).receiveResult(done.forResult, resultCode, shadowOf(done.controller.get()).getResultIntent());
        }
        previous.controller.resume().topActivityResumed(true);
    }

    /**
     * Start ids handed to onStartCommand, counted over all services: the first start gets 1.
     */
    private int serviceStarts;

    /** What the system does with the services started so far: each one it resolves is created and handed its intent. */
    private void startServices(Application app) throws ClassNotFoundException {
        Intent intent;
        // Drains every start queued so far; an intent that no service resolves is logged and
        // skipped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
            if (service == null) {
                log("service not found: " + intent);
                continue;
            }
            log("service " + service.serviceInfo.name + " (" + intent.getAction() + ")");
            // Each queued start gets a newly built service, created and then given the intent with
            // the next start id.
            Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class), intent)
                    .create().startCommand(0, ++serviceStarts);
        }
    }

    /** The next activity of this app that the app asked to start, resolved as the system would. */
    private Intent nextOwnActivity(Application app, Activity shown) {
        Intent intent;
        // Started intents are taken in order until one resolves to this app. Intents for other
        // apps are logged and dropped, and those after the returned one stay queued for later
        // turns.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = shadowOf(shown).peekNextStartedActivityForResult();
            // The for-result record is paired with the started intent by filterEquals and is
            // consumed only when they match.
            if (forResult != null && forResult.intent.filterEquals(intent)) {
                // startActivity asks with request code -1: no result is waited for
                shadowOf(shown).getNextStartedActivityForResult();
                // A request code of 0 or more means the starter waits for a result.
                nextForResult = forResult.requestCode >= 0 ? forResult.intent : null;
            } else {
                nextForResult = null;
            }
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            if (target != null && app.getPackageName().equals(target.activityInfo.packageName)) {
                return new Intent(intent).setClassName(target.activityInfo.packageName, target.activityInfo.name);
            }
            log("not started (another app's): " + intent);
        }
        // Nothing to start, so no result is pending either.
        nextForResult = null;
        return null;
    }

    // ---- user: what the person at the device does, on the screens that ask for it ----

    private boolean tappedLogin;
    private boolean typedSignIn;
    private boolean confirmed;
    private boolean closedHomePopup;
    private boolean declinedAdAlarm;
    private boolean acknowledged;
    /**
     * Value of shots at the previous user() call; the flags above each let their move happen once
     * per session.
     */
    private int shotsSeen;

    /**
     * Taps the app's login button once it shows; on the sign-in screen types an id and password
     * (-Dstart.user, -Dstart.password), taps sign in and confirms the dialog that follows; on the main screen closes the
     * home popup with its close button, once a screenshot shows it, then declines the ad alarm dialog that follows and
     * acknowledges the app's answer.
     * Views are found by resource name.
     */
    private void user(Activity activity) throws Exception {
        // True when a PNG was written since the last call, either by run's shot of a new screen or
        // by user()'s own.
        boolean justShot = shots != shotsSeen;
        shotsSeen = shots;
        // The home popup is recognised by a visible close button sharing a window with
        // forever_dismiss; it is saved with a -popup suffix first unless a shot was just taken.
        if (!closedHomePopup) {
            for (View root : windowsOver(activity.getWindow().getDecorView())) {
                View close = viewNamed(activity, root, "close");
                if (close != null && close.isShown() && viewNamed(activity, root, "forever_dismiss") != null) {
                    closedHomePopup = true;
                    if (!justShot) {
                        shoot(activity, screenOf(activity) + "-popup");
                    }
                    log("user: closes the home popup (" + ((TextView) close).getText() + ")");
                    close.performClick();
                    // Each move returns at once, so the app gets a whole step to react before the
                    // next move.
                    return;
                }
            }
        }
        // The ad alarm dialog and the answer after it are handled only right after a screenshot,
        // so each is on file before it is dismissed.
        if (closedHomePopup && !declinedAdAlarm) {
            for (View root : windowsOver(activity.getWindow().getDecorView())) {
                View cancel = viewNamed(activity, root, "negative_button");
                if (cancel != null && cancel.isShown() && justShot) {
                    declinedAdAlarm = true;
                    log("user: declines the ad alarm the app asks for next (Cancel)");
                    cancel.performClick();
                    return;
                }
            }
        }
        if (declinedAdAlarm && !acknowledged) {
            for (View root : windowsOver(activity.getWindow().getDecorView())) {
                View ok = viewNamed(activity, root, "positive_button");
                if (ok != null && ok.isShown() && justShot) {
                    acknowledged = true;
                    log("user: acknowledges the app's answer (" + ((TextView) ok).getText() + ")");
                    ok.performClick();
                    return;
                }
            }
        }
        // The login button is tapped once, when shown; the moves above take priority on the same
        // turn.
        View login = viewNamed(activity, "login_button");
        if (!tappedLogin && login != null && login.isShown()) {
            tappedLogin = true;
            log("user: taps login");
            login.performClick();
            return;
        }
        View id = viewNamed(activity, "signin_id_edit");
        View password = viewNamed(activity, "signin_pw_edit");
        View signIn = viewNamed(activity, "signin_login_button");
        // All three sign-in views must exist and the button must be shown before anything is
        // typed.
        if (!typedSignIn && id != null && password != null && signIn != null && signIn.isShown()) {
            typedSignIn = true;
            String user = System.getProperty("start.user", "tvuser");
            log("user: types id " + user + " and a password, taps sign in");
            type(id, user);
            type(password, System.getProperty("start.password", "secret"));
            signIn.performClick();
            return;
        }
        // While the sign-in screen is still up, the first shown android.R.id.button1 (the positive
        // button of a platform AlertDialog) is tapped after a -dialog shot.
        if (typedSignIn && !confirmed && signIn != null) {
            for (View root : windowsOver(activity.getWindow().getDecorView())) {
                View positive = root.findViewById(android.R.id.button1);
                if (positive != null && positive.isShown()) {
                    confirmed = true;
                    shoot(activity, screenOf(activity) + "-dialog");
                    log("user: confirms the dialog (" + ((TextView) positive).getText() + ")");
                    positive.performClick();
                    return;
                }
            }
        }
    }

    private static View viewNamed(Activity activity, String name) {
        // getIdentifier returns 0 for a name the app's package does not define, which is taken as
        // no view.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    /** The view of that resource name in a window shown over the activity (a dialog). */
    private static View viewNamed(Activity activity, View window, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // Searched in the given window's tree, which the activity's own findViewById does not
        // reach.
        return id == 0 ? null : window.findViewById(id);
    }

    /** Types into the text field the view is or holds. */
    private static void type(View view, String text) {
        // A view without any EditText fails the run with an AssertionError.
        EditText field = editTextIn(view);
        if (field == null) {
            throw new AssertionError("no text field in " + view);
        }
        // Focus comes first, as a tap would give it, and then the text.
        field.requestFocus();
        field.setText(text);
    }

    /**
     * Depth-first over the children in order: the first EditText found wins, and null means there
     * is none.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = editTextIn(((ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    // ---- end of the user part ----

    /** One step of device time on the main thread, with real time for the app's background threads. */
    private static void step() throws InterruptedException {
        // 20 ms of real sleep gives background threads time to run, and then the main looper's
        // clock advances 100 ms, running what falls due. 300 turns thus take at least 6 s of real
        // time.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
    }

    /**
     * The activity's simple name plus each added, unhidden fragment's, joined by '-': activity A
     * with shown fragment F gives A-F.
     */
    private static String screenOf(Activity activity) {
        StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    screen.append('-').append(fragment.getClass().getSimpleName());
                }
            }
        }
        return screen.toString();
    }

    /** Draws the activity's window and the windows shown over it (dialogs) into a PNG. */
    private void shoot(Activity activity, String screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window not laid out yet is skipped, and the counter does not advance.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Black shows wherever the windows draw nothing.
        canvas.drawColor(Color.BLACK);
        decor.draw(canvas);
        for (View root : windowsOver(decor)) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                // A dimming window darkens what lies below it: a dimAmount of 0.6 gives alpha 153
                // (0.6 × 255).
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                // a centred window (a dialog) is placed as the window manager of a device places it
                if ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL && at[1] == 0) {
                    at[1] = (bitmap.getHeight() - root.getHeight()) / 2;
                }
                if ((params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL && at[0] == 0) {
                    at[0] = (bitmap.getWidth() - root.getWidth()) / 2;
                }
            }
            // save, translate and restore keep each window's offset from shifting the next one.
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // shots is incremented first, so the first file is 01-<screen>.png; %02d pads to two
        // digits, and wider numbers print in full.
        File file = new File(out, String.format("%02d-%s.png", ++shots, screen));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        log("screen " + screen + " -> " + file.getPath());
    }

    /**
     * Reads WindowManagerGlobal's private list of root views, kept in the order windows were
     * added. A view after the given decor counts as over it when it is visible and has a width.
     */
    private static List<View> windowsOver(View decor) {
        List<View> over = new ArrayList<>();
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(StartApp.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        boolean above = false;
        for (View view : views) {
            if (view == decor) {
                above = true;
            } else if (above && view.getVisibility() == View.VISIBLE && view.getWidth() > 0) {
                over.add(view);
            }
        }
        return over;
    }

    /**
     * Every message goes to standard output with a [start] prefix, which sets it apart from the
     * app's own output.
     */
    private static void log(String line) {
        System.out.println("[start] " + line);
    }
}
