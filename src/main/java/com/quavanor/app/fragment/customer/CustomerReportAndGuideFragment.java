/*
 * Shows a paged, searchable list of customers for one status type and lets the agent open a
 * customer's record detail or start a guide request for that customer. fetchPage sends the search
 * key and page info to the server and waits until the request callback flags completion; the base
 * list class then renders rows through createItemView and bindItem. Tapping a row's state text
 * runs guideCustomer, which tags the view with the customer and passes a copy to
 * showCustomerMobile. onCallWithHintNumber, an override of a base hook, sends the guide request
 * and then opens a confirm screen, a QR code dialog or a plain notice dialog, depending on the
 * project's cooperation type and scan support. Server code 90144 can lead to resendSms, which
 * gives each mobile a 60-second entry in resendCountdowns; countdownHandler ticks those entries
 * down so confirmResendSms can refuse early repeats.
 */
package com.quavanor.app.fragment.customer;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.activity.customer.ACT_CustomerReportRecordDetail;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordForPageList;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.customer.Act_CustomerReportAndGuide;
import com.quavanor.app.activity.customer.Act_confirmGuide;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.MessageListRequest;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.fragment.dialog.QRCodeDialog;
import com.quavanor.app.lv.PullToRefreshAdapterViewBase.OnPullToRefreshListViewScrollEventListener;
import com.quavanor.app.lv.PullToRefreshBase.OnPullToRefreshListener;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the search key, the latest loaded page and the per-mobile resend countdowns in fields
 * shared by the UI callbacks and fetchPage. Its host activity must be Act_CustomerReportAndGuide,
 * because onClick casts getActivity() to that type.
 */
@Deprecated
public class CustomerReportAndGuideFragment extends
		BaseListFragment<CustomerInfoEntity> implements OnClickListener,
		OnPullToRefreshListViewScrollEventListener {

	private static final String TAG = CustomerReportAndGuideFragment.class
			.getSimpleName();
	/**
	 * Request code for the record detail screen; onActivityResult matches it as case 1, so the two
	 * values must stay equal.
	 */
	public static final int REQUEST_REFRESH = 1;
	/**
	 * Side length in pixels of the bitmap createQrCode builds; the width and height feed both the
	 * encoder and the pixel buffer, so a 220 by 220 code needs 48,400 ints.
	 */
	public static final int QR_WIDTH = 220;
	public static final int QR_HEIGHT = 220;
	private LinearLayout noDataLayout;
	private LinearLayout noDataLayout2;
	/**
	 * Result of the latest fetchPage: set to null at the start of each fetch and replaced in
	 * onBody, so it is null while a request is outstanding or when a fetch fails.
	 */
	private List<CustomerInfoEntity> customers;
	private LinearLayout addCustomerLayout;
	private TextView pushTitle;
	private EditText searchInput;
	private TextView titleView;
	private TextView noDataText;
	private ImageView searchIcon;
	private View dividerView;
	BaseAsyncTaskShowException asyncTask;
	int sourceType;
	/**
	 * Seconds left before each mobile number may get another SMS resend. resendSms adds entries at
	 * 60, and countdownHandler removes them when they reach zero. A concurrent map lets the
	 * handler put and remove entries while it iterates the entry set.
	 */
	ConcurrentHashMap<String, Integer> resendCountdowns = new ConcurrentHashMap<String, Integer>();
	/**
	 * Single notice dialog, created on first use and reused by every later showLookDialog call.
	 */
	AlertDialog dialog = null;
	static final int COUNTDOWN_MSG = 1304;
	// Counts down the resend timeout of each mobile number once per second
	Handler countdownHandler = new Handler() {
		// Decrements every entry once per message. A value put at 60 survives 59 ticks, reaches 0
		// on the 60th and is removed, so a resend lock lasts about one minute. The message
		// reschedules itself only while any entry remains, so the loop stops when the map empties
		// and resendSms must restart it.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COUNTDOWN_MSG:
				for (Entry<String, Integer> e : resendCountdowns.entrySet()) {
					int v = e.getValue();
					v--;
					if (v > 0) {
						resendCountdowns.put(e.getKey(), v);
					} else {
						resendCountdowns.remove(e.getKey());
					}
				}
				if (!resendCountdowns.isEmpty()) {
					countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG,
							1000);
				}
				break;

			default:
				break;
			}
		}; 
	};

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_push_customer;
	};

	/**
	 * Row layout that createItemView inflates for each new, non-recycled row.
	 */
	protected int getItemLayoutId() {
		return R.layout.item_customer_baobei_daikan;
	};

	@Override
	public void initParams() {
		super.initParams();
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		// Reuses the ViewHolder stored in a recycled row's tag, so findViewById runs only once per
		// inflated row.
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(getItemLayoutId(), null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final CustomerInfoEntity item = getItem(position);
		if (item != null) {

			bindItem(holder, item, position);
		}
		// The click copies only the identity, project and number-hiding fields into a new entity,
		// so the detail screen never holds the list's own object. It starts that screen for a
		// result with REQUEST_REFRESH so a change made there can refresh this list.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EventLog.onEvent(getContext(), "报备带看_报备详情");
				CustomerInfoEntity customerInfoEntity = new CustomerInfoEntity();
				customerInfoEntity.custName = item.custName;
				customerInfoEntity.custMobile = item.custMobile;
				customerInfoEntity.custGender = item.custGender;
				customerInfoEntity.projectName = item.projectName;
				customerInfoEntity.projectId = item.projectId;
				customerInfoEntity.isHideNumber = item.isHideNumber;
				customerInfoEntity.fullNumberReport = item.fullNumberReport;
				ACT_CustomerReportRecordDetail.startForResult(getActivity(),
						customerInfoEntity, null, REQUEST_REFRESH);

			}
		});

		return convertView;
	}

	/**
	 * Fills one row: the name and mobile as two coloured HTML spans, the project name, and a
	 * listener on the state text that starts a guide for this entity.
	 */
	protected void bindItem(ViewHolder holder, final CustomerInfoEntity entity,
			int p) {

		// Gender -1 shows the bare name, 0 appends 女士 and 1 appends 先生 before the spacing; any
		// other value leaves infoText unchanged.
		switch (entity.custGender) {
		case -1: {

			holder.infoText
					.setText(Html.fromHtml("<font color=\"#212121\">"
							+ entity.custName
							+ "&nbsp;&nbsp;&nbsp;</font><font color=\"#888888\">"
							+ entity.custMobile + "</font>"));
			break;
		}
		case 0: {
			holder.infoText
					.setText(Html.fromHtml("<font color=\"#212121\">"
							+ entity.custName
							+ "女士&nbsp;&nbsp;&nbsp;</font><font color=\"#888888\">"
							+ entity.custMobile + "</font>"));
			break;
		}
		case 1: {

			holder.infoText
					.setText(Html.fromHtml("<font color=\"#212121\">"
							+ entity.custName
							+ "先生&nbsp;&nbsp;&nbsp;</font><font color=\"#888888\">"
							+ entity.custMobile + "</font>"));
			break;
		}

		}
		holder.buildText.setText(entity.projectName);

		// A new listener is set on every bind, so a recycled row always guides the entity it
		// currently shows.
		holder.stateText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EventLog.onEvent(getActivity(), "报备带看_带看");
				CustomerReportAndGuideFragment.this.guideCustomer(v, entity);
			}
		});

	}

	/**
	 * Stores the original customer in the view's tag, which onCallWithHintNumber and resendSms
	 * later read back. The copy passed onward carries single-element projectIds and mobiles lists
	 * built from its own projectId and custMobile.
	 */
	public void guideCustomer(View v, CustomerInfoEntity customerInfo) {
		v.setTag(customerInfo);
		EventLog.onEvent(getActivity(), "报备记录_带看");
		lastMobile = customerInfo.custMobile;
		CustomerInfoEntity entity = new CustomerInfoEntity();
		entity.projectId = customerInfo.projectId;
		entity.projectName = customerInfo.projectName;
		entity.custMobile = customerInfo.custMobile;
		entity.custName = customerInfo.custName;
		entity.custGender = customerInfo.custGender;
		entity.custStatus = customerInfo.custStatus;
		entity.isHideNumber = customerInfo.isHideNumber;
		entity.fullNumberReport = customerInfo.fullNumberReport;
		entity.projectCooepationType = customerInfo.projectCooepationType;
		entity.isSupportScan = customerInfo.isSupportScan;
		entity.custFrom = customerInfo.custFrom;
		entity.sortValue = customerInfo.sortValue;
		entity.protectDays = customerInfo.protectDays;
		List<Integer> projectIds = new ArrayList<Integer>();
		projectIds.add(entity.projectId);
		entity.projectIds = projectIds;
		List<String> mobiles = new ArrayList<String>();
		mobiles.add(entity.custMobile);
		entity.mobiles = mobiles;
		// hideNumberEnabled follows isHideNumber and hideMobiles follows fullNumberReport; only
		// the value 1 turns either flag on.
		if (entity.isHideNumber == 1) {
			this.hideNumberEnabled = true;
		} else {
			this.hideNumberEnabled = false;
		}
		if (entity.fullNumberReport == 1) {
			this.hideMobiles = true;
		} else {
			this.hideMobiles = false;
		}
		showCustomerMobile(v, entity, 1);
	}

	@Override
	public void onCallWithHintNumber(final View v, final CustomerInfoEntity entity) {
			runOnUiThread2(new Runnable() {

				@Override
				public void run() {

					CustomerInfoEntity tempEntity = (CustomerInfoEntity) v
							.getTag();
					if (tempEntity != null) {
						Log.e("guide", lastMobile + "," + tempEntity.custMobile
								+ "," + entity.custMobile);
					}
					String url = "/agents/" + getCacheKeyId() + "/custs/"
							+ entity.projectId + "/guide/" + hideNumberState;
					FddEvent.onEvent("带看?houseId=" + entity.projectId);
					JSONObject json = new JSONObject();
					try {
						json.put("custMobile", entity.custMobile);
						json.put("sourceCustMobile", currentMobile);
					} catch (JSONException e) {
						LogUtils.d(TAG, Log.getStackTraceString(e));
					}
					
					NetJson.getInstance(getActivity()).put(url,
							json.toString(), new I_OnAttachJson() {

								@Override
								public void showLoading(boolean show) {
									// Dismisses rather than shows, so the only loading indicator
									// during this request is the one onStart puts up.
									dismissLoading();
									
								}

								@Override
								public void onStart() {
									CustomerReportAndGuideFragment.this.showLoading("发起带看中");
								}

								@Override
								public void onBody(String body) {
									dismissLoading();

									// Cooperation type 2 goes to the confirm screen with request
									// code 34. Otherwise a scan-capable project shows the response
									// body as a QR code, and any other project shows the fixed
									// notice dialog.
									if (entity.projectCooepationType == 2) {
										Act_confirmGuide.start(
												CustomerReportAndGuideFragment.this,
												entity.custMobile,entity.projectId, 34);
									} else {
										if (entity.isSupportScan) {
											showQrCodeDialog(entity.custName,
													entity.projectName, body);
										} else {
											showLookDialog();
										}

									}

									// 刷新本地数据
									entity.isHideNumber = 0;
									// Marks the number as no longer hidden on both the copy and
									// the tagged original, so a later resend reads the same mobile
									// from the tag. createAdapter then rebuilds the adapter so the
									// rows redraw.
									CustomerInfoEntity tempEntity = (CustomerInfoEntity) v
											.getTag();
									if (tempEntity != null) {
										tempEntity.custMobile = entity.custMobile;
										tempEntity.isHideNumber = entity.isHideNumber;
										v.setTag(tempEntity);
									}

									createAdapter();
									dismissDialog();

								}

								@Override
								public boolean handleError(int code,
										String message) {
									dismissLoading();
									// For code 90144, cooperation type 2 goes to the confirm
									// screen; other projects get a dialog whose resend button
									// calls confirmResendSms without the extra confirmation. Code
									// 90156 offers to open the report record list. Both codes
									// return true; any other code returns false.
									if (code == 90144) {
										if (entity.projectCooepationType == 2) {
											Act_confirmGuide.start(
													CustomerReportAndGuideFragment.this,
													entity.custMobile,
													entity.projectId, 34);
										} else {
											new AlertDialogFragment.Builder(
													getActivity())
													.setMessage(message)
													.setPositiveButton(
															"补发短信",
															-2143975,
															new OnClickListener() {

																@Override
																public void onClick(
																		View view) {
																	confirmResendSms(
																			v,
																			false,
																			entity);

																}
															})
													.setNegativeButton(
															"取消",
															-8355712,
															null).create()
													.showDialog(getActivity()
															.getSupportFragmentManager(), "");
										}
										return true;
									} else if (code == 90156) {
										new AlertDialogFragment.Builder(
												getActivity())
												.setMessage(message)
												.setPositiveButton(
														"去查找",
														-2143975,
														new OnClickListener() {

															@Override
															public void onClick(
																	View view) {
																ACT_CustomerReportRecordForPageList
																		.start(getActivity(),
																				0);
															}
														})
												.setNegativeButton("取消",
														-8355712,
														null).create()
												.showDialog(getActivity()
														.getSupportFragmentManager(), "");

										return true;
									}

									return false;
								}
							}, true);
				}
			});
	}

	// 补发短信
	public void confirmResendSms(final View v, boolean needConfirm, final CustomerInfoEntity entity) {
		// Does nothing when the view has no tagged customer. It checks the tagged mobile, the same
		// key resendSms locks, so a number still counting down gets a toast with its remaining
		// seconds instead of a new request. needConfirm adds a yes/no dialog before resendSms
		// runs.
		if (v.getTag() != null) {
			final String mobile = ((CustomerInfoEntity) v.getTag()).custMobile;
			if (resendCountdowns.get(mobile) != null
					&& resendCountdowns.get(mobile) > 0) {
				showToast("已经补发过啦! " + resendCountdowns.get(mobile) + "秒后可再次补发");
			} else {
				if (needConfirm) {
					new AlertDialogFragment.Builder(getActivity())
							.setMessage("是否补发短信给客户?")
							.setPositiveButton("确定",
									-2143975,
									new OnClickListener() {

										@Override
										public void onClick(View view) {
											resendSms(v, entity);
										}
									})
							.setNegativeButton("取消",
									-8355712, null).create().showDialog(getActivity().getSupportFragmentManager(),
									"");
				} else {
					resendSms(v, entity);
				}
			}
		}
	}
	
	private void showLookDialog()
	{
	    // Creates the dialog once and reuses it. setContentView comes after show, so the custom
	    // layout replaces the content that show installs, and the OK button is rebound on each
	    // call.
	    if(dialog==null)
	    {
	        dialog = new AlertDialog.Builder(getActivity()).create();
	    }
	    dialog.show();
	    Window window = dialog.getWindow();
	    dialog.setCanceledOnTouchOutside(false);
	    dialog.show();
	    window.setContentView(R.layout.customer_look_dialog);
	    Button btn = (Button)window.findViewById(R.id.btn_ok);
	    btn.setOnClickListener(new OnClickListener(){  
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }  
        });
	}

	private void resendSms(final View v, final CustomerInfoEntity entity) {
		runOnUiThread2(new Runnable() {

			@Override
			public void run() {
				// Reads the mobile from the view's tag but the project from entity, PUTs an empty
				// body, and on success locks that mobile for 60 seconds.
				final CustomerInfoEntity tempEntity = (CustomerInfoEntity) v
						.getTag();
				String url = "/agents/" + getCacheKeyId() + "/custs/"
						+ tempEntity.custMobile + "/guide/" + entity.projectId + "/sms";
				FddEvent.onEvent("带看?houseId=" + entity.projectId);
				NetJson.getInstance(getActivity()).put(url, "", new I_OnAttachJson() {

					@Override
					public void showLoading(boolean show) {
					}

					@Override
					public void onStart() {
						CustomerReportAndGuideFragment.this.showLoading("正在补发短信给客户");
					}

					@Override
					public void onBody(String body) {
						dismissLoading();
						showToast("短信补发成功");
						resendCountdowns.put(tempEntity.custMobile, 60);
						// Starts the tick chain only when no tick is pending; a second chain would
						// decrement every entry twice a second.
						if (!countdownHandler.hasMessages(COUNTDOWN_MSG)) {
							countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG,
									1000);
						}

					}

					@Override
					public boolean handleError(int code, String message) {
						dismissLoading();
						return false;
					}
				});
			}
		});

	}

	/*
	 * 生成二维码
	 */
	public Bitmap createQrCode(String str) {
		// Returns null if the encoder throws WriterException. Encodes as UTF-8 with error
		// correction level M and no margin, then maps each set module to opaque black and every
		// other pixel to fully transparent. The pixel at x 3, y 2 lands at index 2 * 220 + 3 = 443
		// in the row-major buffer.
		Bitmap bitmap = null;
		try {
			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
			hst.put(EncodeHintType.MARGIN, 0);
			QRCodeWriter writer = new QRCodeWriter();
			BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE,
					QR_WIDTH, QR_HEIGHT, hst);
			int w = QR_WIDTH;
			int h = QR_HEIGHT;
			int[] pixels = new int[w * h];

			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					if (matrix.get(x, y)) {
						pixels[y * w + x] = 0xff000000;
					} else {
						pixels[y * w + x] = 0x00000000;
					}
				}
			}

			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		} catch (WriterException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		return bitmap;
	}

	private void showQrCodeDialog(String name, String address, String body) {
		// Shows the guide response body as the QR content, with the customer name and the project
		// name; the dialog can be cancelled.
		new QRCodeDialog.Builder(getActivity()).setAddress(address)
				.setName(name).setQrContent(body).setCancelable(true).build()
				.showDialog(getFragmentManager(), "qrCode");
	}

	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();
		listView.setClickable(false);
		View headView = View.inflate(getActivity(), R.layout.push_customer_head2,null);
		listView.getRefreshableView().addHeaderView(headView);
		((ImageView)headView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_tianjiakehu);
		
		titleView = (TextView)findView(R.id.customerTitle);
		pushTitle = (TextView)findView(R.id.tv_push_title);
		pushTitle.setText("报备新客户");
		noDataLayout = (LinearLayout)findView(R.id.ll_nodata);
		noDataLayout2 = (LinearLayout)findView(R.id.ll_nodata2);
		addCustomerLayout = (LinearLayout)findView(R.id.ll_add_new_customer);
		searchInput = (EditText)findView(R.id.et_search);
		searchIcon = (ImageView)findView(R.id.iv_search_icon);
		noDataText = (TextView)findView(R.id.tv_no_data_2);
		dividerView = findView(R.id.view_line);
		listView.setOnPullToRefreshListener(new OnPullToRefreshListener() {

			@Override
			public void onPullDownToRefresh() {
			}

			@Override
			public void onPullUpToRefresh() {
			}
		});
		listView.setOnListViewScroll(this);
		
		addCustomerLayout.setOnClickListener(this);
		// Gaining focus turns the centred search label into a left-aligned input with a longer
		// hint. Losing focus restores the label and clears the text, which fires onTextChanged and
		// reloads with an empty key.
		searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					searchIcon.setVisibility(View.GONE);
					searchInput.setGravity(Gravity.NO_GRAVITY);
					searchInput.setHint("请输入客户姓名/手机号");
				}else{
					searchIcon.setVisibility(View.VISIBLE);
					searchInput.setGravity(Gravity.CENTER);
					searchInput.setHint("搜索");
					searchInput.setText("");
				}
				
			}
		});
		searchInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				//获取输入框文本变化内容
				 EventLog.onEvent(getActivity(), "报备带看_搜索");
				 // Every change stores the whole input as searchKey before calling onRefresh, so
				 // the next fetchPage sends the new key.
				 searchKey = searchInput.getText().toString();
				 onRefresh(listView);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	@Override
	public void initData() {
		if (customers != null && customers.size() > 0) {
			super.initData();
			
		}
		showContentState();
		createAdapter();
		showRefreshing();
		
	}
 
	@Override
	protected void openRegister() {
		// Without a network connection the base registration is skipped and the load-failed state
		// shows instead.
		if(isNetworkConnected()){
			super.openRegister();
		}else{
			showLoadFailedState();
		}
		
	}
	
	/**
	 * fetchPage sends searchKey URL-encoded; isSearchEmpty records whether that key was empty so
	 * an empty result can pick the right no-data layout.
	 */
	private String searchKey = "";
	private boolean isSearchEmpty = true;
	private String lastMobile = "";
	/**
	 * fetchPage sets this to false at its start, and the request callback sets it to true. It is
	 * volatile so the waiting loop sees a write made from another thread.
	 */
	private volatile boolean dataLoaded;

	@Override
	protected int getPageSize() {
		return 15;
	}

	/**
	 * Status type placed in the list URL; nothing in this class changes it, so every fetch asks
	 * for this one value.
	 */
	private int statusType = 7;

	@Override
	public List<CustomerInfoEntity> fetchPage(int page) {
		if(searchKey.equals("")){
			isSearchEmpty = true;
		}else{
			isSearchEmpty = false;
		}
		dataLoaded = false;
		customers = null;
		String url = "/agents/" + getCacheKeyId() + "/custs/status/" + statusType;
		com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
		MessageListRequest request = new MessageListRequest();
		try {
			json.put("searchKey", URLEncoder.encode(searchKey, "utf-8"));
			request.pageNo = page;
			request.pageSize = getPageSize();
			json.put("pageinfo", request );
		} catch (Exception e) {
		   LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		
		NetJson.getInstance(getActivity()).get(url, json.toString(), new I_OnAttachJson() {

			@Override
			public void showLoading(boolean show) {
				// The wait at the end of fetchPage ends when this callback runs, not when onBody
				// runs.
				dataLoaded = true;
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onBody(String body) {
				showContentState();	
				
				// Gson parses the body as a JSON array of customers; a null result and an empty
				// list both count as no data.
				customers = new Gson().fromJson(body, new TypeToken<List<CustomerInfoEntity>>(){}.getType());

				if (customers == null || customers.size() == 0) {
				} else {

					noDataLayout.setVisibility(View.GONE);
					noDataLayout2.setVisibility(View.GONE);
					dividerView.setVisibility(View.VISIBLE);
					titleView.setVisibility(View.VISIBLE);
				}
				if (customers == null || customers.size() == 0) {
					dividerView.setVisibility(View.GONE);
					titleView.setVisibility(View.GONE);
					// With an empty search key the plain no-data layout shows; with a key, the
					// second layout shows a hint that no results matched.
					if(isSearchEmpty){
						noDataLayout.setVisibility(View.VISIBLE);
						noDataLayout2.setVisibility(View.GONE);
					}else{
						noDataLayout.setVisibility(View.GONE);
						noDataLayout2.setVisibility(View.VISIBLE);
						noDataText.setText(Html.fromHtml("<font color=\"#000000\">没有符合要求的结果<br></font><font color=\"#cccccc\">换个关键词试试</font>"));
					}
					
				}
			}

			@Override
			public boolean handleError(int code, String message) {

				// On error the failed state replaces the list and the divider hides; customers
				// stays null, so the waiting loop returns null.
				showLoadFailedState();
				dividerView.setVisibility(View.GONE);
				return false;
			}
		});
		// Blocks the loading thread until the request has finished
		while(!dataLoaded){
		    SystemClock.sleep(100);
		}
		return customers;
	}

	/**
	 * Holds a row's subviews so createItemView looks them up once per inflated row.
	 */
	class ViewHolder {
		TextView infoText;
		TextView stateText;
		TextView buildText;
		LinearLayout itemLayout;

		public ViewHolder(View view) {
			infoText = (TextView) view.findViewById(R.id.tv_customer_info);
			stateText = (TextView) view.findViewById(R.id.tv_ccustomer_state);
			buildText = (TextView) view.findViewById(R.id.tv_customer_build);
			itemLayout = (LinearLayout) view
					.findViewById(R.id.ll_push_customer_item);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll_add_new_customer:
			EventLog.onEvent(getActivity(), "报备带看_新客户");
			// Passes the host activity's fromWhere to the new-customer screen as its source.
			sourceType = ((Act_CustomerReportAndGuide) getActivity()).fromWhere;
			ACT_ReportCustomerNew.startFromSource(getActivity(), sourceType);
			break;
		default:
			break;
		}
	}

	@Override
	public void onScrollChanged(int scroll) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Case 1 is REQUEST_REFRESH from the detail screen. A result whose is_refresh extra is
		// true reloads the list silently; missing data or false leaves the list as it is.
		switch (requestCode) {
		case 1:
			if (data != null) {
				boolean refresh = data
						.getBooleanExtra("is_refresh", false);
				if (refresh) {
					refreshSilently();
				}
			}
			break;

		default:
			break;
		}

	}
}
