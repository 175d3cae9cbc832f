/*
 * Defines the three roles of the main tab screen: a Model whose methods each return a Flowable of
 * CommonResponse for one server call, a Presenter typed to that Model and View through
 * PubBasePresenter, and a View that receives each call's payload through a matching result method.
 * Control runs from the View into a Presenter request method, then into the Model, and back to the
 * View's result method. The View also exposes its tab adapter and five tab views so the presenter
 * can switch tabs or change a tab's clickability.
 */
package com.prinonia.agent.xf.logic.main;

import com.quavanor.app.vo.SplashDto;
import com.prinonia.agent.xf.entity.option.request.RedDotRequest;
import com.prinonia.agent.xf.entity.pojo.CityListEntity;
import com.prinonia.agent.xf.entity.pojo.H5LinkConfigEntity;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.entity.pojo.OperatingActivityInfoEntity;
import com.prinonia.agent.xf.entity.pojo.RecentlyMessageEntity;
import com.prinonia.agent.xf.entity.pojo.RedDotResponseEntity;
import com.prinonia.agent.xf.entity.pojo.UnreadMessageEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.agent.xf.ui.main.MainTabActivityCore;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface IMainContract {
    /**
     * Each result method receives the payload of one request; for splash infos and recent messages
     * the presenter passes null on failure, so implementations must accept null there.
     */
    interface View extends PubView {
        void splashInfosRequestResult(List<SplashDto> splashDtoList);
        void getSplashActivitiesResult(List<OperatingActivityInfoEntity> splashDtoList);
        void quearyLastMsgDotResult(List<RecentlyMessageEntity> splashDtoList);
        void fetchIMRedDotResult(RedDotResponseEntity entity);
        void fetchPushMsgRedDotResult(ReddoteInfo info);
        void fetchUnreadMessageNumResult(UnreadMessageEntity entity);
        void fetchH5LinkConfigResult(H5LinkConfigEntity entity);
        /**
         * locatedCityName is not part of the server response; the presenter hands it back
         * unchanged alongside the list.
         */
        void getCityListResult(CityListEntity entity, String locatedCityName);
        void fetchShopNotificationResult(NewCountVo entity);
        MainTabActivityCore.FragmentTabAdapter getTabAdapter();
        android.view.View getTab1();
        android.view.View getTab2();
        android.view.View getTab3();
        android.view.View getTab4();
        android.view.View getTab5();
    }

    /**
     * The generic arguments bind the inherited model and view to this contract's Model and View,
     * so a concrete presenter can call both without casts.
     */
    abstract class Presenter extends PubBasePresenter<Model, IMainContract.View> {
        public abstract void splashInfosRequest();
        /***
         * 获取开屏启动广告
         */
        public abstract void getSplashActivities();
        public abstract void quearyLastMsgDot();
        /**
         * Raw ArrayList; the implementation accepts null and sends the list's toString form.
         */
        public abstract void fetchIMRedDot(ArrayList delegateTransfer);
        public abstract void queryReddot();
        public abstract void fetchUnreadMessageNum();
        public abstract void fetchH5LinkConfig();
        public abstract void getCityList(String locatedCityName);
        public abstract void fetchShopNotification();
        public abstract void requestCitySupportSecondHouse();

    }

    /**
     * Every method maps one request to one Flowable; nothing in this interface caches or combines
     * results.
     */
    interface Model extends IPubBaseMode {
        /**
         * The int type is forwarded unchanged to the API; the presenter passes 2.
         */
        Flowable<CommonResponse<List<SplashDto>>> splashInfosRequest(int type);

        Flowable<CommonResponse<List<OperatingActivityInfoEntity>>> getSplashActivities(HashMap<String, String> params);

        Flowable<CommonResponse<List<RecentlyMessageEntity>>> quearyLastMsgDot(String agentId);

        Flowable<CommonResponse<RedDotResponseEntity>> fetchIMRedDot(RedDotRequest params);

        Flowable<CommonResponse<ReddoteInfo>> queryReddot();

        Flowable<CommonResponse<UnreadMessageEntity>> fetchUnreadMessageNum(long agentId);

        Flowable<CommonResponse<H5LinkConfigEntity>> fetchH5LinkConfig();

        Flowable<CommonResponse<CityListEntity>> getCityList(long cityId);

        Flowable<CommonResponse<NewCountVo>> fetchShopNotification();
    }
}
