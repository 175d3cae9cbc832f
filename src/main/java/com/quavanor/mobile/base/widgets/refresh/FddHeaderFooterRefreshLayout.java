/*
 * Builds a pull-to-refresh layout whose header and footer are chosen by numeric template types
 * read from XML attributes, falling back to template 01. The constructor chains end in
 * initFddRefreshLayout, which reads the types, turns pure scroll mode off, creates the header and
 * footer in initHeaderFooter and only then hands them to the parent in settingHeaderFooter.
 * Subclasses can override initFddRefreshLayout to add content, since it runs during construction
 * after the parent constructor returns.
 */
package com.quavanor.mobile.base.widgets.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;

import com.quavanor.mobile.base.widgets.R;
import com.quavanor.mobile.base.widgets.refresh.footer.FddRefreshFooter;
import com.quavanor.mobile.base.widgets.refresh.footer.FddRefreshFooter01;
import com.quavanor.mobile.base.widgets.refresh.header.FddRefreshHeader;
import com.quavanor.mobile.base.widgets.refresh.header.FddRefreshHeader01;

/**
 * Header Footer 区域可定制的下拉刷新布局。均可通过xml属性设置。代码里也可以设置。默认为: 01
 */
public class FddHeaderFooterRefreshLayout extends FddRefreshLayout {

	/**
	 * Built from the runtime class, so a subclass logs under its own simple name; this initializer
	 * has run before the constructors here call initFddRefreshLayout, so the tag is set when its
	 * warnings are logged.
	 */
	private final String TAG = getClass().getSimpleName();

	// 下拉头部标志位: 默认并只有01
	int headerType = 1;
	// 上拉底部标志位: 默认并只有01
	int footerType = 1;


	FddRefreshHeader header;
	FddRefreshFooter footer;


	// 代码里new的时候用它
	public FddHeaderFooterRefreshLayout(Context context) {
		this(context, null);
	}

	// xml 使用用它
	public FddHeaderFooterRefreshLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	// xml 使用用它
	public FddHeaderFooterRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Both shorter constructors end up here with attrs possibly null, in which case both types
		// keep their initial value of 1.
		initFddRefreshLayout(context, attrs, defStyleAttr, 0);
	}

	/**
	 * The four-argument View constructor this chains to exists only from API 21.
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public FddHeaderFooterRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initFddRefreshLayout(context, attrs, defStyleAttr, defStyleRes);
	}


	/**
	 * RefreshLayout的初始化
	 */
	protected void initFddRefreshLayout(Context context, AttributeSet attrs,int defStyleAttr, int defStyleRes) {
		if (attrs != null) {
			// ------------------
			// 自定义头部+自定义底部布局 的配置
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FddHeaderFooterRefreshLayout , defStyleAttr,defStyleRes);
			// A missing attribute yields 1; any other number is accepted here and only replaced in
			// initHeaderFooter.
			headerType = typedArray.getInt(R.styleable.FddHeaderFooterRefreshLayout_fdd_hfrl_header_type, 1);
			footerType = typedArray.getInt(R.styleable.FddHeaderFooterRefreshLayout_fdd_hfrl_footer_type, 1);
			typedArray.recycle();
		}

		this.setEnablePureScrollMode(false);

		initHeaderFooter(context);

		settingHeaderFooter();
	}


	/**
	 * 添加头部和底部布局到header或footer区域
	 */
	protected void initHeaderFooter(Context context) {
		if (headerType == 1) {
			header = new FddRefreshHeader01(context);
		}
		// Any type other than 1, for example 2, leaves the field null, so template 01 is used
		// anyway and a warning is logged.
		if (header == null) {
			header = new FddRefreshHeader01(context);
			Log.w(TAG, "Cannot find the certain header template number, use 01 as default header.");
		}

		if (footerType == 1) {
			footer = new FddRefreshFooter01(context);
		}
		if (footer == null) {
			footer = new FddRefreshFooter01(context);
			Log.w(TAG, "Cannot find the certain footer template number, use 01 as default footer.");
		}
	}

	/**
	 * 设置头部和尾部布局
	 */
	protected void settingHeaderFooter() {
		this.setRefreshHeader(header);
		this.setRefreshFooter(footer);
	}


	@Override
	protected void onFinishInflate() {
		// The limit of 3 counts the header and footer set during construction beside one content
		// child, as the message says; the check runs before super, so the parent never finishes
		// inflating an over-full layout.
		if ( getChildCount() > 3 ) {
			throw new RuntimeException("最多只支持1个子View。Header和Footer可以在xml属性或代码里设置。");
		}

		super.onFinishInflate();
	}

}
