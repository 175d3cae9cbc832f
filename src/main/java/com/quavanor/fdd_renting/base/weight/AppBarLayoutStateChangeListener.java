/*
 * Sorts each AppBarLayout vertical offset into expanded, collapsed or scrolling, and passes that
 * state with the raw offset to a subclass. mCurrentState keeps the latest state, but
 * onStateAndOffsetChanged runs on every offset event, not only when the state changes.
 */
package com.quavanor.fdd_renting.base.weight;

import android.support.design.widget.AppBarLayout;

/***
 * AppBarLayout状态变化监听者
 */
public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        SCROLL//滚动
    }

    private State mCurrentState = State.SCROLL;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Zero means fully expanded. An absolute offset that reaches getTotalScrollRange counts as
        // collapsed: with a range of 300, an offset of -300 gives 300 >= 300. Anything in between
        // is SCROLL.
        if (offset == 0) {
            if (mCurrentState != State.EXPANDED) {
                mCurrentState = State.EXPANDED;
            }
            onStateAndOffsetChanged(appBarLayout, State.EXPANDED, offset);
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                mCurrentState = State.COLLAPSED;
            }
            onStateAndOffsetChanged(appBarLayout, State.COLLAPSED, offset);
        } else {
            if (mCurrentState != State.SCROLL) {
                mCurrentState = State.SCROLL;
            }
            onStateAndOffsetChanged(appBarLayout, State.SCROLL, offset);
        }
    }

    public abstract void onStateAndOffsetChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

}
