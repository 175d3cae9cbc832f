/*
 * Wraps the library's SmartRefreshLayout behind a narrower API: enable and disable wrappers,
 * finish calls that also set the no-more-data state, and listener setters that hand callers this
 * layout instead of the library interface. The wrappers call the library through super, so they
 * reach the library's implementation directly and skip the deprecated overrides at the bottom of
 * the class. Those overrides only forward to super; the annotation steers callers toward the
 * wrappers while the library behaviour stays the same.
 */
package com.quavanor.mobile.base.widgets.refresh;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.quavanor.mobile.base.widgets.refresh.footer.FddRefreshFooter;
import com.quavanor.mobile.base.widgets.refresh.header.FddRefreshHeader;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddLoadMoreListener;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshListener;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 带顶部或底部刷新功能的容器
 *
 */
public class FddRefreshLayout extends SmartRefreshLayout {


	public FddRefreshLayout(Context context) {
		super(context);
	}

	public FddRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FddRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public FddRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void doRefresh() {
		// Delegates to the library's autoRefresh, so a refresh is started from code rather than by
		// a pull gesture.
		autoRefresh();
	}

	/** The RecyclerView laid out inside this layout (its first such child), or null. */
	public RecyclerView getRecyclerView() {
		// Scans by child index; FddRecyclerRefreshLayout overrides this and returns its own field
		// without scanning.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof RecyclerView) {
				return (RecyclerView) getChildAt(i);
			}
		}
		return null;
	}

	public void onRefreshFinish(boolean success, boolean hasMore) {
		// The flag is inverted from hasMore and set before the finish call: onRefreshFinish(true,
		// false) runs setLoadmoreFinished(true), then finishRefresh(true).
		setNoMoreLoadMore(!hasMore);
		finishRefresh(success);
	}

	public void onLoadMoreFinish(boolean success, boolean hasMore) {
		// Same order as onRefreshFinish: onLoadMoreFinish(false, true) clears the no-more-data
		// flag with setLoadmoreFinished(false), then calls finishLoadmore(false).
		setNoMoreLoadMore(!hasMore);
		finishLoadmore(success);
	}

	/**
	 * Overload for the module's own header type; a call with an FddRefreshHeader resolves here as
	 * the more specific overload, returns nothing and forwards to the library setter, while the
	 * deprecated RefreshHeader overrides below accept any library header.
	 */
	public void setRefreshHeader(FddRefreshHeader header) {
		super.setRefreshHeader(header);
	}

	/**
	 * Footer counterpart of the header overload above; settingHeaderFooter in the subclasses
	 * reaches the library through it.
	 */
	public void setRefreshFooter(FddRefreshFooter footer) {
		super.setRefreshFooter(footer);
	}

	/**
	 * 设置 纯滚动模式<br>
	 * pureScrollMode = true<br>
	 */
	public void enablePureScrollMode(boolean enable) {
		// Like the other enable and disable wrappers, this calls super directly, bypassing the
		// deprecated override of the same setter, and drops the library's returned layout, so
		// these wrappers cannot be chained.
		super.setEnablePureScrollMode(enable);
	}

	/**
	 * 设置 加载更多 是否启用<br>
	 * 例外：当{@link com.scwang.smartrefresh.layout.header.RefreshHeaderWrapper}(不是自己写的Header)<br>
	 * 因为 不确定 是否需要加载，需要您 在{@link OnLoadmoreListener}中<br>
	 * finishLoadmore延迟结束加载 false会关闭越界回弹功能
	 */
	public void enableLoadmore(boolean enable) {
		super.setEnableLoadmore(enable);
	}

	/**
	 * 设置 自动加载更多 是否启用<br>
	 * 上拉到底的时候时候自动加载更多
	 */
	public void enableAutoLoadmore(boolean enable) {
		super.setEnableAutoLoadmore(enable);
	}

	/**
	 * 设置 内容不满一页时 是否可以上拉加载更多<br>
	 * 设置{@link OnLoadmoreListener}之前调用才有效果<br>
	 */
	public void enableLoadmoreWhenContentNotFull(boolean enable) {
		super.setEnableLoadmoreWhenContentNotFull(enable);
	}

	/**
	 * 设置 下拉刷新 是否启用
	 */
	public void enableRefresh(boolean enable) {
		super.setEnableRefresh(enable);
	}

	/**
	 * 设置 Header 是否随着内容偏移<br>
	 * 当RefreshHeader {@link RefreshHeader#getSpinnerStyle()}<br>
	 * 返回值为 {@link SpinnerStyle#FixedFront} {@link SpinnerStyle#FixedBehind}<br>
	 * 可以保持不被拖动而改变,此属性则无效<br>
	 * setEnableHeaderTranslationContent()默认值: true<br>
	 * 而RefreshFooter则默认为false<br>
	 * 布局顺序改变之后需要重新setRefreshHeader否则无效
	 */
	public void enableHeaderTranslationContent(boolean enable) {
		super.setEnableHeaderTranslationContent(enable);
	}

	/**
	 * 设置 Footer 是否随着内容偏移<br>
	 * setEnableFooterTranslationContent()默认值: false<br>
	 */
	public void enableFooterTranslationContent(boolean enable) {
		super.setEnableFooterTranslationContent(enable);
	}

	/**
	 * 设置 内容是否固定<br>
	 * disableContentWhenRefresh = false<br>
	 */
	public void disableContentWhenRefresh(boolean disable) {
		// Passing true maps to setDisableContentWhenRefresh(true); the name keeps the library's
		// disable sense rather than inverting it.
		super.setDisableContentWhenRefresh(disable);
	}

	/**
	 * 设置 内容是否固定<br>
	 * disableContentWhenLoading==false <br>
	 */
	public void disableContentWhenLoading(boolean disable) {
		super.setDisableContentWhenLoading(disable);
	}

	/**
	 * 当 加载完成之后 继续滚动列表使其能够继续上拉加载更多
	 */
	public void enableScrollContentWhenLoaded(boolean enable) {
		super.setEnableScrollContentWhenLoaded(enable);
	}

	/**
	 * 设置下拉刷新监听器
	 */
	public void setOnFddRefreshListener(final OnFddRefreshListener listener) {
		// The listener is wrapped in an adapter that passes FddRefreshLayout.this, so the callback
		// receives this class and can call onRefreshFinish directly; null is passed through to the
		// library unchanged.
		if(listener != null) {
			super.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					listener.onRefresh(FddRefreshLayout.this);
				}
			});
		} else {
			super.setOnRefreshListener(null);
		}
	}

	/**
	 * 设置上拉加载更多监听器
	 */
	public void setOnFddLoadmoreListener(final OnFddLoadMoreListener listener) {
		if(listener != null) {
			super.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshLayout) {
					// Note the casing: the library calls onLoadmore, which is forwarded to the
					// listener's onLoadMore.
					listener.onLoadMore(FddRefreshLayout.this);
				}
			});
		} else {
			super.setOnLoadmoreListener(null);
		}
	}

	/**
	 * 设置下拉刷新监听器 & 上拉加载更多监听器
	 */
	public void setOnFddRefreshLoadmoreListener(final OnFddRefreshLoadMoreListener listener) {
		if(listener != null) {
			// One adapter implements both callbacks of the combined library listener, each
			// forwarding with this layout as argument.
			super.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshLayout) {
					listener.onLoadMore(FddRefreshLayout.this);
				}

				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					listener.onRefresh(FddRefreshLayout.this);
				}
			});
		} else {
			super.setOnRefreshLoadmoreListener(null);
		}
	}

	/**
	 * 设置上拉加载没有新数据了
	 */
	public void setNoMoreLoadMore(boolean isNoMoreLoadMore) {
		// Maps to the library's setLoadmoreFinished; true marks that there is no more data to
		// load, and both finish methods above set it from hasMore.
		super.setLoadmoreFinished(isNoMoreLoadMore);
	}


	// 以下为不要的方法
	@Deprecated
	@Override
	public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
		// The overrides from here on change no behaviour: each forwards its arguments to super and
		// returns the library's result, and the annotation only warns callers who use these
		// library names on this class.
		return super.setRefreshHeader(header);
	}

	/**
	 * The sized variant is kept only as a forwarder; the wrappers above offer no sized header or
	 * footer setter.
	 */
	@Deprecated
	@Override
	public SmartRefreshLayout setRefreshHeader(RefreshHeader header, int width, int height) {
		return super.setRefreshHeader(header, width, height);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
		return super.setRefreshFooter(footer);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setRefreshFooter(RefreshFooter footer, int width, int height) {
		return super.setRefreshFooter(footer, width, height);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setDragRate(float rate) {
		// Drag rates have no wrapper, so these deprecated forwarders are the only setters for them
		// in this class.
		return super.setDragRate(rate);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
		return super.setHeaderMaxDragRate(rate);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setFooterMaxDragRate(float rate) {
		return super.setFooterMaxDragRate(rate);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setEnableLoadmore(boolean enabled) {
		return super.setEnableLoadmore(enabled);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setEnableRefresh(boolean enabled) {
		return super.setEnableRefresh(enabled);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
		return super.setEnableHeaderTranslationContent(enabled);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
		return super.setEnableFooterTranslationContent(enabled);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
		return super.setDisableContentWhenRefresh(disable);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
		return super.setDisableContentWhenLoading(disable);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setEnableAutoLoadmore(boolean enabled) {
		return super.setEnableAutoLoadmore(enabled);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setEnablePureScrollMode(boolean enable) {
		// The subclasses call this through this, so their setEnablePureScrollMode(false) passes
		// through this forwarder.
		return super.setEnablePureScrollMode(enable);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
		return super.setEnableScrollContentWhenLoaded(enabled);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
		return super.setEnableLoadmoreWhenContentNotFull(enable);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
		// Library listeners set here receive the library RefreshLayout argument rather than this
		// class; the setOnFdd setters above install adapters through super instead.
		return super.setOnRefreshListener(listener);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
		return super.setOnLoadmoreListener(listener);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
		return super.setOnRefreshLoadmoreListener(listener);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
		return super.setOnMultiPurposeListener(listener);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
		// Colour setters have no wrapper; resource ids and colour values use separate forwarders.
		return super.setPrimaryColorsId(primaryColorId);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setPrimaryColors(int... primaryColor) {
		return super.setPrimaryColors(primaryColor);
	}

	@Deprecated
	@Override
	public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundary) {
		return super.setScrollBoundaryDecider(boundary);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout setLoadmoreFinished(boolean noMoreData) {
		// setNoMoreLoadMore reaches the library's version through super rather than through this
		// forwarder.
		return super.setLoadmoreFinished(noMoreData);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout finishRefresh() {
		// The no-argument finish calls leave the no-more-data flag as it is; onRefreshFinish and
		// onLoadMoreFinish set it and pass a success value.
		return super.finishRefresh();
	}

	@Deprecated
	@Override
	public SmartRefreshLayout finishLoadmore() {
		return super.finishLoadmore();
	}

	@Deprecated
	@Override
	public SmartRefreshLayout finishRefresh(int delayed) {
		// Delayed finishing has no wrapper; onRefreshFinish uses the finishRefresh(boolean)
		// overload, which this class does not override.
		return super.finishRefresh(delayed);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
		return super.finishRefresh(delayed, success);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout finishLoadmore(int delayed) {
		return super.finishLoadmore(delayed);
	}

	@Deprecated
	@Override
	public SmartRefreshLayout finishLoadmore(int delayed, boolean success) {
		return super.finishLoadmore(delayed, success);
	}

}
