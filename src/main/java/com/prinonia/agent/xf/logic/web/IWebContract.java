/*
 * Groups the presenter, model and view types for loading share content by id. The presenter gets a
 * Flowable from the model and passes the loaded content to the view's two callbacks.
 */
package com.prinonia.agent.xf.logic.web;

import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IWebContract {
    abstract class Presenter extends PubBasePresenter<Model, View> {
        /**
         * @param webShareId  分享内容id
         * @param isNeedShare 是否显示加载进度
         * @param right       是否直接分享
         */
        public abstract void loadShareContentByShareId(int webShareId, boolean isNeedShare, boolean right);

    }

    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<ShareContentEntity>> loadShareContentByShareId(int webShareId);
    }

    interface View extends PubView {
        /**
         * Receives the loaded share content before downloadPicAndShare is called with the same
         * object.
         */
        void jsBridgeInitShareBean(ShareContentEntity shareContentEntity);

        /**
         * right is passed through unchanged from the presenter's argument of the same name.
         */
        void downloadPicAndShare(ShareContentEntity shareContentEntity, boolean right);
    }
}
