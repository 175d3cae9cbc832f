/*
 * Loads one customer's profile and purchase preferences by phone number, lets the agent edit them,
 * and posts the whole record back. initData fetches the record into the static currentRequest,
 * flags matching entries in the fixed room, property-type and purpose lists, then builds the chip
 * grids, both range sliders and the intended-project list from it. Each chip click flips that
 * item's isSelect flag and keeps selectedAreas, selectedRooms, selectedTypes or selectedPurposes
 * in step with the flag, while the sliders write minPrice/maxPrice and minArea/maxArea. On save,
 * the form values and these lists are copied into currentRequest, checked in order, posted, and on
 * success handed to the caller with RESULT_UPDATED. The builders dereference currentRequest, so
 * they depend on the load callback having set it first.
 */
package com.quavanor.app.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.bean.HouseType;
import com.quavanor.app.bean.IntentProjectsEntity;
import com.quavanor.app.bean.RecommendCustomerRequest;
import com.quavanor.app.bean.SmallHousePageListEntity;
import com.quavanor.app.constant.Constants;
import com.quavanor.app.fragment.dialog.ChooseCustomerLevelDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.seekbar.RangeSeekBar;
import com.quavanor.app.ui.widget.seekbar.RangeSeekEntity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * onClick is shared by every view that initViews registers with this, and branches on the view id;
 * clicks whose id has no case fall through to default and do nothing.
 */
public class ACT_EditCustomerNew extends BaseActivity implements View.OnClickListener {

    private RelativeLayout propertyLayout;
    private RelativeLayout customerInfoLayout;
    private TextView customerInfoText;

    private LinearLayout selectLayout;
    private LinearLayout projectContainer;

    /**
     * 选择楼盘
     */
    private RelativeLayout selectBuildingLayout;
    private TextView selectDescText;

    /**
     * Request code for the project picker; onActivityResult rebuilds the project list for it
     * whatever result code comes back.
     */
    public static final int REQUEST_SELECT_PROJECT = 18;
    /**
     * Result code set only after a successful save, together with the extras "cbie", "ci" and
     * "is_refresh".
     */
    public static final int RESULT_UPDATED = 4098;

    private EditText remarkEdit;
    private EditText phoneEdit;
    private EditText nameEdit;
    private Button saveButton;
    private TextView encryptProtectedText;

    private RelativeLayout districtLayout;

    private LinearLayout priceLayout;
    private TextView minPriceText;
    private TextView maxPriceText;
    private SeekBar seekBar;

    private RelativeLayout houseTypeLayout;
    private LinearLayout houseTypeContainer;
    private TextView houseTypeText;

    private LinearLayout areaLayout;
    private TextView minAreaText;
    private TextView maxAreaText;

    private RelativeLayout purposeLayout;

    /**
     * Per-screen copy of the app's district list, built once by initCityAreas; its CityAreaVo
     * objects become the tags of the district chips, so toggling a chip changes these copies and
     * not the app-wide objects.
     */
    List<CityAreaVo> cityAreas;
    /**
     * Created in initPriceSeekBar; its listener keeps minPrice and maxPrice current while the user
     * drags.
     */
    private RangeSeekBar<Integer> priceRangeBar;
    private RangeSeekBar<Integer> areaRangeBar;
    /**
     * Created lazily by getRoomTypes; the same objects are flagged in the load callback, drawn as
     * chips and flipped by roomClickListener, so one isSelect flag per entry is shared by all
     * three.
     */
    List<HouseRoomType> roomTypes; // 户型
    List<HouseType> houseTypes; // 物业类型
    List<HouseType> purposeTypes; // 购房目的

    private String name;
    private String phone;
    /**
     * Public and static, so it is reachable through the class itself and outlives this instance;
     * the load callback replaces it, every builder reads it, and save writes all edited values
     * into it before posting.
     */
    public static RecommendCustomerRequest currentRequest;
    /**
     * True only when the whole-city chip was the last chip switched on; any other district click
     * resets it to false.
     */
    public boolean wholeCitySelected = false;
    /**
     * Each selected list mirrors the isSelect flags of its items: the refresh*Views builders add
     * every flagged item, the chip listeners add or remove on each click, and save turns the list
     * into id lists.
     */
    public List<CityAreaVo> selectedAreas = new ArrayList<CityAreaVo>();
    public List<HouseRoomType> selectedRooms = new ArrayList<HouseRoomType>();
    public List<HouseType> selectedTypes = new ArrayList<HouseType>();
    public List<HouseType> selectedPurposes = new ArrayList<HouseType>();

    /**
     * Holds 3 dp converted to pixels, computed once in initViews.
     */
    private int spacing;

    /**
     * 意向房源价格
     */
    public int maxPrice;//最大价格
    public int minPrice;//最小价格

    /**
     * Area bounds in the same position-times-step units, set by initAreaSeekBar and its drag
     * listener.
     */
    public int maxArea;//最大面积
    public int minArea;//最小面积

    private TextView customerLevelText;
    private LinearLayout customerLevelLayout;
    /**
     * Level code sent on save; starts as "B", is replaced by the loaded level unless that is empty
     * or "E", and by the dialog choice.
     */
    private String customerLevel = "B";

    protected RadioButton boyRadio;
    protected RadioButton girlRadio;

    private boolean hasChanged = false;

    /**
     * Replaces the shared static request; called by the load callback with the freshly parsed
     * record, which may be null if the body parses to nothing.
     */
    public static void setCurrentRequest(RecommendCustomerRequest current) {
        currentRequest = current;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_act_edit_customer_new;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            name = intent.getStringExtra("name");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("编辑客户");

        customerLevelText = (TextView) findViewById(R.id.tv_customer_level);
        customerLevelLayout = (LinearLayout) findViewById(R.id.ll_customer_level);
        // Converts 3 dp to pixels for the current screen density.
        spacing = DensityUtil.dip2px(getSelf(), 3);

        boyRadio = (RadioButton) findViewById(R.id.sex_boy);
        girlRadio = (RadioButton) findViewById(R.id.sex_girls);

        saveButton = (Button) findViewById(R.id.btnSave);
        encryptProtectedText = (TextView) findViewById(R.id.tv_encrypt_protected);
        nameEdit = (EditText) findViewById(R.id.et_CustomerName);
        phoneEdit = (EditText) findViewById(R.id.et_CustomerPhone);
        remarkEdit = (EditText) findViewById(R.id.tv_edit_remark_information);

        // setFlags replaces every paint flag with just the underline flag, which is why
        // anti-aliasing is switched back on right after.
        encryptProtectedText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        encryptProtectedText.getPaint().setAntiAlias(true);

        encryptProtectedText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        customerLevelLayout.setOnClickListener(this);

        // Districts, property types, room types and purposes are each laid out as a RelativeLayout
        // of chips placed by margins, which resetSelection later walks child by child.
        districtLayout = (RelativeLayout) findViewById(R.id.rl_edit_distract_root);

        propertyLayout = (RelativeLayout) findViewById(R.id.rl_edit_property_root);

        priceLayout = (LinearLayout) findViewById(R.id.rootview_price);
        minPriceText = (TextView) findViewById(R.id.tv_min_price);
        maxPriceText = (TextView) findViewById(R.id.tv_max_price);

        houseTypeLayout = (RelativeLayout) findViewById(R.id.rl_edit_house_type_root);

        houseTypeContainer = (LinearLayout) findViewById(R.id.ll_edit_house_type);
        houseTypeText = (TextView) findViewById(R.id.tv_house_type);

        areaLayout = (LinearLayout) findViewById(R.id.rootview_area);
        minAreaText = (TextView) findViewById(R.id.tv_min_area);
        maxAreaText = (TextView) findViewById(R.id.tv_max_area);

        purposeLayout = (RelativeLayout) findViewById(R.id.rl_edit_purpose_root);
        customerInfoLayout = (RelativeLayout) findViewById(R.id.rl_customerinfo);
        customerInfoText = (TextView) findViewById(R.id.tv_customer_info);
        customerInfoLayout.setOnClickListener(this);

        selectLayout = (LinearLayout) findViewById(R.id.ll_select);
        projectContainer = (LinearLayout) findViewById(R.id.ll_container);
        selectDescText = (TextView) findViewById(R.id.tv_select_dec);
        selectBuildingLayout = (RelativeLayout) findViewById(R.id.rl_select_building);
        // Tapping the select-building row opens the project picker from onClick.
        selectBuildingLayout.setOnClickListener(this);

    }

    @Override
    public String getEventName() {
        // Event identifier for this screen, returned to the base class.
        return "app://agent.a.xf/customerEdit";
    }

    @Override
    protected void initData() {
        super.initData();
        // The phone is passed through maskMobile only when non-empty and then through
        // StringUtil.formatPhone, giving a path of the form /agents/{agentId}/custs/{phone}/base.
        String phoneNumber = phone;
        if (!TextUtils.isEmpty(phoneNumber))
            phoneNumber = maskMobile(phoneNumber);
        String getPath = "/agents/" + getAgentId() + "/custs/" + StringUtil.formatPhone(phoneNumber) + "/base";
        NetJson.getInstance(getSelf()).get(getPath, "", new I_OnAttachJson() {
            @Override
            public void onStart() {
                showProgressDialogOnUi("正在加载");
            }

            @Override
            public void onBody(String body) {
                Gson gson = new Gson();
                // The parsed record replaces the static currentRequest; every later step in this
                // callback runs only if the parse produced an object.
                setCurrentRequest(gson.fromJson(body, RecommendCustomerRequest.class));
                if (currentRequest != null) {
                    nameEdit.setText(currentRequest.custName);
                    phoneEdit.setText(currentRequest.custMobile);
                    // Gender codes: 1 checks the male radio, 0 the female one, and any other value
                    // leaves both unchecked; save writes back 1, 0 or -1 to match.
                    if (currentRequest.custGender == 1) {
                        boyRadio.setChecked(true);
                    } else if (currentRequest.custGender == 0) {
                        girlRadio.setChecked(true);
                    } else {
                        boyRadio.setChecked(false);
                        girlRadio.setChecked(false);
                    }
                    // The phone field is made read-only because the phone number identifies the
                    // record in the save path.
                    phoneEdit.setEnabled(false);
                    // An empty level or "E" falls back to "B", so the level shown and saved is
                    // never "E" unless the dialog returns it.
                    if (!TextUtils.isEmpty(currentRequest.custLevel) && !currentRequest.custLevel.equals("E")) {
                        customerLevel = currentRequest.custLevel;
                        customerLevelText.setText(Constants.levelNames.get(currentRequest.custLevel));
                    } else {
                        customerLevel = "B";
                        customerLevelText.setText(Constants.levelNames.get(customerLevel));
                    }
                    remarkEdit.setText(currentRequest.custRemark);
                    // getRoomTypes returns the cached list that refreshRoomTypeViews draws later,
                    // so setting isSelect here is what pre-selects those chips. Every stored id
                    // flags each entry with the same typeId; ids with no matching entry are
                    // ignored.
                    List<HouseRoomType> roomTypes = getRoomTypes();
                    if (null != roomTypes && null != currentRequest.rooms) {
                        for (int roomId : currentRequest.rooms) {
                            for (HouseRoomType houseRoomType : roomTypes) {
                                if (roomId == houseRoomType.typeId) {
                                    houseRoomType.isSelect = true;
                                }
                            }
                        }
                    }
                    // Same pre-selection for property types: ids from currentRequest.types flag
                    // entries of the cached list that refreshHouseTypeViews draws.
                    List<HouseType> houseTypes = getHouseTypes();
                    if (null != houseTypes && null != currentRequest.types) {
                        for (int typeId : currentRequest.types) {
                            for (HouseType houseType : houseTypes) {
                                if (typeId == houseType.typeId) {
                                    houseType.isSelect = true;
                                }
                            }
                        }
                    }
                    // Same pre-selection for purchase purposes, feeding refreshPurposeViews.
                    List<HouseType> purposeTypes = getPurposeTypes();
                    if (null != purposeTypes && null != currentRequest.purchasePurposes) {
                        for (int purposeId : currentRequest.purchasePurposes) {
                            for (HouseType purposeType : purposeTypes) {
                                if (purposeId == purposeType.typeId) {
                                    purposeType.isSelect = true;
                                }
                            }
                        }
                    }
                    // spes is rebuilt from intentProjectList keeping only project id and name; the
                    // project list on screen and the save step both read spes, not
                    // intentProjectList.
                    currentRequest.spes = new ArrayList<>();
                    for (IntentProjectsEntity entity : currentRequest.intentProjectList) {
                        SmallHousePageListEntity spe = new SmallHousePageListEntity();
                        spe.projectId = entity.projectId;
                        spe.projectName = entity.projectName;
                        currentRequest.spes.add(spe);
                    }
                    // Builds a summary from the known fields, joined with full-width commas.
                    // Example: age 30, marriage status 2 and family structure 3 give "30，已婚，三口之家";
                    // with an unknown family structure the text ends in a separator, "30，已婚，".
                    // When nothing is known the layout's own text is kept.
                    StringBuffer customerInfo = new StringBuffer();
                    if (currentRequest.custAge > 0) {
                        customerInfo.append(currentRequest.custAge);
                        customerInfo.append("，");
                    }
                    if (currentRequest.custMarriageStatus == 1) {
                        customerInfo.append("未婚");
                        customerInfo.append("，");
                    } else if (currentRequest.custMarriageStatus == 2) {
                        customerInfo.append("已婚");
                        customerInfo.append("，");
                    }
                    if (currentRequest.custFamilyStructure == 1) {
                        customerInfo.append("单身");
                    } else if (currentRequest.custFamilyStructure == 2) {
                        customerInfo.append("小两口");
                    } else if (currentRequest.custFamilyStructure == 3) {
                        customerInfo.append("三口之家");
                    } else if (currentRequest.custFamilyStructure == 4) {
                        customerInfo.append("四口及以上");
                    }
                    if (customerInfo.length() > 0)
                        customerInfoText.setText(customerInfo.toString());
                    // The builders run after all flags are set because each one fills its selected
                    // list from the isSelect flags it finds.
                    initCityAreas(currentRequest);
                    initPriceSeekBar();
                    refreshRoomTypeViews();
                    refreshHouseTypeViews();
                    initAreaSeekBar();
                    refreshPurposeViews();
                    refreshProjectViews();
                }
            }

            @Override
            public boolean handleError(int code, String message) {
                // Any load error closes the screen; returning false leaves the error for the
                // network layer to handle as it sees fit.
                finish();
                return false;
            }

            @Override
            public void showLoading(boolean onmain) {
                dismissProgressDialogOnUi();
            }
        }, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_building:
                // The "editCustomer" extra is passed to the picker; on return onActivityResult
                // rebuilds the list from currentRequest.spes.
                Intent intent = new Intent(getSelf(), ACT_RCSelectProject.class);
                intent.putExtra("editCustomer", true);
                startActivityForResult(intent, REQUEST_SELECT_PROJECT);
                break;
            case R.id.ll_customer_level:
                showCustomerLevelDialog();
                break;
            case R.id.btnSave:
                // Checks run in order: name, phone, district, property type, then room type. Each
                // failure shows a toast and breaks out of the switch, but values assigned to
                // currentRequest before the failing check stay written there, since nothing is
                // rolled back.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    Toast.makeText(getSelf(), "客户姓名不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }

                currentRequest.custName = nameEdit.getText().toString();


                if (boyRadio.isChecked()) {
                    currentRequest.custGender = 1;//男性
                } else if (girlRadio.isChecked()) {
                    currentRequest.custGender = 0;//女性
                } else {
                    currentRequest.custGender = -1;//未知
                }
                currentRequest.custRemark = remarkEdit.getText().toString();
                currentRequest.custLevel = customerLevel;

                // The read-only phone field is formatted again before the empty check, so a value
                // that formats to empty blocks the save.
                String mobile = StringUtil.formatPhone(phoneEdit.getText().toString());
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(getSelf(), "客户电话不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                currentRequest.custMobile = mobile;

                if (selectedAreas.size() <= 0) {
                    Toast.makeText(getSelf(), "请先选择意向区域", Toast.LENGTH_SHORT).show();
                    break;
                }
                List<Integer> areaIds = new ArrayList<Integer>();

                // The cast keeps the id's numeric value as an int; the whole-city entry
                // contributes -1.
                for (CityAreaVo area : selectedAreas) {
                    areaIds.add((int) area.id);
                }
                currentRequest.districtIds = areaIds;

                // Whole city is recognised only when the sole selected district is the -1 entry.
                // Its city id comes from the logged-in user, otherwise from the city stored in
                // AppSpManager; for other selections cityId keeps the loaded value.
                if (areaIds.size() == 1 && areaIds.get(0) == -1) {
                    currentRequest.wholeCity = true;
                    if (isLoggedIn()) {
                        currentRequest.cityId = (int) getAppContext().getCurrentUser().cityId;
                    } else {
                        currentRequest.cityId = AppSpManager.getInstance(getSelf()).getCurrentCityId().intValue();
                    }
                } else {
                    currentRequest.wholeCity = false;
                }
                // Prices are copied even when untouched, because initPriceSeekBar already set them
                // from the loaded record.
                currentRequest.custPriceMax = maxPrice;
                currentRequest.custPriceMin = minPrice;
                if (selectedTypes.size() <= 0) {
                    Toast.makeText(getSelf(), "请先选择物业类型", Toast.LENGTH_SHORT).show();
                    break;
                }
                List<Integer> typeIds = new ArrayList<Integer>();
                for (HouseType type : selectedTypes) {
                    typeIds.add(type.typeId);
                }
                currentRequest.types = typeIds;

                // Room types are mandatory only while the room row is visible; typeClickListener
                // shows it only while the property type with typeId 1 is selected. If hidden, an
                // empty room list is saved.
                if (selectedRooms.size() <= 0) {
                    if (houseTypeText.getVisibility() == View.VISIBLE) {
                        Toast.makeText(getSelf(), "请先选择意向户型", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }

                List<Integer> roomIds = new ArrayList<Integer>();

                for (HouseRoomType roomType : selectedRooms) {
                    roomIds.add(roomType.typeId);
                }
                currentRequest.rooms = roomIds;

                List<Integer> purposes = new ArrayList<Integer>();
                for (HouseType type : selectedPurposes) {
                    purposes.add(type.typeId);
                }
                currentRequest.purchasePurposes = purposes;
                // purposeList receives the selectedPurposes list object itself, so later clicks on
                // this screen would also change what the request holds.
                currentRequest.purposeList = selectedPurposes;
                currentRequest.areaMax = maxArea;
                currentRequest.areaMin = minArea;



                List<Integer> projects = new ArrayList<Integer>();

                // Intended projects are saved as the ids of whatever remains in spes after picker
                // changes and delete taps.
                for (SmallHousePageListEntity entity : currentRequest.spes) {
                    projects.add(entity.projectId);
                }
                currentRequest.intentProjects = projects;


                // The mobile number goes through maskMobile before both the save path and the JSON
                // body are built, so both carry the value maskMobile returns.
                currentRequest.custMobile = maskMobile(currentRequest.custMobile);
                final String putCustomer = "/agents/" + getAgentId() + "/custs/"
                        + StringUtil.formatPhone(currentRequest.custMobile);
                // The body is serialised with fastjson, while the record was parsed with Gson on
                // load; field names must map the same way in both libraries.
                NetJson.getInstance(getSelf()).post(putCustomer, JSON.toJSONString(currentRequest), new I_OnAttachJson() {

                    @Override
                    public void onStart() {
                        showProgressDialogOnUi("处理中");
                    }

                    @Override
                    public void onBody(String body) {
                        Toast.makeText(getSelf(), "编辑客户成功", Toast.LENGTH_SHORT).show();

                        // The caller receives the full request as "cbie" and, as "ci", a
                        // CustomerInfoEntity holding only the search-related fields copied below,
                        // plus "is_refresh" set to true.
                        Intent intent = new Intent();
                        CustomerInfoEntity customer = new CustomerInfoEntity();
                        customer.rooms = currentRequest.rooms;
                        customer.types = currentRequest.types;
                        customer.districtIds = currentRequest.districtIds;
                        customer.areaMin = currentRequest.areaMin;
                        customer.areaMax = currentRequest.areaMax;
                        customer.custPriceMin = currentRequest.custPriceMin;
                        customer.custPriceMax = currentRequest.custPriceMax;
                        customer.wholeCity = currentRequest.wholeCity;
                        customer.cityId = currentRequest.cityId;

                        intent.putExtra("cbie", currentRequest);
                        intent.putExtra("ci", customer);
                        intent.putExtra("is_refresh", true);
                        setResult(RESULT_UPDATED, intent);
                        finish();
                    }

                    @Override
                    public boolean handleError(final int code, final String message) {
                        // On a save error the screen stays open with the edited values, so the
                        // user can tap save again.
                        return false;
                    }

                    @Override
                    public void showLoading(boolean onmain) {
                        dismissProgressDialogOnUi();
                    }
                }, true);

                break;
            case R.id.rl_customerinfo:
                // Request code 34 is matched by the literal case in onActivityResult.
                Intent cinfo = new Intent(getSelf(), ACT_EditCustomerInfo.class);
                startActivityForResult(cinfo, 34);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so a cancelled picker still triggers a rebuild of the
        // project list.
        switch (requestCode) {
            case REQUEST_SELECT_PROJECT:
                refreshProjectViews();
                break;
            // The edit screen's summary text replaces the one built on load, but only when it is
            // non-empty.
            case 34:
                if (data != null) {
                    String info = data.getStringExtra("customerTextInfo");
                    if (!TextUtils.isEmpty(info))
                        customerInfoText.setText(info);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化城市区域数据
     */
    private void initCityAreas(RecommendCustomerRequest currentRequest) {
        UserSpManager.getInstance(this).getCityId();
        // The copy is made only once per screen; each field is copied into a new CityAreaVo so
        // chip toggles never reach the app-wide objects. The chips are drawn only on this first
        // call.
        if (cityAreas == null) {
            // 复制区域列表
            cityAreas = new ArrayList<CityAreaVo>();
            List<CityAreaVo> areas = getAppContext().getCityAreaList();
            if (areas != null) {
                for (CityAreaVo vo : areas) {
                    CityAreaVo ca = new CityAreaVo();
                    ca.isSelect = vo.isSelect;
                    ca.houseCount = vo.houseCount;
                    ca.id = vo.id;
                    ca.cityId = vo.cityId;
                    ca.name = vo.name;
                    cityAreas.add(ca);
                }
            }
            refreshAreaViews();
        }
    }


    // 加载区域数据
    public void loadDistricts(int districtId) {
        long cityId = UserSpManager.getInstance(this).getCityId();
        String path;

        if (districtId > 0)
            path = "/agents/district/" + districtId;
        else
            path = "/agents/district/" + cityId;

        NetJson.getInstance(getSelf()).get(path, null, new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<CityEntity>>() {
                }.getType();
                List<CityEntity> cities = gson.fromJson(body, type);
                // Each returned city becomes a chip entry, then the whole-city entry with id -1 is
                // inserted at index 0; refreshAreaViews and resetSelection both rely on that entry
                // sitting first. Entries are appended without clearing cityAreas, so a second call
                // adds a second set.
                if (cities != null && !cities.isEmpty()) {
                    for (int i = 0, size = cities.size(); i < size; i++) {
                        CityAreaVo vo = new CityAreaVo();
                        vo.name = cities.get(i).name;
                        vo.id = cities.get(i).cityId;
                        vo.cityId = (int) cities.get(i).cityId;
                        cityAreas.add(vo);
                    }
                    CityAreaVo vo = new CityAreaVo();
                    vo.id = -1;
                    vo.name = "全城";
                    cityAreas.add(0, vo);
                }
                // The chips are redrawn even when the response is empty, so any current selection
                // is shown again.
                refreshAreaViews();
            }

            @Override
            public boolean handleError(int code, String message) {
                return false;
            }

            @Override
            public void showLoading(boolean onmain) {
            }
        }, true);

    }

    // 刷新区域选择视图
    private void refreshAreaViews() {
        if (cityAreas != null) {
            // With wholeCity set, only index 0 is flagged, which assumes the first entry is the
            // whole-city one. Otherwise each stored district id flags the entries with that id;
            // the Integer is unboxed before comparing with the long id, so this compares values.
            if (currentRequest.wholeCity == true) {
                if (cityAreas.size() > 0)
                    cityAreas.get(0).isSelect = true;
            } else {
                if (currentRequest.districtIds != null) {
                    for (Integer districtId : currentRequest.districtIds) {
                        for (CityAreaVo vo : cityAreas) {
                            if (districtId == vo.id) {
                                vo.isSelect = true;
                            }
                        }
                    }
                }
            }
        }
        // Chips sit in a grid of three per row. Each chip is one third of the screen width minus 5
        // dp, and the columns are spaced by that same reduced width. Example: at 1080 px wide, if
        // 5 dp is 15 px and 54 dp is 162 px, chips are 345 px wide and chip 4 sits at x = 345, y =
        // 162.
        int divider = cityAreas.size();
        districtLayout.removeAllViews();

        for (int i = 0; i < divider; i++) {
            View view = View.inflate(getSelf(), R.layout.customer_will_item, null);
            TextView ageName = (TextView) view.findViewById(R.id.area_name);
            CityAreaVo vo = cityAreas.get(i);
            ageName.setText(vo.name);
            ageName.setTag(vo);
            ageName.setOnClickListener(areaClickListener);
            if (vo.isSelect) {
                // Every flagged area is appended to selectedAreas on each redraw; the list is not
                // cleared first.
                selectedAreas.add(vo);
                ageName.setTextColor(Color.WHITE);
                ageName.setBackgroundResource(R.drawable.rc_select);
            } else {
                ageName.setTextColor(getResources().getColor(R.color.font_color_black));
                ageName.setBackgroundResource(R.drawable.button_area);
            }
            int wi = getSelf().getResources().getDisplayMetrics().widthPixels / 3;
            int m = wi - CommonUtil.dip2px(getSelf(), 5);
            int x = i % 3 * m;
            int y = i / 3 * CommonUtil.dip2px(getSelf(), 54);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(m, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(x, y, 0, 0);
            districtLayout.addView(view, params);
        }
    }

    /**
     * Flips the tapped district's flag. Turning on whole city clears the list and every chip,
     * including its own flag, then sets it again, so whole city is chosen alone. Turning on any
     * other district clears only the first chip, the whole-city one, and drops id -1 from the list
     * before adding.
     */
    private View.OnClickListener areaClickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View view) {
            if (view.getTag() == null)
                return;
            final TextView t = (TextView) view;
            CityAreaVo area = (CityAreaVo) view.getTag();
            // The flag is flipped before branching, so the branches below see the new state.
            area.isSelect = area.isSelect ? false : true;
            wholeCitySelected = false;
            if (area.isSelect) {
                if (area.id == -1) {  // 选择的是全城,先重置,再重新选择
                    selectedAreas.clear();
                    wholeCitySelected = true;
                    resetSelection(-1, districtLayout);
                    area.isSelect = true;
                } else { // 选择的是普通区域,先重置全城,再重新选择
                    resetSelection(0, districtLayout);
                    Iterator<CityAreaVo> iterator = selectedAreas.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().id == -1)
                            iterator.remove();
                    }
                }

                selectedAreas.add(area);
                t.setTextColor(Color.WHITE);
                t.setBackgroundResource(R.drawable.rc_select);
            } else {
                selectedAreas.remove(area);
                t.setTextColor(getResources().getColor(R.color.font_color_black));
                t.setBackgroundResource(R.drawable.button_area);
            }
        }
    };


    /**
     * Flips the tapped room type. Choosing "不限" or "户型不限" resets every chip and empties the list,
     * so it stands alone; choosing another type resets only the first chip, "不限" in the built-in
     * list, and removes entries named "不限" before adding.
     */
    private View.OnClickListener roomClickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View view) {
            if (view.getTag() == null)
                return;
            final TextView t = (TextView) view;
            HouseRoomType roomType = (HouseRoomType) view.getTag();
            roomType.isSelect = roomType.isSelect ? false : true;
            if (roomType.isSelect) {
                if (roomType.typeName.equals("不限") || "户型不限".equals(roomType.typeName)) {  // 选择的是不限,先重置,再重新选择
                    resetSelection(-1, houseTypeLayout);
                    roomType.isSelect = true;
                    selectedRooms.clear();
                } else { // 否则先重置不限,再重新选择
                    resetSelection(0, houseTypeLayout);
                    Iterator<HouseRoomType> iterator = selectedRooms.iterator();
                    while (iterator.hasNext()) {
                        HouseRoomType type = iterator.next();
                        if (type.typeName.equals("不限") || "户型不限".equals(roomType.typeName))
                            iterator.remove();
                    }
                }
                selectedRooms.add(roomType);
                t.setTextColor(Color.WHITE);
                t.setBackgroundResource(R.drawable.rc_select);
            } else {
                selectedRooms.remove(roomType);
                t.setTextColor(getResources().getColor(R.color.font_color_black));
                t.setBackgroundResource(R.drawable.button_area);
            }

        }
    };

    /**
     * Property types toggle on their own without excluding each other; after each click the
     * room-type row is shown only while the entry with typeId 1 is both in selectedTypes and
     * flagged.
     */
    private View.OnClickListener typeClickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View view) {
            if (view.getTag() == null)
                return;
            final TextView t = (TextView) view;
            HouseType type = (HouseType) view.getTag();
            type.isSelect = type.isSelect ? false : true;
            if (type.isSelect) {
                selectedTypes.add(type);
                t.setTextColor(Color.WHITE);
                t.setBackgroundResource(R.drawable.rc_select);
            } else {
                selectedTypes.remove(type);
                t.setTextColor(getResources().getColor(R.color.font_color_black));
                t.setBackgroundResource(R.drawable.button_area);
            }
            boolean isHouseVisible = false;
            if (selectedTypes != null && selectedTypes.size() > 0) {
                for (HouseType t1 : selectedTypes) {
                    if (t1.typeId == 1 && t1.isSelect) {
                        isHouseVisible = true;
                        break;
                    }
                }
            }
            // The label, the chip layout and its container are switched together, so the room
            // section appears or disappears as one unit.
            if (isHouseVisible) {
                houseTypeText.setVisibility(View.VISIBLE);
                houseTypeLayout.setVisibility(View.VISIBLE);
                houseTypeContainer.setVisibility(View.VISIBLE);
            } else {
                houseTypeText.setVisibility(View.GONE);
                houseTypeLayout.setVisibility(View.GONE);
                houseTypeContainer.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Purposes toggle on their own; any combination, including none, can be saved.
     */
    private View.OnClickListener purposeClickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View view) {
            if (view.getTag() == null)
                return;
            final TextView t = (TextView) view;
            HouseType type = (HouseType) view.getTag();
            type.isSelect = type.isSelect ? false : true;
            if (type.isSelect) {
                selectedPurposes.add(type);
                t.setTextColor(Color.WHITE);
                t.setBackgroundResource(R.drawable.rc_select);
            } else {
                selectedPurposes.remove(type);
                t.setTextColor(getResources().getColor(R.color.font_color_black));
                t.setBackgroundResource(R.drawable.button_area);
            }
        }
    };

    /**
     * Restores the unselected look and clears isSelect on the chips of layout. With type 0 the
     * loop stops after the first child, so only the leading "whole city" or "不限" chip is reset;
     * any other value resets every chip. A tag that is neither HouseType nor HouseRoomType is cast
     * to CityAreaVo.
     */
    private void resetSelection(int type, RelativeLayout layout) {
        int divider = layout.getChildCount();
        for (int i = 0; i < divider; i++) {
            TextView t = (TextView) layout.getChildAt(i).findViewById(R.id.area_name);
            t.setTextColor(getResources().getColor(R.color.font_color_black));
            t.setBackgroundResource(R.drawable.button_area);
            Object o = t.getTag();
            if (o instanceof HouseType) {
                ((HouseType) o).isSelect = false;
            } else if (o instanceof HouseRoomType) {
                ((HouseRoomType) o).isSelect = false;
            } else {
                ((CityAreaVo) o).isSelect = false;
            }
            if (type == 0 && i == 0)
                break;
        }
    }


    /**
     * Stored prices map to slider positions by integer division by the step, so a price that is
     * not a multiple of the step is rounded down on display. A stored maximum of 0 is treated as
     * unset and replaced by 1000 in currentRequest itself.
     */
    private void initPriceSeekBar() {
        final RangeSeekEntity entity = new RangeSeekEntity(0, 1000, 10, 0.01);
        priceRangeBar = new RangeSeekBar<Integer>(entity.getCurrentValue(), entity.getStepCount(), entity.getPrecision(), this);
        priceRangeBar.setNotifyWhileDragging(true);
        int minValue = currentRequest.custPriceMin / entity.getStep();
        priceRangeBar.setSelectedMinValue(minValue);
        String minStr = formatPrice(minValue, entity);
        minPriceText.setText(minStr);
        if (currentRequest.custPriceMax == 0) {
            currentRequest.custPriceMax = 1000;
        }
        int maxValue = currentRequest.custPriceMax / entity.getStep();
        priceRangeBar.setSelectedMaxValue(maxValue);
        // The upper label reads "不限" once the position times step reaches the entity's maximum
        // value.
        String maxStr = formatPriceOrUnlimited(maxValue, entity);
        maxPriceText.setText(maxStr);
        maxPrice = currentRequest.custPriceMax;
        minPrice = currentRequest.custPriceMin;
        // Set the change Listener 利用setOnRangeSeekBarChangeListener方法给控件加上监听器
        priceRangeBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChange(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Drag values are converted back as position times step, so after any drag both
                // bounds are multiples of the step.
                minPriceText.setText(formatPrice(minValue, entity));
                minPrice = minValue * entity.getStep();
                maxPriceText.setText(formatPriceOrUnlimited(maxValue, entity));
                maxPrice = maxValue * entity.getStep();
            }
        });
        //设置并显示滑动条
        priceLayout.addView(priceRangeBar);

    }

    /**
     * Turns a slider position back into stored units for display; the area slider uses it too.
     */
    private String formatPrice(int value, RangeSeekEntity entity) {
        int val = value * entity.getStep();
        return val + "";
    }

    private String formatPriceOrUnlimited(int value, RangeSeekEntity entity) {
        int val = value * entity.getStep();
        if (val >= entity.getMaxValue()) // 达到最大值
            return "不限";
        return val + "";
    }

    /**
     * Rebuilds the room chips from the cached list in the same three-column grid; every flagged
     * entry is added to selectedRooms, and the tag carries the HouseRoomType that
     * roomClickListener and resetSelection read.
     */
    private void refreshRoomTypeViews() {
        final List<HouseRoomType> roomTypes = getRoomTypes();
        final int len = roomTypes.size();
        houseTypeLayout.removeAllViews();

        for (int i = 0; i < len; i++) {
            View view = View.inflate(getSelf(), R.layout.customer_will_item, null);
            TextView ageName = (TextView) view.findViewById(R.id.area_name);
            final HouseRoomType roomType = roomTypes.get(i);
            if (roomType.isSelect) {
                selectedRooms.add(roomType);
                ageName.setTextColor(Color.WHITE);
                ageName.setBackgroundResource(R.drawable.rc_select);
            } else {
                ageName.setTextColor(getResources().getColor(R.color.font_color_black));
                ageName.setBackgroundResource(R.drawable.button_area);
            }
            ageName.setText(roomType.typeName);
            ageName.setOnClickListener(roomClickListener);
            int w = getSelf().getResources().getDisplayMetrics().widthPixels;
            int wi = w / 3;
            int m = wi - CommonUtil.dip2px(getSelf(), 5);
            int x = i % 3 * m;
            int y = i / 3 * CommonUtil.dip2px(getSelf(), 54);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(m, LinearLayout.LayoutParams.WRAP_CONTENT);
            ageName.setTag(roomType);
            params.setMargins(x, y, 0, 0);
            houseTypeLayout.addView(view, params);
        }
    }

    /**
     * Fixed room choices with ids 0 to 5, where id 0 is "不限" and is first so resetSelection(0,
     * ...) reaches it. Built once per screen, so the flags persist across redraws.
     */
    private List<HouseRoomType> getRoomTypes() {
        if (roomTypes == null) {
            roomTypes = new ArrayList<HouseRoomType>();
            HouseRoomType roomType = new HouseRoomType();
            roomType.isSelect = false;
            roomType.typeName = "不限";
            roomType.typeId = 0;
            roomTypes.add(roomType);
            roomType = new HouseRoomType();
            roomType.isSelect = false;
            roomType.typeName = "一室";
            roomType.typeId = 1;
            roomTypes.add(roomType);
            roomType = new HouseRoomType();
            roomType.isSelect = false;
            roomType.typeName = "二室";
            roomType.typeId = 2;
            roomTypes.add(roomType);
            roomType = new HouseRoomType();
            roomType.isSelect = false;
            roomType.typeName = "三室";
            roomType.typeId = 3;
            roomTypes.add(roomType);
            roomType = new HouseRoomType();
            roomType.isSelect = false;
            roomType.typeName = "四室";
            roomType.typeId = 4;
            roomTypes.add(roomType);
            roomType = new HouseRoomType();
            roomType.isSelect = false;
            roomType.typeName = "五室及以上";
            roomType.typeId = 5;
            roomTypes.add(roomType);

        }
        return roomTypes;
    }

    /**
     * Rebuilds the property-type chips in the same grid and adds every flagged type to
     * selectedTypes; it does not set the room row's visibility, which changes only after a type
     * chip is clicked.
     */
    private void refreshHouseTypeViews() {
        final List<HouseType> houseTypes = getHouseTypes();
        final int len = houseTypes.size();
        propertyLayout.removeAllViews();
        for (int i = 0; i < len; i++) {
            View view = View.inflate(getSelf(), R.layout.customer_will_item, null);
            TextView ageName = (TextView) view.findViewById(R.id.area_name);
            final HouseType houseType = houseTypes.get(i);
            if (houseType.isSelect) {
                selectedTypes.add(houseType);
                ageName.setTextColor(Color.WHITE);

                ageName.setBackgroundResource(R.drawable.rc_select);
            } else {
                ageName.setTextColor(getResources().getColor(R.color.font_color_black));
                ageName.setBackgroundResource(R.drawable.button_area);
            }
            ageName.setText(houseType.typeName);
            ageName.setOnClickListener(typeClickListener);
            int w = getSelf().getResources().getDisplayMetrics().widthPixels;
            int wi = w / 3;
            int m = wi - CommonUtil.dip2px(getSelf(), 5);
            int x = i % 3 * m;
            int y = i / 3 * CommonUtil.dip2px(getSelf(), 54);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(m, LinearLayout.LayoutParams.WRAP_CONTENT);
            ageName.setTag(houseType);
            params.setMargins(x, y, 0, 0);
            propertyLayout.addView(view, params);
        }
    }

    /**
     * Fixed property types with ids 1 to 5; id 1 is the one whose selection shows the room-type
     * row.
     */
    private List<HouseType> getHouseTypes() {
        if (houseTypes == null) {
            houseTypes = new ArrayList<HouseType>();
            HouseType houseType = new HouseType();
            houseType.isSelect = false;
            houseType.typeName = "住宅";
            houseType.typeId = 1;
            houseTypes.add(houseType);
            houseType = new HouseType();
            houseType.isSelect = false;
            houseType.typeName = "别墅";
            houseType.typeId = 2;
            houseTypes.add(houseType);
            houseType = new HouseType();
            houseType.isSelect = false;
            houseType.typeName = "商住";
            houseType.typeId = 3;
            houseTypes.add(houseType);
            houseType = new HouseType();
            houseType.isSelect = false;
            houseType.typeName = "写字楼";
            houseType.typeId = 4;
            houseTypes.add(houseType);
            houseType = new HouseType();
            houseType.isSelect = false;
            houseType.typeName = "商铺";
            houseType.typeId = 5;
            houseTypes.add(houseType);
        }
        return houseTypes;
    }

    /**
     * Works like the price slider with its own range: stored areas are divided by the step for
     * positions, a maximum of 0 becomes 300 in currentRequest, and drags write position times step
     * back.
     */
    private void initAreaSeekBar() {
        final RangeSeekEntity entity = new RangeSeekEntity(0, 300, 3, 0.01);
        areaRangeBar = new RangeSeekBar<Integer>(entity.getCurrentValue(), entity.getStepCount(), entity.getPrecision(), this);
        areaRangeBar.setNotifyWhileDragging(true);
        int minValue = currentRequest.areaMin / entity.getStep();
        areaRangeBar.setSelectedMinValue(minValue);
        String minStr = formatPrice(minValue, entity);

        minAreaText.setText(minStr);
        if (currentRequest.areaMax == 0) {
            currentRequest.areaMax = 300;
        }
        int maxValue = currentRequest.areaMax / entity.getStep();
        areaRangeBar.setSelectedMaxValue(maxValue);
        String maxStr = formatPriceOrUnlimited(maxValue, entity);
        maxAreaText.setText(maxStr);
        maxArea = currentRequest.areaMax;
        minArea = currentRequest.areaMin;
        // Set the change Listener 利用setOnRangeSeekBarChangeListener方法给控件加上监听器
        areaRangeBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChange(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                minAreaText.setText(formatPrice(minValue, entity));
                minArea = minValue * entity.getStep();
                maxAreaText.setText(formatPriceOrUnlimited(maxValue, entity));
                maxArea = maxValue * entity.getStep();
            }
        });
        //设置并显示滑动条
        areaLayout.addView(areaRangeBar);
    }

    /**
     * Rebuilds the purpose chips in the same grid and adds every flagged purpose to
     * selectedPurposes.
     */
    private void refreshPurposeViews() {
        final List<HouseType> purposeTypes = getPurposeTypes();
        final int len = purposeTypes.size();
        purposeLayout.removeAllViews();
        for (int i = 0; i < len; i++) {
            View view = View.inflate(getSelf(), R.layout.customer_will_item, null);
            TextView ageName = (TextView) view.findViewById(R.id.area_name);
            final HouseType purposeType = purposeTypes.get(i);
            if (purposeType.isSelect) {
                selectedPurposes.add(purposeType);
                ageName.setTextColor(Color.WHITE);

                ageName.setBackgroundResource(R.drawable.rc_select);
            } else {
                ageName.setTextColor(getResources().getColor(R.color.font_color_black));
                ageName.setBackgroundResource(R.drawable.button_area);
            }
            ageName.setText(purposeType.typeName);
            ageName.setOnClickListener(purposeClickListener);
            int w = getSelf().getResources().getDisplayMetrics().widthPixels;
            int wi = w / 3;
            int m = wi - CommonUtil.dip2px(getSelf(), 5);
            int x = i % 3 * m;
            int y = i / 3 * CommonUtil.dip2px(getSelf(), 54);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(m, LinearLayout.LayoutParams.WRAP_CONTENT);
            ageName.setTag(purposeType);
            params.setMargins(x, y, 0, 0);
            purposeLayout.addView(view, params);
        }
    }

    /**
     * Fixed purchase purposes with ids 1 to 6, built once per screen.
     */
    private List<HouseType> getPurposeTypes() {
        if (purposeTypes == null) {
            purposeTypes = new ArrayList<HouseType>();
            HouseType purposeType = new HouseType();
            purposeType.isSelect = false;
            purposeType.typeName = "单身购房";
            purposeType.typeId = 1;
            purposeTypes.add(purposeType);
            purposeType = new HouseType();
            purposeType.isSelect = false;
            purposeType.typeName = "投资房";
            purposeType.typeId = 2;
            purposeTypes.add(purposeType);
            purposeType = new HouseType();
            purposeType.isSelect = false;
            purposeType.typeName = "学区房";
            purposeType.typeId = 3;
            purposeTypes.add(purposeType);
            purposeType = new HouseType();
            purposeType.isSelect = false;
            purposeType.typeName = "改善房";
            purposeType.typeId = 4;
            purposeTypes.add(purposeType);
            purposeType = new HouseType();
            purposeType.isSelect = false;
            purposeType.typeName = "婚房";
            purposeType.typeId = 5;
            purposeTypes.add(purposeType);
            purposeType = new HouseType();
            purposeType.isSelect = false;
            purposeType.typeName = "其他";
            purposeType.typeId = 6;
            purposeTypes.add(purposeType);

        }
        return purposeTypes;
    }

    /**
     * Rebuilds the intended-project rows from currentRequest.spes and hides the section when the
     * list is null or empty.
     */
    private void refreshProjectViews() {
        projectContainer.removeAllViews();
        if (null != currentRequest.spes && currentRequest.spes.size() > 0) {
            selectLayout.setVisibility(View.VISIBLE);
            for (final SmallHousePageListEntity spe : currentRequest.spes) {
                final View itemView = View.inflate(getSelf(), R.layout.select_project_child, null);
                TextView projectNameText = (TextView) itemView.findViewById(R.id.tv_name);
                final ImageView delImage = (ImageView) itemView.findViewById(R.id.iv_del);
                projectNameText.setText(spe.projectName);
                delImage.setVisibility(View.VISIBLE);
                delImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete button removes that project from spes and its row from the
                        // container, and hides the section once the last one is gone; since save
                        // reads spes, the project is dropped from the saved list.
                        currentRequest.spes.remove(spe);
                        projectContainer.removeView(itemView);
                        if (currentRequest.spes.size() == 0) {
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

    //点击输入框以外区域时隐藏输入法键盘

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击的点是否落在当前获得焦点的 EditText 之外
     */
    private boolean isTouchOutsideEditText(final View editText, final MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // rectangle. The bounds are strict, so a touch on the exact edge counts as outside; any
        // other focused view, or none, gives false.
        boolean isOutSide = false;
        if ((editText != null) && (editText instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            editText.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + editText.getHeight();
            int right = left + editText.getWidth();
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                isOutSide = true;
            }
        }
        return isOutSide;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(final IBinder token) {
        // Without a window token there is nothing to hide; HIDE_NOT_ALWAYS leaves a keyboard that
        // the user opened explicitly on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) ACT_EditCustomerNew.this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void showCustomerLevelDialog() {
        new ChooseCustomerLevelDialogFragment.Builder().setCancelable(true).setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen level arrives as the tapped view's tag; an empty value leaves both
                // the stored level and its label unchanged.
                String level = v.getTag().toString();
                if (!TextUtils.isEmpty(level)) {
                    customerLevel = level;
                    customerLevelText.setText(Constants.levelNames.get(level));
                }
            }
        }).build().show(getSupportFragmentManager(), "");
    }
}
