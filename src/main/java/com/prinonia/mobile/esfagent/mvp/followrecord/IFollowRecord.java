/*
 * Declares the presenter and view contracts shared by the follow-record presenters in this
 * package. A presenter configures the view in start and fetches rows in requestData. The view owns
 * paging state, refresh-layout switches and loading feedback, plus an option button whose
 * listener, visibility and text presenters set.
 */
package com.prinonia.mobile.esfagent.mvp.followrecord;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

public interface IFollowRecord {

    interface IPresenter {
        /***
         * 初始化数据，界面初始化，请求第一页数据
         */
        void start();

        /***
         * 请求下一页数据
         */
        void requestData();
    }

    interface IView {

        <T>  T getExtras(String key, T defaultValue);

        void setTitle(String title);

        Context getContext();

        /***
         * 完成下拉刷新
         */
        void setRefreshComplete();

        /***
         * 加载数据失败
         */
        void setLoadingFail();

        void setRefreshLayout(boolean enablePullDown, boolean enablePullUp, boolean autoNotify);

        void showLoading(String msg);

        void hideLoading();

        void forceUpdateData(List datas);

        void updateData(List datas);

        void refreshViewNormal();

        int getPageSize();

        /**
         * A paging presenter reads the index and size from the view at request time rather than
         * keeping its own counter.
         */
        int getPageIndex();

        void startActivityForResult(Intent intent, int requestCode);

        void setOptionBtnListener(View.OnClickListener listener);

        void setOptionBtnVisible(boolean visible);

        void setOptionBtnText(String btnText);
    }
}
