/*
 * Runs a form for creating or editing a house listing, with the form state kept on the presenter
 * (houseInfo, the three photo lists, the repeat flags and the service-tag counter) so that the
 * activity and HouseAddPresenter share it. initViewsValue loads an optional HouseInfo, splits its
 * photos into indoor, floor-plan and estate lists, builds the label grids and image grids, and
 * fills the fields. Picker callbacks, activity results and EventBus events from the estate search,
 * gallery and template screens then write back into that shared state. On submit, checkHouseInfo
 * validates the fields and copies them into houseInfo, and houseImgUpLoad uploads the three photo
 * lists one after another before calling addOrUpdateHouse. loadSuccess and loadFailed route each
 * server reply by its request code.
 */
package com.quavanor.house.tools.ui.house;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.fddpay.common.util.CompatUtils;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.CityRegionItemEntity;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.event.ChiosCellEvent;
import com.quavanor.house.tools.event.ChiosGalleryImgEvent;
import com.quavanor.house.tools.event.ChiosImgEvent;
import com.quavanor.house.tools.event.HouseRefreshEvent;
import com.quavanor.house.tools.event.TempChioseEvent;
import com.quavanor.house.tools.ui.chooseimg.ChooseImgActivity;
import com.quavanor.house.tools.ui.house.adapter.HouseImgAdapter;
import com.quavanor.house.tools.ui.house.business.HouseAddContract;
import com.quavanor.house.tools.ui.house.business.HouseAddPresenter;
import com.quavanor.house.tools.ui.house.business.HouseModel;
import com.quavanor.house.tools.ui.widget.ChooseAddressDialogFragment;
import com.quavanor.house.tools.ui.widget.ChoosePhotoDialogFragment;
import com.quavanor.house.tools.ui.widget.DialogHelp;
import com.quavanor.house.tools.ui.widget.MGridView;
import com.quavanor.house.tools.ui.widget.lable.LabelAdapter;
import com.quavanor.house.tools.ui.widget.lable.LabelVo;
import com.quavanor.house.tools.ui.widget.pickerview.OptionsPickerView;
import com.quavanor.house.tools.ui.widget.pickerview.TimePickerView;
import com.quavanor.house.tools.util.DateUtils;
import com.quavanor.house.tools.util.StringUtils;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.base.BaseFrameAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View of HouseAddPresenter and also listens for touches on the description field,
 * for choices in the photo-source dialog, and for clicks on tiles in the three image grids.
 */
public class HmHouseAddOrEditactivity extends BaseFrameAct<HouseAddPresenter, HouseModel> implements View.OnTouchListener, HouseAddContract.View,
        ChoosePhotoDialogFragment.OnDialogItemClickListener, HouseImgAdapter.OnItemClickListener {

    /**
     * The EditText values reach houseInfo only inside checkHouseInfo, so houseInfo keeps its old
     * values until a validation pass runs over the edited fields.
     */
    @BindView(R.id.re_house_door)
    RelativeLayout re_house_door;
    @BindView(R.id.tv_hosue_title_value)
    EditText tv_hosue_title_value;
    @BindView(R.id.tv_hosue_title_hint)
    TextView tv_hosue_title_hint;
    @BindView(R.id.tv_hosue_title_hint2)
    TextView tv_hosue_title_hint2;
    @BindView(R.id.tv_hosue_describe_value)
    EditText tv_hosue_describe_value;
    @BindView(R.id.tv_hosue_describe_hint2)
    TextView tv_hosue_describe_hint2;
    @BindView(R.id.tv_hosue_describe_hint)
    TextView tv_hosue_describe_hint;
    @BindView(R.id.tv_hosue_plate_value)
    TextView tv_hosue_plate_value;
    @BindView(R.id.tv_hosue_estate_value)
    TextView tv_hosue_estate_value;
    @BindView(R.id.tv_hosue_number_value)
    EditText tv_hosue_number_value;
    @BindView(R.id.tv_hosue_price_value)
    EditText tv_hosue_price_value;
    @BindView(R.id.tv_hosue_price_build_value)
    TextView tv_hosue_price_build_value;
    @BindView(R.id.tv_hosue_area_value)
    EditText tv_hosue_area_value;
    @BindView(R.id.tv_hosue_doorplate_value)
    EditText tv_hosue_doorplate_value;
    @BindView(R.id.tv_hosue_floor_value)
    EditText tv_hosue_floor_value;
    @BindView(R.id.tv_hosue_floor_all_value)
    EditText tv_hosue_floor_all_value;
    @BindView(R.id.tv_hosue_door_value)
    TextView tv_hosue_door_value;
    @BindView(R.id.grid_hosue_characteristic)
    MGridView grid_hosue_characteristic;
    @BindView(R.id.grid_hosue_right)
    MGridView grid_hosue_right;
    @BindView(R.id.grid_hosue_decorating)
    MGridView grid_hosue_decorating;
    @BindView(R.id.grid_hosue_service)
    MGridView grid_hosue_service;
    @BindView(R.id.grid_hosue_supporting)
    MGridView grid_hosue_supporting;
    @BindView(R.id.rv_images_indoor)
    RecyclerView rv_images_indoor;
    @BindView(R.id.rv_images_door)
    RecyclerView rv_images_door;
    @BindView(R.id.rv_images_estate)
    RecyclerView rv_images_estate;
    /**
     * Hidden while the title has no sensitive words; initSentitivewords shows it and fills in the
     * words returned by the presenter.
     */
    @BindView(R.id.tv_hosue_sensitive_title)
    TextView tv_hosue_sensitive_title;
    @BindView(R.id.tv_hosue_orientation_value)
    TextView tv_hosue_orientation_value;
    @BindView(R.id.scroll_house_view)
    ScrollView scroll_house_view;
    /**
     * These three views are handed to the presenter in initViews rather than being updated here.
     */
    @BindView(R.id.tv_repeat_estate)
    TextView tv_repeat_estate;
    @BindView(R.id.tv_repeat_indoor)
    TextView tv_repeat_indoor;
    @BindView(R.id.tv_repeat_door)
    TextView tv_repeat_door;
    @BindView(R.id.tv_house_img_hint)
    TextView tv_house_img_hint;

    /**
     * Clicks toggle LabelVo items in these adapters, but submit reads the selection from the
     * presenter's decoratingList, rightList, characteristicList, serviceList and supportingList. A
     * selection therefore reaches houseInfo only if each adapter holds the same LabelVo objects as
     * the matching presenter list.
     */
    protected LabelAdapter decoratingAdapter, rightAdapter, characteristicAdapter, serviceAdapter, supportingAdapter;

    private ChoosePhotoDialogFragment choosePhotoDialogFragment;

    /**
     * Set by onItemClick just before the photo-source dialog opens, or by a gallery event.
     * captureGallery and the delayed runnable in initImageView read it to pick the target list and
     * the number of remaining slots.
     */
    int chioseType = 1;//图片选择类型  1是室内图   2是户型图  3小区图
    /**
     * Camera request code; onActivityResult tells camera results apart from picker results
     * (REQUEST_CODE_CHIOSE) by this value.
     */
    public static final int REQUEST_TAKE_PHOTO = 2;
    public static final int TYPE_UPLOAD_GUIDE = 1;
    /**
     * Every camera capture targets this single file in the external storage root, and
     * onActivityResult rebuilds the same path to read it back.
     */
    public static final String IMAGE_FILE_NAME = "house_img.jpg";
    public static final int REQUEST_CODE_CHIOSE = 203;
    /**
     * When true, initViewsValue posts runnable so that the door-type row takes focus 200 ms after
     * setup.
     */
    boolean isHouseImg = false;

    /**
     * Stays null until the REQUEST_CITY_REGIONS reply arrives in loadSuccess; until then
     * toChooseAddressDialog returns without showing anything.
     */
    CityRegionItemEntity cityRegionItemEntity;//行政区

    /**
     * One adapter per photo category: imgAdapter1 is indoor (type 1, cap 10), imgAdapter2 is floor
     * plan (type 2, cap 4), imgAdapter3 is estate (type 3, cap 10).
     */
    private HouseImgAdapter imgAdapter1, imgAdapter2, imgAdapter3;


    /**
     * Starts the screen with no extras, so initViewsValue finds no houseInfo, reads isHouseImg as
     * false and opens in add mode.
     */
    public static void toHere(Context ctx) {
        Intent intent = new Intent(ctx, HmHouseAddOrEditactivity.class);
        if (!(ctx instanceof Context)) {
            ctx.startActivity(intent);
        } else {
            VdsAgent.startActivity(ctx, intent);
        }
    }

    /**
     * houseInfo travels as a Serializable extra and is read back with getSerializableExtra.
     * isHouseImg asks the screen to move focus to the door-type row after it opens.
     */
    public static void toHere(Context ctx, HouseInfo houseInfo, boolean isHouseImg) {
        Intent intent = new Intent(ctx, HmHouseAddOrEditactivity.class);
        intent.putExtra("houseInfo", houseInfo);
        intent.putExtra("isHouseImg", isHouseImg);
        if (!(ctx instanceof Context)) {
            ctx.startActivity(intent);
        } else {
            VdsAgent.startActivity(ctx, intent);
        }
    }

    /**
     * Left empty; this screen reports progress through toShowProgressMsg and toCloseProgressMsg
     * instead.
     */
    @Override
    public void showLoadingPage() {

    }

    @Override
    public int getViewById() {
        return R.layout.hm_hosue_add_update_act;
    }

    ImageView ivLeft;

    @Override
    public void initViews() {
        // The base class runs first; the @BindView fields used on the next lines must already be
        // bound by then.
        super.initViews();
        ivLeft = (ImageView) findViewById(R.id.img_left);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back arrow goes through the same leave-confirmation dialog as the system
                // back key.
                onLeftClick();
            }
        });
        mPresenter.tv_repeat_indoor = tv_repeat_indoor;
        mPresenter.tv_repeat_door = tv_repeat_door;
        mPresenter.tv_repeat_estate = tv_repeat_estate;
    }

    private OptionsPickerView mOptionsPickerView, mDoorOptionsPickerView;
    private TimePickerView mBuildYear;


    @Override
    public void initViewsValue() {
        // The flag defaults to false when the extra is missing.
        isHouseImg = getIntent().getBooleanExtra("isHouseImg", false);
        Serializable serializable = getIntent().getSerializableExtra("houseInfo");
        if (serializable != null) {
            // Only an intent extra replaces the presenter's houseInfo; without one, the
            // presenter's existing value, possibly null, decides the mode.
            mPresenter.houseInfo = (HouseInfo) serializable;
        }

        // The page title follows the mode: "Add listing" when there is no houseInfo, "Edit
        // listing" when one exists.
        if (mPresenter.houseInfo == null) {
            setCenterTitle("添加房源");
        } else {
            setCenterTitle("编辑房源");
        }
        mPresenter.initLocData(this);
        // The label grids are built before initPageData and before any submit, because
        // checkHouseInfo and houseAddOrUpdate read their selections.
        initCharacteristicView();
        initRightView();
        initServiceView();
        initDecoratingView();
        initSupportingView();
        // Splits the saved photos by type. Type 1 goes to the indoor list (up to 10), type 2 to
        // the floor-plan list (up to 4), and any other type to the estate list (up to 10); photos
        // past a cap are dropped. For example, 12 type-1 photos keep only the first 10.
        if (mPresenter.houseInfo != null && mPresenter.houseInfo.getPhotoList() != null) {
            for (PhotoInfo photoInfo : mPresenter.houseInfo.getPhotoList()) {
                if (photoInfo.getType() == 1) {
                    if (mPresenter.mUrlData.size() < 10) {
                        mPresenter.mUrlData.add(photoInfo);
                    }

                } else if (photoInfo.getType() == 2) {
                    if (mPresenter.mUrlData2.size() < 4) {
                        mPresenter.mUrlData2.add(photoInfo);
                    }
                } else {
                    if (mPresenter.mUrlData3.size() < 10) {
                        mPresenter.mUrlData3.add(photoInfo);
                    }
                }
            }
            // Sets the repeat flags and labels for the photos just loaded, so that submit sees
            // duplicates that were already present.
            mPresenter.checkRepeatImg();
        }
        // Each grid shows three columns. setData receives the presenter's own list, setImgCount
        // the cap, and setType the category number that the adapter passes back in onItemClick.
        rv_images_indoor.setLayoutManager(new GridLayoutManager(this, 3));
        rv_images_indoor.setItemAnimator(new DefaultItemAnimator());
        imgAdapter1 = new HouseImgAdapter(this);
        imgAdapter1.setImgCount(10);
        imgAdapter1.setData(mPresenter.mUrlData);
        imgAdapter1.setType(1);
        rv_images_indoor.setAdapter(imgAdapter1);
        imgAdapter1.setOnItemClickListener(this);


        rv_images_door.setLayoutManager(new GridLayoutManager(this, 3));
        rv_images_door.setItemAnimator(new DefaultItemAnimator());
        imgAdapter2 = new HouseImgAdapter(this);
        imgAdapter2.setImgCount(4);
        imgAdapter2.setData(mPresenter.mUrlData2);
        imgAdapter2.setType(2);
        rv_images_door.setAdapter(imgAdapter2);
        imgAdapter2.setOnItemClickListener(this);

        rv_images_estate.setLayoutManager(new GridLayoutManager(this, 3));
        rv_images_estate.setItemAnimator(new DefaultItemAnimator());
        imgAdapter3 = new HouseImgAdapter(this);
        imgAdapter3.setImgCount(10);
        imgAdapter3.setData(mPresenter.mUrlData3);
        imgAdapter3.setType(3);
        rv_images_estate.setAdapter(imgAdapter3);
        imgAdapter3.setOnItemClickListener(this);
        // Runs after the adapters exist. It also runs before the text watchers are attached, so
        // its setText calls trigger no counter updates or sensitive-word requests.
        initPageData();
        // Fetches the districts for the user's global city; the reply arrives in loadSuccess under
        // REQUEST_CITY_REGIONS and is required before the region dialog can open.
        mPresenter.getCityRegions(UserSpManager.getInstance(this).getGlobalCityId());

        tv_hosue_title_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the character counter in step with each keystroke.
                changeTitle();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty title hides the warning without a request. Otherwise the whole title is
                // sent to sensitivewords after each change, and the reply comes back in
                // loadSuccess under HOUSE_SENSITIVEWORD.
                if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_title_value).toString())) {
                    initSentitivewords(null);
                } else {
                    mPresenter.sensitivewords(VdsAgent.trackEditTextSilent(tv_hosue_title_value).toString());
                }
            }
        });

        tv_hosue_title_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        tv_hosue_describe_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeDescribe();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The 200 ms delay lets the layout settle before runnable moves focus.
        if (isHouseImg) {
            new Handler().postDelayed(runnable, 200);
        }
        // Lets onTouch keep scrolling inside the description box instead of the outer ScrollView.
        tv_hosue_describe_value.setOnTouchListener(this);
        // Grey two-tone tip saying that at most one uploaded photo may carry a company logo, that
        // photos must not be taken from other sites, and that photos must carry no decorations or
        // overlaid text.
        tv_house_img_hint.setText(Html.fromHtml("<font color= '#666666'>小贴士:</font> <font color= '#999999'>为了保证房源成功推送，上传的图片最多1张带有公司logo，不得盗取其他网站图片，图片上不得有任何装饰、图文</font>"));
    }

    private void changeTitle() {
        // An empty title shows "0" in hint2 and hides hint. Otherwise hint shows the length in
        // UTF-16 chars; for example, a 12-character title shows "12".
        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_title_value).toString())) {
            tv_hosue_title_hint2.setText("0");
            tv_hosue_title_hint2.setVisibility(View.VISIBLE);
            tv_hosue_title_hint.setText("");
            tv_hosue_title_hint.setVisibility(View.GONE);
        } else {
            tv_hosue_title_hint2.setVisibility(View.GONE);
            tv_hosue_title_hint.setText(VdsAgent.trackEditTextSilent(tv_hosue_title_value).toString().length() + "");
            tv_hosue_title_hint.setVisibility(View.VISIBLE);
        }
    }


    private void changeDescribe() {
        // Same counter logic as changeTitle, applied to the description field.
        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_describe_value).toString())) {
            tv_hosue_describe_hint2.setText("0");
            tv_hosue_describe_hint2.setVisibility(View.VISIBLE);
            tv_hosue_describe_hint.setText("");
            tv_hosue_describe_hint.setVisibility(View.GONE);
        } else {
            tv_hosue_describe_hint2.setVisibility(View.GONE);
            tv_hosue_describe_hint.setText(VdsAgent.trackEditTextSilent(tv_hosue_describe_value).toString().length() + "");
            tv_hosue_describe_hint.setVisibility(View.VISIBLE);
        }
    }


    private String stringToNull(String str) {
        // Turns any value that StringUtils.isNull flags into "", so setText gets a blank instead
        // of that value; other strings pass through unchanged.
        if (StringUtils.isNull(str)) {
            return "";
        } else {
            return str;
        }
    }

    private String getDistrictString() {
        // Joins district and section with no separator; for example, district "Pudong" and section
        // "Lujiazui" give "PudongLujiazui". A missing part is skipped, and both missing give "".
        // Requires houseInfo to be non-null.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isNull(mPresenter.houseInfo.getDistrictName())) {
            builder.append(mPresenter.houseInfo.getDistrictName());
        }
        if (!StringUtils.isNull(mPresenter.houseInfo.getSectionName())) {
            builder.append(mPresenter.houseInfo.getSectionName());
        }
        return builder.toString();
    }

    private void initPageData() {
        // In add mode there is nothing to prefill, and the fields keep their layout defaults.
        if (mPresenter.houseInfo == null) {
            return;
        }
        tv_hosue_estate_value.setText(mPresenter.houseInfo.getCellName());
        tv_hosue_plate_value.setText(stringToNull(getDistrictString()));
        tv_hosue_price_value.setText(stringToNull(mPresenter.houseInfo.getTotalPrice()));
        tv_hosue_number_value.setText(stringToNull(mPresenter.houseInfo.getBuildingNo()));
        tv_hosue_doorplate_value.setText(stringToNull(mPresenter.houseInfo.getHouseNo()));
        tv_hosue_door_value.setText(stringToNull(getHouseProperty(mPresenter.houseInfo)));
        tv_hosue_area_value.setText(stringToNull(mPresenter.houseInfo.getLivingArea()));
        // A floor count of 0 or less shows as an empty field, so the user must enter it before
        // validation passes.
        tv_hosue_floor_value.setText(stringToNull(mPresenter.houseInfo.getFloors() > 0 ? (mPresenter.houseInfo.getFloors() + "") : ""));
        tv_hosue_floor_all_value.setText(stringToNull(mPresenter.houseInfo.getTotalFloors() > 0 ? (mPresenter.houseInfo.getTotalFloors() + "") : ""));
        tv_hosue_orientation_value.setText(stringToNull(mPresenter.houseInfo.getOrientation()));
        tv_hosue_price_build_value.setText(stringToNull(mPresenter.houseInfo.getBuildingTime()));
        tv_hosue_title_value.setText(stringToNull(mPresenter.houseInfo.getHouseTitle()));
        tv_hosue_describe_value.setText(stringToNull(mPresenter.houseInfo.getHouseDesc()));
        // Called directly because the watchers that would normally refresh the counters are
        // attached only after this method runs.
        changeTitle();
        changeDescribe();
    }

    private String getHouseProperty(HouseInfo houseInfo) {
        StringBuilder builder = new StringBuilder();
        // Builds the door-type text from the counts and omits zero parts; for example, 3 rooms, 0
        // halls and 1 toilet give "3室1卫".
        if (houseInfo.getHouseRooms() > 0) {
            builder.append(houseInfo.getHouseRooms()).append("室");
        }
        if (houseInfo.getHouseHalls() > 0) {
            builder.append(houseInfo.getHouseHalls()).append("厅");
        }
        if (houseInfo.getHouseToilets() > 0) {
            builder.append(houseInfo.getHouseToilets()).append("卫");
        }
        return builder.toString();
    }

    /**
     * 初始化装修情况
     */
    private void initDecoratingView() {
        decoratingAdapter = new LabelAdapter(this);
        decoratingAdapter.appendToList(mPresenter.initDecorating());
        grid_hosue_decorating.setAdapter(decoratingAdapter);
        grid_hosue_decorating.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Single choice: every other item with a different id is cleared, then the clicked
                // item is toggled. Clicking the selected item again therefore leaves nothing
                // selected, and checkHouseInfo then reports a missing decoration.
                LabelVo item = decoratingAdapter.getItem(position);
                List<LabelVo> list = decoratingAdapter.getList();
                for (LabelVo labelVo : list) {
                    if (item.getId() != labelVo.getId()) {
                        labelVo.setSelected(false);
                    }
                }
                item.isSelected = !item.isSelected;
                decoratingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化特色配置
     */
    private void initCharacteristicView() {
        characteristicAdapter = new LabelAdapter(this);
        characteristicAdapter.appendToList(mPresenter.initCharacteristic());
        grid_hosue_characteristic.setAdapter(characteristicAdapter);
        grid_hosue_characteristic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Multi-choice with no limit; each click only flips the clicked item.
                LabelVo item = characteristicAdapter.getItem(position);
                item.isSelected = !item.isSelected;
                characteristicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化产证年限
     */
    private void initRightView() {
        rightAdapter = new LabelAdapter(this);
        rightAdapter.appendToList(mPresenter.initRight());
        grid_hosue_right.setAdapter(rightAdapter);
        grid_hosue_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Single choice, handled the same way as the decoration grid; checkHouseInfo takes
                // the id of the first selected item as the property-certificate term.
                LabelVo item = rightAdapter.getItem(position);
                List<LabelVo> list = rightAdapter.getList();
                for (LabelVo labelVo : list) {
                    if (item.getId() != labelVo.getId()) {
                        labelVo.setSelected(false);
                    }
                }
                item.isSelected = !item.isSelected;
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化周边配套
     */
    private void initSupportingView() {
        supportingAdapter = new LabelAdapter(this);
        supportingAdapter.appendToList(mPresenter.initSupportingList());
        grid_hosue_supporting.setAdapter(supportingAdapter);
        grid_hosue_supporting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Multi-choice with no limit, like the characteristic grid.
                LabelVo item = supportingAdapter.getItem(position);
                item.isSelected = !item.isSelected;
                supportingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化服务标签
     */
    private void initServiceView() {
        serviceAdapter = new LabelAdapter(this);
        serviceAdapter.appendToList(mPresenter.initServiceList());
        grid_hosue_service.setAdapter(serviceAdapter);
        grid_hosue_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                LabelVo item = serviceAdapter.getItem(position);
                // At most 3 tags, counted by mPresenter.total, which changes only here. With 3
                // selected, a click on a fourth item shows a toast and returns before toggling; a
                // click on a selected item decrements the counter. total must therefore start
                // equal to the number of service items already selected.
                if (!item.isSelected) {
                    if (mPresenter.total + 1 > 3) {
                        showToast("最多可选3个标签");
                        return;
                    } else {
                        mPresenter.total += 1;
                    }
                } else {
                    mPresenter.total -= 1;
                }
                item.isSelected = !item.isSelected;
                serviceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 选择建筑年代
     */
    private void selectBuildYear() {
        // The picker is built once and reused, so its range of 1900 to the current year is fixed
        // at the first open. The chosen year goes only to the field, and checkHouseInfo copies it
        // into buildingTime.
        if (mBuildYear == null) {
            Calendar finishTimeCalendar = Calendar.getInstance();
            mBuildYear = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tv_hosue_price_build_value.setText(DateUtils.getYear(date));
                }
            }).setType(TimePickerView.Type.YEAR)
                    .isNear(true)
                    .setTitleText("请选择建筑年代")
                    .setRange(1900, finishTimeCalendar.get(Calendar.YEAR))
                    .setSubmitColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_timebtn_nor))
                    .setCancelColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_topbar_title))
                    .setTitleColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_topbar_title))
                    .setContentSize(22)
                    .build();
        }
        mBuildYear.show();
    }

    /**
     * 选择朝向
     */
    private void selectOrientation() {
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes orientationList, the same list given to setPicker below, so
                    // the text shown always comes from that list.
                    tv_hosue_orientation_value.setText(mPresenter.orientationList.get(options1));
                }
            })
                    .setTitleText("选择朝向")
                    .setSubmitColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_timebtn_nor))
                    .setCancelColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_topbar_title))
                    .setTitleColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_topbar_title))
                    .setContentTextSize(22)
                    .build();
            mOptionsPickerView.setPicker(mPresenter.orientationList);
        }
        mOptionsPickerView.show();
    }

    @OnClick(2131493313)
    void onOrientation() {
        // The keyboard is closed before the picker opens so that the two do not overlap.
        hideKeyboard();
        selectOrientation();
    }

    private void selectHouseDoor() {
        if (mDoorOptionsPickerView == null) {
            mDoorOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The label joins the three wheel texts. Rooms are stored as index + 1, so the
                    // first room entry means one room, while halls and toilets store the index
                    // itself, so index 0 means none. For example, indexes (2, 1, 1) store 3 rooms,
                    // 1 hall and 1 toilet.
                    tv_hosue_door_value.setText(mPresenter.shiList.get(options1) + mPresenter.tingList.get(option2) + mPresenter.weiList.get(options3));
                    if (mPresenter.houseInfo == null) {
                        mPresenter.houseInfo = new HouseInfo();
                    }
                    mPresenter.houseInfo.setHouseRooms(options1 + 1);
                    mPresenter.houseInfo.setHouseHalls(option2);
                    mPresenter.houseInfo.setHouseToilets(options3);
                }
            })
                    .setTitleText("选择户型")
                    .setSubmitColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_timebtn_nor))
                    .setCancelColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_topbar_title))
                    .setTitleColor(CompatUtils.getColor(getActivity(), R.color.hm_pickerview_topbar_title))
                    .setContentTextSize(22)
                    .build();
            mDoorOptionsPickerView.setPicker(mPresenter.shiList, mPresenter.tingList, mPresenter.weiList);
        }
        mDoorOptionsPickerView.show();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The row has to become focusable before requestFocus can move focus to it.
            re_house_door.setFocusable(true);
            re_house_door.setFocusableInTouchMode(true);
            re_house_door.requestFocus();
        }
    };

    @OnClick(2131493311)
    void onHouseDoor() {
        hideKeyboard();
        selectHouseDoor();
    }

    @OnClick(2131493546)
    void onSubmit() {
        // All validation and the upload chain start from houseAddOrUpdate.
        houseAddOrUpdate();
    }

    @OnClick(2131493314)
    void onBuildYear() {
        hideKeyboard();
        selectBuildYear();
    }

    @OnClick(R.id.tv_hosue_plate_value)
    void onHousePlate() {
        hideKeyboard();
        toChooseAddressDialog();
    }


    @OnClick(2131493312)
    void onChioseCell() {
        // Passes type 2 and the current estate text to the search screen; the chosen estate comes
        // back as a ChiosCellEvent in onEventCell.
        SendHouseSearchActivity.toHere(this, 2, tv_hosue_estate_value.getText().toString());
    }

    @OnClick(2131493554)
    void chioseTitleMode() {
        // Uses the shorter check (type 2), which stops after decoration, so the template screen
        // receives a houseInfo already filled with the basic fields; the chosen text comes back as
        // TempChioseEvent type 1.
        if (checkHouseInfo(2)) {
            HouseTitleModeActivity.toHere(this, mPresenter.houseInfo, 1);
        }
    }

    @OnClick(2131493497)
    void chioseDescribeMode() {
        // Same as chioseTitleMode, but mode 2 asks for a description template, which returns as
        // TempChioseEvent with a type other than 1.
        if (checkHouseInfo(2)) {
            HouseTitleModeActivity.toHere(this, mPresenter.houseInfo, 2);
        }
    }

    @OnClick(2131493560)
    void chioseHouseDoorMode() {
        // Creates an empty houseInfo if needed so getCellId can be read; with no estate chosen
        // yet, that id is whatever a new HouseInfo holds.
        if (mPresenter.houseInfo == null) {
            mPresenter.houseInfo = new HouseInfo();
        }
        // Passes the current floor-plan list and its cap of 4; the selection returns as a
        // ChiosGalleryImgEvent, and onEventCellImg replaces the list with it.
        HouseGalleryActivity.toHere(this, 2, mPresenter.houseInfo.getCellId(), mPresenter.mUrlData2, 4);
    }


    @OnClick(2131493518)
    void chioseEstateMode() {
        if (mPresenter.houseInfo == null) {
            mPresenter.houseInfo = new HouseInfo();
        }
        // Same flow for estate photos, with type 3 and a cap of 10.
        HouseGalleryActivity.toHere(this, 3, mPresenter.houseInfo.getCellId(), mPresenter.mUrlData3, 10);
    }

    void hideKeyboard() {
        // Hides the soft keyboard using the decor view's window token, so it works whichever field
        // has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected boolean isEventBusEnable() {
        // Required for the @Subscribe handlers below to receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChiosImgEvent event) {
        // Appends every picked image to the indoor list with no cap check and no repeat check;
        // only the indoor grid is refreshed.
        for (ImageItem imageItem : event.mImageItems) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setUrl(imageItem.sourcePath);
            mPresenter.mUrlData.add(photoInfo);
        }
        imgAdapter1.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCellImg(ChiosGalleryImgEvent event) {
        // The event's type overrides chioseType, so the replacement lands in the category the
        // gallery was opened for.
        chioseType = event.type;
        initImageView(event.mImageItems, true);
    }

    private void addChioseImg(List<PhotoInfo> tempList, List<PhotoInfo> userGuidePhotoPaths, boolean isClear) {
        // isClear true replaces the list, as for gallery picks; false appends, as for camera or
        // picker results. For example, 2 existing photos and 3 new ones give 3 when replacing and
        // 5 when appending. The repeat flags are then recomputed.
        if (isClear) {
            userGuidePhotoPaths.clear();
        }
        userGuidePhotoPaths.addAll(tempList);
        mPresenter.checkRepeatImg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCell(ChiosCellEvent event) {
        // Created on demand because an estate can be picked before any other field has set
        // houseInfo.
        if (mPresenter.houseInfo == null) {
            mPresenter.houseInfo = new HouseInfo();
        }
        // A known estate copies its city, district, section and estate ids and names, and the
        // region field is refreshed from them. Free text typed by the user keeps only the name
        // with cellId 0 and leaves any earlier district and section in place.
        if (event.info != null) {
            tv_hosue_estate_value.setText(event.info.getVillageName());
            mPresenter.houseInfo.setCellId(event.info.getVillageId());
            mPresenter.houseInfo.setCellName(event.info.getVillageName());
            mPresenter.houseInfo.setVillageId(event.info.getVillageId());
            mPresenter.houseInfo.setDistrictId(event.info.getDistrictId());
            mPresenter.houseInfo.setDistrictName(event.info.getDistrictName());
            mPresenter.houseInfo.setSectionId(event.info.getSectionId());
            mPresenter.houseInfo.setSectionName(event.info.getSectionName());
            mPresenter.houseInfo.setCityId(event.info.getCityId());
            mPresenter.houseInfo.setCityName(event.info.getCityName());
            tv_hosue_plate_value.setText(stringToNull(getDistrictString()));
        } else {
            tv_hosue_estate_value.setText(event.cellName);
            mPresenter.houseInfo.setCellId(0);
            mPresenter.houseInfo.setCellName(event.cellName);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTemp(TempChioseEvent event) {
        // Type 1 is a title template; any other type goes to the description. setText fires the
        // text watchers, so the counter and the sensitive-word check update as well.
        if (event.type == 1) {
            tv_hosue_title_value.setText(event.data);
        } else {
            tv_hosue_describe_value.setText(event.data);
        }

    }

    /**
     * 选择图片方式
     */
    private void toUploadHeadPhoto() {
        // The dialog is built once and reused; this activity receives its camera and gallery
        // choices through onTake and onGallery.
        if (choosePhotoDialogFragment == null) {
            choosePhotoDialogFragment = new ChoosePhotoDialogFragment.Builder()
                    .setBtnCamera("拍照", 16, R.color.font_color_black)
                    .setBtnGallery("相册选择", 16, R.color.font_color_black)
                    .setBtnCancel("取消", 16, R.color.font_color_black)
                    .create();
            choosePhotoDialogFragment.setOnDialogItemClickListener(this);
        }
        // The isAdded check keeps a second tap from adding the same fragment again while it is
        // still showing.
        if (!choosePhotoDialogFragment.isAdded()) {
            ChoosePhotoDialogFragment dialogFragment = choosePhotoDialogFragment;
            FragmentManager fm = getSupportFragmentManager();
            if (!(dialogFragment instanceof DialogFragment)) {
                dialogFragment.show(fm, "dialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "dialog");
            }
        }
    }

    private ChooseAddressDialogFragment chooseAddressDialogFragment;

    private void toChooseAddressDialog() {
        // Does nothing until the city regions have loaded. The dialog is built once, from the
        // districts available at that moment.
        if (cityRegionItemEntity == null) {
            return;
        }
        if (chooseAddressDialogFragment == null) {
            chooseAddressDialogFragment = new ChooseAddressDialogFragment.Builder().initData(cityRegionItemEntity.districts).initChioseAddress(new ChooseAddressDialogFragment.ChioseAddress() {
                @Override
                public void chioseBack(int chioseDistrictPosition, int chioseSectionPosition) {
                    // A negative district position means nothing was picked, and houseInfo is left
                    // untouched. A negative section position keeps the district and clears the
                    // section to id 0 and an empty name.
                    if (chioseDistrictPosition >= 0) {
                        if (mPresenter.houseInfo == null) {
                            mPresenter.houseInfo = new HouseInfo();
                        }
                        mPresenter.houseInfo.setCityId(cityRegionItemEntity.cityId);
                        mPresenter.houseInfo.setCityName(cityRegionItemEntity.name);
                        mPresenter.houseInfo.setDistrictId(cityRegionItemEntity.districts.get(chioseDistrictPosition).districtId);
                        mPresenter.houseInfo.setDistrictName(cityRegionItemEntity.districts.get(chioseDistrictPosition).displayName);
                        if (chioseSectionPosition >= 0) {
                            mPresenter.houseInfo.setSectionId(cityRegionItemEntity.districts.get(chioseDistrictPosition).subDistrictInfoDtoList.get(chioseSectionPosition).districtId);
                            mPresenter.houseInfo.setSectionName(cityRegionItemEntity.districts.get(chioseDistrictPosition).subDistrictInfoDtoList.get(chioseSectionPosition).districtName);

                        } else {
                            mPresenter.houseInfo.setSectionId(0);
                            mPresenter.houseInfo.setSectionName("");
                        }
                        // The field shows district and section joined by getDistrictString; a full
                        // submit requires it to be non-empty.
                        tv_hosue_plate_value.setText(stringToNull(getDistrictString()));
                    }
                }
            }).create(this);

        }
        if (!chooseAddressDialogFragment.isAdded()) {
            ChooseAddressDialogFragment dialogFragment = chooseAddressDialogFragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!(dialogFragment instanceof DialogFragment)) {
                dialogFragment.show(fragmentManager, "dialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fragmentManager, "dialog");
            }
        }
    }

    @Override
    public void onTake() {
        String[] permissionList = new String[]{Manifest.permission.CAMERA};
        // Requests the CAMERA permission. A denial does nothing, so the dialog stays open and no
        // message is shown.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(permissionList).build(), new AcpListener() {
            @Override
            public void onGranted() {
                takePhoto();
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 存储照片文件
        File file = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        // The Uri for the output file comes from CommonUtil rather than being built from the file
        // path directly; the camera writes the photo to it.
        Uri uri = CommonUtil.getImageUriFromFile(getActivity(), file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        // The dialog is dismissed only after the capture activity has been launched.
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }

    @Override
    public void onGallery() {
        String[] permissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // Requests READ_EXTERNAL_STORAGE before opening the picker; a denial does nothing.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(permissionList).build(), new AcpListener() {
            @Override
            public void onGranted() {
                captureGallery();
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    /**
     * 调用相册
     */
    protected void captureGallery() {
        Intent intent = new Intent(this, ChooseImgActivity.class);
        // chiosSize is the number of slots left in the chosen category; for example, 3 indoor
        // photos leave 10 - 3 = 7, and 4 floor-plan photos leave 0. The title names the category:
        // floor plan, indoor or estate.
        if (chioseType == 2) {
            intent.putExtra("chiosSize", 4 - mPresenter.mUrlData2.size());
            intent.putExtra("title", "户型图");
        } else if (chioseType == 1) {
            intent.putExtra("chiosSize", 10 - mPresenter.mUrlData.size());
            intent.putExtra("title", "室内图");
        } else {
            intent.putExtra("chiosSize", 10 - mPresenter.mUrlData3.size());
            intent.putExtra("title", "小区图");
        }
        startActivityForResult(intent, REQUEST_CODE_CHIOSE);
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves every list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            List<String> tempList = new ArrayList<>();
            // Rebuilds the same path that takePhoto gave the camera, so a successful capture adds
            // exactly one photo.
            tempList.add(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
            chioseImgResult(tempList);

        } else if (requestCode == REQUEST_CODE_CHIOSE) {
            if (data != null && data.getSerializableExtra("SelectedImage") != null) {
                try {
                    // The picker returns the chosen paths as a List<String> under "SelectedImage".
                    List<String> tempList = (List<String>) data.getSerializableExtra("SelectedImage");
                    chioseImgResult(tempList);
                } catch (Exception e) {

                }
            }
        }
    }

    protected void chioseImgResult(List<String> tempList1) {
        // Wraps each path in a PhotoInfo and appends the photos, since isClear is false, to the
        // category in chioseType.
        List<PhotoInfo> tempList = new ArrayList<>();
        for (String item : tempList1) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setUrl(item);
            tempList.add(photoInfo);
        }
        initImageView(tempList, false);
    }

    /**
     * 处理图片
     *
     * @param tempList
     */
    private void initImageView(final List<PhotoInfo> tempList, final boolean isFlag) {
        // The work runs 300 ms later on a Handler, and chioseType is read when it runs, not when
        // it is posted. After checkRepeatImg, all three grids are refreshed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chioseType == 1) {
                    addChioseImg(tempList, mPresenter.mUrlData, isFlag);
                    imgAdapter1.setData(mPresenter.mUrlData);
                    imgAdapter2.notifyDataSetChanged();
                    imgAdapter3.notifyDataSetChanged();
                } else if (chioseType == 2) {
                    addChioseImg(tempList, mPresenter.mUrlData2, isFlag);
                    imgAdapter2.setData(mPresenter.mUrlData2);
                    imgAdapter1.notifyDataSetChanged();
                    imgAdapter3.notifyDataSetChanged();
                } else {
                    addChioseImg(tempList, mPresenter.mUrlData3, isFlag);
                    imgAdapter3.setData(mPresenter.mUrlData3);
                    imgAdapter2.notifyDataSetChanged();
                    imgAdapter1.notifyDataSetChanged();
                }
            }
        }, 300);
    }

    @Override
    public void onItemClick(int position, int itemType, int chioseType) {
        // itemType 1 removes the photo at position from the list of the given category. itemType 2
        // at position equal to the photo count is the add tile that follows the last photo; for
        // example, with 4 photos it sits at position 4.
        int imgCount = 0;
        if (chioseType == 1) {
            if (mPresenter.mUrlData != null) {
                imgCount = mPresenter.mUrlData.size();
            }
            if (itemType == 1) {
                if (mPresenter.mUrlData.size() >= position) {
                    mPresenter.mUrlData.remove(position);
                    mPresenter.checkRepeatImg();
                    imgAdapter1.setData(mPresenter.mUrlData);
                    imgAdapter2.notifyDataSetChanged();
                    imgAdapter3.notifyDataSetChanged();
                }
            }
        } else if (chioseType == 2) {
            if (mPresenter.mUrlData2 != null) {
                imgCount = mPresenter.mUrlData2.size();
            }
            if (itemType == 1) {
                if (mPresenter.mUrlData2.size() >= position) {
                    mPresenter.mUrlData2.remove(position);
                    mPresenter.checkRepeatImg();
                    imgAdapter2.setData(mPresenter.mUrlData2);
                    imgAdapter1.notifyDataSetChanged();
                    imgAdapter3.notifyDataSetChanged();
                }
            }
        } else {
            if (mPresenter.mUrlData3 != null) {
                imgCount = mPresenter.mUrlData3.size();
            }
            if (itemType == 1) {
                if (mPresenter.mUrlData3.size() >= position) {
                    mPresenter.mUrlData3.remove(position);
                    mPresenter.checkRepeatImg();
                    imgAdapter3.setData(mPresenter.mUrlData3);
                    imgAdapter2.notifyDataSetChanged();
                    imgAdapter1.notifyDataSetChanged();
                }
            }
        }
        if (itemType == 2 && position == imgCount) {
            // chioseType is stored before the dialog opens so the camera or picker result is added
            // to the category that was tapped.
            this.chioseType = chioseType;
            toUploadHeadPhoto();
        }
    }

    private void initSentitivewords(String words) {
        // Empty input hides the warning. Otherwise the warning is shown and filled with the
        // hint_sensitive string formatted with the words.
        if (StringUtils.isNull(words)) {
            if (tv_hosue_sensitive_title.getVisibility() == View.VISIBLE) {
                tv_hosue_sensitive_title.setVisibility(View.GONE);
            }
        } else {
            if (tv_hosue_sensitive_title.getVisibility() == View.GONE) {
                tv_hosue_sensitive_title.setVisibility(View.VISIBLE);
            }
            tv_hosue_sensitive_title.setText(getResources().getString(R.string.hint_sensitive,words));
        }
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // Besides the sensitive-word result and the region data, every other request code is
        // treated as a successful submit: toast, HouseRefreshEvent, finish. A new request type
        // must be handled before the final else.
        if (HouseAddPresenter.HOUSE_SENSITIVEWORD == requestCode) {
            // A null or empty list means the title has no sensitive words, and the warning is
            // hidden.
            if (data != null) {
                List<String> sList = (List<String>) data;
                if (!sList.isEmpty()) {
                    initSentitivewords(StringUtils.listToString(sList));
                } else {
                    initSentitivewords(null);
                }
            } else {
                initSentitivewords(null);
            }
        } else if (HouseAddPresenter.REQUEST_CITY_REGIONS == requestCode) {
            // The region data is kept only if the reply is a CityRegionItemEntity; anything else
            // leaves the address dialog unavailable.
            if (data != null && data instanceof CityRegionItemEntity) {
                cityRegionItemEntity = (CityRegionItemEntity) data;
            }
        } else {
            // Shows "Submitted", posts HouseRefreshEvent for other screens to reload, and closes
            // the form.
            toShowToast("提交成功");
            EventHelper.postEvent(new HouseRefreshEvent());
            finish();
        }

    }

    @Override
    public void loadFailed(int code, String msg, int requestCode) {
        // A failed sensitive-word check hides the warning instead of blocking the user. A failed
        // region load is ignored silently. Any other failure shows the server message.
        if (HouseAddPresenter.HOUSE_SENSITIVEWORD == requestCode) {
            initSentitivewords(null);
        } else if (HouseAddPresenter.REQUEST_CITY_REGIONS == requestCode) {

        } else {
            toShowToast(msg);
        }
    }

    @Override
    public void loadFinish(int requestCode) {
        // Every request code except 256 closes the progress dialog.
        if (256 != requestCode) {
            toCloseProgressMsg();
        }
    }

    void houseAddOrUpdate() {
        // Order of checks: the full field validation, then at least 3 indoor photos and 1 floor
        // plan, then no duplicates in any category. Estate photos are optional.
        if (!checkHouseInfo(0)) {
            return;
        }
        if (mPresenter.mUrlData.size() < 3) {
            toShowToast("至少发3张室内图");
            return;
        }
        if (mPresenter.mUrlData2.size() == 0) {
            toShowToast("至少发1张户型图");
            return;
        }
        if (mPresenter.mUrlDataRepeat) {
            toShowToast("有重复室内图");
            return;
        }
        if (mPresenter.mUrlDataRepeat2) {
            toShowToast("有重复户型图");
            return;
        }
        if (mPresenter.mUrlDataRepeat3) {
            toShowToast("有重复小区图");
            return;
        }

        // Collects the tag names of the selected items from each multi-choice list into houseInfo;
        // the single-choice values were already stored by checkHouseInfo.
        List<String> checkList = new ArrayList<>();
        for (LabelVo labelVo : mPresenter.characteristicList) {
            if (labelVo.isSelected) {
                checkList.add(labelVo.getTagName());
            }
        }
        mPresenter.houseInfo.setHouseCharacteristicList(checkList);//设置房源配置
        checkList = new ArrayList<>();
        for (LabelVo labelVo : mPresenter.serviceList) {
            if (labelVo.isSelected) {
                checkList.add(labelVo.getTagName());
            }
        }
        mPresenter.houseInfo.setServiceSupportList(checkList);//服务支持  限选3个


        checkList = new ArrayList<>();
        for (LabelVo labelVo : mPresenter.supportingList) {
            if (labelVo.isSelected) {
                checkList.add(labelVo.getTagName());
            }
        }
        mPresenter.houseInfo.setSupportingFacilityList(checkList);//周边配套
        toShowProgressMsg("正在保存图片...");
        // Starts the upload chain with the indoor photos (type 1); the callbacks carry it on
        // through types 2 and 3.
        houseImgUpLoad(mPresenter.mUrlData, 1);
    }

    private void initHouseImgUrl(List<PhotoInfo> listUrl, List<String> houseUrl) {
        // Replaces the local paths with the uploaded URLs only when the upload returned a
        // non-empty list; otherwise the list keeps its current entries.
        if (houseUrl != null && houseUrl.size() > 0) {
            listUrl.clear();
            for (String item : houseUrl) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(item);
                listUrl.add(photoInfo);
            }
        }
    }

    private void houseImgUpLoad(List<PhotoInfo> dataList, final int type) {
        // A null list ends the chain. The local lists are swapped for the uploaded URLs, the grids
        // are refreshed, the repeat check runs again on the UI thread, and addOrUpdateHouse is
        // called only if no category has duplicates.
        if (dataList == null) {
            if (mPresenter.houseInfo.getHousePhotoList() != null) {
                mPresenter.mUrlData.clear();
            }
            toCloseProgressMsg();
            initHouseImgUrl(mPresenter.mUrlData, mPresenter.houseInfo.getHousePhotoList());
            initHouseImgUrl(mPresenter.mUrlData2, mPresenter.houseInfo.getFlatPhotoList());
            initHouseImgUrl(mPresenter.mUrlData3, mPresenter.houseInfo.getCellPhotoList());
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    imgAdapter1.setData(mPresenter.mUrlData);
                    imgAdapter2.setData(mPresenter.mUrlData2);
                    imgAdapter3.setData(mPresenter.mUrlData3);
                    mPresenter.checkRepeatImg();
                    if (mPresenter.mUrlDataRepeat) {
                        toShowToast("有重复室内图");
                        return;
                    }
                    if (mPresenter.mUrlDataRepeat2) {
                        toShowToast("有重复户型图");
                        return;
                    }
                    if (mPresenter.mUrlDataRepeat3) {
                        toShowToast("有重复小区图");
                        return;
                    }
                    toShowProgressMsg("正在保存...");
                    mPresenter.addOrUpdateHouse();
                }
            });
            return;
        }
        // Only the URL or path of each photo is sent to imgUpload.
        List<String> dataList2 = new ArrayList<>();
        for (PhotoInfo photoInfo : dataList) {
            dataList2.add(photoInfo.getUrl());
        }
        mPresenter.imgUpload(dataList2, 0, 0, 800, new BasePresenter.ImageUploadCallBack() {
            @Override
            public void uploadSucceed(List<String> upLoadList) {
                // Each success stores the returned URLs in the matching houseInfo list and starts
                // the next category: indoor to housePhotoList, floor plan to flatPhotoList, estate
                // to cellPhotoList, then null to finish.
                if (type == 1) {
                    mPresenter.houseInfo.setHousePhotoList(upLoadList);
                    houseImgUpLoad(mPresenter.mUrlData2, 2);
                } else if (type == 2) {
                    mPresenter.houseInfo.setFlatPhotoList(upLoadList);
                    houseImgUpLoad(mPresenter.mUrlData3, 3);
                } else {
                    mPresenter.houseInfo.setCellPhotoList(upLoadList);
                    houseImgUpLoad(null, 4);
                }
            }

            @Override
            public void uploadFailed(String errMsg) {
                // Any failure stops the chain, closes the progress dialog and shows "Image upload
                // failed". houseInfo keeps whatever photo lists were stored before the failure.
                toCloseProgressMsg();
                toShowToast("图片上传失败");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Every back press asks for confirmation, even when nothing was edited.
        changeDialog();
    }

    @Override
    protected void onLeftClick() {
        changeDialog();
    }

    private void changeDialog() {
        // The message warns that the listing is not saved. "是" (yes) on the right closes the
        // screen, while "否" (no) on the left and any other result keep the user on the form.
        DialogHelp.showCancelDialog(this, "", "编辑的房源还没保存，是否确认离开？", "否", "是", new DialogHelp.DialogClickResut() {
            @Override
            public void onClickRight() {
                finish();
            }

            @Override
            public void dialogBack(TextView tv, String txt) {
            }

            @Override
            public void onClickLeft() {
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the description field is handled here; all other views fall through to return
        // false.
        if (v.getId() == R.id.tv_hosue_describe_value) {
            // 触摸的是EditText而且当前EditText可以滚动则将事件交给EditText处理；
            // 否则将事件交由其父类处理
            if (canVerticalScroll(tv_hosue_describe_value)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // On ACTION_UP the parent may intercept again, so the outer ScrollView scrolls
                // normally after the gesture ends.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the EditText's own touch handling, cursor and scrolling in place.
        return false;
    }

    /**
     * 判定是否需要处理内接事件，如果还能向某个方向滚动则需要处理
     *
     * @param editText
     * @return
     */
    private boolean canVerticalScroll(EditText editText) {
        // 滚动的距离
        int scrollY = editText.getScrollY();
        // 控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        // 控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        // 控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Equal content and visible heights mean there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Worked example: content 300 in a 400-high box gives a difference of -100, and at scrollY
        // 0 both tests fail, so the result is false. Content 600 in the same box gives 200, and
        // scrollY 0 satisfies 0 < 199, so the result is true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * @param type 0 为提交验证 2为标题描述
     * @return
     */
    private boolean checkHouseInfo(int type) {
        // Created on demand so each passing value can be stored as it is checked.
        if (mPresenter.houseInfo == null) {
            mPresenter.houseInfo = new HouseInfo();
        }

        // Checks run in form order and stop at the first failure with a toast. Each value that
        // passes is written into houseInfo straight away, so a failed pass still leaves the fields
        // checked before it updated.
        if (StringUtils.isNull(tv_hosue_estate_value.getText().toString())) {
            toShowToast("小区不能为空");
            return false;
        }

        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_price_value).toString())) {
            toShowToast("请填写房源总价");
            return false;
        }
        mPresenter.houseInfo.setTotalPrice(VdsAgent.trackEditTextSilent(tv_hosue_price_value).toString());
        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_number_value).toString())) {
            toShowToast("请填写楼栋号");
            return false;
        }
        mPresenter.houseInfo.setBuildingNo(VdsAgent.trackEditTextSilent(tv_hosue_number_value).toString());
        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_doorplate_value).toString())) {
            toShowToast("请填写门牌号");
            return false;
        }
        mPresenter.houseInfo.setHouseNo(VdsAgent.trackEditTextSilent(tv_hosue_doorplate_value).toString());
        // The door type is checked only by its label; the room, hall and toilet counts were stored
        // by the picker or came with the loaded houseInfo.
        if (StringUtils.isNull(tv_hosue_door_value.getText().toString())) {
            toShowToast("请选择户型");
            return false;
        }
        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_area_value).toString())) {
            toShowToast("请填写面积");
            return false;
        }
        mPresenter.houseInfo.setLivingArea(VdsAgent.trackEditTextSilent(tv_hosue_area_value).toString());
        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_floor_value).toString())) {
            toShowToast("请填写所在楼层");
            return false;
        }
        int hostFloor = Integer.parseInt(VdsAgent.trackEditTextSilent(tv_hosue_floor_value).toString());
        // The floor must lie between 1 and 100.
        if (hostFloor <= 0) {
            toShowToast("所在楼层必须大于0");
            return false;
        } else if (hostFloor > 100) {
            toShowToast("所在楼层不得超过100");
            return false;
        }
        mPresenter.houseInfo.setFloors(hostFloor);
        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_floor_all_value).toString())) {
            toShowToast("请填写所总楼层");
            return false;
        }
        int hostAllFloor = Integer.parseInt(VdsAgent.trackEditTextSilent(tv_hosue_floor_all_value).toString());
        // Total floors must be at least the floor and no more than 100; for example, floor 5 with
        // total 3 fails here.
        if (hostAllFloor < mPresenter.houseInfo.getFloors()) {
            toShowToast("总楼层不能小于所在楼层");
            return false;
        } else {
            if (hostAllFloor <= 0) {
                toShowToast("楼层数必须大于0");
                return false;
            } else if (hostAllFloor > 100) {
                toShowToast("楼层数不得超过100");
                return false;
            }
        }

        mPresenter.houseInfo.setTotalFloors(hostAllFloor);
        if (StringUtils.isNull(tv_hosue_orientation_value.getText().toString())) {
            toShowToast("请选择朝向");
            return false;
        }
        mPresenter.houseInfo.setOrientation(tv_hosue_orientation_value.getText().toString());
        if (StringUtils.isNull(tv_hosue_price_build_value.getText().toString())) {
            toShowToast("请选择建筑年代");
            return false;
        }
        mPresenter.houseInfo.setBuildingTime(tv_hosue_price_build_value.getText().toString());


        boolean enableHose = true;
        // The id of the first selected decoration item is stored; the grid allows only one
        // selection.
        for (LabelVo labelVo : mPresenter.decoratingList) {
            if (labelVo.isSelected) {
                mPresenter.houseInfo.setDecoration(labelVo.getId());
                enableHose = false;
                break;
            }
        }
        if (enableHose) {
            toShowToast("请填选择装修情况");
            return false;
        }
        // Type 2, used before opening the template screens, ends here. The region, certificate
        // term, title and description are checked only for a full submit.
        if (type == 2) {
            return true;
        } else {
            if (StringUtils.isNull(tv_hosue_plate_value.getText().toString())) {
                toShowToast("请选择区域板块");
                return false;
            }
        }

        enableHose = true;
        // The property-certificate term is stored from the first selected item's id.
        for (LabelVo labelVo : mPresenter.rightList) {
            if (labelVo.isSelected) {
                mPresenter.houseInfo.setPropertyTime(labelVo.getId());
                enableHose = false;
                break;
            }
        }
        if (enableHose) {
            toShowToast("请填选择产证年限");
            return false;
        }
        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_title_value).toString())) {
            toShowToast("请填写房源标题");
            return false;
        } else {
            // The title needs at least 10 chars, and the description below needs at least 20, both
            // counted by String.length.
            if (VdsAgent.trackEditTextSilent(tv_hosue_title_value).toString().length() < 10) {
                toShowToast("房源标题至少需要输入10个字哦");
                return false;
            }
        }

        mPresenter.houseInfo.setHouseTitle(VdsAgent.trackEditTextSilent(tv_hosue_title_value).toString());

        if (StringUtils.isNull(VdsAgent.trackEditTextSilent(tv_hosue_describe_value).toString())) {
            toShowToast("请填写房源描述");
            return false;
        } else {
            if (VdsAgent.trackEditTextSilent(tv_hosue_describe_value).toString().length() < 20) {
                toShowToast("房源描述至少需要输入20个字哦");
                return false;
            }
        }

        mPresenter.houseInfo.setHouseDesc(VdsAgent.trackEditTextSilent(tv_hosue_describe_value).toString());
        return true;
    }
}
