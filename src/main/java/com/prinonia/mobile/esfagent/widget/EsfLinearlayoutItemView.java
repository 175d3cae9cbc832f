/*
 * A form row with a title and a value text. XML attributes are parsed into fields before the
 * layout is inflated, and initView then applies them. The hint is shown only when showHint is set,
 * and a required-field icon is drawn to the left of the title when isNecessary is set. The setters
 * keep the fields and views in step, so toggling the hint restores the last hint text, and a
 * data-binding adapter feeds the value text from layouts.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class EsfLinearlayoutItemView extends LinearLayout {
    private final static String DEFAULT_HINT = "请选择";
    /**
     * Instance initializers run right after super returns and before parseAttrs, so the parsed
     * values are not overwritten. The context-only constructor skips parsing and keeps these
     * defaults, leaving the layout's own hint and texts in place.
     */
    private String hintStr = "";
    private String titleStr = "";
    private String chooseTextStr = "";
    private boolean showHint = true;
    private boolean isNecessary = false;

    public EsfLinearlayoutItemView(Context context) {
        super(context);
        initView(context);
    }

    public EsfLinearlayoutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(attrs);
        initView(context);
    }

    public EsfLinearlayoutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(attrs);
        initView(context);
    }

    private TextView title;
    private TextView chooseText;


    /**
     * getString returns null for an absent attribute. An empty or absent hint becomes
     * DEFAULT_HINT, while a null title or value is handled later by TextUtils.isEmpty.
     */
    private void parseAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.EsfLinearlayoutItemView);
        if (array != null) {
            hintStr = array.getString(R.styleable.EsfLinearlayoutItemView_item1_hint);
            if (TextUtils.isEmpty(hintStr))
                hintStr = DEFAULT_HINT;
            titleStr = array.getString(R.styleable.EsfLinearlayoutItemView_item1_title);
            chooseTextStr = array.getString(R.styleable.EsfLinearlayoutItemView_item1_chooseText);
            showHint = array.getBoolean(R.styleable.EsfLinearlayoutItemView_item1_showHint, true);
            isNecessary = array.getBoolean(R.styleable.EsfLinearlayoutItemView_item1_isNecessary, false);
            array.recycle();
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.esf_item_view_1, this);
        // 50 is converted from dp to pixels, so the row is at least 50dp tall.
        setMinimumHeight(AndroidUtils.dip2px(getContext(), 50));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        title = findViewById(R.id.tv_title);
        chooseText = findViewById(R.id.tv_choose_text);
        // When showHint is false, the hint is cleared to "" rather than left at the layout's
        // value.
        if (showHint) {
            if (!TextUtils.isEmpty(hintStr))
                chooseText.setHint(hintStr);
        } else {
            chooseText.setHint("");
        }
        if (!TextUtils.isEmpty(titleStr))
            title.setText(titleStr);
        if (!TextUtils.isEmpty(chooseTextStr))
            chooseText.setText(chooseTextStr);

        if (isNecessary) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first. Without this step the bounds would be empty and the icon
            // would not appear.
            Drawable drawable = getResources().getDrawable(R.mipmap.esf_icon_necessary);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            title.setCompoundDrawables(drawable, null, null, null);
        }

    }

    public void setTitle(String title) {
        this.titleStr = title;
        this.title.setText(title);
    }

    public void setChooseText(String chooseText) {
        this.chooseTextStr = chooseText;
        this.chooseText.setText(chooseText);
    }

    /**
     * The hint is stored even while it is hidden, so a later setShowHint(true) brings it back.
     */
    public void setHint(String hintStr) {
        this.hintStr = hintStr;
        if (showHint)
            this.chooseText.setHint(hintStr);
        else
            this.chooseText.setHint("");
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
        if (showHint)
            setHint(this.hintStr);
        else
            this.chooseText.setHint("");
    }

    /**
     * Null or empty bound values are ignored, so binding an empty string keeps the previous text
     * instead of clearing it.
     */
    @BindingAdapter(value = "item1_chooseText")
    public static void setChooseText(EsfLinearlayoutItemView itemView, String text) {
        if (!TextUtils.isEmpty(text))
            itemView.setChooseText(text);
    }

}
