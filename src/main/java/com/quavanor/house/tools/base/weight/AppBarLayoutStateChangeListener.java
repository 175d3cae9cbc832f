/*
 * Turns each AppBarLayout offset into one of three states and passes the state and the offset to
 * the subclass on every callback, not only when the state changes.
 */
package com.quavanor.house.tools.base.weight;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

	/**
	 * Last state seen; it stays SCROLL until the first callback.
	 */
	private State mCurrentState = State.SCROLL;

	public enum State {
		EXPANDED,
		COLLAPSED,
		SCROLL
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// Example with a scroll range of 300: offset 0 is EXPANDED, -300 or beyond is COLLAPSED,
		// and -120 is SCROLL.
		if (verticalOffset == 0) {
			if (mCurrentState != State.EXPANDED) {
				mCurrentState = State.EXPANDED;
			}
			onStateAndOffsetChanged(appBarLayout, State.EXPANDED, verticalOffset);
		} else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
			if (mCurrentState != State.COLLAPSED) {
				mCurrentState = State.COLLAPSED;
			}
			onStateAndOffsetChanged(appBarLayout, State.COLLAPSED, verticalOffset);
		} else {
			if (mCurrentState != State.SCROLL) {
				mCurrentState = State.SCROLL;
			}
			onStateAndOffsetChanged(appBarLayout, State.SCROLL, verticalOffset);
		}
	}

	/**
	 * 当状态与偏移量均发生改变
	 * @param appBarLayout
	 * @param state
	 * @param verticalOffset
	 */
	public abstract void onStateAndOffsetChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
