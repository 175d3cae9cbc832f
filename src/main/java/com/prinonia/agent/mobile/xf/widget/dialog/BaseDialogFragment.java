/*
 * Base DialogFragment that takes its style, theme and layout from overridable hooks, links itself
 * to its builder and then hands the inflated view to the subclass. onCreate runs first: it picks
 * style and theme, falling back to the defaults when a hook returns 0, and copies the builder's
 * cancelable flag. onCreateView then inflates the chosen layout and grabs the dialog window. Next
 * it applies the full-screen decor flag and the bottom-anchored window params when their hooks ask
 * for them, and finally calls initView, so subclasses can use $ and window there.
 */
package com.prinonia.agent.mobile.xf.widget.dialog;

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

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView from the dialog; null before that, so the layout helpers work only from
     * onCreateView onward.
     */
    protected Window window;
    protected BaseDialogBuilder builder;
    protected int defaultStyle = 0;
    protected int defaultTheme = R.style.dialog_alert_apptheme;
    protected int defaultLayoutId = R.layout.dialog_index_yingxiao_guide;
    protected View baseView;

    protected boolean cancelable = true;

    /**
     * Must be called before the fragment's onCreate, otherwise the builder link and its cancelable
     * flag are never applied.
     */
    public void setBuilder(BaseDialogBuilder builder) {
        this.builder = builder;
    }

    /**
     * 重写此方法，给style赋值
     * @return
     */
    protected int setStyle(){
        return defaultStyle;
    }

    /**
     * 重写此方法，给theme赋值
     * @return
     */
    protected int setTheme(){
        return defaultTheme;
    }

    /**
     * 重写此方法，给默认的layout赋值
     * @return
     */
    protected abstract int setLayoutId();

    /**
     * 重写赋值
     * @return
     */
    protected boolean isNeedSetLayoutParams(){
        return false;
    }

    /**
     * 重写赋值
     * @return
     */
    protected boolean isNeedFixHuaWei(){
        return true;
    }

    /**
     * 子类实现初始化操作
     */
    protected abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A hook returning 0 keeps the default; for the style the default is itself 0.
        int style = setStyle() == 0 ? defaultStyle: setStyle();
        int theme = setTheme() == 0 ? defaultTheme: setTheme();
        setStyle(style, theme);
        if (builder != null) {
            // Lets builder.closeDialog find this instance later.
            builder.dialogFragment = this;
            setCancelable(builder.isCancelable());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass id of 0 leaves defaultLayoutId in place.
        if (setLayoutId() != 0) {
            defaultLayoutId = setLayoutId();
        }

        baseView = inflater.inflate(defaultLayoutId, container, false);
        // The window is read before the hooks below because both window fixes write to it.
        window = getDialog().getWindow();

        if (isNeedFixHuaWei()) {
            fixHuaWei();
        }

        if(isNeedSetLayoutParams()) {
            setLayoutParams();
        }

        // Runs last, after baseView and window are set, so $ lookups and window changes in a
        // subclass work here.
        initView();

        return baseView;
    }

    /**
     * Full width, content height, anchored to the bottom; the current attributes are copied first
     * so only these three fields change.
     */
    protected void setLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    protected void setLayoutParams(int width, int height, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
    }

    protected void fixHuaWei() {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Generic lookup on the inflated root: returns null when the id is absent, and the unchecked
     * cast means a wrong type fails with ClassCastException at the caller.
     */
    protected <T extends View> T $(int id) {
        return baseView.findViewById(id);
    }
}
