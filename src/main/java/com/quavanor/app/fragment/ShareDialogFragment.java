/*
 * Shows a share menu at the bottom of the screen and passes the chosen share action to ShareUtil.
 * Callers set the content, and optionally channel flags and a listener, before the view is
 * created. onCreate builds the ShareUtil from the host activity. onCreateView gives it the
 * listener, makes the window full width along the bottom, wires the buttons and hides some by
 * flag. Each click records the channel in AppContext, then sends via ShareUtil or copies the link,
 * and always dismisses.
 */
package com.quavanor.app.fragment;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.quavanor.app.AppContext;
import com.quavanor.app.utils.EnumUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.mobile.agent.R;

/**
 * 分享小窗口
 */
public class ShareDialogFragment extends android.support.v4.app.DialogFragment {

	/**
	 * Empty until a setter replaces them; the SMS and Weibo cases join these with spaces into one
	 * text.
	 */
	private String title = "";
	private String content = "";
	/**
	 * May stay null; the copy case checks it before touching the clipboard.
	 */
	private String link;
	private Bitmap bitmap;

	private boolean cancelable = true;
	
	// bit 0: 微信好友, bit 1: 微信朋友圈
	private int shareFlags = 15;
	
	/**
	 * Stored here and only passed to ShareUtil in onCreateView, so it must be set before the
	 * dialog's view is created.
	 */
	private ShareUtil.OnShareListener shareListener;
	
	private ShareUtil shareUtil;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.dialog_bottom);
		// ShareUtil needs the activity, so it cannot be built earlier; until then getShareUtil
		// returns null.
		shareUtil = new ShareUtil(getActivity());
	}
	public void setShareContent(String title, String content, String link,
			Bitmap bitmap) {
		this.title = title;
		this.content = content;
		this.link = link;
		this.bitmap = bitmap;
	}
	
	public void setShareContentWithFlags(String title, String content, String link,
			Bitmap bitmap,int shareFlags) {
		this.title = title;
		this.content = content;
		this.link = link;
		this.bitmap = bitmap;
		// Zero falls back to 15, which has bits 0 and 1 set, so both WeChat buttons show; for
		// example 2 shows only the Moments button.
		this.shareFlags = shareFlags == 0 ? 15:shareFlags;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		super.setCancelable(cancelable);
	}

	public void setShareListener(ShareUtil.OnShareListener shareListener) {
		this.shareListener = shareListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Done here rather than in setShareListener because shareUtil exists only after onCreate.
		shareUtil.setOnShareListener(shareListener);
		
		View contentView = inflater.inflate(R.layout.dialog_share, container,
				false);

		// 配置Dialog布局
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = getDialog().getWindow();
		// Copying the current attributes first means only the width, height and gravity set below
		// change.
		lp.copyFrom(window.getAttributes());

		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;

		window.setAttributes(lp);

		contentView.findViewById(R.id.dialog_share_sms).setOnClickListener(clickListener);
		contentView.findViewById(R.id.dialog_share_weixin).setOnClickListener(clickListener);
		contentView.findViewById(R.id.dialog_share_moments).setOnClickListener(clickListener);
		contentView.findViewById(R.id.dialog_share_copy).setOnClickListener(clickListener);
		contentView.findViewById(R.id.dialog_share_weibo).setOnClickListener(clickListener);
		contentView.findViewById(R.id.dialog_share_cancel).setOnClickListener(clickListener);
		// The Weibo button is hidden whatever the flags say.
		contentView.findViewById(R.id.dialog_share_weibo).setVisibility(View.GONE);
		
		// Bit 1 controls the Moments button; for example 3 or 15 show it, and 1 hides it.
		if (((shareFlags >> 1) & 1) == 1) {
			contentView.findViewById(R.id.dialog_share_moments).setVisibility(
					View.VISIBLE);
		} else {
			contentView.findViewById(R.id.dialog_share_moments).setVisibility(
					View.GONE);
		}
		
		// Bit 0 controls the WeChat friends button.
		if ((shareFlags & 1) == 1) {
			contentView.findViewById(R.id.dialog_share_weixin).setVisibility(
					View.VISIBLE);
		} else {
			contentView.findViewById(R.id.dialog_share_weixin).setVisibility(
					View.GONE);
		}

		getDialog().setCanceledOnTouchOutside(true);
		return contentView;
	}

	/**
	 * One listener serves all six buttons and picks the action by view id.
	 */
	public OnClickEventCompat clickListener = new OnClickEventCompat() {
		@Override
		public void onClickEvent(View v) {
			switch (v.getId()) {
			case R.id.dialog_share_sms:
				// 发送短信

				shareUtil.sendSms(getActivity(),
						"", title
					 + " " + content + " " + link);
				// Records the channel used so other code can read it from AppContext.
				AppContext.getInstance().setShareTarget(
						EnumUtils.ShareTarget.MESSAGE);
				break;
			case R.id.dialog_share_weixin:
				// 微信好友分享

				shareUtil.shareToWeixin(title, content,
						link, bitmap);
				AppContext.getInstance().setShareTarget(
						EnumUtils.ShareTarget.WEIXIN);
				break;
			case R.id.dialog_share_moments:
				// 微信朋友圈

				AppContext.getInstance().setShareTarget(
						EnumUtils.ShareTarget.FRIENDS);
				shareUtil.shareToCircleWithBitmap(
						title, content, link,
						bitmap);
				break;
			case R.id.dialog_share_weibo:
				//新浪微博
				AppContext.getInstance().setShareTarget(
						EnumUtils.ShareTarget.WEIBO);
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						shareUtil.shareToSina(
								title + " " + content,
								bitmap, link);
					}
				});
				break;
			case R.id.dialog_share_copy:
				// 复制链接

				if (link != null) {
					FragmentActivity activity = getActivity();
					getActivity();
					ClipboardManager cmb = (ClipboardManager) activity.getSystemService(
							FragmentActivity.CLIPBOARD_SERVICE);
					cmb.setText(link);
					Toast.makeText(
							getActivity(),
							"已复制到剪切板", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.dialog_share_cancel:
				// 取消
			default:
				break;
			}
			// Every branch, including cancel and unknown ids, ends by closing the dialog.
			dismiss();
		}
	};
	public ShareUtil getShareUtil(){
		return shareUtil ;
	}
}
