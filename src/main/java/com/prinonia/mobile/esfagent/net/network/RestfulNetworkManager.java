/*
 * Wraps the app's HTTP endpoints as one method per server call. Each method turns its arguments
 * into a request and returns at once with a string tag, while the result arrives later through the
 * caller's listener. Nearly every method follows the same path: build a relative path (with values
 * appended or URL-encoded), resolve it through NetConfig.getUrl with the JSON net type, and
 * optionally build a JSONObject body, either field by field or by a Gson-to-JSON round trip. It
 * then captures the expected payload type with a TypeToken and hands everything to a new
 * VolleyHelper that is started with getResponseInfo(tag). reportInfo instead calls
 * RetrofitApiManager and adapts its callbacks onto the UIDataListener; the only shared state is
 * the lazily created instance and the application context every VolleyHelper and cancelAll use.
 */
package com.prinonia.mobile.esfagent.net.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.quavanor.fdd_renting.entity.RentRecommentHouseResponse;
import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHousePriceChangeHistoryVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.house.FollowVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.database.TableCity;
import com.prinonia.mobile.esfagent.entity.AXBResVo;
import com.prinonia.mobile.esfagent.entity.AppointmentStatusVo;
import com.prinonia.mobile.esfagent.entity.BannerVo;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfAppointDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfAppointmentFollowRecordVo;
import com.prinonia.mobile.esfagent.entity.EsfBuyerRequirementVo;
import com.prinonia.mobile.esfagent.entity.EsfCheckRealLogVo;
import com.prinonia.mobile.esfagent.entity.EsfClaimResponseVo;
import com.prinonia.mobile.esfagent.entity.EsfCommonHouseListVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerAppointVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerAppointsRequestVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseCheckRealInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseItemVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseOnsaleHistoryVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseSimpleVo;
import com.prinonia.mobile.esfagent.entity.EsfMainPageNewVo;
import com.prinonia.mobile.esfagent.entity.EsfMainVo;
import com.prinonia.mobile.esfagent.entity.EsfMyFeildVo;
import com.prinonia.mobile.esfagent.entity.EsfPotentialVo;
import com.prinonia.mobile.esfagent.entity.EsfPreCheckHouseResponseVo;
import com.prinonia.mobile.esfagent.entity.EsfPublishHouseResultVo;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.entity.EsfSellHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfSignature;
import com.prinonia.mobile.esfagent.entity.EsfTestHouseListVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;
import com.prinonia.mobile.esfagent.entity.MultiHouseVo;
import com.prinonia.mobile.esfagent.entity.RecommendHouseRequestParamVo;
import com.prinonia.mobile.esfagent.entity.SearchConditionVo;
import com.prinonia.mobile.esfagent.entity.SubscribeVo;
import com.prinonia.mobile.esfagent.entity.TradePriceDetailVo;
import com.prinonia.mobile.esfagent.net.NetConfig;
import com.prinonia.mobile.esfagent.net.env.FddIpInfo;
import com.prinonia.mobile.esfagent.net.env.NetModuleInitApi;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.net.volley.VolleyHelper;
import com.prinonia.mobile.esfagent.net.volley.VolleySingleton;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfCellListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.sp.LocationSp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class RestfulNetworkManager {

    /**
     * Log tag passed to AgentLog.e in the catch blocks that log and swallow JSON or encoding
     * failures.
     */
    private static final String TAG = RestfulNetworkManager.class.getSimpleName();

    // RestfulManager重持有application的context,任意使用不会存在内存泄漏
    private Context mContext;
    /**
     * Lazily created by getInstance on the first call and reused afterwards; it stays null until
     * then.
     */
    private static RestfulNetworkManager sInstance;

    /**
     * Being protected, it can't be called from unrelated classes outside the package, which go
     * through getInstance. The context is read once here, so it is whatever NetModuleInitApi
     * returns at the first getInstance call, and nothing later refreshes it.
     */
    protected RestfulNetworkManager() {
        super();
        mContext = NetModuleInitApi.getAppContext();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all requests built here share one stored context.
     */
    public static RestfulNetworkManager getInstance() {
        if (sInstance == null) {
            sInstance = new RestfulNetworkManager();
        }
        return sInstance;
    }

    /**
     * Forwards to Volley's RequestQueue.cancelAll, which cancels every queued or running request
     * whose tag equals the given one. Callers pass the string a request method returned; requests
     * with other tags, such as each getAgentScore call with its own generated tag, are left alone.
     */
    public void cancelAll(String tag) {
        VolleySingleton.getInstance(mContext).getRequestQueue().cancelAll(tag);
    }

    //添加房源跟进记录
    public String addHouseFollowRecord(final long houseId, final String followContent, final UIDataListener<Boolean> listener) {
        // Sends type 0, the same body the four-argument form builds when appointId is 0.
        return addHouseFollowRecord(houseId, followContent, 0, listener);
    }

    /**
     * Posts a follow note for a house; the appointId argument travels under the key "type". With
     * Android's org.json, put with a null value removes the key, so a null followContent leaves
     * "followContent" out of the body rather than sending JSON null.
     */
    public String addHouseFollowRecord(final long houseId, final String followContent, final int appointId, final UIDataListener<Boolean> listener) {
        Gson gson = new Gson();
        String url = NetConfig.getUrl("/my_house/add_follow",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number; the long, int and
        // String values here don't trigger that, so the catch only logs, and the request still
        // goes out with whatever was put.
        try {
            jsonObject.put("houseId",houseId);
            jsonObject.put("followContent", followContent);
            jsonObject.put("type",appointId);
        } catch (Exception e) {
            AgentLog.e(TAG, "addHouseFollowRecord", e);
        }
        // The anonymous TypeToken subclass keeps the generic Boolean type available at runtime so
        // Gson can decode the payload into the listener's type.
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        // POST with the JSONObject as body; the listener receives the decoded Boolean or the
        // failure.
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("addHouseFollowRecord");
        // The returned tag equals the one just given to getResponseInfo, so a caller can hand it
        // to cancelAll.
        return "addHouseFollowRecord";
    }

    public String addCustomerFollowRecord(final long custId, final String content, final UIDataListener<Boolean> listener) {
        // Delegates with appointId 0, so the body carries "type": 0.
        return addCustomerFollowRecord(custId, content, 0, listener);
    }

    /**
     * Builds the customer follow body; agentId is whatever NetModuleInitApi reports at call time,
     * not at construction.
     */
    public String addCustomerFollowRecord(final long custId, final String content,final int appointId, final UIDataListener<Boolean> listener) {
        Gson gson = new Gson();

        String url = NetConfig.getUrl("/my_cust/follow",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agentId",NetModuleInitApi.getAgentId());
            // The customer id goes under "apCustId", unlike the "custId" key used by
            // accostCustomer below.
            jsonObject.put("apCustId",custId);
            jsonObject.put("content", content);
            jsonObject.put("type",appointId);
        } catch (Exception e) {
            AgentLog.e(TAG, "addHouseFollowRecord", e);
        }
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("addCustomerFollowRecord");
        return "addCustomerFollowRecord";
    }

    public String connectOtherAgent(UIDataListener<String> listener, long houseId) {
        // GET with no body; houseId is appended to the query as a plain decimal number, e.g. 88
        // gives "/axb/connect_servicer?houseId=88".
        String url = NetConfig.getUrl("/axb/connect_servicer" + "?houseId="+houseId, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getHousePriceChangeHistory");
        return "getHousePriceChangeHistory";
    }

    public String getHousePriceChangeHistory(UIDataListener<List<EsfHousePriceChangeHistoryVo>> listener, long houseId) {
        // houseId is part of the path: 88 gives "/my_house/88/priceChangeLog", decoded as a list
        // of price change entries.
        String url = NetConfig.getUrl("/my_house/" + houseId + "/priceChangeLog", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfHousePriceChangeHistoryVo>>() {
        }.getType();
        VolleyHelper<List<EsfHousePriceChangeHistoryVo>> helper = new VolleyHelper<List<EsfHousePriceChangeHistoryVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getHousePriceChangeHistory");
        return "getHousePriceChangeHistory";
    }

    //标记为成交
    public String chenJiao(UIDataListener<Boolean> listener, final long houseId, final double tradePrice,
                           final String tradeRemark, int marketType) {
        // Posts a trade record. Because put(String, double) rejects NaN and infinities, a NaN
        // tradePrice throws after "houseId" is set; the catch logs it and the request is sent with
        // only houseId, without price, remark or type.
        String url = NetConfig.getUrl("/my_house/tradeInput", NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("houseId", houseId);
            jsonObject.put("price", tradePrice);
            jsonObject.put("remark", tradeRemark);
            jsonObject.put("type", marketType);
        } catch (Exception err) {
            AgentLog.e(TAG, "chenJiao", err);
        }
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("tradeInput");
        return "tradeInput";
    }

    /**
     * 客户画像头部信息
     */
    public String getUserProfileHeadInfo(UIDataListener<EsfUserProfileHeadVo> listener, long userId) {
        // GET "/my_cust/{userId}" built by plain concatenation; requestUserProfileInfo reaches the
        // same path through String.format and decodes the same type.
        String url = NetConfig.getUrl("/my_cust/" + userId, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfUserProfileHeadVo>() {
        }.getType();
        VolleyHelper<EsfUserProfileHeadVo> helper = new VolleyHelper<EsfUserProfileHeadVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getUserProfileHeadInfo");
        return "getUserProfileHeadInfo";
    }

    /**
     * 获取主页banner及其他数据
     */
    public String getMainPageData(UIDataListener<EsfMainPageNewVo> listener) {
        // GET with no body; the whole home page payload is decoded into one EsfMainPageNewVo.
        String url = NetConfig.getUrl("/my_house/index", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfMainPageNewVo>() {
        }.getType();
        VolleyHelper<EsfMainPageNewVo> helper = new VolleyHelper<EsfMainPageNewVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMainPageData");
        return "getMainPageData";
    }

    public String getMainPageDataV2(UIDataListener<EsfMainPageNewVo> listener) {
        // Same decode type as getMainPageData but on the "v2" path, with its own tag so the two
        // can be cancelled separately.
        String url = NetConfig.getUrl("/my_house/v2/index", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfMainPageNewVo>() {
        }.getType();
        VolleyHelper<EsfMainPageNewVo> helper = new VolleyHelper<EsfMainPageNewVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMainPageDataV2");
        return "getMainPageDataV2";
    }

    /**
     * 获取与客户的会话ID
     */
    public String getCustomerConversationId(long custId, UIDataListener<String> listener) {
        // Passes eType 0, which the overload treats as no type, and returns the same tag that
        // overload uses.
        getCustomerConversationId(custId, 0, listener);
        return "getCustomerConversationId";
    }

    /**
     * 获取与客户的会话ID，type大于0时附带type参数
     */
    public String getCustomerConversationId(long custId, int eType, UIDataListener<String> listener) {
        String path = "/im/convid/connectCust/" + custId;
        // Only a positive eType adds the query: custId 42 with eType 3 gives
        // "/im/convid/connectCust/42?type=3"; 0 or a negative value leaves the bare path.
        if (eType > 0) path += "?type=" + eType;
        String url = NetConfig.getUrl(path, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getCustomerConversationId");
        return "getCustomerConversationId";
    }

    /**
     * Owner counterpart of getCustomerConversationId: houseId goes straight into the path and the
     * payload is decoded as a String.
     */
    public String getOwnerConversationId(final long houseId, final UIDataListener<String> listener) {
        String url = NetConfig.getUrl("/im/convid/connectOwner/" + houseId, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getOwnerConversationId");
        return "getOwnerConversationId";
    }

    /**
     * 获取意向客户列表
     */
    public String getPotentialCustomers(UIDataListener<List<EsfPotentialVo>> listener) {
        // Unpaged customer list; it shares its tag with getPotentialCustomersPaging, so
        // cancelAll("getPotentialCustomers") matches either.
        String url = NetConfig.getUrl("/my_cust/list", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfPotentialVo>>() {
        }.getType();
        VolleyHelper<List<EsfPotentialVo>> helper = new VolleyHelper<List<EsfPotentialVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getPotentialCustomers");
        return "getPotentialCustomers";
    }

    public String getPotentialCustomersPaging(UIDataListener<List<EsfPotentialVo>> listener,int pageNo,int pageSize) {
        // pageNo 2 and pageSize 20 give "/my_cust/list/2/20?v2=true"; both numbers are appended as
        // given, with no range checks here.
        String url = NetConfig.getUrl("/my_cust/list" + "/"+pageNo+"/"+pageSize+"?v2=true", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfPotentialVo>>() {
        }.getType();
        VolleyHelper<List<EsfPotentialVo>> helper = new VolleyHelper<List<EsfPotentialVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getPotentialCustomers");
        return "getPotentialCustomers";
    }

    public String getIpInfo(UIDataListener<List<FddIpInfo>> listener) {
        Type resClass = new TypeToken<List<FddIpInfo>>() {
        }.getType();
        // Unlike the other methods, this passes a fixed absolute URL to VolleyHelper instead of
        // resolving a path through NetConfig.getUrl.
        VolleyHelper<List<FddIpInfo>> helper = new VolleyHelper<List<FddIpInfo>>(mContext, Request.Method.GET, "https://config-host.example/config/list", listener, false, resClass, null);
        helper.getResponseInfo("getIpInfo");
        return "getIpInfo";
    }

    public String getRedDotFromPlatform(UIDataListener<Integer> listener) {
        // GET whose payload is decoded as an Integer count.
        String url = NetConfig.getUrl("/my_appoint/reddot", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Integer>() {
        }.getType();
        VolleyHelper<Integer> helper = new VolleyHelper<Integer>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getRedDotFromPlatform");
        return "getRedDotFromPlatform";
    }

    //获取要编辑房源的信息
    public String getMyHouseEditInfo(UIDataListener<EsfSellHouseVo> listener, final long houseId) {
        // Edit data for a house from the "raw" path, decoded as EsfSellHouseVo, the same type
        // editHouse posts back.
        String url = NetConfig.getUrl("/my_house/" + houseId + "/raw",
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfSellHouseVo>() {
        }.getType();
        VolleyHelper<EsfSellHouseVo> helper = new VolleyHelper<EsfSellHouseVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyHouseEditInfo");
        return "getMyHouseEditInfo";
    }

    //获取要编辑房源的信息
    public String getMyHouseEditInfoSaas(UIDataListener<EsfAddHouseVo> listener, final long houseId) {
        // Counterpart of getMyHouseEditInfo on the "raw2" path, decoded as EsfAddHouseVo, the type
        // editHouseNew and publishHouseNew post.
        String url = NetConfig.getUrl("/my_house/" + houseId + "/raw2",
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfAddHouseVo>() {
        }.getType();
        VolleyHelper<EsfAddHouseVo> helper = new VolleyHelper<EsfAddHouseVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyHouseEditInfoSaas");
        return "getMyHouseEditInfoSaas";
    }

    //房源下架并写下架原因
    public String getMyHouseOfflineWithReason(UIDataListener<Boolean> listener, final long houseId,
                                              final int reason, final String remark) {
        String path = null;
        try {
            // remark is URL-encoded as UTF-8, so "too far" becomes "too+far" and "&" becomes
            // "%26". Every Java runtime must support UTF-8, so this catch does not fire in
            // practice; a null remark instead throws NullPointerException from URLEncoder.encode,
            // which is not caught here, so callers must pass a non-null string.
            path = "/my_house/" + houseId + "/offline/" + reason + "?remark="
                    + URLEncoder.encode(remark, "utf-8");
        } catch (UnsupportedEncodingException e) {
            AgentLog.e(TAG, "getMyHouseOfflineWithReason", e);
        }
        // GET with the reason in the path: houseId 88, reason 5 and remark "x" give
        // "/my_house/88/offline/5?remark=x".
        String url = NetConfig.getUrl(path, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyHouseOfflineWithReason");
        return "getMyHouseOfflineWithReason";
    }

    //房源下架并写下架原因
    public String getMyHouseOffline(UIDataListener<Boolean> listener, final long houseId, final int reason, final String remark) {
        // Builds the same path and request as getMyHouseOfflineWithReason and differs only in its
        // tag and log label, so the two can be cancelled independently.
        String path = null;
        try {
            path = "/my_house/" + houseId + "/offline/" + reason + "?remark="
                    + URLEncoder.encode(remark, "utf-8");
        } catch (UnsupportedEncodingException e) {
            AgentLog.e(TAG, "getMyHouseOffline", e);
        }
        String url = NetConfig.getUrl(path, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyHouseOffline");
        return "getMyHouseOffline";
    }

    // 房源改为不卖(2：所选第 index 条理由的代码同 SellStateChangeCallback，理由作备注)或仍在卖(1)
    public String changeHouseStatus(long houseId, int status, int index, String reason, UIDataListener<Boolean> listener) {
        // Maps the selected index to a reason code: index 0 gives 5, 1 gives 1, 2 gives 2, 3 gives
        // 6 and 4 gives 8.
        int[] codes = {5, 1, 2, 6, 8};
        // Status 1 puts the house online and ignores index and reason; any other status takes it
        // offline, with an out-of-range index such as -1 or 5 falling back to code 4 and reason
        // used as the remark. The returned tag is the delegated method's.
        return status == 1 ? getMyHouseOnline(listener, houseId)
                : getMyHouseOfflineWithReason(listener, houseId, index >= 0 && index < codes.length ? codes[index] : 4, reason);
    }

    // 举报房源(type 1，cpHouseId)或点评(type 2)：所选第 index 条理由的代码同 ReportHouseCallback / ReportCommentCallback，"其他"附上填写的理由
    public String reportInfo(long id, int type, int index, String reason, final UIDataListener<Boolean> listener) {
        // Report codes differ by target: type 1 uses {5, 2, 1}, any other type uses {10, 8, 9}.
        int[] codes = type == 1 ? new int[]{5, 2, 1} : new int[]{10, 8, 9};
        // An out-of-range index selects the free-text option: code 4 is sent together with the
        // typed reason, while an in-range index sends its code and drops the reason. For type 1,
        // index 1 sends code 2; index 3 sends 4 plus reason.
        boolean other = index < 0 || index >= codes.length;
        // Called synchronously here, before the request starts, since this path doesn't go through
        // VolleyHelper.
        listener.onPreExecute();
        // The id fills the first argument for type 1 and the fourth otherwise, with the other slot
        // null; the fifth argument is 1 for type 1 and 4 otherwise. The casts box id into a Long
        // so each ternary can yield null.
        RetrofitApiManager.reportContent(type == 1 ? (Long) id : null, null, null, type == 1 ? null : (Long) id, type == 1 ? 1 : 4,
                other ? 4 : codes[index], other ? reason : null, new EsfNetworkResponseListener<Boolean>() {
                    // Left empty; the UIDataListener's onFinished is instead called from
                    // onSucceeded and onFailed with true or false.
                    @Override
                    protected void onFinished() {
                    }

                    @Override
                    protected void onSucceeded(Boolean data, int code, String msg) {
                        // The int code becomes a String because UIDataListener takes codes as
                        // strings; onResponse is delivered before onFinished(true).
                        listener.onResponse(data, String.valueOf(code), msg);
                        listener.onFinished(true);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        // There is no data on failure, so null is passed first, followed by
                        // onFinished(false).
                        listener.onFail(null, String.valueOf(code), msg);
                        listener.onFinished(false);
                    }
                });
        // The request is made through RetrofitApiManager, not VolleyHelper, so this tag was never
        // handed to getResponseInfo.
        return "reportInfo";
    }

    //房源上架
    public String getMyHouseOnline(UIDataListener<Boolean> listener, final long houseId) {
        // GET with houseId in the path, e.g. 88 gives "/my_house/88/online"; changeHouseStatus
        // calls this for status 1.
        String url = NetConfig.getUrl("/my_house/" + houseId + "/online", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyHouseOnline");
        return "getMyHouseOnline";
    }

    //获取我的房源详情
    public String getMyHouseDetail(UIDataListener<HouseDetailVo> listener, final long houseId) {
        // The agent's own house detail under "/my_house/{id}"; getHouseDetail reads "/house/{id}"
        // into the same HouseDetailVo type.
        String url = NetConfig.getUrl("/my_house/" + houseId, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<HouseDetailVo>() {
        }.getType();
        VolleyHelper<HouseDetailVo> helper = new VolleyHelper<HouseDetailVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyHouseDetail");
        return "getMyHouseDetail";
    }

    //编辑房源
    public String editHouse(int houseId, EsfSellHouseVo sellHouseVo, UIDataListener<Boolean> listener) {
        // houseId travels as the "source" query value, e.g. 88 gives "/my_house/edit?source=88";
        // the house data itself goes in the body.
        String urlAddress = "/my_house/edit" + "?source=" + houseId;
        Gson gson = new Gson();
        String url = NetConfig.getUrl(urlAddress, NetConfig.NetType.NET_TYPE_JSON);
        // Gson serializes the VO to a JSON string, which is reparsed into the JSONObject that
        // VolleyHelper takes; Gson leaves out null fields by default, so unset fields are absent
        // from the body.
        String json = gson.toJson(sellHouseVo);
        JSONObject jsonObject = new JSONObject();
        // If reparsing fails, the catch logs it and the empty JSONObject created above is posted
        // instead.
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "editHouse", e);
        }
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.POST,
                url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("editHouse");
        return "editHouse";
    }

    //编辑房源
    public String editHouseNew(int houseId, EsfAddHouseVo sellHouseVo, UIDataListener<Boolean> listener) {
        // Same endpoint and body building as editHouse, but it serializes an EsfAddHouseVo and
        // uses its own tag.
        String urlAddress = "/my_house/edit" + "?source=" + houseId;
        Gson gson = new Gson();
        String url = NetConfig.getUrl(urlAddress, NetConfig.NetType.NET_TYPE_JSON);
        String json = gson.toJson(sellHouseVo);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "editHouse", e);
        }
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.POST,
                url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("editHouseNew");
        return "editHouseNew";
    }

    // 房源发布接口
    public String publishHouseNew(UIDataListener<EsfPublishHouseResultVo> listener, EsfAddHouseVo vo) {
        // Publishes a house by posting the whole EsfAddHouseVo through the Gson round trip; an
        // unparsable result leaves an empty object as the body.
        Gson gson = new Gson();
        String url = NetConfig.getUrl("/house/v2/add", NetConfig.NetType.NET_TYPE_JSON);
        String json = gson.toJson(vo);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception err) {
            AgentLog.e(TAG, "publishHouse", err);
        }
        Type resClass = new TypeToken<EsfPublishHouseResultVo>() {
        }.getType();
        VolleyHelper<EsfPublishHouseResultVo> helper = new VolleyHelper<EsfPublishHouseResultVo>(mContext, Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("publishHouseNew");
        return "publishHouseNew";
    }

    public String getImSignature(UIDataListener<EsfSignature> listener) {
        // GET with no body; the payload is decoded into EsfSignature.
        String url = NetConfig.getUrl("/im/login_sign", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfSignature>() {
        }.getType();
        VolleyHelper<EsfSignature> helper = new VolleyHelper<EsfSignature>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getImSignature");
        return "getImSignature";
    }

    //我的关注
    public String getSubscribeListNew(UIDataListener<List<MultiHouseVo>> listener, int pageNo, int pageSize) {
        // Same URL as getSubscribeList but decoded as MultiHouseVo items, and under the same tag,
        // so cancelAll("getSubscribeList") matches both.
        String url = NetConfig.getUrl("/house/subscribe/list/" + pageNo + "/" + pageSize, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<MultiHouseVo>>() {
        }.getType();
        VolleyHelper<List<MultiHouseVo>> helper = new VolleyHelper<List<MultiHouseVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getSubscribeList");
        return "getSubscribeList";
    }

    public String isAgentCanPublishHouse(UIDataListener<Boolean> listener) {
        // GET with no body whose Boolean payload is decoded for the listener.
        String url = NetConfig.getUrl("/house/v2/can_add", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("isAgentCanPublishHouse");
        return "isAgentCanPublishHouse";
    }

    // 房源发布前的验证接口
    public String publishHousePre(UIDataListener<EsfPreCheckHouseResponseVo> listener, EsfAddHouseVo vo) {
        // Builds the pre-check body field by field from vo rather than serializing it whole, so
        // only these keys are sent; cityId comes from NewHouseAPIImpl at call time. Null getter
        // values are dropped by put. If vo is null, the NullPointerException at the first getter
        // is caught after "cityId" was put, so the body holds only cityId.
        String url = NetConfig.getUrl("/house/v4/pre", NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId", NewHouseAPIImpl.getCityId());
            jsonObject.put("cellId", vo.getCellId());
            jsonObject.put("addressId", vo.getAddressId());
            jsonObject.put("infoSource", vo.getInfoSource());
            jsonObject.put("buildingNo", vo.getBuildingNo());
            jsonObject.put("buildingId", vo.getBuildingId());
            jsonObject.put("unitId", vo.getUnitId());
            jsonObject.put("unitNo", vo.getUnitNo());
            jsonObject.put("roomId", vo.getRoomId());
            jsonObject.put("roomNo", vo.getRoomNo());
            jsonObject.put("onFloor", vo.getOnFloor());
            jsonObject.put("allFloor", vo.getAllFloor());
            jsonObject.put("linkman", vo.getLinkman()); // 房源联系人
            jsonObject.put("linkmanPhone", vo.getLinkmanPhone()); // 房源联系人电话
            jsonObject.put("linkmanSex", vo.getLinkmanSex()); // 房源联系人性别
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<EsfPreCheckHouseResponseVo>() {
        }.getType();
        VolleyHelper<EsfPreCheckHouseResponseVo> helper = new VolleyHelper<EsfPreCheckHouseResponseVo>(mContext, Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("publishHousePre");
        return "publishHousePre";
    }

    // 获取单元楼层和户主信息
    public String getCellBuildingInfoByBuildingId(UIDataListener<ArrayList<HouseFloorAndDoorInfoVo>> listener, long buildingId) {
        // Rooms for one building id, decoded as an ArrayList of floor and door entries.
        String url = NetConfig.getUrl("/house/rooms/" + buildingId, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<ArrayList<HouseFloorAndDoorInfoVo>>() {
        }.getType();
        VolleyHelper<ArrayList<HouseFloorAndDoorInfoVo>> helper = new VolleyHelper<ArrayList<HouseFloorAndDoorInfoVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getCellBuildingInfoByBuildingId");
        return "getCellBuildingInfoByBuildingId";
    }

    // 获取栋楼信息
    public String getCellBuildingInfoByCellId(UIDataListener<ArrayList<HouseBuildingVo>> listener, long cellId) {
        // Buildings for one cell id, decoded as an ArrayList of HouseBuildingVo.
        String url = NetConfig.getUrl("/house/buildings/" + cellId, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<ArrayList<HouseBuildingVo>>() {
        }.getType();
        VolleyHelper<ArrayList<HouseBuildingVo>> helper = new VolleyHelper<ArrayList<HouseBuildingVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getCellBuildingInfoByCellId");
        return "getCellBuildingInfoByCellId";
    }

    public String getMyPublishedHouseWithType(UIDataListener<List<MultiHouseVo>> listener,
                                              int source) {
        String url = null;
        // Only a positive source adds the filter: source 3 gives "/my_house/list/?type=3"; 0 or
        // below lists without it.
        if (source > 0) {
            url = NetConfig.getUrl("/my_house/list/" + "?type=" + source,
                    NetConfig.NetType.NET_TYPE_JSON);
        } else {
            url = NetConfig.getUrl("/my_house/list/",
                    NetConfig.NetType.NET_TYPE_JSON);
        }

        Type resClass = new TypeToken<List<MultiHouseVo>>() {
        }.getType();
        VolleyHelper<List<MultiHouseVo>> helper = new VolleyHelper<List<MultiHouseVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyPublishedHouseWithType");
        return "getMyPublishedHouseWithType";
    }

    //我的房源
    public String getMyPublishedHouse(UIDataListener<EsfMainVo> listener, int pageNo, int pageSize) {
        // Paged variant on the same base path: pageNo 1 and pageSize 20 give
        // "/my_house/list/1/20", decoded as one EsfMainVo.
        String url = NetConfig.getUrl("/my_house/list/" +
                        pageNo + "/" + pageSize,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfMainVo>() {
        }.getType();
        VolleyHelper<EsfMainVo> helper = new VolleyHelper<EsfMainVo>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyPublishedHouse");
        return "getMyPublishedHouse";
    }


    //查询小区列表
    public String getCellsList(UIDataListener<List<CellVo>> listener,
                               int type,
                               EsfHouseListSearchVo vo) {
        String url = NetConfig.getUrl("/cell/search",
                NetConfig.NetType.NET_TYPE_JSON);
        // The posted body carries only "type"; getCellList and getNewCellList post to the same
        // "/cell/search" endpoint with a whole serialized VO instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<List<CellVo>>() {
        }.getType();
        VolleyHelper<List<CellVo>> helper = new VolleyHelper<List<CellVo>>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getCellsList");
        return "getCellsList";
    }

    // 获取地盘
    public String getMyFeildCells(UIDataListener<List<EsfMyFeildVo>> listener, String cellName) {
        String path = null;
        try {
            // A null or empty cellName leaves the query off; otherwise it is UTF-8 encoded, so
            // spaces in a name become "+".
            path = "/house/res_field" + (TextUtils.isEmpty(cellName) ? "" : ("?cellName=" + URLEncoder.encode(cellName, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            AgentLog.e(TAG, "getMyFeildCells", e);
        }
        String url = NetConfig.getUrl(path,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfMyFeildVo>>() {
        }.getType();
        VolleyHelper<List<EsfMyFeildVo>> helper = new VolleyHelper<List<EsfMyFeildVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getMyFeildCells");
        return "getMyFeildCells";
    }

    //获取房源详情
    public String getHouseDetail(UIDataListener<HouseDetailVo> listener, final long houseId) {
        // Public house detail by GET "/house/{id}" with no body.
        String url = NetConfig.getUrl("/house/" + houseId,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<HouseDetailVo>() {
        }.getType();
        VolleyHelper<HouseDetailVo> helper = new VolleyHelper<HouseDetailVo>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getHouseDetail");
        return "getHouseDetail";
    }

    //查询房源列表
    public String getCellSearchHouseList(UIDataListener<List<EsfHouseItemVo>> listener,
                                         String keyWord,
                                         int pageNo,
                                         int pageSize) {

        String url = NetConfig.getUrl("/house/list",
                NetConfig.NetType.NET_TYPE_JSON);

        JSONObject jsonObject = new JSONObject();
        try {
            // keyWord is left out entirely when null or empty rather than sent as "".
            if (!TextUtils.isEmpty(keyWord))
                jsonObject.put("keyWord", keyWord);
            // cityId and the latitude and longitude from LocationSp are read at call time, so each
            // page request carries the current values.
            jsonObject.put("cityId", NewHouseAPIImpl.getCityId());
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("lat", LocationSp.getInstance().getLatitude());
            jsonObject.put("lng", LocationSp.getInstance().getLongitude());
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<List<EsfHouseItemVo>>() {
        }.getType();
        VolleyHelper<List<EsfHouseItemVo>> helper = new VolleyHelper<List<EsfHouseItemVo>>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getCellSearchHouseList");
        return "getCellSearchHouseList";
    }

    public String getCellSearchHouseList(UIDataListener<List<EsfHouseItemVo>> listener,
                                         String keyWord,
                                         int pageNo,
                                         int pageSize,
                                         SearchConditionVo conditionVo) {

        String url = NetConfig.getUrl("/house/list",
                NetConfig.NetType.NET_TYPE_JSON);

        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(keyWord))
                jsonObject.put("keyWord", keyWord);
            // Each filter is added only when set: ids and prices must be positive and houseModel
            // non-empty. A null conditionVo throws here, after keyWord; the catch logs it and the
            // request goes out holding at most keyWord, without cityId, paging or location.
            if (conditionVo.searchBySectionId > 0) {
                jsonObject.put("sectionId", conditionVo.searchBySectionId);
            }
            if (conditionVo.searchByDistrictId > 0) {
                jsonObject.put("districtId", conditionVo.searchByDistrictId);
            }
            if (conditionVo.searchByBeginPrice > 0) {
                jsonObject.put("beginPrice", conditionVo.searchByBeginPrice);
            }
            if (conditionVo.searchByEndPrice > 0) {
                jsonObject.put("endPrice", conditionVo.searchByEndPrice);
            }

            if (!TextUtils.isEmpty(conditionVo.searchByHouseModel)) {
                jsonObject.put("houseModel", conditionVo.searchByHouseModel);
            }

            jsonObject.put("cityId", NewHouseAPIImpl.getCityId());
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("lat", LocationSp.getInstance().getLatitude());
            jsonObject.put("lng", LocationSp.getInstance().getLongitude());
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<List<EsfHouseItemVo>>() {
        }.getType();
        VolleyHelper<List<EsfHouseItemVo>> helper = new VolleyHelper<List<EsfHouseItemVo>>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getCellSearchHouseList");
        return "getCellSearchHouseList";
    }

    //获取所有区域列表
    public String getRegionAndDistrict(UIDataListener<TableCity> listener, long cityId, boolean includeZone) {
        String path = "/region/city/" + cityId;
        // includeZone adds "?type=2": cityId 10 gives "/region/city/10?type=2"; otherwise the bare
        // path is requested.
        if (includeZone) {
            path += "?type=2";
        }
        String url = NetConfig.getUrl(path, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<TableCity>() {
        }.getType();
        VolleyHelper<TableCity> helper = new VolleyHelper<TableCity>(mContext, Request.Method.GET,
                url, listener, false, resClass, null);
        helper.getResponseInfo("getHouseDetail");
        return "getHouseDetail";
    }


    //关注业主
    public String subscribeOwner(UIDataListener<Boolean> listener, final long houseId,
                                 final boolean flag, String remark) {
        // flag is sent as "withCust"; a null remark is dropped from the body by put.
        String url = NetConfig.getUrl("/house/subscribe",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
            jsonObject.put("withCust", flag);
            jsonObject.put("remark", remark);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.POST,
                url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("subscribeOwner");
        return "subscribeOwner";
    }


    //联系业主
    public String getOwnerAXB(UIDataListener<String> listener, long houseId) {
        // Passes linkmanId 0, for which the overload adds no linkmanId key.
        return getOwnerAXB(listener, houseId, 0);
    }

    //联系业主
    public String getOwnerAXB(UIDataListener<String> listener, long houseId, long linkmanId) {
        String url = NetConfig.getUrl("/house/connect_owner",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        // linkmanId is added only when positive, in its own try so a failure there can't undo the
        // houseId already put.
        if (linkmanId > 0) {
            try {
                jsonObject.put("linkmanId", linkmanId);
            } catch (Exception e) {
                AgentLog.e(TAG, "e:", e);
            }
        }
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.POST,
                url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getOwnerAXB");
        return "getOwnerAXB";
    }

    //获取客户的AXB
    public String getCustomerAXB(long custId, long houseId, UIDataListener<String> listener) {
        // Both ids go into the URL: custId 5 and houseId 88 give
        // "/my_appoint/connect_cust/5?houseId=88"; GET with no body.
        String url = NetConfig.getUrl("/my_appoint/connect_cust/" + custId + "?houseId=" + houseId,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET,
                url, listener, false, resClass, null);
        helper.getResponseInfo("getCustomerAXB");
        return "getCustomerAXB";
    }


    //我的关注
    public String getSubscribeList(UIDataListener<List<SubscribeVo>> listener, int pageNo, int pageSize) {
        // Subscription list decoded as SubscribeVo items; getSubscribeListNew requests the same
        // URL with a different item type.
        String url = NetConfig.getUrl("/house/subscribe/list/" + pageNo + "/" + pageSize,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<SubscribeVo>>() {
        }.getType();
        VolleyHelper<List<SubscribeVo>> helper = new VolleyHelper<List<SubscribeVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getSubscribeList");
        return "getSubscribeList";
    }

    //获取banner
    public String getBannerList(UIDataListener<List<BannerVo>> listener, long cityId, int terminal) {
        // terminal is sent as the "type" query: cityId 10 and terminal 2 give
        // "/banner/list/10?type=2".
        String url = NetConfig.getUrl("/banner/list/" + cityId + "?type=" + terminal,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<BannerVo>>() {
        }.getType();
        VolleyHelper<List<BannerVo>> helper = new VolleyHelper<List<BannerVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getBannerList");
        return "getBannerList";
    }

    //获取IMid
    public String getImid(UIDataListener<String> listener) {
        // GET with no body returning the id as a String.
        String url = NetConfig.getUrl("/im/id", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getImid");
        return "getImid";
    }

    /**
     * 改变预约状态
     */
    public String modifyAppointStatus(long appointId, int status, int reason, String remark, UIDataListener<String> listener) {
        // The path is assembled in order: appointId and status, then, only when reason is
        // positive, "/?reason=" and, if remark is non-empty, "&remark=" with the encoded remark.
        // appointId 7, status 2, reason 3 and remark "late" give
        // "/my_appoint/7/2/?reason=3&remark=late"; with reason 0 it is "/my_appoint/7/2" and
        // remark is ignored.
        StringBuilder builder = new StringBuilder("/my_appoint/");
        builder.append(appointId);
        builder.append("/");
        builder.append(status);
        if (reason > 0) {
            builder.append("/");
            builder.append("?reason=");
            builder.append(reason);
            if (!TextUtils.isEmpty(remark)) {
                builder.append("&");
                try {
                    builder.append("remark=").append(URLEncoder.encode(remark, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    AgentLog.e(TAG, "modifyAppointStatus", e);
                }
            }
        }
        // The status change is a GET carrying everything in the URL, with no body.
        String url = NetConfig.getUrl(builder.toString(), NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("modifyAppointStatus");
        return "modifyAppointStatus";
    }

    /**
     * 获取预约信息
     */
    public String getAppointmentInfo(long custId, long houseId, UIDataListener<AppointmentStatusVo> listener) {
        // Both ids go into the query: custId 5 and houseId 88 give
        // "/my_appoint?custId=5&houseId=88".
        String url = NetConfig.getUrl("/my_appoint" + "?custId=" + custId + "&houseId=" + houseId, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<AppointmentStatusVo>() {
        }.getType();
        VolleyHelper<AppointmentStatusVo> helper = new VolleyHelper<AppointmentStatusVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getAppointmentInfo");
        return "getAppointmentInfo";
    }

    /**
     * 获取客户预约列表
     */
    public String getCustomerAppointList(int pageNo, int pageSize, UIDataListener<List<EsfCustomerAppointVo>> listener) {
        // Paged appointment list at "/my_appoint/list/{pageNo}/{pageSize}", decoded as a list of
        // EsfCustomerAppointVo.
        String url = NetConfig.getUrl("/my_appoint/list/" +
                        pageNo + "/" + pageSize,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfCustomerAppointVo>>() {
        }.getType();
        VolleyHelper<List<EsfCustomerAppointVo>> helper = new VolleyHelper<List<EsfCustomerAppointVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getCustomerAppointList");
        return "getCustomerAppointList";
    }

    /**
     * 用户画像-头部信息
     */
    public String requestUserProfileInfo(long custId, UIDataListener<EsfUserProfileHeadVo> listener) {
        // String.format with Locale.US keeps the id in ASCII digits whatever the device locale.
        String url = NetConfig.getUrl(String.format(Locale.US, "/my_cust/%d", custId),
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfUserProfileHeadVo>() {
        }.getType();
        VolleyHelper<EsfUserProfileHeadVo> helper = new VolleyHelper<EsfUserProfileHeadVo>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("requestUserProfileInfo");
        return "requestUserProfileInfo";
    }

    /**
     * 用户画像-用户行为轨迹
     */
    public String requestUserProfileEventList(long custId, UIDataListener<List<EsfUserProfileHistoryVo>> listener) {
        // Same formatting as requestUserProfileInfo with "/footprint" appended; the events decode
        // as a list.
        String url = NetConfig.getUrl(String.format(Locale.US, "/my_cust/%d/footprint", custId),
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfUserProfileHistoryVo>>() {
        }.getType();
        VolleyHelper<List<EsfUserProfileHistoryVo>> helper = new VolleyHelper<List<EsfUserProfileHistoryVo>>(
                mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("requestUserProfileEventList");
        return "requestUserProfileEventList";
    }

    /**
     * 获取全部的房源信息--简洁
     */
    public String getAllMyHouseSimpleData(UIDataListener<List<EsfHouseSimpleVo>> listener) {
        // GET of every house at once with no paging, decoded as a list of simple items.
        String url = NetConfig.getUrl("/my_house/listall", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfHouseSimpleVo>>() {
        }.getType();
        VolleyHelper<List<EsfHouseSimpleVo>> helper = new VolleyHelper<List<EsfHouseSimpleVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getAllMyHouseSimpleData");
        return "getAllMyHouseSimpleData";
    }

    /**
     * 向用户推荐房源
     */
    public String recommendHouseToCustomer(RecommendHouseRequestParamVo requestInfo, UIDataListener<Boolean> listener) {
        // Starts from an empty object so that a failed serialization still posts "{}" rather than
        // a null body.
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(requestInfo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        String url = NetConfig.getUrl("/my_house/recommend", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("recommendHouseToCustomer");
        return "recommendHouseToCustomer";
    }

    // 开口语触达接口
    public String accostCustomer(long custId, long houseId, String recommendReason,
                                 UIDataListener<String> listener) {
        // Posts custId, houseId and recommendReason; a null reason is dropped by put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("custId", custId);
            jsonObject.put("houseId", houseId);
            jsonObject.put("recommendReason", recommendReason);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        String url = NetConfig.getUrl("/my_house/accost", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("accostCustomer");
        return "accostCustomer";
    }

    // 修改预约时间
    public String modifyAppointTime(long appointId, String time, UIDataListener<String> listener) {
        String path = null;
        try {
            // time is URL-encoded, so "10:30" becomes "10%3A30". A null time throws
            // NullPointerException from URLEncoder.encode, which the catch for
            // UnsupportedEncodingException does not handle.
            path = "/my_appoint/" + appointId + "?time=" + URLEncoder.encode(time, "utf-8");
        } catch (UnsupportedEncodingException e) {
            AgentLog.e(TAG, "modifyAppointTime", e);
        }
        String url = NetConfig.getUrl(path, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        // POST with a null body: every value is in the URL.
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext,
                Request.Method.POST, url, listener, false, resClass, null);
        helper.getResponseInfo("modifyAppointTime");
        return "modifyAppointTime";
    }

    // 获取限时认领房源个数
    public String getFreeClaimCount(UIDataListener<Integer> listener) {
        // Count GET; getFreeHouseCount reads the same path under a different tag.
        String url = NetConfig.getUrl("/free/house/count", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Integer>() {
        }.getType();
        VolleyHelper<Integer> helper = new VolleyHelper<Integer>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getFreeClaimCount");
        return "getFreeClaimCount";
    }

    // 认领所有限时房源
    public String claimAllFreeHosue(UIDataListener<Integer> listener) {
        // POST to the collection path with no body; the Integer payload is decoded for the
        // listener.
        String url = NetConfig.getUrl("/free/house", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Integer>() {
        }.getType();
        VolleyHelper<Integer> helper = new VolleyHelper<Integer>(mContext, Request.Method.POST, url, listener, false, resClass, null);
        helper.getResponseInfo("claimAllFreeHosue");
        return "claimAllFreeHosue";
    }

    /**
     * 获取筛选项配置
     */
    public String getSelectFilterData(int filterId, UIDataListener<ArrayList<EsfSelectFilterVo>> listener) {
        // filterId selects the config set in the path: 3 gives "/config/filter/3".
        String url = NetConfig.getUrl("/config/filter/" + filterId, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<ArrayList<EsfSelectFilterVo>>() {
        }.getType();
        VolleyHelper<ArrayList<EsfSelectFilterVo>> helper = new VolleyHelper<ArrayList<EsfSelectFilterVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getSelectFilterData");
        return "getSelectFilterData";
    }

    /**
     * 获取客户预约列表
     */
    public String getCustomerAppointList(int pageNo, int pageSize, List<String> userId, UIDataListener<EsfCustomerAppointsRequestVo> listener) {
        // Versioned appointment list: pageNo and pageSize go into the path, optional filters and
        // the v2 flag into the query.
        StringBuilder builder = new StringBuilder("/my_appoint/v2/list/");
        builder.append(pageNo);
        builder.append("/");
        builder.append(pageSize);
        // Ids are URL-encoded one by one and joined by commas: ids ["a", "b c"] give
        // "?filters=a,b+c&v2=true". A comma inside an id is encoded as "%2C", so it can't be
        // confused with the separator.
        if (userId != null && userId.size() > 0) {
            builder.append("?");
            builder.append("filters=");
            for (String id : userId) {
                try {
                    builder.append(URLEncoder.encode(id, "utf-8"));
                    builder.append(",");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Removes the comma appended after the last id; the list is non-empty on this branch
            // and UTF-8 encoding does not fail, so a trailing comma is there to remove.
            builder = builder.delete(builder.length() - 1, builder.length());
            builder.append("&v2=true");
        } else {
            // With a null or empty list only "?v2=true" is added.
            builder.append("?v2=true");
        }
        String url = NetConfig.getUrl(builder.toString(), NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfCustomerAppointsRequestVo>() {
        }.getType();
        VolleyHelper<EsfCustomerAppointsRequestVo> helper = new VolleyHelper<EsfCustomerAppointsRequestVo>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getCustomerAppointList");
        return "getCustomerAppointList";
    }

    /**
     * Paged common house list: pageNo, pageSize and type are always sent, the id filters only when
     * the list is non-empty.
     */
    public String getCommonHouseList(int pageNo, int pageSize, int type, List<String> userId, UIDataListener<ArrayList<EsfCommonHouseListVo>> listener) {
        StringBuilder builder = new StringBuilder("/house/common/list/");
        builder.append(pageNo);
        builder.append("/");
        builder.append(pageSize);
        // The type query is always present, so filters join with "&": pageNo 1, pageSize 10, type
        // 2 and ids ["x", "y"] give "/house/common/list/1/10?type=2&filters=x,y".
        builder.append("?");
        builder.append("type=");
        builder.append(type);
        if (userId != null && userId.size() > 0) {
            builder.append("&");
            builder.append("filters=");
            for (String id : userId) {
                try {
                    builder.append(URLEncoder.encode(id, "utf-8"));
                    builder.append(",");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Drops the trailing comma left by the loop; the check above ensures at least one id
            // was written.
            builder = builder.delete(builder.length() - 1, builder.length());
        }
        String url = NetConfig.getUrl(builder.toString(), NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<ArrayList<EsfCommonHouseListVo>>() {
        }.getType();
        VolleyHelper<ArrayList<EsfCommonHouseListVo>> helper = new VolleyHelper<ArrayList<EsfCommonHouseListVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getCustomerAppointList");
        return "getCustomerAppointList";
    }

    /**
     * 查询房源列表
     */
    public String getChooseList(int pageNo, EsfHouseListSearchVo vo, UIDataListener<EsfTestHouseListVo> listener) {
        // Uses the default tag "getChooseList".
        return getChooseList(pageNo,vo,listener,"getChooseList");
    }

    /**
     * Takes a caller-chosen tag and returns it unchanged, so separate lists loaded through this
     * method can be cancelled apart.
     */
    public String getChooseList(int pageNo, EsfHouseListSearchVo vo, UIDataListener<EsfTestHouseListVo> listener,String tag) {
        // pageNo is in the path, e.g. "/my_house/common/list/3"; the filters are the serialized vo
        // in the body.
        String url = NetConfig.getUrl("/my_house/common/list/"+pageNo,
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(vo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<EsfTestHouseListVo>() {
        }.getType();
        VolleyHelper<EsfTestHouseListVo> helper = new VolleyHelper<EsfTestHouseListVo>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo(tag);
        return tag;
    }

    /**
     * 查询小区列表
     */
    public String getCellList(EsfHouseListSearchVo vo, UIDataListener<List<CellVo>> listener) {
        // Posts the whole serialized EsfHouseListSearchVo to the shared "/cell/search" endpoint.
        String url = NetConfig.getUrl("/cell/search",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(vo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<List<CellVo>>() {
        }.getType();
        VolleyHelper<List<CellVo>> helper = new VolleyHelper<List<CellVo>>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getCellList");
        return "getCellList";
    }

    /**
     * 查询小区列表
     */
    public String getNewCellList(EsfHouseSearchRequest vo, UIDataListener<List<CellVo>> listener) {
        // Same endpoint and decode type as getCellList, but it serializes an
        // EsfHouseSearchRequest; it also uses the tag "getCellList", so cancelAll on that tag
        // matches both.
        String url = NetConfig.getUrl("/cell/search",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(vo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<List<CellVo>>() {
        }.getType();
        VolleyHelper<List<CellVo>> helper = new VolleyHelper<List<CellVo>>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getCellList");
        return "getCellList";
    }


    /**
     * 租房已录楼盘
     */
    public String getZfRecordedCellList(ZfHouseSearchRequest vo, UIDataListener<ZfCellListVo> listener) {
        // Posts the serialized rent search request and decodes one ZfCellListVo.
        String url = NetConfig.getUrl("/rent/recorded",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(vo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<ZfCellListVo>() {
        }.getType();
        VolleyHelper<ZfCellListVo> helper = new VolleyHelper<ZfCellListVo>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getZfRecordedCellList");
        return "getZfRecordedCellList";
    }

    /**
    * 看房记录
    */
    public String reportLeadWatch(long appointId, int isArrival,int isEntrust,String remark,double reportLat,
                                               double reportLng,UIDataListener<Boolean> listener) {
        // Posts a viewing report; isArrival is sent as "status" and isEntrust as "type".
        String url = NetConfig.getUrl("/my_appoint/report_lead",
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appointmentId", appointId);
            jsonObject.put("status", isArrival);
            jsonObject.put("type", isEntrust);
            jsonObject.put("remark", remark);
            // put rejects non-finite doubles, so a NaN reportLat throws here: the body keeps
            // appointmentId, status, type and remark but lacks both coordinates.
            jsonObject.put("reportLat", reportLat);
            jsonObject.put("reportLng", reportLng);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        VolleyHelper<Boolean> jsonHelper = new VolleyHelper<Boolean>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        jsonHelper.getResponseInfo("reportLeadWatch");
        return "reportLeadWatch";
    }

    /**
     * 帮客户预约
     */
    public String requestAddAppoint(long houseId, long customerId, long appointTime,
                                               UIDataListener<Boolean> listener) {
        // appointTime is sent as the long given, with no conversion here.
        String url = NetConfig.getUrl("/my_appoint/add_appoint",
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
            jsonObject.put("customerId", customerId);
            jsonObject.put("appointTime", appointTime);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        VolleyHelper<Boolean> jsonHelper = new VolleyHelper<Boolean>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        jsonHelper.getResponseInfo("requestAddAppoint");
        return "requestAddAppoint";
    }

    /**
     * Posts a note for an appointment, keyed by "appointId" rather than a house or customer id.
     */
    public String requestAddFollow(long appointId, String followContent,
                                               UIDataListener<Boolean> listener) {
        String url = NetConfig.getUrl("/my_appoint/add_follow",
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appointId", appointId);
            jsonObject.put("followContent", followContent);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        VolleyHelper<Boolean> jsonHelper = new VolleyHelper<Boolean>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        jsonHelper.getResponseInfo("requestAddFollow");
        return "requestAddFollow";
    }

    // 预约信息详情
    public String requestAppointDetail(long appointId, long houseId, long custId, UIDataListener<EsfAppointDetailVo> listener) {
        // The format arguments follow the placeholders: appointId, then custId, then houseId; 7, 5
        // and 88 give "/my_appoint/v2/7?custId=5&houseId=88".
        String url = NetConfig.getUrl(String.format(Locale.US, "/my_appoint/v2/%d?custId=%d&houseId=%d", appointId, custId, houseId),
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfAppointDetailVo>() {
        }.getType();
        VolleyHelper<EsfAppointDetailVo> helper = new VolleyHelper<EsfAppointDetailVo>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("requestAppointDetail");
        return "requestAppointDetail";
    }

    // 预约的跟进记录
    public String requestAppointFollowRecord(int pageNo, int pageSize, long appointId, UIDataListener<List<EsfAppointmentFollowRecordVo>> listener) {
        // Order is appointId, pageNo, pageSize: 7, 1 and 20 give "/my_appoint/7/follows/1/20".
        String url = NetConfig.getUrl(String.format(Locale.US, "/my_appoint/%d/follows/%d/%d", appointId, pageNo, pageSize),
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfAppointmentFollowRecordVo>>() {
        }.getType();
        VolleyHelper<List<EsfAppointmentFollowRecordVo>> helper = new VolleyHelper<List<EsfAppointmentFollowRecordVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("requestAppointFollowRecord");
        return "requestAppointFollowRecord";
    }

    // 房源核验信息
    public String requestCheckRealInfo(long houseId, UIDataListener<EsfHouseCheckRealInfoVo> listener) {
        // The house id is formatted into the path with ASCII digits.
        String url = NetConfig.getUrl(String.format(Locale.US, "/my_house/%d/checkRealScoreMsgInfo", houseId),
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfHouseCheckRealInfoVo>() {
        }.getType();
        // GET with no body; the score message info is decoded into one EsfHouseCheckRealInfoVo.
        VolleyHelper<EsfHouseCheckRealInfoVo> helper = new VolleyHelper<EsfHouseCheckRealInfoVo>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("requestCheckRealInfo");
        return "requestCheckRealInfo";
    }

    // 房源核验记录
    public String requestCheckRealLog(long houseId, UIDataListener<List<EsfCheckRealLogVo>> listener) {
        // Same Locale.US formatting as requestCheckRealInfo, decoded as a list of log entries.
        String url = NetConfig.getUrl(String.format(Locale.US, "/my_house/%d/checkRealLogInfo", houseId),
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfCheckRealLogVo>>() {
        }.getType();
        VolleyHelper<List<EsfCheckRealLogVo>> helper = new VolleyHelper<List<EsfCheckRealLogVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("requestCheckRealLog");
        return "requestCheckRealLog";
    }

    // 购房意向
    public String requestBuyerRequirementInfo(long custId, UIDataListener<EsfBuyerRequirementVo> listener) {
        // One customer's requirement under "/my_cust/{id}/requirement", formatted with ASCII
        // digits.
        String url = NetConfig.getUrl(String.format(Locale.US, "/my_cust/%d/requirement", custId),
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfBuyerRequirementVo>() {
        }.getType();
        VolleyHelper<EsfBuyerRequirementVo> helper = new VolleyHelper<EsfBuyerRequirementVo>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("requestBuyerRequirementInfo");
        return "requestBuyerRequirementInfo";
    }

    // 联系买方
    @Deprecated
    public String getBuyerAxb(long custId, UIDataListener<String> listener) {
        // custId is a plain number in the query, e.g. 5 gives "/axb/connect_cust?custId=5"; the
        // payload decodes as a String.
        String url = NetConfig.getUrl("/axb/connect_cust?custId" + "=" + custId,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET,
                url, listener, false, resClass, null);
        helper.getResponseInfo("claimHouse");
        return "claimHouse";
    }

    public String getBuyerAxbWithToast(long custId, UIDataListener<AXBResVo> listener) {
        // Same query shape as getBuyerAxb on the "_with_toast" path, but decoded into AXBResVo.
        String url = NetConfig.getUrl("/axb/connect_cust_with_toast?custId" + "=" + custId,
                NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<AXBResVo>() {
        }.getType();
        VolleyHelper<AXBResVo> helper = new VolleyHelper<AXBResVo>(mContext, Request.Method.GET,
                url, listener, false, resClass, null);
        helper.getResponseInfo("getBuyerAxbWithToast");
        return "getBuyerAxbWithToast";
    }

    //认领房源
    public String claimHouse(UIDataListener<EsfClaimResponseVo> listener, final long houseId) {
        // Posts {"houseId": id}; claimCpHouseId posts to the same endpoint under "cpHouseId" with
        // the same tag.
        String url = NetConfig.getUrl("/assign/v2/house/pull",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
        } catch (Exception e) {
            AgentLog.e(TAG, "claimHouse", e);
        }
        Type resClass = new TypeToken<EsfClaimResponseVo>() {
        }.getType();
        VolleyHelper<EsfClaimResponseVo> helper = new VolleyHelper<EsfClaimResponseVo>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("claimHouse");
        return "claimHouse";
    }


    //认领房源
    public String claimCpHouseId(UIDataListener<EsfClaimResponseVo> listener, final long cpHouseId) {
        // Same endpoint, decode type and tag as claimHouse; only the body key differs.
        String url = NetConfig.getUrl("/assign/v2/house/pull",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cpHouseId", cpHouseId);
        } catch (Exception e) {
            AgentLog.e(TAG, "claimHouse", e);
        }
        Type resClass = new TypeToken<EsfClaimResponseVo>() {
        }.getType();
        VolleyHelper<EsfClaimResponseVo> helper = new VolleyHelper<EsfClaimResponseVo>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("claimHouse");
        return "claimHouse";
    }

    //认领房源
    public String claimFddHouse(UIDataListener<Boolean> listener, final long cpHouseId) {
        // Posts "cpHouseId" to the non-v2 claim path and decodes only a Boolean.
        String url = NetConfig.getUrl("/assign/house/pull",
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cpHouseId", cpHouseId);
        } catch (Exception e) {
            AgentLog.e(TAG, "claimHouse", e);
        }
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("claimFddHouse");
        return "claimFddHouse";
    }

    /**
     * 添加指定AXB号码
     */
    public String bindAxbPhoneNumber(String phone, UIDataListener<Boolean> listener) {
        // phone is appended as given, without URL encoding, so it must contain only characters
        // valid in a query; the POST carries no body.
        String url = NetConfig.getUrl("/axb/my_specific_phone" + "?phone=" + phone, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Boolean>() {
        }.getType();
        VolleyHelper<Boolean> helper = new VolleyHelper<Boolean>(mContext, Request.Method.POST, url, listener, false, resClass, null);
        helper.getResponseInfo("bindAxbPhoneNumber");
        return "bindAxbPhoneNumber";
    }

    /**
     * 获取房源详情，idType大于0时附带idType参数
     */
    public String getFinalHouseDetail(UIDataListener<EsfFinalHouseDetailVo> listener, final long houseId, final int houseSource) {
        String path = "/my_house/common/" + houseId;
        // idType is added only for a positive houseSource: houseId 88 and houseSource 2 give
        // "/my_house/common/88?idType=2".
        if (houseSource > 0) {
            path += "?idType=" + houseSource;
        }
        String url = NetConfig.getUrl(path, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<EsfFinalHouseDetailVo>() {
        }.getType();
        VolleyHelper<EsfFinalHouseDetailVo> helper = new VolleyHelper<EsfFinalHouseDetailVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getFinalHouseDetail");
        return "getFinalHouseDetail";
    }

    public String getHouseOnsaleHistory(UIDataListener<List<EsfHouseOnsaleHistoryVo>> listener, final long houseId) {
        // Listing history under "/my_house/{id}/onOffLog", decoded as a list.
        String url = NetConfig.getUrl("/my_house/" + houseId + "/onOffLog", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<EsfHouseOnsaleHistoryVo>>() {
        }.getType();
        VolleyHelper<List<EsfHouseOnsaleHistoryVo>> helper = new VolleyHelper<List<EsfHouseOnsaleHistoryVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getHouseOnsaleHistory");
        return "getHouseOnsaleHistory";
    }

    public String getHouseFollowRecordList(UIDataListener<FollowVo> listener, final long houseId, int pageNo, int pageSize) {
        // Paged follow records: houseId 88, page 1 and size 20 give "/my_house/88/follows/1/20",
        // decoded into one FollowVo.
        String url = NetConfig.getUrl("/my_house/" + houseId + "/follows/" + pageNo + "/" + pageSize, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<FollowVo>() {
        }.getType();
        VolleyHelper<FollowVo> helper = new VolleyHelper<FollowVo>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getHouseFollowRecordList");
        return "getHouseFollowRecordList";
    }

    public String getRecordAudio(UIDataListener<String> listener, String record) {
        // record is appended to the path without encoding, so it must be a single path segment; a
        // "/" or "?" in it would change the request path.
        String url = NetConfig.getUrl("/axb/get_audio/" + record, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getRecordAudio");
        return "getRecordAudio";
    }

    public String getCustomerFollowRecordList(UIDataListener<List<CustomerFollowRecordVo>> listener, final long custId, int pageNo, int pageSize) {
        // Customer variant of the paged follow list, under "/follow/" (singular) and decoded as a
        // list.
        String url = NetConfig.getUrl("/my_cust/" + custId + "/follow/" + pageNo + "/" + pageSize, NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<List<CustomerFollowRecordVo>>() {
        }.getType();
        VolleyHelper<List<CustomerFollowRecordVo>> helper = new VolleyHelper<List<CustomerFollowRecordVo>>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getCustomerFollowRecordList");
        return "getCustomerFollowRecordList";
    }

    /**
     * 获取限时房源个数
     */
    public String getFreeHouseCount(UIDataListener<Integer> listener) {
        // Reads the same path as getFreeClaimCount under its own tag.
        String path = "/free/house/count";
        String url = NetConfig.getUrl(path.toString(), NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<Integer>() {
        }.getType();
        VolleyHelper<Integer> helper = new VolleyHelper<Integer>(mContext, Request.Method.GET, url,
                listener, false, resClass, null);
        helper.getResponseInfo("getFreeHouseCount");
        return "getFreeHouseCount";
    }

    /**
     * 我的意向客户
     */
    public String getCustomerList(int pageNo, EsfCustomerSearchVo vo, UIDataListener<EsfCustomerSearchResultVo> listener) {
        // pageNo is in the path; the search criteria are the serialized vo in the body.
        String url = NetConfig.getUrl("/ap_customer/list/" + pageNo,
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(vo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<EsfCustomerSearchResultVo>() {
        }.getType();
        VolleyHelper<EsfCustomerSearchResultVo> helper = new VolleyHelper<EsfCustomerSearchResultVo>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getCustomerList");
        return "getCustomerList";
    }

    /**
     * 获取经纪人分值
     */
    public String getAgentScore(long agentId, final UIDataListener<Integer> listener) {
        // 每次请求使用唯一的tag
        String tag = "getAgentScore" + System.nanoTime();
        // The tag is "getAgentScore" followed by the nanoTime digits, so overlapping score
        // requests don't share a tag; the caller must keep the returned value to cancel one.
        String path = "/user/" + agentId + "/score";
        String url = NetConfig.getUrl(path, NetConfig.NetType.NET_TYPE_JSON);
        // A raw int.class is passed instead of a TypeToken; Gson decodes it to a boxed Integer for
        // the listener.
        Type resClass = int.class;
        VolleyHelper<Integer> helper = new VolleyHelper<Integer>(mContext, Request.Method.GET, url,
                listener, false, resClass, null);
        helper.getResponseInfo(tag);
        return tag;
    }

    /**
     * 智能定价
     */
    public String getGoodTradePrice(int type, UIDataListener<TradePriceDetailVo> listener) {
        // Posts only {"type": type} and decodes the pricing detail.
        String url = NetConfig.getUrl("/trade/decide_price", NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (Exception err) {
            AgentLog.e(TAG, "getGoodTradePrice", err);
        }
        Type resClass = new TypeToken<TradePriceDetailVo>() {
        }.getType();
        VolleyHelper<TradePriceDetailVo> helper = new VolleyHelper<TradePriceDetailVo>(mContext, Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("getGoodTradePrice");
        return "getGoodTradePrice";
    }

    /**
     * 获取顶部提示文案
     */
    public String getRobListTopbar(int type, UIDataListener<String> listener) {
        // GET of the top bar text: type 1 gives "/ap_customer/list/bar/1".
        String url = NetConfig.getUrl(new String("/ap_customer/list/bar/" + type), NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<String>() {
        }.getType();
        VolleyHelper<String> helper = new VolleyHelper<String>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("getAppointmentInfo");
        return "getAppointmentInfo";
    }

    /**
     * 二手&新房房源列表
     */
    public String loadHouseList(int pageNo, EsfHouseSearchRequest vo, UIDataListener<EsfHouseListVo> listener) {
        // pageNo in the path, serialized request in the body, under the fixed tag
        // "tag_load_house_list".
        String url = NetConfig.getUrl("/my_house/v2/common/list/" + pageNo,
                NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(vo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<EsfHouseListVo>() {
        }.getType();
        VolleyHelper<EsfHouseListVo> helper = new VolleyHelper<EsfHouseListVo>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("tag_load_house_list");
        return "tag_load_house_list";
    }

    /**
     * 租房房源列表
     */
    public String loadZfHouseList(ZfHouseSearchRequest requestInfo,UIDataListener<ZfHouseListVo> listener) {
        // Posts the serialized rent search request; unlike loadHouseList, there is no page number
        // in the path.
        String url = NetConfig.getUrl("/rent/search", NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(requestInfo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<ZfHouseListVo>() {
        }.getType();
        VolleyHelper<ZfHouseListVo> helper = new VolleyHelper<ZfHouseListVo>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("tag_load_zf_house_list");
        return "tag_load_zf_house_list";
    }

    /**
     * 租房推荐房源
     */
    public String loadZfHouseRentList(UIDataListener<RentRecommentHouseResponse> listener) {
        // GET with no arguments and no body; the payload decodes into RentRecommentHouseResponse.
        String url = NetConfig.getUrl("/agents/rent/house/recommend/list", NetConfig.NetType.NET_TYPE_JSON);
        Type resClass = new TypeToken<RentRecommentHouseResponse>() {
        }.getType();
        VolleyHelper<RentRecommentHouseResponse> helper = new VolleyHelper<RentRecommentHouseResponse>(mContext, Request.Method.GET, url, listener, false, resClass, null);
        helper.getResponseInfo("tag_load_rent_house_recommend_list");
        return "tag_load_rent_house_recommend_list";
    }

    /**
     * 租房楼盘列表下搜索
     */
    public String loadZfCellList(ZfHouseSearchRequest requestInfo,UIDataListener<ZfCellListVo> listener) {
        // Same serialization as loadZfHouseList, posted to "/rent/search_cells" and decoded as a
        // cell list.
        String url = NetConfig.getUrl("/rent/search_cells", NetConfig.NetType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(requestInfo);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        Type resClass = new TypeToken<ZfCellListVo>() {
        }.getType();
        VolleyHelper<ZfCellListVo> helper = new VolleyHelper<ZfCellListVo>(mContext,
                Request.Method.POST, url, listener, false, resClass, jsonObject);
        helper.getResponseInfo("tag_load_zf_cell_list");
        return "tag_load_zf_cell_list";
    }

    // 获取户型列表
    public String getLayoutPic(UIDataListener<List<ImageVo>> listener, int pageNo, int pageSize) {
        // Paged layout images: page 1 and size 20 give "/cell/layouts/1/20", decoded as a list of
        // ImageVo.
        String urlAddress = "/cell/layouts"
                + "/" + pageNo + "/" + pageSize;

        String url = NetConfig.getUrl(urlAddress, NetConfig.NetType.NET_TYPE_JSON);

        Type resClass = new TypeToken<List<ImageVo>>() {
        }.getType();

        VolleyHelper<List<ImageVo>> helper = new VolleyHelper<List<ImageVo>>(mContext,
                Request.Method.GET, url, listener, false, resClass, null);

        helper.getResponseInfo("getLayoutPic");
        return "getLayoutPic";
    }

}
