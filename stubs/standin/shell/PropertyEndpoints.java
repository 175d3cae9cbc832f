// Server stand-in of the app shell: the house page (Act_property / PropertyActivity). GET /agents/houses lists
// the houses of the agent's city ({id, name}, for the dynamic-release house picker), GET /agents/projects/list pages them for the
// new-house list; GET /agents/houses/{id}
// answers the house's detail, with "followed" for the agent named by the userId header and the follower count,
// its pictures (/xf/house/images) and the reports, reporting agents and recent deals of the state's customers;
// POST / DELETE /agents/{agentId}/projects/{projectId}/follow follows and unfollows it, PUT (the new-house detail's
// care icon) toggles it. The new-house detail's other calls: GET /agents/{agentId}/projects/{projectId}/lead/statis (the
// agent's hold of the house and its reports), GET /agents/{agentId}/sharelink/{projectId} (what sharing the house
// sends, by share type, and its page /h5/house/{projectId}?agentId=), GET /agents/projects/{projectId}/recommend (the
// city's houses of the same district or price), GET /agents/live/rooms/houses/{projectId} (its live rooms: the
// catalogue holds none), GET /agents/houses/cross (跨城导客: the other cities' houses), GET /agents/houses/recommend/watch/{cityId}
// (the houses the agent holds: none), GET /agents/{agentId}/projects/recentReport/{n} (the houses the agent last reported customers to),
// and the house comments (楼盘点评): GET /agents/{agentId}/projects/article?body={agentId,
// houseId, articleStatus, pageNum from 1, pageSize} (agent 0: every agent's), POST / PUT / DELETE
// /agents/{agentId}/projects/{projectId}/article[/{articleId}]. Envelope {"code":"200","msg","data"} as NetJson reads
// it. The houses are the new-house projects of the catalogue (the server's one state), the comments the state's; the
// followers are kept in memory.
package standin.shell;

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
        server.handle("/agents/houses/cross", this::cross);
        server.handle("/agents/houses/recommend/watch/", ex -> answer(ex, "200", "", new JSONObject() // the projects the agent holds: none
                .fluentPut("projects", new JSONArray()).fluentPut("isLastPage", true))); // (holds are bought with 客多多, as lead/statis tells)
        server.handle("/agents/houses", this::list);
        server.handle("/agents/projects/list", this::projects);
        server.handle("/agents/*/projects", this::projects); // the report edit's project picker (RCSelectProjectFragmentWithCore), its one page
        server.handle("/agents/?/projects/", this::projectCall);
        server.handle("/agents/*/sharelink/", this::shareLinks);
        server.handle("/agents/projects/", this::recommend);
        server.handle("/agents/live/rooms/houses/", this::liveRooms);
        server.handle("/h5/house/", this::page);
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
        JSONObject project = server.state.catalogue("projects", "projectId", house.getLongValue("houseId"));
        // what the new-house detail reads besides: the catalogue's price, sale status, commission packages and rules, bonuses
        // (奖励), project manager (电话), place (its map), flats (在售户型) and facts (楼盘信息), selling points, features and the manager's
        // review (楼盘卖点), sales support (销售支持), its district; the lists it has none of are empty (selling points and support: left out)
        for (String k : new String[] {"price", "houseSaleStatus", "commissions", "commissionMark", "openingTime", "houseOpenScope", "supportWatch",
                "lat", "lng", "flats", "houseProperties", "availableTime", "developer", "propertyCompany", "buidingArea", "houses", "plotRatio",
                "greenRatio", "parkingSpaces", "parkingRatio", "houseSaleTelephone",
                "bonuses", "projectManagerName", "projectManagerPhone", "salePoint", "corePoint", "saleSupport", "features"}) {
            if (project.containsKey(k)) {
                detail.put(k, project.get(k));
            }
        }
        detail.put("hideNumberReferral", project.getIntValue("fullNumberReport"));
        detail.put("districtName", server.state.place(project, "district").getString("districtName"));
        for (String k : new String[] {"commissions", "commissionMark", "bonuses", "flats", "features", "houseProperties", "houseTagList"}) {
            detail.putIfAbsent(k, new JSONArray());
        }
        detail.put("bonusCount", detail.getJSONArray("bonuses").size());
        detail.put("followed", user != null && fans.contains(Long.valueOf(user)));
        detail.put("followCount", fans.size());
        JSONArray photos = new JSONArray(); // the house's pictures: the catalogue's (/h5/house/{id}/photo/{n}) and those of /xf/house/images, by kind
        JSONArray album = project.getJSONArray("photos") == null ? new JSONArray() : project.getJSONArray("photos");
        for (int i = 0; i < album.size(); i++) {
            String url = server.baseUrl() + "/h5/house/" + house.getString("houseId") + "/photo/" + (i + 1);
            photos.add(new JSONObject(album.getJSONObject(i)).fluentPut("smallImgUrl", url).fluentPut("largeImgUrl", url));
        }
        for (JSONObject image : server.state.houseImages) {
            if (image.getString("houseId").equals(house.getString("houseId"))) {
                photos.add(new JSONObject().fluentPut("cateId", image.getIntValue("type"))
                        .fluentPut("smallImgUrl", image.getString("url")).fluentPut("largeImgUrl", image.getString("url")));
            }
        }
        detail.put("photos", photos);
        detail.put("houseLogo", photos.isEmpty() ? null : photos.getJSONObject(0).getString("smallImgUrl"));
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
     * GET /agents/projects/list (the new-house list, the poster's and the report's house pickers) and /agents/{agentId}/projects (the report edit's), body {cityId,
     * page:{pageNo from 0, pageSize}, keyWord, and 全部楼盘's filters districtId, totalPrice, room, propertyId}: a page of the
     * city's houses (every city's without one, or 0) whose name holds the key word, of the district, with a flat of the
     * total price's range (SpwDataVo's codes, 万), of one of the rooms' counts (codes 1-5; 6 more than five; 0 any) and of the
     * property type (a filter of 0 or none: any), by id, as {"projects":[row], "isLastPage"}.
     */
    private void projects(HttpExchange exchange) throws IOException {
        Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
        JSONObject body = q.containsKey("body") ? com.alibaba.fastjson.JSON.parseObject(q.get("body")) : new JSONObject();
        JSONObject page = body.getJSONObject("page");
        String keyWord = body.getString("keyWord") == null ? "" : java.net.URLDecoder.decode(body.getString("keyWord"), "UTF-8");
        int size = page != null && page.getIntValue("pageSize") > 0 ? page.getIntValue("pageSize") : 15;
        long from = page == null ? 0 : page.getLongValue("pageNo") * size; // a page of Integer.MAX_VALUE: all of them
        java.util.List<JSONObject> all = new java.util.ArrayList<>();
        for (JSONObject house : houses()) {
            if (house.getString("projectName").contains(keyWord) && (body.getLongValue("cityId") == 0 || body.getLongValue("cityId") == house.getLongValue("cityId"))
                    && (body.getIntValue("districtId") == 0 || body.getIntValue("districtId") == house.getIntValue("districtId")) && hasFlat(house, body)) {
                all.add(house);
            }
        }
        JSONArray projects = new JSONArray();
        for (JSONObject house : all.subList((int) Math.min(from, all.size()), (int) Math.min(from + size, all.size()))) {
            projects.add(row(house, exchange));
        }
        JSONObject result = new JSONObject();
        result.put("projects", projects);
        result.put("isLastPage", from + size >= all.size());
        answer(exchange, "200", "", result);
    }

    /** The upper ends (万) of the total price codes 1-8 of the filter (SpwDataVo.mAmount: 100万以下 .. 1000万以上). */
    private static final int[] TOTAL_PRICES = {0, 100, 150, 200, 250, 300, 500, 1000, Integer.MAX_VALUE};

    /** Whether the house has a flat of the body's total price range, rooms and property type (each when set). */
    private static boolean hasFlat(JSONObject house, JSONObject body) {
        int price = body.getIntValue("totalPrice"), type = body.getIntValue("propertyId");
        java.util.List<String> rooms = java.util.Arrays.asList((body.getString("room") == null ? "0" : body.getString("room")).split(","));
        for (Object f : house.getJSONArray("flats") == null ? new JSONArray() : house.getJSONArray("flats")) {
            JSONObject flat = (JSONObject) f;
            double total = flat.getDoubleValue("flatArea") * flat.getDoubleValue("flatPrice") / 10000;
            String shi = String.valueOf(flat.getIntValue("flatShi") > 5 ? 6 : flat.getIntValue("flatShi"));
            if ((price == 0 || total >= TOTAL_PRICES[price - 1] && total < TOTAL_PRICES[price])
                    && (rooms.contains("0") || rooms.contains(shi))
                    && (type == 0 || type == flat.getIntValue("propertyId"))) {
                return true;
            }
        }
        return price == 0 && rooms.contains("0") && type == 0;
    }

    /**
     * A house as the lists read it (HouseListView): {projectId, projectName, addr, cityId, district, price, commission,
     * commissionCnt, fullNumberReport, isFollow (by the agent of the userId header)}; commissionCnt again as commissionCount,
     * the name the circle's 发送楼盘 picker reads (RecordProjectDtoEntity).
     */
    private JSONObject row(JSONObject house, HttpExchange exchange) {
        JSONObject project = new JSONObject();
        project.put("projectId", house.getInteger("projectId"));
        project.put("projectName", house.getString("projectName"));
        project.put("addr", house.getString("address"));
        project.put("cityId", house.getInteger("cityId"));
        project.put("district", server.state.place(house, "district").getString("districtName"));
        for (String k : new String[] {"price", "commission", "commissionCnt", "fullNumberReport"}) {
            project.put(k, house.get(k));
        }
        project.put("commissionCount", house.get("commissionCnt"));
        String user = exchange.getRequestHeaders().getFirst("userId");
        project.put("isFollow", user != null && user.matches("\\d+") && followers.get(house.getIntValue("projectId")).contains(Long.valueOf(user)));
        return project;
    }

    /**
     * GET /agents/houses/cross?body={cityId, crossCityId, page:{pageNo from 0, pageSize}} (CrossCityProjectEntity): the
     * other cities with their counts of houses, and a page of the houses of crossCityId (0: of every other city).
     */
    private void cross(HttpExchange exchange) throws IOException {
        JSONObject body = com.alibaba.fastjson.JSON.parseObject(StandInServer.params(exchange.getRequestURI().getRawQuery()).get("body"));
        Map<Integer, JSONObject> stats = new java.util.LinkedHashMap<>();
        java.util.List<JSONObject> all = new java.util.ArrayList<>();
        for (JSONObject house : houses()) {
            if (house.getIntValue("cityId") == body.getIntValue("cityId")) {
                continue;
            }
            JSONObject district = server.state.place(house, "district");
            JSONObject city = stats.computeIfAbsent(house.getIntValue("cityId"), c -> new JSONObject().fluentPut("cityId", c).fluentPut("cityName", district.getString("cityName")));
            city.put("houseCount", city.getIntValue("houseCount") + 1);
            if (body.getIntValue("crossCityId") == 0 || body.getIntValue("crossCityId") == house.getIntValue("cityId")) {
                all.add(row(house, exchange).fluentPut("city", district.getString("cityName")).fluentPut("isOtherCity", true));
            }
        }
        JSONObject page = body.getJSONObject("page");
        int size = page != null && page.getIntValue("pageSize") > 0 ? page.getIntValue("pageSize") : 15;
        int from = page == null ? 0 : page.getIntValue("pageNo") * size;
        answer(exchange, "200", "", new JSONObject().fluentPut("stats", stats.values())
                .fluentPut("houses", AppEndpoints.page(all, from, size)));
    }

    /**
     * /agents/{agentId}/projects/...: the comments' list (/projects/article, any agent id), and a house's follow,
     * hold, comments and the agent's recent reports (/projects/{projectId}/follow, /lead/statis, /article, /projects/recentReport/{n}), of an agent the server knows.
     */
    private void projectCall(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        standin.State.Agent agent = server.state.agent(path[2]);
        if (path.length == 5 && "article".equals(path[4]) && (agent != null || "0".equals(path[2]))) {
            articles(exchange);
        } else if (agent == null) {
            StandInServer.reply(exchange, 404, "text/plain", "no such agent");
        } else if (path.length >= 6 && "article".equals(path[5])) {
            article(exchange, agent, path);
        } else if (path.length == 7 && "lead".equals(path[5]) && "statis".equals(path[6])) {
            holdInfo(exchange, agent, path[4]);
        } else if (path.length == 6 && "recentReport".equals(path[4]) && path[5].matches("\\d+")) {
            recentReports(exchange, agent, Integer.parseInt(path[5]));
        } else {
            follow(exchange, agent.agentId);
        }
    }

    /** GET /agents/{agentId}/projects/recentReport/{number}: the houses the agent last reported customers to, the latest first, at most number of them, as the lists' rows. */
    private void recentReports(HttpExchange exchange, standin.State.Agent agent, int number) throws IOException {
        java.util.List<JSONObject> records = new java.util.ArrayList<>();
        synchronized (server.state) {
            agent.customers.values().forEach(c -> c.getJSONArray("records").forEach(r -> records.add((JSONObject) r)));
        }
        records.sort((a, b) -> Long.compare(b.getLongValue("reportId"), a.getLongValue("reportId")));
        JSONArray houses = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject record : records) {
            JSONObject house = server.state.catalogue("projects", "projectId", record.getLongValue("projectId"));
            if (house != null && houses.size() < number && seen.add(record.getString("projectId"))) {
                houses.add(row(house, exchange));
            }
        }
        answer(exchange, "200", "", houses);
    }

    /** /agents/{agentId}/projects/{projectId}/follow: POST follows, DELETE unfollows, PUT toggles. */
    private void follow(HttpExchange exchange, long agentId) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Set<Long> fans = path.length == 6 && "follow".equals(path[5]) && path[4].matches("\\d+") ? followers.get(Integer.valueOf(path[4])) : null;
        if (fans == null) {
            answer(exchange, "404", "楼盘不存在", null);
        } else if ("POST".equals(exchange.getRequestMethod()) || "PUT".equals(exchange.getRequestMethod()) && !fans.contains(agentId)) {
            fans.add(agentId);
            answer(exchange, "200", "", fans.size());
        } else if ("DELETE".equals(exchange.getRequestMethod()) || "PUT".equals(exchange.getRequestMethod())) {
            fans.remove(agentId);
            answer(exchange, "200", "", fans.size());
        } else {
            answer(exchange, "405", "不支持的请求", null);
        }
    }

    /**
     * GET /agents/{agentId}/projects/{projectId}/lead/statis: the agent's hold of the house (none: holds are bought with
     * 客多多, which no agent here has) and the customers reported to it: the agent's in all (custNumTotal) and in the last
     * week (custNumLastWeek), every agent's in the last week (houseCustNumLastWeek).
     */
    private void holdInfo(HttpExchange exchange, standin.State.Agent agent, String projectId) throws IOException {
        if (house(projectId) == null) {
            answer(exchange, "404", "楼盘不存在", null);
            return;
        }
        String weekAgo = java.time.LocalDateTime.now().minusDays(7).toString().replace('T', ' ');
        int mine = 0, mineLastWeek = 0, lastWeek = 0;
        synchronized (server.state) {
            for (standin.State.Agent a : server.state.agents.values()) {
                for (JSONObject c : a.customers.values()) {
                    for (Object r : c.getJSONArray("records")) {
                        JSONObject record = (JSONObject) r;
                        if (projectId.equals(record.getString("projectId"))) {
                            boolean recent = String.valueOf(record.getString("time")).compareTo(weekAgo) >= 0;
                            mine += a == agent ? 1 : 0;
                            mineLastWeek += a == agent && recent ? 1 : 0;
                            lastWeek += recent ? 1 : 0;
                        }
                    }
                }
            }
        }
        JSONObject hold = new JSONObject();
        hold.put("houseId", Integer.valueOf(projectId));
        hold.put("isWatched", false);
        hold.put("custNumTotal", mine);
        hold.put("custNumLastWeek", mineLastWeek);
        hold.put("houseCustNumLastWeek", lastWeek);
        answer(exchange, "200", "", hold);
    }

    /** GET /agents/{agentId}/projects/article: a page of the comments that the body's agentId, houseId and articleStatus pick (0, -1: any), newest first. */
    private void articles(HttpExchange exchange) throws IOException {
        Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
        JSONObject body = q.containsKey("body") ? com.alibaba.fastjson.JSON.parseObject(q.get("body")) : new JSONObject();
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        for (JSONObject a : server.state.articles) {
            if ((body.getLongValue("agentId") == 0 || body.getLongValue("agentId") == a.getLongValue("agentId"))
                    && (body.getIntValue("houseId") == 0 || body.getIntValue("houseId") == a.getIntValue("houseId"))
                    && (body.getIntValue("articleStatus") == -1 || body.getIntValue("articleStatus") == a.getIntValue("articleStatus"))) {
                found.add(a);
            }
        }
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 20;
        int from = (Math.max(1, body.getIntValue("pageNum")) - 1) * size;
        JSONObject page = new JSONObject();
        page.put("pageData", new JSONArray().fluentAddAll(AppEndpoints.page(found, from, size)));
        page.put("pageInfo", new JSONObject().fluentPut("total", found.size()).fluentPut("pageNum", body.getIntValue("pageNum")).fluentPut("pageSize", size));
        answer(exchange, "200", "", page);
    }

    /**
     * /agents/{agentId}/projects/{projectId}/article: POST {content, attachs, houseName} adds the agent's comment on the
     * house (not yet audited: articleStatus 0), PUT {articleId, content, attachs} changes it, DELETE .../{articleId}
     * takes it off.
     */
    private void article(HttpExchange exchange, standin.State.Agent agent, String[] path) throws IOException {
        JSONObject house = house(path[4]);
        JSONObject body = "DELETE".equals(exchange.getRequestMethod()) ? new JSONObject() : com.alibaba.fastjson.JSON.parseObject(StandInServer.body(exchange));
        long id = path.length == 7 && path[6].matches("\\d+") ? Long.parseLong(path[6]) : body == null ? 0 : body.getLongValue("articleId");
        JSONObject found = null;
        for (JSONObject a : server.state.articles) {
            found = a.getLongValue("articleId") == id && a.getLongValue("agentId") == agent.agentId ? a : found;
        }
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        if (house == null || body == null || !"DELETE".equals(exchange.getRequestMethod()) && (body.getString("content") == null || body.getString("content").trim().isEmpty())) {
            answer(exchange, "400", house == null ? "楼盘不存在" : "请填写点评内容", null);
        } else if ("POST".equals(exchange.getRequestMethod())) {
            JSONObject a = new JSONObject();
            a.put("articleId", server.state.articles.size() + 1);
            a.put("houseId", house.getIntValue("houseId"));
            a.put("houseName", house.getString("houseName"));
            a.put("cityId", agent.cityId);
            a.put("agentId", agent.agentId);
            a.put("agentName", agent.trueName);
            a.put("content", body.getString("content"));
            a.put("attachs", body.containsKey("attachs") ? body.getJSONArray("attachs") : new JSONArray());
            a.put("articleStatus", 0);
            a.put("createTime", now);
            a.put("updateTime", now);
            server.state.articles.add(0, a);
            answer(exchange, "200", "", a.getLongValue("articleId"));
        } else if (found == null) {
            answer(exchange, "404", "点评不存在", null);
        } else if ("PUT".equals(exchange.getRequestMethod())) {
            found.put("content", body.getString("content"));
            found.put("attachs", body.containsKey("attachs") ? body.getJSONArray("attachs") : new JSONArray());
            found.put("articleStatus", 0);
            found.put("updateTime", now);
            answer(exchange, "200", "", id);
        } else if ("DELETE".equals(exchange.getRequestMethod())) {
            server.state.articles.remove(found);
            answer(exchange, "200", "", id);
        } else {
            answer(exchange, "405", "不支持的请求", null);
        }
    }

    /** The house's page for customers, with the agent who shares it: /h5/house/{projectId}?agentId=. */
    private String pageUrl(int projectId, long agentId) {
        return server.baseUrl() + "/h5/house/" + projectId + "?agentId=" + agentId;
    }

    /**
     * GET /agents/{agentId}/sharelink/{projectId}: what sharing the house sends, one entry a share type (1 SMS, 2
     * moments, 3 WeChat, 4 the copied link, 10 fellow agents): its name, price and address, the link of its page with
     * the agent, the house's first picture (of its catalogue album), and that link as a QR code (a Base64 PNG, the poster's).
     */
    private void shareLinks(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JSONObject house = path.length == 5 ? house(path[4]) : null;
        if (house == null) {
            answer(exchange, "404", "楼盘不存在", null);
            return;
        }
        JSONObject project = server.state.catalogue("projects", "projectId", house.getLongValue("houseId"));
        String url = pageUrl(house.getIntValue("houseId"), Long.parseLong(path[2]));
        String content = project.getString("price") + "元/㎡ " + house.getString("address");
        String logo = project.getJSONArray("photos") == null || project.getJSONArray("photos").isEmpty() ? null
                : server.baseUrl() + "/h5/house/" + house.getString("houseId") + "/photo/1";
        JSONArray list = new JSONArray();
        for (int type : new int[] {1, 2, 3, 4, 10}) {
            JSONObject share = new JSONObject();
            share.put("type", type);
            share.put("title", house.getString("houseName"));
            share.put("content", type == 1 ? house.getString("houseName") + " " + content + " " + url : content);
            share.put("url", url);
            share.put("logo", logo);
            share.put("wxApp", false);
            share.put("wxAppQrCode", qrCode(url));
            list.add(share);
        }
        answer(exchange, "200", "", list);
    }

    /** The text as a QR code: a PNG, Base64. */
    private static String qrCode(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(), java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    /** Answers a picture: a plain one-colour placeholder (PNG). */
    public static void placeholder(HttpExchange exchange) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 3; y++) {
                image.setRGB(x, y, 0xC8D2DC);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
        exchange.close();
    }

    /** GET /h5/house/{projectId}?agentId=: the shared house's page, its name, price and address, and the agent's name and phone. */
    private void page(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/h5/house/".length()).split("/");
        JSONObject house = house(path[0]);
        if (house != null && path.length == 3 && "photo".equals(path[1])) { // a picture of its album: a plain one-colour placeholder
            JSONArray album = server.state.catalogue("projects", "projectId", house.getLongValue("houseId")).getJSONArray("photos");
            if (!path[2].matches("[1-9]\\d{0,3}") || album == null || Integer.parseInt(path[2]) > album.size()) {
                StandInServer.reply(exchange, 404, "text/plain", "no such picture");
                return;
            }
            placeholder(exchange);
            return;
        }
        if (path.length != 1) {
            house = null;
        }
        standin.State.Agent agent = server.state.agent(StandInServer.params(exchange.getRequestURI().getRawQuery()).get("agentId"));
        if (house == null) {
            StandInServer.reply(exchange, 404, "text/plain", "no such house");
            return;
        }
        JSONObject project = server.state.catalogue("projects", "projectId", house.getLongValue("houseId"));
        StandInServer.reply(exchange, 200, "text/html", "<html><head><title>" + house.getString("houseName") + "</title></head><body><p>"
                + project.getString("price") + "元/㎡</p><p>" + house.getString("address") + "</p>"
                + (agent == null ? "" : "<p>" + agent.trueName + " " + agent.mobile + "</p>") + "</body></html>");
    }

    /**
     * GET /agents/projects/{projectId}/recommend: the city's other houses in the same district (recommendType 1), or else
     * of a price within a tenth of its (2), as {projectId, projectName, price, city, district, commission, recommendType}.
     */
    private void recommend(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JSONObject project = path.length == 5 && "recommend".equals(path[4]) && house(path[3]) != null
                ? server.state.catalogue("projects", "projectId", Long.parseLong(path[3])) : null;
        if (project == null) {
            answer(exchange, "404", "楼盘不存在", null);
            return;
        }
        JSONArray list = new JSONArray();
        for (JSONObject other : houses()) {
            int type = other.getLongValue("districtId") == project.getLongValue("districtId") ? 1
                    : Math.abs(other.getDoubleValue("price") - project.getDoubleValue("price")) <= project.getDoubleValue("price") / 10 ? 2 : 0;
            if (other != project && other.getLongValue("cityId") == project.getLongValue("cityId") && type > 0) {
                JSONObject district = server.state.place(other, "district");
                list.add(new JSONObject().fluentPut("projectId", other.getIntValue("projectId")).fluentPut("projectName", other.getString("projectName"))
                        .fluentPut("price", other.getString("price")).fluentPut("city", district.getString("cityName"))
                        .fluentPut("district", district.getString("districtName")).fluentPut("commission", other.getString("commission"))
                        .fluentPut("recommendType", type));
            }
        }
        answer(exchange, "200", "", list);
    }

    /** GET /agents/live/rooms/houses/{projectId}?body={pageNo from 0, pageSize}: a page of the house's live rooms (the catalogue's liveRooms: none). */
    private void liveRooms(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/agents/live/rooms/houses/".length());
        Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
        JSONObject body = q.containsKey("body") ? com.alibaba.fastjson.JSON.parseObject(q.get("body")) : new JSONObject();
        if (house(id) == null) {
            answer(exchange, "404", "楼盘不存在", null);
            return;
        }
        java.util.List<JSONObject> rooms = new java.util.ArrayList<>();
        for (JSONObject room : server.state.catalogue("liveRooms")) {
            if (id.equals(room.getString("houseId"))) {
                rooms.add(room);
            }
        }
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 15;
        int from = Math.min(rooms.size(), body.getIntValue("pageNo") * size);
        answer(exchange, "200", "", new JSONArray(new java.util.ArrayList<>(rooms.subList(from, Math.min(rooms.size(), from + size)))));
    }

    private static void answer(HttpExchange exchange, String code, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }
}
