/*
 * Builds a title bar by inflating view_base_title_bar into itself and keeping references to its
 * left, center and right slots and its divider. Each setter makes one slot visible, fills it with
 * text, an image or a custom view and attaches a click listener, while the hide methods set slots
 * to GONE. initView runs from every constructor, so the setters can rely on the inflated children
 * existing. Background changes go to the inner root layout instead of to this LinearLayout.
 */
package com.quavanor.mobile.basecore.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.basecore.R;

public class BaseTitleBar extends LinearLayout {
    private ImageView leftIv;
    private TextView leftTv;
    private TextView titleTv;
    private TextView rightTv;
    private ImageView rightIv;
    private ImageView rightIv2;
    private FrameLayout leftContainerFl;
    private LinearLayout rightContainerLl;
    private FrameLayout centerContainerFl;
    private RelativeLayout rootLayout;
    private View dividerView;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout as a child and makes inflate
        // return this, so the lookups below search the bar's own view tree.
        View v = LayoutInflater.from(context).inflate(R.layout.view_base_title_bar, this);

        rootLayout = v.findViewById(R.id.root);
        leftContainerFl = v.findViewById(R.id.left_container_fl);
        rightContainerLl = v.findViewById(R.id.right_container_ll);
        centerContainerFl = v.findViewById(R.id.center_container_fl);

        leftIv = v.findViewById(R.id.left_iv);
        leftTv = v.findViewById(R.id.left_tv);
        rightIv = v.findViewById(R.id.right_iv);
        rightIv2 = v.findViewById(R.id.right2_iv);
        rightTv = v.findViewById(R.id.right_tv);
        titleTv = v.findViewById(R.id.title_tv);

        dividerView = v.findViewById(R.id.divider);
    }

    public void setTitleText(String text, OnClickListener listener) {
        // Null or empty text returns early, so the title keeps whatever visibility, text and
        // listener it already had; hideTitle is the way to clear it.
        if (TextUtils.isEmpty(text)) return;
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(text);
        titleTv.setOnClickListener(listener);
    }

    public void setLeftText(String text, OnClickListener listener) {
        // Follows the same rule as setTitleText: empty text is ignored and the label keeps its
        // earlier state.
        if (TextUtils.isEmpty(text)) return;
        leftTv.setVisibility(VISIBLE);
        leftTv.setText(text);
        leftTv.setOnClickListener(listener);
    }

    public void setRightText(String text, OnClickListener listener) {
        if (TextUtils.isEmpty(text)) return;
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(text);
        rightTv.setOnClickListener(listener);
    }

    public void setLeftImage(@DrawableRes int imageId, OnClickListener listener) {
        // -1 means no image and leaves the view unchanged; any other id, including 0, is passed on
        // and the view is made visible.
        if (imageId == -1) {
            return;
        }
        leftIv.setVisibility(VISIBLE);
        leftIv.setImageResource(imageId);
        leftIv.setOnClickListener(listener);
    }

    public void setRightImage(@DrawableRes int imageId, OnClickListener listener) {
        if (imageId == -1) {
            return;
        }
        rightIv.setVisibility(VISIBLE);
        rightIv.setImageResource(imageId);
        rightIv.setOnClickListener(listener);
    }

    public void setRightImage2(@DrawableRes int imageId, OnClickListener listener) {
        if (imageId == -1) {
            return;
        }
        rightIv2.setVisibility(VISIBLE);
        rightIv2.setImageResource(imageId);
        rightIv2.setOnClickListener(listener);
    }

    public void setCustomContent(@NonNull View customView) {
        // The null check covers callers that ignore the annotation, and removeAllViews makes each
        // call replace the earlier custom view instead of stacking another one beside it.
        if (customView == null) return;
        centerContainerFl.setVisibility(VISIBLE);
        centerContainerFl.removeAllViews();
        centerContainerFl.addView(customView);
    }

    public void setTitleColor(String color) {
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for a string it cannot parse; the text colour setters below
        // behave the same way.
        titleTv.setTextColor(Color.parseColor(color));
    }

    public void setLeftTextColor(String color) {
        leftTv.setTextColor(Color.parseColor(color));
    }

    public void setRightTextColor(String color) {
        rightTv.setTextColor(Color.parseColor(color));
    }

    public void showDivider() {
        dividerView.setVisibility(VISIBLE);
    }

    public void hideDivider() {
        dividerView.setVisibility(GONE);
    }

    public void hideTitle() {
        titleTv.setVisibility(GONE);
    }

    public void hideLeftText() {
        leftTv.setVisibility(GONE);
    }

    public void hideRightText() {
        rightTv.setVisibility(GONE);
    }

    public void hideLeftImage() {
        leftIv.setVisibility(GONE);
    }

    public void hideRightImage() {
        rightIv.setVisibility(GONE);
    }

    public void hideRightImage2() {
        rightIv2.setVisibility(GONE);
    }

    public void hideCustomContainer() {
        centerContainerFl.setVisibility(GONE);
    }

    /**
     * This override sends the background to the inflated root layout instead of calling the
     * LinearLayout version, so this outer view keeps its own background.
     */
    @Override
    public void setBackgroundResource(int resId) {
        rootLayout.setBackgroundResource(resId);
    }

    /**
     * Hides every text, image and custom slot but leaves the divider as it is, so showDivider or
     * hideDivider still has to be called for it.
     */
    public void hideAll() {
        hideTitle();
        hideLeftText();
        hideRightText();
        hideLeftImage();
        hideRightImage();
        hideRightImage2();
        hideCustomContainer();
    }
}
