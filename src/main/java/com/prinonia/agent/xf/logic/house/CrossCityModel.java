/*
 * Data layer for the cross-city project list: getCrossCityProject passes the caller's parameter
 * map straight to the shared common API and returns its Flowable unchanged.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

public class CrossCityModel extends PubBaseMode implements ICrossCityontract.Model {

    @Override
    public Flowable<CommonResponse<CrossCityProjectEntity>> getCrossCityProject(HashMap<String, String> params) {
        return getCommonApi().getCrossCityProject(params);
    }
}
