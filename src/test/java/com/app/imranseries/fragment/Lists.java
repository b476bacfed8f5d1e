package com.app.imranseries.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.Config;
import com.app.imranseries.activity.MainActivity;
import com.app.imranseries.database.prefs.SharedPref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Opens the main screen, whose pager holds the three lists, against the replacement server.
 */
final class Lists {

    static MainActivity main(String keys) {
        return start(keys).get();
    }

    static ActivityController<MainActivity> start(String keys) {
        Config.SERVER_URL = StubServer.start();
        new SharedPref(RuntimeEnvironment.getApplication()).saveBlog("1234567890", keys);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Gives the main looper and the replacement server this long, done or not.
    static void idle(int millis) {
        for (int i = 0; i < millis / 100; i++) {
            step();
        }
    }

    // What a pull on the list does: the refresh listener the screen set.
    static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            step();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
