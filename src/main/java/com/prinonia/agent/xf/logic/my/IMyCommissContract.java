package com.prinonia.agent.xf.logic.my;

import com.prinonia.agent.xf.entity.pojo.my.AdvanceCommisionPageEntity;
import com.prinonia.agent.xf.entity.pojo.my.CommissionEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.QueryMap;

/**
 * Description: 佣金契约类
 */
public interface IMyCommissContract {

  /**
   * Commission data source; each call yields one request whose result is wrapped in
   * CommonResponse.
   */
  interface Model extends IPubBaseMode {

    Flowable<CommonResponse<CommissionEntity>> queryCommissinos(long agentId, @QueryMap HashMap<String, String> requestMap);

    Flowable<CommonResponse<AdvanceCommisionPageEntity>> queryAdvanceCommision(long agentId, String packageId);
  }

  interface View extends PubView {

    /**
     * commissionEntity is null when the request failed; pageNo tells the view which page the
     * result belongs to.
     */
    void queryResult(int pageNo, boolean flag, CommissionEntity commissionEntity);

    /**
     * type is the value the caller passed in, returned unchanged; pageEntity is null on failure.
     */
    void queryMyInfoResult(int type, AdvanceCommisionPageEntity pageEntity);
  }

  abstract class Presenter extends PubBasePresenter<Model, View> {

    public abstract void queryCommissinos(int pageNo, int pageSize);

    public abstract void queryAdvanceCommision(String packageId, int type);
  }
}
