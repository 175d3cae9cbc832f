/*
 * Shows the H5 payment page in a WebView and turns reaching the success page into a pay-result
 * broadcast. It reads the FddOrder extra, asks OfflinePay for the request parameters, and loads
 * the gateway URL with them as an encoded query string. The WebViewClient records each finished
 * page in lastUrl. If a new page starts after the success page, the activity closes. onDestroy
 * sends a success result with channel "7" when lastUrl is the success page or contains
 * "callback.htm". Back moves through the WebView's history, except on the success page.
 */
package com.quavanor.fddpay.offline.pay.lianlian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.quavanor.fddpay.common.FddLog;
import com.quavanor.fddpay.common.activity.FddBaseTitleBarActivity;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.api.Api;
import com.quavanor.fddpay.common.pay.BroadcastController;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.CompatUtils;
import com.quavanor.fddpay.offline.OfflinePay;
import com.quavanor.fddpay.offline.R;
import com.growingio.android.sdk.agent.VdsAgent;

import java.net.URLEncoder;
import java.util.Map;

public class WebViewActivity extends FddBaseTitleBarActivity {
    private static final String TAG = "WebViewActivity";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private FddOrder mFddOrder;
    
    /**
     * URL of the most recently finished page, null until the first page finishes. It is read by
     * onPageStarted, onKeyDown and onDestroy.
     */
    private String lastUrl;

    public static void toHere(Activity activity, FddOrder fddOrder) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(FddOrder.TAG, fddOrder);
        VdsAgent.startActivity(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_webview;
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        mFddOrder = (FddOrder) getExtras(FddOrder.TAG);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mWebView = (WebView) findViewById(R.id.webview);
        mProgressBar = (ProgressBar) findViewById(R.id.pb);
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        setCenterTitle(R.string.txt_pay_ll_web);

        configWebView();

        // The parameters are built by two separate calls, one for the log line and one for the
        // load.
        FddLog.d(TAG, getParamStr(Api.BASE_URL + "/payservice/payGateway.htm", OfflinePay.getInstance().reqLlH5PaymentParams(mFddOrder)));
        VdsAgent.loadUrl(mWebView, getParamStr(Api.BASE_URL + "/payservice/payGateway.htm", OfflinePay.getInstance().reqLlH5PaymentParams(mFddOrder)));
    }

    /**
     * Appends "key=value&" for each entry, URL-encoding only the values, then drops the final
     * character. Example: url "u" with a:1 and b:"x y" gives "u?a=1&b=x+y", in the map's iteration
     * order. With an empty map the dropped character is "?", so only the url is returned. A null
     * value throws on toString.
     */
    public String getParamStr(String url, Map<String, Object> map) {

        StringBuilder param = new StringBuilder();
        param.append(url).append("?");
        for (String key : map.keySet()) {
            param.append(key).append("=").append(URLEncoder.encode(map.get(key).toString())).append("&");
        }
        return param.toString().substring(0, param.toString().length() - 1);
    }

    private void configWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setSupportZoom(true);

        mWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Each load bypasses the cache and fetches the page fresh.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.setBackgroundColor(CompatUtils.getColor(getActivity(), R.color.bgColor));

        VdsAgent.setWebChromeClient(mWebView, new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                setProgressValue(newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                
                // Tests lastUrl, the page that finished before this one, so the activity closes as
                // soon as the page after the success page starts loading.
                if (lastUrl != null && lastUrl.contains("wap.lianlianpay.com/http/success.html")) {
                    finish();
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                lastUrl = url;
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * At 100 the bar is hidden and reset to 0 so the next load starts empty; below 100 it is
     * shown.
     */
    private void setProgressValue(int value) {
        mProgressBar.setProgress(value);
        if (value >= 100) {
            mProgressBar.setVisibility(View.GONE);
            mProgressBar.setProgress(0);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any page load in progress when the screen leaves the foreground.
        mWebView.stopLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView.onResume and onPause are only called on API level 11 and above.
        if(Build.VERSION.SDK_INT >= 11) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(Build.VERSION.SDK_INT >= 11) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Success is judged only from the last finished URL, so any other exit sends no result.
        // The broadcast goes out before super.onDestroy and before the WebView is destroyed.
        if (lastUrl != null && (lastUrl.contains("wap.lianlianpay.com/http/success.html") || lastUrl.contains("callback.htm"))) {
            FddPayResult payResult = new FddPayResult();
            payResult.code = 1;
            payResult.payChannel = "7";
            payResult.msg = "支付成功";
            BroadcastController.sendPayResult(this, payResult);
        }
        super.onDestroy();
        mWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has no history to go back to, the key falls through to default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            // On the success page, back closes the screen instead of returning to the payment
            // form.
            if (lastUrl != null && lastUrl.contains("wap.lianlianpay.com/http/success.html")) {
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
