/*
 * Shows one confirmed guide form, fetched by its id. start puts the id into the intent. initData
 * styles the orange title bar, reads the id and creates the presenter. initViews then shows a
 * loading message and asks the presenter for the form, so it relies on guideId and presenter
 * already being set by initData. The presenter answers through the LoadView methods. showData
 * binds the entity into the text views, or switches to the empty layout when the entity is null;
 * onError5 and dismissLoading2 only call hideLoading2.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.bean.ConfirmFormEntity;
import com.quavanor.app.fddmvp.presenter.customer.ConfirmFormPresenter;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

public class GuideConfirmFormActivity extends FddBaseActivity implements LoadView {

    @InjectView(R.id.tvTitle)
    TextView mTitle;
    @InjectView(R.id.iv_arrow_back)
    ImageView mIvBack;
    //分享
    @InjectView(R.id.add_customer)
    ImageView mIvShare;
    @InjectView(R.id.title_content_tag)
    RelativeLayout mToolBar;
    @InjectView(R.id.bottom_line)
    View mBottomLine;

    @InjectView(R.id.iv_seal)
    ImageView mIvSeal;
    @InjectView(R.id.tv_project_name)
    TextView mTvProjectName;
    @InjectView(R.id.tv_form_number)
    TextView mTvFormNumber;

    @InjectView(R.id.ll_detail)
    LinearLayout mLlDetail;

    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.tv_customer_gender)
    TextView mTvGender;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.btn_complete_num)
    TextView mBtnCompleteNum;
    @InjectView(R.id.tv_confirm_time)
    TextView mTvConfirmTime;
    @InjectView(R.id.tv_confirm_name)
    TextView mTvConfirmName;
    @InjectView(R.id.tv_confirm_type)
    TextView mTvConfirmType;

    @InjectView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @InjectView(R.id.tv_agent_phone)
    TextView mTvAgentPhone;
    @InjectView(R.id.tv_agent_company)
    TextView mTvAgentCompany;
    @InjectView(R.id.tv_agent_store)
    TextView mTvAgentStore;

    /**
     * Set once in initData from the EXTRA_GUIDE_ID extra, and sent to the presenter in initViews.
     */
    private long guideId;
    private ConfirmFormPresenter presenter;
    public static final String EXTRA_GUIDE_ID = "guide_id";

    @InjectView(R.id.rl_nothing)
    RelativeLayout mRlNothing;

    /**
     * The id is stored as a long, which is what initData's Long cast expects. An intent built any
     * other way must also carry a long under EXTRA_GUIDE_ID.
     */
    public static void start(Context ctx, long guideId) {
        Intent intent = new Intent(ctx, GuideConfirmFormActivity.class);
        intent.putExtra(EXTRA_GUIDE_ID, guideId);
        ctx.startActivity(intent);
    }

    /**
     * Tapping the application-form row simply finishes this activity.
     */
    @OnClick(R.id.rl_application_form)
    void toApplicationForm() {
        finish();
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_confirm_form;
    }

    @Override
    protected void initData() {
        super.initData();
        mIvBack.setImageResource(R.drawable.icon_title_arrow_white);
        mTitle.setText("确认带看单");
        mTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTitle.setTextSize(17);
        mBottomLine.setVisibility(View.GONE);
        mToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_tab_btn_orange));
        mIvShare.setVisibility(View.VISIBLE);
        mIvShare.setImageResource(R.drawable.icon_share);
        // getExtras().get returns the boxed value. An int or string stored under this key would
        // fail the cast, and an intent with no extras would fail on null.
        guideId = (Long)getIntent().getExtras().get(EXTRA_GUIDE_ID);
        presenter = new ConfirmFormPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("确认带看单");
        initStatusBar();
        // The loading state is ended by showData or onError5, once the presenter responds.
        showLoading("正在获取信息，请稍后...");
        // getAgentId comes from the base activity. The request uses it together with the guide id
        // read in initData.
        presenter.confirmForm(getAgentId() , guideId);
    }

    @OnClick(R.id.btn_complete_num)
    void toCompleteNum() {
    }

    private void initStatusBar() {
        SystemStatusManager.enableTranslucentStatus(this);
        SystemStatusManager.setActivityStatusBarColor(this ,R.color.color_tab_btn_orange);
        SystemStatusManager.clearLightStatusBarMode(this);
    }

    @Override
    public void dismissLoading2() {
        hideLoading2();
    }

    /**
     * The cast lets a null result through to bindForm, which shows the empty view for it. Any
     * other type fails here.
     */
    @Override
    public void showData(Object o) {
        bindForm((ConfirmFormEntity) o);
        hideLoading2();
    }

    @Override
    public void onError5(int code, String message) {
        hideLoading2();
    }

    /**
     * The "" + concatenations turn each value, numbers included, into a string before setText. A
     * null value is shown as the literal text null.
     */
    private void bindForm(ConfirmFormEntity entity) {
        if (entity == null) {
            showEmptyView();
        } else {
            // The project name is replaced only when it is non-empty. Otherwise the layout's text
            // stays.
            if (!TextUtils.isEmpty(entity.getProjectName()))
                mTvProjectName.setText(entity.getProjectName());
            mTvFormNumber.setText("云居平台统一单号:  " + entity.getGuideConfirmNo());
            mTvCustomerName.setText("" + entity.getCustName());
            // A "*" in the mobile marks it as partly hidden, and then the complete-number button
            // is shown. A null mobile leaves the button as it is, and nothing here hides it again.
            if (entity.getCustMobile() != null && entity.getCustMobile().contains("*")) {
                mBtnCompleteNum.setVisibility(View.VISIBLE);
            }
            mTvCustomerPhone.setText("" + entity.getCustMobile());
            // Maps -1 to unknown, 0 to female and 1 to male. Any other code leaves the gender text
            // unchanged.
            int gender = entity.getCustGender();
            if (gender == -1) {
                mTvGender.setText("未知");
            } else if (gender == 0) {
                mTvGender.setText("女");
            } else if (gender == 1) {
                mTvGender.setText("男");
            }
            mTvConfirmTime.setText("" + entity.getGuideConfirmTime());
            mTvConfirmName.setText("" + entity.getGuideConfirmName());
            // Maps 1 to SMS confirmation, 2 to QR-code scan and 3 to uploaded proof. Other values
            // leave the type text unchanged.
            int type = entity.getGuideType();
            if (type == 1) {
                mTvConfirmType.setText("短信确认");
            } else if (type == 2) {
                mTvConfirmType.setText("扫面二维码确认");
            } else if (type == 3) {
                mTvConfirmType.setText("上传凭证确认");
            }
            mTvAgentName.setText("" + entity.getAgentName());
            mTvAgentPhone.setText("" + entity.getCellphone());
            mTvAgentCompany.setText(""+entity.getCompanyName());
            mTvAgentStore.setText(""+entity.getStoreName());
        }
    }

    /**
     * Hides the share icon, the detail block and the seal, and shows the rl_nothing layout.
     * Nothing in this activity shows them again.
     */
    private void showEmptyView(){
        mIvShare.setVisibility(View.GONE);
        mLlDetail.setVisibility(View.GONE);
        mRlNothing.setVisibility(View.VISIBLE);
        mIvSeal.setVisibility(View.GONE);
    }
}
