/*
 * Implements the commission Model by delegating each query to the shared API from PubBaseMode's
 * getCommonApi, passing agentId and the other arguments through unchanged and returning the
 * Flowable as is.
 */
package com.prinonia.agent.xf.logic.my;

import com.prinonia.agent.xf.entity.pojo.my.AdvanceCommisionPageEntity;
import com.prinonia.agent.xf.entity.pojo.my.CommissionEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MyCommissModel extends PubBaseMode implements IMyCommissContract.Model{

  @Override
  public Flowable<CommonResponse<CommissionEntity>> queryCommissinos(long agentId, HashMap<String, String> requestMap) {
    return getCommonApi().queryCommissinos(agentId, requestMap);
  }

  @Override
  public Flowable<CommonResponse<AdvanceCommisionPageEntity>> queryAdvanceCommision(long agentId, String packageId) {
    return getCommonApi().queryAdvanceCommision(agentId, packageId);
  }
}
