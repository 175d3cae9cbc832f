/*
 * Thin static layer over the FddAnalysis library: initAnalysis configures it, and the track
 * methods send page, login and event records through it. initAnalysis, trackPageView and
 * trackEvent each set debug mode from the ipType held by FddGlobalConfigManager before acting.
 * FddEvent calls trackPageView and trackEvent, and all three track methods tag their records with
 * FddEvent.APP_CODE.
 */
package com.quavanor.app.dot;

import android.content.Context;

import com.quavanor.analysis.FddAnalysis;
import com.quavanor.app.AppContext;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.update.FddGlobalConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计工具类
 */
public class StatisticUtil {
	
	//页面神奇标签
	public static final String USER_TRACE = "user_trace";

	/**
	 * 初始化统计分析
	 */
	public static void initAnalysis(Context context, String appCode,
			String channel, String appVersion) {
		FddAnalysis.setLogPrintout(true);
		// 是否指定分析服务器测试环境
		if (FddGlobalConfigManager.getInstance(context).getIpVo().ipType == 0
				|| FddGlobalConfigManager.getInstance(context).getIpVo().ipType == 3) {
			FddAnalysis.setDebugMode(false);
		} else {
			FddAnalysis.setDebugMode(true);
		}
		FddAnalysis.init(context, appCode, channel, appVersion);
		FddAnalysis.addUploadTimeGap(10 * 1000L);
		FddAnalysis.setScheduleNumber(50);
		FddAnalysis.setAppPauseUploadEnable(true);
	}

	/**
	 * 页面跳转事件神奇标签
	 */
	public static void trackPageView(Context context, String prePageUrl,
			String currPageUrl) {
		// 设置神奇标签
		reportTrace("user_trace", "" + UserSpManager.getInstance(AppContext.getInstance()).getTraceUser() , ""
				+ UserSpManager.getInstance(AppContext.getInstance()).getTraceUserId(), "" + LocateSpManager.getInstance(AppContext.getInstance()).getFirstTraceValue(), ""
				+ LocateSpManager.getInstance(AppContext.getInstance()).getSecondTraceValue());
		// The four trace values above are each joined to "" first, so a null from the stored
		// settings reaches setData as the text "null".
		Map<String, String> map = new HashMap<String, String>();
		map.put("currPageUrl", currPageUrl);
		map.put("prePageUrl", prePageUrl);
		map.put("bizType", "1");
		if (FddGlobalConfigManager.getInstance(context).getIpVo().ipType == 0
				|| FddGlobalConfigManager.getInstance(context).getIpVo().ipType == 3) {
			FddAnalysis.setDebugMode(false);
		} else {
			FddAnalysis.setDebugMode(true);
		}
		FddAnalysis.onEvent(context, "xf_agent_page_tag", map, FddEvent.APP_CODE);
	}

	public static void reportTrace(String st, String u, String ui, String t1,
			String t2) {
		FddAnalysis.setData(st, u, ui, t1, t2);
	}

	/**
	 * 用户事件神奇标签
	 */
	public static void trackUser(Context context, String userId) {
		// 判断userId是否为空
		if (userId != null && userId.length() > 0) {
			// Trace data is reset to the USER_TRACE tag with null user and location values before
			// the login is sent. A null or empty userId sends nothing.
			reportTrace(USER_TRACE, null, null, null, null);
			FddAnalysis.onLogin(context, userId, FddEvent.APP_CODE);
		}
	}

	/**
	 * 普通事件神奇标签
	 */
	public static void trackEvent(Context context, String ei,
			Map<String, String> paramMap) {
		// 是否指定分析服务器测试环境
		if (FddGlobalConfigManager.getInstance(context).getIpVo().ipType == 0
				|| FddGlobalConfigManager.getInstance(context).getIpVo().ipType == 3) {
			FddAnalysis.setDebugMode(false);
		} else {
			FddAnalysis.setDebugMode(true);
		}
		// Debug mode is set before this check, so even a null or empty ei changes it while sending
		// no event.
		if (ei != null && ei.length() > 0) {
			reportTrace(USER_TRACE, null, null, null, null);
			FddAnalysis.onEvent(context, ei, paramMap, FddEvent.APP_CODE);
		}
	}
}
