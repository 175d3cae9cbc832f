// Server stand-in: the second-hand house back end that the esf screens call (publish a house, the
// house list with its filters and paging, house detail, on/off sale, house and customer follow records, the
// customer lists (the own list, 私客, holds the asking agent's customers) and profiles, rob customers (with the rob list's top bar and the customers missed), the square's posts (with the
// houses they are about, and the new-house projects a post can be about), reports, the cities' districts
// (the catalogue's, from the server's one state), the customers' chat conversations and call relay numbers, the icon grids'
// configuration). The platform's buyers (the catalogue's platformBuyers) wait on the rob list from the start; the agent's
// houses and customers start empty: only the app's calls add them. State is kept in memory;
// replies use the {code, msg, data} envelope, code "00000" for success.
package standin.esf;

import standin.StandInServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class EsfEndpoints implements StandInServer.Part {

    /** apSaleStatus of a house: on sale, or taken off sale. */
    public static final int ON_SALE = 1, OFF_SALE = 2;

    final Map<Long, List<JSONObject>> houseFollows = new ConcurrentHashMap<>();
    final Map<Long, JSONObject> customers = new ConcurrentHashMap<>();
    final Map<Long, List<JSONObject>> customerFollows = new ConcurrentHashMap<>();
    /** Reports of houses (apEstateId) and comments (apCommentId), with type and remark. */
    final List<JSONObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** Houses sent to customers ({custId, houseId, recommendReason}): the chat's 配盘 and the detail's customer picker. */
    final List<JSONObject> recommendations = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The reports received so far, oldest first. */
    public List<JSONObject> reports() {
        return reports;
    }

    interface Call {
        Object run(HttpExchange ex, String[] path) throws Exception;
    }

    /** The icon grids the server configures, {config id, name, action}: 4 the rent home's (租房分销, the rental platform). */
    private static final String[][] ICONS = {{"4", "租房分销", "fdd-agent://esf/zf_fenxiao"}};

    /** The configured icons (HomePageIconConfigVo) of the grid; none for a grid the server configures none for. */
    static JSONArray homePageIcons(int configId) {
        JSONArray icons = new JSONArray();
        for (String[] icon : ICONS) {
            if (Integer.parseInt(icon[0]) == configId) {
                icons.add(new JSONObject(true).fluentPut("name", icon[1]).fluentPut("action", icon[2]));
            }
        }
        return icons;
    }

    /** Serves one prefix: a bad request (unknown id, wrong state, missing field) answers code 10001 and its reason. */
    private static void serve(StandInServer server, String prefix, Call call) {
        server.handle(prefix, ex -> {
            Object data;
            try {
                data = call.run(ex, ex.getRequestURI().getPath().substring(prefix.length()).split("/"));
            } catch (Refusal e) {
                fail(ex, e.code, e.getMessage());
                return;
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                fail(ex, "10001", e.getMessage());
                return;
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
            ok(ex, data);
        });
    }

    /** The server's one state: the catalogue's projects and estates that posts are about, the platform's buyers; the agents' houses (State.Agent.houses). */
    standin.State state;

    @Override
    public void register(StandInServer server) {
        state = server.state;
        for (JSONObject buyer : state.catalogue(BUYERS)) { // the platform's buyers wait on the rob list
            addRobCustomer(buyer.getLongValue("fddCustId"), "batch-" + buyer.getLongValue("fddCustId"));
        }
        serve(server, "/house/v2/add", (ex, p) -> addHouse(agent(server, ex), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/house/v0/pre/house_exist", (ex, p) -> sameHouse(agent(server, ex), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/my_house/", (ex, p) -> myHouse(ex, p, server));
        serve(server, "/my_house/recommend", (ex, p) -> { // and recommend_custs: {custIds, houseIds or houseId, recommendReason}
            JSONObject b = JSON.parseObject(StandInServer.body(ex));
            for (Long houseId : b.containsKey("houseIds") ? b.getJSONArray("houseIds").toJavaList(Long.class) : List.of(b.getLong("houseId"))) {
                house(houseId);
                for (Long custId : b.getJSONArray("custIds").toJavaList(Long.class)) {
                    recommendations.add(new JSONObject().fluentPut("custId", custId).fluentPut("houseId", houseId).fluentPut("recommendReason", b.getString("recommendReason")));
                }
            }
            return true;
        });
        serve(server, "/region/city/", (ex, p) -> { // the city's districts with their sections (TableCity), the area filters'
            JSONObject city = new JSONObject();
            city.put("districts", server.state.catalogue("districts", Long.parseLong(p[0])));
            return city;
        });
        serve(server, "/ap_customer/list/", (ex, p) -> p[0].equals("bar") ? robBar(Integer.parseInt(p[1]))
                : customerList(Integer.parseInt(p[0]), JSON.parseObject(StandInServer.body(ex)), server.state.byRequest(ex)));
        serve(server, "/loupan/list/", (ex, p) -> loupans(agent(server, ex)));
        server.handle("/infoStream/", ex -> square(ex, ex.getRequestURI().getPath().substring("/infoStream/".length()).split("/"), server.state.byRequest(ex), server.state));
        serve(server, "/ap_customer/rob2/", (ex, p) -> rob(Long.parseLong(p[0]), p[1], Integer.parseInt(p[2]), agent(server, ex)));
        serve(server, "/im/convid/connectCust/", (ex, p) -> conversation(agent(server, ex), platformCustomer(Long.parseLong(p[0]))));
        serve(server, "/axb/connect_cust_with_toast", (ex, p) -> relay(platformCustomer(Long.parseLong(
                StandInServer.params(ex.getRequestURI().getRawQuery()).get("custId")))));
        serve(server, "/redDot/tab_dot/", (ex, p) -> untreated(agent(server, ex), Integer.parseInt(p[0])));
        serve(server, "/axb/mix_connect", (ex, p) -> new JSONObject().fluentPut("xNumber", // the callee the request names behind the relay number the agent dials
                relay(callee(JSON.parseObject(StandInServer.body(ex)), agent(server, ex))).getString("cellphone")));
        serve(server, "/config/share/house/", (ex, p) -> { // the detail's share sheet (HouseShareUrlVo): the house's name and layout; no page of its own
            JSONObject h = house(Long.parseLong(p[0]));
            return new JSONObject().fluentPut("title", h.getString("houseName")).fluentPut("content", h.getString("huxing") + " " + h.getString("area") + "㎡ " + h.getString("price") + "万");
        });
        serve(server, "/config/v2/filter/", (ex, p) -> filters(Integer.parseInt(p[0])));
        serve(server, "/config/ab_test/strategy/", (ex, p) -> {
            JSONObject group = new JSONObject();
            group.put("name", "A"); // every agent in the first group
            return group;
        });
        serve(server, "/config/home_page/icon/", (ex, p) -> homePageIcons(Integer.parseInt(p[0])));
        serve(server, "/my_cust/", (ex, p) -> {
            Object more = EsfCustomerEndpoints.myCust(this, ex, p); // a customer's footprint, a guide
            if (more != null) return more;
            if (p[0].equals("get_customers_result")) {
                return customersResult(agent(server, ex));
            }
            if (p[0].trim().equals("follow")) {
                JSONObject b = JSON.parseObject(StandInServer.body(ex));
                return addCustomerFollow(b.getLongValue("apCustId"), b.getString("content"), agent(server, ex));
            }
            if (p.length == 4 && p[1].equals("follow")) {
                return page(customerFollows.getOrDefault(Long.parseLong(p[0]), new ArrayList<>()),
                        Integer.parseInt(p[2]), Integer.parseInt(p[3]));
            }
            throw new IllegalArgumentException("no such call");
        });
    }

    private Object myHouse(HttpExchange ex, String[] p, StandInServer server) throws java.io.IOException {
        Object more = EsfCustomerEndpoints.myHouse(this, ex, p); // edit, raw2, the price and on/off logs
        if (more != null) return more;
        if (p[0].equals("add_follow")) {
            JSONObject b = JSON.parseObject(StandInServer.body(ex));
            return addHouseFollow(b.getLongValue("houseId"), b.getString("followContent"));
        }
        if (p[0].equals("report_content")) {
            JSONObject b = JSON.parseObject(StandInServer.body(ex));
            if (b.getLongValue("apEstateId") != 0) house(b.getLongValue("apEstateId"));
            reports.add(b);
            return true;
        }
        if (p[0].equals("v2") && p.length == 4 && p[1].equals("common") && p[2].equals("list")) {
            return houseList(agent(server, ex), JSON.parseObject(StandInServer.body(ex)), 0);
        }
        if (p[0].equals("common") && p.length == 3 && p[1].equals("list")) {
            return houseList(agent(server, ex), JSON.parseObject(StandInServer.body(ex)), Integer.parseInt(p[2])); // the house list page; p[2] is its list type
        }
        if (p[0].equals("common") && p.length == 2) {
            return houseDetail(Long.parseLong(p[1]), server.state.byRequest(ex));
        }
        long houseId = Long.parseLong(p[0]);
        JSONObject house = house(houseId);
        if (p.length == 1) {
            return house;
        }
        switch (p[1]) {
            case "offline":
                return setSaleStatus(houseId, OFF_SALE);
            case "online":
                return setSaleStatus(houseId, ON_SALE);
            case "follows":
                JSONObject vo = new JSONObject();
                List<JSONObject> all = houseFollows.getOrDefault(houseId, new ArrayList<>());
                vo.put("followList", page(all, Integer.parseInt(p[2]), Integer.parseInt(p[3])));
                vo.put("total", all.size());
                return vo;
            default:
                throw new IllegalArgumentException("no such call");
        }
    }

    /**
     * The house detail page's data (EsfFinalHouseDetailVo): the house, its latest follow records and trips (with their
     * counts) and its price changes; its owner's contact is open to the agent who published it (linkManOpenToMe); whether the agent's company pays.
     */
    JSONObject houseDetail(long houseId, standin.State.Agent agent) {
        JSONObject vo = new JSONObject();
        vo.put("houseId", houseId);
        JSONObject h = new JSONObject(new java.util.HashMap<>(house(houseId))); // the price log beside it, not in it too (an object sent twice goes as a $ref)
        vo.put("priceChangeLog", h.remove("priceChangeLog"));
        h.put("newCommentList", h.remove("agentComments")); // the agents' comments (agent_comment), as the detail reads them
        vo.put("houseDetail", h);
        vo.put("linkManOpenToMe", agent != null && agent.agentId == h.getLongValue("agentId"));
        vo.put("isPaymentCompany", agent != null && EsfIndexEndpoints.OPEN_STORES.contains(agent.storeId));
        List<JSONObject> all = houseFollows.getOrDefault(houseId, new ArrayList<>());
        JSONObject follows = new JSONObject();
        follows.put("followList", page(all, 1, 3));
        follows.put("total", all.size());
        vo.put("houseFollowResp", follows);
        vo.put("houseGuideLog", EsfCustomerEndpoints.houseGuides(this, houseId, 1, 3));
        return vo;
    }

    /**
     * Publishes the agent's house from the publish form (EsfAddHouseVo); it starts on sale. The house keeps the form's
     * fields and, as the house screens read them, its estate's place (the catalogue's) and what describe() makes of it.
     */
    public JSONObject addHouse(standin.State.Agent agent, JSONObject form) {
        if (form == null || form.getString("cellName") == null || form.getDouble("price") == null) {
            throw new IllegalArgumentException("cellName and price are required");
        }
        long id = ids.incrementAndGet();
        JSONObject h = new JSONObject(form);
        h.put("houseId", id);
        h.put("agentId", agent.agentId);
        h.put("houseName", form.getString("cellName") + " " + nz(form.getString("buildingNo")) + nz(form.getString("roomNo")));
        JSONObject estate = state.catalogue("estates", "cellId", form.getLongValue("cellId"));
        if (estate != null) {
            h.put("cellAddress", estate.getString("address"));
            h.put("cellLockStatus", estate.getIntValue("cellLockStatus"));
            h.put("districtName", state.place(estate, "district").getString("districtName"));
            h.put("sectionName", state.place(estate, "section").getString("sectionName"));
        }
        h.put("title", form.getString("headLine"));
        for (String k : new String[] {"decoration", "infoSource"}) {
            h.put(k, form.getIntValue(k)); // 0 when the form left it out: "unknown" on the detail page
        }
        h.put("propertyRightYear", form.getInteger("propertyRightYear") != null ? form.getIntValue("propertyRightYear") : 70); // homes: 70 years
        JSONArray entrust = form.getJSONArray("entrustVerifyPic");
        h.put("entrustStatus", entrust == null || entrust.isEmpty() ? 3 : 0); // not uploaded / under review
        h.put("entrustTime", System.currentTimeMillis());
        h.put("apSaleStatus", ON_SALE);
        h.put("fddSaleStatus", ON_SALE); // on the platform while on sale (the 二手房 tab's 多多在架 全部房源 lists apSaleStatus 1)
        h.put("indoorPicAuditStatus", 3); // no indoor pictures sent for the audit yet
        h.put("createTime", String.valueOf(System.currentTimeMillis()));
        describe(h);
        agent.houses.put(id, h);
        JSONObject result = new JSONObject();
        result.put("houseId", id);
        result.put("linkmanId", id); // the owner's record, one per house
        return result;
    }

    /** The orientations of the publish form's sheet (EsfHouseConstants.ORIENTATION_GROUP), its direction counted from 1. */
    static final String[] FACES = {"东", "南", "西", "北", "东南", "东北", "西南", "西北", "南北", "东西"};

    /**
     * What the house screens read (HouseDetailVo) of the form's fields, again after each edit: building and unitNo
     * bare (the screens add 号楼 and 单元), room, huxing ("2室1厅1卫"), louceng ("3/6层"), face,
     * areaPrice (元/㎡), years (the detail's 2 or 5 of the form's propertyYears 2 满两年 or 3 满五年), header, and
     * the owner (houseLinkmans) of the form's linkman until the owner page sends its own.
     */
    static void describe(JSONObject h) {
        h.put("building", bare(h.getString("buildingNo")));
        h.put("unitNo", bare(h.getString("unitNo")));
        h.put("room", h.getString("roomNo"));
        int shi = h.getIntValue("shi"), ting = h.getIntValue("ting"), wei = h.getIntValue("wei");
        h.put("huxing", shi > 0 ? shi + "室" + ting + "厅" + wei + "卫" : "");
        h.put("louceng", h.getIntValue("onFloor") > 0 ? h.getIntValue("onFloor") + "/" + h.getIntValue("allFloor") + "层" : null);
        int direction = h.getIntValue("direction");
        h.put("faceValue", direction);
        h.put("face", direction > 0 && direction <= FACES.length ? FACES[direction - 1] : null);
        h.put("areaPrice", h.getDoubleValue("area") > 0 ? Math.round(h.getDoubleValue("price") * 10000 / h.getDoubleValue("area")) : 0);
        int years = h.getIntValue("propertyYears");
        h.put("years", years == 2 ? 2 : years == 3 ? 5 : h.getIntValue("years"));
        h.put("header", h.getString("header") != null ? h.getString("header") : h.getString("headLine"));
        if (h.getString("linkmanPhone") != null && h.get("houseLinkmans") == null) {
            JSONArray owners = new JSONArray();
            owners.add(new JSONObject().fluentPut("id", h.getLongValue("houseId")).fluentPut("estateId", h.getLongValue("houseId"))
                    .fluentPut("name", h.getString("linkman")).fluentPut("phone", h.getString("linkmanPhone")).fluentPut("sex", h.getIntValue("linkmanSex")));
            h.put("houseLinkmans", owners);
        }
    }

    /** A building's or unit's name without the suffix the screens add to it ("A座", "1号楼" and "1单元" are A, 1 and 1). */
    static String bare(String name) {
        return name == null ? null : name.replaceAll("(号楼|栋|幢|号|座|单元)$", "");
    }

    /**
     * The duplicate check (EsfPreCheckHouseResponseVo): a house of the agent's company (the houses of its store's
     * agents, else its own) in the same estate with the same room (its id, or building, unit and room as typed);
     * repeatHouseId 0 when there is none.
     */
    JSONObject sameHouse(standin.State.Agent agent, JSONObject form) {
        JSONObject vo = new JSONObject();
        vo.put("repeatHouseId", 0);
        for (standin.State.Agent colleague : state.agents.values()) {
            if (colleague != agent && (agent.storeId == 0 || colleague.storeId != agent.storeId)) continue;
            for (JSONObject h : colleague.houses.values()) {
                boolean sameRoom = form.getLongValue("roomId") > 0 ? h.getLongValue("roomId") == form.getLongValue("roomId")
                        : java.util.Objects.equals(h.getString("buildingNo"), form.getString("buildingNo"))
                        && java.util.Objects.equals(h.getString("unitNo"), form.getString("unitNo") == null ? null : form.getString("unitNo").replaceAll("单元$", ""))
                        && java.util.Objects.equals(h.getString("roomNo"), form.getString("roomNo"));
                if (h.getLongValue("cellId") == form.getLongValue("cellId") && sameRoom) {
                    vo.put("repeatHouseId", h.getLongValue("houseId"));
                    vo.put("repeatHouse", h.getString("houseName"));
                }
            }
        }
        return vo;
    }

    /**
     * EsfHouseSearchRequest over the agent's houses: keyWord (cell or house name), apSaleStatus, cellIds, pageNo from 1, pageSize;
     * of the house list page's type (EsfCommonHouseListActivity2's; 0 none): 2 the platform's (the claimable ones), 10 those in the
     * agent's estates (主营小区, its profile's villageList).
     */
    JSONObject houseList(standin.State.Agent agent, JSONObject q, int type) {
        List<JSONObject> hits = new ArrayList<>();
        String key = q.getString("keyWord");
        JSONArray cells = q.getJSONArray("cellIds");
        JSONArray villages = agent.profile.getJSONArray("villageList");
        for (JSONObject h : newestFirst(agent.houses, "houseId")) {
            if (type == 2 && !h.getBooleanValue("claimable")) continue;
            if (type == 10 && (villages == null || villages.stream().noneMatch(v -> ((JSONObject) JSON.toJSON(v)).getLongValue("villageId") == h.getLongValue("cellId")))) continue;
            // the select bar's district or section (陆家嘴; 0, the district's 不限: all of it): the house's estate's
            JSONObject estate = state.catalogue("estates", "cellId", h.getLongValue("cellId"));
            if (q.getLong("districtId") != null && (estate == null || estate.getLongValue("districtId") != q.getLongValue("districtId"))) continue;
            if (q.getLongValue("sectionId") != 0 && (estate == null || estate.getLongValue("sectionId") != q.getLongValue("sectionId"))) continue;
            // the 二手房 tab's counters (EsfIndexEndpoints): maintained and published (开盘) by the agent, 验真拒绝, no follow since followUpTimeEnd
            if (q.getLong("maintainAgentId") != null && q.getLongValue("maintainAgentId") != h.getLongValue("agentId")) continue;
            if (q.getLong("houseSubmitId") != null && q.getLongValue("houseSubmitId") != h.getLongValue("agentId")) continue;
            if (q.getInteger("realAuditStatus") != null && q.getIntValue("realAuditStatus") != h.getIntValue("realAuditStatus")) continue;
            if (q.getLong("followUpTimeEnd") != null && lastFollow(h) >= q.getLongValue("followUpTimeEnd")) continue;
            if (key != null && !key.isEmpty() && !h.getString("houseName").contains(key)) continue;
            if (q.getInteger("apSaleStatus") != null && q.getIntValue("apSaleStatus") != h.getIntValue("apSaleStatus")) continue;
            if (cells != null && !cells.isEmpty() && !cells.toJavaList(Long.class).contains(h.getLong("cellId"))) continue;
            if (q.getBoolean("houseOnsale") != null && q.getBoolean("houseOnsale") != (h.getIntValue("apSaleStatus") == ON_SALE)) continue;
            // EsfHouseListSearchVo: prices in 万 from beginPrice to endPrice, houseModel the rooms ("2,3")
            if (q.getInteger("beginPrice") != null && h.getDoubleValue("price") < q.getIntValue("beginPrice")) continue;
            if (q.getInteger("endPrice") != null && h.getDoubleValue("price") > q.getIntValue("endPrice")) continue;
            String model = q.getString("houseModel");
            if (model != null && !model.isEmpty() && !java.util.Arrays.asList(model.split(",")).contains(String.valueOf(h.getIntValue("shi")))) continue;
            JSONObject item = new JSONObject();
            item.put("houseId", h.getLongValue("houseId"));
            item.put("houseDetail", h);
            hits.add(item);
        }
        int pageNo = Math.max(1, q.getIntValue("pageNo")), pageSize = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 20;
        JSONObject vo = new JSONObject();
        vo.put("pageNo", pageNo);
        vo.put("pageSize", pageSize);
        vo.put("totalRecord", hits.size());
        vo.put("results", q.getIntValue("countOnly") == 1 ? new ArrayList<>() : page(hits, pageNo, pageSize));
        return vo;
    }

    /** When the house was published or last followed. */
    long lastFollow(JSONObject h) {
        long last = h.getLongValue("createTime");
        for (JSONObject f : houseFollows.getOrDefault(h.getLongValue("houseId"), List.of())) {
            last = Math.max(last, f.getLongValue("createTime"));
        }
        return last;
    }

    boolean setSaleStatus(long houseId, int status) {
        JSONObject h = house(houseId);
        if (h.getIntValue("apSaleStatus") == status) {
            throw new IllegalArgumentException(status == ON_SALE ? "house is on sale already" : "house is off sale already");
        }
        h.put("apSaleStatus", status);
        h.put("fddSaleStatus", status);
        addHouseFollow(houseId, status == ON_SALE ? "房源上架" : "房源下架");
        return true;
    }

    boolean addHouseFollow(long houseId, String content) {
        house(houseId);
        if (content == null || content.trim().isEmpty()) throw new IllegalArgumentException("follow content is empty");
        JSONObject r = new JSONObject();
        r.put("content", content);
        r.put("createTime", System.currentTimeMillis());
        r.put("userBaseInfoDTO", new JSONObject()); // the operator; the stand-in keeps no agent profile, so no name or store
        houseFollows.computeIfAbsent(houseId, k -> new ArrayList<>()).add(0, r);
        return true;
    }

    /** Adds a customer of no agent, that the lists of its type then show. */
    public JSONObject addCustomer(String name, String mobile, int type) {
        return addCustomer(null, name, mobile, type);
    }

    /** Adds a customer of the agent (its own customers, the list of type OWN_LIST; null: of no agent). */
    public JSONObject addCustomer(standin.State.Agent agent, String name, String mobile, int type) {
        long id = ids.incrementAndGet();
        JSONObject detail = new JSONObject();
        detail.put("apCustId", id);
        detail.put("agentId", agent == null ? 0L : agent.agentId);
        detail.put("sn", String.valueOf(id)); // the customer's number
        detail.put("fddCustId", 0L); // the agent's own customer: none on the platform
        detail.put("fddCust", false);
        detail.put("gender", 0); // not given (the entry form's own gender replaces it)
        detail.put("name", name);
        detail.put("mobile", mobile);
        detail.put("custType", type);
        detail.put("createTime", System.currentTimeMillis());
        customers.put(id, detail);
        return detail;
    }

    boolean addCustomerFollow(long custId, String content, standin.State.Agent agent) {
        JSONObject c = customers.get(custId);
        if (c == null) throw new IllegalArgumentException("no customer " + custId);
        JSONObject r = new JSONObject();
        r.put("content", content);
        r.put("eventName", "跟进");
        r.put("createTime", System.currentTimeMillis());
        r.put("operatorType", "经纪人"); // the role EsfHouseOnsaleHolder.getOperatorType names an agent
        r.put("operatorName", agent.trueName);
        customerFollows.computeIfAbsent(custId, k -> new ArrayList<>()).add(0, r);
        c.put("followCount", c.getIntValue("followCount") + 1);
        c.put("lastActionTile", agent.trueName + " 跟进：" + content); // the list's 最新动态 (profile's lastAction)
        return true;
    }

    /** The square's posts (InfoStreamVo.Record), newest first by id; the agent's own upvotes. */
    final Map<Long, JSONObject> posts = new ConcurrentHashMap<>();
    final java.util.Set<Long> upvoted = ConcurrentHashMap.newKeySet();

    /** Publishes a post of a type (0 official ... 5 personal) on the square. */
    public JSONObject addPost(int type, String title, String content) {
        JSONObject r = new JSONObject();
        r.put("id", ids.incrementAndGet());
        r.put("bizType", type);
        r.put("title", title);
        r.put("content", content);
        r.put("publishTimeDescription", "刚刚");
        r.put("upvoteCount", 0);
        r.put("commentCount", 0);
        posts.put(r.getLongValue("id"), r);
        return r;
    }

    /**
     * The square (XjjService, envelope {code: 0, msg, data}): list/{type}/{pageNo from 1}/{pageSize} (type 0:
     * the whole square, 2: the asking agent's own posts, else the posts of that bizType), detail/{id},
     * editUpvote/{1 up, 2 take back}/{id}, addInfoStream (the agent's post, InfoStreamAddRequest, with the house it is
     * about: its id; the agent's count of posts, the shop's 我的广播, rises), share/{id}, commentlist/{id}/{pageNo}/{pageSize}
     * and upvoteList/{id}/{pageNo}/{pageSize}.
     * Upvoting twice, or taking back an upvote that is not there, is refused (code 10001).
     */
    private void square(HttpExchange ex, String[] p, standin.State.Agent agent, standin.State state) throws java.io.IOException {
        JSONObject r = new JSONObject();
        try {
            Object data;
            if (p[0].equals("list")) {
                int type = Integer.parseInt(p[1]);
                List<JSONObject> all = new ArrayList<>();
                for (JSONObject post : newestFirst(posts, "id")) {
                    JSONObject by = post.getJSONObject("agent");
                    if (type == 0 || (type == 2 ? agent != null && by != null && by.getLongValue("agent_id") == agent.agentId
                            : post.getIntValue("bizType") == type)) all.add(withStatus(post));
                }
                JSONObject vo = new JSONObject();
                vo.put("records", page(all, Integer.parseInt(p[2]), Integer.parseInt(p[3])));
                data = vo;
            } else if (p[0].equals("addInfoStream")) {
                if (agent == null) throw new IllegalArgumentException("登录已失效，请重新登录");
                JSONObject q = JSON.parseObject(StandInServer.body(ex));
                JSONObject post = addPost(q.getIntValue("bizType"), null, q.getString("content"));
                post.put("videoUrl", q.getString("videoUrl"));
                post.put("houseImages", q.getJSONArray("imageUrls"));
                post.put("agent", new JSONObject().fluentPut("agent_id", agent.agentId).fluentPut("agent_name", agent.trueName)
                        .fluentPut("store_name", agent.storeName));
                post.put("house", postHouse(q));
                agent.infoStreams++;
                data = post.getLongValue("id");
            } else if (p[0].equals("detail")) {
                data = withStatus(post(Long.parseLong(p[1])));
            } else if (p[0].equals("editUpvote")) {
                JSONObject post = post(Long.parseLong(p[2]));
                boolean up = p[1].equals("1");
                if (!(up ? upvoted.add(post.getLongValue("id")) : upvoted.remove(post.getLongValue("id")))) {
                    throw new IllegalArgumentException(up ? "已点过赞" : "还未点赞");
                }
                post.put("upvoteCount", post.getIntValue("upvoteCount") + (up ? 1 : -1));
                liked(post, agent, up, state);
                data = "";
            } else if (p[0].equals("share")) { // the post's share card (HouseShareUrlVo): its author, text and first picture; no page of its own
                JSONObject post = post(Long.parseLong(p[1]));
                JSONObject by = post.getJSONObject("agent");
                JSONArray images = post.getJSONArray("houseImages");
                data = new JSONObject().fluentPut("title", (by == null ? "" : by.getString("agent_name")) + "的广播")
                        .fluentPut("content", post.getString("content")).fluentPut("image", images == null || images.isEmpty() ? null : images.get(0));
            } else if (p[0].equals("commentlist")) { // the post's comments ({list, total}): none until one is added
                JSONArray comments = post(Long.parseLong(p[1])).getJSONArray("comments");
                List<JSONObject> all = comments == null ? new ArrayList<>() : comments.toJavaList(JSONObject.class);
                data = new JSONObject().fluentPut("list", page(all, Integer.parseInt(p[2]), Integer.parseInt(p[3]))).fluentPut("total", all.size());
            } else if (p[0].equals("upvoteList")) { // the post's likes ({list, total}): the asking agent's while it upvotes the post
                JSONObject post = post(Long.parseLong(p[1]));
                List<JSONObject> all = new ArrayList<>();
                if (agent != null && upvoted.contains(post.getLongValue("id"))) {
                    all.add(new JSONObject().fluentPut("userId", agent.agentId).fluentPut("userName", agent.trueName).fluentPut("infoStreamId", post.getLongValue("id")));
                }
                data = new JSONObject().fluentPut("list", page(all, Integer.parseInt(p[2]), Integer.parseInt(p[3]))).fluentPut("total", all.size());
            } else {
                throw new IllegalArgumentException("no such call");
            }
            r.put("code", 0);
            r.put("data", data);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            r.put("code", 10001);
            r.put("msg", e.getMessage());
        }
        StandInServer.json(ex, r.toJSONString());
    }

    /** An agent's post liked (or the like taken back): the like its author received (MyReceiveZanVo), a new one to see. */
    private static void liked(JSONObject post, standin.State.Agent by, boolean up, standin.State state) {
        standin.State.Agent author = post.getJSONObject("agent") == null ? null : state.agent(post.getJSONObject("agent").getLongValue("agent_id"));
        if (author == null || by == null) return;
        author.zans.removeIf(z -> z.getLongValue("infoStreamId") == post.getLongValue("id") && z.getLongValue("opId") == by.agentId);
        if (up) {
            author.zans.add(0, new JSONObject().fluentPut("infoStreamId", post.getLongValue("id")).fluentPut("opId", by.agentId)
                    .fluentPut("opName", by.trueName).fluentPut("summary", post.getString("content")).fluentPut("imageUrls", post.get("houseImages"))
                    .fluentPut("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
            author.shopZanCount++;
        }
    }

    /**
     * The new-house projects a post can be about (/loupan/list/{type}, LoupanSimpleResponse; its one caller asks
     * type 1): the catalogue's projects of the agent's city.
     */
    private JSONObject loupans(standin.State.Agent agent) {
        List<JSONObject> results = new ArrayList<>();
        for (JSONObject project : state.catalogue("projects", agent.cityId)) {
            results.add(new JSONObject().fluentPut("loupanId", project.getLongValue("projectId")).fluentPut("name", project.getString("projectName"))
                    .fluentPut("cityId", agent.cityId).fluentPut("cityName", agent.cityName).fluentPut("address", project.getString("address"))
                    .fluentPut("price", project.getIntValue("price")));
        }
        JSONObject vo = new JSONObject();
        vo.put("pageNo", 1);
        vo.put("pageSize", results.size());
        vo.put("totalRecord", results.size());
        vo.put("totalPage", 1);
        vo.put("results", results);
        return vo;
    }

    /**
     * The house a post is about (SquareHouseEntity), by the publish request's type: 1 a new-house project (loupanId),
     * 2 a second-hand house of the agents' (apHouseId), 3 an estate (cellId); null for a post about none.
     */
    private JSONObject postHouse(JSONObject q) {
        int type = q.getIntValue("type");
        JSONObject house = new JSONObject().fluentPut("house_type", type);
        if (type == 1) {
            JSONObject project = state.catalogue("projects", "projectId", q.getLongValue("loupanId"));
            if (project == null) throw new IllegalArgumentException("no project " + q.getLongValue("loupanId"));
            house.put("loupan_id", project.getLongValue("projectId"));
            house.put("loupan_name", project.getString("projectName"));
            house.put("loupan_average_price", project.getDoubleValue("price"));
        } else if (type == 2) {
            JSONObject h = house(q.getLongValue("apHouseId"));
            house.put("ap_house_id", h.getLongValue("houseId"));
            house.put("cell_id", h.getLongValue("cellId"));
            house.put("cell_name", h.getString("cellName"));
            house.put("room_count", h.getIntValue("shi"));
            house.put("house_price", h.getDoubleValue("price"));
            house.put("location", location(state.catalogue("estates", "cellId", h.getLongValue("cellId"))));
        } else if (type == 3) {
            JSONObject cell = state.catalogue("estates", "cellId", q.getLongValue("cellId"));
            if (cell == null) throw new IllegalArgumentException("no estate " + q.getLongValue("cellId"));
            house.put("cell_id", cell.getLongValue("cellId"));
            house.put("cell_name", cell.getString("cellName"));
            house.put("cell_average_price", "0"); // the catalogue gives estates no average price
            house.put("location", location(cell));
        } else {
            return null;
        }
        return house;
    }

    /** Where a catalogue estate lies (SquareLocation); empty names for a house of an estate the catalogue has not. */
    private JSONObject location(JSONObject estate) {
        JSONObject at = new JSONObject().fluentPut("districtName", "").fluentPut("sectionName", "");
        if (estate != null) {
            JSONObject district = state.place(estate, "district");
            at.put("cityId", estate.getLongValue("cityId"));
            at.put("cityName", district.getString("cityName"));
            at.put("districtName", district.getString("districtName"));
            at.put("sectionName", state.place(estate, "section").getString("sectionName"));
        }
        return at;
    }

    private JSONObject post(long id) {
        JSONObject post = posts.get(id);
        if (post == null) throw new IllegalArgumentException("no post " + id);
        return post;
    }

    private JSONObject withStatus(JSONObject post) {
        JSONObject r = new JSONObject(post);
        r.put("upvoteStatus", upvoted.contains(post.getLongValue("id")) ? 1 : 0);
        return r;
    }

    /** A refusal with its own code (13024: not enough points). */
    static class Refusal extends IllegalArgumentException {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Customers waiting to be robbed are list type 7; a free rob a day, else the buyer's price in points (ROB_COST when it names none). */
    public static final int ROB_LIST = 7, ROB_COST = 20;

    /** The agent of the request's token, whose points and call number these calls use. */
    static standin.State.Agent agent(StandInServer server, HttpExchange ex) {
        standin.State.Agent agent = server.state.byRequest(ex);
        if (agent == null) throw new Refusal("12002", "登录已失效，请重新登录");
        return agent;
    }

    /** The catalogue's section of the platform's buyers (by fddCustId, each of its city), whom the rob lists offer. */
    public static final String BUYERS = "platformBuyers";

    /**
     * Puts the catalogue's platform buyer (fddCustId) on the rob list (type 7) in the batch, with the buyer's profile
     * as the lists read it and its price in points (robPoint, else ROB_COST); the buyer's entry waiting in another
     * batch leaves the list.
     */
    public synchronized JSONObject addRobCustomer(long fddCustId, String batchId) {
        JSONObject buyer = state.catalogue(BUYERS, "fddCustId", fddCustId);
        if (buyer == null) throw new IllegalArgumentException("no platform buyer " + fddCustId);
        customers.values().removeIf(x -> x.getIntValue("custType") == ROB_LIST && x.getLongValue("fddCustId") == fddCustId);
        JSONObject c = addCustomer(buyer.getString("name"), buyer.getString("mobile"), ROB_LIST);
        c.putAll(buyer);
        if (c.getIntValue("robPoint") <= 0) c.put("robPoint", ROB_COST);
        c.put("batchId", batchId);
        c.put("robType", 1);
        c.put("robSurplusTime", 10 * 60 * 1000L);
        return c;
    }

    /**
     * Robs a platform customer of a batch (RobCustomerResponseVo). robAction 1 takes the free rob
     * if one is left, else answers the points it would cost (the buyer's robPoint); robAction 2 pays
     * them. The customer then becomes the agent's own (私客, type 3) and leaves the rob list.
     */
    synchronized JSONObject rob(long fddCustId, String batchId, int robAction, standin.State.Agent agent) {
        JSONObject c = null;
        for (JSONObject x : customers.values()) {
            if (x.getIntValue("custType") == ROB_LIST && x.getLongValue("fddCustId") == fddCustId && batchId.equals(x.getString("batchId"))) c = x;
        }
        if (c == null) throw new IllegalArgumentException("客户已被抢走");
        JSONObject vo = new JSONObject();
        int cost = c.getIntValue("robPoint");
        vo.put("scoreCost", cost);
        String today = java.time.LocalDate.now().toString();
        boolean free = robAction == 1 && !today.equals(agent.freeRobOn);
        if (!free && robAction == 1) {
            vo.put("success", false);
            vo.put("score", agent.points);
            return vo;
        }
        if (!free && agent.points < cost) throw new Refusal("13024", "积分不足");
        if (free) agent.freeRobOn = today; else agent.addPoints(-cost, "抢客", c.getString("name"));
        c.put("custType", 3); // the robber's 私客, as one it entered or pulled
        c.put("agentId", agent.agentId);
        c.put("robType", 2);
        vo.put("success", true);
        vo.put("score", agent.points);
        vo.put("imId", "cust_" + fddCustId);
        return vo;
    }

    /** Whether a customer of the rob list is still waiting for its rob time, at that time. */
    private static boolean waiting(JSONObject c, long now) {
        return c.getIntValue("custType") == ROB_LIST && c.getLongValue("createTime") + c.getLongValue("robSurplusTime") > now;
    }

    /** The rob lists' top bar (/ap_customer/list/bar/{type}, 7 or 8): the customers waiting to be robbed now; empty (no bar) when none. */
    String robBar(int type) {
        int n = 0;
        for (JSONObject c : customers.values()) n += (type == ROB_LIST || type == 8) && waiting(c, System.currentTimeMillis()) ? 1 : 0;
        return n == 0 ? "" : n + "位客户正在等待抢客";
    }

    /** /ap_customer/miss_cust_count: the rob list's customers of the last three days whose rob time ran out unrobbed. */
    int missedRobCustomers() {
        long now = System.currentTimeMillis();
        int n = 0;
        for (JSONObject c : customers.values()) {
            n += c.getIntValue("custType") == ROB_LIST && !waiting(c, now) && c.getLongValue("createTime") > now - 3 * 24 * 3600 * 1000L ? 1 : 0;
        }
        return n;
    }

    /**
     * The buyer's second-hand conversation (type 7) with the agent at the IM service, as StartSupport.addConversation
     * makes one: cust_{fddCustId}, the buyer's IM id, which names the conversation too; its id.
     */
    static String conversation(standin.State.Agent agent, JSONObject buyer) {
        String im = "cust_" + buyer.getLongValue("fddCustId");
        JSONObject json = new JSONObject();
        json.put("objectId", im);
        json.put("m", java.util.Arrays.asList(im, String.valueOf(agent.agentId)));
        json.put("attr", new JSONObject().fluentPut("type", 7).fluentPut("buyer", new JSONObject().fluentPut("id", buyer.getLongValue("fddCustId"))
                .fluentPut("name", buyer.getString("name")).fluentPut("im_client_id", im).toJSONString()));
        com.avos.avoscloud.im.v2.AVIMConversation.parseFromJson(com.avos.avoscloud.im.v2.AVIMClient.getInstance(im), json);
        return im;
    }

    /** A platform customer, by its platform id (fddCustId) or the agent's id of it (apCustId). */
    JSONObject platformCustomer(long id) {
        for (JSONObject c : customers.values()) {
            if (c.getLongValue("fddCustId") != 0 && (c.getLongValue("fddCustId") == id || c.getLongValue("apCustId") == id)) return c;
        }
        throw new IllegalArgumentException("no platform customer " + id);
    }

    /** The agents called by their id (userId), each with the relay number that reaches it. */
    private final Map<Long, JSONObject> agentCallees = new ConcurrentHashMap<>();

    /**
     * The callee an AXB request (AxbRequestVo) names: type 4 the landlord (hostId) of a rental of the agent's company
     * (rentId); an agent (userId); a house's linkman (linkmanId) or else its owner (houseId); the contact of a customer
     * (apCustId) whose number is targetPhoneB, else the customer; a platform customer (fddCustId).
     */
    JSONObject callee(JSONObject b, standin.State.Agent agent) {
        if (b.getIntValue("type") == 4) {
            JSONObject rent = state.rentals(agent).get(b.getLongValue("rentId"));
            for (Object host : rent == null || rent.getJSONArray("hosts") == null ? new JSONArray() : rent.getJSONArray("hosts")) {
                if (((JSONObject) host).getLongValue("hostId") == b.getLongValue("hostId")) return (JSONObject) host;
            }
            throw new IllegalArgumentException("no landlord " + b.getLongValue("hostId"));
        }
        if (b.getLong("userId") != null) {
            if (state.agents.get(b.getLong("userId")) == null) throw new IllegalArgumentException("no agent " + b.getLong("userId"));
            return agentCallees.computeIfAbsent(b.getLong("userId"), id -> new JSONObject());
        }
        if (b.getLong("houseId") != null) {
            JSONObject h = house(b.getLongValue("houseId"));
            for (Object linkman : b.getLong("linkmanId") == null || h.getJSONArray("houseLinkmans") == null ? new JSONArray() : h.getJSONArray("houseLinkmans")) {
                if (((JSONObject) linkman).getLongValue("id") == b.getLongValue("linkmanId")) return (JSONObject) linkman;
            }
            return h;
        }
        if (b.getLong("apCustId") != null) {
            JSONObject c = customers.get(b.getLong("apCustId"));
            if (c == null) throw new IllegalArgumentException("no customer " + b.getLong("apCustId"));
            for (Object contact : b.getString("targetPhoneB") == null || c.getJSONArray("otherContacts") == null ? new JSONArray() : c.getJSONArray("otherContacts")) {
                if (b.getString("targetPhoneB").equals(((JSONObject) contact).getString("mobile"))) return (JSONObject) contact;
            }
            return c;
        }
        return platformCustomer(b.getLongValue("fddCustId"));
    }

    /** The relay number (AXBResVo) that connects the agent to the customer, given once per customer and kept. */
    synchronized JSONObject relay(JSONObject c) {
        if (c.getString("relayPhone") == null) c.put("relayPhone", String.format("170%08d", ids.incrementAndGet()));
        JSONObject vo = new JSONObject();
        vo.put("cellphone", c.getString("relayPhone"));
        vo.put("toast", false);
        return vo;
    }

    /** A tab's dot (/redDot/tab_dot/{1 houses, 2 customers}): the agent's houses on sale, or own customers, not followed yet. */
    int untreated(standin.State.Agent agent, int tab) {
        if (tab == 1) {
            return (int) agent.houses.values().stream().filter(h -> h.getIntValue("apSaleStatus") == ON_SALE
                    && !houseFollows.containsKey(h.getLongValue("houseId"))).count();
        }
        if (tab != 2) throw new IllegalArgumentException("no tab " + tab);
        return (int) customers.values().stream().filter(c -> c.getLongValue("agentId") == agent.agentId // the own list's (OWN_LIST)
                && !customerFollows.containsKey(c.getLongValue("apCustId"))).count();
    }

    /** Standards of the 7-day customer effect: houses on sale, houses with pictures. */
    public static final int ON_SALE_STANDARD = 5, WITH_PIC_STANDARD = 3;

    /**
     * The agent's 7-day customer effect (EsfGetCustomerVo): customers added in the last 7 days, the
     * houses on sale and with pictures against their standards, and an ability of 0 to 5 stars by
     * how many standards are reached.
     */
    public int onSaleCount(standin.State.Agent agent) {
        return customersResult(agent).getIntValue("onSale");
    }

    JSONObject customersResult(standin.State.Agent agent) {
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        int got = 0, onSale = 0, withPic = 0;
        for (JSONObject c : customers.values()) {
            if (c.getLongValue("createTime") >= weekAgo) got++;
        }
        for (JSONObject h : agent.houses.values()) {
            if (h.getIntValue("apSaleStatus") != ON_SALE) continue;
            onSale++;
            JSONArray images = h.getJSONArray("images");
            if (images != null && !images.isEmpty()) withPic++;
        }
        JSONObject vo = new JSONObject();
        vo.put("getCustomersNum", got);
        vo.put("onSale", onSale);
        vo.put("onSaleGap", Math.max(0, ON_SALE_STANDARD - onSale));
        vo.put("onSaleReached", onSale >= ON_SALE_STANDARD);
        vo.put("withPic", withPic);
        vo.put("withPicGap", Math.max(0, WITH_PIC_STANDARD - withPic));
        vo.put("withPicReached", withPic >= WITH_PIC_STANDARD);
        int reached = (onSale >= ON_SALE_STANDARD ? 1 : 0) + (withPic >= WITH_PIC_STANDARD ? 1 : 0);
        vo.put("getCustomersAbility", 5f * reached / 2);
        return vo;
    }

    /**
     * The filter bar's groups (EsfSearchFilterVo) of a list: the customer lists (21, 22) filter by
     * level (1 A, 2 B, 3 C) in a one-list group (style 3) of buttons (style 1); other lists have none.
     */
    static JSONArray filters(int type) {
        JSONArray groups = new JSONArray();
        if (type != 21 && type != 22) return groups;
        JSONObject level = new JSONObject();
        level.put("name", "等级");
        level.put("filterGroupStyle", 3);
        level.put("multiple", true);
        JSONArray items = new JSONArray();
        String[] names = {"A级", "B级", "C级"};
        for (int i = 0; i < names.length; i++) {
            JSONObject item = new JSONObject();
            item.put("name", names[i]);
            item.put("filterKey", "level");
            item.put("filterValue", i + 1);
            item.put("filterItemStyle", 1);
            items.add(item);
        }
        level.put("subItems", items);
        groups.add(level);
        return groups;
    }

    /** Sets a customer's level (1 A, 2 B, 3 C). */
    public void setCustomerLevel(long apCustId, int level) {
        customers.get(apCustId).put("level", level);
    }

    /** The list of the asking agent's own customers (私客): those it entered, pulled or robbed. */
    public static final int OWN_LIST = 1;

    /**
     * CustomerSearchRequest: the list type, the filter bar's selection ("level:1,2@key:v", each key
     * one of the customer's fields and any of its values), pageNo from 1, pageSize, countOnly; the
     * own list (type 1) holds the customers of the asking agent.
     */
    JSONObject customerList(int type, JSONObject q, standin.State.Agent agent) {
        List<JSONObject> hits = new ArrayList<>();
        String filter = q.getString("filter");
        for (JSONObject c : newestFirst(customers, "apCustId")) {
            if (type == OWN_LIST ? agent == null || c.getLongValue("agentId") != agent.agentId
                    : c.getIntValue("custType") != (type == 8 ? ROB_LIST : type)) continue; // 8: the rob list as cards
            if ((type == ROB_LIST || type == 8) && agent != null && c.getLongValue("cityId") != agent.cityId) continue; // the asking agent's city's buyers
            if (filter != null && !matches(c, filter)) continue;
            if (q.getBoolean("connectFlag") != null && q.getBooleanValue("connectFlag") != c.getBooleanValue("connectFlag")) continue; // can be called
            if (q.getBoolean("unconfirmed") != null && q.getBooleanValue("unconfirmed") != c.getBooleanValue("unconfirmed")) continue; // not confirmed yet
            String key = q.getString("queryString"); // the search page's words: a name or a mobile
            if (key != null && !c.getString("name").contains(key) && !c.getString("mobile").contains(key)) continue;
            hits.add(profile(c));
        }
        int pageNo = Math.max(1, q.getIntValue("pageNo")), pageSize = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 20;
        JSONObject vo = new JSONObject();
        vo.put("totalRecord", hits.size());
        vo.put("pageSize", pageSize);
        vo.put("results", q.getIntValue("countOnly") == 1 ? new ArrayList<>() : page(hits, pageNo, pageSize));
        return vo;
    }

    /** A customer's profile (EsfCustomerProfileVo): the customer as its readers read it, its latest follow records, its other contacts, its trips. */
    JSONObject profile(JSONObject c) {
        JSONObject profile = new JSONObject();
        profile.put("custDetailDTO", asRead(c));
        profile.put("custFollowUpList", page(customerFollows.getOrDefault(c.getLongValue("apCustId"), new ArrayList<>()), 1, 3));
        JSONArray contacts = new JSONArray();
        for (Object o : c.getJSONArray("otherContacts") == null ? new JSONArray() : c.getJSONArray("otherContacts")) {
            contacts.add(((JSONObject) o).clone().fluentPut("canDel", true));
        }
        profile.put("custOtherContactDTOList", contacts);
        JSONArray trips = EsfCustomerEndpoints.more(this).guides(Map.of("apCustId", String.valueOf(c.getLongValue("apCustId")))).getJSONArray("results");
        profile.put("custGuideDTOList", trips);
        profile.put("guideCount", trips.size());
        profile.put("recommendReason", c.getString("recommendReason")); // a platform buyer's, as the catalogue gives them
        profile.put("lastAction", c.getString("lastActionTile"));
        return profile;
    }

    /**
     * The customer in the shape its readers (EsfCustomerDetailVo) read, from what the form (EsfNewCustomerInfoVo)
     * sent: the demand types (types) as needHouseTypes, the orientations (direction) as directions, the names of
     * the districts and of their sections (districtBaseList) as intentionDistrictList and intentionBlockList; the
     * numbers the form left out as 0, its "not chosen".
     */
    static JSONObject asRead(JSONObject c) {
        JSONObject r = c.clone();
        if (c.containsKey("types")) r.put("needHouseTypes", c.get("types"));
        if (c.containsKey("direction")) r.put("directions", c.get("direction"));
        if (c.getIntValue("custType") == ROB_LIST) r.put("robCustSurplusTime", Math.max(0, c.getLongValue("createTime") + c.getLongValue("robSurplusTime") - System.currentTimeMillis())); // the rob's time left
        if (c.getJSONArray("districtBaseList") != null) {
            JSONArray districts = new JSONArray(), sections = new JSONArray();
            for (Object d : c.getJSONArray("districtBaseList")) {
                districts.add(((JSONObject) d).getString("districtName"));
                for (Object s : ((JSONObject) d).getJSONArray("sections") == null ? new JSONArray() : ((JSONObject) d).getJSONArray("sections")) {
                    sections.add(((JSONObject) s).getString("sectionName"));
                }
            }
            r.put("intentionDistrictList", districts);
            r.put("intentionBlockList", sections);
        }
        for (String k : new String[] {"level", "minPrice", "maxPrice", "minArea", "maxArea", "elevator", "purpose", "usage",
                "paymentType", "vocation", "houseCount", "familyRegister"}) {
            if (r.get(k) == null) r.put(k, 0);
        }
        return r;
    }

    private static boolean matches(JSONObject c, String filter) {
        for (String pair : filter.split("@")) {
            String[] kv = pair.split(":", 2);
            if (kv.length == 2 && !kv[1].isEmpty() && !java.util.Arrays.asList(kv[1].split(",")).contains(String.valueOf(c.get(kv[0])))) {
                return false;
            }
        }
        return true;
    }

    /** A house as the store keeps it, whichever agent's it is. */
    public JSONObject house(long houseId) {
        for (standin.State.Agent agent : state.agents.values()) {
            JSONObject h = agent.houses.get(houseId);
            if (h != null) return h;
        }
        throw new IllegalArgumentException("no house " + houseId);
    }

    private static List<JSONObject> newestFirst(Map<Long, JSONObject> m, String idKey) {
        List<JSONObject> l = new ArrayList<>(m.values());
        l.sort((a, b) -> Long.compare(b.getLongValue(idKey), a.getLongValue(idKey)));
        return l;
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static void ok(HttpExchange ex, Object data) throws java.io.IOException {
        JSONObject r = new JSONObject();
        r.put("code", "00000");
        r.put("msg", "");
        r.put("data", data);
        StandInServer.json(ex, r.toJSONString());
    }

    private static void fail(HttpExchange ex, String code, String msg) throws java.io.IOException {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("msg", msg);
        StandInServer.json(ex, r.toJSONString());
    }
}
