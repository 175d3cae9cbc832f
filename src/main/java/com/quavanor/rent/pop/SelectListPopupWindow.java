/*
 * Shows a popup list in a RecyclerView that uses the caller's adapter, and can add a search box as
 * an adapter header. The Builder collects the settings, and the constructor runs init once.
 * Tapping a row passes its item to OnSelectItemListener and dismisses the popup. Tapping the blank
 * area only dismisses it. Search text goes through OnSearchDataListener, whose result replaces the
 * adapter data. show() and the text watcher share isFirst and isDeleteKey to decide which edits of
 * the search box run a search.
 */
package com.quavanor.rent.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.StringUtils;
import com.rentfangdd.adapter.base.BaseQuickAdapter;
import com.rentfangdd.adapter.base.BaseViewHolder;
import com.rentfangdd.adapter.base.itemdecoration.LineItemDecoration;
import com.rentfangdd.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class SelectListPopupWindow extends BasePopupBuyWindow {

    private RecyclerView recyclerView;
    private Builder builder;
    private EditText etSearch;
    /**
     * Set by show() just before it clears the search box, so the text change this causes runs no
     * search. afterTextChanged resets it each time, so it only affects that one callback.
     */
    private boolean isFirst;
    /**
     * Set in onTextChanged when the edit removed characters (before > 0). This also covers
     * replacing a selection. afterTextChanged reads it and then clears it.
     */
    private boolean isDeleteKey;

    public SelectListPopupWindow(Builder builder) {
        super(builder.context);
        this.builder = builder;
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_single_list;
    }

    /**
     * If text is left in the search box from the last opening, it is cleared and the full data
     * restored, so each opening starts unfiltered. etSearch is non-null only when an adapter was
     * given and search was enabled.
     */
    public void show(View view) {
        if (etSearch != null && StringUtils.hasText(etSearch.getText().toString())) {
            isFirst = true;
            etSearch.setText("");
            if (builder.adapter != null) {
                builder.adapter.setNewData(builder.data);
            }
        }
        show(view, 0, 0);
    }

    /**
     * Without an adapter, no list data, search header or row click is set up, and only the blank
     * area works.
     */
    private void init() {
        contentView = getContentView();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LineItemDecoration(context, 15));
        if (builder.adapter != null) {
            recyclerView.setAdapter(builder.adapter);
            if(builder.searchEnable) {
                builder.adapter.addHeaderView(getSearchView());
            }
            // The first fill uses addData. Later resets in show() and onSearchTextChanged use
            // setNewData with the same builder.data list.
            builder.adapter.addData(builder.data);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(builder.onSelectItemListener != null) {
                        // The item is taken from the adapter's current data, so after a search it
                        // comes from the filtered list. The popup is dismissed even when no select
                        // listener is set.
                        Object item = adapter.getData().get(position);
                        builder.onSelectItemListener.onSelect(item);
                    }
                    dismiss();
                }
            });
        }
        contentView.findViewById(R.id.blankView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private View getSearchView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is passed only to resolve the header's layout parameters. attachToRoot is
        // false, so adding the header is left to the adapter.
        View view = mLayoutInflater.inflate(R.layout.list_header_search, (ViewGroup) recyclerView.getParent(), false);
        etSearch = (EditText) view.findViewById(R.id.tvSearch);
        if(StringUtils.hasText(builder.searchHint)) {
            etSearch.setHint(builder.searchHint);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action always runs the search on the current text, even
                // after a deletion that the watcher skipped, and then hides the keyboard.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchTextChanged(etSearch.getText().toString());
                    hintKeyboard();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("on", s.toString() + start + "--" + before + "--" + count);
                isDeleteKey = before > 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = etSearch.getText().toString();
                // Typing runs a search, but removing characters does not, unless the box becomes
                // empty. For example, typing "ab" searches "a" and then "ab". Deleting back to "a"
                // keeps the "ab" results. Deleting to "" restores builder.data.
                if(!isFirst && (!isDeleteKey || TextUtils.isEmpty(text))) {
                    onSearchTextChanged(text);
                }
                isFirst = false;
                isDeleteKey = false;
            }
        });
        return view;
    }

    /**
     * Blank or whitespace-only text restores the full builder.data. Otherwise the listener's
     * result replaces the list. Without a listener nothing changes.
     */
    private void onSearchTextChanged(String text) {
        if(builder.onSearchDataListener != null) {
            List list;
            if(StringUtils.hasText(text.trim())) {
                list = builder.onSearchDataListener.onSearch(text);
                builder.adapter.setNewData(list);
            } else {
                builder.adapter.setNewData(builder.data);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm.isActive()) {
            // 如果开启
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            //关闭软键盘
        }
    }

    /**
     * Only the context is set by the constructor. A list needs setAdapter, and filtering needs
     * both setSearchEnable(true) and an OnSearchDataListener.
     */
    public static class Builder<T> {

        private Context context;
        private List<T> data;
        private OnSelectItemListener<T> onSelectItemListener;
        private BaseQuickAdapter<T, BaseViewHolder> adapter;
        private boolean searchEnable;
        private String searchHint;
        private OnSearchDataListener<T> onSearchDataListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<T> data) {
            this.data = data;
            return this;
        }

        public Builder setAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setSearchEnable(boolean searchEnable) {
            this.searchEnable = searchEnable;
            return this;
        }

        public Builder setSearchHint(String searchHint) {
            this.searchHint = searchHint;
            return this;
        }

        public Builder setOnSearchDataListener(OnSearchDataListener<T> onSearchDataListener) {
            this.onSearchDataListener = onSearchDataListener;
            return this;
        }

        public Builder setOnSelectItemListener(OnSelectItemListener<T> onSelectItemListener) {
            this.onSelectItemListener = onSelectItemListener;
            return this;
        }

        public SelectListPopupWindow build() {
            return new SelectListPopupWindow(this);
        }
    }

    public interface OnSelectItemListener<T> {
        void onSelect(T data);
    }

    /**
     * Receives the untrimmed text. The returned list is handed straight to the adapter's
     * setNewData.
     */
    public interface OnSearchDataListener<T> {
        List<T> onSearch(String text);
    }
}
