// Server stand-in of the app shell: the agent calls of the new-house API (ServiceApi) that the shell's
// my-page screens make, on the agents of the server's one state; the new-house envelope {"code","msg","data"}.
// PUT /agents/{agentId}/info {trueName, gender, personality, careerTime, dateOfBirth, villageList, hometownCityName, tagList,
// skillList, weChatCard} saves the profile (the name is the agent's name); PUT /agents/{agentId}/info/portrait {portrait}; PUT
// /agents/{agentId}/binding/{mobileOld}
// {authCode, newMobile} binds the new phone when the code of a phone change (type 2) issued last to the old or
// the new phone is the one given; PUT /agents/{agentId}/store/{storeId} {card} asks to move to that store, which
// then waits for the back office's review (/stand-in/store-audit, AppEndpoints); GET /agents/{agentId}/store/status
// answers the store and the change under review; GET /agents/{agentId}/store/{storeCode}/info names the store of that
// code (its id), PUT /agents/users/stores/{storeCode} asks to move there (under review as above), DELETE
// /agents/users/stores/ leaves the store; GET /agents/{agentId}/profile answers the profile (个人资料); PUT
// /agents/{agentId}/bindIdCard {realName, idCard, cardUrl} asks for the real-name verification, which then waits for
// the back office's review (/stand-in/id-audit, AppEndpoints). Each needs the agent's own token (else code 10012, a lost login).
// The agents and stores are the server's one state (standin.State).
package standin.shell;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import standin.StandInServer;
import standin.State;
import standin.xf.PasswordCodeEndpoints;

public final class AgentInfoEndpoints {

    /** The code type of a phone change, as Act_changePhone asks for it. */
    static final int TYPE_CHANGE_PHONE = 2;

    private AgentInfoEndpoints() {
    }

    /** Serves parts (the path split at "/") when it is one of these calls; false otherwise. */
    public static boolean serve(HttpExchange exchange, String[] parts, State.Agent agent, State state) throws IOException {
        String call = parts.length > 3 ? parts[3] : "";
        boolean info = "info".equals(call) && (parts.length == 4 || parts.length == 5 && "portrait".equals(parts[4]));
        boolean store = "store".equals(call) && parts.length == 5;
        boolean storeInfo = "store".equals(call) && parts.length == 6 && "info".equals(parts[5]);
        String method = exchange.getRequestMethod();
        boolean byCode = "stores".equals(call) && "users".equals(parts[2]) && ("PUT".equals(method) && parts.length == 5 || "DELETE".equals(method));
        boolean profile = "profile".equals(call) && parts.length == 4;
        boolean idCard = "bindIdCard".equals(call) && parts.length == 4;
        if (!info && !store && !storeInfo && !byCode && !profile && !idCard && !("binding".equals(call) && parts.length <= 5)) { // binding/{mobileOld}: empty when the agent had no phone
            return false;
        }
        if (agent == null || !byCode && !String.valueOf(agent.agentId).equals(parts[2])) {
            answer(exchange, 10012, "登录已失效，请重新登录", null);
            return true;
        }
        String text = StandInServer.body(exchange);
        JSONObject request = text.isEmpty() ? new JSONObject() : JSONObject.parseObject(text);
        synchronized (agent) {
            if (info && parts.length == 5) {
                agent.profile.put("portrait", request.getString("portrait"));
                answer(exchange, 0, "", request.getString("portrait"));
            } else if (info) {
                String name = request.getString("trueName");
                if (name != null && !name.trim().isEmpty()) {
                    agent.trueName = name.trim();
                }
                for (String key : new String[]{"gender", "personality", "careerTime", "dateOfBirth", "villageList", "hometownCityName", "tagList", "skillList", "weChatCard"}) {
                    if (request.containsKey(key)) {
                        agent.profile.put(key, request.get(key));
                    }
                }
                answer(exchange, 0, "", Boolean.TRUE);
            } else if (profile) {
                answer(exchange, 0, "", profile(agent, state));
            } else if (idCard) {
                // the verification asked for ({realName, idCard, cardUrl}): under review (1) till the back office
                // decides (/stand-in/id-audit, AppEndpoints); not again while under review or once passed
                String id = request.getString("idCard");
                int status = agent.idCard == null ? 0 : agent.idCard.getIntValue("idVerifyStatus");
                if (status == 1 || status == 2) {
                    answer(exchange, 10009, status == 1 ? "实名认证审核中" : "已实名认证", null);
                } else if (request.getString("realName") == null || request.getString("realName").trim().isEmpty()
                        || id == null || !id.matches("\\d{15}|\\d{17}[0-9X]") || request.getString("cardUrl") == null) {
                    answer(exchange, 10006, "请填写姓名、身份证号并上传身份证照片", null);
                } else {
                    agent.idCard = new JSONObject().fluentPut("readName", request.getString("realName").trim()).fluentPut("idCard", id)
                            .fluentPut("cardUrl", request.getString("cardUrl")).fluentPut("idVerifyStatus", 1);
                    answer(exchange, 0, "", null);
                }
            } else if (storeInfo || byCode && "PUT".equals(method)) {
                // the store of that code (its id): its name; PUT /agents/users/stores/{code} asks to move there
                JSONObject asked = parts[4].matches("\\d+") ? state.store(Integer.parseInt(parts[4])) : null;
                if (asked == null) {
                    answer(exchange, 10008, "门店不存在", null);
                } else if (storeInfo) {
                    answer(exchange, 0, "", asked.getString("storeName"));
                } else {
                    agent.storeRequest = new JSONObject().fluentPut("status", false).fluentPut("newStoreId", asked.getIntValue("storeId"))
                            .fluentPut("newStoreName", asked.getString("storeName"));
                    answer(exchange, 0, "", new JSONObject().fluentPut("storeId", asked.getIntValue("storeId")).fluentPut("storeName", asked.getString("storeName"))
                            .fluentPut("cityId", asked.getIntValue("cityId")).fluentPut("verifiedResult", 0));
                }
            } else if (byCode) {
                agent.storeId = 0; // DELETE /agents/users/stores/: the agent leaves its store
                agent.storeName = "";
                answer(exchange, 0, "", Boolean.TRUE);
            } else if ("binding".equals(call)) {
                String phone = request.getString("newMobile");
                String code = request.getString("authCode");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    answer(exchange, 10006, "手机号不正确", null);
                } else if (code == null || !code.equals(PasswordCodeEndpoints.issuedCode(phone, TYPE_CHANGE_PHONE))
                        && (parts.length < 5 || !code.equals(PasswordCodeEndpoints.issuedCode(parts[4], TYPE_CHANGE_PHONE)))) {
                    answer(exchange, 10003, "验证码错误", null);
                } else {
                    agent.mobile = phone;
                    answer(exchange, 0, "", phone);
                }
            } else if ("status".equals(parts[4])) {
                boolean pending = agent.storeRequest != null && !agent.storeRequest.getBooleanValue("status");
                JSONObject status = new JSONObject();
                status.put("storeStatus", !pending);
                status.put("storeId", agent.storeId);
                status.put("storeName", agent.storeName);
                if (pending) {
                    status.put("newStoreId", agent.storeRequest.getIntValue("newStoreId"));
                    status.put("newStoreName", agent.storeRequest.getString("newStoreName"));
                    status.put("card", agent.storeRequest.getString("url"));
                }
                answer(exchange, 0, "", status);
            } else if (!parts[4].matches("\\d+") || request.getString("card") == null) {
                answer(exchange, 10007, "请输入门店编号并上传名片", null);
            } else if (state.store(Integer.parseInt(parts[4])) == null) {
                answer(exchange, 10008, "门店不存在", null);
            } else {
                // under review (status false) till the back office decides (/stand-in/store-audit)
                JSONObject change = new JSONObject();
                change.put("status", false);
                change.put("newStoreId", Integer.parseInt(parts[4]));
                change.put("newStoreName", state.store(Integer.parseInt(parts[4])).getString("storeName"));
                change.put("url", request.getString("card"));
                agent.storeRequest = change;
                answer(exchange, 0, "", null);
            }
        }
        return true;
    }

    /**
     * The profile as 个人资料 reads it (UserProfileEntity): the name, phone, store and its city, the verification
     * (myinfo's idCardDto) and what PUT /agents/{agentId}/info and /info/portrait saved; informationIntegrity is
     * the share (0 to 100) of the basic fields filled; allTagList the tags 个性标签 offers (TagList: the catalogue's
     * agentTags, then 自定义标签, the agent's saved tags that are none of them); allSkillList the skills 擅长 offers
     * (the catalogue's agentSkills), skillList the agent's saved ones.
     */
    private static JSONObject profile(State.Agent agent, State state) {
        JSONObject saved = agent.profile;
        JSONObject p = new JSONObject();
        p.put("agentId", agent.agentId);
        p.put("agentName", agent.trueName);
        p.put("agentMobile", agent.mobile);
        p.put("agentGender", "FEMALE".equals(saved.getString("gender")) ? 2 : 1); // the page sends 2 as FEMALE, else MALE
        p.put("storeId", agent.storeId);
        p.put("storeName", agent.storeName);
        p.put("storeCityName", agent.storeId != 0 ? agent.cityName : null);
        p.put("majorCity", agent.cityId);
        p.put("majorCityName", agent.cityName);
        p.put("idCardDto", standin.base.StartEndpoints.idCardDto(agent));
        p.put("portrait", saved.getString("portrait"));
        p.put("careerTime", saved.getString("careerTime"));
        p.put("dateOfBirth", saved.getString("dateOfBirth"));
        p.put("personalDeclaration", saved.getString("personality"));
        p.put("hometownCityName", saved.getString("hometownCityName"));
        p.put("weChatCard", saved.getString("weChatCard"));
        String tags = saved.getString("tagList"); // "a,b," as the page joins them
        String[] mine = tags == null || tags.isEmpty() ? new String[0] : tags.split(",");
        p.put("tagList", mine);
        java.util.List<String> own = new java.util.ArrayList<>(java.util.Arrays.asList(mine));
        com.alibaba.fastjson.JSONArray all = new com.alibaba.fastjson.JSONArray();
        for (JSONObject t : state.catalogue("agentTags")) {
            all.add(t);
            own.removeAll(java.util.Arrays.asList(t.getString("name").split(",")));
        }
        p.put("allTagList", all.fluentAdd(new JSONObject().fluentPut("type", "自定义标签").fluentPut("name", String.join(",", own))));
        String skills = saved.getString("skillList"); // "a,b" as PageSetTagVM joins them
        p.put("skillList", skills == null || skills.isEmpty() ? new String[0] : skills.split(","));
        p.put("allSkillList", state.catalogue("agentSkills"));
        String[] basic = {agent.trueName, saved.getString("dateOfBirth"), saved.getString("hometownCityName"),
                saved.getString("personality"), saved.getString("careerTime"), saved.getString("portrait")};
        int filled = 0;
        for (String field : basic) {
            filled += field == null || field.isEmpty() ? 0 : 1;
        }
        p.put("informationIntegrity", filled * 100.0 / basic.length);
        return p;
    }

    private static void answer(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }
}
