/*
 * A vertical index of the 26 letters and "#", drawn one per equal slice of the view's height, that
 * reports which letter the finger is over. dispatchTouchEvent maps the touch's y to a slice. When
 * the slice changes to a valid letter, it notifies the listener, shows the letter in an optional
 * hint TextView and redraws with that letter in bold. Lifting the finger or cancelling clears the
 * choice and hides the hint.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母控件
 */
public class SideBar extends TextView {

    public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
        "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

    /**
     * -1 means no letter is chosen; otherwise it is an index into LETTERS.
     */
    private int choosedIndex = -1;
    private Paint paint = new Paint();
    private LetterChangedListener listener;
    private TextView hintView;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    public void setTextView(TextView view) {
        this.hintView = view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division: a height of 540 gives 20 px for each of the 27 entries, and any
        // leftover pixels stay unused at the bottom.
        int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getTextColors().getDefaultColor());

            // 设置字体
            paint.setTypeface(getPaint().getTypeface());
            paint.setAntiAlias(true);

            paint.setTextSize(getPaint().getTextSize());

            // 选中的状态
            if (i == choosedIndex) {
                paint.setFakeBoldText(true);// 设置加粗
            }

            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // Letter i has its baseline at the bottom of its slice, e.g. 20 × 5 + 20 = 120 for
            // "F".
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset clears the bold flag along with the other settings, so only the chosen letter
            // is drawn bold.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldChoosed = choosedIndex;
        LetterChangedListener listenerRef = listener;
        // Example: with height 540 and y 105, 105 / 540 × 27 = 5.25 truncates to 5, which is "F";
        // truncation toward zero also maps a y slightly above the top to 0.
        int c = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Lifting the finger, or a cancelled gesture, clears the highlight and hides the hint.
            choosedIndex = -1;
            invalidate();
            if (hintView != null) {
                hintView.setVisibility(View.INVISIBLE);
            }
            break;

        default:
            // The listener fires only when the slice changes, so moving within one letter sends
            // nothing; a slice outside the array leaves the choice as it was.
            if (oldChoosed != c) {
                if (c >= 0 && c < LETTERS.length) {
                    if (listenerRef != null) {
                        listenerRef.onLetterChanged(LETTERS[c]);
                    }

                    if (hintView != null) {
                        hintView.setText(LETTERS[c]);
                        hintView.setVisibility(View.VISIBLE);
                    }

                    choosedIndex = c;
                    invalidate();
                }
            }
            break;
        }
        // Every event is consumed here without calling super, so the TextView's own touch handling
        // and touch listeners do not run.
        return true;
    }

    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(LetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 接口
     */
    public interface LetterChangedListener {
        public void onLetterChanged(String letter);
    }
}
