/*
 * Declares the presenter and view contracts of a paged record screen with pull-down refresh and
 * pull-up loading. The presenter sets the screen up and requests pages, while the view supplies
 * launch extras, paging state, refresh-layout control, feedback and two ways to take data.
 */
package com.prinonia.mobile.esfagent.mvp;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface IAgentChangeRecordPresenter {
    interface IPresenter{
        /***
         * 初始化数据，界面初始化，请求第一页数据
         */
        void start();

        /***
         * 请求下一页数据
         */
        void requestData();
    }

    interface IView{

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

        void showToast(String msg);
        void showLoading(String msg);
        void hideLoading();

        void forceUpdateData(List datas);
        void updateData(List datas);
        void refreshViewNormal();
        /**
         * Paging state is read from the view, so a presenter asks it for the current page on each
         * request.
         */
        int getPageSize();
        int getPageIndex();
        void startActivityForResult(Intent intent, int requestCode);
    }
}
