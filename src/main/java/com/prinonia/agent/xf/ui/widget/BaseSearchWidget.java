package com.prinonia.agent.xf.ui.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.prinonia.agent.xf.R;

/**
 * A search bar inflated from xf_search_widget: the text field actvSearch reports each change, trimmed,
 * to onSearchTextChanged; the ibSearch action (set up in initActionArea) tells the cancel listener.
 * The caller adds getView() to its own layout.
 */
public class BaseSearchWidget {

    protected Activity activity;
    protected View rootView;
    protected ClearEditText actvSearch;
    protected View ibSearch;
    private OnCannelListener cannelListener;

    public interface OnCannelListener {
        void OnCannel();
    }

    public BaseSearchWidget(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.xf_search_widget, null);
        actvSearch = (ClearEditText) rootView.findViewById(R.id.actvSearch);
        ibSearch = rootView.findViewById(R.id.ibSearch);
        actvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchTextChanged(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initActionArea();
    }

    public View getView() {
        return rootView;
    }

    public void setOnCannelListener(OnCannelListener listener) {
        this.cannelListener = listener;
    }

    protected void initActionArea() {
        if (ibSearch != null) {
            ibSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cannelListener != null) {
                        cannelListener.OnCannel();
                    }
                }
            });
        }
    }

    protected void onSearchTextChanged(String key) {
    }
}
