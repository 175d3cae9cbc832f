/*
 * Shows the result page after a customer report and collects a rating for the assigned broker.
 * initExtra reads the reported customer entity from the launching Intent, and initViewValue builds
 * the view from it: the customer's name and phone, a tip for masked numbers, the broker rating
 * block and one row per reported project. The masked-number tip can open the presenter's
 * fill-phone dialog, whose result arrives in intiativeFillPhoneResult and redraws the contact
 * area. Both bottom actions check the broker choice and rating, store clickType, then call
 * gradeBroker. gradeBrokerSuc reads clickType to decide how to open the next report page.
 */
package com.prinonia.agent.xf.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.customer.BrokerScoreEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.entity.pojo.customer.RecommendPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.customer.RecordProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.customer.CustomerModel;
import com.prinonia.agent.xf.logic.customer.CustomerPresenter;
import com.prinonia.agent.xf.logic.customer.ICustomerContract;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.quavanor.app.bean.BrokerEntity;
import com.quavanor.app.fddmvp.fragment.customer.BrokerSelectDialogFragment;
import com.prinonia.agent.xf.ui.widget.MyRatingBar;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报备结果页
 */
public class Act_ReportResult extends FddBaseActivity<CustomerPresenter, CustomerModel> implements RatingBar.OnRatingBarChangeListener, ICustomerContract.View, PubBasePresenter.FillPhoneCallBack{

    /**
     * Source of the broker rating; this activity is registered as its change listener in
     * initViewValue.
     */
    private MyRatingBar mRatingBar;
    private TextView mTvCustomerName;
    private PhoneTextView mTvCustomerPhone;
    private LinearLayout mLlBrokerScore;
    /**
     * Bound by ButterKnife, while the other views are looked up by hand in initViewValue; tapping
     * it opens selectBrokers when it is enabled.
     */
    @BindView(R.id.tv_name)
    TextView mBrokerName;
    /**
     * Zero means no broker is chosen yet, and both submit paths refuse to send a rating while it
     * stays zero. It is set automatically when there is exactly one broker, otherwise by the
     * selection dialog.
     */
    private int mBrokerId; //经纪人id
    /**
     * Whole-number rating that onRatingChanged truncates from the bar and that is sent as the
     * score.
     */
    private int mBrokerScore; //经纪人评分
    private TextView mTvHidePhoneTips;
    private TextView mScoreDescription;
    /**
     * Entity taken from the "record_cust_entity" extra; the page URL, the customer views, the
     * broker list and the project rows are all read from it.
     */
    private CustomerInfoEntity recordCustEntity;
    /**
     * Passed as the result code, not a request code, when the left title button is clicked.
     */
    public static final int REQUEST_CODE_BAOBEI_RESULT = 34;
    public static final int REQUEST_TYPE_FILL_PHONE = 0X23;
    public int recordProjectId;
    /**
     * Written just before gradeBroker is called, and read in gradeBrokerSuc to choose the next
     * screen.
     */
    private int clickType; //点击类型：保存还是继续
    public static int CLICK_SUBMIT = 2; //点击提交评分
    public static int CLICK_CONTINUE = 1; //点击继续报备

    /************
     * 选中
     *****************/
    private TextView tv_chose_number;
    private TextView tv_choose_all;
    private boolean isResultEnter;
    /**
     * Filled from the "date_time" extra that toHere puts on the Intent.
     */
    public String dateTime;
    public String recordDateTime;

    private LinearLayout ll_record;
    private TextView tv_baobei_button;
    private LinearLayout ll_baobei_list;

    private TextView tv_show_tip;
    private View view_line_with_margin;
    private static final String TAG = Act_ReportResult.class.getSimpleName();
    /**
     * Starts empty; updateSelectedView compares its size with the recommended list, and the
     * parameter of updateGuideViewItem with the same name hides this field there.
     */
    private List<RecordProjectDtoEntity> projectList = new ArrayList<RecordProjectDtoEntity>();
    /**
     * May be null; updateAllData and updateSelectedView both treat null as an empty list.
     */
    private List<HouseListView> recommendHouseList;
    private boolean isSelectAllRecord = false; //是否全选报备了


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_baobei_result;
    }
    /**
     * Needs recordCustEntity to be set. Each project id is followed by a comma, so ids 12 and 34
     * give houseId "12,34,", and a null list gives an empty houseId.
     */
    @Override
    public String getCurrentPageURL() {
        String houseId = "";
        if(null != recordCustEntity.recordProjectList){
            for(RecordProjectEntity recordProjectEntity: recordCustEntity.recordProjectList){
                houseId += recordProjectEntity.projectId + ",";
            }
        }
        return "app://agent.a.xf/customerPushOffResult?customer=" + StringUtil.setEmptyNotNull(recordCustEntity.custMobile) + "&houseId=" + houseId ;
    }

    /**
     * The result with isRefresh=true is set before the base handler runs, so it is already in
     * place when the caller receives the result.
     */
    @Override
    protected void onClickLeft(View view) {
        Intent intent = new Intent();
        intent.putExtra("isRefresh", true);
        setResult(REQUEST_CODE_BAOBEI_RESULT, intent);

        super.onClickLeft(view);
    }
    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        //右侧点击事件
        finish();
    }

    /**
     * Has an empty body and does not call super, so the hardware back key does nothing; the page
     * is left through the title buttons or the report actions.
     */
    @Override
    public void onBackPressed() {
        //屏蔽掉返回

    }

    /**
     * Reads three extras; the "CustomerIntention" entity goes to the presenter instead of a field,
     * so presenter calls can use it.
     */
    @Override
    protected void initExtra() {
        super.initExtra();
        if (getIntent() != null) {
            recordCustEntity = (CustomerInfoEntity) getIntent().getSerializableExtra("record_cust_entity");
            mPresenter.cbie = (CustomerInfoEntity) getIntent().getSerializableExtra("CustomerIntention");
            isResultEnter = getIntent().getBooleanExtra("isResultEnter", false);
            dateTime = getIntent().getStringExtra("date_time");
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();

        view_line_with_margin = this.findViewById(R.id.view_line_with_margin);
        ll_baobei_list = (LinearLayout) this.findViewById(R.id.ll_baobei_list);

        mTvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        mTvCustomerPhone = (PhoneTextView) findViewById(R.id.tv_customer_phone);
        mLlBrokerScore = (LinearLayout) findViewById(R.id.ll_broker_score);
        mTvHidePhoneTips = (TextView) findViewById(R.id.tv_hide_number_tips); //虚拟号码提示
        mRatingBar = (MyRatingBar) findViewById(R.id.rating_bar); //评分
        mScoreDescription = (TextView) findViewById(R.id.tv_score_description); //评分描述
        tv_show_tip = (TextView) findViewById(R.id.tv_show_tip);
        // The tap hides the tip and saves a flag keyed by this class's simple name, so the tip
        // stays hidden on later visits.
        tv_show_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_show_tip.setVisibility(View.GONE);
                UserSpManager.getInstance(Act_ReportResult.this).setFirstInPage(Act_ReportResult.class.getSimpleName(), false);
            }
        });
        // Shows the tip only while the saved first-visit flag for this page is still true.
        if(UserSpManager.getInstance(this).getFirstInPage(Act_ReportResult.class.getSimpleName())){
            tv_show_tip.setVisibility(View.VISIBLE);
        }else{
            tv_show_tip.setVisibility(View.GONE);
        }
        mRatingBar.setOnRatingBarChangeListener(this);
        // Without an entity, the customer views and project rows keep their layout defaults.
        if (recordCustEntity != null) {
            updateCustomerInfoView();
            List<RecordProjectEntity> recordProjectList = recordCustEntity.recordProjectList;
            updateGuideViewItem(recordProjectList); //设置报备信息

        }

    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
    }


    /**
     * Holds the four views of one inflated item_baobei_result row; a new holder is made for each
     * row and none is reused.
     */
    class ViewHolder {
        public TextView tv_project_name;
        public TextView tv_baobei_descripe;
        public TextView tv_minute_dec;
        public View v_bottom_line;

        public ViewHolder(View view) {
            tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
            tv_baobei_descripe = (TextView) view.findViewById(R.id.tv_baobei_descripe);
            tv_minute_dec = (TextView) view.findViewById(R.id.tv_minute_dec);
            v_bottom_line = view.findViewById(R.id.v_bottom_line);
        }
    }

    /**
     * Fills the name and contact area, then sets up the broker block, which is shown only when the
     * broker list is non-empty.
     */
    private void updateCustomerInfoView() {
        String custName = recordCustEntity.custName;
        mTvCustomerName.setText(custName + ""); //设置客户名字

        //设置客户号码
        updateRecordInfo();

        List<BrokerEntity> brokerDtoList = recordCustEntity.brokerDtoList;
        if (brokerDtoList != null && brokerDtoList.size() > 0) { //如果有的话，则显示评分条
            mLlBrokerScore.setVisibility(View.VISIBLE);
            // With exactly one broker, the name cannot be tapped and mBrokerId is preset, so the
            // user only has to give stars.
            if (brokerDtoList.size() == 1) {
                //只有一个经纪人时直接显示名字，不可选择
                mBrokerName.setEnabled(false);
                BrokerEntity brokerEntity = brokerDtoList.get(0);
                mBrokerName.setText(TextUtils.isEmpty(brokerEntity.name) ? "" : brokerEntity.name);
                mBrokerId = brokerEntity.brokerId;
            } else if (brokerDtoList.size() > 1) {
                mBrokerName.setEnabled(true);


            } else {
                mBrokerName.setEnabled(false);


            }
        } else {
            mLlBrokerScore.setVisibility(View.GONE);
        }
    }

    /**
     * 更新新报备信息
     */
    private void updateRecordInfo() {
        if (!TextUtils.isEmpty(recordCustEntity.custMobile)) {
            mTvCustomerPhone.setPhoneText(recordCustEntity.custMobile);
        }
        //设置虚拟号码提示
        if (recordCustEntity.saasCustId == 0) {
            mTvHidePhoneTips.setVisibility(View.VISIBLE);
            //有可能进来就是一个隐藏号码
            if (recordCustEntity.isHideNumber == 0) { //号码正常，则直接显示已加入私客
                mTvHidePhoneTips.setText("已加入私客，跟进更方便");
            } else if (recordCustEntity.isHideNumber == 1) {
                SpannableString spanString = new SpannableString("加入私客，需补全号码");
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置文字颜色
                        ds.setColor(ContextCompat.getColor(Act_ReportResult.this, R.color.font_light_blue_color));
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(View widget) {
                        //补全号码
                        fillPhone();
                    }
                };
                // The text has 10 characters, so the span covers indexes 6 to 10, the last four
                // characters, which start the fill-phone flow.
                spanString.setSpan(clickSpan, spanString.length() - 4, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without a transparent highlight, tapping the link would paint a colored
                // background behind it.
                mTvHidePhoneTips.setHighlightColor(Color.TRANSPARENT); //点击高亮色设为透明
                mTvHidePhoneTips.setText(spanString);
                // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
                mTvHidePhoneTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            mTvHidePhoneTips.setVisibility(View.GONE);
        }

    }

    /**
     * 补全号码
     */
    private void fillPhone() {

        String custMobile = recordCustEntity.custMobile; //补全号码
        if (!TextUtils.isEmpty(custMobile)) { //号码为空的话，不调用
            String oldMobile = custMobile.replace("*", "");
            //获取补全号码的楼盘id
            List<RecordProjectEntity> recordProjectList = recordCustEntity.recordProjectList;
            List<Integer> pids = new ArrayList<>();
            if (recordProjectList != null && recordProjectList.size() > 0) {
                for (RecordProjectEntity recordProjectEntity : recordProjectList) {
                    pids.add(recordProjectEntity.projectId);
                }
            }
            FddEvent.onEvent("报备成功_补全号码");
            EventLog.onEvent(this, "报备成功_补全号码");
            mPresenter.showInitiativeFillPhoneDialog(
                    getMyContext(), getAgentId().intValue(), oldMobile, 0, pids,
                    this);

        }
    }

    @Override
    public void initCustomerInfo() {
    }


    /**
     * Forwards the report to the presenter; on success the presenter answers through
     * recordHouseSuc.
     */
    public void record(View view, CustomerInfoEntity recordHouse) {
        mPresenter.recordHouse(recordHouse);

    }

    /**
     * Uses the public recordProjectId field as the id to mark as recorded in the recommended list
     * before showing the success toast.
     */
    @Override
    public void recordHouseSuc(CustomerInfoEntity cbie) {
        //需要更新一下是否报备过
        updateAllData(recordProjectId);
        // 此处有报备提示
        toShowToast("报备成功");
    }

    /**
     * 选择经服专员
     */
    @OnClick(R.id.tv_name)
    void selectBrokers() {
        BrokerSelectDialogFragment fragment = new BrokerSelectDialogFragment();
        Bundle bundle = new Bundle();
        // The cast works only when the list object at runtime is Serializable, for example an
        // ArrayList.
        bundle.putSerializable("bundle_extra", (Serializable) recordCustEntity.brokerDtoList);
        fragment.setArguments(bundle);
        fragment.setOnBrokerSelectedListener(new BrokerSelectDialogFragment.OnBrokerSelectedListener() {
            @Override
            public void onBrokerSelected(BrokerEntity brokerEntity) {
                mBrokerId = brokerEntity.brokerId;
                mBrokerName.setText(brokerEntity.name);
            }
        });
        FddEvent.onEvent("报备成功_选择经服专员");
        EventLog.onEvent(this, "报备成功_选择经服专员");
        fragment.show(getSupportFragmentManager(), "broker_select_fragment");
    }

    /**
     * 报备提交评分
     */
    @OnClick(R.id.btn_submit)
    void submitScore() {
        if (recordCustEntity.brokerDtoList != null && recordCustEntity.brokerDtoList.size() > 0) { //如果存在经纪人
            if (mBrokerId == 0) {
                toShowToast("请评价经服专员");
                return;
            }
            if (mRatingBar.getRating() == 0) {
                toShowToast("请评价经服专员");
                return;
            }
            BrokerScoreEntity brokerScoreRequest = new BrokerScoreEntity();
            brokerScoreRequest.setBrokerId(mBrokerId);
            // The score is the truncated star count kept by onRatingChanged, not the raw float
            // from the bar.
            brokerScoreRequest.setScore(mBrokerScore);
            brokerScoreRequest.setOccasionIdList(recordCustEntity.occasionIdList);
            clickType = CLICK_SUBMIT;
            mPresenter.gradeBroker(getAgentId().intValue(), mBrokerId, brokerScoreRequest);
        } else { //如果不存在经纪人，则跳转回继续报备页面
            if(recordCustEntity != null && recordCustEntity.isHideNumber == 0){ //号码正常，带上客户id跳转
                ACT_ReportCustomerNew.toContinueReport(Act_ReportResult.this, false, true, recordCustEntity.fddCustId, recordCustEntity.saasCustId);
            }else{
                ACT_ReportCustomerNew.toContinueReport(Act_ReportResult.this, true,false, 0,0);
            }

        }

    }

    /**
     * 继续报备
     */
    @OnClick(R.id.tv_countinue_report)
    void continueReport() {
        FddEvent.onEvent("点击继续报备");
        if (recordCustEntity.brokerDtoList != null && recordCustEntity.brokerDtoList.size() > 0) { //如果存在经纪人
            if (mBrokerId == 0) {
                toShowToast("请评价经服专员");
                return;
            }
            if (mRatingBar.getRating() == 0) {
                toShowToast("请评价经服专员");
                return;
            }
            BrokerScoreEntity brokerScoreRequest = new BrokerScoreEntity();
            brokerScoreRequest.setBrokerId(mBrokerId);
            brokerScoreRequest.setScore(mBrokerScore);
            brokerScoreRequest.setOccasionIdList(recordCustEntity.occasionIdList);
            clickType = CLICK_CONTINUE;
            mPresenter.gradeBroker(getAgentId().intValue(), mBrokerId, brokerScoreRequest);
        } else { //如果不存在经纪人，则跳转回继续报备页面
            ACT_ReportCustomerNew.toContinueReport(this, false, false, 0,0);

        }
    }

    /**
     * 评分改变
     *
     * @param ratingBar
     * @param rating
     * @param fromUser
     */
    @Override
    public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
        mBrokerScore = (int) rating;
        if (mBrokerScore == 1) {
            mScoreDescription.setText("非常不满意，各方面都很差");
        } else if (mBrokerScore == 2) {
            mScoreDescription.setText("不满意，比较差");
        } else if (mBrokerScore == 3) {
            mScoreDescription.setText("一般，还需改善");
        } else if (mBrokerScore == 4) {
            mScoreDescription.setText("比较满意，仍可改善");
        } else if (mBrokerScore == 5) {
            mScoreDescription.setText("非常满意，无可挑剔");
        }
    }

    /**
     * Returns null, as this page gives the shared contract no save button.
     */
    @Override
    public Button getBtnSave() {
        return null;
    }

    /**
     * Returns null, as this page gives the shared contract no description field.
     */
    @Override
    public EditText getEtCustomerDesc() {
        return null;
    }


    /**
     * Treats the number as no longer hidden and takes saasCustId from the first entry of the
     * result when there is one. After the redraw, a nonzero id hides the tip, while zero shows the
     * joined-private-customer text.
     */
    @Override
    public void intiativeFillPhoneResult(String mobile, FillPhoneListEntity fillPhoneListEntity) {
        recordCustEntity.custMobile = mobile;
        recordCustEntity.isHideNumber = 0;
        if(fillPhoneListEntity != null && fillPhoneListEntity.completeHideMobileDtos != null && fillPhoneListEntity.completeHideMobileDtos.size() > 0){ //有可能没有记录
            recordCustEntity.saasCustId = fillPhoneListEntity.completeHideMobileDtos.get(0).saasCustId;
        }
        updateRecordInfo(); //更新联系方式
        updateRecordInfo(); //更新联系方式
    }

    /**
     * Logs the event, then routes by the stored clickType. A submit with a visible number passes
     * the customer ids; a submit with a hidden number sets the first flag instead; a continue
     * passes neither.
     */
    @Override
    public void gradeBrokerSuc() {
        FddEvent.onEvent("点击继续报备");
        //评分成功后，根据不同的点击类型，然后跳转
        if (clickType == CLICK_SUBMIT) { //如果是保存
            if(recordCustEntity != null && recordCustEntity.isHideNumber == 0){ //号码正常，带上客户id跳转
                ACT_ReportCustomerNew.toContinueReport(Act_ReportResult.this, false, true,  recordCustEntity.fddCustId, recordCustEntity.saasCustId);
            }else{
                ACT_ReportCustomerNew.toContinueReport(Act_ReportResult.this, true,false,0, 0);
            }
        } else { //继续报备
            ACT_ReportCustomerNew.toContinueReport(Act_ReportResult.this, false,false, 0,0);

        }
    }

    @Override
    public void getCusotmerListByKeyResult(boolean isFirstLoad, List<CustomerEntity> lists) {

    }

    @Override
    public void fetchRecommendPropertyListResult(boolean success, RecommendPropertyEntity recommendPropertyEntity) {

    }
    /**
     * Sets the isFresh2 flag and starts the page without waiting for a result; cbie2 is the entity
     * shown on this page, and cbie goes to the presenter.
     */
    public static void toHere(Activity activity, CustomerInfoEntity cbie, CustomerInfoEntity cbie2, String contractStr) {
        UserSpManager.getInstance(activity).setIsFresh2(true);

        Intent intent = new Intent(activity, Act_ReportResult.class);
        intent.putExtra("record_cust_entity", cbie2);
        intent.putExtra("date_time", contractStr);
        intent.putExtra("CustomerIntention", cbie);
        activity.startActivity(intent);
        EventLog.onEvent(activity, "客户_报备成功");
    }

    /**
     * Same extras as the first overload, but it waits for a result under requestCode and does not
     * set the isFresh2 flag.
     */
    public static void toHere(Activity activity, CustomerInfoEntity cbie, CustomerInfoEntity cbie2, int requestCode, String contractStr) {

        Intent intent = new Intent(activity, Act_ReportResult.class);
        intent.putExtra("record_cust_entity", cbie2);
        intent.putExtra("CustomerIntention", cbie);
        intent.putExtra("date_time", contractStr);
        activity.startActivityForResult(intent, requestCode);
        EventLog.onEvent(activity, "客户_报备成功");
    }
    @Override
    public void toRefreshListViewFirst() {

    }

    /**
     * Adds one row per project and stops at the first null entry, keeping the rows already added.
     * Rows are added without removing existing children. When guide time is 0, the highlighted
     * part reads "可立即"; a value of 30 builds "<font color=#ff6340>30分钟</font>后可带看".
     */
    private void updateGuideViewItem(List<RecordProjectEntity> projectList) {
        if (projectList != null && projectList.size() > 0) {
            RecordProjectEntity recordProjectEntity;
            ll_baobei_list.setVisibility(View.VISIBLE);
            this.view_line_with_margin.setVisibility(View.VISIBLE);
            for (int i = 0, size = projectList.size(); i < size; i++) {
                recordProjectEntity = projectList.get(i);
                if (recordProjectEntity == null) {
                    return;
                }
                View view = View.inflate(getMyContext(), R.layout.item_baobei_result, null);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.tv_project_name.setText(recordProjectEntity.projectName + "");
                StringBuilder str = new StringBuilder();
                str.append("<font color=");
                String color = "#ff6340";
                str.append(color + ">");
                if (recordProjectEntity.isSupporGuideNow == 0) {
                    str.append("可立即");
                    str.append("</font>");
                    str.append("申请带看");
                } else {
                    str.append(recordProjectEntity.isSupporGuideNow);
                    str.append("分钟");
                    str.append("</font>");
                    str.append("后可带看");
                }
                // Statuses 0 and 1 show the guide-time line. Status 2 hides it. Any other status
                // leaves the row's default texts.
                switch (recordProjectEntity.develoConfirmStatus) {
                    case 0:
                        //表示报备
                        viewHolder.tv_baobei_descripe.setText("您已报备，请等待开发商审核");
                        viewHolder.tv_minute_dec.setText(Html.fromHtml(str.toString()));
                        break;
                    case 1:
                        viewHolder.tv_baobei_descripe.setText("您已报备，客户有效，可立即带看");
                        //变色
                        viewHolder.tv_minute_dec.setText(Html.fromHtml(str.toString()));
                        break;
                    case 2:
                        viewHolder.tv_baobei_descripe.setText("开发商拒收");
                        viewHolder.tv_minute_dec.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Hides the divider under the last row so the list does not end with a line.
                if (i == projectList.size() - 1) {
                    viewHolder.v_bottom_line.setVisibility(View.GONE);
                } else {
                    viewHolder.v_bottom_line.setVisibility(View.VISIBLE);
                }
                // Each row fills the list's width and wraps its content in height.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                ll_baobei_list.addView(view, linearParams);
            }
        } else {
            ll_baobei_list.setVisibility(View.GONE);
            this.view_line_with_margin.setVisibility(View.GONE);

        }

    }

    /**
     * Marks only the first recommended house with a matching id; a null list or no match changes
     * nothing.
     */
    private void updateAllData(int projectId) {
        if (recommendHouseList == null) {
            return;
        }
        for (HouseListView list : recommendHouseList) {
            if (list.getProjectId() == projectId) {
                list.isRecorded = true;
                break;
            }
        }
    }

    /**
     * 更新已选项
     */
    private void updateSelectedView() {
        int size = recommendHouseList == null ? 0 : recommendHouseList.size();
        if (projectList.size() == size) {
            isSelectAllRecord = true;
        } else {
            isSelectAllRecord = false;
        }
        if (isSelectAllRecord) {
            ViewUtil.setDrawableLeft(this, tv_choose_all, R.drawable.icon_duoxuan_press);
        } else {
            ViewUtil.setDrawableLeft(this, tv_choose_all, R.drawable.icon_duoxuan_normal2);
        }
        this.tv_chose_number.setText("已选" + projectList.size() + "个楼盘");
    }

}
