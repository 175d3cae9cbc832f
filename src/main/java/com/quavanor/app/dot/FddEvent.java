/*
 * Keeps the page and event trail for the running process in static state: one session id created
 * when the class loads, a single PageBean reused for every page, and a single EventBean reused for
 * every event. trackPage first hands the outgoing page to savePage, then advances the shared
 * PageBean to the new URL. When ChatService.pageBeanDb is set, savePage reports the outgoing page
 * through StatisticUtil and stores it. onEvent stamps the shared EventBean with the current page's
 * ri; when the same condition holds, it reports the event and stores it through
 * ChatService.eventBeanDb.
 */
package com.quavanor.app.dot;

import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.AppContext;
import com.quavanor.app.chat.mutiuserchat.ChatService;
import com.quavanor.app.dot.bean.DotBean;
import com.quavanor.app.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 页面与事件统计: <br>
 * 1.页面跳转时调用 FddEvent.trackPage(pageUrl); <br>
 * 2.在相应的动作行为触发时调用 FddEvent.onEvent(eventId);
 */
public class FddEvent {

	public static final String APP_CODE = "1008";

	private static final String TAG = FddEvent.class.getSimpleName();

	// app启动的时候生成唯一sessionid
	private static final String sessionId = UUID.randomUUID().toString();

	// page事件
	private static DotBean.PageBean currentPage = new DotBean.PageBean();

	// event事件
	private static DotBean.EventBean currentEvent = new DotBean.EventBean();

	/**
	 * Remembers the ri of the last page savePage handled, so savePage does not handle the same ri
	 * twice in a row.
	 */
	private static int lastRi = -1;

	/**
	 * pageUrl must be non-null, since equals is called on it before any empty check.
	 */
	public static void trackPage(String pageUrl) {

		//同一页面，当前页面并未退出
		if (pageUrl.equals(currentPage.getUl()) && !pageUrl.equals("app://agent.a.xf/undefine")) {
			return;
		}
		
		// 保存前一个page
		savePage();

		//只能按页面神奇标签存入数据库，如果是重复页面，则当前页面进入时间与前个页面进入时间相同
		long newSt = System.currentTimeMillis();
		// This return happens after savePage has already handled the page but before ri is
		// incremented. The next call then finds lastRi equal to ri and skips saving again.
		if(newSt == currentPage.getSt()){
			return;
		}
		
		currentPage.setSt(newSt);
		
		currentPage.setSs(sessionId);

		currentPage.setRi(currentPage.getRi() + 1);
		
		// pre
		if (!TextUtils.isEmpty(currentPage.getUl())) {
			currentPage.setUr(currentPage.getUl());
		}else{
			currentPage.setUr("app://agent.a.xf/undefine");
		}

		// cur
		if(TextUtils.isEmpty(pageUrl)){
			currentPage.setUl("app://agent.a.xf/undefine");
		}else{
			currentPage.setUl(pageUrl);
		}
	}

	/**
	 * 保存前面的PAGEBEAN
	 */
	private static void savePage() {
		// 更新当前时间
		if (lastRi == currentPage.getRi()) {
			return;
		}
		lastRi = currentPage.getRi();
		currentPage.setCt(System.currentTimeMillis());

		// While ri is still 0 no page has been entered yet, so only lastRi and ct change and
		// nothing is reported or stored.
		if (currentPage.getRi() != 0 && ChatService.pageBeanDb != null) {// 表示是前面的page，而不是当前新的page
			try {
				StatisticUtil.trackPageView(AppContext.getInstance(), currentPage.getUr(),
						currentPage.getUl());
				ChatService.pageBeanDb.insert(currentPage);
			} catch (Exception e) {
				LogUtils.d(TAG, Log.getStackTraceString(e));
			}
		}
	}

	public static void onEvent(String eventId) {
		currentEvent.setSs(sessionId);
		currentEvent.setRi(currentPage.getRi());
		currentEvent.setT(eventId);
		
		currentEvent.setS(System.currentTimeMillis());
		
		// For "share?a=1&b=2" the id sent is "share" and the type entry becomes {"a":"1","b":"2"}.
		// The full eventId, query included, is what gets stored.
		String[] eventIdArr = eventId.split("\\?");
		if (ChatService.pageBeanDb != null && currentEvent.getS() > 0) {

			Map<String, String> map = new HashMap<String, String>();
			map.put("currPageUrl", currentPage.getUl());
			map.put("prePageUrl", currentPage.getUr());
			map.put("bizType", "1");
			if (eventIdArr.length > 1) {
				map.put("type", paramsToJson(eventIdArr[1]));
			}
			StatisticUtil.trackEvent(AppContext.getInstance(), eventIdArr[0], map);

			ChatService.eventBeanDb.insert(currentEvent);
		}
	}

	/*
	 * 解析参数 如a=1&b=2 返回字串形式:{"a":"1","b":"2"}
	 */
	public static String paramsToJson(String params) {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		String[] arr = params.split("&");
		for (int i = 0; i < arr.length; i++) {
			// Keys and values are copied without escaping. A pair without "=", such as "a", yields
			// "a":"" with an empty value.
			String[] subArr = arr[i].split("=", 2);
			// Because of the limit of 2, only the first "=" splits: "a=1=2" gives "a":"1=2".
			for (int j = 0; j < subArr.length; j++) {
				sb.append("\"");
				sb.append(subArr[j]);
				sb.append("\"");
				if (j == 0) {
					sb.append(":");
				}
			}
			if (subArr.length == 1) {
				sb.append("\"\"");
			}
			if (i < arr.length - 1) {
				sb.append(",");
			}
		}

		sb.append("}");
		return sb.toString();
	}

}
