/*
 * Turns push payloads and in-app push links into navigation. disposePushMessage parses a push JSON
 * object and records an ACK event. It lets the second-hand module claim the push first, then
 * signals the main screen's handler. It then builds an Intent from templateId, using
 * redirectApp(context, action, param) for some templates, and either starts it or wraps it in a
 * broadcast-backed system notification. redirectApp(context, clientCmd, jsonStr) is the shared
 * table from an action string to a target activity and its extras. The EXTRA_NOT_NEED_JUMP and
 * jumpRentBookModule extras carry decisions between these steps: the first picks the
 * notification's click action, the second sends the user to the rent booking module instead of
 * startActivity.
 */
package com.quavanor.app.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.house.tools.ui.property.OwnerPropertyDetailActivity;
import com.quavanor.rent.R;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.prinonia.agent.mobile.xf.event.UserInfoQueryEvent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.JSONUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.customer.Act_CustomerToBeReportRecommendProperty;
import com.prinonia.agent.xf.ui.customer.NewHouseCustomerActivity;
import com.prinonia.agent.xf.ui.house.DiscussDynamicActivity;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.kdd.KddPageListActivity;
import com.prinonia.agent.xf.ui.my.ACT_AdvanceCommsion;
import com.prinonia.agent.xf.ui.my.CreditActivity;
import com.prinonia.agent.xf.ui.my.MyCommsionAct;
import com.prinonia.agent.xf.ui.my.UserInfoActivity;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordDetail;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordForPageList;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.growingio.android.sdk.agent.VdsAgent;

import java.net.URLEncoder;

import org.json.JSONObject;

public class PushMessageManager {
	public static final String TAG = "PushMessageManager";
	/**
	 * Created on the first getInstance call and reused after that; the class keeps no other state.
	 */
	private static PushMessageManager mInstance;
	/**
	 * Boolean extra marking an intent that has no screen to open; showNotification reads it to
	 * choose the NO_JUMP_CLICK broadcast action over NOTIFY_BAR_CLICK.
	 */
	private static final String EXTRA_NOT_NEED_JUMP = "not_need_jump";

	public static PushMessageManager getInstance() {
		if (mInstance == null) {
			mInstance = new PushMessageManager();
		}
		return mInstance;
	}

	/** Opens what an in-app push link (its encoded query) points to; a malformed link is only logged. */
	public void handlePushQuery(Context context, String encodedQuery) {
		try {
			// Any exception from PushReceiver is caught and only logged under TAG, so a bad link
			// never reaches the caller.
			PushReceiver.handlePushQuery(context, encodedQuery);
		} catch (Exception e) {
			Log.e(TAG, "push link", e);
		}
	}

	/**
	 * 跳转app
	 * 
	 * @param context
	 */
	public void redirectApp(Context context, String action) {

		try {
			// The action string is a URI query that becomes a JSON object. Its "action" key is
			// required: getString throws when it is absent, and the catch below then drops the
			// link.
			JSONObject json = AppUtils.getUriQuery(new String(action.getBytes(), "UTF-8"));
			Intent intent;
			String command = json.getString("action");

			// With no "param" key, the whole query object serves as the parameters, so keys such
			// as url can sit directly in the query. For example, action=webview&url=u passes the
			// full object, url included, to the webview branch.
			if (json.isNull("param")) {
				intent = redirectApp(context, command, json.toString());
			} else {
				intent = redirectApp(context, command, json.getString("param"));
			}

			if (!json.isNull("title")) {
				intent.putExtra("title", json.getString("title"));
			}

			// setFlags replaces the flags on the returned intent, leaving CLEAR_TOP alone.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Rent-guide actions return an intent with no target class but with jumpRentBookModule
			// set. Their guideId (0 when absent) goes to the module's jumpRentBookModule instead
			// of startActivity.
			if (intent.getBooleanExtra("jumpRentBookModule", false)) {
				EsfHouseImpi.getInstance().getIEsfHouseAPI().jumpRentBookModule(context, intent.getLongExtra("guideId", 0));
			} else {
				VdsAgent.startActivity(context, intent);
			}
		} catch (Exception e) {
			// Any failure here, from JSON errors to a failed start, is only logged.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}

	}

	/**
	 * Handles the push as fromType 0: the ACK is recorded and a system notification is posted
	 * unless the second-hand module claims it.
	 */
	public void disposePushMessage(Context context, String jsonStr, String msg) throws Throwable {
		disposePushMessage(context, jsonStr, msg, 0);
	}

	/**
	 * 处理推送消息
	 *
	 * @param context
	 * @param jsonStr
	 * @param msg
	 *            通知内容
	 * @param fromType
	 *            1:只通知主页,不跳转; 2:直接跳转; 其他:显示系统通知
	 * @throws Throwable
	 */
	public void disposePushMessage(Context context, String jsonStr, String msg, int fromType) throws Throwable {

		// jsonStr must be valid JSON, or the parse error goes to the caller. Missing keys fall
		// back to 0 or "".
		JSONObject jsonObj = new JSONObject(jsonStr);
		int pushId = JSONUtils.getJSONValue("pushId", jsonObj, 0);
		int proId = JSONUtils.getJSONValue("proId", jsonObj, 0);
		Integer template = JSONUtils.getJSONValue("templateId", jsonObj, 0);
		String param = JSONUtils.getJSONValue("param", jsonObj, "");
		String action = JSONUtils.getJSONValue("action", jsonObj, "");
		// The ACK event is sent for every fromType except values above 1, so direct jumps (2) are
		// not acknowledged. Errors from the event call are ignored.
		if (fromType <= 1) {
			try {
				FddEvent.onEvent("推送ACK?pushId=" + pushId + "&action=" + action);
			} catch (Exception e) {
			}
		}

		try {
			// The second-hand module sees the push first; a true result means it handled it, and
			// nothing below runs. If it throws, the error is logged and processing goes on as
			// though it declined.
			boolean isEsfCommand = EsfHouseImpi.getInstance().getIEsfHouseAPI().esfPushHandle(context, jsonStr, msg, fromType);
			if (isEsfCommand) {
				return;
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}

		Intent intent = new Intent();
		// Default flags for intents built in the switch below. Cases that call redirectApp replace
		// the intent, and the fromType 2 path later replaces these flags with NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		if (MyXfContext.isStart) {
			if (HandlerManager.getInstance().getHandler("mainhandle") != null) {
				Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
				// Pending message 3s are dropped before sending, so a burst of pushes reaches the
				// main handler as one message. Only template 124 with action "my" carries arg1 =
				// 124; all others send an empty message.
				handler.removeMessages(3);
				if(template == 124 && action.equals("my")){
					Message message = new Message();
					message.what = 3;
					message.arg1 = template;
					handler.sendMessage(message);
				}else{
					handler.sendEmptyMessage(3);
				}
			}
		}

		// fromType 1 only signals the main screen: no intent is started and no notification is
		// posted.
		if (fromType == 1) {
			return;
		}

		// Templates 121–123, 111, 112 and any unlisted id keep the bare intent with extras at most
		// and no target class. 111 and 112 mark it as not needing a jump.
		switch (template) {
		case 121:
		case 122:
		case 123:
			int topickId = JSONUtils.getJSONValue("topicId", jsonObj, 0);
			intent.putExtra("mPostVoId", topickId);
			break;
		case 128:
			// "client_remind" matches no branch in redirectApp, so the returned intent carries
			// EXTRA_NOT_NEED_JUMP and a tap on the notification sends NO_JUMP_CLICK.
			intent = redirectApp(context, "client_remind", "{}");
			if (!jsonObj.isNull("title")) {
				intent.putExtra("title", jsonObj.getString("title"));
			}
			intent.putExtra("pushId", pushId);
			break;
		case 109:
		case 110:
			intent.setClass(context, MyCommsionAct.class);
			break;
		case 111:
			intent.putExtra(EXTRA_NOT_NEED_JUMP, true);
			break;
		case 112:
			intent.putExtra(EXTRA_NOT_NEED_JUMP, true);
			break;
		case 115:
			// Here param must hold a JSON object: an empty or malformed param throws to the
			// caller. A non-numeric storeId makes Integer.valueOf throw.
			JSONObject json = new JSONObject(param);
			String storeId = JSONUtils.getJSONValue("storeId", json, "");
			String storeName = JSONUtils.getJSONValue("storeName", json, "");
			if (!TextUtils.isEmpty(storeId)) {
				UserSpManager.getInstance(context).setStrore(Integer.valueOf(storeId));
			}
			if (!TextUtils.isEmpty(storeName)) {
				UserSpManager.getInstance(context).setStoreName(storeName);
			}
			intent.setClass(context, EsfHouseImpi.getInstance().getIEsfHouseAPI().getMyAct());
			break;
		case 119:
			intent.setClass(context, MainActivity.class);
			intent.putExtra("curTab", 2);
			break;
		case 124:
			// Template 124 accepts an empty param. The top-level pushId wins, and param's pushId
			// is used only when the top-level one is 0.
			json = TextUtils.isEmpty(param) ? new JSONObject() : new JSONObject(param);
			if (pushId == 0) {
				pushId = JSONUtils.getJSONValue("pushId", json, 0);
			}

			// The action string picks the target; an empty action makes redirectApp route by the
			// templateId inside param.
			intent = redirectApp(context, action, param);
			JSONObject jsonParam;
			if (!TextUtils.isEmpty(param)) {
				jsonParam = new JSONObject(param);
			} else {
				jsonParam = new JSONObject();
			}

			// proId is overwritten with param's projectId, or 0 when absent, so any top-level
			// proId is discarded. For example, pushId 0 with param {"pushId":7,"projectId":9}
			// gives pushId 7 and proId 9.
			proId = JSONUtils.getJSONValue("projectId", jsonParam, 0);

			if (!jsonParam.isNull("title")) {
				intent.putExtra("title", jsonParam.getString("title"));
			}
			intent.putExtra("pushId", pushId);
			break;
		default:
			break;
		}

		// fromType 2 opens the target at once with NEW_TASK replacing CLEAR_TOP. Every other value
		// gets a notification instead.
		if (fromType == 2) {
			if (intent.getBooleanExtra("jumpRentBookModule", false)) {
				long guideId = intent.getLongExtra("guideId", 0);
				EsfHouseImpi.getInstance().getIEsfHouseAPI().jumpRentBookModule(context, guideId);
			} else {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				VdsAgent.startActivity(context, intent);
			}
		} else {
			// 发送系统通知
			showNotification(context, pushId, proId, intent, msg);
		}

	}

	/**
	 * Does not start the target intent: it travels nested as the "intent" extra of a broadcast
	 * with proId and pushId, and tapping the notification sends that broadcast.
	 */
	public void showNotification(Context context, int pushId, int proId, Intent intent, String msg) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		// The same drawable serves as the small icon and, decoded to a bitmap, as the large icon.
		builder.setSmallIcon(getNotificationIcon())
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getNotificationIcon()));

		Intent notifyIntent = new Intent();
		notifyIntent.putExtra("intent", intent);
		notifyIntent.putExtra("proId", proId);
		notifyIntent.putExtra("pushId", pushId);

		if (intent.getBooleanExtra(EXTRA_NOT_NEED_JUMP, false)) {
			notifyIntent.setAction("NO_JUMP_CLICK");
			// Both branches use request code 0 and the same flags, so only the action tells these
			// pending intents apart; extras play no part in PendingIntent matching.
			builder.setContentIntent(PendingIntent.getBroadcast(context, 0, notifyIntent, 0x10000000));
		} else {
			notifyIntent.setAction("NOTIFY_BAR_CLICK");
			builder.setContentIntent(PendingIntent.getBroadcast(context, 0, notifyIntent, 0x10000000));
		}

		// The title is always the app name and msg is the body; auto-cancel removes the
		// notification when tapped.
		builder.setWhen(System.currentTimeMillis()).setContentTitle(context.getString(R.string.app_name)).setContentText(msg)
				.setAutoCancel(true);
		builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(getNotificationId(), builder.build());
	}

	/**
	 * A null or empty jsonStr becomes an empty object, while malformed JSON throws. clientCmd is
	 * matched by exact string equality down the chain, and the first match wins.
	 */
	public Intent redirectApp(Context context, String clientCmd, String jsonStr) throws Exception {
		JSONObject jsonObj;
		if (!TextUtils.isEmpty(jsonStr)) {
			jsonObj = new JSONObject(jsonStr);
		} else {
			jsonObj = new JSONObject();
		}

		Intent intent = new Intent();

		// With no action, templateId chooses the screen. For the listed ids, proId > 0 opens the
		// report record detail, and any other value opens the customer profile keyed by
		// saasCustId. For example, {"templateId":101,"proId":5} opens the detail with
		// project_id_xx 5; other ids are marked as not needing a jump.
		if (TextUtils.isEmpty(clientCmd)) {
			// 无action时按templateId跳转到对应的客户详情
			int tempateId = Integer.valueOf(JSONUtils.getJSONValue("templateId", jsonObj, 0));
			switch (tempateId) {
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
			case 108:
			case 113:
			case 114:
			case 118:
			case 120:
			case 125:
			case 126:
			case 127:
				int proId = JSONUtils.getJSONValue("proId", jsonObj, 0);
				if (proId > 0) {
					intent = new Intent(context, ACT_CustomerReportRecordDetail.class);
					intent.putExtra("phone", JSONUtils.getJSONValue("cm", jsonObj, ""));
					intent.putExtra("project_id_xx", proId);
					intent.putExtra("is_platform_cust", JSONUtils.getJSONValue("isPlatformCust", jsonObj, 0));
					intent.putExtra("saas_cust_id", JSONUtils.getJSONValue("saasCustId", jsonObj, 0));
				} else {
					intent = new Intent(context, EsfCustomerProfileActivityV2.class);
					intent.putExtra("customerId", 0);
					intent.putExtra("apCustomerId", JSONUtils.getJSONValue("saasCustId", jsonObj, 0));
				}
				break;
			default:
				intent.putExtra(EXTRA_NOT_NEED_JUMP, true);
				break;
			}
		} else if ("house".equals(clientCmd)) {
			intent.setClass(context, EsfHouseImpi.getInstance().getIEsfHouseAPI().getMainAct());
		} else if ("webview".equals(clientCmd)) {
			// 跳转webview
			boolean appendJumpKey = JSONUtils.getJSONValue("appendJumpKey", jsonObj, false);
			String weburl = JSONUtils.getJSONValue("url", jsonObj, "");
			// With an empty url the intent gets no class and no extras.
			if (!TextUtils.isEmpty(weburl)) {
				intent.setClass(context, JsBridgeWebViewActivity.class);
				// Appends the session-derived jumpkey and the URL-encoded city name. The separator
				// depends on an existing query: "h/p" becomes "h/p?jumpkey=…&cityname=…" and
				// "h/p?a=1" becomes "h/p?a=1&jumpkey=…". Only the city name is encoded.
				if (appendJumpKey) {
					String jumpkey = AppUtils.desString(AppXfContext.getInstance().getSessionKey());
					String currentCity = UserSpManager.getInstance(context).getGlobalCityName();
					StringBuffer urlBuilder = new StringBuffer(weburl);
					if (weburl.contains("?")) {
						urlBuilder.append("&");
					} else {
						urlBuilder.append("?");
					}
					urlBuilder.append("jumpkey=").append(jumpkey).append("&cityname=").append(URLEncoder.encode(currentCity, "utf-8"));
					intent.putExtra("url", urlBuilder.toString());
				} else {
					intent.putExtra("url", weburl);
				}
				intent.putExtra("useWebTtitle", false);
				// The title comes from the params, with the fixed label given here when absent.
				intent.putExtra("title", JSONUtils.getJSONValue("title", jsonObj, "详细"));
			}
		} else if ("house_detail".equals(clientCmd)) {
			// 楼盘详情
			intent.setClass(context, NewPropertyDetailActivity.class);
			intent.putExtra("projectId", JSONUtils.getJSONValue("projectId", jsonObj, 0));
			intent.putExtra("noticeId", JSONUtils.getJSONValue("noticeId", jsonObj, 0));
		} else if ("client".equals(clientCmd)) {
			// 进入客户
			intent.setClass(context, EsfHouseImpi.getInstance().getIEsfHouseAPI().getMainAct());
			intent.putExtra("curTab", 3);
		} else if ("house_community".equals(clientCmd)) {
			// 楼盘小区
			intent.setClass(context, DiscussDynamicActivity.class);
			intent.putExtra("projectId", JSONUtils.getJSONValue("projectId", jsonObj, 0));
			intent.putExtra("noticeId", JSONUtils.getJSONValue("noticeId", jsonObj, 0));
			intent.putExtra("curTab", 1);
		} else if ("posts_dynamic".equals(clientCmd)) {
			intent.setClass(context, EsfHouseImpi.getInstance().getIEsfHouseAPI().getMainAct());
			intent.putExtra("curTab", 4);
		} else if ("my".equals(clientCmd)) {
			// Stores the pushed store id and name before opening the page; storeId must parse as
			// an integer or this throws.
			String storeId = JSONUtils.getJSONValue("storeId", jsonObj, "");
			String storeName = JSONUtils.getJSONValue("storeName", jsonObj, "");
			if (!TextUtils.isEmpty(storeId)) {
				UserSpManager.getInstance(context).setStrore(Integer.valueOf(storeId));
			}
			if (!TextUtils.isEmpty(storeName)) {
				UserSpManager.getInstance(context).setStoreName(storeName);
			}
			intent.setClass(context, EsfHouseImpi.getInstance().getIEsfHouseAPI().getMyAct());
		} else if ("my_commission".equals(clientCmd)) {
			intent.setClass(context, MyCommsionAct.class);
		} else if ("project_online".equals(clientCmd)) {
			// 楼盘上新
			intent.setClass(context, NewPropertyDetailActivity.class);
			intent.putExtra("projectId", JSONUtils.getJSONValue("projectId", jsonObj, 0));
			intent.putExtra("noticeId", JSONUtils.getJSONValue("noticeId", jsonObj, 0));
			intent.putExtra("intent_key_from_where", 4);
		} else if ("prepay_cmmission".equals(clientCmd)) {
			intent.setClass(context, ACT_AdvanceCommsion.class);
		} else if ("no_guide".equals(clientCmd)) {
			// 跳转到报备记录没人带看列表
			intent.setClass(context, ACT_CustomerReportRecordForPageList.class);
			intent.putExtra("current_item", 2);
		} else if ("no_deal".equals(clientCmd)) {
			// 跳转到报备记录未成交状态
			intent.setClass(context, ACT_CustomerReportRecordForPageList.class);
			intent.putExtra("current_item", 3);
		} else if ("project_offline".equals(clientCmd)) {
			// 楼盘下架
		} else if ("action_report_detail".equals(clientCmd)) {
			// Same choice as the templateId path above, except that the profile class comes from
			// the second-hand module.
			int id = JSONUtils.getJSONValue("proId", jsonObj, 0);
			if (id > 0) {
				intent.setClass(context, ACT_CustomerReportRecordDetail.class);
				intent.putExtra("phone", JSONUtils.getJSONValue("cm", jsonObj, ""));
				intent.putExtra("project_id_xx", id);
				intent.putExtra("is_platform_cust", JSONUtils.getJSONValue("isPlatformCust", jsonObj, 0));
				intent.putExtra("saas_cust_id", JSONUtils.getJSONValue("saasCustId", jsonObj, 0));
			} else {
				intent = new Intent(context, EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfCustomerProfileActivityV2());
				intent.putExtra("customerId", 0);
				intent.putExtra("apCustomerId", JSONUtils.getJSONValue("saasCustId", jsonObj, 0));
			}
		} else if ("customer_record_all".equals(clientCmd)) {
			intent.setClass(context, ACT_CustomerReportRecordForPageList.class);
			intent.putExtra("current_item", 0);
		} else if ("customer_record_no_record".equals(clientCmd)) {
			intent.setClass(context, ACT_CustomerReportRecordForPageList.class);
			intent.putExtra("current_item", 1);
		} else if ("customer".equals(clientCmd)) {
			String storeId = JSONUtils.getJSONValue("storeId", jsonObj, "");
			String storeName = JSONUtils.getJSONValue("storeName", jsonObj, "");
			if (!TextUtils.isEmpty(storeId)) {
				UserSpManager.getInstance(context).setStrore(Integer.valueOf(storeId));
			}
			if (!TextUtils.isEmpty(storeName)) {
				UserSpManager.getInstance(context).setStoreName(storeName);
			}
			intent.setClass(context, EsfHouseImpi.getInstance().getIEsfHouseAPI().getMainAct());
			intent.putExtra("curTab", 3);
		} else if ("customer_recommend_property_all".equals(clientCmd)) {
			intent.setClass(context, Act_CustomerToBeReportRecommendProperty.class);
			intent.putExtra("key_type", 0);
			intent.putExtra("key_cust_mobile", JSONUtils.getJSONValue("custMobile", jsonObj, ""));
			intent.putExtra("key_property_match_rate", JSONUtils.getJSONValue("sortValue", jsonObj, 0));
		} else if ("customer_recommend_property_no_record".equals(clientCmd)) {
			intent.setClass(context, Act_CustomerToBeReportRecommendProperty.class);
			intent.putExtra("key_type", 0);
			intent.putExtra("key_cust_mobile", JSONUtils.getJSONValue("custMobile", jsonObj, ""));
			intent.putExtra("key_property_match_rate", JSONUtils.getJSONValue("sortValue", jsonObj, 0));
			intent.putExtra("key_house_name", JSONUtils.getJSONValue("houseName", jsonObj, ""));
		} else if ("customer_recommend_property_no_guide".equals(clientCmd)) {
			intent.setClass(context, Act_CustomerToBeReportRecommendProperty.class);
			intent.putExtra("key_type", 1);
			intent.putExtra("key_cust_mobile", JSONUtils.getJSONValue("custMobile", jsonObj, ""));
			intent.putExtra("key_property_match_rate", JSONUtils.getJSONValue("sortValue", jsonObj, 0));
			intent.putExtra("key_house_name", JSONUtils.getJSONValue("houseName", jsonObj, ""));
		} else if ("customer_recommend_property_no_deal".equals(clientCmd)) {
			intent.setClass(context, Act_CustomerToBeReportRecommendProperty.class);
			intent.putExtra("key_type", 2);
			intent.putExtra("key_cust_mobile", JSONUtils.getJSONValue("custMobile", jsonObj, ""));
			intent.putExtra("key_property_match_rate", JSONUtils.getJSONValue("sortValue", jsonObj, 0));
			intent.putExtra("key_house_name", JSONUtils.getJSONValue("houseName", jsonObj, ""));
		} else if ("customer_record_guide".equals(clientCmd)) {

		} else if ("customer_management_list".equals(clientCmd)) {
			intent.setClass(context, NewHouseCustomerActivity.class);
		} else if ("customer_achievement".equals(clientCmd)) {

		} else if ("my_point".equals(clientCmd)) {
			intent = new Intent(context, CreditActivity.class);
		} else if ("xf_keduoduo".equals(clientCmd)) {
			intent = new Intent(context, KddPageListActivity.class);
		} else if ("action_id_verify_success".equals(clientCmd)) {
			// The event is posted when the intent is built. In the notification path that happens
			// at once, before any tap.
			EventHelper.postEvent(new UserInfoQueryEvent(true));
			intent = new Intent(context, UserInfoActivity.class);
			intent.putExtra("intent_key_from_where", 1);
		} else if ("action_id_verify_fail".equals(clientCmd)) {
			// Only the extra is set; the intent keeps no target class.
			intent.putExtra("intent_key_from_where", 1);
		} else if ("to_esf_main".equals(clientCmd)) {
			intent.setClass(context, EsfHouseImpi.getInstance().getIEsfHouseAPI().getMainAct());
			intent.putExtra("curTab", 1);
		} else if ("to_esf_house_list".equals(clientCmd)) {
			intent = EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfHouseList(context);
		} else if ("to_esf_customer_list".equals(clientCmd)) {
			intent = EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfCustomerList(context);
		} else if ("to_esf_publish_house".equals(clientCmd)) {
			intent = EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfPushlishHouse(context);
		} else if ("xf_can_watch_house_list".equals(clientCmd)) {
			intent = new Intent(context, NewHouseListActivity.class);
			intent.putExtra("fromKdd", true);
		} else if ("xf_keduoduo".equals(clientCmd)) {
			KddPageListActivity.toHere(context);
		} else if ("rcommend_watch".equals(clientCmd)) {
			intent = new Intent(context, NewHouseListActivity.class);
			intent.putExtra("fromRecommend", true);
			intent.putExtra("fromKdd", true);
		} else if ("subs_network_house_list".equals(clientCmd)) {
			intent = new Intent(context, OwnerPropertyDetailActivity.class);
		} else if ("rent_guide_apply".equals(clientCmd) || "rent_guide_confirm".equals(clientCmd)
				|| "rent_sign_confirm_apply".equals(clientCmd) || "rent_sign_confirmed".equals(clientCmd)
				|| "rent_sign_refused".equals(clientCmd) || "rent_sign_expired".equals(clientCmd)) {
			// Rent booking actions build an empty intent flagged for the rent module. guideId is
			// stored as a long so the callers' getLongExtra finds it.
			intent = new Intent();
			// 以long存入, 与读取时的getLongExtra一致
			long guideId = JSONUtils.getJSONValue("guideId", jsonObj, 0);
			intent.putExtra("jumpRentBookModule", true);
			intent.putExtra("guideId", guideId);

		} else if ("jjr_store_tab".equals(clientCmd)) {
			intent = new Intent(context, MainActivity.class);
			intent.putExtra("curTab", 2);
		} else {
			// Unknown commands are marked as not needing a jump.
			intent.putExtra(EXTRA_NOT_NEED_JUMP, true);
		}
		// 跳转
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	/**
	 * True only when action is empty and the raw param text has no "templateId" substring
	 * anywhere; a null object gives false.
	 */
	private boolean isNotJumpPush(JSONObject jsonObj) {
		if (null != jsonObj) {
			String action = jsonObj.optString("action");
			String param = jsonObj.optString("param");
			if (TextUtils.isEmpty(action) && !param.contains("templateId")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * With a fixed id, each nm.notify call replaces the previous push notification instead of
	 * adding one.
	 */
	private int getNotificationId() {
		return 123;
	}

	public int getNotificationIcon() {
		// The icon comes from another module's resource class and serves as both small and large
		// notification icon.
		return com.prinonia.agent.kdd.R.drawable.icon;
	}
}
