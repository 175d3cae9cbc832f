package com.quavanor.house.tools.api;

import com.google.gson.Gson;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.net.api.CommonResponse;
import com.quavanor.house.tools.base.net.GlobalRequestModel;
import com.quavanor.house.tools.bean.ToolInfoEntity;
import com.quavanor.house.tools.db.ToolsDbMg;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Background requests of the house tools that no screen waits for.
 */
public class HouseToolsNetApi {

    /**
     * Fetches the agent's tools account (membership, quotas) and stores it as JSON for the agent,
     * where the push screens read it. A failure leaves the stored copy as it was.
     */
    public void queryAccountInfo(final long agentId) {
        new GlobalRequestModel().getToolInfo(agentId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<CommonResponse<ToolInfoEntity>>() {
                    @Override
                    public void accept(CommonResponse<ToolInfoEntity> response) {
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            ToolsDbMg.getInstance(MyXfContext.get()).getToolsAccontDB()
                                    .insertInTransaction(agentId, new Gson().toJson(response.getData()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }
}
