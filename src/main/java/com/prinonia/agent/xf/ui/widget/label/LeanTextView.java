/*
 * A text view that draws its usual content rotated about its own centre by an angle taken from the
 * leanDegree attribute, or 45 degrees if that attribute is absent. The angle is read once in the
 * constructor, and onDraw wraps the parent drawing in save, rotate and restore.
 */
package com.prinonia.agent.xf.ui.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.prinonia.agent.xf.R;

public class LeanTextView extends AppCompatTextView {

    private static final float DEFAULT_DEGREE = 45;

    private float mDegree;

    public LeanTextView(Context context) {
        this(context, null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeanTextView);
        // Read as a plain number of degrees; a dimension value is taken unscaled, without its unit.
        TypedValue v = a.peekValue(R.styleable.LeanTextView_leanDegree);
        // An absent attribute yields a null peek, which falls to getFloat and returns
        // DEFAULT_DEGREE.
        mDegree = v != null && v.type == TypedValue.TYPE_DIMENSION
                ? TypedValue.complexToFloat(v.data)
                : a.getFloat(R.styleable.LeanTextView_leanDegree, DEFAULT_DEGREE);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The pivot is the view's centre: for a 200x50 view it is (100, 25), so the text turns in
        // place instead of around the top-left corner.
        canvas.rotate(mDegree, getWidth() / 2.0F, getHeight() / 2.0F);
        super.onDraw(canvas);
        // Undoes the rotation so anything drawn on this canvas after this view is not tilted.
        canvas.restore();
    }
}
