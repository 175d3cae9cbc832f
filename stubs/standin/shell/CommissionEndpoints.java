// Server stand-in of the app shell: advance commission (提前结佣), /agents/{agentId}/commissions...,
// envelope {"code":"200","msg","data"} as NetJson reads it. Each agent has a credit line and its deals'
// commissions; a commission not yet advanced may be paid ahead, up to 80% of it and the credit left, less a 3%
// fee. The commissions page (新房佣金: what was paid ahead, what is left, the credit line), the lists (applyable /
// applied), one commission's application form and the application itself; a deal the back office records; and the
// agent's rank (rankinfo), which follows its deals of the last 12 months.
// All state is kept in memory.
package standin.shell;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public class CommissionEndpoints implements StandInServer.Part {

    public static final double CREDIT = 50000;
    public static final double SHARE = 0.8;
    public static final double FEE = 0.03;

    /** Each agent's commissions by id ({commissionId, custName, custMobile, projectName, dealTime, balance, appliedBalance, totalPayAmount, totalPaidAmount, status}). */
    public final Map<Long, Map<String, JSONObject>> commissions = new ConcurrentHashMap<>();
    /** The credit each agent has left. */
    public final Map<Long, Double> credit = new ConcurrentHashMap<>();
    private standin.State state;

    @Override
    public void register(StandInServer server) {
        state = server.state;
        // The back office: POST /stand-in/xf/deal {agentId, custMobile, projectId, balance} records the deal of the agent's
        // reported customer at the project (已成交) and its commission (addCommission, the report's id), which 新房佣金 lists.
        server.handle("/stand-in/xf/deal", ex -> {
            JSONObject deal = JSON.parseObject(StandInServer.body(ex));
            standin.State.Agent agent = state.agent(deal.getString("agentId"));
            JSONObject c, record;
            synchronized (state) {
                c = agent == null ? null : agent.customers.get(deal.getString("custMobile"));
                record = c == null ? null : AppEndpoints.record(c, deal.getString("projectId"));
                if (record != null) {
                    record.put("dealTime", AppEndpoints.now());
                    c.put("updated", ++agent.clock);
                }
            }
            if (record == null) {
                StandInServer.reply(ex, 404, "text/plain", "no such report");
                return;
            }
            JSONObject house = state.catalogue("projects", "projectId", record.getLongValue("projectId"));
            StandInServer.json(ex, addCommission(agent.agentId, record.getString("reportId"), c.getString("custName"), c.getString("custMobile"),
                    house == null ? "" : house.getString("projectName"), deal.getDoubleValue("balance")).toJSONString());
        });
        server.handle("/agents/*/commissions", ex -> serve(ex, Long.parseLong(ex.getRequestURI().getPath().split("/")[2])));
        server.handle("/agents/*/rankinfo", ex -> serve(ex, Long.parseLong(ex.getRequestURI().getPath().split("/")[2])));
        // The back office: POST /stand-in/commissions {agentId, commissionId, custName, custMobile, projectName, balance} records a deal's commission
        server.handle("/stand-in/commissions", ex -> {
            JSONObject c = JSON.parseObject(StandInServer.body(ex));
            StandInServer.json(ex, addCommission(c.getLongValue("agentId"), c.getString("commissionId"), c.getString("custName"),
                    c.getString("custMobile"), c.getString("projectName"), c.getDoubleValue("balance")).toJSONString());
        });
    }

    /** The agent of that id (made in the state when the server knows none), with its credit line. */
    public synchronized void addAgent(long agentId) {
        state.addAgent(agentId);
        if (commissions.putIfAbsent(agentId, new LinkedHashMap<>()) == null) {
            credit.put(agentId, CREDIT);
        }
    }

    /** Records a deal's commission for the agent. */
    public synchronized JSONObject addCommission(long agentId, String id, String custName, String custMobile, String project, double balance) {
        JSONObject c = new JSONObject();
        c.put("commissionId", id);
        c.put("custName", custName);
        c.put("custMobile", custMobile);
        c.put("projectName", project);
        c.put("dealTime", AppEndpoints.today());
        c.put("balance", money(balance));
        c.put("appliedBalance", "0");
        c.put("totalPayAmount", c.getString("balance")); // the row's 总佣金 and 已结佣金 (what was paid: ahead, so far), 1 待结算 (2 已结算)
        c.put("totalPaidAmount", "0");
        c.put("status", 1);
        addAgent(agentId);
        commissions.get(agentId).put(id, c);
        return c;
    }

    static String money(double value) {
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    /** What may be advanced on the commission now: 80% of it, within the credit left. */
    private double applicable(long agentId, JSONObject c) {
        return Math.min(c.getDoubleValue("balance") * SHARE, credit.get(agentId));
    }

    private void serve(HttpExchange exchange, long agentId) throws IOException {
        Object data;
        String code = "200";
        String msg = "";
        try {
            String text = StandInServer.body(exchange);
            JSONObject body = JSON.parseObject(text.isEmpty() ? StandInServer.params(exchange.getRequestURI().getRawQuery()).getOrDefault("body", "{}") : text);
            String[] path = exchange.getRequestURI().getPath().split("/");
            synchronized (this) {
                if (commissions.putIfAbsent(agentId, new LinkedHashMap<>()) == null) {
                    credit.put(agentId, CREDIT);
                }
                data = call(agentId, exchange.getRequestMethod(), path, body);
            }
        } catch (AppEndpoints.Fail f) {
            data = null;
            code = String.valueOf(f.code);
            msg = f.getMessage();
        } catch (RuntimeException e) {
            data = null;
            code = "400";
            msg = "请求有误: " + e;
        }
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }

    /** The deals (commissions) an agent needs in 12 months for each rank: 1 gold, 2 silver, 3 bronze, 4 plain. */
    public static final int[] RANK_DEALS = {0, 10, 5, 2, 0};

    /** The agent's rank from its deals of the last 12 months, and what the next rank takes. */
    private JSONObject rankInfo(long agentId) {
        String yearAgo = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 365L * 24 * 3600 * 1000));
        int deals = 0;
        for (JSONObject c : commissions.get(agentId).values()) {
            deals += c.getString("dealTime").compareTo(yearAgo) >= 0 ? 1 : 0;
        }
        int rank = 4;
        while (rank > 1 && deals >= RANK_DEALS[rank - 1]) {
            rank--;
        }
        JSONObject info = new JSONObject();
        info.put("rank", rank);
        info.put("dealForYear", deals);
        info.put("progressPercent", Math.min(100, deals * 100 / RANK_DEALS[1]));
        info.put("tipsId", rank == 1 ? 2 : 1);
        info.put("nextPossibleRank", rank == 1 ? 1 : rank - 1);
        info.put("needDealCount", rank == 1 ? 0 : RANK_DEALS[rank - 1] - deals);
        return info;
    }

    /** path: "", "agents", {agentId}, "commissions" or "rankinfo", ... */
    private Object call(long agentId, String method, String[] path, JSONObject body) {
        if ("rankinfo".equals(path[3])) {
            return rankInfo(agentId);
        }
        if (path.length == 6 && "prepay".equals(path[4])) {
            boolean applied = "applied".equals(path[5]);
            JSONArray list = new JSONArray();
            for (JSONObject c : commissions.get(agentId).values()) {
                if ((c.getDoubleValue("appliedBalance") > 0) == applied) {
                    list.add(c);
                }
            }
            JSONObject page = new JSONObject();
            page.put("totalCredit", money(CREDIT));
            page.put("availableCredit", money(credit.get(agentId)));
            page.put("commissions", list);
            return page;
        }
        if (path.length == 4 && "commissions".equals(path[3])) {
            // 新房佣金 (CommissionEntity): a page of the commissions (body {pageNo from 0, pageSize}), what of them was
            // paid ahead and what is left to pay, and the advance credit line with what is left of it
            java.util.List<JSONObject> all = new java.util.ArrayList<>(commissions.get(agentId).values());
            double paid = 0, left = 0;
            for (JSONObject one : all) {
                paid += one.getDoubleValue("appliedBalance");
                left += one.getDoubleValue("balance") - one.getDoubleValue("appliedBalance");
            }
            int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 20;
            int from = Math.max(0, body.getIntValue("pageNo")) * size;
            JSONObject page = new JSONObject();
            page.put("opened", true);
            page.put("availableCredit", money(credit.get(agentId)));
            page.put("paidBalance", money(paid));
            page.put("canPayBalance", money(left));
            page.put("commissions", new JSONArray().fluentAddAll(AppEndpoints.page(all, from, size)));
            return page;
        }
        JSONObject c = path.length > 4 ? commissions.get(agentId).get(path[4]) : null;
        if (c == null) {
            throw new AppEndpoints.Fail(10070, "佣金不存在");
        }
        double applicable = applicable(agentId, c);
        if (path.length == 7 && "application".equals(path[5]) && "index".equals(path[6])) {
            JSONObject form = new JSONObject();
            form.put("commissionId", Long.valueOf(c.getString("commissionId")));
            form.put("custName", c.getString("custName"));
            form.put("custMobile", c.getString("custMobile"));
            form.put("projectName", c.getString("projectName"));
            form.put("totalBalance", c.getString("balance"));
            form.put("usableBalance", money(credit.get(agentId)));
            form.put("applicableBalance", money(applicable));
            form.put("prepayCommissionPercent", String.valueOf(FEE));
            form.put("costBalance", money(applicable * (1 - FEE)));
            form.put("remainBalance", money(c.getDoubleValue("balance") - applicable));
            return form;
        }
        if (path.length == 6 && "apply".equals(path[5]) && !"GET".equals(method)) {
            double asked = body.getDoubleValue("applyBalance");
            if (c.getDoubleValue("appliedBalance") > 0) {
                throw new AppEndpoints.Fail(10071, "该佣金已申请提前结佣");
            }
            if (asked <= 0 || asked > applicable + 0.001) {
                throw new AppEndpoints.Fail(10072, "申请金额超出可提前结佣额度");
            }
            c.put("appliedBalance", money(asked));
            c.put("totalPaidAmount", money(asked));
            c.put("fee", money(asked * FEE));
            credit.put(agentId, credit.get(agentId) - asked);
            return c;
        }
        throw new AppEndpoints.Fail(404, "no such call");
    }
}
