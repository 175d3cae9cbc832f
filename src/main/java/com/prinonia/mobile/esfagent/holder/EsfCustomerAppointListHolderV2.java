/*
 * Builds and fills one row of a customer appointment list. The constructor inflates the row layout
 * and looks up its child views. bindData then copies an appointment record into the row: time,
 * customer name, status, house card, newest follow record and owner comment. It also picks an
 * action panel from the appointment status, the lead-watch status and the appointment day. The
 * panel's countdowns come from the record's timestamps, a caller-supplied offset and the time
 * elapsed since a start mark, and every click handler reads the most recently bound record.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.activity.EsfFollowRecordActivity;
import com.prinonia.mobile.esfagent.entity.AppointStatus;
import com.prinonia.mobile.esfagent.entity.EsfAppointDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfAppointmentFollowRecordVo;
import com.prinonia.mobile.esfagent.entity.EsfCommentVo;
import com.prinonia.mobile.esfagent.entity.LeadWatchStatus;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.widget.EsfCommentView;
import com.prinonia.mobile.esfagent.widget.EsfFollowRecordView;
import com.prinonia.mobile.esfagent.widget.EsfHouseItemView;
import com.prinonia.mobile.esfagent.widget.EsfLayoutAppointEditView;

import java.text.SimpleDateFormat;

public class EsfCustomerAppointListHolderV2 implements View.OnClickListener {
    /**
     * Root of the inflated row; the caller must add it to the list itself.
     */
    public final View mHolderView;
    /**
     * Last record passed to bindData, possibly null; handlers read it when clicked, so a reused
     * row acts on its newest record.
     */
    private EsfAppointDetailVo mAppointDetailVo;
    private TextView mAppointTimeTv;
    private TextView mCustomerName;
    private TextView mAppointStatusTv;
    private ImageView mCallIv;
    private ImageView mImIv;
    private ImageView mWatchTagIv;
    private EsfHouseItemView mHouseView;
    private EsfFollowRecordView mFollowRecordView;

    private EsfCommentView mCommentView;
    private View mCommentViewDivider;
    private EsfLayoutAppointEditView mLayoutAppointEditView;

    /**
     * Taken from the parent ViewGroup and used for inflation, colors and starting activities.
     */
    private Context mContext;

    /**
     * Formats the time shown at the top of the row in the device's default time zone.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    /**
     * Day-only pattern, used only by isTodayAppoint to compare calendar dates as strings.
     */
    private SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Handed to each BusinessUtils action and to doCall.
     */
    private BusinessUtils.ActivityCallBack mActivityCallBack;
    /**
     * 3,600,000 ms; added once to createTime, or twice to the appointment start, when computing
     * countdowns.
     */
    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;

    public EsfCustomerAppointListHolderV2(BusinessUtils.ActivityCallBack activityCallBack, ViewGroup parent) {
        mActivityCallBack = activityCallBack;
        mContext = parent.getContext();

        // attachToRoot is false, so the parent's layout params apply but the view is not added to
        // the parent.
        mHolderView = LayoutInflater.from(mContext).inflate(R.layout.esf_customer_appoint_list_item_v2, parent, false);

        // bindData writes to these views, so they must be resolved here first.
        initView(mHolderView);
    }

    private void initView(View rootView) {
        mAppointTimeTv = rootView.findViewById(R.id.esf_customer_appoint_list_item_time);
        mCustomerName = rootView.findViewById(R.id.esf_customer_appoint_list_item_name);
        mAppointStatusTv = rootView.findViewById(R.id.esf_customer_appoint_list_item_appoint_status);
        mCallIv = rootView.findViewById(R.id.esf_customer_appoint_list_item_call);
        mImIv = rootView.findViewById(R.id.esf_customer_appoint_list_item_im);
        mWatchTagIv = rootView.findViewById(R.id.esf_customer_appoint_list_item_watch_tag);
        mHouseView = rootView.findViewById(R.id.esf_customer_appoint_list_item_house);
        mFollowRecordView = rootView.findViewById(R.id.esf_customer_appoint_list_item_followrecord);
        mCommentView = rootView.findViewById(R.id.esf_customer_appoint_list_item_comment);
        mCommentViewDivider = rootView.findViewById(R.id.esf_customer_appoint_list_item_comment_divider);
        mLayoutAppointEditView = rootView.findViewById(R.id.esf_customer_appoint_list_item_appointaction);

        // Only these four views route to onClick; action-panel buttons get the dedicated listener
        // fields instead.
        mCallIv.setOnClickListener(this);
        mImIv.setOnClickListener(this);
        mHouseView.setOnClickListener(this);
        mFollowRecordView.setOnClickListener(this);
    }

    /**
     * serverStartTime is compared against SystemClock.elapsedRealtime, and offset is subtracted
     * from deadlines; both feed only setAppointActionContent.
     */
    public void bindData(EsfAppointDetailVo vo, long serverStartTime, long offset) {
        mAppointDetailVo = vo;
        // A null record is stored, so later clicks see null, but the views keep what the previous
        // bind put there.
        if (vo == null) {
            return;
        }
        // -1 marks missing base info; a non-positive start time selects the creation-time text
        // below.
        long createTime = -1L, appointTime = -1L;
        if (vo.getAppointBaseInfo() != null) {
            createTime = vo.getAppointBaseInfo().getCreateTime();
            appointTime = vo.getAppointBaseInfo().getAppointmentTimeStart();
        }
        setStatus(vo);
        // For example, an appointTime of 0 falls through, and the row shows createTime with the
        // other suffix.
        if (appointTime > 0) {
            mAppointTimeTv.setText(mSimpleDateFormat.format(appointTime) + "看房");
        } else {
            mAppointTimeTv.setText(mSimpleDateFormat.format(createTime) + "创建");
        }
        // An absent customer and an empty name both fall back to the same placeholder text.
        if (vo.getCustInfo() != null) {
            if (!TextUtils.isEmpty(vo.getCustInfo().getName())) {
                mCustomerName.setText(vo.getCustInfo().getName());
            } else {
                mCustomerName.setText("无名氏");
            }
        } else {
            mCustomerName.setText("无名氏");
        }
        setStatus(vo);
        HouseDetailVo detailVo = vo.getHouseDetail();
        if (detailVo != null) {
            mHouseView.setVisibility(View.VISIBLE);
            mHouseView.setData(detailVo);
        } else {
            mHouseView.setVisibility(View.GONE);
        }
        EsfAppointmentFollowRecordVo followRecordVo = null;
        // Only the first follow record is shown; null is passed to setData when the list is
        // missing or empty.
        if (vo.getFollowList() != null && vo.getFollowList().size() > 0) {
            followRecordVo = vo.getFollowList().get(0);
        }
        mFollowRecordView.setData(followRecordVo);
        EsfCommentVo commentVo = null;
        commentVo = vo.getAppointBaseInfo().getOwnerCommentVo();
        // The divider is shown and hidden together with the comment.
        if (commentVo != null) {
            mCommentView.setVisibility(View.VISIBLE);
            mCommentViewDivider.setVisibility(View.VISIBLE);
            mCommentView.setData(commentVo, false);
        } else {
            mCommentView.setVisibility(View.GONE);
            mCommentViewDivider.setVisibility(View.GONE);
        }
        setAppointActionContent(vo, serverStartTime, offset);
    }

    /**
     * Status text comes from AppointStatus, and a lead-watch result appends a suffix and sets the
     * color. lookStatus separately drives the tag icon.
     */
    private void setStatus(EsfAppointDetailVo mAppointDetailVo) {
        String statusTxt = "";
        AppointStatus appointStatus = AppointStatus.fromInt(mAppointDetailVo.getAppointBaseInfo().getStatus());
        LeadWatchStatus leadWatchStatus = LeadWatchStatus.fromInt(mAppointDetailVo.getAppointBaseInfo().getLeadStatus());
        int lookStatus = mAppointDetailVo.getAppointBaseInfo().getLookStatus();
        // Constants not listed here leave the text empty.
        switch (appointStatus) {
            case APPOINTING:
                statusTxt = "预约中，待跟进";
                break;
            case AGREED:
                statusTxt = "预约同意";
                break;
            case REJECTED:
                statusTxt = "预约拒绝";
                break;
            case CANCLED:
            case FINISHED:
            case INOPPORTUNE:
            case EXPIRED:
                // Initial value for the grouped cases; each branch below replaces it with its own
                // text.
                statusTxt = "预约取消";
                if (appointStatus == AppointStatus.CANCLED) {
                    statusTxt = "预约取消";
                } else if (appointStatus == AppointStatus.FINISHED) {
                    statusTxt = "预约完成";
                } else if (appointStatus == AppointStatus.INOPPORTUNE) {
                    statusTxt = "预约同意";
                } else if (appointStatus == AppointStatus.EXPIRED) {
                    statusTxt = "预约过期";
                }
                break;
        }
        mAppointStatusTv.setText(statusTxt);
        // The color is set in every branch, because a reused row may still be red from an earlier
        // success.
        if (leadWatchStatus == LeadWatchStatus.LEAD_WATCH_SUCCESS) {
            mAppointStatusTv.setText(statusTxt + " 带看成功");
            mAppointStatusTv.setTextColor(mContext.getResources().getColor(R.color.esf_text_red));
        } else if (leadWatchStatus == LeadWatchStatus.LEAD_WATCH_FAIL) {
            mAppointStatusTv.setText(statusTxt + " 带看失败");
            mAppointStatusTv.setTextColor(mContext.getResources().getColor(R.color.esf_text_base));
        } else {
            mAppointStatusTv.setTextColor(mContext.getResources().getColor(R.color.esf_text_base));
        }

        // Values 1 and 2 choose different tag icons; any other value hides the tag.
        if (lookStatus == 1) {
            mWatchTagIv.setVisibility(View.VISIBLE);
            mWatchTagIv.setImageResource(R.mipmap.esf_customer_appoint_list_item_watch_tag);
        } else if (lookStatus == 2) {
            mWatchTagIv.setVisibility(View.VISIBLE);
            mWatchTagIv.setImageResource(R.mipmap.esf_customer_appoint_list_item_no_watch_tag);
        } else {
            mWatchTagIv.setVisibility(View.GONE);
        }
    }

    /**
     * Created once per holder; forwards whatever record is bound at click time, so rebinding needs
     * no new listeners.
     */
    private View.OnClickListener mRefuseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BusinessUtils.doRefuseAppointment(mAppointDetailVo, mActivityCallBack);
        }
    };

    private View.OnClickListener mAgreeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BusinessUtils.doAgreeAppointment(mAppointDetailVo, mActivityCallBack);
        }
    };

    private View.OnClickListener mSetAppointTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BusinessUtils.doModifyAppointTime(mAppointDetailVo, mActivityCallBack);
        }
    };

    private View.OnClickListener mModifyAppointTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BusinessUtils.doModifyAppointTime(mAppointDetailVo, mActivityCallBack);
        }
    };

    private View.OnClickListener mLeadWatchFailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BusinessUtils.doReportLeadWatchFail(mAppointDetailVo, mActivityCallBack);
        }
    };

    private View.OnClickListener mLeadWatchSuccessClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BusinessUtils.doReportLeadWatchSuccess(mAppointDetailVo, mActivityCallBack);
        }
    };

    /**
     * Opens the chat screen for the record's conversation, passing 1 as the third argument.
     */
    private View.OnClickListener mAppointDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAppointDetailVo != null) {
                Intent intent = EsfCommonChatActivity.createIntent(mContext, mAppointDetailVo.getConversationId(), 1);
                mContext.startActivity(intent);
            }
        }
    };

    /**
     * elapsedTime measures monotonic time since serverStartTime, so countdowns do not depend on
     * the wall clock. Example: createTime 10,000,000, offset 9,000,000 and elapsedTime 500,000
     * give 10,000,000 + 3,600,000 − 9,000,000 − 500,000 = 4,100,000 ms.
     */
    private void setAppointActionContent(EsfAppointDetailVo detailVo, long serverStartTime, long offset) {
        long createTime = -1L, appointStartTime = -1L;
        if (detailVo.getAppointBaseInfo() != null) {
            createTime = detailVo.getAppointBaseInfo().getCreateTime();
            appointStartTime = detailVo.getAppointBaseInfo().getAppointmentTimeStart();
        }
        LeadWatchStatus leadWatchStatus = LeadWatchStatus.fromInt(detailVo.getAppointBaseInfo().getLeadStatus());
        AppointStatus status = AppointStatus.fromInt(detailVo.getAppointBaseInfo().getStatus());
        boolean isToday = isTodayAppoint(appointStartTime);
        long elapsedTime = SystemClock.elapsedRealtime() - serverStartTime;
        // Shown by default; branches without an action hide it again.
        mLayoutAppointEditView.setVisibility(View.VISIBLE);
        // dispatch on the ordinal of AppointStatus
        switch (status.ordinal()) {
            // Ordinal 0 passes the one-hour value unclamped, so it may be negative; the other
            // branches clamp at 0.
            case 0:
                mLayoutAppointEditView.handleAppoint(createTime + ONE_HOUR_MILLIS - offset - elapsedTime, mAgreeClickListener, mRefuseClickListener);
                break;
            case 1:
            case 6:
                // With no start time, the remaining one-hour window after creation is shown. A
                // start today without a final lead result shows success and fail buttons. A start
                // on another day shows edit controls, and any other case hides the panel.
                if (appointStartTime <=0) {
                    long remainTime = (createTime + ONE_HOUR_MILLIS - offset - elapsedTime) <= 0 ? 0 : (createTime + ONE_HOUR_MILLIS - offset - elapsedTime);
                    mLayoutAppointEditView.handleCompleteAppointTime(remainTime, mSetAppointTimeClickListener);
                } else if (appointStartTime > 0 && (leadWatchStatus == LeadWatchStatus.DEFAULT || leadWatchStatus == LeadWatchStatus.LEAD_WATCH_REPORT) && isToday) {
                    // Example: start 5,000,000, offset 4,000,000 and elapsed 2,000,000 give
                    // 5,000,000 + 7,200,000 − 4,000,000 − 2,000,000 = 6,200,000 ms; a negative
                    // result becomes 0.
                    long remainTime = (appointStartTime + (2 * ONE_HOUR_MILLIS) - offset - elapsedTime) <= 0 ? 0 : (appointStartTime + (2 * ONE_HOUR_MILLIS) - offset - elapsedTime);
                    mLayoutAppointEditView.handleLead(remainTime, mLeadWatchSuccessClickListener, mLeadWatchFailClickListener);
                } else if (appointStartTime > 0 && !isToday) {
                    mLayoutAppointEditView.handleEditAppointTime(mAppointDetailClickListener, mModifyAppointTimeClickListener, true);
                } else {
                    mLayoutAppointEditView.setVisibility(View.GONE);
                }
                break;
            // Ordinal 4 only offers lead reporting, and only on the appointment day before a final
            // lead result.
            case 4:
                if ((leadWatchStatus == LeadWatchStatus.DEFAULT || leadWatchStatus == LeadWatchStatus.LEAD_WATCH_REPORT) && isToday) {
                    long remainTime = (appointStartTime + (2 * ONE_HOUR_MILLIS) - offset - elapsedTime) <= 0 ? 0 : (appointStartTime + (2 * ONE_HOUR_MILLIS) - offset - elapsedTime);
                    mLayoutAppointEditView.handleLead(remainTime, mLeadWatchSuccessClickListener, mLeadWatchFailClickListener);
                } else {
                    mLayoutAppointEditView.setVisibility(View.GONE);
                }
                break;
            // Every other ordinal hides the panel.
            default:
                mLayoutAppointEditView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // houseId and staffCode stay 0 when the record or its parts are missing, and 0 is still
        // passed on.
        int id = v.getId();
        long houseId = 0;
        long staffCode = 0;
        if (mAppointDetailVo != null && mAppointDetailVo.getHouseDetail() != null) {
            houseId = mAppointDetailVo.getHouseDetail().getHouseId();
        }
        if (id == R.id.esf_customer_appoint_list_item_im) {
            BusinessUtils.doChat(mContext, mAppointDetailVo);
        } else if (id == R.id.esf_customer_appoint_list_item_call) {
            // The customer's user id is used only when the record has both house detail and
            // customer info.
            if (mAppointDetailVo != null && mAppointDetailVo.getHouseDetail() != null
                    && mAppointDetailVo.getCustInfo() != null) {
                staffCode = mAppointDetailVo.getCustInfo().getUserId();
            }
            BusinessUtils.doCall(mContext, staffCode, houseId, mActivityCallBack);
        } else if (id == R.id.esf_customer_appoint_list_item_house) {
            // The house screen opens even when houseId is still 0.
            Intent intent = new Intent(v.getContext(), EsfFinalHouseDetailActivity.class);
            intent.putExtra("houseId", houseId);
            v.getContext().startActivity(intent);
        } else if (id == R.id.esf_customer_appoint_list_item_followrecord) {
            // Nothing opens when no record is bound.
            if (mAppointDetailVo != null) {
                Intent intent = EsfFollowRecordActivity.createAppointFollowIntent(v.getContext(), mAppointDetailVo.getAppointmentId());
                v.getContext().startActivity(intent);
            }
        }
    }

    /**
     * Compares dates in the default time zone against the device clock, not the offset time. A
     * start of -1 formats to a date near the 1970 epoch and never matches today.
     */
    private boolean isTodayAppoint(long appointTime) {
        String appoint = mSimpleDateFormat2.format(appointTime);
        String today = mSimpleDateFormat2.format(System.currentTimeMillis());
        return appoint.equals(today);
    }
}
