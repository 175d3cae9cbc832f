package com.quavanor.house.tools.ui.channel.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.ChannelAccountInfo;
import com.quavanor.house.tools.bean.Channelitem;

import java.util.List;

/**
 * Port management rows: each account row has an unbind button.
 */
public class ChannelMgAdapter extends ChannelItemAdapter {

    public ChannelMgAdapter(Context context, List<Channelitem> data) {
        super(context, data, R.layout.hm_item_channel_mg_account);
    }

    @Override
    protected void convertAccount(BaseViewHolder helper, ChannelAccountInfo account) {
        helper.addOnClickListener(R.id.tv_unbind);
    }
}
