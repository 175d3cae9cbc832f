/*
 * Declares the house home-page contract: recommended and KDD-recommended projects, banners,
 * operation properties, broadcasts, hot topics and second-hand-house applications, usually keyed
 * by city id. The view also exposes its headline layout, scrolling news view and refresh layout,
 * so the presenter can drive those widgets directly. Completion is reported per request through
 * urlType.
 */
package com.prinonia.agent.xf.logic.house;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.AgentBroadCastEntity;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.HotTopicEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.agent.xf.ui.widget.VerticalScrollTextView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IHouseMainContract {
    interface Model extends IPubBaseMode {

                /**
         * 获取推荐楼盘列表
         * @param body
         * @return
         */
        Flowable<CommonResponse<HouseListPageResult>> getRecommendProjects(HashMap body);

        //获取banner信息
        Flowable<CommonResponse<AdvertisementBannerListRespone>> getBannerInfo(long cityId, HashMap body);

        Flowable<CommonResponse<SecondHouseApplyEntity>> requestOpenSecondHouseCount(int projectId);

        Flowable<CommonResponse<String>> applyOpenSecondHouse(int projectId);

        Flowable<CommonResponse<List<IndexOperationPropertyEntity>>> requestOperationProperty(long cityId);

        Flowable<CommonResponse<AgentBroadCastEntity>> queryBroadcast();

        //获取热门话题
        Flowable<CommonResponse<List<HotTopicEntity>>> getHotTopics();

         /**
          * The KDD variant takes a city id as well as the body, unlike getRecommendProjects.
          */
         Flowable<CommonResponse<HouseListPageResult>> getKDDRecommendProjects(long cityId, HashMap body);
    }

    interface View extends PubView {

        /**
         * Gives the presenter direct access to view widgets, so the presenter must only use them
         * while the view is attached.
         */
        LinearLayout getHeadLines();

        VerticalScrollTextView getNewsScrollView();

        SwipeRefreshLayout getSwipeRefreshLayout();

        void toCloseLoadingView();

        void initRecommendProjects(List<HouseListView> projects1, int totalCount);

        void initBanner(AdvertisementBannerListRespone response);

        void requestOperationPropertyResult(List<IndexOperationPropertyEntity> data);

        void requestOpenSecondHouseCountResult(SecondHouseApplyEntity data);

        /**
         * Both callbacks take a raw String answer, not a parsed entity.
         */
        void requestCitySupportSecondHouseResult(String s);

        void isCitySupportEsfResult(String s);


        //完成加载
        void loadFinish(int urlType);

        /**
         * 加载成功
         */
        void loadSuccess(int urlType,Object object);

        /**
         * 加载失败
         */
        void loadFailed(int code, int urlType, String msg);

    }

    /**
     * The page number is the only argument. City and page size must come from presenter or view
     * state.
     */
    abstract class Presenter extends PubBasePresenter<Model, View> {

        public abstract void getRecommendProjects(int page);//获取推荐楼盘

        public abstract void getKDDRecommendProjects(int page);//获取 KDD 推荐楼盘

        public abstract void getBannerInfo();

        public abstract void requestOpenSecondHouseCount();

        public abstract void applyOpenSecondHouse();

        public abstract void isCitySupportEsf();

        public abstract void requestOperationProperty();

        public abstract void queryBroadcast();

        public abstract void getHotTopic();
    }
}
