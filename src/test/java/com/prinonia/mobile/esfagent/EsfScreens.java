package com.prinonia.mobile.esfagent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** For the esf screens' tests: opening a page through its route, and the texts a page shows. */
public final class EsfScreens {
    private EsfScreens() {
    }

    /** Navigates as the app does (ARouter from the application context); the intent it starts. */
    public static Intent routed(Postcard card) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        card.navigation(RuntimeEnvironment.getApplication());
        // the route's interceptors run on ARouter's executor, which then starts the page on the main thread
        EsfStandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the visible text views in the page's window. */
    public static List<String> texts(Activity page) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // lets a frame lay out new rows
        List<String> out = new ArrayList<>();
        collect(page.getWindow().getDecorView(), out);
        return out;
    }

    public static boolean shows(Activity page, String text) {
        return texts(page).contains(text);
    }

    /** Whether some shown text contains the given part. */
    public static boolean showsPart(Activity page, String part) {
        return texts(page).stream().anyMatch(t -> t.contains(part));
    }

    /** The first view of the given type in the page's window, depth first. */
    public static <T extends View> T first(Activity page, Class<T> type) {
        return first(page.getWindow().getDecorView(), type);
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
