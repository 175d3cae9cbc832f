/*
 * Starts the shared data requests and reports each outcome back to the attached view under a
 * request code. Each public request method calls the matching model method and passes the
 * resulting stream, with an IRequestResult, to addNewFlowable. That callback forwards onSuccess,
 * onFail and onComplete to the view's loadSuccess, loadFailed and loadFinish with a REQUEST_
 * constant, so one view can tell the replies apart. Most of these methods first show a loading
 * page. addNewFlowableResp is a second path for subclasses: it runs the call on an io thread,
 * filters it through PayLoadResp, and turns errors into codes and messages for an
 * IMyRequestResult.
 */
package com.quavanor.house.tools.base.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.house.tools.bean.CellListEntity;
import com.quavanor.house.tools.bean.CityRegionItemEntity;
import com.quavanor.house.tools.bean.ReddotInfo;
import com.quavanor.house.tools.bean.TimeSelectItemEntity;
import com.quavanor.house.tools.bean.ToolInfoEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.ReddotRequest;
import com.quavanor.house.tools.db.ToolsDbMg;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.net.api.CommonResponse;
import com.prinonia.net.api.NetFault;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

/**
 * 公共ＲＰ关联
 */
public class GlobalRequestPresenter<M extends BaseRequestModel, V extends BaseRequestView> extends BaseRequestPresent<M, V> {
    /**
     * Request codes count up from 0x100: city regions 256, time options 257, tool info 258, add to
     * port 259 and followed cells 260. A view that receives several replies can only tell them
     * apart by these values, so each one must stay distinct.
     */
    public static final int REQUEST_CITY_REGIONS = 0x100;//查询城市区域
    public static final int REQUEST_TIME_SELECT_ITEM = REQUEST_CITY_REGIONS + 1;//带看时间的选项
    public static final int REQUEST_TOOL_INFO = REQUEST_TIME_SELECT_ITEM + 1;//首页的信息
    public static final int REQUEST_ADD_TO_PORT = REQUEST_TOOL_INFO + 1;//上房源到个人房源
    public static final int REQUEST_GET_ATTENTION_CELL = REQUEST_ADD_TO_PORT + 1;//关注的楼盘
    /**
     * Fixed at 0x402 (1026), outside the 0x100 run, so adding codes to the sequence above leaves
     * this value unchanged.
     */
    public static final int REQUEST_UN_READ = 0x402;//检查未读数


    @Override
    public void getCityRegions(long cityId) {
        if (mView != null)
            ((BaseRequestView) mView).showLoadingPage();
        // Each callback checks mView again because the reply arrives later and mView may be null
        // by then; with no view the result is dropped.
        addNewFlowable(((BaseRequestModel) mModel).getCityRegions(cityId), new IRequestResult<CityRegionItemEntity>() {
            @Override
            public void onSuccess(CityRegionItemEntity result) {
                if (mView != null) {
                    ((BaseRequestView) mView).loadSuccess(result, REQUEST_CITY_REGIONS);
                }
            }

            @Override
            public void onFail(int retCode, String bizMsg) {
                if (mView != null) {
                    ((BaseRequestView) mView).loadFailed(retCode, bizMsg, REQUEST_CITY_REGIONS);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    ((BaseRequestView) mView).loadFinish(REQUEST_CITY_REGIONS);
                }
            }
        });
    }


    @Override
    public void getTimeSelectItems() {
        if (mView != null)
            ((BaseRequestView) mView).showLoadingPage();
        addNewFlowable(((BaseRequestModel) mModel).getTimeSelectItems(), new IRequestResult<List<TimeSelectItemEntity>>() {
            @Override
            public void onSuccess(List<TimeSelectItemEntity> result) {
                if (mView != null)
                    ((BaseRequestView) mView).loadSuccess(result, REQUEST_TIME_SELECT_ITEM);

            }

            @Override
            public void onFail(int retCode, String bizMsg) {
                if (mView != null)
                    ((BaseRequestView) mView).loadFailed(retCode, bizMsg, REQUEST_TIME_SELECT_ITEM);

            }

            @Override
            public void onComplete() {
                if (mView != null)
                    ((BaseRequestView) mView).loadFinish(REQUEST_TIME_SELECT_ITEM);
            }
        });

    }

    @Override
    public void getToolInfo(final long agentId) {
        if (mView != null)
            ((BaseRequestView) mView).showLoadingPage();
        addNewFlowable(((BaseRequestModel) mModel).getToolInfo(agentId), new IRequestResult<ToolInfoEntity>() {
            @Override
            public void onSuccess(ToolInfoEntity result) {
                if (mView != null) {
                    ((BaseRequestView) mView).loadSuccess(result, REQUEST_TOOL_INFO);
                    // The tool home data is also cached as Gson JSON keyed by agentId, but only
                    // while a view is attached. Any exception from the database or from
                    // serializing is caught here, so a cache failure does not reach the view as an
                    // error.
                    try {
                        ToolsDbMg.getInstance(MyXfContext.get()).getToolsAccontDB()
                                .insertInTransaction(agentId, new Gson().toJson(result));
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onFail(int retCode, String bizMsg) {
                if (mView != null)
                    ((BaseRequestView) mView).loadFailed(retCode, bizMsg, REQUEST_TOOL_INFO);

            }

            @Override
            public void onComplete() {
                if (mView != null)
                    ((BaseRequestView) mView).loadFinish(REQUEST_TOOL_INFO);
            }
        });
    }

    /**
     * Unlike most requests here, no loading page is shown, and each call sends a new, empty
     * ReddotRequest.
     */
    public void reddot() {
        ReddotRequest reddotRequest = new ReddotRequest();
        addNewFlowable(((BaseRequestModel) mModel).reddot(reddotRequest), new IRequestResult<ReddotInfo>() {

            @Override
            public void onSuccess(ReddotInfo result) {
                if (mView != null)
                    ((BaseRequestView) mView).loadSuccess(result, REQUEST_UN_READ);
            }

            @Override
            public void onFail(int retCode, String bizMsg) {
                if (mView != null)
                    ((BaseRequestView) mView).loadFailed(retCode, bizMsg, REQUEST_UN_READ);

            }

            // Left empty, so for REQUEST_UN_READ the view gets only loadSuccess or loadFailed and
            // never loadFinish.
            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 添加到个人房源
     */
    @Override
    public void addToPortProperty(AddToPortPropertyRequest request) {
        // No loading page is shown here, yet onComplete still sends loadFinish with
        // REQUEST_ADD_TO_PORT.
        addNewFlowable(((BaseRequestModel) mModel).addToPortProperty(request), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mView != null)
                    ((BaseRequestView) mView).loadSuccess(result, REQUEST_ADD_TO_PORT);

            }

            @Override
            public void onFail(int retCode, String bizMsg) {
                if (mView != null)
                    ((BaseRequestView) mView).loadFailed(retCode, bizMsg, REQUEST_ADD_TO_PORT);
            }

            @Override
            public void onComplete() {
                if (mView != null)
                    ((BaseRequestView) mView).loadFinish(REQUEST_ADD_TO_PORT);

            }
        });
    }

    @Override
    public void getAttentionCell() {
        if (mView != null)
            ((BaseRequestView) mView).showLoadingPage();
        addNewFlowable(((BaseRequestModel) mModel).getAttentionCell(), new IRequestResult<CellListEntity>() {
            @Override
            public void onSuccess(CellListEntity result) {
                if (mView != null)
                    ((BaseRequestView) mView).loadSuccess(result, REQUEST_GET_ATTENTION_CELL);

            }

            @Override
            public void onFail(int retCode, String bizMsg) {
                if (mView != null)
                    ((BaseRequestView) mView).loadFailed(retCode, bizMsg, REQUEST_GET_ATTENTION_CELL);
            }

            @Override
            public void onComplete() {
                if (mView != null)
                    ((BaseRequestView) mView).loadFinish(REQUEST_GET_ATTENTION_CELL);
            }
        });
    }


    /**
     * Subscribes to a raw CommonResponse stream and reports through IMyRequestResult, which,
     * unlike IRequestResult, also receives the response code and message on success.
     */
    protected <T> void addNewFlowableResp(Flowable<CommonResponse<T>> flowable, final IMyRequestResult<T> mIRequestResult) {
        // With no view or no stream nothing is subscribed, and the callback gets no call at all,
        // not even onComplete.
        if (mView == null || flowable == null)
            return;

        // Network work runs on the io scheduler and results are delivered on the main thread.
        // Because map comes after observeOn, PayLoadResp's checks also run on the main thread, and
        // any NetFault they throw arrives in onError below.
        Disposable disposable = flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PayLoadResp<T>())
                .subscribeWith(new ResourceSubscriber<CommonResponse<T>>() {

                    @Override
                    public void onNext(CommonResponse<T> response) {
                        if (mView != null) {
                            // onComplete runs first, here before onSuccess and in onError before
                            // onFail, so any work done there happens before the result is handled.
                            mIRequestResult.onComplete();
                            mIRequestResult.onSuccess(response.getCode(), response.getMsg(), response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            Log.d("", "------------------------------------Throwable:" + e.getMessage());
                            mIRequestResult.onComplete();
                            // Connectivity is checked first: with no valid network, every error,
                            // NetFault or not, is reported as -2 with the no-network message.
                            if (AndroidUtils.isNetworkValid(MyXfContext.mYInstance)) {
                                if (e instanceof NetFault) {
                                    NetFault netFault = (NetFault) e;
                                    // For these two codes an app_exit broadcast goes through the
                                    // app's context before the failure is reported.
                                    if (netFault.getErrCode() == 10001 || netFault.getErrCode() == 10012) {
                                        Intent intent = new Intent();
                                        intent.setAction("app_exit");
                                        MyXfContext.mYInstance.sendBroadcast(intent);
                                    }
                                    // A NetFault keeps its own error code; only an empty message
                                    // is replaced by the generic retry text.
                                    String errorMsg = e.getMessage();
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        errorMsg = "服务走神了，请稍后再试";
                                    }
                                    mIRequestResult.onFail(netFault.getErrCode(), errorMsg);
                                } else {
                                    // Any throwable that is not a NetFault is reported as -1 with
                                    // the generic retry text.
                                    mIRequestResult.onFail(-1, "服务走神了，请稍后再试");
                                }
                            } else {
                                mIRequestResult.onFail(-2, "当前网络不可用，请检查您的网络连接");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The disposable is handed to mRxManager to be kept with the presenter's other
        // subscriptions instead of being dropped.
        mRxManager.add(disposable);
    }


}
