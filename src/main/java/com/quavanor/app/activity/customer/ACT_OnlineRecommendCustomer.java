/*
 * Collects a customer to push online (name, phone, gender, intended districts, a price range,
 * property types and room types) and sends it to the server. Every input ends up in the static
 * recommendRequest, which initViews replaces with a fresh object and which resetForm and
 * loadCustomerBase swap out again later. Leaving the phone field, or importing a contact, calls
 * checkCustomerSupport; when the server allows the number, loadCustomerBase fetches saved
 * preferences, sets isSelect on matching cached options and redraws the three option grids. The OK
 * button runs submitForm, which validates, copies the selections into the request and then either
 * asks for confirmation, when the customer was already guided, or sends the request through
 * doRecommend.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AgentRecommendDetailDto;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.bean.HouseType;
import com.quavanor.app.bean.IntentProjectsEntity;
import com.quavanor.app.bean.RecommendCustomerRequest;
import com.quavanor.app.bean.SmallHousePageListEntity;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.dialog.BottomSlideDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.seekbar.RangeSeekBar;
import com.quavanor.app.ui.widget.seekbar.RangeSeekEntity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so the OK button, the phone import link, the encrypt notice and the
 * more-info row all go through the single onClick switch.
 */
public class ACT_OnlineRecommendCustomer extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the two import screens; onActivityResult switches on them to know which
     * extra keys to read.
     */
    public static final int REQUEST_PHONE_IMPORT = 19;
    public static final int REQUEST_CUSTOMER_LIST_IMPORT = 20;

    /**
     * Tag for the debug log written when a response body fails to parse.
     */
    private static final String LOG_TAG2 = ACT_OnlineRecommendCustomer.class
            .getSimpleName();

    private TextView houseTypeTitleView;
    private EditText customerNameInput;
    private EditText customerPhoneInput;
    private TextView importPhoneView;
    private RadioButton boyRadio;
    private RadioButton girlRadio;
    private TextView encryptProtectedView;
    private TextView recommendTotalView;
    private LinearLayout customerEditLayout;

    /**
     * Built in code by initPriceSeekBar and added to priceLayout, not inflated from the layout
     * file.
     */
    private RangeSeekBar<Integer> priceSeekBar;
    private RelativeLayout propertyRootLayout;
    /**
     * Taken from the last issupport response; submitForm shows the confirmation dialog instead of
     * sending directly while it is true.
     */
    private boolean isGuided;
    /**
     * Daily push count read from the launching intent in initParams and rendered by initData.
     */
    private int recommendCustTotal;
    /**
     * Price bounds in price units, that is slider index times priceRange.getStep(); written by the
     * slider listener and restorePriceFromRequest, copied into the request by submitForm.
     */
    public int maxPrice;
    public int minPrice;

    /**
     * Lazily built option caches; the isSelect flag on each item is the selection state the grids
     * are drawn from, and the same objects survive every redraw.
     */
    List<HouseRoomType> roomTypes;
    List<HouseType> houseTypes;
    List<CityAreaVo> cityAreas;

    /**
     * Public and static, so there is one request per process rather than per screen; initViews,
     * resetForm and loadCustomerBase each replace it through setRecommendRequest.
     */
    public static RecommendCustomerRequest recommendRequest;

    private RelativeLayout distractRootLayout;
    private LinearLayout priceLayout;
    private TextView minPriceView;
    private TextView maxPriceView;
    private RelativeLayout houseTypeRootLayout;
    private LinearLayout houseTypeLayout;
    private RelativeLayout moreInfoLayout;
    private TextView okView;

    /**
     * Only swaps the static reference; any list previously attached to the old request is not
     * carried over.
     */
    public static void setRecommendRequest(RecommendCustomerRequest requestBean){
        recommendRequest=requestBean;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.act_online_recommend_customer;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A fresh request with an empty spes list, so submitForm can loop over spes even when no
        // project was ever added.
        setRecommendRequest(new RecommendCustomerRequest());
        recommendRequest.spes = new ArrayList<>();
        setTitle("线上推客");
        // rightView comes from BaseActivity; this screen has no right-hand title action.
        rightView.setVisibility(View.GONE);
        distractRootLayout = (RelativeLayout) findViewById(R.id.rl_edit_distract_root);
        propertyRootLayout = (RelativeLayout) findViewById(R.id.rl_edit_property_root);
        priceLayout = (LinearLayout) findViewById(R.id.rootview_price);
        minPriceView = (TextView) findViewById(R.id.tv_min_price);
        maxPriceView = (TextView) findViewById(R.id.tv_max_price);
        houseTypeRootLayout = (RelativeLayout) findViewById(R.id.rl_edit_house_type_root);
        houseTypeLayout = (LinearLayout) findViewById(R.id.ll_edit_house_type);
        customerEditLayout = (LinearLayout) findViewById(R.id.customer_edit);
        moreInfoLayout = (RelativeLayout) findViewById(R.id.rl_more_info);
        okView = (TextView) findViewById(R.id.tv_ok);
        houseTypeTitleView = (TextView) findViewById(R.id.tv_house_type);

        okView.setOnClickListener(this);
        customerNameInput = (EditText) findViewById(R.id.et_CustomerName);
        recommendTotalView = (TextView) findViewById(R.id.tv_recommend_total);
        customerPhoneInput = (EditText) findViewById(R.id.et_CustomerPhone);
        encryptProtectedView = (TextView) findViewById(R.id.tv_encrypt_protected);
        boyRadio = (RadioButton) findViewById(R.id.sex_boy);
        girlRadio = (RadioButton) findViewById(R.id.sex_girls);
        importPhoneView = (TextView) findViewById(R.id.tv_import_phone_num);
        importPhoneView.setOnClickListener(this);

        // Underlines the notice and smooths its text so it reads as a tappable link.
        encryptProtectedView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        encryptProtectedView.getPaint().setAntiAlias(true);
        encryptProtectedView.setOnClickListener(this);
        moreInfoLayout.setOnClickListener(this);

        // Must run after every findViewById above, since these fill distractRootLayout,
        // priceLayout, houseTypeRootLayout and propertyRootLayout. populateHouseTypes starts with
        // the residential entry selected because getHouseTypes flags it.
        populateCityAreas();
        initPriceSeekBar();
        populateRoomTypes();
        populateHouseTypes();

        // Prefills the phone from the custMobile extra; setText alone does not run the support
        // check, which only fires when the field loses focus.
        if (getIntent() != null) {
            String custMobile = getIntent().getStringExtra("custMobile");
            if (!TextUtils.isEmpty(custMobile)) {
                customerPhoneInput.setText(custMobile);
            }
        }

        // While focused the encrypt notice is shown; on focus loss a non-empty number that is not
        // 11 characters only gets a toast, and anything else, an empty field included, goes to
        // checkCustomerSupport. Example: "138" shows the toast, "13800000000" triggers the server
        // check.
        customerPhoneInput
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            encryptProtectedView.setVisibility(View.VISIBLE);
                        } else {
                            encryptProtectedView.setVisibility(View.INVISIBLE);

                            if (customerPhoneInput.getText().length() > 0
                                    && customerPhoneInput.getText().length() != 11) {
                                Toast.makeText(getSelf(), "手机号格式不正确",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                checkCustomerSupport(customerPhoneInput.getText()
                                        .toString());
                            }
                        }
                    }
                });
    }

    @Override
    public String getEventName() {
        // Fixed route string returned as this screen's event name to BaseActivity.
        return "app://agent.a.xf/customerOnlinePushOffNow";
    }

    /**
     * Draws one chip per district in a three-column grid placed by margins inside a
     * RelativeLayout. Each chip is a third of the screen width minus 5dp and each row is 54dp
     * tall; for example, if 5dp converts to 15px on a 1080px-wide screen, width is 360 - 15 = 345,
     * and item 4 lands in column 1, row 1, with left margin 345 and top margin one row height.
     */
    private void populateCityAreas() {

        List<CityAreaVo> listCityAreas = getCityAreas();
        int size = listCityAreas.size();

        distractRootLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            View v = View.inflate(getSelf(), R.layout.customer_will_item, null);
            TextView tv = (TextView) v.findViewById(R.id.area_name);

            CityAreaVo areaVo = listCityAreas.get(i);
            tv.setText(areaVo.name);
            // The tag carries the CityAreaVo so the click listener and resetSelection can flip its
            // flag.
            tv.setTag(areaVo);
            tv.setOnClickListener(cityAreaClickListener);

            if (areaVo.isSelect) {
                // Items already flagged are appended to selectedCityAreas without a duplicate
                // check, so callers clear that list before redrawing, as resetForm and
                // loadCustomerBase do.
                selectedCityAreas.add(areaVo);
                tv.setTextColor(0xffffffff);
                tv.setBackgroundResource(R.drawable.rc_select);
            } else {
                tv.setTextColor(getResources().getColor(R.color.font_color_black));
                tv.setBackgroundResource(R.drawable.button_area);
            }

            int width = getSelf().getResources().getDisplayMetrics().widthPixels / 3
                    - CommonUtil.dip2px(getSelf(), 5f);
            int height = CommonUtil.dip2px(getSelf(), 54f);

            int leftMargin = (i % 3) * width;
            int topMargin = (i / 3) * height;
            RelativeLayout.LayoutParams ptrRlParams = new RelativeLayout.LayoutParams(
                    width, LinearLayout.LayoutParams.WRAP_CONTENT);
            ptrRlParams.setMargins(leftMargin, topMargin, 0, 0);
            distractRootLayout.addView(v, ptrRlParams);

        }
    }

    /**
     * Clears the selection of the items in the layout; type 0 only clears the first ("unlimited") item.
     */
    private void resetSelection(int type, RelativeLayout distractRootLayout) {
        // Each child is expected to hold an area_name TextView tagged with a HouseType,
        // HouseRoomType or CityAreaVo; any other tag falls through to the CityAreaVo cast.
        View v;
        TextView tv;
        final int childCount = distractRootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            v = distractRootLayout.getChildAt(i);
            tv = (TextView) v.findViewById(R.id.area_name);
            tv.setTextColor(getResources().getColor(R.color.font_color_black));
            tv.setBackgroundResource(R.drawable.button_area);
            Object tag = tv.getTag();
            if (tag instanceof HouseType) {
                ((HouseType) tag).isSelect = false;
            } else if (tag instanceof HouseRoomType) {
                ((HouseRoomType) tag).isSelect = false;
            } else {
                ((CityAreaVo) tag).isSelect = false;
            }
            // With type 0 the loop stops after index 0, so only the first chip's look and flag are
            // reset; callers pass -1 to reset every chip.
            if (type == 0 && i == 0) {
                break;
            }
        }
    }

    public boolean wholeCitySelected = false;
    /**
     * Selected options in click order, kept in step with each item's isSelect flag by the click
     * listeners and populate methods; submitForm turns them into id lists.
     */
    public List<CityAreaVo> selectedCityAreas = new ArrayList<>();
    public List<HouseRoomType> selectedRoomTypes = new ArrayList<>();
    public List<HouseType> selectedHouseTypes = new ArrayList<>();

    private View.OnClickListener cityAreaClickListener = new OnClickEventCompat() {

        @Override
        public void onEventClick(View v) {
            // Moving focus to the customer block makes the phone field lose focus if it had it,
            // which fires its length check and support lookup.
            customerEditLayout.setFocusable(true);
            customerEditLayout.setFocusableInTouchMode(true);
            customerEditLayout.requestFocus();

            if (v.getTag() != null) {
                TextView tv = (TextView) v;
                CityAreaVo vo = (CityAreaVo) v.getTag();
                // The flag is toggled first, so the branch below acts on the new state.
                vo.isSelect = !vo.isSelect;

                wholeCitySelected = false;

                if (vo.isSelect) {

                    // Id -1 is the whole-city entry: the list is emptied and every chip reset,
                    // then the entry is re-marked because resetSelection also cleared its own
                    // flag.
                    if (vo.id == -1) {
                        selectedCityAreas.clear();
                        wholeCitySelected = true;
                        resetSelection(-1, distractRootLayout);
                        vo.isSelect = true;
                    } else {
                        // Choosing a single district resets only the first chip, the whole-city
                        // entry when the district list starts with it, and drops any -1 from the
                        // list. Example: with whole city chosen, tapping district 5 turns the list
                        // [-1] into [5].
                        resetSelection(0, distractRootLayout);
                        Iterator<CityAreaVo> iterator = selectedCityAreas.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().id == -1) {
                                iterator.remove();
                            }
                        }
                    }

                    selectedCityAreas.add(vo);
                    tv.setTextColor(0xffffffff);
                    tv.setBackgroundResource(R.drawable.rc_select);
                } else {
                    // On deselect only this entry leaves the list; the rest of the selection
                    // stays.
                    selectedCityAreas.remove(vo);
                    tv.setTextColor(getResources().getColor(R.color.font_color_black));
                    tv.setBackgroundResource(R.drawable.button_area);
                }
            }
        }
    };

    private void initPriceSeekBar() {
        // The slider works in integer indices; the listener multiplies them by the step to get
        // prices, e.g. with a step of 10 a thumb at 35 gives 350.
        priceSeekBar = new RangeSeekBar<>(priceRange.getCurrentValue(),
                priceRange.getStepCount(), priceRange.getPrecision(), this);
        // Reports values during the drag so the two labels follow the thumbs live.
        priceSeekBar.setNotifyWhileDragging(true);
        priceSeekBar
                .setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChange(
                            RangeSeekBar<?> bar, Integer minValue,
                            Integer maxValue) {
                        minPriceView.setText(formatPrice(minValue, priceRange));
                        minPrice = minValue * priceRange.getStep();
                        maxPriceView.setText(formatMaxPrice(maxValue, priceRange));
                        maxPrice = maxValue * priceRange.getStep();
                    }
                });

        priceLayout.addView(priceSeekBar);
    }

    private void restorePriceFromRequest() {
        // Stored prices become slider indices by integer division, so a price that is not a
        // multiple of the step rounds down; with step 10, 355 puts the thumb at 35 and the label
        // at 350, while minPrice keeps 355.
        int minPrice = recommendRequest.custPriceMin / priceRange.getStep();
        priceSeekBar.setSelectedMinValue(minPrice);
        minPriceView.setText(formatPrice(minPrice, priceRange));

        // A zero maximum is read as unset and becomes 1000 before conversion, so a fresh request
        // puts the right thumb at the top and formatMaxPrice can show the unlimited label.
        if (recommendRequest.custPriceMax == 0)
            recommendRequest.custPriceMax = 1000;
        int maxPrice = recommendRequest.custPriceMax / priceRange.getStep();
        priceSeekBar.setSelectedMaxValue(maxPrice);
        maxPriceView.setText(formatMaxPrice(maxPrice, priceRange));
        // The locals above shadow the fields, so the fields are assigned here from the request's
        // raw prices.
        this.maxPrice = recommendRequest.custPriceMax;
        this.minPrice = recommendRequest.custPriceMin;
    }

    private String formatPrice(int totalPrice, RangeSeekEntity entity) {
        // Label for a slider index: index times the step, as plain digits.
        return totalPrice * entity.getStep() + "";
    }

    private String formatMaxPrice(int totalPrice, RangeSeekEntity entity) {
        // At or above the range's max value the label reads 不限 instead of a number; if step is 10
        // and max value 1000, index 100 gives the label and index 99 gives "990".
        return (totalPrice * entity.getStep()) >= entity.getMaxValue() ? "不限"
                : totalPrice * entity.getStep() + "";
    }

    private View.OnClickListener roomTypeClickListener = new OnClickEventCompat() {

        @Override
        public void onEventClick(View v) {

            if (v.getTag() != null) {
                TextView tv = (TextView) v;
                HouseRoomType vo = (HouseRoomType) v.getTag();
                vo.isSelect = !vo.isSelect;

                if (vo.isSelect) {
                    // The unlimited option is recognised by its name, 不限 or 户型不限, not by typeId.
                    boolean isNoLimted = "不限".equals(vo.typeName)
                            || "户型不限".equals(vo.typeName);
                    if (isNoLimted) {

                        // Unlimited resets every room chip, re-marks this one and empties the
                        // list, so it is then the only selection.
                        resetSelection(-1, houseTypeRootLayout);
                        vo.isSelect = true;
                        selectedRoomTypes.clear();
                    } else {
                        // A specific room type resets only the first chip, which getRoomTypes
                        // fills with the 不限 entry, and filters the list with the iterator before
                        // the tapped type is added.
                        resetSelection(0, houseTypeRootLayout);
                        Iterator<HouseRoomType> iterator = selectedRoomTypes.iterator();
                        while (iterator.hasNext()) {
                            HouseRoomType v1 = iterator.next();
                            if ("不限".equals(v1.typeName)
                                    || "户型不限".equals(vo.typeName)) {
                                iterator.remove();
                            }
                        }

                    }

                    selectedRoomTypes.add(vo);
                    tv.setTextColor(0xffffffff);
                    tv.setBackgroundResource(R.drawable.rc_select);
                } else {
                    selectedRoomTypes.remove(vo);
                    tv.setTextColor(getResources().getColor(R.color.font_color_black));
                    tv.setBackgroundResource(R.drawable.button_area);
                }
            }
        }
    };

    /**
     * Same three-column grid and sizing as populateCityAreas, filled into houseTypeRootLayout from
     * the room-type cache.
     */
    private void populateRoomTypes() {

        List<HouseRoomType> listRoomTypes = getRoomTypes();
        int size = listRoomTypes.size();

        houseTypeRootLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            View v = View.inflate(getSelf(), R.layout.customer_will_item, null);
            TextView tv = (TextView) v.findViewById(R.id.area_name);

            HouseRoomType areaVo = listRoomTypes.get(i);
            if (areaVo.isSelect) {
                selectedRoomTypes.add(areaVo);
                tv.setTextColor(0xffffffff);
                tv.setBackgroundResource(R.drawable.rc_select);
            } else {
                tv.setTextColor(getResources().getColor(R.color.font_color_black));
                tv.setBackgroundResource(R.drawable.button_area);
            }
            tv.setText(areaVo.typeName);
            tv.setTag(areaVo);
            tv.setOnClickListener(roomTypeClickListener);

            int width = getSelf().getResources().getDisplayMetrics().widthPixels / 3
                    - CommonUtil.dip2px(getSelf(), 5f);
            int height = CommonUtil.dip2px(getSelf(), 54f);

            int leftMargin = (i % 3) * width;
            int topMargin = (i / 3) * height;
            RelativeLayout.LayoutParams ptrRlParams = new RelativeLayout.LayoutParams(
                    width, LinearLayout.LayoutParams.WRAP_CONTENT);
            ptrRlParams.setMargins(leftMargin, topMargin, 0, 0);
            houseTypeRootLayout.addView(v, ptrRlParams);
        }
    }

    private List<HouseRoomType> getRoomTypes() {
        // Built once with six fixed entries, typeId 0 to 5, the 不限 entry at index 0, which is why
        // resetSelection with type 0 targets it. Flags set later persist until resetForm clears
        // them.
        if (roomTypes == null) {
            roomTypes = new ArrayList<>();

            HouseRoomType entity = new HouseRoomType();
            entity.isSelect = false;
            entity.typeName = "不限";
            entity.typeId = 0;
            roomTypes.add(entity);

            entity = new HouseRoomType();
            entity.isSelect = false;
            entity.typeName = "一室";
            entity.typeId = 1;
            roomTypes.add(entity);

            entity = new HouseRoomType();
            entity.isSelect = false;
            entity.typeName = "二室";
            entity.typeId = 2;
            roomTypes.add(entity);

            entity = new HouseRoomType();
            entity.isSelect = false;
            entity.typeName = "三室";
            entity.typeId = 3;
            roomTypes.add(entity);

            entity = new HouseRoomType();
            entity.isSelect = false;
            entity.typeName = "四室";
            entity.typeId = 4;
            roomTypes.add(entity);

            entity = new HouseRoomType();
            entity.isSelect = false;
            entity.typeName = "五室及以上";
            entity.typeId = 5;
            roomTypes.add(entity);
        }

        return roomTypes;
    }

    private View.OnClickListener houseTypeClickListener = new OnClickEventCompat() {

        // Property types are plain multi-select with no exclusive entry.
        @Override
        public void onEventClick(View v) {

            if (v.getTag() != null) {
                TextView tv = (TextView) v;
                HouseType vo = (HouseType) v.getTag();
                vo.isSelect = !vo.isSelect;

                if (vo.isSelect) {
                    selectedHouseTypes.add(vo);
                    tv.setTextColor(0xffffffff);
                    tv.setBackgroundResource(R.drawable.rc_select);
                } else {
                    selectedHouseTypes.remove(vo);
                    tv.setTextColor(getResources().getColor(R.color.font_color_black));
                    tv.setBackgroundResource(R.drawable.button_area);
                }

                // The room type section is only shown while the residential type (typeId 1) is selected
                boolean hasSelectedLive = false;
                // After each toggle the list is scanned for typeId 1 still flagged; submitForm
                // relies on the resulting visibility of houseTypeTitleView to decide whether a
                // room type is required.
                if (selectedHouseTypes == null || selectedHouseTypes.isEmpty()) {
                    hasSelectedLive = false;
                } else {
                    for (HouseType v1 : selectedHouseTypes) {
                        if (v1.typeId == 1 && v1.isSelect) {
                            hasSelectedLive = true;
                            break;
                        }
                    }
                }
                if (hasSelectedLive) {
                    houseTypeTitleView.setVisibility(View.VISIBLE);
                    houseTypeRootLayout.setVisibility(View.VISIBLE);
                    houseTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    houseTypeTitleView.setVisibility(View.GONE);
                    houseTypeRootLayout.setVisibility(View.GONE);
                    houseTypeLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Same grid placement again, filled into propertyRootLayout from the property-type cache.
     */
    private void populateHouseTypes() {

        List<HouseType> listHouseType = getHouseTypes();
        int size = listHouseType.size();

        propertyRootLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            View v = View.inflate(getSelf(), R.layout.customer_will_item, null);
            TextView tv = (TextView) v.findViewById(R.id.area_name);

            HouseType areaVo = listHouseType.get(i);
            if (areaVo.isSelect) {
                selectedHouseTypes.add(areaVo);
                tv.setTextColor(0xffffffff);
                tv.setBackgroundResource(R.drawable.rc_select);
            } else {
                tv.setTextColor(getResources().getColor(R.color.font_color_black));
                tv.setBackgroundResource(R.drawable.button_area);
            }
            tv.setText(areaVo.typeName);
            tv.setTag(areaVo);
            tv.setOnClickListener(houseTypeClickListener);

            int width = getSelf().getResources().getDisplayMetrics().widthPixels / 3
                    - CommonUtil.dip2px(getSelf(), 5f);
            int height = CommonUtil.dip2px(getSelf(), 54f);

            int leftMargin = (i % 3) * width;
            int topMargin = (i / 3) * height;
            RelativeLayout.LayoutParams ptrRlParams = new RelativeLayout.LayoutParams(
                    width, LinearLayout.LayoutParams.WRAP_CONTENT);
            ptrRlParams.setMargins(leftMargin, topMargin, 0, 0);
            propertyRootLayout.addView(v, ptrRlParams);
        }
    }

    private List<HouseType> getHouseTypes() {
        // Built once with five entries, typeId 1 to 5; only residential (typeId 1) starts
        // selected, so the first populate puts it in selectedHouseTypes.
        if (houseTypes == null) {
            houseTypes = new ArrayList<>();

            HouseType entity = new HouseType();
            entity.isSelect = true;
            entity.typeName = "住宅";
            entity.typeId = 1;
            houseTypes.add(entity);

            entity = new HouseType();
            entity.isSelect = false;
            entity.typeName = "别墅";
            entity.typeId = 2;
            houseTypes.add(entity);

            entity = new HouseType();
            entity.isSelect = false;
            entity.typeName = "商住";
            entity.typeId = 3;
            houseTypes.add(entity);

            entity = new HouseType();
            entity.isSelect = false;
            entity.typeName = "写字楼";
            entity.typeId = 4;
            houseTypes.add(entity);

            entity = new HouseType();
            entity.isSelect = false;
            entity.typeName = "商铺";
            entity.typeId = 5;
            houseTypes.add(entity);
        }

        return houseTypes;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // The event is logged before validation, so taps that then fail validation are
                // counted too.
                EventLog.trackEvent(getSelf(), "推荐新客户_确认");
                submitForm();
                break;
            case R.id.tv_import_phone_num:
                showImportDialog();
                break;
            case R.id.tv_encrypt_protected:
                handleEncryptProtectedClick();
                break;
            case R.id.rl_more_info:
                EventLog.trackEvent(getSelf(), "推荐新客户_更多信息");
                // Opens the extra-details screen with no extras.
                Intent intent = new Intent(getSelf(), ACT_RecommendCustomerMore.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 弹出导入读取方式
     */
    private void showImportDialog() {
        // A bottom sheet with two import choices and a cancel button, whose colors are passed as
        // packed ints.
        new BottomSlideDialogFragment.Builder(ACT_OnlineRecommendCustomer.this)
                .setEditButton("从通讯录导入",
                        -14606047,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Contacts and call-log permissions are requested through Acp; the
                                // contact picker opens only in onGranted, with
                                // REQUEST_PHONE_IMPORT.
                                String[] permissions = {"android.permission.READ_CONTACTS", "android" +
                                        ".permission.WRITE_CALL_LOG"};
                                Acp.getInstance(getSelf()).request(new AcpOptions.Builder().setPermissions(permissions).build(),
                                        new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                Act_addCustomerByPhone.startForResult(getSelf(), REQUEST_PHONE_IMPORT);
                                            }

                                            // A denial is ignored: no message, and the sheet
                                            // action does nothing further.
                                            @Override
                                            public void onDenied(List<String> permissions) {

                                            }
                                        });
                            }
                        }).setDeleteButton("从客户列表导入",
                -14606047,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the customer list for a result with REQUEST_CUSTOMER_LIST_IMPORT.
                        Act_customerManage.start(ACT_OnlineRecommendCustomer.this, true, REQUEST_CUSTOMER_LIST_IMPORT);
                    }
                }).setCancelButton("取消",
                -894940, null).build()
                .show(getSupportFragmentManager(), "importPhoneDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result that carries data is applied.
        switch (requestCode) {
            case REQUEST_PHONE_IMPORT:

                if (data != null) {
                    // The form is reset first so the previous customer's choices do not carry
                    // over; resetForm also replaces recommendRequest, so the name and phone
                    // written below land on the new object.
                    resetForm();
                    customerNameInput.setText(data.getStringExtra("name"));
                    customerPhoneInput.setText(data.getStringExtra("phone"));
                    recommendRequest.custName = data.getStringExtra("name");
                    recommendRequest.custMobile = data.getStringExtra("phone");
                    // The imported number then goes through the same support check as typed input,
                    // which can load saved preferences.
                    checkCustomerSupport(recommendRequest.custMobile);
                }

                break;

            case REQUEST_CUSTOMER_LIST_IMPORT:

                if (data != null) {
                    resetForm();
                    customerNameInput.setText(data.getStringExtra("cust_name"));
                    customerPhoneInput.setText(data.getStringExtra("cust_mobile"));

                    // Missing gender defaults to -1.
                    int gender = data.getIntExtra("cust_gender", -1);
                    if (gender == 1) {
                        girlRadio.setChecked(true);
                        boyRadio.setChecked(true);
                    } else if (gender == 0) {
                        boyRadio.setChecked(true);
                        girlRadio.setChecked(true);
                    } else {
                        girlRadio.setChecked(false);
                        boyRadio.setChecked(false);
                    }

                    recommendRequest.custName = data.getStringExtra("cust_name");
                    recommendRequest.custMobile = data.getStringExtra("cust_mobile");
                    // The raw gender is stored here, but submitForm recomputes custGender from the
                    // radio buttons before sending.
                    recommendRequest.custGender = data.getIntExtra("cust_gender", -1);

                    checkCustomerSupport(recommendRequest.custMobile);
                }

                break;
        }
    }

    private void loadCustomerBase(String mobile) {
        // GET /agents/{agent}/custs/{mobile}/base, with the mobile normalised by
        // StringUtil.formatMobile.
        String url = "/agents/" + getAgentId() + "/custs/" + StringUtil.formatMobile(mobile)
                + "/base";

        I_OnAttachJson jsoner = new I_OnAttachJson() {

            @Override
            public void onStart() {
                showProgressDialogOnUi("正在加载");
            }

            @Override
            public void onBody(String body) {

                // Gson builds a new request from the body; fields missing from the JSON keep their
                // defaults.
                RecommendCustomerRequest request = new Gson().fromJson(body,
                        RecommendCustomerRequest.class);
                if (request == null) {
                    return;
                }
                // The parsed object replaces the shared request, so anything set locally before,
                // such as the spes list, is dropped.
                setRecommendRequest(request);
                // fromJson yields null for an empty body. In that case the shared request is kept
                // and nothing below runs.
                if (recommendRequest != null) {

                    // Flags are only set here, never cleared; on the import path resetForm has
                    // cleared them already, while on the focus path earlier selections stay
                    // alongside the loaded ones.
                    List<CityAreaVo> list = getCityAreas();
                    if (list != null) {
                        // Whole city marks the first district entry; otherwise each districtIds
                        // value is matched against vo.id.
                        if (recommendRequest.wholeCity) {
                            if (!list.isEmpty())
                                list.get(0).isSelect = true;

                        } else {
                            if (recommendRequest.districtIds != null) {
                                for (int cityId : recommendRequest.districtIds) {
                                    for (CityAreaVo vo : list) {
                                        if (cityId == vo.id) {
                                            vo.isSelect = true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Saved room ids are matched against typeId 0 to 5 from getRoomTypes.
                    List<HouseRoomType> roomTypes = getRoomTypes();
                    if (roomTypes != null) {
                        if (recommendRequest.rooms != null) {
                            for (int roomId : recommendRequest.rooms) {
                                for (HouseRoomType vo : roomTypes) {
                                    if (roomId == vo.typeId) {
                                        vo.isSelect = true;
                                    }
                                }
                            }
                        }
                    }

                    // Saved property ids are matched against typeId 1 to 5; the default
                    // residential flag stays set as well.
                    List<HouseType> houseTypes = getHouseTypes();

                    if (houseTypes != null) {
                        if (recommendRequest.types != null) {
                            for (int typeId : recommendRequest.types) {
                                for (HouseType vo : houseTypes) {
                                    if (typeId == vo.typeId) {
                                        vo.isSelect = true;
                                    }
                                }
                            }
                        }
                    }

                    // Rebuilds spes from intentProjectList, keeping only id and name, because
                    // submitForm reads the project ids back from spes.
                    recommendRequest.spes = new ArrayList<SmallHousePageListEntity>();
                    for (IntentProjectsEntity intentProjectsEntity : recommendRequest.intentProjectList) {
                        SmallHousePageListEntity smallHousePageListEntity = new SmallHousePageListEntity();
                        smallHousePageListEntity.projectId = intentProjectsEntity.projectId;
                        smallHousePageListEntity.projectName = intentProjectsEntity.projectName;
                        recommendRequest.spes.add(smallHousePageListEntity);
                    }

                    // The selected lists are emptied before redrawing because each populate method
                    // re-adds every flagged item.
                    selectedCityAreas.clear();
                    selectedRoomTypes.clear();
                    selectedHouseTypes.clear();
                    populateCityAreas();
                    // Moves the slider to the loaded prices, turning a zero maximum into 1000.
                    restorePriceFromRequest();
                    populateRoomTypes();
                    populateHouseTypes();
                }
            }

            @Override
            public boolean handleError(int errCode, String msg) {
                return true;
            }

            @Override
            public void showLoading(boolean isShow) {
                dismissProgressDialogOnUi();
            }
        };

        // Plain GET with an empty parameter string; the result arrives in onBody.
        NetJson.getInstance(getSelf()).get(url, "", jsoner, true);
    }

    /**
     * Returns the screen to its initial state: empty inputs, no gender, a new shared request and
     * cleared selections.
     */
    private void resetForm() {
        customerPhoneInput.setText("");
        customerNameInput.setText("");
        girlRadio.setChecked(false);
        boyRadio.setChecked(false);
        setRecommendRequest(new RecommendCustomerRequest());
        selectedCityAreas.clear();
        selectedRoomTypes.clear();
        selectedHouseTypes.clear();


        List<CityAreaVo> listCityAreas = getCityAreas();
        for (CityAreaVo cityAreaVo : listCityAreas) {
            cityAreaVo.isSelect = false;
        }

        List<HouseRoomType> roomTypes = getRoomTypes();
        for (HouseRoomType houseRoomType : roomTypes) {
            houseRoomType.isSelect = false;
        }

        List<HouseType> houseTypes2 = getHouseTypes();
        // Property types go back to the initial default of residential only.
        for (HouseType houseType : houseTypes2) {
            if (houseType.typeId == 1) {
                houseType.isSelect = true;
            } else {
                houseType.isSelect = false;
            }

        }
        // A new empty spes list, since the new request from setRecommendRequest has none.
        recommendRequest.spes = new ArrayList<SmallHousePageListEntity>();

        populateCityAreas();

        // On the fresh request this sets the slider to min 0 and, through the zero check, max
        // 1000.
        restorePriceFromRequest();
        populateRoomTypes();
        populateHouseTypes();

    }

    private List<CityAreaVo> getCityAreas() {
        // The cache is built once from the app-wide district list, copying each entry into a new
        // CityAreaVo with isSelect false, so selection here never flags the app-wide objects. If
        // that list is null the cache stays empty, and since it is then non-null it is not
        // rebuilt.
        if (cityAreas == null) {
            cityAreas = new ArrayList<>();
            List<CityAreaVo> areas = getAppContext().getCityAreaList();
            if (areas != null) {

                for (CityAreaVo sv : areas) {
                    CityAreaVo vo = new CityAreaVo();
                    vo.isSelect = false;
                    vo.houseCount = sv.houseCount;
                    vo.id = sv.id;
                    vo.cityId = sv.cityId;
                    vo.name = sv.name;

                    cityAreas.add(vo);
                }
            }
        }

        return cityAreas;
    }

    /**
     * A field initializer, so it exists before initViews builds the slider even though it is
     * declared down here; its step turns slider indices into prices.
     */
    RangeSeekEntity priceRange = new RangeSeekEntity(0, 1000, 10, 0.01);

    private void handleEncryptProtectedClick() {
    }

    private void submitForm() {
        // Checks run in a fixed order and the first failure shows a toast and returns; fields
        // already copied into the shared request stay set.
        if (TextUtils.isEmpty(customerNameInput.getText().toString())) { // 姓名
            Toast.makeText(getSelf(), "客户姓名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        recommendRequest.custName = customerNameInput.getText().toString();

        // The phone is normalised by StringUtil.formatMobile and rejected only when the result is
        // empty.
        String custPhone = StringUtil.formatMobile(customerPhoneInput
                .getText().toString()); // 电话
        if (TextUtils.isEmpty(custPhone)) {
            Toast.makeText(getSelf(), "客户号码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        recommendRequest.custMobile = custPhone;

        // 性别
        if (boyRadio.isChecked()) {
            recommendRequest.custGender = 1;
        } else if (girlRadio.isChecked()) {
            recommendRequest.custGender = 0;
        } else {
            recommendRequest.custGender = -1;
        }

        // At least one district or the whole-city entry must be chosen.
        if (selectedCityAreas.isEmpty()) {
            Toast.makeText(getSelf(), "请先选择意向区域", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        List<Integer> intentCityIds = new ArrayList<>();
        for (CityAreaVo ca : selectedCityAreas) {
            intentCityIds.add((int) ca.id);
        }

        recommendRequest.districtIds = intentCityIds;
        // Exactly one id equal to -1 means whole city, and cityId then comes from the logged-in
        // user or, failing that, from the stored current city. Example: [-1] sets wholeCity true,
        // [3, 5] sets it false.
        if (intentCityIds.size() == 1 && intentCityIds.get(0) == -1) {
            recommendRequest.wholeCity = true;
            if (isLoggedIn()) {
                recommendRequest.cityId = (int) getAppContext().getCurrentUser().cityId;
            } else {
                recommendRequest.cityId = AppSpManager.getInstance(getSelf()).getCurrentCityId().intValue();
            }
        } else {
            recommendRequest.wholeCity = false;
        }

        // Prices come from the fields the slider keeps up to date, already in price units.
        recommendRequest.custPriceMax = maxPrice;
        recommendRequest.custPriceMin = minPrice;

        // At least one property type is required; residential is preselected, so this fails only
        // if the user cleared every type.
        if (selectedHouseTypes.isEmpty()) {
            Toast.makeText(getSelf(), "请先选择物业类型", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        List<Integer> intentPropertyTypes = new ArrayList<>();
        for (HouseType ca : selectedHouseTypes) {
            intentPropertyTypes.add(ca.typeId);
        }

        recommendRequest.types = intentPropertyTypes;

        // Room types are required only while the room section is visible, i.e. while residential
        // is selected.
        if (selectedRoomTypes.isEmpty()
                && houseTypeTitleView.getVisibility() == View.VISIBLE) {
            Toast.makeText(getSelf(), "请先选择意向户型", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        List<Integer> intentHouseRoomTypes = new ArrayList<>();
        for (HouseRoomType ca : selectedRoomTypes) {
            intentHouseRoomTypes.add(ca.typeId);
        }

        recommendRequest.rooms = intentHouseRoomTypes;

        // Intended projects are sent as ids taken from spes.
        List<Integer> spes = new ArrayList<>();
        for (SmallHousePageListEntity ca : recommendRequest.spes) {
            spes.add(ca.projectId);
        }
        recommendRequest.intentProjects = spes;

        // isGuided comes from the most recent support check.
        if (isGuided) {
            showGuidedDialog();
        } else {
            doRecommend();
        }
    }

    private void doRecommend() {
        // PUT to /agents/{agent}/recommendcusts/{mobile} with the whole request serialised by
        // fastjson.
        String url = "/agents/" + getAgentId() + "/recommendcusts/"
                + StringUtil.formatMobile(recommendRequest.custMobile);

        I_OnAttachJson jsoner = new I_OnAttachJson() {

            @Override
            public void onStart() {
                showProgressDialogOnUi("处理中");
            }

            @Override
            public void onBody(String body) {

                try {
                    // A successful body is parsed into the result DTO and shown on the result
                    // screen; this screen then reports RESULT_OK and closes.
                    AgentRecommendDetailDto dto = new Gson().fromJson(body, AgentRecommendDetailDto.class);
                    Act_pushCustomerResult.start(getSelf(), dto);

                    setResult(Activity.RESULT_OK);
                    finish();

                } catch (Exception e) {
                    LogUtils.d(LOG_TAG2, Log.getStackTraceString(e));
                }
            }

            @Override
            public boolean handleError(int errCode, String msg) {

                return false;
            }

            @Override
            public void showLoading(boolean isShow) {
                dismissProgressDialogOnUi();
            }
        };

        String body = JSON.toJSONString(recommendRequest);
        NetJson.getInstance(getSelf()).put(url, body, jsoner, true);
    }

    /**
     * Warns that the customer has already been guided; only the positive button sends, while the
     * negative button has no listener.
     */
    protected void showGuidedDialog() {

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(
                getSelf());
        builder.setMessage("客户已被经纪人带看过楼盘，若客户成交这些楼盘，你将无法获得推客佣金")
                .setPositiveButton("继续推客",
                        -2143975,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doRecommend();
                            }
                        }).setNegativeButton("放弃推客",
                -8355712,
                null).create().show(getSupportFragmentManager(), "");
    }

    @Override
    protected void initData() {
        super.initData();
        // Renders the daily count from initParams in a highlighted color between two grey text
        // runs.
        String str = "<font color=\"#888888\">今日可推</font><font color=\""
                + "#ff6340\">" + recommendCustTotal + "</font><font color=\"#888888\">个"
                + "</font>";
        recommendTotalView.setText(Html.fromHtml(str));
    }

    private void checkCustomerSupport(final String mobile) {
        // GET /agents/{agent}/recommendcusts/{mobile}/issupport; onStart and showLoading do
        // nothing, so no progress dialog is shown for this call.
        String url = "/agents/" + getAgentId() + "/recommendcusts/"
                + StringUtil.formatMobile(mobile) + "/issupport";

        I_OnAttachJson jsoner = new I_OnAttachJson() {

            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {

                try {
                    JSONObject obj = new JSONObject(body);
                    // optBoolean and optString yield false and an empty string for missing keys,
                    // so a reply without isEnable counts as not allowed.
                    boolean isEnable = obj.optBoolean("isEnable");
                    isGuided = obj.optBoolean("isGuided");
                    String unableReason = obj.optString("unableReason");

                    // Allowed numbers go on to load saved preferences; otherwise the server's
                    // reason is shown and the form is left as it is.
                    if (isEnable) {
                        loadCustomerBase(mobile);
                    } else {
                        showUnableReason(unableReason);
                    }

                } catch (JSONException e) {
                    LogUtils.d(LOG_TAG2, Log.getStackTraceString(e));
                }
            }

            @Override
            public boolean handleError(int errCode, String msg) {
                // Any error from this check clears the whole form, the typed phone number
                // included.
                resetForm();
                return false;
            }

            @Override
            public void showLoading(boolean isShow) {
            }
        };

        NetJson.getInstance(getSelf()).get(url, "", jsoner, true);
    }

    private void showUnableReason(String unableReason) {
        // the server's reason the number may not be pushed
        Toast.makeText(getSelf(), unableReason, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initParams() {
        super.initParams();

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the intent carries no count.
            recommendCustTotal = intent.getIntExtra("recommendCustTotal", 0);
        }
    }
}
