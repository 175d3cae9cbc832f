/*
 * Model side of the poster contract: forwards a poster report request unchanged to the common API
 * and returns its response stream.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.option.request.PosterReportRequest;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class PosetrModel extends PubBaseMode implements IPosetrContract.Model {

    @Override
    public Flowable<CommonResponse> reportPoster(PosterReportRequest request) {
        return getCommonApi().reportPoster(request);
    }
}
