/*
 * Shows a dialog for choosing the server address. The user can type an address and confirm, or tap
 * one of three buttons that each carry a fixed address. Every button stores its address as a
 * String tag on the clicked view, passes that view to the one positive listener held by the
 * Builder, and then dismisses. Builder collects the starting text and the listeners, and create()
 * attaches it to a new dialog. onCreateView reads that builder, and afterView shows the address
 * currently saved in UserSpManager.
 */
package com.quavanor.fdd_renting.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.fdd_renting.R;
import com.quavanor.rent.app.UserSpManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SetIpDialog extends DialogFragment {

    private TextView mPreBtn;
    private TextView mPosBtn;
    private TextView mReleaseBtn;
    private TextView mTestBtn;
    private EditText mEditText;
    private TextView mContent;
    private TextView mTitle;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so settings
     * must come from the Builder instead of constructor arguments. setStyle runs here so the theme
     * is in place before the dialog window is built.
     */
    public SetIpDialog(){
        // Use the Builder class for convenient dialog construction
        // Eg.Default Dialog has the theme: cm_dialog_alert ,you can customize themeResId in your style.xml.
        setStyle(STYLE_NORMAL, R.style.cm_dialog_alert);
    }

    /**
     * This method reads builder, so instances must come from Builder.create(); one recreated by
     * the system without it closes itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system without its builder: nothing to show, so close it.
        if (builder == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_alert_edit,container,false);
        mEditText = view.findViewById(R.id.dialog_refuse);
        mContent = view.findViewById(R.id.dialog_alert_content);
        mTitle= view.findViewById(R.id.dialog_alert_title);
        mPosBtn = view.findViewById(R.id.tvSubmit);
        mTestBtn = view.findViewById(R.id.tvTest);
        mReleaseBtn = view.findViewById(R.id.tvRelease);
        mPreBtn = view.findViewById(R.id.tvPre);
        mTitle.setText("设置测试地址");
        mTitle.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mEditText.setHint("请输入地址");
        // Fills the field with the builder's trimmed text and moves the cursor to the end, so
        // typing adds to it. Null or empty text leaves only the hint.
        if (builder.mEditText != null && !TextUtils.isEmpty(builder.mEditText)) {
            mEditText.setText(builder.mEditText.toString().trim());
            mEditText.setSelection(mEditText.getText().length());
        }
        EditText editText = mEditText;
        // This tag holds the field's text from before the user edits anything. The click handler
        // replaces it, so the listener never sees this early value.
        mPosBtn.setTag(VdsAgent.trackEditTextSilent(editText).toString());
        mPosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reads the field again at click time, so the tag carries what the user actually
                // typed. The listener is expected to read the chosen address from v.getTag().
                v.setTag(VdsAgent.trackEditTextSilent(mEditText).toString());
                // With no listener set, confirming only closes the dialog and the typed address is
                // dropped.
                if(builder.posListener != null){
                    builder.posListener.onClick(v);
                }
                dismiss();
            }
        });

        // Preset buttons call the same posListener as the confirm button. The listener can tell
        // them apart only by the tag string, not by which view was clicked.
        mPreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                v.setTag("https://pre.api.example:443");
                if(builder.posListener != null){
                    builder.posListener.onClick(v);
                }
                dismiss();
            }
        });

        // Same pattern with a different fixed address: set the tag, notify the positive listener,
        // then dismiss.
        mReleaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                v.setTag("https://api.example:443");
                if(builder.posListener != null){
                    builder.posListener.onClick(v);
                }
                dismiss();
            }
        });

        // Third preset, which uses a non-default port. It is handled exactly like the other two.
        mTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                v.setTag("https://test.api.example:11002");
                if(builder.posListener != null){
                    builder.posListener.onClick(v);
                }
                dismiss();
            }
        });

        // Do not dismiss Dialog when user touch outside.
        getDialog().setCanceledOnTouchOutside(false);
        // Runs after every view and listener is wired, so an override can change any of them.
        afterView();
        return view;
    }

    protected void afterView() {
        // Reads the address saved before, so the message shows which address is active. An empty
        // or null value shows the instruction alone.
        String ip = UserSpManager.getInstance(getContext()).getIP();
        if(!TextUtils.isEmpty(ip)){
            mContent.setText("可自定义地址,输入后请点击确定按钮,若切回线上直接点击线上按钮。当前地址:" + ip);
        }else{
            mContent.setText("可自定义地址,输入后请点击确定按钮,若切回线上直接点击线上按钮。");
        }
    }

    /**
     * Holds the dialog's settings until create() is called. Every setter returns this, so calls
     * can be chained, and later calls overwrite earlier values.
     */
    public static class Builder{
        Context context;
        boolean hasPositiveBtn = false;
        boolean hasNegativeBtn = false;
        CharSequence mEditText;
        CharSequence posStr;
        CharSequence negStr;
        View.OnClickListener posListener;
        View.OnClickListener negListener;
        /**
         * Default button colors, parsed once when the builder is made. They stay in effect unless
         * a setter with a color is used.
         */
        int posBtnColor = Color.parseColor("#179B8E");
        int negBtnColor = Color.parseColor("#808080");

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEditText(CharSequence resText) {
            this.mEditText = resText;
            return this;
        }

        /**
         * Resolves the text through the builder's Context right away, so that Context must be
         * valid when this is called, not only when the dialog shows.
         */
        public Builder setPositiveButton(int resId, View.OnClickListener listener) {
            this.posStr = context.getText(resId);
            this.posListener = listener;
            hasPositiveBtn = true;
            return this;
        }

        public Builder setPositiveButton(CharSequence posText, View.OnClickListener listener) {
            this.posStr = posText;
            this.posListener = listener;
            hasPositiveBtn = true;
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
         * one without a leading '#'. That happens inside this setter.
         */
        public Builder setPositiveButton(int resId, String hexColor, View.OnClickListener listener) {
            this.posStr = context.getText(resId);
            this.posListener = listener;
            this.posBtnColor = Color.parseColor(hexColor);
            hasPositiveBtn = true;
            return this;
        }

        public Builder setPositiveButton(CharSequence posText, String hexColor, View.OnClickListener listener) {
            this.posStr = posText;
            this.posListener = listener;
            this.posBtnColor = Color.parseColor(hexColor);
            hasPositiveBtn = true;
            return this;
        }

        /**
         * A colorResId of zero or less keeps the default color, so 0 can be passed to mean "no
         * color".
         */
        public Builder setPositiveButton(int resId, @ColorRes int colorResId, View.OnClickListener listener) {
            this.posStr = context.getText(resId);
            this.posListener = listener;
            if (colorResId > 0) {
                this.posBtnColor = context.getResources().getColor(colorResId);
            }
            hasPositiveBtn = true;
            return this;
        }

        public Builder setPositiveButton(CharSequence posText, @ColorRes int colorResId, View.OnClickListener listener) {
            this.posStr = posText;
            this.posListener = listener;
            if (colorResId > 0) {
                this.posBtnColor = context.getResources().getColor(colorResId);
            }
            hasPositiveBtn = true;
            return this;
        }

        /**
         * Same as the positive setters, but it fills the negative-button fields.
         */
        public Builder setNegativeButton(int resId, View.OnClickListener listener) {
            this.negStr = context.getText(resId);
            this.negListener = listener;
            hasNegativeBtn = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence resText, View.OnClickListener listener) {
            this.negStr = resText;
            this.negListener = listener;
            hasNegativeBtn = true;
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException right here for a string it cannot
         * parse.
         */
        public Builder setNegativeButton(int resId, String hexColor, View.OnClickListener listener) {
            this.negStr = context.getText(resId);
            this.negListener = listener;
            this.negBtnColor = Color.parseColor(hexColor);
            hasNegativeBtn = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence resText, String hexColor, View.OnClickListener listener) {
            this.negStr = resText;
            this.negListener = listener;
            this.negBtnColor = Color.parseColor(hexColor);
            hasNegativeBtn = true;
            return this;
        }

        /**
         * A colorResId of zero or less leaves the default grey in place.
         */
        public Builder setNegativeButton(int resId, @ColorRes int colorResId, View.OnClickListener listener) {
            this.negStr = context.getText(resId);
            this.negListener = listener;
            if (colorResId > 0) {
                this.negBtnColor = context.getResources().getColor(colorResId);
            }
            hasNegativeBtn = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence resText, @ColorRes int colorResId, View.OnClickListener listener) {
            this.negStr = resText;
            this.negListener = listener;
            if (colorResId > 0) {
                this.negBtnColor = context.getResources().getColor(colorResId);
            }
            hasNegativeBtn = true;
            return this;
        }


        /**
         * The only place a dialog gets its builder. Calling this twice gives two dialogs that
         * share this builder's text and listeners.
         */
        public SetIpDialog create() {
            SetIpDialog dialog = new SetIpDialog();
            dialog.builder = this;
            return dialog;
        }

    }

    /**
     * Package-private link set by create(). onCreateView and every click handler read it, and it
     * is not stored in the fragment's saved state.
     */
    Builder builder;
}
