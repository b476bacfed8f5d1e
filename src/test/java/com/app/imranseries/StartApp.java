package com.app.imranseries;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.imranseries.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the program: the replacement servers of stubs/ are started and Config points at them,
 * then the app starts from its manifest (the application and the launcher activity) and each
 * screen it opens is started in turn until one stays. That screen is saved to target/start.png and
 * its text to target/start.txt. Run with: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static ActivityController<? extends Activity> controller;

    @Test
    public void start() throws Exception {
        Config.SERVER_URL = StubServer.start();
        installProviders();
        Activity landed = land(launchIntent());
        View decor = landed.getWindow().getDecorView();
        settle(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String text = landed.getClass().getName() + "\n" + text(decor);
        Files.write(Paths.get("target/start.txt"), text.getBytes());
        System.out.println("Landed on " + text + "Saved target/start.png and target/start.txt");
    }

    /**
     * Creates the content providers that the manifest declares, as the system does when the app's
     * process starts; Robolectric leaves them out.
     */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Starts the activity of intent, and each activity of this app it starts, running the main
     * looper, until one has stayed for two seconds of looper time with nothing new started (at
     * most 30 seconds in all). As on a device, the screen that another covers is stopped, and
     * destroyed when it has finished; controller moves the one that stays.
     */
    public static Activity land(Intent intent) throws Exception {
        controller = start(intent);
        for (int quiet = 0, step = 0; (quiet < 20 || controller.get().isFinishing()) && step < 300; quiet++, step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> covered = controller.pause();
                controller = start(next);
                covered.stop();
                if (covered.get().isFinishing()) {
                    covered.destroy();
                }
                quiet = 0;
            }
        }
        return controller.get();
    }

    /**
     * Runs the main looper, 100 ms of looper time a step, until done holds (at most 100 steps),
     * and asserts that it does.
     */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            step();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Gives the main looper and the replacement server this long, done or not.
     */
    public static void idle(int millis) {
        for (int i = 0; i < millis / 100; i++) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the main looper until the text of view has stayed the same for a second of looper time
     * (at most 30 seconds in all), so the screen's loads have landed.
     */
    public static void settle(View view) throws InterruptedException {
        String text = text(view);
        for (int same = 0, step = 0; same < 10 && step < 300; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            String now = text(view);
            same = now.equals(text) ? same + 1 : 0;
            text = now;
        }
    }

    /** The text of the TextViews shown on screen in view, one a line. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        appendText(view, text);
        return text.toString();
    }

    /** The page of type in the main screen's pager. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void appendText(View view, StringBuilder text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
