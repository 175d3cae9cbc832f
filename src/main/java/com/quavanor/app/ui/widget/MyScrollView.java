/*
 * Wraps ScrollView so that a listener hears when scrolling reaches the top or bottom edge.
 * onOverScrolled turns its scrollY and clampedY arguments into the scrolledToTop and
 * scrolledToBottom flags, and dispatchScrollState then calls IScrollChangedListener. The bottom
 * callback is latched by bottomListenerDone, so it fires once per visit and is re-armed only when
 * scrollY returns to zero or below. The top callback fires on every clamped report at the top. On
 * its first draw the view also jumps to the top.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.quavanor.mobile.agent.R;

public class MyScrollView extends ScrollView {
	private ListView listView;
	private Context context;
	private float downX;
	private float downY;
	private float lastY;
	private float lastX;
	private int itemHeight;
	private boolean touchIntercepted;
	private IScrollChangedListener scrollChangedListener;
	private boolean scrolledToTop = true;
	private boolean scrolledToBottom = false;

	/**
	 * Latch set after onScrolledToBottom fires and cleared in onOverScrolled whenever scrollY is
	 * zero or less; callers can also reset it through setBottomListenerDone to allow another
	 * bottom callback.
	 */
	private boolean bottomListenerDone = false;
	// 首次绘制时滚动到顶部
	private boolean initialScrollPending = true;

	public ListView getListView() {
		return listView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public MyScrollView(Context context) {
		this(context, null);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

	}

	/**
	 * 计算list容器的item高度
	 */
	public int measureItemHeight(int layoutId, int viewCounts) {
		// Inflates the layout with no parent and measures it with a zero spec, which is
		// UNSPECIFIED mode, so the height is its natural size; for example a 60 px row with
		// viewCounts 5 gives 300.
		int itemHeight = 0;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(layoutId, null);
		if (view != null) {
			view.measure(0, 0);
			itemHeight = view.getMeasuredHeight();
			itemHeight = itemHeight * viewCounts;
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Runs on every measure pass, so the row layout is inflated again each time.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 得到高度
		itemHeight = measureItemHeight(R.layout.item_message_tab_list, 5);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only the first draw resets the scroll position; clearing the flag keeps later redraws
		// from pulling the user back to the top.
		if (this.initialScrollPending) {
			scrollTo(0, 0);
			this.initialScrollPending = false;
		}

	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	public void setScanScrollChangedListener(IScrollChangedListener scrollChangedListener) {
		this.scrollChangedListener = scrollChangedListener;
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

		// At or above the top edge the top flag follows clampedY and the bottom latch is re-armed;
		// below it, a clamped scroll can only be at the bottom edge.
		if (scrollY <= 0) {
			scrolledToTop = clampedY;
			bottomListenerDone = false;
			scrolledToBottom = false;
		} else {
			scrolledToTop = false;
			scrolledToBottom = clampedY;
		}

		dispatchScrollState();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		Log.d("test", "scrollY = " + t);
	}

	/**
	 * 分发滚动状态
	 */
	private void dispatchScrollState() {
		if (scrolledToTop) {

			if (scrollChangedListener != null) {
				scrollChangedListener.onScrolledToTop();
			}
		} else if (scrolledToBottom) {

			if (scrollChangedListener != null && !bottomListenerDone) {
				scrollChangedListener.onScrolledToBottom();
				bottomListenerDone = true;
			}
		}

	}

	public boolean isScrolledToTop() {
		return scrolledToTop;
	}

	public boolean isScrolledToBottom() {
		return scrolledToBottom;
	}

	public void setScrolledToTop(boolean scrolledToTop) {
		this.scrolledToTop = scrolledToTop;
	}

	public void setScrolledToBottom(boolean m_scrolledToBottom) {
		this.scrolledToBottom = m_scrolledToBottom;
	}

	public boolean isBottomListenerDone() {
		return bottomListenerDone;
	}

	public void setBottomListenerDone(boolean bottomListenerDone) {
		this.bottomListenerDone = bottomListenerDone;
	}

	public interface IScrollChangedListener {

		void onScrolledToBottom();

		void onScrolledToTop();
	}
}
