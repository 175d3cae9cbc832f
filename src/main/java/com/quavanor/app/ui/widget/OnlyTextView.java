package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 只显示文字的TextView，没有图片
 */

public class OnlyTextView extends TextView {

    /**
     * Null means the lines must be split again on the next draw.
     */
    private List<String> lines = null;
    
    public OnlyTextView(Context context) {
        super(context);
    }

    public OnlyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        CharSequence oldText = getText();
        super.setText(text, type);
        // Comparing string content keeps a re-set but identical text from forcing a new split.
        if (!getText().toString().equals(oldText.toString())) {
            lines = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // draw does not call super, so only the lines below are painted, not the TextView's own
        // text or background.
        String content = getText().toString();

        if (lines == null) {
            splitLines(content);
        }

        canvas.save();

        Paint paint = new Paint(getPaint());
        paint.setColor(getTextColors().getDefaultColor());
        paint.setTextSize(getTextSize());
        if (lines != null) {
            for (String str : lines) {
                // Translations add up, so line i has its baseline at (i + 1) × 1.2 × textSize; 20
                // px text gives baselines at 24, 48 and 72.
                canvas.translate(0, 1.2f * getTextSize());
                canvas.drawText(str, 0, 0, paint);
            }
        }

        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * 重新排版，以使文本框内不出现省略号
     */
    public void splitLines(String text) {
        int begin = 0;
        int end = 0;

        // Uses the laid-out width, so this needs to run after layout; a call from draw meets that.
        int width = getWidth();
        TextPaint textPaint = getPaint();

        lines = new ArrayList<String>();
        int length = text.length();
        for (end = 0; end <= length; end++) {
            // Example: with text "abcd", 30 px per character and width 100, end 4 measures 120, so
            // "abc" becomes a line and begin moves to 3.
            if (textPaint.measureText(text, begin, end) > width) {
                lines.add(text.substring(begin, end - 1));
                begin = end - 1;
            }
        }
        // The rest of the text from begin becomes the last line, e.g. "d" in the example above.
        if (end != begin) {
            lines.add(text.substring(begin));
        }
        // maxLines follows the line count so that measuring reserves room for every split line.
        setMaxLines(lines.size());
        requestLayout();
        postInvalidate();
    }
}
