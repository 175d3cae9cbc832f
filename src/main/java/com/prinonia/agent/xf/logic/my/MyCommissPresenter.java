/*
 * Runs the commission screen's queries. Each action builds its request arguments, asks the Model
 * for a Flowable keyed by the View's agent id, and hands it to addNewFlowable together with a
 * callback. On success the callback forwards the entity to the View; on failure it calls the same
 * View method with null. Every callback first checks that the View is still attached.
 */
package com.prinonia.agent.xf.logic.my;

import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.pojo.my.AdvanceCommisionPageEntity;
import com.prinonia.agent.xf.entity.pojo.my.CommissionEntity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommissPresenter extends IMyCommissContract.Presenter {

  @Override
  public void queryCommissinos(final int pageNo, int pageSize) {
    // Both paging values travel inside one JSON object; for example, pageNo 2 and pageSize 20
    // become a JSON object holding those two fields.
    JSONObject jsonParmas = new JSONObject();
    try {
      jsonParmas.put("pageNo", pageNo);
      jsonParmas.put("pageSize", pageSize);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HashMap<String, String> requestMap = new HashMap<>();
    // The whole JSON text is sent as the value of a single query entry named body, not as separate
    // pageNo and pageSize entries.
    requestMap.put("body", jsonParmas.toString());
    addNewFlowable(mModel.queryCommissinos(mView.getAgentId(), requestMap)
        , new IRequestResult<CommissionEntity>() {
          @Override
          public void onSuccess(CommissionEntity commissionEntity) {
            if (mView != null){
              // pageNo is captured as final so that the View can tell which page a late response
              // belongs to.
              mView.queryResult(pageNo, true, commissionEntity);
            }
          }

          @Override
          public void onFail(int code, String message) {
            if (mView != null) {
              mView.queryResult(pageNo, true, null);
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void queryAdvanceCommision(final String packageId, final int type) {
    // type is never sent to the server; it is only echoed back to the View so the caller can match
    // the result.
    addNewFlowable(mModel.queryAdvanceCommision(mView.getAgentId(), packageId)
        , new IRequestResult<AdvanceCommisionPageEntity>() {
          @Override
          public void onSuccess(AdvanceCommisionPageEntity advanceCommisionPageEntity) {
            if (mView != null){
              mView.queryMyInfoResult(type, advanceCommisionPageEntity);
            }
          }

          @Override
          public void onFail(int code, String message) {
            if (mView != null) {
              mView.queryMyInfoResult(type, null);
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
