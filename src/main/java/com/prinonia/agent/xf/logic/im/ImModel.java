/*
 * Model side of the message-center contract. Each method forwards its arguments unchanged to the
 * common API and returns that call's Flowable. These methods add no caching, threading or error
 * handling of their own; subscription and result handling happen in the presenter through
 * addNewFlowable.
 */
package com.prinonia.agent.xf.logic.im;

import com.prinonia.agent.xf.entity.pojo.im.AgentQAEntity;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.entity.pojo.im.SystemMessageItemEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class ImModel extends PubBaseMode implements IImContract.Model {

    @Override
    public Flowable<CommonResponse<List<MessageTabListEntity>>> getMessageTabList(long cityId) {
        return getCommonApi().getMessageTabList(cityId);
    }

    @Override
    public Flowable<CommonResponse<AgentQAEntity>> getQADetail() {
        return getCommonApi().getQADetail();
    }

    @Override
    public Flowable<CommonResponse<String>> clickQADetail() {
        return getCommonApi().clickQADetail();
    }

    @Override
    public Flowable<CommonResponse<List<SystemMessageItemEntity>>> querySystemMessage(long cityId, HashMap<String, String> params) {
        return getCommonApi().querySystemMessage(cityId, params);
    }

    @Override
    public Flowable<CommonResponse<String>> putAgentPush(long id, long pushId) {
        return getCommonApi().putAgentPush(id, pushId);
    }

    @Override
    public Flowable<CommonResponse<ReddoteInfo>> queryReddot() {
        return getCommonApi().queryReddot();
    }
}
