/*
 * Renders an icon with a label as a two-state tile. The off state shows iconOffUrl with a gray
 * border; the on state shows iconOnUrl with an orange border and a different label color.
 * isChecked holds the state: taps flip it only when enableClick is set, while setChecked sets it
 * from code. Border drawables are applied only when hasBorder is set. setIconUrl shows the off
 * icon at once, but setIconSelecetdUrl only stores its URL, so both should be set before the state
 * changes.
 */
package com.prinonia.mobile.esfagent.house.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.ImageUtils;

/**
 * 通用图标Layout
 */

public class NormalIconView extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvLabel;
    private LinearLayout rootView;

    private boolean hasBorder = false;
    private boolean enableClick = false;
    private boolean isChecked = false;

    String iconOffUrl, iconOnUrl;

    public NormalIconView(Context context) {
        super(context);
        init(context);
    }

    public NormalIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NormalIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_normal_icon, this);
        ivIcon = this.findViewById(R.id.iv_icon);
        tvLabel = this.findViewById(R.id.tv_label);
        rootView = this.findViewById(R.id.root_view);
        // The listener field is already assigned here, because field initializers run before the
        // constructor body calls init.
        rootView.setOnClickListener(onRootClickListener);
    }

    public void setIconUrl(@NonNull String url) {
        iconOffUrl = url;
        ImageUtils.displayImage(ivIcon, url, R.mipmap.esf_icon_house_config_default);
    }

    public void setIconSelecetdUrl(@NonNull String url) {
        iconOnUrl = url;
    }

    public void setLabel(@NonNull String label) {
        tvLabel.setText(label);
        // Labels of five or more characters drop to 10sp and shorter ones use 14sp; for example, a
        // two-character label stays at 14.
        if(!TextUtils.isEmpty(label)&&label.length()>=5){
            tvLabel.setTextSize(10);
        }else{
            tvLabel.setTextSize(14);
        }
    }

    public void setBorderVisible(boolean visible) {
        hasBorder = visible;
        // Passing false only stops later background changes; the background already set is left in
        // place.
        if (visible) {
            rootView.setBackgroundResource(isChecked ? R.drawable.esf_bg_rect_stroke_orange_3
                    : R.drawable.esf_bg_rect_stroke_gray_3);
        }
    }

    public void setEnableClick(boolean enable) {
        enableClick = enable;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        // An unchecked state goes through refreshCheckedUI, which applies the off look; a checked
        // one goes through refreshUnCheckedUI, which applies the on look.
        if (!isChecked) {
            refreshCheckedUI(getContext());
        } else {
            refreshUnCheckedUI(getContext());
        }
    }

    private View.OnClickListener onRootClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored unless setEnableClick(true) was called; setChecked is not affected
            // by this flag.
            if (!enableClick)
                return;
            isChecked = !isChecked;
            if (!isChecked) {
                refreshCheckedUI(v.getContext());
            } else {
                refreshUnCheckedUI(v.getContext());
            }
        }
    };

    private void refreshCheckedUI(Context context) {
        if (hasBorder) {
            rootView.setBackgroundResource(R.drawable.esf_bg_rect_stroke_gray_3);
        }
        ImageUtils.displayImage(ivIcon, iconOffUrl, R.mipmap.esf_icon_house_config_default);
        tvLabel.setTextColor(ContextCompat.getColor(context, R.color.esf_new_text_major));
    }

    private void refreshUnCheckedUI(Context context) {
        if (hasBorder) {
            rootView.setBackgroundResource(R.drawable.esf_bg_rect_stroke_orange_3);
        }
        ImageUtils.displayImage(ivIcon, iconOnUrl, R.mipmap.esf_icon_house_config_default);
        tvLabel.setTextColor(ContextCompat.getColor(context, R.color.esf_new_text_tag_sp));
    }
}
