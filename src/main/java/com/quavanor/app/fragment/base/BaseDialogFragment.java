/*
 * Base for dialogs that inflate a layout and adjust their window. onCreate picks the style and
 * theme and, when a builder was set beforehand, its cancelable flag; onCreateView inflates the
 * layout, then applies in order the status bar flag, bottom layout, centring and setupWindow
 * before calling initView, so initView sees the window already set up. Subclasses choose behaviour
 * by overriding the hooks, and the two hook naming sets are routed onto each other.
 */
package com.quavanor.app.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.app.fragment.DialogFragment;
import com.quavanor.app.fragment.dialog.BaseDialogBuilder;
import com.quavanor.mobile.agent.R;

public abstract class BaseDialogFragment extends DialogFragment {

    protected BaseDialogBuilder builder;

    protected int styleId = 0;
    /**
     * Fallback theme, used when getThemeStyle() answers 0.
     */
    protected int themeId = R.style.dialog_alert_apptheme;
    /**
     * Fallback layout, used when getLayoutRes() answers 0.
     */
    protected int layoutId = R.layout.dialog_index_yingxiao_guide;

    protected View view;
    protected Window window;

    protected boolean cancelable = true;

    public void setBuilder(BaseDialogBuilder builder){
        this.builder = builder;
    }


    protected int getStyleId(){
        return styleId;
    }

    protected int getThemeId(){
        // A non-zero getThemeStyle() wins over the themeId field.
        return getThemeStyle() != 0 ? getThemeStyle() : themeId;
    }

    /** Sets style and theme before the dialog is created (e.g. from a constructor). */
    protected void setDialogStyle(int style, int theme) {
        styleId = style;
        themeId = theme;
    }

    // The older dialogs name their hooks getLayoutId / initViews / getThemeStyle / getAlertPosition;
    // the defaults below route one naming to the other.
    protected void initView() {
        initViews();
    }

    protected void initViews() {
    }

    protected int getLayoutRes() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getThemeStyle() {
        return 0;
    }

    /** 1: the window is centred on screen; 0: it stays where the theme and initViews put it. */
    protected int getAlertPosition() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is used whenever an overriding getter answers 0; with the default getters the
        // result is simply styleId and getThemeId().
        setStyle(getStyleId() == 0 ? styleId : getStyleId(),
                getThemeId() == 0 ? themeId : getThemeId());
        // setBuilder must be called before the fragment is created for the builder's cancelable
        // flag to apply.
        if (builder != null) {
            setCancelable(builder.isCancelable());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //set layout
        if (getLayoutRes() != 0){
            // A subclass's getLayoutRes or getLayoutId replaces the default layout; 0 keeps
            // layoutId.
            layoutId = getLayoutRes();
        }
        view = inflater.inflate(layoutId, container, false);
        // Kept in the field for the window helpers below, which all use it from here on.
        window = getDialog().getWindow();

        if (shouldHideStatusBar()){
            hideStatusBar();
        }

        if(isBottomLayout()){
            setBottomLayout();
        }
        if (getAlertPosition() == 1) {
            window.setGravity(Gravity.CENTER);
        }
        if (useCustomWindow()) {
            setupWindow();
        }

        initView();
        return view;
    }

    protected void setBottomLayout(){
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps everything but width, height and gravity as
        // the theme set them.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    protected void setWindowLayout(int width, int height, int gravity){
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    protected void hideStatusBar(){
        // Lets the dialog content lay out behind the status bar; runs by default, since
        // shouldHideStatusBar answers true.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    protected boolean isBottomLayout(){
        return false;
    }

    protected boolean shouldHideStatusBar(){
        return true;
    }

    /** True when the dialog lays out its own window in setupWindow (called before initView). */
    protected boolean useCustomWindow() {
        return false;
    }

    protected void setupWindow() {
    }

    protected void setCanceledOutside(boolean cancel) {
        getDialog().setCanceledOnTouchOutside(cancel);
    }

    protected android.app.Dialog getDialogInstance() {
        return getDialog();
    }

    protected <T extends View> T findView(int id) {
        // Looks up in the inflated dialog view, so it is only usable after onCreateView.
        return (T) view.findViewById(id);
    }


}
