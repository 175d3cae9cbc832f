package com.quavanor.app.ui.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

/**
 * 绕自身中心按指定角度倾斜绘制文字的 TextView。
 */
public class LeanTextView extends TextView {
    //默认需要旋转的角度
    private static final float DEFAULT_ROTATION = 45.0f;
    //需要旋转的角度。
    private float rotation;

    public LeanTextView(Context context) {
        this(context, null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LeanTextView);
        // Rotation in degrees, 45 by default. A positive value turns clockwise.
        // Read as a plain number of degrees; a dimension value is taken unscaled, without its unit.
        TypedValue v = arr.peekValue(R.styleable.LeanTextView_lean_degree);
        rotation = v != null && v.type == TypedValue.TYPE_DIMENSION
                ? TypedValue.complexToFloat(v.data)
                : arr.getFloat(R.styleable.LeanTextView_lean_degree, DEFAULT_ROTATION);
        arr.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation confined to this text, so later drawing on the same
        // canvas is not rotated.
        canvas.save();
        //绕中心旋转画布后再绘制文本
        canvas.rotate(rotation, getWidth() / 2.0F, getHeight() / 2.0F);
        super.onDraw(canvas);
        canvas.restore();
    }
}
