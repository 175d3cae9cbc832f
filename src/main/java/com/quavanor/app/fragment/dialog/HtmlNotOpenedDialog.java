/*
 * Shows a two-button notice about an unopened credit limit. Cancel just closes the dialog, while
 * OK opens a fixed web page with a title in WebViewActivity and then closes it. The builder
 * carries only a context and links itself to the new fragment.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

/**
 * 信用额度未开通提示弹窗
 */
public class HtmlNotOpenedDialog extends BaseDialogFragment {

    /**
     * Set by Builder.build(); nothing in initViews reads it.
     */
    public Builder dialogBuilder;

    public static class Builder{

        HtmlNotOpenedDialog dialog;

        public Builder(Context context){
            this.context=context;
        }

        public Context context;

        public HtmlNotOpenedDialog build(){
            dialog = new HtmlNotOpenedDialog();
            dialog.dialogBuilder = this;
            return dialog;
        }
    }

    @Override
    protected int getAlertPosition() {
        return 0;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.dialog_alert;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.level_credit_not_opened_dialog;
    }

    @Override
    protected void initViews() {
        // Both views are looked up on the base class's inflated view field directly, rather than
        // through findView.
        TextView tvCannel = (TextView) view.findViewById(R.id.tv_cannel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is started before dismissDialog(), so getActivity() is read while the
                // fragment is still shown.
                WebViewActivity.start(getActivity(), "http://e.agency.example/page/credit-note/html/", "信用额度说明", false);
                dismissDialog();
            }
        });

        setCanceledOutside(true);
    }
}
