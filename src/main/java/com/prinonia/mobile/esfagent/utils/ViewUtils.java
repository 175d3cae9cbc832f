/*
 * Static view helpers: measuring a view before layout, sizing a view from the screen width,
 * checking scroll direction, version-gated wrappers for HTML, backgrounds and ripples, the status
 * bar height, and reusing a ViewGroup's children for a data list. Each version check uses the
 * newer API when the device has it and the older call otherwise. recycleViewGroup keeps existing
 * children across calls and rebinds them by index through a ViewGroupHandler.
 */
package com.prinonia.mobile.esfagent.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.List;

public class ViewUtils {
    private ViewUtils() {
    }

    /***
     * 获取自定义view的宽和高
     *
     * @param view 自定义view
     * @param size 宽高存入数据
     */
    public static void getViewMeasuredSize(View view, int[] size) {
        // size needs at least two slots: index 0 gets the width and index 1 gets the height.
        calcViewMeasure(view);
        size[0] = view.getMeasuredWidth();
        size[1] = view.getMeasuredHeight();
    }


    /**
     * 获取自定义view的宽
     *
     * @param view 自定义view
     * @return view的宽
     */
    public static int getViewMeasuredWidth(View view) {
        calcViewMeasure(view);
        return view.getMeasuredWidth();
    }

    /**
     * 获取自定义view的高
     *
     * @param view 自定义view
     * @return view的高
     */
    public static int getViewMeasuredHeight(View view) {
        calcViewMeasure(view);
        return view.getMeasuredHeight();
    }

    /**
     * 计算自定义view的宽高
     *
     * @param view 自定义view
     */
    public static void calcViewMeasure(View view) {
        // An unspecified width and an AT_MOST height with a very large cap let the view report its
        // own content size. The callers then read getMeasuredWidth and getMeasuredHeight.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据屏幕宽度以及宽高比与设置view的高
     *
     * @param view        view
     * @param aspectRatio 高宽比
     */
    public static void resetLayoutParamsWithAspect(View view, float aspectRatio) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide with aspectRatio 0.5625 gives floor(607.5) = 607 px. The
        // params object is changed in place, and requestLayout is not called here.
        view.getLayoutParams().height = (int) Math.floor(dm.widthPixels * aspectRatio);
    }

    /**
     * 衡量俯仰的子view是否还需要继续滚动
     *
     * @param v
     * @return true 表示可以继续向上滚动，false表示已经到顶，不能继续向上滚动
     */
    public static boolean canChildScrollUp(View v) {

        // Before API 14, a list counts as scrolled when its first visible item is past position 0
        // or its top child sits above the top padding. Other views check scrollY.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (v instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) v;
                return absListView.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return v.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks whether the view can scroll toward the top; canChildScrollDown
            // passes 1 for the bottom.
            return ViewCompat.canScrollVertically(v, -1);
        }
    }

    public static boolean canChildScrollDown(View v) {
        return ViewCompat.canScrollVertically(v, 1);
    }

    public static CharSequence fromHtml(String source) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(source);
        } else {
            // Flag 0 is FROM_HTML_MODE_LEGACY, which matches the one-argument call used before API
            // 24.
            return Html.fromHtml(source, 0);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable background) {
        // View.setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(background);
        } else {
            view.setBackground(background);
        }
    }

    /**
     * onViewCreate makes a new child and bindData fills it for one position. recycleViewGroup
     * calls bindData on new and reused children alike.
     */
    public interface ViewGroupHandler<T> {
        View onViewCreate();

        void bindData(View view, T data, int position);
    }

    public interface LayoutAction<T extends ViewGroup> {
        void layout(T t);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setRippleWithForeground(View view) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A semi-transparent gray ripple with no content and an opaque white mask. Radius -1
            // is RippleDrawable.RADIUS_AUTO, which sizes the ripple to the view.
            // View.setForeground needs API 23.
            RippleDrawable rippleDrawable = new RippleDrawable(
                    ColorStateList.valueOf(0x80999999), null,
                    new ColorDrawable(0xFFFFFFFF));
            rippleDrawable.setRadius(-1);
            view.setForeground(rippleDrawable);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setRippleWithBackground(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The old background becomes the ripple's content so it still draws. Views that
            // already hold a RippleDrawable are skipped, so repeated calls do not nest ripples.
            if (!(view.getBackground() instanceof RippleDrawable)) {
                Drawable orig = view.getBackground();
                view.setBackground(new RippleDrawable(
                        ColorStateList.valueOf(0x80999999), orig,
                        new ColorDrawable(0xFFFFFFFF)
                ));
            }
        }
    }

    public static void setOnClickListener(View view, View.OnClickListener l) {
        if (view == null) {
            return;
        }

        // Adds the same ripple as setRippleWithBackground before setting the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!(view.getBackground() instanceof RippleDrawable)) {
                Drawable orig = view.getBackground();
                view.setBackground(new RippleDrawable(
                        ColorStateList.valueOf(0x80999999), orig,
                        new ColorDrawable(0xFFFFFFFF)
                ));
            }
        }

        view.setOnClickListener(l);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name and returns 0 when the device has no such resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 根据传入的数据改变viewgroup子view数目
     *
     * @param parent  parent viewgroup
     * @param items   data item list
     * @param handler viewgroud  子view处理单元
     */
    public static void recycleViewGroup(ViewGroup parent, List items, ViewGroupHandler handler) {
        if (items == null || items.size() < 0 || handler == null) {
            return;
        }
        // With no children, every item gets a new view. Otherwise children are rebound by index,
        // and new ones are appended from the first index that has no child; after that
        // createNewView stays true.
        boolean createNewView = parent.getChildCount() == 0;

        for (int i = 0; i < items.size(); i++) {
            if (createNewView) {
                View view = handler.onViewCreate();
                handler.bindData(view, items.get(i), i);
                parent.addView(view);
            } else {
                if (parent.getChildAt(i) != null) {
                    handler.bindData(parent.getChildAt(i), items.get(i), i);
                } else {
                    View view = handler.onViewCreate();
                    handler.bindData(view, items.get(i), i);
                    parent.addView(view);
                    createNewView = true;
                }
            }
        }

        // Removes surplus children from the end. With 5 children and 2 items, children 0 and 1 are
        // rebound and 3 are removed; an empty list removes every child.
        while (items.size() < parent.getChildCount()) {
            parent.removeViewAt(parent.getChildCount() - 1);
        }
    }
}
