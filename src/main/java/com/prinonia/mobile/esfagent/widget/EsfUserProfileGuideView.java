/*
 * Guide overlay that fills its whole area with the paint colour and then cuts a transparent hole
 * shaped by a mask bitmap at (x, y). init prepares the paint, the CLEAR blend mode and the bitmap.
 * onMeasure sizes the fill rectangle. onDraw fills and then erases through the bitmap. setStep
 * moves the hole and asks for a redraw; until it is called the hole sits at the top-left corner.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

public class EsfUserProfileGuideView extends View {

    private Context context;

    private int width;
    private int height;

    private Paint paint;

    private int step;
    private int rectWidth, rectHeight;
    private int x, y;

    Rect rect;

    Rect rect2;

    private Bitmap bitmap1;

    PorterDuffXfermode xfermode;

    public EsfUserProfileGuideView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EsfUserProfileGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EsfUserProfileGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // Drawing into a software layer lets the CLEAR pass in onDraw erase the fill just drawn,
        // leaving the mask area see-through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // CLEAR makes every pixel the bitmap covers transparent, whatever colour the paint has.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.esf_mask_1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Rebuilt on each measure to cover the full measured size; onDraw depends on it being set.
        rect = new Rect(0, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawRect(rect, paint);

        // The paint's colour and blend mode are saved and restored so the next draw fills with the
        // same colour.
        int fillColor = paint.getColor();
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(xfermode);

        canvas.drawBitmap(bitmap1, x, y, paint);

        paint.setXfermode(null);
        paint.setColor(fillColor);
    }

    private void setStep(int step, int x, int y, int rectHeight) {
        this.step = step;
        // Rect takes left, top, right, bottom, so rectHeight acts as a bottom edge, e.g. y 100
        // with rectHeight 300 spans 100 to 300.
        rect2 = new Rect(0, y, width, rectHeight);
        this.x = x;
        this.y = y;
        // Redraw request that may be issued from any thread.
        postInvalidate();
    }
}
