/*
 * Shows two vertical lists side by side in a horizontal layout, a main list on the left and a sub
 * list on the right, each in its own RecyclerView. Both lists use ListAdapter, which gets its row
 * views from an IViewHolder and takes its row count and per-row selected flag from a list of
 * Boolean values. A row click stores the row's adapter position as the clicked view's tag and
 * hands the view to the adapter's listener. setMainViewHolderImpl installs both adapters and
 * records the last clicked main row in mainListViewingPosition, keeping only positions that have a
 * matching sub selection list.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.LinkedHashMap;
import java.util.List;

public class TwoListSelectionView extends LinearLayout {
    public interface IViewHolder {
        RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
        void bindViewHolder(RecyclerView.ViewHolder holder, int position, boolean selected);
    }
    public interface OnItemClickListener {
        void onItemClick(List<Integer> item);
    }
    RecyclerView rvMainList;
    RecyclerView rvSubList;
    IViewHolder mainViewHolderImpl;
    ListAdapter mainListAdapter;
    IViewHolder subViewHolderImpl;
    ListAdapter subListAdapter;
    List<LinkedHashMap<String, Boolean>> mSubList;
    LinkedHashMap<String, Boolean> mMainList;
    /**
     * -1 means no main item has been chosen. Any other value is an index into the sub selection
     * lists given to setMainViewHolderImpl.
     */
    int mainListViewingPosition = -1;

    public class ListAdapter extends RecyclerView.Adapter {

        /**
         * Supplies row creation and binding, so the adapter holds no layout knowledge of its own.
         */
        private IViewHolder iViewHolder;
        /**
         * One flag per row: its size is the row count, and null means zero rows.
         */
        private List<Boolean> selection;
        private View.OnClickListener onClickListener;

        public ListAdapter(IViewHolder iViewHolder) {
            this.iViewHolder = iViewHolder;
        }

        public List<Boolean> getSelection() {
            return selection;
        }

        public void setSelection(List<Boolean> selection) {
            this.selection = selection;
        }

        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return iViewHolder.createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The flag from selection.get(position) is unboxed to a boolean, so every entry must
            // be non-null.
            iViewHolder.bindViewHolder(holder, position, selection.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onClickListener != null) {
                        // The position is read at click time with getAdapterPosition instead of
                        // being captured at bind time, so it stays right after rows move; it can
                        // be RecyclerView.NO_POSITION while a layout is pending, and no tag is set
                        // when no listener is registered.
                        v.setTag(holder.getAdapterPosition());
                        onClickListener.onClick(v);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return selection != null ? selection.size() : 0;
        }
    }

    public TwoListSelectionView(@NonNull Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public TwoListSelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public TwoListSelectionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TwoListSelectionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        setOrientation(HORIZONTAL);

        // Fills the parent's width and wraps its height.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        rvMainList = new RecyclerView(context);
        LinearLayout.LayoutParams tmpParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Both lists ask for wrap-content width, so the weights split only the leftover width, 1
        // to 2.5; with no content width the main list gets 1/3.5 of it, about 29 percent.
        tmpParams.weight = 1.0f;
        rvMainList.setLayoutParams(tmpParams);
        rvMainList.setBackgroundColor(getResources().getColor(R.color.esf_new_bg_major));
        addView(rvMainList);

        rvSubList = new RecyclerView(context);
        tmpParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tmpParams.weight = 2.5f;
        rvSubList.setLayoutParams(tmpParams);
        rvSubList.setBackgroundColor(getResources().getColor(R.color.white));
        addView(rvSubList);

        // A RecyclerView shows no rows until it has a layout manager, so each gets a vertical
        // LinearLayoutManager here.
        rvMainList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSubList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setMainViewHolderImpl(IViewHolder mainViewHolderImpl, IViewHolder subViewHolderImpl,
                                       List<Boolean> mainSelectionList, List<List<Boolean>> subSelectionList) {

        this.mainViewHolderImpl = mainViewHolderImpl;
        // Reset so a position from an earlier set of lists cannot point past the new sub selection
        // lists.
        mainListViewingPosition = -1;
        rvMainList.setAdapter(mainListAdapter = new ListAdapter(mainViewHolderImpl));
        // The main list's row count and each row's selected flag come from mainSelectionList.
        mainListAdapter.setSelection(mainSelectionList);
        mainListAdapter.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (v.getTag() instanceof Integer) {
                    int position = ((Integer) v.getTag()).intValue();
                    // A click is kept only when it maps to an existing sub list.
                    if (position != RecyclerView.NO_POSITION && subListAdapter != null && position < subSelectionList.size()) {
                        mainListViewingPosition = position;
                    }
                }
            }
        });

        this.subViewHolderImpl = subViewHolderImpl;
        // The sub adapter gets no selection list here, so it reports zero rows until setSelection
        // is called on it.
        rvSubList.setAdapter(subListAdapter = new ListAdapter(subViewHolderImpl));
    }
}
