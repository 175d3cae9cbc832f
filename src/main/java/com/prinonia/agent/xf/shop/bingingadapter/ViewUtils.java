/*
 * Static view helpers used by the shop binding adapters and screens. They cover measuring a view
 * on its own, sizing a view by screen width, scroll checks, version shims for HTML, backgrounds
 * and ripples, and the status-bar height lookup. recycleViewGroup syncs a ViewGroup's children
 * with a list through a ViewGroupHandler that creates and binds item views. Several methods branch
 * on Build.VERSION.SDK_INT and call a newer platform method where available; otherwise they use an
 * older one or do nothing.
 */
package com.prinonia.agent.xf.shop.bingingadapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

    private ViewUtils(){}

    /**
     * 获取测量View
     * @param view
     * @param size
     */
    public static void getViewMeasuredSize(View view, int[] size){
        // size needs at least two slots; width goes to index 0 and height to index 1, from a
        // single measure pass.
        calcViewMeasure(view);
        size[0] = view.getMeasuredWidth();
        size[1] = view.getMeasuredHeight();
    }

    public static int getViewMeasuredWidth(View view){
        // Each single-value getter measures again, so reading both width and height this way
        // measures twice.
        calcViewMeasure(view);
        return view.getMeasuredWidth();
    }

    public static int getViewMeasuredHeight(View view){
        calcViewMeasure(view);
        return view.getMeasuredHeight();
    }

    /**
     * 测量View
     * @param view
     */
    public static void calcViewMeasure(View view){
        // Width UNSPECIFIED lets the view take any width. Height AT_MOST with (1 << 29) - 1 =
        // 536870911 px is effectively unbounded. The measured size is therefore the view's natural
        // content size, independent of any parent.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1,
                View.MeasureSpec.AT_MOST);
        view.measure(width, height);
    }

    public static void resetLayoutParamsWithAspect(View adView, float aspect){
        DisplayMetrics displayMetrics = adView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = adView.getLayoutParams();
        // The height is the full screen width times aspect, rounded down; for example, 1080 px
        // wide and aspect 0.5625 gives 607.5, stored as 607. It is written into the view's current
        // LayoutParams object.
        lp.height = (int) Math.floor(displayMetrics.widthPixels * aspect);
    }

    /**
     * Check whether the child is scrolled above the bounds-top.
     *
     * @param child The child to check.
     * @return Whether the child is scrolled above the bounds.
     */
    public static boolean canChildScrollUp(View child) {
        boolean canScrollUp;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (child instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) child;
                // A list counts as scrolled when its first visible item is past position 0 or its
                // first child sits above the top padding; an empty list gives false.
                canScrollUp = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView
                        .getPaddingTop());
            } else {
                canScrollUp = child.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks whether the content can move toward its start, which means upward.
            canScrollUp = ViewCompat.canScrollVertically(child, -1);
        }

        return canScrollUp;
    }

    /**
     * Check whether the child can scroll further down.
     *
     * @param child The child to check.
     * @return Whether the child is scrolled below the bounds.
     */
    public static boolean canChildScrollDown(View child) {
        // Direction 1 asks whether the content can move further down.
        return ViewCompat.canScrollVertically(child, 1);
    }

    /**
     * 转换HTML
     *
     * @param source
     * @return
     */
    public static CharSequence fromHtml(String source) {
        // Before API 24 only the single-argument form exists; later versions pass
        // FROM_HTML_MODE_LEGACY to match that older output.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return Html.fromHtml(source);
        else
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void setBackground(View view, Drawable drawable) {
        // setBackground only exists from API 16, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            view.setBackgroundDrawable(drawable);
        else
            view.setBackground(drawable);
    }

    @TargetApi(23)
    public static void setRippleWithForeground(View view) {
        // A null view is ignored, and below API 23 the method does nothing.
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ARGB grey with alpha 0x80, about half transparent, used as the ripple colour.
            ColorStateList colorStateList = ColorStateList.valueOf(0x80999999);
            ColorDrawable draw = new ColorDrawable(Color.WHITE);

            // With no content layer, only the ripple is drawn. The white ColorDrawable serves as a
            // mask whose coverage bounds the ripple to the view.
            RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, null, draw);
            // -1 is RippleDrawable.RADIUS_AUTO, so the radius is derived from the drawable's
            // bounds.
            rippleDrawable.setRadius(-1);
            view.setForeground(rippleDrawable);
        }
    }

    @TargetApi(21)
    public static void setRippleWithBackground(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An existing ripple is left alone so repeated calls do not nest ripples. The old
            // background becomes the ripple's content layer and still shows.
            if (!(view.getBackground() instanceof RippleDrawable)) {
                Drawable from = view.getBackground();
                ColorStateList colorStateList = ColorStateList.valueOf(0x80999999);
                ColorDrawable to = new ColorDrawable(Color.WHITE);
                RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, from, to);
                view.setBackground(rippleDrawable);
            }
        }
    }

    /**
     * 重设OnClickListener
     *
     * @param view
     * @param onClickListener
     */
    public static void setOnClickListener(View view, View.OnClickListener onClickListener) {
        if (view != null) {
            // Adds the same ripple wrapping as setRippleWithBackground before setting the
            // listener; a null view is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!(view.getBackground() instanceof RippleDrawable)) {
                    Drawable from = view.getBackground();
                    ColorStateList colorStateList = ColorStateList.valueOf(0x80999999);
                    ColorDrawable to = new ColorDrawable(Color.WHITE);
                    RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, from, to);
                    view.setBackground(rippleDrawable);
                }
            }
            view.setOnClickListener(onClickListener);
        }
    }


    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; if it is not found, the method
        // returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public interface LayoutAction<T extends ViewGroup> {
        public void layout(T viewGroup);
    }

    /**
     * ViewGroup检索列表中每个条目的View，并进行数据绑定
     * @param viewGroup
     * @param list
     * @param viewGroupHandler
     */
    public static void recycleViewGroup(ViewGroup viewGroup, List list, ViewGroupHandler viewGroupHandler) {
        // A null list or handler leaves the group unchanged; an empty list removes every child
        // through the trim step below.
        if(list != null && list.size() >= 0 && viewGroupHandler != null) {
            // Once any position lacks a child, needCreate stays true, so every later position also
            // creates a view instead of looking one up.
            boolean needCreate = false;
            if(viewGroup.getChildCount() == 0) {
                needCreate = true;
            }

            // For example, a group with one child and a list of three rebinds child 0, finds no
            // child 1 and creates it, then creates a third, ending with three children.
            for(int i = 0; i < list.size(); ++i) {
                if(needCreate) {
                    View view = viewGroupHandler.onViewCreate();
                    viewGroupHandler.bindData(view, list.get(i), i);
                    viewGroup.addView(view);
                } else if(viewGroup.getChildAt(i) != null) {
                    viewGroupHandler.bindData(viewGroup.getChildAt(i), list.get(i), i);
                } else {
                    needCreate = true;
                    View view = viewGroupHandler.onViewCreate();
                    viewGroupHandler.bindData(view, list.get(i), i);
                    viewGroup.addView(view);
                }
            }

            // Extra children are removed from the end. With five children and a list of three, the
            // loop runs twice and leaves children 0 to 2, which were just rebound.
            if(list.size() < viewGroup.getChildCount()) {
                for(int i = viewGroup.getChildCount() - list.size(); i > 0; --i) {
                    viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
                }
            }
        }
    }

    /**
     * onViewCreate returns an unattached view. bindData receives each new or reused view with its
     * list item and index, and new views are bound before they are added to the group.
     */
    public interface ViewGroupHandler<T> {
        View onViewCreate();
        void bindData(View view, T item, int position);
    }
}
