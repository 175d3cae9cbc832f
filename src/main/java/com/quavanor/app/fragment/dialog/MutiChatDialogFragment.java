/*
 * Bottom sheet of extra actions for a group chat, with one of two layouts chosen by chatType.
 * Builder stores the chat id, type, admin flag, extra info and project id, and build() both links
 * itself to the fragment and copies those values into the arguments Bundle. restoreBuilder
 * rebuilds a builder from those arguments when the fragment has none, so the values survive the
 * loss of the original builder. A chatType of 4 offers circle info, the customer list and the
 * project detail; any other type offers circle info only. Every action, and cancel, dismisses the
 * sheet.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.app.activity.house.Act_houseCustomer;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.chat.mutiuserchat.Act_CircleInfo;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

/**
 * 群聊更多操作
 */
public class MutiChatDialogFragment extends BaseDialogFragment {
    /**
     * Either set by build() or rebuilt from the arguments by restoreBuilder; the field itself is
     * not saved.
     */
    private Builder dialogBuilder;
    @Override
    protected int getLayoutId() {
        // A chatType of 4 selects the project layout, which has extra entries; any other value
        // uses the plain chat layout. This reads dialogBuilder, so the fragment must come from
        // Builder.build(); after recreation it is rebuilt from the arguments.
        restoreBuilder();
        return dialogBuilder.chatType == 4?
                R.layout.dialog_project_more:R.layout.dialog_chat_more;
    }

    @Override
    protected void initViews() {
        // This test must match the one in getLayoutId, because tv_my_customer and tv_pro_detail
        // are looked up only in this branch.
        if(dialogBuilder.chatType == 4){
            findView(R.id.tv_circle_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogBuilder.chatType == 1) {
                        EventLog.trackEvent(getActivity(), "金银牌俱乐部_圈子信息");
                    } else if (dialogBuilder.chatType == 2) {
                        EventLog.trackEvent(getActivity(), "金牌大讲堂_圈子信息");
                    } else if (dialogBuilder.chatType == 3) {
                        EventLog.trackEvent(getActivity(), "城市圈子_圈子信息");
                    } else if (dialogBuilder.chatType == 4) {
                        EventLog.trackEvent(getActivity(), "项目圈子_圈子信息");
                    }

                    // A generic circle-info event is logged in addition to the type-specific one.
                    EventLog.trackEvent(getActivity(), "圈子_圈子信息");
                    Act_CircleInfo.startCircleInfo(getActivity(), dialogBuilder.circleId, dialogBuilder.isAdmin, dialogBuilder.chatType, dialogBuilder.extraInfo);
                    dismissDialog();
                }
            });
            findView(R.id.tv_my_customer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The long projectId is cast to int, so a value above Integer.MAX_VALUE wraps
                    // to a different number.
                    Act_houseCustomer.start(getActivity(), 0, (int)dialogBuilder.projectId);
                    dismissDialog();
                }
            });
            findView(R.id.tv_pro_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Act_property.startDetail(getActivity(), (int) dialogBuilder.projectId);
                    dismissDialog();
                }
            });
            findView(R.id.tv_card_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }else{
            findView(R.id.tv_circle_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Act_CircleInfo.startCircleInfo(getActivity(),dialogBuilder.circleId,dialogBuilder.isAdmin,
                            dialogBuilder.chatType, dialogBuilder.extraInfo);
                    dismissDialog();
                }
            });
            findView(R.id.tv_card_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }
    }

    private void restoreBuilder() {
        // Acts only when no builder exists and arguments are present; a builder set by build() is
        // kept as it is.
        if (dialogBuilder == null && getArguments() != null) {
            Bundle args = getArguments();
            // The keys must match those written in build(). A missing key reads as the Bundle
            // default: 0, null or false.
            dialogBuilder = new Builder(getActivity())
                    .setChatType(args.getInt("chatType"))
                    .setCircleId(args.getString("circleId"))
                    .setAdmin(args.getBoolean("isAdmin"))
                    .setExtraInfo(args.getString("extraInfo"))
                    .setProjectId(args.getLong("projectId"));
            // Links back so that dismiss() on this rebuilt builder can reach the fragment.
            dialogBuilder.dialog = this;
        }
    }

    @Override
    protected int getAlertPosition() {
        return 0;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.dialog_bottom;
    }

    @Override
    protected boolean useCustomWindow() {
        return true;
    }

    @Override
    protected void setupWindow() {
        // Starts from a copy of the current window attributes, so only width, height and gravity
        // change and the other window settings are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getDialogInstance().getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

    }

    public static class Builder{
        Context context;
        MutiChatDialogFragment dialog;
        int chatType;
        String circleId;//聊天id
        String extraInfo;//额外信息
        boolean isAdmin ;
        long projectId;

        public Builder(Context context){
            this.context=context;
        }
        public Builder setChatType(int chatType){
            this.chatType = chatType;
            return this;
        }
        public Builder setCircleId(String circleId){
            this.circleId = circleId;
            return this;
        }
        public Builder setAdmin(boolean admin){
            this.isAdmin = admin;
            return this;
        }
        public Builder setExtraInfo(String info){
            this.extraInfo = info;
            return this;
        }
        public Builder setProjectId(long projectId){
            this.projectId = projectId;
            return this;
        }
        /**
         * Values are copied into the arguments at build time; setters called after build() change
         * only the builder, not the saved arguments.
         */
        public MutiChatDialogFragment build(){
            dialog = new MutiChatDialogFragment();
            dialog.dialogBuilder = this;
            Bundle args = new Bundle();
            args.putInt("chatType", chatType);
            args.putString("circleId", circleId);
            args.putBoolean("isAdmin", isAdmin);
            args.putString("extraInfo", extraInfo);
            args.putLong("projectId", projectId);
            dialog.setArguments(args);
            return dialog;
        }
        /**
         * Does nothing before build() has run, or once the fragment is no longer added.
         */
        public void dismiss(){
            if(dialog!=null && dialog.isAdded()){
                dialog.dismissDialog();
            }
        }
    }
}
