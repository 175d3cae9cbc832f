/*
 * Shares text, images and links to WeChat chats, WeChat Moments, Sina Weibo and SMS through a
 * Umeng social service. The constructor registers the platform handlers once. Each share method
 * then builds a content object for its platform, puts it on the shared service with setShareMedia,
 * and posts it either with postShare or, through shareMedia, with directShare. This object is
 * passed as the post listener, so the SDK calls onStart and onComplete here, and they forward to
 * the optional OnShareListener. The shareMedia field carries the platform from the share call to
 * onStart, so a share method has to set it before posting.
 */
package com.quavanor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareUtil implements SocializeListeners.SnsPostListener {
	/**
	 * Holds one current media object, and every share call overwrites it before posting.
	 */
	private UMSocialService socialService;
	private Activity activity;
	/**
	 * Platform of the latest share that set it. onStart reads it because that callback gets no
	 * platform argument.
	 */
	private SHARE_MEDIA shareMedia;
	/**
	 * May stay null; both callbacks check it before forwarding.
	 */
	private OnShareListener shareListener;

	/**
	 * Callbacks arrive in the order start, then success (only for code 200), then complete. Start
	 * gets the stored shareMedia field, while the others get the platform the SDK reports.
	 */
	public interface OnShareListener {

		void onShareStart(SHARE_MEDIA shareMedia);

		void onShareSuccess(SHARE_MEDIA shareMedia);

		void onShareComplete(SHARE_MEDIA shareMedia);

		void onShareFailed(SHARE_MEDIA shareMedia);
	}

	public void setOnShareListener(OnShareListener shareListener) {
		this.shareListener = shareListener;
	}

	/**
	 * Registers two WeChat handlers, an SMS handler and a Sina SSO handler. It also turns off the
	 * compress toasts and the service's own toasts.
	 */
	public ShareUtil(Activity act) {
		this.activity = act;
		this.socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
		UMWXHandler uMWXHandler = new UMWXHandler(act, "YOUR_WECHAT_APP_ID");
		uMWXHandler.addToSocialSDK();
		uMWXHandler.showCompressToast(false);
		// A new handler replaces the reference, so the first registration stays as the chat
		// handler, and setToCircle(true) makes this one serve Moments.
		uMWXHandler = new UMWXHandler(act, "YOUR_WECHAT_APP_ID");
		uMWXHandler.setToCircle(true);
		uMWXHandler.addToSocialSDK();
		uMWXHandler.showCompressToast(false);
		new SmsHandler().addToSocialSDK();
		this.socialService.getConfig().closeToast();
		this.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
	}

	public UMSocialService getSocialService() {
		return this.socialService;
	}

	/**
	 * An empty time selects the text form: description is prefixed with url in brackets and sent
	 * by postShare. For example, url "Sunny Court" with description "3 rooms" gives "[Sunny
	 * Court]-3 rooms". A non-empty time becomes the target link, url becomes the title and
	 * description the body, and the content goes out through shareMedia.
	 */
	public void shareToWeixin(String url, String description, String time,
	        Bitmap _image) {
		if (time == null || TextUtils.isEmpty(time)) {
			this.shareMedia = SHARE_MEDIA.WEIXIN;
			WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
			if (!TextUtils.isEmpty(url)) {
				weiXinShareContent.setShareContent("[" + url + "]-" + description);
			}
			if (!TextUtils.isEmpty(time)) {
				weiXinShareContent.setTargetUrl(time);
			}
			if (_image != null) {
				weiXinShareContent.setShareImage(new UMImage(this.activity, _image));
			}
			this.socialService.setShareMedia(weiXinShareContent);
			this.socialService.postShare(this.activity, SHARE_MEDIA.WEIXIN, this);
		} else {
			WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
			weiXinShareContent.setShareContent(description);
			weiXinShareContent.setTitle(url);
			if (_image != null) {
				weiXinShareContent.setShareImage(new UMImage(this.activity, _image));
			}
			weiXinShareContent.setTargetUrl(time);
			shareMedia(SHARE_MEDIA.WEIXIN, weiXinShareContent);
		}
	}

	/**
	 * Shares an image built from the url string to Moments with no text. Unlike the text methods,
	 * it leaves the shareMedia field as it was, so onStart reports the platform of an earlier
	 * share, or null on a fresh instance.
	 */
	public void shareCircleImage(String url) {
		UMImage _image = new UMImage(this.activity, url);
		CircleShareContent _circleShareContent = new CircleShareContent();
		_circleShareContent.setShareImage(_image);
		this.socialService.setShareMedia(_circleShareContent);
		this.socialService.postShare(this.activity, SHARE_MEDIA.WEIXIN_CIRCLE, this);
	}

	/**
	 * Same as shareCircleImage but to a WeChat chat, and it also leaves shareMedia unchanged.
	 */
	public void shareWeixinImage(String url) {
		UMImage _image = new UMImage(this.activity, url);
		WeiXinShareContent _circleShareContent = new WeiXinShareContent();
		_circleShareContent.setShareImage(_image);
		this.socialService.setShareMedia(_circleShareContent);
		this.socialService.postShare(this.activity, SHARE_MEDIA.WEIXIN, this);
	}

	/**
	 * Bitmap variant of shareWeixinImage; shareMedia is likewise not updated.
	 */
	public void shareWeixinBitmap(Bitmap _image) {
		UMImage _image1 = new UMImage(this.activity, _image);
		WeiXinShareContent _circleShareContent = new WeiXinShareContent();
		_circleShareContent.setShareImage(_image1);
		this.socialService.setShareMedia(_circleShareContent);
		this.socialService.postShare(this.activity, SHARE_MEDIA.WEIXIN, this);
	}

	/**
	 * name acts as the target link. Without it, the post is the text "[agentName]-housCompound"
	 * (set only when agentName is non-empty) with an optional image from url, sent by postShare.
	 * With it, title and body are both agentName and housCompound joined with no separator, so
	 * "Li" and "Sunny Court" give "LiSunny Court", sent by shareMedia.
	 */
	public void shareToCircle(String agentName, String housCompound,
	        String name, String url) {
		if (name == null || TextUtils.isEmpty(name)) {
			CircleShareContent _circleShareContent = new CircleShareContent();
			if (!TextUtils.isEmpty(agentName)) {
				_circleShareContent.setShareContent("[" + agentName + "]-" + housCompound);
			}
			if (url != null) {
				_circleShareContent.setShareImage(new UMImage(this.activity, url));
			}
			if (!TextUtils.isEmpty(name)) {
				_circleShareContent.setTargetUrl(name);
			}
			this.shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
			this.socialService.setShareMedia(_circleShareContent);
			this.socialService.postShare(this.activity, SHARE_MEDIA.WEIXIN_CIRCLE, this);
		} else {
			CircleShareContent _circleShareContent = new CircleShareContent();
			_circleShareContent.setTitle(agentName + housCompound);
			_circleShareContent.setShareContent(agentName + housCompound);
			if (url != null) {
				_circleShareContent.setShareImage(new UMImage(this.activity, url));
			}
			_circleShareContent.setTargetUrl(name);
			shareMedia(SHARE_MEDIA.WEIXIN_CIRCLE, _circleShareContent);
		}
	}

	/**
	 * Chat counterpart of shareToCircle, with name as the target link. When name is present,
	 * agenName becomes the title and subject the body instead of the two being joined.
	 */
	public void shareToWeixinWithImageUrl(String agenName, String subject,
	        String name, String url) {
		if (name == null || TextUtils.isEmpty(name)) {
			this.shareMedia = SHARE_MEDIA.WEIXIN;
			WeiXinShareContent _circleShareContent = new WeiXinShareContent();
			if (!TextUtils.isEmpty(agenName)) {
				_circleShareContent.setShareContent("[" + agenName + "]-" + subject);
			}
			if (!TextUtils.isEmpty(name)) {
				_circleShareContent.setTargetUrl(name);
			}
			if (url != null) {
				_circleShareContent.setShareImage(new UMImage(this.activity, url));
			}
			this.socialService.setShareMedia(_circleShareContent);
			this.socialService.postShare(this.activity, SHARE_MEDIA.WEIXIN, this);
		} else {
			WeiXinShareContent _circleShareContent = new WeiXinShareContent();
			_circleShareContent.setShareContent(subject);
			_circleShareContent.setTitle(agenName);
			if (url != null) {
				_circleShareContent.setShareImage(new UMImage(this.activity, url));
			}
			_circleShareContent.setTargetUrl(name);
			shareMedia(SHARE_MEDIA.WEIXIN, _circleShareContent);
		}
	}

	/**
	 * Bitmap counterpart of shareToCircle: description is the target link and picks the branch.
	 */
	public void shareToCircleWithBitmap(String agentName, String housCompound,
	        String description, Bitmap _image) {
		if (description == null || TextUtils.isEmpty(description)) {
			CircleShareContent _circleShareContent = new CircleShareContent();
			if (!TextUtils.isEmpty(agentName)) {
				_circleShareContent.setShareContent("[" + agentName + "]-" + housCompound);
			}
			if (_image != null) {
				_circleShareContent.setShareImage(new UMImage(this.activity, _image));
			}
			if (!TextUtils.isEmpty(description)) {
				_circleShareContent.setTargetUrl(description);
			}
			this.shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
			this.socialService.setShareMedia(_circleShareContent);
			this.socialService.postShare(this.activity, SHARE_MEDIA.WEIXIN_CIRCLE, this);
		} else {
			CircleShareContent _circleShareContent = new CircleShareContent();
			_circleShareContent.setTitle(agentName + housCompound);
			_circleShareContent.setShareContent(agentName + housCompound);
			if (_image != null) {
				_circleShareContent.setShareImage(new UMImage(this.activity, _image));
			}
			_circleShareContent.setTargetUrl(description);
			shareMedia(SHARE_MEDIA.WEIXIN_CIRCLE, _circleShareContent);
		}
	}

	/**
	 * title is the target link. When it is empty, only str is posted, with a fixed site address as
	 * the link and no image. Otherwise the bitmap, if any, goes to the content constructor, and
	 * str is set only when non-null.
	 */
	public void shareToSina(String str, Bitmap _image, String title) {
		if (title == null || TextUtils.isEmpty(title)) {
			SinaShareContent _sinaShareContent = new SinaShareContent();
			_sinaShareContent.setShareContent(str);
			_sinaShareContent.setTargetUrl("http://www.house-portal.example/");
			this.shareMedia = SHARE_MEDIA.SINA;
			this.socialService.setShareMedia(_sinaShareContent);
			this.socialService.postShare(this.activity, this.shareMedia, this);
		} else {
			SinaShareContent _sinaShareContent;
			if (_image != null) {
				_sinaShareContent = new SinaShareContent(new UMImage(
				        this.activity, _image));
			} else {
				_sinaShareContent = new SinaShareContent();
			}
			if (str != null) {
				_sinaShareContent.setShareContent(str);
			}
			_sinaShareContent.setTargetUrl(title);
			this.shareMedia = SHARE_MEDIA.SINA;
			this.socialService.setShareMedia(_sinaShareContent);
			this.socialService.postShare(this.activity, this.shareMedia, this);
		}
	}

	/**
	 * Always posts through shareMedia, so SMS shares use directShare. The image is attached only
	 * when a bitmap is given.
	 */
	public void shareToSms(String content, Bitmap bitmap) {
		SmsShareContent _smsShareContent = new SmsShareContent();
		_smsShareContent.setShareContent(content);
		if (bitmap != null) {
			_smsShareContent.setShareImage(new UMImage(this.activity, bitmap));
		}
		shareMedia(SHARE_MEDIA.SMS, _smsShareContent);
	}

	/**
	 * Skips the SDK and opens a view intent on an smsto: URI with content prefilled through the
	 * sms_body extra. An empty or null mobile leaves the recipient blank. No listener callbacks
	 * fire on this path.
	 */
	public void sendSms(Context context, String mobile, String content) {
		Uri data = null;
		if (TextUtils.isEmpty(mobile)) {
			data = Uri.parse("smsto:");
		} else {
			data = Uri.parse("smsto:" + mobile);
		}
		Intent sendIntent = new Intent(Intent.ACTION_VIEW, data);
		sendIntent.putExtra("sms_body", content);
		context.startActivity(sendIntent);
	}

	/**
	 * Shared path for direct sharing. It stores the platform first so onStart can report it, then
	 * replaces the service's media and passes this object as the listener.
	 */
	public void shareMedia(SHARE_MEDIA _sharemedia,
	        UMediaObject _UMediaObject) {
		this.shareMedia = _sharemedia;
		this.socialService.setShareMedia(_UMediaObject);
		this.socialService.directShare(this.activity, this.shareMedia, this);
	}

	// 分享开始时回调
	@Override
	public void onStart() {
		// The SDK gives no platform here, so the stored field is reported.
		if (this.shareListener != null) {
			this.shareListener.onShareStart(this.shareMedia);
		}
	}

	// 分享结束时回调，返回码200表示成功
	@Override
	public void onComplete(SHARE_MEDIA _sharemedia, int eCode,
	        SocializeEntity _SocializeEntity) {
		// Success is forwarded only for code 200, and other codes reach only onShareComplete.
		// onShareComplete runs for every outcome, after success when there is one.
		if (eCode == 200 && this.shareListener != null) {
			this.shareListener.onShareSuccess(_sharemedia);
		}
		if (this.shareListener != null) {
			this.shareListener.onShareComplete(_sharemedia);
		}
	}
}
