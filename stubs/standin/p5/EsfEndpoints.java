// Server stand-in, part P5: the second-hand house back end that the esf screens call (publish a house, the
// house list with its filters and paging, house detail, on/off sale, house and customer follow records, the
// customer list, reports, the cities' districts). State is kept in memory; replies use the {code, msg, data} envelope, code "00000" for success.
package standin.p5;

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

    final Map<Long, JSONObject> houses = new ConcurrentHashMap<>();
    final Map<Long, List<JSONObject>> houseFollows = new ConcurrentHashMap<>();
    final Map<Long, JSONObject> customers = new ConcurrentHashMap<>();
    final Map<Long, List<JSONObject>> customerFollows = new ConcurrentHashMap<>();
    /** Reports of houses (apEstateId) and comments (apCommentId), with type and remark. */
    final List<JSONObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Districts (with their sections) of each city, for the area filters. */
    final Map<Long, List<JSONObject>> districts = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** The reports received so far, oldest first. */
    public List<JSONObject> reports() {
        return reports;
    }

    interface Call {
        Object run(HttpExchange ex, String[] path) throws Exception;
    }

    /** Serves one prefix: a bad request (unknown id, wrong state, missing field) answers code 10001 and its reason. */
    private static void serve(StandInServer server, String prefix, Call call) {
        server.handle(prefix, ex -> {
            Object data;
            try {
                data = call.run(ex, ex.getRequestURI().getPath().substring(prefix.length()).split("/"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                fail(ex, e.getMessage());
                return;
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
            ok(ex, data);
        });
    }

    @Override
    public void register(StandInServer server) {
        for (String[] c : new String[][] {{"王先生", "13800000001"}, {"李女士", "13800000002"}, {"张先生", "13800000003"}}) {
            addCustomer(c[0], c[1], 1); // the agent's first customers, so the list has rows before any call
        }
        serve(server, "/house/v2/add", (ex, p) -> addHouse(JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/my_house/", this::myHouse);
        serve(server, "/region/city/", (ex, p) -> {
            JSONObject city = new JSONObject();
            city.put("districts", districts.getOrDefault(Long.parseLong(p[0]), new ArrayList<>()));
            return city;
        });
        serve(server, "/ap_customer/list/", (ex, p) -> customerList(Integer.parseInt(p[0]), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/my_cust/", (ex, p) -> {
            if (p[0].equals("get_customers_result")) {
                return customersResult();
            }
            if (p[0].trim().equals("follow")) {
                JSONObject b = JSON.parseObject(StandInServer.body(ex));
                return addCustomerFollow(b.getLongValue("apCustId"), b.getString("content"));
            }
            if (p.length == 4 && p[1].equals("follow")) {
                return page(customerFollows.getOrDefault(Long.parseLong(p[0]), new ArrayList<>()),
                        Integer.parseInt(p[2]), Integer.parseInt(p[3]));
            }
            throw new IllegalArgumentException("no such call");
        });
    }

    private Object myHouse(HttpExchange ex, String[] p) throws java.io.IOException {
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
            return houseList(JSON.parseObject(StandInServer.body(ex)));
        }
        if (p[0].equals("common") && p.length == 3 && p[1].equals("list")) {
            return houseList(JSON.parseObject(StandInServer.body(ex))); // the house list page; p[2] is its list type
        }
        if (p[0].equals("common") && p.length == 2) {
            return houseDetail(Long.parseLong(p[1]));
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

    /** The house detail page's data (EsfFinalHouseDetailVo): the house, and its latest follow records. */
    JSONObject houseDetail(long houseId) {
        JSONObject vo = new JSONObject();
        vo.put("houseId", houseId);
        vo.put("houseDetail", house(houseId));
        List<JSONObject> all = houseFollows.getOrDefault(houseId, new ArrayList<>());
        JSONObject follows = new JSONObject();
        follows.put("followList", page(all, 1, 3));
        follows.put("total", all.size());
        vo.put("houseFollowResp", follows);
        return vo;
    }

    /** Publishes a house from the publish form (EsfAddHouseVo); it starts on sale. */
    public JSONObject addHouse(JSONObject form) {
        if (form == null || form.getString("cellName") == null || form.getDouble("price") == null) {
            throw new IllegalArgumentException("cellName and price are required");
        }
        long id = ids.incrementAndGet();
        JSONObject h = new JSONObject();
        h.put("houseId", id);
        for (String k : new String[] {"cellId", "cellName", "shi", "ting", "wei", "price", "area", "description", "images"}) {
            h.put(k, form.get(k));
        }
        h.put("houseName", form.getString("cellName") + " " + nz(form.getString("buildingNo")) + nz(form.getString("roomNo")));
        h.put("title", form.getString("headLine"));
        for (String k : new String[] {"decoration", "years", "infoSource"}) {
            h.put(k, form.getIntValue(k)); // 0 when the form left it out: "unknown" on the detail page
        }
        h.put("propertyRightYear", form.getInteger("propertyRightYear") != null ? form.getIntValue("propertyRightYear") : 70); // homes: 70 years
        JSONArray entrust = form.getJSONArray("entrustVerifyPic");
        h.put("entrustStatus", entrust == null || entrust.isEmpty() ? 3 : 0); // not uploaded / under review
        h.put("apSaleStatus", ON_SALE);
        h.put("createTime", String.valueOf(System.currentTimeMillis()));
        houses.put(id, h);
        JSONObject result = new JSONObject();
        result.put("houseId", id);
        return result;
    }

    /** EsfHouseSearchRequest: keyWord (cell or house name), apSaleStatus, cellIds, pageNo from 1, pageSize. */
    JSONObject houseList(JSONObject q) {
        List<JSONObject> hits = new ArrayList<>();
        String key = q.getString("keyWord");
        JSONArray cells = q.getJSONArray("cellIds");
        for (JSONObject h : newestFirst(houses, "houseId")) {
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

    boolean setSaleStatus(long houseId, int status) {
        JSONObject h = house(houseId);
        if (h.getIntValue("apSaleStatus") == status) {
            throw new IllegalArgumentException(status == ON_SALE ? "house is on sale already" : "house is off sale already");
        }
        h.put("apSaleStatus", status);
        addHouseFollow(houseId, status == ON_SALE ? "房源上架" : "房源下架");
        return true;
    }

    boolean addHouseFollow(long houseId, String content) {
        house(houseId);
        if (content == null || content.trim().isEmpty()) throw new IllegalArgumentException("follow content is empty");
        JSONObject r = new JSONObject();
        r.put("content", content);
        r.put("createTime", System.currentTimeMillis());
        houseFollows.computeIfAbsent(houseId, k -> new ArrayList<>()).add(0, r);
        return true;
    }

    /** Adds a district with its sections (names) to a city; section ids follow the district's. */
    public long addDistrict(long cityId, String name, String... sections) {
        JSONObject d = new JSONObject();
        long id = ids.incrementAndGet();
        d.put("districtId", id);
        d.put("districtName", name);
        JSONArray list = new JSONArray();
        for (String section : sections) {
            JSONObject sec = new JSONObject();
            sec.put("sectionId", ids.incrementAndGet());
            sec.put("sectionName", section);
            list.add(sec);
        }
        d.put("sections", list);
        districts.computeIfAbsent(cityId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(d);
        return id;
    }

    /** Adds a customer that the customer list then shows (the agent's own, type 1). */
    public JSONObject addCustomer(String name, String mobile, int type) {
        long id = ids.incrementAndGet();
        JSONObject detail = new JSONObject();
        detail.put("apCustId", id);
        detail.put("name", name);
        detail.put("mobile", mobile);
        detail.put("custType", type);
        detail.put("createTime", System.currentTimeMillis());
        customers.put(id, detail);
        return detail;
    }

    boolean addCustomerFollow(long custId, String content) {
        JSONObject c = customers.get(custId);
        if (c == null) throw new IllegalArgumentException("no customer " + custId);
        JSONObject r = new JSONObject();
        r.put("content", content);
        r.put("eventName", "跟进");
        r.put("createTime", System.currentTimeMillis());
        customerFollows.computeIfAbsent(custId, k -> new ArrayList<>()).add(0, r);
        c.put("followCount", c.getIntValue("followCount") + 1);
        return true;
    }

    /** Standards of the 7-day customer effect: houses on sale, houses with pictures. */
    public static final int ON_SALE_STANDARD = 5, WITH_PIC_STANDARD = 3;

    /**
     * The agent's 7-day customer effect (EsfGetCustomerVo): customers added in the last 7 days, the
     * houses on sale and with pictures against their standards, and an ability of 0 to 5 stars by
     * how many standards are reached.
     */
    public int onSaleCount() {
        return customersResult().getIntValue("onSale");
    }

    JSONObject customersResult() {
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        int got = 0, onSale = 0, withPic = 0;
        for (JSONObject c : customers.values()) {
            if (c.getLongValue("createTime") >= weekAgo) got++;
        }
        for (JSONObject h : houses.values()) {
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

    /** CustomerSearchRequest: the list type, filter (name or mobile), pageNo from 1, pageSize, countOnly. */
    JSONObject customerList(int type, JSONObject q) {
        List<JSONObject> hits = new ArrayList<>();
        String filter = q.getString("filter");
        for (JSONObject c : newestFirst(customers, "apCustId")) {
            if (c.getIntValue("custType") != type) continue;
            if (filter != null && !filter.isEmpty() && !(c.getString("name") + c.getString("mobile")).contains(filter)) continue;
            JSONObject profile = new JSONObject();
            profile.put("custDetailDTO", c);
            profile.put("custFollowUpList", page(customerFollows.getOrDefault(c.getLongValue("apCustId"), new ArrayList<>()), 1, 3));
            hits.add(profile);
        }
        int pageNo = Math.max(1, q.getIntValue("pageNo")), pageSize = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 20;
        JSONObject vo = new JSONObject();
        vo.put("totalRecord", hits.size());
        vo.put("pageSize", pageSize);
        vo.put("results", q.getIntValue("countOnly") == 1 ? new ArrayList<>() : page(hits, pageNo, pageSize));
        return vo;
    }

    private JSONObject house(long houseId) {
        JSONObject h = houses.get(houseId);
        if (h == null) throw new IllegalArgumentException("no house " + houseId);
        return h;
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

    private static void fail(HttpExchange ex, String msg) throws java.io.IOException {
        JSONObject r = new JSONObject();
        r.put("code", "10001");
        r.put("msg", msg);
        StandInServer.json(ex, r.toJSONString());
    }
}
