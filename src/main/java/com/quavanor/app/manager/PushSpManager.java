/*
 * Keeps push registration ids (a general one plus one for each of two vendor services) and a user
 * id in a preference store. Each setter commits its single key at once. Missing string ids read as
 * the empty string, and clear removes all keys.
 */
package com.quavanor.app.manager;

import android.content.Context;

import com.quavanor.mobile.manager.BaseSpManager;

public class PushSpManager extends BaseSpManager {

	public static final String SPF_PUSH_ID = "push_id";
	public static final String SPF_USER_ID = "user_id";
	public static final String SPF_HUAWEI_PUSH_ID = "huawei_push_id";
	public static final String SPF_XIAO_MI_PUSH_ID = "xiao_mi_push_id";

	private static PushSpManager instance_;

	private PushSpManager(Context context) {
		super(context);
	}

	public static PushSpManager getInstance(Context context) {
		context = context.getApplicationContext();
		if (null == instance_ || instance_.context != context) {
			instance_ = new PushSpManager(context);
		}
		return instance_;
	}

	/**
	 * 清除全部SP
	 */
	public void clear() {
		getEdit().clear().commit();
	}

	public String getPushId() {
		return getSp().getString(SPF_PUSH_ID, "");
	}

	public void setHuaWeiPushId(String pushId) {
		getEdit().putString(SPF_HUAWEI_PUSH_ID, pushId).commit();
	}

	public String getHuaWeiPushId() {
		return getSp().getString(SPF_HUAWEI_PUSH_ID, "");
	}

	public void setXiaoMiPushId(String pushId) {
		getEdit().putString(SPF_XIAO_MI_PUSH_ID, pushId).commit();
	}

	public String getXiaoMiPushId() {
		return getSp().getString(SPF_XIAO_MI_PUSH_ID, "");
	}

	public void setPushId(String pushId) {
		getEdit().putString(SPF_PUSH_ID, pushId).commit();
	}

	/**
	 * -1 is returned when no user id was ever set or after clear.
	 */
	public long getUserId() {
		return getSp().getLong(SPF_USER_ID, -1);
	}

	public void setUserId(long userId) {
		getEdit().putLong(SPF_USER_ID, userId).commit();
	}

	@Override
	protected String getSpFileName() {
		return "push.xml";
	}
}
