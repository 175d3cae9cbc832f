/*
 * A horizontal bar of four inflated tab buttons whose labels come from mFilterTextGroup. Tapping a
 * tab marks it selected, records its index and reports that index through OnButtonClickListener.
 * The view starts hidden and builds its tabs in setValue, which onFinishInflate calls once XML
 * inflation ends. onDismiss acts as a popup's dismiss callback and uses the selection state left
 * by the last tab click.
 */
package com.quavanor.fdd_renting.widget_expand;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.fdd_renting.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

    Context mContext;
    /**
     * Holds one label view per tab, in tab order; the list index matches the position used by
     * setTitle, getTitle and the listener.
     */
    ArrayList<TextView> mTextView = new ArrayList<>();
    String[] mFilterTextGroup;

    boolean isShow = false;

    ColorStateList mTabButtonTextSelector;
    ColorStateList mTabButtonTextSelected;
    /**
     * Set by the most recent tab click; the else branch of onDismiss expects it to be non-null.
     */
    View selectedButton;
    int selectPosition;
    String mRequestTag;
    private OnButtonClickListener mOnButtonClickListener;

    public interface OnButtonClickListener {
        void onClick(int position);
    }

    public ExpandTabView(Context context) {
        super(context);
        init(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setValue();
    }

    /**
     * Out-of-range positions are ignored; a negative position is not checked.
     */
    public void setTitle(String string, int position) {
        if (position < mTextView.size()) {
            mTextView.get(position).setText(string);
        }
    }

    public String getTitle(int position) {
        // Returns "" for an out-of-range position or for a label whose text is null.
        return position < mTextView.size() && mTextView.get(position).getText() != null ? mTextView.get(position).getText().toString() : "";
    }

    @SuppressWarnings("UnnecessaryBoxing")
    public void setValue() {
        if (mContext == null) {
            return;
        }
        // Rebuilding discards the old tabs and the label list, so titles set earlier with setTitle
        // are lost.
        removeAllViews();
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTextView = new ArrayList<>();
        // Always builds four tabs, although mFilterTextGroup holds five slots; only indexes 0 to 3
        // are read.
        for (int i = 0; i < 4 ; i++) {
            final LinearLayout tabLayout = (LinearLayout) mInflater.inflate(R.layout.xf_toggle_button, this, false);
            addView(tabLayout);

            // --divider
            TextView dividerView = new TextView(mContext);
            dividerView.setBackgroundResource(R.drawable.tab_view_divider);
            // --txt
            TextView text = (TextView) tabLayout.findViewById(R.id.tg_select);
            // set data
            mTextView.add(text);
            // The boxed index stored as the tag is how the click handler recovers the tab's
            // position.
            text.setTag(Integer.valueOf(i));
            if (!TextUtils.isEmpty(mFilterTextGroup[i])) {
                text.setText(mFilterTextGroup[i]);
            } else {
                // Fallback label when the slot is empty; for example, the third tab shows "筛选2".
                text.setText("筛选" + i);
            }

            tabLayout.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    TextView textView = (TextView) tabLayout.findViewById(R.id.tg_select);
                    textView.setSelected(true);
                    selectedButton = textView;
                    // The position comes from the tag set while building, not from the view's
                    // place in the layout.
                    selectPosition = (Integer) selectedButton.getTag();
                    startAnimation();
                    if (mOnButtonClickListener != null && textView.isSelected()) {
                        mOnButtonClickListener.onClick(selectPosition);
                    }
                }
            });
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener l) {
        mOnButtonClickListener = l;
    }

    private void init(Context context) {
        mContext = context;
        // Slots start as null, so until they are filled each tab gets its fallback label.
        mFilterTextGroup = new String[5];
        Resources res = mContext.getResources();
        mTabButtonTextSelector = res.getColorStateList(R.color.cm_orange_black);
        mTabButtonTextSelected = res.getColorStateList(R.color.cm_text_ff6340);

        this.setOrientation(HORIZONTAL);
        // The bar starts GONE, so callers must make it visible.
        this.setVisibility(View.GONE);
    }

    private void startAnimation() {
    }

    private void showPopup(int position) {
    }

    @Override
    public void onDismiss() {
        // While isShow is true, resets every label to the selector colour and calls showPopup for
        // the stored position. Otherwise it clears the selected tab. Both paths then reset isShow.
        if (isShow) {
            for (TextView textView : mTextView) {
                textView.setTextColor(mTabButtonTextSelector);
            }
            showPopup(selectPosition);
        } else {
            selectedButton.setSelected(false);
        }

        isShow = false;
    }

    public boolean onPressBack() {
        // Always reports the back press as handled.
        return true;
    }
}
