/*
 * Shows a small, partly transparent loading dialog with an optional message. The view is built in
 * init(), which onStart calls on every start. A message passed to setMessage therefore appears the
 * next time the dialog starts, and a null or empty message keeps the layout's own text.
 */
package com.quavanor.house.tools.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialog;

public class LoadingDataDialog extends BaseDialog {

    private Context context;
    private String msg;

    public LoadingDataDialog(Context context, String msg) {
        super(context);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, ahead of setContentView in init(), because window features must be
        // requested before content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    public void init() {
        View view = View.inflate(context, R.layout.loading_data_dialog, null);
        TextView tv_loading_data_message = (TextView) view.findViewById(R.id.tv_loading_data_message);
        if (!TextUtils.isEmpty(msg)) {
            tv_loading_data_message.setText(msg);
        }
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = this.getWindow();
        WindowManager manager = dialogWindow.getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is the screen width divided by 2.5 and truncated; for example, 1080 pixels
        // gives 432. An alpha of 0.7 makes the whole window partly transparent.
        p.width = (int) (dm.widthPixels / 2.5);
        p.alpha = 0.7f;

        dialogWindow.setAttributes(p);

    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

}
