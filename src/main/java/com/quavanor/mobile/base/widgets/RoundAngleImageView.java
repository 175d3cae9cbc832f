/*
 * Draws the image with rounded corners and an optional border. Each draw renders the view into an
 * offscreen ARGB bitmap that is borderWidth smaller than the view. It then erases each corner
 * outside its arc by filling a corner path with a DST_OUT paint, and draws that bitmap inset by
 * half the border. The border is stroked as one rounded rectangle only when all four corner radii
 * are equal. If no radius is set at all, onMeasure uses half the shorter side, giving a circle or
 * pill shape.
 */
package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

@Deprecated
public class RoundAngleImageView extends AppCompatImageView {

	private Paint paint;
	private Paint paint2;
	private int roundRadius;
	private int topLeftRadius;
	private int topRightRadius;
	private int bottomLeftRadius;
	private int bottomRightRadius;
	private int borderWidth;
	private int borderColor;
	private int width;
	private int height;

	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RoundAngleImageView(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * roundRadius applies to all four corners, and each corner attribute, when present, overrides
	 * it for that corner.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XFRoundAngleImageView);
			borderWidth = ta.getDimensionPixelSize(R.styleable.XFRoundAngleImageView_raiv_borderWidth, 0);
			borderColor = ta.getColor(R.styleable.XFRoundAngleImageView_raiv_borderColor, 0xeeeeee);
			roundRadius = ta.getDimensionPixelSize(R.styleable.XFRoundAngleImageView_raiv_round_radius, 0);
			initRadius();
			topLeftRadius = ta.getDimensionPixelSize(R.styleable.XFRoundAngleImageView_raiv_topLeftRadius, roundRadius);
			topRightRadius = ta.getDimensionPixelSize(R.styleable.XFRoundAngleImageView_raiv_topRightRadius, roundRadius);
			bottomRightRadius = ta.getDimensionPixelSize(R.styleable.XFRoundAngleImageView_raiv_bottomRightRadius, roundRadius);
			bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.XFRoundAngleImageView_raiv_bottomLeftRadius, roundRadius);
			ta.recycle();
		}

		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		// DST_OUT clears the destination wherever this paint draws, so filled corner paths become
		// transparent; only the paint's alpha matters, not its white color.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		paint2 = new Paint();
		// Plain paint for copying the masked bitmap onto the real canvas.
		paint2.setXfermode(null);
	}

	/**
	 * Overrides any per-corner radius set earlier.
	 */
	public void setRoundRadius(int roundRadius) {
		this.roundRadius = roundRadius;
		initRadius();
		invalidate();
	}

	/**
	 * Only this corner changes; the border is drawn only while all four radii match.
	 */
	public void setTopRightRadius(int radius) {
		this.topRightRadius = radius;
		invalidate();
	}

	public void setTopLeftRadius(int radius) {
		this.topLeftRadius = radius;
		invalidate();
	}

	public void setBottomLeftRadius(int radius) {
		this.bottomLeftRadius = radius;
		invalidate();
	}

	public void setBottomRightRadius(int radius) {
		this.bottomRightRadius = radius;
		invalidate();
	}

	public void setBorderWidth(int width) {
		this.borderWidth = width;
		invalidate();
	}

	public void setBorderColor(int color) {
		this.borderColor = color;
		invalidate();
	}

	private void initRadius() {
		this.topRightRadius = roundRadius;
		this.topLeftRadius = roundRadius;
		this.bottomRightRadius = roundRadius;
		this.bottomLeftRadius = roundRadius;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		width = getMeasuredWidth();
		height = getMeasuredHeight();

		// With no radius of any kind, the radius becomes half the shorter measured side; for
		// example, 100 x 60 gives 30. Once set it stays positive, so later measures keep it even
		// if the size changes.
		if (roundRadius <= 0 // 总半径
				&& topRightRadius <= 0 // 右上角半径
				&& topLeftRadius <= 0// 左上角半径
				&& bottomLeftRadius <= 0// 左下角半径
				&& bottomRightRadius <= 0)// 右下角半径
		{
			roundRadius = (width < height ? width : height) / 2;
			initRadius();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Nothing is drawn when the border is as wide as the view, since the offscreen bitmap
		// would have no size.
		if (getWidth() - borderWidth <= 0 || getHeight() - borderWidth <= 0) {
			return;
		}
		// A new bitmap is made each frame and freed by recycle at the end.
		Bitmap bitmap = Bitmap.createBitmap(getWidth() - borderWidth, getHeight() - borderWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas(bitmap);
		super.draw(canvas2);
		
		int borderWidthOffset = 0;
		if (borderWidth > 0) {
			// For example, borderWidth 4 on a 100 x 80 view gives a 96 x 76 bitmap drawn at (2,
			// 2). The stroke, centered on the rectangle from 2 to 98 by 2 to 78, covers pixels 0
			// to 4 along each edge.
			borderWidthOffset = borderWidth / 2;
		}
		
		// Corners are cut on the offscreen canvas after super.draw so the erase acts on the
		// rendered image.
		drawLeftUp(canvas2);
		drawRightUp(canvas2);
		drawLeftDown(canvas2);
		drawRightDown(canvas2);

		canvas.drawBitmap(bitmap, borderWidthOffset, borderWidthOffset, paint2);
		
		if (topLeftRadius == topRightRadius &&
				topLeftRadius == bottomLeftRadius &&
				topLeftRadius == bottomRightRadius) {
			Paint borderPaint = new Paint();
			borderPaint.setColor(borderColor);
			borderPaint.setAntiAlias(true);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(borderWidth);
			RectF rectF = new RectF(borderWidthOffset, borderWidthOffset, getWidth() - borderWidthOffset, getHeight() - borderWidthOffset);
			// The border corners use roundRadius, not the per-corner fields.
			canvas.drawRoundRect(rectF, roundRadius, roundRadius, borderPaint);
		}

		bitmap.recycle();
	}

	/**
	 * The path is the region between the square corner and the quarter arc: from (0, r) to the
	 * corner, along to (r, 0), then the arc back to (0, r). Erasing it leaves the rounded edge.
	 */
	private void drawLeftUp(Canvas canvas) {
		Path path = new Path();
		path.moveTo(0, topLeftRadius);
		path.lineTo(0, 0);
		path.lineTo(topLeftRadius, 0);
		path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
		path.close();
		canvas.drawPath(path, paint);
	}

	private void drawLeftDown(Canvas canvas) {
		Path path = new Path();
		int height = getHeight() - borderWidth;

		path.moveTo(0, height - bottomLeftRadius);
		path.lineTo(0, height);
		path.lineTo(bottomLeftRadius, height);
		// Arc angles run clockwise from the positive x axis since y grows downward; this sweep
		// goes from the bottom of the box at 90 to its left side at 180.
		path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
		path.close();
		canvas.drawPath(path, paint);
	}

	private void drawRightDown(Canvas canvas) {
		Path path = new Path();
		int height = getHeight() - borderWidth;
		// Width and height here are those of the bitmap, less the border, matching the canvas
		// these paths are drawn on.
		int width = getWidth() - borderWidth;

		path.moveTo(width - bottomRightRadius, height);
		path.lineTo(width, height);
		path.lineTo(width, height - bottomRightRadius);
		path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
		path.close();
		canvas.drawPath(path, paint);
	}

	private void drawRightUp(Canvas canvas) {
		Path path = new Path();
		int width = getWidth() - borderWidth;

		path.moveTo(width, topRightRadius);
		path.lineTo(width, 0);
		path.lineTo(width - topRightRadius, 0);
		path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), -90, 90);
		path.close();
		canvas.drawPath(path, paint);
	}
}
