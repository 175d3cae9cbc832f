/*
 * Compound view that inflates an image-and-text layout into itself and lets callers set the label,
 * its color and the image in one call.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.mobile.esfagent.R;

public class EsfRightView extends LinearLayout {

    private ImageView imageView;
    private TextView text;

    public EsfRightView(Context context) {
        super(context);
        initView(context);
    }

    public EsfRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the returned view is this and the lookups search its children.
        View view = View.inflate(context, R.layout.esf_agent_right_view, this);
        imageView = (ImageView) view.findViewById(R.id.image);
        text = (TextView) view.findViewById(R.id.text);

    }

    public void setData(@NonNull String textStr, @NonNull String imageStr, boolean isClick){
        // Clickable entries get dark text and others grey; the image is loaded again on every
        // call.
        if(isClick){
            text.setTextColor(Color.parseColor("#212121"));
        }else{
            text.setTextColor(Color.parseColor("#888888"));
        }
        text.setText(textStr);
        FddImageLoader.loadeImage(imageView, imageStr).execute(getContext());
    }
}
