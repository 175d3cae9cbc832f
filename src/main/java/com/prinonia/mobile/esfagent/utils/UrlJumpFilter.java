/*
 * Checks a URL against regex rules read from EsfCache and opens the mapped app page through
 * RouterManager. It returns true only after a launch call completes, so the caller can fall back
 * to normal handling.
 */
package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.quavanor.mobile.router.RouterManager;
import com.prinonia.mobile.esfagent.cache.EsfCache;
import com.prinonia.mobile.esfagent.entity.PatternAppUrlVo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 配置正则地址识别经纪人端自主跳转
 */
public class UrlJumpFilter {
    public static boolean filterUrl(Context context, String url) {
        List<PatternAppUrlVo> patternAppUrlVos = EsfCache.getPatternAppUrl();
        if (patternAppUrlVos != null) {
            for (PatternAppUrlVo vo : patternAppUrlVos) {
                String pattern = vo.getPattern();
                String appUrl = vo.getAppurl();
                // An entry with an empty appurl ends the scan with false, and later entries are
                // not tried.
                if (TextUtils.isEmpty(appUrl)) {
                    return false;
                }
                Matcher m = Pattern.compile(pattern).matcher(url);
                if (m.find()) {
                    try {
                        RouterManager.obtain().launch(context, Uri.parse(String.format(appUrl
                                , m.group(1))));
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
        return false;
    }

    private static long getHouseIdFromUrl(String url) {
        long houseId = 0;
        // Takes the first n-<digits> run, so n-4521 gives 4521. No match, or digits too long for a
        // long, leaves 0.
        Matcher m = Pattern.compile("n-[0-9]+").matcher(url);
        if (m.find()) {
            if (!TextUtils.isEmpty(m.group(0))) {
                try {
                    houseId = Long.valueOf(m.group(0)
                            .replaceAll("n-", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return houseId;
    }
}
