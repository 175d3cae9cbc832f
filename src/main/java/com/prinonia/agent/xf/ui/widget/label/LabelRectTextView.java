/*
 * A TextView that keeps all label state and label drawing in a LabelViewHelper built in the
 * constructor. onDraw lets the TextView paint its own text first, then hands the canvas and the
 * measured size to the helper, so the label is painted on top. Each setter passes this view along
 * with the new value, and each getter reads the value back from the helper.
 */
package com.prinonia.agent.xf.ui.widget.label;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelRectTextView extends TextView {

    /**
     * Created once per instance and never replaced; every label accessor goes through it.
     */
    LabelViewHelper utils;

    public LabelRectTextView(Context context) {
        this(context, null);
    }

    public LabelRectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelRectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper gets the same attrs and defStyleAttr as the TextView, so both read from one
        // XML declaration.
        utils = new LabelViewHelper(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw so the label lands over the text; it uses the measured size, not
        // getWidth/getHeight.
        utils.onDraw(canvas, getMeasuredWidth(), getMeasuredHeight());
    }

    public int getLabelHeight() {
        return utils.getLabelHeight();
    }

    public void setLabelHeight(int labelHeight) {
        utils.setLabelHeight(this, labelHeight);
    }

    public int getLabelDistance() {
        return utils.getLabelDistance();
    }

    public void setLabelDistance(int labelDistance) {
        utils.setLabelDistance(this, labelDistance);
    }

    /**
     * The public "enable" name maps onto the helper's visual flag in both directions.
     */
    public boolean isLabelEnable() {
        return utils.isLabelVisual();
    }

    public void setLabelEnable(boolean enable) {
        utils.setLabelVisual(this, enable);
    }

    public int getLabelOrientation() {
        return utils.getLabelOrientation();
    }

    public void setLabelOrientation(int orientation) {
        utils.setLabelOrientation(this, orientation);
    }

    public int getLabelTextColor() {
        return utils.getLabelTextColor();
    }

    public void setLabelTextColor(int textColor) {
        utils.setLabelTextColor(this, textColor);
    }

    public int getLabelBackgroundColor() {
        return utils.getLabelBackgroundColor();
    }

    public void setLabelBackgroundColor(int backgroundColor) {
        utils.setLabelBackgroundColor(this, backgroundColor);

    }

    public String getLabelText() {
        return utils.getLabelText();
    }

    public void setLabelText(String labelText) {
        utils.setLabelText(this, labelText);
    }

    public int getLabelTextSize() {
        return utils.getLabelTextSize();
    }

    public void setLabelTextSize(int labelTextSize) {
        utils.setLabelTextSize(this, labelTextSize);
    }
}
