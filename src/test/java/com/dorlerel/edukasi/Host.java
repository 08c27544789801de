package com.dorlerel.edukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The host's part of a run under Robolectric: what Android itself would do for the app (create the
 * manifest's startup provider, play media, resolve and start the launcher activity, start the screen
 * an Intent names), so that tests follow the app's own paths from the launcher.
 */
public final class Host {
    /** The screens started through Host, so that it can end the ones that finish. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    private Host() {
    }

    /** Media plays for half a second; the startup provider starts ProcessLifecycleOwner. */
    public static void prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dorlerel.edukasi.androidx-startup");
    }

    /**
     * Ends the process: Robolectric keeps library singletons between the tests of a class, so the
     * process lifecycle goes back to CREATED, as in a new process, and forgets this test's app, and
     * androidx.startup forgets what it has initialised.
     */
    public static void finish() throws ReflectiveOperationException {
        controllers.clear();
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.removeObserver((LifecycleObserver) RuntimeEnvironment.getApplication());
        registry.setCurrentState(Lifecycle.State.CREATED);
        for (String counter : new String[] {"startedCounter", "resumedCounter"}) {
            java.lang.reflect.Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(owner, 0);
        }
        for (String sent : new String[] {"pauseSent", "stopSent"}) {
            java.lang.reflect.Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
            field.setAccessible(true);
            field.setBoolean(owner, true);
        }
        java.lang.reflect.Field startup = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
    }

    /** Starts the activity that the manifest declares as MAIN/LAUNCHER. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return start(type, main);
    }

    /**
     * Starts the screen that {@code from} asked for last, which must be of the given type; if
     * {@code from} is finishing, it is then stopped and destroyed, as Android does.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T started = start(expected, next);
        ActivityController<?> previous = controllers.remove(from);
        if (previous != null && from.isFinishing()) {
            previous.pause().stop().destroy();
        }
        return started;
    }

    /** Starts the screen and lets the threads that it starts end, as they would before a child's tap. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            try {
                if (!running.contains(thread)) thread.join(2000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Runs the main thread's posted work and timers for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Writes what the screen shows to target/screens/NAME.png. */
    public static void snapshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
