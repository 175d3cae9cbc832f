/*
 * Lets the user pick a city from a pinyin-grouped list and hands the choice back to the caller.
 * The city list comes from MainActivity's shared list when that has entries. Otherwise it comes
 * from the "/agents/citylist" request, whose parsed result is written back to MainActivity. A
 * header row shows the last located city, or starts a location lookup once the location
 * permissions are granted. Picking a city row or the header sets an OK result with cityId and
 * cityName. Unless the "frombaobei" tag was passed, it also stores both in UserSpManager, then
 * finishes.
 */
package com.quavanor.app;

import com.quavanor.app.ui.MainActivity;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.city.PinyinComparatorNew;
import com.quavanor.app.city.SideBar;
import com.quavanor.app.city.SortAdapterNew;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.map.LocateUtil;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.ABaseActivity;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ACT_SelectCityActivity extends ABaseActivity {

	private static final String TAG = ACT_SelectCityActivity.class
			.getSimpleName();

	private SideBar sideBar;
	// 显示字母
	private TextView dialogText;
	private ListView cityListView;
	private SortAdapterNew sortAdapter;
	private List<CityEntity> cityList;

	/**
	 * Shared by every instance of this screen; showLoading posts its dialog work through it.
	 */
	private static Handler uiHandler = new Handler();
	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparatorNew pinyinComparator;
	/**
	 * Offset between ListView rows and adapter indices: 0 until the header is added, then 1.
	 */
	private int headerCount = 0;


	/***
	 * the title bar
	 */
	private TextView titleText;
	protected LinearLayout leftLayout;
	protected LinearLayout rightLayout;

	/**
	 * The single loading dialog; showLoading reuses it while it is showing and creates a new one
	 * otherwise.
	 */
	protected Dialog progressDialog;

	/**
	 * Uses request code 0, which is not negative, so the caller's onActivityResult still receives
	 * the chosen city.
	 */
	public static void start(Activity activity) {
		startForResult(activity, 0);
	}

	/**
	 * A tag of "frombaobei" makes the screen return the choice without storing it in
	 * UserSpManager; see parseIntentTag.
	 */
	public static void startWithTag(Activity activity, int requestCode,
			String tag) {
		Intent intent = new Intent();
		intent.setClass(activity, ACT_SelectCityActivity.class);
		intent.putExtra("tag", tag);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startForResult(Activity activity, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, ACT_SelectCityActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Started through the fragment so that the result reaches that fragment's onActivityResult.
	 */
	public static void startForResultFromFragment(Fragment fragment,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), ACT_SelectCityActivity.class);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/selectCity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.select_city_activity);
		super.onCreate(savedInstanceState);

		parseIntentTag();

		initTitleBar();

		// A non-empty shared list skips the network request; otherwise the list view is built only
		// after loadCityList succeeds.
		if (MainActivity.getCityList() != null && MainActivity.getCityList().size() > 0) {
			cityList = MainActivity.getCityList();
			initCityListView();

		} else {
			loadCityList();
		}
	}

	/**
	 * When true, a chosen city is returned to the caller but not written to UserSpManager.
	 */
	private boolean fromBaobei;

	/**
	 * Only an exact "frombaobei" tag sets the flag; a missing or empty tag leaves it false.
	 */
	private void parseIntentTag() {
		Intent intent = getIntent();
		if (intent != null) {
			if (!TextUtils.isEmpty(intent.getStringExtra("tag"))) {
				fromBaobei = intent.getStringExtra("tag").equals("frombaobei");
			}
		}
	}

	/**
	 * Must run only after cityList is set. Letters are assigned and cityList is sorted before the
	 * adapter is built, so adapter indices follow the sorted order that the side bar and row
	 * clicks rely on.
	 */
	private void initCityListView() {
		pinyinComparator = new PinyinComparatorNew();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(com.quavanor.analysis.R.id.dialog);
		sideBar.setTextView(dialogText);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = sortAdapter.getPositionForUpperSection(s
						.charAt(0));
				// The lookup gives -1 when no city starts with that letter. Otherwise the adapter
				// index is shifted to a ListView row: with one header, a first "C" city at index 5
				// is row 6.
				if (position != -1) {
					cityListView.setSelection(position + headerCount);
				}

			}
		});

		cityListView = (ListView) findViewById(R.id.country_lvcountry);
		cityListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Rows below headerCount are the header; any other row maps to adapter
						// index position minus headerCount.
						if (position < headerCount) {
							requestLocationPermission();
						} else {
							final CityEntity entity = sortAdapter
									.getEntity(position - headerCount);

							Intent data = new Intent();
							// A null entity still finishes the screen, but with no result set.
							if (entity != null) {
								data.putExtra("cityId", entity.cityId);
								data.putExtra("cityName", entity.name);
								setResult(Activity.RESULT_OK, data);
							}

							if (!fromBaobei) {
								if (entity != null) {
									UserSpManager.getInstance(getSelf()).setCityId(entity.cityId);
									UserSpManager.getInstance(getSelf()).setCityName(
											entity.name);
								}
							}

							ACT_SelectCityActivity.this.finish();

						}
					}
				});

		initHeaderView();

		assignSortLetters(cityList);
		// 根据a-z进行排序源数据
		Collections.sort(cityList, pinyinComparator);

		sortAdapter = new SortAdapterNew(ACT_SelectCityActivity.this, cityList);
		cityListView.setAdapter(sortAdapter);

	}

	private TextView posCityText;
	private View locateAgainImage;
	private View headerView;

	/**
	 * The header is added only once, so headerCount stays 1 even on a repeat call. A stored
	 * located city is shown and made clickable; with none stored, a fresh location lookup is
	 * requested.
	 */
	private void initHeaderView() {
		headerView = View.inflate(this, R.layout.act_select_city_header, null);
		headerView.setPadding(0, 10, 0, 10);
		posCityText = (TextView) headerView.findViewById(R.id.pos_city);
		locateAgainImage = headerView
				.findViewById(R.id.tv_again_location);
		if (cityListView.getHeaderViewsCount() < 1) {
			cityListView.addHeaderView(headerView);
			headerCount = 1;
		}

		String locateCity = LocateSpManager.getInstance(getSelf())
				.getLocatedCityName();
		final CityEntity entity = new CityEntity(locateCity);
		// Runs before initCityListView sorts cityList, so any match comes from the list's unsorted
		// order.
		entity.cityId = findCityId(locateCity);
		if (!TextUtils.isEmpty(locateCity)) {
			posCityText.setText(locateCity);
			locateAgainImage.setVisibility(View.GONE);
			headerView.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onClickEvent(View view) {
					selectCity(entity);
				}
			});
		} else {
			requestLocationPermission();
		}

	}

	/**
	 * Asks for fine and coarse location. Locating starts only when access is granted; a denial
	 * leaves the header as it is.
	 */
	private void requestLocationPermission() {
		final String[] permissions;
		permissions = new String[]{
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION};
		Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(permissions).build(), new AcpListener() {
			@Override
			public void onGranted() {
				locateCurrentCity();
			}

			@Override
			public void onDenied(List<String> permissions) {
			}
		});
	}

	private void locateCurrentCity() {
		// Each call builds a new LocateUtil and replaces the field.
		locateUtil = new LocateUtil(this);
		locateUtil.setLocateListener(new LocateUtil.ILocation() {
			@Override
			public void onLocated(boolean isSuccess, BDLocation bd) {
				if (isSuccess) {
					String city = bd.getCity();
					// Drops a trailing "市", e.g. "杭州市" becomes "杭州", before the name is shown and
					// matched by substring in selectCity.
					if (city.length() > 0 && city.endsWith("市")) {
						city = city.substring(0, city.length() - 1);
					}
					final CityEntity entity = new CityEntity(city);
					posCityText.setText(city);
					locateAgainImage.setVisibility(View.GONE);
					headerView.setOnClickListener(new OnClickEventCompat() {
						@Override
						public void onClickEvent(View view) {
							selectCity(entity);
						}
					});
				} else {
					// On failure the header shows a failure text and the retry view, and a short
					// toast is shown.
					posCityText.setText("定位失败");
					locateAgainImage.setVisibility(View.VISIBLE);
					Toast.makeText(ACT_SelectCityActivity.this, "当前城市定位失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
		locateUtil.startLocate();

	}

	private LocateUtil locateUtil = null;


	/**
	 * The id comes from the first list entry whose name contains the chosen name. The activity
	 * finishes even for a null entity, with no result then.
	 */
	private void selectCity(CityEntity entity) {
		if (entity != null) {
			// Stays 0 when no entry's name contains the chosen name; 0 is then both returned and
			// stored.
			long cityId = 0;
			if (cityList != null) {
				for (CityEntity city : cityList) {
					if (city.name.contains(entity.name)) {
						cityId = city.cityId;
						break;
					}
				}
			}

			// The choice is returned as a result and, unless fromBaobei, also persisted.
			if (!fromBaobei) {
				UserSpManager.getInstance(getSelf())
						.setCityId(cityId);
				UserSpManager.getInstance(getSelf()).setCityName(entity.name);
			}
			Intent intent = new Intent();
			intent.putExtra("cityId", cityId);
			intent.putExtra("cityName", entity.name);
			setResult(Activity.RESULT_OK, intent);
		}
		finish();
	}

	/**
	 * Only titleText is null-checked, so llLeft and llRight must exist in the layout. The back
	 * area logs the stored city and finishes without setting a result.
	 */
	protected void initTitleBar() {
		titleText = (TextView) findViewById(R.id.tvTitle);
		leftLayout = (LinearLayout) findViewById(R.id.llLeft);
		rightLayout = (LinearLayout) findViewById(R.id.llRight);
		if (titleText != null) {
			titleText.setText("选择城市");
		}

		rightLayout.setVisibility(View.GONE);
		leftLayout.setOnClickListener(new OnClickEventCompat() {
			@Override
			public void onClickEvent(View view) {
				UserSpManager.getInstance(getSelf()).getCityId();

				Log.e("select", UserSpManager.getInstance(getSelf()).getCityName()
						+ "," + UserSpManager.getInstance(getSelf()).getCityId());
				ACT_SelectCityActivity.this.finish();
			}
		});
	}

	/**
	 * Strips a trailing "市", then returns the id of the first entry, in current list order, whose
	 * name contains the result. It returns Integer.MAX_VALUE when nothing matches or cityList is
	 * null. A null or empty name becomes "", which every name contains, so the first entry's id
	 * comes back.
	 */
	private long findCityId(String cityName) {
		String cityNameTmp = TextUtils.isEmpty(cityName) ? "" : cityName;
		if (cityNameTmp.endsWith("市")) {
			cityNameTmp = cityNameTmp.substring(0, cityNameTmp.length() - 1);
		}
		if (cityList != null) {
			for (CityEntity city : cityList) {
				if (city.name.contains(cityNameTmp)) {
					return city.cityId;
				}
			}
		}
		return Integer.MAX_VALUE;
	}

	/**
	 * 按拼音首字母为城市设置分组字母
	 * 
	 * @param list
	 */
	private void assignSortLetters(List<CityEntity> list) {
		// Each entity needs a non-empty namePinyin, because substring(0, 1) is taken. For example,
		// "beijing" gives "B", and a pinyin starting with a digit gives "#".
		for (CityEntity entity : list) {
			// 取拼音首字母
			String firstUpChar = entity.namePinyin.substring(0, 1).toUpperCase(
					Locale.getDefault());
			// 正则表达式，判断首字母是否是英文字母
			if (firstUpChar.matches("[A-Z]")) {
				entity.sortLetters = firstUpChar.toUpperCase(Locale
						.getDefault());
			} else {
				entity.sortLetters = "#";
			}
		}

	}

	/**
	 * On success the parsed list replaces cityList, is shared with MainActivity, and the list view
	 * is built. handleError returns false for every status code.
	 */
	private void loadCityList() {
		NetJson.getInstance(getSelf()).get(
				"/agents/citylist",
				"",
				new I_OnAttachJson() {

					@Override
					public void onStart() {
						ACT_SelectCityActivity.this.showLoading("正在加载");
					}

					@Override
					public void onBody(String body) {
						cityList = new Gson().fromJson(body,
								new TypeToken<List<CityEntity>>() {
								}.getType());

						syncCityListToMain();

						initCityListView();

					}

					@Override
					public boolean handleError(int statuesCode, String body) {
						return false;
					}

					@Override
					public void showLoading(boolean isLoading) {
						// Dismisses the dialog whatever the isLoading flag says.
						dismissLoadingOnUi();
					}

				}, true);
	}

	protected void postToUiThread(Runnable runnable) {
		AndroidUtils.runOnHandler(uiHandler, runnable);
	}

	protected void dismissLoadingOnUi() {
		runOnActivity(new Runnable() {

			@Override
			public void run() {
				dismissLoading();
			}
		});
	}

	protected void dismissLoading() {
		AndroidUtils.dismissDialog(progressDialog);
	}

	public void runOnActivity(Runnable r) {
		AndroidUtils.runOnUiThread(this, r);
	}

	/**
	 * Runs on uiHandler. If a dialog is already showing, its message is changed: directly for a
	 * ProgressDialog, otherwise through a reflective setMessage(String) call whose failure is only
	 * logged. If not, a new dialog replaces the field and is shown.
	 */
	protected void showLoading(final String message) {
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				// 处理对话框已经存在的情况
				if (progressDialog != null && progressDialog.isShowing()) {
					if (progressDialog instanceof ProgressDialog) {
						((ProgressDialog) progressDialog).setMessage(message);
					} else {
						try {
							Method setMessageMethod = progressDialog
									.getClass().getMethod("setMessage",
											String.class);
							setMessageMethod.invoke(progressDialog, message);
						} catch (Exception e) {
							LogUtils.d(TAG, Log.getStackTraceString(e));
						}
					}
				} else {// 创建对应的对话框
					progressDialog = createLoadingDialog(message);
					progressDialog.show();
				}
			}
		});
	}

	/**
	 * The window is square, one third of the screen width, at 70% opacity; a 1080 px wide screen
	 * gives 360 by 360. Outside touches don't cancel it. The layout must contain a TextView with
	 * id android.R.id.message.
	 */
	protected Dialog createLoadingDialog(String message) {
		Dialog progressDialog = new Dialog(getSelf(),
				R.style.FddProgressDialog);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setContentView(R.layout.fdd_progress_dialog);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Window window = progressDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = 0.7f;
		int width = dm.widthPixels;
		params.width = width / 3;
		params.height = params.width;
		window.setAttributes(params);
		progressDialog.setCanceledOnTouchOutside(false);
		TextView messageText = (TextView) progressDialog
				.findViewById(android.R.id.message);
		messageText.setText(message);
		return progressDialog;
	}

	/**
	 * Lets later openings of this screen reuse the list without another request.
	 */
	public void syncCityListToMain() {
		MainActivity.setCityList(cityList);
	}
}
