// Server stand-in: the second-hand tab's page (GET /my_house/v4/index, HouseMainPageVo) for the agent of
// the request (headers User-Id and Token): whether the agent is bound to a store (its store as the agent back
// end's /agents/{id}/myinfo tells it), whether that store's company has the second-hand service open (the stores
// opened with openService, kept in memory; an open service is a paying company), whether the agent passed the
// real-name check (myinfo's idCardDto), and the counts of the agent's houses (State.Agent.houses); and the IM login
// signature (GET /im/login_sign) of that agent. Envelope {code "00000",
// msg, data}; a stale token answers 12002.
package standin.esf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public class EsfIndexEndpoints implements StandInServer.Part {

    /** The stores whose company has the second-hand service open. */
    static final Set<Integer> OPEN_STORES = ConcurrentHashMap.newKeySet();

    /** The IM service's app id and signing key, as the server holds them. */
    private static final String IM_APP_ID = "standin-im", IM_KEY = "standin-im-key";

    private final EsfEndpoints esf;
    private String baseUrl;
    private standin.State state;

    public EsfIndexEndpoints(EsfEndpoints esf) {
        this.esf = esf;
    }

    /** Opens the second-hand service for the store's company. */
    public static void openService(int storeId) {
        OPEN_STORES.add(storeId);
    }

    public static void clear() {
        OPEN_STORES.clear();
    }

    @Override
    public void register(StandInServer server) {
        baseUrl = server.baseUrl();
        state = server.state;
        server.handle("/my_house/v4/index", this::index);
        server.handle("/im/login_sign", this::imSign);
    }

    /** The second-hand IM login of the request's agent: its IM client id (the agent id) signed with a fresh nonce and time. */
    private void imSign(HttpExchange ex) throws IOException {
        String agentId = ex.getRequestHeaders().getFirst("User-Id");
        JSONObject answer = new JSONObject();
        if (agentInfo(agentId, ex.getRequestHeaders().getFirst("Token")) == null) {
            answer.put("code", "12002");
            answer.put("msg", "登录已失效，请重新登录");
            StandInServer.json(ex, answer.toJSONString());
            return;
        }
        JSONObject sign = new JSONObject();
        sign.put("appId", IM_APP_ID);
        sign.put("clientId", agentId);
        sign.put("nonce", java.util.UUID.randomUUID().toString());
        sign.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        try {
            java.security.MessageDigest sha1 = java.security.MessageDigest.getInstance("SHA-1");
            String text = IM_APP_ID + ":" + agentId + "::" + sign.getString("ts") + ":" + sign.getString("nonce") + ":" + IM_KEY;
            sign.put("sign", java.util.HexFormat.of().formatHex(sha1.digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        answer.put("code", "00000");
        answer.put("msg", "");
        answer.put("data", sign);
        StandInServer.json(ex, answer.toJSONString());
    }

    private void index(HttpExchange ex) throws IOException {
        JSONObject info = agentInfo(ex.getRequestHeaders().getFirst("User-Id"), ex.getRequestHeaders().getFirst("Token"));
        JSONObject answer = new JSONObject();
        if (info == null) {
            answer.put("code", "12002");
            answer.put("msg", "登录已失效，请重新登录");
            StandInServer.json(ex, answer.toJSONString());
            return;
        }
        int storeId = info.getIntValue("storeId");
        boolean open = storeId != 0 && OPEN_STORES.contains(storeId);
        JSONObject idCard = info.getJSONObject("idCardDto");
        JSONObject page = new JSONObject();
        page.put("bindStore", storeId != 0);
        page.put("isSaaSOpenCompany", open);
        page.put("isPaymentCompany", open);
        page.put("isPrimeUser", false); // no promotion account bought
        page.put("certification", idCard != null && idCard.getIntValue("idVerifyStatus") == 2); // passed (myinfo: 1 is under review)
        long onSale = 0, refused = 0, notFollowed = 0;
        long fortnight = System.currentTimeMillis() - 15L * 24 * 3600 * 1000;
        for (JSONObject h : state.agent(ex.getRequestHeaders().getFirst("User-Id")).houses.values()) {
            if (h.getIntValue("apSaleStatus") != EsfEndpoints.ON_SALE) {
                continue;
            }
            onSale++;
            refused += h.getIntValue("realAuditStatus") == 2 ? 1 : 0;
            List<JSONObject> follows = esf.houseFollows.get(h.getLongValue("houseId"));
            boolean followed = h.getLongValue("createTime") >= fortnight; // a house published in the last 15 days is not overdue
            for (JSONObject f : follows == null ? List.<JSONObject>of() : follows) {
                followed |= f.getLongValue("createTime") >= fortnight;
            }
            notFollowed += followed ? 0 : 1;
        }
        page.put("companyRelatedHouse", open ? onSale : 0);
        page.put("companyRelatedHouseCreateByMe", open ? onSale : 0); // 开盘房源: the agent published them all
        page.put("companyRelatedHouseCheckRealFailed", open ? refused : 0);
        page.put("companyRelatedHouseNotFollowed", open ? notFollowed : 0);
        answer.put("code", "00000");
        answer.put("msg", "");
        answer.put("data", page);
        StandInServer.json(ex, answer.toJSONString());
    }

    /** The agent's info as the agent back end answers it for that token; null when the token is not the agent's. */
    private JSONObject agentInfo(String agentId, String token) throws IOException {
        if (agentId == null || token == null || !agentId.matches("\\d+")) {
            return null;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/agents/" + agentId + "/myinfo").openConnection();
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream()) {
            JSONObject r = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            int code = r.getIntValue("code");
            return code == 0 || code == 200 ? r.getJSONObject("data") : null;
        }
    }
}
