/*
 * Declares the house-search contract that HouseSeachModel and HouseSeachPresenter implement.
 * Searches and recent-house lookups go from the presenter to the model as JSON under a "body" map
 * key, and the results go back to the view through two callbacks.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IHouseSeachContract {
    interface Model extends IPubBaseMode {

        /**
         * The map carries the serialised search request under "body". The result is one page plus
         * paging data.
         */
        Flowable<CommonResponse<HouseListPageResult>> getSearchProjects(HashMap body);

        /**
         * 获取最近浏览楼盘记录
         * @param body
         * @return
         */
        Flowable<CommonResponse<List<HouseListView>>> fetchRecentRecordHouses(long agentId,int number,HashMap<String, String> body);

    }
    interface View extends PubView {
        /**
         * 搜索楼盘结果
         */
        void searchResult(HouseListPageResult houseListPageResult);

        /**
         * 获取最近浏览楼盘记录结果
         * @param success
         * @param temp
         */
        void fetchRecentRecordHousesResult(boolean success, List<HouseListView> recentHouses);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {

        /**
         * type -100 means no search type. Any other value is copied into the request.
         */
        public abstract void getSearchProjects(int page, int size, String searchKey, int type);

        /**
         * Only the count is passed. The agent id comes from the view.
         */
        public abstract void fetchRecentRecordHouses(int num);
    }
}
