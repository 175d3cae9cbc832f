/*
 * Helpers for Android views: measuring content without a parent layout, sizing height from screen
 * width, scroll-direction checks, ripple touch feedback, status bar height, reusing a ViewGroup's
 * children for a data list, and finding the Activity behind a Context. Several branch on
 * Build.VERSION.SDK_INT so newer APIs run only on devices that have them. The measuring getters
 * call calcViewMeasure first, so their results come from that pass rather than from the last
 * layout.
 */
package com.quavanor.rent.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

    private ViewUtils() {
    }



    /**
     * action that performed on the container view
     *
     * @param <T>
     */
    public interface LayoutAction<T extends ViewGroup> {
        void layout(T container);
    }
    /**
     * 获取视图content大小
     *
     * @param view view
     * @param wh   输出：w = [0], h = [1]
     */
    public static void getViewMeasuredSize(View view, int[] wh) {
        // wh needs at least two slots.
        calcViewMeasure(view);
        wh[0] = view.getMeasuredWidth();
        wh[1] = view.getMeasuredHeight();
    }
    /**
     * 获取视图content宽
     *
     * @param view view
     * @return 宽
     */
    public static int getViewMeasuredWidth(View view) {
        calcViewMeasure(view);
        return view.getMeasuredWidth();
    }
    /**
     * 获取视图content高
     *
     * @param view view
     * @return 高
     */
    public static int getViewMeasuredHeight(View view) {
        calcViewMeasure(view);
        return view.getMeasuredHeight();
    }
    /**
     * Width is unspecified so content takes its natural width; the height cap Integer.MAX_VALUE >>
     * 2 fits the 30 size bits of a MeasureSpec, whose top two bits hold the mode, and lets the
     * view report its full content height.
     */
    public static void calcViewMeasure(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        view.measure(width, expandSpec);
    }
    /**
     * 根据比例重新计算高度
     *
     * @param view   视图
     * @param aspect 比例
     */
    public static void resetLayoutParamsWithAspect(View view, float aspect) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // Height becomes the floor of screen width times aspect: 1080 pixels wide at 0.5 gives
        // 540; the view must already have layout params.
        view.getLayoutParams().height = (int) Math.floor(dm.widthPixels * aspect);
    }
    public static boolean canChildScrollUp(View mTarget) {
        // On older devices a list can scroll up if its first visible item is not position 0 or its
        // first child sits above the top padding; other views check scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return mTarget.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks about scrolling toward the top, and +1 in canChildScrollDown
            // toward the bottom.
            return ViewCompat.canScrollVertically(mTarget, -1);
        }
    }
    public static boolean canChildScrollDown(View view) {
        return ViewCompat.canScrollVertically(view, 1);
    }

    @SuppressWarnings("deprecation")
    public static CharSequence fromHtml(String source){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(source);
        }else {
            // Legacy mode keeps the older single-argument parsing behaviour.
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View v, Drawable drawable){
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable(drawable);
        }else {
            v.setBackground(drawable);
        }
    }

    /**
     * 设置波纹效果
     * @param view
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setRippleWithForeground(View view){
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Half-transparent grey ripple with no content and a white mask that confines it
                // to the view's bounds; radius -1 is RADIUS_AUTO.
                RippleDrawable rd = new RippleDrawable(ColorStateList.valueOf(0x80999999), null, new ColorDrawable(Color.WHITE));
                rd.setRadius(-1); // 设置半径
                view.setForeground(rd);
            }
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) 
    public static void setRippleWithBackground(View view){
        // The ripple check stops repeated calls from nesting ripples; the old background becomes
        // the ripple's content, and view must be non-null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&!(view.getBackground() instanceof RippleDrawable)) {
            Drawable background = view.getBackground();
            ColorStateList csl = ColorStateList.valueOf(0x80999999);
            view.setBackground(new RippleDrawable(csl, background, new ColorDrawable(Color.WHITE)));
        }
    }
    /**设置波纹样式
     *
     * @param view
     * @param listener
     */
    public static void setOnClickListener(View view, View.OnClickListener listener){
        // A null view is ignored; the ripple goes on the foreground on M and later, on the
        // background on Lollipop, and is skipped earlier, while the listener is set on any
        // version.
        if(view != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RippleDrawable rd = new RippleDrawable(ColorStateList.valueOf(0x80999999), null, new ColorDrawable(Color.WHITE));
                rd.setRadius(-1); // 设置半径
                view.setForeground(rd);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(!(view.getBackground() instanceof RippleDrawable)) {
                    Drawable background = view.getBackground();
                    ColorStateList csl = ColorStateList.valueOf(0x80999999);
                    view.setBackground(new RippleDrawable(csl, background, new ColorDrawable(Color.WHITE)));
                }
            }
            if (listener != null) view.setOnClickListener(listener);
        }
    }


    public static  int getStatusBarHeight(Context ctx){
        int height = 0;
        // getIdentifier returns 0 when the platform has no such dimen, leaving the height at 0.
        int resuorseId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resuorseId > 0){
            height = ctx.getResources().getDimensionPixelSize(resuorseId);
        }
        return height;
    }

    public static void recycleViewGroup(ViewGroup group , List data , ViewGroupHandler handler){
        if ( data != null && data.size() >= 0 && handler != null){
            // An empty group starts in create mode; once a missing child is met, reset turns true
            // and every later item gets a new view. Example: 3 children and 5 items rebind 0 to 2
            // and append two; 5 children and 2 items rebind two and remove three.
            boolean reset = group.getChildCount() == 0;
            for (int i = 0; i <data.size() ; i++) {
                View view = null;
                if (reset){
                    view = handler.onViewCreate(group);
                    handler.bindData(view,data.get(i),i);
                    group.addView(view);
                }else {
                    if (group.getChildAt(i) != null) {
                        view = group.getChildAt(i);
                        handler.bindData(view ,data.get(i),i);
                    }else {
                        view = handler.onViewCreate(group);
                        handler.bindData(view,data.get(i),i);
                        group.addView(view);
                        reset = true;
                    }

                }

            }
            while (data.size() < group.getChildCount()){
                // Removes from the end so remaining indexes stay valid; empty data clears the
                // group.
                group.removeViewAt(group.getChildCount() - 1);
            }
        }
    }

    /**
     * Callbacks for recycleViewGroup: onViewCreate must return a view with no parent, since
     * addView rejects an attached one; bindData receives the item and its position.
     */
    public interface ViewGroupHandler<T>{
        View onViewCreate(ViewGroup group);
        void bindData(View v, T data,int pos);
    }
    public static Activity getActivity( Context context) {
        // Activity is itself a ContextWrapper, so the loop unwraps base contexts until it meets
        // one, and returns null for a context with no Activity behind it, such as the application.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }
}
