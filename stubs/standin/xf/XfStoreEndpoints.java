package standin.xf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

/**
 * The agent's shop (我的店铺): the new houses (type 1: the catalogue's projects) an agent shows in it; no second-hand
 * house (type 2) is offered to shops here. GET /agents/{id}/mystore/houses/list?body={type,cityId,keyword,pageInfo}
 * pages the offered houses of that type and city whose name holds the keyword, isAdd=1 for those in the shop;
 * PUT /agents/{id}/mystore/houses {newHouseIds, esfHouseIds:[{cpHouseId}]} adds houses (an unknown one fails), and so
 * does PUT /agents/{id}/mystore/projects [projectId] (a new-house detail's 加入店铺) with the projects of its list;
 * GET /agents/{id}/mystore/houses?body={type,pageInfo} pages the shop's houses of the type, in the order added;
 * DELETE the same path ?body={newHouseIds, esfHouseIds} takes houses out; GET /agents/{id}/mystore/agentInfo
 * answers the agent's card from the state (name, store); GET /agents/{id}/mystore/projects/share what sharing the shop
 * sends (its title, the store, the agent's card page); GET /agents/mystore/agentInfo the token's agent's
 * profile, credit, shop counts (its houses, its square posts) and open status (open for an agent bound to a store). Every agent the state knows is served.
 * The token's agent's shop buyers (GET /agents/mystore/cust/{1 visited, 2 followed, 3 called}/{pageNo from 0}/{pageSize}),
 * which the back office records (POST /stand-in/xf/shop-customers {agentId, custType, custName, custMobile, openId,
 * lastAction, houseId: an owner house of the catalogue it browsed}; a follow counts as a new one) with their browsing
 * records (GET /agents/cust/{custId, else openId}/history_records), the likes its posts received (GET /agents/mystore/receive_zan_List/{pageNo
 * from 0}/{pageSize}), and POST /agents/mystore/clear_new_focus_count and /clear_new_zan_count, which mark them seen.
 */
public class XfStoreEndpoints implements StandInServer.Part {

    /** Each agent's shop: the ids of its houses, in the order added. */
    public final Map<Long, Set<Long>> shops = new ConcurrentHashMap<>();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.handle("/agents/*/mystore/", ex -> serve(ex, Long.parseLong(ex.getRequestURI().getPath().split("/")[2])));
        server.handle("/agents/mystore/agentInfo", this::shopMain);
        server.handle("/agents/mystore/cust/", ex -> shopList(ex, (agent, type) -> agent.shopCustomers.getOrDefault(type, new ArrayList<>()), "totalRecord"));
        server.handle("/agents/mystore/receive_zan_List/", ex -> shopList(ex, (agent, none) -> agent.zans, null));
        server.handle("/agents/mystore/clear_new_focus_count", ex -> seen(ex, agent -> agent.shopFocusCount = 0));
        server.handle("/agents/mystore/clear_new_zan_count", ex -> seen(ex, agent -> agent.shopZanCount = 0));
        server.handle("/stand-in/xf/shop-customers", this::addShopCustomer);
        server.handle("/agents/cust/", this::records);
    }

    /** Each shop visitor's browsing records (CustRecordInfoVo), by its custId (else its openId), the latest first. */
    final Map<String, List<JSONObject>> records = new ConcurrentHashMap<>();

    /** GET /agents/cust/{custId or openId}/history_records: the visitor's browsing records, timed against now (currUnix). */
    private void records(HttpExchange ex) throws IOException {
        if (server.state.byRequest(ex) == null) {
            XfShopEndpoints.answer(ex, 12002, "登录已失效，请重新登录", null);
            return;
        }
        List<JSONObject> found = new ArrayList<>();
        records.getOrDefault(ex.getRequestURI().getPath().split("/")[3], new ArrayList<>()).forEach(r -> found.add(new JSONObject(r).fluentPut("currUnix", System.currentTimeMillis())));
        XfShopEndpoints.answer(ex, 0, "", found);
    }

    /** The record of a visit to the catalogue's owner house (sourceType 1: a house, its layout, area, place and prices). */
    private JSONObject record(JSONObject house) {
        JSONObject estate = server.state.catalogue("estates", "cellId", house.getLongValue("cellId"));
        return new JSONObject().fluentPut("sourceType", 1).fluentPut("displayName", estate.getString("cellName") + " " + house.getString("buildingNo") + house.getString("houseNo"))
                .fluentPut("flatName", house.getIntValue("houseRooms") + "室" + house.getIntValue("houseHalls") + "厅").fluentPut("area", house.getString("livingArea"))
                .fluentPut("districtName", server.state.place(estate, "district").getString("districtName"))
                .fluentPut("sectionName", server.state.place(estate, "section").getString("sectionName"))
                .fluentPut("totalPrice", house.getString("totalPrice")).fluentPut("unitPrice", house.getString("price"))
                .fluentPut("updateTime", System.currentTimeMillis());
    }

    interface Rows {
        List<JSONObject> of(standin.State.Agent agent, int type);
    }

    /**
     * A page of the token's agent's rows: {pageData, total} when total names the count's key (a type before the page
     * in the path), else the rows alone; the path ends .../{pageNo from 0}/{pageSize}.
     */
    private void shopList(HttpExchange ex, Rows rows, String total) throws IOException {
        standin.State.Agent agent = server.state.byRequest(ex);
        String[] p = ex.getRequestURI().getPath().split("/");
        if (agent == null) {
            XfShopEndpoints.answer(ex, 12002, "登录已失效，请重新登录", null);
            return;
        }
        List<JSONObject> all = new ArrayList<>(rows.of(agent, total == null ? 0 : Integer.parseInt(p[p.length - 3])));
        int size = Math.max(1, Integer.parseInt(p[p.length - 1]));
        int from = Math.min(all.size(), Integer.parseInt(p[p.length - 2]) * size);
        List<JSONObject> page = all.subList(from, Math.min(all.size(), from + size));
        XfShopEndpoints.answer(ex, 0, "", total == null ? page : new JSONObject().fluentPut("pageData", page).fluentPut(total, all.size()));
    }

    /** POST (the token's agent): marks the new follows or likes seen. */
    private void seen(HttpExchange ex, java.util.function.Consumer<standin.State.Agent> clear) throws IOException {
        standin.State.Agent agent = server.state.byRequest(ex);
        if (agent == null) {
            XfShopEndpoints.answer(ex, 12002, "登录已失效，请重新登录", null);
            return;
        }
        clear.accept(agent);
        XfShopEndpoints.answer(ex, 0, "", Boolean.TRUE);
    }

    /** Back office: a buyer who visited (1), followed (2) or called (3) an agent's shop, the latest first, once per buyer. */
    private void addShopCustomer(HttpExchange ex) throws IOException {
        JSONObject o = JSONObject.parseObject(StandInServer.body(ex));
        standin.State.Agent agent = o == null ? null : server.state.agent(o.getLongValue("agentId"));
        int type = o == null ? 0 : o.getIntValue("custType");
        if (agent == null || type < 1 || type > 3 || o.getString("custName") == null && o.getString("openId") == null) {
            XfShopEndpoints.answer(ex, 10001, "需要经纪人、客户类型（1 访问 2 关注 3 来电）和客户", null);
            return;
        }
        JSONObject c = new JSONObject().fluentPut("custId", o.getLongValue("custId")).fluentPut("openId", o.getString("openId"))
                .fluentPut("custName", o.getString("custName")).fluentPut("custMobile", o.getString("custMobile"))
                .fluentPut("lastAction", o.getString("lastAction")).fluentPut("callAble", o.getString("custMobile") != null)
                .fluentPut("lastActionDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        List<JSONObject> list = agent.shopCustomers.computeIfAbsent(type, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        synchronized (list) {
            list.removeIf(old -> java.util.Objects.equals(old.getString("openId"), c.getString("openId"))
                    && java.util.Objects.equals(old.getString("custName"), c.getString("custName")));
            list.add(0, c);
        }
        if (type == 2) {
            agent.shopFocusCount++;
        }
        JSONObject house = server.state.catalogue("ownerHouses", "houseId", o.getLongValue("houseId")); // the house it browsed, if one
        if (house != null) {
            records.computeIfAbsent(c.getLongValue("custId") != 0 ? c.getString("custId") : c.getString("openId"),
                    k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, record(house));
        }
        XfShopEndpoints.answer(ex, 0, "", list.size());
    }

    /** The agent of that id (made in the state when the server knows none), with its shop. */
    public void addAgent(long agentId) {
        server.state.addAgent(agentId);
        shops.computeIfAbsent(agentId, k -> Collections.synchronizedSet(new LinkedHashSet<Long>()));
    }

    /** The agent's card: its name and its store's (the company it works for). */
    private static JSONObject card(standin.State.Agent agent) {
        return new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("agentName", agent.trueName)
                .fluentPut("companyId", agent.storeId).fluentPut("companyName", agent.storeName);
    }

    /** GET /agents/mystore/agentInfo (ShopService, the agent of the token): the shop page's head, the profile and credit. */
    private void shopMain(HttpExchange ex) throws IOException {
        standin.State.Agent agent = server.state.byRequest(ex);
        if (agent == null) {
            XfShopEndpoints.answer(ex, 12002, "登录已失效，请重新登录", null);
            return;
        }
        JSONObject profile = card(agent).fluentPut("agentMobile", agent.mobile).fluentPut("storeId", agent.storeId)
                .fluentPut("storeName", agent.storeName);
        JSONObject credit = new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("creditValue", Math.min(standin.State.MAX_CREDIT, agent.credit))
                .fluentPut("maxCreditValue", standin.State.MAX_CREDIT).fluentPut("creditRatingStr", agent.creditRating());
        credit.put("creditRating", 1 + java.util.Arrays.asList("较差", "中等", "良好", "优秀").indexOf(agent.creditRating()));
        // the shop is open for an agent bound to a store (1), not yet for one without (0: the page offers to open it)
        JSONObject stat = new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("newProjectNum", count(agent.agentId, 1))
                .fluentPut("secondHouseNum", count(agent.agentId, 2));
        JSONArray custStat = new JSONArray();
        // the buyers who visited, followed and called the shop, and the likes received: what its lists hold
        custStat.add(new JSONObject().fluentPut("statisticalTimeType", 1).fluentPut("visitCount", agent.shopCustomers.getOrDefault(1, new ArrayList<>()).size())
                .fluentPut("focusCount", agent.shopCustomers.getOrDefault(2, new ArrayList<>()).size())
                .fluentPut("callCount", agent.shopCustomers.getOrDefault(3, new ArrayList<>()).size()));
        custStat.add(new JSONObject().fluentPut("statisticalTimeType", 2).fluentPut("zanCount", agent.zans.size()));
        XfShopEndpoints.answer(ex, 0, "", new JSONObject().fluentPut("agentProfile", profile).fluentPut("agentCreditResponse", credit)
                .fluentPut("storeOpenStatus", agent.storeId != 0 ? 1 : 0).fluentPut("myStoreStatDto", stat)
                .fluentPut("infoStreamTotal", agent.infoStreams) // 我的广播: the square's posts the agent published
                .fluentPut("myStoreCustStatDTOs", custStat).fluentPut("privateCardResp", new JSONObject().fluentPut("isOpen", 0)
                        .fluentPut("cardUrl", server.baseUrl() + "/h5/card?type=private&agentId=" + agent.agentId))); // as /agents/all_card
    }

    /** How many houses of the type (1 new, 2 second-hand) the agent's shop shows. */
    private int count(long agentId, int type) {
        Set<Long> shop = shops.getOrDefault(agentId, Collections.emptySet());
        synchronized (shop) {
            return (int) shop.stream().map(this::house).filter(h -> h != null && h.getIntValue("type") == type).count();
        }
    }

    /**
     * The house of that id that shops may show (MyStorePropertyEntity, with its type): a new house is a project of the
     * catalogue, with its city, district, address and unit price; null for any other id.
     */
    private JSONObject house(long houseId) {
        JSONObject project = server.state.catalogue("projects", "projectId", houseId);
        if (project == null) {
            return null;
        }
        JSONObject district = server.state.place(project, "district");
        return new JSONObject().fluentPut("houseId", houseId).fluentPut("houseName", project.getString("projectName"))
                .fluentPut("cityId", project.getIntValue("cityId")).fluentPut("cityName", district.getString("cityName"))
                .fluentPut("districtId", project.getIntValue("districtId")).fluentPut("districtName", district.getString("districtName"))
                .fluentPut("address", project.getString("address")).fluentPut("type", 1)
                .fluentPut("unitPrice", project.getString("price"));
    }

    private void serve(HttpExchange ex, long agentId) throws IOException {
        String call = ex.getRequestURI().getPath().substring(("/agents/" + agentId + "/mystore/").length());
        String method = ex.getRequestMethod();
        Object sent = "PUT".equals(method) ? JSON.parse(StandInServer.body(ex))
                : JSONObject.parseObject(StandInServer.params(ex.getRequestURI().getRawQuery()).getOrDefault("body", "{}"));
        JSONObject body = sent instanceof JSONObject ? (JSONObject) sent : new JSONObject().fluentPut("newHouseIds", sent); // .../projects: a list of project ids
        Set<Long> shop = shops.computeIfAbsent(agentId, k -> Collections.synchronizedSet(new LinkedHashSet<Long>()));
        List<JSONObject> found = new ArrayList<>();
        if ("agentInfo".equals(call)) {
            XfShopEndpoints.answer(ex, 0, "", card(server.state.agent(agentId)));
        } else if ("projects/share".equals(call)) {
            standin.State.Agent agent = server.state.agent(agentId);
            JSONArray share = new JSONArray();
            share.add(new JSONObject().fluentPut("title", agent.trueName + "的网店").fluentPut("content", agent.storeName)
                    .fluentPut("url", server.baseUrl() + "/h5/card?type=private&agentId=" + agentId));
            XfShopEndpoints.answer(ex, 0, "", share);
        } else if ("houses/list".equals(call)) {
            String keyword = body.getString("keyword") == null ? "" : body.getString("keyword");
            for (JSONObject project : server.state.catalogue("projects")) {
                JSONObject h = house(project.getLongValue("projectId"));
                if (h.getIntValue("type") == body.getIntValue("type") && h.getString("houseName").contains(keyword)
                        && (body.getIntValue("cityId") == 0 || h.getIntValue("cityId") == body.getIntValue("cityId"))) {
                    found.add(h.fluentPut("isAdd", shop.contains(h.getLong("houseId")) ? 1 : 0));
                }
            }
            found.sort((a, b) -> Long.compare(a.getLongValue("houseId"), b.getLongValue("houseId")));
            XfShopEndpoints.answer(ex, 0, "", page(found, body));
        } else if ("houses".equals(call) && "GET".equals(method)) {
            synchronized (shop) {
                for (long id : shop) {
                    JSONObject h = house(id);
                    if (h != null && h.getIntValue("type") == body.getIntValue("type")) {
                        found.add(h.fluentPut("isAdd", 1));
                    }
                }
            }
            XfShopEndpoints.answer(ex, 0, "", page(found, body));
        } else if (("houses".equals(call) || "projects".equals(call)) && "PUT".equals(method)) {
            List<Long> ids = ids(body);
            if (ids.stream().anyMatch(id -> house(id) == null)) {
                XfShopEndpoints.answer(ex, 10001, "房源不存在", null);
                return;
            }
            shop.addAll(ids);
            XfShopEndpoints.answer(ex, 0, "", "添加成功");
        } else if ("houses".equals(call) && "DELETE".equals(method)) {
            shop.removeAll(ids(body));
            XfShopEndpoints.answer(ex, 0, "", "删除成功");
        } else {
            StandInServer.reply(ex, 404, "text/plain", "no such call");
        }
    }

    /** The new house ids and the second-hand houses' cpHouseIds of a request. */
    private static List<Long> ids(JSONObject body) {
        List<Long> ids = new ArrayList<>();
        JSONArray news = body.getJSONArray("newHouseIds");
        JSONArray esf = body.getJSONArray("esfHouseIds");
        for (int i = 0; news != null && i < news.size(); i++) {
            ids.add(news.getLong(i));
        }
        for (int i = 0; esf != null && i < esf.size(); i++) {
            ids.add(esf.getJSONObject(i).getLong("cpHouseId"));
        }
        return ids;
    }

    /** The page asked in body.pageInfo (pageNo from 0) as {pageData, pageInfo:{pageIndex, total}}. */
    private static JSONObject page(List<JSONObject> all, JSONObject body) {
        JSONObject info = body.getJSONObject("pageInfo") == null ? new JSONObject() : body.getJSONObject("pageInfo");
        int size = info.getIntValue("pageSize") > 0 ? info.getIntValue("pageSize") : 10;
        int from = Math.min(all.size(), info.getIntValue("pageNo") * size);
        return new JSONObject().fluentPut("pageData", all.subList(from, Math.min(all.size(), from + size)))
                .fluentPut("pageInfo", new JSONObject().fluentPut("pageIndex", info.getIntValue("pageNo")).fluentPut("total", all.size()));
    }
}
