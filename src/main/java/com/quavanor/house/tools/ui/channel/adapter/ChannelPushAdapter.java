package com.quavanor.house.tools.ui.channel.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.ChannelAccountInfo;
import com.quavanor.house.tools.bean.Channelitem;

import java.util.List;

/**
 * Push rows: each logged-in account row has a check box choosing it as a push target; accounts
 * that are not logged in cannot be chosen.
 */
public class ChannelPushAdapter extends ChannelItemAdapter {

    public ChannelPushAdapter(Context context, List<Channelitem> data) {
        super(context, data, R.layout.hm_item_channel_push_account);
    }

    @Override
    protected void convertAccount(BaseViewHolder helper, ChannelAccountInfo account) {
        CompoundButton box = helper.getView(R.id.tv_push_checkbox);
        box.setChecked(account.isChecked());
        box.setEnabled(account.getAccountStatus() == 1);
        helper.addOnClickListener(R.id.tv_push_checkbox);
    }
}
