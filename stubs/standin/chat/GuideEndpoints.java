package standin.chat;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInServer;

/**
 * The endpoints of an agent's guide (viewing) applications, kept in memory per guide id:
 * GET /agents/{agentId}/guide/{guideId}/apply the application form, .../confirm the developer's
 * confirmation form (only once the guide is confirmed, else code 400); POST /agents/{agentId}/custs/guide
 * applies for a guide (GuideIdentifyRequest: the customer, the project, the number's type) and answers
 * its form; POST .../guide/{guideId}/Cert keeps the proof of the viewing (CertificateEntity: its time,
 * pictures and remark) on the form. A guide of another agent answers 404; every agent the state knows
 * is served; PUT .../guide/{guideId}/sms sends the customer its code again (the form's 重发短信: guideSmsTime). Status as the
 * forms read it: 1 applied, 2 confirmed.
 */
public class GuideEndpoints implements StandInServer.Part {
    private static final Map<Long, JSONObject> GUIDES = new LinkedHashMap<>();
    private static final Map<Long, Long> OWNER = new LinkedHashMap<>();

    public static synchronized void clear() {
        GUIDES.clear();
        OWNER.clear();
    }

    /** Adds agentId's guide of a customer to a project, applied for at applyTime. */
    public static synchronized void addGuide(long agentId, long guideId, String project, String custName,
                                             String custMobile, String applyTime) {
        JSONObject g = new JSONObject();
        g.put("guideId", guideId);
        g.put("guideNo", "G" + guideId);
        g.put("projectName", project);
        g.put("custName", custName);
        g.put("custMobile", custMobile);
        g.put("custGender", 1);
        g.put("applyGuideTime", applyTime);
        g.put("status", 1);
        GUIDES.put(guideId, g);
        OWNER.put(guideId, agentId);
    }

    /** The developer confirms the guide: its confirmation number, time and the confirming person. */
    public static synchronized void confirm(long guideId, String confirmNo, String time, String by) {
        JSONObject g = GUIDES.get(guideId);
        g.put("status", 2);
        g.put("guideConfirmNo", confirmNo);
        g.put("guideConfirmTime", time);
        g.put("guideConfirmName", by);
    }

    @Override
    public void register(StandInServer server) {
        // The back office: POST /stand-in/xf/guide-confirm {guideId, confirmNo, by} confirms the guide as the developer
        // does (confirm), and the agent's report of its customer to its project is guided from now (已带看).
        server.handle("/stand-in/xf/guide-confirm", exchange -> {
            JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
            long guideId = request.getLongValue("guideId");
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            JSONObject g = GUIDES.get(guideId);
            standin.State.Agent agent = g == null ? null : server.state.agent(OWNER.get(guideId));
            synchronized (server.state) {
                JSONObject c = agent == null ? null : agent.customers.get(g.getString("custMobile"));
                for (Object r : c == null ? new com.alibaba.fastjson.JSONArray() : c.getJSONArray("records")) {
                    if (((JSONObject) r).getString("projectId").equals(g.getString("projectId"))) {
                        confirm(guideId, request.getString("confirmNo"), now.substring(0, 16), request.getString("by"));
                        ((JSONObject) r).put("guideTime", now);
                        c.put("updated", ++agent.clock);
                        StandInServer.json(exchange, g.toJSONString());
                        return;
                    }
                }
            }
            StandInServer.reply(exchange, 404, "text/plain", "no such guide of a reported customer");
        });
        server.handle("/agents/*/guide/", exchange -> serve(exchange, Long.parseLong(exchange.getRequestURI().getPath().split("/")[2])));
        server.handle("/agents/*/custs/guide", exchange -> apply(exchange, Long.parseLong(exchange.getRequestURI().getPath().split("/")[2])));
    }

    /** A new guide of the agent's customer to the project, applied for now; its form is the answer. */
    private synchronized void apply(HttpExchange exchange, long agentId) throws IOException {
        JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
        JSONObject answer = new JSONObject();
        if (request == null || request.getIntValue("projectId") == 0 || request.getString("custMobile") == null) {
            answer.put("code", 400);
            answer.put("msg", "请选择楼盘和客户");
        } else {
            long guideId = GUIDES.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
            addGuide(agentId, guideId, request.getString("projectName"), request.getString("custName"), request.getString("custMobile"),
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            JSONObject g = GUIDES.get(guideId);
            for (String key : new String[] {"projectId", "type", "guideType", "isPlatformCust", "saasCustId"}) {
                g.put(key, request.getIntValue(key));
            }
            answer.put("code", 200);
            answer.put("data", g);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    private synchronized void serve(HttpExchange exchange, long agentId) throws IOException {
        String[] p = exchange.getRequestURI().getPath().split("/");
        // p: "", agents, {agentId}, guide, {guideId}, apply|confirm
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "");
        long guideId = p.length > 4 ? Long.parseLong(p[4]) : -1;
        JSONObject g = GUIDES.get(guideId);
        if (g == null || OWNER.get(guideId) != agentId) {
            answer.put("code", 404);
            answer.put("msg", "带看单不存在");
        } else if (p.length == 6 && "Cert".equals(p[5]) && "POST".equals(exchange.getRequestMethod())) {
            JSONObject cert = JSONObject.parseObject(StandInServer.body(exchange));
            for (String key : new String[] {"guideTime", "certUrlList", "remark"}) {
                g.put(key, cert.get(key));
            }
            answer.put("data", g);
        } else if (p.length == 6 && "sms".equals(p[5]) && "PUT".equals(exchange.getRequestMethod())) {
            g.put("guideSmsTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())); // the code sent to the customer again
            answer.put("data", g);
        } else if (p.length == 6 && "apply".equals(p[5])) {
            answer.put("data", g);
        } else if (p.length == 6 && "confirm".equals(p[5]) && g.getIntValue("status") == 2) {
            answer.put("data", g);
        } else if (p.length == 6 && "confirm".equals(p[5])) {
            answer.put("code", 400);
            answer.put("msg", "开发商尚未确认带看");
        } else {
            answer.put("code", 404);
            answer.put("msg", "no such call");
        }
        StandInServer.json(exchange, answer.toJSONString());
    }
}
