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
        EsfStandIn.await( // in case the start is posted to the main thread
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the next frames: pending data bindings (and their text listeners) and layouts. */
    public static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** The texts of the visible text views in the page's window. */
    public static List<String> texts(Activity page) {
        settle(); // lets a frame bind and lay out new rows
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

    /** The visible text view showing exactly this text under the root (a dialog's button), or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the list row showing a text that contains the part: its nearest clickable ancestor. */
    public static void clickRow(Activity page, String part) {
        View v = find(page.getWindow().getDecorView(), part);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new AssertionError("no clickable row shows " + part);
        v.performClick();
    }

    private static TextView find(View v, String part) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), part);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The first view of the given type in the page's window, depth first. */
    public static <T extends View> T first(Activity page, Class<T> type) {
        return first(page.getWindow().getDecorView(), type);
    }

    public static <T extends View> T first(View v, Class<T> type) {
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
