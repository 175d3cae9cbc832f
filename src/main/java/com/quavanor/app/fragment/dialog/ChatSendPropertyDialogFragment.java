/*
 * Shows a project's picture, name and commission summary, taken from the Builder's
 * RecordProjectDtoEntity, with cancel and confirm views. build() hands the Builder to the new
 * fragment, and initView fills the views from it. Confirm calls the caller's listener first and
 * dismisses afterwards; cancel only dismisses.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;

/**
 * 功能描述：聊天发送楼盘对话框
 *
 */
public class ChatSendPropertyDialogFragment extends BaseDialogFragment {

    private Builder dialogBuilder;

    public static class Builder {

        public Context context;
        public ChatSendPropertyDialogFragment fragment;
        public RecordProjectDtoEntity project;
        public View.OnClickListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setProject(RecordProjectDtoEntity project) {
            this.project = project;
            return this;
        }

        public ChatSendPropertyDialogFragment build() {
            fragment = new ChatSendPropertyDialogFragment();
            fragment.dialogBuilder = this;
            return fragment;
        }
    }

    @Override
    protected int getStyleId() {
        return STYLE_NORMAL;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.property_dialog;
    }

    @Override
    protected void initView() {
        ImageView chat_pic = (ImageView) view.findViewById(R.id.iv_chat_pic);
        TextView tv_proName = (TextView) view.findViewById(R.id.tv_proName);
        TextView tv_Commission = (TextView) view.findViewById(R.id.tv_Commission);

        TextView send_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView send_ok = (TextView) view.findViewById(R.id.tv_ok);

        String commission;
        // The commission text is the project's commission plus the plan count when that count is
        // positive. For example, a commission of 3% with commissionCount 2 gives "3% (2个方案)". A
        // count of 0 shows just the commission, and an empty commission falls back to 暂无佣金方案.
        if(!TextUtils.isEmpty(dialogBuilder.project.commission)) {
            commission = dialogBuilder.project.commission;
            if (dialogBuilder.project.commissionCount > 0) {
                commission += " (" + dialogBuilder.project.commissionCount  + "个方案)";
            }
        } else {
            commission = "暂无佣金方案";
        }
        tv_Commission.setText(commission);
        Drawable drawable= getActivity().getResources().getDrawable(R.drawable.home_icon_yong);
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size here; a drawable with empty bounds draws nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //设置图片在文字的左边
        tv_Commission.setCompoundDrawables(drawable, null, null, null);
        // The padding between icon and text is 5 pixels, not dp.
        tv_Commission.setCompoundDrawablePadding(5);

        // An empty name leaves whatever text the layout already has.
        if(!TextUtils.isEmpty(dialogBuilder.project.projectName)) {
            tv_proName.setText(dialogBuilder.project.projectName);
        }

        // Loads the photo with the app-wide image options held by AppContext.instance.
        ImageUtils.displayImage(dialogBuilder.project.photo,chat_pic, AppContext.instance.imageOptions);

        send_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        send_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing; dismissal comes after it
                // returns.
                if (dialogBuilder.confirmListener != null) {
                    dialogBuilder.confirmListener.onClick(v);
                }
                dismissDialog();
            }
        });
        setDialogCancelable(true);
    }
}
