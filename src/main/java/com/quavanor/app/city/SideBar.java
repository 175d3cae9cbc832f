/*
 * A vertical A–Z index bar. It draws the 26 letters in equal slots down its height and maps the y
 * position of a touch to a letter. As a finger moves, each change of letter is reported to the
 * listener and shown in an optional tip TextView. Releasing or cancelling clears the highlight and
 * hides the tip.
 */
package com.quavanor.app.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

/**
 * 自定义控件：右侧边栏导航
 */
public class SideBar extends View{
	/**
	 * 	触摸事件
	 */
	private OnTouchingLetterChangedListener listener;
	
	/**
	 * 	26个字母
	 */
	public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };
	/**
	 *  选中
	 */
	private int selectedIndex = -1;
	/**
	 * One Paint is shared by every letter; onDraw resets it after each letter and sets it up
	 * again.
	 */
	private Paint paint = new Paint();
	private TextView tipView;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 	setter
	 */
	public void setTextView(TextView tipView) {
		this.tipView = tipView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();// 获取对应高度
		int width = getWidth(); // 获取对应宽度
		// Integer division, so leftover pixels stay empty at the bottom, e.g. height 540 gives
		// slots of 20 with 20 pixels to spare.
		int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(getResources().getColor(R.color.head_button_text));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(24);
			// 选中的状态
			if (i == selectedIndex) {
				// Because the paint is reset after each letter, fake bold applies only to the
				// selected letter. Text size 24 is in pixels.
				paint.setFakeBoldText(true);
			}
			// x坐标等于中间-字符串宽度的一半.
			float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
			// The baseline sits at the bottom of slot i, e.g. slot height 20 and i 2 give y 60.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], xPos, yPos, paint);
			paint.reset();
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();// 点击y坐标
		final int oldChoose = selectedIndex;
		final OnTouchingLetterChangedListener listener = SideBar.this.listener;
		// Proportional mapping, e.g. y 150 on a 520 px bar gives (int)(150 / 520 * 26) = 7, which
		// is H. It divides by the full height rather than the drawing slot size, and results
		// outside 0–25 are skipped below.
		final int settedIndex = (int) (y / getHeight() * LETTERS.length);// 点击y坐标所占总高度的比例*LETTERS数组的长度就等于点击的字母下标.
		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting the finger, or a cancelled gesture, clears the highlight and hides the tip, so
			// the next touch fires again even on the same letter.
			selectedIndex = -1;
			invalidate();
			if (tipView != null) {
				tipView.setVisibility(View.INVISIBLE);
			}
			break;

		default:
			// Down and move events act only when the letter changes, so the listener fires once
			// per letter, not once per move event.
			if (oldChoose != settedIndex) {
				if (settedIndex >= 0 && settedIndex < LETTERS.length) {
					// 滑动事件
					if (listener != null) {
						listener.onTouchingLetterChanged(LETTERS[settedIndex]);
					}
					// 右侧提示视图
					if (tipView != null) {
						tipView.setText(LETTERS[settedIndex]);
						tipView.setVisibility(View.VISIBLE);
					}
					// 重新绘制自己
					selectedIndex = settedIndex;
					invalidate();
				}
			}
			break;
		}
		// Always consumes the event without calling super, so the bar receives the whole gesture
		// and onTouchEvent is never reached.
		return true;
	}

	/**
	 * 	setter
	 */
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}
	
	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}

}
