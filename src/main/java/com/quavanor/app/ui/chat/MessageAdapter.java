/*
 * Turns conversation data into RecyclerView rows for the message list. Every content row uses the
 * same holder layout: `getItemLayoutId` supplies that id, `onCreateBaseItemViewHolder` inflates
 * it, and `onBindBasicViewHolder` hands the item at that position to the holder. Taps and long
 * presses on a row are forwarded, with the row position, to the listeners the base adapter holds.
 * Two flags are stored for the owning fragment through overridden setters.
 */
package com.quavanor.app.ui.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.ui.im.adapter.TotalMessageAdapter;
import com.prinonia.mobile.esfagent.holder.EsfMessageListItemHolder;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 消息列表Adapter
 */
public class MessageAdapter extends TotalMessageAdapter<EsfConversationData, MessageTabListEntity> {
    /**
     * Copied from the fragment when the adapter is built; after that it changes only through
     * `setMessageCenter`.
     */
    protected boolean isMessageCenter = false;
    protected boolean isQAOpen = false;

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int position) {
        // The position is ignored, so every content row shares one layout, and this id comes back
        // as `resId` when the holder is created.
        return EsfMessageListItemHolder.getHolderLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int resId) {
        // Passing the parent with attachToRoot false gives the row its layout params, while the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(resId, parent, false);

        return new EsfMessageListItemHolder(view);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EsfMessageListItemHolder h = (EsfMessageListItemHolder) holder;

        // A null or empty list leaves the holder unbound; a non-empty list is still expected to
        // contain the position.
        if (getList() != null && getList().size() > 0) {
            h.bindData(getList().get(position));
        }
    }

    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            EsfMessageListItemHolder h = (EsfMessageListItemHolder) holder;

            // The position captured here is the one passed in at setup, not looked up again when
            // the tap happens.
            h.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is reported to the instrumentation agent before it is handled.
                    VdsAgent.onClick(this, v);
                    if (onContentItemClickListener != null) {
                        onContentItemClickListener.onContentItemClick(position);
                    }

                }
            });

            h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onContentItemLongClickListener != null) {
                        onContentItemLongClickListener.onContentItemLongClick(position);
                    }
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire.
                    return true;
                }
            });

        }
    }

    @Override
    public void onPerformFooterViewOnClick(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * @param position 当前位置
     * @return 当前Item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Only defers to the base class, so view types are decided there.
        return super.getItemViewType(position);
    }

    @Override
    public void setMessageCenter(boolean isMessageCenter) {
        this.isMessageCenter = isMessageCenter;
    }

    @Override
    public void setQAOpen(boolean isQAOpen) {
        this.isQAOpen = isQAOpen;
    }
}
