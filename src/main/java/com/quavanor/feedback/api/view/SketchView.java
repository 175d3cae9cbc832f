package com.quavanor.feedback.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavanor.feedback.api.bean.SketchData;

/**
 * Draws red freehand strokes over a background picture (the screenshot); each stroke is kept in the
 * current SketchData so it can be undone, and the picture with its strokes can be taken as a bitmap.
 */
public class SketchView extends View {

    public interface OnDrawChangedListener {
        void onDrawChanged();
    }

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SketchData sketchData = new SketchData();
    private Bitmap background;
    private Path current;
    private int editMode;
    private OnDrawChangedListener onDrawChangedListener;

    public SketchView(Context context) {
        this(context, null);
    }

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnDrawChangedListener(OnDrawChangedListener listener) {
        onDrawChangedListener = listener;
    }

    /** The picture to draw on, read from a file; a missing file leaves the view blank. */
    public void setBackgroundByPath(String path) {
        background = path == null ? null : BitmapFactory.decodeFile(path);
        invalidate();
    }

    public void setSketchData(SketchData data) {
        sketchData = data;
        invalidate();
    }

    public void updateSketchData(SketchData data) {
        setSketchData(data);
    }

    /** 1: a new drawing, 2: editing a kept one. */
    public void setEditMode(int mode) {
        editMode = mode;
    }

    public int getEditMode() {
        return editMode;
    }

    public int getRecordCount() {
        return sketchData.strokes.size();
    }

    public void undo() {
        if (!sketchData.strokes.isEmpty()) {
            sketchData.strokes.remove(sketchData.strokes.size() - 1);
            invalidate();
            drawChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                sketchData.strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                current = null;
                drawChanged();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAll(canvas, getWidth(), getHeight());
    }

    private void drawAll(Canvas canvas, int width, int height) {
        if (background != null) {
            canvas.drawBitmap(background, null, new Rect(0, 0, width, height), null);
        }
        for (Path stroke : sketchData.strokes) {
            canvas.drawPath(stroke, strokePaint);
        }
    }

    /** The picture with the strokes, at the view's size. */
    public Bitmap getResultBitmap() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawAll(new Canvas(result), width, height);
        return result;
    }

    private void drawChanged() {
        if (onDrawChangedListener != null) {
            onDrawChangedListener.onDrawChanged();
        }
    }
}
