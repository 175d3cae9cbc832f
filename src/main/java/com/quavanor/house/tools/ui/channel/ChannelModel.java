/*
 * Implements the channel model by forwarding each call unchanged to the common API, so that API
 * defines each request's behavior, errors included. Each method returns the API's Flowable
 * directly without subscribing to it. deleteChannel passes its third argument through as given.
 */
package com.quavanor.house.tools.ui.channel;

import com.quavanor.house.tools.base.net.GlobalRequestModel;
import com.quavanor.house.tools.bean.AccountInfo;
import com.quavanor.house.tools.bean.ChannelList;
import com.quavanor.house.tools.bean.respone.AddAccounRespone;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.List;

public class ChannelModel extends GlobalRequestModel implements ChannelContract.Model {

    @Override
    public Flowable<CommonResponse<List<ChannelList>>> getQueryChannel(long agentId, int isMain) {
        return getCommonApi().getQueryChannel(agentId, isMain);
    }

    @Override
    public Flowable<CommonResponse> deleteChannel(long agentId, long channelId, long channelAccount) {
        return getCommonApi().deleteChannel(agentId, channelId, channelAccount);
    }

    @Override
    public Flowable<CommonResponse<AddAccounRespone>> addOrUpdateAccount(long agentId, AccountInfo accountInfo) {
        return getCommonApi().addOrUpdateAccount(agentId, accountInfo);
    }
}
