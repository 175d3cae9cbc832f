/*
 * Loads share content for a web page by id and hands it to the view, which first initialises its
 * share bean and then downloads the picture and shares it. The id is also written to the global
 * MyXfContext instance before the request. A progress message is shown and closed only when
 * isNeedShare is true.
 */
package com.prinonia.agent.xf.logic.web;

import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;

public class WebPresenter extends IWebContract.Presenter {
    @Override
    public void loadShareContentByShareId(int webShareId, boolean isNeedShare, boolean right) {

        // The id is written before the request, so it is set even when the request fails.
        MyXfContext.getMyInstance().webShareId = webShareId;

        if (isNeedShare) {
            mView.showProgressMsg("正在加载分享内容");
        }
        addNewFlowable(mModel.loadShareContentByShareId(webShareId), new IRequestResult<ShareContentEntity>() {
            @Override
            public void onSuccess(ShareContentEntity response) {
                if (mView != null) {
                    if (response != null) {

                        //第一步 给分享bean初始化
                        mView.jsBridgeInitShareBean(response);
                        //第二步 获取分享内容,下载图片,并分享
                        mView.downloadPicAndShare(response,right);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                }
            }

            @Override
            public void onComplete() {
                // Uses the same flag as the opening check, so the dialog is closed only when it
                // was shown.
                if (isNeedShare) {
                    if (mView != null) {
                        mView.closeProgressMsg();
                    }
                }
            }
        });
    }
}
