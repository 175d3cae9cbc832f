package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A button whose left icon sits right beside its centred text, so icon and text are centred as
 * one group instead of the icon sticking to the left edge.
 */
public class IconButton extends AppCompatButton {

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // The text is already centred in the room right of the icon; moving the icon by the
            // free space's half puts the pair in the middle.
            int iconWidth = left.getBounds().width();
            CharSequence text = getText();
            float textWidth = TextUtils.isEmpty(text) ? 0 : getPaint().measureText(text.toString());
            float free = getWidth() - getPaddingLeft() - getPaddingRight()
                    - iconWidth - getCompoundDrawablePadding() - textWidth;
            int shift = (int) Math.max(0, free / 2);
            left.setBounds(shift, left.getBounds().top, shift + iconWidth, left.getBounds().bottom);
        }
        super.onDraw(canvas);
    }
}
