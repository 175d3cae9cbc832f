// Server stand-in, part P2 (app shell): the house page (Act_property / PropertyActivity). GET /agents/houses lists
// the houses of the agent's city ({id, name}, for the dynamic-release house picker), GET /agents/projects/list pages them for the
// new-house list; GET /agents/houses/{id}
// answers the house's detail, with "followed" for the agent named by the userId header and the follower count,
// its pictures (/xf/house/images) and the reports, reporting agents and recent deals of the state's customers;
// POST / DELETE /agents/{agentId}/projects/{projectId}/follow follows and unfollows it. Envelope
// {"code":"200","msg","data"} as NetJson reads it. The houses are the new-house projects of the catalogue (the server's
// one state); the followers are kept in memory.
package standin.p2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public class PropertyEndpoints implements StandInServer.Part {

    /** Per house, the agents that follow it. */
    public final Map<Integer, Set<Long>> followers = new ConcurrentHashMap<>();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.handle("/agents/houses/", this::house);
        server.handle("/agents/houses", this::list);
        server.handle("/agents/projects/list", this::projects);
        server.handle("/agents/*/projects/", exchange -> follow(exchange, Long.parseLong(exchange.getRequestURI().getPath().split("/")[2])));
        for (JSONObject project : server.state.catalogue("projects")) {
            followers.put(project.getIntValue("projectId"), ConcurrentHashMap.newKeySet());
        }
    }

    /** The agent of that id, made in the state when the server knows none. */
    public void addAgent(long agentId) {
        server.state.addAgent(agentId);
    }

    /** The catalogue's projects, by id. */
    private java.util.List<JSONObject> houses() {
        java.util.List<JSONObject> all = new java.util.ArrayList<>(server.state.catalogue("projects"));
        all.sort((a, b) -> Integer.compare(a.getIntValue("projectId"), b.getIntValue("projectId")));
        return all;
    }

    /** The house of that id, as its page reads it ({houseId, houseName, address}); null when the catalogue has none. */
    private JSONObject house(String id) {
        JSONObject project = id.matches("\\d+") ? server.state.catalogue("projects", "projectId", Long.parseLong(id)) : null;
        return project == null ? null : new JSONObject().fluentPut("houseId", project.getIntValue("projectId"))
                .fluentPut("houseName", project.getString("projectName")).fluentPut("address", project.getString("address"));
    }

    private void house(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JSONObject house = house(path[path.length - 1]);
        if (house == null) {
            answer(exchange, "404", "楼盘不存在", null);
            return;
        }
        String user = exchange.getRequestHeaders().getFirst("userId");
        Set<Long> fans = followers.get(house.getInteger("houseId"));
        JSONObject detail = new JSONObject(house);
        detail.put("followed", user != null && fans.contains(Long.valueOf(user)));
        detail.put("followCount", fans.size());
        JSONArray photos = new JSONArray(); // the house's pictures (/xf/house/images), by kind
        for (JSONObject image : server.state.houseImages) {
            if (image.getString("houseId").equals(house.getString("houseId"))) {
                photos.add(new JSONObject().fluentPut("cateId", image.getIntValue("type"))
                        .fluentPut("smallImgUrl", image.getString("url")).fluentPut("largeImgUrl", image.getString("url")));
            }
        }
        detail.put("photos", photos);
        // the customers the agents reported to the house (/agents/{id}/custs/{mobile}/report), the agents who
        // reported them, and the deals confirmed at it in the last 30 days
        int recorded = 0, deals = 0;
        Set<Long> cooperators = new java.util.HashSet<>();
        String since = java.time.LocalDate.now().minusDays(30).toString();
        synchronized (server.state) {
            for (standin.State.Agent agent : server.state.agents.values()) {
                for (JSONObject c : agent.customers.values()) {
                    for (Object r : c.getJSONArray("records")) {
                        JSONObject record = (JSONObject) r;
                        if (house.getString("houseId").equals(record.getString("projectId"))) {
                            recorded++;
                            cooperators.add(agent.agentId);
                            deals += record.containsKey("dealTime") && record.getString("dealTime").compareTo(since) >= 0 ? 1 : 0;
                        }
                    }
                }
            }
        }
        detail.put("recordedCount", recorded);
        detail.put("cooperatorCount", cooperators.size());
        detail.put("recentDealCount", deals);
        answer(exchange, "200", "", detail);
    }

    /** GET /agents/houses: the houses of the calling agent's city (every city's for no agent), by id, as {id, name} (the dynamic-release house picker). */
    private void list(HttpExchange exchange) throws IOException {
        standin.State.Agent agent = server.state.byRequest(exchange);
        JSONArray list = new JSONArray();
        for (JSONObject house : houses()) {
            if (agent != null && house.getLongValue("cityId") != agent.cityId) {
                continue;
            }
            JSONObject entry = new JSONObject();
            entry.put("id", house.getInteger("projectId"));
            entry.put("name", house.getString("projectName"));
            list.add(entry);
        }
        answer(exchange, "200", "", list);
    }

    /**
     * GET /agents/projects/list (the new-house list, the poster's and the report's house pickers), body {cityId,
     * page:{pageNo from 0, pageSize}, keyWord}: a page of the city's houses (every city's without one, or 0) whose name holds
     * the key word, by id, as {"projects":[{projectId, projectName, addr, cityId, district, price, commission,
     * commissionCnt, fullNumberReport}], "isLastPage"}.
     */
    private void projects(HttpExchange exchange) throws IOException {
        Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
        JSONObject body = q.containsKey("body") ? com.alibaba.fastjson.JSON.parseObject(q.get("body")) : new JSONObject();
        JSONObject page = body.getJSONObject("page");
        String keyWord = body.getString("keyWord") == null ? "" : java.net.URLDecoder.decode(body.getString("keyWord"), "UTF-8");
        int size = page != null && page.getIntValue("pageSize") > 0 ? page.getIntValue("pageSize") : 15;
        int from = page == null ? 0 : page.getIntValue("pageNo") * size;
        java.util.List<JSONObject> all = new java.util.ArrayList<>();
        for (JSONObject house : houses()) {
            if (house.getString("projectName").contains(keyWord) && (body.getLongValue("cityId") == 0 || body.getLongValue("cityId") == house.getLongValue("cityId"))) {
                all.add(house);
            }
        }
        JSONArray projects = new JSONArray();
        for (JSONObject house : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            JSONObject project = new JSONObject();
            project.put("projectId", house.getInteger("projectId"));
            project.put("projectName", house.getString("projectName"));
            project.put("addr", house.getString("address"));
            project.put("cityId", house.getInteger("cityId"));
            project.put("district", server.state.place(house, "district").getString("districtName"));
            for (String k : new String[] {"price", "commission", "commissionCnt", "fullNumberReport"}) {
                project.put(k, house.get(k));
            }
            projects.add(project);
        }
        JSONObject result = new JSONObject();
        result.put("projects", projects);
        result.put("isLastPage", from + size >= all.size());
        answer(exchange, "200", "", result);
    }

    /** /agents/{agentId}/projects/{projectId}/follow: POST follows, DELETE unfollows. */
    private void follow(HttpExchange exchange, long agentId) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Set<Long> fans = path.length == 6 && "follow".equals(path[5]) ? followers.get(Integer.valueOf(path[4])) : null;
        if (fans == null) {
            answer(exchange, "404", "楼盘不存在", null);
        } else if ("POST".equals(exchange.getRequestMethod())) {
            fans.add(agentId);
            answer(exchange, "200", "", fans.size());
        } else if ("DELETE".equals(exchange.getRequestMethod())) {
            fans.remove(agentId);
            answer(exchange, "200", "", fans.size());
        } else {
            answer(exchange, "405", "不支持的请求", null);
        }
    }

    private static void answer(HttpExchange exchange, String code, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }
}
