/*
 * Caches three values in static fields and mirrors each one as a JSON string in EsfLocalSp, so
 * they outlive the process. Each getter parses the stored JSON with Gson only while its field is
 * null. Each setter replaces the field and writes the JSON back, so memory and storage change
 * together. The statics are shared by every caller in the process.
 */
package com.prinonia.mobile.esfagent.cache;

import com.prinonia.mobile.esfagent.entity.EsfCompanyMealInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfMealRightInfoVo;
import com.prinonia.mobile.esfagent.entity.PatternAppUrlVo;
import com.prinonia.mobile.esfagent.utils.sp.EsfLocalSp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * cache 缓存
 *
 */
public class EsfCache {

    private static EsfCompanyMealInfoVo sCompanyMealInfoVo;
    private static List<PatternAppUrlVo> sPatternAppUrl;
    private static EsfMealRightInfoVo sMealRightInfoVo;

    public static EsfMealRightInfoVo getAgentMealRightInfo() {
        // A null field is the only miss signal. If the stored JSON parses to null, this branch
        // re-reads storage on every call.
        if (sMealRightInfoVo == null) {
            Gson gson = new Gson();
            sMealRightInfoVo = gson.fromJson(EsfLocalSp.getInstance().getAgentMealRightInfo(), new TypeToken<EsfMealRightInfoVo>() {
            }.getType());
        }
        return sMealRightInfoVo;
    }

    public static void setAgentMealRightInfo(EsfMealRightInfoVo mealRightInfoVo) {
        // The field is assigned before persisting, so the getter returns this exact object
        // afterwards rather than a re-parsed copy.
        sMealRightInfoVo = mealRightInfoVo;
        Gson gson = new Gson();
        EsfLocalSp.getInstance().setAgentMealRightInfo(gson.toJson(mealRightInfoVo));
    }

    public static EsfCompanyMealInfoVo getCompanyMealInfo() {
        if (sCompanyMealInfoVo == null) {
            Gson gson = new Gson();
            sCompanyMealInfoVo = gson.fromJson(EsfLocalSp.getInstance().getCompanyMealInfo(), new TypeToken<EsfCompanyMealInfoVo>() {
            }.getType());
        }
        return sCompanyMealInfoVo;
    }

    public static void setCompanyMealInfo(EsfCompanyMealInfoVo companyMealInfoVo) {
        sCompanyMealInfoVo = companyMealInfoVo;
        Gson gson = new Gson();
        EsfLocalSp.getInstance().setCompanyMealInfo(gson.toJson(companyMealInfoVo));
    }

    public static void setPatternAppUrl(List<PatternAppUrlVo> urlVos) {
        sPatternAppUrl = urlVos;
        Gson gson = new Gson();
        EsfLocalSp.getInstance().setPatternAppUrl(gson.toJson(urlVos));
    }

    public static List<PatternAppUrlVo> getPatternAppUrl() {
        if (sPatternAppUrl == null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<PatternAppUrlVo> type at
            // runtime, so Gson builds PatternAppUrlVo elements instead of generic maps.
            sPatternAppUrl = gson.fromJson(EsfLocalSp.getInstance().getPatternAppUrl(), new TypeToken<List<PatternAppUrlVo>>() {
            }.getType());
        }
        return sPatternAppUrl;
    }
}
