package standin.xf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer;

/**
 * "客多多" station packages of agents (header userId): the packages on sale are the catalogue's (the server's one
 * state: one per business type), and more are put on sale with
 * POST /stand-in/kdd/packages {packageId, businessType, name, price, stationLimit, useableDays};
 * coupon codes are issued with POST /stand-in/kdd/coupons {code, name, type, stationLimit, freeClaimLimit, useableDays}.
 * GET /agents/port/package/list?body={"businessType":n} lists the packages of a business;
 * PUT /agents/port/couponCode/{code} redeems a code once (it becomes a paid order of the agent);
 * GET /agents/port/order/list?body={"pageNo" (from 0),"pageSize"} pages the agent's orders, newest first;
 * PUT /agents/port/order/add {packageId, portTypeId, portCount, brokerMobile} makes an unpaid order (orderStatus 0) of a
 * package on sale at the package's price and answers its id; GET /agents/port/order/apply/{orderId} answers what the
 * cashier takes for an unpaid order of the agent (amount in yuan, "299.00"; the buyer's and seller's accounts; the
 * order's sign); POST /agents/port/order/cancel/{orderId} cancels an unpaid order (it leaves the list). Paying is the
 * billing channels' (their stand-ins answer unpaid): no app call marks an order paid.
 */
public class KddEndpoints implements StandInServer.Part {

    /** The packages on sale: the catalogue's. */
    List<JSONObject> packages = new CopyOnWriteArrayList<>();
    final Map<String, JSONObject> coupons = new ConcurrentHashMap<>();
    final List<JSONObject> orders = new CopyOnWriteArrayList<>();
    private final AtomicLong orderIds = new AtomicLong(9000);

    @Override
    public void register(StandInServer server) {
        packages = server.state.catalogue("kddPackages");
        server.handle("/stand-in/kdd/packages", ex -> {
            packages.add(JSONObject.parseObject(StandInServer.body(ex)));
            XfShopEndpoints.answer(ex, 0, "", packages.size());
        });
        server.handle("/stand-in/kdd/coupons", ex -> {
            JSONObject c = JSONObject.parseObject(StandInServer.body(ex));
            coupons.put(c.getString("code"), c);
            XfShopEndpoints.answer(ex, 0, "", coupons.size());
        });
        server.handle("/agents/port/package/list", this::packageList);
        server.handle("/agents/port/couponCode/", this::redeem);
        server.handle("/agents/port/order/list", this::orderList);
        server.handle("/agents/port/order/add", this::orderAdd);
        server.handle("/agents/port/order/apply/", this::orderApply);
        server.handle("/agents/port/order/cancel/", this::orderCancel);
    }

    /** The seller's account at the pay gateway, the spId of every order's pay info. */
    static final String SELLER = "kdd";

    private void orderAdd(HttpExchange ex) throws IOException {
        String agent = ex.getRequestHeaders().getFirst("userId");
        if (agent == null) {
            XfShopEndpoints.answer(ex, 401, "请先登录", null);
            return;
        }
        JSONObject q = JSONObject.parseObject(StandInServer.body(ex));
        JSONObject p = null;
        for (JSONObject on : packages) {
            if (q != null && on.getIntValue("packageId") == q.getIntValue("packageId")) {
                p = on;
            }
        }
        if (p == null) {
            XfShopEndpoints.answer(ex, 10020, "套餐不存在", null);
            return;
        }
        int count = Math.max(1, p.getIntValue("portCount"));
        int portPrice = p.getIntValue("portPrice") > 0 ? p.getIntValue("portPrice") : p.getIntValue("price") / count;
        JSONObject order = new JSONObject();
        order.put("agentId", agent);
        order.put("orderId", orderIds.incrementAndGet());
        order.put("packageId", p.getIntValue("packageId"));
        order.put("packageName", p.getString("name"));
        order.put("businessType", p.getIntValue("businessType"));
        order.put("stationLimit", p.getIntValue("stationLimit"));
        order.put("freeClaimLimit", p.getIntValue("freeClaimLimit"));
        order.put("useableDays", p.getIntValue("useableDays"));
        order.put("portTypeId", p.getIntValue("portTypeId"));
        order.put("portTypeName", p.getString("portTypeName"));
        order.put("portCount", count);
        order.put("portPrice", portPrice);
        order.put("inttotalPrice", portPrice * count);
        order.put("brokerMobile", q.getString("brokerMobile"));
        order.put("orderStatus", 0);
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.add(0, order);
        XfShopEndpoints.answer(ex, 0, "", order.getString("orderId"));
    }

    /** The agent's order named at the end of the path; null when it is no order of the agent's. */
    private JSONObject agentsOrder(HttpExchange ex, String path) {
        String agent = ex.getRequestHeaders().getFirst("userId");
        String id = ex.getRequestURI().getPath().substring(path.length());
        for (JSONObject o : orders) {
            if (o.getString("agentId").equals(agent) && o.getString("orderId").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private void orderApply(HttpExchange ex) throws IOException {
        JSONObject o = agentsOrder(ex, "/agents/port/order/apply/");
        if (o == null) {
            XfShopEndpoints.answer(ex, 10030, "订单不存在", null);
            return;
        }
        if (o.getIntValue("orderStatus") == 1) {
            XfShopEndpoints.answer(ex, 10031, "订单已支付", null);
            return;
        }
        JSONObject pay = new JSONObject();
        pay.put("orderId", o.getString("orderId"));
        pay.put("accountId", o.getString("agentId"));
        pay.put("buyerId", o.getString("agentId"));
        pay.put("spId", SELLER);
        pay.put("amount", String.format("%d.%02d", o.getIntValue("inttotalPrice") / 100, o.getIntValue("inttotalPrice") % 100));
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest((pay.getString("orderId") + "&" + pay.getString("amount")
                    + "&" + pay.getString("buyerId") + "&" + SELLER).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            pay.put("sign", java.util.HexFormat.of().formatHex(digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        XfShopEndpoints.answer(ex, 0, "", pay);
    }

    private void orderCancel(HttpExchange ex) throws IOException {
        JSONObject o = agentsOrder(ex, "/agents/port/order/cancel/");
        if (o == null || o.getIntValue("orderStatus") == 1) {
            XfShopEndpoints.answer(ex, 10030, o == null ? "订单不存在" : "订单已支付", null);
            return;
        }
        orders.remove(o);
        XfShopEndpoints.answer(ex, 0, "", true);
    }

    private static JSONObject body(HttpExchange ex) throws IOException {
        String b = StandInServer.params(ex.getRequestURI().getRawQuery()).get("body");
        return b == null ? new JSONObject() : JSONObject.parseObject(b);
    }

    private void packageList(HttpExchange ex) throws IOException {
        int business = body(ex).getIntValue("businessType");
        JSONArray list = new JSONArray();
        for (JSONObject p : packages) {
            if (p.getIntValue("businessType") == business) {
                list.add(p);
            }
        }
        XfShopEndpoints.answer(ex, 0, "", list);
    }

    private void redeem(HttpExchange ex) throws IOException {
        String code = ex.getRequestURI().getPath().substring("/agents/port/couponCode/".length());
        String agent = ex.getRequestHeaders().getFirst("userId");
        if (agent == null) {
            XfShopEndpoints.answer(ex, 401, "请先登录", null);
            return;
        }
        JSONObject c = coupons.get(code);
        if (c == null) {
            XfShopEndpoints.answer(ex, 10010, "优惠码不存在", null);
            return;
        }
        synchronized (c) {
            if (c.containsKey("usedBy")) {
                XfShopEndpoints.answer(ex, 10011, "优惠码已使用", null);
                return;
            }
            c.put("usedBy", agent);
        }
        JSONObject order = new JSONObject();
        order.put("agentId", agent);
        order.put("orderId", orderIds.incrementAndGet());
        order.put("packageName", c.getString("name"));
        order.put("businessType", c.getIntValue("type"));
        order.put("stationLimit", c.getIntValue("stationLimit"));
        order.put("freeClaimLimit", c.getIntValue("freeClaimLimit"));
        order.put("useableDays", c.getIntValue("useableDays"));
        order.put("inttotalPrice", 0);
        order.put("orderStatus", 1);
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.add(0, order);
        JSONObject info = new JSONObject();
        info.put("name", c.getString("name"));
        info.put("type", c.getIntValue("type"));
        info.put("stationLimit", c.getIntValue("stationLimit"));
        info.put("freeClaimLimit", c.getIntValue("freeClaimLimit"));
        info.put("useableDays", c.getIntValue("useableDays"));
        XfShopEndpoints.answer(ex, 0, "", info);
    }

    private void orderList(HttpExchange ex) throws IOException {
        String agent = ex.getRequestHeaders().getFirst("userId");
        JSONObject q = body(ex);
        int pageNo = Math.max(0, q.getIntValue("pageNo")); // pages count from 0, as the list asks
        int pageSize = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 10;
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getString("agentId").equals(agent)) {
                mine.add(o);
            }
        }
        int from = Math.min(mine.size(), pageNo * pageSize);
        XfShopEndpoints.answer(ex, 0, "", new JSONArray(new ArrayList<Object>(mine.subList(from, Math.min(mine.size(), from + pageSize)))));
    }
}
