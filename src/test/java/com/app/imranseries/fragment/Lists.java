/*
 * Helpers shared by the fragment tests. start points Config at a freshly started StubServer and
 * stores the keys, then builds MainActivity. main returns that activity, page finds one of its
 * fragments by class, and pullToRefresh fires a list's refresh listener directly.
 */
package com.app.imranseries.fragment;



import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.Config;
import com.app.imranseries.activity.MainActivity;
import com.app.imranseries.database.prefs.SharedPref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import server.StubServer;

/**
 * Opens the main screen, whose pager holds the three lists, against the replacement server.
 */
final class Lists {

    static MainActivity main(String keys) {
        return start(keys).get();
    }

    /**
     * The server URL and stored keys must be in place before setup, which runs the activity
     * through create, start and resume, so the screen sees them from its first lifecycle call.
     */
    static ActivityController<MainActivity> start(String keys) {
        Config.SERVER_URL = StubServer.start();
        new SharedPref(RuntimeEnvironment.getApplication()).saveBlog("1234567890", keys);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // What a pull on the list does: the refresh listener the screen set.
    static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // If the screen set no listener, the field holds null and the onRefresh call throws
        // NullPointerException. No swipe gesture or spinner is involved.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Returns the first attached fragment of the given class. A page the pager has not attached is
     * not found, and the AssertionError then fails the test with the class name.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }
}
