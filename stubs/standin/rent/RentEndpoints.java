// Server stand-in endpoints of the rent back end (fdd_renting RentingServiceApi: house list with filters,
// sort and paging, supplier list, detail, filters, banners, recommend, booking a viewing, its detail and the
// sign request, the viewing rules and their page) and of the house tools (house.tools ServiceApi: network and personal
// houses, pushing them to channel accounts with the push records, channel accounts, followed estates, cell photos,
// templates, the web pages of the guide and the membership).
// The app reaches it through its own settings: the rent screens through the stored address
// (UserSpManager.setIP, the SetIpDialog of RentMainActivity), the house tools through FddGlobalConfigManager.
// Every answer is {"code","msg","data"} (CommonResponse); list requests carry their JSON under "body". The districts
// of the rent filters and of the house tools' city tree, the estates, the market's owner houses and the rental
// platform's houses (rentHouses: RentHouseDetail's fields, each in a catalogue estate, projectId its cellId) are the
// catalogue's (the server's one state); the lists give the houses of the request's city (header cityId, else the
// calling agent's). A booked viewing is kept in the state's guides, as the guide list (带看行程, /guide/list) reads
// a rent-type row (type 3), the booking itself under "rentGuide". The agents' own houses, accounts and pushes start empty.
package standin.rent;

import standin.StandInServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RentEndpoints implements StandInServer.Part {
    /**
     * The rental platform's houses (the catalogue's rentHouses) by item id: RentHouseDetail's fields, with their estate's
     * name (housingEstateName), address, city, district and section (names and ids), pictures at this server.
     */
    public final Map<Long, JSONObject> houses = new LinkedHashMap<>();
    private long nextGuideId = 1;
    private long nextSignId = 1;

    /**
     * House tools: the market's owner houses (the catalogue's ownerHouses, each with its estate's name, address, city,
     * district and section, its photos at this server) by house id, and each agent's personal houses, accounts, records.
     */
    public final Map<Long, JSONObject> networkHouses = new LinkedHashMap<>();
    public final Map<Long, Agent> agents = new LinkedHashMap<>();
    private long nextHouseId = 5001;
    private long nextAccountId = 1;
    private StandInServer server;

    public static class Agent {
        public final Map<Long, JSONObject> houses = new LinkedHashMap<>();
        public final Map<Long, JSONObject> accounts = new LinkedHashMap<>();
        public final List<JSONObject> records = new ArrayList<>();
        public final List<JSONObject> estates = new ArrayList<>();
        public int deliverTotal = 20;
        public int delivered;
        /** The last day of the paid membership of the house tools; null: never a member. */
        public java.time.LocalDate memberUntil;
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        for (JSONObject owned : server.state.catalogue("ownerHouses")) {
            JSONObject h = new JSONObject(true);
            h.putAll(owned);
            h.remove("photos");
            JSONObject cell = server.state.catalogue("estates", "cellId", owned.getLongValue("cellId"));
            JSONObject district = server.state.place(cell, "district"), section = server.state.place(cell, "section");
            h.put("cityId", cell.getLongValue("cityId"));
            h.put("cityName", district.getString("cityName"));
            h.put("districtId", cell.getLongValue("districtId"));
            h.put("districtName", district.getString("districtName"));
            h.put("sectionId", cell.getLongValue("sectionId"));
            h.put("sectionName", section.getString("sectionName"));
            h.put("cellName", cell.getString("cellName"));
            h.put("address", cell.getString("address"));
            h.put("totolFloors", owned.getIntValue("totalFloors")); // the list's name for it
            JSONArray photos = new JSONArray();
            for (Object o : owned.getJSONArray("photos") == null ? new JSONArray() : owned.getJSONArray("photos")) {
                String url = server.baseUrl() + ((JSONObject) o).getString("url");
                photos.add(new JSONObject(true).fluentPut("url", url).fluentPut("thumbUrl", url).fluentPut("type", ((JSONObject) o).getIntValue("type")));
            }
            h.put("photoList", photos);
            networkHouses.put(h.getLongValue("houseId"), h);
        }
        for (JSONObject listed : server.state.catalogue("rentHouses")) {
            JSONObject h = new JSONObject(true);
            h.putAll(listed);
            JSONObject cell = server.state.catalogue("estates", "cellId", listed.getLongValue("projectId"));
            JSONObject district = server.state.place(cell, "district"), section = server.state.place(cell, "section");
            h.put("housingEstateName", cell.getString("cellName"));
            h.put("address", cell.getString("address"));
            h.put("city", district.getString("cityName"));
            h.put("districtId", cell.getLongValue("districtId"));
            h.put("district", district.getString("districtName"));
            h.put("sectionId", cell.getLongValue("sectionId"));
            h.put("section", section.getString("sectionName"));
            JSONArray images = new JSONArray();
            for (Object o : listed.getJSONArray("images")) {
                images.add(new JSONObject(true).fluentPut("url", server.baseUrl() + ((JSONObject) o).getString("url")).fluentPut("desc", ((JSONObject) o).getString("desc")));
            }
            h.put("images", images);
            h.put("thumbnail", images.getJSONObject(0).getString("url"));
            h.put("commissionDesc", "佣金" + listed.getLongValue("minCommission") + "-" + listed.getLongValue("maxCommission") + "元");
            houses.put(h.getLongValue("itemId"), h);
        }
        server.handle("/agents/rent/", exchange -> serve(exchange, this::rent));
        server.handle("/img/", exchange -> { // a listing's picture or an owner house's photo (the catalogue's): a plain placeholder, as the projects' photos
            String url = server.baseUrl() + exchange.getRequestURI().getPath();
            if (houses.values().stream().anyMatch(h -> h.getJSONArray("images").stream().anyMatch(i -> url.equals(((JSONObject) i).getString("url"))))
                    || networkHouses.values().stream().anyMatch(h -> h.getJSONArray("photoList").stream().anyMatch(i -> url.equals(((JSONObject) i).getString("url"))))) {
                standin.shell.PropertyEndpoints.placeholder(exchange);
            } else {
                StandInServer.reply(exchange, 404, "text/plain", "no such picture");
            }
        });
        for (String prefix : new String[] {"/agents/agentHouse/", "/agents/networkHouse/", "/agents/cell/photo/",
                "/agents/subs/", "/agents/reddot/"}) {
            server.handle(prefix, exchange -> serve(exchange, this::tools));
        }
        for (String p : new String[] {"tool/home", "channel/", "account/login", "deliver"}) {
            server.handle("/agents/*/" + p, exchange -> serve(exchange, this::tools)); // every agent the state knows
        }
        server.handle("/agents/city/", exchange -> serve(exchange, this::tools)); // the owner-house filters: a city's districts and sections
        server.handle("/agents/config/time/option", exchange -> serve(exchange, this::tools));
        // the estate search (SendHouseSearchActivity) puts the agent's city id where the path names the agent
        server.handle("/agents/?/profile/villages", exchange -> serve(exchange, this::tools));
        server.handle("/h5/tools/", this::page); // the house tools' web pages: the guide and the membership
        server.handle("/h5/rent/", this::page); // the rental platform's viewing rules (带看规则)
        // the second-hand house detail's 推送 (type 3: the asking agent's own second-hand houses, by houseIds): which are in
        // its 推房库 already, and adding them there, answered as the second-hand server answers ("00000")
        server.handle("/my_house/added_house_list/", exchange -> pushed(exchange, (agent, ids, own) -> {
            List<Long> added = new ArrayList<>(ids);
            added.retainAll(agent.houses.keySet());
            return added;
        }));
        server.handle("/my_house/add_agent_house/", exchange -> pushed(exchange, (agent, ids, own) -> {
            for (Long id : ids) {
                JSONObject h = own.get(id);
                if (h == null) throw new Fail(404, "房源" + id + "不存在");
                agent.houses.putIfAbsent(id, new JSONObject(true).fluentPut("houseId", id).fluentPut("cellId", h.get("cellId"))
                        .fluentPut("cellName", h.get("cellName")).fluentPut("districtName", h.get("districtName")).fluentPut("sectionName", h.get("sectionName"))
                        .fluentPut("buildingNo", h.get("buildingNo")).fluentPut("houseNo", h.get("roomNo")).fluentPut("floors", h.get("onFloor"))
                        .fluentPut("totalFloors", h.get("allFloor")).fluentPut("totolFloors", h.get("allFloor")).fluentPut("houseRooms", h.get("shi"))
                        .fluentPut("houseHalls", h.get("ting")).fluentPut("houseToilets", h.get("wei")).fluentPut("livingArea", h.getString("area"))
                        .fluentPut("totalPrice", h.getString("price")).fluentPut("houseTitle", h.get("title")));
            }
            return true;
        }));
    }

    interface Push {
        Object answer(Agent agent, List<Long> houseIds, Map<Long, JSONObject> ownHouses);
    }

    /** Answers the body's houseIds for the agent of the User-Id header (its 推房库, its second-hand houses). */
    synchronized void pushed(HttpExchange exchange, Push push) throws java.io.IOException {
        JSONObject r = new JSONObject(true).fluentPut("code", "00000").fluentPut("msg", "");
        String user = exchange.getRequestHeaders().getFirst("User-Id");
        try {
            r.put("data", push.answer(agent(user), ids(JSON.parseObject(StandInServer.body(exchange)), "houseIds"), server.state.agent(user).houses));
        } catch (Fail f) {
            r.fluentPut("code", String.valueOf(f.code)).put("msg", f.getMessage());
        }
        StandInServer.json(exchange, r.toJSONString());
    }

    /** The rental platform's viewing steps (name, what it asks), which the detail lists and its rules page tells. */
    static final String[][] GUIDE_STEPS = {{"预约带看", "提交客户与看房时间"}, {"管家确认", "房源管家确认带看"}, {"带看签约", "客户看房后申请签约"}, {"结佣", "签约后结算佣金"}};

    /**
     * /h5/tools/guide (使用指南), /h5/tools/member?agentId= (the membership, which billing answers: a purchase
     * posted there is not paid, and the membership stays as the state holds it) and /h5/rent/rules (带看规则: the
     * viewing steps).
     */
    synchronized void page(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
        String title, body;
        if (path.equals("/h5/tools/guide")) {
            title = "推房大师使用指南";
            body = "<p>端口管理：绑定渠道1至渠道3的账号</p><p>推房库：添加房源，选中后推送到绑定的账号</p>"
                    + "<p>业主房源：会员可查看并加入推房库</p>";
        } else if (path.equals("/h5/rent/rules")) {
            title = "带看规则";
            StringBuilder steps = new StringBuilder();
            for (String[] step : GUIDE_STEPS) steps.append("<p>").append(step[0]).append("：").append(step[1]).append("</p>");
            body = steps.toString();
        } else if (path.equals("/h5/tools/member") && server.state.agent(q.get("agentId")) != null) {
            Agent agent = addAgent(server.state.agent(q.get("agentId")).agentId);
            java.time.LocalDate until = agent.memberUntil;
            title = "推房大师会员";
            body = "POST".equals(exchange.getRequestMethod()) ? "<p>未支付，会员未开通</p>" // billing answers unpaid
                    : "<p>" + (until == null ? "您未开通会员" : until.isBefore(java.time.LocalDate.now()) ? "会员已于" + until + "到期"
                    : "会员有效期至" + until) + "</p>"
                    + "<p>每天可推送" + agent.deliverTotal + "条房源</p><form method=\"post\"><button>开通会员</button></form>";
        } else {
            StandInServer.reply(exchange, 404, "text/plain", "no such page");
            return;
        }
        StandInServer.reply(exchange, 200, "text/html", "<html><head><title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    /** The agent's house tools (made, and the agent in the state, when there are none yet). */
    public synchronized Agent addAgent(long agentId) {
        server.state.addAgent(agentId);
        return agents.computeIfAbsent(agentId, k -> new Agent());
    }

    interface Route {
        Object answer(String method, String[] path, JSONObject body, HttpExchange exchange) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    void serve(HttpExchange exchange, Route route) throws java.io.IOException {
        JSONObject r = new JSONObject(true);
        try {
            String text = StandInServer.body(exchange);
            Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
            String json = q.containsKey("body") ? q.get("body") : text;
            JSONObject body = json == null || json.trim().isEmpty() ? new JSONObject()
                    : json.trim().startsWith("{") ? JSON.parseObject(json) : new JSONObject();
            Object data;
            synchronized (this) {
                data = route.answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(1).split("/"), body, exchange);
            }
            r.put("code", 0);
            r.put("msg", data instanceof List ? "共" + ((List<?>) data).size() + "条" : "成功");
            r.put("data", data);
        } catch (Fail f) {
            r.put("code", f.code);
            r.put("msg", f.getMessage());
        } catch (Exception e) {
            r.put("code", 400);
            r.put("msg", "请求有误: " + e);
        }
        StandInServer.json(exchange, r.toJSONString());
    }

    // ---------------------------------------------------------------- rent

    Object rent(String method, String[] p, JSONObject body, HttpExchange exchange) {
        String path = String.join("/", p);
        if (path.equals("agents/rent/banners")) {
            JSONArray banners = new JSONArray();
            for (long i = 1; i <= 3; i++) {
                banners.add(new JSONObject().fluentPut("id", i).fluentPut("title", "租房活动" + i)
                        .fluentPut("imageUrl", "http://127.0.0.1/img/banner" + i + ".jpg").fluentPut("linkUrl", ""));
            }
            return banners;
        }
        if (path.equals("agents/rent/house/filters")) {
            // the districts of the city (header cityId) and their sections
            JSONArray districts = new JSONArray();
            for (JSONObject d : server.state.catalogue("districts", city(exchange))) {
                districts.add(new JSONObject().fluentPut("districtId", d.getLongValue("districtId")).fluentPut("districtName", d.getString("districtName"))
                        .fluentPut("sections", d.getJSONArray("sections")));
            }
            JSONArray cash = new JSONArray();
            long[] bounds = {0, 1500, 2500, 3500, 0};
            for (int i = 0; i + 1 < bounds.length; i++) {
                JSONObject f = new JSONObject();
                if (bounds[i] > 0) f.put("minRentCash", bounds[i]);
                if (bounds[i + 1] > 0) f.put("maxRentCash", bounds[i + 1]);
                f.put("rentCashDesc", bounds[i] == 0 ? bounds[i + 1] + "以下" : bounds[i + 1] == 0 ? bounds[i] + "以上" : bounds[i] + "-" + bounds[i + 1]);
                cash.add(f);
            }
            return new JSONObject().fluentPut("districts", districts).fluentPut("cashFilters", cash);
        }
        if (path.equals("agents/rent/house/list")) {
            List<JSONObject> found = filter(body, city(exchange));
            JSONObject page = body.getJSONObject("page") == null ? new JSONObject() : body.getJSONObject("page");
            int pageNo = page.getIntValue("pageNo"), pageSize = page.getIntValue("pageSize") > 0 ? page.getIntValue("pageSize") : 20;
            return new JSONObject().fluentPut("pageInfo", new JSONObject().fluentPut("pageNo", pageNo).fluentPut("pageSize", pageSize))
                    .fluentPut("pageData", page(found, pageNo, pageSize, RentEndpoints::baseInfo));
        }
        if (path.equals("agents/rent/supplierHouse/list")) {
            long supplierId = body.getLongValue("supplierId");
            List<JSONObject> found = filter(new JSONObject().fluentPut("supplierId", supplierId), null);
            if (found.isEmpty()) throw new Fail(404, "供应商不存在");
            JSONObject page = body.getJSONObject("page") == null ? new JSONObject() : body.getJSONObject("page");
            int pageSize = page.getIntValue("pageSize") > 0 ? page.getIntValue("pageSize") : 20;
            return others(supplierId, found).fluentPut("pageData", page(found, page.getIntValue("pageNo"), pageSize, RentEndpoints::baseInfo));
        }
        if (path.equals("agents/rent/house/recommend/list")) {
            // the city's apartments (a supplier's houses in its estate) with houses to let (CellEntity); a card opens their list (jumpType 1)
            JSONArray projects = new JSONArray();
            Map<Long, List<JSONObject>> bySupplier = new LinkedHashMap<>();
            for (JSONObject h : filter(new JSONObject().fluentPut("houseStatuses", new JSONArray().fluentAdd(1)), city(exchange))) {
                bySupplier.computeIfAbsent(h.getLong("supplierId"), k -> new ArrayList<>()).add(h);
            }
            for (List<JSONObject> list : bySupplier.values()) {
                JSONObject h = list.get(0);
                long rent = Long.MAX_VALUE, min = Long.MAX_VALUE, max = 0;
                for (JSONObject x : list) {
                    rent = Math.min(rent, x.getLongValue("minMonthlyRentCash"));
                    min = Math.min(min, x.getLongValue("minCommission"));
                    max = Math.max(max, x.getLongValue("maxCommission"));
                }
                projects.add(new JSONObject(true).fluentPut("projectId", h.getString("projectId")).fluentPut("supplierId", h.getLongValue("supplierId"))
                        .fluentPut("housingEstateName", h.get("housingEstateName")).fluentPut("thumbnail", h.get("thumbnail")).fluentPut("title", h.get("housingEstateName"))
                        .fluentPut("city", h.get("city")).fluentPut("district", h.get("district")).fluentPut("section", h.get("section"))
                        .fluentPut("tag", list.size() + "套在租").fluentPut("rentCashDesc", rent + "元/月起").fluentPut("commissionDesc", "佣金" + min + "-" + max + "元")
                        .fluentPut("jumpType", 1));
            }
            return new JSONObject().fluentPut("total", projects.size()).fluentPut("projects", projects).fluentPut("skipType", 0);
        }
        if (path.equals("agents/rent/guide/rules")) {
            JSONArray nodes = new JSONArray();
            for (String[] step : GUIDE_STEPS) nodes.add(new JSONObject().fluentPut("nodeName", step[0]).fluentPut("nodeDesc", step[1]));
            return new JSONObject().fluentPut("detailSkipUrl", server.baseUrl() + "/h5/rent/rules").fluentPut("guideNodes", nodes);
        }
        if (path.equals("agents/rent/guide/apply")) return apply(body, exchange);
        if (path.equals("agents/rent/sign/confirmApply")) return sign(body);
        if (p.length == 5 && p[2].equals("house") && p[4].equals("detail")) return detail(Long.parseLong(p[3]));
        if (p.length == 5 && p[2].equals("guide") && p[4].equals("detail")) return guideDetail(Long.parseLong(p[3]));
        if (p.length == 5 && p[2].equals("guide") && p[4].equals("confirm")) { // the house keeper's side
            confirm(Long.parseLong(p[3]), body.getString("confirmNote"));
            return guideDetail(Long.parseLong(p[3]));
        }
        throw new Fail(404, "无此接口");
    }

    /**
     * The city the request names (header cityId); when it names none (0: the app had no city chosen yet when it
     * set the module up), the calling agent's (header userId) city; 0 when neither is known.
     */
    long city(HttpExchange exchange) {
        String city = exchange.getRequestHeaders().getFirst("cityId");
        if (city != null && city.matches("\\d+") && Long.parseLong(city) != 0) {
            return Long.parseLong(city);
        }
        standin.State.Agent agent = server.state.agent(exchange.getRequestHeaders().getFirst("userId"));
        return agent == null ? 0 : agent.cityId;
    }

    /**
     * HouseListBaseRequest / SearchCellByNameRequest: the houses of the city (null: of any city) for which every given
     * condition holds; then orderType sorts (1 the highest commission first, 2 the lowest rent first, 3 the highest).
     */
    List<JSONObject> filter(JSONObject req, Long cityId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject h : houses.values()) {
            if (cityId != null && cityId != h.getLongValue("cityId")) continue;
            if (req.getInteger("districtId") != null && req.getIntValue("districtId") != h.getIntValue("districtId")) continue;
            if (req.getInteger("sectionId") != null && req.getIntValue("sectionId") != h.getIntValue("sectionId")) continue;
            if (req.getLong("supplierId") != null && req.getLongValue("supplierId") != 0 && req.getLongValue("supplierId") != h.getLongValue("supplierId")) continue;
            if (!anyOf(req, "rentTypes", h.getIntValue("rentMode")) || !anyOf(req, "houseStatuses", h.getIntValue("houseStatus"))
                    || !anyOf(req, "faces", h.getIntValue("faceId")) || !anyOf(req, "bedrooms", Math.min(h.getIntValue("bedrooms"), 5))) continue;
            if (!within(req, "MonthlyRentCash", h.getLongValue("minMonthlyRentCash")) || !within(req, "Commission", h.getLongValue("minCommission"))
                    || !within(req, "Area", h.getLongValue("area"))) continue;
            String name = req.getString("housingEstateName"), project = req.getString("projectId");
            if (name != null && !name.isEmpty() && !h.getString("housingEstateName").contains(name)) continue;
            if (project != null && !project.isEmpty() && !project.equals(h.getString("projectId"))) continue;
            found.add(h);
        }
        int order = req.getIntValue("orderType");
        if (order == 1) found.sort(Comparator.comparingLong((JSONObject h) -> h.getLongValue("maxCommission")).reversed());
        if (order == 2) found.sort(Comparator.comparingLong(h -> h.getLongValue("minMonthlyRentCash")));
        if (order == 3) found.sort(Comparator.comparingLong((JSONObject h) -> h.getLongValue("minMonthlyRentCash")).reversed());
        return found;
    }

    /** A list condition: absent, empty or holding 0 ("不限") lets everything through. */
    static boolean anyOf(JSONObject req, String key, int value) {
        JSONArray wanted = req.getJSONArray(key);
        return wanted == null || wanted.isEmpty() || wanted.contains(0) || wanted.contains(value);
    }

    static boolean within(JSONObject req, String name, long value) {
        Long min = req.getLong("min" + name), max = req.getLong("max" + name);
        return (min == null || value >= min) && (max == null || max == 0 || value <= max);
    }

    static <T> JSONArray page(List<T> all, int pageNo, int pageSize, java.util.function.Function<T, Object> map) {
        JSONArray out = new JSONArray();
        for (int i = pageNo * pageSize; i < all.size() && i < (pageNo + 1) * pageSize; i++) out.add(map.apply(all.get(i)));
        return out;
    }

    static JSONObject baseInfo(JSONObject h) {
        JSONObject b = new JSONObject(true);
        for (String k : new String[] {"houseId", "itemId", "title", "thumbnail", "area", "floorDesc", "face", "district", "section",
                "minMonthlyRentCash", "commissionDesc"}) {
            b.put(k, h.get(k));
        }
        return b;
    }

    JSONObject others(long supplierId, List<JSONObject> list) {
        long min = Long.MAX_VALUE;
        int available = 0;
        for (JSONObject h : list) {
            min = Math.min(min, h.getLongValue("minCommission"));
            if (h.getIntValue("houseStatus") == 1) available++;
        }
        return new JSONObject(true).fluentPut("housingEstateName", list.get(0).get("housingEstateName"))
                .fluentPut("logoUrl", "http://127.0.0.1/img/supplier" + supplierId + ".png").fluentPut("minCommission", min)
                .fluentPut("commissonDesc", "佣金" + min + "元起").fluentPut("summarizeDesc", "共" + list.size() + "套房源")
                .fluentPut("houseType", 1).fluentPut("totalAvailable", available);
    }

    JSONObject detail(long itemId) {
        JSONObject h = houses.get(itemId);
        if (h == null) throw new Fail(404, "房源不存在");
        JSONObject d = new JSONObject(true);
        for (String k : new String[] {"houseId", "itemId", "supplierId", "title", "housingEstateName", "address", "longitude", "latitude",
                "area", "floorDesc", "face", "roomType", "rentMode", "bedrooms", "livingRooms", "bathrooms", "minMonthlyRentCash",
                "minCommission", "maxCommission", "images"}) {
            d.put(k, h.get(k));
        }
        d.put("houseStatus", h.getString("houseStatus")); // the code (1 to let, 2 let, 3 soon to let), as the detail reads it
        JSONArray amenities = new JSONArray();
        for (Object a : h.getJSONArray("amenities")) amenities.add(new JSONObject().fluentPut("name", a).fluentPut("url", ""));
        d.put("amenities", amenities);
        d.put("tenants", h.getJSONArray("tenants") == null ? new JSONArray() : h.getJSONArray("tenants"));
        long rent = h.getLongValue("minMonthlyRentCash");
        JSONArray pays = new JSONArray();
        int[][] methods = {{1, 1, 1}, {2, 1, 3}, {3, 2, 1}};
        String[] names = {"押一付一", "押一付三", "押二付一"};
        for (int i = 0; i < methods.length; i++) {
            pays.add(new JSONObject(true).fluentPut("typeId", methods[i][0]).fluentPut("payTypeDesc", names[i])
                    .fluentPut("rentCashMonth", String.valueOf(rent)).fluentPut("serviceFeeMode", 1)
                    .fluentPut("deposit", (double) rent * methods[i][1]).fluentPut("serviceFee", rent * 0.05).fluentPut("desc", names[i]));
        }
        d.put("payMethods", pays);
        d.put("houseKeepers", h.getJSONArray("houseKeepers"));
        List<JSONObject> same = filter(new JSONObject().fluentPut("supplierId", h.getLongValue("supplierId")), null);
        d.put("otherHouses", others(h.getLongValue("supplierId"), same).fluentPut("houseList", page(same, 0, 5, RentEndpoints::baseInfo)));
        return d;
    }

    Long apply(JSONObject req, HttpExchange exchange) {
        JSONObject h = houses.get(req.getLongValue("houseItemId"));
        if (h == null) throw new Fail(404, "房源不存在");
        if (h.getIntValue("houseStatus") != 1) throw new Fail(410, "该房源暂不可预约");
        String name = req.getString("name"), mobile = req.getString("mobile");
        if (name == null || name.trim().isEmpty()) throw new Fail(400, "请填写客户姓名");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        if (req.getLongValue("applyWatchTime") < System.currentTimeMillis()) throw new Fail(400, "看房时间须晚于当前时间");
        for (JSONObject row : server.state.guides) {
            JSONObject g = row.getIntValue("type") == RENT_GUIDE ? row.getJSONObject("rentGuide") : null;
            if (g != null && g.getLongValue("itemId") == h.getLongValue("itemId") && mobile.equals(g.getJSONObject("customer").getString("mobile"))
                    && g.getIntValue("processStatus") < 2) {
                throw new Fail(409, "该客户已预约此房源");
            }
        }
        long id = nextGuideId++;
        String agent = exchange.getRequestHeaders().getFirst("userId");
        JSONObject g = new JSONObject(true);
        g.put("guideId", id);
        g.put("guideCode", String.format("DK%06d", id));
        g.put("agentId", agent == null || agent.isEmpty() ? null : Long.valueOf(agent));
        g.put("itemId", h.getLongValue("itemId"));
        g.put("applyWatchTime", req.getLongValue("applyWatchTime"));
        g.put("applyTime", System.currentTimeMillis());
        g.put("guideStatus", 1);
        g.put("processStatus", 1);
        g.put("customer", new JSONObject(true).fluentPut("custId", 3000 + id).fluentPut("saasCustId", 3000 + id).fluentPut("name", name.trim())
                .fluentPut("mobile", mobile).fluentPut("displayPhone", mobile.substring(0, 3) + "****" + mobile.substring(7)).fluentPut("gender", req.getByteValue("gender")));
        g.put("guideLogs", new JSONArray().fluentAdd(log("提交带看申请")));
        // the row of the guide list (EsfGuideAndReportVo, a rent guide): its time, the customer and the house
        long watch = g.getLongValue("applyWatchTime");
        JSONObject row = new JSONObject(true);
        row.put("guideId", id);
        row.put("type", RENT_GUIDE);
        row.put("agentId", g.get("agentId"));
        row.put("status", 1);
        row.put("guideStatus", "待带看");
        row.put("guideTime", watch);
        row.put("guideTimeString", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(watch)));
        row.put("guideTimeStringByStatus", row.getString("guideTimeString"));
        row.put("createTime", g.getLongValue("applyTime"));
        row.put("houseName", h.getString("title"));
        row.put("houseCount", 1);
        row.put("custDetailDTO", new JSONObject(true).fluentPut("name", name.trim()).fluentPut("mobile", mobile));
        row.put("szRentHouseSimpleDTOList", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("houseId", h.getLongValue("itemId"))
                .fluentPut("houseName", h.getString("housingEstateName")).fluentPut("rentMode", h.getIntValue("rentMode") == 1 ? "整租" : "合租")
                .fluentPut("huxing", h.getIntValue("bedrooms") + "室" + h.getIntValue("livingRooms") + "厅" + h.getIntValue("bathrooms") + "卫")
                .fluentPut("housePrice", h.getString("minMonthlyRentCash")).fluentPut("area", h.getString("area")).fluentPut("coverImgUrl", h.getString("thumbnail"))
                .fluentPut("contactPhone", h.getJSONArray("houseKeepers").getJSONObject(0).getString("telephone"))));
        row.put("rentGuide", g);
        server.state.guides.add(0, row);
        return id;
    }

    /** The type of a rent guide's row in the state's guides (EsfGuideAndReportVo: 1 second-hand, 2 new house, else rent). */
    static final int RENT_GUIDE = 3;

    /**
     * The booked viewing (guideStatus 1 applied, 2 confirmed by the house keeper; processStatus 2 sign applied; its
     * guideLogs the newest first), kept in its row of the state's guides.
     */
    public JSONObject guide(long id) {
        return guideRow(id).getJSONObject("rentGuide");
    }

    /** The row of the state's guides that holds the rent guide of this id. */
    private JSONObject guideRow(long id) {
        for (JSONObject row : server.state.guides) {
            if (row.getIntValue("type") == RENT_GUIDE && row.getLongValue("guideId") == id) {
                return row;
            }
        }
        throw new Fail(404, "带看不存在");
    }

    /** The house keeper confirms the viewing took place: it may go on to signing; its row shows it done. */
    public synchronized void confirm(long guideId, String note) {
        JSONObject row = guideRow(guideId);
        JSONObject g = row.getJSONObject("rentGuide");
        if (g.getIntValue("guideStatus") != 1) throw new Fail(409, "带看已确认");
        g.put("guideStatus", 2);
        g.put("confirmNote", note);
        g.getJSONArray("guideLogs").add(0, log("管家已确认带看"));
        row.put("status", 2);
        row.put("guideStatus", "带看成功");
    }

    /** A time as the booking screens show it (yyyy-MM-dd HH:mm). */
    static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis));
    }

    static JSONObject log(String what) {
        return new JSONObject().fluentPut("actionDesc", what).fluentPut("actionTime", time(System.currentTimeMillis()));
    }

    JSONObject guideDetail(long id) {
        JSONObject g = guide(id);
        JSONObject d = new JSONObject(true);
        for (String k : new String[] {"guideId", "guideCode", "agentId", "guideStatus", "processStatus", "customer", "guideLogs", "confirmNote"}) {
            d.put(k, g.get(k));
        }
        d.put("applyWatchTime", time(g.getLongValue("applyWatchTime")));
        d.put("applyTime", time(g.getLongValue("applyTime")));
        d.put("createTime", d.get("applyTime"));
        d.put("ifCanApplySign", g.getIntValue("guideStatus") == 2 && g.getIntValue("processStatus") < 2 ? 1 : 0);
        JSONObject h = houses.get(g.getLongValue("itemId"));
        d.put("houseDetail", detail(h.getLongValue("itemId")));
        d.put("houseKeepers", h.getJSONArray("houseKeepers"));
        return d;
    }

    Long sign(JSONObject req) {
        JSONObject g = guide(req.getLongValue("guideId"));
        if (g.getIntValue("guideStatus") != 2) throw new Fail(409, "带看尚未确认，不能申请签约");
        if (g.getIntValue("processStatus") >= 2) throw new Fail(409, "已申请签约");
        if (req.getString("roomNum") == null || req.getString("roomNum").trim().isEmpty()) throw new Fail(400, "请填写房间号");
        if (req.getString("rentCash") == null || !req.getString("rentCash").matches("\\d+(\\.\\d+)?")) throw new Fail(400, "租金格式不正确");
        g.put("processStatus", 2);
        g.put("sign", req);
        g.getJSONArray("guideLogs").add(0, log("申请签约 " + req.getString("roomNum")));
        return nextSignId++;
    }

    // ---------------------------------------------------------------- house tools

    Object tools(String method, String[] p, JSONObject body, HttpExchange exchange) {
        String path = String.join("/", p);
        String user = exchange.getRequestHeaders().getFirst("userId");
        if (path.startsWith("agents/networkHouse/list") || path.startsWith("agents/agentHouse/list")) {
            boolean network = p[1].equals("networkHouse");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject h : network ? networkHouses.values() : agent(user).houses.values()) {
                if (matches(h, body)) found.add(network ? mark(h, user) : h);
            }
            int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 15;
            return page(found, body.getIntValue("pageNo"), size, h -> h);
        }
        if (path.equals("agents/agentHouse/add")) {
            Agent agent = agent(user);
            for (Long id : ids(body, "houseIds")) {
                JSONObject h = networkHouses.get(id);
                if (h == null) throw new Fail(404, "房源" + id + "不存在");
                agent.houses.putIfAbsent(id, h.clone());
            }
            return true;
        }
        if (path.equals("agents/agentHouse/delete")) {
            Agent agent = agent(user);
            List<Long> ids = ids(body, "houseIds");
            for (Long id : ids) if (!agent.houses.containsKey(id)) throw new Fail(404, "房源" + id + "不在个人房源中");
            for (Long id : ids) agent.houses.remove(id);
            return true;
        }
        if (path.equals("agents/agentHouse/submit") || path.equals("agents/agentHouse/update")) {
            Agent agent = agent(user);
            for (String k : new String[] {"cellName", "houseTitle", "totalPrice", "livingArea"}) {
                if (body.getString(k) == null || body.getString(k).trim().isEmpty()) throw new Fail(400, "请填写" + k);
            }
            long id = body.getLongValue("houseId");
            if (path.endsWith("update") && !agent.houses.containsKey(id)) throw new Fail(404, "房源不存在");
            if (path.endsWith("submit") && id == 0) id = nextHouseId++;
            JSONObject h = agent.houses.containsKey(id) ? agent.houses.get(id) : new JSONObject(true);
            h.putAll(body);
            h.put("houseId", id);
            h.put("completed", true);
            JSONArray photos = new JSONArray(); // the uploaded indoor, floor-plan and estate pictures, typed 1, 2, 3 as the edit form reads them
            String[] kinds = {"housePhotoList", "flatPhotoList", "cellPhotoList"};
            for (int type = 1; type <= kinds.length; type++) {
                for (Object url : body.getJSONArray(kinds[type - 1]) == null ? new JSONArray() : body.getJSONArray(kinds[type - 1])) {
                    photos.add(new JSONObject(true).fluentPut("url", url).fluentPut("thumbUrl", url).fluentPut("type", type));
                }
            }
            h.put("photoList", photos);
            agent.houses.put(id, h);
            return null;
        }
        if (path.equals("agents/agentHouse/sensitivewords/check")) {
            List<String> hits = new ArrayList<>();
            String content = body.getString("content") == null ? "" : body.getString("content");
            for (String w : new String[] {"最便宜", "第一", "绝对", "稳赚"}) if (content.contains(w)) hits.add(w);
            return hits;
        }
        if (path.equals("agents/agentHouse/templates")) {
            // templateType 1: titles, 2: descriptions; the app fills in the 【#...#】 markers from the house
            int type = body.getIntValue("templateType") == 2 ? 2 : 1;
            String[] lines = type == 1 ? new String[] {"【#cellName#】【#flatName#】 总价【#totalPrice#】", "【#flatName#】【#orientation#】 【#livingArea#】 【#cellName#】"}
                    : new String[] {"【#decoration#】，【#floors#】，【#totalFloors#】", "【#buildingTime#】建成，【#storeName#】【#agentName#】为您服务"};
            JSONArray list = new JSONArray();
            for (int i = 0; i < lines.length; i++) {
                JSONObject content = new JSONObject().fluentPut("id", type * 10 + i).fluentPut(type == 1 ? "title" : "content", lines[i]);
                list.add(new JSONObject().fluentPut("id", type * 10 + i).fluentPut("templateName", (type == 1 ? "标题模板" : "描述模板") + (i + 1))
                        .fluentPut("templateContent", new JSONArray().fluentAdd(content)));
            }
            return list;
        }
        if ((p[1].equals("agentHouse") || p[1].equals("networkHouse")) && p.length == 3) {
            JSONObject h = (p[1].equals("agentHouse") ? agent(user).houses : networkHouses).get(Long.parseLong(p[2]));
            if (h == null) throw new Fail(404, "房源不存在");
            return mark(h, user);
        }
        if (p[1].equals("cell") && p.length == 5) {
            List<JSONObject> all = cellPhotos(Long.parseLong(p[4]), Integer.parseInt(p[3]));
            return page(all, body.getIntValue("pageNo"), body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10, h -> h);
        }
        if (p.length == 4 && p[1].equals("city") && p[3].equals("tree")) {
            // the city's districts and their sections
            long cityId = Long.parseLong(p[2]);
            String cityName = null;
            JSONArray districts = new JSONArray();
            for (JSONObject d : server.state.catalogue("districts", cityId)) {
                cityName = d.getString("cityName");
                JSONArray sections = new JSONArray();
                for (Object x : d.getJSONArray("sections") == null ? new JSONArray() : d.getJSONArray("sections")) {
                    sections.add(new JSONObject(true).fluentPut("districtId", ((JSONObject) x).getLongValue("sectionId"))
                            .fluentPut("districtName", ((JSONObject) x).getString("sectionName")).fluentPut("fatherBlockId", d.getLongValue("districtId")));
                }
                districts.add(new JSONObject(true).fluentPut("cityId", cityId).fluentPut("districtId", d.getLongValue("districtId"))
                        .fluentPut("displayName", d.getString("districtName")).fluentPut("shortName", d.getString("districtName")).fluentPut("subDistrictInfoDtoList", sections));
            }
            if (cityName == null) throw new Fail(404, "城市不存在");
            return new JSONObject(true).fluentPut("cityId", cityId).fluentPut("name", cityName).fluentPut("districts", districts);
        }
        if (path.equals("agents/config/time/option")) {
            JSONArray options = new JSONArray();
            String[] keys = {"不限", "3天内", "7天内", "30天内"};
            int[] days = {0, 3, 7, 30};
            for (int i = 0; i < keys.length; i++) options.add(new JSONObject(true).fluentPut("key", keys[i]).fluentPut("value", days[i]));
            return options;
        }
        if (path.equals("agents/subs/estates")) {
            return new JSONObject().fluentPut("subsEstateLimit", 5).fluentPut("estates", agent(user).estates);
        }
        if (path.equals("agents/subs/estate/add")) {
            Agent agent = agent(user);
            JSONArray estates = body.getJSONArray("estates") == null ? new JSONArray() : body.getJSONArray("estates");
            if (estates.size() > 5) throw new Fail(400, "最多关注5个楼盘");
            agent.estates.clear();
            for (int i = 0; i < estates.size(); i++) agent.estates.add(estates.getJSONObject(i));
            return null;
        }
        if (path.equals("agents/reddot/count")) {
            int fresh = 0, subs = 0;
            for (JSONObject h : networkHouses.values()) {
                if (h.getIntValue("newlyAdd") != 1) continue;
                fresh++;
                for (JSONObject e : agent(user).estates) if (e.getLongValue("estateId") == h.getLongValue("cellId")) subs++;
            }
            return new JSONObject().fluentPut("redUpdateOwnerHouse", fresh).fluentPut("redUpdateSubsOwnerHouse", subs);
        }
        // agents/{agentId}/... (profile/villages: agents/{cityId}/...)
        String rest = path.substring(("agents/" + p[1] + "/").length());
        if (rest.equals("profile/villages")) {
            // the city's estates whose name holds the key (HouseInfo: the estate as village and cell, its place and address);
            // the path names the city, or an agent (the shell's and the new-house module's callers), whose city it is
            String key = body.getString("villageName");
            standin.State.Agent named = server.state.agent(p[1]);
            List<JSONObject> cells = new ArrayList<>();
            for (JSONObject c : server.state.catalogue("estates", named != null ? named.cityId : Long.parseLong(p[1]))) {
                if (key == null || key.isEmpty() || c.getString("cellName").contains(key)) {
                    JSONObject district = server.state.place(c, "district");
                    cells.add(new JSONObject(true).fluentPut("villageId", c.get("cellId")).fluentPut("villageName", c.get("cellName"))
                            .fluentPut("cellId", c.get("cellId")).fluentPut("cellName", c.get("cellName")).fluentPut("address", c.get("address"))
                            .fluentPut("cityId", c.get("cityId")).fluentPut("cityName", district.getString("cityName"))
                            .fluentPut("districtId", c.get("districtId")).fluentPut("districtName", district.getString("districtName"))
                            .fluentPut("sectionId", c.get("sectionId")).fluentPut("sectionName", server.state.place(c, "section").getString("sectionName")));
                }
            }
            return cells;
        }
        long agentId = Long.parseLong(p[1]);
        Agent agent = addAgent(agentId);
        if (rest.equals("tool/home")) {
            // membership (status 1 member till memberUntil, 2 lapsed, 0 none): only a paid membership makes one
            int left = agent.deliverTotal - agent.delivered;
            java.time.LocalDate today = java.time.LocalDate.now();
            int status = agent.memberUntil == null ? 0 : agent.memberUntil.isBefore(today) ? 2 : 1;
            return new JSONObject(true).fluentPut("status", status).fluentPut("prompt", "剩余可上架" + left + "次").fluentPut("deliverTotal", agent.deliverTotal)
                    .fluentPut("canDeliverCount", left).fluentPut("deliveredCount", agent.delivered)
                    .fluentPut("expiryDate", agent.memberUntil == null ? null : agent.memberUntil.toString())
                    .fluentPut("leftDay", status == 1 ? java.time.temporal.ChronoUnit.DAYS.between(today, agent.memberUntil) : 0)
                    .fluentPut("tfIntroductionUrl", server.baseUrl() + "/h5/tools/guide")
                    .fluentPut("tfExchangeUrl", server.baseUrl() + "/h5/tools/member?agentId=" + agentId);
        }
        if (rest.equals("account/login")) {
            String name = body.getString("accountName"), pwd = body.getString("accountPwd");
            int channelId = body.getIntValue("channelId");
            if (channelId < 1 || channelId > 3) throw new Fail(404, "渠道不存在");
            if (name == null || name.trim().isEmpty() || pwd == null || pwd.length() < 6) {
                return new JSONObject().fluentPut("status", 0).fluentPut("msg", "账号或密码不正确").fluentPut("channelId", channelId);
            }
            long id = body.getLongValue("accountId") != 0 ? body.getLongValue("accountId") : nextAccountId++;
            if (body.getLongValue("accountId") != 0 && !agent.accounts.containsKey(id)) throw new Fail(404, "账号不存在");
            agent.accounts.put(id, new JSONObject(true).fluentPut("accountId", id).fluentPut("channelId", channelId)
                    .fluentPut("channelName", "渠道" + channelId).fluentPut("accountName", name.trim()).fluentPut("accountStatus", 1).fluentPut("remark", ""));
            return new JSONObject().fluentPut("status", 1).fluentPut("msg", "绑定成功").fluentPut("channelId", channelId);
        }
        if (p.length == 5 && p[2].equals("channel") && p[3].equals("account")) {
            JSONArray list = new JSONArray();
            for (int c = 1; c <= 3; c++) {
                JSONArray accounts = new JSONArray();
                for (JSONObject a : agent.accounts.values()) if (a.getIntValue("channelId") == c) accounts.add(a);
                if (Long.parseLong(p[4]) != 1 && accounts.isEmpty()) continue; // type 1 (port management, push): every channel; else bound ones only
                list.add(new JSONObject().fluentPut("channelDto", new JSONObject().fluentPut("channelId", c).fluentPut("channelName", "渠道" + c))
                        .fluentPut("channelAccountList", accounts));
            }
            return list;
        }
        if (p.length == 6 && p[2].equals("channel") && "DELETE".equals(method)) {
            JSONObject a = agent.accounts.get(Long.parseLong(p[5]));
            if (a == null || a.getIntValue("channelId") != Integer.parseInt(p[3])) throw new Fail(404, "账号不存在");
            agent.accounts.remove(Long.parseLong(p[5]));
            return null;
        }
        if (rest.equals("deliver")) {
            List<Long> houseIds = ids(body, "houseIds"), accountIds = ids(body, "accountIds");
            if (houseIds.isEmpty() || accountIds.isEmpty()) throw new Fail(400, "请选择房源和发布账号");
            if (houseIds.size() > agent.deliverTotal - agent.delivered) throw new Fail(403, "可上架次数不足");
            for (Long a : accountIds) if (!agent.accounts.containsKey(a)) throw new Fail(404, "账号" + a + "不存在");
            for (Long id : houseIds) {
                JSONObject h = agent.houses.get(id);
                if (h == null) throw new Fail(404, "房源" + id + "不在个人房源中");
                Map<Integer, JSONObject> byChannel = new LinkedHashMap<>();
                for (Long a : accountIds) {
                    JSONObject account = agent.accounts.get(a);
                    byChannel.computeIfAbsent(account.getIntValue("channelId"), c -> new JSONObject(true).fluentPut("channelId", c)
                            .fluentPut("channelName", "渠道" + c).fluentPut("accountDetails", new JSONArray()))
                            .getJSONArray("accountDetails").add(new JSONObject().fluentPut("accountId", a).fluentPut("accountName", account.get("accountName")).fluentPut("status", 1));
                }
                String now = String.valueOf(System.currentTimeMillis());
                agent.records.add(0, new JSONObject(true).fluentPut("houseId", id).fluentPut("subheading", h.get("subheading"))
                        .fluentPut("createTime", now).fluentPut("updateTime", now).fluentPut("deliverStatus", 1).fluentPut("deliverTotal", accountIds.size())
                        .fluentPut("successNum", accountIds.size()).fluentPut("failureNum", 0).fluentPut("channelDetails", new ArrayList<>(byChannel.values())));
                agent.delivered++;
            }
            return null;
        }
        if (rest.equals("deliverRecord")) {
            String key = body.getString("keyWord");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject r : agent.records) if (key == null || key.isEmpty() || String.valueOf(r.get("subheading")).contains(key)) found.add(r);
            return page(found, body.getIntValue("pageNo"), body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 15, h -> h);
        }
        throw new Fail(404, "无此接口");
    }

    /** The photos of the type of the owners' houses in the cell. */
    public synchronized List<JSONObject> cellPhotos(long cellId, int type) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject h : networkHouses.values()) {
            if (h.getLongValue("cellId") != cellId || h.getJSONArray("photoList") == null) continue;
            for (Object photo : h.getJSONArray("photoList")) {
                if (photo instanceof JSONObject && ((JSONObject) photo).getIntValue("type") == type) all.add((JSONObject) photo);
            }
        }
        return all;
    }

    /** The calling agent (the userId header that the app sends once logged in); first seen, it gets its own paths. */
    Agent agent(String userId) {
        if (userId == null || !userId.matches("\\d+")) throw new Fail(401, "请先登录");
        return addAgent(Long.parseLong(userId));
    }

    /** The network house as the agent sees it: added tells whether it is among the agent's own houses. */
    JSONObject mark(JSONObject h, String user) {
        Agent agent = user == null || user.isEmpty() ? null : agents.get(Long.valueOf(user));
        return h.clone().fluentPut("added", agent != null && agent.houses.containsKey(h.getLongValue("houseId")));
    }

    /** OwnerPropertyRequest / PortPropertyRequest / HouseSearchRequest conditions. */
    static boolean matches(JSONObject h, JSONObject req) {
        String key = req.getString("keyWord");
        if (key != null && !key.isEmpty() && !(h.getString("cellName") + h.getString("houseTitle") + h.getString("subheading")).contains(key)) return false;
        if (req.getLongValue("cityId") != 0 && req.getLongValue("cityId") != h.getLongValue("cityId")) return false;
        if (req.getLongValue("districtId") != 0 && req.getLongValue("districtId") != h.getLongValue("districtId")) return false;
        JSONArray sections = req.getJSONArray("sectionIds"), cells = req.getJSONArray("cellIds");
        if (sections != null && !sections.isEmpty() && !sections.contains(h.getLongValue("sectionId")) && !sections.contains(h.getIntValue("sectionId"))) return false;
        if (cells != null && !cells.isEmpty() && !cells.contains(h.getLongValue("cellId")) && !cells.contains(h.getIntValue("cellId"))) return false;
        return between(req.getString("lowPrice"), req.getString("highPrice"), h.getString("totalPrice"))
                && between(req.getString("minArea"), req.getString("maxArea"), h.getString("livingArea"));
    }

    static boolean between(String low, String high, String value) {
        double v = value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        return (low == null || low.isEmpty() || v >= Double.parseDouble(low)) && (high == null || high.isEmpty() || v <= Double.parseDouble(high));
    }

    static List<Long> ids(JSONObject body, String key) {
        List<Long> ids = new ArrayList<>();
        JSONArray a = body.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) ids.add(a.getLong(i));
        return ids;
    }
}
