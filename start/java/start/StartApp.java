package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.util.ReflectionHelpers;

import stubs.server.ContentServer;

/**
 * Starts the app the way a user does from the launcher, with Robolectric as the device: the content API
 * replacement server comes up, the manifest's launcher intent is resolved, the manifest's Application and
 * providers are created by the host, the launcher activity goes through its normal lifecycle, and every
 * activity the app starts after it is brought up the same way. Each screen it reaches is saved as a PNG
 * under target/start/. It knows the app only through its manifest (by name).
 *
 * Run: mvn -Pstart test   (options: -Dstart.seconds=N of device time, default 30)
 */
@RunWith(StartApp.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Robolectric as the device; like Android, it creates the manifest's providers before Application.onCreate. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    private static final long STEP_MILLIS = 100;
    private final File out = new File("target/start");
    private int shots;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        for (File old : out.listFiles()) {
            old.delete();
        }
        ContentServer.start();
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

        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo launcher = app.getPackageManager().resolveActivity(next, 0);
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        next.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        log("application " + app.getClass().getName() + ", launcher " + launcher.activityInfo.name);

        ActivityController<? extends Activity> current = null;
        String shown = null;
        for (long t = 0; t < deviceMillis; t += STEP_MILLIS) {
            if (next != null) {
                current = launch(current, next);
                next = null;
            }
            step();
            Activity activity = current.get();
            String screen = screenOf(activity);
            if (!screen.equals(shown)) {
                shown = screen;
                step();
                shoot(activity, screenOf(activity));
            }
            next = nextOwnActivity(app);
            if (next == null && activity.isFinishing()) {
                log(activity.getClass().getSimpleName() + " finished");
                current.pause().stop().destroy();
                return;
            }
        }
        shoot(current.get(), screenOf(current.get()) + "-end");
    }

    /** What the system does on startActivity: the new activity comes up, the one it covers stops. */
    private ActivityController<? extends Activity> launch(ActivityController<? extends Activity> previous, Intent intent)
            throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        log("start " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        return controller;
    }

    /** The next activity of this app that the app asked to start, resolved as the system would. */
    private Intent nextOwnActivity(Application app) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            if (target != null && app.getPackageName().equals(target.activityInfo.packageName)) {
                return new Intent(intent).setClassName(target.activityInfo.packageName, target.activityInfo.name);
            }
            log("not started (another app's): " + intent);
        }
        return null;
    }

    /** One step of device time on the main thread, with real time for the app's background threads. */
    private static void step() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
    }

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
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        decor.draw(canvas);
        for (View root : windowsOver(decor)) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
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
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File(out, String.format("%02d-%s.png", ++shots, screen));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        log("screen " + screen + " -> " + file.getPath());
    }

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

    private static void log(String line) {
        System.out.println("[start] " + line);
    }
}
