/*
 * Lets the user pick a city from a list grouped by the first letter of each name's pinyin, and
 * returns the choice to the calling activity as a result. onCreate sets up the title bar and the
 * optional "show_other" tip, then starts LoadCitiesTask. initCityList expects the cities field to
 * be filled before it runs, because it assigns sort letters to that list, sorts it and binds it to
 * the list view. A side bar of letters jumps the list to a section, and an optional header row
 * offers the stored location city. A tapped row or the header ends the screen through returnCity.
 */
package com.quavanor.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.city.CityComparator;
import com.quavanor.app.city.CityListAdapter;
import com.quavanor.app.city.CityPinyinHelper;
import com.quavanor.app.city.SideBar;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.StatusBarUtils;
import com.quavanor.app.vo.CityVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectCityActivity extends BaseActivity {
	public static final String EXTRA_CITY_VO = "cityVo";
	private TextView titleView;
	protected LinearLayout leftButton;
	protected LinearLayout rightButton;

	private CityPinyinHelper cityManager;
	ListView contryView;
	private SideBar sideBar;
	private TextView dialogText;
	CityListAdapter adapter;
	private CityComparator cityComparator;
	
	/**
	 * Static, so every instance of this screen posts through the same handler.
	 */
	private static Handler handler = new Handler();
	private AsyncTaskBase loadTask;
	
	private View showOtherTip = null;
	/**
	 * Set only when the intent's tag is "show_other"; it switches the title and shows the extra
	 * tip.
	 */
	boolean showOther = false; 

	public static void start(Activity activity) {
		// Uses request code 0, so a caller checking the code sees 0 with the result.
		startForResult(activity, 0);
	}
	
	/**
	 * A tag of "show_other" changes the title and shows the tip; any other tag behaves like
	 * startForResult.
	 */
	public static void startWithTag(Activity activity, int requestCode, String tag) {
		Intent intent = new Intent();
		intent.setClass(activity, SelectCityActivity.class);
		intent.putExtra("tag", tag);
		activity.startActivityForResult(intent, requestCode);
	}	

	public static void startForResult(Activity activity, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, SelectCityActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	List<CityVo> cities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.initWindow(this, getWindow());
		setContentView(R.layout.select_city_activity);
		StatusBarUtils.fitTopView(this, this.findViewById(R.id.rooftop_view));
		// Runs before the tag check, so the "show_other" title can overwrite the default title set
		// there.
		this.initTitleBar();

		if ("show_other".equals(this.getIntent().getStringExtra("tag"))) {
			showOther = true;
			if (titleView != null) {
				titleView.setText("所在城市");
			}
		}
		
		showOtherTip = findViewById(R.id.show_other_tip);
		if (showOther) {
			TextView showOtherText = (TextView)showOtherTip.findViewById(R.id.show_other_text);
			showOtherText.setText(Html.fromHtml(this.getString(R.string.agent_open_select_city_other)));
			showOtherTip.setVisibility(View.VISIBLE);
		}

		this.loadCities();
	}

	final void initCityList() {
		cityManager = CityPinyinHelper.getInstance();
		cityComparator = new CityComparator();

		sideBar = (SideBar) this.findViewById(R.id.sidrbar);
		dialogText = (TextView) this.findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);

		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				int position;
				// Sections are keyed by the letter's character; -1 means no city starts with it,
				// and the list stays where it is.
				position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					// Header rows take list positions ahead of the adapter's rows, so the offset
					// is added: with the location header present, a section at adapter index 5 is
					// list row 6.
					contryView.setSelection(position + headerCount);
				}
			}
		});

		contryView = (ListView) this.findViewById(R.id.country_lvcountry);
		contryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (view == null) {
					return;
				}
				// Only rows whose tag holds a CityVo return a result, and any other row is
				// ignored; the header has its own click listener.
				if (!(view.getTag() instanceof CityVo)) {
					return;
				}
				CityVo city = (CityVo) view.getTag();
				if (city != null) {
					returnCity(city);
				}
			}
		});
		// contryView must already be found here, and the header is added before setAdapter, which
		// older ListView versions require.
		this.addCurrentCityHeader();
		assignSortLetters(cities);
		// Sorts the shared cities list in place after sort letters are set, and the adapter then
		// shows it in that order.
		Collections.sort(cities, cityComparator);		
		adapter = new CityListAdapter(this, cities);
		contryView.setAdapter(adapter);
	}

	/**
	 * Number of header rows in the list, 0 or 1, used to shift side-bar jumps.
	 */
	int headerCount = 0;
	private void addCurrentCityHeader() {
		// The header appears only when a location city name is stored; its id comes from the same
		// preferences.
		String currenCityName = UserSpManager.getInstance(this).getLocationCityName();
		if (!TextUtils.isEmpty(currenCityName)) {
			View header = View.inflate(this, R.layout.select_city_header, null);
			
			final CityVo city = new CityVo(currenCityName);
			city.setId(UserSpManager.getInstance(this).getLocationCityId());
			TextView tv = (TextView) header.findViewById(R.id.pos_city);
			tv.setText(city.getName());
			header.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					returnCity(city);
				}
			});
			// These padding values are pixels, not density-independent units.
			header.setPadding(0, 10, 0, 10);
			contryView.addHeaderView(header);
			headerCount = 1;
		}
	}
	
	protected void initTitleBar() {
		titleView = (TextView) findViewById(R.id.tvTitle);
		leftButton = (LinearLayout) findViewById(R.id.llLeft);
		rightButton = (LinearLayout) findViewById(R.id.llRight);

		if (titleView != null) {
			titleView.setText("请选择城市");
		}
		
		// The right button is hidden, and the left one closes the screen without setting a result.
		this.rightButton.setVisibility(View.GONE);

		leftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * 返回一个城市对象到父窗口
	 * 
	 * @param city
	 */
	protected void returnCity(CityVo city) {
		Intent intent = new Intent();
		// With a null city no result is set, so the caller receives the default cancelled result.
		if (city != null) {
			intent.putExtra(EXTRA_CITY_VO, city);
			// Id and name also go in as separate extras, so a caller can read them without the
			// CityVo type.
			intent.putExtra("cityId", city.getId());
			intent.putExtra("cityName", city.getName());
			this.setResult(RESULT_OK, intent);
		}
		finish();
	}

	private void assignSortLetters(List<CityVo> cities) {
		for (CityVo city : cities) {
			String pinyin = this.cityManager.getPinyin(city.getName());
			
			// The first character of this name has more than one reading, so it is forced to
			// "chongqing" and sorts under C whatever the helper returns.
			if ("重庆".equals(city.getName())) {
				pinyin = "chongqing";
			}
			
			// Only the first character counts, upper-cased: a pinyin of "beijing" gives "B".
			String sortString = pinyin.substring(0, 1).toUpperCase(
					Locale.getDefault());

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				city.setSortLetters(sortString.toUpperCase(Locale.getDefault()));
			} else {
				// Names whose pinyin does not start with a Latin letter share the "#" section.
				city.setSortLetters("#");
			}
		}
	}

	/****************************************
	 * Load cities
	 ****************************************/
	void loadCities() {
		// Cancels any earlier load so only the latest task runs.
		TaskUtils.cancelTask(this.loadTask);
		this.loadTask = new LoadCitiesTask(this, this);
		this.loadTask.execute();
	}

	protected Dialog progressDialog;

	protected void postRunnable(Runnable runnable) {
		TaskUtils.post(handler, runnable);
	}

	protected void loadDataWithProgress() {
		runAsync(new LoadDataRunnable(this));
	}

	protected void dismissProgress() {
		TaskUtils.dismiss(this.progressDialog);
	}

	public void runAsync(Runnable r) {
		TaskUtils.runAsync(this, r);
	}

	protected void showProgress(String text) {
		postRunnable(new ShowProgressRunnable(this, text));
	}

	protected Dialog createProgressDialog(String text) {
		ProgressDialog dialog = new ProgressDialog(this);
		// Indeterminate, so the dialog shows a spinner with the message and no progress amount.
		dialog.setIndeterminate(true);
		dialog.setMessage(text);
		return dialog;
	}
}
