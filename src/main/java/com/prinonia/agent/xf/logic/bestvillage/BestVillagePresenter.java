/*
 * Drives the best-village screen. It saves the agent's profile through the model, then either
 * hands the selected village lists back to the calling Activity or raises an add event, and closes
 * the screen. It also searches the agent's villages by name and type. Both requests are subscribed
 * through addNewFlowable, and every callback returns early once the view has been detached. The
 * caller sets isFromUserInfo and the two village lists before calling submitUserProfileInfo,
 * because the success path reads them.
 */
package com.prinonia.agent.xf.logic.bestvillage;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.option.request.VillageRequest;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BestVillagePresenter extends IBestVillage.Presenter {
    /**
     * Chooses the success path of submitUserProfileInfo. When true, the lists go back as the
     * Activity result; when false, the add event may be posted instead.
     */
    public boolean isFromUserInfo = true;
    /**
     * Put into the result Intent when isFromUserInfo is true. Otherwise a non-null, non-empty list
     * is what triggers the add event.
     */
    public ArrayList<VillageInfoEntity> mVillageInfoEntityList;
    public ArrayList<VillageInfoEntity> mXfVillageInfoEntityList;

    @Override
    public void submitUserProfileInfo(UserProfileSubmitRequest submitRequest) {
        mView.showProgressMsg("正在保存...");
        // The agent id is read from the view at call time, so a view must be attached here.
        Flowable<CommonResponse<Boolean>> flowable = mModel.submitUserProfileInfo(mView.getAgentId(), submitRequest);
        addNewFlowable(flowable, new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean flag) {
                if (null == mView)
                    return;
                mView.showToast("修改成功");
                if (isFromUserInfo) {
                    Intent newIntent = new Intent();
                    newIntent.putExtra("villageInfoEntityList", mVillageInfoEntityList);
                    newIntent.putExtra("xfVillageInfoEntityList", mXfVillageInfoEntityList);
                    ((Activity) mView.getMyContext()).setResult(Activity.RESULT_OK, newIntent);
                } else {
                    // A null or empty list skips the event. The Activity is finished on either
                    // branch.
                    if (mVillageInfoEntityList != null && mVillageInfoEntityList.size() > 0) {
                        EsfHouseImpi.getInstance().getIEsfHouseAPI().toAddGeoponicsCellEvent();
                    }
                }
                ((Activity) mView.getMyContext()).finish();
            }

            @Override
            public void onFail(int code, String msg) {
                if (null == mView)
                    return;
                mView.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (null == mView)
                    return;
                // Runs after success or failure, so the saving message opened at the start is
                // always closed here.
                mView.closeProgressMsg();
            }
        });
    }

    @Override
    public void getAgentVillages(final String villageName, int type) {
        final HashMap<String, String> hashMap = new HashMap<>();
        VillageRequest villageRequest = new VillageRequest();
        villageRequest.villageName = villageName;
        villageRequest.type = type;
        // The whole query travels as one "body" entry holding the fastjson serialization of the
        // request, for example {"villageName":…,"type":…}.
        hashMap.put("body", JSONObject.toJSONString(villageRequest));
        Flowable<CommonResponse<List<AgentVillageEntity>>> flowable = mModel.getAgentVillages(mView.getAgentId(), hashMap);
        addNewFlowable(flowable, new IRequestResult<List<AgentVillageEntity>>() {
            @Override
            public void onSuccess(List<AgentVillageEntity> data) {
                if (null == mView)
                    return;
                mView.getAgentVillagesResult(data, villageName);
            }

            @Override
            public void onFail(int code, String msg) {
                if (null == mView)
                    return;
                mView.showToast(msg);
                // Failure still calls back the view, with null data and the same name. A null list
                // therefore means the lookup failed, and the toast has already shown why.
                mView.getAgentVillagesResult(null, villageName);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
