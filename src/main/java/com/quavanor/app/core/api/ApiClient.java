package com.quavanor.app.core.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.HostConfig;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.customer.BrokerScoreEntity;
import com.prinonia.agent.xf.logic.RequestModel;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;
import com.quavanor.app.vo.CommissionVo;
import com.quavanor.app.vo.PostVo;
import com.quavanor.app.vo.RewardAccountVo;
import com.quavanor.agent.protocol.ShareApi2;
import com.quavanor.proto.model.AccountProto;
import com.quavanor.proto.model.EvaluateProto;
import com.quavanor.proto.model.SessionProto;
import com.quavanor.protocol.model.ResponseModels;
import com.quavanor.proto.model.ShareApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * The older client of the agent server (HostConfig's address): IM sessions and the sending of posts.
 * Requests are JSON over HTTP (HTTPS on port 443) and carry the logged-in user's token; they block,
 * so callers run them off the main thread. A failed request throws IOException.
 */
public class ApiClient {

    private static ApiClient instance;

    private final Context context;

    private ApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /** A server answer: the message it carries. */
    public static class Reply<T> {
        private final T response;

        Reply(T response) {
            this.response = response;
        }

        public T getResponse() {
            return response;
        }

        public T getData() {
            return response;
        }
    }

    /** The IM sessions of the given users (comma-separated ids), limited to the orders given if any. */
    public Reply<SessionProto.Session> querySessions(String userIds, List<String> orderNos) throws IOException {
        String query = "userIds=" + URLEncoder.encode(userIds == null ? "" : userIds, "UTF-8")
                + "&orderNos=" + URLEncoder.encode(orderNos == null ? "" : TextUtils.join(",", orderNos), "UTF-8");
        String json = request("GET", "/agent/im/sessions?" + query, null);
        return new Reply<>(JSON.parseObject(json, SessionProto.Session.class));
    }

    /** Marks the session of the order with the given state type; failures are dropped (the chat goes on). */
    public void updateSession(final String orderNo, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    request("POST", "/agent/im/session/update",
                            JSON.toJSONString(new String[]{orderNo, type}));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Sends a post; returns it as the server stored it (with its topicId). */
    public PostVo publishPost(PostVo post) throws IOException {
        return JSON.parseObject(request("POST", "/agent/post/publish", JSON.toJSONString(post)), PostVo.class);
    }

    /** The agent's real-name verification (实名认证); its status is 0 while none was submitted. */
    public CommissionVo.Idcard loadIdcard() throws IOException {
        return JSON.parseObject(request("GET", "/agent/bonus/idcard", null), CommissionVo.Idcard.class);
    }

    /** Submits name, number and the id picture (a local path, see CommissionVo.Idcard#cardUrl); returns it as stored. */
    public CommissionVo.Idcard submitIdcard(String name, String idNumber, String cardUrl) throws IOException {
        CommissionVo.Idcard card = new CommissionVo.Idcard();
        card.readName = name;
        card.idCard = idNumber;
        card.cardUrl = cardUrl;
        return JSON.parseObject(request("POST", "/agent/bonus/idcard", JSON.toJSONString(card)), CommissionVo.Idcard.class);
    }

    /** The content of share shareId (title, text, link, logo, channels): ServiceApi.loadShareContentByShareId. */
    public ShareApi2.Share.ShareContent getShareContent(String token, String version, int shareId) throws IOException {
        ShareContentEntity entity = DataRepository.await(RequestModel.getCommonApi().loadShareContentByShareId(shareId));
        ShareApi2.Share.ShareContent content = new ShareApi2.Share.ShareContent();
        content.title = entity.title;
        content.content = entity.content;
        content.url = entity.url;
        content.logo = entity.logo;
        content.type = entity.type;
        return content;
    }

    /** A GET of the agent server (path with its query); the answer's JSON text. */
    public String get(String pathAndQuery) throws IOException {
        return request("GET", pathAndQuery, null);
    }

    /** The text and link the agent shares to invite other agents. */
    public Reply<ShareApi2.ShareProto.ShareResponse> fetchShareInfo(String token, Long agentId) throws IOException {
        return new Reply<>(JSON.parseObject(request("GET", "/agent/share/info?agentId=" + agentId, null), ShareApi2.ShareProto.ShareResponse.class));
    }

    /** How many agents the agent invited and the points earned by it. */
    public Reply<ShareApi2.ShareProto.ShareResponse> fetchShareDetail(String token, Long agentId) throws IOException {
        return new Reply<>(JSON.parseObject(request("GET", "/agent/share/detail?agentId=" + agentId, null), ShareApi2.ShareProto.ShareResponse.class));
    }

    /** Tells the server the agent shared the app (with the banner shown, if any). */
    public void submitShare(String token, Long agentId, ShareApi.BannerProto.ShareBanner banner) throws IOException {
        request("POST", "/agent/share/submit?agentId=" + agentId, banner == null ? "{}" : JSON.toJSONString(banner));
    }

    /** Evaluates the broker who served the order: a flower or an egg, with the reason given (ServiceApi.gradeBroker). */
    public void evaluateBroker(long brokerId, String orderId, EvaluateProto.Evaluate.EvaluateType type, String reason) throws IOException {
        BrokerScoreEntity evaluate = new BrokerScoreEntity();
        evaluate.setBrokerId((int) brokerId);
        evaluate.setOrderId(orderId);
        evaluate.setType(type.name());
        evaluate.setReason(reason);
        User user = UserManager.getInstance(context).findCurrentUser();
        DataRepository.await((io.reactivex.Flowable) RequestModel.getCommonApi().gradeBroker(user == null ? 0 : (int) user.serverId, (int) brokerId, evaluate));
    }

    /** Rates the seller (置业顾问) who served the customer at the project: level 0 good, 1 normal, 2 bad; content may be empty. */
    public void commentSeller(int sellerId, int projectId, String customerMobile, int level, String content) throws IOException {
        com.alibaba.fastjson.JSONObject comment = new com.alibaba.fastjson.JSONObject();
        comment.put("sellerId", sellerId);
        comment.put("proId", projectId);
        comment.put("cusMobile", customerMobile);
        comment.put("level", level);
        comment.put("content", content);
        request("POST", "/agent/seller/comment", comment.toJSONString());
    }

    /** The agent's reward account (成交奖). */
    public AccountProto.AccountResponse getAccount(String token, long agentId) throws IOException {
        return JSON.parseObject(request("GET", "/agent/bonus/account?agentId=" + agentId, null), AccountProto.AccountResponse.class);
    }

    /** The agent's withdraw account: bank card, refund owed and the withdrawable items. */
    public com.quavanor.api.proto.ResponseProtos.Response getWithdrawAccount(String token, long agentId) throws IOException {
        return JSON.parseObject(request("GET", "/agent/bonus/withdraw-account?agentId=" + agentId, null), com.quavanor.api.proto.ResponseProtos.Response.class);
    }

    /** Binds the card (bank, city, holder, number) to that withdraw account; the answer carries the error, if any. */
    public com.quavanor.api.proto.ResponseProtos.Response bindWithdrawAccount(String token, long agentId, RewardAccountVo card) throws IOException {
        return JSON.parseObject(request("POST", "/agent/bonus/withdraw-account?agentId=" + agentId, JSON.toJSONString(card)), com.quavanor.api.proto.ResponseProtos.Response.class);
    }

    /** Applies for a withdrawal of the selected items; sign is the hashed withdraw password. */
    public com.quavanor.api.proto.ResponseProtos.Response applyWithdraw(String token, long agentId, String sessionId, String sign,
            double money, String remark, String bankName, String bankAccount, List<Long> itemIds) throws IOException {
        com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
        body.put("sessionId", sessionId);
        body.put("sign", sign);
        body.put("money", money);
        body.put("remark", remark);
        body.put("bankName", bankName);
        body.put("bankAccount", bankAccount);
        body.put("itemIds", itemIds);
        return JSON.parseObject(request("POST", "/agent/bonus/withdraw?agentId=" + agentId, body.toJSONString()), com.quavanor.api.proto.ResponseProtos.Response.class);
    }

    /** The refunds the agent owes after changed orders (应退款), from the cursor on; null when the call failed. */
    public ResponseModels.Response fetchRebackList(String token, Long agentId, long cursor) {
        try {
            return JSON.parseObject(request("GET", "/agent/bonus/reback?agentId=" + agentId + "&cursor=" + cursor, null), ResponseModels.Response.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The detail and log of one payout order (资金详情); null when the call failed. */
    public ResponseModels.Response fetchFundDetail(String token, Long agentId, long orderId) {
        try {
            return JSON.parseObject(request("GET", "/agent/bonus/fund?agentId=" + agentId + "&orderId=" + orderId, null), ResponseModels.Response.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String request(String method, String path, String body) throws IOException {
        String scheme = HostConfig.httpPort == 443 ? "https://" : "http://";
        HttpURLConnection conn = (HttpURLConnection) new URL(scheme + HostConfig.httpIp + ":" + HostConfig.httpPort + path).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        for (java.util.Map.Entry<String, String> header : ApiUtils.getCommonParams(context).entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        User user = UserManager.getInstance(context).findCurrentUser();
        if (user != null && user.token != null) {
            conn.setRequestProperty("token", user.token);
        }
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        int code = conn.getResponseCode();
        String text;
        try (InputStream in = code / 100 == 2 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; in != null && (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            text = buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
        // a refusal that carries a JSON answer (with its error) goes to the caller, as a success does
        if (code / 100 != 2 && !text.trim().startsWith("{")) {
            throw new IOException("server answered " + code + " to " + path + (text.isEmpty() ? "" : ": " + text));
        }
        return text;
    }
}
