/*
 * Scroll view that shows a separate floating title bar once the in-content tab row has scrolled up
 * to its top edge, and hides it otherwise. Both layouts are supplied through the setters, and
 * until both are set nothing changes.
 */
package com.quavanor.app.ui.widget.houseDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ScrollViewControl extends ScrollView{
	public final String TAG = "ScrollViewControl";
	private LinearLayout titleLayout;
	private LinearLayout titlePagerLayout;

	public ScrollViewControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public LinearLayout getLl_title() {
		return titleLayout;
	}

	public void setLl_title(LinearLayout ll_title) {
		this.titleLayout = ll_title;
	}
	public LinearLayout getLl_title_pager() {
		return titlePagerLayout;
	}

	public void setLl_title_pager(LinearLayout ll_title_pager) {
		this.titlePagerLayout = ll_title_pager;
	}
	@Override
	public void computeScroll() {
		// computeScroll runs as scrolling frames are drawn, so the check follows both drags and
		// flings.
		updateTitleVisibility();
		super.computeScroll();
	}
	
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	
	/**
	 * Reused for each check so no arrays are allocated per frame.
	 */
	private int[] pagerLocation = new int[2];
	private int[] viewLocation = new int[2];
	// 分页标题滚动到顶部时显示悬浮标题
	private void updateTitleVisibility(){
        if (titlePagerLayout == null || titleLayout == null) {
            return;
        }
        titlePagerLayout.getLocationInWindow(pagerLocation);
        this.getLocationInWindow(viewLocation);
        // Compares window y positions. With the scroll view top at 200 and the tab row at 180, the
        // row has passed the top and the floating title shows; at 220 it hides.
        if(pagerLocation[1] <= viewLocation[1] && titlePagerLayout != null){
            titleLayout.setVisibility(View.VISIBLE);
        }else{
            titleLayout.setVisibility(View.GONE);
        }
    }
	
}
