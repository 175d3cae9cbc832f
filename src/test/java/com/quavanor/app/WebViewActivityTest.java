package com.quavanor.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

/** The web page screen: it opens the address its intent carries, under the given title; its back button leaves a page without history; a page with a share id gets the share button. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WebViewActivityTest {

    private WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "佣金指南");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheUrlOfTheIntent() {
        String url = "http://127.0.0.1:8090/agent/guide.html";
        WebViewActivity a = open(url);
        WebView web = a.findViewById(R.id.activity_web_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("佣金指南", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void backWithoutHistoryLeaves() {
        WebViewActivity a = open("http://127.0.0.1:8090/agent/guide.html");
        ((ViewGroup) a.findViewById(R.id.llRight)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlyAPageWithAShareIdHasTheShareButton() {
        WebViewActivity shared = open("http://127.0.0.1:8090/agent/guide.html?share_id=1");
        assertEquals(View.VISIBLE, shared.findViewById(R.id.right).getVisibility());
        assertEquals("1", shared.findViewById(R.id.right).getTag());
        WebViewActivity plain = open("http://127.0.0.1:8090/agent/guide.html");
        assertEquals(View.GONE, plain.findViewById(R.id.right).getVisibility());
    }
}
