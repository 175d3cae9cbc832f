/*
 * Collects extra details for a customer being recommended: area range, marriage status, family
 * structure, purchase purposes, age and intended projects. These are written into a request object
 * taken from a static field of ACT_OnlineRecommendCustomer. initParams marks preset options as
 * selected from the request's stored ids, initViews builds the seek bar and three option grids
 * from those flags, and the click listeners keep each HouseType's isSelect flag and the matching
 * selected list in step. onLeftClick copies everything back into the request, and the project list
 * is redrawn from request.spes at start and after the picker returns.
 */
package com.quavanor.app.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.bean.HouseType;
import com.quavanor.app.bean.RecommendCustomerRequest;
import com.quavanor.app.bean.SmallHousePageListEntity;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.seekbar.RangeSeekBar;
import com.quavanor.app.ui.widget.seekbar.RangeSeekEntity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class ACT_RecommendCustomerMore extends BaseActivity implements
		OnClickListener {

	private LinearLayout areaContainer;
	private TextView minAreaText;
	private TextView maxAreaText;
	/**
	 * Area bounds, being the bar index times the step, kept in sync with the bar and copied to
	 * request.areaMin and request.areaMax on save.
	 */
	public int maxArea, minArea;
	private RangeSeekBar<Integer> areaSeekBar;
	/**
	 * Shared by reference with ACT_OnlineRecommendCustomer, so every write here changes that
	 * screen's request directly.
	 */
	private RecommendCustomerRequest request;

	List<HouseType> marriageOptions;
	/**
	 * The marriage click listener leaves at most one entry here after any tap.
	 */
	public List<HouseType> selectedMarriage = new ArrayList<>();
	private RelativeLayout marriageRoot;

	List<HouseType> familyOptions;
	public List<HouseType> selectedFamily = new ArrayList<>();
	private RelativeLayout familyRoot;

	List<HouseType> purposeOptions;
	/**
	 * Purposes allow any number of entries.
	 */
	public List<HouseType> selectedPurpose = new ArrayList<>();
	private RelativeLayout purposeRoot;

	private TextView selectDescText;

	private LinearLayout selectLayout;
	private LinearLayout projectContainer;
	private RelativeLayout buildingSelectLayout;
	private EditText ageEdit;
	private Button saveButton;

	/**
	 * Passed to startActivityForResult for the project picker and matched in onActivityResult.
	 */
	public static final int REQUEST_CODE_SELECT_PROJECT = 0x12;

	@Override
	protected Integer getLayoutId() {
		return R.layout.act_recommend_customer_more;
	}

	@Override
	protected void initParams() {
		super.initParams();
		if (getIntent() != null) {
			// The request comes from a static field rather than from intent extras.
			request = ACT_OnlineRecommendCustomer.recommendRequest;
		}
		// Pre-select the family option whose typeId equals the stored custFamilyStructure; ids run
		// 1 to 4, so a stored 0 selects nothing.
		List<HouseType> list = getFamilyOptions();
		if (list != null) {
			for (HouseType houseType : list) {
				if (request.custFamilyStructure == houseType.typeId) {
					houseType.isSelect = true;
				}
			}
		}

		// Same matching for marriage status, whose ids run 1 to 3.
		List<HouseType> marriageList = getMarriageOptions();
		if (marriageList != null) {
			for (HouseType houseType : marriageList) {
				if (request.custMarriageStatus == houseType.typeId) {
					houseType.isSelect = true;
				}
			}
		}

		List<HouseType> houseTypeList = getPurposeOptions();
		// Purposes are multi-valued: each stored id marks its matching option, and ids with no
		// match are ignored.
		if (houseTypeList != null && request.purchasePurposes != null) {
			for (int id : request.purchasePurposes) {
				for (HouseType houseType : houseTypeList) {
					if (id == houseType.typeId) {
						houseType.isSelect = true;
					}
				}
			}

		}

	}

	@Override
	protected void initData() {
		super.initData();
		// Draws the projects already held in request.spes.
		refreshProjectList();
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTitle("更多信息");
		rightView.setVisibility(View.GONE);
		areaContainer = (LinearLayout) findViewById(R.id.rootview_area);
		minAreaText = (TextView) findViewById(R.id.tv_min_area);
		maxAreaText = (TextView) findViewById(R.id.tv_max_area);

		// 婚姻状况、 家庭结构、 购买目的
		marriageRoot = (RelativeLayout) findViewById(R.id.rl_edit_marriage_root);
		familyRoot = (RelativeLayout) findViewById(R.id.rl_edit_family_root);
		purposeRoot = (RelativeLayout) findViewById(R.id.rl_edit_purpose_root);

		selectLayout = (LinearLayout) findViewById(R.id.ll_select);
		projectContainer = (LinearLayout) findViewById(R.id.ll_container);
		selectDescText = (TextView) findViewById(R.id.tv_select_dec);

		buildingSelectLayout = (RelativeLayout) findViewById(R.id.rl_select_building);

		ageEdit = (EditText) findViewById(R.id.et_CustomerAge);

		saveButton = (Button) findViewById(R.id.btnSave);
		saveButton.setOnClickListener(this);
		buildingSelectLayout.setOnClickListener(this);

		// An age of 0 or less counts as unset, so the field stays empty.
		if (request.custAge > 0) {
			ageEdit.setText(request.custAge + "");
		}

		// These read request and the isSelect flags set in initParams, and each populate method
		// also fills its selected list from those flags.
		setupAreaSeekBar();
		populateMarriage();
		populateFamily();
		populatePurpose();
	}

	private void setupAreaSeekBar() {
		// The bar works in step indices rather than areas: stored areas are divided by getStep()
		// on the way in and multiplied by it on the way out.
		final RangeSeekEntity entity = new RangeSeekEntity(0, 300, 3, 0.01);
		areaSeekBar = new RangeSeekBar<Integer>(entity.getCurrentValue(), entity.getStepCount(), entity.getPrecision(), this);
		areaSeekBar.setNotifyWhileDragging(true);
		// Integer division rounds an area that is not a multiple of the step down to the step
		// below.
		int min = request.areaMin / entity.getStep();
		areaSeekBar.setSelectedMinValue(min);
		minAreaText.setText(formatMinArea(min, entity));
		// A max of 0 means no upper limit; it becomes 300, is written back into the shared
		// request, and formatMaxArea shows it as 不限 once it reaches the entity's max value.
		if (request.areaMax == 0) {
			request.areaMax = 300;
		}
		int max = request.areaMax / entity.getStep();
		areaSeekBar.setSelectedMaxValue(max);
		maxAreaText.setText(formatMaxArea(max, entity));
		// Until the bar moves, these hold the request's own values, not the rounded ones the bar
		// displays.
		maxArea = request.areaMax;
		minArea = request.areaMin;
		areaSeekBar
				.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
					@Override
					public void onRangeSeekBarValuesChange(
							RangeSeekBar<?> bar, Integer minValue,
							Integer maxValue) {

						minAreaText.setText(formatMinArea(minValue, entity));
						// Converts the index back to an area so that save stores areas, not
						// indices.
						minArea = minValue * entity.getStep();
						maxAreaText.setText(formatMaxArea(maxValue, entity));
						maxArea = maxValue * entity.getStep();
					}
				});

		areaContainer.addView(areaSeekBar);
	}

	private String formatMinArea(int value, RangeSeekEntity entity) {
		return (value * entity.getStep()) + "";
	}

	private String formatMaxArea(int value, RangeSeekEntity entity) {
		// Any value at or above the entity's max is shown as 不限 instead of a number.
		return value * entity.getStep() >= entity.getMaxValue() ? "不限"
				: (value * entity.getStep()) + "";
	}

	/**
	 * Clears the highlight and isSelect flag on the options in root; each child's area_name tag
	 * must be a HouseType, HouseRoomType or CityAreaVo, since every other type reaches the
	 * CityAreaVo cast. Position 0 resets only the first child, while the -1 passed everywhere in
	 * this class resets all of them.
	 */
	private void resetSelection(int position, RelativeLayout root) {
		int count = root.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = root.getChildAt(i);
			TextView areaName = (TextView) view.findViewById(R.id.area_name);
			areaName.setTextColor(getResources().getColor(
					R.color.font_color_black));
			areaName.setBackgroundResource(R.drawable.button_area);
			Object object = areaName.getTag();
			if (object instanceof HouseType) {
				HouseType type = (HouseType) object;
				type.isSelect = false;
			} else if (object instanceof HouseRoomType) {
				HouseRoomType roomType = (HouseRoomType) object;
				roomType.isSelect = false;
			} else {
				CityAreaVo cityAreaVo = (CityAreaVo) object;
				cityAreaVo.isSelect = false;
			}

			if (position == 0 && i == 0) {
				break;
			}
		}
	}

	// -----------------------------------婚姻状况-----------------------------

	private OnClickListener marriageClickListener = new OnClickEventCompat() {
		@Override
		public void onClickEvent(View v) {
			if (v.getTag() != null) {
				TextView areaName = (TextView) v;
				HouseType houseType = (HouseType) v.getTag();
				// Toggle first, then branch on the new state: a newly selected option replaces any
				// other, and a deselected one is dropped from selectedMarriage.
				houseType.isSelect = !houseType.isSelect;
				if (houseType.isSelect) {
					// This also clears the tapped item's own flag, so it is set again right after.
					resetSelection(-1, marriageRoot);
					houseType.isSelect = true;
					selectedMarriage.clear();
					selectedMarriage.add(houseType);
					areaName.setTextColor(Color.WHITE);
					areaName.setBackgroundResource(R.drawable.rc_select);
				} else {
					selectedMarriage.remove(houseType);
					areaName.setTextColor(getResources().getColor(
							R.color.font_color_black));
					areaName.setBackgroundResource(R.drawable.button_area);
				}
			}
		}
	};

	/**
	 * Rebuilds the marriage grid from the cached options; items already flagged by initParams are
	 * drawn highlighted and added to selectedMarriage.
	 */
	private void populateMarriage() {

		marriageOptions = getMarriageOptions();
		int size = marriageOptions.size();

		marriageRoot.removeAllViews();
		for (int i = 0; i < size; i++) {
			View view = View.inflate(getSelf(),
					R.layout.customer_will_item, null);
			TextView areaName = (TextView) view.findViewById(R.id.area_name);
			HouseType obj = marriageOptions.get(i);
			if (obj.isSelect) {
				selectedMarriage.add(obj);
				areaName.setTextColor(Color.WHITE);
				areaName.setBackgroundResource(R.drawable.rc_select);
			} else {
				areaName.setTextColor(getResources().getColor(
						R.color.font_color_black));
				areaName.setBackgroundResource(R.drawable.button_area);
			}

			areaName.setText(obj.typeName);
			areaName.setTag(obj);
			areaName.setOnClickListener(marriageClickListener);
			// Three columns placed by margins inside a RelativeLayout: item i sits at column i % 3
			// and row i / 3, each row 54dp lower, so item 4 gets a left margin of one item width
			// and a top margin of 54dp.
			int itemwidth = getSelf().getResources().getDisplayMetrics().widthPixels / 3
					- CommonUtil.dip2px(getSelf(), 5);
			int leftPadding = i % 3 * itemwidth;
			int topPadding = (i / 3) * CommonUtil.dip2px(getSelf(), 54);
			LayoutParams params = new LayoutParams(itemwidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			params.setMargins(leftPadding, topPadding, 0, 0);
			marriageRoot.addView(view, params);
		}
	}

	/**
	 * Built once and cached, so the same HouseType objects carry isSelect from initParams to the
	 * grid and listener; typeIds 1 to 3 are the values stored in request.custMarriageStatus.
	 */
	private List<HouseType> getMarriageOptions() {
		if (marriageOptions == null) {
			marriageOptions = new ArrayList<>();

			HouseType type = new HouseType();
			type.isSelect = false;
			type.typeName = "未婚";
			type.typeId = 1;
			marriageOptions.add(type);

			type = new HouseType();
			type.isSelect = false;
			type.typeName = "已婚";
			type.typeId = 2;
			marriageOptions.add(type);

			type = new HouseType();
			type.isSelect = false;
			type.typeName = "其他";
			type.typeId = 3;
			marriageOptions.add(type);

		}
		return marriageOptions;
	}

	// ------------------------------家庭结构--------------------------------

	private OnClickListener familyClickListener = new OnClickEventCompat() {
		@Override
		public void onClickEvent(View v) {
			if (v.getTag() != null) {
				TextView areaName = (TextView) v;
				HouseType houseType = (HouseType) v.getTag();
				// Same single-choice rule as the marriage listener, applied to familyRoot and
				// selectedFamily.
				houseType.isSelect = !houseType.isSelect;
				if (houseType.isSelect) {
					resetSelection(-1, familyRoot);
					houseType.isSelect = true;
					selectedFamily.clear();
					selectedFamily.add(houseType);
					areaName.setTextColor(Color.WHITE);
					areaName.setBackgroundResource(R.drawable.rc_select);
				} else {
					selectedFamily.remove(houseType);
					areaName.setTextColor(getResources().getColor(
							R.color.font_color_black));
					areaName.setBackgroundResource(R.drawable.button_area);
				}
			}
		}
	};

	/**
	 * Same grid layout and pre-selection as populateMarriage, for family structure.
	 */
	private void populateFamily() {
		familyOptions = getFamilyOptions();
		int size = familyOptions.size();
		familyRoot.removeAllViews();

		for (int i = 0; i < size; i++) {
			View view = View.inflate(getSelf(),
					R.layout.customer_will_item, null);
			TextView areaName = (TextView) view.findViewById(R.id.area_name);
			HouseType obj = familyOptions.get(i);
			if (obj.isSelect) {
				selectedFamily.add(obj);
				areaName.setTextColor(Color.WHITE);
				areaName.setBackgroundResource(R.drawable.rc_select);
			} else {
				areaName.setTextColor(getResources().getColor(
						R.color.font_color_black));
				areaName.setBackgroundResource(R.drawable.button_area);
			}

			areaName.setText(obj.typeName);
			areaName.setTag(obj);
			areaName.setOnClickListener(familyClickListener);
			int itemwidth = getSelf().getResources().getDisplayMetrics().widthPixels / 3
					- CommonUtil.dip2px(getSelf(), 5);
			int leftPadding = i % 3 * itemwidth;
			int topPadding = (i / 3) * CommonUtil.dip2px(getSelf(), 54);
			LayoutParams params = new LayoutParams(itemwidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			params.setMargins(leftPadding, topPadding, 0, 0);
			familyRoot.addView(view, params);
		}
	}

	/**
	 * Cached like the marriage options; typeIds 1 to 4 are the values custFamilyStructure stores.
	 */
	private List<HouseType> getFamilyOptions() {
		if (familyOptions == null) {
			familyOptions = new ArrayList<>();

			HouseType type = new HouseType();
			type.isSelect = false;
			type.typeName = "单身";
			type.typeId = 1;
			familyOptions.add(type);

			type = new HouseType();
			type.isSelect = false;
			type.typeName = "小两口";
			type.typeId = 2;
			familyOptions.add(type);

			type = new HouseType();
			type.isSelect = false;
			type.typeName = "三口之家";
			type.typeId = 3;
			familyOptions.add(type);

			type = new HouseType();
			type.isSelect = false;
			type.typeName = "四口及以上";
			type.typeId = 4;
			familyOptions.add(type);
		}
		return familyOptions;
	}

	// -------------------------购买目的-------------------------

	private OnClickListener purposeClickListener = new OnClickEventCompat() {
		@Override
		public void onClickEvent(View v) {
			if (v.getTag() != null) {
				TextView areaName = (TextView) v;
				HouseType houseType = (HouseType) v.getTag();
				// Unlike marriage and family, purposes are multi-choice: there is no reset, only
				// adding or removing the tapped option.
				houseType.isSelect = !houseType.isSelect;
				if (houseType.isSelect) {
					selectedPurpose.add(houseType);
					areaName.setTextColor(Color.WHITE);
					areaName.setBackgroundResource(R.drawable.rc_select);
				} else {
					selectedPurpose.remove(houseType);
					areaName.setTextColor(getResources().getColor(
							R.color.font_color_black));
					areaName.setBackgroundResource(R.drawable.button_area);
				}
			}
		}
	};

	/**
	 * Same grid as the others; its six options fill two rows of three.
	 */
	private void populatePurpose() {

		purposeOptions = getPurposeOptions();

		int size = purposeOptions.size();

		purposeRoot.removeAllViews();
		for (int i = 0; i < size; i++) {
			View view = View.inflate(
					getSelf(), R.layout.customer_will_item, null);
			TextView areaName = (TextView) view.findViewById(R.id.area_name);
			HouseType obj = purposeOptions.get(i);
			if (obj.isSelect) {
				selectedPurpose.add(obj);
				areaName.setTextColor(Color.WHITE);
				areaName.setBackgroundResource(R.drawable.rc_select);
			} else {
				areaName.setTextColor(getResources().getColor(
						R.color.font_color_black));
				areaName.setBackgroundResource(R.drawable.button_area);
			}

			areaName.setText(obj.typeName);
			areaName.setTag(obj);
			areaName.setOnClickListener(purposeClickListener);
			int itemwidth = getSelf().getResources().getDisplayMetrics().widthPixels / 3
					- CommonUtil.dip2px(getSelf(), 5);
			int leftPadding = i % 3 * itemwidth;
			int topPadding = (i / 3) * CommonUtil.dip2px(getSelf(), 54);
			LayoutParams params = new LayoutParams(itemwidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			params.setMargins(leftPadding, topPadding, 0, 0);
			purposeRoot.addView(view, params);
		}
	}

	/**
	 * typeIds 1 to 6 are the values stored in request.purchasePurposes.
	 */
	private List<HouseType> getPurposeOptions() {
		if (purposeOptions == null) {
			purposeOptions = new ArrayList<>();

			HouseType type = new HouseType();
			type.isSelect = false;
			type.typeName = "单身购房";
			type.typeId = 1;
			purposeOptions.add(type);

			type = new HouseType();
			type.isSelect = false;
			type.typeName = "投资房";
			type.typeId = 2;
			purposeOptions.add(type);

			type = new HouseType();
			type.isSelect = false;
			type.typeName = "学区房";
			type.typeId = 3;
			purposeOptions.add(type);

			type = new HouseType();
			type.isSelect = false;
			type.typeName = "改善房";
			type.typeId = 4;
			purposeOptions.add(type);
			
			type = new HouseType();
			type.isSelect = false;
			type.typeName = "婚房";
			type.typeId = 5;
			purposeOptions.add(type);
			
			type = new HouseType();
			type.isSelect = false;
			type.typeName = "其他";
			type.typeId = 6;
			purposeOptions.add(type);
		}
		return purposeOptions;
	}

	@Override
	protected void onLeftClick(View v) {
		List<Integer> purposelist = new ArrayList<>();
		for (HouseType type : selectedPurpose) {
			purposelist.add(type.typeId);
		}
		// The request keeps both the ids and a reference to selectedPurpose itself.
		request.purchasePurposes = purposelist;
		request.purposeList = selectedPurpose;
		// Only one item is ever in this list. When the list is empty, the previous
		// custMarriageStatus is kept. The flag is set to true for the chosen item.
		for (HouseType type : selectedMarriage) {
			request.custMarriageStatus = type.typeId;
			type.isSelect = true;
		}
		request.marriageList = selectedMarriage;
		// Same as marriage: the last entry wins, and an empty list leaves custFamilyStructure
		// unchanged.
		for (HouseType type : selectedFamily) {
			request.custFamilyStructure = type.typeId;
			type.isSelect = true;
		}
		request.familyList = selectedFamily;
		// 保存面积
		request.areaMax = maxArea;
		request.areaMin = minArea;

		// 保存 客户年龄
		String age = ageEdit.getText().toString();
		// An empty field keeps the previous custAge.
		if (!TextUtils.isEmpty(age)) {
			int ageValue = Integer.parseInt(age);
			if (ageValue <= 0 || ageValue > 130) {
				Toast.makeText(getSelf(), "年龄信息错误", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			request.custAge = ageValue;
		}
		super.onLeftClick(v);
	}

	@Override
	public String getEventName() {
		// The event name carries the customer's mobile number taken from the request.
		return "app://agent.a.xf/customerMoreInformation?customerId=" + request.custMobile;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the project picker, whose return is handled in onActivityResult.
		case R.id.rl_select_building:
			EventLog.trackEvent(getSelf(), "推荐新客户_更多信息_意向楼盘");
			Intent intent = new Intent(getSelf(), ACT_RCSelectProject.class);
			intent.putExtra("editCustomer", false);
			startActivityForResult(intent, REQUEST_CODE_SELECT_PROJECT);
			break;
		case R.id.btnSave:
			EventLog.trackEvent(getSelf(), "推荐新客户_更多信息_保存");
			// Saving goes through the same path as the back button, age check included.
			onLeftClick(null);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_SELECT_PROJECT:
			// Redrawn for any resultCode, a cancel included, straight from request.spes.
			refreshProjectList();
			break;
		}

	}

	/**
	 * Rebuilds one row per project in request.spes, and hides the section when that list is null
	 * or empty.
	 */
	private void refreshProjectList() {
		projectContainer.removeAllViews();
		if (request.spes != null && request.spes.size() > 0) {
			selectLayout.setVisibility(View.VISIBLE);
			for (final SmallHousePageListEntity spe : request.spes) {
				final View itemView = View.inflate(getSelf(),
						R.layout.select_project_child, null);

				TextView textView = (TextView) itemView
						.findViewById(R.id.tv_name);
				ImageView delImage = (ImageView) itemView
						.findViewById(R.id.iv_del);
				textView.setText(spe.projectName);
				delImage.setVisibility(View.VISIBLE);
				delImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Deleting removes the entry from the shared request and its row at once,
						// hiding the section after the last one goes.
						request.spes.remove(spe);
						projectContainer.removeView(itemView);
						if (request.spes.size() == 0) {
							selectLayout.setVisibility(View.GONE);
						}
					}
				});
				projectContainer.addView(itemView);
			}
		} else {
			selectLayout.setVisibility(View.GONE);
		}
	}

}
