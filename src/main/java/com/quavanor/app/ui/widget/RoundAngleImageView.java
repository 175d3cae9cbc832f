/*
 * Renders an ImageView with rounded corners by drawing the normal view into an offscreen bitmap.
 * It then cuts the four corner areas out of that bitmap and draws the result onto the real canvas.
 * The corner radii come from two layout attributes, or from a default scaled by screen density
 * when the view is built in code. Each corner helper builds a closed path between the corner point
 * and a quarter arc and fills it with a paint that erases what lies beneath.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quavanor.mobile.agent.R;

/** 
 * 设置圆角的ImageView 
 */  
public class RoundAngleImageView extends ImageView {
    /**
     * Horizontal and vertical corner radius in pixels once initAttrs has run; the raw 5 is only a
     * default.
     */
    private int cornerX = 5;
    private int cornerY = 5;
    private Paint cornerPaint;
    private Paint clearPaint;
      
    public RoundAngleImageView(Context context) {
        super(context);
        initAttrs(context, null);
    }  
      
    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }  
      
    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }  
      
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);  
            // Index 0 of the styleable array gives the x radius and index 1 the y radius; a
            // missing attribute keeps the unscaled default of 5 px.
            cornerX = a.getDimensionPixelSize(0, cornerX);
            cornerY = a.getDimensionPixelSize(1, cornerY);
            a.recycle();
        } else {
            // A code-built view scales the default by density, e.g. 5 × 2.0 gives 10 px.
            float scale = context.getResources().getDisplayMetrics().density;
            cornerX = (int) (cornerX * scale);
            cornerY = (int) (cornerY * scale);
        }
          
        //设置画笔  
        cornerPaint = new Paint();  
        cornerPaint.setColor(0xFFFFFFFF);//画笔颜色(作用在遮罩上，使遮罩和背景同化，形成圆角效果)  
        cornerPaint.setAntiAlias(true);  
        // DST_OUT keeps the bitmap only where the drawn shape is transparent, so this opaque fill
        // clears the corner pixels to transparent rather than painting them white.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));  

        clearPaint = new Paint();
        // No transfer mode, so the finished bitmap is composited normally onto the view's canvas.
        clearPaint.setXfermode(null);
    }  
      
    @Override  
    public void draw(Canvas canvas) {
        // Bitmap.createBitmap rejects zero sizes, so nothing is drawn until the view has a size.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);  
        // super.draw paints the background and image into the bitmap, giving the corner paths
        // something to erase.
        super.draw(c);  

        //绘制四角的弧形背景  
        drawTopLeftCorner(c);

        drawTopRightCorner(c);
        
        drawBottomLeftCorner(c);
        
        drawBottomRightCorner(c);
        
        canvas.drawBitmap(bitmap, 0, 0, clearPaint);
        // A new bitmap is allocated and recycled on each draw call.
        bitmap.recycle();
    }  

    //左上顶点  
    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path(); 
        // The path runs from (0, cornerY) through the corner to (cornerX, 0), then the arc from
        // the top of the oval sweeps back to its left point; with both radii at 10 it fills the
        // part of the 10×10 corner square outside the quarter circle.
        path.moveTo(0, cornerY);
        path.lineTo(0, 0);  
        path.lineTo(cornerX, 0);  
        path.arcTo(new RectF(0, 0, (cornerX * 2), (cornerY * 2)), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);  
    }

    //左下顶点
    private void drawBottomLeftCorner(Canvas canvas) {  
        Path path = new Path();  
        path.moveTo(0, getHeight() - cornerY);
        path.lineTo(0, getHeight());  
        path.lineTo(cornerX, getHeight());  
        // The arc starts at the bottom of the oval (90°), where the path already is, and sweeps to
        // its left side before closing at (0, height - cornerY).
        path.arcTo(new RectF(0, getHeight() - (cornerY * 2),
                (cornerX * 2) + 0, getHeight()), 90, 90);
        path.close();  
        canvas.drawPath(path, cornerPaint);  
    }  

    //右下顶点
    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();  
        path.moveTo(getWidth() - cornerX, getHeight());
        path.lineTo(getWidth(), getHeight());  
        path.lineTo(getWidth(), getHeight() - cornerY);
        // The arc starts at the oval's right point (0°), matching (width, height - cornerY), and
        // sweeps to its bottom at (width - cornerX, height).
        path.arcTo(new RectF(getWidth() - (cornerX * 2),
                getHeight() - (cornerY * 2), getWidth(), getHeight()), 0, 90);
        path.close();  
        canvas.drawPath(path, cornerPaint);
    }  

    //右上顶点
    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();  
        path.moveTo(getWidth(), cornerY);
        path.lineTo(getWidth(), 0);  
        path.lineTo(getWidth() - cornerX, 0);  
        // The arc starts at the oval's top (-90°), matching (width - cornerX, 0), and sweeps
        // clockwise to its right point at (width, cornerY).
        path.arcTo(new RectF(getWidth() - (cornerX * 2), 0, getWidth(),
                (cornerY * 2) + 0), -90, 90);
        path.close();  
        canvas.drawPath(path, cornerPaint);
    }
}
