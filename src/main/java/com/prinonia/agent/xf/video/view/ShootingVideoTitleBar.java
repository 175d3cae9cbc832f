/*
 * Builds a camera title bar from an inflated layout holding a back icon and four toggle icons, and
 * sends every icon click through the one onClick handler. A back click is passed unchanged to the
 * back listener. Each of filter, beauty, flashlight and toggle flips its own boolean and then
 * reports the new state to the single settings listener. For the first three, the icon is also
 * swapped to its open or close drawable. The state lives only in this view, and both listeners are
 * optional and may be replaced at any time.
 */
package com.prinonia.agent.xf.video.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ShootingVideoTitleBar extends LinearLayout implements View.OnClickListener {

    private View.OnClickListener onBackListener;

    private OnSettingChangeListener onSettingChangeListener;

    public ImageView leftIV;
    public ImageView filterIV;
    public ImageView beautyIV;
    public ImageView flashlightIV;
    public ImageView toggleIV;
    public View rootView;
    /**
     * Each click inverts one of these before anything is reported, so the first filter click
     * reports false and the first flashlight click reports true.
     */
    private boolean filterOpen = true;
    private boolean beautyOpen = true;
    private boolean flashlightOpen = false;
    private boolean toggleOpen = true;

    public ShootingVideoTitleBar(Context context) {
        this(context, null);
    }

    public ShootingVideoTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end up here with null attributes and style 0, so initView runs
     * once whichever constructor creates the view.
     */
    public ShootingVideoTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children to this LinearLayout
        // and returns this bar itself, so the lookups below search those children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_shoot_video_title_bar, this);
        leftIV = rootView.findViewById(R.id.left_IV);
        filterIV = rootView.findViewById(R.id.filter_IV);
        beautyIV = rootView.findViewById(R.id.beauty_IV);
        flashlightIV = rootView.findViewById(R.id.flashlight_IV);
        toggleIV = rootView.findViewById(R.id.toggle_IV);

        // All icons share this view as their listener, so onClick must tell them apart by view id.
        leftIV.setOnClickListener(this);
        toggleIV.setOnClickListener(this);
        filterIV.setOnClickListener(this);
        beautyIV.setOnClickListener(this);
        flashlightIV.setOnClickListener(this);
        toggleIV.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO tracking agent before the click is handled here.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.left_IV) {
            if (onBackListener != null) {
                onBackListener.onClick(v);
            }
        } else if (v.getId() == R.id.filter_IV) {
            // The flag is flipped before the drawable and callback, so both reflect the state
            // after this click.
            filterOpen = !filterOpen;
            if (filterOpen) {
                filterIV.setImageResource(R.drawable.icon_video_filter_open);
            } else {
                filterIV.setImageResource(R.drawable.icon_video_filter_close);
            }

            if (onSettingChangeListener != null) {
                onSettingChangeListener.onFilterChange(filterOpen);
            }
        } else if (v.getId() == R.id.beauty_IV) {
            beautyOpen = !beautyOpen;
            if (beautyOpen) {
                beautyIV.setImageResource(R.drawable.icon_video_beauty_open);
            } else {
                beautyIV.setImageResource(R.drawable.icon_video_beauty_close);
            }

            if (onSettingChangeListener != null) {
                onSettingChangeListener.onBeautyChange(beautyOpen);
            }
        } else if (v.getId() == R.id.flashlight_IV) {
            flashlightOpen = !flashlightOpen;
            if (flashlightOpen) {
                flashlightIV.setImageResource(R.drawable.icon_video_flashlight_open);
            } else {
                flashlightIV.setImageResource(R.drawable.icon_video_flashlight_close);
            }

            if (onSettingChangeListener != null) {
                onSettingChangeListener.onFlashlightChange(flashlightOpen);
            }
        } else if (v.getId() == R.id.toggle_IV) {
            // Only the flag and the callback change here; unlike the other branches, no drawable
            // is set.
            toggleOpen = !toggleOpen;
            if (onSettingChangeListener != null) {
                onSettingChangeListener.onToggleChange(toggleOpen);
            }
        }
    }

    /**
     * Passing null makes back clicks do nothing, because onClick checks for null before calling.
     */
    public void setOnBackListener(View.OnClickListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnSettingChangeListener(OnSettingChangeListener onSettingChangeListener) {
        this.onSettingChangeListener = onSettingChangeListener;
    }

    /**
     * Each callback gets the state after the click, with true meaning open or on.
     */
    public interface OnSettingChangeListener {
        void onFilterChange(boolean open);
        void onBeautyChange(boolean open);
        void onFlashlightChange(boolean open);
        void onToggleChange(boolean open);
    }




}
