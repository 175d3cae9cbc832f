/*
 * Asks the user to confirm a phone call, showing a caller-supplied text followed by the number,
 * and calls AndroidUtils.callPhone from the confirm view. The nested Builder collects the text,
 * number, type and cancelable flag. build() hands it to the new fragment, and initView reads it to
 * lay out the text and wire the cancel and confirm views. When the number does not fit on the line
 * after the text, it is moved to a line of its own. Dismissing or closing also resets the shared
 * AppUtils.dialogTheme to 0.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

/**
 * 功能描述：拨打电话对话框
 *
 */

public class CallDialogFragment extends BaseDialogFragment {
    /**
     * Type value for which confirming also logs an FddEvent that carries the number.
     */
    public static final int TYPE_CALL = 1;//拨打电话

    private Builder dialogBuilder;

    /**
     * Style and theme are set here in the constructor, not through getStyleId and getThemeId
     * overrides.
     */
    public CallDialogFragment(){
        setDialogStyle(STYLE_NORMAL, R.style.dialog_alert);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.call_layout;
    }

    @Override
    protected void initView() {
        // Recreated by the system without a Builder: nothing to show, so close it.
        if (dialogBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }
        LinearLayout mainLayout = (LinearLayout) findView(R.id.ll_main);
        TextView cancel = (TextView) findView(R.id.tv_cancel);
        TextView tvSure = (TextView) findView(R.id.tv_sure);
        TextView tvAgentServiceName = (TextView) findView(R.id.tv_agent_service_name);
        // The loop grows the text one digit at a time and measures it with the name view's paint.
        // breakIndex ends as the count of digits that fit within the screen width minus 50 dp. For
        // an 11-digit number whose measured width passes the limit at the 8th digit, breakIndex is
        // 7, which is less than 11, so a newline goes before the number. An empty number leaves
        // breakIndex at 0, equal to its length, so text and number share one line.
        StringBuilder showString = new StringBuilder(dialogBuilder.content);
        int viewWidth = ViewUtil.getScreenWidth(dialogBuilder.context) - DensityUtil.dip2px(dialogBuilder.context, 50.0F);
        int breakIndex = 0;
        Rect rect = new Rect();
        // 号码放不下一行时换行显示
        for (char c:dialogBuilder.phoneNumber.toCharArray()){
            showString.append(c);
            tvAgentServiceName.getPaint().getTextBounds(showString.toString(), 0, showString.toString().length(), rect);
            if (rect.right - rect.left > viewWidth){
                break;
            }
            breakIndex ++;
        }
        if (breakIndex < dialogBuilder.phoneNumber.length()){
            tvAgentServiceName.setText(dialogBuilder.content + "\n" + dialogBuilder.phoneNumber);
        } else {
            tvAgentServiceName.setText(dialogBuilder.content + dialogBuilder.phoneNumber);
        }
        if(cancel != null){
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view){
                    dismissDialog();
                }
            });
        }

        if(tvSure != null){
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view){
                    // On confirm the order is: log the event for TYPE_CALL, start the call with
                    // the application context, then dismiss.
                    if (dialogBuilder.type == TYPE_CALL){
                        FddEvent.onEvent("超级导客拨打电话?cust=" + dialogBuilder.phoneNumber);
                    }
                    AndroidUtils.callPhone(dialogBuilder.context, dialogBuilder.phoneNumber);
                    dismissDialog();
                }
            });
        }

        setDialogCancelable(dialogBuilder.cancelable);
    }

    /**
     * Runs the base dismissal, then sets AppUtils.dialogTheme back to 0; closeDialog below does
     * the same after its base call.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        AppUtils.dialogTheme = 0;
    }

    @Override
    public void closeDialog() {
        super.closeDialog();
        AppUtils.dialogTheme = 0;
    }

    public static class Builder{
        Context context;
        CharSequence title;
        CharSequence leftText;
        CharSequence rightText;
        CharSequence content;
        String phoneNumber;
        View.OnClickListener leftListener;
        View.OnClickListener rightListener;
        CallDialogFragment fragment;

        boolean hasTitle = false;
        boolean hasLeftButton = false;
        boolean hasRightButton = false;
        boolean cancelable = true;

        int leftColor = 0xFF157EFB;
        int rightColor = 0xFF157EFB;
        int type;

        /**
         * Keeps the application context, so the builder holds no reference to an activity; the
         * text measuring and the call both use this context.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Null or empty titles are ignored, leaving any earlier title and hasTitle unchanged.
         */
        public Builder setTitle(CharSequence title) {
            if (!TextUtils.isEmpty(title)){
                this.title = title;
                hasTitle = true;
            }
            return this;
        }
        public Builder setType(int type){
            this.type = type;
            return this;
        }
        /**
         * Null becomes an empty string so that initView's StringBuilder and concatenation get
         * text; setPhoneNumber does the same so toCharArray and length() work.
         */
        public Builder setContent(CharSequence content) {
            this.content = content == null ? "" : content;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber){
            this.phoneNumber = phoneNumber == null ? "" : phoneNumber;
            return this;
        }

        public Builder setLeftButton(CharSequence name, View.OnClickListener clickListener) {
            leftText = name;
            leftListener = clickListener;
            hasLeftButton = true;
            return this;
        }

        public Builder setLeftButtonColor(CharSequence name, int colorRes, View.OnClickListener clickListener) {
            leftText = name;
            leftListener = clickListener;
            hasLeftButton = true;
            leftColor = colorRes;
            return this;
        }

        public Builder setRightButton(CharSequence name, View.OnClickListener clickListener) {
            rightText = name;
            rightListener = clickListener;
            hasRightButton = true;
            return this;
        }

        public Builder setRightButtonColor(CharSequence name, int colorRes, View.OnClickListener clickListener) {
            rightText = name;
            rightListener = clickListener;
            hasRightButton = true;
            rightColor = colorRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CallDialogFragment build() {
            fragment = new CallDialogFragment();
            fragment.dialogBuilder = this;
            return fragment;
        }

        public void show() {
            if (fragment != null && fragment.isAdded()) {
                fragment.dismissDialog();
            }
        }
    }
}
