/*
 * City chooser for the bank account form. It loads cities through LoadCitiesTask, sorts them by
 * pinyin initial, and shows a grid of hot-city buttons in a list header. onCitiesLoaded runs the
 * steps in order: assign sort letters, sort, rebuild the header buttons, refresh the adapter.
 * finishWithCity returns the chosen city's name and id as the activity result. The side bar
 * reports letter changes to CityLetterChangedListener, and list rows go to CityItemClickListener.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.city.CityPinyinHelper;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.ui.widget.SideBar;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.CityVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 选择开户行城市界面
 */
public class Act_choiceBankCity extends BaseActivity2 {

	View loadingView;
	ImageView loadingImage;
	View loadFailedView;
	private View reloadButton;

	private View headerView;
	ListView listView;
	private SideBar sideBar;
	private TextView toastView;

	private CityPinyinHelper cityHelper;

	BaseAdapter cityAdapter;
	List<CityVo> cityList;

	/** header layout number child offset*/
	int headerOffset = 0;

	/**
	 * 点击城市的监听器
	 */
	private View.OnClickListener itemClickListener = new HotCityClickListener(this);

	public static void start(Activity activity, int reqCode, Serializable... params) {
		activity.startActivityForResult(new Intent(activity, Act_choiceBankCity.class), reqCode);
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_app_bank_choice_city;
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle("开户行城市");
		footerView.setVisibility(View.GONE);

		loadingView = findViewById(R.id.loading);
		loadingImage = (ImageView) findViewById(R.id.pbLoading);
		loadFailedView = findViewById(R.id.loadFailed);

		reloadButton = findViewById(R.id.btnReLoad);
		reloadButton.setOnTouchListener(new CityReloadTouchListener(this));

		cityHelper = CityPinyinHelper.getInstance();

		listView = (ListView) findViewById(R.id.conent_list);
		sideBar = (SideBar)findViewById(R.id.sidrbar);
		toastView = (TextView)findViewById(R.id.txt_toast);
		sideBar.setTextView(toastView);

		/**
		 * 设置右边触摸监听
		 */
		sideBar.setOnTouchingLetterChangedListener(new CityLetterChangedListener(this));

		/**
		 * 选择城市点击事件
		 */
		listView.setOnItemClickListener(new CityItemClickListener(this));

		headerView = View.inflate(getActivity(), R.layout.agent_view_bind_chooser_head, null);
		listView.addHeaderView(headerView);
		// headerOffset becomes -1 once the single header view is added.
		headerOffset--;
		cityAdapter = new CityListAdapter(this);
		listView.setAdapter(cityAdapter);
		// Starts the first load with cached set to true.
		loadCities(true);
	}

	/**
	 * Every city gets its sort letter before the sort runs, and the hot-city header is rebuilt
	 * from the full list on each load.
	 */
	void onCitiesLoaded(List<CityVo> res) {
		assignSortLetters(res);
		cityList = res;
		Collections.sort(cityList, new CityComparator(this));
		addHotCityButtons(res);
		listView.setSelection(0);
		cityAdapter.notifyDataSetChanged();
		listView.requestLayout();
		listView.postInvalidate();
	}

	/**
	 * The result uses the keys cityName and cityId, which Act_bindBank's onActivityResult reads.
	 */
	void finishWithCity(CityVo cityVo) {
		setResult(RESULT_OK, new Intent()
				.putExtra("cityName", cityVo.getName())
				.putExtra("cityId", cityVo.getId()));
		finish();
	}

	/**
	 * 添加热门城市按钮
	 *
	 * @param cities
	 */
	private void addHotCityButtons(List<CityVo> cities) {
		// Hot cities appear in the order of this array, and each only if a loaded city has exactly
		// that name. A missing city leaves no gap in the grid, because k counts only the buttons
		// actually added.
		String[] hotCityNames = new String[]{"上海市", "苏州市", "北京市", "西安市", "天津市", "沈阳市", "青岛市", "南京市", "杭州市", "成都市", "重庆市", "惠州市"};
		FrameLayout layout = (FrameLayout) headerView.findViewById(R.id.content_layout);
		layout.removeAllViewsInLayout();

		int hotCityNameLength = hotCityNames.length;
		//marginLeft
		int marginLeft = DensityUtils.dip2px(getActivity(), 15);
		//marginHorizontal
		int marginSpace = DensityUtils.dip2px(getActivity(),14);
		int firstToDuble = DensityUtils.dip2px(getActivity(),63);

		// Three columns share the screen width less 63dp. If that is 189 px on a 1080 px screen,
		// each button is (1080 - 189) / 3 = 297 px wide.
		int buttonWidth = (getResources().getDisplayMetrics().widthPixels - firstToDuble) / 3;
		int buttonHeight = DensityUtils.dip2px(getActivity(),42);
		int k=0;
		for(int i=0;i<hotCityNameLength;i++) {
			int citySize = cities.size();
			for(int j=0;j<citySize;j++) {
				CityVo cityVo = cities.get(j);
				if(cityVo.getName().equals(hotCityNames[i])) {
					Button buttonView = (Button) View.inflate(getActivity(), R.layout.agent_view_bind_chooser_head_item, null);
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(buttonWidth, buttonHeight);
					// k / 3 is the row and k % 3 the column. The fifth button (k = 4) sits in row
					// 1, column 1: its top is one button height plus two spaces, and its left is
					// one width plus two spaces.
					int marginTop = (marginSpace + buttonHeight) * (k / 3);
					if (k % 3 == 0) {
						lp.setMargins(marginLeft, marginTop + marginSpace , 0, marginSpace);
					} else {
						lp.setMargins((marginSpace + buttonWidth) * (k % 3) + marginSpace, marginTop + marginSpace, 0, marginSpace);
					}
					layout.addView(buttonView, lp);
					buttonView.setText(hotCityNames[i]);
					buttonView.setTag(cityVo);
					buttonView.setOnClickListener(itemClickListener);
					k++;
				}
			}
		}

		// If no hot city matched, the header is removed from the list entirely.
		if(layout.getChildCount() == 0) {
			//没有热门城市 去掉旧的View 重新刷新头布局
			listView.removeHeaderView(headerView);
			cityAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 设置城市的排序首字母
	 */
	private void assignSortLetters(List<CityVo> cities) {
		// Each city's sort letter is the uppercased first pinyin character, or # when that is not
		// A to Z. 重庆市 gets fixed pinyin starting with "ch", so it sorts under C.
		for (CityVo city : cities) {
			String pinyin = cityHelper.getPinyin(city.getName());
			if("重庆市".equals(city.getName())) {
				pinyin = "chongqingshi";
			}
			String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
			if (sortString.matches("[A-Z]")) {
				city.setSortLetters(sortString.toUpperCase(Locale.getDefault()));
			} else {
				city.setSortLetters("#");
			}
		}
	}

	private AsyncTaskBase loadCitiesTask = null;

	/**
	 * Cancels any earlier load before starting LoadCitiesTask; cached is passed straight to the
	 * task.
	 */
	void loadCities(boolean cached) {
		TaskUtils.cancelTask(loadCitiesTask);
		loadCitiesTask = new LoadCitiesTask(this, getActivity(), cached);
		loadCitiesTask.execute();
	}
}
