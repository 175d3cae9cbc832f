/*
 * Serves as a template for dialog fragments whose subclasses supply a layout and fill it in
 * initView. onCreate takes the style and theme from the overridable setStyle() and setTheme(),
 * falling back to the defaults when either returns 0. onCreateView resolves the layout, inflates
 * it into baseView and captures the dialog window. It then optionally runs fixHuaWei and
 * setLayoutParams, and calls initView last, so subclasses can look up views with $() there.
 */
package com.quavanor.house.tools.base.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogBuilder;

public abstract class HMBaseDialogFragment extends DialogFragment {

    protected View baseView;
    //标识样式
    protected int  defaultStyle = DialogFragment.STYLE_NORMAL;
    //标识主题
    protected int defaultTheme = R.style.dialog_alert_apptheme;
    //标识布局id
    protected int defaultLayoutId = R.layout.dialog_index_yingxiao_guide;
    //window
    protected Window window;
    //是否点击空白处消失
    protected boolean cancelable = true;

    protected int setStyle() {
        return defaultStyle;
    }

    protected int setTheme() {
        return defaultTheme;
    }

    protected abstract int setLayoutId();

    protected boolean isNeedFixHuaWei() {
        return true;
    }

    protected boolean isNeedSetLayoutParams() {
        return false;
    }

    protected abstract void initView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState);

    protected BaseDialogBuilder builder;

    public void setBuilder(BaseDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run in onCreate, before the dialog is built, for the style and theme to apply.
        // Each hook is called twice here, so overrides should return the same value every time.
        setStyle(setStyle() == 0 ? defaultStyle : setStyle(), setTheme() == 0 ? defaultTheme : setTheme());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A 0 from setLayoutId() keeps the default layout.
        defaultLayoutId = setLayoutId() == 0 ? defaultLayoutId : setLayoutId();
        baseView = inflater.inflate(defaultLayoutId, container, false);
        // window is captured before the hooks run because fixHuaWei and setLayoutParams both use
        // it.
        window = getDialog().getWindow();
        if (isNeedFixHuaWei()) {
            fixHuaWei();
        }
        if (isNeedSetLayoutParams()) {
            setLayoutParams();
        }
        initView(inflater, container, savedInstanceState);
        return baseView;
    }

    // 默认宽度铺满，居底显示
    protected void setLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the other window settings and changes only
        // size and gravity.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

    }

    //自定义宽、高、gravity
    protected void setLayoutParams(int width, int height, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
    }

    protected void fixHuaWei() {
        //华为手机全屏处理
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Returns null when baseView has no view with that id. T is inferred from the caller, so a
     * mismatched type fails with ClassCastException at the assignment.
     */
    protected <T extends View> T $(int id) {
        return baseView.findViewById(id);
    }

}
