package com.bralerix.plugin.kika;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ikeyboard.theme.Leaves.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

/**
 * Test helpers: the content-server stand-in on the app's port, waiting for the main looper, and
 * reading what a screen shows.
 */
public final class Screens {
    public static final int PORT = 8089;

    private Screens() {
    }

    public static void startServer() {
        ContentServer.start(PORT);
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds; requests and downloads
     * answer there.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of the text views on screen under a view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The first fragment of a type, looked for in the manager and its fragments' child managers.
     */
    public static <T> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * The row's view, once the list has scrolled it into view.
     */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a tab of the main screen and waits until its page has slid in.
     */
    public static void selectTab(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(index).select();
        // The pager slides in its draw pass, which Robolectric doesn't run.
        waitFor(() -> {
            pager.computeScroll();
            return pager.getScrollX() == index * pager.getWidth();
        });
    }
}
