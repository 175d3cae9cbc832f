package com.quavanor.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

/**
 * Shrinks the font so the text fits the padded width within maxLines, never above the requested
 * size and never below minTextSize.
 */
public class AutofitTextView extends TextView {

    public AutofitTextView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private static final String TAG = "AutoFitTextView";
    private static final boolean DEBUG = false;
    private static final int DEFAULT_MIN_TEXT_SIZE = 12;
    private static final float DEFAULT_PRECISION = 0.5f;
    private TextPaint textPaint;
    private float minTextSize;
    private boolean sizeToFit;
    private float textSize;
    private float precision;
    private int maxLines;

    /**
     * Bisects the pixel size between low and high. The search stops once the range is narrower
     * than precision. Example: low 0, high 48, precision 0.5 first tries 24 and stops
     * within seven halvings.
     */
    private static float findFontSize(
        String text,
        TextPaint paint,
        float targetWidth,
        int maxLines,
        float low,
        float high,
        float precision,
        DisplayMetrics displayMetrics) {
        // Find the mid point between the lower and higher sizes
        float mid = (low + high) / 2.0f;

        // Set the paint to the this text size and
        // layout the text in the the textView
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));
        // Stays null for a single line; the width then comes from measureText instead.
        StaticLayout layout = null;
        int lineCount = 1;
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int)targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lineCount = layout.getLineCount();
        }

        // Stop once the range is narrower than the precision
        if (high - low < precision) {
            return low;
        }

        // Check if the text is too large
        if (lineCount > maxLines) {
            // Looks like the text was too large at this size. Make a recursive call setting the "high" size
            // at this "mid" point
            return findFontSize(text, paint, targetWidth, maxLines, low, mid, precision, displayMetrics);
        } else if (lineCount < maxLines) {
            // Looks like the text was too small at this size. Make a recursive call setting the "low" size
            // at this "mid" point
            return findFontSize(text, paint, targetWidth, maxLines, mid, high, precision, displayMetrics);
        }

        // At this point the text is at the correct number of lines.
        // Now make sure the width of the text is correct
        float width = 0;
        if (maxLines == 1) {
            width = paint.measureText(text);
        } else {
            // Check the width of the mulitiple lines
            for (int i = 0; i < lineCount; i++) {
                if (layout.getLineWidth(i) > width) {
                    width = layout.getLineWidth(i);
                }
            }
        }

        // Check if the the width of the string is too big.
        // Make sure difference between the high and the "low" point
        // is greater than the precision before making a recursive call
        if (high - low < precision) {
            // Returns the lower bound once the range is narrower than precision. Example: low
            // 23.8, high 24.2 gives 23.8.
            return low;
        } else if (width > targetWidth) {
            return findFontSize(text, paint, targetWidth, maxLines, low, mid, precision, displayMetrics);
        } else if (width < targetWidth) {
            return findFontSize(text, paint, targetWidth, maxLines, mid, high, precision, displayMetrics);
        } else {
            // Equal?
            return mid;
        }
    }

    /**
     * Changes the paint's text size as a side effect.
     */
    private static int computeLineCount(String text, TextPaint paint, float textSize, float targetWidth, DisplayMetrics displayMetrics) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics));
        StaticLayout layout = new StaticLayout(text, paint, (int)targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        return layout.getLineCount();
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        boolean autofit = true;
        int minTextSize = (int) (context.getResources().getDisplayMetrics().scaledDensity * DEFAULT_MIN_TEXT_SIZE);
        float precision = DEFAULT_PRECISION;

        // Load attributes
        if (attrs != null) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);
            autofit = styledAttributes.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            minTextSize = styledAttributes.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, minTextSize);
            precision = styledAttributes.getFloat(R.styleable.AutofitTextView_precision, DEFAULT_PRECISION);
            styledAttributes.recycle();
        }

        // Must exist before the setters below, because each one calls refitText, which copies into
        // textPaint once the view has a width.
        textPaint = new TextPaint();

        setSizeToFit(autofit);
        // Reads the superclass size because the override returns the textSize field, which is
        // still 0 here.
        setRawTextSize(super.getTextSize());
        setRawMinTextSize(minTextSize);
        setPrecision(precision);
    }

    public boolean isSizeToFit() {
        return sizeToFit;
    }

    public void setSizeToFit(boolean sizeToFit) {
        this.sizeToFit = sizeToFit;

        // Refit the text
        refitText();
    }

    public void enableSizeToFit() {
        setSizeToFit(true);
    }

    @Override
    public float getTextSize() {
        // Returns the requested size, not the fitted size the TextView is drawing with.
        return textSize;
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context context = getContext();
        Resources resources = Resources.getSystem();

        if (context != null) {
            resources = context.getResources();
        }

        super.setTextSize(unit, size);
        float rawSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        if (rawSize != textSize) {
            setRawTextSize(rawSize);
        } else {
            refitText();
        }
    }

    private void setRawTextSize(float size) {
        // Exact float comparison; setting the same value skips the refit.
        if (size != textSize) {
            textSize = size;

            // Refit the text if the size was changed
            refitText();
        }
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(int minTextSize) {
        setMinTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
    }

    public void setMinTextSize(int unit, float size) {
        Context context = getContext();
        Resources resources = Resources.getSystem();

        if (context != null) {
            resources = context.getResources();
        }

        setRawMinTextSize(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
    }

    private void setRawMinTextSize(float minTextSize) {
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;

            // Refit the text if the min size was changed
            refitText();
        }
    }

    public float getPrecision() {
        return precision;
    }

    public void setPrecision(float precision) {
        if (precision != this.precision) {
            this.precision = precision;

            // Refit the text if the precision was changed
            refitText();
        }
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);

        // getMaxLines is overridden to return this field. It starts at 0, and refitText does
        // nothing until it is positive.
        maxLines = lines;

        refitText();
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);

        if (maxlines != maxLines) {
            maxLines = maxlines;
            refitText();
        }
    }

    // Re size the font so the specified text fits in the text box
    // assuming the text box is the specified width.
    private void refitText() {
        // Also runs from onTextChanged during the superclass constructor. sizeToFit is still false
        // then, so it returns before touching textPaint.
        if (sizeToFit && maxLines > 0) {
            String text = getText().toString();
            // The width is 0 before the first layout; onSizeChanged refits once it is known.
            int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();

            if (targetWidth > 0) {
                Context context = getContext();
                Resources resources = Resources.getSystem();
                float size = textSize;

                if (context != null) {
                    resources = context.getResources();
                }

                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Copies the view's paint so measuring uses its typeface without altering the view
                // itself.
                textPaint.set(getPaint());
                textPaint.setTextSize(size);

                // Searches only when the requested size overflows, with the requested size as the
                // upper bound, so the result never grows the text.
                if ((maxLines == 1 && textPaint.measureText(text) > targetWidth)
                    || computeLineCount(text, textPaint, size, targetWidth, displayMetrics) > maxLines) {
                    size = findFontSize(text, textPaint, targetWidth, maxLines, 0, size, precision, displayMetrics);
                }

                // Check if the size can be smaller
                if (size < minTextSize) {
                    // Use the min size
                    size = minTextSize;
                }

                // Uses pixels because size is already converted. Calling super leaves the
                // requested textSize untouched.
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);

        // Refit the text when there is a change in the text
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Height changes alone do not refit.
        if (w != oldw) {
            // Refit the text when the view is changed in width
            refitText();
        }
    }
}
