/*
 * A centred, untitled loading dialog that shows an optional message and cannot be dismissed by
 * touching outside it. Its content view and window size are rebuilt in onStart each time it
 * starts, so a message given to setMessage appears from the next start onward.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDialog;

/**
 * 加载等待对话框
 */
public class LoadingDataDialog extends BaseDialog{
    private Context mContext;
    private String  mMsg;

    public LoadingDataDialog(Context context,  String msg) {
        super(context,R.style.esfBaseDialog);
        this.mContext = context;
        this.mMsg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, which here only happens
        // later in onStart.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    public void init() {
        View layout = View.inflate(mContext, R.layout.esf_dialog_loading_data, null);
        TextView tvMsg = (TextView) layout.findViewById(R.id.tv_loading_data_message);
        // A null or empty message keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(mMsg)){
            tvMsg.setText(mMsg);
        }
        setContentView(layout);
        this.getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        WindowManager wm = window.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The dialog is the screen width divided by 2.5, truncated, for example 432 px on a 1080
        // px wide display; alpha 0.7 then makes the whole window partly transparent.
        params.width = (int)(outMetrics.widthPixels / 2.5);
        params.alpha = 0.7f;
        window.setAttributes(params);
    }

    public void setMessage(String msg){
        this.mMsg = msg;
    }


}
