/*
 * Base for full-screen popups. Each constructor stores the context, and optionally a click
 * listener, then calls initValue. initValue inflates the subclass layout, sets match-parent size,
 * and enables dismissal by outside touch and by the back key. show toggles the popup, sizing it on
 * newer Android versions to fit below the anchor view.
 */
package com.quavanor.rent.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * @Description:$ 弹窗公共基类
 */
public abstract class BasePopupBuyWindow extends PopupWindow {


    protected View contentView;

    protected Context context;
    protected View.OnClickListener clickListener;

    public BasePopupBuyWindow(Context mContext) {
        super(mContext);

        this.context = mContext;

        // initValue calls the abstract getLayoutId from inside this constructor, before subclass
        // fields are initialized, so overrides must not rely on subclass state.
        initValue();
    }


    /**
     * The listener is stored before initValue so that contentView receives it; the one-argument
     * constructor leaves it null.
     */
    public BasePopupBuyWindow(Context mContext, View.OnClickListener mclickListener) {
        super(mContext);

        this.context = mContext;
        this.clickListener = mclickListener;

        initValue();
    }

    /**
     * 子类自定义layout布局
     */
    protected abstract int getLayoutId();


    protected void initValue(){
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        //内容视图的点击事件
        contentView.setOnClickListener(clickListener);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Lets contentView take focus, so that its key listener can receive the back key.
        contentView.setFocusableInTouchMode(true);


        // 点击外部消失
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);
        // 设置可以获取焦点
        this.setFocusable(true);
        //点击弹窗外部时关闭，不拦截触摸事件
        this.setTouchInterceptor(new View.OnTouchListener() {
            // Returning false lets every touch, including outside ones, continue to normal
            // handling after the dismiss check.
            public boolean onTouch(View v, MotionEvent event) {
               if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                   dismiss();
               }
                return false;
            }
        });

        //监听返回按钮
        contentView.setOnKeyListener(onKeyBackListener);
    }

    /**
     * Calling show while the popup is visible dismisses it instead, so two calls hide it again.
     */
    public void show(View parent,int x,int y) {
        if (isShowing()) {
            dismiss();
        } else {
            //根据屏幕高度设置弹窗高度，避免被虚拟按键遮挡
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                parent.getGlobalVisibleRect(rect);
                // Height is screen height minus the anchor's visible bottom edge, e.g. 1920 - 300
                // = 1620 pixels below the anchor.
                int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            if(!(this instanceof PopupWindow)){
                showAsDropDown(parent,x,y);
                return;

            }
            VdsAgent.showAsDropDown((PopupWindow)this, parent, x, y);
        }
    }


    /**
     * A field initializer runs before the constructor body, so this listener is already set when
     * initValue attaches it.
     */
    private View.OnKeyListener onKeyBackListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Consumes only the back key-down while showing; every other key returns false so
            // default handling continues.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {

                if(isShowing()){
                    dismiss();
                    return true;
                }

            }
            return false;
        }
    };
}
