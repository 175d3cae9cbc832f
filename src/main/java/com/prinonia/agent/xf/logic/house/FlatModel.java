/*
 * Data layer for a house-type detail screen: it fetches the detail and adds the house type to the
 * agent's store, both by forwarding the user and house-type ids to the common API.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.pojo.house.flat.FlatDetailEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class FlatModel extends PubBaseMode implements IFlatContract.Model {
    @Override
    public Flowable<CommonResponse<FlatDetailEntity>> loadHouseTypeDetail(int user_id, int flatId) {

        return getCommonApi().loadHouseTypeDetail(user_id, flatId);
    }

    @Override
    public Flowable<CommonResponse> addToWeStoreTask(int user_id, int flatId) {
        return getCommonApi().addToWeStoreTask(user_id, flatId);
    }
}
