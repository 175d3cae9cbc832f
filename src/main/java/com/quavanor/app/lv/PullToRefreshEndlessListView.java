package com.quavanor.app.lv;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quavanor.app.lv.PullToRefreshBase.AnimationStyle;
import com.quavanor.app.lv.PullToRefreshBase.Mode;
import com.quavanor.mobile.util.TaskUtils;

/**
 * This is a ListView extends PullToRefreshListView which supports:
 * 
 * <ul>
 * <li>Pull Down To Refresh</li>
 * <li>Endless loading when scroll to bottom to keep some limits.<br/>
 * Using {@link #setOnLoadListener(OnLoadListener)} and
 * {@link #setAdapterWithLimit(ListAdapter, int)}</li>
 * </ul>
 */
public class PullToRefreshEndlessListView extends PullToRefreshListView implements
		EndlessListView, OnLoadListener {
	/**
	 * Created in init from every constructor through createFooterController, so a subclass
	 * override runs before the subclass's own fields are initialized.
	 */
	protected FooterController footerController;
	private OnLoadListener onLoadListener;
	protected boolean footerAdded = false;

	
	
	public PullToRefreshEndlessListView(Context context) {
		super(context);
		
		init(context);
	}

	public PullToRefreshEndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}

	public PullToRefreshEndlessListView(Context context, Mode mode) {
		super(context, mode);
		init(context);
	}

	@SuppressWarnings("deprecation")
	public PullToRefreshEndlessListView(Context context, Mode mode,
			AnimationStyle animStyle) {
		super(context, mode, animStyle);
		init(context);
	}

	
	
	/**
	 * No-op by default; subclasses may override it to trace footer state.
	 */
	protected  void  log(String msg){}
	
	
	protected void addFooter(){
		ListView listView = getRefreshableView();
        View footerView = footerController.getFooterView();
        listView.addFooterView(footerView);
        footerAdded = true;
	}
	
	protected  FooterController  createFooterController(){
		return new FooterController(getContext(),this);
	}
	
	protected void removeFooter(){
		View footerView = footerController.getFooterView();
		log("footerView="+footerView);
		ListView listView = getRefreshableView();
		listView.removeFooterView(footerView);
        footerAdded = false;
	}
		
		
	
	/**
	 * Default footer threshold used by setAdapter; override to change it.
	 */
	protected int getFooterShowLimitCount()
	{
		return 10;
	}

	public OnLoadListener getOnLoadListener()
	{
		return onLoadListener;
	}

	public void setOnLoadListener(OnLoadListener onLoadListener)
	{
		this.onLoadListener = onLoadListener;
	}

	private SpannableStringBuilder formatLabel(CharSequence label,
			int labelSize)
	{
		return TaskUtils.applySizeSpan(label, 0,label.length(), labelSize);
	}
		
	/**
	 * Creates the footer controller and registers the listener that is
	 * notified when the last item becomes visible.
	 * 
	 * @param context
	 */
	private void init(Context context)
	{
		footerController = createFooterController();
				
		setOnLastItemVisibleListener(new LastItemVisibleListener(this));
	}

	

	@Override
	public boolean isLoadedAll()
	{
		boolean loadedAll = footerController.isLoadedAll();
		log("isLoadedAll="+loadedAll);
		return loadedAll;
	}

	@Override
	public boolean canLoadMore()
	{
		return footerController.canLoadMore();
	}

	@Override
	public void onLoadMore()
	{
		if (onLoadListener != null)
		{
			// Without a listener the footer is left untouched; with one, the footer is hidden
			// before the listener starts its load.
			hideLoading();
			onLoadListener.onLoadMore();
		}
	}
	
	public void prepareLoad()
	{  
		resetLoading();
	}
	
	public void finishLoad()
	{
		showLoading();
	}
	
	
	@Override
	public void setAdapter(ListAdapter adapter)
	{		
		setAdapterWithLimit(adapter, getFooterShowLimitCount());
	}

	/**
	 * Sets the adapter. The footer is added only when the adapter holds at
	 * least {@code limit} records.
	 * 
	 * @param adapter
	 * @param limit
	 */
	public void setAdapterWithLimit(ListAdapter adapter, int limit)
	{
		// Drop the footer from a previous adapter first, so calling this again never stacks a
		// second footer view.
		if ( footerAdded)
		{
			removeFooter();
		}

		// A null adapter fails here with a NullPointerException. With the default limit of 10, a
		// 10-item adapter gets the footer and a 9-item one does not.
		if (adapter.getCount() >= limit)
		{
			addFooter();
			resetLoading();
		} else{
			
			// not enough records to show the footer
        	showLoading();
        }
		// The footer is added before the adapter is set, because older ListView versions only
		// accept footer views added before setAdapter.
		super.setAdapter(adapter);
	}

	@Override
	public void showLoading()
	{
		footerController.showLoading();
	}
	
	/**
	 * Sets label's text color
	 * 
	 * @param color
	 */
	@Override
	public void setLabelColor(int color){
		footerController.setLabelColor(color);
	}
	
	public void setLastUpdatedLabel(final CharSequence label,int labelSize) {
		LoadingLayoutProxy lp = getLoadingLayoutProxy();
		// Below API 14 the label is flattened with toString, so the size span is dropped.
		if (Build.VERSION.SDK_INT>=14){
			lp.setLastUpdatedLabel(formatLabel(label, labelSize));
		}else{
			lp.setLastUpdatedLabel(formatLabel(label, labelSize).toString());
		}
		
	}

	@Override
	public void hideLoading()
	{
		footerController.hideLoading();
	}

	/**
	 * Set three labels for the footer's text: 1. Pull up to load more; 2.
	 * Releasing to load more; 3. Loading data...
	 * 
	 * @param pullLabel
	 * @param releaseLabel
	 * @param refreshingLabel
	 */
	@Override
	public void setLabels(final CharSequence pullLabel,
			final CharSequence releaseLabel, final CharSequence refreshingLabel)
	{
		footerController.setLabels(pullLabel, releaseLabel, refreshingLabel);
	}
	
	

	
	

	@Override
	public void resetLoading()
	{
		footerController.resetLoading();
	}

	/**
	 * Set the pull, release and refreshing labels of the loading layout,
	 * sized with the given text size on API 14 and above.
	 * 
	 * @param pullLabel
	 * @param releaseLabel
	 * @param refreshingLabel
	 * @param labelSize
	 */
	public void setLabelsWithSize(final CharSequence pullLabel,
			final CharSequence releaseLabel, final CharSequence refreshingLabel,
			int labelSize)
	{
		LoadingLayoutProxy lp = getLoadingLayoutProxy();
		// Below API 14 the labels are passed unsized and labelSize is ignored.
		if (Build.VERSION.SDK_INT >= 14)
		{
			lp.setPullLabel(formatLabel(pullLabel, labelSize));
			lp.setReleaseLabel(formatLabel(releaseLabel, labelSize));
			lp.setRefreshingLabel(formatLabel(refreshingLabel, labelSize));
		} else
		{
			lp.setPullLabel(pullLabel);
			lp.setReleaseLabel(releaseLabel);
			lp.setRefreshingLabel(refreshingLabel);
		}
	}
	
	public void refreshNow()
	{
		setRefreshing(true);
	}

	/** A page came in and more may follow. */
	public void onLoadMoreComplete()
	{
		resetLoading();
	}

	/** Every page is loaded. */
	public void onLoadNoMore()
	{
		showLoading();
	}

	public void enableLoadMore()
	{
		resetLoading();
	}

	public void disableLoadMore()
	{
		showLoading();
	}

	public void setupAdapter(ListAdapter adapter, int limit)
	{
		setAdapterWithLimit(adapter, limit);
	}

	public void resetAdapter(ListAdapter adapter, int limit)
	{
		setAdapterWithLimit(adapter, limit);
	}

	public void setFooterViewBackgroundColor(int color)
	{
		footerController.getFooterView().setBackgroundColor(color);
	}
}
