package com.quavanor.app.ui.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar (an edit field and a "取消" button) to put in a title area: the keyboard's search
 * action hands the text to the text listener; "取消" tells the mode listener the search ended.
 */
public class SearchBarView {

    public interface TextListener {
        void onSearch(String text);
    }

    public interface ModeListener {
        void onSearchModeChanged(boolean searching);
    }

    private final LinearLayout view;
    private final EditText editText;
    private TextListener textListener;
    private ModeListener modeListener;

    private SearchBarView(Context context) {
        view = new LinearLayout(context);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("搜索客户姓名或手机号");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (textListener != null && editText.isEnabled()) {
                    textListener.onSearch(editText.getText().toString().trim());
                }
                return true;
            }
        });
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modeListener != null) {
                    modeListener.onSearchModeChanged(false);
                }
            }
        });
        view.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view.addView(cancel);
    }

    public static SearchBarView create(Context context) {
        return new SearchBarView(context);
    }

    public void setSearchEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }

    public void setTextListener(TextListener listener) {
        textListener = listener;
    }

    public void setModeListener(ModeListener listener) {
        modeListener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public View getView() {
        return view;
    }
}
