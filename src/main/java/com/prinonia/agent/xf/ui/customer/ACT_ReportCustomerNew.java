/*
 * Runs the screen where an agent reports a customer to a property project. It collects name,
 * phone, gender, an optional description, a buying intention and an expected viewing time, then
 * passes a CustomerInfoEntity to mPresenter.recordHouse. The static launchers write intent extras,
 * and initExtra copies them into presenter fields before any view exists. initViewValue binds
 * views and listeners, and afterInitView fills the form. Most state changes end in
 * updateHintButtonStatusAndCustType, which sets the customer type and whether masked numbers are
 * allowed, then calls verifyInputPhoneAndSelectProperty to set canReportNow and the phone tip.
 * State is shared through mPresenter (cbie, selectProjectEntities, projectIds, saasCustId) and
 * spje, which several methods reset to the first selected project. onActivityResult merges the
 * results of child screens back into that state.
 */
package com.prinonia.agent.xf.ui.customer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AnimatorDrawUtils;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.constant.Constants;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.entity.pojo.HouseRoomType;
import com.prinonia.agent.xf.entity.pojo.HouseVo;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CityAreaVo;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.HouseType;
import com.prinonia.agent.xf.entity.pojo.customer.RecommendPropertyEntity;
import com.prinonia.agent.xf.logic.customer.CustomerModel;
import com.prinonia.agent.xf.logic.customer.CustomerPresenter;
import com.prinonia.agent.xf.logic.customer.ICustomerContract;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.widget.ClickToDeleteTagsView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.BottomSlideDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.SearchLoadingFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ShowHintRecordTipDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ShowTipDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.WheelSelectDateDialog;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类释义：新的客户报备
 */
@Route(path = "/customer/ACT_ReportCustomerNew")
public class ACT_ReportCustomerNew extends FddBaseActivity<CustomerPresenter,CustomerModel> implements View.OnClickListener, ClickToDeleteTagsView.OnClickDeleteListener, ICustomerContract.View {

    /**
     * 获取客户信息
     */
    public static final int TYPE_GET_CUST_INFO = 0x1000;//4096
    /**
     * 选择楼盘
     */
    public static final int REQUEST_SELECT_BUILDING = 0x12;//18
    /**
     * 购房意向
     */
    public static final int REQUEST_BUY_HOUSE_INTENTION = 0x222;//546
    /**
     * 通讯录带入
     */
    public static final int REQUEST_CODE_ADD_BY_CONTACT = 0x13;//19
    /**
     * 从客户列表导入
     */
    public static final int REQUEST_CODE_ADD_BY_CUSTOMER_LIST = 0x14;//20

    /**
     * Values for the deprecated version field. Both buttons in the quick-import dialog store
     * VERSION_NEW before they leave the screen.
     */
    public static final int VERSION_OLD = 1;
    public static final int VERSION_NEW = 0;

    /**
     * 是否是从esf来的
     */
    public static final String EXTRA_CUST_IS_FROM_ESF = "is_from_esf";
    /**
     * 平台客户
     */
    private static final int PLATFORM_SAAS_CUST = 1;
    /**
     * 新房Saas客户
     */
    private static final int NEW_HOUSE_SAAS_CUST = 2;
    /**
     * 其他客户
     */
    private static final int OTHER_CUST = 3;//其他客户
    /**
     * Read only when EXTRA_GET_CUST_INFO is not TYPE_GET_CUST_INFO. It fills from, which picks the
     * analytics event name when the report is sent and no project is set.
     */
    public static final String EXTRA_FROM_WHERE = "fromWhere";
    public static final String EXTRA_CUST_NAME = "cust_name";
    public static final String EXTRA_CUST_MOBILE = "cust_mobile";
    public static final String EXTRA_CUST_GENDER = "cust_gender";
    /**
     * 是否是平台客户
     */
    public static final String EXTRA_CUST_PLATFORM = "cust_platform";
    /**
     * A non-zero value read into mPresenter.saasCustId locks the name and phone fields in
     * updateClickable. A value above zero also switches updateHintButtonStatusAndCustType to the
     * platform or new-house customer branches.
     */
    public static final String EXTRA_CUST_SAAS_ID = "cust_saas_id";
    /**
     * Holds the launch mode. Only TYPE_GET_CUST_INFO makes initExtra copy the name, mobile,
     * gender, platform flag and customer id extras into the presenter.
     */
    public static final String EXTRA_GET_CUST_INFO = "get_cust_info";
    public static final String EXTRA_CUST_ONFP_DTO = "cide";
    /**
     * Key for a serializable SelectProjectEntity. initExtra reads it into spje, and afterInitView
     * then adds it to the presenter's selected-project list.
     */
    public static final String EXTRA_SELECT_PROJECT = "spje";
    /**
     * Read by onNewIntent. When true, the existing instance closes at once and ignores every other
     * extra.
     */
    public static final String EXTRA_NEED_TO_CLOSE = "need_to_close";
    /**
     * Read by onNewIntent together with the two id extras below to open the customer profile
     * before the screen finishes.
     */
    public static final String EXTRA_NEED_TO_JUMP = "need_to_jump";
    public static final String EXTRA_JUMP_FDD_ID = "jump_fdd_id";
    public static final String EXTRA_JUMP_SAAS_ID = "jump_saas_id";

    /**
     * 编辑
     */
    @BindView(R.id.ll_edit_content)
    public LinearLayout ll_edit_content;
    private LinearLayout ll_content_userinfo;
    /**
     * Spacer shown whenever the project-rule row ll_select is hidden, and hidden while that row is
     * shown, so exactly one of the two takes the space.
     */
    private View view_devider_block;
    /**
     * Marker for a required viewing time. It is set INVISIBLE rather than GONE when the project
     * does not need one, so the layout keeps its space.
     */
    private TextView tv_need_guide_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ctd_tagsView)
    ClickToDeleteTagsView ctd_tagsView;
    @BindView(R.id.ll_animator_content)
    LinearLayout ll_animator_content;

    /**
     * 电话内容
     */
    @BindView(R.id.ll_phone_content)
    public LinearLayout ll_phone_content;
    /**
     * 报备提示
     */
    @BindView(R.id.tv_baoebi_tip)
    TextView tv_baoebi_tip;
    /**
     * 购房意向为空时的提示
     */
    @BindView(R.id.tv_edit_will_tip)
    TextView tv_edit_will_tip;
    /**
     * 提示
     */
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * 因为sex一直都在，无论是否搜索到结果，所以提出来
     */
    LinearLayout ll_sex_boy, ll_sex_girl, ll_sex_unknow;
    LinearLayout rl_select_time;
    /**
     * Reminder row. It stays hidden until a viewing time is picked and is hidden again when
     * onNewIntent clears the project.
     */
    LinearLayout ll_notify_push;
    /**
     * Holds the reminder switch. It is shown only when the chosen time is at least two hours
     * ahead, so the reminder can only be toggled in that case.
     */
    FrameLayout fl_push_switch;
    /**
     * Its selected state is the reminder flag. saveRecordInfo turns it into cbie.alterBeforeGuide
     * as 1 or 0.
     */
    Button btn_need_notify;
    ImageView view_btn_circle_2;
    /**
     * Character counter for the description, rendered as length/100.
     */
    TextView tv_text_size;
    TextView tv_guide_time_tip;
    @BindView(R.id.et_customer_desc)
    EditText et_customer_desc;//客户描述

    private EditText et_CustomerName, et_CustomerPhone;
    /**
     * One of PLATFORM_SAAS_CUST, NEW_HOUSE_SAAS_CUST or OTHER_CUST. It is set by
     * updateHintButtonStatusAndCustType and initCustStatus, and verifyInputPhoneAndSelectProperty
     * uses it to decide whether a masked number that is not allowed shows a tip.
     */
    private int custType;//客户类型
    /**
     * Chooses which page URL getCurrentPageURL reports.
     */
    private boolean isFromDetail;
    private TextView tv_buy_intention;
    private RelativeLayout rl_buy_intention;
    private LinearLayout rl_select_building;
    private TextView tv_import_phone_num;
    /**
     * 选择购房意向
     */
    private View view_line_intent;
    private Button btnSave;
    private ImageView arrow_tag3;
    private TextView tv_baoebi;

    private RadioButton sex_boy, sex_girls, sex_unknow;
    /**
     * 报备规则
     */
    private TextView tv_select_dec;
    private LinearLayout ll_select;
    /**
     * The project being reported to, taken as the first entry of mPresenter.selectProjectEntities
     * whenever that list changes. Null means no project is chosen, which blocks both reporting and
     * the phone validation.
     */
    private SelectProjectEntity spje;

    /**
     * Created lazily in initViewValue with its loading text. It is kept across calls so only one
     * instance exists.
     */
    private SearchLoadingFragment mLoadingFragment;
    @Deprecated
    private int version;
    /**
     * 预计带看时间
     */
    public String expectGuideTime;

    /**
     * Attached to the name and phone overlays while a SaaS customer is locked. Any tap on them
     * shows a toast instead of letting the fields be edited.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            toShowToast("私客信息只能在客户详情修改哦");
        }
    };

    /**
     * 是否是从esf来的
     */
    public boolean is_from_esf = false;
    /**
     * 选择的带看时间
     */
    String dataTime = "";
    /**
     * 输入前3位后是否需要自动补全隐号
     */
    private boolean isNeedToFillWithHint = false;
    /**
     * 是否支持隐号报备
     */
    private boolean isSupportHintReport = false;
    /**
     * 是否可以进行报备
     */
    private boolean canReportNow = false;
    /**
     * Read only when the report is sent and spje is null, to choose between the home and
     * customer-module analytics events.
     */
    private int from = 0; // 从哪进入报备 0 首页，1 客户模块
    /**
     * Set to true by showSoftInputBoard and never reset in this class.
     */
    private boolean isSoftInputBoardShow = false;
    /**
     * true 表示是通过隐号报备的
     */
    private boolean is_baobei_by_hint = false;
    /**
     * false 表示不是系统或则通讯录携带
     */
    private boolean isImportNumber = false;
    /**
     * 最后携带的电话号码
     */
    private String importPhone = "";

    /**
     * 提示显示和隐藏动画
     */
    boolean isTipShow = false;

    /**
     * 可选择入口
     */
    public static void toHere(Context context, String truename, String phone, int gender, int platform, int custId, int type) {
        // Launches the screen with customer details. A null or empty name or phone is stored as an
        // empty string. Passing TYPE_GET_CUST_INFO as type makes initExtra and afterInitView
        // prefill and possibly lock the form. FLAG_ACTIVITY_CLEAR_TOP removes activities stacked
        // above an existing instance.
        Intent mIntent = new Intent(context, ACT_ReportCustomerNew.class);
        mIntent.putExtra(EXTRA_CUST_NAME, TextUtils.isEmpty(truename) ? "" : truename);
        mIntent.putExtra(EXTRA_CUST_MOBILE, TextUtils.isEmpty(phone) ? "" : phone);
        mIntent.putExtra(EXTRA_CUST_GENDER, gender);
        mIntent.putExtra(EXTRA_CUST_PLATFORM, platform);
        mIntent.putExtra(EXTRA_CUST_SAAS_ID, custId);
        mIntent.putExtra(EXTRA_GET_CUST_INFO, type);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Context)) {
            context.startActivity(mIntent);
        } else {
            VdsAgent.startActivity(context, mIntent);
        }
    }

    public static void toHereByEsf(Context context, String truename, String phone, int gender, int platform, int custId, ArrayList<SelectProjectEntity> repeatProjectList, SelectProjectEntity spje, int type) {
        // Same as the customer-info launcher, but it also carries a preselected project and sets
        // is_from_esf to true. The repeat-project list argument is not written to the intent.
        Intent mIntent = new Intent(context, ACT_ReportCustomerNew.class);
        mIntent.putExtra(EXTRA_CUST_NAME, TextUtils.isEmpty(truename) ? "" : truename);
        mIntent.putExtra(EXTRA_CUST_MOBILE, TextUtils.isEmpty(phone) ? "" : phone);
        mIntent.putExtra(EXTRA_CUST_GENDER, gender);
        mIntent.putExtra(EXTRA_CUST_PLATFORM, platform);
        mIntent.putExtra(EXTRA_CUST_SAAS_ID, custId);
        mIntent.putExtra(EXTRA_GET_CUST_INFO, type);
        mIntent.putExtra(EXTRA_SELECT_PROJECT, spje);
        mIntent.putExtra(EXTRA_CUST_IS_FROM_ESF, true);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Context)) {
            context.startActivity(mIntent);
        } else {
            VdsAgent.startActivity(context, mIntent);
        }
    }

    public static void toHere(Context context, HouseVo selectProjectEntity) {
        // Converts a HouseVo into a SelectProjectEntity by copying id, name, rule text and flags.
        // fullNumberReport is taken from getHideNumberReferral, and
        // checkHintButtonStatusBySelectProjectEntities treats any non-zero value there as masked
        // reporting allowed. When the HouseVo is null, no project extra is written and the screen
        // opens with nothing selected.
        Intent mIntent = new Intent(context, ACT_ReportCustomerNew.class);
        if (selectProjectEntity != null) {
            SelectProjectEntity spje = new SelectProjectEntity();
            spje.projectId = selectProjectEntity.getProjectId();
            spje.projectName = selectProjectEntity.getProjectName();
            spje.fullNumberReport = selectProjectEntity.getHideNumberReferral();
            spje.hideNumberGuide = selectProjectEntity.getHideNumberGuide();
            spje.needApplyGuideTime = selectProjectEntity.getNeedApplyGuideTime();
            spje.guideReportRule = selectProjectEntity.getGuideReportRule();
            spje.guideReportRuleTitle = selectProjectEntity.getGuideReportRuleTitle();
            mIntent.putExtra(EXTRA_SELECT_PROJECT, spje);
        }
        if (!(context instanceof Context)) {
            context.startActivity(mIntent);
        } else {
            VdsAgent.startActivity(context, mIntent);
        }
    }

    public static void toContinueReport(Context context, boolean needToClose, boolean needToJump, long FddCustomerId, long SaasCustomerId) {
        // CLEAR_TOP with SINGLE_TOP means an instance already on top receives the extras through
        // onNewIntent and is not recreated. The ids are stored as longs and read back with
        // getLongExtra, defaulting to 0.
        Intent mIntent = new Intent(context, ACT_ReportCustomerNew.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra(EXTRA_NEED_TO_CLOSE, needToClose);
        mIntent.putExtra(EXTRA_NEED_TO_JUMP, needToJump);
        mIntent.putExtra(EXTRA_JUMP_FDD_ID, FddCustomerId);
        mIntent.putExtra(EXTRA_JUMP_SAAS_ID, SaasCustomerId);
        if (!(context instanceof Context)) {
            context.startActivity(mIntent);
        } else {
            VdsAgent.startActivity(context, mIntent);
        }
    }

    /**
     * 通用的报备客户类
     */
    public static void toHere(Context context, SelectProjectEntity selectProjectEntity, boolean isFromDetail) {
        // The plain "isFromDetail" key is read back by initExtra and only changes the value of
        // getCurrentPageURL. No customer-info type is set, so the form starts empty apart from the
        // project.
        Intent mIntent = new Intent(context, ACT_ReportCustomerNew.class);
        if (selectProjectEntity != null) {
            mIntent.putExtra(EXTRA_SELECT_PROJECT, selectProjectEntity);
        }
        mIntent.putExtra("isFromDetail", isFromDetail);
        if (!(context instanceof Context)) {
            context.startActivity(mIntent);
        } else {
            VdsAgent.startActivity(context, mIntent);
        }
    }

    @Override
    public String getCurrentPageURL() {
        // Reports a different page address when the screen was opened from a house detail page, so
        // the two entry points can be told apart.
        if (isFromDetail) {
            return "app://agent.a.xf/houseDetailCustomerReport";
        } else {
            return "app://agent.a.xf/customerReport";
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Close takes priority over jump. After the jump, finish() does not return, so the project
        // reset below still runs on the finishing instance.
        boolean needToClose = intent.getBooleanExtra(EXTRA_NEED_TO_CLOSE, false);
        boolean needToJump = intent.getBooleanExtra(EXTRA_NEED_TO_JUMP, false);
        long fddId = intent.getLongExtra(EXTRA_JUMP_FDD_ID, 0);
        long saasId = intent.getLongExtra(EXTRA_JUMP_SAAS_ID, 0);
        if (needToClose) {
            finish();
            return;
        }
        if (needToJump) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoCustomerProfile(this, fddId, saasId);
            finish();
        }
        // Clears the project selection so the next report starts with none chosen, mirroring the
        // empty-list branch of afterInitView. It also drops the chosen viewing time. Name, phone
        // and gender stay as typed. The final call recomputes customer type and validation against
        // the empty list.
        if (mPresenter.selectProjectEntities != null && mPresenter.selectProjectEntities.size() > 0) {
            mPresenter.selectProjectEntities.clear();
            spje = null;
            tv_baoebi_tip.setText("");
            ll_select.setVisibility(View.GONE);
            view_devider_block.setVisibility(View.VISIBLE);
            tv_need_guide_time.setVisibility(View.INVISIBLE);
            ll_notify_push.setVisibility(View.GONE);
            expectGuideTime = "";
            tv_time.setText("");
            updateHintButtonStatusAndCustType();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.xf_record_customer_activity;
    }

    @Override
    protected void initExtra() {
        // Runs before the views are bound, so it only fills presenter fields and spje.
        // afterInitView turns these into UI state afterwards.
        super.initExtra();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            isFromDetail = mIntent.getBooleanExtra("isFromDetail", false);
            mPresenter.type = mIntent.getIntExtra(EXTRA_GET_CUST_INFO, 0);
            is_from_esf = mIntent.getBooleanExtra(EXTRA_CUST_IS_FROM_ESF, false);
            // Only the customer-info launch copies customer fields. Gender defaults to -2, which
            // updateCustInfo later shows as unknown because it is neither 1 nor 0. isImportNumber
            // is set because the number came from another screen rather than from typing.
            if (mPresenter.type != TYPE_GET_CUST_INFO) {
                from = mIntent.getIntExtra(EXTRA_FROM_WHERE, 0);
            } else {
                mPresenter.truename = mIntent.getStringExtra(EXTRA_CUST_NAME);
                mPresenter.mobile = mIntent.getStringExtra(EXTRA_CUST_MOBILE);
                mPresenter.gender = mIntent.getIntExtra(EXTRA_CUST_GENDER, -2);
                mPresenter.isPlatformCust = mIntent.getIntExtra(EXTRA_CUST_PLATFORM, 0);
                mPresenter.saasCustId = mIntent.getIntExtra(EXTRA_CUST_SAAS_ID, 0);
                isImportNumber = true;
            }

            // Null when no project extra was sent, which leaves the form without a selected
            // project.
            spje = (SelectProjectEntity) mIntent.getSerializableExtra(EXTRA_SELECT_PROJECT);
        }
        // Creates the customer entity only once, so an entity the presenter already holds is kept.
        // Its gender starts from mPresenter.gender, which this method sets only on the
        // customer-info path.
        if (mPresenter.cbie == null) {
            mPresenter.cbie = new CustomerInfoEntity();
            mPresenter.cbie.custGender = mPresenter.gender;
        }
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("报备客户");
        if (mLoadingFragment == null) {
            mLoadingFragment = new SearchLoadingFragment();
            mLoadingFragment.setLoadingText("努力加载中");
        }
        et_CustomerName = (EditText) findViewById(R.id.et_CustomerName);
        et_CustomerPhone = (EditText) findViewById(R.id.et_CustomerPhone);
        rl_buy_intention = (RelativeLayout) findViewById(R.id.rl_buy_intention1);
        tv_buy_intention = (TextView) findViewById(R.id.tv_buy_intention);
        view_line_intent = findViewById(R.id.view_line_intent);
        rl_select_building = (LinearLayout) findViewById(R.id.rl_select_building);
        arrow_tag3 = (ImageView) findViewById(R.id.arrow_tag3);
        tv_baoebi = (TextView) findViewById(R.id.tv_baoebi);
        tv_select_dec = (TextView) findViewById(R.id.tv_select_dec);
        ll_select = (LinearLayout) findViewById(R.id.ll_select);
        btnSave = (Button) findViewById(R.id.btnSave);
        tv_import_phone_num = (TextView) findViewById(R.id.tv_import_phone_num);
        sex_boy = (RadioButton) findViewById(R.id.sex_boy);
        sex_girls = (RadioButton) findViewById(R.id.sex_girls);
        sex_unknow = (RadioButton) findViewById(R.id.sex_unknow);
        // The radio buttons are driven only by taps on the surrounding ll_sex_* rows in onClick.
        // That lets a tapped option be unchecked again and keeps at most one of the three checked.
        sex_boy.setClickable(false);
        sex_girls.setClickable(false);
        sex_unknow.setClickable(false);

        ll_content_userinfo = findViewById(R.id.ll_content_userinfo);
        view_devider_block = findViewById(R.id.view_devider_block);
        tv_need_guide_time = findViewById(R.id.tv_need_guide_time);
        rl_select_time = findViewById(R.id.rl_select_time);
        // Opens the viewing-time wheel. onClick first clears focus from both text fields so the
        // phone is revalidated before the dialog opens.
        rl_select_time.setOnClickListener(this);
        tv_time.setText(dataTime);

        rl_buy_intention.setOnClickListener(this);
        rl_select_building.setOnClickListener(this);
        tv_import_phone_num.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // Tapping the phone field marks the number as typed by hand, clearing the flag that
        // imports set.
        et_CustomerPhone.setOnClickListener(this);
        initEditListener();
        ctd_tagsView.setOnClickDeleteListener(this);
        ll_sex_boy = (LinearLayout) findViewById(R.id.ll_sex_boy);
        ll_sex_girl = (LinearLayout) findViewById(R.id.ll_sex_girl);
        ll_sex_unknow = (LinearLayout) findViewById(R.id.ll_sex_unknow);
        ll_sex_girl.setOnClickListener(this);
        ll_sex_boy.setOnClickListener(this);
        ll_sex_unknow.setOnClickListener(this);
        // Must be bound before afterInitView runs, because updateHintButtonStatusAndCustType
        // reaches showOrHideTip, which dereferences it.
        tv_phone_tip = findViewById(R.id.tv_phone_tip);

        ll_notify_push = (LinearLayout) findViewById(R.id.ll_notify_push);
        btn_need_notify = (Button) findViewById(R.id.btn_need_notify);
        view_btn_circle_2 = (ImageView) findViewById(R.id.view_btn_circle_2);
        btn_need_notify.setOnClickListener(this);

        tv_text_size = (TextView) findViewById(R.id.tv_text_size);
        tv_guide_time_tip = (TextView) findViewById(R.id.tv_guide_time_tip);
        fl_push_switch = (FrameLayout) findViewById(R.id.fl_push_switch);

        et_customer_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 42 characters show "42/100" in grey. At 100 or more the counter
                // shows "100/100" in red and a toast appears on every further change. This watcher
                // does not shorten the text.
                if (VdsAgent.trackEditTextSilent(et_customer_desc).toString().length() >= 100) {
                    toShowToast("客户描述最多只能输入一百个字");
                    tv_text_size.setText("100/100");
                    tv_text_size.setTextColor(ContextCompat.getColor(mContext, R.color.quavanor_red));
                } else {
                    tv_text_size.setText(VdsAgent.trackEditTextSilent(et_customer_desc).toString().length() + "/100");
                    tv_text_size.setTextColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }
            }
        });

        et_customer_desc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Fires the analytics event every time the description field gains focus, not
                    // only the first time.
                    FddEvent.onEvent("报备客户_客户描述");
                    EventLog.onEvent(getMyContext(), "报备客户_客户描述");
                }
            }
        });
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Applies the locked or unlocked state first, so a prefilled SaaS customer is never
        // editable even briefly. All three gender options are then cleared before cbie decides
        // which one to check.
        updateClickable();
        sex_boy.setChecked(false);
        sex_girls.setChecked(false);
        sex_unknow.setChecked(false);

        if (mPresenter.cbie != null) {
            // Prefills the fields from cbie. Gender 1 maps to male, 0 to female and -1 to unknown,
            // the same codes saveRecordInfo writes back. Any other value leaves all three
            // unchecked.
            et_CustomerPhone.setText(StringUtil.setEmptyNotNull(mPresenter.cbie.custMobile));
            et_CustomerName.setText(StringUtil.setEmptyNotNull(mPresenter.cbie.custName));

            if (mPresenter.cbie.custGender == 1) {
                sex_boy.setChecked(true);
                sex_unknow.setChecked(false);
                sex_girls.setChecked(false);
            } else if (mPresenter.cbie.custGender == 0) {
                sex_girls.setChecked(true);
                sex_unknow.setChecked(false);
                sex_boy.setChecked(false);
            } else if (mPresenter.cbie.custGender == -1) {
                sex_unknow.setChecked(true);
                sex_boy.setChecked(false);
                sex_girls.setChecked(false);
            }
        }

        // A project passed by the launcher is appended to the presenter list and shown without the
        // selection arrow, marking it as preselected.
        if (spje != null) {
            if (mPresenter.selectProjectEntities == null) {
                mPresenter.selectProjectEntities = new ArrayList<>();
            }
            mPresenter.selectProjectEntities.add(spje);
            ll_select.setVisibility(View.VISIBLE);
            tv_baoebi_tip.setText(spje.projectName);
            arrow_tag3.setVisibility(View.GONE);
        }
        // The first entry of the list drives spje, the rule row and the viewing-time marker, with
        // the same logic as the REQUEST_SELECT_BUILDING result. With an empty rule the spacer is
        // shown instead of the rule row.
        if (mPresenter.selectProjectEntities != null && mPresenter.selectProjectEntities.size() > 0) {
            spje = mPresenter.selectProjectEntities.get(0);
            tv_baoebi_tip.setText(spje.projectName);
            if (!TextUtils.isEmpty(spje.guideReportRule)) {
                ll_select.setVisibility(View.VISIBLE);
                // The rule line is the title plus a full-width colon, or a default label when the
                // title is empty, followed by the rule text. For example, title "A" and rule "B"
                // render as "A：B".
                tv_select_dec.setText((TextUtils.isEmpty(spje.guideReportRuleTitle) ? "报备提示：" : spje.guideReportRuleTitle + "：") + spje.guideReportRule);
                ll_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        showReportRule();
                    }
                });
                ll_select.setVisibility(View.VISIBLE);
                view_devider_block.setVisibility(View.GONE);
            } else {
                ll_select.setVisibility(View.GONE);
                view_devider_block.setVisibility(View.VISIBLE);
            }
            if (spje.needApplyGuideTime == 1) {
                tv_need_guide_time.setVisibility(View.VISIBLE);
            } else {
                tv_need_guide_time.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_baoebi_tip.setText("");
            ll_select.setVisibility(View.GONE);
            view_devider_block.setVisibility(View.VISIBLE);
            tv_need_guide_time.setVisibility(View.INVISIBLE);
        }
        // The customer-info path goes through updateCustInfo, which ends by calling
        // updateHintButtonStatusAndCustType. The other path calls it directly, so validation runs
        // exactly once on either path.
        if (mPresenter.type == TYPE_GET_CUST_INFO) {
            updateCustInfo(mPresenter.truename, mPresenter.mobile, mPresenter.gender);
        } else {
            updateHintButtonStatusAndCustType();
        }
        // Region data is requested only when the shared context has none cached, using the current
        // city id and no callback argument.
        if (MyXfContext.getMyInstance().getCityAreas() == null) {
            if (mPresenter != null) {
                mPresenter.requestCityRegion(getCityId().intValue(), null);
            }
        }
    }

    private void initEditListener() {
        // Leaving the phone field recomputes the customer type and revalidates the number.
        // clearFocus and the explicit clearFocus calls in onClick rely on this.
        et_CustomerPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    updateHintButtonStatusAndCustType();
                }
            }
        });
        // 客户号码以1开头的3位数字，再输入*时自动补全隐号
        et_CustomerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records whether the text before the edit is exactly three digits, starting with
                // 1 and then a digit from 3 to 9, such as "138". Only then may a following "*"
                // expand.
                if (ToolUtil.verifyTextRule(s.toString(), "^[1][3-9][0-9]$")) {
                    isNeedToFillWithHint = true;
                } else {
                    isNeedToFillWithHint = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "138" becomes "138*" and then "138****", with the cursor moved to
                // the end. The setText call runs the watcher again: its before-text "138*" fails
                // the three-digit rule, so the flag turns false and there is no loop. Pasting
                // "138*" into an empty field does not expand, because the before-text was not
                // three digits.
                if (ToolUtil.verifyTextRule(s.toString(), "^[1][3-9][0-9]\\*{1}$") && isNeedToFillWithHint) {
                    et_CustomerPhone.setText(s.toString() + "***");
                    et_CustomerPhone.setSelection(VdsAgent.trackEditTextSilent(et_CustomerPhone).length());
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void showReportRule() {
        // Shows the full project rule in a scrolling text view. It reads spje, so it is only
        // reachable through the ll_select listener, which is installed only while a project with a
        // non-empty rule is selected.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(this)
                .setTitle(TextUtils.isEmpty(spje.guideReportRuleTitle) ? "报备提示" : spje.guideReportRuleTitle)
                .setMessage(spje.guideReportRule)
                .setContentGravity(Gravity.LEFT)
                .setContentView(R.layout.layout_marque_textview)
                .setViewInitListener(new AlertDialogFragment.ContentViewInitListener() {
                    @Override
                    public void initContentView(View view) {
                        TextView txt_info = (TextView) view.findViewById(R.id.marque_text);
                        txt_info.setText(spje.guideReportRule);
                        txt_info.setMovementMethod(ScrollingMovementMethod.getInstance());
                    }
                })
                .setPositiveButton("我知道了", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                })
                .create();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!((Object) alertDialogFragment instanceof DialogFragment)) {
            alertDialogFragment.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fragmentManager, "");
        }
    }


    /**
     * Shows the keyboard for the given field after a 500 ms delay on a Timer, not immediately.
     */
    private void showSoftInputBoard(EditText editText) {
        isSoftInputBoardShow = true;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        }, 500);
    }

    private void hideSoftInputBoard() {
        // Hides the keyboard using the phone field's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(et_CustomerPhone.getWindowToken(), 0);
    }

    /**
     * Marks the current number as masked. isCustSupportHintRecord is later sent to building
     * selection as isCustSupportHideRecord = 1, and isHideNumber is set to 1.
     */
    private void setHintRecord() {
        mPresenter.isCustSupportHintRecord = true;
        mPresenter.isHideNumber = 1;
    }

    /**
     * Marks the current number as a full number, setting isCustSupportHintRecord to false and
     * isHideNumber to 0.
     */
    private void setAllRecord() {
        mPresenter.isCustSupportHintRecord = false;
        mPresenter.isHideNumber = 0;
    }

    private void showUnSupportHintRecordDialog(String tip) {
        // One-button dialog that can be cancelled, showing the given tip under the tag
        // "dialog_unsupport_hint_record". The button only logs the click.
        BaseDialogFragment baseDialogFragment = new ShowTipDialogFragment.Builder(this)
                .setContent(tip)
                .setBtnOnClickListener("我知道了", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                })
                .setCancelable(true)
                .create();
        FragmentManager f = getSupportFragmentManager();
        if (!(baseDialogFragment instanceof DialogFragment)) {
            baseDialogFragment.show(f, "dialog_unsupport_hint_record");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) baseDialogFragment, f, "dialog_unsupport_hint_record");
        }
    }

    //选择预计带看时间
    private void toShowSelectDateDialog(final TextView view) {
        // On completion, dataTime keeps the raw "yyyy-MM-dd HH:mm:ss" string. The label shows it
        // cut to "yyyy-MM-dd HH:mm", or the raw string if reformatting returns empty. The same raw
        // string goes into expectGuideTime, which saveRecordInfo checks and copies onto spje.
        // onShowWheelSelectDateDialog opens a fresh dialog for the same label.
        WheelSelectDateDialog wsd = new WheelSelectDateDialog.Builder(this)
                .setType(2)
                .setTitle("选择带看时间")
                .setTip("")
                .setCurrentDate(DateUtils.getCurrentTimeStr())
                .setSelectDateListener(new WheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onSelectCompletedListener(String time) {
                        dataTime = time;
                        if (view != null) {
                            view.setText(TextUtils.isEmpty(DateUtils.formatTimeToGiveFormat(
                                    dataTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) ?
                                    dataTime : DateUtils.formatTimeToGiveFormat(dataTime, "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd HH:mm"));
                            view.setTextColor(getResources().getColor(R.color.color_212121));
                            expectGuideTime = dataTime;
                            if (!TextUtils.isEmpty(expectGuideTime)) {
                                // At two hours or more before the viewing, the reminder row and
                                // switch are shown with a note about a reminder two hours ahead.
                                // Below two hours only a hurry-up note is shown and the switch is
                                // hidden. The button's earlier selected state is kept, but
                                // saveRecordInfo sends 0 in that case.
                                if (DateUtils.verifyTimeHoursFromNow(expectGuideTime, "yyyy-MM-dd HH:mm") >= 2) {
                                    //可以选择操作
                                    ll_notify_push.setVisibility(View.VISIBLE);
                                    fl_push_switch.setVisibility(View.VISIBLE);
                                    tv_guide_time_tip.setText("预计带看时间前2小时提醒我");
                                } else {
                                    //不可以选择操作
                                    ll_notify_push.setVisibility(View.VISIBLE);
                                    fl_push_switch.setVisibility(View.GONE);
                                    tv_guide_time_tip.setText("据预计时间很近了，记得抓紧时间带看哦");
                                }
                            }
                        }
                    }

                    @Override
                    public void onShowWheelSelectDateDialog() {
                        toShowSelectDateDialog(view);
                    }
                })
                .create();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!(wsd instanceof DialogFragment)) {
            wsd.show(fragmentManager, "choose_date_alert");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) wsd, fragmentManager, "choose_date_alert");
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Taps on the gender rows work as toggles. Tapping the checked option clears all three,
        // and tapping another checks only that one, so zero or one is checked and saveRecordInfo
        // rejects zero.
        switch (v.getId()) {
            case R.id.ll_sex_boy://他
                clearFocus();
                if (sex_boy.isChecked()) {
                    sex_boy.setChecked(false);
                    sex_girls.setChecked(false);
                    sex_unknow.setChecked(false);
                } else {
                    sex_boy.setChecked(true);
                    sex_girls.setChecked(false);
                    sex_unknow.setChecked(false);
                }
                break;
            case R.id.ll_sex_girl://她
                clearFocus();
                if (sex_girls.isChecked()) {
                    sex_boy.setChecked(false);
                    sex_girls.setChecked(false);
                    sex_unknow.setChecked(false);
                } else {
                    sex_boy.setChecked(false);
                    sex_girls.setChecked(true);
                    sex_unknow.setChecked(false);
                }
                break;
            case R.id.ll_sex_unknow://未知
                clearFocus();
                if (sex_unknow.isChecked()) {
                    sex_boy.setChecked(false);
                    sex_girls.setChecked(false);
                    sex_unknow.setChecked(false);
                } else {
                    sex_boy.setChecked(false);
                    sex_girls.setChecked(false);
                    sex_unknow.setChecked(true);
                }
                break;
            case R.id.rl_buy_intention1:
                clickPurchaseIntent();
                break;
            case R.id.rl_select_building:
                clickSelectBuilding();
                break;
            case R.id.rl_select_time:
                // Clearing focus fires the phone field's focus listener, so the number is
                // revalidated before the date dialog opens.
                et_CustomerPhone.clearFocus();
                et_CustomerName.clearFocus();
                toShowSelectDateDialog(tv_time);
                break;
            case R.id.ll_content_userinfo:
                toShowToast("你导入的是私客，无法修改客户信息");
                break;
            // Hides the keyboard before the bottom sheet opens, so the sheet is not covered.
            case R.id.tv_import_phone_num:// 快速导入
                clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                showImportPhoneDialog();
                break;
            case R.id.btnSave://报备
                saveRecordInfo(v);
                break;
            // Tapping the phone field, or either of the split-number ids, clears isImportNumber.
            case R.id.et_CustomerPhone:
                isImportNumber = false;
                break;
            case R.id.edt_first_three_num:
                isImportNumber = false;
                break;
            case R.id.edt_last_four_num:
                isImportNumber = false;
                break;
            // The selected state means the reminder is on. Each tap flips it, swaps the label and
            // colours, moves the knob to the right when on or to the left when off, and mirrors
            // the padding so the text sits on the side opposite the knob.
            case R.id.btn_need_notify:
                clearFocus();
                if (btn_need_notify.isSelected()) {
                    btn_need_notify.setSelected(false);
                    btn_need_notify.setText("打开提醒");
                    btn_need_notify.setTextColor(ContextCompat.getColor(mContext, R.color.color_212121));
                    view_btn_circle_2.setBackgroundResource(R.drawable.bg_btn_hint_record_circle_unselected);
                    FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(view_btn_circle_2.getLayoutParams());
                    btnParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    view_btn_circle_2.setLayoutParams(btnParams);
                    btn_need_notify.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_35), 0, getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10), 0);
                } else {
                    btn_need_notify.setSelected(true);
                    btn_need_notify.setText("关闭提醒");
                    btn_need_notify.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    view_btn_circle_2.setBackgroundResource(R.drawable.bg_btn_hint_record_circle_selected);
                    FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(view_btn_circle_2.getLayoutParams());
                    btnParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    view_btn_circle_2.setLayoutParams(btnParams);
                    btn_need_notify.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10), 0, getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_35), 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clearing focus from the phone field triggers its focus listener and so revalidates the
     * number. The keyboard is then hidden using the decor view's token.
     */
    private void clearFocus() {
        et_CustomerPhone.clearFocus();
        et_CustomerName.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 验证输入的电话和选择的楼盘，显示提示
     */
    private void verifyInputPhoneAndSelectProperty() {
        String cp_phone = VdsAgent.trackEditTextSilent(et_CustomerPhone).toString();
        // Runs first whenever there are fewer than 7 characters or no project. With a project and
        // some text, such as "1381", it shows REPORT_TIP[3]. With no text or no project it hides
        // the tip. Either way canReportNow becomes false.
        if (cp_phone.length() < 7 || spje == null) {
            canReportNow = false;
            if (spje != null && cp_phone.length() > 0) {
                showOrHideTip(Constants.REPORT_TIP[3]);
            } else {
                showOrHideTip("");
            }
            return;
        }
        // Matches masked mobile numbers of the form three digits, exactly four "*" and four
        // digits, such as "138****1234". When masked numbers are not allowed, non-platform
        // customers get REPORT_TIP[0] and canReportNow false. Platform customers return without
        // changing canReportNow, so the value saveRecordInfo set earlier stays.
        if (ToolUtil.verifyTextRule(cp_phone, "^[1][3-9][0-9]\\*{4}\\d{4}$")) {
            //是隐号
            if (!isSupportHintReport) {
                if (custType != PLATFORM_SAAS_CUST) {
                    showOrHideTip(Constants.REPORT_TIP[0]);
                    canReportNow = false;
                }
                return;
            }
            // When masked numbers are allowed, the number is flagged as masked. hideNumberGuide 0
            // picks REPORT_TIP[1] and any other value picks REPORT_TIP[2]. Control then falls
            // through to set canReportNow to true.
            setHintRecord();
            if (spje.hideNumberGuide == 0) {
                showOrHideTip(Constants.REPORT_TIP[1]);
            } else {
                showOrHideTip(Constants.REPORT_TIP[2]);
            }
        } else if (ToolUtil.verifyTextRule(cp_phone, "[1][3-9]\\d{9}")) {
            //是全号
            showOrHideTip("");
            setAllRecord();
        } else if (ToolUtil.verifyTextRule(cp_phone, "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}")) {
            //是固定电话
            showOrHideTip("");
            setAllRecord();
        } else {
            showOrHideTip(Constants.REPORT_TIP[3]);
            canReportNow = false;
            return;
        }
        canReportNow = true;
    }

    private void showEnsurePhoneNumDialog() {
        // Asks for confirmation when the middle four digits are all zero. Confirm sets
        // canReportNow to true and runs the same submit steps as the end of saveRecordInfo: it
        // rebuilds projectIds, logs the event, sets the single-entry mobiles list and calls
        // preRecordOrGuide with type 0. It does not look at the value validation left behind.
        // Modify sets canReportNow to false and sends nothing.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(this)
                .setMessage(Constants.ensurePhoneNumTip)
                .setContentGravity(Gravity.LEFT)
                .setNegativeButton("确认", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        canReportNow = true;

                        // projectIds is cleared before it is refilled, so repeated confirmations
                        // do not add the same ids again.
                        mPresenter.projectIds.clear();
                        Integer projectId;
                        for (SelectProjectEntity tps : mPresenter.selectProjectEntities) {
                            projectId = tps.projectId;
                            mPresenter.projectIds.add(projectId);
                        }
                        if (spje == null) {
                            if (from == 0) {
                                EventLog.onEvent(getMyContext(), "首页_报备带看_添加新客户_报备");
                            } else {
                                EventLog.onEvent(getMyContext(), "客户_报备带看_添加新客户_报备");
                            }
                        } else {
                            EventLog.onEvent(getMyContext(), "楼盘详情_报备客户_新客户_报备");
                        }

                        List<String> list = new ArrayList<>();
                        list.add(mPresenter.cbie.custMobile);
                        mPresenter.cbie.projectIds = mPresenter.projectIds;
                        mPresenter.cbie.mobiles = list;
                        preRecordOrGuide(v, mPresenter.cbie, 0);
                    }
                })
                .setPositiveButton("修改", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        canReportNow = false;
                    }
                })
                .create();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!((Object) alertDialogFragment instanceof DialogFragment)) {
            alertDialogFragment.show(fragmentManager, "ensure_num_dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fragmentManager, "ensure_num_dialog");
        }
    }

    /**
     * Checks run in this order, and the first failure returns with a toast: empty name, name
     * longer than 20 characters, empty phone, no project or null spje, missing viewing time when
     * needApplyGuideTime is 1, no gender. Name and mobile are written into cbie as they pass, so a
     * later failure leaves them updated.
     */
    private void saveRecordInfo(View v) {
        // Starts as true, but updateHintButtonStatusAndCustType below usually overwrites it
        // through validation. It is left at true when the platform-customer masked branch returns
        // early or when the early return for an empty mobile skips validation.
        canReportNow = true;
        if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_CustomerName).toString())) {
            showToast("客户姓名为空");
            return;
        } else if (VdsAgent.trackEditTextSilent(et_CustomerName).length() > 20) {
            showToast("客户姓名最多输入20个字噢");
            return;
        }
        mPresenter.cbie.custName = VdsAgent.trackEditTextSilent(et_CustomerName).toString();
        String cp_phone = VdsAgent.trackEditTextSilent(et_CustomerPhone).toString();
        if (TextUtils.isEmpty(cp_phone)) {
            showToast("客户号码为空");
            return;
        } else {
            mPresenter.cbie.custMobile = cp_phone;
            if (mPresenter.selectProjectEntities == null || mPresenter.selectProjectEntities.size() <= 0 || spje == null) {
                showToast("未选择楼盘");
                return;
            } else {
                if (spje.needApplyGuideTime == 1
                        && TextUtils.isEmpty(expectGuideTime)) {
                    showToast("未选择预计带看时间");
                    return;
                }
            }
        }
        spje.expectGuideTime = expectGuideTime;
        // The reminder is honoured only when the viewing is at least two hours away. For example,
        // a time one hour ahead sends alterBeforeGuide 0 even if the button is still selected from
        // an earlier choice.
        if (DateUtils.verifyTimeHoursFromNow(spje.expectGuideTime, "yyyy-MM-dd HH:mm") >= 2) {
            mPresenter.cbie.alterBeforeGuide = btn_need_notify.isSelected() ? 1 : 0;
        } else {
            mPresenter.cbie.alterBeforeGuide = 0;
        }

        if (sex_boy.isChecked()) {
            mPresenter.cbie.custGender = 1;
        } else if (sex_girls.isChecked()) {
            mPresenter.cbie.custGender = 0;
        } else if (sex_unknow.isChecked()) {
            mPresenter.cbie.custGender = -1;
        } else {
            showToast("未填写客户性别");
            return;
        }

        // Revalidates against the final text before submitting, so canReportNow reflects the
        // current number and project.
        updateHintButtonStatusAndCustType();
        // A mobile whose middle four digits are 0000, such as "13800001234", goes to the confirm
        // dialog. That dialog takes over submission, so nothing more happens here.
        if (ToolUtil.verifyTextRule(VdsAgent.trackEditTextSilent(et_CustomerPhone).toString(), "^[1][3-9][0-9]0{4}\\d{4}$")) {
            showEnsurePhoneNumDialog();
            return;
        }
        if (!canReportNow) {
            return;
        } else {
            // Rebuilds projectIds from every selected project, not only spje, after clearing it,
            // so a retry does not send duplicates.
            mPresenter.projectIds.clear();
            Integer projectId;
            for (SelectProjectEntity tps : mPresenter.selectProjectEntities) {
                projectId = tps.projectId;
                mPresenter.projectIds.add(projectId);
            }


            if (spje == null) {
                if (from == 0) {
                    EventLog.onEvent(getMyContext(), "首页_报备带看_添加新客户_报备");
                } else {
                    EventLog.onEvent(getMyContext(), "客户_报备带看_添加新客户_报备");
                }
            } else {
                EventLog.onEvent(getMyContext(), "楼盘详情_报备客户_新客户_报备");
            }

            // The mobiles list holds only cbie.custMobile, which is the exact text of the phone
            // field.
            List<String> list = new ArrayList<>();
            list.add(mPresenter.cbie.custMobile);
            mPresenter.cbie.projectIds = mPresenter.projectIds;
            mPresenter.cbie.mobiles = list;
            preRecordOrGuide(v, mPresenter.cbie, 0);
        }
    }

    /**
     * Only type 0 leads to record. Both callers in this class pass 0, and any other value does
     * nothing.
     */
    public void preRecordOrGuide(View v, CustomerInfoEntity cbie, int whichType) {
        if (whichType == 0) {
            record(v, cbie);
        }
    }

    private void clickSelectBuilding() {
        EventLog.onEvent(this.getMyContext(), "报备客户_选择报备楼盘");
        // Tells the building picker whether the current number is masked (1 or 0) and passes the
        // SaaS customer id and the current selection. The chosen list returns through
        // REQUEST_SELECT_BUILDING in onActivityResult.
        Intent i = new Intent(this.getMyContext(), ACT_CustomerReportSelectBuilding.class);
        if (mPresenter.isCustSupportHintRecord) {
            i.putExtra("isCustSupportHideRecord", 1);
        } else {
            i.putExtra("isCustSupportHideRecord", 0);
        }
        i.putExtra("saasCustId", mPresenter.saasCustId);
        i.putExtra("isbaobei", false);
        if (mPresenter.selectProjectEntities != null) {
            i.putExtra("selectProjectEntities", mPresenter.selectProjectEntities);
        }
        startActivityForResult(i, REQUEST_SELECT_BUILDING);
    }

    /**
     * 点击购房意向
     */
    private void clickPurchaseIntent() {
        EventLog.onEvent(this.getMyContext(), "报备客户_购房意向");
        // Sends the whole cbie to the intention screen. The REQUEST_BUY_HOUSE_INTENTION result
        // replaces it completely, including name and mobile.
        Intent i = new Intent(this.getMyContext(), ACT_CustomerReportBuyHouseIntention.class);
        i.putExtra("intent_from_where", 1);
        i.putExtra("cbie", mPresenter.cbie);
        startActivityForResult(i, REQUEST_BUY_HOUSE_INTENTION);
    }

    /**
     * 更新客户姓名、电话是否可编辑
     */
    private void updateClickable() {
        // Any non-zero saasCustId disables both fields and shows the overlays that toast on tap.
        // Zero enables the fields and hides the overlays. Imports call initCustStatus first, which
        // sets the id to 0 and so unlocks the form.
        if (mPresenter.saasCustId != 0) {
            et_CustomerName.setEnabled(false);
            et_CustomerPhone.setEnabled(false);
            ll_edit_content.setVisibility(View.VISIBLE);
            ll_phone_content.setVisibility(View.VISIBLE);
            ll_edit_content.setOnClickListener(listener);
            ll_phone_content.setOnClickListener(listener);
        } else {
            et_CustomerName.setEnabled(true);
            et_CustomerPhone.setEnabled(true);
            ll_edit_content.setVisibility(View.GONE);
            ll_phone_content.setVisibility(View.GONE);
        }
    }

    /**
     * 更新页面
     */
    private void updateCustInfo(String user_name, String user_phone, int gender) {
        // The field is filled, trimmed and filled again, and the trimmed text is kept in
        // importPhone. cbie.custMobile gets the untrimmed user_phone. Gender 1 is male, 0 is
        // female and any other value, such as the -2 default or -1, checks unknown.
        et_CustomerName.setText(user_name);
        et_CustomerPhone.setText(user_phone);
        String trimmedPhone = importPhone = VdsAgent.trackEditTextSilent(et_CustomerPhone).toString().trim();
        et_CustomerPhone.setText(trimmedPhone);
        if (gender == 1) {//男
            sex_boy.setChecked(true);
            sex_girls.setChecked(false);
            sex_unknow.setChecked(false);
        } else if (gender == 0) {//女
            sex_boy.setChecked(false);
            sex_girls.setChecked(true);
            sex_unknow.setChecked(false);
        } else {
            sex_girls.setChecked(false);
            sex_boy.setChecked(false);
            sex_unknow.setChecked(true);
        }
        mPresenter.cbie.custName = user_name;
        mPresenter.cbie.custMobile = user_phone;
        mPresenter.cbie.custGender = gender;
        // After cbie is updated, the presenter is told about the new customer, the lock state is
        // refreshed from saasCustId and the number is revalidated, in that order.
        mPresenter.setCustomerInfo();
        updateClickable();
        updateHintButtonStatusAndCustType();
    }

    private void showImportPhoneDialog() {
        // Contacts import first asks for read-contacts and write-call-log permissions. Only when
        // they are granted does it mark the number as imported, log the events and open the
        // contact picker with REQUEST_CODE_ADD_BY_CONTACT. A denial does nothing.
        BottomSlideDialogFragment bottomSlideDialogFragment = new BottomSlideDialogFragment.Builder(this)
                .setTopButton("从通讯录导入", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        version = VERSION_NEW;
                        String[] params = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CALL_LOG};
                        Acp.getInstance(getMyContext()).request(new AcpOptions.Builder()
                                .setPermissions(params)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                isImportNumber = true;
                                EventLog.onEvent(getMyContext(), "报备客户_快速导入");
                                EventLog.onEvent(getMyContext(), "报备客户_快速导入_通讯录");

                                Act_addCustomerByPhone.toHere(ACT_ReportCustomerNew.this, REQUEST_CODE_ADD_BY_CONTACT);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                    }
                })
                .setCenterButton("从私客列表导入", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Before leaving for the private-customer list, the first selected
                        // project, or null if none, is cached under "select_spje".
                        version = VERSION_NEW;
                        isImportNumber = true;
                        EventLog.onEvent(getMyContext(), "报备客户_快速导入");
                        EventLog.onEvent(getMyContext(), "报备客户_快速导入_私客户列表");
                        List<SelectProjectEntity> projectEntities = new ArrayList<>();
                        if (mPresenter.selectProjectEntities != null) {
                            projectEntities.addAll(mPresenter.selectProjectEntities);
                        }
                        CacheUtil.saveContent(getMyContext(), "select_spje", projectEntities.size() > 0 ? projectEntities.get(0) : null);
                        EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoSelectPrivateCustomerFromNewHouseReport(ACT_ReportCustomerNew.this, 1);
                    }
                })
                .setBottomButton("取消", 0xFFF25824, null)
                .create();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!(bottomSlideDialogFragment instanceof DialogFragment)) {
            bottomSlideDialogFragment.show(fragmentManager, "importPhoneDialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) bottomSlideDialogFragment, fragmentManager, "importPhoneDialog");
        }
    }

    public void record(View v, CustomerInfoEntity cbie) {
        // Hands the assembled entity to the presenter. recordHouseSuc is the view callback that
        // opens the result screen.
        mPresenter.recordHouse(cbie);
    }

    public void showHintRecordDialogTip() {
        // Cancellable strategy dialog shown under the tag "hint_record_strategy".
        BaseDialogFragment baseDialogFragment = new ShowHintRecordTipDialogFragment.Builder(this)
                .setCancelable(true)
                .create();
        FragmentManager f = getSupportFragmentManager();
        if (!(baseDialogFragment instanceof DialogFragment)) {
            baseDialogFragment.show(f, "hint_record_strategy");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) baseDialogFragment, f, "hint_record_strategy");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops both tip animators when the screen leaves the foreground.
        AnimatorDrawUtils.stopShowReportTipAnimator();
        AnimatorDrawUtils.stopHideReportTipAnimator();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results are told apart only by requestCode. resultCode is not checked, so whether data
        // is null decides what is applied.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_BUILDING:
                if (data != null) {
                    // Null data keeps the previous list. The block after it then repaints from
                    // whatever list is current and revalidates, even when nothing changed.
                    mPresenter.selectProjectEntities = (ArrayList<SelectProjectEntity>) data.getSerializableExtra("selectProjectEntities");
                }
                if (mPresenter.selectProjectEntities != null && mPresenter.selectProjectEntities.size() > 0) {
                    spje = mPresenter.selectProjectEntities.get(0);
                    tv_baoebi_tip.setText(spje.projectName);
                    if (!TextUtils.isEmpty(spje.guideReportRule)) {
                        ll_select.setVisibility(View.VISIBLE);
                        tv_select_dec.setText((TextUtils.isEmpty(spje.guideReportRuleTitle) ? "报备提示：" : spje.guideReportRuleTitle + "：") + spje.guideReportRule);
                        ll_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                FddEvent.onEvent("点击报备提示");
                                showReportRule();
                            }
                        });
                        ll_select.setVisibility(View.VISIBLE);
                        view_devider_block.setVisibility(View.GONE);
                    } else {
                        ll_select.setVisibility(View.GONE);
                        view_devider_block.setVisibility(View.VISIBLE);
                    }
                    if (spje.needApplyGuideTime == 1) {
                        tv_need_guide_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_need_guide_time.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_baoebi_tip.setText("");
                    ll_select.setVisibility(View.GONE);
                    view_devider_block.setVisibility(View.VISIBLE);
                    tv_need_guide_time.setVisibility(View.INVISIBLE);
                }
                updateHintButtonStatusAndCustType();
                break;
            case REQUEST_BUY_HOUSE_INTENTION:
                if (data != null) {

                    // The returned entity replaces cbie. The summary then joins the price range,
                    // area range, regions, room types (each ending in a comma) and house types
                    // (each ending in a slash).
                    mPresenter.cbie = (CustomerInfoEntity) data.getSerializableExtra("cbie");
                    StringBuilder sb = new StringBuilder();
                    if (mPresenter.cbie != null) {
                        // Price is skipped when it is the default 0 to 1000 range or both bounds
                        // are 0. A maximum of 1000 renders as the unlimited label. For example, 50
                        // to 200 appends "50万-200万," and 50 to 1000 appends "50万-" followed by the
                        // unlimited label and a comma.
                        if ((mPresenter.cbie.custPriceMin != 0 || mPresenter.cbie.custPriceMax != 1000) &&
                                (mPresenter.cbie.custPriceMax != 0 || mPresenter.cbie.custPriceMin != 0)) {
                            sb.append(mPresenter.cbie.custPriceMin);
                            sb.append("万-");
                            if (mPresenter.cbie.custPriceMax == 1000) {
                                sb.append("不限,");
                            } else {
                                sb.append(mPresenter.cbie.custPriceMax);
                                sb.append("万,");
                            }
                        }
                        // Area follows the price rule, with 300 as the maximum that means
                        // unlimited. For example, 80 to 300 appends "80平米-" followed by the
                        // unlimited label and a comma.
                        if ((mPresenter.cbie.areaMin != 0 || mPresenter.cbie.areaMax != 300) &&
                                (mPresenter.cbie.areaMax != 0 || mPresenter.cbie.areaMin != 0)) {
                            sb.append(mPresenter.cbie.areaMin + "");
                            sb.append("平米-");
                            if (mPresenter.cbie.areaMax == 300) {
                                sb.append("不限,");
                            } else {
                                sb.append(mPresenter.cbie.areaMax);
                                sb.append("平米,");
                            }
                        }
                        if (mPresenter.cbie.cityAreaVos != null) {
                            for (CityAreaVo vo : mPresenter.cbie.cityAreaVos) {
                                sb.append(vo.name);
                                sb.append(",");
                            }
                        }
                        if (mPresenter.cbie.houseRoomTypes != null) {
                            for (HouseRoomType roomType : mPresenter.cbie.houseRoomTypes) {
                                sb.append(roomType.typeName);
                                sb.append(",");
                            }
                        }
                        if (mPresenter.cbie.houseTypes != null) {
                            for (HouseType type : mPresenter.cbie.houseTypes) {
                                sb.append(type.typeName);
                                sb.append("/");
                            }
                        }
                        String mIntention = sb.toString();
                        if (TextUtils.isEmpty(mIntention)) {
                            tv_buy_intention.setVisibility(View.GONE);
                            view_line_intent.setVisibility(View.GONE);
                            tv_edit_will_tip.setVisibility(View.VISIBLE);
                        } else {
                            tv_buy_intention.setVisibility(View.VISIBLE);
                            view_line_intent.setVisibility(View.VISIBLE);
                            tv_edit_will_tip.setVisibility(View.GONE);
                            // The last character, a trailing comma or slash, is dropped before
                            // display. An empty summary shows the fill-in hint instead.
                            tv_buy_intention.setText(mIntention.substring(0, mIntention.length() - 1));
                        }
                    }
                }
                break;
            case REQUEST_CODE_ADD_BY_CONTACT:
                if (data != null) {
                    // A contact always counts as a plain customer, because initCustStatus clears
                    // the SaaS id and platform flag. When the new number differs from cbie's
                    // non-empty mobile, cbie is replaced and the intention summary hidden, so an
                    // old intention does not carry over to another person.
                    initCustStatus();
                    et_CustomerName.setText(data.getStringExtra("name"));
                    String phone = StringUtil.toFilterPhoneEmpty(data.getStringExtra("phone"));
                    et_CustomerPhone.setText(phone.trim());
                    importPhone = phone;
                    if (!TextUtils.isEmpty(mPresenter.cbie.custMobile) && !mPresenter.cbie.custMobile.equals(phone)) {
                        tv_buy_intention.setVisibility(View.GONE);
                        view_line_intent.setVisibility(View.GONE);
                        tv_edit_will_tip.setVisibility(View.VISIBLE);
                        mPresenter.cbie = new CustomerInfoEntity();
                    }
                    mPresenter.cbie.custName = data.getStringExtra("name");
                    mPresenter.cbie.custMobile = phone;

                    // Unlocks the fields, because initCustStatus has just set saasCustId to 0.
                    updateClickable();
                }
                break;
            case REQUEST_CODE_ADD_BY_CUSTOMER_LIST:// 从SAAS客户列表获取
                if (data != null) {
                    initCustStatus();
                    // Resets the customer status and then goes through updateCustInfo. A missing
                    // gender extra defaults to -1, which shows as unknown.
                    updateCustInfo(StringUtil.setEmptyNotNull(data.getStringExtra("cust_name")), StringUtil.setEmptyNotNull(data.getStringExtra("cust_mobile")), data.getIntExtra("cust_gender", -1));
                }
                break;
        }
    }

    @Override
    public void getViewAndChildViewXY() {
        // Records the on-screen position of the animated tip container after a layout pass. It
        // retries on later layouts while no position is stored or the stored y is still 0, and
        // makes the container visible before measuring.
        super.getViewAndChildViewXY();
        if (ll_animator_content != null) {
            ll_animator_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (location == null || location[1] == 0) {
                        location = new int[2];
                        ll_animator_content.setVisibility(View.VISIBLE);
                        ll_animator_content.getLocationOnScreen(location);
                    }
                }
            });
        }
    }

    int[] location;
    TextView tv_phone_tip;

    public void showOrHideTip(String tip) {
        // An empty tip hides the phone tip. A non-empty tip shows it and also toasts it, so every
        // validation pass that produces a tip also toasts, for example each time the phone field
        // loses focus.
        if (TextUtils.isEmpty(tip)) {
            tv_phone_tip.setVisibility(View.GONE);
        } else {
            tv_phone_tip.setVisibility(View.VISIBLE);
            tv_phone_tip.setText(tip);
            toShowToast(tip);
        }
    }

    /**
     * 更新客户类型及是否支持隐号报备
     */
    private void updateHintButtonStatusAndCustType() {
        // With a SaaS customer id but an empty mobile, which initExtra fills only on the
        // customer-info path, the method returns before changing type, hint or validation.
        // Platform customers never get masked numbers. New-house SaaS customers and all other
        // customers get them exactly when the first project's fullNumberReport is non-zero.
        if (mPresenter.saasCustId > 0) {
            if (TextUtils.isEmpty(mPresenter.mobile)) {
                return;
            }
            if (mPresenter.isPlatformCust == 1) {
                custType = PLATFORM_SAAS_CUST;
                isSupportHintReport = false;
            } else {
                custType = NEW_HOUSE_SAAS_CUST;
                if (checkHintButtonStatusBySelectProjectEntities()) {
                    isSupportHintReport = true;
                } else {
                    isSupportHintReport = false;
                }
            }
        } else {
            custType = OTHER_CUST;
            if (checkHintButtonStatusBySelectProjectEntities()) {
                isSupportHintReport = true;
            } else {
                isSupportHintReport = false;
            }
        }
        // The hint shows the masked format only when it is accepted, and validation then runs with
        // the new setting.
        if (isSupportHintReport) {
            et_CustomerPhone.setHint("可输*隐号，如131****1234");
        } else {
            et_CustomerPhone.setHint("请输入客户电话号码");
        }
        verifyInputPhoneAndSelectProperty();
    }


    private boolean checkHintButtonStatusBySelectProjectEntities() {
        // Besides answering the question, this resets spje to the first selected project whenever
        // the list is not empty.
        if (mPresenter.selectProjectEntities == null || mPresenter.selectProjectEntities.size() == 0) {
            return false;
        } else {
            spje = mPresenter.selectProjectEntities.get(0);
            return spje.fullNumberReport != 0;
        }
    }

    private void initCustStatus() {
        // Treats whoever is imported next as a plain customer with no SaaS link. updateClickable
        // and updateHintButtonStatusAndCustType then unlock the fields and take the OTHER_CUST
        // branch.
        mPresenter.isPlatformCust = 0;
        mPresenter.saasCustId = 0;
        is_from_esf = false;
        custType = OTHER_CUST;
    }

    @Override
    public void onDeleteItem(SelectProjectEntity projectEntity) {
        // Removes a project tag and hides the tag view once the list is empty. spje and the phone
        // validation are not recomputed here.
        if (mPresenter.selectProjectEntities != null && mPresenter.selectProjectEntities.contains(projectEntity)) {
            mPresenter.selectProjectEntities.remove(projectEntity);
            if (mPresenter.selectProjectEntities.size() == 0) {
                ctd_tagsView.setVisibility(View.GONE);
            } else {
                ctd_tagsView.setVisibility(View.VISIBLE);
                ctd_tagsView.setDatas(mPresenter.selectProjectEntities);
            }
        }
    }

    /**
     * ================================
     * 复写内容
     * ================================
     */

    @Override
    public void initCustomerInfo() {
        // Presenter callback that repaints from cbie. Unlike afterInitView, a gender code other
        // than 1, 0 or -1 clears all three options. The stored intention text, or the fill-in
        // hint, is shown, and then type and validation are recomputed.
        if (mPresenter.cbie.custGender == 1) {//男
            sex_boy.setChecked(true);
            sex_unknow.setChecked(false);
            sex_girls.setChecked(false);
        } else if (mPresenter.cbie.custGender == 0) {
            sex_girls.setChecked(true);
            sex_unknow.setChecked(false);
            sex_boy.setChecked(false);
        } else if (mPresenter.cbie.custGender == -1) {
            sex_unknow.setChecked(true);
            sex_boy.setChecked(false);
            sex_girls.setChecked(false);
        } else {
            sex_unknow.setChecked(false);
            sex_boy.setChecked(false);
            sex_girls.setChecked(false);
        }

        if (TextUtils.isEmpty(mPresenter.cbie.customerBuyIntention)) {
            tv_buy_intention.setVisibility(View.GONE);
            view_line_intent.setVisibility(View.GONE);
            tv_edit_will_tip.setVisibility(View.VISIBLE);
        } else {
            tv_buy_intention.setVisibility(View.VISIBLE);
            view_line_intent.setVisibility(View.VISIBLE);
            tv_edit_will_tip.setVisibility(View.GONE);
            tv_buy_intention.setText(mPresenter.cbie.customerBuyIntention);
        }
        updateHintButtonStatusAndCustType();
    }

    @Override
    public EditText getEtCustomerDesc() {
        // Exposes the description field so the presenter can read it directly.
        return et_customer_desc;
    }

    @Override
    public Button getBtnSave() {
        // Exposes the report button to the presenter.
        return btnSave;
    }

    @Override
    public void fetchRecommendPropertyListResult(boolean isSuccess, RecommendPropertyEntity result) {

    }

    @Override
    public void recordHouseSuc(CustomerInfoEntity cbie) {
        // Marks the saved entity with from 0 and uses its report ids as occasion ids. The result
        // screen then gets the form's cbie, the saved entity and the raw viewing time string.
        cbie.from = 0;
        cbie.occasionIdList = cbie.reportIdList;
        Act_ReportResult.toHere(this, mPresenter.cbie, cbie, dataTime);
    }

    @Override
    public void gradeBrokerSuc() {

    }

    @Override
    public void getCusotmerListByKeyResult(boolean isSuccess, List<CustomerEntity> result) {
        //不显示列表，不需要数据
    }

    @Override
    public void toRefreshListViewFirst() {
        //不显示列表，不需要滚顶部
    }
}
