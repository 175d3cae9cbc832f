/*
 * Holds what a WeChat moments share dialog needs: a property entity, its share content and an
 * origin code. All three are set once through the constructor and exposed as public fields, and a
 * single-shot cancel event is provided for the view to observe.
 */
package com.prinonia.agent.xf.ui.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;

/**
 * Desc 分享微信朋友圈ViewModel
 */

public class ShareToWechatPYQDialogVM extends BaseViewModel {
    /**
     * 房源信息
     */
    public MyStorePropertyEntity myStorePropertyEntity;

    /**
     * 分享内容
     */
    public ShareContentResponse shareContent;

    /**
     * Origin code stored as given; nothing in this class reads it.
     */
    public int whereComeFrom;

    private SingleLiveEvent<Boolean> shareCancelEvent = new SingleLiveEvent<>();

    public ShareToWechatPYQDialogVM(MyStorePropertyEntity myStorePropertyEntity, ShareContentResponse shareContent, int whereComeFrom) {

        this.myStorePropertyEntity = myStorePropertyEntity;

        this.shareContent = shareContent;

        this.whereComeFrom = whereComeFrom;

    }


    public SingleLiveEvent<Boolean> getShareCancelEvent() {
        return shareCancelEvent;
    }
}
