/*
 * Hosts a WebView for a URL and title passed as intent extras, with a toolbar rebuilt to hold back
 * and close buttons and a share button. initViews configures the WebView and, when the URL has a
 * share_id query parameter, shows the share button and starts a ShareLoadTask that stores the
 * fetched share content and logo bytes in shareContent. loadUrl sends URLs through handleUrl,
 * which dials tel: links, turns fdd-share: links into a share task or a share dialog, hands
 * fdd-agent: queries to PushMessageManager and loads anything else. onNewIntent re-reads the
 * extras and repeats initViews, so a reused instance reloads with the new URL.
 */
package com.quavanor.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavanor.agent.protocol.ShareApi2;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.fragment.ShareDialog;
import com.quavanor.app.receiver.PushMessageManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.ShareContentVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class WebViewActivity extends BaseActivity2 {
	
	private String url;
	private String title;
	
	/**
	 * The ShareTask started last; startShareTask passes it to TaskUtils.cancelTask before
	 * replacing it.
	 */
	protected AsyncTaskBase shareTask;

	/** As start(context, url, title, useWebTtitle), with the caller's city value passed along as the "extra" extra. */
	public static void start(Context context, String url, String title, Object extra, boolean useWebTtitle) {
		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("extra", String.valueOf(extra));
		intent.putExtra("useWebTtitle", useWebTtitle);
		context.startActivity(intent);
	}

	/**
	 * The key "useWebTtitle" must keep this spelling, because parseIntent reads the same key.
	 */
	public static void start(Context context, String url, String title,boolean useWebTtitle) {
		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("useWebTtitle", useWebTtitle);
		context.startActivity(intent);
	}

	WebView webView;
	private ProgressBar progressBar;
	TextView closeButton = null;
	
	boolean useWebTitle;

	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_web;
	}
	
	@Override
	protected void parseIntent() {
		super.parseIntent();

		Intent i = getIntent();

		url = i.getStringExtra("url");
		title = i.getStringExtra("title");
		
		// Defaults to false when the extra is absent.
		useWebTitle = i.getBooleanExtra("useWebTtitle", false);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, parseIntent's getIntent would still return the intent that first
		// started the activity, and the old URL would be reloaded.
		setIntent(intent);
		parseIntent();
		initViews();
	}
	
	@Override
	protected void initViews() {
		super.initViews();

		int p = DensityUtils.dpToPx(getContext(), 4);
		// The cast assumes rightButton is a TextView. Its text is cleared and the share icon is
		// set as its right drawable. The button stays hidden until a share_id is found.
		TextView share = (TextView) rightButton;
		share.setText("");
		share.setCompoundDrawablesWithIntrinsicBounds(null, null, 
		getResources().getDrawable(R.drawable.icon_share), null);
		rightButton.setPadding(p, p, p, p);
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new ShareClickListener(this));
		
		webView = (WebView) findViewById(R.id.activity_web_webview);
		progressBar = (ProgressBar) findViewById(R.id.activity_web_progress);
		
		// Clearing the toolbar first keeps repeated initViews calls, such as from onNewIntent,
		// from stacking extra back and close buttons.
		toolbarContainer.removeAllViewsInLayout();
		/** 返回按钮 */
		TextView backButton = new TextView(getContext());
		backButton.setText("返回");
		backButton.setClickable(true);
		backButton.setMinHeight(DensityUtils.dpToPx(getContext(), 32));
		
		LayoutParams lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		
		int padding = DensityUtils.dpToPx(getContext(), 4);
		// The left padding is 10dp and the other sides are 4dp, so the label sits away from the
		// screen edge.
		backButton.setPadding(DensityUtils.dpToPx(getContext(), 10), padding, padding, padding);
		
		backButton.setTextColor(getResources().getColorStateList(R.color.default_text_selector));									
		
		backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
		
		toolbarContainer.addView(backButton, lp);
		backButton.setVisibility(View.VISIBLE);

		
		backButton.setOnClickListener(new BackClickListener2(this));
		
		/** 关闭按钮 */
		closeButton = new TextView(getContext());
		closeButton.setText("关闭");
		closeButton.setClickable(true);
		closeButton.setMinHeight(DensityUtils.dpToPx(getContext(), 32));
		
		lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		
		padding = DensityUtils.dpToPx(getContext(), 4);
		closeButton.setPadding(padding, padding, padding, padding);		
		
		closeButton.setTextColor(getResources().getColorStateList(R.color.default_text_selector));
		
		closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
		
		toolbarContainer.addView(closeButton, lp);
		// The close button starts hidden, and nothing in this file makes it visible.
		closeButton.setVisibility(View.GONE);
		
		closeButton.setOnClickListener(new CloseClickListener(this));
		
		// Falls back to the fixed guide title when the title extra is missing or empty.
		if(!TextUtils.isEmpty(title)) {
			setTitle(title);
		} else
			setTitle("卖新房赚佣金指南");

		configWebSettings();
		
		// A non-numeric share_id such as "abc" makes Integer.valueOf throw after the button is
		// already visible. The exception is printed, and loadUrl below still runs.
		try {
			Uri uri = Uri.parse(url);
			String p1 = uri.getQueryParameter("share_id");
			if (!TextUtils.isEmpty(p1)) {
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setTag(p1);
				// Cleared so content loaded for a previous URL is not shared while the new load
				// runs.
				shareContent = null;
				// With showLoading false, the content loads without a loading dialog, and
				// showShareDialogIfNeeded opens nothing.
				executeTask(new ShareLoadTask(getContext(), Integer.valueOf(p1), false));
			} else {
				rightButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		loadUrl(url);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// WebView.onResume and onPause are only called on API levels above 11.
		if (Build.VERSION.SDK_INT > 11) {
			webView.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (Build.VERSION.SDK_INT > 11) {
			webView.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops loading and hides the view before the base class tears down the activity.
		stopWebLoading();
		webView.setVisibility(View.GONE);
		super.onDestroy();
	}

	private void loadUrl(String url) {
		// A null or empty URL loads nothing and leaves the current page as it is.
		if (TextUtils.isEmpty(url))
			return;

		// Stops any load in progress before handleUrl starts the new one.
		webView.stopLoading();
		handleUrl(webView, url);
	}
	
	private void stopWebLoading() {
		webView.stopLoading();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// The back key steps back through WebView history first. Only when there is no history
		// does it fall through to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			flag = true;
		} else 
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}
	
	/**
	 * 设置webView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	protected void configWebSettings() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setGeolocationEnabled(true);		
		webSettings.setAllowFileAccess(true);
		webSettings.setSaveFormData(true);
		webSettings.setSavePassword(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setBlockNetworkLoads(false);
		webSettings.setAppCacheEnabled(true);
		webSettings.setNeedInitialFocus(true);
		webSettings.setDatabaseEnabled(true);
		
		// These settings exist only from the API level in each check, so older devices skip them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setAllowContentAccess(true);
			webSettings.setEnableSmoothTransition(true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Pages opened from file URLs may not read other file URLs or other origins.
			webSettings.setAllowFileAccessFromFileURLs(false);
			webSettings.setAllowUniversalAccessFromFileURLs(false);	
		}
		if (Build.VERSION.SDK_INT >= 17) {
			webSettings.setMediaPlaybackRequiresUserGesture(true);
		}

		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        String userAgent = webSettings.getUserAgentString();
        String agentSuffix = " fdd(Android agent/" + TaskUtils.getAgentInfo(getContext()) + ")";
        // The suffix is appended only when it is not already present, so calling this on each
        // initViews does not grow the string. A null agent would yield "null" followed by the
        // suffix.
        if (userAgent == null || !userAgent.contains(agentSuffix)) {
            webSettings.setUserAgentString(userAgent + agentSuffix);
        }
		webView.setWebChromeClient(new WebChromeClientImpl(this));
		webView.setWebViewClient(new WebViewClientImpl(this));
	}
	
	protected void destroyWebView() {
		webView.setWebChromeClient(null);
		webView.destroy();
	}
	/**
	 * Progress runs 0 to 100. A value of 35 shows the bar at 35. At 100 the bar is hidden and
	 * reset to 0, so the next load starts from empty.
	 */
	void updateProgress(int progress) {
		progressBar.setProgress(progress);
		if(progress >= 100) {
			progressBar.setVisibility(View.GONE);
			progressBar.setProgress(0);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	ShareDialog shareDialog;
	/**
	 * One ShareDialog is reused, but its listener and data are replaced on every call. show is
	 * skipped while the fragment is already added, because adding it twice fails. The share
	 * controller's state is then set to 5.
	 */
	final void showShareDialog(String title, String content, String url, Bitmap bitmap, int type, boolean needReport) {
		if (shareDialog == null) {
			shareDialog = new ShareDialog();
		}
		shareDialog.setListener(new ShareDialogListener(this, needReport));
		shareDialog.setShareData(title, content, url, bitmap, type);
		if (shareDialog.isAdded() == false) {

			shareDialog.show(getSupportFragmentManager(), "share");
		}
		getShareController().setState(5);
	}
	ShareContentVo shareContent = null;

	private void shareIfConnected(ShareContentVo vo) {
		// With no connection the share is dropped and nothing is shown.
		if(TaskUtils.isConnected(getContext())) {
			startShareTask(vo);
		}
	}
	
	protected void startShareTask(ShareContentVo vo) {		
		TaskUtils.cancelTask(shareTask);
		shareTask = new ShareTask(this, this, vo);
		shareTask.execute();
	}
	
	@Override
	public void finish() {
		// Resources are released before the base finish runs.
		releaseResources();
		super.finish();
	}

	/**
	 * Always returns true, whichever scheme branch runs.
	 */
	boolean handleUrl(WebView webView, String url) {
		if (url.startsWith("tel:")) {
			String phone = Uri.parse(url).toString();
			// Strips the prefix, so "tel:123" dials "123".
			phone = phone.substring("tel:".length());
			AppUtils.callPhone(this, phone);
		} else if (url.startsWith("fdd-share:")) {
			Uri uri = Uri.parse(url);
			String sharContent = null;
			String shareUrl = null;
			String shareLogo = null;
			String shareTitle = null;
			// 15 is all four channel bits (8|4|2|1). It is used when the type parameter is missing
			// or cannot be decoded.
			int type = 15;
			// missing parameters stay null instead of aborting the share
			try {
				// A missing parameter makes getQueryParameter return null. decode then throws, and
				// the field stays null.
				sharContent = URLDecoder.decode(uri.getQueryParameter("content_param"), "UTF-8");
			} catch (Exception e) {
			}
			try {
				shareUrl = URLDecoder.decode(uri.getQueryParameter("url_param"), "UTF-8");
			} catch (Exception e) {
			}
			try {
				shareLogo = URLDecoder.decode(uri.getQueryParameter("img_param"), "UTF-8");
			} catch (Exception e) {
			}
			try {
				shareTitle = URLDecoder.decode(uri.getQueryParameter("title_param"), "UTF-8");
			} catch (Exception e) {
			}
			try {
				// "sms|wxFriend" gives 8|2 = 10. Unrecognised names add no bit, so "foo" alone
				// gives 0.
				String shareType = URLDecoder.decode(uri.getQueryParameter("type"), "UTF-8");
				String[] tsrs = shareType.split("\\|");
				type = 0;
				// one bit per share channel
				for (String string : tsrs) {
					if ("sms".equals(string)) {
						type |= 8;
					} else if ("weibo".equals(string)) {
						type |= 4;
					} else if ("wxFriend".equals(string)) {
						type |= 2;
					} else if ("xwTimeLine".equals(string)) {
						type |= 1;
					}
				}
			} catch (Exception e) {
				type = 15;
			}
			// With a logo URL the share goes through ShareTask. Without one, the dialog opens at
			// once with the app icon, channel mask 15 and needReport true, ignoring the parsed
			// type.
			if (!TextUtils.isEmpty(shareLogo)) {
				ShareContentVo vo = new ShareContentVo();
				vo.title = shareTitle;
				vo.content = sharContent;
				vo.url = shareUrl;
				vo.logo = shareLogo;
				vo.type = type;
				shareIfConnected(vo);
			} else {
				showShareDialog(shareTitle, sharContent, shareUrl, BitmapFactory.decodeResource(getResources(), R.drawable.icon), 15, true);
			}
		
		} else if (url.startsWith("fdd-agent:")) {
			// The query is passed still encoded, and PushMessageManager parses it.
			String params = Uri.parse(url).getEncodedQuery();
			PushMessageManager.getInstance().handlePushQuery(getContext(), params);
		} else {
			// Any other scheme loads in this WebView.
			webView.loadUrl(url);
		}
		
		return true;
	}

	/**
	 * Fetches share content for one share id and stores it in the outer shareContent field.
	 * showLoading controls both the loading dialog and whether a share dialog opens afterwards.
	 */
	class ShareLoadTask extends ShareLoadTaskBase {
		private int shareId = 0;

		private boolean showLoading = false;
		
		public ShareLoadTask(Context context, int shareId, boolean showLoading) {
			super(context);
			this.shareId = shareId;
			// Records the id on the share controller as soon as the task is built, before it runs.
			getShareController().pendingShareId = shareId;
			this.showLoading = showLoading;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (showLoading) {
				showLoadingDialog("正在加载分享内容");
			}
		}

		@Override
		protected boolean loadShareContent() throws Exception {
			ShareApi2.Share.ShareContent sc = ApiClient.getInstance(getContext()).getShareContent(getToken(), getVersion(), shareId);
			byte[] buffer = null;
			// If the logo download fails or returns a non-200 code, buffer stays null but the
			// content is still stored. The dialog then falls back to a bundled logo.
			if (!TextUtils.isEmpty(sc.getLogo())) {
				HttpURLConnection conn = null;
				InputStream inStream = null;
				try {
					URL url = new URL(sc.getLogo());
					conn = (HttpURLConnection) url.openConnection();
					// Only the connect timeout is set (5 s); reads have none.
					conn.setConnectTimeout(5 * 1000);
					conn.connect();
					inStream = conn.getInputStream();
					if (conn.getResponseCode() == 200) {
						ByteArrayOutputStream output = new ByteArrayOutputStream();
						byte[] buff = new byte[128];
						int len = 0;
						// Reads in 128-byte chunks until read returns a non-positive count at end
						// of stream.
						while ((len = inStream.read(buff)) > 0) {
							output.write(buff, 0, len);
						}
						buffer = output.toByteArray();
						output.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (inStream != null) {
						try {
							inStream.close();
						} catch (Exception e) {
						}
					}
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
			ShareContentVo vo = new ShareContentVo();
			vo.title = sc.getTitle();
			vo.content = sc.getContent();
			vo.url = sc.getUrl();
			vo.logo = sc.getLogo();
			vo.type = sc.getType();
			vo.bt = buffer;
			shareContent = vo;
			return true;
		}

		@Override
		protected void onSucceeded() {
			super.onSucceeded();
			// Rebuilds the menu once content is available.
			refreshMenu();
		}

		@Override
		protected void onFailed() {
			Log.e("onFailed", "WebView Share", exception);
		}
		@Override
		protected void showShareDialogIfNeeded() {
			// Runs only for tasks built with showLoading true. initViews passes false, so its load
			// opens no dialog.
			if (showLoading) {
				Bitmap bitmap = null;
				// Decodes the downloaded logo bytes when present, otherwise the bundled share
				// logo.
				if (shareContent.bt != null) {
					bitmap = BitmapFactory.decodeByteArray(shareContent.bt, 0, shareContent.bt.length);
				} else {
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.agent_icon_share_logo);
				}
				showShareDialog(shareContent.title, shareContent.content, shareContent.url, bitmap, shareContent.type, false);
			}
		}
	}
}
