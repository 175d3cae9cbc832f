/*
 * A white form row wrapping an EditText and a counter that shows the typed length over a cap, such
 * as "12/500". Each constructor first reads the item5_* XML attributes into fields, then inflates
 * the layout and passes those fields through the public setters, so parseAttrs must run before
 * initView. A private TextWatcher keeps the counter current on every edit. Static data binding
 * adapters set the text, hint, cap and cursor, and report edits back through a second watcher that
 * fires the item5TextAttrChanged event.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

/**
 * 文本输入
 */
public class EsfLinearlayoutItemView5 extends RelativeLayout {

    private EditText edText;
    private TextView tvWordsLeft;
    /**
     * Hint from item5_hint; getString yields null when the attribute is absent, and setHint then
     * skips it.
     */
    private String mHit = "";
    private String mText = "";
    /**
     * Defaults to 500 when item5_maxLength is unset, and feeds both the LengthFilter and the
     * counter's denominator.
     */
    private int maxLength; // 输入的最大字符数
    private boolean cursorVisible = true;

    public EsfLinearlayoutItemView5(Context context) {
        super(context);
        parseAttrs(null);
        initView(context);
    }

    public EsfLinearlayoutItemView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(attrs);
        initView(context);
    }

    public EsfLinearlayoutItemView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(attrs);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfLinearlayoutItemView5(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttrs(attrs);
        initView(context);
    }

    private void parseAttrs(AttributeSet attributeSet) {
        // The one-argument constructor passes a null AttributeSet, so the reads below fall back to
        // their defaults: null strings, 500 and true.
        final TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.EsfLinearlayoutItemView5);
        if (ta != null) {
            mHit = ta.getString(R.styleable.EsfLinearlayoutItemView5_item5_hint);
            mText = ta.getString(R.styleable.EsfLinearlayoutItemView5_item5_text);
            maxLength = ta.getInt(R.styleable.EsfLinearlayoutItemView5_item5_maxLength, 500);
            cursorVisible = ta.getBoolean(R.styleable.EsfLinearlayoutItemView5_item5_cursorVisible, true);
            ta.recycle(); // 回收
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.esf_item_view_5, this);
        setBackgroundColor(getResources().getColor(R.color.white));

        edText = (EditText) findViewById(R.id.et_describe);
        tvWordsLeft = (TextView) findViewById(R.id.tv_words_left);
        // The counter watcher is attached before setText below so the initial text is counted too.
        edText.addTextChangedListener(new DescWatcher());

        // The length filter is installed before the text is set, so XML text longer than the cap
        // is cut by it; a 600-character item5_text with the default cap keeps 500.
        setMaxLength(maxLength);
        setHint(mHit);
        setText(mText);
        setCursorVisible(cursorVisible);
    }

    /**
     * 设置最大输入长度并刷新字数显示
     * @param theMaxLength
     */
    public void setMaxLength(int theMaxLength) {
        maxLength = theMaxLength;
        if (tvWordsLeft != null && edText != null) {
            // Replaces any existing filters with a single length cap.
            edText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            // The counter is written here because a new cap changes the denominator without firing
            // the text watcher; with "abc" typed and a cap of 200 it reads "3/200".
            tvWordsLeft.setText((TextUtils.isEmpty(edText.getText()) ? 0 : edText.getText().length()) + "/" + maxLength);
        }
    }

    /**
     * 是否显示光标
     * @param theCursorVisible
     */
    public void setCursorVisible(boolean theCursorVisible) {
        cursorVisible = theCursorVisible;
        edText.setCursorVisible(theCursorVisible);
    }

    public void setHint(@NonNull String hint) {
        // Null or empty hints are skipped and the current hint stays, so an unset item5_hint never
        // clears the layout's hint.
        if (edText != null && !TextUtils.isEmpty(hint)) {
            edText.setHint(hint);
        }
    }

    public void setText(@NonNull String text) {
        // Null text is ignored; empty text clears the field.
        if (edText != null && text != null) {
            edText.setText(text);
        }
    }

    public String getText() {
        // Null only when the EditText was not found; an empty field gives an empty string.
        return edText != null && edText.getText() != null ? edText.getText().toString() : null;
    }

    /*************************************数据绑定方法************************************************/
    @InverseBindingAdapter(attribute = "item5_text", event = "item5TextAttrChanged")
    public static String getText(EsfLinearlayoutItemView5 view) {
        // Data binding calls this when item5TextAttrChanged fires, to copy the field's text back
        // into the bound item5_text expression.
        if (view != null) {
            return view.getText();
        }
        return null;
    }

    @BindingAdapter(value = "item5_text")
    public static void setText(EsfLinearlayoutItemView5 view, String text) {
        // Skips a value equal to the current text. Otherwise setText fires onTextChanged, which
        // calls the inverse listener, which writes the value back and calls this method again.
        if (view != null && text != null && !text.equals(view.edText.getText().toString())) {
            view.setText(text);
        }
    }

    @BindingAdapter(value = "item5_hint")
    public static void setHint(EsfLinearlayoutItemView5 view, String text) {
        // A null hint passes through and is dropped by the instance setHint.
        if (view != null) {
            view.setHint(text);
        }
    }

    @BindingAdapter(value = "item5_maxLength")
    public static void setMaxLength(EsfLinearlayoutItemView5 view, int maxLength) {
        if (view != null) {
            view.setMaxLength(maxLength);
        }
    }

    @BindingAdapter(value = "item5_cursorVisible")
    public static void setCursorVisible(EsfLinearlayoutItemView5 view, Boolean cursorVisible) {
        // A null Boolean from the binding expression is skipped so it is never unboxed.
        if (view != null && cursorVisible != null) {
            view.setCursorVisible(cursorVisible);
        }
    }

    /**
     * Installs one watcher that forwards the standard android text callbacks and fires the
     * item5TextAttrChanged inverse listener on each change; requireAll = false lets a layout bind
     * any subset, and the unbound ones arrive as null.
     */
    @BindingAdapter(value = {
            "android:beforeTextChanged",
            "android:onTextChanged",
            "android:afterTextChanged",
            "item5TextAttrChanged"}, requireAll = false)
    public static void setTextWatcher(final EsfLinearlayoutItemView5 view,
                                      final TextViewBindingAdapter.BeforeTextChanged before,
                                      final TextViewBindingAdapter.OnTextChanged on,
                                      final TextViewBindingAdapter.AfterTextChanged after,
                                      final InverseBindingListener textAttrChanged) {

        TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文字改变事件
                if (on != null) {
                    on.onTextChanged(s, start, before, count);
                }
                // 文字属性关联改变事件
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        };
        // trackListener stores the new watcher in the view's R.id.textWatcher tag and returns the
        // one stored before, so rebinding swaps watchers instead of stacking them; DescWatcher is
        // not tracked there and stays attached.
        TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, R.id.textWatcher);
        if (oldValue != null) {
            view.edText.removeTextChangedListener(oldValue);
        }
        view.edText.addTextChangedListener(newValue);
    }

    /**
     * 输入监听器
     */
    private class DescWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Rebuilds the counter from the whole text after each edit; deleting the last
            // character shows "0/" plus the cap, and the LengthFilter keeps the numerator from
            // passing maxLength.
            if (edText.getText() != null && edText.getText().length() > 0) {
                tvWordsLeft.setText(edText.getText().toString().length() + "/" + maxLength);
            } else {
                tvWordsLeft.setText("0/" + maxLength);
            }
        }
    }

}
