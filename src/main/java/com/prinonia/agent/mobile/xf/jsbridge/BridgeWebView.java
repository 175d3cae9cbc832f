package com.prinonia.agent.mobile.xf.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a message bridge to its page: the page calls
 * window.FddJsBridge.send(handlerName, data, callbackId); the handler registered under that name
 * gets the data on the main thread, and its reply is passed to the page's
 * window.FddJsBridgeCallback(callbackId, reply). Unknown names go to the default handler.
 * Page-navigation events go to the custom WebViewClient, and each history update is also reported
 * to the visited-history interface.
 */
public class BridgeWebView extends WebView {

    public interface CustomizeDoUpdateVisitedHistoryInterface {
        void customizeDoUpdateVisitedHistory();
    }

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private WebViewClient customWebViewClient;
    private CustomizeDoUpdateVisitedHistoryInterface visitedHistoryInterface;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "FddJsBridge");
        super.setWebViewClient(new BridgeClient());
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void setCustomWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    public void setVisitedHistoryInterface(CustomizeDoUpdateVisitedHistoryInterface visitedHistoryInterface) {
        this.visitedHistoryInterface = visitedHistoryInterface;
    }

    private void dispatch(String handlerName, final String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String reply) {
                if (callbackId == null || callbackId.length() == 0) {
                    return;
                }
                loadUrl("javascript:window.FddJsBridgeCallback&&window.FddJsBridgeCallback("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply == null ? "" : reply) + ");");
            }
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }

    private class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (customWebViewClient != null) {
                customWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (customWebViewClient != null) {
                customWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (customWebViewClient != null) {
                customWebViewClient.doUpdateVisitedHistory(view, url, isReload);
            }
            if (visitedHistoryInterface != null) {
                visitedHistoryInterface.customizeDoUpdateVisitedHistory();
            }
        }
    }
}
