package com.quavanor.house.tools.ui.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.ChannelAccountInfo;
import com.quavanor.house.tools.bean.Channelitem;

import java.util.List;

/**
 * Rows of the channel lists by item type: 1 a channel header with its add button, 2 an account of
 * the channel, 3 a spacer after each channel. An account whose status is not 1 (logged in) shows
 * the warning icon and the password update button; its remark explains why.
 */
abstract class ChannelItemAdapter extends BaseQuickAdapter<Channelitem, BaseViewHolder> {
    static final int TYPE_CHANNEL = 1;
    static final int TYPE_ACCOUNT = 2;
    private final int accountLayout;

    ChannelItemAdapter(Context context, List<Channelitem> data, int accountLayout) {
        super(data);
        this.mContext = context;
        this.accountLayout = accountLayout;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CHANNEL ? R.layout.hm_item_channel_title
                : viewType == TYPE_ACCOUNT ? accountLayout : R.layout.hm_item_channel_space;
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, Channelitem item) {
        if (item.getItemType() == TYPE_CHANNEL) {
            helper.setText(R.id.tv_channel_name, item.getChannelDto().getChannelName());
            helper.addOnClickListener(R.id.tv_portmg_add);
        } else if (item.getItemType() == TYPE_ACCOUNT) {
            ChannelAccountInfo account = item.getChannelAccountInfo();
            boolean loggedIn = account.getAccountStatus() == 1;
            helper.setText(R.id.tv_account_value, account.getAccountName());
            helper.setVisible(R.id.img_account_status, !loggedIn);
            helper.setVisible(R.id.tv_password_update, !loggedIn);
            helper.addOnClickListener(R.id.tv_account_value)
                    .addOnClickListener(R.id.tv_account_title)
                    .addOnClickListener(R.id.img_account_status)
                    .addOnClickListener(R.id.tv_password_update);
            convertAccount(helper, account);
        }
    }

    /** Binds the list's own controls of an account row. */
    protected abstract void convertAccount(BaseViewHolder helper, ChannelAccountInfo account);
}
