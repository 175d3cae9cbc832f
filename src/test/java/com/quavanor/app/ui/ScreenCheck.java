package com.quavanor.app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Looks at a window as a phone of 360 by 740 dp shows it (the host's native graphics): each control or text of the
 * app's (a view with an id of the app's, or one that takes a tap) that shows but is 0 px, off the screen (outside a
 * scrolling list) or not reached by a touch at its middle. It prints as leads ("lead: ...") a text drawn in one
 * colour (no word to see), a control with nothing to draw and two texts that lie on each other. With
 * -Dscreens.pictures=DIR it writes a picture of each window there and prints each such view's size and place.
 */
final class ScreenCheck {

    /** A phone of 360 by 740 dp (1080 by 2220 px). */
    static final String PHONE = "w360dp-h740dp-xxhdpi";

    private ScreenCheck() {
    }

    /** Lays a screen that no window holds out at the phone's size. */
    static void layOut(View root) {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The faults of the window's views, each line naming the window. */
    static List<String> faults(String name, View root) {
        List<String> found = new ArrayList<>();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            found.add(name + ": the window is 0 px");
            return found;
        }
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        String dir = System.getProperty("screens.pictures");
        if (dir != null) {
            String base = name.replaceAll("[^\\p{L}\\p{N}.-]+", "_");
            File file = new File(dir, base + ".png");
            for (int n = 2; file.exists(); n++) {
                file = new File(dir, base + "-" + n + ".png");
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            System.out.println("picture: " + file);
        }
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        Rect screen = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        List<TextView> texts = new ArrayList<>();
        check(name, root, root, screen, picture, found, texts, dir != null);
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                Rect a = new Rect(), b = new Rect();
                texts.get(i).getGlobalVisibleRect(a);
                texts.get(j).getGlobalVisibleRect(b);
                a.inset(3, 3);
                b.inset(3, 3);
                if (Rect.intersects(a, b)) {
                    System.out.println("lead: " + name + ": " + label(texts.get(i)) + " and " + label(texts.get(j)) + " lie on each other");
                }
            }
        }
        return found;
    }

    private static void check(String name, View root, View view, Rect screen, Bitmap picture, List<String> found,
            List<TextView> texts, boolean print) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return;
        }
        boolean control = view.hasOnClickListeners() && view.isEnabled();
        boolean own = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f;
        boolean text = view instanceof TextView && shown((TextView) view).toString().trim().length() > 0;
        boolean empty = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() == 0
                : view instanceof TextView ? !text && view.getBackground() == null
                : view instanceof ImageView && ((ImageView) view).getDrawable() == null && view.getBackground() == null;
        Rect place = place(root, view);
        String what = label(view);
        Rect seen = new Rect();
        if (text && view.getGlobalVisibleRect(seen) && !seen.isEmpty()) {
            texts.add((TextView) view);
        }
        if (print && (own || control)) {
            System.out.println("  view " + what + " " + place.width() + "x" + place.height() + " at " + place.left + "," + place.top);
        }
        if (own || control) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                // a list's load-more footer is folded by its list while no page follows (RefreshLayout.setHide)
                if (!empty && !(view instanceof com.prinonia.mobile.esfagent.base.RefreshLayout.RefreshStatus)) {
                    found.add(name + ": " + what + " is " + view.getWidth() + "x" + view.getHeight() + " px");
                }
                return; // nothing of it shows: its views not looked at
            }
            Rect bounds = scrolled(view) ? null : screen;
            if (bounds != null && (place.left < bounds.left - 1 || place.top < bounds.top - 1
                    || place.right > bounds.right + 1 || place.bottom > bounds.bottom + 1)) {
                found.add(name + ": " + what + " lies off the screen, at " + place.toShortString());
                return;
            }
            if (view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0) {
                if (control && !reaches(root, view, seen.centerX(), seen.centerY())) {
                    found.add(name + ": " + what + " is not reached by a touch at its middle " + seen.centerX() + "," + seen.centerY()
                            + " (" + label(touched) + " takes it)");
                } else if ((text || control && empty) && oneColour(picture, seen)) {
                    System.out.println("lead: " + name + ": " + what + (text ? " shows no word (one colour)" : " has nothing to draw"));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(name, root, group.getChildAt(i), screen, picture, found, texts, print);
            }
        }
    }

    /** The view's place in the window (a screen that a tap opened is in no window, where getLocationInWindow says 0, 0). */
    private static Rect place(View root, View view) {
        int x = 0;
        int y = 0;
        for (View v = view; v != root && v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getLeft() + (int) v.getTranslationX() - parent.getScrollX();
            y += v.getTop() + (int) v.getTranslationY() - parent.getScrollY();
        }
        return new Rect(x, y, x + view.getWidth(), y + view.getHeight());
    }

    private static CharSequence shown(TextView text) {
        return text.getText().length() > 0 ? text.getText() : text.getHint() == null ? "" : text.getHint();
    }

    private static String label(View view) {
        if (view == null) {
            return "nothing";
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (RuntimeException notNamed) {
                id = "#" + Integer.toHexString(view.getId()) + " ";
            }
        }
        String word = view instanceof TextView ? " \"" + shown((TextView) view) + "\"" : "";
        return id + "(" + view.getClass().getSimpleName() + word.replace('\n', ' ') + ")";
    }

    /** Whether the view lies in a list or a scrolling view, which brings it on the screen (or moves with a collapsing header). */
    private static boolean scrolled(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getLayoutParams() instanceof android.support.design.widget.CoordinatorLayout.LayoutParams
                    && ((android.support.design.widget.CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior() != null) {
                return true;
            }
        }
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof android.support.v4.widget.NestedScrollView || p instanceof android.support.v7.widget.RecyclerView
                    || p instanceof android.support.v4.view.ViewPager || p instanceof android.webkit.WebView) {
                return true;
            }
        }
        return false;
    }

    private static View touched;

    /** Whether a touch at x, y of the window goes to the view or a view in it (a press, then cancelled). */
    private static boolean reaches(View root, View view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        touched = null;
        try {
            root.dispatchTouchEvent(down);
            touched = target(root);
        } finally {
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0);
            root.dispatchTouchEvent(cancel);
            cancel.recycle();
            down.recycle();
        }
        for (View v = touched; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        // a view that code puts over the whole window (a first-run guide), not one of a layout's: the screen waits for it
        return touched != root && touched.getId() == View.NO_ID && touched.getWidth() >= root.getWidth() && touched.getHeight() >= root.getHeight();
    }

    /** The view that took the touch now going on: the group's touch target, down to its end. */
    private static View target(View root) {
        View at = root;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (at instanceof ViewGroup) {
                Object t = first.get(at);
                if (t == null) {
                    return at;
                }
                java.lang.reflect.Field child = t.getClass().getDeclaredField("child");
                child.setAccessible(true);
                at = (View) child.get(t);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return at;
    }

    private static boolean oneColour(Bitmap picture, Rect seen) {
        Rect r = new Rect(seen);
        if (!r.intersect(0, 0, picture.getWidth(), picture.getHeight())) {
            return false;
        }
        int first = picture.getPixel(r.left, r.top);
        for (int y = r.top; y < r.bottom; y += 2) {
            for (int x = r.left; x < r.right; x += 2) {
                if (picture.getPixel(x, y) != first) {
                    return false;
                }
            }
        }
        return true;
    }
}
