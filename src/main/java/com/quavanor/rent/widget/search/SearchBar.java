/*
 * Builds a horizontal search row from the search_bar layout: a type selector, a text field and an
 * action label. Taps on the selector and the action label, and the keyboard's search action, all
 * go to one SearchBarListener. updateTypeOption applies a TypeOption's hint, input type and length
 * limit to the field, and that option's value is sent with each search. The Mode only swaps the
 * selector's left icon.
 */
package com.quavanor.rent.widget.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.CompatUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SearchBar extends LinearLayout implements View.OnClickListener {

    private Mode mMode;
    private SearchBarListener mListener;
    private EditText etSearch;
    private TextView tvSelectType;
    private TextView tvAction;

    /**
     * Stays null until updateTypeOption receives an option; while it is null, searches report type
     * -1.
     */
    private TypeOption mTypeOption;

    public void setSearchBarListener(SearchBarListener listener) {
        this.mListener = listener;
    }

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.search_bar, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvSelectType = (TextView) findViewById(R.id.tv_select_type);
        tvAction = (TextView) findViewById(R.id.tv_action);
        etSearch = (EditText) findViewById(R.id.et_search);

        tvSelectType.setOnClickListener(this);
        tvAction.setOnClickListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it even
                // when no listener is set, while other actions return false so the system handles
                // them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mListener != null) {
                        int type = mTypeOption == null ? -1 : mTypeOption.getTypeOptionValue();
                        // The query is trimmed, so input made only of spaces arrives as an empty
                        // string.
                        mListener.onSearch(type, VdsAgent.trackEditTextSilent(etSearch).toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicks are ignored when no listener is set.
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_select_type) {
            mListener.onClickItemSelect();
        } else if (v.getId() == R.id.tv_action) {
            mListener.onClickItemAction();
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
        updateView();
    }

    public void setTextAction(CharSequence text) {
        tvAction.setText(text);
    }

    public void setTextHint(CharSequence text) {
        etSearch.setHint(text);
    }

    public void setMaxLength(int length) {
        // Zero keeps the current filters; any other value replaces every filter on the field with
        // a single length limit.
        if (length == 0) {
            return;
        }
        etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    private void updateView() {
        // Any mode other than NORMAL, null included, falls through to the cm_ic_search_arrow icon.
        if (mMode == Mode.NORMAL) {
            setDrawableLeft(tvSelectType, CompatUtils.getDrawable(getContext(), R.drawable.cm_ic_search_gary));
        } else {
            setDrawableLeft(tvSelectType, CompatUtils.getDrawable(getContext(), R.drawable.cm_ic_search_arrow));
        }
    }

    public void updateTypeOption(TypeOption option) {
        // A null option is ignored, so the previous option, hint and text stay in place.
        if (option == null) {
            return;
        }
        mTypeOption = option;
        etSearch.setHint(option.getSearchHint());
        etSearch.setText("");
        // An input type of zero or less falls back to plain text.
        etSearch.setInputType(option.getInputType() > 0 ? option.getInputType() : InputType.TYPE_CLASS_TEXT);
        // A limit of zero or less keeps whatever length filter was set before.
        if (option.getMaxLength() > 0) {
            etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(option.getMaxLength())});
        }
    }

    private void setDrawableLeft(TextView textView, Drawable drawable) {
        if (drawable == null) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public interface SearchBarListener {

        void onClickItemSelect();

        void onClickItemAction();

        /**
         * type is the chosen option's value, or -1 when no option is set; search is the trimmed
         * query.
         */
        void onSearch(int type, String search);

    }

    /**
     * NORMAL gives the selector the cm_ic_search_gary icon; SELECT gives it cm_ic_search_arrow.
     */
    public enum Mode {
        NORMAL, SELECT
    }

}
