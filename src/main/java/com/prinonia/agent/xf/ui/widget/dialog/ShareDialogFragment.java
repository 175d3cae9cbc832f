/*
 * Shows a bottom-sheet share dialog and sends the chosen channel's content through a ShareUtil
 * created in onCreate. Callers fill the fields through one of the setShareContent overloads,
 * needSms, setOnShareListener and setmPresenter before the view is built, because onCreateView
 * reads them to decide which buttons show. Clicks go through onClickEvent, which either shares a
 * link with title, content and bitmap or, in poster mode, decodes a Base64 image from a web page,
 * saves it to a file and shares that file's bitmap. ShareUtil results come back through the
 * wrapper listener, which reports success to the presenter and then passes every event on to the
 * caller's listener.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ShareDialogFragment extends DialogFragment {

	static String GROWINGIONAME = "com/prinonia/agent/xf/ui/widget/dialog/ShareDialogFragment";
	private String title = "";
	private String content = "";
	private String url;
	private Bitmap bitmap;
	private ShareUtil mUtil;
	private ShareUtil.OnShareListener listener;
	/**
	 * The value "1" together with a non-empty shareBase64 switches both WeChat buttons from link
	 * sharing to poster sharing.
	 */
	public String shareType = "";
	/**
	 * Image text from a web page, with or without a data URI prefix; it is decoded only when a
	 * WeChat button is pressed.
	 */
	public String shareBase64 = "";
	/**
	 * Path of the last poster saved from shareBase64, or an empty string when saving failed.
	 */
	public String sharePath = "";
	/**
	 * A click on either WeChat button leaves this at 5, because the poster helpers set 4 and the
	 * branch then sets 5; onSucceed works out its own local value from agentType instead.
	 */
	public int shareNotifyType = 4;
	private String needToShareNotify;
	private PubBasePresenter mPresenter;
	/**
	 * After a successful share, values above zero go to mPresenter.shareNotify; zero or negative
	 * values are replaced by 4.
	 */
	private int agentType;
	/**
	 * Handles every channel button; each click ends by dismissing the dialog, which is all the
	 * cancel button does since it has no branch of its own.
	 */
	public OnClickEventCompat onClickEvent = new OnClickEventCompat() {

		@Override
		public void onClickEvent(View v) {
			int id = v.getId();
			if (id == R.id.dialog_share_sms) {
				mUtil.shareToSms(getActivity(), "", title + " " + content + " " + url);
			} else if (id == R.id.dialog_share_weixin) {
				// Poster mode needs both a non-empty Base64 image and shareType "1"; otherwise the
				// link is shared with the stored title, content, url and bitmap.
				if (!TextUtils.isEmpty(shareBase64) && shareType.equals("1")) {
					sharePath = saveAndShareH5Bitmap(shareBase64);
					// An empty path means decoding or saving failed, so nothing is shared.
					if (!TextUtils.isEmpty(sharePath)) {
						shareImage(sharePath);
					}
				}else {
					mUtil.shareToWeixin(title, content, url,bitmap);
				}
				shareNotifyType = 5;
			} else if (id == R.id.dialog_share_moments) {
				if (!TextUtils.isEmpty(shareBase64) && shareType.equals("1")) {
					sharePath = saveAndShareH5Bitmap(shareBase64);
					if (!TextUtils.isEmpty(sharePath)) {
						shareToWeixinMoment(sharePath);
					}
				} else {
					mUtil.shareToWeixinMoment(title, content, url, bitmap);
				}
				shareNotifyType = 5;
			} else if (id == R.id.dialog_share_copy) {
				// Copying never goes through mUtil, so the outer listener is told of success
				// directly with SHARE_MEDIA.MORE, and only when a url exists.
				if (url != null) {
					ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
					cm.setText(url);
					Toast toast = Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT);
					VdsAgent.showToast(toast);
					if (listener != null) {
						listener.onSucceed(com.umeng.socialize.bean.SHARE_MEDIA.MORE);
					}
				}
			} else if (id == R.id.dialog_share_weibo) {
				// onCreateView always hides the Weibo button, so this branch only runs if that is
				// changed.
				getActivity().runOnUiThread(
						new Runnable() {

							@Override
							public void run() {
								mUtil.shareToWeibo(title + " " + content, bitmap, url);
							}
						});
			}
			ShareDialogFragment.this.dismiss();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
		// Built from the host activity here, so getUtil returns null before onCreate has run.
		mUtil = new ShareUtil(this.getActivity());
	}

	/**
	 * Leaves the current channel mask and agentType as they were.
	 */
	public void setShareContent(String title, String content, String url, Bitmap bitmap) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.bitmap = bitmap;
	}

	// 分享渠道位标记：1 微信，2 朋友圈，4 复制
	private int mType = 7;

	/**
	 * Read only while the view is created, so needSms must be called before the dialog is shown.
	 */
	private boolean isSms = true;

	/**
	 * A type of 0 means all channels (mask 7); any other value is used as the channel mask
	 * directly.
	 */
	public void setShareContent(String title, String content, String url, Bitmap bitmap, int type, int agentType) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.bitmap = bitmap;
		if (type == 0) {
			type = 7;
		}
		this.mType = type;
		this.agentType = agentType;
	}

	public void setShareContent(String title, String content, String url,
								Bitmap bitmap, int type, String shareType) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.bitmap = bitmap;
		if (type == 0) {
			type = 7;
		}
		this.mType = type;
		this.shareType = shareType;
	}

	/**
	 * Besides the zero rule, a non-empty shareBase64 with shareType "1" forces the mask to 3; for
	 * example, type 7 becomes 3, so WeChat and Moments show and copy is hidden.
	 */
	public void setShareContent(String title, String content, String url,
								Bitmap bitmap, int type, String shareType, String shareBase64, int agentType) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.bitmap = bitmap;
		if (type == 0) {
			type = 7;
		}
		if (!TextUtils.isEmpty(shareBase64) && shareType.equals("1")) {
			type=3;
		}
		this.shareBase64 = shareBase64;
		this.shareType = shareType;
		this.mType = type;
		this.agentType = agentType;
	}


	public void needSms(boolean isSms) {
		this.isSms = isSms;
	}

	public void setOnShareListener(ShareUtil.OnShareListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// 点击对话框的空白部分，关闭对话框
		View inflate = inflater.inflate(R.layout.dialog_share, container, false);
		// A tap on the root view outside the buttons dismisses the dialog.
		inflate.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});

		inflate.findViewById(R.id.dialog_share_sms).setOnClickListener(onClickEvent);
		inflate.findViewById(R.id.dialog_share_weixin).setOnClickListener(onClickEvent);
		inflate.findViewById(R.id.dialog_share_moments).setOnClickListener(onClickEvent);
		inflate.findViewById(R.id.dialog_share_copy).setOnClickListener(onClickEvent);
		inflate.findViewById(R.id.dialog_share_weibo).setOnClickListener(onClickEvent);
		inflate.findViewById(R.id.dialog_share_cancel).setOnClickListener(onClickEvent);
		inflate.findViewById(R.id.dialog_share_weibo).setVisibility(View.GONE);
		inflate.findViewById(R.id.dialog_share_sms).setVisibility(isSms ? View.VISIBLE : View.GONE);

		// Each callback forwards to the caller's listener, and success also calls mPresenter, so
		// setOnShareListener and setmPresenter must both be called before a share finishes; a
		// Moments success also logs an analytics event.
		mUtil.setOnShareListener(new ShareUtil.OnShareListener() {

			@Override
			public void onSucceed(SHARE_MEDIA media) {
				int shareNotifyType;
				if (agentType > 0) {
					shareNotifyType = agentType;
				} else {
					shareNotifyType = 4;
				}

				mPresenter.shareNotify(shareNotifyType);
				if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(media)) {
					AnalysisUtil.onEvent("ESF_V10_3_Event_Xf_House_Share_Wx_Poster_Success");
				}

				listener.onSucceed(media);
			}

			@Override
			public void onFailed(SHARE_MEDIA media) {
				listener.onFailed(media);
			}

			@Override
			public void onStart(SHARE_MEDIA media) {
				listener.onStart(media);
			}

			@Override
			public void onFinish(SHARE_MEDIA media) {
				listener.onFinish(media);
			}

			@Override
			public void onCancel(SHARE_MEDIA media) {
				listener.onCancel(media);
			}
		});

		// 是否需要显示复制
		if(((mType >> 2) & 1) == 1){
			// Bit 2 (value 4) controls copy, bit 1 Moments and bit 0 WeChat; with mask 7 all three
			// show, and with mask 3 copy is hidden.
			inflate.findViewById(R.id.dialog_share_copy).setVisibility(View.VISIBLE);
		} else {
			inflate.findViewById(R.id.dialog_share_copy).setVisibility(View.GONE);
		}

		// 是否需要显示朋友圈
		if (((mType >> 1) & 1) == 1) {
			inflate.findViewById(R.id.dialog_share_moments).setVisibility(View.VISIBLE);
		} else {
			inflate.findViewById(R.id.dialog_share_moments).setVisibility(View.GONE);
		}

		// 是否需要显示微信
		if ((mType & 1) == 1) {
			inflate.findViewById(R.id.dialog_share_weixin).setVisibility(View.VISIBLE);
		} else {
			inflate.findViewById(R.id.dialog_share_weixin).setVisibility(View.GONE);
		}
		// Touches outside the dialog window also cancel it.
		getDialog().setCanceledOnTouchOutside(true);
		return inflate;
	}

	public ShareUtil getUtil() {
		return mUtil;
	}

	public PubBasePresenter getmPresenter() {
		return mPresenter;
	}

	public void setmPresenter(PubBasePresenter mPresenter) {
		this.mPresenter = mPresenter;
	}

	public String getShareUrl() {
		return needToShareNotify;
	}

	public void setShareUrl(String url) {
		needToShareNotify = url;
	}

	/**
	 * Reads the saved poster back from its file through the content resolver and passes the
	 * decoded bitmap to the WeChat poster share with empty text; it returns early once detached
	 * from an activity.
	 */
	private void shareImage(String path) {
		if (getActivity() == null) {
			return;
		}

		Uri uri = Uri.fromFile(new File(path));
		Bitmap bitmap= null;
		ContentResolver cr = getActivity().getContentResolver();
		try (InputStream in = cr.openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.mUtil.sharePosterToWeixin("", "", "", bitmap);
		shareNotifyType = 4;
	}

	/**
	 * Works like shareImage, but sends the bitmap to the Moments poster share.
	 */
	private void shareToWeixinMoment(String path) {
		if (getActivity() == null) {
			return;
		}

		Uri uri = Uri.fromFile(new File(path));
		Bitmap bitmap= null;
		ContentResolver cr = getActivity().getContentResolver();
		try (InputStream in = cr.openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.mUtil.sharePosterToWeixinMoment("", "", "", bitmap);
		shareNotifyType = 4;
	}

	//本地存储图片
	protected String saveAndShareBitmapOnLocal(Bitmap finalBitmap) {
		// The file name is built from the current time in milliseconds; any exception is logged
		// and shown as a toast, and the empty string returned marks the failure for callers.
		try {
			String storageName = "fdd_" + System.currentTimeMillis() + "_card";
			String path = CommonUtil.savePosterImage(getActivity(), storageName, finalBitmap);
			return path;
		} catch (Exception e) {
			LogUtils.e(ShareDialogFragment.class.getSimpleName(), Log.getStackTraceString(e));

			Toast toast = Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT);
			VdsAgent.showToast(toast);
		}
		return "";
	}

	//h5分享图片
	public String saveAndShareH5Bitmap(String newBase64) {
		// Empty input returns an empty path. Otherwise the first matching prefix (jpg, gif, png,
		// jpeg, x-icon) is cut off, so "data:image/png;base64,XYZ" becomes "XYZ", and text with no
		// known prefix is decoded as it stands.
		if (!TextUtils.isEmpty(newBase64)) {
			if (newBase64.indexOf("data:image/jpg;base64,") != -1) {
				newBase64 = newBase64.substring("data:image/jpg;base64,".length(), newBase64.length());
			} else if (newBase64.indexOf("data:image/gif;base64,") != -1) {
				newBase64 = newBase64.substring("data:image/gif;base64,".length(), newBase64.length());
			} else if (newBase64.indexOf("data:image/png;base64,") != -1) {
				newBase64 = newBase64.substring("data:image/png;base64,".length(), newBase64.length());
			} else if (newBase64.indexOf("data:image/jpeg;base64,") != -1) {
				newBase64 = newBase64.substring("data:image/jpeg;base64,".length(), newBase64.length());
			} else if (newBase64.indexOf("data:image/x-icon;base64,") != -1) {
				newBase64 = newBase64.substring("data:image/x-icon;base64,".length(), newBase64.length());
			}

			// The decoded bytes become a bitmap, which is saved to local storage, and the
			// resulting path is returned.
			byte[] decode = Base64.decode(newBase64, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

			return saveAndShareBitmapOnLocal(bitmap);
		}
		return "";
	}
}
