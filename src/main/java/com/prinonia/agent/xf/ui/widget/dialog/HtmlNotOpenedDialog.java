/*
 * Shows a notice with two buttons. Cancel closes it; OK opens a fixed page titled 信用额度说明 in
 * JsBridgeWebViewActivity and then closes it. Back or an outside touch also closes it, because the
 * dialog stays cancelable.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;

/**
 * Description: 信用额度未开通dialog
 */
public class HtmlNotOpenedDialog extends BaseDialogFragment {

    public Builder mBuilder;

    public static class Builder {
        HtmlNotOpenedDialog htmlNotOpenedDialog;

        public Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public HtmlNotOpenedDialog create() {
            htmlNotOpenedDialog = new HtmlNotOpenedDialog();
            htmlNotOpenedDialog.mBuilder = this;
            return htmlNotOpenedDialog;
        }
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.level_credit_not_opened_dialog;
    }

    @Override
    protected void initView() {
        // baseView is read from the base class, which is expected to have inflated the layout
        // before initView runs.
        TextView tv_cannel = (TextView) baseView.findViewById(R.id.tv_cannel);
        TextView tv_ok = (TextView) baseView.findViewById(R.id.tv_ok);

        tv_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is started with the activity that hosts the dialog at click time,
                // before the dialog is dismissed.
                JsBridgeWebViewActivity.toHere(getActivity(), "https://agent.example/page/credit-note/html/", "信用额度说明", false);
                dismissAllowingStateLoss();
            }
        });
        setCancelable(true);
    }

}
