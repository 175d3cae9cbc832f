/*
 * Draws a rating as five face icons in a horizontal row. The constructor reads an optional icon
 * size from XML attributes and adds five ImageViews, with a 5dp gap before each one after the
 * first. setData rounds the score half up, caps it at 5, and fills that many slots with a smile
 * icon, or a crying icon when the rounded count is 2 or less. It then sets every remaining slot to
 * the empty icon, so a new score fully replaces the previous one.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

/**
 * 房源评论，笑脸view
 */

public class EsfHouseDetailCommentView extends LinearLayout {

    /**
     * A value of 0 means no image_width was given, and in that case the icons use wrap_content.
     */
    private static final int DEFAULT_WIDTH = 0;

    private int mWidth;

    public EsfHouseDetailCommentView(Context context) {
        this(context, null);
    }

    public EsfHouseDetailCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EsfHouseDetailCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EsfHouseDetailCommentView);
        // image_width is read in pixels; the TypedArray is recycled right after reading because it
        // is a shared resource.
        mWidth = a.getDimensionPixelSize(R.styleable.EsfHouseDetailCommentView_image_width, DEFAULT_WIDTH);
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        this.setGravity(Gravity.CENTER_VERTICAL);
        int marginLeft = AndroidUtils.dip2px(context, 5);
        LayoutParams params;
        if (mWidth == DEFAULT_WIDTH) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            params = new LayoutParams(mWidth, mWidth);
        }
        // 先把第一张添加进
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        addView(imageView);
        // 再把后面的添加进
        params = new LayoutParams(params.width, params.height);
        params.leftMargin = marginLeft;
        // 后面还要添加四个
        for (int i = 1; i <= 4; i++) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            addView(imageView);
        }
    }

    /**
     * @param score 评分 0-5之间
     */
    public void setData(float score) {
        // A negative score returns early and leaves the icons from the previous call unchanged.
        if (score < 0) {
            return;
        }

        int showCount = (int) score;
        // 四舍五入
        if ((score - showCount) >= (showCount + 1 - score)) {
            showCount += 1;
        }

        // A score above 5 is capped; for example, 7.2 rounds to 7 and is then capped at 5.
        if (showCount > 5) {
            showCount = 5;
        }

        int imageId = R.mipmap.esf_house_detail_comment_smile;
        // A rounded count of 0 to 2 uses the crying face and 3 to 5 the smile; for example, 2.4
        // gives two crying faces and three empty slots.
        if (showCount <= 2) {
            imageId = R.mipmap.esf_house_detail_comment_cry;
        }

        for (int i = 0; i < showCount; i++) {
            ImageView imageView = (ImageView) this.getChildAt(i);
            imageView.setImageResource(imageId);
        }

        // The remaining slots are reset to the empty icon, so binding a lower score clears faces
        // left by an earlier higher one.
        for (int i = showCount; i < 5; i++) {
            ImageView imageView = (ImageView) this.getChildAt(i);
            imageView.setImageResource(R.mipmap.esf_house_detail_comment_no);
        }
    }

}
