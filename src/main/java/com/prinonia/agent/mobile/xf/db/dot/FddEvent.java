/*
 * Tracks page visits and events for one process run through one static page bean and one static
 * event bean that every call mutates. onResume closes the current visit through onPause, which
 * stores it through the house API, then starts a new visit with ri raised by one and the previous
 * url as referrer. onEvent tags an event with the current ri and passes it on with its query part
 * turned into a JSON-style object by createType.
 */
package com.prinonia.agent.mobile.xf.db.dot;

import android.text.TextUtils;

import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.quavanor.app.dot.bean.DotBean;

import java.util.UUID;

public class FddEvent {

    private static final String TAG = FddEvent.class.getSimpleName();

    public static final String SOURCE_ID = "1008";
    /**
     * Generated once when the class loads, so every page and event of this process shares the same
     * ss value.
     */
    private static final String uuid = UUID.randomUUID().toString();

    private static int previousRi = -1;

    private static DotBean.PageBean pageBean = new DotBean.PageBean();
    private static DotBean.EventBean eventBean = new DotBean.EventBean();

    public static void onResume(String pageUrl) {
        // 如果当前的页面还是上一次发起统计信息的页面，且不是默认的页面，则不创建新的
        if (pageUrl != null && pageUrl.equals(pageBean.getUl()) && !pageUrl.equals("app://agent.a.xf/undefine")) {
            return;
        }
        onPause();

        long st = System.currentTimeMillis();
        // A second call within the same millisecond as the current visit's start leaves the visit
        // unchanged.
        if (st == pageBean.getSt()) {
            return;
        }

        pageBean.setSt(st);
        pageBean.setSs(uuid);
        pageBean.setRi(pageBean.getRi() + 1);
        if (!TextUtils.isEmpty(pageBean.getUl())) {
            pageBean.setUr(pageBean.getUl());
        } else {
            // 之前没有resume过，就用默认的ul
            pageBean.setUr("app://agent.a.xf/undefine");
        }
        if (TextUtils.isEmpty(pageUrl)) {
            pageBean.setUl("app://agent.a.xf/undefine");
        } else {
            pageBean.setUl(pageUrl);
        }
    }

    private static void onPause() {

        // previousRi makes each ri value be stored at most once, even if onPause runs again before
        // ri changes.
        if (previousRi == pageBean.getRi()) {
            return;
        }
        previousRi = pageBean.getRi();

        pageBean.setCt(System.currentTimeMillis());
        // A bean with ri 0 is not stored, though its closing time is still set.
        if (pageBean.getRi() == 0) {
            return;
        }

        EsfHouseImpi.getInstance().getIEsfHouseAPI().insertPageBean(pageBean);

    }

    public static void onEvent(String t) {

        eventBean.setSs(uuid);
        eventBean.setRi(pageBean.getRi());
        eventBean.setT(t);
        eventBean.setS(System.currentTimeMillis());

        // t must be non-null; for "click?a=1" ts is ["click", "a=1"] and tParam becomes {"a":"1"},
        // while a t without '?' leaves tParam empty.
        String[] ts = t.split("\\?");
        String tParam = "";
        if (ts.length > 1) {
            tParam = createType(ts[1]);
        }

        EsfHouseImpi.getInstance().getIEsfHouseAPI().insertEventBean(pageBean, eventBean, tParam, ts);

    }

    public static String createType(String t) {
        StringBuilder type = new StringBuilder();
        type.append("{");
        String[] ts = t.split("&");
        for (int i = 0; i < ts.length; i++) {
            // The limit of 2 keeps any further '=' inside the value; a pair without '=' gets an
            // empty value, so "a=1&b" yields {"a":"1","b":""}.
            String[] paramsMap = ts[i].split("=", 2);
            for (int j = 0; j < 2; j++) {
                type.append("\"");
                type.append(j < paramsMap.length ? paramsMap[j] : "");
                type.append("\"");
                if (j == 0) {
                    type.append(":");
                }
            }
            if (i < ts.length - 1) {
                type.append(",");
            }
        }
        type.append("}");
        return type.toString();
    }

}
