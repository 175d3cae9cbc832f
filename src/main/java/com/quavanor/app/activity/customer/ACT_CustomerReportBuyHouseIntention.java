/*
 * Lets an agent edit a customer's purchase intention: districts, price range, floor-area range,
 * room counts and property types. The result goes back to the calling screen. The customer entity
 * arrives under the "cbie" extra, and initParams turns its stored id lists into selectable
 * objects. initViews then builds three tag grids and two range seek bars preloaded from it. Each
 * grid cell's TextView carries its option object as tag, and the click listeners flip that
 * object's isSelect while keeping the matching selected list in step. Seek bars write the scaled
 * min/max fields, and the save click copies everything into the entity and a reduced second
 * entity, sets RESULT_OK and finishes.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.bean.HouseType;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.seekbar.RangeSeekBar;
import com.quavanor.app.ui.widget.seekbar.RangeSeekEntity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 购房意向
 * 
 */
public class ACT_CustomerReportBuyHouseIntention extends BaseActivity implements
		View.OnClickListener {
	/** 区域是否为全区块 */
	public boolean wholeCitySelected = false;
	/** 区域 */
	public List<CityAreaVo> selectedAreas = new ArrayList<CityAreaVo>();
	/** 房型 */
	public List<HouseRoomType> selectedRoomTypes = new ArrayList<HouseRoomType>();
	/** 物业类型 */
	public List<HouseType> selectedHouseTypes = new ArrayList<HouseType>();
	/** 最低价格 */
	public int minPrice;
	/** 最高价格 */
	public int maxPrice;
	/** 面积 最小 */
	public int minArea;
	/** 面积 最大 */
	public int maxArea;
	/**
	 * Per-screen copies of the district list, null until getCityAreas builds them; loadDistricts
	 * appends to this list, so it must exist before a load.
	 */
	List<CityAreaVo> cityAreas;
	private RelativeLayout areaContainer;

	/** 价格容器 */
	private LinearLayout priceRoot;
	/** 价格最小值 */
	private TextView minPriceView;
	/** 价格最大值 */
	private TextView maxPriceView;
	/** 面积容器 */
	private LinearLayout areaRoot;
	/** 面积最小值 */
	private TextView minAreaView;
	/** 面积最大值 */
	private TextView maxAreaView;

	/** 房型 */
	private RelativeLayout roomTypeRoot;
	/** 物业类型 */
	private RelativeLayout buildingTypeRoot;

	private Button saveButton;
	private CustomerInfoEntity customerInfo;

	/**
	 * Area cells are a multi-select with one exclusive entry, id -1 (the whole-city option):
	 * selecting it clears every other cell, and selecting any other area drops it from
	 * selectedAreas.
	 */
	private OnClickListener areaClickListener = new OnClickEventCompat() {

		@Override
		public void onClickEvent(View v) {
			// Logged on every click, before the tag check.
			EventLog.trackEvent(getSelf(), "购房意向_选择区域");
			if (v.getTag() != null) {
				TextView tv = (TextView) v;
				final CityAreaVo cityAreaVo = (CityAreaVo) v.getTag();
				cityAreaVo.isSelect = !cityAreaVo.isSelect;
				// wholeCitySelected is cleared on every click and set again only when the -1 entry
				// becomes selected.
				wholeCitySelected = false;
				if (cityAreaVo.isSelect) {
					// 这里选中以后，要清空其他的
					if (cityAreaVo.id == -1) {
						selectedAreas.clear();
						wholeCitySelected = true;
						// Resetting all cells also clears this entry's own flag, so it is set true
						// again on the next line.
						resetChildrenSelection(-1, areaContainer);
						cityAreaVo.isSelect = true;
					} else {
						// Only the first cell is reset here; the -1 entry is removed from
						// selectedAreas by id below, wherever it sits in the grid.
						resetChildrenSelection(0, areaContainer);
						Iterator<CityAreaVo> iterator = selectedAreas.iterator();
						while (iterator.hasNext()) {
							if (iterator.next().id == -1) {
								iterator.remove();
							}
						}
					}
					// Both branches reach this add, so the clicked entry is appended once; e.g.
					// with areas 3 and 5 selected, tapping -1 leaves selectedAreas as just the -1
					// entry.
					selectedAreas.add(cityAreaVo);
					tv.setTextColor(Color.WHITE);
					tv.setBackgroundResource(R.drawable.rc_select);
				} else {
					// remove relies on the list holding the same object that is tagged on the
					// cell.
					selectedAreas.remove(cityAreaVo);
					tv.setTextColor(getResources().getColor(
							R.color.font_color_black));
					tv.setBackgroundResource(R.drawable.button_area);
				}
			}
		}
	};

	/**
	 * Room-type cells follow the same pattern, with the option named 不限 or 户型不限 as the exclusive
	 * one.
	 */
	private OnClickListener roomTypeClickListener = new OnClickEventCompat() {

		@Override
		public void onClickEvent(View v) {
			EventLog.trackEvent(getSelf(), "购房意向_选择户型");
			if (v.getTag() != null) {
				TextView tv = (TextView) v;
				final HouseRoomType type = (HouseRoomType) v.getTag();
				type.isSelect = !type.isSelect;
				if (type.isSelect) {
					// 这里选中以后，要清空其他的
					if (type.typeName.equals("不限")
							|| "户型不限".equals(type.typeName)) {
						// Resetting every cell, setting the clicked flag back and emptying the
						// list leaves the unlimited option as the only selection once it is added
						// below.
						resetChildrenSelection(-1, roomTypeRoot);
						type.isSelect = true;
						selectedRoomTypes.clear();
					} else {
						// buildRoomTypes puts 不限 at index 0, so resetting only the first cell
						// unmarks it on screen.
						resetChildrenSelection(0, roomTypeRoot);
						// In this branch the clicked name matches neither unlimited name, so the
						// loop removes only stored entries named 不限.
						Iterator<HouseRoomType> iterator = selectedRoomTypes.iterator();
						while (iterator.hasNext()) {
							HouseRoomType houseRoomType = iterator.next();
							if (houseRoomType.typeName.equals("不限")
									|| "户型不限".equals(type.typeName)) {
								iterator.remove();
							}
						}
					}
					selectedRoomTypes.add(type);
					tv.setTextColor(Color.WHITE);
					tv.setBackgroundResource(R.drawable.rc_select);
				} else {
					selectedRoomTypes.remove(type);
					tv.setTextColor(getResources().getColor(
							R.color.font_color_black));
					tv.setBackgroundResource(R.drawable.button_area);
				}

			}
		}
	};

	/**
	 * Property types have no exclusive option: each click just toggles one type in or out of
	 * selectedHouseTypes.
	 */
	private OnClickListener houseTypeClickListener = new OnClickEventCompat() {

		@Override
		public void onClickEvent(View v) {
			EventLog.trackEvent(getSelf(), "购房意向_选择物业类型");
			if (v.getTag() != null) {
				TextView tv = (TextView) v;
				final HouseType type = (HouseType) v.getTag();
				type.isSelect = !type.isSelect;
				if (type.isSelect) {
					selectedHouseTypes.add(type);
					tv.setTextColor(Color.WHITE);
					tv.setBackgroundResource(R.drawable.rc_select);
				} else {
					selectedHouseTypes.remove(type);
					tv.setTextColor(getResources().getColor(
							R.color.font_color_black));
					tv.setBackgroundResource(R.drawable.button_area);
				}
			}
		}
	};
	private RangeSeekBar<Integer> priceSeekBar;
	private RangeSeekBar<Integer> areaSeekBar;
	/**
	 * Each flag makes its seek bar log its analytics event only on the first change during this
	 * activity's life.
	 */
	private boolean firstPriceChange = true;
	private boolean firstAreaChange = true;

	/**
	 * Clears isSelect on every area in the app-wide list and stores the list back before the base
	 * bar setup, so no marks from earlier use carry into this screen; a null list is stored back
	 * unchanged.
	 */
	@Override
	protected void initLeftBar() {
		List<CityAreaVo> area = getAppContext().getCityAreas();
		if (area != null) {
			for (CityAreaVo vo : area) {
				vo.isSelect = false;
			}
		}
		getAppContext().setCityAreas(area);
		super.initLeftBar();
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.purchase_intention_activity;
	}

	/**
	 * Reads the customer from "cbie", creating an empty one if absent, and fills in the object
	 * lists that the grids read; initViews depends on customerInfo set here.
	 */
	@Override
	protected void initParams() {
		super.initParams();
		Intent intent = getIntent();
		if (intent != null) {
			customerInfo = (CustomerInfoEntity) intent
					.getSerializableExtra("cbie");
			if (customerInfo == null) {
				customerInfo = new CustomerInfoEntity();
			}
			// A whole-city customer is rewritten to the single district id -1 plus one matching 全城
			// entry, so refreshAreaViews marks the -1 cell.
			if (customerInfo.wholeCity) {
				List<CityAreaVo> lst = new ArrayList<CityAreaVo>();
				CityAreaVo cityAreaVo = new CityAreaVo();
				cityAreaVo.cityId = 0;
				cityAreaVo.name = "全城";
				cityAreaVo.isSelect = true;
				cityAreaVo.houseCount = 0;
				cityAreaVo.id = -1;
				lst.add(cityAreaVo);
				List<Integer> districtIds = new ArrayList<Integer>();
				districtIds.add(-1);
				customerInfo.districtIds = districtIds;
				customerInfo.cityAreaVos = lst;
			}
			// Object lists already present win; int ids are converted only when no object list
			// exists. Ids outside 0 to 5 match no case and are dropped; e.g. rooms [0, 3, 9]
			// yields 不限 and 三室, both marked selected.
			if (customerInfo.houseRoomTypes == null) {
				if (customerInfo.rooms != null) {
					customerInfo.houseRoomTypes = new ArrayList<HouseRoomType>();
					for (int i : customerInfo.rooms) {
						HouseRoomType type = new HouseRoomType();
						switch (i) {
						case 0:
							type.isSelect = true;
							type.typeName = "不限";
							type.typeId = 0;
							customerInfo.houseRoomTypes.add(type);
							break;
						case 1:
							type.isSelect = true;
							type.typeName = "一室";
							type.typeId = 1;
							customerInfo.houseRoomTypes.add(type);
							break;
						case 2:
							type.isSelect = true;
							type.typeName = "二室";
							type.typeId = 2;
							customerInfo.houseRoomTypes.add(type);
							break;
						case 3:
							type.isSelect = true;
							type.typeName = "三室";
							type.typeId = 3;
							customerInfo.houseRoomTypes.add(type);
							break;
						case 4:
							type.isSelect = true;
							type.typeName = "四室";
							type.typeId = 4;
							customerInfo.houseRoomTypes.add(type);
							break;
						case 5:
							type.isSelect = true;
							type.typeName = "五室及以上";
							type.typeId = 5;
							customerInfo.houseRoomTypes.add(type);
							break;
						}
					}
				}
			}
			// Same conversion for property types, valid ids 1 to 5; 0 or any other id is dropped.
			if (customerInfo.houseTypes == null) {
				if (customerInfo.types != null) {
					customerInfo.houseTypes = new ArrayList<HouseType>();
					for (int i : customerInfo.types) {
						HouseType type = new HouseType();
						switch (i) {
						case 1:
							type.isSelect = true;
							type.typeName = "住宅";
							type.typeId = 1;
							customerInfo.houseTypes.add(type);
							break;
						case 2:
							type.isSelect = true;
							type.typeName = "别墅";
							type.typeId = 2;
							customerInfo.houseTypes.add(type);
							break;
						case 3:
							type.isSelect = true;
							type.typeName = "商住";
							type.typeId = 3;
							customerInfo.houseTypes.add(type);
							break;
						case 4:
							type.isSelect = true;
							type.typeName = "写字楼";
							type.typeId = 4;
							customerInfo.houseTypes.add(type);
							break;
						case 5:
							type.isSelect = true;
							type.typeName = "商铺";
							type.typeId = 5;
							customerInfo.houseTypes.add(type);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Order matters: getCityAreas draws into areaContainer, so that view must be found first, and
	 * both seek bars read customerInfo from initParams.
	 */
	@Override
	protected void initViews() {
		super.initViews();
		setTitle("购房意向");
		rightView.setVisibility(View.GONE);
		areaContainer = (RelativeLayout) findViewById(R.id.rl_edit_distract_root);
		priceRoot = (LinearLayout) findViewById(R.id.rootview_price);
		minPriceView = (TextView) findViewById(R.id.tv_min_price);
		maxPriceView = (TextView) findViewById(R.id.tv_max_price);
		areaRoot = (LinearLayout) findViewById(R.id.rootview_area);
		minAreaView = (TextView) findViewById(R.id.tv_min_area);
		maxAreaView = (TextView) findViewById(R.id.tv_max_area);

		roomTypeRoot = (RelativeLayout) findViewById(R.id.rl_edit_house_type_root);
		buildingTypeRoot = (RelativeLayout) findViewById(R.id.rl_type_root);
		saveButton = (Button) findViewById(R.id.btnSave);
		getCityAreas();
		initPriceSeekBar();
		initAreaSeekBar();
		initRoomTypeViews();
		initHouseTypeViews();
		saveButton.setOnClickListener(this);
	}

	/**
	 * 区域列表
	 */
	private List<CityAreaVo> getCityAreas() {
		// Builds the list only once, copying each app-wide area into a new CityAreaVo so toggling
		// isSelect here leaves the shared list alone, then draws the grid.
		if (cityAreas == null) {
			cityAreas = new ArrayList<CityAreaVo>();
			List<CityAreaVo> mCityAreas = getAppContext().getCityAreas();
			if (mCityAreas != null) {
				for (CityAreaVo mCityAreaVo : mCityAreas) {
					CityAreaVo cityAreaVo = new CityAreaVo();
					// The copied isSelect is overwritten in refreshAreaViews whenever customerInfo
					// is set.
					cityAreaVo.isSelect = mCityAreaVo.isSelect;
					cityAreaVo.houseCount = mCityAreaVo.houseCount;
					cityAreaVo.id = mCityAreaVo.id;
					cityAreaVo.cityId = mCityAreaVo.cityId;
					cityAreaVo.name = mCityAreaVo.name;
					cityAreas.add(cityAreaVo);
				}
			}
			refreshAreaViews();
		}
		return cityAreas;
	}

	/**
	 * Fetches the districts of cityId, parses the body as a JSON list of CityEntity with Gson,
	 * appends each to cityAreas and redraws the grid.
	 */
	public void loadDistricts(final long cityId) {
		String restUrl = "/agents/district/" + cityId;
		NetJson.getInstance(getSelf()).get(restUrl, null,
				new I_OnAttachJson() {
					@Override
					public void onBody(String body) {
						Gson gson = new Gson();
						List<CityEntity> resultVos = gson.fromJson(body,
								new TypeToken<List<CityEntity>>() {
								}.getType());
						if (resultVos != null && !resultVos.isEmpty()) {
							int size = resultVos.size();
							for (int i = 0; i < size; i++) {
								CityAreaVo adapter = new CityAreaVo();
								adapter.name = resultVos.get(i).name;
								// Both id and cityId of the new entry come from the entity's
								// cityId; cityAreas must already be non-null here.
								adapter.id = resultVos.get(i).cityId;
								adapter.cityId = (int) resultVos.get(i).cityId;
								cityAreas.add(adapter);
							}
							// The whole-city entry, id -1, is inserted at index 0 only when at
							// least one district arrived, which makes it the first cell.
							CityAreaVo adapter = new CityAreaVo();
							adapter.id = -1;
							adapter.name = "全城";
							cityAreas.add(0, adapter);
						}
						// Redraws even on an empty or null result.
						refreshAreaViews();
					}

					@Override
					public void onStart() {

					}

					@Override
					public boolean handleError(int httpCode, String body) {
						// Returning false leaves error handling to NetJson.
						return false;
					}

					@Override
					public void showLoading(boolean isShow) {

					}
				}, true);
	}

	/**
	 * Rebuilds the area grid from cityAreas, marking each cell from customerInfo.districtIds and
	 * appending marked entries to selectedAreas.
	 */
	private void refreshAreaViews() {
		if (cityAreas != null) {
			int size = cityAreas.size();
			// Clears old cells so a redraw does not stack copies.
			areaContainer.removeAllViews();
			for (int i = 0; i < size; i++) {
				View convertView = View.inflate(getSelf(),
						R.layout.customer_will_item, null);
				TextView tv = (TextView) convertView
						.findViewById(R.id.area_name);
				CityAreaVo cityAreaVo = cityAreas.get(i);
				if (customerInfo != null) {
					cityAreaVo.isSelect = isAreaSelected(cityAreaVo.id,
							customerInfo.districtIds);
				}
				tv.setText(cityAreaVo.name);
				tv.setTag(cityAreaVo);
				tv.setOnClickListener(areaClickListener);
				if (cityAreaVo.isSelect) {
					selectedAreas.add(cityAreaVo);
					tv.setTextColor(Color.WHITE);
					tv.setBackgroundResource(R.drawable.rc_select);
				} else {
					tv.setTextColor(getResources().getColor(
							R.color.font_color_black));
					tv.setBackgroundResource(R.drawable.button_area);
				}
				// Cells sit in three columns placed by margins; e.g. on a 1080-pixel-wide screen
				// where dip2px gives 15 for 5 and 162 for 54, width is 345 and the fifth cell (i =
				// 4) lands at left 345, top 162.
				int width = getSelf().getResources().getDisplayMetrics().widthPixels / 3
						- CommonUtil.dip2px(getSelf(), 5);
				int left = i % 3 * width;
				int top = i / 3 * CommonUtil.dip2px(getSelf(), 54);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						width, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(left, top, 0, 0);
				areaContainer.addView(convertView, params);
			}
		}
	}

	/**
	 * True when some non-zero id in districtIds equals areaId; zeros are skipped, so an area with
	 * id 0 never matches, while the whole-city entry matches through -1. A null or empty list
	 * gives false.
	 */
	private boolean isAreaSelected(long areaId, List<Integer> districtIds) {
		if (districtIds == null || districtIds.isEmpty()) {
			return false;
		} else {
			for (Integer integer : districtIds) {
				if (integer != 0) {
					if (areaId == integer) {
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * 重置选择，isFirstSelected 为 0 时只重置第一个
	 */
	private void resetChildrenSelection(int isFirstSelected, RelativeLayout root) {
		// Resets each child's area_name TextView to the unselected look and clears isSelect on its
		// tag, treating any tag other than HouseType or HouseRoomType as a CityAreaVo. With
		// isFirstSelected equal to 0 the loop stops after the first child; any other value resets
		// all children.
		int childCount = root.getChildCount();
		for (int index = 0; index < childCount; index++) {
			View view = root.getChildAt(index);
			TextView tv = (TextView) view.findViewById(R.id.area_name);
			tv.setTextColor(getResources()
					.getColor(R.color.font_color_black));
			tv.setBackgroundResource(R.drawable.button_area);
			Object mTag = tv.getTag();
			if (mTag instanceof HouseType) {
				((HouseType) mTag).isSelect = false;
			} else if (mTag instanceof HouseRoomType) {
				((HouseRoomType) mTag).isSelect = false;
			} else {
				((CityAreaVo) mTag).isSelect = false;
			}
			if (isFirstSelected == 0) {
				if (index == 0) {
					break;
				}
			}
		}
	}

	/**
	 * The seek bar works in step counts: stored prices are divided by entity.getStep() to place
	 * the thumbs and multiplied back when dragged.
	 */
	private void initPriceSeekBar() {
		final RangeSeekEntity entity = new RangeSeekEntity(0, 1000, 10, 0.01);
		priceSeekBar = new RangeSeekBar<Integer>(entity.getCurrentValue(),
				entity.getStepCount(), entity.getPrecision(), this);
		priceSeekBar.setNotifyWhileDragging(true);
		// Integer division truncates; if getStep() returned 10, a stored minimum of 255 places the
		// thumb at 25 and the label shows 250.
		int minCount = customerInfo.custPriceMin / entity.getStep();
		priceSeekBar.setSelectedMinValue(minCount);
		minPriceView.setText(formatValue(minCount, entity));
		// A maximum of 0 counts as unset and becomes 1000, the upper bound given to the
		// RangeSeekEntity.
		if (customerInfo.custPriceMax == 0) {
			customerInfo.custPriceMax = 1000;
		}
		int maxCount = customerInfo.custPriceMax / entity.getStep();
		priceSeekBar.setSelectedMaxValue(maxCount);
		maxPriceView.setText(formatValueOrUnlimited(maxCount, entity));
		// The fields are seeded from the stored values, not the rounded ones, so an untouched bar
		// saves the original 255 while any drag saves multiples of the step.
		maxPrice = customerInfo.custPriceMax;
		minPrice = customerInfo.custPriceMin;
		priceSeekBar
				.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
					@Override
					public void onRangeSeekBarValuesChange(
							RangeSeekBar<?> bar, Integer minValue,
							Integer maxValue) {
						if (firstPriceChange) {
							firstPriceChange = false;
							EventLog.trackEvent(getSelf(), "购房意向_选择价格");
						}
						// Updates only labels and fields; customerInfo is written on save.
						minPriceView.setText(formatValue(minValue, entity));
						minPrice = minValue * entity.getStep();
						maxPriceView
								.setText(formatValueOrUnlimited(
										maxValue, entity));
						maxPrice = maxValue * entity.getStep();
					}
				});
		priceRoot.addView(priceSeekBar);
	}

	/**
	 * Moves the price labels with the thumbs by 3 dp per count, the right margin measured from 100
	 * counts, and writes scaled values straight into customerInfo; e.g. minValue 20 gives a 60 dp
	 * left margin, maxValue 90 a 30 dp right margin. The labels' layout params must be
	 * RelativeLayout.LayoutParams for the casts to hold.
	 */
	private void updatePriceRange(int minValue, int maxValue,
			RangeSeekEntity entity) {
		RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) minPriceView
				.getLayoutParams();
		slp.leftMargin = DensityUtil.dip2px(getSelf(), minValue * 3);
		minPriceView.setLayoutParams(slp);
		minPriceView.setText(formatValue(minValue, entity));
		customerInfo.custPriceMin = minValue * entity.getStep(); // update
																	// minvalue

		RelativeLayout.LayoutParams elp = (RelativeLayout.LayoutParams) maxPriceView
				.getLayoutParams();
		elp.rightMargin = DensityUtil.dip2px(getSelf(), (100 - maxValue) * 3);
		maxPriceView.setLayoutParams(elp);
		maxPriceView.setText(formatValueOrUnlimited(maxValue, entity));
		customerInfo.custPriceMax = maxValue * entity.getStep(); // update max
																	// value
	}

	/**
	 * Same scheme for floor area with bounds 0 to 300; an area maximum of 0 becomes 300.
	 */
	private void initAreaSeekBar() {
		final RangeSeekEntity entity = new RangeSeekEntity(0, 300, 3, 0.01);
		areaSeekBar = new RangeSeekBar<Integer>(entity.getCurrentValue(),
				entity.getStepCount(), entity.getPrecision(), this);
		areaSeekBar.setNotifyWhileDragging(true);
		int minCount = customerInfo.areaMin / entity.getStep();
		areaSeekBar.setSelectedMinValue(minCount);
		minAreaView.setText(formatValue(minCount, entity));
		if (customerInfo.areaMax == 0) {
			customerInfo.areaMax = 300;
		}
		int maxCount = customerInfo.areaMax / entity.getStep();
		areaSeekBar.setSelectedMaxValue(maxCount);
		maxAreaView.setText(formatValueOrUnlimited(maxCount, entity));
		maxArea = customerInfo.areaMax;
		minArea = customerInfo.areaMin;
		areaSeekBar
				.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
					@Override
					public void onRangeSeekBarValuesChange(
							RangeSeekBar<?> bar, Integer minValue,
							Integer maxValue) {
						if (firstAreaChange) {
							firstAreaChange = false;
							EventLog.trackEvent(getSelf(), "购房意向_选择面积");
						}
						minAreaView.setText(formatValue(minValue, entity));
						minArea = minValue * entity.getStep();
						maxAreaView
								.setText(formatValueOrUnlimited(
										maxValue, entity));
						maxArea = maxValue * entity.getStep();
					}
				});
		areaRoot.addView(areaSeekBar);
	}

	/**
	 * Area variant: 10 dp per count, the right margin measured from 30 counts; e.g. maxValue 25
	 * gives a 50 dp right margin.
	 */
	private void updateAreaRange(int minValue, int maxValue,
			RangeSeekEntity entity) {
		RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) minAreaView
				.getLayoutParams();
		slp.leftMargin = DensityUtil.dip2px(getSelf(), minValue * 10);
		minAreaView.setLayoutParams(slp);
		minAreaView.setText(formatValue(minValue, entity));
		customerInfo.areaMin = minValue * entity.getStep(); // update minvalue

		RelativeLayout.LayoutParams elp = (RelativeLayout.LayoutParams) maxAreaView
				.getLayoutParams();
		elp.rightMargin = DensityUtil.dip2px(getSelf(), (30 - maxValue) * 10);
		maxAreaView.setLayoutParams(elp);
		maxAreaView.setText(formatValueOrUnlimited(maxValue, entity));
		customerInfo.areaMax = maxValue * entity.getStep(); // update max value
	}

	/**
	 * Turns a step count back into the real value as text.
	 */
	private String formatValue(int value, RangeSeekEntity entity) {
		return "" + (value * entity.getStep());
	}

	/**
	 * Shows 不限 once the scaled value reaches the entity's maximum, otherwise the number.
	 */
	private String formatValueOrUnlimited(int value, RangeSeekEntity entity) {
		return value * entity.getStep() >= entity.getMaxValue() ? "不限" : ""
				+ (value * entity.getStep());
	}

	/**
	 * Draws the room-type grid in the same three-column layout, marking cells whose id is selected
	 * in customerInfo.houseRoomTypes and appending them to selectedRoomTypes.
	 */
	private void initRoomTypeViews() {
		List<HouseRoomType> rooms = buildRoomTypes();
		int size = rooms.size();
		roomTypeRoot.removeAllViews();
		for (int i = 0; i < size; i++) {
			View convertView = View.inflate(getSelf(),
					R.layout.customer_will_item, null);
			final TextView tv = (TextView) convertView
					.findViewById(R.id.area_name);
			HouseRoomType type = rooms.get(i);
			if (customerInfo != null) {
				type.isSelect = isRoomTypeSelected(type.typeId,
						customerInfo.houseRoomTypes);
			}
			if (type.isSelect) {
				selectedRoomTypes.add(type);
				tv.setTextColor(Color.WHITE);
				tv.setBackgroundResource(R.drawable.rc_select);
			} else {
				tv.setTextColor(getResources().getColor(
						R.color.font_color_black));
				tv.setBackgroundResource(R.drawable.button_area);
			}
			tv.setText(type.typeName);
			tv.setTag(type);
			tv.setOnClickListener(roomTypeClickListener);
			int width = getSelf().getResources().getDisplayMetrics().widthPixels / 3
					- CommonUtil.dip2px(getSelf(), 5);
			int left = i % 3 * width;
			int top = i / 3 * CommonUtil.dip2px(getSelf(), 54);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(left, top, 0, 0);
			roomTypeRoot.addView(convertView, params);
		}
	}

	/**
	 * Six fixed options, ids 0 to 5, with 不限 first; the click listener's first-cell reset depends
	 * on that position.
	 */
	private List<HouseRoomType> buildRoomTypes() {
		List<HouseRoomType> rooms = new ArrayList<HouseRoomType>();
		HouseRoomType type0 = new HouseRoomType();
		type0.isSelect = false;
		type0.typeName = "不限";
		type0.typeId = 0;
		rooms.add(type0);
		HouseRoomType type1 = new HouseRoomType();
		type1.isSelect = false;
		type1.typeName = "一室";
		type1.typeId = 1;
		rooms.add(type1);
		HouseRoomType type2 = new HouseRoomType();
		type2.isSelect = false;
		type2.typeName = "二室";
		type2.typeId = 2;
		rooms.add(type2);
		HouseRoomType type3 = new HouseRoomType();
		type3.isSelect = false;
		type3.typeName = "三室";
		type3.typeId = 3;
		rooms.add(type3);
		HouseRoomType type4 = new HouseRoomType();
		type4.isSelect = false;
		type4.typeName = "四室";
		type4.typeId = 4;
		rooms.add(type4);
		HouseRoomType type5 = new HouseRoomType();
		type5.isSelect = false;
		type5.typeName = "五室及以上";
		type5.typeId = 5;
		rooms.add(type5);
		return rooms;
	}

	/**
	 * Matches by id and requires the stored entry to be marked selected; null entries are skipped
	 * and a null or empty list gives false.
	 */
	private boolean isRoomTypeSelected(long roomTypeId,
			List<HouseRoomType> houseRoomTypes) {
		if (houseRoomTypes == null || houseRoomTypes.isEmpty()) {
			return false;
		} else {
			for (HouseRoomType type : houseRoomTypes) {
				if (type != null) {
					if (roomTypeId == type.typeId && type.isSelect) {
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Property-type grid, built like the room-type grid from customerInfo.houseTypes.
	 */
	private void initHouseTypeViews() {
		List<HouseType> houseTypes = buildHouseTypes();
		int size = houseTypes.size();
		buildingTypeRoot.removeAllViews();
		for (int i = 0; i < size; i++) {
			View convertView = View.inflate(getSelf(),
					R.layout.customer_will_item, null);
			final TextView tv = (TextView) convertView
					.findViewById(R.id.area_name);
			HouseType type = houseTypes.get(i);
			if (customerInfo != null) {
				type.isSelect = isHouseTypeSelected(type.typeId,
						customerInfo.houseTypes);
			}
			if (type.isSelect) {
				selectedHouseTypes.add(type);
				tv.setTextColor(Color.WHITE);
				tv.setBackgroundResource(R.drawable.rc_select);
			} else {
				tv.setTextColor(getResources().getColor(
						R.color.font_color_black));
				tv.setBackgroundResource(R.drawable.button_area);
			}
			tv.setText(type.typeName);
			tv.setTag(type);
			tv.setOnClickListener(houseTypeClickListener);
			int width = getSelf().getResources().getDisplayMetrics().widthPixels / 3
					- CommonUtil.dip2px(getSelf(), 5);
			int left = i % 3 * width;
			int top = i / 3 * CommonUtil.dip2px(getSelf(), 54);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(left, top, 0, 0);
			buildingTypeRoot.addView(convertView, params);
		}
	}

	/**
	 * Five options, ids 1 to 5, with no unlimited entry.
	 */
	private List<HouseType> buildHouseTypes() {
		List<HouseType> rooms = new ArrayList<HouseType>();
		HouseType type1 = new HouseType();
		type1.isSelect = false;
		type1.typeName = "住宅";
		type1.typeId = 1;
		rooms.add(type1);
		HouseType type2 = new HouseType();
		type2.isSelect = false;
		type2.typeName = "别墅";
		type2.typeId = 2;
		rooms.add(type2);
		HouseType type3 = new HouseType();
		type3.isSelect = false;
		type3.typeName = "商住";
		type3.typeId = 3;
		rooms.add(type3);
		HouseType type4 = new HouseType();
		type4.isSelect = false;
		type4.typeName = "写字楼";
		type4.typeId = 4;
		rooms.add(type4);
		HouseType type5 = new HouseType();
		type5.isSelect = false;
		type5.typeName = "商铺";
		type5.typeId = 5;
		rooms.add(type5);
		return rooms;
	}

	/**
	 * Same rule as isRoomTypeSelected, for property types.
	 */
	private boolean isHouseTypeSelected(long typeId, List<HouseType> houseTypes) {
		if (houseTypes == null || houseTypes.isEmpty()) {
			return false;
		} else {
			for (HouseType houseType : houseTypes) {
				if (houseType != null) {
					if (typeId == houseType.typeId && houseType.isSelect) {
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Page name for analytics, with the agent id appended as a query parameter.
	 */
	@Override
	public String getEventName() {
		return "app://agent.a.xf/customerPurchaseIntention?agentId=" + getAgentId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Save turns the selected lists into id lists, writes them and the range fields into
		// customerInfo, and builds a second entity holding only ids, ranges and the whole-city
		// flag; both go back under "cbie" and "ci".
		case R.id.btnSave:
			FddEvent.onEvent("购房意向_保存?agentId=" + getAgentId());
			List<Integer> rooms = new ArrayList<Integer>();
			for (HouseRoomType type : selectedRoomTypes) {
				rooms.add(type.typeId);
			}
			List<Integer> types = new ArrayList<Integer>();
			for (HouseType type : selectedHouseTypes) {
				types.add(type.typeId);
			}
			List<Integer> areas = new ArrayList<Integer>();
			for (CityAreaVo cityAreaVo : selectedAreas) {
				areas.add((int) cityAreaVo.id);
			}
			customerInfo.rooms = rooms;
			customerInfo.types = types;
			customerInfo.districtIds = areas;
			customerInfo.areaMin = minArea;
			customerInfo.areaMax = maxArea;
			customerInfo.custPriceMin = minPrice;
			customerInfo.custPriceMax = maxPrice;
			// customerInfo receives the activity's own selected lists themselves.
			customerInfo.houseRoomTypes = selectedRoomTypes;
			customerInfo.houseTypes = selectedHouseTypes;
			customerInfo.cityAreaVos = selectedAreas;
			// Whole-city holds only for exactly one district equal to -1; clicks keep -1 from
			// sharing the list, so [-1] gives true and [3, 5] false. The city id then comes from
			// the logged-in user or, when signed out, from the city stored in AppSpManager.
			if (areas.size() == 1) {
				if (areas.get(0) == -1) {
					customerInfo.wholeCity = true;
					if (isLoggedIn()) {
						customerInfo.cityId = (int) getAppContext()
								.getCurrentUser().cityId;
					} else {
						customerInfo.cityId = AppSpManager
								.getInstance(getSelf()).getCurrentCityId().intValue();
					}
				} else {
					customerInfo.wholeCity = false;
				}
			} else {
				customerInfo.wholeCity = false;
			}
			Intent intent = new Intent();
			CustomerInfoEntity customerInfoEntity = new CustomerInfoEntity();
			customerInfoEntity.rooms = rooms;
			customerInfoEntity.types = types;
			customerInfoEntity.districtIds = areas;
			customerInfoEntity.areaMin = minArea;
			customerInfoEntity.areaMax = maxArea;
			customerInfoEntity.custPriceMin = minPrice;
			customerInfoEntity.custPriceMax = maxPrice;
			// Same whole-city rule, repeated for the reduced entity.
			if (areas.size() == 1) {
				if (areas.get(0) == -1) {
					customerInfoEntity.wholeCity = true;
					if (isLoggedIn()) {
						customerInfoEntity.cityId = (int) getAppContext()
								.getCurrentUser().cityId;
					} else {
						customerInfoEntity.cityId = AppSpManager
								.getInstance(getSelf()).getCurrentCityId().intValue();
					}
				} else {
					customerInfoEntity.wholeCity = false;
				}
			} else {
				customerInfoEntity.wholeCity = false;
			}
			intent.putExtra("cbie", customerInfo);
			intent.putExtra("ci", customerInfoEntity);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Opens this screen for a result, passing the entity under "cbie" and 1 under
	 * "intent_from_where"; after save the caller receives RESULT_OK with both entities.
	 */
	public static void start(Activity activity,
			CustomerInfoEntity customeriEntity, int requestCode) {
		Intent intent = new Intent(activity,
				ACT_CustomerReportBuyHouseIntention.class);
		intent.putExtra("cbie", customeriEntity);
		intent.putExtra("intent_from_where", 1);
		activity.startActivityForResult(intent, requestCode);
	}
}
