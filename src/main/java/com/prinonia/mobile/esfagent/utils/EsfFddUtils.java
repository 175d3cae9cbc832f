/*
 * Fills a customer avatar made of a rounded image view and a text badge laid over it. A non-empty
 * avatar URL is loaded through FddImageLoader, with a placeholder image shown on failure.
 * Otherwise a positive drawable resource is shown. Otherwise a name-head background is shown, with
 * one or two leading characters of the customer name written in the badge.
 */
package com.prinonia.mobile.esfagent.utils;

import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.mobile.esfagent.R;

public class EsfFddUtils {
    private EsfFddUtils() {
    }

    public static void setCustomerHead(RoundedImageView ivHeader, TextView ivHeaderTag, String avatar,
                                       String customerName, @DrawableRes int defaultIcon) {
        // The badge is hidden first, so a badge left visible by an earlier call does not cover a
        // loaded image.
        ivHeader.setVisibility(View.VISIBLE);
        ivHeaderTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(avatar)) {
            FddImageLoader.loadeImage(ivHeader, avatar).failImage(R.mipmap.esf_house_noimage_holder_1).execute();
        } else {
            // Zero or a negative value means no default icon, which falls through to the name
            // badge.
            if (defaultIcon > 0) {
                ivHeader.setImageResource(defaultIcon);
            } else {
                if (TextUtils.isEmpty(customerName)) {
                    customerName = "买家";
                }
                ivHeaderTag.setVisibility(View.VISIBLE);
                ivHeader.setVisibility(View.VISIBLE);
                ivHeaderTag.setTextColor(Color.parseColor("#4A90E2"));
                ivHeader.setImageResource(R.mipmap.esf_icon_member_default_namehead_bg);

                // Uses one character when the name has only one, or when it starts with a Chinese
                // character; otherwise it uses two, so "Tom" shows "To". The default name starts
                // with a Chinese character and shows one.
                if (customerName.length() == 1 || AndroidUtils.isChinese(customerName.substring(0, 1))) {
                    ivHeaderTag.setText(customerName.substring(0, 1));
                } else {
                    ivHeaderTag.setText(customerName.substring(0, 2));
                }
            }

        }
    }
}
