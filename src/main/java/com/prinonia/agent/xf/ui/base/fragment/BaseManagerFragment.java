/*
 * Provides fragments with city lookups, a city name and a single progress dialog whose messages
 * are driven from any thread. getCityId prefers a positive city id stored for a logged-in user and
 * otherwise falls back to getCurrentCityId, which reads the global city id only when nobody is
 * logged in and defaults to 121. toShowProgressMsg and toCloseProgressMsg post their work through
 * runOnUiThreadSafety and share the progressDialog field, so a second show call while the dialog
 * is visible updates its text instead of stacking a new dialog.
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.ui.widget.dialog.LoadingDataDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.reflect.Method;

/**
 * 不负责显示页面变化，主要处理请求任务的加载
 */
public class BaseManagerFragment extends BackHandledFragment {
    private static final String TAG = BaseManagerFragment.class.getSimpleName();

    /**
     * Holds the one dialog created by toShowProgressMsg and closed by toCloseProgressMsg; it stays
     * non-null after closing and is replaced on the next show.
     */
    protected Dialog progressDialog;

    protected AppSpManager getAppSpManager() {
        return AppSpManager.getInstance(getActivity());
    }

    public Integer getCurrentCityId() {
        // Stays 121 for a logged-in user, because only the not-logged-in branch reads stored
        // values.
        Integer cityId = 121;
        if (!isLogined()) {
            try {
                int currCityId = getAppSpManager().getCurrentCityId().intValue();
                // The global city id from UserSpManager decides the result, and zero or negative
                // ids fall back to 121.
                currCityId = (int) UserSpManager.getInstance(getActivity()).getGlobalCityId();
                Log.e("BaseManager", currCityId + "");
                if (currCityId <= 0) {
                    currCityId = 121;
                }
                cityId = currCityId;
            } catch (Exception e) {
                // On any exception the default 121 is returned.
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return cityId;
    }

    public Integer getCityId() {
        Integer cityId = 121;
        try {
            // Example: a logged-in user with city id 0 goes to getCurrentCityId, which returns 121
            // because the user is logged in.
            if (isLogined()) {
                int userCityId = getUserCityId().intValue();
                if (userCityId > 0) {
                    cityId = userCityId;
                } else {
                    cityId = getCurrentCityId();
                }

            } else {
                cityId = getCurrentCityId();
            }
        } catch (Exception e) {
            // A failure here keeps whatever cityId already held, 121 if it failed before
            // assignment.
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return cityId;
    }

    /**
     * Returns the user's store city name when it is non-empty, otherwise the located city name,
     * and null if either lookup throws.
     */
    public String setCurrentCityName() {
        try {
            String userStoreCityName = UserSpManager.getInstance(getActivity()).getUserStoreCityName();
            if (TextUtils.isEmpty(userStoreCityName)) {
                return getLocateSpManager().getCityName();
            } else {
                return userStoreCityName;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    protected LocateSpManager getLocateSpManager() {
        return LocateSpManager.getInstance(getActivity());
    }

    private void clossProgressDialog() {
        AndroidUtils.clossDialog(progressDialog);
    }

    public void toCloseProgressMsg() {
        runOnUiThreadSafety(new Runnable() {
            public void run() {
                clossProgressDialog();
            }
        });
    }

    public void toShowProgressMsg(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            public void run() {
                // A new dialog is built only when none exists or the old one is no longer showing.
                if (progressDialog == null || !progressDialog.isShowing()) {
                    progressDialog = getProgressDialog(msg);
                    if (!(progressDialog instanceof Dialog)) {
                        progressDialog.show();
                    } else {
                        // Shown through VdsAgent so the analytics SDK records the dialog.
                        VdsAgent.showDialog(progressDialog);
                    }
                } else {
                    if (progressDialog instanceof ProgressDialog) {
                        ((ProgressDialog) progressDialog).setMessage(msg);
                    } else {
                        // For other dialog types the message is set by finding a public
                        // setMessage(String) by reflection; if there is none, the exception is
                        // logged and the old text stays.
                        try {
                            Class<? extends Dialog> cls = progressDialog.getClass();
                            Method m = cls.getMethod("setMessage", new Class[]{String.class});
                            m.invoke(progressDialog, msg);
                        } catch (Exception e) {
                            LogUtils.e(TAG, Log.getStackTraceString(e));
                        }
                    }
                }
            }
        });
    }

    /**
     * Subclasses may override to supply another dialog, which must offer a public
     * setMessage(String) for the in-place text update to work.
     */
    protected Dialog getProgressDialog(String msg) {
        return new LoadingDataDialog(getActivity(), msg);
    }
}
