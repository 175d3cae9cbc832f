/*
 * Compound item that inflates its own layout into this RelativeLayout and lets callers set a
 * title, a count text and a logo image.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

public class EsfMainPageFilterView extends RelativeLayout {
    private TextView tvTitle;
    private TextView tvCount;
    private ImageView ivLogo;

    /**
     * Only the XML constructor exists, so the view is built through inflation with attributes. The
     * three child views must exist in the inflated layout, or findViewById returns null and the
     * setters fail.
     */
    public EsfMainPageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.esf_main_page_filter_view, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCount = (TextView) findViewById(R.id.tv_count);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
    }

    public void setIvLogo(int resId) {
        ivLogo.setImageResource(resId);
    }

    public void setTvCount(String text) {
        tvCount.setText(text);
    }

    public void setTvTitle(String text) {
        tvTitle.setText(text);
    }
}
