/*
 * A centred loading dialog that shows an optional message. Each onStart inflates the layout again,
 * fills in the message and sizes the window, so a setMessage call takes effect the next time the
 * dialog starts.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class LoadingDataDialog extends BaseDialog {

    private Context context;
    private String message;

    public LoadingDataDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content view is set, which happens later, in onStart.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupView();
    }

    public void setupView() {
        View view = View.inflate(context, R.layout.loading_data_dialog, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_loading_data_message);
        // A null or empty message keeps the text that comes from the layout.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        Display display = window.getWindowManager().getDefaultDisplay();
        //设置对话框大小
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width divided by 2.5, so 1080 px gives 432 px; an alpha of 0.7
        // makes the whole window partly transparent.
        lp.width = (int) (dm.widthPixels / 2.5);
        lp.alpha = 0.7f;
        window.setAttributes(lp);
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
