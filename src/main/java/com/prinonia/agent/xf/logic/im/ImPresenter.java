/*
 * Drives the message center: loads the message tab list, the Q&A detail and its read marker, pages
 * of system messages and the red-dot counts, and sends a push acknowledgment. Each result is
 * passed to the view. initUserSpManager must run first: it stores the preferences manager that
 * clickQADetail uses and seeds cityId, which getMessageTabList sends. Failures mostly appear as a
 * toast, and callbacks that touch the view first check that it is not null. initRedView formats an
 * unread count into a badge.
 */
package com.prinonia.agent.xf.logic.im;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.pojo.im.AgentQAEntity;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.entity.pojo.im.SystemMessageItemEntity;

import java.util.HashMap;
import java.util.List;

public class ImPresenter extends IImContract.Presenter {
    /**
     * Set by initUserSpManager; clickQADetail writes the Q&A unread count through it.
     */
    public UserSpManager sp;
    public boolean isStoreSupportEsf = true;
    private static final String TAG = "ImPresenter";
    /**
     * City used for the tab list. It is seeded from the global city id and can be replaced with
     * setCityId.
     */
    private long cityId;
    private String cityName;

    /**
     * Needs an attached view, because both lines read its context.
     */
    public void initUserSpManager() {
        sp = UserSpManager.getInstance(mView.getMyContext());
        cityId = UserSpManager.getInstance(mView.getMyContext()).getGlobalCityId();
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void getMessageTabList() {
        addNewFlowable(mModel.getMessageTabList(cityId), new IRequestResult<List<MessageTabListEntity>>() {
            @Override
            public void onSuccess(List<MessageTabListEntity> response) {
                if (mView != null) {
                    mView.loadHeaderSuccess(response);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure, the toast is followed by showPageLoadFailed so the screen can show
                // its failed state.
                if (mView != null) {
                    mView.showToast(msg);
                    mView.showPageLoadFailed();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getQADetail() {
        addNewFlowable(mModel.getQADetail(), new IRequestResult<AgentQAEntity>() {
            @Override
            public void onSuccess(AgentQAEntity response) {
                if (mView != null) {
                    mView.loadDetailSuccess(response);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void clickQADetail() {
        addNewFlowable(mModel.clickQADetail(), new IRequestResult<String>() {
            @Override
            public void onSuccess(String response) {
                // On success, the stored Q&A unread count is reset to 0. This uses sp, so
                // initUserSpManager must have run.
                if (mView != null) {
                    sp.setQAUnread(0);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The cityId parameter shadows the field, so the stored city is not used here. Each call asks
     * for 20 items of page num, wrapped as a JSON string under "body"; for example, num 3 gives
     * pageNo 3 and pageSize 20.
     */
    @Override
    public void querySystemMessage(long cityId, int num) {
        JSONObject obj = new JSONObject();
        obj.put("pageNo", num);
        obj.put("pageSize", 20);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", obj.toString());
        addNewFlowable(mModel.querySystemMessage(cityId, params), new IRequestResult<List<SystemMessageItemEntity>>() {
            @Override
            public void onSuccess(List<SystemMessageItemEntity> response) {
                if (mView != null) {
                    mView.querySystemMessageResult(response);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                    // The view receives null on failure, so querySystemMessageResult must accept
                    // null as well as a list.
                    mView.querySystemMessageResult(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void putAgentPush(long pushId) {
        // The agent id is read from the view when the request is built, and the outcome is not
        // reported back.
        addNewFlowable(mModel.putAgentPush(mView.getAgentId(), pushId), new IRequestResult<String>() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void queryReddot() {
        addNewFlowable(mModel.queryReddot(), new IRequestResult<ReddoteInfo>() {
            @Override
            public void onSuccess(ReddoteInfo response) {
                if (mView != null) {
                    mView.queryReddotResult(response);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Shows a count badge. A count above 99 shows "99+" and 1 to 99 shows the number, so 150 gives
     * "99+" and 7 gives "7". Zero or a negative count hides the view with GONE.
     */
    public void initRedView(TextView tx, int num) {
        if (num > 0) {
            if (num > 99) {
                tx.setText("99+");
            } else {
                tx.setText(num + "");
            }
            tx.setVisibility(View.VISIBLE);
        } else {
            tx.setVisibility(View.GONE);
        }
    }
}
