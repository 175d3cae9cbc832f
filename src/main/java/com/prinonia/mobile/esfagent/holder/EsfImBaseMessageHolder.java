/*
 * Base view holder for chat message rows: it finds the shared views once and lets subclasses
 * toggle them while binding. The shared views are a time label, a portrait frame with avatar and
 * name, the content layout, and a bottom text strip with a detail link. Layouts may omit some of
 * these views, so most setters check for null first. Subclasses such as the image holder call
 * setTime or hideTime, setPortrait and showBottomText or hideBottomText on each bind, because a
 * recycled row keeps its previous message's state.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.im.EsfImMember;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfImBaseMessageHolder extends RecyclerView.ViewHolder {
    private TextView mChatMsgTimeTv;
    private FrameLayout mPortraitFl;
    private RoundedImageView mChatMsgPortrait;
    private TextView mPortraitNameTv;
    private View mContentLayout;

    private View ll_bottom_text;
    private TextView tv_detail;

    public EsfImBaseMessageHolder(View itemView) {
        super(itemView);
        mChatMsgTimeTv = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
        mPortraitFl = (FrameLayout) itemView.findViewById(R.id.fl_you);
        mChatMsgPortrait = (RoundedImageView) itemView.findViewById(R.id.civ_head);
        mPortraitNameTv = (TextView) itemView.findViewById(R.id.tv_head_name);
        mContentLayout = itemView.findViewById(R.id.rl_im_msg_content);
        ll_bottom_text = itemView.findViewById(R.id.ll_bottom_text);
        tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        // tv_detail exists only in some item layouts, so the click handler is attached only when
        // the view was found.
        if (tv_detail != null) {
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_Robot_Introduce_Click");
                    // Logs an analytics event, then opens a fixed web page in the in-app webview
                    // using the tapped view's context.
                    NewHouseAPIImpl.gotoWebviewPage(view.getContext(), "http://b.xiumi.us/board/v5/2A7lM/69158686", "", false);
                }
            });
        }
        // Rows start with the bottom strip hidden, and subclasses show it only for messages that
        // need it.
        hideBottomText();
    }

    public void setTime(long timestamp) {
        if (mChatMsgTimeTv != null) {
            mChatMsgTimeTv.setVisibility(View.VISIBLE);
            mChatMsgTimeTv.setText(BusinessUtils.formatTime(timestamp));
        }
        if (mContentLayout != null) {
            // The cast assumes the content layout sits inside a RelativeLayout; the with-time
            // margin leaves room for the visible timestamp.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
            lp.topMargin = (int) itemView.getResources().getDimension(R.dimen.esf_chat_message_content_with_time_margin_top);
        }
    }

    public void hideTime() {
        if (mChatMsgTimeTv != null) {
            mChatMsgTimeTv.setVisibility(View.GONE);
        }
        if (mContentLayout != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
            // Switches to the without-time margin so a row whose time label is gone does not keep
            // spacing set by an earlier setTime on this recycled holder.
            lp.topMargin = (int) itemView.getResources().getDimension(R.dimen.esf_chat_message_content_without_time_margin_top);
        }
    }

    public void hideBottomText() {
        if (ll_bottom_text != null) {
            ll_bottom_text.setVisibility(View.GONE);
        }
    }

    public void showBottomText() {
        if (ll_bottom_text != null) {
            ll_bottom_text.setVisibility(View.VISIBLE);
        }
    }

    public void setPortrait(EsfImMember member) {
        // Avatar and name rendering is delegated to EsfImUtil, with the member resolved by the
        // caller.
        EsfImUtil.setHead(member, mChatMsgPortrait, mPortraitNameTv);
    }

    public void hidePortrait() {
        mPortraitFl.setVisibility(View.GONE);
    }

}
