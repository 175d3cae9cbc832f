package com.quavanor.app;

import android.webkit.WebView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The js-bridge web page: it opens the address of its intent under the given title, and its close button leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class JsBridgeWebViewActivityTest {

    @Test
    public void opensTheUrlAndCloses() {
        String url = "http://127.0.0.1:8090/agent/activity.html";
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), JsBridgeWebViewActivity.class)
                .putExtra(JsBridgeWebViewActivity.EXTRA_URL, url).putExtra(JsBridgeWebViewActivity.EXTRA_TITLE, "活动");
        JsBridgeWebViewActivity a = Robolectric.buildActivity(JsBridgeWebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.bridgeWebView)).getLastLoadedUrl());
        assertEquals("活动", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        a.findViewById(R.id.img_close_button).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * The page's WebViewJavascriptBridge (put in each loaded page): its callHandler("doShare", ...) loads
     * yy://__QUEUE_MESSAGE__/, the view fetches the queue, and the page's answer reaches the doShare handler
     * (a share without a link is refused).
     */
    @Test
    public void aPagesDoShareReachesItsHandler() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), JsBridgeWebViewActivity.class)
                .putExtra(JsBridgeWebViewActivity.EXTRA_URL, "http://127.0.0.1:8090/agent/activity.html");
        JsBridgeWebViewActivity a = Robolectric.buildActivity(JsBridgeWebViewActivity.class, intent).setup().get();
        WebView view = (WebView) a.findViewById(R.id.bridgeWebView);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageFinished(view, "http://127.0.0.1:8090/agent/activity.html");
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("window.WebViewJavascriptBridge={"));

        assertTrue(client.shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(view).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/"
                + android.net.Uri.encode("[{\"handlerName\":\"doShare\",\"data\":\"{\\\"title\\\":\\\"活动\\\"}\"}]"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("分享链接无效", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A share the page sets without an icon address opens the share dialog (with the app's logo) on the share button. */
    @Test
    public void aShareWithoutAnIconOpensTheShareDialog() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), JsBridgeWebViewActivity.class)
                .putExtra(JsBridgeWebViewActivity.EXTRA_URL, "http://127.0.0.1:8090/agent/activity.html");
        JsBridgeWebViewActivity a = Robolectric.buildActivity(JsBridgeWebViewActivity.class, intent).setup().get();
        WebView view = (WebView) a.findViewById(R.id.bridgeWebView);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/" + android.net.Uri.encode(
                "[{\"handlerName\":\"doShare\",\"data\":\"{\\\"title\\\":\\\"活动\\\",\\\"link_url\\\":\\\"http://127.0.0.1:8090/a\\\"}\"}]"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        a.findViewById(R.id.iv_jsbridge_share).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("share") != null);
    }
}
