/*
 * Shows a full-screen, transparent popup that lists TypeOption names and reports the one tapped.
 * The list is filled once at construction, and the row at the given selected position is drawn
 * selected. Choosing a row calls the listener with its position and option and then dismisses the
 * popup. Tapping the fl_container view also dismisses it.
 */
package com.quavanor.rent.widget.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.adapter.AdapterBase;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class TypeOptionPopup extends PopupWindowProxy implements AdapterView.OnItemClickListener {

    private Context mContext;
    private List<TypeOption> mData;
    private FrameLayout flContainer;
    private ListView mListView;
    private TypeOptionAdapter mAdapter;
    private OnSelectTypeOptionListener mListener;
    /**
     * Set only by the constructor, so the highlighted row does not follow taps while the popup is
     * open.
     */
    private int mSelectedPosition;

    /**
     * data may be null, which gives an empty list; listener may be null, in which case a tap only
     * dismisses the popup.
     */
    public TypeOptionPopup(Context mContext, List<TypeOption> data, int selectedPosition, OnSelectTypeOptionListener listener) {
        this.mContext = mContext;
        this.mData = data;
        this.mSelectedPosition = selectedPosition;
        this.mListener = listener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cm_popup_type_option, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        flContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        // A tap on the fl_container view itself dismisses the popup.
        flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        mListView = (ListView) view.findViewById(R.id.lv);
        mAdapter = new TypeOptionAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        if (mData != null) {
            mAdapter.appendToList(mData);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (mListener != null) {
            // The option is read back from the adapter at the tapped position.
            mListener.onSelectTypeOption(position, mAdapter.getItem(position));
        }
        // The popup is dismissed after every item tap, whether or not a listener is set.
        dismiss();
    }

    public interface OnSelectTypeOptionListener {

        void onSelectTypeOption(int position, TypeOption option);

    }

    /**
     * Caches the name TextView so that recycled rows skip findViewById.
     */
    static class ViewHolder {

        private TextView tvName;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }

    }

    /**
     * This class is inner rather than static so getView can read the popup's mSelectedPosition.
     */
    public class TypeOptionAdapter extends AdapterBase<TypeOption> {


        public TypeOptionAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_lv_type_option, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TypeOption option = getItem(position);
            holder.tvName.setText(option.getTypeOptionName());
            boolean selected = false;
            // Example: with selectedPosition 2, only the third row's name is marked selected. A
            // position outside the list marks no row.
            if (position == mSelectedPosition) {
                selected = true;
            }
            holder.tvName.setSelected(selected);
            return convertView;
        }

    }

}
