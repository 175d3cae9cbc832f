/*
 * Lets an agent record a follow-up on a customer: pick a level A to E on a five-stop seek bar,
 * pick one of three follow types, type a remark and save it to the server. initExtras copies the
 * customer's phone, name, gender, level and id from the launching intent into fields, and
 * initViews then wires the views and highlights the incoming level. The fields level and
 * followType are rewritten by the seek bar and the type buttons until Save turns them into a JSON
 * body sent through NetJson's put call. On success the screen hands the remark back as its result,
 * opens the follow record screen and finishes. A touch outside the focused text box hides the soft
 * keyboard.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;

import org.json.JSONObject;

/*********************
 * 写跟进
 */
@SuppressWarnings("deprecation")
public class ACT_CustomerReportWriteFollow extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = ACT_CustomerReportWriteFollow.class
			.getSimpleName();
	/**
	 * The three follow_* views act as a segmented selector; onClick restyles all three whenever
	 * one is tapped.
	 */
	private TextView tv_customer_name, tv_customer_phone,
			tv_follow_phone, tv_follow_yuko, tv_follow_daikan;
	private EditText tv_edit_remark_information;
	private Button btnSave;
	// 选择等级
	private SeekBar seekbar_level;
	/**
	 * Level icons and labels, ordered E (lowest, progress 0) to A (highest, progress 100); the
	 * selectLevel methods restyle them together.
	 */
	private ImageView btn_icon_e, btn_icon_d, btn_icon_c, btn_icon_b,
			btn_icon_a;
	private TextView tv_a, tv_b, tv_c, tv_d, tv_e;
	/**
	 * Three dp converted to pixels in initViews, so it holds 0 until initViews has run.
	 */
	private int iconPadding;
	/**
	 * Always one of A to E once a level has been selected; it is sent as-is in the save request.
	 */
	private String level = "E";
	/**
	 * Stays 0 when the intent carries no saasCustId extra, and is appended to the save URL in
	 * either case.
	 */
	private int customerId;
	// 选择跟进类型(电话，约看，带看)
	private String followType = "电话";

	private String customerName;
	private int gender;
	/**
	 * gender uses 0 for a woman, 1 for a man and -1 when the extra is absent; initViews picks the
	 * name suffix from it.
	 */
	private String phone = "";

	@Override
	protected Integer getLayoutId() {
		return R.layout.write_follow_activity;
	}

	@Override
	protected void initExtras() {
		super.initExtras();
		Intent intent = getIntent();
		// Without an intent every field keeps its declared default, so level stays E.
		if (null != intent) {
			phone = intent.getStringExtra("phone");
			customerName = intent.getStringExtra("name");
			gender = intent.getIntExtra("sex", -1);
			level = intent.getStringExtra("level");
			customerId = intent.getIntExtra("saasCustId", 0);
			// A missing or empty level extra falls back to E so the switch in initViews always
			// finds a case.
			if (TextUtils.isEmpty(level)) {
				level = "E";
			}
		}
	}

	/**
	 * The listener reads progress only when the user lets go, so the bar can be dragged freely and
	 * is then snapped to a level stop.
	 */
	private void initSeekBar() {
		seekbar_level = (SeekBar) findViewById(R.id.seekbar_level);
		seekbar_level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 松手后吸附到最近的等级
				int p = seekBar.getProgress();
				// Thresholds sit halfway between the stops 0, 25, 50, 75 and 100; for example a
				// release at 40 is above 37 and at most 62, so it selects C and the bar jumps to
				// 50.
				if (p <= 12) {
					selectLevelE();
				} else if (p <= 37) {
					selectLevelD();
				} else if (p <= 62) {
					selectLevelC();
				} else if (p <= 87) {
					selectLevelB();
				} else {
					selectLevelA();
				}
			}
		});
	}

	/**
	 * Each selectLevel method moves the bar to its stop, stores the letter and highlights its own
	 * label in red at size 18 while the others go black at size 17. They touch views found in
	 * initViews, so they must not run before those lookups.
	 */
	private void selectLevelE() {
		seekbar_level.setProgress(0);
		level = "E";

		// 图标
		btn_icon_d.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_e.setPadding(0, 0, 0, 0);
		btn_icon_d.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		btn_icon_c.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_b.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_a.setImageResource(R.drawable.ico_fund_record_2);
		// 文字
		tv_e.setTextColor(getResources().getColor(R.color.quavanor_red));
		tv_e.setTextSize(18);
		tv_d.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_d.setTextSize(17);
		tv_c.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_c.setTextSize(17);
		tv_b.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_b.setTextSize(17);
		tv_a.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_a.setTextSize(17);
	}

	private void selectLevelD() {
		seekbar_level.setProgress(25);
		level = "D";
		btn_icon_e.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_c.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_b.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_a.setImageResource(R.drawable.ico_fund_record_2);
		tv_e.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_e.setTextSize(17);
		tv_d.setTextColor(getResources().getColor(R.color.quavanor_red));
		tv_d.setTextSize(18);
		tv_c.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_c.setTextSize(17);
		tv_b.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_b.setTextSize(17);
		tv_a.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_a.setTextSize(17);
	}

	private void selectLevelC() {
		seekbar_level.setProgress(50);
		level = "C";
		btn_icon_e.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_d.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_b.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_a.setImageResource(R.drawable.ico_fund_record_2);
		tv_e.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_e.setTextSize(17);
		tv_d.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_d.setTextSize(17);
		tv_c.setTextColor(getResources().getColor(R.color.quavanor_red));
		tv_c.setTextSize(18);
		tv_b.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_b.setTextSize(17);
		tv_a.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_a.setTextSize(17);
	}

	private void selectLevelB() {
		seekbar_level.setProgress(75);
		level = "B";
		btn_icon_e.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_d.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_c.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_a.setImageResource(R.drawable.ico_fund_record_2);
		tv_e.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_e.setTextSize(17);
		tv_d.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_d.setTextSize(17);
		tv_c.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_c.setTextSize(17);
		tv_b.setTextColor(getResources().getColor(R.color.quavanor_red));
		tv_b.setTextSize(18);
		tv_a.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_a.setTextSize(17);
	}

	private void selectLevelA() {
		seekbar_level.setProgress(100);
		level = "A";
		btn_icon_e.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_d.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_c.setImageResource(R.drawable.ico_fund_record_2);
		btn_icon_b.setImageResource(R.drawable.ico_fund_record_2);
		tv_e.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_e.setTextSize(17);
		tv_d.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_d.setTextSize(17);
		tv_c.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_c.setTextSize(17);
		tv_b.setTextColor(getResources().getColor(R.color.font_color_black));
		tv_b.setTextSize(17);
		tv_a.setTextColor(getResources().getColor(R.color.quavanor_red));
		tv_a.setTextSize(18);
	}

	/**
	 * Runs after the extras are read, because it builds the header from customerName and gender
	 * and selects the stored level.
	 */
	@Override
	protected void initViews() {
		super.initViews();

		setTitle("写跟进");
		// Only the listener is attached here, before the icons and labels are found; that is fine
		// because it fires on user touch, never during setup.
		initSeekBar();

		iconPadding = DensityUtil.dip2px(getSelf(), 3);

		// 保存
		btnSave = (Button) findViewById(R.id.btnSave);

		btn_icon_e = (ImageView) findViewById(R.id.btn_icon_e);
		btn_icon_d = (ImageView) findViewById(R.id.btn_icon_d);
		btn_icon_c = (ImageView) findViewById(R.id.btn_icon_c);
		btn_icon_b = (ImageView) findViewById(R.id.btn_icon_b);
		btn_icon_a = (ImageView) findViewById(R.id.btn_icon_a);

		tv_a = (TextView) findViewById(R.id.tv_a);
		tv_b = (TextView) findViewById(R.id.tv_b);
		tv_c = (TextView) findViewById(R.id.tv_c);
		tv_d = (TextView) findViewById(R.id.tv_d);
		tv_e = (TextView) findViewById(R.id.tv_e);
		tv_customer_name = (TextView) findViewById(R.id.customer_name);
		tv_customer_phone = (TextView) findViewById(R.id.customer_phone);
		tv_edit_remark_information = (EditText) findViewById(R.id.tv_edit_remark_information);

		tv_follow_phone = (TextView) findViewById(R.id.follow_phone);
		tv_follow_yuko = (TextView) findViewById(R.id.follow_yuekan);
		tv_follow_daikan = (TextView) findViewById(R.id.follow_daikan);

		tv_follow_phone.setOnClickListener(this);
		tv_follow_yuko.setOnClickListener(this);
		tv_follow_daikan.setOnClickListener(this);

		btnSave.setOnClickListener(this);

		// A gender of 0 appends the form of address for a woman, 1 the one for a man, and any
		// other value leaves the bare name.
		String title = customerName;
		if (gender == 0) {
			title += "女士";
		} else if (gender == 1) {
			title += "先生";
		}

		tv_customer_name.setText(title);
		tv_customer_phone.setText(phone);


		// Restores the level passed in by the caller; a value other than A to E matches no case,
		// leaves the layout's own styling and is still sent unchanged on save.
		switch (level) {
		case "E":
			selectLevelE();
			break;
		case "D":
			selectLevelD();
			break;
		case "C":
			selectLevelC();
			break;
		case "B":
			selectLevelB();
			break;
		case "A":
			selectLevelA();
			break;
		default:
			break;
		}

	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/customerFllowerWrite";
	}

	/**
	 * Save sends the current form; the three follow buttons only change followType and restyle the
	 * selector.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btnSave:
			String phoneNumber = maskMobile(phone);
			FddEvent.onEvent("写跟进_保存");
			// The path carries the agent id, the value maskMobile returns for the customer's phone
			// and the customer id, e.g. customer 42 ends in /follow/42.
			String url = "/agents/" + getAgentId() + "/custs/" + phoneNumber
					+ "/follow/"
					+ customerId;

			JSONObject jsonObject = new JSONObject();
			try {
				// Maps the follow type to a numeric code: phone 1, viewing appointment 2,
				// accompanied viewing 3.
				if ("电话".equals(followType)) {
					jsonObject.put("type", 1);
				} else if ("约看".equals(followType)) {
					jsonObject.put("type", 2);
				} else if ("带看".equals(followType)) {
					jsonObject.put("type", 3);
				}
				jsonObject.put("level", level);
				jsonObject.put("remark", tv_edit_remark_information.getText()
						.toString());
			} catch (Exception e) {

				// A failure while filling the JSON is only logged; the request below is still sent
				// with whatever fields were put before the failure.
				LogUtils.d(TAG, Log.getStackTraceString(e));
			}
			NetJson.getInstance(getSelf()).put(url, jsonObject.toString(),
					new I_OnAttachJson() {
						@Override
						public void onStart() {
							// onStart shows the progress dialog and showLoading dismisses it, so
							// the two callbacks bracket the request.
							showProgressDialogOnUi("处理中");

						}

						@Override
						public void onBody(String body) {
							// The remark is read again from the text box here, so the result
							// carries the text as it stands when the response arrives.
							Toast.makeText(getSelf(), "添加跟进成功", Toast.LENGTH_SHORT)
									.show();
							Intent intent = new Intent();
							intent.putExtra("remark", tv_edit_remark_information
									.getText().toString());
							setResult(Activity.RESULT_OK, intent);
							// Opens the follow record screen for the same customer before this one
							// finishes.
							Act_followRecord.start(getSelf(), phone, customerName,
									gender, customerId);
							finish();
						}

						@Override
						public void showLoading(boolean isSending) {
							dismissProgressDialogOnUi();
						}

						@Override
						public boolean handleError(int errno, String errmsg) {
							return false;
						}
					}, true);
			break;

		// 跟进方式
		case R.id.follow_phone:
			// The chosen segment gets white text and its selected background; the other two go
			// back to red text and their plain backgrounds, so exactly one appears selected.
			followType = "电话";
			tv_follow_phone
					.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
			tv_follow_phone
					.setBackgroundResource(R.drawable.write_rect_left_select_bg);
			tv_follow_yuko.setTextColor(getResources().getColor(
					R.color.quavanor_red));
			tv_follow_yuko
					.setBackgroundResource(R.drawable.write_rect_mid_bg);
			tv_follow_daikan.setTextColor(getResources().getColor(
					R.color.quavanor_red));
			tv_follow_daikan
					.setBackgroundResource(R.drawable.write_rect_right_bg);
			break;

		case R.id.follow_yuekan:
			followType = "约看";
			tv_follow_phone.setTextColor(getResources().getColor(
					R.color.quavanor_red));
			tv_follow_phone
					.setBackgroundResource(R.drawable.write_rect_left_bg);
			tv_follow_yuko.setTextColor(getResources()
					.getColor(uk.co.senab.photoview.R.color.white));
			tv_follow_yuko
					.setBackgroundResource(R.drawable.write_rect_mid_select_bg);
			tv_follow_daikan.setTextColor(getResources().getColor(
					R.color.quavanor_red));
			tv_follow_daikan
					.setBackgroundResource(R.drawable.write_rect_right_bg);
			break;

		case R.id.follow_daikan:
			followType = "带看";
			tv_follow_phone.setTextColor(getResources().getColor(
					R.color.quavanor_red));
			tv_follow_phone
					.setBackgroundResource(R.drawable.write_rect_left_bg);
			tv_follow_yuko.setTextColor(getResources().getColor(
					R.color.quavanor_red));
			tv_follow_yuko
					.setBackgroundResource(R.drawable.write_rect_mid_bg);
			tv_follow_daikan.setTextColor(getResources().getColor(
					uk.co.senab.photoview.R.color.white));
			tv_follow_daikan
					.setBackgroundResource(R.drawable.write_follow_right_select_bg);
			break;
		}
	}

	/**
	 * Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture rather than on every
	 * move.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, ev)) {
				hideSoftInput(v.getWindowToken());
			}
		}
		// The event is always passed on, so the tapped view still receives its touch after the
		// keyboard is hidden.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 判断触摸点是否落在获得焦点的输入框之外
	 *
	 * @param v  当前获得焦点的控件
	 * @param ev 触摸事件
	 * @return 焦点控件是输入框且触摸点在其区域之外时返回 true
	 */
	private boolean isTouchOutsideEditText(View v, MotionEvent ev) {

		// Returns false for anything but a focused EditText, so other focused views never trigger
		// hiding.
		if (v != null && v instanceof EditText) {
			int[] l = new int[] { 0, 0 };

			// The view's window coordinates are compared with the event's coordinates to form its
			// bounding box.
			v.getLocationInWindow(l);

			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			// Bounds are strict, so a touch exactly on an edge counts as outside; e.g. a box at
			// left 40, top 300, size 200 by 60 keeps a touch at (100, 330) inside and treats (100,
			// 400) as outside.
			if (ev.getX() > left
					&& ev.getX() < right
					&& ev.getY() > top
					&& ev.getY() < bottom)
				return false;
			else
				return true;
		}
		return false;
	}

	/**
	 * 隐藏输入键盘
	 *
	 * @param token
	 */
	private void hideSoftInput(IBinder token) {

		// A view without a window token has nothing to hide the keyboard from, so the call is
		// skipped.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves open a keyboard the user forced open explicitly.
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
