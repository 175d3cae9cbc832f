/*
 * Watches scroll changes and, when a LinearLayoutManager shows the last adapter item completely,
 * asks the registered listener to load more. It also records the first completely visible
 * position, so callers can ask whether the list is at its top. Other layout managers trigger
 * nothing.
 */
package com.quavanor.house.tools.base.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {
	private static final String TAG = LoadMoreRecyclerView.class.getName();
	private OnLoadMoreListener onLoadMoreListener;
	private int headerAndFooterNumber;

	public LoadMoreRecyclerView(Context context) {
		this(context, null);
	}

	public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		LayoutManager layoutManager = getLayoutManager();

		// Example: with 20 items and position 19 as the last completely visible one, 19 + 1 == 20,
		// so onLoad fires. The check repeats on every scroll change, so the listener may be called
		// several times while the end stays in view.
		if (layoutManager instanceof LinearLayoutManager) {
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
			int totalItemCount = linearLayoutManager.getItemCount();
			int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
			firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

			if (lastVisibleItemPosition + 1 == totalItemCount) {
				if (onLoadMoreListener != null) {
					// 列表只有header和footer时不触发加载
					if (totalItemCount != headerAndFooterNumber) {
						onLoadMoreListener.onLoad();
					}
				}
			}
		}
	}

	private int firstVisiblePosition;

	/**
	 * Starts true and stays true until a scroll under a LinearLayoutManager updates the position.
	 */
	public boolean isToTop() {
		return firstVisiblePosition == 0;
	}

	public void setHeaderAndFooterNumber(int headerAndFooterNumber) {
		this.headerAndFooterNumber = headerAndFooterNumber;
	}

	public interface OnLoadMoreListener {
		void onLoad();
	}
}
