/*
 * Adds city lookups and a loading dialog on top of the back handling. City ids and names come from
 * UserSpManager and LocateSpManager with a fixed fallback id of 121, and any lookup failure is
 * logged rather than thrown. showLoading and dismissLoading post to the UI thread and share
 * progressDialog, whose message can be updated in place while it shows.
 */
package com.quavanor.app.fragment.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.widget.LoadingDataDialog;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.util.AndroidUtils;

import java.lang.reflect.Method;

public class BaseManagerFragment extends BackHandledFragment {

    private static final String TAG = BaseManagerFragment.class.getSimpleName();

    /**
     * 通用的对话框组件
     */
    protected Dialog progressDialog;


    protected AppSpManager getAppSpManager() {
        return AppSpManager.getInstance(getActivity());
    }

    public Integer getStoredCityId() {
        // Answers 121 for logged-in users; otherwise the user city id when it is positive, else
        // 121.
        Integer storecityId = 121;

        if (!isUserLoggedIn()) {
            try {
                getAppSpManager().getCurrentCityId().intValue();
                int localCityId = (int) UserSpManager.getInstance(getActivity()).getCityId();
                Log.e("BaseManager", localCityId+"");
                if (localCityId > 0) {
                    storecityId = localCityId;
                }
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }

        return storecityId;
    }


    public Integer getCityId() {
        Integer cityId = 121;
        try {
            // A logged-in user with a positive stored user city id gets that value; otherwise
            // getStoredCityId decides. Any exception leaves 121.
            if (isUserLoggedIn()) {
                int userCityId = (int) UserSpManager.getInstance(getActivity()).getCityId();
                if (userCityId > 0) {
                    cityId = userCityId;
                } else {
                    // E.g. logged in with a stored city id of 0: getStoredCityId skips its lookup
                    // for logged-in users, so this gives 121.
                    cityId = getStoredCityId();
                }
            } else {
                cityId = getStoredCityId();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return cityId;
    }

    public String getCurrentCity() {
        String locate = null;
        try {
            UserSpManager userSpManager = UserSpManager.getInstance(getActivity());
            locate = userSpManager.getCityName();
            // An empty user city name falls back to the located city name; an exception gives
            // null.
            if(TextUtils.isEmpty(locate)){
                locate = getLocateSpManager().getCityName();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            locate = null;
        }
        return locate;
    }

    protected LocateSpManager getLocateSpManager() {
        return LocateSpManager.getInstance(getActivity());
    }


    /**
     * Private, so BaseListFragment's public dismissDialog does not override it.
     */
    private void dismissDialog() {
        AndroidUtils.dismissDialog(progressDialog);
    }

    public void dismissLoading() {
        // Posted to the UI thread, so it can be called from task callbacks.
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }



    public void showLoading(final String message) {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                // A missing or hidden dialog is replaced by a new one from createLoadingDialog; a
                // showing one only gets its message changed.
                if (progressDialog == null
                        || !progressDialog.isShowing()) {
                    progressDialog = createLoadingDialog(message);
                    progressDialog.show();
                } else {
                    if (progressDialog instanceof ProgressDialog) {
                        ((ProgressDialog) progressDialog).setMessage(message);
                    } else {
                        Method method;
                        try {
                            // Other dialog types are updated through a public setMessage(String)
                            // found by reflection; if they lack one, the failure is logged and the
                            // old message stays.
                            method = progressDialog.getClass().getMethod("setMessage",
                                    String.class);
                            method.invoke(progressDialog, message);
                        } catch (Exception e) {
                            LogUtils.d(TAG, Log.getStackTraceString(e));
                        }
                    }
                }
            }
        });
    }

    /**
     * Override point for the loading dialog type; must not return null, since showLoading calls
     * show on it.
     */
    protected Dialog createLoadingDialog(String message) {
        Dialog dialog;
        dialog = new LoadingDataDialog(getActivity(), message);
        return dialog;
    }
}
