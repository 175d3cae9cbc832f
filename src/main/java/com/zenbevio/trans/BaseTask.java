package com.zenbevio.trans;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A request to the pay server: the task's parameters go as a JSON POST {"params": [...]} to
 * serverUrl + action(); a ret_code of "0000" is a success and goes to onResult, any other to
 * showError; no answer at all goes to onNoResponse. serverUrl comes from the system property
 * "zenbevio.server" (the server stand-in on this machine by default).
 */
public abstract class BaseTask extends AsyncTask<String, Void, JSONObject> {
    public static String serverUrl = System.getProperty("zenbevio.server", "http://127.0.0.1:8090/zenbevio/");

    protected final Context context;
    private final int messageId;
    private ProgressDialog progress;

    protected BaseTask(Context context) {
        this(context, 0);
    }

    protected BaseTask(Context context, int messageId) {
        this.context = context;
        this.messageId = messageId;
    }

    protected abstract String action();

    protected abstract void onResult(JSONObject json) throws JSONException;

    protected JSONObject request(String... params) throws JSONException {
        JSONArray array = new JSONArray();
        for (String p : params) array.put(p);
        return new JSONObject().put("params", array);
    }

    @Override
    protected void onPreExecute() {
        if (messageId != 0) progress = ProgressDialog.show(context, null, context.getString(messageId), true, false);
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverUrl + action()).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(request(params).toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            return new JSONObject(buf.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        if (progress != null && progress.isShowing()) progress.dismiss();
        if (json == null) {
            onNoResponse();
            return;
        }
        String code = json.optString("ret_code");
        if (!"0000".equals(code)) {
            showError(json, code, json.optString("ret_msg"));
            return;
        }
        try {
            onResult(json);
        } catch (JSONException e) {
            showError(json, "9999", e.getMessage());
        }
    }

    public void onNoResponse() {
        onFail();
    }

    /** No answer is reported as an answer with ret_code 9999, as the error handlers read the answer. */
    public void onFail() {
        JSONObject json = new JSONObject();
        try {
            json.put("ret_code", "9999").put("ret_msg", "网络连接失败");
        } catch (JSONException e) {
            // the two fixed values always fit
        }
        showError(json, "9999", "网络连接失败");
    }

    public void showError(JSONObject json, String code, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
