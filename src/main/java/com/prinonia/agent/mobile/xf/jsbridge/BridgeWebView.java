package com.prinonia.agent.mobile.xf.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with the WebViewJavascriptBridge message bridge that the pages use: each loaded page gets the
 * window.WebViewJavascriptBridge object (callHandler(name, data, callback), send, init, registerHandler);
 * a call queues the message and loads yy://__QUEUE_MESSAGE__/, on which the view fetches the queue
 * (yy://return/_fetchQueue/{json array of {handlerName, data, callbackId}}); the handler registered under
 * that name gets the data on the main thread, and its reply goes back to the page's callback through
 * WebViewJavascriptBridge._handleMessageFromNative({responseId, responseData}). Unknown names go to the default handler.
 * Page-navigation events go to the custom WebViewClient, and each history update is also reported
 * to the visited-history interface.
 */
public class BridgeWebView extends WebView {

    public interface CustomizeDoUpdateVisitedHistoryInterface {
        void customizeDoUpdateVisitedHistory();
    }

    private static final String SCHEME = "yy://";
    private static final String FETCHED = "yy://return/_fetchQueue/";
    /** The page's side of the bridge, loaded into every page. */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var queue=[],callbacks={},handlers={},uid=0,frame=document.createElement('iframe');"
            + "frame.style.display='none';document.documentElement.appendChild(frame);"
            + "function post(m,cb){if(cb){m.callbackId='cb_'+(++uid)+'_'+new Date().getTime();callbacks[m.callbackId]=cb;}"
            + "queue.push(m);frame.src='yy://__QUEUE_MESSAGE__/';}"
            + "window.WebViewJavascriptBridge={init:function(h){handlers['']=h;},registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},send:function(d,cb){post({data:d},cb);},"
            + "_fetchQueue:function(){var t=JSON.stringify(queue);queue=[];frame.src='" + FETCHED + "'+encodeURIComponent(t);},"
            + "_handleMessageFromNative:function(t){var m=JSON.parse(t),cb=m.responseId&&callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private WebViewClient customWebViewClient;
    private CustomizeDoUpdateVisitedHistoryInterface visitedHistoryInterface;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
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
                try {
                    JSONObject response = new JSONObject().put("responseId", callbackId).put("responseData", reply);
                    loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(response.toString()) + ");");
                } catch (JSONException e) {
                    // a String always goes into JSON
                }
            }
        });
    }

    /** The page's queue of messages, as the bridge fetched it. */
    private void receive(String queue) {
        try {
            JSONArray messages = new JSONArray(queue);
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                Object data = m.opt("data");
                dispatch(m.optString("handlerName"), data == null || data == JSONObject.NULL ? null : data.toString(),
                        m.optString("callbackId"));
            }
        } catch (JSONException e) {
            // not a queue: nothing to hand on
        }
    }

    private class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(FETCHED)) {
                receive(Uri.decode(url.substring(FETCHED.length())));
                return true;
            } else if (url.startsWith(SCHEME)) {
                loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
                return true;
            }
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
            view.loadUrl("javascript:" + BRIDGE_JS);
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
