package com.quavanor.app.network;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.net.fddnetwork.model.FddModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for JSON responses whose envelope has code, msg and data fields. A response counts as
 * success only when code is the string "200".
 */
public abstract class I_OnAttachJson extends FddOnResponseListener<String> {
    private static final String TAG = "I_OnAttachJson";
    private boolean silent;

    /**
     * 成功回调
     *
     * @param body 结果的json
     */
    public void onBody(String body) {
        onSuccess(body);
    }

    /** The success callback under the older name (onBody calls it unless overridden). */
    public void onSuccess(String data) {
    }

    /** Called once the request is over: true after a success, false after a failure. */
    public void showLoading(boolean isShow) {
        onFinish(isShow);
        onComplete(isShow);
    }

    public void onComplete(boolean isSuccessful) {
    }

    /** The same end-of-request call under the name some listeners implement. */
    public void onFinish(boolean status) {
    }

    /**
     * 统一处理错误返回
     */
    public boolean handleError(int code, String msg) {
        return onFailure(code, msg);
    }

    /** The error callback under the older name: true when the listener showed the error itself. */
    public boolean onFailure(int code, String msg) {
        return false;
    }

    /**
     * 请求开始前回调
     */
    public abstract void onStart();

    /**
     * An empty message skips both handleError and the toast, but the loading indicator is still
     * hidden.
     */
    @Override
    public void onBusinessFail(int code, final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            boolean result = handleError(code, msg);
            // The toast appears only when handleError returns false and the listener is not
            // silent.
            if (!result && !silent) {
                Toast.makeText(AppContext.instance, msg, Toast.LENGTH_SHORT).show();
            }
        }
        showLoading(false);
    }

    @Override
    protected void onFinish() {
    }

    @Override
    protected void onBusinessSuccess(String body, int code, String errorMsg) {
        Log.d("NetJson", TextUtils.isEmpty(body) ? "" : body);
        onBody(body);
        showLoading(true);
    }

    /**
     * Transport errors take the same path as business failures, with code -1 and a fixed message.
     */
    @Override
    public void onError(Throwable e) {
        // Transport errors and non-2xx answers arrive on the network thread: report them on the main thread.
        AppContext.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onBusinessFail(-1, "网络异常，请稍后重试");
            }
        });
    }

    @Override
    public FddModel parseResponse(String body) {
        try {
            JSONObject jo = new JSONObject(body);
            String code = jo.optString("code", "");
            String msg = jo.optString("msg", "");
            String data = jo.optString("data", "");

            FddModel model = new FddModel();
            model.setRspCode(code);
            model.setRspMsg(msg);
            model.setResponse(data);
            // The comparison ignores case. A missing code becomes "", so it never counts as
            // success.
            model.setSuccess("200".equalsIgnoreCase(model.getRspCode()));

            return model;
        } catch (JSONException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));

            // Unparseable JSON yields null rather than a model.
            return null;
        }
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }
}
