// Stand-in for alibaba vlayout (com.alibaba.android.vlayout; not served by any registry): only the
// members this project calls.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One RecyclerView adapter over a list of sub-adapters shown one after another, each with its own
 * LayoutHelper. View types are kept apart per sub-adapter, and data changes of a sub-adapter refresh
 * the whole list.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A sub-adapter: its rows and the LayoutHelper that places them. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        /** Binds with the row's position in the whole list as well. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    /** Room for the view types of one sub-adapter. */
    private static final int TYPE_RANGE = 100000;

    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        layoutManager.attach(this);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this(layoutManager);
    }

    public void setAdapters(List<Adapter> adapters) {
        clear();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                add(adapter);
            }
        }
        notifyDataSetChanged();
    }

    public void addAdapter(Adapter adapter) {
        add(adapter);
        notifyDataSetChanged();
    }

    /** Inserts the sub-adapter at index (clamped to the list). */
    public void addAdapter(int index, Adapter adapter) {
        index = Math.max(0, Math.min(index, mAdapters.size()));
        mAdapters.add(index, adapter);
        mHelpers.add(index, adapter.onCreateLayoutHelper());
        adapter.registerAdapterDataObserver(mObserver);
        notifyDataSetChanged();
    }

    public void removeAdapter(int index) {
        if (index >= 0 && index < mAdapters.size()) {
            removeAdapter(mAdapters.get(index));
        }
    }

    public void addAdapters(List<Adapter> adapters) {
        for (Adapter adapter : adapters) {
            add(adapter);
        }
        notifyDataSetChanged();
    }

    public void removeAdapter(Adapter adapter) {
        int index = mAdapters.indexOf(adapter);
        if (index >= 0) {
            mAdapters.remove(index);
            mHelpers.remove(index);
            adapter.unregisterAdapterDataObserver(mObserver);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        for (Adapter adapter : mAdapters) {
            adapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapters.clear();
        mHelpers.clear();
        notifyDataSetChanged();
    }

    public int getAdaptersCount() {
        return mAdapters.size();
    }

    /** The sub-adapter at index, or null when there is none. */
    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < mAdapters.size() ? mAdapters.get(index) : null;
    }

    private void add(Adapter adapter) {
        mAdapters.add(adapter);
        mHelpers.add(adapter.onCreateLayoutHelper());
        adapter.registerAdapterDataObserver(mObserver);
    }

    /** The sub-adapter index of a list position, or -1. */
    private int findAdapterIndex(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                return i;
            }
            start += count;
        }
        return -1;
    }

    private int startOf(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += mAdapters.get(i).getItemCount();
        }
        return start;
    }

    LayoutHelper findLayoutHelper(int position) {
        int index = findAdapterIndex(position);
        return index < 0 ? null : mHelpers.get(index);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = findAdapterIndex(position);
        int subType = mAdapters.get(index).getItemViewType(position - startOf(index));
        return index * TYPE_RANGE + Math.floorMod(subType, TYPE_RANGE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Adapter adapter = mAdapters.get(viewType / TYPE_RANGE);
        int subType = viewType % TYPE_RANGE;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int t = adapter.getItemViewType(i);
            if (Math.floorMod(t, TYPE_RANGE) == subType) {
                subType = t;
                break;
            }
        }
        return adapter.onCreateViewHolder(parent, subType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = findAdapterIndex(position);
        Adapter adapter = mAdapters.get(index);
        int local = position - startOf(index);
        adapter.onBindViewHolder(holder, local);
        adapter.onBindViewHolderWithOffset(holder, local, position);
    }
}
