package com.prinonia.agent.xf.ui.widget.label;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The new-house module's names for the app shell's corner label painter
 * (com.quavanor.app.ui.widget.label.LabelViewHelper): the label's height is the band's width, its
 * distance the band's length from the corner, its orientation the corner (1 to 4).
 */
public class LabelViewHelper extends com.quavanor.app.ui.widget.label.LabelViewHelper {

    public LabelViewHelper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onDraw(Canvas canvas, int width, int height) {
        draw(canvas, width, height);
    }

    public int getLabelHeight() {
        return getStrokeWidth();
    }

    public void setLabelHeight(View view, int labelHeight) {
        setStrokeWidth(view, labelHeight);
    }

    public int getLabelDistance() {
        return getLength();
    }

    public void setLabelDistance(View view, int labelDistance) {
        setLength(view, labelDistance);
    }

    public boolean isLabelVisual() {
        return isShow();
    }

    public void setLabelVisual(View view, boolean visual) {
        setShow(view, visual);
    }

    public int getLabelOrientation() {
        return getDirection();
    }

    public void setLabelOrientation(View view, int orientation) {
        setDirection(view, orientation);
    }

    public int getLabelTextColor() {
        return getTextColor();
    }

    public void setLabelTextColor(View view, int textColor) {
        setTextColor(view, textColor);
    }

    public int getLabelBackgroundColor() {
        return getStrokeColor();
    }

    public void setLabelBackgroundColor(View view, int backgroundColor) {
        setStrokeColor(view, backgroundColor);
    }

    public String getLabelText() {
        return getText();
    }

    public void setLabelText(View view, String labelText) {
        setText(view, labelText);
    }

    public int getLabelTextSize() {
        return getTextSize();
    }

    public void setLabelTextSize(View view, int labelTextSize) {
        setTextSize(view, labelTextSize);
    }
}
