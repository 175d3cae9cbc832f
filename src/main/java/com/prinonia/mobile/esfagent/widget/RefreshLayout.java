package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.holder.EsfBaseViewHolder;

/**
 * The pull-to-refresh layout under the name that the newer screens and layouts use; the layout,
 * its listeners and adapters (RefreshRecyclerAdapter2, ...) are those of base.RefreshLayout.
 */
public class RefreshLayout extends com.prinonia.mobile.esfagent.base.RefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A paged list adapter whose rows the screen builds and binds through RecyclerViewInterface;
     * the interface also answers the layout's refresh and load-more pulls.
     */
    public static class RefreshRecyclerViewAdapter<T> extends RefreshRecyclerAdapter2<T> {

        /** What a list screen supplies: its rows and what a pull does. */
        public interface RecyclerViewInterface<T> extends OnRefreshListListener {
            int getItemViewType(int position);

            EsfBaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType);

            void onBindViewHolder(EsfBaseViewHolder<T> holder, int position);
        }

        private final RecyclerViewInterface<T> viewInterface;

        public RefreshRecyclerViewAdapter(com.prinonia.mobile.esfagent.base.RefreshLayout refreshLayout,
                                          RecyclerViewInterface<T> viewInterface) {
            super(refreshLayout);
            this.viewInterface = viewInterface;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListListener(viewInterface);
            }
        }

        @Override
        public RecyclerView.ViewHolder onProxyCreateViewHolder(ViewGroup parent, int viewType) {
            return viewInterface.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onProxyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            viewInterface.onBindViewHolder((EsfBaseViewHolder<T>) holder, position);
        }

        @Override
        public int getProxyItemViewType(int position) {
            return viewInterface.getItemViewType(position);
        }
    }
}
