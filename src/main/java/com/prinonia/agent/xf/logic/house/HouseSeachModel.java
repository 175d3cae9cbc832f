/*
 * Supplies the house-search screen with two requests: a keyword or filtered project search, and
 * the agent's recently viewed houses. Both go unchanged to the API from getCommonApi().
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * Stateless model. HouseSeachPresenter fills in the body maps before calling these methods.
 */
public class HouseSeachModel extends PubBaseMode implements IHouseSeachContract.Model {
    @Override
    public Flowable<CommonResponse<HouseListPageResult>> getSearchProjects(HashMap body) {
        return getCommonApi().getSearchProjects( body);
    }

    @Override
    public Flowable<CommonResponse<List<HouseListView>>> fetchRecentRecordHouses(long agentId, int number, HashMap<String, String> body) {
        // agentId and number are passed separately from the body map, which in practice carries
        // the same two values as JSON.
        return getCommonApi().fetchRecentRecordHouses(agentId,number, body);
    }
}
