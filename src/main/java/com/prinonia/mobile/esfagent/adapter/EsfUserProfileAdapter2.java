/*
 * Builds the rows of a customer profile screen in a RecyclerView from one mixed list of objects.
 * getItemViewType picks a row type from each item's class and, for two classes, from one field.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder checks the
 * item's class again before handing the item to that holder. The list is replaced as a whole
 * through updateData. The register and appointment holders share one date formatter, and the click
 * listener given to the constructor goes on to the follow-record and connected-customer holders.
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
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.EsfHouseDetailCommentView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EsfUserProfileAdapter2 extends RecyclerView.Adapter {

    /**
     * Set only by updateData and kept as the caller's own list object; while it is null or empty
     * the adapter reports zero rows.
     */
    protected List<Object> mData = null;

    /**
     * 时间显示的SimpleDateFormat:yyyy/MM/dd
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * item的类型: 用户头像,昵称，手机号信息
     */
    public static final int TYPE_USER_INFO_MODULE = 1;
    /**
     * item的类型: 预约
     */
    public static final int TYPE_EVENT_SUBSCRIBE = 2;
    /**
     * item的类型: 注册
     */
    public static final int TYPE_EVENT_REGISTER = 3;
    /**
     * item的类型: 浏览房源-更多时间线信息
     */
    public static final int TYPE_EVENT_BROWSE_HOUSE = 4;
    /**
     * item的类型: 浏览房源-关注，不感兴趣跟进信息
     */
    public static final int TYPE_FOLLOW_RECORD = 5;
    /**
     * item的类型: 去电模块
     */
    public static final int TYPE_CONNECTED_USER_INFO_MODULE = 6;
    /**
     * item的类型: 未接通电话Title模块+历史无记录empty模块
     */
    public static final int TYPE_UNCONNECT_HISTORY_TITLE_AND_EMPTY = 7;
    /**
     * item的类型: 客户接通电话时历史为空模块
     */
    public static final int TYPE_CONNECT_HISTORY_EMPTY = 8;

    /**
     * 点击事件，传给跟进记录和接通客户信息模块
     */
    private View.OnClickListener mListener;

    public EsfUserProfileAdapter2(View.OnClickListener listener) {
        mListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each TYPE_* value gets its own layout, except subscribe and browse rows, which share the
        // appointment layout and AppointmentHolder; a type no case matches, such as -1, reaches
        // the final return null.
        switch (viewType) {
            case TYPE_USER_INFO_MODULE:
                View baseInfoView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.esf_user_profile_base_info, parent, false);
                return new EsfUserProfileHeaderHolder(parent.getContext(), baseInfoView);
            case TYPE_EVENT_SUBSCRIBE: //预约看房
                View subscribeView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.esf_item_user_profile_timeline_appointment, parent, false);
                return new AppointmentHolder(subscribeView);
            case TYPE_EVENT_REGISTER: //注册
                View registerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.esf_item_user_profile_timeline_register, parent, false);
                return new RegisterHolder(registerView);
            case TYPE_EVENT_BROWSE_HOUSE: //浏览房源
                View browseView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.esf_item_user_profile_timeline_appointment, parent, false);
                // The comment block is hidden once when a browse row is created, but
                // AppointmentHolder.bindData sets it visible again whenever the item carries a
                // non-null first comment.
                browseView.findViewById(R.id.ll_appointment_owner_comment).setVisibility(View.GONE);
                return new AppointmentHolder(browseView);
            case TYPE_FOLLOW_RECORD: //关注房源，不感兴趣房源
                View followView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.esf_user_profile_follow, parent, false);
                // Only this holder and the connected-info holder receive the constructor's
                // listener; the other holders take none.
                return new EsfUserProfileFollowHolder(followView, mListener);
            case TYPE_CONNECTED_USER_INFO_MODULE:
                View connectedInfoView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.esf_customer_profile_connect_base_info_holder_layout, parent, false);
                return new EsfCustomerProfileConnectBaseInfoHolder(connectedInfoView, mListener);
            case TYPE_UNCONNECT_HISTORY_TITLE_AND_EMPTY:
                View emptyView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.esf_user_profile_history_tip, parent, false);
                return new EsfUserProfileUnconnectHistoryTitleAndEmptyHolder(emptyView);
            case TYPE_CONNECT_HISTORY_EMPTY:
                View emptyView2 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.esf_history_empty, parent, false);
                return new EsfCustomerProfileConnectHistoryEmptyHolder(emptyView2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {return;}
        // The case comes from the holder's type, which RecyclerView took from getItemViewType for
        // this position, so each cast below matches the holder onCreateViewHolder built for it;
        // each case then checks the item's class and leaves the row unbound if the class differs.
        switch (holder.getItemViewType()) {
            case TYPE_USER_INFO_MODULE: {
                Object modelObj = getItem(position);
                if (modelObj instanceof EsfUserProfileHeadVo) {
                    EsfUserProfileHeadVo userbaseinfo = (EsfUserProfileHeadVo) modelObj;
                    ((EsfUserProfileHeaderHolder) holder).updateView(userbaseinfo);
                }
            }
            break;
            case TYPE_CONNECTED_USER_INFO_MODULE: {
                Object modelObj = getItem(position);
                if (modelObj instanceof EsfUserProfileHeadVo) {
                    EsfUserProfileHeadVo userbaseinfo = (EsfUserProfileHeadVo) modelObj;
                    ((EsfCustomerProfileConnectBaseInfoHolder) holder).bindData(userbaseinfo);
                }
            }
            break;
            case TYPE_EVENT_SUBSCRIBE: {
                Object modelObj = getItem(position);
                if (!(modelObj instanceof EsfUserProfileHistoryVo)) {return;}
                EsfUserProfileHistoryVo eventListBean = (EsfUserProfileHistoryVo) modelObj;
                ((AppointmentHolder) holder).bindData(eventListBean);
            }
            break;
            case TYPE_EVENT_REGISTER: {
                Object modelObj = getItem(position);
                if (!(modelObj instanceof EsfUserProfileHistoryVo)) {return;}
                EsfUserProfileHistoryVo eventListBean = (EsfUserProfileHistoryVo) modelObj;
                ((RegisterHolder) holder).bindData(eventListBean);
            }
            break;
            case TYPE_EVENT_BROWSE_HOUSE: {
                Object modelObj = getItem(position);
                if (!(modelObj instanceof EsfUserProfileHistoryVo)) {return;}
                EsfUserProfileHistoryVo eventListBean = (EsfUserProfileHistoryVo) modelObj;
                ((AppointmentHolder) holder).bindData(eventListBean);
            }
            break;
            case TYPE_FOLLOW_RECORD: {
                Object modelObj = getItem(position);
                if (!(modelObj instanceof CustomerFollowRecordVo)) {return;}
                CustomerFollowRecordVo followBean = (CustomerFollowRecordVo) modelObj;
                ((EsfUserProfileFollowHolder) holder).bindData(followBean);
            }
            break;
            case TYPE_UNCONNECT_HISTORY_TITLE_AND_EMPTY: {
                Object modelObj = getItem(position);
                if (!(modelObj instanceof EsfUserProfileUnconnectHistoryTitleAndEmptyVo)) {return;}
                EsfUserProfileUnconnectHistoryTitleAndEmptyVo unconnectHistoryEmptyProfile = (EsfUserProfileUnconnectHistoryTitleAndEmptyVo) modelObj;
                ((EsfUserProfileUnconnectHistoryTitleAndEmptyHolder) holder).bindData(unconnectHistoryEmptyProfile);
            }
            break;
            // TYPE_CONNECT_HISTORY_EMPTY lands here: its holder shows a fixed layout and has
            // nothing to bind.
            default:
                break;
        }
    }


    /**
     * The view type comes from the item itself. An EsfUserProfileHeadVo with custType 2 becomes
     * TYPE_CONNECTED_USER_INFO_MODULE, and any other custType becomes TYPE_USER_INFO_MODULE. An
     * EsfUserProfileHistoryVo maps by eventType: 4 to TYPE_EVENT_SUBSCRIBE, 6 to
     * TYPE_EVENT_REGISTER and any other event type to TYPE_EVENT_BROWSE_HOUSE. Other classes fall
     * through to -1, which matches no TYPE_* constant.
     */
    @Override
    public int getItemViewType(int position) {
        Object modelObj = getItem(position);
        if(modelObj instanceof EsfUserProfileHeadVo){
            EsfUserProfileHeadVo esfUserProfileHeadVo = (EsfUserProfileHeadVo)modelObj;
            // Only custType 2 selects the connected-call header; for example, custType 1 yields
            // TYPE_USER_INFO_MODULE.
            boolean isConnectedStatus = esfUserProfileHeadVo.getCustType() == 2;
            return isConnectedStatus ? EsfUserProfileAdapter2.TYPE_CONNECTED_USER_INFO_MODULE:
                    TYPE_USER_INFO_MODULE;
        }else if (modelObj instanceof EsfUserProfileHistoryVo) {
            EsfUserProfileHistoryVo esfProfileHistoryVo = (EsfUserProfileHistoryVo) modelObj;
            if (esfProfileHistoryVo.getEventType() == 4) { //时间轴有预约看房的
                return TYPE_EVENT_SUBSCRIBE;
            } else if (esfProfileHistoryVo.getEventType() == 9){
                return TYPE_EVENT_BROWSE_HOUSE;
            } else if (esfProfileHistoryVo.getEventType() == 6) {
                return TYPE_EVENT_REGISTER;
            }
            return TYPE_EVENT_BROWSE_HOUSE; //其他事件按浏览房源显示
        } else if (modelObj instanceof CustomerFollowRecordVo) {
            return TYPE_FOLLOW_RECORD;
        }else if(modelObj instanceof EsfUserProfileUnconnectHistoryTitleAndEmptyVo){
            return TYPE_UNCONNECT_HISTORY_TITLE_AND_EMPTY;
        }else if(modelObj instanceof EsfCustomerProfileConnectHistoryEmptyVo){
            return TYPE_CONNECT_HISTORY_EMPTY;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(mData)) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Returns null while the list is empty, which makes getItemViewType return -1; a position
     * outside a non-empty list throws from List.get.
     */
    private Object getItem(int position) {
        if (CollectionUtils.isEmpty(mData)) {
            return null;
        }
        return mData.get(position);
    }

    /**
     * Because the adapter keeps the list object itself rather than a copy, later edits to it need
     * a notify call before rows reflect them; notifyDataSetChanged rebinds every visible row and
     * recomputes all view types.
     */
    public void updateData(List data) {
        mData = data;
        notifyDataSetChanged();
    }

    class RegisterHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private TextView mContentTv;

        public RegisterHolder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.esf_user_profile_timeline_register_title);
            mContentTv = (TextView) itemView.findViewById(R.id.esf_user_profile_timeline_register_content);
        }

        public void bindData(EsfUserProfileHistoryVo model) {
            if (model == null) {return;}
            // createTime is taken as milliseconds since the epoch and printed as yyyy/MM/dd in the
            // device's default time zone; a space and the event name follow it in the title.
            String time = mSimpleDateFormat.format(new Date(model.getCreateTime()));
            mTitleTv.setText(time + " " + model.getEventName());
            // The content text is still filled before it is hidden, so making the view visible is
            // the only change needed to show it.
            mContentTv.setText(time + "加入房多多大家庭");
            // 隐藏加入房多多大家庭文案
            mContentTv.setVisibility(View.GONE);
        }
    }

    /**
     * 时间轴中有预约记录的 templet, 包含有浏览房源的信息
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
            ivTimelineHousePhoto = (ImageView) view.findViewById(R.id.iv_timeline_house_photo);
            tvTimelineHouseName = (TextView) view.findViewById(R.id.tv_timeline_house_name);
            tvTimelineHousePrice = (TextView) view.findViewById(R.id.tv_timeline_house_price);
            tvTimelineHouseType = (TextView) view.findViewById(R.id.tv_timeline_house_type);
            llAppointmentComment = (LinearLayout) view.findViewById(R.id.ll_appointment_owner_comment);
            tvComment = (TextView) view.findViewById(R.id.tv_appointment_owner_comment);
            ownerAttitude = (EsfHouseDetailCommentView) view.findViewById(R.id.owner_attitude);
            keepTime = (EsfHouseDetailCommentView) view.findViewById(R.id.keep_time);
        }

        public void bindData(EsfUserProfileHistoryVo eventListBean) {
            // Every house field is reset to its placeholder first, because a recycled holder still
            // shows the previous row's house; when eventListBean is null only these fields are
            // reset, and the title and comment block keep their earlier state.
            ivTimelineHousePhoto.setBackgroundResource(R.mipmap.esf_house_noimage_holder_1);
            ivTimelineHousePhoto.setImageDrawable(null);
            tvTimelineHouseName.setText("--");
            tvTimelineHouseType.setText("--");
            tvTimelineHousePrice.setText("--万");
            if (eventListBean != null) {
                tvTimeAndTitle.setText(mSimpleDateFormat.format(new Date(eventListBean.getCreateTime())) + " " + eventListBean.getEventName());
                EsfUserProfileHistorySubscribeVo profileHistoryDetailDTO = eventListBean.getProfileHistoryDetailDTO();
                if (profileHistoryDetailDTO != null) {
                    EsfUserProfileSimpleHouseVo houseSimpleDTO = profileHistoryDetailDTO.getHouseSimpleDTO();
                    if (houseSimpleDTO != null) {

                        // With no cover URL the image stays cleared, which leaves the placeholder
                        // background set above.
                        if (!TextUtils.isEmpty(houseSimpleDTO.getCoverPic())) {
                            FddImageLoader.loadeImage(ivTimelineHousePhoto, houseSimpleDTO.getCoverPic()).execute(); //房源封面
                        }
                        if (!TextUtils.isEmpty(houseSimpleDTO.getCellName())) { //小区名
                            tvTimelineHouseName.setText(houseSimpleDTO.getCellName());
                        } else {
                            tvTimelineHouseName.setText("--");
                        }
                        // Builds the layout line from huxing and area: huxing H with area A above
                        // 0 gives "H  A平米" (two spaces), area alone gives "A平米", huxing alone is
                        // shown as is, and with neither the text stays empty so "--" is shown.
                        String houseTypeTxt = houseSimpleDTO.getHuxing();
                        if (!TextUtils.isEmpty(houseTypeTxt)) {   //户型简述
                            if (houseSimpleDTO.getArea() > 0) {
                                houseTypeTxt = houseTypeTxt + "  " + houseSimpleDTO.getArea() + "平米";
                            }

                        } else {
                            if (houseSimpleDTO.getArea() > 0) {
                                houseTypeTxt = houseSimpleDTO.getArea() + "平米";
                            }
                        }
                        if (!TextUtils.isEmpty(houseTypeTxt)) {
                            tvTimelineHouseType.setText(houseTypeTxt);
                        } else {
                            tvTimelineHouseType.setText("--");
                        }
                        // Only a negative price falls back to "--万"; zero or any positive price is
                        // printed followed by 万.
                        tvTimelineHousePrice.setText((houseSimpleDTO.getPrice() < 0) ? "--万" : (houseSimpleDTO.getPrice() + "万"));   //总价
                    }
                }
                //预约模板
                if (eventListBean.getProfileHistoryDetailDTO() != null &&
                        eventListBean.getProfileHistoryDetailDTO().getCommentList() != null &&
                        eventListBean.getProfileHistoryDetailDTO().getCommentList().size() != 0 &&
                        eventListBean.getProfileHistoryDetailDTO().getCommentList().get(0) != null) {
                    // Reached only when the first comment is non-null; the block is shown even if
                    // the comment's text is empty, since the attitude and on-time ratings below
                    // are still filled and only the text line is hidden.
                    llAppointmentComment.setVisibility(View.VISIBLE);
                    //评论只取第一个
                    EsfUserProfileCommentVo courseOfCommentListBean = eventListBean.getProfileHistoryDetailDTO().getCommentList().get(0);
                    if (TextUtils.isEmpty(courseOfCommentListBean.getContent())) {
                        tvComment.setVisibility(View.GONE);
                    } else {
                        tvComment.setVisibility(View.VISIBLE);
                        tvComment.setText(courseOfCommentListBean.getContent());
                    }
                    ownerAttitude.setData(courseOfCommentListBean.getAttitude());
                    keepTime.setData(courseOfCommentListBean.getOntimeDegree());
                } else {
                    // Without a usable first comment the whole block is hidden, which also clears
                    // a visible state left over from a recycled holder.
                    llAppointmentComment.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Row for a customer whose call was not connected; its tip text appears only when the paired
     * Vo says the history is empty.
     */
    public static class EsfUserProfileUnconnectHistoryTitleAndEmptyHolder extends RecyclerView.ViewHolder {
        private View mItemView;
        private TextView mEmptyTip;

        public EsfUserProfileUnconnectHistoryTitleAndEmptyHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mEmptyTip = (TextView) mItemView.findViewById(R.id.esf_user_profile_base_info_history_holder_tv);
        }

        public void bindData(EsfUserProfileUnconnectHistoryTitleAndEmptyVo model) {
            // 历史为空时显示提示
            if (model.mIsEmpty) {
                mEmptyTip.setVisibility(View.VISIBLE);
            } else {
                mEmptyTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marker item whose class alone selects TYPE_UNCONNECT_HISTORY_TITLE_AND_EMPTY; the
     * constructor's isEmpty decides whether the tip is shown.
     */
    public static class EsfUserProfileUnconnectHistoryTitleAndEmptyVo{
        private boolean mIsEmpty = true;
        public EsfUserProfileUnconnectHistoryTitleAndEmptyVo(boolean isEmpty){
            mIsEmpty = isEmpty;
        }
    }

    /**
     * 客户接通电话历史为空模块
     */
    public static class EsfCustomerProfileConnectHistoryEmptyHolder extends RecyclerView.ViewHolder{

        /**
         * Looks up no views, and onBindViewHolder has no case for this type, so the row shows its
         * inflated layout unchanged.
         */
        public EsfCustomerProfileConnectHistoryEmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has no fields; putting an instance in the list is what produces a TYPE_CONNECT_HISTORY_EMPTY
     * row.
     */
    public static class EsfCustomerProfileConnectHistoryEmptyVo{
    }
}
