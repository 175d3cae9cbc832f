/*
 * Shows one flat type's details (gallery, price, tags, sale figures, special-offer rows and
 * related flats) and lets the user move between related flats inside one activity. A static stack
 * shared by every instance caches FlatDetailVo objects with the most recent on top. loadData takes
 * a cached entry through peekDetail and renders it with showDetail, or starts FlatDetailLoadTask
 * through showProgress when nothing is cached. start writes the flatId extra that onCreate reads,
 * and it can clear the stack first. finish pops the current flat and, while earlier flats remain,
 * relaunches this activity for the new top entry instead of closing.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavanor.app.AppContext;
import com.quavanor.app.fragment.ShareDialog;
import com.quavanor.app.ui.adapter.TagPagerAdapter;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.FlatDetailVo;
import com.quavanor.app.vo.ShareContentVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.utils.TaskUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HouseTypeDetailsActivity extends BaseActivity2 {
	// Details of the flats visited in this activity, most recent on top
	private static Stack<FlatDetailVo> detailStack = new Stack<FlatDetailVo>();
	
	private ViewPager galleryPager;
	private LinearLayout galleryTags;
	private View galleryEmpty;
	private TextView nameView;
	private TextView priceView;
	private LinearLayout tagList;
	private View tagListLine;
	private TextView saleCountView;
	private TextView recentSaleView;
	private TextView couponView;
	private TextView faceView;
	private TextView decorationView;
	private TextView recommendedView;
	private View marketControlView;
	private TextView marketControlTitle;
	private LinearLayout marketControlContent;
	private ToggleButton marketControlSwitch;
	private View flatListView;
	private LinearLayout flatListContent;
	private ToggleButton flatListSwitch;
	private Button addToButton;
	private Button shareButton;
	
	/**
	 * Shared by every related-flat row that showFlatList builds.
	 */
	private View.OnClickListener flatItemClickListener = new FlatItemClickListener(this);
	
	/**
	 * Scans the whole stack and skips null entries. pushDetail and peekDetail call it on each loop
	 * pass while they already hold the class lock, which Java lets them take again.
	 */
	private static synchronized boolean containsFlat(int flatId) {
		if (detailStack != null) {
			for (FlatDetailVo vo : detailStack) {
				if (vo != null && vo.flatId == flatId) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Pops from the top until no entry for vo.flatId is left, then pushes vo, so a flat appears at
	 * most once and revisiting it drops every entry stacked above its old position. Example: with
	 * A,B,C (C on top), pushing a new B pops C, then B, leaving A, then pushes B.
	 */
	public static synchronized void pushDetail(FlatDetailVo vo) {
		if (detailStack != null) {
			while (containsFlat(vo.flatId)) {
				detailStack.pop();
			}
			detailStack.push(vo);
		}
	}
	
	/**
	 * Returns the newest entry for flatId and pops any entries above it; returns null and leaves
	 * the stack untouched when flatId is absent. Example: with A,B,C and B requested, C is popped
	 * and B is returned, still on the stack.
	 */
	public static synchronized FlatDetailVo peekDetail(int flatId) {
		if (detailStack != null) {
			while (containsFlat(flatId)) {
				final FlatDetailVo vo = detailStack.peek();
				if (vo.flatId == flatId) {
					return vo;
				}
				detailStack.pop();
			}
		}
		return null;
	}
	
	/**
	 * clear empties the cache first, so peekDetail finds nothing and loadData starts
	 * FlatDetailLoadTask. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward
	 * instead of stacking another. open=true picks the activity_close_* animations, otherwise
	 * activity_open_*; finish passes true when stepping back.
	 */
	public static void start(Activity act, int flatId, boolean open, boolean clear) {
		if (clear) {
			detailStack.clear();
		}
		Intent intent = new Intent(act,HouseTypeDetailsActivity.class);
		intent.putExtra("flatId", flatId);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		act.startActivity(intent);
		if (open) {
			act.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
		} else {
			act.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
		}
	}
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_app_house_type;
	}
	/**
	 * Binds each view once. The button and switch listeners are field initializers, so they
	 * already exist here even though they are declared further down.
	 */
	@Override
	protected void initView() {
		super.initView();
		super.setTitle("户型详情");
		this.titleRightView.setVisibility(View.GONE);
		loadingView = findViewById(R.id.loading);
		loadingImage = (ImageView) findViewById(R.id.pbLoading);
		loadFailedView = findViewById(R.id.loadFailed);
		contentLayout = (FrameLayout) findViewById(R.id.fl_content);
		reloadButton = findViewById(R.id.btnReLoad);
		reloadButton.setOnTouchListener(new ReloadTouchListener(this));
		galleryPager = (ViewPager) findViewById(R.id.detail_gallery_pager);
		galleryTags = (LinearLayout) findViewById(R.id.detail_gallery_tags);
		galleryEmpty = findViewById(R.id.detail_gallery_empty_view);
		nameView 	= (TextView) findViewById(R.id.detail_name);
		priceView = (TextView) findViewById(R.id.detail_price);
		tagList			= (LinearLayout) findViewById(R.id.tag_list);
		tagListLine	= findViewById(R.id.tag_list_line);
		saleCountView	= (TextView)findViewById(R.id.detail_sale_count);
		recentSaleView 	= (TextView)findViewById(R.id.detail_recent_sale);
		couponView	= (TextView)findViewById(R.id.detail_coupon);
		faceView 	= (TextView)findViewById(R.id.detail_face);
		decorationView 	= (TextView)findViewById(R.id.detail_decoration);
		recommendedView 	= (TextView)findViewById(R.id.detail_recommended_reason);
		marketControlView	= findViewById(R.id.detail_market_control_list);
		marketControlTitle 	= (TextView)findViewById(R.id.detail_market_control_list_title);
		marketControlContent	= (LinearLayout)findViewById(R.id.detail_market_control_list_content);
		marketControlSwitch 	= (ToggleButton)findViewById(R.id.detail_market_control_list_switch);
		flatListView	= findViewById(R.id.detail_flat_list);
		flatListContent = (LinearLayout)findViewById(R.id.detail_flat_list_content);
		flatListSwitch 	= (ToggleButton)findViewById(R.id.detail_flat_list_switch);
		addToButton = (Button)findViewById(R.id.button_addto);
		shareButton = (Button)findViewById(R.id.button_share);
		
		addToButton.setOnClickListener(buttonClickListener);
		shareButton.setOnClickListener(buttonClickListener);
		
		marketControlSwitch.setOnCheckedChangeListener(marketSwitchListener);
		flatListSwitch.setOnCheckedChangeListener(flatSwitchListener);
	}
	
	View loadingView;
	ImageView loadingImage;
	View loadFailedView;
	FrameLayout contentLayout;
	private View reloadButton;

	/**
	 * flatId comes from the launch intent and is 0 when the extra is missing; detail is the entry
	 * being shown, null until loadData finds one.
	 */
	int flatId = 0;
	FlatDetailVo detail = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so that flatId is already set if the base class loads data
		// during creation.
		flatId = getIntent().getIntExtra("flatId", 0);
		super.onCreate(savedInstanceState);
	}

	// Goes back to the previously shown flat if there is one, otherwise closes
	@Override
	public void finish() {
		// The top entry is normally the flat on screen, because loadData's peekDetail leaves it on
		// top, so popping it exposes the previous flat.
		if (detailStack != null && !detailStack.isEmpty()) {
			    detailStack.pop();
		}
		// Only an empty stack really closes the activity. Otherwise it relaunches itself for the
		// new top flat, and any exception on that path is printed rather than thrown.
		if (detailStack == null || detailStack.isEmpty()) {
			super.finish();
		} else {
			try {
				refresh();
				start(getActivity(), detailStack.peek().flatId, true, false);
			} catch (Exception e) {
				e.printStackTrace(System.err);
			}
		}
	}

	/**
	 * Posts RefreshTask to the UI thread, so callers on any thread can use it; finish calls it
	 * before relaunching.
	 */
	public void refresh() {
		runOnUiThread(new RefreshTask(this));
	}

	@Override
	protected void loadData() {
		// A cache hit renders at once; a miss starts FlatDetailLoadTask with backHome=true.
		detail = peekDetail(flatId);
		if (detail == null) {
			showProgress(true);
		} else {
			showDetail();
		}
	}
	
	/**
	 * Does nothing while detail is null. Each section either fills its view or shows a placeholder
	 * text, or it hides its block when the data is empty.
	 */
	final void showDetail() {
		if (detail != null) {
			int color = 0;
			int sizes = 0;
			String text = null;
			if (detail.imgList != null && detail.imgList.size()>0) {
				showGallery(detail.imgList);
				galleryEmpty.setVisibility(View.GONE);			
			} else {
				galleryEmpty.setVisibility(View.VISIBLE);		
			}			
			if (detail.flatPrice > 0) {				
				color = 0xfffc4c32;
				sizes = 22;
				// Shown in units of ten thousand and truncated: 1,234,567 gives 123.4567 and shows
				// 123. A zero or negative price shows grey pending text at 18sp and hides the unit
				// label.
				text = "" + Double.valueOf(detail.flatPrice * 0.0001).intValue();
				findViewById(R.id.detail_price_unity).setVisibility(View.VISIBLE);

			} else {
				text = "售价待定";
				color = 0xFF9B9B9B;
				sizes = 18;
				findViewById(R.id.detail_price_unity).setVisibility(View.GONE);
			}
			
			priceView.setTextColor(color);
			priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes);
			priceView.setText(text);
			String name = detail.flatName + "：" + detail.flatType + "(" + formatNumber(detail.flatArea) + "平)";
			// The name stays on one line only when name width + price width + px (54dp) is under
			// the screen width. Example: 700 + 120 + 162 = 982 on a 1080px screen fits; otherwise
			// a line break goes after the colon.
			float be = priceView.getPaint().measureText(text);
			int px = DensityUtils.dip2px(getApplicationContext(), 54.0F);								
			int konwn = (int)(px + be);
			float length = nameView.getPaint().measureText(name) + konwn;
			int marginsWidth = this.getResources().getDisplayMetrics().widthPixels - (int)length;
			if(marginsWidth >0)
			nameView.setText(name);
			else
			nameView.setText(detail.flatName + "："+"\n" + detail.flatType + "(" + formatNumber(detail.flatArea) + "平)");	
			if (detail.tagList != null && detail.tagList.size() > 0) {
				tagList.setVisibility(View.VISIBLE);
				tagListLine.setVisibility(View.VISIBLE);
				addTags(detail.tagList, tagList, true);				
			} else {
				tagList.setVisibility(View.GONE);
				tagListLine.setVisibility(View.GONE);
			}
			if (detail.saleCount > 0) {
				saleCountView.setText("在售 "+detail.saleCount+"套");
			} else {
				saleCountView.setText("暂无房源");
			}
			if (detail.recentSales > 0) {
				recentSaleView.setText("最近成交 "+detail.recentSales+"套");
			} else {
				recentSaleView.setText("暂无成交");
			}
			if (!TextUtils.isEmpty(detail.flatCoupon)) {
				couponView.setText(Html.fromHtml(String.format("户型优惠： <font color=\"#fc4c32\">%s</font>", detail.flatCoupon)));
			} else {
				couponView.setText("户型优惠："+"暂无数据");
			}
			if (!TextUtils.isEmpty(detail.flatFace)) {
				faceView.setText("户型朝向："+detail.flatFace);
			} else {
				faceView.setText("户型朝向："+"暂无数据");
			}
			if (!TextUtils.isEmpty(detail.flatDecoration)) {
				decorationView.setText("装修情况："+detail.flatDecoration);
			} else {
				decorationView.setText("装修情况："+"暂无数据");
			}
			if (!TextUtils.isEmpty(detail.recommendedReason)) {
				recommendedView.setText("推荐理由： " +detail.recommendedReason);
			} else {
				recommendedView.setText("推荐理由："+"暂无数据");
			}
			if (detail.marketControlList != null && detail.marketControlList.size() > 0 ) {
				marketControlView.setVisibility(View.VISIBLE);
				marketControlTitle.setText("特价房：共有"+detail.marketControlList.size()+"套特价房");
				showMarketControl();
			} else {
				marketControlView.setVisibility(View.GONE);
			}
			if (detail.flatList != null && detail.flatList.size() > 0) {
				flatListView.setVisibility(View.VISIBLE);
				showFlatList();
			} else {
				flatListView.setVisibility(View.GONE);
			}
            // detail.share is dereferenced here, so a detail reaching this point must carry share
            // content.
            ImageLoader.getInstance().displayImage(detail.share.logo, getViewHolder().imageView);
			
			// An already-added flat gets a disabled button with the added label.
			if (detail.isAddToWestore) {
				addToButton.setText("已添加");
				addToButton.setEnabled(false);
			} else {
				addToButton.setEnabled(true);
				addToButton.setText("添加到我的微店");
			}
		}
	}
	/**
	 * Builds one CENTER_CROP page per URL in list order, each loaded by Glide with the noimages
	 * placeholder. A new adapter, bound to galleryTags, replaces the previous one on each call.
	 * setCurrentTag(0) marks the first page, and the tag strip is shown only for two or more
	 * images.
	 */
	private void showGallery(List<String> picList) {
		if (picList != null) {
			final TagPagerAdapter adapter = new TagPagerAdapter(galleryTags);
			final Iterator<String> iterator = picList.iterator();
			while (iterator.hasNext()) {
				final ImageView view = new ImageView(getActivity());
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				view.setBackgroundColor(0xffdddddd);
				adapter.addPage(view);
				final String url = iterator.next();
				Glide.with(getActivity()).load(url).placeholder(R.drawable.noimages).into(view);
			}
			adapter.setOnItemClickListener(new GalleryClickListener(this));
			galleryPager.setAdapter(adapter);
			galleryPager.setOnPageChangeListener(new GalleryPageListener(this, adapter));
			adapter.setCurrentTag(0);
			if (picList.size() > 1) {
				galleryTags.setVisibility(View.VISIBLE);
			} else {
				galleryTags.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Rebuilds tagLayout from scratch. Colour and background alternate by index parity, starting
	 * with amber at index 0, then green. big selects 11sp text with 2dp margins, otherwise 9sp
	 * with 1dp. The 15 padding is in raw pixels, not dp. A null list leaves the layout empty.
	 */
	private void addTags(List<String> tagList, LinearLayout tagLayout, boolean big) {
		tagLayout.removeAllViewsInLayout();
		int size = big ? 11 : 9;
		int margin = DensityUtils.dip2px(getActivity(), big ? 2 : 1);
		if (tagList != null) {
			final int c = tagList.size();
			for (int i = 0; i < c; i++) {
				TextView tagView = new TextView(getActivity());
				tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
				tagView.setTextColor(i % 2 == 0 ? 0xFFFFB700 : 0xFF2CCC6F);
				tagView.setText(tagList.get(i));
				tagView.setGravity(Gravity.CENTER);
				tagView.setSingleLine(true);
				tagView.setPadding(15, 0, 15, 0);
				if (big) {
					tagView.setBackgroundResource(i % 2 == 0 ? R.drawable.agent_icon_tag_0_0 : R.drawable.agent_icon_tag_1_0);
				} else {
					tagView.setBackgroundResource(i % 2 == 0 ? R.drawable.agent_icon_tag_0_1 : R.drawable.agent_icon_tag_1_1);
				}
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(margin, margin, margin, margin);
				tagLayout.addView(tagView, params);
			}
		}
	}
	
	/**
	 * The rows built by showMarketControl in list order, without the header row.
	 */
	List<View> marketControlViews = new ArrayList<View>();
	/**
	 * Only called when marketControlList is non-empty, which the last-row lookup at the end
	 * depends on.
	 */
	private void showMarketControl() {
		marketControlViews.clear();
		marketControlContent.removeAllViewsInLayout();
		View title = View.inflate(getActivity(), R.layout.agent_app_house_special_detail_item_title, null);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		marketControlContent.addView(title, titleParams);
		int c = detail.marketControlList.size();
		for (int i = 0; i < c; i++) {
			FlatDetailVo.MarketControlDetailVo vo = detail.marketControlList.get(i);
			// The discount is shown in ten thousands through formatNumber, e.g. 1,235,000 gives
			// 123.5 and shows 123.5万.
			View view = View.inflate(getActivity(), R.layout.agent_app_house_special_detail_item, null);
			((TextView)view.findViewById(R.id.item_0)).setText(vo.unitName);
			((TextView)view.findViewById(R.id.item_1)).setText(vo.roomName);
			((TextView)view.findViewById(R.id.item_2)).setText(formatNumber(vo.houseArea)+"平");
			((TextView)view.findViewById(R.id.item_3)).setText(String.format(Locale.getDefault(), "%s万", formatNumber(vo.discountPrice * 0.0001)));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			marketControlContent.addView(view, params);
			marketControlViews.add(view);
			// Only indexes 0 to 2 start visible; later rows are added but hidden.
			if (i > 2) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}
		// With more than three rows the switch is shown and reset to unchecked. With one to three
		// rows the switch is hidden and the last row's divider is removed; size is at least 1
		// here, so get(size-1) is valid.
		if (detail.marketControlList.size() > 3) {
			marketControlSwitch.setVisibility(View.VISIBLE);
			marketControlSwitch.setChecked(false);
		} else {
			marketControlSwitch.setVisibility(View.GONE);
			View line = marketControlViews.get(detail.marketControlList.size()-1).findViewById(R.id.line);
			line.setVisibility(View.GONE);
		}
	}
	List<View> flatViews = new ArrayList<View>();
	/**
	 * Follows the same three-visible-rows and divider rule as showMarketControl, with price text
	 * at 18/16sp and small tags. Each row stores vo.flatId as its view tag and uses
	 * flatItemClickListener.
	 */
	private void showFlatList() {
		flatViews.clear();
		flatListContent.removeAllViewsInLayout();
		int c = detail.flatList.size();
		for (int i = 0; i < c; i++) {
			FlatDetailVo.FlatVo vo = detail.flatList.get(i);
			View view = View.inflate(getActivity(), R.layout.agent_app_house_type_item_1, null);
			ImageView flatImage = (ImageView)view.findViewById(R.id.flat_img);
			Glide.with(getActivity()).load(vo.cover).into(flatImage);
			((TextView)view.findViewById(R.id.flat_title)).setText(vo.flatName + "：" + vo.flatType + "(" + formatNumber(vo.flatArea) + "平)");
			String priceString = null;
			int color = 0;
			int size = 0;
			if (vo.flatPrice > 0) {
				// Same ten-thousand truncation as the header price: 980,000 shows 98.
				priceString = "" + Double.valueOf(vo.flatPrice * 0.0001).intValue();
				view.findViewById(R.id.flat_price_unity).setVisibility(View.VISIBLE);
				color = 0xfffc4c32;
				size = 18;
			} else {
				view.findViewById(R.id.flat_price_unity).setVisibility(View.GONE);
				priceString = "售价待定";
				color = 0xFF9B9B9B;
				size = 16;
			}
			TextView priceView = (TextView)view.findViewById(R.id.flat_price);
			priceView.setTextColor(color);
			priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
			priceView.setText(priceString);
			LinearLayout tagLayout = (LinearLayout)view.findViewById(R.id.flat_tags);
			tagLayout.removeAllViewsInLayout();
			addTags(vo.tagList, tagLayout, false);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			flatListContent.addView(view, params);
			flatViews.add(view);
			view.setOnClickListener(flatItemClickListener);
			view.setTag(vo.flatId);
			if (i > 2) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}
		if (detail.flatList.size() > 3) {
			flatListSwitch.setVisibility(View.VISIBLE);
			flatListSwitch.setChecked(false);
		} else {
			flatListSwitch.setVisibility(View.GONE);
			View line = flatViews.get(detail.flatList.size()-1).findViewById(R.id.line);
			line.setVisibility(View.GONE);
		}
	}
	
	// Keeps at most one decimal place and drops a trailing ".0"
	public String formatNumber(double number) {
		// Truncates rather than rounds: 89.56 becomes "89.5" and 89.0 becomes "89". Text that does
		// not start with a digit, such as a negative value, fails the match and is returned as
		// String.valueOf produced it.
		String value = String.valueOf(number);
		Pattern pattern = Pattern.compile("^\\d+(?:\\.\\d)?");
		Matcher matcher = pattern.matcher(value);
		String tmp = null;
		if (matcher.find()) {
			tmp = matcher.group(0);
		} else {
			tmp = value;
		}
		if (Pattern.matches("^\\d+\\.0", tmp)) {
			tmp = tmp.replaceAll("\\.\\d+", "");
		}
		return tmp;
	}

	/**
	 * At most one dialog is tracked; any previous one is dismissed before a new one is created.
	 */
	ShareDialog shareDialog = null;
	private View.OnClickListener buttonClickListener = new ButtonClickListener(this);
	private void showShareDialog(ShareContentVo content) {
		if (shareDialog != null) {
			shareDialog.dismissDialog();
		}
		shareDialog = new ShareDialog();
		AppContext.getInstance().setSelectedTab(0);
		shareDialog.setCancelable(true);
		// loadImageSync blocks the calling thread until the logo loads. The result then goes
		// through AppUtils.getBitmapOrDefault with agent_icon_share_2 as the default.
		Bitmap icon = ImageLoader.getInstance().loadImageSync(content.logo);
		icon = AppUtils.getBitmapOrDefault(icon, getResources(), R.drawable.agent_icon_share_2);
        shareDialog.setShareContent(content.title, content.content, content.url, icon, content.type);
		shareDialog.show(getFragmentManagerCompat(), "share_dialog");		
	}
	
	private CompoundButton.OnCheckedChangeListener marketSwitchListener = new MarketSwitchListener(this);	
	 private CompoundButton.OnCheckedChangeListener flatSwitchListener = new FlatSwitchListener(this);
	 
	 private AsyncTaskBase detailTask = null;
	 private AsyncTaskBase flatListTask = null;
	 /**
	  * Passes the previous detail task to TaskUtils.cancel before creating a new
	  * FlatDetailLoadTask, so a reload replaces the old load rather than running beside it.
	  * backHome is handed to the task.
	  */
	 private void showProgress(boolean backHome) {
			TaskUtils.cancel(detailTask);
			detailTask = new FlatDetailLoadTask(this, getApplicationContext(), backHome);
			detailTask.execute(new Void[0]);
		}
	/**
	 * Same cancel-then-replace pattern, for FlatListLoadTask.
	 */
	final void loadFlatList() {
		TaskUtils.cancel(flatListTask);
		flatListTask = new FlatListLoadTask(this, getActivity());
		flatListTask.execute(new Void[0]);
	}
}
