/*
 * Each public query builds its request, subscribes the Model's Flowable through addNewFlowable,
 * and sends the IRequestResult callback to one View method. Every callback checks mView for null
 * first, because a response can arrive after the view is gone. Request data comes from the public
 * cityName and cityId fields and from the view's agent id. Separately, moveViPView and a Handler
 * shrink the VIP view's height in steps, sharing moveTop, moveMinTop and linearParams.
 */
package com.prinonia.agent.xf.logic.index;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.xf.entity.option.request.BannerRequest;
import com.prinonia.agent.xf.entity.option.request.NewMsgRequest;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.article.CategoryInfo;
import com.prinonia.agent.xf.entity.pojo.article.NewsMsgInfo;
import com.prinonia.agent.xf.entity.pojo.main.AllCardResultBean;
import com.prinonia.agent.xf.entity.pojo.main.HomeIconListBean;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;

import java.util.HashMap;
import java.util.List;

public class IndexPresenter extends IIndexContract.Presenter {
    public String cityName;
    public long cityId;

    @Override
    public void getBannerInfo() {
        BannerRequest request = new BannerRequest();
        request.setCityId(cityId);
        request.setCityName(cityName);
        String body =  JSON.toJSONString(request);
        HashMap<String,String> params = new HashMap<>();
        params.put("body",body);
        // mView.getAgentId() is read here before any null check, so this must only be called while
        // the view is attached.
        addNewFlowable(mModel.getBannerInfo(mView.getAgentId(), params), new IRequestResult<AdvertisementBannerListRespone>() {
            @Override
            public void onSuccess(AdvertisementBannerListRespone body) {
                if(mView != null){
                    mView.initBanner(body);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(mView != null){
                    mView.showToast(msg);
                    // After the toast, the view still gets a call, with a null body, so it learns
                    // the banner load failed.
                    mView.initBanner(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void queryCategory() {
        addNewFlowable(mModel.queryCategory(), new IRequestResult<List<CategoryInfo>>() {
            @Override
            public void onSuccess(List<CategoryInfo> body) {
                if(mView != null){
                    mView.queryCategoryResult(body);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(mView != null){
                    // Unlike the banner and news queries, a failure here shows no toast; the view
                    // only receives null.
                    mView.queryCategoryResult(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void queryNewSmg(int catId, int pageNo, int pageSize) {
        NewMsgRequest request = new NewMsgRequest();
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        request.setCatId(catId );
        String body = JSON.toJSONString(request);
        HashMap<String,String> params = new HashMap<>();
        params.put("body",body);

        addNewFlowable(mModel.queryNewSmg(params), new IRequestResult<List<NewsMsgInfo>>() {
            @Override
            public void onSuccess(List<NewsMsgInfo> body) {
                if(mView != null){
                    mView.queryNewSmgResult(0,body);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(mView != null){
                    mView.showToast(msg);
                    mView.queryNewSmgResult(code,null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void queryPrivilege() {
        addNewFlowable(mModel.queryPrivilege(mView.getAgentId()), new IRequestResult<PrivilegeInfo>() {
            @Override
            public void onSuccess(PrivilegeInfo body) {
                if(mView != null){
                    mView.queryPrivilege(body);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(mView != null){
                    mView.queryPrivilege(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void queryHomeIcon() {
        addNewFlowable(mModel.queryHomeIcon(), new IRequestResult<List<HomeIconListBean>>() {
            @Override
            public void onSuccess(List<HomeIconListBean> body) {
                if (mView!=null)
                mView.queryHomeIconSuccess(body);
            }

            // Failures are dropped: no toast and no view callback. queryAllCard's onFail below
            // behaves the same way.
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void queryAllCard() {
        addNewFlowable(mModel.queryAllCard(), new IRequestResult<AllCardResultBean>() {
            @Override
            public void onSuccess(AllCardResultBean body) {
                if (mView!=null){
                    mView.queryAllCard(body);
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Holds the current height in pixels applied on each tick. It also serves as the finished
     * flag: a positive value at or below moveMinTop means the shrink has already run.
     */
    private int moveTop;
    /**
     * Target height in pixels; the handler stops rescheduling once moveTop is no longer above it.
     */
    private int moveMinTop;
    ViewGroup.LayoutParams linearParams;

    public void moveViPView() {
        // Returns once an earlier run has finished, so the animation plays at most once per
        // presenter. While a run is still in progress, moveTop is above moveMinTop, so the call
        // falls through and restarts the run from the full height.
        if (moveTop>0&&moveTop<=moveMinTop){
            return;
        }
        moveTop = DensityUtil.dip2px(mView.getMyContext(), 320);
        moveMinTop = DensityUtil.dip2px(mView.getMyContext(), 235);
        linearParams = mView.getVipView().getLayoutParams();
        // Removing any pending 122 message first keeps a repeated call from running two chains of
        // ticks at once.
        mHandler.removeMessages(122);
        mHandler.sendEmptyMessageDelayed(122, 2000);
    }

    // Shrinks the VIP view step by step until it reaches moveMinTop
    private Handler mHandler = new Handler() {
        // Handler() with no Looper argument binds to the thread that constructs the presenter, so
        // handleMessage runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 122) {
                if (mView != null) {
                    // The height is applied before moveTop is reduced, so the first tick shows the
                    // full starting height.
                    linearParams.height = moveTop;
                    mView.getVipView().setLayoutParams(linearParams);
                    // Steps down by 5 px until within 10 px of the target, then by 1 px. Example:
                    // if dip2px returned 640 and 470, the heights go 640, 635, …, 480, 475, 474,
                    // …, 471. That leaves moveTop at 470, which ends the chain and makes later
                    // moveViPView calls return early.
                    if (moveTop < moveMinTop + 10) {
                        moveTop--;
                    } else {
                        moveTop = moveTop - 5;
                    }
                    if (moveTop > moveMinTop) {
                        mHandler.sendEmptyMessage(122);
                    }
                }
            }
        }
    };
}
