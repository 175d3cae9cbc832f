/*
 * Defers a fragment's first data load until its view exists and it is marked visible to the user,
 * whichever happens last. Both setUserVisibleHint and onViewCreated check the two flags and call
 * firstLoad. Because this class never resets mIsFirstLoad, firstLoad runs onFirstLoaded at most
 * once per instance.
 */
package com.quavanor.mobile.basecore.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Short description: 懒加载Fragment基类
 */

public abstract class BaseLazyFragment extends BaseFragment {
    private boolean mIsViewCreated = false;//标识界面已经被创建完成
    private boolean mIsVisibleToUser = false;//界面显示状态
    protected boolean mIsFirstLoad = false;//第一次加载

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        // Covers a visible hint that arrived before the view was created.
        if (mIsVisibleToUser) {
            firstLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mIsVisibleToUser && mIsViewCreated) {
            firstLoad();
        }
    }

    /**
     * 设置第一次执行标志，并调用加载数据方法
     */
    private void firstLoad() {
        if (mIsFirstLoad) {  //避免多次调用
            return;
        }
        mIsFirstLoad = true;
        onFirstLoaded();
    }

    /**
     * 当fragment显示的时候调用的第一次加载
     */
    public abstract void onFirstLoaded();

    @Override
    public void onDestroyView() {
        // Clearing this stops a later visible hint from loading while no view exists; the next
        // onViewCreated sets it again.
        mIsViewCreated = false;
        super.onDestroyView();
    }
}
