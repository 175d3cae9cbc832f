/*
 * Shows a label and a content string side by side, with the gap between them implemented as the
 * label's right padding. Styling comes from XML attributes read once in initView, where text sizes
 * and the gap are read in pixels and the defaults are given in sp and dp. After that, each public
 * setter changes one property. When the view is created without an AttributeSet nothing is
 * applied, and the inflated layout's own text, colours and padding stay in effect.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class EsfLabelTextView extends LinearLayout {
    private TextView mLabelTv;
    private TextView mContentTv;
    
    /**
     * The default sizes are in sp and the default gap is in dp. initView converts them to pixels
     * only when the matching attribute is absent.
     */
    private static final float DEFAULT_LABEL_TEXTSIZE = 14;
    private static final float DEFAULT_CONTENT_TEXTSIZE = 14;
    /**
     * These colours are parsed once when the class loads and are used only when the XML leaves the
     * colour attributes out.
     */
    private static final int DEFAULT_LABEL_COLOR = Color.parseColor("#999999");
    private static final int DEFAULT_CONTENT_COLOR = Color.parseColor("#212121");
    private static final float DEFAULT_GAP = 10;

    public EsfLabelTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public EsfLabelTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EsfLabelTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfLabelTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Only delegates to LinearLayout, so measurement is unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The layout must be inflated before the attributes are applied, because every setter writes
     * to the two TextViews found here.
     */
    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.esf_label_textview_layout, this, true);
        mLabelTv = (TextView) findViewById(R.id.esf_label_textview_label);
        mContentTv = (TextView) findViewById(R.id.esf_label_textview_text);
    
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EsfLabelTextView);
            String label = typedArray.getString(R.styleable.EsfLabelTextView_label);
            String content = typedArray.getString(R.styleable.EsfLabelTextView_content);
            // getDimension returns pixels, so only the default goes through dip2px. The default 10
            // becomes 10dp in pixels.
            float gap = typedArray.getDimension(R.styleable.EsfLabelTextView_gap_width, AndroidUtils.dip2px(context, DEFAULT_GAP));
            int labelColor = typedArray.getColor(R.styleable.EsfLabelTextView_label_color, DEFAULT_LABEL_COLOR);
            int contentColor = typedArray.getColor(R.styleable.EsfLabelTextView_content_color, DEFAULT_CONTENT_COLOR);
            // Sizes are read in pixels and applied as pixels. The defaults are converted from sp.
            float labelTextSize = typedArray.getDimension(R.styleable.EsfLabelTextView_label_text_size,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_LABEL_TEXTSIZE, context.getResources().getDisplayMetrics()));
            float contentTextSize = typedArray.getDimension(R.styleable.EsfLabelTextView_content_text_size,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_CONTENT_TEXTSIZE, context.getResources().getDisplayMetrics()));
            // Recycling hands the TypedArray back to the framework, so all values are read into
            // locals first and the array is not touched afterwards.
            typedArray.recycle();
            
            // getString yields null for an absent attribute, so the layout's own text is kept
            // rather than cleared.
            if(label != null){
                mLabelTv.setText(label);
            }
            if(content != null){
                mContentTv.setText(content);
            }
            
            // The cast truncates, so a gap of 27.5px becomes 27px of padding.
            int gapPx = (int) gap;
            setGap(gapPx);
            setLabelColor(labelColor);
            // COMPLEX_UNIT_PX stops the TextView from scaling the already-converted pixel value a
            // second time.
            mLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            setContentColor(contentColor);
            mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }
    }
    
    public void setLabel(String label){
        mLabelTv.setText(label);
    }
    
    public void setContent(String content){
        mContentTv.setText(content);
    }
    
    /**
     * Keeps the label's current left, top and bottom padding and replaces only the right side. A
     * gap of 0 therefore removes the padding between the two texts.
     */
    public void setGap(int gapPx){
        int paddingLeft = mLabelTv.getPaddingLeft();
        int paddingTop = mLabelTv.getPaddingTop();
        int paddingBottom = mLabelTv.getPaddingBottom();
        
        mLabelTv.setPadding(paddingLeft, paddingTop, gapPx, paddingBottom);
    }
    
    public void setLabelColor(int color){
        mLabelTv.setTextColor(color);
    }
    
    public void setContentColor(int color){
        mContentTv.setTextColor(color);
    }
    
    /**
     * Unlike the XML attribute, which is read in pixels, these setters take sp, so the TextView
     * scales the size by the user's font setting.
     */
    public void setLabelTextSize(int sp){
        mLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
    
    public void setContentTextSize(int sp){
        mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
