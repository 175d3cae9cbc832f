/*
 * Builds a white, horizontal row of at least 50dp with a title, an optional right-hand title and a
 * text field. It is configured from XML attributes and afterwards from setters or data binding.
 * parseAttrs fills the fields before initView applies them, and the one-argument constructor skips
 * parsing and keeps the field defaults. The item3_text attribute is two-way: the BindingAdapter
 * writes text into the field, and the watcher from setTextWatcher calls the InverseBindingListener
 * on each edit. The InverseBindingAdapter then reads the text back. The edit and cursor flags are
 * kept in fields as well as applied to the EditText.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;

//通过xml加载控件
public class EsfLinearlayoutItemView3 extends LinearLayout {
    private String mHit = "";
    private String mTitle = "";
    private String mRightTitle = "";
    private String mText = "";
    private boolean canEdit = true;
    private boolean isNecessary = false;
    private boolean cursorVisible = true;

    private TextView tvTitle;
    private TextView tvRightTitle;
    private EditText edText;

    public EsfLinearlayoutItemView3(Context context) {
        super(context);
        initView(context);
    }

    public EsfLinearlayoutItemView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(attrs);
        initView(context);
    }

    public EsfLinearlayoutItemView3(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(attrs);
        initView(context);
    }

    private void parseAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EsfLinearlayoutItemView3);
        if (ta != null) {
            // getString gives null for an attribute not set in XML; initView's isEmpty checks
            // treat null like an empty string, so the layout's own text or hint stays.
            mTitle = ta.getString(R.styleable.EsfLinearlayoutItemView3_item3_title);
            mRightTitle = ta.getString(R.styleable.EsfLinearlayoutItemView3_item3_rightTitle);
            mHit = ta.getString(R.styleable.EsfLinearlayoutItemView3_item3_hint);
            mText = ta.getString(R.styleable.EsfLinearlayoutItemView3_item3_text);
            canEdit = ta.getBoolean(R.styleable.EsfLinearlayoutItemView3_item3_canEdit, true);
            isNecessary = ta.getBoolean(R.styleable.EsfLinearlayoutItemView3_item3_isNecessary, false);
            cursorVisible = ta.getBoolean(R.styleable.EsfLinearlayoutItemView3_item3_cursorVisible, true);
            ta.recycle();
        }
    }

    private void initView(Context context) {
        //使用View的inflate(Context context, int resource, ViewGroup root)
        inflate(context, R.layout.esf_item_view_3, this);
        setMinimumHeight(AndroidUtils.dip2px(getContext(), 50));

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));

        tvTitle = (TextView) findViewById(R.id.main_title);
        tvRightTitle = (TextView) findViewById(R.id.right_title);
        edText = (EditText) findViewById(R.id.text);

        if (!TextUtils.isEmpty(mTitle)) tvTitle.setText(mTitle);
        // Without a right title the view is GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(mRightTitle)) {
            tvRightTitle.setVisibility(VISIBLE);
            tvRightTitle.setText(mRightTitle);
        } else {
            tvRightTitle.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mHit)) edText.setHint(mHit);
        if (!TextUtils.isEmpty(mText)) edText.setText(mText);
        // These setters must run after findViewById because they act on edText.
        setCanEdit(canEdit);
        setCursorVisible(cursorVisible);
        if (isNecessary) {
            Drawable drawable = getResources().getDrawable(R.mipmap.esf_icon_necessary);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Returns the inner field itself, so changes made to it act on this row directly.
     */
    public EditText getEditText() {
        return edText;
    }

    /**
     * A disabled EditText takes no input, so canEdit false, from XML or from binding, makes the
     * row read-only.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        edText.setEnabled(canEdit);
    }

    public void setCursorVisible(boolean cursorVisible) {
        this.cursorVisible = cursorVisible;
        edText.setCursorVisible(cursorVisible);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setHint(String hint) {
        edText.setHint(hint);
    }

    public void setText(String text) {
        edText.setText(text);
    }

    /**
     * Reads the current text through VdsAgent.trackEditTextSilent and converts it to a String.
     */
    public String getText() {
        return VdsAgent.trackEditTextSilent(edText).toString();
    }

    /**
     * Data binding calls this after item3TextAttrChanged fires; a null view yields an empty string
     * instead of failing.
     */
    @InverseBindingAdapter(attribute = "item3_text", event = "item3TextAttrChanged")
    public static String getText(EsfLinearlayoutItemView3 view) {
        if(view != null){
            return VdsAgent.trackEditTextSilent(view.edText).toString();
        }
        return "";
    }

    @BindingAdapter("item3_text")
    public static void setText(EsfLinearlayoutItemView3 view, String text) {
        if (view != null) {
            // The current text is read first and a null model value becomes empty, so both sides
            // compare as strings. When they already agree, setText is skipped. Skipping matters:
            // setText fires the watcher, which tells binding to read back and write again, and it
            // would also move the cursor. For example, a field holding "abc" with model "abc"
            // returns here, and so does an empty field with a null model.
            String cur = VdsAgent.trackEditTextSilent(view.edText) == null ? ""
                    : VdsAgent.trackEditTextSilent(view.edText).toString();
            if (text == null) {
                text = "";
            }
            // The comparison is exact, so a change only in letter case is still written to the
            // field.
            if (cur.equals(text))
                return;
            view.setText(text);
        }
    }

    @BindingAdapter("item3_canEdit")
    public static void setCanEdit(EsfLinearlayoutItemView3 view, Boolean canEdit) {
        // A null Boolean, as from an unset binding expression, leaves the state unchanged.
        if (view != null && canEdit != null) {
            view.setCanEdit(canEdit);
        }
    }

    @BindingAdapter("item3_cursorVisible")
    public static void setCursorVisible(EsfLinearlayoutItemView3 view, Boolean visible) {
        // A null Boolean leaves cursor visibility unchanged.
        if (view != null && visible != null) {
            view.setCursorVisible(visible);
        }
    }

    /**
     * All four attributes are optional (requireAll = false). Any one that is present installs a
     * single watcher that forwards each callback to whichever handlers were given.
     */
    @BindingAdapter(value = {"android:beforeTextChanged",
            "android:onTextChanged", "android:afterTextChanged","item3TextAttrChanged"}, requireAll = false)
    public static void setTextWatcher(EsfLinearlayoutItemView3 view,
                                      final TextViewBindingAdapter.BeforeTextChanged before,
                                      final TextViewBindingAdapter.OnTextChanged on,
                                      final TextViewBindingAdapter.AfterTextChanged after,
                                      final InverseBindingListener textAttrChanged
    ) {
        TextWatcher newValue = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, before, count);
                }
                // Binding learns of a change here, so the model is updated on every edit,
                // including edits made by setText.
                if (textAttrChanged != null){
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

        // trackListener stores the new watcher in the view's tag under R.id.textWatcher and
        // returns the one stored before. Removing that one means re-binding never leaves two
        // watchers on the field.
        TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, R.id.textWatcher);
        if (oldValue != null) {
            view.edText.removeTextChangedListener(oldValue);
        }
        view.edText.addTextChangedListener(newValue);
    }

}
