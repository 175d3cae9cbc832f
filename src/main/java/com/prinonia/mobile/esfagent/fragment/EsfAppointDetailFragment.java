/*
 * Shows one appointment between an agent, a house and a customer, and lets the agent act on it.
 * The house, customer and appointment ids come from the fragment arguments. A pull-to-refresh
 * calls requestData, which fetches the detail. updateData then fills the owner, house and
 * appointment rows, and updateOption decides which time-limited quick actions and editable rows to
 * show for the current status. Every action goes through BusinessUtils with this fragment as its
 * callback; onSuccessUpdateUi then pulls the data again. A returning child activity with RESULT_OK
 * also triggers a reload.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCallActivity;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.activity.EsfFollowRecordActivity;
import com.prinonia.mobile.esfagent.activity.EsfNewAppointActivity;
import com.prinonia.mobile.esfagent.base.BaseFragment;
import com.prinonia.mobile.esfagent.entity.EsfAppointBaseInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfAppointDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfAppointmentFollowRecordVo;
import com.prinonia.mobile.esfagent.entity.EsfCommentVo;
import com.prinonia.mobile.esfagent.im.EsfBaseCommonTabChatActivity;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.widget.EsfCommentView;
import com.prinonia.mobile.esfagent.widget.EsfFollowRecordView;
import com.prinonia.mobile.esfagent.widget.EsfHouseItemView;
import com.prinonia.mobile.esfagent.widget.EsfLayoutAppointEditView;
import com.prinonia.mobile.esfagent.widget.EsfTimeWheelDialog;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Hosted either standalone or inside chat activities; requestData and setTabTipVisible add extra
 * work only when the host is EsfCommonChatActivity or EsfBaseCommonTabChatActivity.
 */
public class EsfAppointDetailFragment extends BaseFragment implements RefreshLayout.OnRefreshListener, BusinessUtils.ActivityCallBack {

    /**
     * Starts from the arguments, but updateData overwrites it with the server's appointment id,
     * where a value of zero or less means no appointment exists yet.
     */
    long appointId;
    long houseId;
    long customerId;
    RefreshLayout refreshLayout;
    /**
     * 业主
     */
    TextView esfTvOwnerName;
    ImageView esfIvCall;
    TextView esfTvOwnerAppointInfo;
    /**
     * 房源
     */
    EsfHouseItemView esfViewHouse;
    /**
     * 预约状态
     */
    LinearLayout esfLlAppointStatus;
    TextView esfTvAppointStatus;
    ImageView esfIvAppointStatusEdit;
    LinearLayout esfLlAppointEditContainer;
    /**
     * 预约时间
     */
    LinearLayout esfLlAppointTime;
    TextView esfTvAppointTime;
    ImageView esfIvAppointTimeEdit;
    LinearLayout esfLlAppointTimeEditContainer;
    /**
     * 带看
     */
    LinearLayout esfLlLead;
    TextView esfTvLeadStatus;
    LinearLayout esfLlLeadEditContainer;
    /**
     * 看房
     */
    LinearLayout esfLlLook;
    TextView esfTvLookStatus;
    /**
     * 编辑入口
     */
    EsfLayoutAppointEditView esfViewLeadEdit;
    EsfLayoutAppointEditView esfViewAppointEdit;
    EsfLayoutAppointEditView esfViewAppointTimeEdit;
    /**
     * 跟进记录
     */
    EsfFollowRecordView esfViewFollowRecord;
    /**
     * 评价
     */
    EsfCommentView esfViewEvaluate;
    TextView esfTvNewAppoint;

    /**
     * Null until the first successful response, and every click handler that uses it checks for
     * that first, so house, follow-record and new-appointment clicks do nothing before data has
     * loaded.
     */
    EsfAppointDetailVo appointDetailVo;

    /**
     * One hour in milliseconds, 3,600,000; the countdowns in updateOption are measured against one
     * or two of these.
     */
    long oneHour = 1000 * 60 * 60;
    private String[] hours = new String[]{"8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};

    /**
     * Maps the server's appointment status code to its label; codes 1 and 6 share the same text,
     * and a code not listed makes get return null.
     */
    SparseArray<String> appointStatusMap = new SparseArray<String>();

    {
        appointStatusMap.put(0, "预约中，待跟进");
        appointStatusMap.put(1, "预约同意");
        appointStatusMap.put(2, "预约拒绝");
        appointStatusMap.put(3, "预约取消");
        appointStatusMap.put(4, "预约完成");
        appointStatusMap.put(5, "预约过期");
        appointStatusMap.put(6, "预约同意");
    }

    @Override
    public int getLayoutId() {
        return R.layout.esf_fragment_appoint_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        // getArguments() is dereferenced directly, so the arguments must be set before the views
        // are built; each default is the field's current value, which is zero at this point.
        appointId = getArguments().getLong("appointId", appointId);
        houseId = getArguments().getLong("houseId", houseId);
        customerId = getArguments().getLong("customerId", customerId);
        System.out.println(Thread.currentThread().getId() + "---------------" + 1);
        refreshLayout = getView(R.id.refresh_layout);
        esfTvOwnerName = getView(R.id.esf_tv_owner_name);
        esfTvOwnerAppointInfo = getView(R.id.esf_tv_owner_appoint_info);
        esfIvCall = getView(R.id.esf_iv_call);

        esfViewHouse = getView(R.id.esf_view_house);
        esfLlAppointStatus = getView(R.id.esf_ll_appoint_status);
        esfTvAppointStatus = getView(R.id.esf_tv_appoint_status);
        esfTvAppointTime = getView(R.id.esf_tv_appoint_time);
        esfLlAppointTime = getView(R.id.esf_ll_appoint_time);
        esfLlLead = getView(R.id.esf_ll_lead);
        esfLlLook = getView(R.id.esf_ll_look);
        esfViewAppointTimeEdit = getView(R.id.esf_appoint_time_edit);

        esfTvLeadStatus = getView(R.id.esf_tv_lead_status);
        esfViewLeadEdit = getView(R.id.esf_view_lead_edit);
        esfViewAppointEdit = getView(R.id.esf_view_appoint_edit);

        esfTvLookStatus = getView(R.id.esf_tv_look_status);
        esfViewFollowRecord = getView(R.id.esf_view_follow_record);
        esfViewEvaluate = getView(R.id.esf_view_evaluate);
        esfTvNewAppoint = getView(R.id.esf_tv_new_appoint);

        esfIvAppointStatusEdit = getView(R.id.esf_iv_appoint_status_edit);
        esfIvAppointTimeEdit = getView(R.id.esf_iv_appoint_time_edit);
        esfLlAppointEditContainer = getView(R.id.esf_ll_appoint_edit_container);
        esfLlLeadEditContainer = getView(R.id.esf_ll_lead_edit_container);
        esfLlAppointTimeEditContainer = getView(R.id.esf_ll_appoint_time_edit_container);

        // The status row is also registered here, but onClick has no branch for it, so it does
        // nothing until updateOption installs its own listener.
        esfTvNewAppoint.setOnClickListener(this);
        esfViewFollowRecord.setOnClickListener(this);
        esfLlAppointStatus.setOnClickListener(this);
        esfViewHouse.setOnClickListener(this);

        pretreatRefreshLayout(refreshLayout);

        // Hides all three quick-edit containers until a response says which of them apply.
        setQuickEditOptionVisible(false);

    }

    @Override
    public void afterViews() {
        super.afterViews();
        // The first load goes through the refresh layout rather than a direct requestData call, so
        // the pull header and the completion in requestAppointDetail's onFinished stay in step.
        refreshLayout.refresh();
    }


    /**
     * Turns on pull-to-refresh only: there is no paging on this screen, so load-more is switched
     * off.
     */
    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {

        RefreshHeadView headView = new RefreshHeadView(refreshLayout.getContext());
        refreshLayout.setRefreshHeadView(headView);

        refreshLayout.setRefreshLayoutEnable(true);
        refreshLayout.setLoadingMoreEnable(false);
        refreshLayout.setContentDragEnable(true);

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child activity started for a result that returns
        // RESULT_OK causes a full reload; clickNewAppoint uses code 0.
        if (resultCode == Activity.RESULT_OK) {
            refreshLayout.refresh();
        }
    }

    @Override
    public boolean onRefresh() {
        requestData();
        return true;
    }


    /**
     * Only the new-appointment, follow-record and house views route here; the call, status and
     * time rows get their own listeners in updateData and updateOption.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.esf_tv_new_appoint) {
            clickNewAppoint();
        } else if (id == R.id.esf_view_follow_record) {
            if (appointDetailVo != null) {
                Intent intent = EsfFollowRecordActivity.createAppointFollowIntent(getActivity(), appointId);
                startActivity(intent);
            }
        } else if (id == R.id.esf_view_house) {
            if (appointDetailVo != null) {
                Intent intent = new Intent(getActivity(), EsfFinalHouseDetailActivity.class);
                intent.putExtra("houseId", houseId);
                startActivity(intent);
            }
        }
    }

    /**
     * Started for a result so that creating an appointment comes back through onActivityResult and
     * refreshes this screen.
     */
    private void clickNewAppoint() {
        if(appointDetailVo != null) {
            Intent intent = EsfNewAppointActivity.createIntent(getActivity(), houseId, customerId);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void requestData(Object... datas) {
        super.requestData(datas);
        requestAppointDetail(houseId, customerId);
        // When the host is the chat activity, it is asked to refresh its own booking summary along
        // with this detail.
        if (getActivity() instanceof EsfCommonChatActivity) {
            ((EsfCommonChatActivity) getActivity()).requestLastBookingDetail();
        }
    }

    /**
     * Colours the whole text from index 0 to its length; an empty string yields a span of zero
     * length.
     */
    public SpannableString getColorSpan(String text, @ColorInt int color) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Runs on each successful response and rebuilds the screen from scratch. A missing house
     * detail skips the owner name and counts and hides the house card, but the owner and count
     * objects inside a present house detail are used without checks.
     */
    private void updateData(EsfAppointDetailVo detailVo) {
        this.appointDetailVo = detailVo;

        if (detailVo.getHouseDetail() != null) {
            esfTvOwnerName.setText("业主 " + detailVo.getHouseDetail().getOwnerDetail().getName());
        }
        // Re-set on every update, so the call button works even when no appointment exists.
        esfIvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAXB();
            }
        });
        if (detailVo.getHouseDetail() != null) {
            int colorRed = ContextCompat.getColor(getContext(), R.color.esf_bg_red);
            // For example, 3 agreed out of 5 total renders as "预约同意 3/5", with only "3/5" in red.
            String successCount = detailVo.getHouseDetail().getHouseAppointInfoVo().getAgreeCount() + "";
            String totalCount = detailVo.getHouseDetail().getHouseAppointInfoVo().getAppointAll() + "";
            SpannableStringBuilder builder = new SpannableStringBuilder("预约同意 ")
                    .append(getColorSpan(successCount + "/" + totalCount, colorRed));
            esfTvOwnerAppointInfo.setText(builder);
        }

        if (detailVo.getHouseDetail() != null) {
            esfViewHouse.setData(detailVo.getHouseDetail());
        } else {
            esfViewHouse.setVisibility(View.GONE);
        }

        appointId = detailVo.getAppointmentId();
        // No appointment yet: quick actions stay hidden and the screen switches to consultation
        // mode with the new-appointment button.
        if (appointId <= 0) {
            setQuickEditOptionVisible(false);
            updateHasAppoint(false);
        } else {
            // Must run before the status text is set below, because it clears that text to an
            // empty string when an appointment exists.
            updateHasAppoint(true);

            EsfAppointBaseInfoVo baseInfoVo = detailVo.getAppointBaseInfo();
            esfTvAppointStatus.setText(appointStatusMap.get(baseInfoVo.getStatus()));
            // Formats in the device's default time zone and locale, e.g. a start on 3 May at 14:05
            // shows as "05月03日 14:05".
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
            if (baseInfoVo.getAppointmentTimeStart() > 0) {
                esfTvAppointTime.setText(format.format(new Date(baseInfoVo.getAppointmentTimeStart())));
            } else {
                esfTvAppointTime.setText("暂无");
            }
            // Lead status 1 is success and 2 is failure; any other code, including 0 and 3, shows
            // as none.
            switch (baseInfoVo.getLeadStatus()) {
                case 1:
                    esfTvLeadStatus.setText("带看成功");
                    break;
                case 2:
                    esfTvLeadStatus.setText("带看失败");
                    break;
                default:
                    esfTvLeadStatus.setText("暂无");
                    break;
            }
            switch (baseInfoVo.getLookStatus()) {
                case 1:
                    esfTvLookStatus.setText("已看房");
                    break;
                case 2:
                    esfTvLookStatus.setText("未看房");
                    break;
                default:
                    esfTvLookStatus.setText("暂无");
                    break;
            }


            updateOption(detailVo);

            updateOwnerComment(baseInfoVo.getOwnerCommentVo());

            // Only the newest-first entry at index 0 is previewed; the full list opens in
            // EsfFollowRecordActivity, and null is passed on when the list is empty.
            if (detailVo.getFollowList() != null && detailVo.getFollowList().size() > 0) {
                updateFollowRecord(detailVo.getFollowList().get(0));
            } else {
                updateFollowRecord(null);
            }
        }
    }

    /**
     * Toggles all appointment-only rows together; without an appointment, the status text becomes
     * the consultation label instead of being left blank.
     */
    private void updateHasAppoint(boolean hasAppoint) {
        esfTvNewAppoint.setVisibility(hasAppoint ? View.GONE : View.VISIBLE);
        esfTvAppointStatus.setText(hasAppoint ? "" : "咨询中");
        esfLlLead.setVisibility(hasAppoint ? View.VISIBLE : View.GONE);
        esfLlLook.setVisibility(hasAppoint ? View.VISIBLE : View.GONE);
        esfLlAppointTime.setVisibility(hasAppoint ? View.VISIBLE : View.GONE);
        esfViewEvaluate.setVisibility(hasAppoint ? View.VISIBLE : View.GONE);
        esfViewFollowRecord.setVisibility(hasAppoint ? View.VISIBLE : View.GONE);
        esfIvAppointStatusEdit.setVisibility(hasAppoint ? View.VISIBLE : View.GONE);
    }

    /**
     * 同意预约
     * 拒绝预约
     * <p>
     * 完成首次预约时间设置
     * <p>
     * 提交带看结果
     *
     * @param detailVo
     */
    private void updateOption(EsfAppointDetailVo detailVo) {
        // Decides the quick actions from status, lead status and times. The blocks are not
        // exclusive: each one only reopens what it needs after the reset below, so their order
        // does not matter.
        EsfAppointBaseInfoVo baseInfoVo = detailVo.getAppointBaseInfo();
        int appointmentState = baseInfoVo.getStatus();
        int leadState = baseInfoVo.getLeadStatus();
        baseInfoVo.getLookStatus();
        long appointTimeDate = baseInfoVo.getAppointmentTimeStart();
        long appointCreateTime = baseInfoVo.getCreateTime();

        // Resets both the containers and the host tab badge, so a reload never leaves an action
        // visible from an earlier status.
        setQuickEditOptionVisible(false);
        setTabTipVisible(false);

        if (appointmentState == 0) {

            //一小时内可同意预约
            long remainTime = oneHour - (detailVo.getServerTimeStamp() - appointCreateTime);
            // The remaining time counts down from creation using the server clock. For example,
            // created at 10:00 with a server time of 10:30 gives 3,600,000 − 1,800,000 = 1,800,000
            // ms, i.e. 30 minutes left.
            esfViewAppointEdit.handleAppoint(remainTime, appointAgreeListener, appointRejectListener);
            esfLlAppointEditContainer.setVisibility(View.VISIBLE);
            setTabTipVisible(true);
        }

        // Statuses 1 and 6 are both treated as agreed; with no start time set, the agent gets one
        // hour from creation to fill it in.
        if ((appointmentState == 1 || appointmentState == 6) && appointTimeDate <= 0) {
            //预约状态为预约同意 且 没有填写有效预约时间
            //一小时内限时操作（完成预约时间）
            long remainTime = oneHour - (detailVo.getServerTimeStamp() - appointCreateTime);
            esfViewAppointTimeEdit.handleCompleteAppointTime(remainTime, completeTimeListener);
            esfLlAppointTimeEditContainer.setVisibility(View.VISIBLE);
            setTabTipVisible(true);
        }

        // Agreed with a start time on another day: an ordinary edit entry without a countdown, and
        // the tab badge is left off.
        if ((appointmentState == 1 || appointmentState == 6) && appointTimeDate > 0 && !checkIsToday(appointTimeDate)) {
            //预约时间不是今天
            esfViewAppointTimeEdit.handleEditAppointTime(null, completeTimeListener, false);
            esfLlAppointTimeEditContainer.setVisibility(View.VISIBLE);
        }

        if ((appointmentState == 1 || appointmentState == 6) && appointTimeDate > 0 && checkIsToday(appointTimeDate)) {
            //预约时间是今天
            if ((leadState == 0 || leadState == 3)) {
                //待带看
                //两小时内限时操作（带看）
                long remainTime = oneHour * 2 - (detailVo.getServerTimeStamp() - appointTimeDate);
                // The lead countdown runs from the appointment start. For example, a start at
                // 14:00 with a server time of 15:30 gives 7,200,000 − 5,400,000 = 1,800,000 ms
                // left to report.
                esfViewLeadEdit.handleLead(remainTime, leadSuccessListener, leadFailListener);
                esfLlLeadEditContainer.setVisibility(View.VISIBLE);
                setTabTipVisible(true);
            }
        }

        // A missing start time of 0 falls before today's midnight, so checkIsToday returns false
        // and no lead action appears.
        if (appointmentState == 4) {
            //已完成预约
            if (checkIsToday(appointTimeDate)) {
                //今天
                if (leadState == 0 || leadState == 3) {
                    //待带看
                    //两小时内限时操作（带看）
                    long remainTime = oneHour * 2 - (detailVo.getServerTimeStamp() - appointTimeDate);
                    esfViewLeadEdit.handleLead(remainTime, leadSuccessListener, leadFailListener);
                    esfLlLeadEditContainer.setVisibility(View.VISIBLE);
                    setTabTipVisible(true);
                }

            }
        }

        // Statuses 0, 1, 6 and 2 can still be changed through the dialog; this replaces the
        // fragment-level click listener set in initViews.
        if (appointmentState == 0 || appointmentState == 1 || appointmentState == 6 || appointmentState == 2) {
            esfIvAppointStatusEdit.setVisibility(View.VISIBLE);
            esfLlAppointStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editAppointStatus();
                }
            });
        }else {
            /**
             *  appointmentState值：0）预约中，待跟进 1）预约同意 2）预约拒绝 3）预约取消 4）预约完成 5）预约过期 6）预约同意
             */
            esfIvAppointStatusEdit.setVisibility(View.GONE);
            esfLlAppointStatus.setOnClickListener(null);
        }

        // Uses the device clock, unlike the countdowns above, which use the server timestamp.
        // Seven days is 604,800,000 ms, which still fits in an int before the long comparison.
        long now = System.currentTimeMillis();
        if ((appointTimeDate > 0 && now < appointTimeDate) || (appointTimeDate <= 0 && (now - appointCreateTime < 7 * 24 * 60 * 60 * 1000))) {
            //预约时间未到，或未设置预约时间且创建不足7天时可修改
            esfIvAppointTimeEdit.setVisibility(View.VISIBLE);
            esfLlAppointTime.setOnClickListener(completeTimeListener);
        }else {
            esfIvAppointTimeEdit.setVisibility(View.GONE);
            esfLlAppointTime.setOnClickListener(null);
        }


        //预约过期、取消或拒绝时可发起新预约
        if(appointmentState == 5 || appointmentState == 3 || appointmentState == 2) {
            esfTvNewAppoint.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A null comment hides the evaluation card, even though updateHasAppoint has just shown it.
     */
    private void updateOwnerComment(EsfCommentVo ownerCommentVo) {
        if (ownerCommentVo != null) {
            esfViewEvaluate.setVisibility(View.VISIBLE);
            esfViewEvaluate.setData(ownerCommentVo, false);
        } else {
            esfViewEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * Passes null straight to the view when there are no follow records.
     */
    private void updateFollowRecord(EsfAppointmentFollowRecordVo followRecordVo) {
        esfViewFollowRecord.setData(followRecordVo);
    }



    private void setQuickEditOptionVisible(boolean visible) {
        esfLlLeadEditContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        esfLlAppointEditContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        esfLlAppointTimeEditContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Tests against the local day, starting at midnight plus 1 ms. A time at exactly 00:00:00.001
     * gives a difference of 0 and returns false, as does any time before it, while 23:59:59.999
     * returns true.
     */
    private boolean checkIsToday(long time) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 1);
        long degree = time - c.getTimeInMillis();
        return degree > 0 && (degree < 1000 * 60 * 60 * 24);
    }

    /**
     * The listener fields are created when the fragment is constructed, so they already exist when
     * updateOption hands them to the edit views.
     */
    private View.OnClickListener appointRejectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleAppoint(false);
        }
    };

    private View.OnClickListener appointAgreeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleAppoint(true);
        }
    };
    private View.OnClickListener completeTimeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleAppointTime();
        }
    };
    private View.OnClickListener leadSuccessListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleLead(true);
        }
    };
    private View.OnClickListener leadFailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleLead(false);
        }
    };

    /**
     * Offers only agree or reject, starting on index 0. The callback matches on the label text, so
     * the strings in the case labels must stay identical to those in the array.
     */
    private void editAppointStatus() {

        String[] status = new String[]{"同意预约", "拒绝预约"};
        EsfTimeWheelDialog newInstance = new EsfTimeWheelDialog.Builder(getActivity())
                .setTitle("修改预约状态")
                .setOne(status, 0, false)
                .setDoneCallBack(new EsfTimeWheelDialog.OnDoneClickCallBack() {
                    @Override
                    public void onDoneClick(String status, int statusIndex, String two, int indexTwo, String three, int indexThree, String four, int indexFour) {
                        switch (status) {
                            case "同意预约":
                                handleAppoint(true);
                                break;
                            case "拒绝预约":
                                handleAppoint(false);
                                break;
                        }
                    }
                }).create();
        FragmentManager fragmentManager = getChildFragmentManager();
        // Shown through the child fragment manager so the dialog belongs to this fragment rather
        // than to the host activity.
        newInstance.show(fragmentManager, "edit_appoint_time");
    }

    /**
     * The parameters shadow the fields with the same values; the stored appointId is not sent, the
     * first argument is passed as 0.
     */
    private void requestAppointDetail(final long houseId, long customerId) {
        RestfulNetworkManager.getInstance()
                .requestAppointDetail(0, houseId, customerId, new UIDataListener<EsfAppointDetailVo>() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onResponse(EsfAppointDetailVo data, String code, String message) {
                        updateData(data);
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        // Both failure paths only return false; the pull header still closes,
                        // because onFinished runs for either outcome.
                        return false;
                    }

                    @Override
                    public boolean onFail(EsfAppointDetailVo data, String code, String message) {
                        return false;
                    }

                    @Override
                    public void onFinished(boolean isRequestSuccess) {
                        // Ends the pull animation whether the request succeeded or not, so the
                        // header never stays stuck.
                        refreshLayout.setRefreshComplete();
                    }
                });


    }


    /**
     * Shows a progress dialog while the number is fetched, then opens EsfCallActivity with the
     * returned string in the "cellNum" extra; the dialog closes in onFinished on success or
     * failure.
     */
    private void requestAXB() {
        RestfulNetworkManager.getInstance().getOwnerAXB(new UIDataListener<String>() {
            @Override
            public void onPreExecute() {
                showDialog("正在提交");
            }

            @Override
            public void onResponse(String data, String code, String message) {
                //查看电话
                Intent intent = new Intent();
                intent.putExtra("cellNum", data);
                intent.setClass(getContext(), EsfCallActivity.class);
                // Started through the context, not startActivityForResult, so returning from the
                // call screen does not reach onActivityResult and no reload follows.
                getContext().startActivity(intent);
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(String data, String code, String message) {
                return false;
            }

            @Override
            public void onFinished(boolean isRequestSuccess) {
                closeProgressDialog();
            }
        }, houseId);


    }


    /**
     * Passes the loaded detail and this fragment as the callback; the triggering controls only
     * appear after updateOption, so the detail is already set by then.
     */
    private void handleAppoint(boolean isAgree) {
        if (isAgree) {
            //同意预约
            BusinessUtils.doAgreeAppointment(appointDetailVo, this);
        } else {
            //拒绝预约
            BusinessUtils.doRefuseAppointment(appointDetailVo, this);
        }
    }

    private void handleAppointTime() {
        BusinessUtils.doModifyAppointTime(appointDetailVo, this);
    }

    private void handleLead(boolean leadResult) {
        if (leadResult) {
            BusinessUtils.doReportLeadWatchSuccess(appointDetailVo, this);
        } else {
            BusinessUtils.doReportLeadWatchFail(appointDetailVo, this);
        }
    }

    /**
     * The badge on the host's right tab is touched only when the host is the tabbed chat activity;
     * otherwise the call is ignored.
     */
    private void setTabTipVisible(boolean visible) {
        if (getActivity() instanceof EsfBaseCommonTabChatActivity) {
            ((EsfBaseCommonTabChatActivity) getActivity()).setRightTabInfo(visible);
        }
    }

    @Override
    public void toShowProgressMsg(String msg) {
        super.showDialog(msg);
    }

    @Override
    public void showShortToast(String msg) {
        super.showToast(msg);
    }

    /**
     * After BusinessUtils reports success, the refresh layout reloads the detail, and updateOption
     * then recomputes the actions for the new status.
     */
    @Override
    public void onSuccessUpdateUi() {
        refreshLayout.refresh();
    }

    @Override
    public void toCloseProgressMsg() {
        super.closeProgressDialog();
    }

    /**
     * Hands BusinessUtils the child manager so its dialogs are tied to this fragment's lifecycle.
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public Activity getUiContext() {
        // Returns the host activity, which getActivity reports as null when the fragment is not
        // attached.
        return getActivity();
    }
}
