/*
 * Draws each character of a string centred in its own white outlined square, with the squares
 * evenly spaced and centred across a fixed preview width. initPaints fixes the text size and
 * derives the view height from the font. On every draw, updateText recomputes per-character widths
 * and then the box positions, which depend on the widest character. The drawn text is this class's
 * own text field, set from the XML attribute, setText or updateText, not TextView's text.
 */
package com.quavanor.app.ui.widget.poster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;

import java.util.Arrays;

public class SquareTextView extends TextView {
  /**
   * 控件高度
   */
  int viewHeight;
  /**
   * 文字字符数量
   */
  int charCount;

  /**
   * 文字高度
   */
  private int textHeight;
  /**
   * 文字格画笔
   */
  private Paint strokePaint;
  /**
   * 文字画笔
   */
  private Paint textPaint;

  /**
   * 文字宽度
   */
  private int[] charWidths;
  /**
   * 文字字符
   */
  private String text = "主力户型";
  /**
   * 各个字符的位置
   */
  int[][] positions;
  /**
   * 文字字符的宽度偏移量
   */
  private int[] charOffsets;
  /**
   * 最大字符宽度
   */
  private int maxCharWidth;
  /**
   * 所有方框加间隙的总宽度
   */
  int totalWidth;

  private int extraSpacing;
  /**
   * 单个方框的宽度
   */
  int itemWidth;
  /**
   * 垂直方向
   */
  private int baseline;
  /**
   * 文字之间的间隙
   */
  private int charGap;

  /**
   * The width in pixels that the row of boxes is centred in. It comes from a dimension resource,
   * not from this view's measured width.
   */
  private int previewWidth;

  private int screenHeight;

  private int horizontalPadding;

  public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    horizontalPadding = DensityUtil.dpToPx(getContext(), 10);
    charGap = DensityUtil.dpToPx(getContext(), 18);

    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SquareTextView, defStyleAttr, 0);
    final int n = typedArray.getIndexCount();
    for (int i = 0; i < n; i++) {
      int attr = typedArray.getIndex(i);
      switch (attr) {
        case 0:
          String squareText = typedArray.getString(attr);
          if (TextUtils.isEmpty(squareText)) {
            text = "主力户型";
          } else {
            text = squareText;
          }
          break;
      }
    }
    typedArray.recycle();
    initPaints();
  }

  public SquareTextView(Context context) {
    this(context, null);
  }

  public SquareTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void initPaints() {
    strokePaint = new Paint();
    strokePaint.setColor(Color.WHITE);
    strokePaint.setAntiAlias(true);

    textPaint = new Paint();
    textPaint.setColor(Color.WHITE);
    textPaint.setTypeface(Typeface.DEFAULT);
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(DensityUtil.dpToPx(getContext(), 54));
    Paint.FontMetrics fm = textPaint.getFontMetrics();
    // The height from the font's top to its descent, rounded up plus 2 px; the view height adds
    // 16dp to this.
    textHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
    // ascent is negative, so this is about minus half the glyph height. onDraw subtracts it from
    // mid-height to centre the text vertically; e.g. ascent -50 and descent 13 give -18 (truncated
    // from -18.5), so text is drawn at mid-height + 18.
    baseline = (int) ((textPaint.descent() + textPaint.ascent()) / 2.0f);

    extraSpacing = DensityUtil.dpToPx(getContext(), 20);

    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    previewWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.poster_preview_width);
    screenHeight = wm.getDefaultDisplay().getHeight();
    viewHeight = textHeight + DensityUtil.dpToPx(getContext(), 16);
    setHeight(viewHeight);
  }

  /**
   * This overload only stores into this view's own text field and redraws, leaving TextView's text
   * unchanged.
   */
  public void setText(String text) {
    this.text = text;
    invalidate();
  }

  /**
   * 更新文字信息
   */
  public void updateText(String text) {
    // The order matters: computeCharWidths allocates positions and sets maxCharWidth, and
    // getPositions needs both. The text must be non-empty; onDraw checks this first.
    computeCharWidths(text);
    getPositions();
  }

  /**
   * 计算文字宽度
   */
  public void computeCharWidths(String text) {
    this.text = text;
    charCount = text.length();
    charWidths = new int[charCount];
    positions = new int[charCount][2];
    for (int i = 0; i < charCount; i++) {
      String ch = String.valueOf(text.charAt(i));
      Rect rect = new Rect();
      textPaint.getTextBounds(ch, 0, 1, rect);
      final int charWidth = rect.width();
      charWidths[i] = charWidth;
    }

    int[] copy = new int[charCount];
    charOffsets = new int[charCount];
    // Sorting a copy keeps charWidths in text order, while the copy's last element gives the
    // widest glyph.
    System.arraycopy(charWidths, 0, copy, 0, charCount);
    Arrays.sort(copy);
    maxCharWidth = copy[charWidths.length - 1];

    for (int i = 0; i < charCount; i++) {
      // Offsets are zero or negative. onDraw subtracts half of one to move a narrower glyph right
      // toward the box centre; e.g. width 40 against a maximum of 50 gives -10 and a 5 px shift.
      charOffsets[i] = charWidths[i] - maxCharWidth;
    }
  }

  /**
   * 计算文字位置
   */
  public void getPositions() {
    itemWidth = maxCharWidth + horizontalPadding * 2;
    // Each box is the widest glyph plus padding on both sides; e.g. max 50, padding 10 and gap 18
    // give itemWidth 70, and four characters total 4*70 + 3*18 = 334.
    totalWidth = itemWidth * charCount + charGap * (charCount - 1);
    final int restOffset = previewWidth - totalWidth;
    // The first glyph's x is half the leftover width plus padding; e.g. a preview width of 400
    // gives 33 + 10 = 43, and each later glyph adds 50 + 20 + 18 = 88.
    positions[0][0] = restOffset / 2 + horizontalPadding;
    positions[0][1] = baseline;
    for (int i = 1; i < charCount; i++) {
      positions[i][0] = positions[i - 1][0] + maxCharWidth + 2 * horizontalPadding + charGap;
      positions[i][1] = baseline;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (TextUtils.isEmpty(text)) {
      return;
    }
    updateText(text);
    for (int i = 0; i < text.length(); i++) {
      canvas.drawText(
          String.valueOf(text.charAt(i)),
          positions[i][0] - charOffsets[i] / 2 - DensityUtil.dpToPx(getContext(), 2),
          viewHeight / 2 - positions[i][1],
          textPaint
      );
      strokePaint.setStyle(Paint.Style.STROKE);
      // The box spans itemWidth across and the same height centred vertically, so it is square.
      canvas.drawRect(positions[i][0] - horizontalPadding, (viewHeight - itemWidth) / 2,
          positions[i][0] + maxCharWidth + horizontalPadding, viewHeight - (viewHeight - itemWidth) / 2, strokePaint);
    }
  }
}
