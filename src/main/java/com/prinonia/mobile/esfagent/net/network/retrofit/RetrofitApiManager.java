/*
 * Builds and sends the agent app's backend requests, one static method per endpoint. Each method
 * turns its arguments into a full URL through RetrofitUtils.generateFullUrl, either as %d
 * placeholders or by string concatenation, and sometimes adds a JSON body. It attaches the headers
 * from RetrofitUtils.getHeader() and passes the finished NetworkRequest to
 * RetrofitClientHelper.sendRequest. The response goes to the caller's EsfNetworkResponseListener,
 * whose type argument names the expected payload, and the retrofit2 Call is returned so the caller
 * can keep or cancel it. Bodies come from an org.json JSONObject, a fastjson JSONObject or Gson
 * serialization of an entity, and the methods share no mutable state, so they can be called in any
 * order.
 */
package com.prinonia.mobile.esfagent.net.network.retrofit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.net.fddnetwork.NetworkRequest;
import com.quavanor.net.fddnetwork.RetrofitClientHelper;
import com.prinonia.agent.xf.entity.pojo.AgentListResponse;
import com.prinonia.agent.xf.entity.pojo.EsfClueAgentsResponse;
import com.prinonia.agent.xf.entity.pojo.EsfCommentListResponse;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseBenefitInfoVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.mobile.esfagent.entity.AgentCommentVo;
import com.prinonia.mobile.esfagent.entity.AgentLevelVo;
import com.prinonia.mobile.esfagent.entity.AxbNumberVo;
import com.prinonia.mobile.esfagent.entity.AxbRequestVo;
import com.prinonia.mobile.esfagent.entity.CreditVo;
import com.prinonia.mobile.esfagent.entity.CustomerMainPageVo;
import com.prinonia.mobile.esfagent.entity.CustomerSearchRequest;
import com.prinonia.mobile.esfagent.entity.EsfActionEventResponseModelVo;
import com.prinonia.mobile.esfagent.entity.EsfActionNumberResponseModelVo;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfAgentChangeRecordVo;
import com.prinonia.mobile.esfagent.entity.EsfAgentIndexVo;
import com.prinonia.mobile.esfagent.entity.EsfAgentInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfAnswerVo;
import com.prinonia.mobile.esfagent.entity.EsfAxbResponseVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerCallableVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerRequirementAndGuide;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportListDTO;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.entity.EsfGuideRankingVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfMainPageDataVo;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfPageModelVo;
import com.prinonia.mobile.esfagent.entity.EsfPreCheckHouseResponseVo;
import com.prinonia.mobile.esfagent.entity.EsfQAAnswerResponseModelVo;
import com.prinonia.mobile.esfagent.entity.EsfQuestionListModelVo;
import com.prinonia.mobile.esfagent.entity.EsfQuestionVo;
import com.prinonia.mobile.esfagent.entity.EsfRelatedPersonVo;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.entity.EsfTakeATripSummaryVo;
import com.prinonia.mobile.esfagent.entity.EsfTakeLookRecordListResponseVo;
import com.prinonia.mobile.esfagent.entity.EsfTradePriceVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileVo;
import com.prinonia.mobile.esfagent.entity.HomePageIconConfigVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;
import com.prinonia.mobile.esfagent.entity.HouseMainPageVo;
import com.prinonia.mobile.esfagent.entity.HouseShareUrlVo;
import com.prinonia.mobile.esfagent.entity.PatternAppUrlVo;
import com.prinonia.mobile.esfagent.entity.QAIndexVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerAbTestVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerResponseVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerSuccessVo;
import com.prinonia.mobile.esfagent.entity.TakeLookDetailVo;
import com.prinonia.mobile.esfagent.entity.TakeLookResponseVo;
import com.prinonia.mobile.esfagent.entity.TakeLookVo;
import com.prinonia.mobile.esfagent.entity.TakeLookVoNew;
import com.prinonia.mobile.esfagent.entity.TradePriceDetailVo;
import com.prinonia.mobile.esfagent.entity.house.EsfHouseConfigVo;
import com.prinonia.mobile.esfagent.net.env.NetModuleInitApi;
import com.prinonia.mobile.esfagent.newagent.entity.XjjAgentDetailVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseBaseInfoVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseEditLogVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseFollowLogVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfPermissionVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Every method is static and the class has no mutable fields, so no instance is needed and one
 * call never affects another. Method code 0 is used for bodiless lookups, code 1 for posted bodies
 * and for path-only actions, and code 3 by requestCustomerUnlock and deleteCustomerContract.
 */
public class RetrofitApiManager {
    /**
     * Passed to AgentLog.e whenever building a body throws. The request is still sent afterwards,
     * carrying whatever fields were put before the failure.
     */
    private static final String TAG = "RetrofitApiManager";

    /**
     * Sends a block or unblock action with method code 1; custId fills the path placeholder and is
     * also repeated in the body. Only operation 1 carries type, so any other operation sends just
     * custId, operation, convId and an optional otherReason. With org.json, putting a null value
     * removes the key, so a null convId leaves convId out of the body.
     */
    public static Call blackOrUnblack(long custId, int operation, String otherReason, String convId, int type, final EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/blockCust/%d/blackOrUnblock", custId);

        JSONObject json = new JSONObject();
        try {
            json.put("custId", custId);
            json.put("operation", operation);
            json.put("convId", convId);
            if (operation == 1) {
                json.put("type", type);
            }
            // otherReason is skipped when it is null or empty, so the server never receives an
            // empty string for it.
            if (!TextUtils.isEmpty(otherReason)) {
                json.put("otherReason", otherReason);
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "recommandHouseToMultiCustomer", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Reads the logged-in agent's id from NetModuleInitApi at call time and formats it into the
     * profile path. getAgentBaseInfo requests the same path, but reads the id from NewHouseAPIImpl
     * and expects an EsfAgentInfoVo instead.
     */
    public static Call getUserProfile(final EsfNetworkResponseListener<EsfUserProfileVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/user/profile/%d", NetModuleInitApi.getAgentId());

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Bodiless lookup of the share data for one house; houseId fills the only placeholder.
     */
    public static Call getHouseShareUrl(long houseId, final EsfNetworkResponseListener<HouseShareUrlVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/config/share/house/%d", houseId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Recommends one house to several customers in a single request. custIds is put as the
     * caller's List object, and recommendReason is added only when it is non-empty. The listener
     * is raw, so the caller decides how to read the payload.
     */
    public static Call recommandHouseToMultiCustomer(long houseId, List<Long> custIds, String recommendReason, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/recommend_custs");

        JSONObject json = new JSONObject();
        try {
            json.put("custIds", custIds);
            json.put("houseId", houseId);
            if (!TextUtils.isEmpty(recommendReason)) {
                json.put("recommendReason", recommendReason);
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "recommandHouseToMultiCustomer", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Updates the agent's AXB option. isPass is sent only when it is 0 or above, so passing -1
     * leaves it unchanged in the request. callPhone is sent only when non-empty, so with isPass -1
     * and an empty phone the body is {}.
     */
    public static Call modifyAxbInfo(int isPass, String callPhone, final EsfNetworkResponseListener<EsfAxbResponseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/agent_option/update");

        JSONObject json = new JSONObject();
        try {
            if (isPass > -1) {
                json.put("isPass", isPass);
            }
            if (!TextUtils.isEmpty(callPhone)) {
                json.put("callPhone", callPhone);
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "modifyAxbInfo", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Reads the same AXB option that modifyAxbInfo writes, with no body.
     */
    public static Call getAxbInfo(final EsfNetworkResponseListener<EsfAxbResponseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/agent_option/get");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Lists the agents tied to the house's benefit record; houseId fills the path.
     */
    public static Call getHouseAllBenifitAgents(long houseId, final EsfNetworkResponseListener<EsfHouseBenefitInfoVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/%d/fdd_benefit_agents", houseId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Posts a customer search for one list type, with listType filling the path. The search object
     * is serialized by Gson and then parsed back into an org.json JSONObject before being sent.
     */
    public static Call getCustomerList(int listType, EsfCustomerSearchVo esfCustomerSearchVo, final EsfNetworkResponseListener<EsfCustomerSearchResultVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/list/%d", listType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(esfCustomerSearchVo);
        JSONObject json = new JSONObject();
        try {
            // If parsing throws, json keeps the empty object created above, so the request goes
            // out with body {} rather than failing.
            json = new JSONObject(strEntity);
        } catch (Exception e) {
            AgentLog.e(TAG, "editHouse", e);
        }
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Same path and same Gson round trip as the overload above. Java picks between the two
     * overloads by the static type of the second argument, so a bare null there will not compile
     * without a cast.
     */
    public static Call getCustomerList(int listType, CustomerSearchRequest entity, final EsfNetworkResponseListener<EsfCustomerSearchResultVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/list/%d", listType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(entity);
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(strEntity);
        } catch (Exception e) {
            AgentLog.e(TAG, "editHouse", e);
        }
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Loads the customer home page data with a bodiless request.
     */
    public static Call getCustomerPageData(final EsfNetworkResponseListener<CustomerMainPageVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/index");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads house page data from the v4 index. getMainPageData reads the v3 index into a different
     * type.
     */
    public static Call getHousePageData(final EsfNetworkResponseListener<HouseMainPageVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/v4/index");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Adds another contact to a customer. custId fills the path and is also sent as apCustId in
     * the fastjson body, together with name and mobile.
     */
    public static Call addNewContract(long custId, String mobile, String name, final EsfNetworkResponseListener listener) {
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("apCustId", custId);
            requestMap.put("name", name);
            requestMap.put("mobile", mobile);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        String url = RetrofitUtils.generateFullUrl("/ap_customer/other_contact/%d", custId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }


    /**
     * Asks whether customers can be connected through the AXB call path. The whole id array goes
     * into one fastjson body under custIds, and the listener receives a list of
     * EsfCustomerCallableVo.
     */
    public static Call getCustomerCallable(long[] customerIds, final EsfNetworkResponseListener<ArrayList<EsfCustomerCallableVo>> listener) {
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("custIds", customerIds);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        String url = RetrofitUtils.generateFullUrl("/axb/can_connect_cust");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }




    /**
     * Bodiless fetch of the customer results summary; the listener is raw.
     */
    public static Call getCustomerEffective(Context context, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/get_customers_result");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Locks a customer with a bodiless method code 0 call. requestCustomerUnlock uses the same
     * path, told apart only by method code 3 and an optional reason.
     */
    public static Call requestCustomerLock(long id, final EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/%d/lock", id);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    public static Call requestCustomerRequireAndGuide(long id, final EsfNetworkResponseListener<EsfCustomerRequirementAndGuide> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/%d/requirement_or_guide", id);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Unlocks a customer with method code 3 on the lock path; the reason, when present, travels in
     * the query string.
     */
    public static Call requestCustomerUnlock(long id, String reason, final EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/%d/lock", id);
        // An empty or null reason adds no query at all. A reason of "no time" makes the URL end in
        // ?reason=no+time, because URLEncoder turns a space into a plus sign.
        if (!TextUtils.isEmpty(reason)) {
            url = url + "?reason=";
            try {
                // Every Java platform is required to support UTF-8, so the catch below is not
                // expected to run. If it ever did, the URL would end in a bare ?reason=.
                url = url + URLEncoder.encode(reason, "utf-8");
            } catch (UnsupportedEncodingException e) {
                AgentLog.e(TAG, "e:", e);
            }
        }
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(3)
                .listener(listener)
                .build());
    }

    /**
     * Records the outcome of a viewing. guideId is sent in both the path and the body, and
     * entireResult is sent as guideType. reason is put even when otherFailReason is null, while
     * lat and lng are added only when non-empty.
     */
    public static Call setGuideStatus(long visitorId, long guideId, int entireResult, int failReasonType,
                                      String otherFailReason, String lat, String lng, final EsfNetworkResponseListener<TakeLookResponseVo> listener) {
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("guideId", guideId);
            requestMap.put("guideType", entireResult);
            // entireResult also decides the key under which failReasonType is stored: 1 stores it
            // as successType, 2 as failType, and any other value drops it from the body.
            if (entireResult == 1) {
                requestMap.put("successType", failReasonType);
            } else if (entireResult == 2) {
                requestMap.put("failType", failReasonType);
            }
            requestMap.put("reason", otherFailReason);

            if (!TextUtils.isEmpty(lat)) {
                requestMap.put("lat", lat);
            }
            if (!TextUtils.isEmpty(lng)) {
                requestMap.put("lng", lng);
            }

        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        String url = RetrofitUtils.generateFullUrl("/my_cust/%d/guide/%d", visitorId, guideId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * All three values, including the time, become path segments. No body is sent with this method
     * code 1 call.
     */
    public static Call setGuideTime(long visitorId, long guideId, long time, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/%d/guide/%d/time/%d", visitorId, guideId, time);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Rental variant of setGuideTime; the two ids fill the two placeholders in argument order, and
     * no body or time value is sent.
     */
    public static Call setZFGuideTime(long visitorId, long guideId, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/szRent/guide/%d/time/%d", visitorId, guideId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .listener(listener)
                .build());
    }


    /**
     * Asks for the automatic audit of a house. houseId fills the path and is repeated in the JSON
     * body.
     */
    public static Call postSelfAudit(Context context, long houseId, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/%d/auto_real_audit", houseId);

        JSONObject json = new JSONObject();
        try {
            json.put("houseId", houseId);
        } catch (Exception e) {
            AgentLog.e(TAG, "addHouseFollowRecord", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }


    /**
     * Creates a viewing record under the customer returned by getCustId, so takeLookVo must not be
     * null. The whole entity is serialized by Gson and reparsed, and a parse failure sends {}.
     */
    public static Call postTakeLook(Context context, TakeLookVo takeLookVo, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/%d/guide", takeLookVo.getCustId());
        Gson gson = new Gson();
        String strEntity = gson.toJson(takeLookVo);
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(strEntity);
        } catch (Exception e) {
            AgentLog.e(TAG, "postTakeLook", e);
        }
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Same Gson round trip as postTakeLook, but the TakeLookVoNew entity goes to the ap_customer
     * guide add path. Nothing from the entity is placed in the URL.
     */
    public static Call postApTakeLook(Context context, TakeLookVoNew takeLookVo, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/guide/add");
        Gson gson = new Gson();
        String strEntity = gson.toJson(takeLookVo);
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(strEntity);
        } catch (Exception e) {
            AgentLog.e(TAG, "postTakeLook", e);
        }
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Edits a viewing. The customer id and the guide id are read from the entity into the path,
     * and the same entity, serialized in full, becomes the body.
     */
    public static Call postTakeLookEdit(Context context, TakeLookDetailVo takeLookDetailVo, final EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/%d/guide/%d/edit", takeLookDetailVo.getCustomerId(), takeLookDetailVo.getGuideId());
        Gson gson = new Gson();
        String strEntity = gson.toJson(takeLookDetailVo);
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(strEntity);
        } catch (Exception e) {
            AgentLog.e(TAG, "editHouse", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Reads viewing details from the same path that postTakeLook posts to, using method code 0 and
     * no body.
     */
    public static Call requestGetTakeLookDetails(long customerId, final EsfNetworkResponseListener<TakeLookDetailVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/%d/guide", customerId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the agent level header data.
     */
    public static Call getAgentLevelHeadInfo(final EsfNetworkResponseListener<AgentLevelVo> listener) {
        String path = "/agent/level";
        String url = RetrofitUtils.generateFullUrl(path);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the v3 main page index.
     */
    public static Call getMainPageData(final EsfNetworkResponseListener<EsfMainPageDataVo> listener) {
        String path = "/my_house/v3/index";
        String url = RetrofitUtils.generateFullUrl(path);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the agent's own index page data.
     */
    public static Call getMyData(final EsfNetworkResponseListener<EsfAgentIndexVo> listener) {
        String path = "/agent/index";
        String url = RetrofitUtils.generateFullUrl(path);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Gives up a house with a bodiless method code 0 call; the listener receives a Boolean result.
     */
    public static Call giveupHouse(long houseId, final EsfNetworkResponseListener<Boolean> listener) {
        String path = "/my_house/%d/giveup";
        String url = RetrofitUtils.generateFullUrl(path, houseId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads credit entries; type and then rankWay fill the two placeholders in that order.
     */
    public static Call getAgentListInfo(int type, int rankWay, final EsfNetworkResponseListener<ArrayList<CreditVo>> listener) {
        String path = "/agent/level/credit/%d/%d";
        String url = RetrofitUtils.generateFullUrl(path, type, rankWay);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Looks up a customer profile by apCustId through the apCust path. getCustomerProfile returns
     * the same type but is keyed by custId through the cust path.
     */
    public static Call getSaasCustomerProfile(long apCustId, final EsfNetworkResponseListener<EsfCustomerProfileVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/apCust/%d", apCustId);
        return RetrofitClientHelper
                .sendRequest(new NetworkRequest.Builder()
                        .headers(RetrofitUtils.getHeader())
                        .url(url)
                        .method(0)
                        .listener(listener)
                        .build());
    }


    /**
     * Same result type as getSaasCustomerProfile, keyed by custId.
     */
    public static Call getCustomerProfile(long custId, final EsfNetworkResponseListener<EsfCustomerProfileVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/cust/%d", custId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Renames a customer. The apCustId argument is sent under the key userId, and name is sent as
     * given.
     */
    public static Call modifyCustomerName(long apCustId, String name, final EsfNetworkResponseListener<EsfCustomerProfileVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/name");
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("userId", apCustId);
            requestMap.put("name", name);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }


    /**
     * Posts to the push path and renames every argument on the way: userId becomes apCustId,
     * rentid becomes custId, the int reason becomes type, reasonText becomes reason, and extra
     * becomes remark.
     */
    public static Call pushCustomerToPublic(long userId, long rentid, int reason, String reasonText, String extra, final EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/push");

        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("apCustId", userId);
            requestMap.put("custId", rentid);
            requestMap.put("type", reason);
            requestMap.put("reason", reasonText);
            requestMap.put("remark", extra);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * The entity is serialized by Gson straight into the body, without the org.json round trip, so
     * this body is never replaced by {}.
     */
    public static Call pullPrivateCustomer(EsfNewCustomerInfoVo infoVo, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/pull");
        Gson gson = new Gson();
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(gson.toJson(infoVo))
                .listener(listener)
                .build());
    }


    /**
     * Pages follow-up records; custId, page and pageSize fill the three placeholders in that
     * order.
     */
    public static Call getCustomerFollowList(long custId, int page, int pageSize, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/%d/followUp/%d/%d", custId, page, pageSize);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Pages the viewing records of a house. houseLookRecords builds the same path by concatenation
     * instead of placeholders.
     */
    public static Call getHoudeTakeLookRecordList(long houseId, int page, int pageSize, final EsfNetworkResponseListener<EsfTakeLookRecordListResponseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/%d/guide/%d/%d", houseId, page, pageSize);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Lists viewings and reports filtered by either or both customer ids. An id counts only when
     * it is positive, and it is then added as a query parameter.
     */
    public static Call getGuideAndReportList(long apCustId, long cpCustId, final EsfNetworkResponseListener<EsfGuideAndReportListDTO> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/guide/list");

        // With apCustId 5 and cpCustId 0 the query is ?apCustId=5. With both set it is
        // ?apCustId=5&custId=7. With neither set no ? is added. The & is written only when both
        // ids are present.
        if (apCustId > 0 || cpCustId > 0) {
            url += "?";
            if (apCustId > 0) {
                url += "apCustId=" + apCustId;
            }
            if (cpCustId > 0) {
                if (apCustId > 0) {
                    url += "&";
                }
                url += "custId=" + cpCustId;
            }
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }


    /**
     * Removes a customer's other contact with method code 3, on the same path that addNewContract
     * posts to.
     */
    public static Call deleteCustomerContract(long custId, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/other_contact/%d", custId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(3)
                .listener(listener)
                .build());
    }


    /**
     * Lists the people related to a house, keyed by houseId in the path.
     */
    public static Call getHouseInvolvedPersonList(long houseId, final EsfNetworkResponseListener<ArrayList<EsfRelatedPersonVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/%d/relate", houseId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Lists the benefit history of a house, keyed by houseId in the path.
     */
    public static Call getMainAgentChangeRecord(long houseId, final EsfNetworkResponseListener<ArrayList<EsfAgentChangeRecordVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/benefit_history/%d", houseId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Creates a customer from the Gson-serialized entity. editCustomerInfo sends the same entity
     * type to the edit path.
     */
    public static Call addCustomerInfo(EsfNewCustomerInfoVo infoVo, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/add");
        Gson gson = new Gson();
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(gson.toJson(infoVo))
                .listener(listener)
                .build());
    }

    public static Call editCustomerInfo(EsfNewCustomerInfoVo infoVo, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/edit");
        Gson gson = new Gson();
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(gson.toJson(infoVo))
                .listener(listener)
                .build());
    }

    /**
     * Places a hold on a house for the current agent, whose id is read from NewHouseAPIImpl.
     * isWeek true sends type 1 and false sends type 2.
     */
    public static Call requestGarrison(long houseId, Boolean isWeek, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/hold");
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("houseId", houseId);
            requestMap.put("agentId", NewHouseAPIImpl.getAgentId());
            // isWeek is a boxed Boolean, so a null value throws NullPointerException when unboxed
            // here. The catch logs it, and the request still goes out with houseId and agentId but
            // no type.
            if (isWeek) {
                requestMap.put("type", 1);
            } else {
                requestMap.put("type", 2);
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * Cancel counterpart of requestGarrison, using the same type mapping and the same behaviour
     * when isWeek is null.
     */
    public static Call requestCancelGarrison(long houseId, Boolean isWeek, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/cancel_hold");
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("houseId", houseId);
            requestMap.put("agentId", NewHouseAPIImpl.getAgentId());
            if (isWeek) {
                requestMap.put("type", 1);
            } else {
                requestMap.put("type", 2);
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * Radar variant of requestGarrison with the same path and type mapping, but the id is sent
     * under cpEstateId instead of houseId.
     */
    public static Call requestRardarGarrison(long houseId, Boolean isWeek, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/hold");
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("cpEstateId", houseId);
            requestMap.put("agentId", NewHouseAPIImpl.getAgentId());
            if (isWeek) {
                requestMap.put("type", 1);
            } else {
                requestMap.put("type", 2);
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * Radar variant of requestCancelGarrison, again sending the id as cpEstateId.
     */
    public static Call requestRardarCancelGarrison(long houseId, Boolean isWeek, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/cancel_hold");
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("cpEstateId", houseId);
            requestMap.put("agentId", NewHouseAPIImpl.getAgentId());
            if (isWeek) {
                requestMap.put("type", 1);
            } else {
                requestMap.put("type", 2);
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }



    /**
     * Reports a piece of content. A caller fills only the id that applies and passes null or 0 for
     * the rest. agentId, type, reason and remark are always put, and type and remark may be null.
     */
    public static Call reportContent(Long cpEstateId, Long apEstateId, Long apImageId, Long apCommentId, Integer type, int reason, String remark, final EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/report_content");
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            // Comparing a Long with 0 unboxes it, so the null check has to come first to avoid a
            // NullPointerException. The same order is kept for the other three ids.
            if (cpEstateId != null && cpEstateId != 0) {
                requestMap.put("cpEstateId", cpEstateId);
            }
            if (apEstateId != null && apEstateId != 0) {
                requestMap.put("apEstateId", apEstateId);
            }
            if (apImageId != null && apImageId != 0) {
                requestMap.put("apImageId", apImageId);
            }
            if (apCommentId != null && apCommentId != 0) {
                requestMap.put("apCommentId", apCommentId);
            }
            requestMap.put("agentId", NewHouseAPIImpl.getAgentId());
            requestMap.put("type", type);
            requestMap.put("reason", reason);
            requestMap.put("remark", remark);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * Adds a house to the agent's list. type is concatenated into the path, and houseIds is sent
     * as a list of at most one id.
     */
    public static Call pushHouse(int type, Long houseId, final EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/add_agent_house/" + type);
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        List<Long> houseIds = new ArrayList<Long>();
        try {
            // A null or zero houseId leaves the list empty. The request is still sent, with
            // houseIds set to an empty list.
            if (houseId != null && houseId != 0) {
                houseIds.add(houseId);
            }
            requestMap.put("houseIds", houseIds);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * Asks for a price decision. agentId comes from NewHouseAPIImpl, status is sent as type, and
     * houseId and customerId are added only when positive. getGoodTradePrice posts to the same
     * path with a caller-supplied agentId and no house or customer id.
     */
    public static Call requestTradePrice(long houseId, long customerId, int status, final EsfNetworkResponseListener<EsfTradePriceVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/trade/decide_price");
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("agentId", NewHouseAPIImpl.getAgentId());
            if (houseId > 0) {
                requestMap.put("houseId", houseId);
            }
            if (customerId > 0) {
                requestMap.put("customerId", customerId);
            }
            requestMap.put("type", status);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * custId is concatenated into the path and added to the body only when positive. With custId 0
     * the URL ends in /rob/0 and the body is {}.
     */
    public static Call robCustomer(long custId, final EsfNetworkResponseListener<RobCustomerSuccessVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/rob/" + custId);
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            if (custId > 0) {
                requestMap.put("custId", custId);
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * Concatenates the agent id from NewHouseAPIImpl into the profile path, where getUserProfile
     * formats an id from NetModuleInitApi into the same path.
     */
    public static Call getAgentBaseInfo(final EsfNetworkResponseListener<EsfAgentInfoVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/user/profile/" + NewHouseAPIImpl.getAgentId());

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Builds the same path as getHoudeTakeLookRecordList by concatenation, in the order houseId,
     * page, pageSize. The listener is raw.
     */
    public static Call houseLookRecords(long houseId, int page, int pageSize, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/" + houseId + "/guide/" + page + "/" + pageSize);
        Gson gson = new Gson();
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    public static Call houseOperationRecords(long houseId, int page, int pageSize, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/edit");
        Gson gson = new Gson();
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the top bar data of a rob list, with listType concatenated into the path.
     */
    public static Call getRobListTopbar(int listType, final EsfNetworkResponseListener listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/list/bar/" + listType);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }


    /**
     * Posts to the same path as requestTradePrice, but the agent id comes from the argument and no
     * house or customer id is sent.
     */
    public static Call getGoodTradePrice(int type, long agentId, final EsfNetworkResponseListener<TradePriceDetailVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/trade/decide_price");
        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("type", type);
            requestMap.put("agentId", agentId);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .body(requestMap.toString())
                .listener(listener)
                .build());
    }

    /**
     * The search object is serialized by Gson into the whole body. A null vo would make Gson write
     * the text null as the body.
     */
    public static Call getCellAddressListWithOnSaleNumber(@NonNull EsfHouseListSearchVo vo, final EsfNetworkResponseListener<List<CellVo.CellAddress>> listener) {
        String url = RetrofitUtils.generateFullUrl("/dictionary/search_addresses");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(new Gson().toJson(vo))
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * cellId is always placed in the query, and addressId is added only when non-null and
     * positive. cellId 10 with addressId 0 gives ?cellId=10, and addressId 4 gives
     * ?cellId=10&addressId=4.
     */
    public static Call getCellBuildingList(@NonNull Long cellId, @Nullable Long addressId, final EsfNetworkResponseListener<List<HouseBuildingVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/dictionary/v2/buildings?cellId=" + cellId);
        if (addressId != null && addressId > 0) {
            url = url + "&addressId=" + addressId;
        }
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Posts the same kind of search object as getCellAddressListWithOnSaleNumber and receives
     * buildings.
     */
    public static Call getCellBuildingListWithOnSaleNumber(@NonNull EsfHouseListSearchVo vo, final EsfNetworkResponseListener<List<HouseBuildingVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/dictionary/search_buildings");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(new Gson().toJson(vo))
                .method(1)
                .listener(listener)
                .build());
    }


    /**
     * Same pattern as getCellBuildingList one level down: buildingId is always sent, and unitId is
     * added only when non-null and positive.
     */
    public static Call getCellRoomList(@NonNull Long buildingId, @Nullable Long unitId, final EsfNetworkResponseListener<List<HouseFloorAndDoorInfoVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/dictionary/v2/rooms?buildingId=" + buildingId);
        if (unitId != null && unitId > 0) {
            url = url + "&unitId=" + unitId;
        }
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }


    /**
     * Searches cells using the Gson-serialized criteria as the body.
     */
    public static Call getCellList(@NonNull EsfHouseListSearchVo vo, final EsfNetworkResponseListener<List<CellVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/cell/search");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(new Gson().toJson(vo))
                .method(1)
                .listener(listener)
                .build());
    }


    /**
     * Requests an AXB connect number, posting the Gson-serialized request entity as the whole
     * body.
     */
    public static Call getAxbNumber(@NonNull AxbRequestVo vo, final EsfNetworkResponseListener<AxbNumberVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/axb/mix_connect");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(new Gson().toJson(vo))
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Fetches one question, with its id concatenated into the path.
     */
    public static Call getQuestionDetails(long id, final EsfNetworkResponseListener<EsfQuestionVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/qa/questionDetailQuestion/" + id);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the Q&A index data with a bodiless request.
     */
    public static Call getQAIndex(final EsfNetworkResponseListener<QAIndexVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/qa/index");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * The path order is id, page, size, the reverse of the parameter order. For example, id 3,
     * size 20 and page 1 give /qa/questionDetailAnswerList/3/1/20.
     */
    public static Call getAnswerList(long id, int size, int page, final EsfNetworkResponseListener<EsfPageModelVo<EsfAnswerVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/qa/questionDetailAnswerList/" + id + "/" + page + "/" + size);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Posts an answer using a HashMap of strings as the body, so questionId is sent as a JSON
     * string. A null id becomes the text null through the string concatenation.
     */
    public static Call pushQAAnswer(Long id, String answer, final EsfNetworkResponseListener<EsfQAAnswerResponseModelVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/qa/answer");

        Gson gson = new Gson();

        HashMap<String, String> params = new HashMap<>();

        params.put("questionId", "" + id);
        params.put("answer", answer);
        // Writes the finished body to the error log under tag gtt before it is sent.
        Log.e("gtt", gson.toJson(params));
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(gson.toJson(params))
                .method(1)
                .listener(listener)
                .build());
    }


    /**
     * Pages all questions, with pageNumber and then pageSize in the path.
     */
    public static Call getWholeQuestionList(int pageNumber, int pageSize, final EsfNetworkResponseListener<EsfQuestionListModelVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/qa/wholeQuestionList/" + pageNumber + "/" + pageSize);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Adds stopSize as a third path segment after pageNumber and pageSize.
     */
    public static Call getOverQuestionList(int pageNumber, int pageSize, int stopSize, final EsfNetworkResponseListener<EsfQuestionListModelVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/qa/listAnsweredQuestionByAgentId/" + pageNumber + "/" + pageSize + "/" + stopSize);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Pages the questions tied to the agent, with pageNumber and then pageSize in the path.
     */
    public static Call getListQuestionByAgentId(int pageNumber, int pageSize, final EsfNetworkResponseListener<EsfQuestionListModelVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/qa/listQuestionByAgentId/" + pageNumber + "/" + pageSize);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the guide ranking, with type concatenated into the path.
     */
    public static Call getGuideRanking(int type, final EsfNetworkResponseListener<List<EsfGuideRankingVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/guide/ranking/" + type);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    public static Call getActionNumber(@NonNull int indicatorType, @Nullable Long timeStart, Long timeEnd, final EsfNetworkResponseListener<EsfActionNumberResponseModelVo> listener) {
        // The query is added after generateFullUrl returns, so both bounds are appended to the
        // finished URL. A null bound is concatenated as the text null, for example
        // ?timeStart=null&timeEnd=1700.
        String url = RetrofitUtils.generateFullUrl("/user/indicator/" + indicatorType) + "?timeStart=" + timeStart;

        url += "&timeEnd=" + timeEnd;

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }


    /**
     * Loads the firstEvent list from a fixed path with no body.
     */
    public static Call getActionEvent(@NonNull long id, final EsfNetworkResponseListener<List<EsfActionEventResponseModelVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/workEvent/firstEvent");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }


    /**
     * Loads house list config for one city, with cityId concatenated into the path.
     */
    public static Call getHouseConfigList(int cityId, final EsfNetworkResponseListener<List<EsfHouseConfigVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/list/config/" + cityId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Both values go into the path, and no body is sent with this method code 1 call. The listener
     * expects a String.
     */
    public static Call modifyReferalTime(long referalId, long timeStamp, final EsfNetworkResponseListener<String> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_cust/nh/referalId/" + referalId + "/time/" + timeStamp);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Pages viewing records. startIndex is sent as page, and optional filters are appended as
     * query parameters.
     */
    public static Call requestTakeATripList(String startTime, String endTime, int startIndex, int pageSize, int type,
                                            EsfNetworkResponseListener<List<EsfGuideAndReportVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/guide/list") + "?page=" + startIndex;
        url += "&pageSize=" + pageSize;
        // Dates are appended as given, without URL encoding, and only when non-empty. startIndex
        // 2, pageSize 10, no dates and type 1 give ?page=2&pageSize=10&needSucc=1.
        if (!TextUtils.isEmpty(startTime)) {
            url += "&startDate=" + startTime;
        }
        if (!TextUtils.isEmpty(endTime)) {
            url += "&endDate=" + endTime;
        }
        // needSucc is sent only for type 1, so every other type asks for the list without that
        // filter.
        if (type == 1) {
            url += "&needSucc=" + type;
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }


    /**
     * Loads the aggregated viewing counts with a bodiless request.
     */
    public static Call getTakeATripSummary(EsfNetworkResponseListener<EsfTakeATripSummaryVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/guide/countListAggr");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * entry is spliced into the path template between the two %d placeholders, which receive
     * custId and then robAction. No body is sent with this method code 1 call.
     */
    public static Call getRobCustomer(long custId, String entry, int robAction,
                                      final EsfNetworkResponseListener<RobCustomerResponseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/rob2/%d/" + entry + "/%d", custId, robAction);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * strategyId fills the ab_test strategy path.
     */
    public static Call getRobCustomerAbTest(int strategyId,
                                            final EsfNetworkResponseListener<RobCustomerAbTestVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/config/ab_test/strategy/%d", strategyId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Posts a house search for one list type, with type in the path. The entity goes through the
     * Gson to org.json round trip, so a parse failure sends {}.
     */
    public static Call loadCommonHouseList(int type, EsfHouseSearchRequest entity, final EsfNetworkResponseListener<EsfHouseListVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/v2/common/list/%d", type);

        Gson gson = new Gson();
        String strEntity = gson.toJson(entity);
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(strEntity);
        } catch (Exception e) {
            AgentLog.e(TAG, "loadCommonHouseList", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * estateId is a String concatenated into the path as given, without encoding. The three radar
     * lookups below build their paths the same way.
     */
    public static Call getRadarHouseDetail(String estateId, EsfNetworkResponseListener<EsfFinalHouseDetailVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/house/radar/houseDetail/" + estateId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the radar remarks for one estate.
     */
    public static Call getRadarHouseComment(String estateId, EsfNetworkResponseListener<EsfCommentListResponse> listener) {
        String url = RetrofitUtils.generateFullUrl("/house/radar/remark/" + estateId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the agents serving one radar estate.
     */
    public static Call getRadarHouseAgend(String estateId, EsfNetworkResponseListener<AgentListResponse> listener) {
        String url = RetrofitUtils.generateFullUrl("/house/radar/houseServiceAgents/" + estateId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the agents serving a clue house for one estate.
     */
    public static Call getRadarClueHouseAgend(String estateId, EsfNetworkResponseListener<EsfClueAgentsResponse> listener) {
        String url = RetrofitUtils.generateFullUrl("/house/radar/clueHouseServiceAgents/" + estateId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Reports a radar estate. estateId, remark and reason go into a fastjson body, and the
     * listener expects a String.
     */
    public static Call getRadarHouseReport(long estateId, String remark, int reason, EsfNetworkResponseListener<String> listener) {
        String url = RetrofitUtils.generateFullUrl("/house/radar/report");

        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        try {
            requestMap.put("estateId", estateId);
            requestMap.put("remark", remark);
            requestMap.put("reason", reason);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(requestMap.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Loads filter config for one type, with type concatenated into the path.
     */
    public static Call getFilterData(int type, EsfNetworkResponseListener<List<EsfSearchFilterVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/config/v2/filter/" + type);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Bodiless query whose result is a Boolean.
     */
    public static Call getUserFocusCell(EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/user/focus_cell");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Posts the Gson-serialized add-house entity to the house_exist pre-check path.
     */
    public static Call checkExistHouse(EsfAddHouseVo vo, EsfNetworkResponseListener<EsfPreCheckHouseResponseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/house/v0/pre/house_exist");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(new Gson().toJson(vo))
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * entry is spliced into the path after the custId placeholder, and no body is sent with this
     * method code 1 call.
     */
    public static Call abandonRobCustomer(long custId, String entry, int robAction,
                                          final EsfNetworkResponseListener<RobCustomerResponseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/rob/abandon/%d/" + entry, custId);
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(1)
                .listener(listener)
                .build());
    }


    /**
     * rentId is appended as the only query parameter after the base URL is built.
     */
    public static Call getZfHouseDetail(long rentId, EsfNetworkResponseListener<ZfHouseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/detail") + "?rentId=" + rentId;

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Creates a rental listing from the Gson-serialized entity; the listener receives a ZfHouseVo.
     */
    public static Call publishRentalHouse(ZfHouseVo vo, EsfNetworkResponseListener<ZfHouseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/create_house");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(new Gson().toJson(vo))
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Requests the same path as getZfAllTags with the same listener type.
     */
    public static Call getRentHouseAdditionalTags(EsfNetworkResponseListener<ZfHouseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/all_tags");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Checks whether a rental listing already exists. The query is chosen by houseType, and
     * checkType adds shi. Getter values are concatenated without encoding, so a null getter result
     * is sent as the text null.
     */
    public static Call checkExistRentalHouse(int checkType, int houseType, @NonNull ZfHouseBaseInfoVo vo, EsfNetworkResponseListener<List<Long>> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/v2/check_exist?type=" + checkType);

        // houseType 1 identifies the room by roomId alone. Any other houseType sends cellId,
        // addressId, buildingNo and roomNo, plus unitNo when it is non-empty.
        if (houseType == 1) {
            url = url + "&roomId=" + vo.getRoomId();
        } else {
            url = url + "&cellId=" + vo.getCellId();
            url = url + "&addressId=" + vo.getAddressId();
            url = url + "&buildingNo=" + vo.getBuildingNo();
            url = url + "&roomNo=" + vo.getRoomNo();

            if (!TextUtils.isEmpty(vo.getUnitNo())) {
                url = url + "&unitNo=" + vo.getUnitNo();
            }
        }

        // For example, checkType 2 with houseType 1 gives ?type=2&roomId=<roomId>&shi=<shi>.
        if (checkType == 2) {
            url = url + "&shi=" + vo.getShi();
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the follow-up log of a rental, with rentId as the query parameter.
     */
    public static Call getZfFollowLogs(long rentId, EsfNetworkResponseListener<List<ZfHouseFollowLogVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/follow_logs") + "?rentId=" + rentId;

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the edit log of a rental, with rentId as the query parameter.
     */
    public static Call getZfEditLogs(long rentId, EsfNetworkResponseListener<List<ZfHouseEditLogVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/edit_logs") + "?rentId=" + rentId;

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads all rental tags into a ZfHouseVo.
     */
    public static Call getZfAllTags(EsfNetworkResponseListener<ZfHouseVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/all_tags");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Adds a follow-up note to a rental. With org.json, a null description leaves the description
     * key out of the body.
     */
    public static Call addZfFollowLogs(long rentId, String description, EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/followup ");

        JSONObject json = new JSONObject();
        try {
            json.put("rentId", rentId);
            json.put("description", description);
        } catch (Exception e) {
            AgentLog.e(TAG, "addZfFollowLogs", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Sends the whole Gson-serialized listing to update_house.
     */
    public static Call updateRentalHouse(ZfHouseVo vo, EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/update_house");
        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(new Gson().toJson(vo))
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Sets the sale status of a rental; rentId and saleStatus are the only body fields.
     */
    public static Call updateZfSaleStatus(long rentId, int saleStatus, EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/update_sale_status");

        JSONObject json = new JSONObject();
        try {
            json.put("rentId", rentId);
            json.put("saleStatus", saleStatus);
        } catch (Exception e) {
            AgentLog.e(TAG, "updateZfSaleStatus", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Sets the rent status of a rental. The entity must be non-null, and its status decides which
     * extra fields are sent.
     */
    public static Call updateZfRentStatus(@NonNull ZfHouseVo zfHouseVo, EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/update_status");

        JSONObject json = new JSONObject();
        try {
            json.put("rentId", zfHouseVo.getRentId());
            json.put("rentStatus", zfHouseVo.getRentStatus());
            // Status 2 adds reason, and the remark is added only when the reason is 6. For
            // example, status 2 with reason 6 sends rentId, rentStatus, reason and remark.
            if (zfHouseVo.getRentStatus() == 2) {
                json.put("reason", zfHouseVo.getNotRentReason());
                if (zfHouseVo.getNotRentReason() == 6) {
                    json.put("remark", zfHouseVo.getNotRentRemark());
                }
            }
            // Status 3 adds endDate. Any status other than 2 or 3 sends only rentId and
            // rentStatus.
            if (zfHouseVo.getRentStatus() == 3) {
                json.put("endDate", zfHouseVo.getRentEndDate());
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "updateZfSaleStatus", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Loads the rental permission data with a bodiless request.
     */
    public static Call queryPermission(EsfNetworkResponseListener<ZfPermissionVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/rent/permission");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads an agent's detail data, with agentId concatenated into the path.
     */
    public static Call queryAgentDetail(long agentId, EsfNetworkResponseListener<XjjAgentDetailVo> listener) {
        String url = RetrofitUtils.generateFullUrl("/cal/agent/detail/" + agentId);
        // The same calType key is repeated four times to ask for several sections. The URL ends in
        // ?calType=ACTION&calType=RESOURCE&calType=ACHIEVEMENT&calType=LAST_ACTION_RECORD.
        url = url + "?calType=ACTION";
        url = url + "&calType=RESOURCE";
        url = url + "&calType=ACHIEVEMENT";
        url = url + "&calType=LAST_ACTION_RECORD";

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the home page icon config for one config id.
     */
    public static Call getHomePageIconConfig(long iconConfigId, EsfNetworkResponseListener<List<HomePageIconConfigVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/config/home_page/icon/" + iconConfigId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the red dot count of one tab as an Integer.
     */
    public static Call getRedDot(long tabId, EsfNetworkResponseListener<Integer> listener) {
        String url = RetrofitUtils.generateFullUrl("/redDot/tab_dot/" + tabId);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Loads the missed rob customer count as an Integer.
     */
    public static Call getMissRobCustCount(EsfNetworkResponseListener<Integer> listener) {
        String url = RetrofitUtils.generateFullUrl("/ap_customer/miss_cust_count");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * houseId goes into the path and type into the query.
     */
    public static Call getAgentCommentList(long houseId, int type, EsfNetworkResponseListener<List<AgentCommentVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/" + houseId + "/agent_comments?type=" + type);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }

    /**
     * Sends a comment for a house, with houseId concatenated into the path.
     */
    public static Call updateAgentComment(long houseId, Long commentId, String content, EsfNetworkResponseListener<Boolean> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/" + houseId + "/agent_comment/update_or_create");

        JSONObject json = new JSONObject();
        try {
            // id is sent only for a non-null commentId, so the body is either {id, content} or
            // just {content}.
            if (commentId != null) {
                json.put("id", commentId);
            }
            json.put("content", content);
        } catch (Exception e) {
            AgentLog.e(TAG, "updateAgentComment", e);
        }

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(json.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * agentId is an int concatenated into the path, and the caller's list is put under houseIds
     * without a try block.
     */
    public static Call isAddAgentHouseList(int agentId, List<Long> storeHouseIds, EsfNetworkResponseListener<List<Long>> listener) {
        String url = RetrofitUtils.generateFullUrl("/my_house/added_house_list/" + agentId);

        com.alibaba.fastjson.JSONObject requestMap = new com.alibaba.fastjson.JSONObject();
        requestMap.put("houseIds", storeHouseIds);

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .body(requestMap.toString())
                .method(1)
                .listener(listener)
                .build());
    }

    /**
     * Loads the URL regexp pattern config as a list of PatternAppUrlVo.
     */
    public static Call getPatternAppUrl(EsfNetworkResponseListener<List<PatternAppUrlVo>> listener) {
        String url = RetrofitUtils.generateFullUrl("/config/regexp/url");

        return RetrofitClientHelper.sendRequest(new NetworkRequest.Builder()
                .headers(RetrofitUtils.getHeader())
                .url(url)
                .method(0)
                .listener(listener)
                .build());
    }
}
