package com.quavanor.app.ui.widget.LettersIndexLv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The column of section letters beside a letter-indexed list ({@link LettersUtil#SECTIONS}).
 * Touching a letter reports it to the listener; the touched letter is drawn highlighted.
 */
public class LettersBladeView extends View {

    public interface OnItemClickListener {
        void onItemClick(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemClickListener listener;
    private int touched = -1;

    public LettersBladeView(Context context) {
        this(context, null);
    }

    public LettersBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String[] letters = LettersUtil.SECTIONS;
        float cell = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == touched ? 0xFFDF4919 : 0xFF666666);
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String[] letters = LettersUtil.SECTIONS;
        int index = getHeight() > 0 ? (int) (event.getY() / getHeight() * letters.length) : -1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < letters.length && index != touched) {
                    touched = index;
                    if (listener != null) {
                        listener.onItemClick(letters[index]);
                    }
                    invalidate();
                }
                return true;
            default:
                touched = -1;
                invalidate();
                return true;
        }
    }
}
