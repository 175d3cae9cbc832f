/*
 * Popup base that inflates a subclass layout into a focusable, wrap-content window with a
 * transparent background. Its helpers compute showAsDropDown offsets from measured sizes to place
 * the popup below or above an anchor, right aligned, centred, matching the anchor's width or lined
 * up with another view. The constructor calls initPopup, so getLayoutId runs before any subclass
 * field initialisers. Content sizes are measured on demand; anchor sizes are read as already
 * measured, so anchors must have been laid out.
 */
package com.quavanor.app.ui.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.LogUtils;

public abstract class BasePopWindow extends PopupWindow{

    protected Context context;

    public BasePopWindow(Context context) {
        super(context);
        this.context = context;
        initPopup();
    }

    protected void logMessage(String message){
        LogUtils.debug(message);
    }

    /**
     * A positive measured height is reused. Otherwise the view is measured with no constraint,
     * which gives its natural height.
     */
    protected int getContentHeight(){
        View contentView = getContentView();
        int h = contentView.getMeasuredHeight();
        if(h <= 0){
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            h = contentView.getMeasuredHeight();
        }
        return h;
    }

    protected int getContentWidth(){
        View contentView = getContentView();
        int w = contentView.getMeasuredWidth();
        if(w <= 0){
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            w = contentView.getMeasuredWidth();
        }
        return w;
    }

    protected void initPopup() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is passed, so the layout root's own layout params are not applied.
        View view = inflater.inflate(getLayoutId(), null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(
                R.color.transparent));
        setBackgroundDrawable(dw);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        LogUtils.debug("xoff=" + xoff);
        LogUtils.debug("yoff=" + yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Offset is anchor width minus content width, which lines up the right edges: anchor 300,
     * content 200 gives xoff 100. The content is re-measured on every call.
     */
    public void showBelowRightAligned(View anchor) {
        View view = getContentView();
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x1 = view.getMeasuredWidth();
        int x2 = anchor.getMeasuredWidth();
        int x = x2 - x1;
        showAsDropDown(anchor, x, 0);
    }

    /**
     * x is the difference in window positions: viewAlignTo at x 40 and anchor at x 100 give -60,
     * putting the popup's left edge under viewAlignTo.
     */
    public void showAlignedTo(View anchor, View viewAlignTo, int width) {
        this.setWidth(width);
        int[] alignPosition = new int[2];
        viewAlignTo.getLocationInWindow(alignPosition);
        int[] anchorPosition = new int[2];
        anchor.getLocationInWindow(anchorPosition);
        int x = alignPosition[0] - anchorPosition[0];
        showAsDropDown(anchor, x, 0);
    }

    public void showWithWidth(View anchor, int width) {
        this.setWidth(width);
        showAsDropDown(anchor);
    }

    public void showBelowCentered(View anchor) {
        showBelowCenteredWithWidth(anchor, null);
    }

    /**
     * A given width is set as the popup width and used directly; otherwise the content is
     * measured. x is half the width difference, truncated: anchor 300, popup 200 gives 50. A popup
     * wider than the anchor gives a negative offset.
     */
    public void showBelowCenteredWithWidth(View anchor, Integer width) {
        if(width != null){
            this.setWidth(width);
        }
        View view = getContentView();
        int x1 = width != null ? width : 0;
        if(width == null){
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            x1 = view.getMeasuredWidth();
        }
        LogUtils.debug("x1=" + x1);
        int x2 = anchor.getMeasuredWidth();
        LogUtils.debug("x=" + x2);
        int x = x2 - x1,y = 0;
        x = x / 2;
        showAsDropDown(anchor, x, y);
    }

    public void showMatchingAnchorWidth(View anchor){
        int w = anchor.getMeasuredWidth();
        logMessage("anchor width = " + w);
        showWithWidth(anchor, w);
    }

    /**
     * yoff lifts the popup from below the anchor to above it: anchor 48, content 120 gives -168.
     * xoff right-aligns the two, as showBelowRightAligned does.
     */
    public void showAboveRightAligned(View anchor) {
        int w1 = anchor.getMeasuredWidth();
        int w2 = getContentWidth();
        int xoff = w1 - w2;
        logMessage("w1=" + w1);
        logMessage("w2=" + w2);
        logMessage("xoff="+xoff);

        int h2 = getContentHeight();
        int h1 = anchor.getMeasuredHeight();
        int yoff = -(h1 + h2);
        logMessage("h1=" + h1);
        logMessage("h2=" + h2);
        logMessage("yoff="+yoff);
        showAsDropDown(anchor, xoff, yoff);
    }

    public void showAboveCentered(View anchor){
        showAboveCenteredWithOffset(anchor, 0);
    }
    
    /**
     * Both widths are halved before subtracting, each truncated on its own: anchor 301, content
     * 100 gives 150 - 50 = 100. yOffset is added after the above-anchor shift is computed.
     */
    public void showAboveCenteredWithOffset(View anchor, int yOffset){
        int w1 = anchor.getMeasuredWidth()/2;
        int w2 = getContentWidth()/2;
        int xoff = w1 - w2;
        logMessage("w1=" + w1);
        logMessage("w2=" + w2);
        logMessage("xoff="+xoff);
        int h2 = getContentHeight();
        int h1 = anchor.getMeasuredHeight();
        int yoff = -(h1 + h2);
        logMessage("h1=" + h1);
        logMessage("h2=" + h2);
        logMessage("yoff="+yoff);
        showAsDropDown(anchor, xoff, yoff+yOffset);
    }

    /**
     * 获取Layout的id
     * 
     * @return int 返回文件id
     */
    protected abstract int getLayoutId();
}
