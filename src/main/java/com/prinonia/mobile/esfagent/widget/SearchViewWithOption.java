/*
 * Combines a search text field with a dropdown option selector. The constructor inflates the field
 * layout into this frame and separately inflates the popup list layout. onFinishInflate then wires
 * the field, the option label, the cancel label and the list. setData fills the option label and
 * builds both the adapter and mPopup, so it must run before the option label is tapped or a list
 * item is clicked, because both handlers use mPopup. The selected index and the latest keywords
 * are shared state: each text edit, and each pick of a different option, reports both through
 * OnKeyWordsChanged.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SearchViewWithOption extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ClearEditText mEditText;
    private String mHit;
    /**
     * Root of pop_view, inflated with no parent; setAdapter uses it as the popup content and
     * mPopView is looked up inside it.
     */
    LinearLayout ll;
    private WrapListView mPopView;
    private PopupWindow mPopup;
    private TextView tvOption, tvCancle;
    /**
     * Position of the selected option, starting at 0; setData reads it for the label text and
     * getView reads it for highlighting.
     */
    private int index = 0;
    private OnKeyWordsChanged onKeyWordsChanged;

    public int getCurIndex() {
        return index;
    }

    /**
     * Last search text captured by the text watcher, sent together with the index when the option
     * changes.
     */
    private String keywords = "";

    public SearchViewWithOption(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchViewWithOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children to the frame, which lets
        // onFinishInflate find them by id.
        LayoutInflater.from(context).inflate(R.layout.editext_esf_search, this);
        ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_view, null);
        mPopView = (WrapListView) ll.findViewById(R.id.rw);
        // The hint comes from the EsfSearchEditText styleable; the TypedArray is recycled once the
        // value is read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EsfSearchEditText, defStyleAttr, 0);
        mHit = typedArray.getString(R.styleable.EsfSearchEditText_hint);

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mEditText = (ClearEditText) findViewById(R.id.et_search);
        setTextChangeListener();
        tvOption = (TextView) findViewById(R.id.tv_options);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        // llOption is only assigned here, so setOptionsVisiable works only after inflation has
        // finished.
        llOption = (LinearLayout) findViewById(R.id.ll_option);;
        tvCancle.setOnClickListener(this);
        mEditText.setSelectAllOnFocus(true);
        tvOption.setOnClickListener(this);
        if (!TextUtils.isEmpty(mHit)) {
            mEditText.setHint(mHit);
        }
        mPopView.setOnItemClickListener(this);

    }

    public void setOptionsVisiable(){
        llOption.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    class ViewHolder {
        TextView tvContent;
    }


    /**
     * Call this before setData so the label shows the matching entry; there is no range check, so
     * setData's mList.get(index) throws if the index is outside the list, including when the list
     * is empty.
     */
    public void setDefaultIndex(int index) {
        this.index = index;
    }

    /**
     * Sets the label to the entry at index, then replaces the adapter and creates a new popup; the
     * anonymous adapter keeps reading the index field, so later picks move the highlight.
     */
    public void setData(final List<String> mList) {
        tvOption.setText(mList.get(index));
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Uses the view holder pattern: a new row is inflated only when convertView is
                // null, otherwise the tagged holder is reused.
                ViewHolder holder = null;
                final String s = (String) getItem(position);
                View view = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    view = View.inflate(getContext(), R.layout.esf_search_option_item, null);
                    holder.tvContent = (TextView) view.findViewById(R.id.tv_option_content);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                    view = convertView;
                }
                holder.tvContent.setText(s);

                // Both branches set selected, pressed and color, because a recycled row may still
                // carry the previous row's highlight.
                if (index == position){
                    holder.tvContent.setSelected(true);
                    holder.tvContent.setPressed(true);
                    holder.tvContent.setTextColor(Color.parseColor("#F24500"));
                }else {
                    holder.tvContent.setSelected(false);
                    holder.tvContent.setPressed(false);
                    holder.tvContent.setTextColor(Color.parseColor("#212121"));
                }
                return view;
            }
        });
    }

    /**
     * Each call creates a fresh PopupWindow with a transparent background that wraps the list; it
     * is made focusable.
     */
    private void setAdapter(BaseAdapter adapter) {
        mPopView.setAdapter(adapter);
        mPopup = new PopupWindow(ll, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopup.setFocusable(true);

    }

    public String getText() {
        return mEditText.getText().toString();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_options) {
            // A click while the list is showing only dismisses it.
            if (mPopup.isShowing()) {
                mPopup.dismiss();
            } else {
                // Scrolls the list to the current option before it appears.
                mPopView.setSelection(index);
                // From KitKat on, the drop-down is placed with gravity at zero offset; older
                // versions shift it 15 dp (converted by AndroidUtils.dip2px) right and 7 px down.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    VdsAgent.showAsDropDown(mPopup, SearchViewWithOption.this, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                } else {
                    int paddingLeft = AndroidUtils.dip2px(getContext(), 15);
                    VdsAgent.showAsDropDown(mPopup, SearchViewWithOption.this, paddingLeft, 7);
                }
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (onCancleClicked != null) {
                onCancleClicked.cancle();
            }
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The label is rewritten even when the same row is picked again.
        tvOption.setText(mPopView.getAdapter().getItem(position).toString());
        // The callback fires only when the row differs, and it runs before index is updated, so
        // getCurIndex inside the callback still returns the old position.
        if (index != position) {
            if (onKeyWordsChanged != null) {
                onKeyWordsChanged.changed(position, keywords);
            }
        }
        index = position;
        mPopup.dismiss();
    }

    private OnCancleClicked onCancleClicked;
    LinearLayout llOption;

    private void setTextChangeListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the processed text and reports it with the current index, so
                // typing fires the callback on each keystroke.
                keywords = BusinessUtils.getSearchText(mEditText);
                if (onKeyWordsChanged != null) {
                    onKeyWordsChanged.changed(index, keywords);
                }
            }
        });
    }

    public void setOnKeyWordsChanged(OnKeyWordsChanged onKeyWordsChanged) {
        this.onKeyWordsChanged = onKeyWordsChanged;
    }

    public void setOnCancleClicked(OnCancleClicked onCancleClicked) {
        this.onCancleClicked = onCancleClicked;
    }


    /**
     * Receives the selected option position and the current keyword text.
     */
    public static interface OnKeyWordsChanged {
        public void changed(int index, String text);
    }

    public static interface OnCancleClicked {
        public void cancle();
    }

}
