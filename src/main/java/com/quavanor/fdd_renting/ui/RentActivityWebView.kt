package com.quavanor.fdd_renting.ui

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quavanor.fdd_renting.R
import com.quavanor.rent.base.BaseTitleBarActivity

/**
 * Shows a web page of the rent screens (rules, banners) in the app: the title bar shows the given
 * title, or the page's own title once it has loaded; links open in the same view.
 */
class RentActivityWebView : BaseTitleBarActivity() {
    private var url: String = ""
    private var title: String = ""

    override fun getViewById(): Int {
        return R.layout.rent_activity_web_view
    }

    override fun initExtras() {
        super.initExtras()
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
    }

    override fun initViews() {
        super.initViews()
        mTitleBar.setTitleText(title)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (title.isEmpty()) {
                    mTitleBar.setTitleText(view.title ?: "")
                }
            }
        }
        webView.loadUrl(url)
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        fun toHere(context: Context, url: String?, title: String?) {
            val intent = Intent(context, RentActivityWebView::class.java)
            intent.putExtra(EXTRA_URL, url ?: "")
            intent.putExtra(EXTRA_TITLE, title ?: "")
            context.startActivity(intent)
        }
    }
}
