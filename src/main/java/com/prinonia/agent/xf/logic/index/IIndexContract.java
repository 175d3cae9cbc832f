/*
 * Declares the MVP contract for a screen that loads banners, categories, paged news messages,
 * privilege info, icon lists and card data. The Presenter starts each request and returns nothing.
 * The Model supplies the matching Flowable of CommonResponse. The View gets each result through
 * its own callback, and on some failures that callback gets a null argument.
 */
package com.prinonia.agent.xf.logic.index;

import android.widget.RelativeLayout;

import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.article.CategoryInfo;
import com.prinonia.agent.xf.entity.pojo.article.NewsMsgInfo;
import com.prinonia.agent.xf.entity.pojo.main.AllCardResultBean;
import com.prinonia.agent.xf.entity.pojo.main.HomeIconListBean;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IIndexContract {


    /**
     * These are the callbacks the presenter makes when a request finishes. IndexPresenter also
     * reads getAgentId, getMyContext and getVipView from the view, so the view must still be
     * attached while requests are built.
     */
    interface View extends PubView {
        void initBanner(AdvertisementBannerListRespone body);

        void queryCategoryResult(List<CategoryInfo> list);

        /**
         * In IndexPresenter, pageno carries 0 on success; on failure it carries the failure code,
         * together with a null list.
         */
        void queryNewSmgResult(int pageno, List<NewsMsgInfo> list);

        void queryPrivilege(PrivilegeInfo info);

        void queryHomeIconSuccess(List<HomeIconListBean> list);

        void queryAllCard(AllCardResultBean cardResultBean);

        RelativeLayout getVipView();


    }

    interface Model extends IPubBaseMode {

        Flowable<CommonResponse<AdvertisementBannerListRespone>> getBannerInfo(long agentId, HashMap params);

        Flowable<CommonResponse<List<CategoryInfo>>> queryCategory();

        Flowable<CommonResponse<List<NewsMsgInfo>>> queryNewSmg(HashMap<String, String> hashMap);

        Flowable<CommonResponse<List<HomeIconListBean>>> queryHomeIcon();

        Flowable<CommonResponse<AllCardResultBean>> queryAllCard();


    }

    public abstract class Presenter extends PubBasePresenter<IIndexContract.Model, IIndexContract.View> {
        public abstract void getBannerInfo();

        public abstract void queryCategory();

        public abstract void queryNewSmg(int catId, int pageNo, int pageSize);

        public abstract void queryPrivilege();

        public abstract void queryHomeIcon();

        public abstract void queryAllCard();

    }

}
