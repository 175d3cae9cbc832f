/*
 * Computes the display size of a chat image from raw width and height strings. computeSize must
 * run before getWidth or getHeight, which convert the stored dip values back to pixels. A zero
 * dimension falls back to the chat image size from resources.
 */
package com.quavanor.app.chat.photo;

import android.content.Context;

import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;

/**
 * 根据屏幕和图片计算显示图片大小
 */
public class ImageAttr {

    private Context context;
    private String rawWidth;
    private String rawHeight;
    /**
     * 宽
     */
    private int width;
    /**
     * 高
     */
    private int height;

    public ImageAttr(String rawWidth, String rawHeight, Context context) {
        this.rawWidth = rawWidth;
        this.rawHeight = rawHeight;
        this.context = context;
    }

    public int getWidth() {
        return DensityUtil.dip2px(context, width);
    }

    public int getHeight() {
        return DensityUtil.dip2px(context, height);
    }

    public ImageAttr computeSize() {
        // The comparison is on text, so only the exact string "0" selects the resource default;
        // "0.0" goes on to parsing.
        if (rawWidth.equals("0") || rawHeight.equals("0")) {
            this.width = DensityUtil.px2dip(context, context.getResources().getDimension(R.dimen.chat_imge_width));
            this.height = DensityUtil.px2dip(context, context.getResources().getDimension(R.dimen.chat_imge_height));
            return this;
        }

        // The raw values are treated as pixels and converted to dip before capping; a non-numeric
        // string makes Float.valueOf throw NumberFormatException.
        int w = DensityUtil.px2dip(context, Float.valueOf(rawWidth));
        int h = DensityUtil.px2dip(context, Float.valueOf(rawHeight));

        int maxLength = 175;

        // The longer side is capped at 175 dip and the other side is scaled with integer division:
        // 350 by 200 becomes 175 by 100, and 100 by 300 becomes 58 by 175.
        if (w >= h) {
            if (w <= maxLength) {
                width = w;
                height = h;
            } else {
                width = maxLength;
                height = h * maxLength / w;
            }
        } else {
            if (h <= maxLength) {
                width = w;
                height = h;
            } else {
                height = maxLength;
                width = w * maxLength / h;
            }
        }
        return this;
    }
}
