/*
 * Defines a header-and-footer message list adapter whose header rows are bound by a
 * MessageCenterAdapter built over a copy of the header list. The header click hook forwards the
 * row's position to onHeaderItemClickListener when one is set. Public int constants form separate
 * groups of type codes, indexes and item kinds, and two protected flags hold settings for
 * subclasses.
 */
package com.prinonia.agent.xf.ui.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Header rows show their kind as the message center's rows do, and report their clicks. The body and
 * footer hooks do nothing.
 */
public class TotalMessageAdapter<O, M extends MessageTabListEntity> extends BaseRecyclerViewWithHeaderAndFooterAdapter<O, M> {
    /**
     * Type codes run from 1 to 6, while the index group below starts at 0; values overlap across
     * groups, so a code is only meaningful inside its own group.
     */
    public static final int ITEM_PROPERTY_DYNAMIC = 1;
    public static final int ITEM_CHAT_CIRCLE = 2;
    public static final int ITEM_SYS_NOTIFICATION = 3;
    public static final int ITEM_CUSTOMER_RESERVE = 4;
    public static final int ITEM_CUSTOMER_PROGRESS = 5;
    public static final int ITEM_RESERVE_OWNER = 6;
    /**
     * Indexes follow a different order from the type codes: chat circle is type 2 but index 3, and
     * customer progress is type 5 but index 1.
     */
    public static final int ITEM_PROPERTY_DYNAMIC_INDEX = 0;
    public static final int ITEM_CUSTOMER_PROGRESS_INDEX = 1;
    public static final int ITEM_SYS_NOTIFICATION_INDEX = 2;
    public static final int ITEM_CHAT_CIRCLE_INDEX = 3;
    /**
     * ESF_HOUSE_ITEM has the same value, 3, as ITEM_SYS_NOTIFICATION and ITEM_CHAT_CIRCLE_INDEX,
     * and the NEW_HOUSE values equal indexes 0 and 1, so these cannot be told apart by value
     * alone.
     */
    public static final int ESF_HOUSE_ITEM = 3;
    public static final int NEW_HOUSE_TOTAL_ITEM = 0;
    public static final int NEW_HOUSE_ONLY_TITLE_ITEM = 1;


    /**
     * Protected, so subclasses can read both; each stays false until its setter is called.
     */
    protected boolean isMessageCenter = false;
    protected boolean isQAOpen = false;

    public TotalMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new MessageCenterAdapter and a fresh copy of the header list are made on every header
        // bind, so position must index the header list, and the delegate never shares this
        // adapter's list object.
        MessageCenterAdapter rows = new MessageCenterAdapter(context);
        rows.setList(new java.util.ArrayList<MessageTabListEntity>(getHeaderList()));
        rows.onBindBasicViewHolder(holder, position);
    }

    @Override
    public void onPerformHeaderViewOnClick(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Replaces any listener on the row root each time; the listener field is read at click
            // time, so one set after binding still gets the click, with the position from bind
            // time.
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onHeaderItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onPerformFooterViewOnClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemLayoutId(int i) {
        // The same layout is returned whatever i is.
        return R.layout.item_message_list_esf;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setMessageCenter(boolean messageCenter) {
        isMessageCenter = messageCenter;
    }

    public void setQAOpen(boolean QAOpen) {
        isQAOpen = QAOpen;
    }
}
