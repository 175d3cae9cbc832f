/*
 * Declares the house-detail contract. The model fetches property detail, live entries,
 * recommendations, agent holding data, share content and short links. The presenter methods mostly
 * take no arguments, so the presenter must keep the current property and agent ids itself. The
 * view has both per-request callbacks keyed by an int urlType and specific callbacks for care
 * icons, posters and share data.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.option.request.ShortLinkRequest;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.house.CustRecordDetailListEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyDetailRecommendPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyHoldInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyLiveEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IHouseContract {
    /**
     * Several methods take a raw HashMap body, so key and value types are unchecked. HouseModel
     * implements this interface by forwarding every call.
     */
    interface Model extends IPubBaseMode {

        Flowable<CommonResponse<HouseDetailResponse>> getPropertyDetail(int propertyId);

        Flowable<CommonResponse<List<PropertyLiveEntity>>> getPropertyLive(int propertyId, HashMap<String, String> body);

        Flowable<CommonResponse<List<PropertyDetailRecommendPropertyEntity>>> getPropertyRecommend(int propertyId);

       Flowable<CommonResponse<List<HoldPropertyEntity>>> getAgentHoldProperty(HashMap body);

        Flowable<CommonResponse<PropertyHoldInfoEntity>> getAgentHoldInfo(int propertyId, int agentId, HashMap body);

        /**
         * The body is a list of integer ids, not a map. The result has no typed payload.
         */
        Flowable<CommonResponse> addPropertyToMyStore(int propertyId, List<Integer> body);

        Flowable<CommonResponse<List<ShareContentResponse>>> getShareProject(int project_id, int shareType);

        Flowable<CommonResponse> requestAddHouseCare(int projectId, int cityId);

        Flowable<CommonResponse<String>> getShortLinkUrl(ShortLinkRequest body);

        Flowable<CommonResponse<CustRecordDetailListEntity>> fetchProjectList(HashMap body);

    }
    /**
     * loadSuccess, loadFailure and loadFinish all carry urlType, which says which request the
     * callback belongs to.
     */
    interface View extends PubView {
        /**
         * 设置加入关注的图标
         */
        void setCareIcon();

        /**
         * 跳转到海报界面
         */
        void doJumpToPoster();

        //完成加载
        void loadFinish(int urlType);

        /**
         * 加载成功
         */
        void loadSuccess(Object object,int urlType);

        /**
         * 加载失败
         */
        void loadFailure(int result, String message, int urlType);

        /**
         * An overload of loadSuccess with only a boolean, separate from the urlType form above.
         */
        void loadSuccess(boolean success);

        /**
         * success is false when sharing content could not be fetched, and then the list may be
         * null.
         */
        void shareData(boolean success, List<ShareContentResponse> projects1);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {

        public abstract void getPropertyDetail();

        public abstract void getPropertyLive(int propertyId);

        public abstract void getPropertyRecommend();

        public abstract void getAgentHoldProperty();

        public abstract void getAgentHoldInfo();

        public abstract void addPropertyToMyStore();

        /**
         * Two flags choose how the share content is used once fetched.
         */
        public abstract void getShareProject(boolean isShare,boolean criculate);

        public abstract void requestAddHouseCare();

        public abstract void getShortLinkUrl(String url);

        public abstract void getSuperCustomer(int customerId);

        public abstract void getSuperCustomerIgnore(int customerId);

        public abstract void agentPropertyLead(int projectId,int agentId);

        /**
         * Agent ids here are long, while agentPropertyLead takes an int agentId.
         */
        public abstract void agentHoldProperty(int projectId, long agentId);

        public abstract void agentUnHoldProperty(int projectId, long agentId);
    }
}
