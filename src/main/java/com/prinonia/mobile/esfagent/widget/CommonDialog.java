/*
 * Builds a centered dialog from the common_dialog layout, 90% of the screen wide and not cancelled
 * by touches outside it, with a title bar, a content area and a bottom bar of left and right
 * buttons. Every constructor goes through CommonDialog(Context), which binds the views in
 * initView, so the other constructors can set texts right after. Both buttons and the close icon
 * dismiss by default. The fluent setters return this for chaining, and any button setter also
 * makes its button and the middle divider visible. The title, content and bottom areas can be
 * replaced with an inflated layout or a ready view.
 */
package com.prinonia.mobile.esfagent.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 通用对话框
 */
public class CommonDialog extends Dialog {


    private TextView mTitleTxt;
    private TextView mContentTxt;
    private Button mLeftBtn;
    private Button mRightBtn;
    private ImageView mTitleCloseIv;
    private RelativeLayout mLLTitle;
    private LinearLayout mLLContent;
    protected LinearLayout mLLBottom;

    /**
     * 默认取消
     */
    public View.OnClickListener mDefaultDismiss = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            dismiss();
        }
    };

    /**
     * Delegates to CommonDialog(Context) first, because the text views are only bound there.
     */
    public CommonDialog(Context context, CharSequence title, CharSequence content) {
        this(context);
        mTitleTxt.setText(title);
        mContentTxt.setText(content);
    }

    public void setRightButtonColor(int color) {
        mRightBtn.setTextColor(color);
    }


    /**
     * A resource id of 0 leaves the layout's own text in place.
     */
    public CommonDialog(Context context, int title, int content) {
        this(context);
        if (title != 0)
            mTitleTxt.setText(context.getString(title));
        if (content != 0)
            mContentTxt.setText(context.getString(content));
    }


    public CommonDialog(Context context) {
        // setContentView must come before initView, whose findViewById lookups need the inflated
        // layout.
        super(context, R.style.EsfBaseDialog);
        setContentView(R.layout.common_dialog);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080 px wide display gives a 972 px wide dialog.
        p.width = (int) (d.widthPixels * 0.9); //宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);


        initView();
    }

    public CommonDialog setWidth(int w) {
        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Pixel width that replaces the 90% default set in the constructor.
        p.width = w; //宽度设置为指定值
        dialogWindow.setAttributes(p);
        return this;
    }


    public CommonDialog setRightBtnText(int resId) {
        return setRightBtnText(getContext().getString(resId));
    }

    public TextView getContentTxt(){
        return mContentTxt;
    }

    public TextView getTitle(){
        return mTitleTxt;
    }


    public CommonDialog setRightBtnText(CharSequence text) {
        // Setting text also makes the button visible, so no separate show call is needed.
        showRightButton();
        mRightBtn.setText(text);
        return this;
    }

    /**
     * Replaces mDefaultDismiss, so the button no longer closes the dialog unless the given
     * listener does.
     */
    public CommonDialog setRightBtnListener(View.OnClickListener listener) {
        showRightButton();
        mRightBtn.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setLeftBtnText(int resId) {
        return setLeftBtnText(getContext().getString(resId));
    }

    public CommonDialog setLeftBtnText(CharSequence text) {
        showLeftButton();
        mLeftBtn.setText(text);
        return this;
    }

    /**
     * As with the right button, this drops the default dismiss behavior.
     */
    public CommonDialog setLeftBtnListener(View.OnClickListener listener) {
        showLeftButton();
        mLeftBtn.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setRightBtn(String content, View.OnClickListener listener) {
        showRightButton();
        mRightBtn.setText(content);
        mRightBtn.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setLeftBtn(String content, View.OnClickListener listener) {
        showLeftButton();
        mLeftBtn.setText(content);
        mLeftBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置title文本
     */
    @Override
    public void setTitle(CharSequence title) {
        // Updates both the window title kept by Dialog and the custom title TextView.
        super.setTitle(title);
        mTitleTxt.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // getText, unlike getString, keeps any styling in the resource.
        setTitle(getContext().getText(titleId));
    }

    public void setTitleCloseVisible(int visible) {
        mTitleCloseIv.setVisibility(visible);
    }


    /**
     * 设置content
     */
    public CommonDialog setContentTxt(int contentResId) {
        return setContentTxt(getContext().getString(contentResId));
    }

    /**
     * 设置content
     */
    public CommonDialog setContentTxt(CharSequence contentStr) {
        mContentTxt.setText(contentStr);
        return this;
    }

    /**
     * 设置content对齐方式
     *
     * @param gravity 对齐方式
     */
    public CommonDialog setContentTxtGravity(int gravity) {
        mContentTxt.setGravity(gravity);
        return this;
    }

    private void setView(ViewGroup parent, View view) {
        // Clearing first makes the new view replace the current children; the view must not
        // already have a parent, or addView throws.
        parent.removeAllViews();
        parent.addView(view);

    }

    private void setView(ViewGroup parent, int viewId) {
        parent.removeAllViews();
        // Passing parent as the root attaches the inflated layout to it directly.
        getLayoutInflater().inflate(viewId, parent);
    }

    public void hideTitle() {

        LinearLayout commContent = (LinearLayout) this.findViewById(R.id.common_ll_content_parent);
        mLLTitle.setVisibility(View.GONE);
    }

    public void hideBottomBtnBar() {
        mLLBottom.setVisibility(View.GONE);
    }

    public void hideLeftButton() {
        mLeftBtn.setVisibility(View.GONE);
        // Both buttons share one divider, so hiding either button hides it, and a later show of
        // either brings it back.
        findViewById(R.id.vMiddleLine).setVisibility(View.GONE);
    }

    public void hideRightButton() {
        mRightBtn.setVisibility(View.GONE);
        findViewById(R.id.vMiddleLine).setVisibility(View.GONE);
    }

    public void hideContentView() {
        mLLContent.setVisibility(View.GONE);
    }


    public void showLeftButton() {
        mLeftBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.vMiddleLine).setVisibility(View.VISIBLE);
    }

    public void showRightButton() {
        mRightBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.vMiddleLine).setVisibility(View.VISIBLE);
    }

    public void setTitleView(int layoutId) {
        setView(mLLTitle, layoutId);
    }

    public void setCenterView(int layoutId) {
        setView(mLLContent, layoutId);
    }

    public void setBottomView(int layoutId) {
        setView(mLLBottom, layoutId);
    }

    public void setTitleView(View contentView) {
        setView(mLLTitle, contentView);
    }

    public void setCenterView(View contentView) {
        setView(mLLContent, contentView);
    }

    public void setBottomView(View contentView) {
        setView(mLLBottom, contentView);
    }


    private void initView() {
        mTitleTxt = (TextView) this.findViewById(R.id.common_txt_title);
        mTitleCloseIv = (ImageView) this.findViewById(R.id.common_title_close);
        // The close icon always dismisses; there is no setter that replaces this listener.
        mTitleCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CommonDialog.this.dismiss();
            }
        });
        mContentTxt = (TextView) this.findViewById(R.id.common_txt_content);

        mLeftBtn = (Button) this.findViewById(R.id.common_btn_left);
        mRightBtn = (Button) this.findViewById(R.id.common_btn_right);

        mLLTitle = (RelativeLayout) this.findViewById(R.id.common_ll_title_bar);
        mLLContent = (LinearLayout) this.findViewById(R.id.common_ll_content);
        mLLBottom = (LinearLayout) this.findViewById(R.id.common_ll_bottom);

        // These defaults stay until a listener setter replaces them.
        mLeftBtn.setOnClickListener(mDefaultDismiss);
        mRightBtn.setOnClickListener(mDefaultDismiss);
    }

}
