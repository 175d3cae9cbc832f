/*
 * Adds a fixed set of optional views to a given Toolbar and exposes setters that fill, wire and
 * show them. init must run first: it adds a centred text title, inflates a left/right radio
 * switch, and adds search and help icons and a right-side text, each starting out GONE. Until init
 * runs, or when the toolbar is null, every view field stays null and each setter quietly does
 * nothing. Text setters also make their view visible, while click-listener setters leave
 * visibility alone, so the icons also need their visibility setter.
 */
package com.prinonia.mobile.esfagent.house.helper;

import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

/**
 * 房源列表通用的Toolbar
 *
 */
public class HouseListToolbarHelper {
    /**
     * May be null; init then returns early and every view field stays null.
     */
    private final Toolbar mToolbar;
    // 左右切换
    private RadioGroup radioGroup;
    private RadioButton rbLeft;
    private RadioButton rbRight;

    // 普通的标题
    private TextView tvTitle;

    //右侧文字View
    private TextView tvRightText;

    // 搜索
    private ImageView ivSearch;

    // 帮助
    private ImageView ivHelper;

    public HouseListToolbarHelper(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void init() {
        if (mToolbar == null) {
            return;
        }
        initTextTitleView();
        initRadioTitleView();
        initSearchView();
        initHelperView();
        initRightTextView();
    }

    public void setTitle(CharSequence title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            // Showing the text title does not hide the radio switch, so both are visible if both
            // have been set.
            setTitleVisibility(View.VISIBLE);
        }
    }

    public void setRightTitle(CharSequence rightText, View.OnClickListener clickListener) {
        if (tvRightText != null) {
            tvRightText.setText(rightText);
            // Replaces any earlier listener on the right text.
            tvRightText.setOnClickListener(clickListener);
            setRightTitleVisibility(View.VISIBLE);
        }
    }

    public void setRadioLeftText(String title) {
        if (rbLeft != null) {
            rbLeft.setText(title);
            // Either radio text setter shows the whole group, including the button whose text was
            // never set.
            setRadioTitleVisibility(View.VISIBLE);
        }
    }

    public void setRadioRightText(String title) {
        if (rbRight != null) {
            rbRight.setText(title);
            setRadioTitleVisibility(View.VISIBLE);
        }
    }

    public void setSearchViewClickListener(View.OnClickListener listener) {
        if (ivSearch != null) {
            ivSearch.setOnClickListener(listener);
        }
    }

    public void setHelperViewClickListener(View.OnClickListener listener) {
        if (ivHelper != null) {
            ivHelper.setOnClickListener(listener);
        }
    }

    public void setRadioGroupCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(listener);
        }
    }

    public void setTitleVisibility(int visibility) {
        if (tvTitle != null) {
            tvTitle.setVisibility(visibility);
        }
    }

    public void setRadioTitleVisibility(int visibility) {
        if (radioGroup != null) {
            radioGroup.setVisibility(visibility);
        }
    }

    public void setSearchViewVisibility(int visibility) {
        if (ivSearch != null) {
            ivSearch.setVisibility(visibility);
        }
    }

    public void setHelperViewVisibility(int visibility) {
        if (ivHelper != null) {
            ivHelper.setVisibility(visibility);
        }
    }

    public void setRightTitleVisibility(int visibility) {
        if (tvRightText != null) {
            tvRightText.setVisibility(visibility);
        }
    }

    /**
     * 初始化普通的标题样式
     */
    private void initTextTitleView() {
        tvTitle = new TextView(mToolbar.getContext());
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setMaxLines(1);
        // TextView runs its input filters on setText too, so a 12-character title is cut to its
        // first 10; ellipsizing only matters when those 10 don't fit the width.
        tvTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Wraps content in width and fills the toolbar's height; centre gravity places it in the
        // middle of the toolbar.
        Toolbar.LayoutParams p = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.gravity = Gravity.CENTER;
        mToolbar.addView(tvTitle, p);
        setTitleVisibility(View.GONE);
    }

    /**
     * 初始化左右切换的样式
     */
    private void initRadioTitleView() {
        // Inflating with the toolbar as root attaches the layout directly; findViewById then
        // searches the whole toolbar, so these ids must not occur elsewhere in it.
        View.inflate(mToolbar.getContext(), R.layout.esf_activity_common_house_title_switch, mToolbar);
        radioGroup = (RadioGroup) mToolbar.findViewById(R.id.title_radio_group);
        rbLeft = (RadioButton) mToolbar.findViewById(R.id.radio_left);
        rbRight = (RadioButton) mToolbar.findViewById(R.id.radio_right);
        setRadioTitleVisibility(View.GONE);
    }

    /**
     * 初始化搜索
     */
    private void initSearchView() {
        ivSearch = new ImageView(mToolbar.getContext());
        ivSearch.setImageResource(R.mipmap.esf_icon_titlebar_search);
        // Converts 24dp and 16dp to pixels using the display density; at density 3.0 this gives 72
        // and 48, and the cast drops any fraction.
        int _24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, mToolbar.getResources().getDisplayMetrics());
        int _16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mToolbar.getResources().getDisplayMetrics());
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(_24, _24);
        // Right-aligned and vertically centred, 16dp from the right edge.
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        lp.rightMargin = _16;
        mToolbar.addView(ivSearch, lp);
        setSearchViewVisibility(View.GONE);
    }

    /**
     * 初始化帮助
     */
    private void initHelperView() {
        ivHelper = new ImageView(mToolbar.getContext());
        // Uses the same 24dp size, right gravity and 16dp margin as the search icon.
        ivHelper.setImageResource(R.mipmap.esf_icon_titlebar_rule);
        int _24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, mToolbar.getResources().getDisplayMetrics());
        int _16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mToolbar.getResources().getDisplayMetrics());
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(_24, _24);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        lp.rightMargin = _16;
        mToolbar.addView(ivHelper, lp);
        setHelperViewVisibility(View.GONE);
    }

    /**
     * 初始化右侧文字
     */
    private void initRightTextView() {
        tvRightText = new TextView(mToolbar.getContext());
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvRightText.setTextColor(0xFF333333);
        tvRightText.setGravity(Gravity.CENTER);
        tvRightText.setMaxLines(1);
        // Same 10-character cut as the title, applied on setText.
        tvRightText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
        tvRightText.setEllipsize(TextUtils.TruncateAt.END);
        int _16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mToolbar.getResources().getDisplayMetrics());
        Toolbar.LayoutParams p = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Keeps the text 16dp from the toolbar's right edge, like the icons.
        p.rightMargin = _16;
        p.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        mToolbar.addView(tvRightText, p);
        setRightTitleVisibility(View.GONE);
    }
}
