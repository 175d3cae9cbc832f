/*
 * Draws the spinner on its own render thread: a logo at the centre with a ring drawable around it
 * that turns 7 degrees each frame. The thread starts in surfaceCreated and loops while flag is
 * true, pacing itself with a 10 ms wait on the holder and painting through lockCanvas.
 * surfaceDestroyed clears flag and joins the thread so no frame is drawn into a released surface.
 * Drawable sizes are derived from the view height in onSizeChanged.
 */
package com.quavanor.rent.widget.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.LogUtils;

/**
 * 进度条SurfaceView
 *
 *
 */
public class LoadingSurfaceView extends SurfaceView implements Runnable,
        SurfaceHolder.Callback {

    /**
     * Default side in dp, used only when the parent leaves the size unspecified; at density 2.0 it
     * becomes (int)(104 + 0.5) = 104 px.
     */
    private final static int MINSIZE = 52;

    private Thread thread;
    /**
     * Volatile so the render thread sees the false written by surfaceDestroyed on another thread.
     */
    private volatile boolean flag;//根据这个量来操作 线程的运行与否

    private SurfaceHolder mHolder;
    private Canvas mCanvas;

    private Paint mPaint = null;
    private float stroke = 1;
    private float radius = 1;
    private Rect bound = null;
    private Drawable progress = null;
    private Drawable proThimb = null;
    private int startAngle = 0;

    public LoadingSurfaceView(Context context) {
        this(context, null);
    }

    public LoadingSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(21)
    public LoadingSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = getDefaultSize((int) (getContext().getResources().getDisplayMetrics().density * MINSIZE + 0.5f), widthMeasureSpec);
        int height = getDefaultSize((int) (getContext().getResources().getDisplayMetrics().density * MINSIZE + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    private void initView(Context context) {
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Placed on top of the window with a translucent format, so cleared pixels show the
        // content beneath instead of black.
        setZOrderOnTop(true);
        mHolder.setFormat(PixelFormat.TRANSLUCENT);
        progress = getResources().getDrawable(R.drawable.xf_icon_refresh_pros);
        proThimb = getResources().getDrawable(R.drawable.xf_icon_refresh_logo);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is 20 % of the height: for h = 104, stroke is 2.08 and radius 20.8, so the
        // casts give a bound of -20..20 around the origin, which Draw translates to the centre.
        stroke = h * 0.02f;
        radius = stroke * 10;
        bound = new Rect((int) -radius, (int) -radius, (int) radius, (int) radius);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }


    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        thread = new Thread(this);
        flag = true;
        thread.start();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        flag = false;
        // Wait for the render thread to finish its frame before the surface is released.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release stops the render loop and waits for the thread to end, the same as a
        // surface destroy.
        surfaceDestroyed(mHolder);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void run() {
        while (flag) {
            try {
                synchronized (mHolder) {
                    // wait needs the holder's monitor, hence the synchronized block; the 10 ms
                    // timeout paces frames, and each draw runs under that lock.
                    mHolder.wait(10);
                    Draw();
                }
            }
            catch (Exception e) {
                LogUtils.logException(e);
            }
        }

    }

    protected void Draw() {
        // lockCanvas can return null while the surface is not ready; that frame is then skipped.
        mCanvas = mHolder.lockCanvas();

        if (mCanvas != null) {
            int saveCount = mCanvas.getSaveCount();
            // Clears the previous frame to transparent; without this the rotating ring would smear
            // across frames.
            mCanvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
            mCanvas.translate(getWidth() * 0.5f, getHeight() * 0.5f);
            drawDrawable(mCanvas, proThimb);
            // The scale is applied after the logo is drawn, so only the ring is 1.8 times the
            // bound, e.g. a 36 px half-width for a bound of 20.
            mCanvas.scale(1.8f, 1.8f);
            // startAngle keeps growing; rotate takes degrees, so 364 looks the same as 4.
            startAngle = (startAngle + 7);
            mCanvas.rotate(startAngle);
            drawDrawable(mCanvas, progress);
            // Undoes this frame's translate, scale and rotate before the canvas is posted.
            mCanvas.restoreToCount(saveCount);
            mHolder.unlockCanvasAndPost(mCanvas);
        }
    }

    private void drawDrawable(Canvas canvas, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(bound);
            drawable.draw(canvas);
        }
    }

    //屏蔽点击事件,防止Fragment默认消费Touch事件
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
