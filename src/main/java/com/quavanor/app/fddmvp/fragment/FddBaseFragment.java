/*
 * Base fragment that inflates the layout named by getLayoutId, binds annotated views with
 * ButterKnife, then runs a fixed chain of overridable hooks in order: presenter, fields, views,
 * listeners, data load. Subclasses rely on that order, so every injected view exists before any
 * hook runs and the presenter exists before loadData. It also offers helpers that read the current
 * user, agent id and city id from the AppContext application and from UserSpManager, falling back
 * to 121 when nothing usable is found.
 */
package com.quavanor.app.fddmvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quavanor.app.AppContext;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.util.AndroidUtils;

public abstract class FddBaseFragment extends Fragment {

    private static final String TAG                      = FddBaseFragment.class.getSimpleName();
    View                        rootView;  // 当前视图

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);

        // Binding must happen before the hooks, because subclass initViews and initListeners
        // dereference the injected fields.
        ButterKnife.inject(this, rootView);
        initPresenter();
        initFields();
        initViews();
        initListeners();
        loadData();
        return rootView;
    }

    // 初始化属性
    protected void initFields() {
// do nothing by default
    }

    // 初始化p
    protected void initPresenter() {
// do nothing by default
    }

    // 初始化view
    protected void initViews() {
        // do nothing by default
    }

    // 初始化listeners
    protected void initListeners() {
        // do nothing by default
    }

    // 加载数据
    protected void loadData() {
        // do nothing by default
    }

    protected View getRootView() {
        // Before onCreateView has run, rootView is null and each call inflates a fresh, unattached
        // copy of the layout, so views found that way are not the ones on screen.
        return rootView == null ? View.inflate(getActivity(), getLayoutId(), null) : rootView;
    }

    public View findView(int resId) {
        View view = getRootView();
        return view != null ? view.findViewById(resId) : null;
    }

    public void showToast(String text) {
        AndroidUtils.showToast(getActivity(), text);
    }

    protected abstract int getLayoutId(); // 用作布局

    protected Integer getCityId() {
        Integer cityId = 121;
        // Only a logged-out user reads the stored city, so a logged-in user gets 121. A stored
        // value of 0 or below, or any exception from the lookup, also leaves 121.
        if (!isLoggedIn()) {
            try {
                int cityId1 = (int) UserSpManager.getInstance(getActivity()).getCityId();
                Log.e("BaseManager", cityId1 + "");
                if (cityId1 > 0) {
                    cityId = cityId1;
                }
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
        return cityId;
    }

    protected boolean isLoggedIn() {
        return getUser() != null;
    }

    // 依赖 model
    protected User getUser() {
        return getAppContext() != null ? getAppContext().getCurrentUser() : null;
    }

    // 用户id
    protected int getAgentId() {
        Long agentId = getAppContext().getAgentId();
        // A null agent id from the application maps to 0, and a non-null long is narrowed with
        // intValue.
        return agentId != null ? agentId.intValue() : 0;
    }

    protected AppContext getAppContext() {
        // Needs an attached fragment, since getActivity is used without a null check, and the
        // application must be an AppContext or the cast throws.
        return (AppContext) getActivity().getApplication();
    }

    protected Long getUserId() {
        Long agentId = 121l;
        try {
            // A null user throws NullPointerException here, which is caught below so 121 is
            // returned; a null serverId is returned as null.
            agentId = getUser().serverId;
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return agentId;
    }

    protected Integer getUserIdOrCityId() {
        Integer userId = 121;
        try {
            // Example: logged in with serverId 57 gives 57; serverId 0, or logged out, falls
            // through to getCityId; any exception, such as unboxing a null serverId, keeps 121.
            userId = isLoggedIn() ? (getUserId().intValue() > 0 ? getUserId().intValue() : getCityId()) : getCityId();
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return userId;
    }

}
