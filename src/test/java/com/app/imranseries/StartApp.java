package com.app.imranseries;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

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

    @Test
    public void start() throws Exception {
        Config.SERVER_URL = StubServer.start();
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

    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Starts the activity of intent, and each activity of this app it starts, running the main
     * looper, until one has stayed for two seconds of looper time with nothing new started (at
     * most 30 seconds in all).
     */
    public static Activity land(Intent intent) throws Exception {
        Activity activity = start(intent);
        for (int quiet = 0, step = 0; (quiet < 20 || activity.isFinishing()) && step < 300; quiet++, step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(next);
                quiet = 0;
            }
        }
        return activity;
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

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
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
