package com.prinonia.agent.mobile.xf.widget.guidetip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen guide overlay: dims the screen and cuts the highlighted areas out of the dimming in
 * their shape (circle, rectangle or oval). The overlay is drawn into a bitmap that recyclerBitmap
 * releases.
 */
public class EasyGuideView extends RelativeLayout {

    private static final int MASK_COLOR = 0xB2000000;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<HighlightArea> areas = new ArrayList<>();
    private Bitmap bitmap;

    public EasyGuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setHightLightAreas(List<HighlightArea> areas) {
        this.areas = areas == null ? new ArrayList<HighlightArea>() : areas;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            recyclerBitmap();
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas c = new Canvas(bitmap);
        c.drawColor(0, PorterDuff.Mode.CLEAR);
        c.drawColor(MASK_COLOR);
        int[] self = new int[2];
        getLocationOnScreen(self);
        for (HighlightArea area : areas) {
            RectF r = area.getRectF();
            r.offset(-self[0], -self[1]);
            if (area.mShape == HShape.CIRCLE) {
                c.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clearPaint);
            } else if (area.mShape == HShape.OVAL) {
                c.drawOval(r, clearPaint);
            } else {
                c.drawRect(r, clearPaint);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public void recyclerBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
