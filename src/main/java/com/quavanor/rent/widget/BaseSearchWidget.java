/*
 * Inflates a search bar layout outside any parent and wires its text field and side button to two
 * optional callbacks. The constructor inflates the view, then sets up the input area and then the
 * action button, and callers add the returned view themselves. Each text change is passed on with
 * submit false, while the keyboard search action passes the text with submit true. The button
 * notifies the cancel listener. Subclasses can swap the layout or override the setup and text
 * hooks.
 */
package com.quavanor.rent.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @description 搜索框控件
 */
public class BaseSearchWidget {
    protected View view;
    protected EditText actvSearch;
    protected TextView ibSearch;

    public void setIbSearchText(String text) {
        this.ibSearch.setText(text);
    }

    protected boolean needIcon = true;
    protected Activity activity;

    /**
     * init runs here, so overrides of getLayoutId, initInputArea or initActionArea execute before
     * any subclass field is initialized.
     */
    public BaseSearchWidget(Activity activity) {
        this.activity = activity;
        init();
    }

    public EditText getEditText() {
        return actvSearch;
    }

    private OnCannelListener mOnCannelListener;

    public void setOnCannelListener(OnCannelListener l) {
        mOnCannelListener = l;
    }

    protected int getLayoutId() {
        return R.layout.widget_search;
    }

    public View getView() {
        return view;
    }

    private void init() {
        // The layout is inflated with a null parent, so the root's layout attributes are not
        // applied until the caller attaches the view.
        view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        initInputArea();
        initActionArea();
    }

    protected void initActionArea() {
        ibSearch = (TextView) view.findViewById(R.id.ibSearch);
        // needIcon still holds its default true here, since setNeedIcon can only be called after
        // construction.
        if (needIcon) {
            ibSearch.setVisibility(View.VISIBLE);
        } else {
            ibSearch.setVisibility(View.GONE);
        }
        ibSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnCannelListener != null) {
                    mOnCannelListener.OnCannel();
                }
            }
        });
    }

    public void setNeedIcon(boolean needIcon) {
        this.needIcon = needIcon;
        // The flag is stored first, so the value is kept even when no button view was found.
        if (ibSearch == null) {
            return;
        }
        if (needIcon) {
            ibSearch.setVisibility(View.VISIBLE);
        } else {
            ibSearch.setVisibility(View.GONE);
        }
    }

    protected void initInputArea() {
        actvSearch = (EditText) view.findViewById(R.id.actvSearch);
        actvSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so typing " abc " reports "abc", and the listener is called
                // on every edit with submit false.
                onSearchTextChanged(s.toString().trim(), false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        actvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action submits. Returning true consumes it, while other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchTextChanged(VdsAgent.trackEditTextSilent(actvSearch).toString().trim(), true);
                    return true;
                }
                return false;
            }
        });
    }

    public void getFocus() {
        actvSearch.requestFocus();
    }

    private OnTextChangeListener mOnTextChangeListener;

    public void setListener(OnTextChangeListener l) {
        mOnTextChangeListener = l;
    }

    public interface OnTextChangeListener {
        void OnChange(String text, boolean submit);
    }

    public interface OnCannelListener {
        void OnCannel();
    }

    protected void onSearchTextChanged(String text, boolean submit) {
        if (mOnTextChangeListener != null) {
            mOnTextChangeListener.OnChange(text, submit);
        }
    }
}
