package com.quavanor.app.lv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The header (or footer) shown while a list is pulled: an image and a label with an optional
 * "last updated" line. Subclasses animate the image in the hooks.
 */
public abstract class LoadingLayout extends FrameLayout {

    protected final ImageView headerImage;
    protected final TextView headerText;
    protected final TextView subHeaderText;
    protected final Interpolator animationInterpolator = new LinearInterpolator();
    protected final PullToRefreshBase.Mode mode;
    protected final PullToRefreshBase.Orientation scrollDirection;

    private CharSequence pullLabel = "下拉刷新";
    private CharSequence refreshingLabel = "正在加载...";
    private CharSequence releaseLabel = "松开刷新";

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        this.mode = mode;
        this.scrollDirection = scrollDirection;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.HORIZONTAL);
        inner.setGravity(Gravity.CENTER);
        inner.setPadding(pad, pad, pad, pad);
        headerImage = new ImageView(context);
        inner.addView(headerImage);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        headerText = new TextView(context);
        subHeaderText = new TextView(context);
        subHeaderText.setVisibility(View.GONE);
        texts.addView(headerText);
        texts.addView(subHeaderText);
        inner.addView(texts);
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLoadingDrawable(getResources().getDrawable(getDefaultDrawableResId()));
        reset();
    }

    /** Height (vertical lists) or width of the layout once laid out. */
    public final int getContentSize() {
        return scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? getWidth() : getHeight();
    }

    public final void setLoadingDrawable(Drawable drawable) {
        headerImage.setImageDrawable(drawable);
        onLoadingDrawableSet(drawable);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        subHeaderText.setText(label);
        subHeaderText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public final void onPullScale(float scaleOfLayout) {
        onPull(scaleOfLayout);
    }

    public final void pullToRefresh() {
        headerText.setText(pullLabel);
        onPullToRefresh();
    }

    public final void releaseToRefresh() {
        headerText.setText(releaseLabel);
        onReleaseToRefresh();
    }

    public final void refreshing() {
        headerText.setText(refreshingLabel);
        onRefreshing();
    }

    public final void reset() {
        headerText.setText(pullLabel);
        headerImage.setVisibility(View.VISIBLE);
        onReset();
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPull(float scaleOfLayout);

    protected abstract void onPullToRefresh();

    protected abstract void onRefreshing();

    protected abstract void onReleaseToRefresh();

    protected abstract void onReset();
}
