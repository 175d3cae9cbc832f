/*
 * Lets an agent edit a customer's purchase intention (districts, price range, area range, room
 * counts and property types) and hand it back to the screen that opened it. The caller starts it
 * through toHere with a CustomerInfoEntity. initExtras reads that entity and turns older
 * integer-list fields into the object lists this screen uses. initViews then builds three grids of
 * toggle labels and two range sliders, preselected from that entity. Click listeners keep three
 * selection lists current, and slider listeners keep the four min/max fields current. Saving
 * copies that state into the entity and into a second, fresh entity, then finishes with RESULT_OK.
 */
package com.prinonia.agent.xf.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.manager.AppSpManager;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.HouseRoomType;
import com.prinonia.agent.xf.entity.pojo.customer.CityAreaVo;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.HouseType;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.seekbar.RangeSeekBar;
import com.prinonia.agent.xf.ui.widget.seekbar.RangeSeekEntity;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements View.OnClickListener only for the save button; each label grid uses its own listener
 * field instead.
 */
public class ACT_CustomerReportBuyHouseIntention extends BaseActivity implements View.OnClickListener {

    private LinearLayout rootview_area;// 面积范围
    private RangeSeekBar<Integer> seekBarArea;// 面积滑动条
    private LinearLayout rootview_price;// 价格范围
    private RangeSeekBar<Integer> seekBarPrice;// 价格滑动条

    /**
     * Set to true only when the whole-city label (id -1) is switched on, and reset to false at the
     * start of every district click.
     */
    public boolean isAllcity = false;
    /**
     * Private copies of the shared city area list, built lazily by getCityDistrictList so that
     * toggling a label never changes the objects held by MyXfContext.
     */
    List<CityAreaVo> districtList;
    private RelativeLayout rl_edit_distract_root, rl_edit_house_type_root;
    /**
     * Selected districts, in click order; on save their ids become districtIds, and a list holding
     * only id -1 means the whole city.
     */
    public List<CityAreaVo> mSelectCityAreaVos = new ArrayList<CityAreaVo>();
    /**
     * Selected room-count options; filled first during initHouseTypeArea from the incoming entity,
     * then kept in step with the label toggles.
     */
    public List<HouseRoomType> mSelectRommTypeVos = new ArrayList<HouseRoomType>();
    /**
     * Filled the same way as the room list by initTypeArea and typeClickListener; on save its
     * typeIds become the entity's types list.
     */
    public List<HouseType> mSelectTypeVos = new ArrayList<HouseType>();// 物业类型
    /**
     * The entity passed in by the caller, or a blank one when none was passed; initPrice, initArea
     * and the grids read it, and onClick writes the result back into it.
     */
    private CustomerInfoEntity oldCustomerBaseInfoEntity;// 基本信息
    private TextView tv_min_area, tv_max_area;
    /**
     * Area bounds in real units (slider index times step); onClick saves them as they stand when
     * the slider was never moved.
     */
    public int minArea, maxArea;
    private TextView tv_min_price, tv_max_price;
    /**
     * Price bounds kept the same way as the area bounds, from initPrice and the price slider
     * listener.
     */
    public int minPrice, maxPrice;
    private Button btnSave;
    private RelativeLayout rl_type_root;

    /**
     * The customer entity travels under the key "cbie", which initExtras reads back; the result
     * arrives in the caller's onActivityResult with the same requestCode.
     */
    public static void toHere(Activity context, CustomerInfoEntity cbie, int requestCode) {
        Intent intent = new Intent(context, ACT_CustomerReportBuyHouseIntention.class);
        intent.putExtra("cbie", cbie);
        intent.putExtra("intent_from_where", 1);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initLeftArea() {
        // Clears the selection flag on every city area in the app-wide list, so that marks left by
        // an earlier visit do not carry over before the district grid copies the list.
        List<CityAreaVo> list = MyXfContext.getMyInstance().getCityAreas();
        if (list != null) {
            for (CityAreaVo cityAreaVo : list) {
                cityAreaVo.isSelect = false;
            }
        }
        // Writes the same list back even when it is null, so the stored value is left as it was
        // read.
        MyXfContext.getMyInstance().setCityAreas(list);
        super.initLeftArea();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.purchase_intention_activity;
    }

    @Override
    protected void initExtras() {
        super.initExtras();

        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be missing or of another type; both cases fall through to a blank
            // entity so later code can read its fields.
            oldCustomerBaseInfoEntity = (CustomerInfoEntity) intent.getSerializableExtra("cbie");
            if (oldCustomerBaseInfoEntity == null) {
                oldCustomerBaseInfoEntity = new CustomerInfoEntity();
            }
            // 处理属于全城的区域
            if (oldCustomerBaseInfoEntity.wholeCity) {
                // A whole-city customer is turned into a single pseudo-district with id -1, so
                // that hasId and the save logic treat "whole city" like an ordinary selected
                // district.
                List<CityAreaVo> cityAreas = new ArrayList<CityAreaVo>();
                CityAreaVo cityAreaVo = new CityAreaVo();
                cityAreaVo.cityId = 0;
                cityAreaVo.name = "全城";
                cityAreaVo.isSelect = true;
                cityAreaVo.houseCount = 0;
                cityAreaVo.id = -1;
                cityAreas.add(cityAreaVo);

                List<Integer> districtIds = new ArrayList<Integer>();
                districtIds.add(-1);
                oldCustomerBaseInfoEntity.districtIds = districtIds;
                oldCustomerBaseInfoEntity.cityAreaVos = cityAreas;
            }
            // 转换历史数据发房型结构(houseRoomTypes)
            if (oldCustomerBaseInfoEntity.houseRoomTypes == null
                    && oldCustomerBaseInfoEntity.rooms != null) {
                // Runs only when the object list is absent but the older integer list exists; an
                // entity that already has houseRoomTypes is left as it is.
                oldCustomerBaseInfoEntity.houseRoomTypes = new ArrayList<HouseRoomType>();
                for (int ind : oldCustomerBaseInfoEntity.rooms) {
                    HouseRoomType houseRoomType = new HouseRoomType();
                    // Each code from 0 to 5 becomes a preselected entry with a matching label, and
                    // any other code is dropped; for example rooms [2, 3, 9] gives entries for ids
                    // 2 and 3 only.
                    switch (ind) {
                        case 0:// 不限
                            houseRoomType.isSelect = true;
                            houseRoomType.typeName = "不限";
                            houseRoomType.typeId = 0;
                            oldCustomerBaseInfoEntity.houseRoomTypes.add(houseRoomType);
                            break;
                        case 1:// 一室
                            houseRoomType.isSelect = true;
                            houseRoomType.typeName = "一室";
                            houseRoomType.typeId = 1;
                            oldCustomerBaseInfoEntity.houseRoomTypes.add(houseRoomType);
                            break;
                        case 2:// 二室
                            houseRoomType.isSelect = true;
                            houseRoomType.typeName = "二室";
                            houseRoomType.typeId = 2;
                            oldCustomerBaseInfoEntity.houseRoomTypes.add(houseRoomType);
                            break;
                        case 3:// 三室
                            houseRoomType.isSelect = true;
                            houseRoomType.typeName = "三室";
                            houseRoomType.typeId = 3;
                            oldCustomerBaseInfoEntity.houseRoomTypes.add(houseRoomType);
                            break;
                        case 4:// 四室
                            houseRoomType.isSelect = true;
                            houseRoomType.typeName = "四室";
                            houseRoomType.typeId = 4;
                            oldCustomerBaseInfoEntity.houseRoomTypes.add(houseRoomType);
                            break;
                        case 5:// 五室及以上
                            houseRoomType.isSelect = true;
                            houseRoomType.typeName = "五室及以上";
                            houseRoomType.typeId = 5;
                            oldCustomerBaseInfoEntity.houseRoomTypes.add(houseRoomType);
                            break;
                        default:
                            break;
                    }
                }
            }

            // 转换历史数据发物业类型结构(houseTypes)
            if (oldCustomerBaseInfoEntity.houseTypes == null
                    && oldCustomerBaseInfoEntity.types != null) {
                // Same conversion for property types, but the valid codes are 1 to 5; a 0 or any
                // other value is skipped.
                oldCustomerBaseInfoEntity.houseTypes = new ArrayList<HouseType>();
                for (int ind : oldCustomerBaseInfoEntity.types) {
                    HouseType houseType = new HouseType();
                    switch (ind) {
                        case 1:// 住宅
                            houseType.isSelect = true;
                            houseType.typeName = "住宅";
                            houseType.typeId = 1;
                            oldCustomerBaseInfoEntity.houseTypes.add(houseType);
                            break;
                        case 2:// 别墅
                            houseType.isSelect = true;
                            houseType.typeName = "别墅";
                            houseType.typeId = 2;
                            oldCustomerBaseInfoEntity.houseTypes.add(houseType);
                            break;
                        case 3:// 商住
                            houseType.isSelect = true;
                            houseType.typeName = "商住";
                            houseType.typeId = 3;
                            oldCustomerBaseInfoEntity.houseTypes.add(houseType);
                            break;
                        case 4:// 写字楼
                            houseType.isSelect = true;
                            houseType.typeName = "写字楼";
                            houseType.typeId = 4;
                            oldCustomerBaseInfoEntity.houseTypes.add(houseType);
                            break;
                        case 5:// 商铺
                            houseType.isSelect = true;
                            houseType.typeName = "商铺";
                            houseType.typeId = 5;
                            oldCustomerBaseInfoEntity.houseTypes.add(houseType);
                            break;
                        default:
                            break;
                    }
                }
            }

        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitle("购房意向");
        right.setVisibility(View.GONE);

        // These views must be looked up before the init calls below, since those calls fill the
        // containers and set the price and area labels.
        rl_edit_distract_root = (RelativeLayout) findViewById(R.id.rl_edit_distract_root);
        rootview_price = (LinearLayout) findViewById(R.id.rootview_price);
        tv_min_price = (TextView) findViewById(R.id.tv_min_price);
        tv_max_price = (TextView) findViewById(R.id.tv_max_price);
        rootview_area = (LinearLayout) findViewById(R.id.rootview_area);
        tv_min_area = (TextView) findViewById(R.id.tv_min_area);
        tv_max_area = (TextView) findViewById(R.id.tv_max_area);
        rl_edit_house_type_root = (RelativeLayout) findViewById(R.id.rl_edit_house_type_root);
        rl_type_root = (RelativeLayout) findViewById(R.id.rl_type_root);
        btnSave = (Button) findViewById(R.id.btnSave);

        // The returned list is not used here; the call is made for its side effect of building the
        // copy and drawing the district grid the first time.
        getCityDistrictList();
        initPrice();
        initArea();
        initHouseTypeArea();
        initTypeArea();

        btnSave.setOnClickListener(this);
    }

    private List<CityAreaVo> getCityDistrictList() {
        // The list is built only once, so a second call returns the same objects and does not draw
        // the grid again.
        if (districtList == null) {
            districtList = new ArrayList<CityAreaVo>();
            // Copies only the fields the grid needs; the copy starts with the flags just cleared
            // in initLeftArea.
            List<CityAreaVo> cityAreaVos = MyXfContext.getMyInstance().getCityAreas();
            if (cityAreaVos != null) {
                for (CityAreaVo districtId : cityAreaVos) {
                    CityAreaVo cityAreaVo = new CityAreaVo();
                    cityAreaVo.isSelect = districtId.isSelect;
                    cityAreaVo.houseCount = districtId.houseCount;
                    cityAreaVo.id = districtId.id;
                    cityAreaVo.cityId = districtId.cityId;
                    cityAreaVo.name = districtId.name;
                    districtList.add(cityAreaVo);
                }
            }
            // Drawn from inside the lazy branch, so the grid appears only when the list is first
            // built.
            initDistrictArea();
        }
        return districtList;
    }

    private void initDistrictArea() {
        if (districtList == null) {
            return;
        }
        int size = districtList.size();

        // Removing the old children first keeps a redraw from stacking duplicate labels, because
        // positions come only from the index.
        rl_edit_distract_root.removeAllViews();
        for (int i = 0; i < size; i++) {

            View view = View.inflate(getActivity(), R.layout.customer_will_item, null);
            TextView tv = (TextView) view.findViewById(R.id.area_name);

            CityAreaVo cityInfo = districtList.get(i);
            // The incoming districtIds decide the selection and override the copied flag; with no
            // ids, every district starts unselected.
            if (oldCustomerBaseInfoEntity != null) {
                cityInfo.isSelect =
                        hasId(cityInfo.id, oldCustomerBaseInfoEntity.districtIds);
            }

            tv.setText(cityInfo.name);
            // The tag holds the same object that sits in mSelectCityAreaVos, so a listener that
            // flips the flag through the tag changes the listed item too.
            tv.setTag(cityInfo);
            tv.setOnClickListener(cityClickListener);
            if (cityInfo.isSelect) {
                mSelectCityAreaVos.add(cityInfo);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.rc_select);
            } else {
                tv.setTextColor(getResources().getColor(R.color.font_color_black));
                tv.setBackgroundResource(R.drawable.button_area);
            }

            // Three columns of equal width: one third of the screen width, minus 5 dp converted by
            // dip2px.
            int width =
                    (getActivity().getResources().getDisplayMetrics().widthPixels / 3)
                            - CommonUtil.dip2px(getActivity(), 5);
            // Column is i mod 3 and row is i divided by 3; for example i = 4 sits in column 1, row
            // 1, one width from the left and one 54 dp row down.
            int left = i % 3 * width;
            int top = i / 3 * CommonUtil.dip2px(getActivity(), 54);

            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(left, top, 0, 0);

            rl_edit_distract_root.addView(view, lp);
        }
    }

    private boolean hasId(long distractId, List<Integer> districtIds) {
        // A null or empty id list means nothing is preselected.
        if (districtIds == null || districtIds.isEmpty()) {
            return false;
        }
        for (int id : districtIds) {
            // An id of 0 is skipped, so it never matches a district; the whole-city marker -1 can
            // still match the pseudo-district with id -1.
            if (id == 0) {
                continue;
            }
            if (distractId == id) {
                return true;
            }
        }
        return false;
    }

    private void clearArearSelect(int tag, RelativeLayout rlRoot) {
        // Resets the look and the selection flag of each label in the container, going by the type
        // of each label's tag.
        int count = rlRoot.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = rlRoot.getChildAt(i);
            TextView tvChild = (TextView) childView.findViewById(R.id.area_name);
            tvChild.setTextColor(getResources().getColor(R.color.font_color_black));
            tvChild.setBackgroundResource(R.drawable.button_area);

            // Any tag that is neither a HouseType nor a HouseRoomType is cast to CityAreaVo.
            Object object = tvChild.getTag();
            if (object instanceof HouseType) {
                HouseType cascadeIdNameInfo = (HouseType) tvChild.getTag();
                cascadeIdNameInfo.isSelect = false;
            } else if (object instanceof HouseRoomType) {
                HouseRoomType cascadeIdNameInfo = (HouseRoomType) tvChild.getTag();
                cascadeIdNameInfo.isSelect = false;
            } else {
                CityAreaVo cascadeIdNameInfo = (CityAreaVo) tvChild.getTag();
                cascadeIdNameInfo.isSelect = false;
            }
            // With tag 0 only the first child is cleared before the method returns; any other tag,
            // such as the -1 the listeners pass, clears every child.
            if (tag == 0 && i == 0) {
                return;
            }
        }
    }

    /**
     * Toggles one district label; the whole-city label (id -1) cannot share a selection with any
     * other district.
     */
    private View.OnClickListener cityClickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View v) {

            EventLog.onEvent(getActivity(), "购房意向_选择区域");

            if (v.getTag() != null) {
                TextView tv = (TextView) v;
                CityAreaVo cascadeIdNameInfo = (CityAreaVo) v.getTag();
                // The tag object is shared with the selection list, so this flip is what the list
                // reflects.
                cascadeIdNameInfo.isSelect = !cascadeIdNameInfo.isSelect;
                // Cleared on every click, whatever the click does, then set again only by the
                // whole-city branch.
                isAllcity = false;
                if (cascadeIdNameInfo.isSelect) {
                    // 全城
                    if (cascadeIdNameInfo.id == -1) {
                        // Picking the whole city drops every earlier pick, so on save the list
                        // holds just id -1.
                        mSelectCityAreaVos.clear();
                        isAllcity = true;
                        // clearArearSelect also clears the flag on this label's own tag, which is
                        // why the flag is set back to true on the next line.
                        clearArearSelect(-1, rl_edit_distract_root);
                        cascadeIdNameInfo.isSelect = true;
                    } else {// 其他区
                        // For an ordinary district only the first label in the grid is cleared.
                        clearArearSelect(0, rl_edit_distract_root);
                        // Removes the whole-city entry from the list, so the list and the visible
                        // labels agree once a real district is chosen.
                        Iterator<CityAreaVo> iterator = mSelectCityAreaVos.iterator();
                        while (iterator.hasNext()) {
                            CityAreaVo cascadeIdNameInfo2 = iterator.next();
                            if (cascadeIdNameInfo2.id == -1) {
                                iterator.remove();
                            }
                        }
                    }
                    // Shared by both branches: the clicked item is always added last and drawn as
                    // selected.
                    mSelectCityAreaVos.add(cascadeIdNameInfo);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.drawable.rc_select);
                } else {
                    // Removal uses List.remove(Object), which goes by equals; the item added on
                    // selection is the same tag instance.
                    mSelectCityAreaVos.remove(cascadeIdNameInfo);
                    tv.setTextColor(getResources().getColor(R.color.font_color_black));
                    tv.setBackgroundResource(R.drawable.button_area);
                }
            }
        }
    };

    private View.OnClickListener roomTypeClickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View v) {

            EventLog.onEvent(getActivity(), "购房意向_选择户型");

            if (v.getTag() != null) {
                TextView tv = (TextView) v;
                HouseRoomType cascadeIdNameInfo = (HouseRoomType) v.getTag();
                cascadeIdNameInfo.isSelect = !cascadeIdNameInfo.isSelect;
                if (cascadeIdNameInfo.isSelect) {
                    // Either spelling of the "no limit" label counts as the catch-all choice.
                    if (cascadeIdNameInfo.typeName.equals("不限")
                            || "户型不限".equals(cascadeIdNameInfo.typeName)) {
                        // Picking "no limit" clears every label and the list, leaving it as the
                        // only room choice.
                        clearArearSelect(-1, rl_edit_house_type_root);
                        cascadeIdNameInfo.isSelect = true;
                        mSelectRommTypeVos.clear();
                    } else {// 其他户型
                        // For a specific room count only the first label is cleared, and
                        // getHouseRoomTypeDateList always puts "no limit" first.
                        clearArearSelect(0, rl_edit_house_type_root);
                        Iterator<HouseRoomType> iterator = mSelectRommTypeVos.iterator();
                        while (iterator.hasNext()) {
                            HouseRoomType cascadeIdNameInfo2 = iterator.next();
                            if (cascadeIdNameInfo2.typeName.equals("不限")
                                    || "户型不限".equals(cascadeIdNameInfo.typeName)) {
                                iterator.remove();
                            }
                        }
                    }
                    // Added after any clearing, so a "no limit" pick leaves a list of exactly one
                    // entry.
                    mSelectRommTypeVos.add(cascadeIdNameInfo);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.drawable.rc_select);
                } else {
                    mSelectRommTypeVos.remove(cascadeIdNameInfo);
                    tv.setTextColor(getResources().getColor(R.color.font_color_black));
                    tv.setBackgroundResource(R.drawable.button_area);
                }
            }
        }
    };

    private View.OnClickListener typeClickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View v) {

            EventLog.onEvent(getActivity(), "购房意向_选择物业类型");

            if (v.getTag() != null) {
                TextView tv = (TextView) v;
                HouseType cascadeIdNameInfo = (HouseType) v.getTag();
                cascadeIdNameInfo.isSelect = !cascadeIdNameInfo.isSelect;
                if (cascadeIdNameInfo.isSelect) {
                    // Property types have no catch-all, so any mix of selections is allowed and
                    // each click only adds or removes its own item.
                    mSelectTypeVos.add(cascadeIdNameInfo);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.drawable.rc_select);
                } else {
                    mSelectTypeVos.remove(cascadeIdNameInfo);
                    tv.setTextColor(getResources().getColor(R.color.font_color_black));
                    tv.setBackgroundResource(R.drawable.button_area);
                }
            }
        }
    };
    /**
     * Each flag starts true and is cleared on the first slider change, so the price or area
     * analytics event is sent at most once per screen.
     */
    private boolean priceChange = true;// 用于统计埋点
    private boolean areaChange = true;// 用于统计埋点

    /**
     * 价格区间
     */
    private void initPrice() {
        // Slider positions are whole indexes; a real price is index times getStep, and an index
        // back from a price is price divided by getStep.
        final RangeSeekEntity rse = new RangeSeekEntity(0, 1000, 10, 0.01);
        seekBarPrice = new RangeSeekBar<Integer>(rse.getMinValue(), rse.getMaxValue(), rse.getPrecision(), this);
        seekBarPrice.setNotifyWhileDragging(true);

        // 默认值
        int defaultMin = oldCustomerBaseInfoEntity.custPriceMin / rse.getStep();
        // Integer division rounds a stored price down to a whole step; for example, if the step is
        // 10, a stored minimum of 255 puts the thumb at index 25, shown as 250.
        seekBarPrice.setSelectedMinValue(defaultMin);
        tv_min_price.setText(getMinText(defaultMin, rse));

        // A stored maximum of 0 is read as "not set" and replaced with 1000, so the thumb starts
        // at the top instead of at zero.
        if (oldCustomerBaseInfoEntity.custPriceMax == 0) {
            oldCustomerBaseInfoEntity.custPriceMax = 1000;
        }
        // Runs after the 0 check, so an unset maximum becomes 1000 divided by the step instead of
        // index 0.
        int defaultMax = oldCustomerBaseInfoEntity.custPriceMax / rse.getStep();
        seekBarPrice.setSelectedMaxValue(defaultMax);
        tv_max_price.setText(getMaxText(defaultMax, rse));

        // Taken straight from the entity and not rounded, so saving without touching the slider
        // returns the loaded values unchanged.
        this.maxPrice = oldCustomerBaseInfoEntity.custPriceMax;
        this.minPrice = oldCustomerBaseInfoEntity.custPriceMin;

        seekBarPrice.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {

            @Override
            public void onRangeSeekBarValuesChange(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // setNotifyWhileDragging(true) makes this run on each drag step; the flag keeps
                // the analytics event to the first one.
                if (priceChange) {
                    priceChange = false;
                    EventLog.onEvent(getActivity(), "购房意向_选择价格");
                }
                tv_min_price.setText(getMinText(minValue, rse));
                // Converts indexes back to real units, so from here on the saved values are always
                // whole multiples of the step.
                minPrice = minValue * rse.getStep();
                tv_max_price.setText(getMaxText(maxValue, rse));
                maxPrice = maxValue * rse.getStep();
            }
        });
        // The slider is created in code and added only now, after its starting values and listener
        // are in place.
        rootview_price.addView(seekBarPrice);
    }

    // 微调滑动条位置
    private void setTextPosPrice(final int min, final int max, RangeSeekEntity rse) {
        RelativeLayout.LayoutParams lpTvMinPrice = (RelativeLayout.LayoutParams) tv_min_price.getLayoutParams();
        lpTvMinPrice.leftMargin = DensityUtil.dip2px(getActivity(), min * 3);
        tv_min_price.setLayoutParams(lpTvMinPrice);
        tv_min_price.setText(getMinText(min, rse));
        oldCustomerBaseInfoEntity.custPriceMin = min * rse.getStep();

        RelativeLayout.LayoutParams lpTvMaxPrice = (RelativeLayout.LayoutParams) tv_max_price.getLayoutParams();
        lpTvMaxPrice.rightMargin = DensityUtil.dip2px(getActivity(), (100 - max) * 3);
        tv_max_price.setLayoutParams(lpTvMaxPrice);
        tv_max_price.setText(getMaxText(max, rse));
        oldCustomerBaseInfoEntity.custPriceMax = max * rse.getStep();
    }

    /**
     * 面积范围
     */
    private void initArea() {
        // Same index-times-step scheme as the price slider, over the area range.
        final RangeSeekEntity rse = new RangeSeekEntity(0, 300, 3, 0.01);
        seekBarArea = new RangeSeekBar<Integer>(rse.getMinValue(), rse.getMaxValue(), rse.getPrecision(), this);
        seekBarArea.setNotifyWhileDragging(true);

        // 默认值
        int defaultMin = oldCustomerBaseInfoEntity.areaMin / rse.getStep();
        seekBarArea.setSelectedMinValue(defaultMin);
        tv_min_area.setText(getMinText(defaultMin, rse));

        // Like the price maximum, an area maximum of 0 means "not set" and becomes 300.
        if (oldCustomerBaseInfoEntity.areaMax == 0) {
            oldCustomerBaseInfoEntity.areaMax = 300;
        }
        int defaultMax = oldCustomerBaseInfoEntity.areaMax / rse.getStep();
        seekBarArea.setSelectedMaxValue(defaultMax);
        tv_max_area.setText(getMaxText(defaultMax, rse));

        // Kept as loaded until the slider moves; after that the area listener overwrites them with
        // index times step.
        this.maxArea = oldCustomerBaseInfoEntity.areaMax;
        this.minArea = oldCustomerBaseInfoEntity.areaMin;

        seekBarArea.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChange(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                if (areaChange) {
                    areaChange = false;
                    EventLog.onEvent(getActivity(), "购房意向_选择面积");
                }
                tv_min_area.setText(getMinText(minValue, rse));
                minArea = minValue * rse.getStep();
                tv_max_area.setText(getMaxText(maxValue, rse));
                maxArea = maxValue * rse.getStep();
            }
        });
        rootview_area.addView(seekBarArea);
    }

    // 微调滑动条位置
    private void setTextPosArea(final int min, final int max, RangeSeekEntity rse) {
        RelativeLayout.LayoutParams lpTvMinArea = (RelativeLayout.LayoutParams) tv_min_area.getLayoutParams();
        lpTvMinArea.leftMargin = DensityUtil.dip2px(getActivity(), min * 10);
        tv_min_area.setLayoutParams(lpTvMinArea);
        tv_min_area.setText(getMinText(min, rse));
        oldCustomerBaseInfoEntity.areaMin = min * rse.getStep();

        RelativeLayout.LayoutParams lpTvMaxArea = (RelativeLayout.LayoutParams) tv_max_area.getLayoutParams();
        lpTvMaxArea.rightMargin = DensityUtil.dip2px(getActivity(), (30 - max) * 10);
        tv_max_area.setLayoutParams(lpTvMaxArea);
        tv_max_area.setText(getMaxText(max, rse));
        oldCustomerBaseInfoEntity.areaMax = max * rse.getStep();
    }

    /**
     * 处理最小值文本
     */
    private String getMinText(int index, RangeSeekEntity rse) {
        // A plain number string of the real value; index 0 gives "0".
        return index * rse.getStep() + "";
    }

    /**
     * 处理最大值文本
     */
    private String getMaxText(int index, RangeSeekEntity rse) {
        // At or above the top of the range the label reads "不限" (no limit) instead of a number, so
        // the top thumb position means no upper bound.
        if ((index * rse.getStep()) >= rse.getMaxValue()) {
            return "不限";
        } else {
            return index * rse.getStep() + "";
        }
    }

    // 户型
    private void initHouseTypeArea() {
        // A fresh list on each call, so the flags set below never touch another screen's objects.
        List<HouseRoomType> list = getHouseRoomTypeDateList();
        int size = list.size();

        rl_edit_house_type_root.removeAllViews();
        for (int i = 0; i < size; i++) {

            View view = View.inflate(getActivity(), R.layout.customer_will_item, null);
            TextView tv = (TextView) view.findViewById(R.id.area_name);

            HouseRoomType cityInfo = list.get(i);
            if (oldCustomerBaseInfoEntity != null) {
                // An option is preselected only when the entity lists an entry with the same
                // typeId whose own flag is true.
                cityInfo.isSelect = hasHouseRoomType(cityInfo.typeId,
                        oldCustomerBaseInfoEntity.houseRoomTypes);
            }
            if (cityInfo.isSelect) {
                mSelectRommTypeVos.add(cityInfo);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.rc_select);
            } else {
                tv.setTextColor(getResources().getColor(R.color.font_color_black));
                tv.setBackgroundResource(R.drawable.button_area);
            }

            // The tag is the same object added to mSelectRommTypeVos above, which lets
            // roomTypeClickListener remove it by reference.
            tv.setText(cityInfo.typeName);
            tv.setTag(cityInfo);
            tv.setOnClickListener(roomTypeClickListener);

            int width =
                    (getActivity().getResources().getDisplayMetrics().widthPixels / 3)
                            - CommonUtil.dip2px(getActivity(), 5);
            int left = i % 3 * width;
            int top = i / 3 * CommonUtil.dip2px(getActivity(), 54);

            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(left, top, 0, 0);

            rl_edit_house_type_root.addView(view, lp);
        }
    }

    /**
     * The fixed room-count options with typeIds 0 to 5, in this order; index 0 must stay the "no
     * limit" entry, since the click logic clears only the first label.
     */
    private List<HouseRoomType> getHouseRoomTypeDateList() {
        List<HouseRoomType> list = new ArrayList<HouseRoomType>();

        HouseRoomType cityArea0 = new HouseRoomType();
        cityArea0.isSelect = false;
        cityArea0.typeName = "不限";
        cityArea0.typeId = 0;
        list.add(cityArea0);

        HouseRoomType cityArea1 = new HouseRoomType();
        cityArea1.isSelect = false;
        cityArea1.typeName = "一室";
        cityArea1.typeId = 1;
        list.add(cityArea1);

        HouseRoomType cityArea2 = new HouseRoomType();
        cityArea2.isSelect = false;
        cityArea2.typeName = "二室";
        cityArea2.typeId = 2;
        list.add(cityArea2);

        HouseRoomType cityArea3 = new HouseRoomType();
        cityArea3.isSelect = false;
        cityArea3.typeName = "三室";
        cityArea3.typeId = 3;
        list.add(cityArea3);

        HouseRoomType cityArea4 = new HouseRoomType();
        cityArea4.isSelect = false;
        cityArea4.typeName = "四室";
        cityArea4.typeId = 4;
        list.add(cityArea4);

        HouseRoomType cityArea5 = new HouseRoomType();
        cityArea5.isSelect = false;
        cityArea5.typeName = "五室及以上";
        cityArea5.typeId = 5;
        list.add(cityArea5);
        return list;
    }

    /**
     * A listed entry counts only if it matches the id and its own flag is true; null entries are
     * skipped, and a null or empty list matches nothing.
     */
    private boolean hasHouseRoomType(long tyepId, List<HouseRoomType> typeIds) {
        if (typeIds == null || typeIds.isEmpty()) {
            return false;
        }
        for (HouseRoomType houseRoomType : typeIds) {
            if (houseRoomType == null) {
                continue;
            }
            // Legacy entries built in initExtras have their flag set to true, so they pass this
            // check.
            if (tyepId == houseRoomType.typeId && houseRoomType.isSelect) {
                return true;
            }
        }
        return false;
    }

    // 物业类型
    private void initTypeArea() {
        // Same grid building as the room types, but labels use typeClickListener and selected
        // items go to mSelectTypeVos.
        List<HouseType> list = getHouseTypeDateList();
        int size = list.size();

        rl_type_root.removeAllViews();
        for (int i = 0; i < size; i++) {

            View view = View.inflate(getActivity(), R.layout.customer_will_item, null);
            TextView tv = (TextView) view.findViewById(R.id.area_name);

            HouseType cityInfo = list.get(i);
            if (oldCustomerBaseInfoEntity != null) {
                cityInfo.isSelect =
                        hasHouseType(cityInfo.typeId, oldCustomerBaseInfoEntity.houseTypes);
            }
            if (cityInfo.isSelect) {
                mSelectTypeVos.add(cityInfo);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.rc_select);
            } else {
                tv.setTextColor(getResources().getColor(R.color.font_color_black));
                tv.setBackgroundResource(R.drawable.button_area);
            }

            tv.setText(cityInfo.typeName);
            tv.setTag(cityInfo);
            tv.setOnClickListener(typeClickListener);

            int width =
                    (getActivity().getResources().getDisplayMetrics().widthPixels / 3)
                            - CommonUtil.dip2px(getActivity(), 5);
            int left = i % 3 * width;
            int top = i / 3 * CommonUtil.dip2px(getActivity(), 54);

            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(left, top, 0, 0);

            rl_type_root.addView(view, lp);
        }
    }

    /**
     * The fixed property types, typeIds 1 to 5; the codes match those accepted by the legacy
     * conversion in initExtras.
     */
    private List<HouseType> getHouseTypeDateList() {
        List<HouseType> list = new ArrayList<HouseType>();

        HouseType cityArea1 = new HouseType();
        cityArea1.isSelect = false;
        cityArea1.typeName = "住宅";
        cityArea1.typeId = 1;
        list.add(cityArea1);

        HouseType cityArea2 = new HouseType();
        cityArea2.isSelect = false;
        cityArea2.typeName = "别墅";
        cityArea2.typeId = 2;
        list.add(cityArea2);

        HouseType cityArea3 = new HouseType();
        cityArea3.isSelect = false;
        cityArea3.typeName = "商住";
        cityArea3.typeId = 3;
        list.add(cityArea3);

        HouseType cityArea4 = new HouseType();
        cityArea4.isSelect = false;
        cityArea4.typeName = "写字楼";
        cityArea4.typeId = 4;
        list.add(cityArea4);

        HouseType cityArea5 = new HouseType();
        cityArea5.isSelect = false;
        cityArea5.typeName = "商铺";
        cityArea5.typeId = 5;
        list.add(cityArea5);
        return list;
    }

    /**
     * Same matching rule as hasHouseRoomType: same typeId and a true flag, with null entries
     * skipped.
     */
    private boolean hasHouseType(long tyepId, List<HouseType> typeIds) {
        if (typeIds == null || typeIds.isEmpty()) {
            return false;
        }
        for (HouseType houseType : typeIds) {
            if (houseType == null) {
                continue;
            }
            if (tyepId == houseType.typeId && houseType.isSelect) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getCurrentPageURL() {
        // The page identifier includes the current agent id as a query parameter.
        return "app://agent.a.xf/customerPurchaseIntention" + "?agentId=" + getAgentId();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Hands the click to the analytics SDK before the save logic runs.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.btnSave) {
            FddEvent.onEvent("购房意向_保存" + "?agentId=" + getAgentId());
            // The three lists of selected objects become plain id lists, in the order the user
            // picked them.
            List<Integer> types = new ArrayList<>();
            for (HouseRoomType houseRoomType : mSelectRommTypeVos) {
                types.add(houseRoomType.typeId);
            }
            List<Integer> types2 = new ArrayList<>();
            for (HouseType houseType : mSelectTypeVos) {
                types2.add(houseType.typeId);
            }
            List<Integer> districtIds = new ArrayList<>();
            for (CityAreaVo cityAreaVo : mSelectCityAreaVos) {
                districtIds.add((int) cityAreaVo.id);
            }

            // The caller's entity receives both the id lists and the object lists, so opening the
            // screen again with it restores the same selection.
            oldCustomerBaseInfoEntity.rooms = types;
            oldCustomerBaseInfoEntity.types = types2;
            oldCustomerBaseInfoEntity.districtIds = districtIds;
            oldCustomerBaseInfoEntity.areaMin = minArea;
            oldCustomerBaseInfoEntity.areaMax = maxArea;
            oldCustomerBaseInfoEntity.custPriceMin = minPrice;
            oldCustomerBaseInfoEntity.custPriceMax = maxPrice;
            // These are the activity's own list objects, not copies.
            oldCustomerBaseInfoEntity.houseRoomTypes = mSelectRommTypeVos;
            oldCustomerBaseInfoEntity.houseTypes = mSelectTypeVos;
            oldCustomerBaseInfoEntity.cityAreaVos = mSelectCityAreaVos;
            // 处理全城字段
            if (districtIds.size() == 1 && districtIds.get(0) == -1) {
                // 全城
                oldCustomerBaseInfoEntity.wholeCity = true;
                // For a whole-city choice, the city comes from the logged-in user or, when no one
                // is logged in, from the city stored in AppSpManager.
                if (isLogined()) {
                    oldCustomerBaseInfoEntity.cityId = (int) getAppContext().getCurrentUser().cityId;
                } else {
                    oldCustomerBaseInfoEntity.cityId =
                            AppSpManager.getInstance(getActivity()).getCurrentCityId().intValue();
                }
            } else {
                // 不是全城
                oldCustomerBaseInfoEntity.wholeCity = false;
            }

            Intent intent = new Intent();

            // A second entity holding only the id lists, the ranges and the whole-city fields,
            // with no object lists.
            CustomerInfoEntity ci = new CustomerInfoEntity();
            ci.rooms = types;
            ci.types = types2;
            ci.districtIds = districtIds;
            ci.areaMin = minArea;
            ci.areaMax = maxArea;
            ci.custPriceMin = minPrice;
            ci.custPriceMax = maxPrice;

            // 处理全城字段
            if (districtIds.size() == 1 && districtIds.get(0) == -1) {
                // 全城
                ci.wholeCity = true;
                if (isLogined()) {
                    ci.cityId = (int) getAppContext().getCurrentUser().cityId;
                } else {
                    ci.cityId = AppSpManager.getInstance(getActivity()).getCurrentCityId().intValue();
                }
            } else {
                // 不是全城
                ci.wholeCity = false;
            }

            // Both results go back under the keys "cbie" and "ci"; the caller reads them in
            // onActivityResult.
            intent.putExtra("cbie", oldCustomerBaseInfoEntity);
            intent.putExtra("ci", ci);
            // The result must be set before finish for the caller to receive it.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
