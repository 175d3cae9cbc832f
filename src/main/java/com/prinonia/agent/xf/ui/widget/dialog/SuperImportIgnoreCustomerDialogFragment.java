/*
 * Shows a centred dialog where the user picks one of three reasons for ignoring a customer, then
 * confirms or cancels. The three option rows act as a single-choice group: each row's click
 * handler stores a reason code in selectIndex and marks only its own row as selected. Confirming
 * with no reason chosen shows a toast and keeps the dialog open. Otherwise the dialog closes and
 * the reason code reaches the caller's listener as the clicked view's tag. The fragment must come
 * from Builder.create, because initView reads builder.mContext and would fail on a null builder.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.quavanor.app.ui.widget.ComposeSelectItemLinearLayout;

/**
 * 描述: 忽略客户
 */
public class SuperImportIgnoreCustomerDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set only by Builder.create; it supplies the context and the optional confirm listener.
     */
    private Builder builder;
    // 0 未选中  1 客户无需求  2 客户已购房  3 其他
    private int selectIndex;
    private TextView btn_cancel;
    private TextView btn_ok;
    private ComposeSelectItemLinearLayout ll_no_request;        // 客户无需求
    private ComposeSelectItemLinearLayout ll_has_bought;        // 客户已购房
    private ComposeSelectItemLinearLayout ll_others;            // 其他


    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_super_import_ignore_customer;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width, truncated to int, so a 1080 px wide screen gives 864
        // px; the height wraps the content.
        setLayoutParams((int) (ViewUtil.getScreenWidth(builder.mContext) * 0.80f), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ll_no_request = (ComposeSelectItemLinearLayout) $(R.id.ll_no_request);
        ll_has_bought = (ComposeSelectItemLinearLayout) $(R.id.ll_has_bought);
        ll_others = (ComposeSelectItemLinearLayout) $(R.id.ll_others);
        btn_cancel = (TextView) $(R.id.btn_cancel);
        btn_ok = (TextView) $(R.id.btn_ok);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        ll_no_request.setOnClickListener(this);
        ll_has_bought.setOnClickListener(this);
        ll_others.setOnClickListener(this);
    }

    private void clickCancelBtn() {
        dismissAllowingStateLoss();
    }

    private void clickOkBtn(View view) {
        // The event is logged before the selection check, so taps rejected for lack of a reason
        // are counted too.
        EventLog.onEvent(builder.mContext, "忽略客户_确认");
        if (selectIndex == 0) {
            Toast.makeText(builder.mContext, "请选择忽略客户的原因", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is dismissed before the listener runs, so the listener is called on a dialog
        // that is already closing.
        dismissAllowingStateLoss();

        if (builder.getPosListener() != null) {
            // The reason code travels as an autoboxed Integer tag on the OK button view; choosing
            // the has-bought row makes the listener read tag 2.
            view.setTag(selectIndex);
            builder.getPosListener().onClick(view);
        }
    }

    /**
     * Each of the three row handlers sets its own code and clears the other two rows, so at most
     * one row shows as selected and it matches selectIndex.
     */
    private void clickNoRequestView() {
        selectIndex = 1;
        ll_no_request.setSelected(true);
        ll_has_bought.setSelected(false);
        ll_others.setSelected(false);
    }

    private void clickHasBoughtView() {
        selectIndex = 2;
        ll_no_request.setSelected(false);
        ll_has_bought.setSelected(true);
        ll_others.setSelected(false);
    }

    private void clickOthersView() {
        selectIndex = 3;
        ll_no_request.setSelected(false);
        ll_has_bought.setSelected(false);
        ll_others.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id; ids other than the five registered views are ignored.
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            clickCancelBtn();
        } else if (i == R.id.btn_ok) {
            clickOkBtn(v);
        } else if (i == R.id.ll_no_request) {
            clickNoRequestView();
        } else if (i == R.id.ll_has_bought) {
            clickHasBoughtView();
        } else if (i == R.id.ll_others) {
            clickOthersView();
        }
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    public static class Builder {
        private Context mContext;
        SuperImportIgnoreCustomerDialogFragment dialogFragment;
        View.OnClickListener mPosListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Without a listener, confirming with a reason just closes the dialog.
         */
        public Builder setPosBtnListener(View.OnClickListener listener) {
            this.mPosListener = listener;
            return this;
        }

        public View.OnClickListener getPosListener() {
            return mPosListener;
        }

        public BaseDialogFragment create() {
            dialogFragment = new SuperImportIgnoreCustomerDialogFragment();
            dialogFragment.builder = this;
            return dialogFragment;
        }
    }
}
