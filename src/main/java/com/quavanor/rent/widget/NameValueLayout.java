/*
 * A horizontal row made of a name label, a value shown either in a TextView or in an EditText, and
 * an optional unit label. The constructor copies all styled attributes into fields, then initView
 * inflates the child layout and applies them. The mode field decides which value view setValue and
 * getValue use. Static helpers format amounts and convert dp, and an optional watcher keeps typed
 * amounts to two decimals.
 */
package com.quavanor.rent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.growingio.android.sdk.agent.VdsAgent;

import java.text.DecimalFormat;

/**
 * 名称+输入框/数值的组合
 */
public class NameValueLayout extends LinearLayout {
    private static final String TAG = "NameValueLayout";

    /**
     * MODE_EDIT shows the EditText and MODE_VIEW the TextView; MODE_SELECT leaves visibility alone
     * and colors the TextView with the hint color.
     */
    public static final int MODE_EDIT = 0;
    public static final int MODE_VIEW = 1;
    public static final int MODE_SELECT = 2;

    private boolean debug = false;

    private TextView tvName, tvValue, tvUnit;
    private EditText etValue;
    private LinearLayout llContent;

    private String mName, mDefaultValue, mUnit;
    private int mNameColor, mValueColor, mUnitColor, mTextNameSize, mTextValueSize, mTextUnitSize, mTextRightGravity;
    private Drawable mRightDrawable;
    private int mDrawablePadding;
    private int mMode;
    private int mInputType;
    private int mTextColorHint;
    private boolean mIsNeedStar;
    private boolean mIsSingleLine;
    private boolean mTextNameStyleBold;

    /**
     * Every attribute has a default. Sizes default to 14sp, which is 42 px at a scaled density of
     * 3; gravity defaults to RIGHT, mode to MODE_VIEW and single line to true.
     */
    public NameValueLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NameValueLayout);
        mName = a.getString(R.styleable.NameValueLayout_textName);
        mDefaultValue = a.getString(R.styleable.NameValueLayout_textValueDefault);
        mUnit = a.getString(R.styleable.NameValueLayout_textUnit);
        mNameColor = a.getColor(R.styleable.NameValueLayout_textNameColor, ContextCompat.getColor(context,R.color.cm_text_04));
        mValueColor = a.getColor(R.styleable.NameValueLayout_textValueColor, ContextCompat.getColor(context,R.color.cm_text_01));
        mUnitColor = a.getColor(R.styleable.NameValueLayout_textUnitColor, ContextCompat.getColor(context,R.color.cm_text_04));
        mTextNameSize = a.getDimensionPixelSize(R.styleable.NameValueLayout_textNameSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, getResources().getDisplayMetrics()));
        mTextValueSize = a.getDimensionPixelSize(R.styleable.NameValueLayout_textValueSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, getResources().getDisplayMetrics()));
        mTextUnitSize = a.getDimensionPixelSize(R.styleable.NameValueLayout_textUnitSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, getResources().getDisplayMetrics()));
        mTextRightGravity = a.getInt(R.styleable.NameValueLayout_android_gravity, Gravity.RIGHT);
        mRightDrawable = a.getDrawable(R.styleable.NameValueLayout_android_drawableRight);
        mDrawablePadding = a.getDimensionPixelSize(R.styleable.NameValueLayout_android_drawablePadding, dp2px(getContext(), 5.0f));
        mMode = a.getInt(R.styleable.NameValueLayout_mode, MODE_VIEW);
        mInputType = a.getInt(R.styleable.NameValueLayout_android_inputType, InputType.TYPE_CLASS_TEXT);
        mTextColorHint = a.getColor(R.styleable.NameValueLayout_android_textColorHint, ContextCompat.getColor(context,R.color.cm_text_06));
        mIsNeedStar = a.getBoolean(R.styleable.NameValueLayout_needStar, false);
        mIsSingleLine = a.getBoolean(R.styleable.NameValueLayout_android_singleLine, true);
        mTextNameStyleBold = a.getBoolean(R.styleable.NameValueLayout_textNameStyleBold, false);
        // The array is recycled before initView, which reads only the copied fields.
        a.recycle();

        initView();
    }

    private void debugLog(String content) {
        if (debug) {
            Log.d(TAG, content);
        }
    }

    public NameValueLayout(Context context) {
        this(context, null);
    }

    public NameValueLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // Inflating with this as root makes the children part of this layout, so the lookups below
        // search them.
        View.inflate(getContext(), R.layout.layout_name_value, this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvValue = (TextView) findViewById(R.id.tv_value);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        etValue = (EditText) findViewById(R.id.et_value);
        llContent = (LinearLayout)findViewById(R.id.llContent);
        setOrientation(HORIZONTAL);
        /** 名字字体颜色 */
        tvName.setTextColor(mNameColor);
        /** 数据显示字体颜色 */
        tvValue.setTextColor(mValueColor);
        etValue.setTextColor(mValueColor);
        /** 单位字体颜色 */
        tvUnit.setTextColor(mUnitColor);
        /** 名字字体大小 */
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNameSize);
        /** 数据显示字体大小 */
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextValueSize);
        etValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextValueSize);
        /** 单位字体大小 */
        tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextUnitSize);
        // Gravity is applied to llContent rather than to this row.
        llContent.setGravity(mTextRightGravity);
        etValue.setInputType(mInputType);

        if(mRightDrawable != null){
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size first; with empty bounds it would not show.
            mRightDrawable.setBounds(0, 0, mRightDrawable.getIntrinsicWidth(), mRightDrawable.getIntrinsicHeight());
            tvValue.setCompoundDrawables(null, null, mRightDrawable, null);
            tvValue.setCompoundDrawablePadding(mDrawablePadding);
        }

        // Single-line rows center their children vertically; multi-line rows align left instead.
        if(mIsSingleLine){
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.LEFT);
        }

        /** 名字字体是否为粗体 */
        tvName.getPaint().setFakeBoldText(mTextNameStyleBold);
        /** 数据是否单行显示 */
        tvValue.setSingleLine(mIsSingleLine);

        setName(mName);
        // The default value is both the initial TextView text and the EditText hint.
        tvValue.setText(mDefaultValue);
        tvUnit.setText(mUnit);
        etValue.setHint(mDefaultValue);
        // setMode runs after the colors above, so the hint color of MODE_SELECT overrides the
        // value color.
        setMode(mMode);

        /** 没单位，单位控件隐藏，避免占位 */
        if (!TextUtils.isEmpty(mUnit)) {
            tvUnit.setVisibility(View.VISIBLE);
        } else {
            tvUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Switching mode does not copy text between tvValue and etValue.
     */
    public void setMode(int mode) {
        mMode = mode;
        if (mMode == MODE_VIEW) {
            tvValue.setVisibility(View.VISIBLE);
            etValue.setVisibility(View.GONE);
        } else if (mMode == MODE_EDIT) {
            tvValue.setVisibility(View.GONE);
            etValue.setVisibility(View.VISIBLE);
        } else {
            tvValue.setTextColor(mTextColorHint);
        }
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvValue() {
        return tvValue;
    }

    public EditText getEtValue() {
        return etValue;
    }

    /**
     * The star is prefixed in red through Html.fromHtml, so the name is parsed as HTML as well;
     * the name given here is not stored in mName.
     */
    public void setName(String name) {
        if(mIsNeedStar){
            tvName.setText(Html.fromHtml("<font color='#FF6340'>*</font> " + name));
        } else {
            tvName.setText(name);
        }
    }

    /**
     * Re-renders using mName, the name read from attributes, not a name passed to setName later.
     */
    public void setNeedStar(boolean isNeedStar){
        mIsNeedStar = isNeedStar;
        setName(mName);
    }

    public void setTvValueGravity(int gravity){
        tvValue.setGravity(gravity);
    }

    public String getName() {
        return tvName.getText().toString();
    }

    public void setHint(String hint) {
        etValue.setHint(hint);
    }

    /**
     * The color is reset first, so a hint color left by resetValue or MODE_SELECT is cleared. In
     * view and select modes an empty or null value falls back to resetValue, which shows the
     * default value.
     */
    public void setValue(String value) {
        setValueColor(mValueColor);

        if(mMode == MODE_VIEW || mMode == MODE_SELECT){
            if(TextUtils.isEmpty(value)){
                resetValue();
            } else {
                tvValue.setText(value);
            }
        } else {
            etValue.setText(value);
        }
    }

    /**
     * The numeric overloads write tvValue in every mode, even in MODE_EDIT, where it is hidden.
     */
    public void setValue(int value) {
        setValueColor(mValueColor);
        tvValue.setText(String.valueOf(value));
    }

    public void setValue(long value) {
        setValueColor(mValueColor);
        tvValue.setText(String.valueOf(value));
    }

    /**
     * String.valueOf renders a double such as 3 as "3.0"; getValueTxt gives grouped text instead.
     */
    public void setValue(double value) {
        setValueColor(mValueColor);
        tvValue.setText(String.valueOf(value));
    }

    /**
     * Reads whichever view the mode shows; edit mode reads the EditText through
     * VdsAgent.trackEditTextSilent.
     */
    public String getValue() {
        if(mMode == MODE_VIEW || mMode == MODE_SELECT){
            return tvValue.getText().toString();
        } else {
            return VdsAgent.trackEditTextSilent(etValue).toString();
        }
    }

    /**
     * Restores the default text; it uses the hint color except in MODE_VIEW, which keeps the
     * current value color.
     */
    public void resetValue(){
        if (mMode != MODE_VIEW) {
            tvValue.setTextColor(mTextColorHint);
        }
        tvValue.setText(mDefaultValue);
    }

    /**
     * Clears the text and uses the hint color in every mode.
     */
    public void resetNoValue(){
        tvValue.setTextColor(mTextColorHint);
        tvValue.setText("");
    }

		/*
         * 需要传入颜色值，而不是R.color资源id
		 */
    public void setValueColor(@ColorInt int color) {
        mValueColor = color;
        tvValue.setTextColor(color);
    }

    /**
     * Groups thousands with commas and keeps at most two decimals, dropping trailing zeros:
     * 1234567 gives "1,234,567", 1234.5 gives "1,234.5" and 3.14159 gives "3.14".
     */
    public static final DecimalFormat FORMAT_FLOAT_2 = new DecimalFormat("###,###.##");

    public static String getValueTxt(int price) {
        return FORMAT_FLOAT_2.format(price);
    }

    public static String getValueTxt(double price) {
        return FORMAT_FLOAT_2.format(price);
    }

    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 2.75 is 13.75,
        // which gives 14.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 设置控件是否可用
     *
     * @param isEnable
     */
    public void setControlEnable(boolean isEnable){
        tvValue.setEnabled(isEnable);
        etValue.setEnabled(isEnable);
    }

    /**
     * 设置输入控件最大长度
     */
    public void setMaxLength(int length){
        // A length of 0 leaves the filters unchanged; any other value replaces all existing
        // filters with this one limit.
        if(length == 0){
            return;
        }
        etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void addInputAmountWatcher() {
        // Each call adds one more watcher to the same EditText.
        etValue.addTextChangedListener(new InputAmountWatcher(etValue));
    }

    /**
     * Keeps an amount typed in the EditText to at most two decimals, with no bare leading dot and
     * no leading zero before another digit.
     */
    private static class InputAmountWatcher implements TextWatcher {
        private EditText mEditText;

        public InputAmountWatcher(EditText editText) {
            this.mEditText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: "12.345" has its dot at index 2 and three digits after it, so it becomes
            // "12.34" with the cursor at the end. Calling setText here re-enters this watcher with
            // the new text.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    mEditText.setText(s);
                    mEditText.setSelection(s.length());
                }
            }

            // Text that is only a dot becomes "0.", with the cursor after the dot.
            if (".".equals(s.toString().trim().substring(0))) {
                s = "0" + s;
                mEditText.setText(s);
                mEditText.setSelection(2);
            }

            // A leading zero followed by anything but a dot is cut back to "0", so "05" becomes
            // "0" while "0.5" is kept.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!".".equals(s.toString().substring(1, 2))) {
                    mEditText.setText(s.subSequence(0, 1));
                    mEditText.setSelection(1);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) { }

        @Override
        public void afterTextChanged(Editable s) { }
    }
}
