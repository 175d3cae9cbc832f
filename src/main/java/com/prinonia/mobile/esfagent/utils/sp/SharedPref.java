/*
 * Keeps the agent app's small per-user settings in one private preferences file, reached through a
 * lazily created shared instance, with every read and write going through the get/set helpers
 * inherited from SharedPrefBase. Most members pair a getter and a setter on one key and supply a
 * default for when nothing has been stored yet. Filter lists and the attached house are saved as
 * Gson JSON strings and parsed back on read. The outbound call number is stored under a key built
 * from the current agent id, so it depends on the agent id having been stored first.
 */
package com.prinonia.mobile.esfagent.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPref extends SharedPrefBase {
    private static final String TAG = "SharedPref";

    private static SharedPref sInstance = null;
    private static final String DEFAULT_SHARED_PREF_NAME = "fdd_user.xml";

    private static final String KEY_USER_ID = "agent_id";
    /**
     * Prefix only: getOutPhone and setOutPhone append the agent id, so each agent gets its own
     * entry, e.g. agent 42 uses "fdd_esf_axb_tel_42".
     */
    public static final String KEY_CALL_PHONE = "fdd_esf_axb_tel_";
    private static final String KEY_STORE_ID = "store_id";
    public static final String KEY_SPF_PHONE = "phone";
    private static final String KEY_SPF_CITY_ID = "user_city_id";
    private static final String KEY_SPF_CITY_AREA = "user_city_area";
    private static final String KEY_SERVER_TOKEN = "server_token";
    private static final String KEY_IMID = "imid";
    private static final String KEY_VIRTUAL_STORE = "virtualStore";
    private static final String KEY_POTENTICAL_CUSTOMER_PUSH_COUNT = "key_potentical_customer_push_count";
    private static final String KEY_PROFILE_GUIDE = "esf_profile";
    private static final String KEY_ESF_MAIN_PAGE = "esf_main_page";
    private static final String KEY_REAL_CHECK_GUIDE = "esf_real_check";

    private static final String KEY_ESF_CUSTOMER_SELECT_DATA = "key_esf_customer_select_data"; // 经纪人端客户筛选数据
    private static final String KEY_ESF_CLAIM_SELECT_DATA = "key_esf_claim_select_data"; // 论文认领房源筛选数据
    private static final String KEY_ESF_CHAT_CALL_TIP_HAS_SHOW = "key_esf_chat_call_tip_has_show"; // 接听电话tip是否已经展示过
    private static final String KEY_ESF_FREE_CLAIM_DIALOG_HAS_SHOW = "key_esf_free_claim_dialog_show"; // 展示过论文第一次免费认领房源提示
    private static final String KEY_ESF_FREE_CLAIM_HOSUE_COUNT = "key_esf_free_claim_house_count"; // 认领房源成功房源总数量
    private static final String KEY_ESF_FIRST_ENTER_CHOOSE_HOUSE = "key_esf_first_enter_choose_house"; // 第一次进入选择房源
    private static final String KEY_ESF_REQUEST_IM_ID_STATUS = "key_esf_request_im_id_status";

    private static final String KEY_ESF_ALL_SELECT_DATA = "key_esf_subscribe_select_data"; // 经纪人端全量筛选数据

    private static final String KEY_ZF_PUBLISH_TYPE = "key_zf_publish_type"; // 租房发布类型
    private static final String KEY_ESF_PUBLISH_ATTACHED_HOUSEVO = "key_esf_publish_attached_housevo"; // 选择关联楼盘

    /**
     * Protected so callers go through getInstance; the file name and private mode passed here are
     * the same ones getEdit opens, so both reach the same store.
     */
    protected SharedPref(Context context) {
        super(context, DEFAULT_SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance on first call from the application context, so the singleton never holds
     * on to an Activity.
     */
    public static SharedPref getInstance() {
        if (sInstance == null) {
            Context applicationContext = AgentApplication.getAppContext();
            sInstance = new SharedPref(applicationContext);
        }

        return sInstance;
    }

    public long getAgentId() {
        // Returns 0 when no agent id has been stored, in which case the per-agent phone key ends
        // in 0.
        return getLong(KEY_USER_ID, 0L);
    }

    public Boolean getVirtualStore() {
        return getBoolean(KEY_VIRTUAL_STORE, false);
    }

    public int getPotenticalCount() {
        return getInt(KEY_POTENTICAL_CUSTOMER_PUSH_COUNT, 0);
    }

    public void addPotenticalCount() {
        // Read, then write back one higher: e.g. a stored 4 becomes 5, and a missing count starts
        // from the default 0 and becomes 1.
        setInt(KEY_POTENTICAL_CUSTOMER_PUSH_COUNT, getPotenticalCount() + 1);
    }

    public void resetPotenticalCount() {
        setInt(KEY_POTENTICAL_CUSTOMER_PUSH_COUNT, 0);
    }

    public long getAgentCityId() {
        // The city id is read as an int and widened to long; -1 means nothing stored.
        return getInt(KEY_SPF_CITY_ID, -1);
    }

    public long getSelectedCityId() {
        // Read as a long, unlike getAgentCityId, with -1 when unset.
        return getLong(KEY_SPF_CITY_AREA, -1);
    }

    public String getSessionKey() {
        // With no token stored this returns a fixed non-empty fallback rather than an empty
        // string, so emptiness cannot be used to detect a missing session.
        return getString(KEY_SERVER_TOKEN, "5566");
    }

    public void setSessionKey(String key) {
        setString(KEY_SERVER_TOKEN, key);
    }

    /**
     * Opens the same file as the constructor; the caller must call apply or commit on the returned
     * editor for changes to persist.
     */
    public SharedPreferences.Editor getEdit() {
        return AgentApplication.getAppContext()
                .getSharedPreferences(DEFAULT_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
    }

    public boolean getHasBindStore() {
        // True only for a stored id above 0; the default 0 and any negative id both count as no
        // store.
        return getInt(KEY_STORE_ID, 0) > 0;
    }

    public long getStoreId() {
        return getInt(KEY_STORE_ID, 0);
    }

    public String getPhone() {
        return getString(KEY_SPF_PHONE, "");
    }

    public String getOutPhone() {
        return getString(KEY_CALL_PHONE + getAgentId(), "");
    }

    public void setOutPhone(String outPhone) {
        setString(KEY_CALL_PHONE + getAgentId(), outPhone);
    }

    public String getImId() {
        return getString(KEY_IMID, "");
    }

    public void setImId(String imId) {
        setString(KEY_IMID, imId);
    }

    public void setProfileGuide() {
        // Writes KEY_ESF_MAIN_PAGE, the same key getProfileGuide reads, so the pair stays
        // consistent.
        setBoolean(KEY_ESF_MAIN_PAGE, true);
    }

    public boolean getProfileGuide() {
        return getBoolean(KEY_ESF_MAIN_PAGE, false);
    }

    public void setRealCheck() {
        setBoolean(KEY_REAL_CHECK_GUIDE, true);
    }

    public boolean getRealCheck() {
        return getBoolean(KEY_REAL_CHECK_GUIDE, false);
    }

    /**
     * 存储客户筛选条件
     *
     * @param filters
     */
    public void setCustomerSelectData(List<EsfSelectFilterVo> filters) {
        // A null or empty list is ignored, so an earlier saved list stays in place; passing an
        // empty list cannot clear it.
        if (filters != null && !filters.isEmpty()) {
            setString(KEY_ESF_CUSTOMER_SELECT_DATA, new Gson().toJson(filters));
        }
    }

    /**
     * 取出客户筛选条件
     */
    public ArrayList<EsfSelectFilterVo> getCustomerSelectData() {
        String json = getString(KEY_ESF_CUSTOMER_SELECT_DATA, "");
        // Stays null when nothing is stored, so callers must handle null rather than an empty
        // list.
        ArrayList<EsfSelectFilterVo> customerSelectVolist = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build EsfSelectFilterVo items instead of generic maps.
            Type type = new TypeToken<ArrayList<EsfSelectFilterVo>>() {
            }.getType();
            // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here,
            // unlike getEsfPublishAttachedHouse.
            customerSelectVolist = gson.fromJson(json, type);
        }
        return customerSelectVolist;
    }

    /**
     * 存储订阅筛选条件
     *
     * @param filters
     */
    public void setSubscribeSelectData(List<EsfSelectFilterVo> filters) {
        if (filters != null && !filters.isEmpty()) {
            // Written under KEY_ESF_ALL_SELECT_DATA, the key getAllSelectData reads; null or empty
            // input leaves the stored list unchanged.
            setString(KEY_ESF_ALL_SELECT_DATA, new Gson().toJson(filters));
        }
    }

    /**
     * 取出全量筛选条件
     */
    public ArrayList<EsfSelectFilterVo> getAllSelectData() {
        String json = getString(KEY_ESF_ALL_SELECT_DATA, "");
        ArrayList<EsfSelectFilterVo> customerSelectVolist = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<EsfSelectFilterVo>>() {
            }.getType();
            customerSelectVolist = gson.fromJson(json, type);
        }
        return customerSelectVolist;
    }

    /**
     * 存储论文认领房源第二步筛选数据
     *
     * @param filters
     */
    public void setClaimSelectData(List<EsfSelectFilterVo> filters) {
        if (filters != null && !filters.isEmpty()) {
            // Same rule as the other filter setters: null or empty input keeps the previous claim
            // filters.
            setString(KEY_ESF_CLAIM_SELECT_DATA, new Gson().toJson(filters));
        }
    }

    /**
     * 取出论文认领房源第二步筛选数据
     */
    public ArrayList<EsfSelectFilterVo> getClaimSelectData() {
        // Returns null when none are saved; otherwise the list is parsed the same way as in
        // getCustomerSelectData.
        String json = getString(KEY_ESF_CLAIM_SELECT_DATA, "");
        ArrayList<EsfSelectFilterVo> customerSelectVolist = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<EsfSelectFilterVo>>() {
            }.getType();
            customerSelectVolist = gson.fromJson(json, type);
        }
        return customerSelectVolist;
    }

    /**
     * 记录接听电话拨打号码是否展示过
     *
     * @param hasShow
     */
    public void setHasShowChatCallTip(boolean hasShow) {
        setBoolean(KEY_ESF_CHAT_CALL_TIP_HAS_SHOW, hasShow);
    }

    /**
     * 取出是否已经展示过接听电话拨打号码tip
     *
     * @return
     */
    public boolean getHasShowChatCallTip() {
        return getBoolean(KEY_ESF_CHAT_CALL_TIP_HAS_SHOW, false);
    }

    /**
     * 设置此条规则展示过
     */
    public void setFreeCliamRuleDialogShowed() {
        setBoolean(KEY_ESF_FREE_CLAIM_DIALOG_HAS_SHOW, true);
    }

    /**
     * 判断是否展示过此规则
     *
     * @return
     */
    public boolean getFreeCliamRuleDialogShowed() {
        return getBoolean(KEY_ESF_FREE_CLAIM_DIALOG_HAS_SHOW, false);
    }

    /**
     * 设置认领房源总数量
     */
    public void setFreeClaimHouseCount(int count) {
        setInt(KEY_ESF_FREE_CLAIM_HOSUE_COUNT, count);
    }

    /**
     * 得到认领房源总数量
     *
     * @return
     */
    public int getFreeClaimHouseCount() {
        return getInt(KEY_ESF_FREE_CLAIM_HOSUE_COUNT, 0);
    }

    /**
     * 第一次进入选择房源
     */
    public void setFirstEnterChooseHouse() {
        // Stores false, not true: the getter defaults to true, so it reports a first visit until
        // this has been called once.
        setBoolean(KEY_ESF_FIRST_ENTER_CHOOSE_HOUSE, false);
    }

    /**
     * 得到是否第一次进入选择房源
     *
     * @return
     */
    public boolean getFirstEnterChooseHouse() {
        return getBoolean(KEY_ESF_FIRST_ENTER_CHOOSE_HOUSE, true);
    }

    public void setRequestImIdStatus(String flag) {
        setString(KEY_ESF_REQUEST_IM_ID_STATUS, flag);
    }

    public String getRequestImIdStatus() {
        return getString(KEY_ESF_REQUEST_IM_ID_STATUS, "");
    }

    /**
     * <p>Description：保存租房发布类型</p>
     * @param type 租房发布类型
     */
    public void setZfPublishType(int type) {
        setInt(KEY_ZF_PUBLISH_TYPE, type);
    }

    /**
     * <p>Description：获取租房发布类型，默认返回0</p>
     * @return
     */
    public int getZfPublishType() {
        return getInt(KEY_ZF_PUBLISH_TYPE, 0);
    }

    /**
     * <p>Description：保存发布房源关联楼盘对象和房源类型</p>
     * @param houseJson 发布房源关联楼盘对象json
     */
    public void setEsfPublishAttachedHouse(String houseJson) {
        // Stored as given, with no check; getEsfPublishAttachedHouse parses it on read.
        setString(KEY_ESF_PUBLISH_ATTACHED_HOUSEVO, houseJson);
    }

    /**
     * <p>Description：获取发布房源时关联楼盘</p>
     * @return
     */
    public EsfAddHouseVo getEsfPublishAttachedHouse() {
        EsfAddHouseVo house = null;

        String houseJson = getString(KEY_ESF_PUBLISH_ATTACHED_HOUSEVO, "");
        if(!TextUtils.isEmpty(houseJson)){
            try {
                // Bad JSON is printed and swallowed, leaving house null, so an empty entry and a
                // corrupt one both read as null.
                house = new Gson().fromJson(houseJson, EsfAddHouseVo.class);
            } catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }

        return house;
    }
}
