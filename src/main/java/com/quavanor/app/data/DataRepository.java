package com.quavanor.app.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavanor.api.protocol.GalleryPageListener;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.vo.BeatScoreTreeResponseVo;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.app.vo.CoinRuleVo;
import com.quavanor.app.vo.CoinRuleWrapVo;
import com.quavanor.app.vo.CoinVo;
import com.quavanor.app.vo.CustomerMessage;
import com.quavanor.app.vo.FundJourVo;
import com.quavanor.app.vo.MessageVo;
import com.quavanor.app.vo.PostVo;
import com.quavanor.app.vo.ScoreVo;
import com.quavanor.app.vo.StoreStatusVo;
import com.quavanor.app.vo.UserBaseVo;
import com.prinonia.agent.xf.logic.RequestModel;
import com.prinonia.net.api.CommonResponse;
import com.prinonia.net.api.NetFault;

import io.reactivex.Flowable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The blocking data calls of the community, credit, reward and customer-notice screens. Each call runs on
 * the caller's worker thread, goes to the agent server chosen by the app's address settings (ApiUtils)
 * and reads the {"code":0,"msg","data"} envelope; a failed call throws DataException.
 */
public class DataRepository {

    /** A call that failed: no answer, or the server's non-zero code with its message. */
    public static class DataException extends RuntimeException {
        public final int code;

        public DataException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static DataRepository instance;

    private final Context context;

    private DataRepository(Context context) {
        this.context = context;
    }

    public static synchronized DataRepository getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DataRepository(app);
        }
        return instance;
    }

    public static DataRepository getRepository(Context context) {
        return getInstance(context);
    }

    public ArrayList<PostVo> getPostNews(int page, int size, Object owner, Object listener) {
        return list(get("/xf/community/posts", "page", page, "size", size), PostVo.class);
    }

    public PostVo getPostInfo(Object postId, Object owner, Object listener) {
        return JSON.parseObject(get("/xf/community/post", "postId", postId), PostVo.class);
    }

    public List<UserBaseVo> loadFriendList(int page, int size, Object friendType, Object cityId, Object districtId) {
        return list(get("/xf/community/friends", "page", page, "size", size, "friendType", friendType,
                "cityId", cityId, "districtId", districtId), UserBaseVo.class);
    }

    public ArrayList<UserBaseVo> queryUsers(int start, int size, Object projectId, Object cityId, Object userId) {
        return list(get("/xf/community/users", "page", start, "size", size, "projectId", projectId,
                "cityId", cityId, "userId", userId), UserBaseVo.class);
    }

    public UserBaseVo getRoleDetails(int page, int size, Object cityId, Object roleId, Object tabIndex,
                                     Object owner, Object listener) {
        return JSON.parseObject(get("/xf/community/role", "page", page, "size", size, "cityId", cityId,
                "roleId", roleId, "tab", tabIndex), UserBaseVo.class);
    }

    public List<MessageVo> loadMessageList(Object cityId, Object districtId, int page, int size, String lastDate) {
        return list(get("/xf/messages", "cityId", cityId, "districtId", districtId, "page", page, "size", size,
                "lastDate", lastDate), MessageVo.class);
    }

    /** The districts of the agent's city (ApiConstants.districtPath). */
    public List<CityAreaVo> getAreaList(Object agentId, String token, Object selectedId, String districtName, int level) {
        return list(call("GET", String.format(java.util.Locale.US, com.quavanor.app.fddmvp.data.api.ApiConstants.districtPath,
                com.quavanor.app.manager.UserSpManager.getInstance(context).getGlobalCityId()), token, null), CityAreaVo.class);
    }

    /** This month's ranking of the agents of the city or of the agent's company (scope "city"/"company") by the
     * customers they reported or guided (kind "report"/"guide"): rows {rank, agentName, count}. */
    public List<JSONObject> getRanking(Object agentId, String scope, String kind) {
        return list(get("/xf/agent/rank", "agentId", agentId, "scope", scope, "kind", kind), JSONObject.class);
    }

    /** The picture addresses of the house (project) of the given kind (ImagePagerActivity.IMG_TYPE_...). */
    public List<String> getHouseImages(Object houseId, int type) {
        return list(get("/xf/house/images", "houseId", houseId, "type", type), String.class);
    }

    public ScoreVo getScore(Object cursor, Object agentId, String token) {
        return JSON.parseObject(call("GET", "/xf/agent/score", token, null, "agentId", agentId, "cursor", cursor),
                ScoreVo.class);
    }

    /** The agent's coin ledger; countHolder[0] receives the total number of entries. */
    public ArrayList<CoinVo> queryCoins(int start, int size, Object cityId, Object userId, int[] countHolder) {
        JSONObject data = JSON.parseObject(get("/xf/agent/coins", "page", start, "size", size, "cityId", cityId,
                "userId", userId));
        countHolder[0] = data.getIntValue("count");
        return list(data.getString("coins"), CoinVo.class);
    }

    /** The ways an agent earns coins (积分规则), with the note shown under them. */
    public CoinRuleWrapVo getCoinRules() {
        JSONObject data = JSON.parseObject(get("/xf/agent/coin-rules"));
        ArrayList<CoinRuleVo> rules = new ArrayList<>();
        for (GalleryPageListener.Result.CoinRule rule : list(data.getString("coinRuleList"), GalleryPageListener.Result.CoinRule.class)) {
            rules.add(new CoinRuleVo(rule));
        }
        return new CoinRuleWrapVo(rules, data.getString("coinRuleDes"));
    }

    public List<FundJourVo> fetchFundJour(String token, Object userId, int page, int size) {
        return list(call("GET", "/xf/agent/fund", token, null, "agentId", userId, "page", page, "size", size),
                FundJourVo.class);
    }

    public ArrayList<CustomerMessage> getCustomerMessages(int page, int size, Object userId, String token) {
        return list(call("GET", "/xf/agent/customer-messages", token, null, "agentId", userId, "page", page,
                "size", size), CustomerMessage.class);
    }

    /** The agent's store and the change under review (ServiceApi.fetchStoreStatus). */
    public StoreStatusVo getStoreStatus(Object agentId, String token) {
        com.prinonia.agent.xf.entity.pojo.StoreStatusVo s = await(RequestModel.getCommonApi().fetchStoreStatus(((Number) agentId).intValue()));
        StoreStatusVo vo = new StoreStatusVo();
        vo.status = s.storeStatus;
        vo.url = s.card;
        vo.newStoreId = s.newStoreId;
        vo.newStoreName = s.newStoreName;
        return vo;
    }

    /**
     * Runs a call of the first commit's ServiceApi (RequestModel.getCommonApi()) on the caller's thread: its data, or
     * DataException with the server's code and message.
     */
    public static <T> T await(Flowable<CommonResponse<T>> call) {
        CommonResponse<T> answer;
        try {
            answer = call.blockingFirst();
        } catch (NetFault f) {
            throw new DataException(f.getErrCode(), f.getMessage());
        } catch (RuntimeException e) {
            throw new DataException(-1, "网络不可用，请检查您的网络设置");
        }
        if (!answer.isSuccess()) {
            throw new DataException(answer.getCode(), answer.getMsg());
        }
        return answer.getData();
    }

    /** One shake of the project's score tree; null when the server has no tree for it. */
    public BeatScoreTreeResponseVo requestBeatScoreTree(Object projectId, Object agentId, String token) {
        JSONObject o = JSON.parseObject(call("POST", "/xf/agent/beat-tree", token, null, "agentId", agentId,
                "projectId", projectId));
        if (o == null) {
            return null;
        }
        BeatScoreTreeResponseVo vo = new BeatScoreTreeResponseVo(o.getIntValue("awardScore"),
                o.getIntValue("leftTreeScore"), o.getIntValue("rightTreeScore"));
        vo.awardTips = o.getString("awardTips");
        return vo;
    }

    /** Reports the push client id; answers the agent's count of customers with news. */
    public int syncCustomerCount(String clientId, String token, Object userId) {
        String data = call("POST", "/xf/agent/customer-count", token, null, "agentId", userId, "clientId", clientId);
        return data == null ? 0 : Integer.parseInt(data);
    }

    private static <T> ArrayList<T> list(String json, Class<T> type) {
        List<T> items = json == null ? null : JSON.parseArray(json, type);
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    private String get(String path, Object... query) {
        return call("GET", path, null, null, query);
    }

    /** Sends the call and answers the envelope's data as JSON text (null when it holds none). */
    public String call(String method, String path, String token, String body, Object... query) {
        StringBuilder url = new StringBuilder(ApiUtils.buildUrl(path));
        try {
            for (int i = 0; i + 1 < query.length; i += 2) {
                if (query[i + 1] != null) {
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(query[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(query[i + 1]), "UTF-8"));
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            for (Map.Entry<String, String> header : ApiUtils.getCommonParams(context).entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (token != null) {
                conn.setRequestProperty("token", token);
            }
            int status;
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try {
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    try {
                        out.write(body.getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                }
                status = conn.getResponseCode();
                InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                try {
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        text.write(buffer, 0, n);
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            } finally {
                conn.disconnect();
            }
            JSONObject envelope = null;
            try {
                envelope = JSON.parseObject(text.toString("UTF-8"));
            } catch (RuntimeException notJson) {
                // no envelope: the status alone tells
            }
            if (envelope == null) {
                throw new DataException(status, "服务器无响应");
            }
            int code = envelope.getIntValue("code");
            if (status >= 400 && (code == 0 || code == 200)) {
                code = status;
            }
            if (code != 0 && code != 200) {
                throw new DataException(code, envelope.getString("msg"));
            }
            return envelope.getString("data");
        } catch (IOException e) {
            throw new DataException(-1, "网络不可用，请检查您的网络设置");
        }
    }
}
