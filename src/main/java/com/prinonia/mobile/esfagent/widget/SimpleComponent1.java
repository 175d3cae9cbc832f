/*
 * Guide-overlay step that matches SimpleComponent except for its fit position of 48. It inflates
 * esf_mask_layer1 with the given text and reports anchor 4, x offset 0 and y offset 10.
 */
package com.prinonia.mobile.esfagent.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blog.www.guideview.Component;
import com.prinonia.mobile.esfagent.R;

public class SimpleComponent1 implements Component {

    private String content;
    public SimpleComponent1(String content){
        this.content=content;
    }
    @Override
    public View getView(LayoutInflater inflater) {
        // Each call inflates a new, unattached view holding the constructor's text.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.esf_mask_layer1,null);

        TextView mTvContent=(TextView)linearLayout.findViewById(R.id.content);
        mTvContent.setText(content);

        return linearLayout;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
