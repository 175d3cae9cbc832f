/*
 * A centred, untitled, semi-transparent loading dialog with an optional message. The layout is
 * inflated and the window sized on every onStart, so a message set through setMessage shows the
 * next time the dialog starts.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialog;
import com.prinonia.agent.xf.R;

/**
 * 加载数据对话框
 *
 */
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
        // The no-title feature is requested before any content is set, because setContentView only
        // runs later, in onStart.
        super.onCreate(savedInstanceState);
        // 去掉 标题header 头
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    public void init() {
        // A fresh view is inflated on every start, replacing the previous content.
        View view = View.inflate(context, R.layout.loading_data_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_loading_data_message);
        // A null or empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }
        setContentView(view);
        this.getWindow().setGravity(Gravity.CENTER);// 设置显示的横竖位置
        setCanceledOnTouchOutside(false);// 点击外部不取消显示
        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用 这里设置尺寸不是按绝对值，有个不同分辨率下的适配问题，因此，这里按照换算成百分比的方式--
        // 以宽度的40%为主
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        // Example: a 1080px-wide screen gives 1080 / 2.5 = 432px, i.e. 40% of the width.
        p.width = (int) (d.widthPixels / 2.5); // 宽度为屏幕的1/2.5
        // Alpha applies to the whole window, including the text.
        p.alpha = 0.7f; // 透明度 0.0f~1.0f
        dialogWindow.setAttributes(p);
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }
}
