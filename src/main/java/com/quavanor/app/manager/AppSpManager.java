/*
 * Reads and writes the app's persistent flags and small values in one SharedPreferences file named
 * by getSpFileName: update state, city, version codes, splash data, verification-code timers and
 * many show-once flags for guides, tips and dialogs. getInstance keeps a single manager for the
 * application context. Each setter commits its change synchronously before returning, and each
 * getter supplies a default when the key is absent. On a fresh install most keys read false, 0 or
 * empty, and a few first-visit keys read true. Some keys append a city, version or record id,
 * giving one flag per value.
 */
package com.quavanor.app.manager;

import android.content.Context;

import com.quavanor.mobile.manager.BaseSpManager;
import com.prinonia.agent.mobile.xf.utils.MyAppUtils;

public class AppSpManager extends BaseSpManager {

    /**
     * Public key prefix for verification-code timers; the mobile number and wait length are
     * appended per entry.
     */
    public static final String SPF_SEND_VCODE_TIME = "spf_send_vcode_time";
    public static final String SPF_POSTER_PHOTO_SAVE_TIP_SHOW = "spf_poster_photo_save_tip_show";

    /**
     * Cached manager; replaced when getInstance receives a different application context.
     */
    private static AppSpManager instance_;
    private static final String APP_HAS_UPDATED = "app_has_updated";
    private static final String APP_IS_UPDATED_AFTER = "app_is_update_after";
    private static final String APP_UPDATE_WINDOW_SHOW_TIME = "app_update_window_show_time";
    private static final String APP_UPDATE_VERSION_CODE = "app_update_version_code";
    private static final String CURRENT_CITY_ID = "current_city_id";
    private static final String IS_CITY_SELECT = "select_city";
    private static final String VERSION_CODE = "version_code";
    /**
     * Public key under which the server's version code is stored.
     */
    public static final String SPF_VERSION_FROM_SERVER = "spf_version_from_server";
    private static final String IS_PHONE_CHANGE = "is_phone_change";
    private static final String BROADCAST_STATUS = "broadcast_status";


    public static AppSpManager getInstance(Context context) {
        if(context == null){
            MyAppUtils.reStartApp();
        }
        // Normalising to the application context lets calls from different Activities share one
        // instance.
        context = context.getApplicationContext();
        // A new manager is built on the first call, or when the application context differs from
        // the cached one's.
        if (instance_ == null || instance_.context != context) {
            instance_ = new AppSpManager(context);
        }
        return instance_;
    }

    private AppSpManager(Context context) {
        super(context);
    }


    /**
     * clear sp
     */
    public void clear() {
        // Removes every key in this file, including city, version and show-once flags, and commits
        // at once.
        getEdit().clear().commit();
    }

    public boolean getAppHasUpdated() {
        return getSp().getBoolean(APP_HAS_UPDATED, false);
    }

    public void setAppHasUpdated(boolean appHasUpdated) {
        getEdit().putBoolean(APP_HAS_UPDATED, appHasUpdated).commit();
    }

    /**
     * One flag per version: versionCode 42 reads key app_is_update_after42, so each new version
     * starts at false.
     */
    public boolean getAppUpdateAfter(int versionCode) {
        return getSp().getBoolean(APP_IS_UPDATED_AFTER + versionCode, false);
    }

    public void setAppUpdateAfter(boolean appUpdatedAfter, int versionCode) {
        getEdit().putBoolean(APP_IS_UPDATED_AFTER + versionCode, appUpdatedAfter).commit();
    }

    /**
     * Returns 0 until a time is stored; the unit is whatever the caller saved.
     */
    public long getAppUpdateWindowTime() {
        return getSp().getLong(APP_UPDATE_WINDOW_SHOW_TIME, 0);
    }

    public void setAppUpdateWindowTime(long time) {
        getEdit().putLong(APP_UPDATE_WINDOW_SHOW_TIME, time).commit();
    }

    /**
     * 获得从服务器获取的最新的版本号
     * @return
     */
    public int getVersionCodeFromServer(){
        // 0 means no server version has been stored yet.
        return getSp().getInt(SPF_VERSION_FROM_SERVER, 0);
    }

    /**
     * 保存从服务器获取的最新的版本号
     */
    public void setVerionCodeFromServer(int versionCode) {
        getEdit().putInt(SPF_VERSION_FROM_SERVER,versionCode).commit();
    }

    /**
     * A negative stored id reads as 0, the same as a missing key; e.g. -5 returns 0. The long is
     * boxed, so the result is never null.
     */
    public Long getCurrentCityId() {
        long cityId = getSp().getLong(CURRENT_CITY_ID, 0);
        if(cityId <0){
            cityId = 0;
        }
        return cityId;
    }

    public void setCurrentCityId(Long currentCityId) {
        // A null id is stored as 0, matching the getter's default for no city.
        if(currentCityId == null){
            currentCityId = 0L;
        }
        getEdit().putLong(CURRENT_CITY_ID, currentCityId).commit();
    }

    /**
     * 是否切换了城市
     */
    public void setCityChage(boolean changed) {
        getEdit().putBoolean(IS_CITY_SELECT, changed).commit();
    }
    //当前版本code
    public int getVersionCode(){
        // Locally stored version code, 0 before the first save; it is kept apart from the server
        // version key.
        return getSp().getInt(VERSION_CODE, 0);
    }
    public void setVersionCode(int current){
        getEdit().putInt(VERSION_CODE, current).commit();
    }
    /**
     * 是否更换过手机
     */
    public void setPhoneChange(boolean change) {
        getEdit().putBoolean(IS_PHONE_CHANGE, change).commit();
    }

    public boolean isUserOpenedDefend() {
        return getSp().getBoolean("first_defend", false);
    }

    public void setUserOpenedDefend(boolean isOpen) {
        getEdit().putBoolean("first_defend", isOpen).commit();
    }

    public long getSplashTimer() {
        return getSp().getLong("splash_timer", 0);
    }

    public void setSplashTimer(long timer) {
        getEdit().putLong("splash_timer", timer).commit();
    }

    public String getSplashInfoData(){
        // Missing splash data reads as an empty string, not null.
        return getSp().getString("splash_info", "");
    }

    public void setSplashInfoData(String infoData){
        getEdit().putString("splash_info", infoData).commit();
    }

    public int getUserOpenMicroShop() {
        return getSp().getInt("open_my_microshop", 0);
    }

    public void setUserOpenMicroShop(int isOpen) {
        getEdit().putInt("open_my_microshop", isOpen).commit();
    }

    public String getDynamicContent() {
        return getSp().getString("dynamic_content", "");
    }

    public void setDynamicContent(String dynamicContent) {
        getEdit().putString("dynamic_content", dynamicContent).commit();
    }

    /**
     * Per-city key: cityId 3 uses is_first_show_index_dialog_3, so each city has its own flag.
     */
    public boolean isFirstShowIndexDialog(int cityId) {
        return getSp().getBoolean("is_first_show_index_dialog_" + cityId, false);
    }

    public void setIsFirstShowIndexDialog(int cityId, boolean b) {
        getEdit().putBoolean("is_first_show_index_dialog_" + cityId, b).commit();
    }

    public boolean isFirstShowEsfMessageDialog() {
        return getSp().getBoolean("is_first_show_esf_message_dialog", false);
    }

    public void setIsFirstShowEsfMessageDialog(boolean b) {
        getEdit().putBoolean("is_first_show_esf_message_dialog", b).commit();
    }

    public boolean isFirstShowIndexErshoufangDialog() {
        return getSp().getBoolean("is_first_show_index_er_dialog", false);
    }

    public void setIsFirstShowIndexErshoufangDialog(boolean b) {
        getEdit().putBoolean("is_first_show_index_er_dialog", b).commit();
    }

    public boolean isFirstClickMessageTab() {
        return getSp().getBoolean("is_first_click_message_tab", false);
    }

    public void setIsFirstClickMessageTab(boolean b) {
        getEdit().putBoolean("is_first_click_message_tab", b).commit();
    }

    public void setIsSuccessRequestAudioPermission(boolean b){
        getEdit().putBoolean("is_request_success_audio", b).commit();
    }

    public boolean getIsSuccessRequestAudioPermission(){
        return getSp().getBoolean("is_request_success_audio", false);
    }

    /** Whether the report-records guide was dismissed once; it is not shown again then. */
    public boolean isReportGuideShown() {
        return getSp().getBoolean("is_report_guide_shown", false);
    }

    public void setReportGuideShown(boolean shown) {
        getEdit().putBoolean("is_report_guide_shown", shown).commit();
    }

    public void setIsFirstShowPosterPhotSaveTip(boolean b){
        getEdit().putBoolean(SPF_POSTER_PHOTO_SAVE_TIP_SHOW, b).commit();
    }

    public boolean getIsFirstShowPosterPhotSaveTip(){
        return getSp().getBoolean(SPF_POSTER_PHOTO_SAVE_TIP_SHOW, false);
    }

    public boolean getIsFirstInPorpertyDetail() {
        return getSp().getBoolean("is_first_in_property_detail", false);
    }

    public void setIsFirstInPorpertyDetail(boolean b) {
        getEdit().putBoolean("is_first_in_property_detail", b).commit();
    }

    public String getPotentialHouseIds(){
        // All ids are kept as one string; an empty string when none were saved.
        return getSp().getString("potential_house_ids", "");
    }

    public void setPotentialHouseIds(String ids){
        getEdit().putString("potential_house_ids", ids).commit();
    }

    public boolean getFirstInApp(){
        return  getSp().getBoolean("is_first_in_app",false);
    }
    public void setFirstInApp(boolean status){
        getEdit().putBoolean("is_first_in_app",status).commit();
    }
    //客户列表页提示信息
    public boolean getFirstInCustomerFragmnet(){
        return  getSp().getBoolean("is_first_in_customer_fragment",false);
    }
    public void setFirstInCustomerFragmnet(boolean status){
        getEdit().putBoolean("is_first_in_customer_fragment",status).commit();
    }
    public boolean getFirstInRecordDetailFragmnet(){
        // Unlike most flags here this one defaults to true, so a fresh install reads true until
        // false is stored.
        return  getSp().getBoolean("is_first_in_record_detail_fragment",true);
    }
    public void setFirstInRecordDetailFragmnet(boolean status){
        getEdit().putBoolean("is_first_in_record_detail_fragment",status).commit();
    }
    //是否显示引导页
    public boolean isShowGuidePage(){
        return  getSp().getBoolean("is_show_guide_page",false);
    }
    public void setShowGuidePage(boolean status){
        getEdit().putBoolean("is_show_guide_page",status).commit();
    }
    
    /**我的门店第一次进入是否显示浮层 tag*/
    public void setFirstInMyStore(boolean b){
        // Writes through getSp().edit() rather than getEdit(), into the same preferences its
        // getter reads.
        getSp().edit().putBoolean("firstInMyStore",b).commit();
    }
    
    public boolean getFirstInMyStore(){
      return  getSp().getBoolean("firstInMyStore",false);
    }
    
    /**积分详情*/
    public void setFirstInScore(boolean b){
        getSp().edit().putBoolean("firstInScore",b).commit();
    }
    
    public boolean getFirstInScore(){
        return  getSp().getBoolean("firstInScore",false);
    }
    
    /**引导页 */
    public boolean getIsIndexGuide(int id) {
        // Defaults to true for each id; e.g. getIsIndexGuide(2) reads IndexGuide2 and returns true
        // until setIsIndexGuide(2, false).
        return getSp().getBoolean("IndexGuide" + id, true);
    }

    public void setIsIndexGuide(int id, boolean b) {
        getSp().edit().putBoolean("IndexGuide" + id, b).commit();
    }
    
    /**
     * 缓存获取验证码倒计时
     * @param mobile
     * @param wait
     */
    public void setSendVCodeTimeCache(String mobile, int wait, long time) {
    	// The key joins prefix, mobile and wait with no separator; mobile 123 and wait 60 give
    	// spf_send_vcode_time12360.
    	getSp().edit().putLong(SPF_SEND_VCODE_TIME + mobile + wait, time).commit();
    }
    
    public long getSendVCodeTimeCache(String mobile, int wait) {
    	// 0 when no countdown is cached for this mobile and wait pair.
    	return getSp().getLong(SPF_SEND_VCODE_TIME + mobile + wait, 0l);
    }

    /**
     * 第一次进入楼盘网销详情页提示语
     */
    public boolean getIsFirstEnterNetHouseFlag() {
        // Starts true; setEnteredNetHouseFlag can only store false, and only clear() brings back
        // the true default.
        return getSp().getBoolean("firstInNetHouseDetail", true);
    }

    public void setEnteredNetHouseFlag() {
        getSp().edit().putBoolean("firstInNetHouseDetail", false).commit();
    }
    
    public boolean getFirstInRentPage() {
        return getSp().getBoolean("is_first_rent_page",false);
    }
    public void setFirstInRentPage(boolean status){
        getEdit().putBoolean("is_first_rent_page",status).commit();
    }
    
    /**标记为已经播放过语音播报（只播报一次）*/
    public void setBroadcastOld(){
        // Only ever stores true; the getter reads false until then.
        getSp().edit().putBoolean(BROADCAST_STATUS,true).commit();
    }
    
    /**判断是否播送过*/
    public boolean getBroadcastIsOld(){
        return getSp().getBoolean(BROADCAST_STATUS,false);
    }


    // One-time screen flags of the app shell's dialogs and guides.

    /** The id of the home notice the index dialog shows; each id is shown once. */
    public int getIndexDialogId() {
        return getSp().getInt("index_dialog_id", 0);
    }

    public boolean isIndexDialogShown(int recordId) {
        // setShown writes this same key, since it delegates to setIndexDialogShown.
        return getSp().getBoolean("index_dialog_shown_" + recordId, false);
    }

    public void setIndexDialogShown(int recordId, boolean shown) {
        getEdit().putBoolean("index_dialog_shown_" + recordId, shown).commit();
    }

    /** The index dialog's current record (the same as getIndexDialogId). */
    public int getCount() {
        return getIndexDialogId();
    }

    /**
     * Alias of setIndexDialogShown, writing index_dialog_shown_ plus the record id.
     */
    public void setShown(int recordId, boolean shown) {
        setIndexDialogShown(recordId, shown);
    }

    public void setErshoufangDialogShown(boolean shown) {
        getEdit().putBoolean("ershoufang_dialog_shown", shown).commit();
    }

    public void setPropertyDetailDialogShown(boolean shown) {
        getEdit().putBoolean("property_detail_dialog_shown", shown).commit();
    }

    /** True until a layout stores another guide offset: the poster guide uses its default place. */
    public boolean isDefaultGuideOffset() {
        return getSp().getBoolean("default_guide_offset", true);
    }

    public void setShowRecordDetailTip(boolean show) {
        getEdit().putBoolean("show_record_detail_tip", show).commit();
    }

    public boolean isScrollGuideShown() {
        return getSp().getBoolean("scroll_guide_shown", false);
    }

    public void setScrollGuideShown(boolean shown) {
        getEdit().putBoolean("scroll_guide_shown", shown).commit();
    }

    public boolean isGuideTipShown() {
        return getSp().getBoolean("guide_tip_shown", false);
    }

    public void setGuideTipShown(boolean shown) {
        getEdit().putBoolean("guide_tip_shown", shown).commit();
    }

    /** The main screen's tab kind; 0 until the my-tab first sets it. */
    public int getMainTab() {
        return getSp().getInt("main_tab", 0);
    }

    public void setMainTab(int tab) {
        getEdit().putInt("main_tab", tab).commit();
    }

    /** The text of the newest post in the posts list (kept after a delete). */
    public void setLastPostContent(String content) {
        getEdit().putString("last_post_content", content).commit();
    }

    public void setNeedRefresh(boolean needRefresh) {
        getEdit().putBoolean("need_refresh", needRefresh).commit();
    }

    /** Whether the house page's tip about posting was closed; once closed it stays closed app-wide. */
    public boolean isPostTipClosed() {
        return getSp().getBoolean("post_tip_closed", false);
    }

    public void setPostTipClosed(boolean closed) {
        getEdit().putBoolean("post_tip_closed", closed).commit();
    }

    @Override
    protected String getSpFileName() {
        // All keys in this class live in the file named here; a different name would start again
        // from empty defaults.
        return "app_manager.xml";
    }
}
