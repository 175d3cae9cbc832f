/*
 * Extends the header and footer layout with a RecyclerView it creates itself as the content child,
 * returned by getRecyclerView. Its initFddRefreshLayout replaces the parent's version rather than
 * calling it: it reads the same header and footer types plus a background resource, adds the
 * RecyclerView, then runs the header and footer setup in the same order. Changes to the parent's
 * setup steps must therefore be repeated in this override.
 */
package com.quavanor.mobile.base.widgets.refresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.quavanor.mobile.base.widgets.R;

/**
 * 带RecyclerView 的 Layout, 含头部(header)和底部(footer)刷新区域
 */

public class FddRecyclerRefreshLayout extends FddHeaderFooterRefreshLayout {

	/**
	 * Both fields are assigned in initFddRefreshLayout, which runs inside the parent constructor
	 * before this class's field initializers; giving either field an initializer would overwrite
	 * the value set there.
	 */
	RecyclerView mRecyclerView;
	int recyclerViewBgInt;

	public FddRecyclerRefreshLayout(Context context) {
		super(context);
	}

	public FddRecyclerRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FddRecyclerRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FddRecyclerRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void initFddRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		if (attrs != null) {
			// ------------------
			// 自定义头部+自定义底部布局 的配置
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FddHeaderFooterRefreshLayout, defStyleAttr, defStyleRes);
			headerType = typedArray.getInt(R.styleable.FddHeaderFooterRefreshLayout_fdd_hfrl_header_type, 1);
			footerType = typedArray.getInt(R.styleable.FddHeaderFooterRefreshLayout_fdd_hfrl_footer_type, 1);
			typedArray.recycle();

			// ------------------
			// RecyclerView 的配置
			typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FddRecyclerRefreshLayout, defStyleAttr, defStyleRes);
			// A missing attribute gives 0, and the check below then skips setBackgroundResource.
			recyclerViewBgInt = typedArray.getResourceId(R.styleable.FddRecyclerRefreshLayout_fdd_rrl_recycler_view_bg, 0);
			typedArray.recycle();
		}


		// 添加RecyclerView
		mRecyclerView = new RecyclerView(context);
		ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		mRecyclerView.setLayoutParams(params);
		if ( recyclerViewBgInt > 0 ) {
			mRecyclerView.setBackgroundResource(recyclerViewBgInt);
		}
		this.addView(mRecyclerView);

		this.setEnablePureScrollMode(false);

		initHeaderFooter(context);

		settingHeaderFooter();

	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}


	@Override
	protected void onFinishInflate() {
		// With the RecyclerView, header and footer already in place, a count above 3 means the XML
		// declared a child of its own, which the message says is not supported.
		if ( getChildCount() > 3 ) {
			throw new RuntimeException("不支持子View。已包含RecyclerView。Header和Footer可以在xml属性或代码里设置。");
		}

		super.onFinishInflate();
	}

}
