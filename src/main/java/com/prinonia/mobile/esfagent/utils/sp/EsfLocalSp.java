/*
 * Stores small values in the "esf_local" preferences through SharedPrefBase's getters and setters:
 * one-shot guide flags, info strings, a counter, a long for the free claim tip, the search history
 * as a JSON list, and the JSON text of the URL-to-app rules. A single shared instance is created
 * lazily from the application context, so every caller uses the same preferences. The key strings
 * are what is saved, so renaming one loses the values already stored under it.
 */
package com.prinonia.mobile.esfagent.utils.sp;

import android.content.Context;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;

public class EsfLocalSp extends SharedPrefBase {

    /**
     * Created on the first getInstance call and kept in this static field after that.
     */
    private static EsfLocalSp sInstance = null;
    private static final String TAG = "EsfLocalSp";
    /** Name of the shared preferences */
    private static final String DEFAULT_SHARED_PREF_NAME = "esf_local";
    private static final String KEY_MAIN_GUIDE = "key_main_is_guide";
    private static final String KEY_MAIN_GUIDE1 = "key_main_is_guide1";
    private static final String KEY_MAIN_GUIDE_FRAGMENT = "key_main_is_guide_fragment";
    private static final String KEY_MAIN_GUIDE_NEW = "key_main_is_guide_new";
    private static final String KEY_HOUSE_DETAIL_GUIDE = "key_house_detail_is_guide";
    private static final String KEY_ROB_GUIDE = "key_rob_is_guide";
    //保存总分佣权益信息
    private static final String KEY_AGENT_MEAL_RIGHT_INFO = "key_agent_meal_right_info";
    //保存公司荐客套餐信息
    private static final String KEY_COMPANY_MEAL_INFO = "key_company_meal_info";
    private static final String KEY_SEARCH_HOUSE_HISTORY = "key_search_house_history";

    private static final String KEY_CAN_SUBMIT_SELF_AUDIT = "key_can_audit_self";
    /**
     * 免费领取端口提示显示的标记（long值）
     */
    private static final String KEY_FREE_CLAIM_TIPS_IS_SHOW_TODAY = "free_claim_is_show_today";
    /**
     * 存储本地sp中agent分享自主审核的次数
     */
    private static final String KEY_SHOW_SELF_AUDIT_RULES_COUNT = "key_show_self_audit_count";

    /** jsonString Url与app链接的对应关系 */
    private static final String KEY_PATTERN_APP_URL = "key_pattern_app_url";
    /**是否已经显示过 图片编辑提示*/
    private static final String KEY_IS_SHOW_PICTURE_EDIT_TIP_DIALOG = "isShowPictureEditTipDialog";

    protected EsfLocalSp(Context context) {
        super(context, DEFAULT_SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs AgentApplication.getAppContext to be available on the first call.
     */
    public static EsfLocalSp getInstance() {
        if (sInstance == null) {
            Context context = AgentApplication.getAppContext();
            sInstance = new EsfLocalSp(context);
        }

        return sInstance;
    }

    /**
     * 免费领取端口是否已经显示过的标记
     *
     * @param isShow
     */
    public void setFreeClaimIsShowToday(long isShow) {
        // Stores a long, not a boolean. The getter returns 0 when nothing has been saved.
        setLong(KEY_FREE_CLAIM_TIPS_IS_SHOW_TODAY, isShow);
    }


    public long getFreeClaimIsShowToday() {
        return getLong(KEY_FREE_CLAIM_TIPS_IS_SHOW_TODAY, 0);
    }

    /**
     * The guide flags can only be set to true; nothing here clears them. Each getter returns false
     * until its setter has run.
     */
    public void setMainPageGuide1() {
        setBoolean(KEY_MAIN_GUIDE1, true);
    }

    public boolean getMainPageGuide1() {
        return getBoolean(KEY_MAIN_GUIDE1, false);
    }

    public void setMainPageGuideFragment() {
        setBoolean(KEY_MAIN_GUIDE_FRAGMENT, true);
    }

    public boolean getMainPageGuideFragment() {
        return getBoolean(KEY_MAIN_GUIDE_FRAGMENT, false);
    }
    public void setMainPageGuide() {
        setBoolean(KEY_MAIN_GUIDE_NEW, true);
    }

    public boolean isMainPageGuide() {
        return getBoolean(KEY_MAIN_GUIDE_NEW, false);
    }
    public void setHouseDetailPageGuide() {
        setBoolean(KEY_HOUSE_DETAIL_GUIDE, true);
    }
    public boolean isHosueDetailPageGuide() {
        return getBoolean(KEY_HOUSE_DETAIL_GUIDE, false);
    }
    public void setRobDetailPageGuide() {
        setBoolean(KEY_ROB_GUIDE, true);
    }
    public boolean isRobDetailPageGuide() {
        return getBoolean(KEY_ROB_GUIDE, false);
    }

    public String getAgentMealRightInfo(){
        // Returns an empty string when nothing has been stored.
        return getString(KEY_AGENT_MEAL_RIGHT_INFO, "");
    }
    public void setAgentMealRightInfo(String data){
        setString(KEY_AGENT_MEAL_RIGHT_INFO, data);
    }
    public String getCompanyMealInfo(){
        return getString(KEY_COMPANY_MEAL_INFO, "");
    }
    public void setCompanyMealInfo(String data){
        setString(KEY_COMPANY_MEAL_INFO, data);
    }

    public void setSelfAuditTimes() {
        // Reads the stored count and writes it back plus 1, starting from 0.
        setInt(KEY_SHOW_SELF_AUDIT_RULES_COUNT, getSelfAuditTimes() + 1);
    }

    public int getSelfAuditTimes() {
        return getInt(KEY_SHOW_SELF_AUDIT_RULES_COUNT, 0);
    }


    public void setIsShowPictureEditTipDialog(boolean isShow) {
        setBoolean(KEY_IS_SHOW_PICTURE_EDIT_TIP_DIALOG, isShow);
    }
    public boolean getIsShowPictureEditTipDialog() {
        // Returns false until the setter stores true.
        return getBoolean(KEY_IS_SHOW_PICTURE_EDIT_TIP_DIALOG, false);
    }

    /**
     * 搜房历史查询记录
     *
     * @param data
     */
    public void setSearchHouseHistory(LinkedList<String> data) {
        // A null or empty list is ignored, so this method cannot clear a history that is already
        // saved.
        if (data == null || data.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(data);
        setString(KEY_SEARCH_HOUSE_HISTORY, json);
    }

    /**
     * 获取搜索房源的历史记录
     *
     * @return 返回
     */
    public LinkedList<String> getSearchHouseHistory() {
        String data = getString(KEY_SEARCH_HOUSE_HISTORY, "");
        if (!TextUtils.isEmpty(data)) {
            // The TypeToken keeps the generic type, so Gson rebuilds a LinkedList of strings. With
            // nothing saved, the method returns null, not an empty list.
            Type type = new TypeToken<LinkedList<String>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(data, type);
        }
        return null;
    }

    /**
     * 获取UrlJson
     *
     * @return
     */
    public String getPatternAppUrl() {
        // Raw JSON text; an empty string when nothing has been saved.
        return getString(KEY_PATTERN_APP_URL, "");
    }

    /**
     * 保存UrlJson
     *
     * @param data
     */
    public void setPatternAppUrl(String data) {
        setString(KEY_PATTERN_APP_URL, data);
    }
}
