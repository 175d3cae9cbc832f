/*
 * Sends channel-list, account-delete, account add-or-update and push-to-port requests through
 * mModel and reports each result to mView. Each request is wrapped with a callback and registered
 * with addNewFlowable or addNewFlowableT. Success, failure and completion are forwarded with one
 * of the int constants below, so the view can tell which request ended. Account add-or-update
 * instead reports through loginResult. The view must set agentId, type and accountInfo before
 * calling the matching request, because these public fields are read when the request is built.
 */
package com.quavanor.house.tools.ui.channel;

import com.quavanor.house.tools.bean.AccountInfo;
import com.quavanor.house.tools.bean.ChannelList;
import com.quavanor.house.tools.bean.request.PostPortPropertyRequest;
import com.quavanor.house.tools.bean.respone.AddAccounRespone;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.net.api.CommonResponse;

import java.util.List;

public class ChannelPresenter extends ChannelContract.Presenter {
    /**
     * Sent with the query, delete and account requests; the push request uses the user id from
     * MyXfContext instead.
     */
    public long agentId;
    /**
     * Shared account form that the view fills in and reuses across password, image-captcha and
     * SMS-captcha submissions, so fields set in an earlier step are sent again in later ones.
     */
    public AccountInfo accountInfo = new AccountInfo();
    /**
     * Channel category passed to the list query; the push screen sets it to 1 before querying.
     */
    public int type = 1;
    /**
     * Request codes passed back in loadSuccess, loadFailed and loadFinish; the view branches on
     * them.
     */
    public static final int CHANNEL_QUERY_LIST = 0;
    public static final int CHANNEL_DELETE = 1;
    /**
     * 添加或者更新渠道账号
     */
    public static final int CHANNEL_ADD = 2;
    public static final int REQUEST_POST_TO_PORT = 4;

    /**
     * Kept only so the view can reopen the account screen with the channel name after a login
     * attempt.
     */
    public String channelName;

    @Override
    public void getQueryChannel() {
        // Every callback checks mView for null first, so a result arriving while no view is
        // attached is dropped.
        addNewFlowable(mModel.getQueryChannel(agentId,type),new IRequestResult<List<ChannelList>>() {
            @Override
            public void onSuccess(List<ChannelList> model) {
                if (mView != null) {
                    mView.loadSuccess(model, CHANNEL_QUERY_LIST);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.loadFailed(code, message, CHANNEL_QUERY_LIST);
                }
            }
            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(CHANNEL_QUERY_LIST);
                }
            }
        });
    }

    @Override
    public void deleteChannel(long channelId,long channelAaccountId) {
        addNewFlowableT(mModel.deleteChannel(agentId,channelId,channelAaccountId),new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse model) {
                if (mView != null) {
                    mView.loadSuccess(model, CHANNEL_DELETE);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.loadFailed(code, message, CHANNEL_DELETE);
                }
            }
            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(CHANNEL_DELETE);
                }
            }
        });
    }
    @Override
    public void addOrUpdateAccount() {
        // Results go to loginResult rather than loadSuccess; a success is reported with code 0
        // plus the server message and response.
        addNewFlowable(mModel.addOrUpdateAccount(agentId,accountInfo),new IRequestResult<AddAccounRespone>() {
            @Override
            public void onSuccess(AddAccounRespone model) {
                if (mView != null) {
                    // accountInfo.getType() echoes which submission step this was (the push screen
                    // uses 1, 2 or 3).
                    mView.loginResult(0,model.getMsg(),accountInfo.getType(),model);
                }
            }
            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    // On failure the response argument is null, so the view must check the code
                    // before touching it.
                    mView.loginResult(code,message,accountInfo.getType(),null);
                }
            }
            @Override
            public void onComplete() {
                if (mView != null) {
                    // Completion still uses the shared loadFinish path, tagged CHANNEL_ADD, so the
                    // view can close its progress dialog.
                    mView.loadFinish(CHANNEL_ADD);
                }
            }
        });
    }

    @Override
    public void postPortProperty(PostPortPropertyRequest port) {
        // The account ids and house ids travel in the request object built by the caller.
        addNewFlowableT(mModel.postPortProperty(MyXfContext.get().getUserId_2(),port),new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse model) {
                if (mView != null) {
                    mView.loadSuccess(model, REQUEST_POST_TO_PORT);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.loadFailed(code, message, REQUEST_POST_TO_PORT);
                }
            }
            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(REQUEST_POST_TO_PORT);
                }
            }
        });
    }
}
