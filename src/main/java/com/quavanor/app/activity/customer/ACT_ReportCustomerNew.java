/*
 * Screen for reporting a customer to one or more housing projects. It collects a name, mobile,
 * gender, optional buy intention, expected visit time and remark, then PUTs a
 * RecordCustomerRequest and opens the result page. The static start methods pick the entry point
 * through intent extras, which initParams reads into fields that initViews and initData then use
 * to build the form. The mobile can be typed in full or split into a 3+4 or 9+2 hidden-number
 * form. hideNumberEnabled2, hideNumberMode, phoneFromImport, lastPhone and saasCustId are shared
 * by the toggle, import and refresh methods, and they decide which inputs show and which number is
 * sent. Replies from the building picker, contact import, private-customer import and
 * buy-intention screens arrive in onActivityResult, and refreshHintState re-derives whether the
 * hidden-number toggle is offered.
 */
package com.quavanor.app.activity.customer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.Toast;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.bean.HouseType;
import com.quavanor.app.bean.RecordCustomerRequest;
import com.quavanor.app.bean.SelectProjectEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.dialog.BottomSlideDialogFragment;
import com.quavanor.app.fragment.dialog.ShowHintRecordTipDialogFragment;
import com.quavanor.app.fragment.dialog.ShowTipDialogFragment;
import com.quavanor.app.fragment.dialog.WheelSelectDateDialog;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.ClickToDeleteTagsView;
import com.quavanor.app.utils.AnimatorDrawUtils;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is the click listener for every tappable view registered in initViews. It also
 * receives tag deletions from ctd_tagsView through onDelete.
 */
public class ACT_ReportCustomerNew extends BaseActivity implements View.OnClickListener, ClickToDeleteTagsView.OnClickDeleteListener {
    /**
     * 请求当前客户购房意向
     */
    public static final int REQUEST_BUY_INTENTION = 546;
    /**
     * 选择报备楼盘界面
     */
    public static final int REQUEST_SELECT_BUILDING = 18;
    /**
     * 导入手机通讯录
     */
    public static final int REQUEST_IMPORT_CONTACT = 19;
    /**
     * 快速报备，导入私客列表
     */
    public static final int REQUEST_IMPORT_PRIVATE_CUSTOMER = 20;
    /**
     * Value 4096. Only this exact custInfoMode makes initParams read the name, mobile, gender,
     * platform and SaaS id extras; any other value reads fromWhere into sourcePage instead.
     */
    public static final int FROM_CUSTOMER_INFO = 1 << 12; // 带入客户信息

    public static final String EXTRA_CUST_INFO_MODE = "get_cust_info";
    public static final String EXTRA_SELECT_PROJECT = "select_project";

    /**
     * sourcePage values. saveReport only tells SOURCE_NONE apart from everything else when it
     * picks its analytics label.
     */
    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_ACTIVITY = 1 << 0;

    public static final String EXTRA_SPJE = "spje";
    public static final String EXTRA_CIDE = "cide";
    public static final String EXTRA_FROM_WHERE = "fromWhere";
    public static final String EXTRA_CUST_NAME = "cust_name";
    public static final String EXTRA_CUST_MOBILE = "cust_mobile";
    public static final String EXTRA_CUST_GENDER = "cust_gender";
    public static final String EXTRA_CUST_PLATFORM = "cust_platform";
    public static final String EXTRA_CUST_SAAS_ID = "cust_saas_id";

    public static final String EXTRA_IS_FROM_ESF = "is_from_esf";

    /**
     * hintMode is set by refreshHintState and resetImportState. applyHideNumberMode only checks it
     * for HINT_MODE_PLATFORM.
     */
    private static final int HINT_MODE_PLATFORM = 1; // 平台客户方案
    private static final int HINT_MODE_ESF = 2; // ESF客户方案
    private static final int HINT_MODE_DEFAULT = 3; // 默认方案
    private int custInfoMode;
    private String initialName;
    private String initialMobile;
    /**
     * -1 means no gender was passed. initData, fillCustomer and saveReport treat 1 as male and 0
     * as female.
     */
    private int initialGender = -1;

    private CustomerInfoEntity customerInfo;
    private SelectProjectEntity selectedProject;
    /**
     * Projects the customer is reported to. The rows in projectContainer mirror this list, and its
     * ids become projectIds at save time.
     */
    private ArrayList<SelectProjectEntity> selectedProjects;

    /**
     * Parsed response of the record request, which is handed to the result page together with
     * customerInfo.
     */
    private CustomerInfoEntity reportResult;

    private LinearLayout selectProjectLayout;
    private LinearLayout projectContainer;

    private EditText customerNameEdit;
    private RelativeLayout buyIntentionLayout;
    private TextView buyIntentionText;
    private View intentLineView;

    private LinearLayout selectBuildingLayout;
    private TextView tvBuildingTitle;
    private ImageView arrowImage;
    private TextView selectDescText;
    private RadioButton sexBoyRadio;
    private RadioButton sexGirlRadio;

    private Button saveButton;

    private LinearLayout userInfoLayout;

    private TextView importPhoneNumText;
    private DialogFragment currentDialog;
    private int hideNumberMode; // 0: 前3后4; 1:前9后2
    private int custPlatform = 0; // 1:平台客户
    private int saasCustId = 0;
    private int hintMode;
    /**
     * Set by startFromEsf. While it is true, fillCustomer skips the base-info fetch;
     * resetImportState clears it.
     */
    public boolean isFromEsf = false;
    /**
     * Rebuilt from selectedProjects on every save, then joined into the analytics label in
     * submitRecord.
     */
    private List<Integer> projectIds = new ArrayList<>();
    /**
     * 预计到访时间
     */
    String guideTime = "";
    @InjectView(R.id.rl_select_time)
    LinearLayout rl_select_time; // 预计到访时间
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.tv_tip)
    TextView tv_tip;
    @InjectView(R.id.ll_animator_content)
    LinearLayout ll_animator_content; // 进行动画的外层布局
    @InjectView(R.id.ctd_tagsView)
    ClickToDeleteTagsView ctd_tagsView; // 已选楼盘
    @InjectView(R.id.tv_baoebi_tip)
    TextView tv_baoebi_tip;
    @InjectView(R.id.tv_edit_will_tip)
    TextView tv_edit_will_tip;
    @InjectView(R.id.ll_sex_boy)
    LinearLayout ll_sex_boy;
    @InjectView(R.id.ll_sex_girl)
    LinearLayout ll_sex_girl;
    @InjectView(R.id.et_customer_desc)
    EditText et_customer_desc;

    /**
     * 来源页面 sourcePage
     */
    private int sourcePage = SOURCE_NONE;

    private FrameLayout hintRecordFrame;
    private LinearLayout hintRecordLayout;
    private EditText customerPhoneEdit;
    private EditText firstThreeNumEdit;
    private EditText lastFourNumEdit;
    private View hintLineView;
    private TextView hintNumText;
    private Button hintNumButton;
    private ImageView hintCircleImage;

    /**
     * Set when showKeyboardDelayed schedules the keyboard. The next applyHideNumberMode clears it
     * and hides the keyboard once.
     */
    private boolean keyboardPending = false;
    /**
     * The visible hidden-number toggle. While it is true, saveReport builds the mobile from the
     * two segment fields, and in 9+2 mode the main phone watcher caps input at 9 characters.
     */
    private boolean hideNumberEnabled2 = false;
    /**
     * True when the number came from an import or from the launching intent. Tapping any phone
     * field sets it false, after which turning hidden mode on clears the fields instead of
     * splitting the existing number.
     */
    private boolean phoneFromImport = false;
    /**
     * The imported number as received. toggleHintRecord checks it against the three accepted
     * formats before it allows hidden mode.
     */
    private String lastPhone = "";

    /**
     * 将当前客户信息传入该页面
     *
     * @param context
     * @param customerName   客户姓名
     * @param customerPhone  客户手机号
     * @param gender         客户性别
     * @param custInfoMode   客户信息来源模式
     */
    public static void startWithCustomer(Context context, String customerName,
                                         String customerPhone, int gender, int custInfoMode) {
        // Platform and SaaS id are forced to 0, so the customer is handled as the agent's own. The
        // name, mobile and gender extras are only read when custInfoMode equals
        // FROM_CUSTOMER_INFO.
        Intent intent = new Intent(context, ACT_ReportCustomerNew.class);
        intent.putExtra(EXTRA_CUST_NAME, customerName);
        intent.putExtra(EXTRA_CUST_MOBILE, customerPhone);
        intent.putExtra(EXTRA_CUST_GENDER, gender);
        intent.putExtra(EXTRA_CUST_PLATFORM, 0);
        intent.putExtra(EXTRA_CUST_SAAS_ID, 0);
        intent.putExtra(EXTRA_CUST_INFO_MODE, custInfoMode);
        context.startActivity(intent);
    }

    public static void startWithCustomerPlatform(Context context, String customerName,
                                                 String customerPhone, int gender, int platform, int saasCustId, int custInfoMode) {
        // A null or empty name or mobile becomes "", so initParams never stores null for them.
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an instance of this screen that is
        // already in the task.
        Intent intent = new Intent(context, ACT_ReportCustomerNew.class);
        intent.putExtra(EXTRA_CUST_NAME, TextUtils.isEmpty(customerName) ? "" : customerName);
        intent.putExtra(EXTRA_CUST_MOBILE, TextUtils.isEmpty(customerPhone) ? "" : customerPhone);
        intent.putExtra(EXTRA_CUST_GENDER, gender);
        intent.putExtra(EXTRA_CUST_PLATFORM, platform);
        intent.putExtra(EXTRA_CUST_SAAS_ID, saasCustId);
        intent.putExtra(EXTRA_CUST_INFO_MODE, custInfoMode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startFromEsf(Context context, String customerName,
                                    String customerPhone, int gender, int platform, int saasCustId, ArrayList<SelectProjectEntity> selectProjects, SelectProjectEntity spje, int custInfoMode) {
        // Same extras as startWithCustomerPlatform, plus a single project, a project list and the
        // ESF flag. initData appends spje to the passed list.
        Intent intent = new Intent(context, ACT_ReportCustomerNew.class);
        intent.putExtra(EXTRA_CUST_NAME, TextUtils.isEmpty(customerName) ? "" : customerName);
        intent.putExtra(EXTRA_CUST_MOBILE, TextUtils.isEmpty(customerPhone) ? "" : customerPhone);
        intent.putExtra(EXTRA_CUST_GENDER, gender);
        intent.putExtra(EXTRA_CUST_PLATFORM, platform);
        intent.putExtra(EXTRA_CUST_SAAS_ID, saasCustId);
        intent.putExtra(EXTRA_CUST_INFO_MODE, custInfoMode);
        intent.putExtra(EXTRA_SPJE, spje);
        intent.putExtra(EXTRA_SELECT_PROJECT, selectProjects);
        intent.putExtra(EXTRA_IS_FROM_ESF, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 将楼盘的信息传入该页面
     *
     * @param context
     * @param houseVo 楼盘信息
     */
    public static void startWithHouse(Context context, HouseVo houseVo) {
        Intent intent = new Intent(context, ACT_ReportCustomerNew.class);
        // With a null houseVo no project extra is set, and the screen opens with nothing
        // preselected. fullNumberReport is copied so that toggleHintRecord can refuse hidden
        // reporting for this project.
        if (houseVo != null) {
            SelectProjectEntity spe = new SelectProjectEntity();
            spe.projectId = houseVo.getProjectId();
            spe.projectName = houseVo.getProjectName();
            spe.fullNumberReport = houseVo.getFullNumberReport();
            intent.putExtra(EXTRA_SPJE, spe);
        }
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param fromWhere 从哪个页面来的
     */
    public static void startFromSource(Context context, int fromWhere) {
        Intent intent = new Intent(context, ACT_ReportCustomerNew.class);
        // Only fromWhere is set. custInfoMode therefore reads as 0, so initParams stores this
        // value in sourcePage.
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        context.startActivity(intent);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.record_customer_activity;
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerReport";
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            // The mode decides which extras matter: customer details for FROM_CUSTOMER_INFO,
            // otherwise only the source page. Both projects are read in either case.
            custInfoMode = intent.getIntExtra(EXTRA_CUST_INFO_MODE, 0);
            isFromEsf = intent.getBooleanExtra(EXTRA_IS_FROM_ESF, false);
            if (custInfoMode == FROM_CUSTOMER_INFO) {
                initialName = intent.getStringExtra(EXTRA_CUST_NAME);
                initialMobile = intent.getStringExtra(EXTRA_CUST_MOBILE);
                initialGender = intent.getIntExtra(EXTRA_CUST_GENDER, -1);
                custPlatform = intent.getIntExtra(EXTRA_CUST_PLATFORM, 0); // 非0为平台客户
                saasCustId = intent.getIntExtra(EXTRA_CUST_SAAS_ID, 0); // SaaS客户Id
                // Customer-info launches count as imported numbers, so the hidden toggle splits
                // the incoming mobile rather than clearing it.
                phoneFromImport = true;
            } else {
                sourcePage = intent.getIntExtra(EXTRA_FROM_WHERE, SOURCE_NONE);
            }

            selectedProject = (SelectProjectEntity) intent.getSerializableExtra(EXTRA_SPJE);
            // Either value may be null. initData merges them into selectedProjects.
            selectedProjects = (ArrayList<SelectProjectEntity>) intent.getSerializableExtra(EXTRA_SELECT_PROJECT);

        }
        // The entity is created only when none exists yet. Its gender ends up equal to
        // initialGender, which is -1 when no gender was passed.
        if (customerInfo == null) {
            customerInfo = new CustomerInfoEntity();
            customerInfo.custGender = initialGender != -1 ? initialGender : -1;
        }
    }

    @Override
    protected void onCenterClick(View view) {
        super.onCenterClick(view);

    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("报备客户");
        //用户信息
        customerNameEdit = (EditText) findViewById(R.id.et_CustomerName);
        customerPhoneEdit = (EditText) findViewById(R.id.et_CustomerPhone);

        buyIntentionLayout = (RelativeLayout) findViewById(R.id.rl_buy_intention1);
        buyIntentionText = (TextView) findViewById(R.id.tv_buy_intention);
        intentLineView = findViewById(R.id.view_line_intent);

        selectBuildingLayout = (LinearLayout) findViewById(R.id.rl_select_building);
        arrowImage = (ImageView) findViewById(R.id.arrow_tag3);
        tvBuildingTitle = (TextView) findViewById(R.id.tv_baoebi);
        selectDescText = (TextView) findViewById(R.id.tv_select_dec);
        projectContainer = (LinearLayout) findViewById(R.id.ll_container);
        selectProjectLayout = (LinearLayout) findViewById(R.id.ll_select);
        saveButton = (Button) findViewById(R.id.btnSave);

        importPhoneNumText = (TextView) findViewById(R.id.tv_import_phone_num);
        sexBoyRadio = (RadioButton) findViewById(R.id.sex_boy);
        sexGirlRadio = (RadioButton) findViewById(R.id.sex_girls);
        // The radio buttons only display state. Taps go to ll_sex_boy and ll_sex_girl, whose
        // onClick cases set both radios.
        sexBoyRadio.setClickable(false);
        sexGirlRadio.setClickable(false);

        hintRecordLayout = (LinearLayout) findViewById(R.id.ll_hint_record);
        firstThreeNumEdit = (EditText) findViewById(R.id.edt_first_three_num);
        lastFourNumEdit = (EditText) findViewById(R.id.edt_last_four_num);
        hintLineView = findViewById(R.id.line_hint);
        hintNumText = (TextView) findViewById(R.id.tv_hint_num);
        hintNumButton = (Button) findViewById(R.id.btn_baobei_by_hint_num);
        hintRecordFrame = (FrameLayout) findViewById(R.id.fl_hint_record);

        hintRecordFrame.setOnClickListener(this);
        // Stays hidden until refreshHintState decides the customer and the selected projects allow
        // hidden-number reporting.
        hintRecordFrame.setVisibility(View.GONE);
        hintCircleImage = (ImageView) findViewById(R.id.view_btn_circle);

        userInfoLayout = (LinearLayout) findViewById(R.id.ll_content_userinfo);
        //  时间
        rl_select_time.setOnClickListener(this);
        tv_time.setText(guideTime);

        //点击事件
        buyIntentionLayout.setOnClickListener(this);
        selectBuildingLayout.setOnClickListener(this);
        importPhoneNumText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The phone fields are listened to only so that a tap marks the number as typed by hand.
        customerPhoneEdit.setOnClickListener(this);
        firstThreeNumEdit.setOnClickListener(this);
        lastFourNumEdit.setOnClickListener(this);

        //手机号码输入监听
        bindInputWatchers();

        ctd_tagsView.setOnClickDeleteListener(this); // 点击x删除楼盘
        ll_sex_girl.setOnClickListener(this);
        ll_sex_boy.setOnClickListener(this);
        et_customer_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = et_customer_desc.getText().toString();
                // This only warns and does not cut the text. The toast already appears at exactly
                // 100 characters.
                if (str.length() >= 100) {
                    showToast("客户描述最多只能输入一百个字");
                }
            }
        });
        // 监听焦点是否改变
        et_customer_desc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    FddEvent.onEvent("报备客户_客户描述");
                    EventLog.trackEvent(getSelf(), "报备客户_客户描述");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs before the fields are filled. With a nonzero saasCustId the name and phone inputs
        // are disabled and a toast is shown.
        updateEditableState();

        sexBoyRadio.setChecked(false);
        sexGirlRadio.setChecked(false);
        if (customerInfo != null) {
            customerPhoneEdit.setText(StringUtil.nullToEmpty(customerInfo.custMobile));
            customerNameEdit.setText(StringUtil.nullToEmpty(customerInfo.custName));
            // 1 checks male and 0 checks female. Any other value, -1 by default, leaves both
            // unchecked.
            if (customerInfo.custGender == 1) {
                sexBoyRadio.setChecked(true);
            } else if (customerInfo.custGender == 0) {
                sexGirlRadio.setChecked(true);
            } else {
                sexBoyRadio.setChecked(false);
                sexGirlRadio.setChecked(false);
            }
        }

        // A single preselected project, from startWithHouse or startFromEsf, is appended to the
        // list. The section title also changes and the arrow is hidden.
        if (selectedProject != null) {
            tv_baoebi_tip.setVisibility(View.VISIBLE);
            if (selectedProjects == null) {
                selectedProjects = new ArrayList<>();
            }
            selectedProjects.add(selectedProject);
            selectProjectLayout.setVisibility(View.VISIBLE);
            tvBuildingTitle.setText("报备楼盘");
            arrowImage.setVisibility(View.GONE);
        }
        // Builds one 50dp row per selected project, each with a delete button. The tip text stays
        // visible in both branches.
        if (selectedProjects != null && selectedProjects.size() > 0) {
            selectProjectLayout.setVisibility(View.VISIBLE);
            projectContainer.removeAllViews();
            for (SelectProjectEntity selectedProject : selectedProjects) { // 已选楼盘
                View project_item = createProjectItemView(selectedProject, true); // 有删除
                projectContainer.addView(project_item, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getSelf(), 50.0F));
            }
            tv_baoebi_tip.setVisibility(View.VISIBLE);
        } else {
            selectProjectLayout.setVisibility(View.GONE);
            projectContainer.removeAllViews();
            tv_baoebi_tip.setVisibility(View.VISIBLE);
        }

        // fillCustomer itself ends with refreshHintState, so each branch refreshes the
        // hidden-number toggle exactly once.
        if (custInfoMode == FROM_CUSTOMER_INFO) {
            fillCustomer(initialName, initialMobile, initialGender);
        } else {
            refreshHintState();
        }
    }

    private void bindInputWatchers() {
        customerPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString();
                // The limit applies only while hidden mode is on in the 9+2 form. Otherwise input
                // length is not limited here.
                if (!hideNumberEnabled2 || hideNumberMode != 1) return;

                //隐藏号码且为前9后2模式时，输入长度大于9则截取前9位
                if (mobile.length() > 9) {
                    // setText re-enters this watcher, but the second pass sees 9 characters and
                    // stops. Example: typing 1381234567 leaves 138123456 with the cursor at 9.
                    customerPhoneEdit.setText(mobile.substring(0, 9));
                    customerPhoneEdit.setSelection(9);
                }
            }
        });

        firstThreeNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moving focus at 3 characters lets the number be typed across both segment fields
                // without tapping the second one.
                if (s.length() >= 3) {
                    lastFourNumEdit.requestFocus();
                }
            }
        });

        lastFourNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastFourNumEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // When a delete would empty the second segment (one character left), focus jumps
                // back to the first segment with the cursor at its end. Returning false lets the
                // delete still remove that character.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {//判断是否为删除键
                    String text = lastFourNumEdit.getText().toString();
                    if (!TextUtils.isEmpty(text) && text.length() == 1) {
                        firstThreeNumEdit.requestFocus();
                        if (!TextUtils.isEmpty(firstThreeNumEdit.getText())) {
                            firstThreeNumEdit.setSelection(firstThreeNumEdit.getText().length());
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void finish() {
        // goToMainIfNotRunning runs on every close, including the finish after a successful
        // report.
        goToMainIfNotRunning();
        super.finish();
    }

    private void showKeyboardDelayed(final EditText editText) {
        // The flag lets applyHideNumberMode hide the keyboard if it runs after this call.
        keyboardPending = true;
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Runs on the Timer's own thread after 500 ms. The timer cancels itself, so it
                // fires once and its thread ends.
                imm.showSoftInput(editText, 0);
                timer.cancel();
            }
        };
        timer.schedule(task, 500);
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(customerPhoneEdit.getWindowToken(), 0);
    }

    /**
     * @param type 0: 前3后4; 1:前9后2
     */
    private void applyHideNumberMode(int type) {
        //更新隐藏号码动画
        updateAnimator();

        // updateAnimator above reads hideNumberEnabled2 as the caller already set it.
        // hideNumberEnabled, which submitRecord sends as isHideNumber and openSelectBuilding
        // passes on, is switched on here. In the platform hint mode it and mobileChoice stay off,
        // even though the segment fields are shown.
        hideNumberMode = type;
        hideNumberEnabled = true;
        mobileChoice = 1;
        if (hintMode == HINT_MODE_PLATFORM) {
            hideNumberEnabled = false;
            mobileChoice = 0;
        }

        // A keyboard requested by showKeyboardDelayed is hidden once and the request flag is
        // cleared.
        if (keyboardPending) {
            keyboardPending = false;
            hideKeyboard();
        }

        // The selected state is what refreshHintState checks, so it does not reset the inputs
        // while hidden mode is showing.
        hintNumButton.setSelected(true);
        hintCircleImage.setBackgroundResource(R.drawable.bg_btn_hint_record_circle_selected);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(hintCircleImage.getLayoutParams());
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        hintCircleImage.setLayoutParams(params);

        hintNumButton.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10), 0,
                getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_35), 0);
        hintNumButton.setText("隐藏全号");
        hintNumButton.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.white));

        // Swaps the full-number field for the two segment fields.
        customerPhoneEdit.setVisibility(View.GONE);
        hintLineView.setVisibility(View.GONE);
        hintNumText.setVisibility(View.GONE);
        hintRecordLayout.setVisibility(View.VISIBLE);

        Log.e("old version", lastPhone + "," + customerPhoneEdit.getText().toString());

        // Handles the 9+2 form. An imported number masked as nine digits plus ** is split by
        // index: 138123456** puts 138 in the first field and characters 7–8, 56, in the second.
        // Any other non-empty imported number goes through fillPhoneSegments. A number typed by
        // hand is cleared, and the hint asks for the first 9 digits.
        if (type == 1) {
            if (phoneFromImport) {
                if (!TextUtils.isEmpty(customerPhoneEdit.getText())) {
                    if (customerPhoneEdit.getText().toString().matches("^[1][3-8]\\d{7}\\*{2}$")) { //前9后2
                        firstThreeNumEdit.setText(customerPhoneEdit.getText().toString().substring(0, 3));
                        lastFourNumEdit.setText(customerPhoneEdit.getText().toString().substring(7, 9));
                        lastFourNumEdit.setSelection(lastFourNumEdit.getText().length());
                        lastFourNumEdit.requestFocus();
                        showKeyboardDelayed(lastFourNumEdit);
                    } else {
                        fillPhoneSegments();
                    }
                }
            } else {
                customerPhoneEdit.setText("");
                customerPhoneEdit.setHint("请输入客户号码前9位");
            }
        } else {
            // Handles the 3+4 form. A number matching 3 digits, ****, 4 digits, or any number of
            // 11 or more characters, is split into the first 3 characters and characters 7–10:
            // 138****5678 gives 138 and 5678. Shorter numbers that do not match go through
            // fillPhoneSegments, and a number typed by hand clears both fields.
            if (phoneFromImport) {
                if (!TextUtils.isEmpty(customerPhoneEdit.getText().toString())) {
                    if (!customerPhoneEdit.getText().toString().matches("^[1][3-8][0-9]\\*{4}\\d{4}$")
                            && customerPhoneEdit.getText().toString().length() < 11) {
                        fillPhoneSegments();
                    } else { //前3后4
                        firstThreeNumEdit.setText(customerPhoneEdit.getText().toString().substring(0, 3));
                        lastFourNumEdit.setText(customerPhoneEdit.getText().toString().substring(7, 11));
                        lastFourNumEdit.setSelection(lastFourNumEdit.length());
                    }
                }
            } else {
                firstThreeNumEdit.setText("");
                lastFourNumEdit.setText("");
                firstThreeNumEdit.setHint("前3位");
                lastFourNumEdit.setHint("后4位");
            }
        }
    }

    private void fillPhoneSegments() {
        // Splits the main phone text by length. With 7 or more characters it takes the first 3 and
        // the last 4, so 13812345678 gives 138 and 5678. With 3 to 6 it takes the first 3 and the
        // rest, so 13812 gives 138 and 12, and focus moves to the second field. With fewer than 3
        // everything goes into the first field. The two shorter cases also schedule the keyboard
        // for the focused field.
        if (customerPhoneEdit.getText().length() >= 7) { // 完整显示号码
            firstThreeNumEdit.setText(customerPhoneEdit.getText().toString().substring(0, 3));
            lastFourNumEdit.setText(customerPhoneEdit.getText().toString().substring(
                    customerPhoneEdit.getText().length() - 4, customerPhoneEdit.getText().length()));
            lastFourNumEdit.setSelection(lastFourNumEdit.getText().length());
        } else if (customerPhoneEdit.getText().length() >= 3) {
            firstThreeNumEdit.setText(customerPhoneEdit.getText().toString().substring(0, 3));
            if (customerPhoneEdit.getText().length() > 3) {
                lastFourNumEdit.setText(customerPhoneEdit.getText().toString().substring(3, customerPhoneEdit.getText().length()));
                lastFourNumEdit.setSelection(lastFourNumEdit.getText().length());
            } else {
                lastFourNumEdit.setText("");
            }
            lastFourNumEdit.requestFocus();

            showKeyboardDelayed(lastFourNumEdit);
        } else {
            firstThreeNumEdit.setText(customerPhoneEdit.getText().toString().substring(0, customerPhoneEdit.getText().length()));
            lastFourNumEdit.setText("");
            firstThreeNumEdit.setSelection(firstThreeNumEdit.getText().length());
            firstThreeNumEdit.requestFocus();

            showKeyboardDelayed(firstThreeNumEdit);
        }
    }

    private void resetPhoneInput() {
        // updateAnimator runs before hideNumberEnabled2 is cleared below, so the animation follows
        // the value the caller left. The slide-out plays when that value is already false and the
        // panel was shown.
        updateAnimator();

        hideNumberEnabled2 = false;
        hideNumberEnabled = false;
        mobileChoice = 0;

        customerPhoneEdit.setVisibility(View.VISIBLE);
        hintRecordLayout.setVisibility(View.GONE);
        customerPhoneEdit.setHint("请输入客户手机号码");
        hintNumButton.setText("隐藏全号");
        hintNumButton.setSelected(false);
        hintNumButton.setTextColor(getResources().getColor(R.color.color_999999));

        hintCircleImage.setBackgroundResource(R.drawable.bg_btn_hint_record_circle_unselected);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(hintCircleImage.getLayoutParams());
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        hintCircleImage.setLayoutParams(params);

        hintNumButton.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_35), 0,
                getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10), 0);

        // For the agent's own customer the segments are merged back into the full field and then
        // emptied: 138 and 5678 give 1385678. If only the second segment has text, it is appended
        // to what the main field already holds. With a SaaS id the main field keeps its text.
        if (saasCustId == 0) {
            if (TextUtils.isEmpty(firstThreeNumEdit.getText())
                    && TextUtils.isEmpty(lastFourNumEdit.getText())) {
                customerPhoneEdit.append("");
            } else {
                if (!TextUtils.isEmpty(firstThreeNumEdit.getText())) {
                    customerPhoneEdit.setText(firstThreeNumEdit.getText().toString());
                }
                if (!TextUtils.isEmpty(lastFourNumEdit.getText())) {
                    customerPhoneEdit.append(lastFourNumEdit.getText().toString());
                }
                firstThreeNumEdit.setText("");
                lastFourNumEdit.setText("");
            }
        } else {
            customerPhoneEdit.append("");
        }

        hintLineView.setVisibility(View.GONE);
        hintNumText.setVisibility(View.GONE);
    }

    private void showUnsupportedTip(String message_content) {
        // One-button tip dialog that the user can cancel. The button's listener does nothing
        // itself.
        ShowTipDialogFragment dialog = (ShowTipDialogFragment)
                new ShowTipDialogFragment.Builder(this)

                        .setTitle(message_content)
                        .setButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setCancelable(true)
                        .build();
        dialog.showDialog(getSupportFragmentManager(), "dialog_unsupport_hint_record");
    }

    /**
     * 选择预计到访时间
     */
    private void pickGuideDate(final TextView tv_time, final SelectProjectEntity selectedProject) {
        // Opens only when a project is given. The chosen date goes to guideTime, to the passed
        // TextView and to that project's expectGuideTime.
        if (selectedProject != null) {
            WheelSelectDateDialog.Builder wsDateBuilder = new WheelSelectDateDialog.Builder(this);

            wsDateBuilder.setType(2)
                    .setTitle("选择带看时间")
                    .setTip("")
                    .setDefaultDate(DateUtils.getCurrentDate())
                    .setListener(new WheelSelectDateDialog.ISelectDateListener() {
                        @Override
                        public void onSelected(String result) {
                            // guideTime keeps only the latest pick from any row, so with several
                            // projects the last date chosen is what goes to the result page.
                            guideTime = result;
                            if (tv_time != null) {
                                // Shows DateUtils.formatDisplayTime(result), or the raw result
                                // when that is empty. expectGuideTime is only written when a
                                // TextView was passed.
                                tv_time.setText(TextUtils.isEmpty(DateUtils.formatDisplayTime(result)) ? result : DateUtils.formatDisplayTime(result));
                                tv_time.setTextColor(getResources().getColor(R.color.color_212121));
                                selectedProject.expectGuideTime = result;
                            }
                        }

                        @Override
                        public void onError() {
                            // On a picker error the dialog opens again with the same view and
                            // project.
                            pickGuideDate(tv_time, selectedProject);
                        }
                    });

            WheelSelectDateDialog dateDialog = wsDateBuilder.create();
            dateDialog.showDialog(getSupportFragmentManager(), "choose_date_alert");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_import_phone_num: //点击导入客户信息
                showImportDialog();
                break;
            case R.id.et_CustomerPhone:
                // Tapping any phone field marks the number as typed by hand; the same applies to
                // the two segment cases below.
                phoneFromImport = false;
                break;
            case R.id.rl_select_building:
                openSelectBuilding();
                break;
            case R.id.btnSave: //保存
                saveReport(v);
                break;
            case R.id.rl_buy_intention1: // 购房意向
                openBuyIntention();
                break;
            case R.id.edt_first_three_num:
                phoneFromImport = false;
                break;
            case R.id.edt_last_four_num:
                phoneFromImport = false;
                break;
            case R.id.fl_hint_record:
                toggleHintRecord();
                break;
            case R.id.ll_content_userinfo:
                showToast("你导入的是私客，无法修改客户信息");
                break;
            case R.id.ll_sex_boy:
                // Tapping the gender that is already checked clears both, so gender can be
                // unselected again. saveReport then refuses to submit until one is chosen.
                if (sexBoyRadio.isChecked()) {
                    sexBoyRadio.setChecked(false);
                    sexGirlRadio.setChecked(false);
                    return;
                } else {
                    sexBoyRadio.setChecked(true);
                    sexGirlRadio.setChecked(false);
                }
                break;
            case R.id.ll_sex_girl:
                if (sexGirlRadio.isChecked()) {
                    sexBoyRadio.setChecked(false);
                    sexGirlRadio.setChecked(false);
                    return;
                } else {
                    sexBoyRadio.setChecked(false);
                    sexGirlRadio.setChecked(true);
                }
                break;
            case R.id.rl_select_time: // 带看时间
                pickGuideDate(tv_time, null);
                break;
        }
    }

    /**
     * 通过客户手机号码导入的绑定门店
     */
    private void showBindStoreDialog() {
        AlertDialogFragment.Builder builder
                = new AlertDialogFragment.Builder(getSelf())
                .setMessage("你导入的是\n需绑定门店才能报备")
                .setTextSize(18f)
                .setPositiveButton("绑定门店", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RegisterActivity.start(getSelf(), 1, 2);
                    }
                })
                .setNegativeButton("下次再说", 0xff808080, null)
                .setCancelable(true);

        AlertDialogFragment dialog = builder.create();
        dialog.showDialog(getSelf().getSupportFragmentManager(), "");
    }

    private void saveReport(View v) {
        // Checks run in order: name present, name at most 10 characters, mobile present, at least
        // one project, gender chosen. The first failing check shows a toast and nothing is sent.
        if (!TextUtils.isEmpty(customerNameEdit.getText().toString())) {// 检查客户姓名
            if (customerNameEdit.getText().length() > 10) {
                Toast.makeText(getSelf(), "姓名不可超过10个字符", Toast.LENGTH_SHORT).show();
            } else {
                customerInfo.custName = customerNameEdit.getText().toString();
                // 检查客户号码
                String mobile = StringUtil.formatMobile(customerPhoneEdit.getText().toString());
                // In hidden mode the segments replace the main field: 138 and 5678 are joined into
                // 1385678 before formatMobile.
                if (hideNumberEnabled2) {
                    mobile = StringUtil.formatMobile(firstThreeNumEdit.getText().toString() + lastFourNumEdit.getText().toString());
                }

                if (!TextUtils.isEmpty(mobile)) {
                    customerInfo.custMobile = mobile;
                    //检查报备楼盘
                    if (selectedProjects != null && selectedProjects.size() > 0) {
                        //检查客户性别
                        if (sexBoyRadio.isChecked()) {
                            customerInfo.custGender = 1;
                        } else if (sexGirlRadio.isChecked()) {
                            customerInfo.custGender = 0;
                        } else {
                            Toast.makeText(getSelf(), "未填写客户性别", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Cleared first so that repeated saves do not pile up ids.
                        projectIds.clear();
                        for (SelectProjectEntity project : selectedProjects) {
                            projectIds.add(project.projectId);
                        }
                        // The analytics label depends on the entry point. A preselected project
                        // means the project-detail route; otherwise sourcePage separates the home
                        // entry from the customer entry.
                        if (selectedProject == null) {
                            if (sourcePage == SOURCE_NONE) {
                                EventLog.trackEvent(getSelf(), "首页_报备带看_添加新客户_报备");
                            } else {
                                EventLog.trackEvent(getSelf(), "客户_报备带看_添加新客户_报备");
                            }
                        } else {
                            EventLog.trackEvent(getSelf(), "楼盘详情_报备客户_新客户_报备");
                        }

                        // mobiles holds only this one number. customerInfo now carries the project
                        // ids when it goes to checkMobileBeforeCall, and the record itself is sent
                        // from onCallCanceled through submitRecord.
                        List<String> tempMobiles = new ArrayList<>();
                        tempMobiles.add(customerInfo.custMobile);
                        customerInfo.projectIds = projectIds;
                        customerInfo.mobiles = tempMobiles;
                        checkMobileBeforeCall(v, customerInfo, 0);
                    } else {
                        Toast.makeText(getSelf(), "未选择楼盘", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getSelf(), "客户号码为空", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getSelf(), "客户姓名为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void openSelectBuilding() {
        // Passes hideNumberEnabled as 1 or 0, the SaaS id and the current selection. The picker's
        // reply arrives as REQUEST_SELECT_BUILDING.
        EventLog.trackEvent(getSelf(), "报备客户_选择报备楼盘");
        Intent intentBarBuidling = new Intent(getSelf(), ACT_CustomerReportSelectBuilding.class);
        if (hideNumberEnabled) {
            intentBarBuidling.putExtra("isCustSupportHideRecord", 1);
        } else {
            intentBarBuidling.putExtra("isCustSupportHideRecord", 0);
        }
        intentBarBuidling.putExtra("saasCustId", saasCustId);
        intentBarBuidling.putExtra("isbaobei", false);
        if (selectedProjects != null) { //已选的楼盘
            intentBarBuidling.putExtra("selectProjectEntities", selectedProjects);
        }
        startActivityForResult(intentBarBuidling, REQUEST_SELECT_BUILDING);
    }

    private void openBuyIntention() {
        EventLog.trackEvent(getSelf(), "报备客户_购房意向");
        Intent intent = new Intent(getSelf(), ACT_CustomerReportBuyHouseIntention.class);
        // The edited entity comes back under the same cbie key and replaces customerInfo entirely
        // in onActivityResult.
        intent.putExtra("intent_from_where", 1);
        intent.putExtra("cbie", customerInfo);
        startActivityForResult(intent, REQUEST_BUY_INTENTION);
    }

    private void toggleHintRecord() {
        // Two guards can refuse the toggle. With a single preselected project whose
        // fullNumberReport is 0, a tip names that project. Otherwise, an imported lastPhone that
        // is not 11 digits, 9 digits plus **, or 3 digits, ****, 4 digits is refused, for example
        // 010-1234567. Numbers typed by hand skip this check.
        if (selectedProject != null) {
            if (selectedProject.fullNumberReport == 0) { // 不支持隐藏报备
                showUnsupportedTip(getResources().getString(R.string.alert_hint_record_tip, selectedProject.projectName));
                return;
            }
        } else if (!TextUtils.isEmpty(lastPhone) && phoneFromImport // 是自己输入的客户号码则不校验
                && !lastPhone.matches("^[1][3-8]\\d{9}$")
                && !lastPhone.matches("^[1][3-8]\\d{7}\\*{2}$") // 前9后2
                && !lastPhone.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) { // 前3后4
            showUnsupportedTip("您导入的号码不支持隐号报备!");
            return;
        }

        // The flag flips before applyHideNumberMode or resetPhoneInput, so their updateAnimator
        // call plays the matching slide.
        hideNumberEnabled2 = !hideNumberEnabled2;

        if (hideNumberEnabled2) {
            // An imported number is split in the current hideNumberMode. A number typed by hand is
            // cleared, and the 3+4 form is used.
            if (phoneFromImport) {
                applyHideNumberMode(hideNumberMode);
            } else {
                lastFourNumEdit.setText("");
                firstThreeNumEdit.setText("");
                customerPhoneEdit.setText("");
                applyHideNumberMode(0);
            }
            notifyStateChanged();
        } else {
            resetPhoneInput();
        }
    }

    private void updateEditableState() {
        // Locks a SaaS customer's name and number. The toast fires on every call while saasCustId
        // is nonzero.
        if (saasCustId != 0) { // 非自己的客户
            customerNameEdit.setEnabled(false);
            customerPhoneEdit.setEnabled(false);
            firstThreeNumEdit.setEnabled(false);
            lastFourNumEdit.setEnabled(false);
            showToast("私客信息只能在客户详情修改哦");
        } else {
            customerNameEdit.setEnabled(true);
            customerPhoneEdit.setEnabled(true);
            firstThreeNumEdit.setEnabled(true);
            lastFourNumEdit.setEnabled(true);
        }
    }

    private void fillCustomer(String name, String phone, int gender) {
        // Fills the form from incoming customer details and sets the hidden-number view. lastPhone
        // records the trimmed number for later toggle checks. A number in one of the three
        // accepted formats keeps its form when hidden mode is on: 138****5678 uses 3+4 and
        // 138123456** uses 9+2. Anything else turns hidden mode off and shows the number in full.
        customerNameEdit.setText(name);
        customerPhoneEdit.setText(phone);
        String mobile = customerPhoneEdit.getText().toString().trim();
        lastPhone = mobile;
        if (mobile.matches("^[1][3-8]\\d{9}$")
                || mobile.matches("^[1][3-8]\\d{7}\\*{2}$") // 前9后2
                || mobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) { // 前3后4
            // For a SaaS platform customer, the 3+4 panel is applied before the branch below runs.
            if (saasCustId != 0 && custPlatform == 1) { // SaaS平台客户
                applyHideNumberMode(0);
            }
            if (hideNumberEnabled2) {
                if (mobile.endsWith("**")) { // 前9后2
                    applyHideNumberMode(1);
                } else {
                    applyHideNumberMode(0); // 前3后4
                }
            } else {
                // A recognised number with hidden mode off stays in the main field; only the
                // cursor moves to its end.
                customerPhoneEdit.setSelection(customerPhoneEdit.getText().toString().length());
            }
        } else {
            // An unrecognised format forces hidden mode off, so the number is shown in full.
            hideNumberEnabled2 = false;
            resetPhoneInput();
            customerPhoneEdit.setText(mobile);
            customerPhoneEdit.setSelection(customerPhoneEdit.getText().toString().length());
        }

        if (gender == 1) {
            sexBoyRadio.setChecked(true);
            sexGirlRadio.setChecked(false);
        } else if (gender == 0) {
            sexBoyRadio.setChecked(false);
            sexGirlRadio.setChecked(true);
        } else {
            sexGirlRadio.setChecked(false);
            sexBoyRadio.setChecked(false);
        }

        // customerInfo keeps the arguments as given, while lastPhone holds the trimmed form.
        customerInfo.custName = name;
        customerInfo.custMobile = phone;
        customerInfo.custGender = gender;

        // 若为自己客户，则获取客户基本信息
        if (saasCustId == 0 && !isFromEsf) {
            // Only the agent's own customers, and not ESF launches, have their base info fetched.
            // That fetch can replace customerInfo and clear the project selection.
            fetchCustomerBase();
        }
        updateEditableState();
        refreshHintState();
        notifyStateChanged();
    }

    private void showImportDialog() {
        // Both import routes reset hideNumberMode to 0, so an imported number starts in the 3+4
        // form unless its format selects 9+2.
        BottomSlideDialogFragment.Builder importBuilder = new BottomSlideDialogFragment.Builder(this)
                .setEditButton("从通讯录导入", 0xff212121, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideNumberMode = 0;
                        // Contact import needs READ_CONTACTS and WRITE_CALL_LOG. Only when both
                        // are granted is the number marked imported and the picker opened; a
                        // denial does nothing.
                        String[] permissions = new String[] {
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CALL_LOG
                        };
                        Acp.getInstance(getSelf()).request(new AcpOptions.Builder()
                                        .setPermissions(permissions)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        phoneFromImport = true;
                                        EventLog.trackEvent(getSelf(), "报备客户_快速导入");
                                        EventLog.trackEvent(getSelf(), "报备客户_快速导入_通讯录");
                                        Act_addCustomerByPhone.startForResult(ACT_ReportCustomerNew.this, REQUEST_IMPORT_CONTACT);

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                    }
                                });
                    }
                })
                .setDeleteButton("从私客列表导入", 0xff212121, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideNumberMode = 0;
                        phoneFromImport = true;
                        EventLog.trackEvent(getSelf(), "报备客户_快速导入");
                        EventLog.trackEvent(getSelf(), "报备客户_快速导入_私客户列表");

                        // The current selection is cached for the customer list under one of two
                        // keys, and the other key is set to null. select_spje holds a single
                        // preselected project; otherwise select_project_data holds a copy of the
                        // list, which is empty when nothing is selected.
                        if (selectedProject != null) { // 单个楼盘导入
                            CacheUtil.putCache(getSelf(), "select_spje", selectedProject);
                            CacheUtil.putCache(getSelf(), "select_project_data", null);
                        } else {
                            ArrayList<SelectProjectEntity> selected = new ArrayList<SelectProjectEntity>();
                            if (selectedProjects != null) {
                                selected.addAll(selectedProjects);
                            }
                            CacheUtil.putCache(getSelf(), "select_project_data", selected);
                            CacheUtil.putCache(getSelf(), "select_spje", null);
                        }
                        JumpHandler.jumpToCustomerList(getSelf());
                    }
                })
                .setCancelButton("取消", 0xfff25824, null);
        importBuilder.build().showDialog(getSupportFragmentManager(), "importPhoneDialog");
    }

    @Override
    public void onCallCanceled(View anchor, CustomerInfoEntity customer) {
        // Continues the save started in saveReport by sending the record for the customer handed
        // back here.
        submitRecord(customer);
    }

    private void submitRecord(CustomerInfoEntity customer) {
        // The URL is built from customerInfo's current mobile before the fields below are
        // overwritten from customer.
        String url = "/agents/" + getAgentId() + "/custs/" + StringUtil.formatMobile(customerInfo.custMobile) + "/record";
        if (customerInfo != null) {
            // customer supplies the name, mobile and gender. isHideNumber follows
            // hideNumberEnabled, not the visible toggle, so in the platform hint mode it is 0.
            customerInfo.agentId = getAgentId().intValue();
            customerInfo.custMobile = customer.custMobile;
            customerInfo.custName = customer.custName;
            customerInfo.custGender = customer.custGender;
            if (hideNumberEnabled) {
                customerInfo.isHideNumber = 1;
            } else {
                customerInfo.isHideNumber = 0;
            }
        }

        StringBuffer temp = new StringBuffer();
        // Joins ids with commas for the analytics label: [12, 34] gives houseId=12,34. An empty
        // list gives houseId= with nothing after it.
        if (projectIds != null && !projectIds.isEmpty()) {
            int size = projectIds.size();
            for (int i = 0; i < size; i++) {
                temp.append(projectIds.get(i));
                if (i != size - 1)
                    temp.append(",");
            }
        }
        FddEvent.onEvent("报备?houseId=" + temp.toString());
        RecordCustomerRequest recordCustomerRequest = new RecordCustomerRequest();
        recordCustomerRequest.storeId = UserSpManager.getInstance(getSelf()).getStoreId();
        // A null project list is sent as an empty list.
        recordCustomerRequest.recordProjectList = selectedProjects != null ? selectedProjects : new ArrayList<SelectProjectEntity>();
        customerInfo.isPlatformCust = custPlatform;
        customerInfo.saasCustId = saasCustId;
        String remark = et_customer_desc.getText().toString();
        recordCustomerRequest.remark = remark;
        recordCustomerRequest.agentCustInfoDto = customerInfo;

        // The body is serialised with fastjson, while the response is parsed with Gson in onBody.
        NetJson.getInstance(getSelf()).put(url, JSON.toJSONString(recordCustomerRequest),
                new I_OnAttachJson() {
                    @Override
                    public void onStart() {
                        // Save stays disabled while the request runs; showLoading re-enables it
                        // and closes the progress dialog.
                        saveButton.setClickable(false);
                        showProgressDialogOnUi("处理中");
                    }

                    @Override
                    public void onBody(String body) {
                        // Copies the local platform fields onto the parsed result and exposes
                        // reportIdList as occasionIdList. The result page then opens and finish
                        // closes this screen.
                        reportResult = new Gson().fromJson(body, CustomerInfoEntity.class);
                        reportResult.from = 0;
                        reportResult.isPlatformCust = custPlatform;
                        reportResult.saasCustId = saasCustId;
                        reportResult.occasionIdList = reportResult.reportIdList;
                        // 跳转到报备结果页
                        Act_ReportResult.startWithDateTime(getSelf(), customerInfo, reportResult, guideTime);
                        finish();
                    }

                    @Override
                    public boolean handleError(int statusCode, String rawData) {
                        return false;
                    }

                    @Override
                    public void showLoading(boolean loading) {
                        saveButton.setClickable(true);
                        dismissProgressDialogOnUi();
                    }
                }, true);
    }

    public void showHintRecordStrategy() {
        new ShowHintRecordTipDialogFragment.
                Builder(ACT_ReportCustomerNew.this).
                setCancelable(true).build().showDialog(getSupportFragmentManager(), "hint_record_strategy");
    }

    private void fetchCustomerBase() {
        // Without a single preselected project, the earlier project choice is cleared before
        // loading.
        if (selectedProject == null) { // 非快速报备才起作用
            if (selectedProjects != null) {
                selectedProjects.clear();
            }
            projectIds.clear(); // 清空楼盘
            projectContainer.removeAllViews();
            selectProjectLayout.setVisibility(View.GONE);
        }
        // The mobile is trimmed and passed through maskMobile only when it is non-empty.
        String mobile = customerInfo.custMobile;
        // 去掉手机前后的空格
        if (!TextUtils.isEmpty(mobile)) {
            mobile = mobile.trim();
            mobile = maskMobile(mobile);
        }
        String customerInfoUrl = "/agents/" + getAgentId() + "/custs/" + StringUtil.formatMobile(mobile) + "/base";
        NetJson.getInstance(getSelf())
                .get(customerInfoUrl, "", new I_OnAttachJson() {

                    @Override
                    public void onStart() {
                        showProgressDialogOnUi("加载中");
                    }

                    @Override
                    public void onBody(String body) {
                        // A null parse leaves everything unchanged. Otherwise the server entity
                        // replaces customerInfo and drives the gender, buy-intention and
                        // hidden-number display.
                        CustomerInfoEntity temp = new Gson().fromJson(body, CustomerInfoEntity.class);

                        if (temp != null) {
                            customerInfo = temp;
                            if (customerInfo.custGender == 1) {
                                sexBoyRadio.setChecked(true);
                            } else if (customerInfo.custGender == 0) {
                                sexGirlRadio.setChecked(true);
                            } else {
                                sexBoyRadio.setChecked(false);
                                sexGirlRadio.setChecked(false);
                            }
                            if (!TextUtils.isEmpty(customerInfo.customerBuyIntention)) {
                                buyIntentionText.setVisibility(View.VISIBLE);
                                intentLineView.setVisibility(View.VISIBLE);
                                tv_edit_will_tip.setVisibility(View.GONE);
                                buyIntentionText.setText(customerInfo.customerBuyIntention);
                            } else {
                                buyIntentionText.setVisibility(View.GONE);
                                intentLineView.setVisibility(View.GONE);
                                tv_edit_will_tip.setVisibility(View.VISIBLE);
                            }

                            // A stored hidden number turns the toggle back on, and this happens
                            // before applyHideNumberMode so the panel slides in. An ending of **
                            // selects 9+2 with the cursor capped at 9, and the 3-****-4 pattern
                            // selects 3+4. Any other hidden value sets the flag without applying a
                            // panel. A number that is not hidden resets to the full field.
                            if (customerInfo.isHideNumber == 1) {
                                hideNumberEnabled2 = true;
                                if (customerInfo.custMobile.endsWith("**")) {
                                    hideNumberMode = 1;
                                    applyHideNumberMode(1);
                                    if (customerPhoneEdit.getText().length() > 9) {
                                        customerPhoneEdit.setSelection(9);
                                    }
                                } else if (customerInfo.custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                                    hideNumberMode = 0;
                                    applyHideNumberMode(0);
                                }
                            } else {
                                hideNumberEnabled2 = false;
                                resetPhoneInput();
                                customerPhoneEdit.setText(customerInfo.custMobile);
                                customerPhoneEdit.setSelection(customerPhoneEdit.getText().toString().length());
                            }

                            refreshHintState();
                        }
                    }

                    @Override
                    public boolean handleError(int statusCode, String rawData) {
                        return false;
                    }

                    @Override
                    public void showLoading(boolean loading) {
                        dismissProgressDialogOnUi();
                    }
                }, true);
    }

    @Deprecated
    private void notifyStateChanged() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        //页面隐藏的时候停止动画
        AnimatorDrawUtils.stopSlideIn();
        AnimatorDrawUtils.stopSlideOut();
    }

    @SuppressWarnings("all")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SELECT_BUILDING:
                if (data != null) {
                    // Without data the previous list is kept and its rows are rebuilt anyway. The
                    // hint state is refreshed because the hidden option depends on every project's
                    // fullNumberReport.
                    selectedProjects = (ArrayList<SelectProjectEntity>) data.getSerializableExtra("selectProjectEntities");
                }
                // 添加到已选列表
                projectContainer.removeAllViews();
                if (selectedProjects != null && selectedProjects.size() > 0) {
                    selectProjectLayout.setVisibility(View.VISIBLE);
                    tv_baoebi_tip.setVisibility(View.VISIBLE);
                    for (SelectProjectEntity selectedProject : selectedProjects) { // 已选楼盘
                        View project_item = createProjectItemView(selectedProject, true); // 有删除
                        projectContainer.addView(project_item, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getSelf(), 50.0F));
                    }
                } else {
                    selectProjectLayout.setVisibility(View.GONE);
                    tv_baoebi_tip.setVisibility(View.VISIBLE);
                }
                refreshHintState();
                break;
            case REQUEST_IMPORT_CONTACT: //导入通讯录
                if (data != null) {
                    // Clears any SaaS, platform or ESF context first, so a contact in this branch
                    // is handled as the agent's own customer.
                    resetImportState();
                    customerNameEdit.setText(data.getStringExtra("name"));
                    String customerMobile = StringUtil.formatMobile(data.getStringExtra("phone"));
                    // The field gets the trimmed number, while lastPhone and customerInfo get the
                    // formatted number before trimming.
                    customerPhoneEdit.setText(customerMobile.trim());
                    lastPhone = customerMobile;
                    // A number different from the current customer's starts a new entity, which
                    // drops its buy intention and hides that summary. The same number keeps the
                    // entity.
                    if (!TextUtils.isEmpty(customerInfo.custMobile) && !customerInfo.custMobile.equals(customerMobile)) {
                        buyIntentionText.setVisibility(View.GONE);
                        intentLineView.setVisibility(View.GONE);
                        tv_edit_will_tip.setVisibility(View.VISIBLE);
                        customerInfo = new CustomerInfoEntity();
                    }
                    customerInfo.custName = data.getStringExtra("name");
                    customerInfo.custMobile = customerMobile;

                    // Uses the same format handling as fillCustomer, but without fetching base
                    // info.
                    if (!TextUtils.isEmpty(customerMobile)) {
                        if (customerMobile.matches("^[1][3-8]\\d{9}$")
                                || customerMobile.matches("^[1][3-8]\\d{7}\\*{2}$") // 前9后2
                                || customerMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) { // 前3后4
                            if (hideNumberEnabled2) {
                                if (customerMobile.endsWith("**")) { // 前9后2
                                    applyHideNumberMode(1);
                                } else {
                                    applyHideNumberMode(0); // 前3后4
                                }
                            } else {
                                customerPhoneEdit.setSelection(customerPhoneEdit.getText().toString().length());
                            }
                        } else {
                            hideNumberEnabled2 = false;
                            resetPhoneInput();
                            customerPhoneEdit.setText(customerMobile.trim());
                            customerPhoneEdit.setSelection(customerPhoneEdit.getText().toString().length());
                        }
                    }

                    notifyStateChanged();
                    updateEditableState();
                }
                break;
            case REQUEST_IMPORT_PRIVATE_CUSTOMER:
                if (data != null) {
                    resetImportState();
                    // Null extras become empty strings and a missing gender becomes -1.
                    // fillCustomer then runs with the SaaS fields already reset.
                    fillCustomer(StringUtil.nullToEmpty(data.getStringExtra(EXTRA_CUST_NAME)),
                            StringUtil.nullToEmpty(data.getStringExtra(EXTRA_CUST_MOBILE)),
                            data.getIntExtra(EXTRA_CUST_GENDER, -1));
                }
                break;
            case REQUEST_BUY_INTENTION:
                if (data != null) {
                    customerInfo = (CustomerInfoEntity) data.getSerializableExtra("cbie");
                    StringBuilder sb = new StringBuilder();
                    if (customerInfo != null) {
                        //预算
                        if ((customerInfo.custPriceMin != 0 || customerInfo.custPriceMax != 1000) && (customerInfo.custPriceMax != 0 || customerInfo.custPriceMin != 0)) {
                            sb.append(customerInfo.custPriceMin);
                            sb.append("万");
                            sb.append("-");
                            if (customerInfo.custPriceMax == 1000) {
                                sb.append("不限,");
                            } else {
                                sb.append(customerInfo.custPriceMax);
                                sb.append("万,");
                            }
                        }
                        //面积
                        if ((customerInfo.areaMin != 0 || customerInfo.areaMax != 300) && (customerInfo.areaMax != 0 || customerInfo.areaMin != 0)) {
                            sb.append(customerInfo.areaMin);
                            sb.append("平米");
                            sb.append("-");
                            if (customerInfo.areaMax == 300) {
                                sb.append("不限,");
                            } else {
                                sb.append(customerInfo.areaMax);
                                sb.append("平米,");
                            }
                        }
                        if (customerInfo.cityAreaVos != null) {
                            for (CityAreaVo cityAreaVo : customerInfo.cityAreaVos) {
                                sb.append(cityAreaVo.name);
                                sb.append(",");
                            }
                        }

                        if (customerInfo.houseRoomTypes != null) {
                            for (HouseRoomType houseRoomType : customerInfo.houseRoomTypes) {
                                sb.append(houseRoomType.typeName);
                                sb.append(",");
                            }
                        }
                        // House types are separated by / rather than ,. The final separator of the
                        // whole string is cut below.
                        if (customerInfo.houseTypes != null) {
                            for (HouseType houseType : customerInfo.houseTypes) {
                                sb.append(houseType.typeName);
                                sb.append("/");
                            }
                        }
                        String customerBuyIntention = sb.toString();
                        if (TextUtils.isEmpty(customerBuyIntention)) {
                            buyIntentionText.setVisibility(View.GONE);
                            intentLineView.setVisibility(View.GONE);
                            tv_edit_will_tip.setVisibility(View.VISIBLE);
                        } else {
                            buyIntentionText.setVisibility(View.VISIBLE);
                            intentLineView.setVisibility(View.VISIBLE);
                            tv_edit_will_tip.setVisibility(View.GONE);
                            // Drops the trailing separator, so 200万-不限,A区, becomes 200万-不限,A区.
                            buyIntentionText.setText(customerBuyIntention.substring(0, customerBuyIntention.length() - 1));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    int[] animatorLocation; // 取屏幕上动画层的位置等属性
    boolean animShown = false; // 页面已经展示了动画

    @Override
    public void onCreated() {
        super.onCreated();
        if (ll_animator_content != null) {
            // The listener stays registered and fires on every layout pass. It only records the
            // location while none is stored or the stored y is 0, and it makes the animated layout
            // visible at that point.
            ll_animator_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (animatorLocation == null || animatorLocation[1] == 0) { // 取屏幕上动画层的位置等属性
                        animatorLocation = new int[2];//返回基于左上角的xy值
                        ll_animator_content.setVisibility(View.VISIBLE);
                        ll_animator_content.getLocationOnScreen(animatorLocation);
                    }
                }
            });
        }
    }

    public void updateAnimator() {
        // Animation runs only once a nonzero screen position is known. The slide-in plays whenever
        // hidden mode is on; the slide-out plays only after a slide-in, and animShown records
        // which one ran last.
        if (animatorLocation != null && animatorLocation[1] != 0 && ll_animator_content != null && titleView != null) {
            if (hideNumberEnabled2) { // 开启了隐藏号码
                //播放进入屏幕动画
                AnimatorDrawUtils.slideIn(ll_animator_content, 0, hintRecordFrame);
                animShown = true;
            } else if (animShown) {

                //播放离开屏幕动画
                AnimatorDrawUtils.slideOut(ll_animator_content, 0, hintRecordFrame);
                animShown = false;
            }
        }
    }

    private View createProjectItemView(final SelectProjectEntity selectedProject, boolean isEdit) {
        // Each row captures its own project and view, so its time picker and delete button act on
        // that entry only.
        final View project_item = View.inflate(getSelf(), R.layout.select_project_child, null);
        final TextView tv_guide_time = (TextView) project_item.findViewById(R.id.tv_guide_time);
        TextView tv_name = (TextView) project_item.findViewById(R.id.tv_name); // 楼盘名称
        ImageView iv_del = (ImageView) project_item.findViewById(R.id.iv_del); // 删除按钮
        tv_name.setText(selectedProject.projectName);
        if (!TextUtils.isEmpty(selectedProject.expectGuideTime)) {
            tv_guide_time.setText(selectedProject.expectGuideTime);
            tv_guide_time.setTextColor(getResources().getColor(R.color.color_212121));
        }
        if (isEdit == false) {
            iv_del.setVisibility(View.GONE);
        }
        // 预计带看时间点击事件
        tv_guide_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickGuideDate(tv_guide_time, selectedProject);
            }
        });

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the project from selectedProjects by object and the row from the
                // container. The hint toggle is then refreshed, because the remaining projects may
                // now all allow hidden numbers.
                selectedProjects.remove(selectedProject);
                projectContainer.removeView(project_item);
                if (selectedProjects.isEmpty()) {
                    selectProjectLayout.setVisibility(View.GONE);
                    tv_baoebi_tip.setVisibility(View.VISIBLE);
                } else {
                    selectProjectLayout.setVisibility(View.VISIBLE);
                    tv_baoebi_tip.setVisibility(View.VISIBLE);
                }
                refreshHintState();
            }
        });

        return project_item;
    }

    private void refreshHintState() {
        // Sets hintMode and whether the hidden-number toggle is offered. For SaaS customers with
        // an initial mobile, platform customers have the toggle hidden and the inputs reset; the
        // others get it only when every project allows hidden reporting. A SaaS customer without
        // an initial mobile is left unchanged. In default mode the toggle shows when all projects
        // allow it, or stays shown while hidden mode is already on.
        if (saasCustId > 0) { // 平台或ESF客户
            if (!TextUtils.isEmpty(initialMobile)) {
                if (custPlatform == 1) {
                    hintRecordFrame.setVisibility(View.GONE);
                    customerPhoneEdit.setHint("请输入客户手机号码");
                    hintMode = HINT_MODE_PLATFORM; // 平台方案
                    resetPhoneInput();
                } else {
                    hintMode = HINT_MODE_ESF; // ESF方案
                    if (areAllProjectsFullNumber()) {
                        // resetPhoneInput is skipped while the hidden button is selected, so an
                        // active hidden entry survives a refresh.
                        if (!hintNumButton.isSelected()) {
                            resetPhoneInput();
                        }
                        hintRecordFrame.setVisibility(View.VISIBLE);
                        customerPhoneEdit.setHint("客户号码可使用隐号");
                    } else {
                        resetPhoneInput();
                        hintRecordFrame.setVisibility(View.GONE);
                        customerPhoneEdit.setHint("请输入客户手机号码");
                    }
                }
            }
        } else {
            hintMode = HINT_MODE_DEFAULT; // 默认方案
            if (areAllProjectsFullNumber()) {
                if (!hintNumButton.isSelected()) {
                    resetPhoneInput();
                }
                hintRecordFrame.setVisibility(View.VISIBLE);
                customerPhoneEdit.setHint("客户号码可使用隐号");
            } else {
                if (!hintNumButton.isSelected()) {
                    resetPhoneInput();
                }
                if (hideNumberEnabled2) {
                    hintRecordFrame.setVisibility(View.VISIBLE);
                    customerPhoneEdit.setHint("客户号码可使用隐号");
                } else {
                    hintRecordFrame.setVisibility(View.GONE);
                    customerPhoneEdit.setHint("请输入客户手机号码");
                }
            }
        }
    }

    private boolean areAllProjectsFullNumber() {
        // Returns false when there are no projects, and false as soon as one has fullNumberReport
        // 0. For example, flags [1, 1] give true and [1, 0] give false.
        if (selectedProjects == null || selectedProjects.size() == 0) {
            return false;
        }
        for (SelectProjectEntity p : selectedProjects) {
            if (p.fullNumberReport == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 恢复到默认
     */
    private void resetImportState() {
        // Clears the SaaS, platform and ESF context so the next import is handled as the agent's
        // own customer. initialMobile is left as it is.
        custPlatform = 0;
        saasCustId = 0;
        isFromEsf = false;
        hintMode = HINT_MODE_DEFAULT; // 默认方案
    }

    @Override
    public void onDelete(SelectProjectEntity msg) {
        // Updates only the tag view; projectContainer rows and projectIds are not touched. A null
        // list or an unknown entry is ignored.
        if (selectedProjects != null && selectedProjects.contains(msg)) {
            selectedProjects.remove(msg);
            if (selectedProjects.size() == 0) {
                ctd_tagsView.setVisibility(View.GONE);
            } else {
                ctd_tagsView.setVisibility(View.VISIBLE);
                ctd_tagsView.setDatas(selectedProjects);
            }
        }
    }
}
