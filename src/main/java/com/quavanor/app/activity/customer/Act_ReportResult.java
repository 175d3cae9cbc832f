/*
 * Shows the outcome of reporting a customer: the customer's name and phone, each reported project
 * with its developer-confirmation status, and a panel for rating a broker. The static starters put
 * the record customer, the intention and an optional time into the intent. initParams reads them,
 * initViews renders the screen and initData creates the two presenters. Submitting a rating goes
 * through BrokerScorePresenter. Completing a hidden number goes through the fill-phone presenter
 * and comes back in showTypedData. onCallCanceled re-sends the report for the selected projects
 * through NetJson.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.BrokerEntity;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.bean.RecordCustomerRequest;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.bean.RecordProjectEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.bean.BrokerScoreEntity;
import com.quavanor.app.fddmvp.fragment.customer.BrokerSelectDialogFragment;
import com.quavanor.app.fddmvp.presenter.customer.BrokerScorePresenter;
import com.quavanor.app.fddmvp.presenter.customer.IntiativeFillPhonePresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;
import com.quavanor.app.fddmvp.view.LoadViewWithType;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.widget.MyRatingBar;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.utils.ToolUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报备结果页：展示已报备楼盘，评价经服专员
 */
public class Act_ReportResult extends BaseActivity implements RatingBar.OnRatingBarChangeListener,
        CommitLoadView,
        LoadViewWithType{

    /**
     * Type code given to IntiativeFillPhonePresenter in initData; showTypedData compares against
     * it to recognize a completed phone number.
     */
    public static final int REQUEST_FILL_PHONE = 35;
    /**
     * Result code set in onLeftClick, together with the extra isRefresh=true, for callers that
     * used a startForResult variant.
     */
    public static final int RESULT_REFRESH = 34;
    private static final String TAG = Act_ReportResult.class.getSimpleName();
    /**
     * Whole-star rating taken from onRatingChanged; submitScore sends it as the broker score.
     */
    private int score;
    private BrokerScorePresenter brokerScorePresenter;
    /**
     * Id of the broker to rate. 0 means none is chosen and blocks submitScore. It is set by the
     * selection dialog or, when there is a single broker, by refreshCustomerView.
     */
    private int selectedBrokerId;
    private IntiativeFillPhonePresenter fillPhonePresenter;
    /**
     * Intention entity from the CustomerIntention extra; onCallCanceled calls cloneNew on it, so
     * it must be present there.
     */
    private CustomerInfoEntity customerIntention;

    @InjectView(R.id.btn_select_broker)
    TextView mBrokerName;

    /**
     * Opens the broker picker with recordCustomer's broker list. Picking a broker stores its id
     * for submitScore and shows its name on the button. With exactly one broker the button is
     * disabled, so the picker is only reachable when there are several.
     */
    @OnClick(R.id.btn_select_broker)
    void selectBrokers() {
        BrokerSelectDialogFragment fragment = new BrokerSelectDialogFragment();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable for the bundle, so its runtime type must implement
        // Serializable or the cast throws.
        bundle.putSerializable("bundle_extra", (Serializable) recordCustomer.brokerDtoList);
        fragment.setArguments(bundle);
        fragment.setOnBrokerSelectedListener(new BrokerSelectDialogFragment.OnBrokerSelectedListener() {
            @Override
            public void onBrokerSelected(BrokerEntity brokerEntity) {
                selectedBrokerId = brokerEntity.brokerId;
                Act_ReportResult.this.mBrokerName.setText(brokerEntity.name);
            }
        });
        FddEvent.onEvent("报备成功_选择经服专员");
        EventLog.trackEvent(this, "报备成功_选择经服专员");
        fragment.show(getSupportFragmentManager(), "broker_select_fragment");
    }

    /**
     * When brokers exist, both a chosen broker and a nonzero rating are required; otherwise a
     * toast asks for a rating. The score is sent with the record's occasion ids behind a progress
     * dialog. Without brokers there is nothing to rate, so the method opens the customer detail
     * and closes this screen.
     */
    @OnClick(R.id.btn_submit)
    void submitScore() {
        if (recordCustomer.brokerDtoList != null && recordCustomer.brokerDtoList.size() > 0) {
            if (selectedBrokerId == 0) {
                showToast("请评价经服专员");
                return;
            }

            if (ratingBar.getRating() == 0) {
                showToast("请评价经服专员");
                return;
            }

            BrokerScoreEntity body = new BrokerScoreEntity();
            body.setBrokerId(selectedBrokerId);
            body.setScore(score);
            body.setOccasionIdList(recordCustomer.occasionIdList);
            showProgressDialogOnUi("");
            brokerScorePresenter.submitBrokerScore(getAgentId().intValue(), selectedBrokerId, body);
        } else {
            //保存成功，直接回到详情
            ACT_CustomerDetail.start(this, recordCustomer);
            finish();
        }
    }

    //------------------数据-------------------
    public String dateTime;
    public String recordSource;
    public int recordedProjectId;
    /**
     * Read from the isResultEnter extra and false when the extra is absent; none of the starters
     * here set it.
     */
    private boolean resultEnter; // 是否通过结果页进来
    private View dividerView;
    private LinearLayout recordListLayout;
    private TextView customerNameView;
    private PhoneTextView customerPhoneView;
    private LinearLayout brokerScoreLayout;
    private TextView hideNumberTipsView;
    private LinearLayout recordLayout;
    private TextView chooseAllView;
    private TextView chosenNumberView;
    private TextView submitButton;
    private CustomerInfoEntity recordCustomer;
    /**
     * Houses that markProjectRecorded flags and whose count updateChooseAllState compares with
     * selectedProjects.
     */
    private List<HouseListView> houseList = new ArrayList<HouseListView>();
    private List<RecordProjectDtoEntity> selectedProjects = new ArrayList<RecordProjectDtoEntity>();
    private List<Integer> selectedProjectIds = new ArrayList<Integer>();
    private boolean allChosen = false;

    /**
     * Each starter puts recordCustomer under record_cust_entity and the intention under
     * CustomerIntention, which are the keys initParams reads; the DateTime variants add date_time.
     * Only the two plain starters also mark the customer as updating in UserSpManager; the
     * ForResult variants do not.
     */
    public static void startWithDateTime(Activity activity, CustomerInfoEntity customer,
                                         CustomerInfoEntity recordCustomer, String dateTime) {
        UserSpManager.getInstance(activity).saveCustomerIsUpdating(true);
        Intent intent = new Intent(activity, Act_ReportResult.class);
        intent.putExtra("record_cust_entity", recordCustomer);
        intent.putExtra("date_time", dateTime);
        intent.putExtra("CustomerIntention", customer);
        activity.startActivity(intent);
        EventLog.trackEvent(activity, "客户_报备成功");
    }

    public static void start(Activity activity, CustomerInfoEntity customer, CustomerInfoEntity recordCustomer) {
        UserSpManager.getInstance(activity).saveCustomerIsUpdating(true);
        Intent intent = new Intent(activity, Act_ReportResult.class);
        intent.putExtra("record_cust_entity", recordCustomer);
        intent.putExtra("CustomerIntention", customer);
        activity.startActivity(intent);
        EventLog.trackEvent(activity, "客户_报备成功");
    }

    public static void startForResult(Activity activity, CustomerInfoEntity customer, CustomerInfoEntity recordCustomer, int requestCode) {
        Intent intent = new Intent(activity, Act_ReportResult.class);
        intent.putExtra("record_cust_entity", recordCustomer);
        intent.putExtra("CustomerIntention", customer);
        activity.startActivityForResult(intent, requestCode);
        EventLog.trackEvent(activity, "客户_报备成功");
    }

    public static void startForResultWithDateTime(Activity activity, CustomerInfoEntity customer,
                                                  CustomerInfoEntity recordCustomer, int requestCode, String dateTime) {
        Intent intent = new Intent(activity, Act_ReportResult.class);
        intent.putExtra("record_cust_entity", recordCustomer);
        intent.putExtra("CustomerIntention", customer);
        intent.putExtra("date_time", dateTime);
        activity.startActivityForResult(intent, requestCode);
        EventLog.trackEvent(activity, "客户_报备成功");
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_baobei_result;
    }

    @Override
    public String getEventName() {
        // Each reported project id is followed by a comma, so ids 5 and 7 give houseId=5,7, with a
        // trailing comma. A null project list gives an empty houseId.
        StringBuilder houseBuf = new StringBuilder();
        if (recordCustomer.recordProjectList != null) {
            for (RecordProjectEntity p : recordCustomer.recordProjectList) {
                houseBuf.append(p.projectId).append(",");
            }
        }
        return "app://agent.a.xf/customerPushOffResult?customer=" + StringUtil.formatEventMobile(recordCustomer
                .custMobile) + "&houseId=" + houseBuf.toString();

    }

    /**
     * 报备结果页不可以返回
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onLeftClick(View v) {
        // The result is set before delegating to super, so it is already in place if the activity
        // closes there.
        Intent intent = new Intent();
        intent.putExtra("isRefresh", true);
        setResult(RESULT_REFRESH, intent);
        super.onLeftClick(v);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        finish();
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Any extra may be missing, leaving the entities and dateTime null and resultEnter false.
        // initViews skips rendering when recordCustomer is null, but the click handlers and
        // getEventName expect it to be set.
        if (getIntent() != null) {
            recordCustomer = (CustomerInfoEntity) getIntent().getSerializableExtra
                    ("record_cust_entity");
            customerIntention = (CustomerInfoEntity) getIntent().getSerializableExtra
                    ("CustomerIntention");
            resultEnter = getIntent().getBooleanExtra("isResultEnter", false);
            dateTime = getIntent().getStringExtra("date_time");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        dividerView = findViewById(R.id.view_line_with_margin);
        recordListLayout = (LinearLayout) findViewById(R.id.ll_baobei_list);
        customerNameView = (TextView) findViewById(R.id.tv_customer_name);
        customerPhoneView = (PhoneTextView) findViewById(R.id.tv_customer_phone);
        brokerScoreLayout = (LinearLayout) findViewById(R.id.ll_broker_score);
        hideNumberTipsView = (TextView) findViewById(R.id.tv_hide_number_tips);
        recordLayout = (LinearLayout) findViewById(R.id.ll_record);
        chooseAllView = (TextView) findViewById(R.id.tv_choose_all);
        chosenNumberView = (TextView) findViewById(R.id.tv_chose_number);
        submitButton = (TextView) findViewById(R.id.tv_baobei_button);
        ratingBar = (MyRatingBar) findViewById(R.id.rating_bar);
        scoreDescriptionView = (TextView) findViewById(R.id.tv_score_description);
        ratingBar.setOnRatingBarChangeListener(this);
        // The customer panel and project list are filled only when a record customer was passed
        // in.
        if (recordCustomer != null) {
            refreshCustomerView();
            showRecordProjects(recordCustomer.recordProjectList);
        }
    }

    private TextView scoreDescriptionView;
    private MyRatingBar ratingBar;

    @Override
    protected void initData() {
        super.initData();
        brokerScorePresenter = new BrokerScorePresenter(this);
        fillPhonePresenter = new IntiativeFillPhonePresenter(this, REQUEST_FILL_PHONE);
    }

    /**
     * Names longer than seven characters are cut to their first seven characters plus "...", so a
     * nine-character name shows seven characters and the ellipsis. The broker panel shows only
     * when the record has brokers. With exactly one broker, the button is disabled and that broker
     * is preselected, so submitScore can proceed without the dialog.
     */
    private void refreshCustomerView() {
        StringBuilder cusBuf = new StringBuilder();

        String name = recordCustomer.custName;
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 7) {
                cusBuf.append(name.substring(0, 7)).append("...");
            } else {
                cusBuf.append(name);
            }
        } else {
            cusBuf.append("");
        }

        this.customerNameView.setText(cusBuf.toString());

        //设置号码和隐号提示
        refreshPhoneAndHideTips();
        List<BrokerEntity> brokers = recordCustomer.brokerDtoList;
        if (brokers != null && brokers.size() > 0) {
            brokerScoreLayout.setVisibility(View.VISIBLE);
            if (brokers.size() == 1) {
                mBrokerName.setEnabled(false);
                BrokerEntity broker = brokers.get(0);
                mBrokerName.setText(TextUtils.isEmpty(broker.name) ? "" : broker.name);
                this.selectedBrokerId = broker.brokerId;
            } else if (brokers.size() > 1) {
                this.mBrokerName.setEnabled(true);
            } else {
                this.mBrokerName.setEnabled(false);
            }
        } else {
            brokerScoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The phone text is replaced only for a non-empty mobile. The tip shows only when saasCustId
     * is 0. isHideNumber 0 shows the joined-private-customers text and 1 shows a tip ending in a
     * tappable completion link. Any other value leaves the tip visible with whatever text it
     * already had.
     */
    private void refreshPhoneAndHideTips() {
        if (!TextUtils.isEmpty(recordCustomer.custMobile)) {
            customerPhoneView.setPhoneText(recordCustomer.custMobile);
        }

        if (recordCustomer.saasCustId == 0) {
            hideNumberTipsView.setVisibility(View.VISIBLE);
            if (recordCustomer.isHideNumber == 0) {
                hideNumberTipsView.setText("已加入私客，跟进更方便");
            } else if (recordCustomer.isHideNumber == 1) {

                final String tips = "隐号不支持加入私客，请补全号码";
                SpannableString ss = new SpannableString(tips);
                ClickableSpan cs = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor
                                (Act_ReportResult.this, R.color.font_light_blue_color));
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(View widget) {
                        completePhoneNumber();
                    }
                };
                // The last four characters of tips form the link, so this offset depends on the
                // tip's wording.
                ss.setSpan(cs, ss.length() - 4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Highlight color 0 is transparent, so tapping the link leaves no colored
                // background; the LinkMovementMethod set below is what lets the span receive
                // clicks.
                hideNumberTipsView.setHighlightColor(0);
                hideNumberTipsView.setText(ss);
                hideNumberTipsView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            hideNumberTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the mobile is empty. Otherwise it gathers the reported project ids and
     * opens the confirm dialog wired to fillPhonePresenter, which was built with
     * REQUEST_FILL_PHONE, the type showTypedData handles.
     */
    private void completePhoneNumber() {
        String phone = this.recordCustomer.custMobile;
        if (!TextUtils.isEmpty(phone)) {

            // Only the '*' mask characters are removed, so a value like 138****5678 becomes
            // 1385678.
            phone = phone.replace("*", "");
            List<RecordProjectEntity> recordProjectList = this.recordCustomer.recordProjectList;
            List<Integer> projectIdList = new ArrayList<>();
            if (recordProjectList != null && recordProjectList.size() > 0) {
                for (RecordProjectEntity rep : recordProjectList) {
                    projectIdList.add(rep.projectId);
                }
            }
            FddEvent.onEvent("报备成功_补全号码");
            EventLog.trackEvent(this, "报备成功_补全号码");
            ToolUtil.showCustomerConfirmDialog(this, getAgentId().intValue(), phone, 0, projectIdList, fillPhonePresenter);

        }
    }

    /**
     * 展示已报备楼盘
     */
    private void showRecordProjects(List<RecordProjectEntity> list) {
        // Inflates one row per project and appends it to recordListLayout, on top of whatever the
        // layout already holds. A null or empty list hides both the list and its divider.
        if (list != null && list.size() > 0) {
            recordListLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            int len = list.size();
            for (int i = 0; i < len; i++) {
                RecordProjectEntity r = list.get(i);
                // A null entry ends the loop, so neither it nor any later entry gets a row, while
                // the list and divider stay visible.
                if (r == null) {
                    return;
                }
                View view = View.inflate(getSelf(), R.layout.item_baobei_result, null);

                ViewHolder holder = new ViewHolder(view);
                holder.projectNameView.setText(r.projectName + "");
                StringBuilder sb = new StringBuilder();
                sb.append("<font color=").append("#ff6340").append(">");
                // isSupporGuideNow 0 means a viewing can be requested at once. Any other value is
                // shown as a wait in minutes; for example, 30 renders "30分钟" in orange followed by
                // "后可带看".
                if (r.isSupporGuideNow == 0) {
                    sb.append("可立即").append("</font>").append("申请带看");
                } else {
                    sb.append(r.isSupporGuideNow).append("分钟").append("</font>").append("后可带看");
                }

                // Status 0 and 1 show the wait text, while 2 hides it. Other values set neither
                // text, leaving the row's layout defaults.
                switch (r.develoConfirmStatus) {
                    case 0:
                        holder.descriptionView.setText("您已报备，请等待开发商审核");
                        holder.minuteDescView.setText(Html.fromHtml(sb.toString()));
                        break;
                    case 1:
                        holder.descriptionView.setText("您已报备，客户有效，可立即带看");
                        holder.minuteDescView.setText(Html.fromHtml(sb.toString()));
                        break;
                    case 2:
                        holder.descriptionView.setText("开发商拒收");
                        holder.minuteDescView.setVisibility(View.GONE);
                        break;
                    default:

                        break;
                }

                // The last row hides its bottom line so the list does not end with a separator.
                if (i == list.size() - 1) {
                    holder.bottomLineView.setVisibility(View.GONE);
                } else {
                    holder.bottomLineView.setVisibility(View.VISIBLE);
                }

                recordListLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            recordListLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);

        }
    }

    /**
     * Flags the first house with a matching project id and stops; if nothing matches, nothing
     * changes.
     */
    private void markProjectRecorded(int projectId) {
        for (HouseListView h : houseList) {
            if (h.getProjectId() == projectId) {
                h.isRecorded = true;
                break;
            }
        }
    }

    private void updateChooseAllState() {

        // A null house list counts as 0. Selecting 3 of 3 houses gives the pressed icon, and two
        // empty lists (0 == 0) also count as all chosen.
        int allHouseCount = houseList == null ? 0 : houseList.size();

        if (selectedProjects.size() == allHouseCount) {
            this.allChosen = true;
        } else {
            this.allChosen = false;
        }

        if (allChosen) {
            ViewUtil.setTextDrawable(this, chooseAllView, R.drawable.icon_duoxuan_press);
        } else {
            ViewUtil.setTextDrawable(this, chooseAllView, R.drawable.icon_duoxuan_normal2);
        }

        chosenNumberView.setText("已选" + selectedProjects.size() + "个楼盘");
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float rating is truncated, so 3.5 becomes 3. A rating of 0 matches no branch and
        // leaves the previous description text.
        score = (int) rating;
        if (score == 1) {
            this.scoreDescriptionView.setText("非常不满意，各方面都很");
        } else if (score == 2) {
            this.scoreDescriptionView.setText("不满意，比较差");
        } else if (score == 3) {
            this.scoreDescriptionView.setText("一般，还需改善");
        } else if (score == 4) {
            this.scoreDescriptionView.setText("比较满意，仍可改善");
        } else if (score == 5) {
            this.scoreDescriptionView.setText("非常满意，无可挑剔");
        }
    }

    @Override
    public void onCallCanceled(View anchor, CustomerInfoEntity customer) {
        super.onCallCanceled(anchor, customer);
        // The path combines the agent id with the formatted mobile of the callback customer, not
        // the record customer.
        String sureBaobeiPathURL = "/agents/" + getAgentId() + "/custs/" + StringUtil.formatPathMobile(customer.custMobile) + "/record";
        RecordCustomerRequest recordCustomerRequest = new RecordCustomerRequest();
        recordCustomerRequest.storeId = UserSpManager.getInstance(getSelf()).getStoreId();
        selectedProjectIds.clear();
        for (RecordProjectDtoEntity r : selectedProjects) {
            selectedProjectIds.add(r.projectId);
        }
        StringBuffer buf = new StringBuffer();
        int projectSize = selectedProjectIds.size();
        // Ids are joined for the event, so 12 and 34 give houseId=12,34.
        for (int i = 0; i < projectSize; i++) {
            buf.append(selectedProjectIds.get(i));
            //最后一个元素后不加逗号
            if (i != projectSize - 1) {
                buf.append(",");
            }
        }
        FddEvent.onEvent("报备?houseId=" + buf.toString());
        // The request uses the object returned by cloneNew, taking the mobile and hidden-number
        // flag from the callback customer.
        CustomerInfoEntity customerIntentionClone = customerIntention.cloneNew();
        customerIntentionClone.custMobile = customer.custMobile;
        recordCustomerRequest.agentCustInfoDto = customerIntentionClone;
        recordCustomerRequest.agentCustInfoDto.isHideNumber = customer.isHideNumber;
        recordCustomerRequest.recordProjectList = ToolUtil.buildSelectProjectsWithTime
                (selectedProjectIds, recordSource);
        //如果支持隐号
        if (hideNumberEnabled && multiMobileMode) {
            recordCustomerRequest.agentCustInfoDto.isHideNumber = 1;
        }

        NetJson.getInstance(getSelf()).put(sureBaobeiPathURL, JSON.toJSONString
                (recordCustomerRequest), new I_OnAttachJson() {
            @Override
            public void onStart() {
                showProgressDialogOnUi("正在处理");
            }

            @Override
            public void onBody(String body) {
                // On success, only the house matching recordedProjectId is flagged before the
                // confirmation toast.
                markProjectRecorded(recordedProjectId);
                showToast("报备成功");
            }

            @Override
            public boolean handleError(int code, String msg) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {
                // The progress dialog is dismissed for either value of show.
                dismissProgressDialogOnUi();
            }
        }, true);
    }

    @Override
    public void onTypeChanged(int customerMobileType) {
        dismissProgressDialogOnUi();
    }

    @Override
    public void showTypedData(Object o, int TYPE) {
        dismissProgressDialogOnUi();
        // Only REQUEST_FILL_PHONE is handled. The presenter's phone becomes the record's mobile
        // and isHideNumber is cleared to 0, so refreshPhoneAndHideTips swaps the completion link
        // for the joined text while saasCustId is 0.
        if (TYPE == REQUEST_FILL_PHONE) {
            recordCustomer.custMobile = fillPhonePresenter.phone;
            recordCustomer.isHideNumber = 0;
            refreshPhoneAndHideTips();
        }
    }

    @Override
    public void onError5(int code, String msg) {
        // A code of 0 gets a generic network-error toast instead of msg.
        if (code != 0) {
            showToast(msg);
        } else {
            showToast("网络异常，请稍后再试");
        }
    }

    @Override
    public void setupSystemUi() {
        dismissProgressDialogOnUi();
    }

    @Override
    public void showData2(Object o) {
        // Dismisses any progress dialog and thanks the user. Like submitScore's no-broker path, it
        // then opens the customer detail and finishes.
        dismissProgressDialogOnUi();
        showToast("感谢您的评价");
        //保存成功，直接回到详情
        ACT_CustomerDetail.start(this, recordCustomer);
        finish();
    }

    @Override
    public void onError2(int code, String msg) {
        dismissProgressDialogOnUi();
        showToast(msg);
    }

    /**
     * Holds the four views of one item_baobei_result row as filled in by showRecordProjects.
     */
    class ViewHolder {
        public TextView projectNameView;
        public TextView descriptionView;
        public TextView minuteDescView;
        public View bottomLineView;

        public ViewHolder(View v) {
            projectNameView = (TextView) v.findViewById(R.id.tv_project_name);
            descriptionView = (TextView) v.findViewById(R.id.tv_baobei_descripe);
            minuteDescView = (TextView) v.findViewById(R.id.tv_minute_dec);
            bottomLineView = v.findViewById(R.id.v_bottom_line);
        }
    }
}
