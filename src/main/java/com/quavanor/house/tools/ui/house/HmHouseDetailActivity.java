/*
 * Shows one house's details in one of two modes chosen by the "houseDetailType" extra: 0 is an
 * owner listing ("networkHouse"), and any other value is an agent listing ("agentHouse"). The
 * screen is opened through toHere. initExtras reads the extras, and initViewsValue starts
 * queryData, which calls onRefresh after 300 ms. onRefresh asks the presenter for the detail, and
 * the presenter answers through loadSuccess or loadFailed, then loadFinish. loadSuccess stores the
 * result in houseInfo and fills every view. The click handlers (call owner, edit, add to port,
 * push to ESF, channel push) read that shared houseInfo. A HouseRefreshEvent or a pull-to-refresh
 * reloads the whole page.
 */
package com.quavanor.house.tools.ui.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.api.HouseToolsApi;
import com.quavanor.house.tools.base.dot.HMFddEvent;
import com.quavanor.house.tools.base.util.CallBack;
import com.quavanor.house.tools.base.util.CallUtil;
import com.quavanor.house.tools.bean.EsfAddHouseVo;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.bean.ToolInfoEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.db.ToolsDbMg;
import com.quavanor.house.tools.event.HouseRefreshEvent;
import com.quavanor.house.tools.ui.channel.ChannelPushActivity;
import com.quavanor.house.tools.ui.dialogframent.PropertyDetailDialogFragment;
import com.quavanor.house.tools.ui.house.adapter.HouseGridViewAdapter;
import com.quavanor.house.tools.ui.house.business.HouseContract;
import com.quavanor.house.tools.ui.house.business.HouseModel;
import com.quavanor.house.tools.ui.house.business.HousePresenter;
import com.quavanor.house.tools.ui.img.HmImageBrowsingWithTypeAct;
import com.quavanor.house.tools.ui.img.HmPropertyAlbumActivity;
import com.quavanor.house.tools.ui.widget.ChooseStorageDialog;
import com.quavanor.house.tools.ui.widget.CircleImageView;
import com.quavanor.house.tools.ui.widget.DialogHelp;
import com.quavanor.house.tools.util.SharedPreferencesUtil;
import com.quavanor.house.tools.util.StringUtils;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.prinonia.agent.mobile.xf.base.BaseFrameAct;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  房源详情
 */
public class HmHouseDetailActivity extends BaseFrameAct<HousePresenter, HouseModel> implements HouseContract.View ,SwipeRefreshLayout.OnRefreshListener {

    /** Request code of the "add to port property" call */
    private static final int ADD_MY_STORE_CODE = 259;

    /**
     * Shown in agent mode only, when the house has no photos or none of its photos has type 1.
     */
    @BindView(R.id.hm_house_img_un)
    RelativeLayout hm_house_img_un;
    /**
     * Shown in agent mode while houseInfo.isCompleted() is false; always hidden in owner mode.
     */
    @BindView(R.id.hm_re_house_info_un)
    RelativeLayout hm_re_house_info_un;
    /**
     * Call-owner icon; swapped to the "called" drawable after a confirmed call, or when the local
     * DB already records a call for this agent, house and phone.
     */
    @BindView(R.id.tv_tl_custom)
    ImageView tv_tl_custom;
    @BindView(R.id.tv_house_title)
    TextView tv_house_title;
    @BindView(R.id.tv_house_address)
    TextView tv_house_address;
    @BindView(R.id.tv_house_price)
    TextView tv_house_price;
    @BindView(R.id.tv_house_unit)
    TextView tv_house_unit;
    @BindView(R.id.ll_house_tag)
    LinearLayout ll_house_tag;
    @BindView(R.id.tv_house_area)
    TextView tv_house_area;
    @BindView(R.id.tv_hosue_estate)
    TextView tv_hosue_estate;
    @BindView(R.id.tv_hosue_estate_title)
    TextView tv_hosue_estate_title;
    @BindView(R.id.tv_hosue_region)
    TextView tv_hosue_region;
    @BindView(R.id.tv_hosue_floor)
    TextView tv_hosue_floor;
    @BindView(R.id.tv_hosue_number)
    TextView tv_hosue_number;
    @BindView(R.id.tv_hosue_doorplate)
    TextView tv_hosue_doorplate;
    @BindView(R.id.tv_hosue_renovation)
    TextView tv_hosue_renovation;
    @BindView(R.id.tv_hosue_orientation)
    TextView tv_hosue_orientation;
    @BindView(R.id.tv_hosue_right)
    TextView tv_hosue_right;
    @BindView(R.id.tv_hosue_build_year)
    TextView tv_hosue_build_year;
    @BindView(R.id.tv_hosue_supporting)
    TextView tv_hosue_supporting;
    @BindView(R.id.tv_hosue_buying)
    TextView tv_hosue_buying;
    @BindView(R.id.tv_hosue_characteristic)
    TextView tv_hosue_characteristic;
    @BindView(R.id.tv_custom_value)
    TextView tv_custom_value;
    @BindView(R.id.house_img_grid)
    GridView house_img_grid;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_house_source)
    TextView tv_house_source;
    @BindView(R.id.re_hosue_custom)
    RelativeLayout re_hosue_custom;
    @BindView(R.id.customer_logo)
    CircleImageView customer_logo;
    /**
     * Owner-mode action bar; loadSuccess shows exactly one of li_house_button1 and
     * li_house_button2 depending on houseDetailType.
     */
    @BindView(R.id.li_house_button1)
    LinearLayout li_house_button1;
    @BindView(R.id.li_house_button2)
    LinearLayout li_house_button2;
    @BindView(R.id.li_house_img)
    LinearLayout li_house_img;
    @BindView(R.id.tv_hosue_import_port2)
    TextView tv_hosue_import_port2;
    @BindView(R.id.tv_hosue_import_port)
    TextView tv_hosue_import_port;
    @BindView(R.id.tv_custom_name)
    TextView tv_custom_name;
    @BindView(R.id.tv_hosue_edit)
    TextView tv_hosue_edit;
    @BindView(R.id.view_line_custom)
    View view_line_custom;
    /**
     * Failure page: shown by loadFailed for the detail request, hidden again by queryAganData or
     * by the next successful load.
     */
    @BindView(R.id.hm_re_loading)
    FrameLayout loadFailed;
    /**
     * Empty page: shown when the detail result is null or when queryData's delayed request throws;
     * tapping it retries through queryData.
     */
    @BindView(R.id.hm_re_no_data)
    FrameLayout noData;
    @BindView(R.id.tv_no_data)
    TextView noDataText;
    @BindView(R.id.pb_loading)
    ImageView pbLoading;
    /**
     * Loading overlay shown by queryData and queryAganData and hidden by loadFinish.
     */
    @BindView(R.id.rl_loading)
    FrameLayout dataLoading;
    @BindView(R.id.hm_btn_reload)
    LinearLayout btnReLoad;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 0 selects owner mode, any other value selects agent mode; read from the intent in initExtras
     * and also used by onStart and loadSuccess.
     */
    int houseDetailType = 0;
    /**
     * Backing list of the photo grid; it is cleared and refilled in place before each new adapter
     * is built, and the click handler reads it again.
     */
    List<PhotoInfo> imgList = new ArrayList<>();

    HouseGridViewAdapter mHouseGridViewAdapter;

    /**
     * Id of the displayed house, 0 when the extra is missing; used for the detail request, the add
     * and push requests and the call-record DB lookups.
     */
    long houseId;

    /**
     * Either "networkHouse" or "agentHouse", derived from houseDetailType and sent with every
     * detail request.
     */
    String houseType;

    /**
     * Null until the first successful detail load, then replaced by each reload.
     */
    HouseInfo houseInfo;

    private ChooseStorageDialog chooseStorageDialog;

    /**
     * 跳转
     */
    public static void toHere(Context context, int houseDetailType, long houseID) {
        // The extra keys written here must match the ones initExtras reads back.
        Intent intent = new Intent(context, HmHouseDetailActivity.class);
        intent.putExtra("houseDetailType",houseDetailType);
        intent.putExtra("houseId",houseID);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    protected boolean isEventBusEnable() {
        // Returning true opts this activity into EventBus delivery, which onEvent below depends
        // on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HouseRefreshEvent houseRefreshEvent) {
        // Any HouseRefreshEvent reloads the full detail, with the loading overlay, on the main
        // thread.
        queryData();
    }

    @Override
    public int getViewById() {
        return R.layout.hm_hosue_detail_act;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Pull-to-refresh goes straight to onRefresh without the loading overlay; loadFinish stops
        // the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                queryData();
            }
        });
        // The retry button uses queryAganData, which hides the failure page rather than the empty
        // page.
        btnReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                queryAganData();
            }
        });
        if(scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override public void onScrollChanged() {
                    if (mSwipeRefreshLayout != null) {
                        // Refresh is enabled only at scrollY 0, so a downward drag inside a
                        // scrolled page scrolls the content instead of reloading.
                        mSwipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_tl_custom,R.id.tv_hosue_contact})
    void onTlCustom(){
        // Calling needs a loaded house with an owner phone; otherwise only a toast is shown.
        if (houseInfo != null && !StringUtils.isNull(houseInfo.getOwnerPhone())) {
            CallUtil.callWithName(HmHouseDetailActivity.this, StringUtils.isNull(houseInfo.getOwnerName()) ? "" : houseInfo.getOwnerName(), houseInfo.getOwnerPhone(), new CallBack() {
                @Override
                public void callSure() {
                    // Records the (agent, house, phone) triple once the call is confirmed;
                    // loadSuccess looks up the same triple to restore the called icon after a
                    // reload.
                    ToolsDbMg.getInstance(getMyContext()).getHouseTlDB().insertInTransaction(getAgentId(), houseId, houseInfo.getOwnerPhone());
                    tv_tl_custom.setImageDrawable(getResources().getDrawable(R.mipmap.hm_phone_dibu_yidianji));
                }
            });
            // These analytics events fire when the call dialog is offered, whether or not the user
            // confirms.
            HMFddEvent.onEvent(String.format("联系业主?houseId=%s",houseInfo.getHouseId()));
            HMFddEvent.uMOnEvent("业主房源_联系业主");
        } else {
            toShowToast("业主电话号码为空");
        }
    }

    @OnClick({R.id.tv_hosue_edit,R.id.re_edit_house})
    void onEditHouse(){
        // Opens the editor with flag false; houseInfo is passed as it stands, even before the
        // first load.
        HmHouseAddOrEditactivity.toHere(this, houseInfo,false);
    }

    @OnClick(R.id.tv_hosue_edit2)
    void onEditHouse2(){
        HmHouseAddOrEditactivity.toHere(this, houseInfo,true);
    }

    @OnClick(R.id.tv_hosue_import_port)
    void onImportPort(){
        if (houseInfo != null) {
            HMFddEvent.uMOnEvent("业主房源_录入推房库");
            HMFddEvent.onEvent(String.format("业主房源_录入推房库?houseId=%s",houseInfo.getHouseId()));
            // A house already added triggers a confirmation first; only the right button ("继续添加")
            // submits, and the left button and dialogBack do nothing.
            if (houseInfo.isAdded()) {
                DialogHelp.showCancelDialog(this, "", "你已添加过此房源，是否重复添加？", "取消", "继续添加", new DialogHelp.DialogClickResut() {
                    @Override
                    public void dialogBack(TextView textView, String content) {

                    }

                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        toAddMyStorage();
                    }
                });
            } else {
                toAddMyStorage();
            }
        }
    }

    @OnClick(R.id.tv_hosue_push_esf)
    void onPushEsf(){
        if (houseInfo!=null){
            HMFddEvent.uMOnEvent("业主房源_录入二手房源库");
            HMFddEvent.onEvent(String.format("业主房源_录入二手房源库?houseId=%s",houseInfo.getHouseId()));
        }
        // The hand-off runs only when the host has registered an IHouseTools. The house is mapped
        // into an EsfAddHouseVo and sent as a fastjson string together with the estate name.
        if(HouseToolsApi.getInstance().getIHouseTools()!=null){
            EsfAddHouseVo esfAddHouseVo=new EsfAddHouseVo();
            esfAddHouseVo.initHouseInfo(houseInfo);
            HouseToolsApi.getInstance().getIHouseTools().sendHouseToEsf(this,houseInfo.getCellName(),JSONObject.toJSONString(esfAddHouseVo));
        }

    }

    @OnClick(R.id.tv_hosue_import_port2)
    void onPushHouse(){
        // Membership gate: the agent's locally stored account JSON is parsed with Gson, and a
        // status other than 1 blocks the push. The right button then opens tfExchangeUrl in the
        // router's web page. If no account is stored, the gate is skipped.
        String toolAccount = ToolsDbMg.getInstance(this).getToolsAccontDB().findMyInfo(getAgentId());
        if(!StringUtils.isNull(toolAccount)){
            Gson gson = new Gson();
            final ToolInfoEntity info = gson.fromJson(toolAccount,ToolInfoEntity.class);
            if(info != null && info.status != 1){
                DialogHelp.showCancelDialog(this, "", "您未开通会员，不支持推送房源", "取消", "去开通", new DialogHelp.DialogClickResut() {
                    @Override
                    public void dialogBack(TextView textView, String content) {

                    }

                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {

                        if(info != null){
                            ARouter.getInstance().build("/xf/page/jsbridgeweb").withBoolean("useWebTitle",true).withString("url",info.tfExchangeUrl).navigation();
                        }
                    }
                });
                return;
            }
        }
        // An incomplete house blocks the push; the dialog has an empty left label, and its right
        // button opens the editor with flag false.
        if(!houseInfo.isCompleted()){
            DialogHelp.showCancelDialog(this, "", "您的房源尚未达到可发布标准，请完善房源后再推送", "", "立即去完善", new DialogHelp.DialogClickResut() {
                @Override
                public void dialogBack(TextView textView, String content) {

                }

                @Override
                public void onClickLeft() {

                }

                @Override
                public void onClickRight() {
                    HmHouseAddOrEditactivity.toHere(HmHouseDetailActivity.this, houseInfo,false);
                }
            },true);
            return;
        }
        // The push screen takes a list of ids; here the list holds only this house.
        List<Long> houseIds = new ArrayList<>();
        houseIds.add(houseId);
        ChannelPushActivity.toHere(HmHouseDetailActivity.this,houseIds);
    }

    /**
     * The progress message shown here is closed by loadFinish when it receives ADD_MY_STORE_CODE;
     * loadSuccess then marks the house as added.
     */
    private void toAddMyStorage(){
        toShowProgressMsg("正在提交...");
        AddToPortPropertyRequest addToPortPropertyRequest = new AddToPortPropertyRequest();
        List<Long> houseIds = new ArrayList<>();
        houseIds.add(houseId);
        addToPortPropertyRequest.houseIds = houseIds;
        mPresenter.addToPortProperty(addToPortPropertyRequest);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Missing extras give type 0 and id 0, so the defaults mean owner mode; for example, type
        // 1 or 2 maps to "agentHouse" below.
        houseDetailType = getIntent().getIntExtra("houseDetailType",0);
        houseId = getIntent().getLongExtra("houseId",0);
        houseType = houseDetailType == 0 ? "networkHouse" : "agentHouse";
    }

    @Override
    public void initViewsValue() {
        setCenterTitle("房源详情");
        // First load, with the overlay and the 300 ms delay.
        queryData();
        // Separate analytics events for each mode, tagged with the house id.
        if(houseDetailType == 0){
            HMFddEvent.onEvent(String.format("业主房源详情?houseId=%s",houseId));
            HMFddEvent.uMOnEvent("业主房源详情");
        }else {
            HMFddEvent.onEvent(String.format("推房库房源详情?houseId=%s",houseId));
            HMFddEvent.uMOnEvent("推房库房源详情");
        }
    }

    private void initHouseImg(){
        // A new adapter is built on every load that has photos, over the shared imgList.
        mHouseGridViewAdapter = new HouseGridViewAdapter(this,imgList);
        mHouseGridViewAdapter.changeGridView(house_img_grid);
        house_img_grid.setAdapter(mHouseGridViewAdapter);
        house_img_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                VdsAgent.onItemClick(this, adapterView, view, position, id);
                // The browser receives every non-null photo as an ImageWithTypeVo (url, type,
                // empty string) and opens at the tapped grid position.
                ArrayList<ImageWithTypeVo> datas = new ArrayList<>();
                for(PhotoInfo photoInfo : imgList){
                    if (photoInfo!=null)
                        datas.add(new ImageWithTypeVo(photoInfo.getUrl(),photoInfo.getType(),""));
                }
                HmImageBrowsingWithTypeAct.toHere(HmHouseDetailActivity.this.getActivity(), HmPropertyAlbumActivity.class, datas, null, position);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The intro dialog is shown only in owner mode and only while the preference flag is set.
        // onStart runs on every return to the screen, so clearing the flag right after showing is
        // what keeps it to one time.
        if(houseDetailType == 0) {
            if (SharedPreferencesUtil.isAllUserFirstInSomeActivity(this)) {
                DialogFragment dialogFragment = new PropertyDetailDialogFragment.Builder(this)
                        .create();
                FragmentManager fm = getSupportFragmentManager();
                VdsAgent.showDialogFragment(dialogFragment, fm, "dialog_applay");
                SharedPreferencesUtil.setAllUserFirstInSomeActivity(this, false);
            }
        }
    }

    /**
     * Appends each count that is 0 or more with its unit and skips negative ones. For example,
     * rooms 3, halls 2 and toilets -1 give "3室2厅", and a count of 0 still gives "0室". If all three
     * are negative, the string stays empty and "暂无" is returned.
     */
    private String getHouseProperty(HouseInfo houseInfo){
        StringBuilder unit = new StringBuilder();
        if(houseInfo.getHouseRooms()>=0){
            unit.append(houseInfo.getHouseRooms());
            unit.append("室");
        }
        if(houseInfo.getHouseHalls()>=0){
            unit.append(houseInfo.getHouseHalls());
            unit.append("厅");
        }
        if(houseInfo.getHouseToilets()>=0){
            unit.append(houseInfo.getHouseToilets());
            unit.append("卫");
        }
        return StringUtils.isNull(unit.toString()) ? "暂无" : unit.toString();
    }

    /**
     * Replaces any value StringUtils.isNull rejects with the "--" placeholder, so empty fields
     * still show something.
     */
    private String stringToNull(String str){
        if(StringUtils.isNull(str)){
            return "--";
        }
        return str;
    }
    @Override
    public void loadSuccess(Object result, int requestCode) {
        // The add-to-port result is handled first and returns early, so it never reaches the
        // HouseInfo cast below. Setting the added flag makes a later tap on the import button ask
        // for confirmation.
        if(requestCode == ADD_MY_STORE_CODE){
            toShowToast("添加成功");
            houseInfo.setAdded(true);
            tv_hosue_import_port.setText("已入推房库");
            return;
        }

        // Any other non-null result is the house detail; a failure page left from an earlier
        // attempt is hidden.
        if(result != null) {
            if(loadFailed.getVisibility() == View.VISIBLE){
                loadFailed.setVisibility(View.GONE);
            }
            houseInfo = (HouseInfo) result;
            tv_house_title.setText(houseInfo.getSubheading());
            // Old tag chips are removed first so that reloads do not duplicate them.
            ll_house_tag.removeAllViews();
            if(houseInfo.getHouseCharacteristicList() != null && houseInfo.getHouseCharacteristicList().size() > 0){
                ll_house_tag.setVisibility(View.VISIBLE);
                for(String tags : houseInfo.getHouseCharacteristicList()){
                    TextView textView = new TextView(this);
                    // setTextSize(float) is in sp, while the margin and padding below are raw
                    // pixels.
                    textView.setTextSize(10);
                    textView.setText(tags);
                    textView.setTextColor(ContextCompat.getColor(this,R.color.color_999999));
                    textView.setBackground(ContextCompat.getDrawable(this,R.drawable.rect_f6f6f6_3rad));
                    ll_house_tag.addView(textView);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = 8;
                    textView.setLayoutParams(layoutParams);
                    textView.setPadding(6,1,6,1);
                }
            }else {
                ll_house_tag.setVisibility(View.GONE);
            }
            if(!StringUtils.isNull(houseInfo.getAddress())){
                tv_house_address.setText(houseInfo.getAddress());
            }else {
                tv_house_address.setVisibility(View.GONE);
            }
            if(!StringUtils.isNull(houseInfo.getTotalPrice())){
                // Price is shown with a "万" suffix and area with "㎡"; empty values show "暂无".
                tv_house_price.setText(houseInfo.getTotalPrice()+"万");
            }else {
                tv_house_price.setText("暂无");
            }
            tv_house_unit.setText(getHouseProperty(houseInfo));

            if(!StringUtils.isNull(houseInfo.getLivingArea())){
                tv_house_area.setText(houseInfo.getLivingArea()+"㎡");
            }else {
                tv_house_area.setText("暂无");
            }

            tv_hosue_estate.setText(stringToNull(houseInfo.getCellName()));
            // District and section are joined with no separator: district "A" and section "B" give
            // "AB", and both empty give "--".
            StringBuilder sb = new StringBuilder();
            if(!TextUtils.isEmpty(houseInfo.getDistrictName())) {
                sb.append(houseInfo.getDistrictName());
            }
            if(!TextUtils.isEmpty(houseInfo.getSectionName())) {
                sb.append(houseInfo.getSectionName());
            }
            tv_hosue_region.setText(stringToNull(sb.toString()));
            // Both values above 0 give, for example, "5/18F"; only the floor gives "5F"; otherwise
            // the text is left as the layout or an earlier load set it.
            if(houseInfo.getFloors() > 0 && houseInfo.getTotalFloors() > 0){
                tv_hosue_floor.setText(houseInfo.getFloors()+"/"+houseInfo.getTotalFloors()+"F");
            }else if (houseInfo.getFloors() > 0){
                tv_hosue_floor.setText(houseInfo.getFloors()+"F");
            }
            tv_hosue_number.setText(stringToNull(houseInfo.getBuildingNo()));
            tv_hosue_doorplate.setText(stringToNull(houseInfo.getHouseNo()));
            // Decoration codes 1 to 3 map to labels; any other code leaves the text unchanged.
            // Property years below follow the same pattern.
            if(houseInfo.getDecoration() == 1){
                tv_hosue_renovation.setText("毛坯");
            }else if(houseInfo.getDecoration() == 2){
                tv_hosue_renovation.setText("普通装修");
            }else if(houseInfo.getDecoration() == 3){
                tv_hosue_renovation.setText("精装修");
            }
            tv_hosue_orientation.setText(stringToNull(houseInfo.getOrientation()));
            if(houseInfo.getPropertyTime() == 1){
                tv_hosue_right.setText("不满两年");
            }else if(houseInfo.getPropertyTime() == 2){
                tv_hosue_right.setText("满两年");
            }else if(houseInfo.getPropertyTime() == 3){
                tv_hosue_right.setText("满五年");
            }

            tv_hosue_build_year.setText(stringToNull(houseInfo.getBuildingTime()));

            // Facilities are joined with a full-width comma and the single trailing comma is cut:
            // ["a","b"] gives "a，b", and an empty or null list gives "--".
            StringBuilder sb_support = new StringBuilder();
            if(houseInfo.getSupportingFacilityList() != null && houseInfo.getSupportingFacilityList().size() > 0){
                for(String supp : houseInfo.getSupportingFacilityList()){
                    sb_support.append(supp);
                    sb_support.append("，");
                }
                sb_support.delete(sb_support.length() - 1,sb_support.length());
            }
            tv_hosue_supporting.setText(stringToNull(sb_support.toString()));
            // Title and description are set only when non-empty; otherwise the previous text
            // stays.
            if(!StringUtils.isNull(houseInfo.getHouseTitle())){
                tv_hosue_buying.setText(stringToNull(houseInfo.getHouseTitle()));
            }

            if(!StringUtils.isNull(houseInfo.getHouseDesc())){
                tv_hosue_characteristic.setText(stringToNull(houseInfo.getHouseDesc()));
            }

            // Owner mode: source line, owner contact and source notice, button bar 1, and the
            // estate row hidden.
            if(houseDetailType == 0){
                tv_house_source.setText(StringUtils.getSource(houseInfo.getDataSource(),houseInfo.getUpdateTime(),houseInfo.getViewCount()));
                StringBuilder sb_custom = new StringBuilder();
                if(!StringUtils.isNull(houseInfo.getOwnerName())) {
                    sb_custom.append(houseInfo.getOwnerName());
                    sb_custom.append("  ");
                }
                if(!StringUtils.isNull(houseInfo.getOwnerPhone())) {
                    sb_custom.append(houseInfo.getOwnerPhone());
                }
                tv_custom_name.setText(stringToNull(sb_custom.toString()));
                tv_custom_value.setText("联系业主时请说明是在"+houseInfo.getDataSource()+"看到的房源");
                li_house_button1.setVisibility(View.VISIBLE);
                li_house_button2.setVisibility(View.GONE);
                li_house_img.setVisibility(View.GONE);
                hm_re_house_info_un.setVisibility(View.GONE);
                tv_hosue_estate.setVisibility(View.GONE);
                tv_hosue_estate_title.setVisibility(View.GONE);
                if(houseInfo.isAdded()){
                    tv_hosue_import_port.setText("已入推房库");
                }
                // Same triple lookup that onTlCustom writes, so a call made earlier keeps the icon
                // in its called state.
                if(ToolsDbMg.getInstance(this).getHouseTlDB().findById(getAgentId(),houseId,houseInfo.getOwnerPhone())){
                    tv_tl_custom.setImageDrawable(getResources().getDrawable(R.mipmap.hm_phone_dibu_yidianji));
                }
                // Photos are copied into imgList before initHouseImg builds the adapter over it.
                if(houseInfo.getPhotoList() != null && houseInfo.getPhotoList().size() > 0){
                    li_house_img.setVisibility(View.VISIBLE);
                    imgList.clear();
                    imgList.addAll(houseInfo.getPhotoList());
                    initHouseImg();
                }else {
                    li_house_img.setVisibility(View.GONE);
                }
            }else {
                // Agent mode: source and owner-contact rows hidden, button bar 2, and the estate
                // row shown.
                tv_house_source.setVisibility(View.GONE);
                re_hosue_custom.setVisibility(View.GONE);
                li_house_button2.setVisibility(View.VISIBLE);
                li_house_button1.setVisibility(View.GONE);
                tv_hosue_estate.setVisibility(View.VISIBLE);
                view_line_custom.setVisibility(View.GONE);
                tv_hosue_estate_title.setVisibility(View.VISIBLE);

                if(!houseInfo.isCompleted()){
                    hm_re_house_info_un.setVisibility(View.VISIBLE);
                }else {
                    hm_re_house_info_un.setVisibility(View.GONE);
                }
                if(houseInfo.getPhotoList() != null && houseInfo.getPhotoList().size() > 0){
                    li_house_img.setVisibility(View.VISIBLE);
                    imgList.clear();
                    imgList.addAll(houseInfo.getPhotoList());
                    initHouseImg();
                    // Stays true while no photo of type 1 is present
                    boolean is_img = true;
                    for(PhotoInfo photoInfo : houseInfo.getPhotoList()){
                        if(photoInfo.getType() == 1){
                            is_img = false;
                            break;
                        }
                    }
                    // With no photos at all, the banner is also shown, in the else branch below.
                    if(is_img){
                        hm_house_img_un.setVisibility(View.VISIBLE);
                    }else {
                        hm_house_img_un.setVisibility(View.GONE);
                    }
                }else {
                    li_house_img.setVisibility(View.GONE);
                    hm_house_img_un.setVisibility(View.VISIBLE);
                }

            }

        }else {
            // A null detail result shows the empty page, which can be tapped to retry.
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadFailed(int requestCode, String errorDesc, int errorType) {
        if(errorType == ADD_MY_STORE_CODE){
            toShowToast(errorDesc);
            return;
        }
        // Any other failure shows the retry page, whose button runs queryAganData.
        loadFailed.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void loadFinish(int code) {
        // The add-to-port request only closes its progress message. Detail requests tear down the
        // spinner, the overlay and the empty page, and stop the pull-to-refresh indicator.
        if(code == ADD_MY_STORE_CODE){
            toCloseProgressMsg();
            return;
        }
        closeLoadingAnim();
        if(dataLoading.getVisibility() == View.VISIBLE){
            dataLoading.setVisibility(View.GONE);
        }
        if(noData.getVisibility() == View.VISIBLE){
            noData.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Shared entry point for swipe, queryData and queryAganData; the request always uses the
        // current houseType and houseId.
        mPresenter.getHouseDetail(houseType,houseId);
    }

    /**
     * 第一次又加载
     */
    protected void queryData() {
        // Shows the overlay, then posts the request 300 ms later on the calling thread's Handler.
        // If onRefresh throws synchronously, the empty page replaces the overlay.
        noData.setVisibility(View.GONE);
        dataLoading.setVisibility(View.VISIBLE);
        startLoadingAnim();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    onRefresh();
                } catch (Exception e) {
                    noData.setVisibility(View.VISIBLE);
                    dataLoading.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    /**
     * 重新加载
     */
    void queryAganData() {
        // Same as queryData, except that the failure page, not the empty page, is hidden
        // beforehand and shown again if the request throws.
        loadFailed.setVisibility(View.GONE);
        dataLoading.setVisibility(View.VISIBLE);
        startLoadingAnim();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    onRefresh();
                } catch (Exception e) {
                    loadFailed.setVisibility(View.VISIBLE);
                    dataLoading.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    /**
     * Uses the drawable and the rotate animation from the base module's resources, not this
     * module's R.
     */
    protected void startLoadingAnim() {
        if (pbLoading != null) {
            pbLoading.requestFocus();
            pbLoading.setImageResource(com.prinonia.agent.mobile.xf.R.drawable.loadingbg2);
            pbLoading.startAnimation(AnimationUtils.loadAnimation(getActivity(), com.prinonia.agent.mobile.xf.R.anim.rotate_loading));
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    protected void closeLoadingAnim() {
        if (pbLoading != null) {
            // The frame animation is stopped only when the current drawable is an
            // AnimationDrawable; the view is then hidden in every case.
            if (pbLoading.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) pbLoading.getDrawable()).stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }
}
