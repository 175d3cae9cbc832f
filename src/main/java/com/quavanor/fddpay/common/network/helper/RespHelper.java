/*
 * Checks Retrofit responses whose body is a BaseResp and shows the user a short toast when one
 * fails. processResponse returns true only when the activity is alive, the HTTP call succeeded, a
 * body arrived and its code equals RESP_OK. Every other path returns false, and error toasts are
 * suppressed when showError is false. showToast posts to the UI thread, so the check can run from
 * a background callback.
 */
package com.quavanor.fddpay.common.network.helper;

import android.app.Activity;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavanor.fddpay.common.FddLog;
import com.quavanor.fddpay.common.R;
import com.quavanor.fddpay.common.network.response.BaseResp;
import com.growingio.android.sdk.agent.VdsAgent;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RespHelper {

    /**
     * The business success value for BaseResp.code; any other value is treated as a rejection by
     * the server.
     */
    public static final int RESP_OK = 0;

    @CheckResult
    public static boolean processResponse(final Activity activity, Response<? extends BaseResp> response) {
        return processResponse(activity, response, true);
    }

    @CheckResult
    public static boolean processResponse(final Activity activity, Response<? extends BaseResp> response, boolean showError) {
        // A missing or finishing activity ends the check quietly, with no log and no toast.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (response == null) {
            return false;
        }
        // For example, an HTTP 500 response is logged through showResponseError and, when
        // showError is true, shows the generic request-failed string.
        if (!response.isSuccessful()) {
            showResponseError(response);
            if (showError) {
                showToast(activity, activity.getResources().getString(R.string.txt_request_failed));
            }
            return false;
        }
        BaseResp resp = response.body();
        if (resp == null) {
            if (showError) {
                showToast(activity, activity.getResources().getString(R.string.txt_request_failed));
            }
            return false;
        }
        // For example, HTTP 200 with code 5 and an empty msg returns false with no toast, even
        // when showError is true.
        if (resp.code != RESP_OK) {
            if (!TextUtils.isEmpty(resp.msg) && showError) {
                showToast(activity, resp.msg);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 显示Toast提示
     * @param activity
     * @param msg
     */
    public static void showToast(final Activity activity, @NonNull final String msg) {
        // Posting to the UI thread lets callers on worker threads show the toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                if (toast instanceof Toast) {
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }
            }
        });
    }

    /**
     * 处理请求错误
     * @param response
     */
    public static void showResponseError(@NonNull Response<? extends BaseResp> response) {
        int code = response.code();
        ResponseBody body = response.errorBody();
        FddLog.e("Fdd-http",String.format("!response.isSuccess() -> StatusCode:%d, ErrorBody:%s",code , body.toString()));
    }
}
