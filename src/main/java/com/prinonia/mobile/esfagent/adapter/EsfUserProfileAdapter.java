/*
 * Builds a customer profile list mixing a header, timeline events, follow records and a history
 * tip row, on top of RefreshRecyclerAdapter2 tied to the given RefreshLayout. getItemViewType
 * picks a type constant from each item's class and, for headers and history events, from one of
 * its fields. onCreateViewHolder inflates one layout per type, and onBindViewHolder switches on
 * the holder's stored type, casting the item only after an instanceof check. The register and
 * appointment holders share the adapter's date formatter, and the constructor's listener goes only
 * to the connected header and follow-record holders.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileCommentVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistorySubscribeVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileSimpleHouseVo;
import com.prinonia.mobile.esfagent.holder.EsfCustomerProfileConnectBaseInfoHolder;
import com.prinonia.mobile.esfagent.holder.EsfUserProfileFollowHolder;
import com.prinonia.mobile.esfagent.holder.EsfUserProfileHeaderHolder;
import com.prinonia.mobile.esfagent.widget.EsfHouseDetailCommentView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EsfUserProfileAdapter extends RefreshLayout.RefreshRecyclerAdapter2<Object> {
    private long mCustomerId;
    /**
     * View type ids returned by getItemViewType and matched in both the create and bind switches,
     * so each value must stay distinct and none may equal -1.
     */
    public static final int TYPE_USER_INFO_MODULE = 1;

    public static final int TYPE_EVENT_BROWSE_HOUSE = 4;

    public static final int TYPE_EVENT_SUBSCRIBE = 2;
    public static final int TYPE_EVENT_REGISTER = 3;

    public static final int TYPE_FOLLOW_RECORD = 5;

    public static final int TYPE_CONNECTED_USER_INFO_MODULE = 6;

    public static final int TYPE_HISTORY_TIP = 7;

    /**
     * One formatter shared by every holder of this adapter; it renders createTime as a four-digit
     * year, two-digit month and two-digit day joined by slashes.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private View.OnClickListener mListener;

    /**
     * The listener is passed on only to the connected header and follow-record holders.
     */
    public EsfUserProfileAdapter(RefreshLayout refreshLayout, long customerId, View.OnClickListener listener) {
        super(refreshLayout);
        mCustomerId = customerId;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... type) {
        View view;
        // Each layout is inflated against parent without attaching, so its root layout params fit
        // the parent while RecyclerView does the attaching itself.
        switch (viewType) {
            case TYPE_CONNECTED_USER_INFO_MODULE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_customer_profile_connect_base_info_holder_layout, parent, false);
                return new EsfCustomerProfileConnectBaseInfoHolder(view, mListener);
            }
            case TYPE_USER_INFO_MODULE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_user_profile_base_info, parent, false);
                return new EsfUserProfileHeaderHolder(parent.getContext(), view);
            case TYPE_EVENT_SUBSCRIBE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_item_user_profile_timeline_appointment, parent, false);
                return new AppointmentHolder(view);
            case TYPE_EVENT_BROWSE_HOUSE:
                // Browse-house rows reuse the appointment layout with the owner comment block
                // hidden at creation; AppointmentHolder.bindData still shows it again when the
                // history carries a first comment.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_item_user_profile_timeline_appointment, parent, false);
                View commentLl = view.findViewById(R.id.ll_appointment_owner_comment);
                commentLl.setVisibility(View.GONE);
                return new AppointmentHolder(view);
            case TYPE_EVENT_REGISTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_item_user_profile_timeline_register, parent, false);
                return new RegisterHolder(view);
            case TYPE_FOLLOW_RECORD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_user_profile_follow, parent, false);
                return new EsfUserProfileFollowHolder(view, mListener);
            case TYPE_HISTORY_TIP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_user_profile_history_tip, parent, false);
                return new EsfUserProfileHistoryTipHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int relPosition, Object... payload) {
        // Guards against the null holder onCreateViewHolder returns for a type it does not handle,
        // such as -1.
        if (holder == null) {
            return;
        }
        // Switches on the holder's stored type instead of recomputing it; each case still checks
        // the item class, so a mismatched item leaves the row unbound instead of throwing
        // ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_USER_INFO_MODULE: {
                Object object = getItem(relPosition);
                if (object instanceof EsfUserProfileHeadVo) {
                    EsfUserProfileHeadVo dto = (EsfUserProfileHeadVo) object;
                    EsfUserProfileHeaderHolder headHolder = (EsfUserProfileHeaderHolder) holder;
                    headHolder.updateView(dto);
                }
                break;
            }
            case TYPE_CONNECTED_USER_INFO_MODULE: {
                Object object = getItem(relPosition);
                if (object instanceof EsfUserProfileHeadVo) {
                    EsfUserProfileHeadVo dto = (EsfUserProfileHeadVo) object;
                    EsfCustomerProfileConnectBaseInfoHolder headHolder = (EsfCustomerProfileConnectBaseInfoHolder) holder;
                    headHolder.bindData(dto);
                }
                break;
            }
            // Subscribe and browse-house rows both bind through AppointmentHolder; they differ
            // only in the comment block hidden at creation.
            case TYPE_EVENT_SUBSCRIBE:
                Object object = getItem(relPosition);
                if (object instanceof EsfUserProfileHistoryVo) {
                    EsfUserProfileHistoryVo dto = (EsfUserProfileHistoryVo) object;
                    AppointmentHolder appointmentHolder = (AppointmentHolder) holder;
                    appointmentHolder.bindData(dto);
                }
                break;
            case TYPE_EVENT_BROWSE_HOUSE:
                Object object2 = getItem(relPosition);
                if (object2 instanceof EsfUserProfileHistoryVo) {
                    EsfUserProfileHistoryVo dto = (EsfUserProfileHistoryVo) object2;
                    AppointmentHolder appointmentHolder = (AppointmentHolder) holder;
                    appointmentHolder.bindData(dto);
                }
                break;
            case TYPE_EVENT_REGISTER:
                Object object3 = getItem(relPosition);
                if (object3 instanceof EsfUserProfileHistoryVo) {
                    EsfUserProfileHistoryVo dto = (EsfUserProfileHistoryVo) object3;
                    RegisterHolder registerHolder = (RegisterHolder) holder;
                    registerHolder.bindData(dto);
                }
                break;

            case TYPE_FOLLOW_RECORD: {
                Object object4 = getItem(relPosition);
                if (object4 instanceof CustomerFollowRecordVo) {
                    CustomerFollowRecordVo followRecordVo = (CustomerFollowRecordVo) object4;
                    EsfUserProfileFollowHolder followHolder = (EsfUserProfileFollowHolder) holder;
                    followHolder.bindData(followRecordVo);
                }
                break;
            }
            case TYPE_HISTORY_TIP: {
                // The tip row only toggles its empty message from the tip value.
                Object object4 = getItem(relPosition);
                if (object4 instanceof EsfUserProfileHistoryTipVo) {
                    EsfUserProfileHistoryTipVo historyTipVo = (EsfUserProfileHistoryTipVo) object4;
                    EsfUserProfileHistoryTipHolder followHolder = (EsfUserProfileHistoryTipHolder) holder;
                    followHolder.bindData(historyTipVo);
                }
                break;
            }
        }
    }

    /**
     * Header with custType 2 maps to the connected header; any other header maps to the base info
     * row. History eventType 4 is subscribe, 6 is register and any other is browse house.
     * Follow-record and tip items map by class. Any other item class yields -1.
     */
    @Override
    public int getItemViewType(int relPosition, Object... payload) {
        Object item = getItem(relPosition);
        if (item instanceof EsfUserProfileHeadVo) {
            if (((EsfUserProfileHeadVo) item).getCustType() == 2) {
                return TYPE_CONNECTED_USER_INFO_MODULE;
            } else {
                return TYPE_USER_INFO_MODULE;
            }
        } else if (item instanceof EsfUserProfileHistoryVo) {
            EsfUserProfileHistoryVo dto = (EsfUserProfileHistoryVo) item;
            // A history item with eventType 7 matches neither 4, 9 nor 6 and falls through to
            // TYPE_EVENT_BROWSE_HOUSE; eventType 9 reaches the same type explicitly.
            if (dto.getEventType() == 4) {//预约
                return TYPE_EVENT_SUBSCRIBE;
            } else if (dto.getEventType() == 9) {//浏览房源
                return TYPE_EVENT_BROWSE_HOUSE;
            } else if (((EsfUserProfileHistoryVo) item).getEventType() == 6) {//新增
                return TYPE_EVENT_REGISTER;
            }
            return TYPE_EVENT_BROWSE_HOUSE;//其他事件按浏览房源显示
        } else if (item instanceof CustomerFollowRecordVo) {
            return TYPE_FOLLOW_RECORD;
        } else if (item instanceof EsfUserProfileHistoryTipVo) {
            return TYPE_HISTORY_TIP;
        }
        return -1;
    }

    /**
     * Timeline row for a register event: the title is the formatted date, a space and the event
     * name, and the content line is filled but left hidden.
     */
    class RegisterHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private TextView mContentTv;

        public RegisterHolder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.esf_user_profile_timeline_register_title);
            mContentTv = (TextView) itemView.findViewById(R.id.esf_user_profile_timeline_register_content);
        }

        public void bindData(EsfUserProfileHistoryVo historyVo) {
            if (historyVo == null) {
                return;
            }
            // createTime goes to Date(long), so it is taken as milliseconds since the epoch and
            // shown in the device's default time zone.
            String date = mSimpleDateFormat.format(new Date(historyVo.getCreateTime()));
            mTitleTv.setText(date + " " + historyVo.getEventName());
            mContentTv.setText(date + "加入示例平台大家庭");
            mContentTv.setVisibility(View.GONE);
        }
    }

    /**
     * Timeline row for subscribe and browse-house events: a date-and-name title, a house summary
     * with photo, name, layout and price, and an optional owner comment with two ratings.
     */
    class AppointmentHolder extends RecyclerView.ViewHolder {
        TextView tvTimeAndTitle;
        View llAppointmentHouseInfo;
        ImageView ivTimelineHousePhoto;
        TextView tvTimelineHouseName;
        TextView tvTimelineHousePrice;
        TextView tvTimelineHouseType;
        LinearLayout llAppointmentComment;
        TextView tvComment;
        EsfHouseDetailCommentView ownerAttitude;
        EsfHouseDetailCommentView keepTime;

        public AppointmentHolder(View view) {
            super(view);
            tvTimeAndTitle = (TextView) view.findViewById(R.id.esf_user_profile_timeline_appointment_title);
            llAppointmentHouseInfo = view.findViewById(R.id.ll_appointment_house_info);
            ivTimelineHousePhoto = view.findViewById(R.id.iv_timeline_house_photo);
            tvTimelineHouseName = view.findViewById(R.id.tv_timeline_house_name);
            tvTimelineHousePrice = view.findViewById(R.id.tv_timeline_house_price);
            tvTimelineHouseType = view.findViewById(R.id.tv_timeline_house_type);
            llAppointmentComment = view.findViewById(R.id.ll_appointment_owner_comment);
            tvComment = view.findViewById(R.id.tv_appointment_owner_comment);
            ownerAttitude = view.findViewById(R.id.owner_attitude);
            keepTime = view.findViewById(R.id.keep_time);
        }


        public void bindData(EsfUserProfileHistoryVo historyVo) {
            // The placeholder background and cleared image are set before the null check, so a
            // recycled holder never keeps the previous row's photo, even when historyVo is null.
            ivTimelineHousePhoto.setBackgroundResource(R.mipmap.esf_house_noimage_holder_1);
            ivTimelineHousePhoto.setImageDrawable(null);
            if (historyVo == null) {
                return;
            }

            String date = mSimpleDateFormat.format(new Date(historyVo.getCreateTime()));
            tvTimeAndTitle.setText(date + " " + historyVo.getEventName());

            // Defaults are written first so a row with no detail or no house info shows dashes
            // instead of text left over from a recycled row.
            tvTimelineHouseName.setText("--");
            tvTimelineHouseType.setText("--");
            tvTimelineHousePrice.setText("--万");
            // Detail and house info are both optional; when either is missing the defaults above
            // remain.
            EsfUserProfileHistorySubscribeVo profileHistoryDetailDTO = historyVo.getProfileHistoryDetailDTO();
            if (profileHistoryDetailDTO != null) {
                EsfUserProfileSimpleHouseVo esfUserProfileSimpleHouseVo = profileHistoryDetailDTO.getHouseSimpleDTO();
                if (esfUserProfileSimpleHouseVo != null) {
                    // The cover is loaded only for a non-empty URL; otherwise the placeholder
                    // background set above stays.
                    if (!TextUtils.isEmpty(esfUserProfileSimpleHouseVo.getCoverPic())) {

                        FddImageLoader.loadeImage(ivTimelineHousePhoto, esfUserProfileSimpleHouseVo.getCoverPic()).execute();
                    }

                    if (!TextUtils.isEmpty(esfUserProfileSimpleHouseVo.getCellName())) {
                        tvTimelineHouseName.setText(esfUserProfileSimpleHouseVo.getCellName());
                    } else {
                        tvTimelineHouseName.setText("--");
                    }

                    // With both a layout and a positive area the text is the layout, two spaces,
                    // the area and 平米; with only a positive area it is the area and 平米; with
                    // neither, houseTypeStr stays empty or null and the row shows --.
                    String houseTypeStr = esfUserProfileSimpleHouseVo.getHuxing();
                    if (!TextUtils.isEmpty(houseTypeStr)) {
                        if (esfUserProfileSimpleHouseVo.getArea() > 0) {
                            houseTypeStr += ("  " + esfUserProfileSimpleHouseVo.getArea() + "平米");
                        }
                    } else {
                        if (esfUserProfileSimpleHouseVo.getArea() > 0) {
                            houseTypeStr = esfUserProfileSimpleHouseVo.getArea() + "平米";
                        }
                    }
                    if (!TextUtils.isEmpty(houseTypeStr)) {
                        tvTimelineHouseType.setText(houseTypeStr);
                    } else {
                        tvTimelineHouseType.setText("--");
                    }

                    String priceStr = "--万";
                    // Any price not below zero is shown, 0 included; only a negative price keeps
                    // the --万 fallback.
                    if (!(esfUserProfileSimpleHouseVo.getPrice() < 0)) {
                        priceStr = esfUserProfileSimpleHouseVo.getPrice() + "万";
                    }
                    tvTimelineHousePrice.setText(priceStr);
                }
            }
            //显示评论
            if (historyVo.getProfileHistoryDetailDTO() != null && historyVo.getProfileHistoryDetailDTO().getCommentList() != null
                    && historyVo.getProfileHistoryDetailDTO().getCommentList().size() != 0
                    && historyVo.getProfileHistoryDetailDTO().getCommentList().get(0) != null) {
                // Only the first comment is shown, and only when the list is non-null, non-empty
                // and starts with a non-null entry.
                llAppointmentComment.setVisibility(View.VISIBLE);
                EsfUserProfileCommentVo commentDTO = historyVo.getProfileHistoryDetailDTO().getCommentList().get(0);
                // Empty content hides just the text line; the attitude and on-time ratings are
                // still set from the same comment.
                if (TextUtils.isEmpty(commentDTO.getContent())) {
                    tvComment.setVisibility(View.GONE);
                } else {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(commentDTO.getContent());
                }

                ownerAttitude.setData(commentDTO.getAttitude());
                keepTime.setData(commentDTO.getOntimeDegree());
            } else {
                // Hiding the block here also resets a recycled holder that showed a comment
                // before.
                llAppointmentComment.setVisibility(View.GONE);
            }

        }
    }

    public static class EsfUserProfileHistoryTipHolder extends RecyclerView.ViewHolder {
        private View mItemView;
        private TextView mEmptyTip;

        public EsfUserProfileHistoryTipHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mEmptyTip = mItemView.findViewById(R.id.esf_user_profile_base_info_history_holder_tv);
        }

        public void bindData(EsfUserProfileHistoryTipVo vo) {
            // The message shows only when the tip value says the history is empty; mIsEmpty is
            // private, but Java lets this class read it because both are nested in this adapter.
            if (vo.mIsEmpty) {
                mEmptyTip.setVisibility(View.VISIBLE);
            } else {
                mEmptyTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Carries the flag the tip row reads; the only constructor replaces the true default with its
     * argument.
     */
    public static class EsfUserProfileHistoryTipVo {
        private boolean mIsEmpty = true;

        public EsfUserProfileHistoryTipVo(boolean isEmpty) {
            mIsEmpty = isEmpty;
        }
    }

}
