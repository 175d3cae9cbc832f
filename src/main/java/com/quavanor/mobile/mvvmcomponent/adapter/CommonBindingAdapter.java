package com.quavanor.mobile.mvvmcomponent.adapter;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

/** Binding adapters shared by the layouts of the modules. */
public class CommonBindingAdapter {

    /**
     * app:ripple="true" gives the view a grey touch ripple: over its content from M on (the
     * background stays), as its background on Lollipop; nothing before.
     */
    @BindingAdapter("ripple")
    public static void setRipple(View view, boolean ripple) {
        if (!ripple) {
            return;
        }
        ColorStateList color = ColorStateList.valueOf(0x80999999);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RippleDrawable drawable = new RippleDrawable(color, null, new ColorDrawable(Color.WHITE));
            drawable.setRadius(-1);
            view.setForeground(drawable);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(new RippleDrawable(color, view.getBackground(), new ColorDrawable(Color.WHITE)));
        }
    }
}
