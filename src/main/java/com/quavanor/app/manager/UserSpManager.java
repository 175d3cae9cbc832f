package com.quavanor.app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.entity.pojo.AgentSkillTag;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.quavanor.mobile.manager.BaseSpManager;

import org.json.JSONArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Settings of the logged-in agent, kept in preferences. Every setter commits synchronously.
 */
public class UserSpManager extends BaseSpManager {

    /** At most this many entries are kept in each search history, newest first. */
    private static final int HISTORY_MAX = 10;
    private static UserSpManager instance_;

    /**
     * One instance is kept per application context; it is replaced when another one is passed in.
     */
    public static UserSpManager getInstance(Context context) {
        context = context.getApplicationContext();
        if (instance_ == null || instance_.context != context) {
            instance_ = new UserSpManager(context);
        }
        return instance_;
    }

    private UserSpManager(Context context) {
        super(context);
    }

    /** The file the second-hand module's SharedPref reads the same agent, store, phone and session keys from. */
    @Override
    protected String getSpFileName() {
        return "fdd_user.xml";
    }

    public Context getApplicationContext() { return context; }

    private static final String K_AUTO_LOGIN = "auto_login";
    /** Whether the agent asked to be signed in again automatically at start. */
    public boolean isAutoLogin() { return getSp().getBoolean(K_AUTO_LOGIN, false); }
    public void setAutoLogin(boolean v) { getEdit().putBoolean(K_AUTO_LOGIN, v).commit(); }
    private static final String K_USER_ID = "user_id";
    public long getUserId() { return getSp().getLong(K_USER_ID, -1L); }
    public void setUserId(long v) { getEdit().putLong(K_USER_ID, v).commit(); }
    private static final String K_AGENT_ID = "agent_id";
    public long getAgentId() { return getSp().getLong(K_AGENT_ID, 0); }
    public void setAgentId(long v) { getEdit().putLong(K_AGENT_ID, v).commit(); }
    /** The login's session key, which the login keeps with setServerToken. */
    public String getToken() { return getServerToken(); }
    public void setToken(String v) { setServerToken(v); }
    private static final String K_SERVER_TOKEN = "server_token";
    public String getServerToken() { return getSp().getString(K_SERVER_TOKEN, ""); }
    public void setServerToken(String v) { getEdit().putString(K_SERVER_TOKEN, v).commit(); }
    private static final String K_AUTH_TOKEN = "auth_token";
    public String getAuthToken() { return getSp().getString(K_AUTH_TOKEN, ""); }
    public void setAuthToken(String v) { getEdit().putString(K_AUTH_TOKEN, v).commit(); }
    private static final String K_CITY_ID = "city_id";
    public long getCityId() { return getSp().getLong(K_CITY_ID, 0); }
    public void setCityId(long v) { getEdit().putLong(K_CITY_ID, v).commit(); }
    private static final String K_CITY_NAME = "city_name";
    public String getCityName() { return getSp().getString(K_CITY_NAME, ""); }
    public void setCityName(String v) { getEdit().putString(K_CITY_NAME, v).commit(); }
    private static final String K_MASTER_CITY_ID = "master_city_id";
    public int getMasterCityId() { return getSp().getInt(K_MASTER_CITY_ID, 0); }
    public void setMasterCityId(int v) { getEdit().putInt(K_MASTER_CITY_ID, v).commit(); }
    private static final String K_REAL_NAME = "real_name";
    public String getRealName() { return getSp().getString(K_REAL_NAME, ""); }
    public void setRealName(String v) { getEdit().putString(K_REAL_NAME, v).commit(); }
    private static final String K_USER_NAME = "user_name";
    public String getUserName() { return getSp().getString(K_USER_NAME, ""); }
    public void setUserName(String v) { getEdit().putString(K_USER_NAME, v).commit(); }
    /** The agent's name as the my-info call gave it (MethodUtil.saveMyInfo). */
    public String getMyInfoName() { return getAgentName(); }
    private static final String K_PHONE = "phone";
    public String getPhone() { return getSp().getString(K_PHONE, ""); }
    public void setPhone(String v) { getEdit().putString(K_PHONE, v).commit(); }
    private static final String K_AGENT_NAME = "agent_name";
    public String getAgentName() { return getSp().getString(K_AGENT_NAME, ""); }
    public void setAgentName(String v) { getEdit().putString(K_AGENT_NAME, v).commit(); }
    private static final String K_AGENT_PHONE = "agent_phone";
    public String getAgentPhone() { return getSp().getString(K_AGENT_PHONE, ""); }
    public void setAgentPhone(String v) { getEdit().putString(K_AGENT_PHONE, v).commit(); }
    private static final String K_AGENT_TITLE = "agent_title";
    public String getAgentTitle() { return getSp().getString(K_AGENT_TITLE, ""); }
    public void setAgentTitle(String v) { getEdit().putString(K_AGENT_TITLE, v).commit(); }
    private static final String K_AGENT_TYPE = "agent_type";
    public int getAgentType() { return getSp().getInt(K_AGENT_TYPE, 0); }
    public void setAgentType(int v) { getEdit().putInt(K_AGENT_TYPE, v).commit(); }
    private static final String K_USER_TYPE = "user_type";
    public int getUserType() { return getSp().getInt(K_USER_TYPE, 0); }
    public void setUserType(int v) { getEdit().putInt(K_USER_TYPE, v).commit(); }
    private static final String K_AVATAR_URL = "avatar_url";
    public String getAvatarUrl() { return getSp().getString(K_AVATAR_URL, ""); }
    public void setAvatarUrl(String v) { getEdit().putString(K_AVATAR_URL, v).commit(); }
    private static final String K_IS_MALE = "is_male";
    public boolean isMale() { return getSp().getBoolean(K_IS_MALE, true); }
    public void setGender(boolean v) { getEdit().putBoolean(K_IS_MALE, v).commit(); }
    /** The real-name verification and the withdraw account last loaded, kept serialized (AppUtils.serializeToBase64). */
    public String getIdcardData() { return getSp().getString("idcard_data", ""); }
    public void setIdcardData(String v) { getEdit().putString("idcard_data", v).commit(); }
    /** The reward account as JSON, as Act_reward last loaded it; kept serialized where Act_bindBank reads it. */
    public void saveAccount(String json) {
        setRewardAccountData(com.quavanor.app.utils.AppUtils.serializeToBase64(
                com.alibaba.fastjson.JSON.parseObject(json, com.quavanor.app.vo.RewardAccountVo.class)));
    }
    public String getRewardAccountData() { return getSp().getString("reward_account_data", ""); }
    public void setRewardAccountData(String v) { getEdit().putString("reward_account_data", v).commit(); }
    /** The day the agent began serving (yyyy-MM-dd), shown on the profile. */
    public String getServiceDate() { return getSp().getString("service_date", ""); }
    public void setServiceDate(String v) { getEdit().putString("service_date", v).commit(); }
    public void setNeedLogin(boolean v) { getEdit().putBoolean("need_login", v).commit(); }
    public void setAuthenticationViewed(boolean v) { getEdit().putBoolean("authentication_viewed", v).commit(); }
    private static final String K_SIGNATURE = "signature";
    /** The session the withdraw requests are signed for: the login token. */
    public String getSessionId() { return getToken(); }
    public String getSignature() { return getSp().getString(K_SIGNATURE, ""); }
    public void setSignature(String v) { getEdit().putString(K_SIGNATURE, v).commit(); }
    private static final String K_CAREER_TIME = "career_time";
    public String getCareerTime() { return getSp().getString(K_CAREER_TIME, ""); }
    public void setCareerTime(String v) { getEdit().putString(K_CAREER_TIME, v).commit(); }
    private static final String K_USER_SERVICE_DATE = "user_service_date";
    public String getUserServiceDate() { return getSp().getString(K_USER_SERVICE_DATE, ""); }
    public void setUserServiceDate(String v) { getEdit().putString(K_USER_SERVICE_DATE, v).commit(); }
    private static final String K_IDCARD_INFO = "idcard_info";
    public String getIdCardInfo() { return getSp().getString(K_IDCARD_INFO, ""); }
    public void setIdCardInfo(String v) { getEdit().putString(K_IDCARD_INFO, v).commit(); }
    private static final String K_CERT_IDCARD = "cert_idcard";
    public String getCeritIdcard() { return getSp().getString(K_CERT_IDCARD, ""); }
    public void setCeritIdcard(String v) { getEdit().putString(K_CERT_IDCARD, v).commit(); }
    private static final String K_STORE_ID = "store_id";
    public int getStoreId() { return getSp().getInt(K_STORE_ID, 0); }
    public void setStoreId(int v) { getEdit().putInt(K_STORE_ID, v).commit(); }
    private static final String K_STORE_NAME = "store_name";
    public String getStoreName() { return getSp().getString(K_STORE_NAME, ""); }
    public void setStoreName(String v) { getEdit().putString(K_STORE_NAME, v).commit(); }
    /** The signed-in agent as the community shows a person: id, name, picture and type. */
    public com.quavanor.app.vo.UserBaseVo getUserInfo() {
        com.quavanor.app.vo.UserBaseVo user = new com.quavanor.app.vo.UserBaseVo();
        user.userId = (int) getAgentId();
        user.userName = TextUtils.isEmpty(getRealName()) ? getUserName() : getRealName();
        user.image = getAvatarUrl();
        user.userType = getUserType();
        return user;
    }
    public String getUserImage() { return getSp().getString(K_AVATAR_URL, ""); }
    private static final String K_HAS_NEW_POST = "has_new_post";
    public void setHasNewPost(boolean v) { getEdit().putBoolean(K_HAS_NEW_POST, v).commit(); }
    private static final String K_STORE_ADDRESS = "store_address";
    public String getStoreAddress() { return getSp().getString(K_STORE_ADDRESS, ""); }
    public void setStoreAddress(String v) { getEdit().putString(K_STORE_ADDRESS, v).commit(); }
    private static final String K_STORE_STATUS = "store_status";
    public int getStoreStatus() { return getSp().getInt(K_STORE_STATUS, 0); }
    public void setStoreStatus(int v) { getEdit().putInt(K_STORE_STATUS, v).commit(); }
    private static final String K_STORE_BIND_STATUS = "store_bind_status";
    public int getStoreBindStatus() { return getSp().getInt(K_STORE_BIND_STATUS, 0); }
    public void setStoreBindStatus(int v) { getEdit().putInt(K_STORE_BIND_STATUS, v).commit(); }
    private static final String K_STRORE = "strore";
    public int getStrore() { return getSp().getInt(K_STRORE, 0); }
    public void setStrore(int v) { getEdit().putInt(K_STRORE, v).commit(); }
    private static final String K_STORE_UNDER_REVIEW = "store_under_review";
    public int getStoreUnderReview() { return getSp().getInt(K_STORE_UNDER_REVIEW, 0); }
    public void setStoreUnderReview(int v) { getEdit().putInt(K_STORE_UNDER_REVIEW, v).commit(); }
    private static final String K_STORE_SIGN = "store_sign";
    public int getStoreCitySign() { return getSp().getInt(K_STORE_SIGN, 0); }
    public void setStoreSign(int v) { getEdit().putInt(K_STORE_SIGN, v).commit(); }
    private static final String K_STORE_BOUND = "store_bound";
    /** Bound to a store: the store the login and myinfo keep, as hasBoundStore tells it. */
    public boolean isStoreBound() { return getStoreId() > 0; }
    public void setStoreBound(boolean v) { getEdit().putBoolean(K_STORE_BOUND, v).commit(); }
    private static final String K_VIRTUAL_STORE = "virtual_store";
    public boolean getVirtualStore() { return getSp().getBoolean(K_VIRTUAL_STORE, false); }
    public void setVirtualStore(boolean v) { getEdit().putBoolean(K_VIRTUAL_STORE, v).commit(); }
    private static final String K_REQUESTED_NEW_STORE = "requested_new_store";
    public boolean ishasRequestedNewStore() { return getSp().getBoolean(K_REQUESTED_NEW_STORE, false); }
    public void setHasRequestedNewStore(boolean v) { getEdit().putBoolean(K_REQUESTED_NEW_STORE, v).commit(); }
    private static final String K_USER_STORE_CITY_ID = "user_store_city_id";
    public int getUserStoreCityId() { return getSp().getInt(K_USER_STORE_CITY_ID, 0); }
    public void setUserStoreCityId(int v) { getEdit().putInt(K_USER_STORE_CITY_ID, v).commit(); }
    private static final String K_USER_STORE_CITY_NAME = "user_store_city_name";
    public String getUserStoreCityName() { return getSp().getString(K_USER_STORE_CITY_NAME, ""); }
    public void setUserStoreCityName(String v) { getEdit().putString(K_USER_STORE_CITY_NAME, v).commit(); }
    private static final String K_REGION_ID = "region_id";
    public long getRegionId() { return getSp().getLong(K_REGION_ID, 0); }
    public void setRegionId(long v) { getEdit().putLong(K_REGION_ID, v).commit(); }
    private static final String K_CITY_CODE = "city_code";
    public String getCityCode() { return getSp().getString(K_CITY_CODE, ""); }
    public void setCityCode(String v) { getEdit().putString(K_CITY_CODE, v).commit(); }
    private static final String K_RANK = "rank";
    public int getRank() { return getSp().getInt(K_RANK, 0); }
    public void setRank(int v) { getEdit().putInt(K_RANK, v).commit(); }
    private static final String K_LIVE_URL = "live_url";
    public String getLiveUrl() { return getSp().getString(K_LIVE_URL, ""); }
    public void setLiveUrl(String v) { getEdit().putString(K_LIVE_URL, v).commit(); }
    private static final String K_MY_STORE_URL = "my_store_url";
    public String getMyStoreUrl() { return getSp().getString(K_MY_STORE_URL, ""); }
    public void setMyStoreUrl(String v) { getEdit().putString(K_MY_STORE_URL, v).commit(); }
    private static final String K_MY_PRIVILEGE = "my_privilege";
    public String getMyPrivilege() { return getSp().getString(K_MY_PRIVILEGE, ""); }
    public void setMyPrivilege(String v) { getEdit().putString(K_MY_PRIVILEGE, v).commit(); }
    private static final String K_SUPER_GUIDE_URL = "super_guide_url";
    public String getSuperGuideUrl() { return getSp().getString(K_SUPER_GUIDE_URL, ""); }
    public void setSuperGuideUrl(String v) { getEdit().putString(K_SUPER_GUIDE_URL, v).commit(); }
    private static final String K_SUPER_CUSTOMER_INTRO_URL = "super_customer_intro_url";
    public String getSuperCustomerIntroUrl() { return getSp().getString(K_SUPER_CUSTOMER_INTRO_URL, ""); }
    public void setSuperCustomerIntroUrl(String v) { getEdit().putString(K_SUPER_CUSTOMER_INTRO_URL, v).commit(); }
    private static final String K_AGENT_PROFILE_PREVIEW_URL = "agent_profile_preview_url";
    public String getAgentProfilePreviewUrl() { return getSp().getString(K_AGENT_PROFILE_PREVIEW_URL, ""); }
    public void setAgentProfilePreviewUrl(String v) { getEdit().putString(K_AGENT_PROFILE_PREVIEW_URL, v).commit(); }
    private static final String K_PREVIEW_URL = "preview_url";
    public String getPreviewUrl() { return getSp().getString(K_PREVIEW_URL, ""); }
    public void setPreviewUrl(String v) { getEdit().putString(K_PREVIEW_URL, v).commit(); }
    private static final String K_HOUSE_H5_URL_PREFIX = "house_h5_url_prefix";
    public String getHouseH5UrlPrefix() { return getSp().getString(K_HOUSE_H5_URL_PREFIX, ""); }
    public void setHouseH5UrlPrefix(String v) { getEdit().putString(K_HOUSE_H5_URL_PREFIX, v).commit(); }
    private static final String K_PROPERTY_H5_PREFIX = "property_h5_prefix";
    public String getPropertyH5Prefix() { return getSp().getString(K_PROPERTY_H5_PREFIX, ""); }
    public void setPropertyH5Prefix(String v) { getEdit().putString(K_PROPERTY_H5_PREFIX, v).commit(); }
    private static final String K_QR_CODE_LINK_PARAM = "qr_code_link_param";
    public String getQrCodeLinkParam() { return getSp().getString(K_QR_CODE_LINK_PARAM, ""); }
    public void setQrCodeLinkParam(String v) { getEdit().putString(K_QR_CODE_LINK_PARAM, v).commit(); }
    private static final String K_KDD_RULE_URL = "kdd_rule_url";
    public String getKeDuoDuoRuleUrl() { return getSp().getString(K_KDD_RULE_URL, ""); }
    public void setKeDuoDuoRuleUrl(String v) { getEdit().putString(K_KDD_RULE_URL, v).commit(); }
    private static final String K_KDD_DATA_URL = "kdd_data_url";
    public String getKeDuoDuoDataUrl() { return getSp().getString(K_KDD_DATA_URL, ""); }
    public void setKeDuoDuoDataUrl(String v) { getEdit().putString(K_KDD_DATA_URL, v).commit(); }
    private static final String K_KDD_OPEN = "kdd_open";
    public boolean getKeDuoDuoOPen() { return getSp().getBoolean(K_KDD_OPEN, false); }
    public void setKeDuoDuoOPen(boolean v) { getEdit().putBoolean(K_KDD_OPEN, v).commit(); }
    private static final String K_SEC_KDD_OPEN = "sec_kdd_open";
    public boolean getSecKeDuoDuoOPen() { return getSp().getBoolean(K_SEC_KDD_OPEN, false); }
    public void setSecKeDuoDuoOPen(boolean v) { getEdit().putBoolean(K_SEC_KDD_OPEN, v).commit(); }
    private static final String K_RENT_KDD_OPEN = "rent_kdd_open";
    public boolean getRentKeDuoDuoOPen() { return getSp().getBoolean(K_RENT_KDD_OPEN, false); }
    public void setRentKeDuoDuoOPen(boolean v) { getEdit().putBoolean(K_RENT_KDD_OPEN, v).commit(); }
    private static final String K_QA_OPEN = "qa_open";
    public boolean getIsQAOpen() { return getSp().getBoolean(K_QA_OPEN, false); }
    public void setIsQAOpen(boolean v) { getEdit().putBoolean(K_QA_OPEN, v).commit(); }
    private static final String K_STORE_CITY_OPEN = "store_city_open";
    public boolean getStoreCityOpen() { return getSp().getBoolean(K_STORE_CITY_OPEN, false); }
    public void setStoreCityOpen(boolean v) { getEdit().putBoolean(K_STORE_CITY_OPEN, v).commit(); }
    private static final String K_NEED_FILL_MAJOR_CITY = "need_fill_major_city";
    public boolean getSpfNeedfillmajorcity() { return getSp().getBoolean(K_NEED_FILL_MAJOR_CITY, false); }
    public void setSpfNeedfillmajorcity(boolean v) { getEdit().putBoolean(K_NEED_FILL_MAJOR_CITY, v).commit(); }
    private static final String K_SHOW_FIRST_AUTH = "show_first_auth";
    public boolean getShowFirstAuth() { return getSp().getBoolean(K_SHOW_FIRST_AUTH, false); }
    public void setShowFirstAuth(boolean v) { getEdit().putBoolean(K_SHOW_FIRST_AUTH, v).commit(); }
    private static final String K_ESF_MESSAGE_ENABLED = "esf_message_enabled";
    public boolean isEsfMessageEnabled() { return getSp().getBoolean(K_ESF_MESSAGE_ENABLED, false); }
    public void setEsfMessageEnabled(boolean v) { getEdit().putBoolean(K_ESF_MESSAGE_ENABLED, v).commit(); }
    private static final String K_IS_FRESH = "is_fresh";
    public boolean isFreshData() { return getSp().getBoolean(K_IS_FRESH, false); }
    public void setIsFresh(boolean v) { getEdit().putBoolean(K_IS_FRESH, v).commit(); }
    private static final String K_IS_FRESH2 = "is_fresh2";
    public boolean isFreshData2() { return getSp().getBoolean(K_IS_FRESH2, false); }
    public void setIsFresh2(boolean v) { getEdit().putBoolean(K_IS_FRESH2, v).commit(); }
    private static final String K_FRESH_POST = "fresh_post";
    public boolean isFreshPost() { return getSp().getBoolean(K_FRESH_POST, false); }
    public void setFreshPost(boolean v) { getEdit().putBoolean(K_FRESH_POST, v).commit(); }
    private static final String K_NEED_REFRESH = "need_refresh";
    public boolean isNeedRefresh() { return getSp().getBoolean(K_NEED_REFRESH, false); }
    public void setNeedRefresh(boolean v) { getEdit().putBoolean(K_NEED_REFRESH, v).commit(); }
    /** The district chosen in the area filter (0: whole city) and its name. */
    public long getAreaId() { return getSp().getLong("area_id", 0); }
    public void setAreaId(long v) { getEdit().putLong("area_id", v).commit(); }
    public void setAreaName(String v) { getEdit().putString("area_name", v).commit(); }
    private static final String K_REFRESH_PENDING = "refresh_pending";
    public boolean isRefreshPending() { return getSp().getBoolean(K_REFRESH_PENDING, false); }
    public void setRefreshPending(boolean v) { getEdit().putBoolean(K_REFRESH_PENDING, v).commit(); }
    private static final String K_FROM_LOGIN = "from_login";
    public boolean getIsFromLogin() { return getSp().getBoolean(K_FROM_LOGIN, false); }
    public void setIsFromLogin(boolean v) { getEdit().putBoolean(K_FROM_LOGIN, v).commit(); }
    private static final String K_MY_FRAGMENT_ADAPTER_FRESH = "my_fragment_adapter_fresh";
    public boolean isMyFragmentAdpterFresh() { return getSp().getBoolean(K_MY_FRAGMENT_ADAPTER_FRESH, false); }
    public void setMyFragmentAdpterFresh(boolean v) { getEdit().putBoolean(K_MY_FRAGMENT_ADAPTER_FRESH, v).commit(); }
    private static final String K_REMEMBER_PASSWORD = "remember_password";
    public boolean isRememberPassword() { return getSp().getBoolean(K_REMEMBER_PASSWORD, false); }
    public void setRememberPassword(boolean v) { getEdit().putBoolean(K_REMEMBER_PASSWORD, v).commit(); }
    private static final String K_SAVED_ACCOUNT = "saved_account";
    public String getSavedAccount() { return getSp().getString(K_SAVED_ACCOUNT, ""); }
    public void setSavedAccount(String v) { getEdit().putString(K_SAVED_ACCOUNT, v).commit(); }
    private static final String K_LAST_LOGIN = "last_login";
    public String getLastLogin() { return getSp().getString(K_LAST_LOGIN, ""); }
    public void setLastLogin(String v) { getEdit().putString(K_LAST_LOGIN, v).commit(); }
    private static final String K_LAST_TIME = "last_time";
    public long getLastTime() { return getSp().getLong(K_LAST_TIME, 0); }
    public void setLastTime(long v) { getEdit().putLong(K_LAST_TIME, v).commit(); }
    private static final String K_CREDIT_TIPS_SHOWN = "credit_tips_shown";
    public boolean isCreditTipsShown() { return getSp().getBoolean(K_CREDIT_TIPS_SHOWN, false); }
    public void setCreditTipsShown(boolean v) { getEdit().putBoolean(K_CREDIT_TIPS_SHOWN, v).commit(); }
    private static final String K_CREDIT_DIALOG_SHOWN = "credit_dialog_shown";
    public boolean isCreditDialogShown() { return getSp().getBoolean(K_CREDIT_DIALOG_SHOWN, false); }
    public void setCreditDialogShown(boolean v) { getEdit().putBoolean(K_CREDIT_DIALOG_SHOWN, v).commit(); }
    private static final String K_CREDIT_OPEN = "credit_open";
    public boolean isCreditOpen() { return getSp().getBoolean(K_CREDIT_OPEN, false); }
    public void setCreditOpen(boolean v) { getEdit().putBoolean(K_CREDIT_OPEN, v).commit(); }
    private static final String K_COOPERATION_APPLIED = "cooperation_applied";
    public boolean hasAppliedCooperation() { return getSp().getBoolean(K_COOPERATION_APPLIED, false); }
    public void setCooperationApplied(boolean v) { getEdit().putBoolean(K_COOPERATION_APPLIED, v).commit(); }
    private static final String K_ADVANCE_COMMISSION_VIEWED = "advance_commission_viewed";
    public boolean isAdvanceCommissionViewed() { return getSp().getBoolean(K_ADVANCE_COMMISSION_VIEWED, false); }
    public void setAdvanceCommissionViewed(boolean v) { getEdit().putBoolean(K_ADVANCE_COMMISSION_VIEWED, v).commit(); }
    private static final String K_ESF_LEVEL_DIALOG_SHOWN = "esf_level_dialog_shown";
    public boolean isEsfLevelDialogShown() { return getSp().getBoolean(K_ESF_LEVEL_DIALOG_SHOWN, false); }
    public void setEsfLevelDialogShown(boolean v) { getEdit().putBoolean(K_ESF_LEVEL_DIALOG_SHOWN, v).commit(); }
    private static final String K_UPLOAD_PHOTO_SHOWN = "upload_photo_shown";
    public boolean isUploadPhotoShown() { return getSp().getBoolean(K_UPLOAD_PHOTO_SHOWN, false); }
    public void setUploadPhotoShown(boolean v) { getEdit().putBoolean(K_UPLOAD_PHOTO_SHOWN, v).commit(); }
    private static final String K_PUSH_CUSTOMER_GUIDE_SHOWN = "push_customer_guide_shown";
    public boolean isPushCustomerGuideShown() { return getSp().getBoolean(K_PUSH_CUSTOMER_GUIDE_SHOWN, false); }
    public void setPushCustomerGuideShown(boolean v) { getEdit().putBoolean(K_PUSH_CUSTOMER_GUIDE_SHOWN, v).commit(); }
    private static final String K_PROFILE_TIP_DIALOG_SHOWN = "profile_tip_dialog_shown";
    public boolean isProfileTipDialogShown() { return getSp().getBoolean(K_PROFILE_TIP_DIALOG_SHOWN, false); }
    public void setProfileTipDialogShown(boolean v) { getEdit().putBoolean(K_PROFILE_TIP_DIALOG_SHOWN, v).commit(); }
    private static final String K_VERIFIED_LABEL_HIDDEN = "verified_label_hidden";
    public boolean isVerifiedLabelHidden() { return getSp().getBoolean(K_VERIFIED_LABEL_HIDDEN, false); }
    public void setVerifiedLabelHidden(boolean v) { getEdit().putBoolean(K_VERIFIED_LABEL_HIDDEN, v).commit(); }
    private static final String K_PROFILE_VIEWED = "profile_viewed";
    public boolean isProfileViewed() { return getSp().getBoolean(K_PROFILE_VIEWED, false); }
    public void setProfileViewed(boolean v) { getEdit().putBoolean(K_PROFILE_VIEWED, v).commit(); }
    private static final String K_MY_TAB_OPENED = "my_tab_opened";
    public boolean isMyTabOpened() { return getSp().getBoolean(K_MY_TAB_OPENED, false); }
    public void setMyTabOpened(boolean v) { getEdit().putBoolean(K_MY_TAB_OPENED, v).commit(); }
    private static final String K_MANAGER_TIP_DISMISSED = "manager_tip_dismissed";
    public boolean isManagerTipDismissed() { return getSp().getBoolean(K_MANAGER_TIP_DISMISSED, false); }
    public void setManagerTipDismissed(boolean v) { getEdit().putBoolean(K_MANAGER_TIP_DISMISSED, v).commit(); }
    private static final String K_AVATAR_UPLOADED = "avatar_uploaded";
    public boolean isAvatarUploaded() { return getSp().getBoolean(K_AVATAR_UPLOADED, false); }
    public void setAvatarUploaded(boolean v) { getEdit().putBoolean(K_AVATAR_UPLOADED, v).commit(); }
    private static final String K_AGENT_IDENTIFIED = "agent_identified";
    public boolean isAgentIdentified() { return getSp().getBoolean(K_AGENT_IDENTIFIED, false); }
    public void setAgentIdentified(boolean v) { getEdit().putBoolean(K_AGENT_IDENTIFIED, v).commit(); }
    private static final String K_COMMISSION_NEW = "commission_new";
    public boolean isCommisionNew() { return getSp().getBoolean(K_COMMISSION_NEW, false); }
    public void setCommisionNew(boolean v) { getEdit().putBoolean(K_COMMISSION_NEW, v).commit(); }
    private static final String K_SHOW_ONE_KEY_BUGS = "show_one_key_bugs";
    public boolean isShowOneKeyBugs() { return getSp().getBoolean(K_SHOW_ONE_KEY_BUGS, false); }
    public void setShowOneKeyBugs(boolean v) { getEdit().putBoolean(K_SHOW_ONE_KEY_BUGS, v).commit(); }
    private static final String K_SCORE_DIALOG_FIRST = "score_dialog_first";
    public boolean getScoreDialogFirst() { return getSp().getBoolean(K_SCORE_DIALOG_FIRST, true); }
    public void setScoreDialogFirst(boolean v) { getEdit().putBoolean(K_SCORE_DIALOG_FIRST, v).commit(); }
    private static final String K_FIRST_IN_PAGE = "first_in_page";
    public boolean getFirstInPage() { return getSp().getBoolean(K_FIRST_IN_PAGE, true); }
    public void setFirstInPage(boolean v) { getEdit().putBoolean(K_FIRST_IN_PAGE, v).commit(); }
    /** Per page (by name): true until setFirstInPage(page, false). */
    public boolean getFirstInPage(String page) { return getSp().getBoolean(K_FIRST_IN_PAGE + "_" + page, true); }
    public void setFirstInPage(String page, boolean v) { getEdit().putBoolean(K_FIRST_IN_PAGE + "_" + page, v).commit(); }
    private static final String K_VERSION_NEW = "version_new";
    public int getVerionNew() { return getSp().getInt(K_VERSION_NEW, 0); }
    public void setVerionNew(int v) { getEdit().putInt(K_VERSION_NEW, v).commit(); }
    private static final String K_HAS_UPDATE = "has_update";
    public int getHasUpdate() { return getSp().getInt(K_HAS_UPDATE, 0); }
    public void setHasUpdate(int v) { getEdit().putInt(K_HAS_UPDATE, v).commit(); }
    private static final String K_UPDATE_CHOICE = "update_choice";
    public int getUpdateChoice() { return getSp().getInt(K_UPDATE_CHOICE, 0); }
    public void saveUpdateChoice(int v) { getEdit().putInt(K_UPDATE_CHOICE, v).commit(); }
    private static final String K_CUSTOMER_UPDATING = "customer_updating";
    public boolean isCustomerUpdating() { return getSp().getBoolean(K_CUSTOMER_UPDATING, false); }
    public void saveCustomerIsUpdating(boolean v) { getEdit().putBoolean(K_CUSTOMER_UPDATING, v).commit(); }
    private static final String K_HOT_ACTIVITY_MODIFIED = "hot_activity_modified";
    public int getHotActivityModified() { return getSp().getInt(K_HOT_ACTIVITY_MODIFIED, 0); }
    public void setHotActivityModified(int v) { getEdit().putInt(K_HOT_ACTIVITY_MODIFIED, v).commit(); }
    private static final String K_INDEX_ACTIVITY_NEWS_NM = "index_activity_news_nm";
    public int getIndexActivityNewsNm() { return getSp().getInt(K_INDEX_ACTIVITY_NEWS_NM, 0); }
    public void setIndexActivityNewsNm(int v) { getEdit().putInt(K_INDEX_ACTIVITY_NEWS_NM, v).commit(); }
    private static final String K_MESSAGE_NUM = "message_num";
    public int getMessageNum() { return getSp().getInt(K_MESSAGE_NUM, 0); }
    public void setMessageNum(int v) { getEdit().putInt(K_MESSAGE_NUM, v).commit(); }
    private static final String K_UNREAD_COUNT = "unread_count";
    public int getUnreadCount() { return getSp().getInt(K_UNREAD_COUNT, 0); }
    public void setUnreadCount(int v) { getEdit().putInt(K_UNREAD_COUNT, v).commit(); }
    private static final String K_UNREAD_MESSAGE_COUNT = "unread_message_count";
    public int getUnreadMessageCount() { return getSp().getInt(K_UNREAD_MESSAGE_COUNT, 0); }
    public void setUnreadMessageCount(int v) { getEdit().putInt(K_UNREAD_MESSAGE_COUNT, v).commit(); }
    private static final String K_SYSTEM_NOTICE_UNREAD = "system_notice_unread";
    public int getSystemNoticeUnreadCount() { return getSp().getInt(K_SYSTEM_NOTICE_UNREAD, 0); }
    public void setSystemNoticeUnreadCount(int v) { getEdit().putInt(K_SYSTEM_NOTICE_UNREAD, v).commit(); }
    private static final String K_POST_UNREAD = "post_unread";
    public int getPostUnreadCount() { return getSp().getInt(K_POST_UNREAD, 0); }
    public void setPostUnreadCount(int v) { getEdit().putInt(K_POST_UNREAD, v).commit(); }
    private static final String K_POST_NOTICE_COUNT = "post_notice_count";
    public int getPostNoticeCount() { return getSp().getInt(K_POST_NOTICE_COUNT, 0); }
    public void setPostNoticeCount(int v) { getEdit().putInt(K_POST_NOTICE_COUNT, v).commit(); }
    private static final String K_QA_UNREAD = "qa_unread";
    public int getQAUnread() { return getSp().getInt(K_QA_UNREAD, 0); }
    public void setQAUnread(int v) { getEdit().putInt(K_QA_UNREAD, v).commit(); }
    private static final String K_PLATFORM_CUSTOMER_UNREAD = "platform_customer_unread";
    public int getPlatformCustomerUnreadCount() { return getSp().getInt(K_PLATFORM_CUSTOMER_UNREAD, 0); }
    public void setPlatformCustomerUnreadCount(int v) { getEdit().putInt(K_PLATFORM_CUSTOMER_UNREAD, v).commit(); }
    private static final String K_NEW_HOUSE_CUSTOMER_UNREAD = "new_house_customer_unread";
    public int getNewHouseCustomerUnreadCount() { return getSp().getInt(K_NEW_HOUSE_CUSTOMER_UNREAD, 0); }
    public void setNewHouseCustomerUnreadCount(int v) { getEdit().putInt(K_NEW_HOUSE_CUSTOMER_UNREAD, v).commit(); }
    private static final String K_COMMISSION_UNREAD = "commission_unread";
    public int getCommissionUnreadCount() { return getSp().getInt(K_COMMISSION_UNREAD, 0); }
    public void setCommissionUnreadCount(int v) { getEdit().putInt(K_COMMISSION_UNREAD, v).commit(); }
    private static final String K_CUSTOMER_PROGRESS_UNREAD = "customer_progress_unread";
    public int getCustomerProgressUnreadCount() { return getSp().getInt(K_CUSTOMER_PROGRESS_UNREAD, 0); }
    public void setCustomerProgressUnreadCount(int v) { getEdit().putInt(K_CUSTOMER_PROGRESS_UNREAD, v).commit(); }
    private static final String K_DYNAMIC_UNREAD = "dynamic_unread";
    public int getDynamicUnreadCount() { return getSp().getInt(K_DYNAMIC_UNREAD, 0); }
    public void setDynamicUnreadCount(int v) { getEdit().putInt(K_DYNAMIC_UNREAD, v).commit(); }
    private static final String K_DYNAMIC_MESSAGE_TOTAL = "dynamic_message_total";
    public int getDynamicMessageTotal() { return getSp().getInt(K_DYNAMIC_MESSAGE_TOTAL, 0); }
    public void setDynamicMessageTotal(int v) { getEdit().putInt(K_DYNAMIC_MESSAGE_TOTAL, v).commit(); }
    private static final String K_DYNAMIC_MESSAGE_READ = "dynamic_message_read";
    public int getDynamicMessageRead() { return getSp().getInt(K_DYNAMIC_MESSAGE_READ, 0); }
    public void setDynamicMessageRead(int v) { getEdit().putInt(K_DYNAMIC_MESSAGE_READ, v).commit(); }
    private static final String K_GROUP_ID = "group_id";
    public long getGroupId() { return getSp().getLong(K_GROUP_ID, 0); }
    public void setGroupId(long v) { getEdit().putLong(K_GROUP_ID, v).commit(); }
    private static final String K_GROUP_TOPIC_ID = "group_topic_id";
    public long getGroupTopicId() { return getSp().getLong(K_GROUP_TOPIC_ID, 0); }
    public void setGroupTopicId(long v) { getEdit().putLong(K_GROUP_TOPIC_ID, v).commit(); }
    private static final String K_CREDIT_SCORE = "credit_score";
    public int getCreditScore() { return getSp().getInt(K_CREDIT_SCORE, 0); }
    public void setCreditScore(int v) { getEdit().putInt(K_CREDIT_SCORE, v).commit(); }
    private static final String K_SCORE_VALUE = "score_value";
    public int getScoreValue() { return getSp().getInt(K_SCORE_VALUE, 0); }
    public void setScoreValue(int v) { getEdit().putInt(K_SCORE_VALUE, v).commit(); }
    private static final String K_TOTAL_SCORE = "total_score";
    public int getTotalScore() { return getSp().getInt(K_TOTAL_SCORE, 0); }
    public void setTotalScore(int v) { getEdit().putInt(K_TOTAL_SCORE, v).commit(); }
    private static final String K_TOTAL_CREDIT = "total_credit";
    public int getTotalCredit() { return getSp().getInt(K_TOTAL_CREDIT, 0); }
    public void setTotalCredit(int v) { getEdit().putInt(K_TOTAL_CREDIT, v).commit(); }
    private static final String K_ACADEMY_URL = "academy_url";
    public String getAcademyUrlValue() { return getSp().getString(K_ACADEMY_URL, ""); }
    public void setAcademyUrl(String v) { getEdit().putString(K_ACADEMY_URL, v).commit(); }
    private static final String K_WEB_EXTRA = "web_extra";
    public String getWebExtra() { return getSp().getString(K_WEB_EXTRA, ""); }
    public void setWebExtra(String v) { getEdit().putString(K_WEB_EXTRA, v).commit(); }
    private static final String K_AGENT_LEVEL = "agent_level";
    public int getAgentLevel() { return getSp().getInt(K_AGENT_LEVEL, 0); }
    public void setAgentLevel(int v) { getEdit().putInt(K_AGENT_LEVEL, v).commit(); }
    private static final String K_MOBILE_STATE = "mobile_state";
    public int getMobileState() { return getSp().getInt(K_MOBILE_STATE, 0); }
    public void setMobileState(int v) { getEdit().putInt(K_MOBILE_STATE, v).commit(); }
    private static final String K_MY_CARD = "my_card";
    public String getMyCard() { return getSp().getString(K_MY_CARD, ""); }
    public void setMyCard(String v) { getEdit().putString(K_MY_CARD, v).commit(); }
    private static final String K_POST_REPLY_NEWS_NM = "post_reply_news_nm";
    public int getPostReplyNewsNm() { return getSp().getInt(K_POST_REPLY_NEWS_NM, 0); }
    public void setPostReplyNewsNm(int v) { getEdit().putInt(K_POST_REPLY_NEWS_NM, v).commit(); }
    private static final String K_POST_NEWS_NM = "post_news_nm";
    public int getPostNewsNm() { return getSp().getInt(K_POST_NEWS_NM, 0); }
    public void setPostNewsNm(int v) { getEdit().putInt(K_POST_NEWS_NM, v).commit(); }
    private static final String K_NEW_CUST_PROGRESS_NEWS_NM = "new_cust_progress_news_nm";
    public int getNewCustProgressNewsNm() { return getSp().getInt(K_NEW_CUST_PROGRESS_NEWS_NM, 0); }
    public void setNewCustProgressNewsNm(int v) { getEdit().putInt(K_NEW_CUST_PROGRESS_NEWS_NM, v).commit(); }
    private static final String K_NOTICE_NEWS_NM = "notice_news_nm";
    public int getNoticeNewsNm() { return getSp().getInt(K_NOTICE_NEWS_NM, 0); }
    public void setNoticeNewsNm(int v) { getEdit().putInt(K_NOTICE_NEWS_NM, v).commit(); }
    private static final String K_SECOND_HOUSE_NEWS_CUSTOMER_NM = "second_house_news_customer_nm";
    public int getSecondHouseNewsCustomerNm() { return getSp().getInt(K_SECOND_HOUSE_NEWS_CUSTOMER_NM, 0); }
    public void setSecondHouseNewsCustomerNm(int v) { getEdit().putInt(K_SECOND_HOUSE_NEWS_CUSTOMER_NM, v).commit(); }
    private static final String K_TRACE_USER = "trace_user";
    public String getTraceUser() { return getSp().getString(K_TRACE_USER, ""); }
    public void setTraceUser(String v) { getEdit().putString(K_TRACE_USER, v).commit(); }
    private static final String K_TRACE_USER_ID = "trace_user_id";
    public String getTraceUserId() { return getSp().getString(K_TRACE_USER_ID, ""); }
    public void setTraceUserId(String v) { getEdit().putString(K_TRACE_USER_ID, v).commit(); }
    private static final String K_CROSS_CITY_ENABLED = "cross_city_enabled";
    public boolean isCrossCityEnabled() { return getSp().getBoolean(K_CROSS_CITY_ENABLED, false); }
    public void setCrossCityEnabled(boolean v) { getEdit().putBoolean(K_CROSS_CITY_ENABLED, v).commit(); }
    private static final String K_FEEDBACK_UNREAD = "feedback_unread";
    public int getFeedbackUnreadCount() { return getSp().getInt(K_FEEDBACK_UNREAD, 0); }
    public void setFeedbackUnreadCount(int v) { getEdit().putInt(K_FEEDBACK_UNREAD, v).commit(); }
    private static final String K_FIRST_ENTER_MAIN = "first_enter_main";
    public boolean isFirstEnterMain() { return getSp().getBoolean(K_FIRST_ENTER_MAIN, false); }
    public void setIsFirstEnterMain(boolean v) { getEdit().putBoolean(K_FIRST_ENTER_MAIN, v).commit(); }
    private static final String K_NEED_RELOAD = "need_reload";
    public boolean isNeedReload() { return getSp().getBoolean(K_NEED_RELOAD, false); }
    public void setNeedReload(boolean v) { getEdit().putBoolean(K_NEED_RELOAD, v).commit(); }
    private static final String K_RECORD_GUIDE_CLOSED = "record_guide_closed";
    public boolean isRecordGuideClosed() { return getSp().getBoolean(K_RECORD_GUIDE_CLOSED, false); }
    public void setRecordGuideClosed(boolean v) { getEdit().putBoolean(K_RECORD_GUIDE_CLOSED, v).commit(); }
    private static final String K_SERVE_PHONE = "serve_phone";
    public String getBrokerCellPhone() { return getSp().getString(K_SERVE_PHONE, ""); }
    public void setServePhone(String v) { getEdit().putString(K_SERVE_PHONE, v).commit(); }
    private static final String K_SERVER_NAME = "server_name";
    public String getBrokerName() { return getSp().getString(K_SERVER_NAME, ""); }
    public void setServerName(String v) { getEdit().putString(K_SERVER_NAME, v).commit(); }
    private static final String K_CREDIT_INTRODUCE_URL = "credit_introduce_url";
    public String getCreditIntroduceUrl() { return getSp().getString(K_CREDIT_INTRODUCE_URL, ""); }
    public void setCreditIntroduceUrl(String v) { getEdit().putString(K_CREDIT_INTRODUCE_URL, v).commit(); }
    private static final String K_ALREADY_SHOW_INDEX_DIALOG = "already_show_index_dialog";
    public boolean getAlreadyShowIndexDialog() { return getSp().getBoolean(K_ALREADY_SHOW_INDEX_DIALOG, false); }
    public void setAlreadyShowIndexDialog(boolean v) { getEdit().putBoolean(K_ALREADY_SHOW_INDEX_DIALOG, v).commit(); }
    private static final String K_FINANCE_URL = "finance_url";
    public String getFinanceUrlUrl() { return getSp().getString(K_FINANCE_URL, ""); }
    public void setFinanceUrl(String v) { getEdit().putString(K_FINANCE_URL, v).commit(); }
    private static final String K_GUIDE_URL = "guide_url";
    public String getGuideUrlValue() { return getSp().getString(K_GUIDE_URL, ""); }
    public void setGuideUrl(String v) { getEdit().putString(K_GUIDE_URL, v).commit(); }
    private static final String K_OPERATION_URL = "operation_url";
    public String getOperationUrlValue() { return getSp().getString(K_OPERATION_URL, ""); }
    public void setOperationUrl(String v) { getEdit().putString(K_OPERATION_URL, v).commit(); }

    public void setSelectedCityId(long cityId) { setCityId(cityId); }
    public void setSelectedCityName(String name) { setCityName(name); }
    public void setScore(int score) { setScoreValue(score); }
    public String getGuideUrl(int from) { return getGuideUrlValue(); }
    public String getOperationUrl(int from) { return getOperationUrlValue(); }

    /** True when the given id is the stored, valid current user. */
    public boolean containsUser(long userId) { return userId > 0 && userId == getUserId(); }

    /** Scores are open where the agent has a city and the credit scheme is on. */
    public boolean isScoreEnabled(String cityCode) { return !TextUtils.isEmpty(cityCode) && isCreditOpen(); }

    public void setIsFirstClickMyCredit(long agentId, boolean first) { getEdit().putBoolean("first_click_credit_" + agentId, first).commit(); }
    public boolean isFirstClickMyCredit(long agentId) { return getSp().getBoolean("first_click_credit_" + agentId, false); }

    /** Marks that the second-hand support of the city has been asked for. */
    public void setCitySupportSecondHouseRequest(long cityId, boolean requested) {
        getEdit().putBoolean("city_support_esf_request_" + cityId, requested).commit();
    }

    /** Log-out: only the login data go, the settings stay. */
    public void clear() { clearUserInfo(); }

    public void clearUserInfo() {
        getEdit().remove(K_SERVER_TOKEN).remove(K_AUTH_TOKEN).remove(K_USER_ID).remove(K_AGENT_ID)
                .remove(K_STORE_ID).remove(K_STORE_NAME).remove(K_STORE_STATUS).commit();
    }

    /** The app keeps one chosen city; every city getter below reads it. */
    public long getGlobalCityId() { return getCityId(); }
    public long getSelectedCityId() { return getCityId(); }
    public long getSavedCityId() { return getCityId(); }
    public String getGlobalCityName() { return getCityName(); }
    public String getSelectedCityName() { return getCityName(); }
    public String getCurrentCityName() { return getCityName(); }
    public String getUserCityName() { return getCityName(); }

    /** After the main city is saved, it becomes the chosen city as well. */
    public void setEsfGlobalCityId() { setCityId(getMasterCityId()); }

    public String getHeadUrl() { return getAvatarUrl(); }
    public String getWebViewExtra() { return getWebExtra(); }

    /** A session exists once the login stored a token. */
    public boolean isLoggedIn() { return !TextUtils.isEmpty(getToken()); }
    public boolean isRegistered() { return getUserId() > 0; }

    public boolean isHasStroreId() { return getStoreId() > 0; }
    public boolean hasBindStore() { return getStoreId() > 0; }
    public boolean hasBoundStore() { return getStoreId() > 0; }
    public boolean isBindStore() { return getStoreId() > 0; }
    public boolean needBindStore() { return getStoreId() <= 0; }
    public boolean isCooperateApplied() { return hasAppliedCooperation(); }

    /** The number names the entry point (1: college); every entry opens the stored academy link. */
    public String getAcademyUrl(int from) { return getAcademyUrlValue(); }
    public String getCollegeUrl(int from) { return getAcademyUrlValue(); }
    public String getWebUrl(int from) { return getAcademyUrlValue(); }
    public String getFddCollegeH5LinkUrl(int from) { return getAcademyUrlValue(); }

    public void setCitySupportSecondHouse(long cityId, boolean support) {
        getEdit().putBoolean("city_support_esf_" + cityId, support).commit();
    }

    public boolean getCitySupportSecondHouse(long cityId) {
        return getSp().getBoolean("city_support_esf_" + cityId, false);
    }

    public void setEsfAxbTel(Long userId, String tel) { getEdit().putString("esf_axb_tel_" + userId, tel).commit(); }
    public String getEsfAxbTel(Long userId) { return getSp().getString("esf_axb_tel_" + userId, ""); }
    public void saveAxbPhone(int userId, String tel) { getEdit().putString("axb_phone_" + userId, tel).commit(); }
    public String getAxbPhone(int userId) { return getSp().getString("axb_phone_" + userId, ""); }
    public void setCallNumber(Long agentId, String phone) { getEdit().putString("call_number_" + agentId, phone).commit(); }
    public String getCallNumber(Long agentId) { return getSp().getString("call_number_" + agentId, ""); }
    public void setCreditViewed(Long agentId, boolean viewed) { getEdit().putBoolean("credit_viewed_" + agentId, viewed).commit(); }
    public boolean isCreditViewed(Long agentId) { return getSp().getBoolean("credit_viewed_" + agentId, false); }

    /** The id card is stored Base64-encoded by the caller (setCeritIdcard). */
    public IdCardEntity getAgentIdCardEntity() {
        return (IdCardEntity) StringUtil.base64ToObject(getCeritIdcard());
    }

    public void setSkillTag(List<String> tags) { putJson("skill_tag", tags); }
    public List<String> getSkillTag() { return getJson("skill_tag", new TypeToken<List<String>>() { }.getType()); }
    public void setAllSkillTag(List<AgentSkillTag> tags) { putJson("all_skill_tag", tags); }
    public List<AgentSkillTag> getAllSkillTag() { return getJson("all_skill_tag", new TypeToken<List<AgentSkillTag>>() { }.getType()); }
    public void setWhiteUrlList(List<String> urls) { putJson("white_url_list", urls); }
    public List<String> getWhiteUrlList() { return getJson("white_url_list", new TypeToken<List<String>>() { }.getType()); }

    // Search histories: parallel string arrays, newest first.
    public String[] getSearchHistoryNames() { return getArray("search_history_names"); }
    public String[] getSearchHistoryIds() { return getArray("search_history_ids"); }
    public String[] getSearchHistoryTypes() { return getArray("search_history_types"); }
    public String[] getSearchHistoryCities() { return getArray("search_history_cities"); }
    public void addSearchHistoryName(String v) { addToArray("search_history_names", v); }
    public void addSearchHistoryId(String v) { addToArray("search_history_ids", v); }
    public void addSearchHistoryType(String v) { addToArray("search_history_types", v); }
    public void addSearchHistoryCity(String v) { addToArray("search_history_cities", v); }
    public void saveSearchHistoryName(String v) { addSearchHistoryName(v); }
    public void saveSearchHistoryId(String v) { addSearchHistoryId(v); }
    public void clearSearchHistoryNames() { getEdit().remove("search_history_names").commit(); }
    public void clearSearchHistoryIds() { getEdit().remove("search_history_ids").commit(); }
    public void clearSearchHistoryTypes() { getEdit().remove("search_history_types").commit(); }
    public void clearSearchHistoryCities() { getEdit().remove("search_history_cities").commit(); }
    public String[] getSearchProjectId() { return getArray("search_project_id"); }
    public void addSearchProjectId(String v) { addToArray("search_project_id", v); }
    public void cleanSearchProjectId() { getEdit().remove("search_project_id").commit(); }
    public String[] getSearchBuildingWords() { return getArray("search_building_words"); }
    public void addSearchBuidingWords(String v) { addToArray("search_building_words", v); }
    public void cleanSearchBuildingWords() { getEdit().remove("search_building_words").commit(); }
    public String[] getSearchNoticeId() { return getArray("search_notice_id"); }
    public void addSearchNoticeId(String v) { addToArray("search_notice_id", v); }
    public void cleanSearchNoticeId() { getEdit().remove("search_notice_id").commit(); }

    /**
     * Second-hand and rent house searches keep the picked cells, newest first, no repeats. The
     * cell's class is stored beside the list so that it reads back as the same type.
     */
    public <T> LinkedList<T> getSearchCellHistory() { return getCells("search_cell_history"); }
    public void setSearchCellHistory(Object cell) { addCell("search_cell_history", cell); }
    public void clearSearchCellHistory() { getEdit().remove("search_cell_history").commit(); }
    public <T> LinkedList<T> getSearchRentHistory() { return getCells("search_rent_history"); }
    public void setSearchRentHistory(Object cell) { addCell("search_rent_history", cell); }
    public void clearSearchRentHistory() { getEdit().remove("search_rent_history").commit(); }

    private <T> LinkedList<T> getCells(String key) {
        LinkedList<T> list = new LinkedList<>();
        try {
            Class<?> cls = Class.forName(getSp().getString(key + "_class", ""));
            for (String json : getArray(key)) list.add((T) new Gson().fromJson(json, cls));
        } catch (ClassNotFoundException e) {
            // nothing stored yet
        }
        return list;
    }

    private void addCell(String key, Object cell) {
        String json = new Gson().toJson(cell);
        String[] old = getArray(key);
        JSONArray array = new JSONArray();
        array.put(json);
        for (int i = 0; i < old.length && array.length() < HISTORY_MAX; i++) {
            if (!old[i].equals(json)) array.put(old[i]);
        }
        getEdit().putString(key, array.toString()).putString(key + "_class", cell.getClass().getName()).commit();
    }

    private String[] getArray(String key) {
        try {
            JSONArray array = new JSONArray(getSp().getString(key, "[]"));
            String[] result = new String[array.length()];
            for (int i = 0; i < result.length; i++) result[i] = array.getString(i);
            return result;
        } catch (Exception e) {
            return new String[0];
        }
    }

    private void addToArray(String key, String value) {
        String[] old = getArray(key);
        JSONArray array = new JSONArray();
        array.put(value);
        for (int i = 0; i < old.length && array.length() < HISTORY_MAX; i++) array.put(old[i]);
        getEdit().putString(key, array.toString()).commit();
    }

    private void putJson(String key, Object value) {
        getEdit().putString(key, new Gson().toJson(value)).commit();
    }

    public void setStoreFist(boolean v) { getEdit().putBoolean("store_fist", v).commit(); }
    public int getCntCustomer() { return getSp().getInt("cnt_customer", 0); }
    public int getCntPost() { return getSp().getInt("cnt_post", 0); }
    public int getCntSetting() { return getSp().getInt("cnt_setting", 0); }
    public void setCntCustomer(int v) { getEdit().putInt("cnt_customer", v).commit(); }
    public void setCntAchiceCredit(int v) { getEdit().putInt("cnt_achice_credit", v).commit(); }
    public void setCntSetting(int v) { getEdit().putInt("cnt_setting", v).commit(); }
    public void setCntPost(int v) { getEdit().putInt("cnt_post", v).commit(); }
    /** The customer of the session (kept in memory); saveCus* also stores it. */
    private String cusName, cusPhone;
    public void setCusName(String v) { cusName = v; }
    public void setCusPhone(String v) { cusPhone = v; }
    public void saveCusName(String v) { getEdit().putString("cus_name", v).commit(); }
    public void saveCusPhone(String v) { getEdit().putString("cus_phone", v).commit(); }
    private <T> T getJson(String key, Type type) {
        String json = getSp().getString(key, null);
        return json == null ? null : (T) new Gson().fromJson(json, type);
    }
}
