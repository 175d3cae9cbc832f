// Server stand-in, part P2 (app shell): the web page's shares and the customer picker of a house report
// (CustomerBaobeiActivity), as ApiClient (com.quavanor.app.core.api) calls them on HostConfig's address.
// POST /agent/share {title,content,url,logo,type} stores a share and answers {"id"}; GET /agents/settings/share/{shareId}
// (ServiceApi.loadShareContentByShareId) answers it in the new-house envelope (code 10404 when unknown). POST /agent/customer {userId,custName,custMobile,from,tag[,projectId,
// noticeId]} adds an agent's customer (with a notice: reported to that house); GET /agent/customer/notice
// ?userId&projectId&noticeId lists the reported ones; GET /agent/customer/search?userId&keyword&page&pageSize
// answers {"cnt","list"}: the agent's customers whose name or mobile holds the keyword. All state is in memory.
package standin.p2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

public class WebEndpoints implements StandInServer.Part {

    public final Map<Integer, JSONObject> shares = new ConcurrentHashMap<>();
    public final List<JSONObject> customers = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextShareId = new AtomicInteger(1);

    @Override
    public void register(StandInServer server) {
        server.handle("/agent/share", this::share);
        server.handle("/agent/customer", this::customer);
        server.handle("/agents/settings/share/", ex -> {
            String id = ex.getRequestURI().getPath().substring("/agents/settings/share/".length());
            JSONObject share = id.matches("\\d+") ? shares.get(Integer.valueOf(id)) : null;
            JSONObject answer = new JSONObject();
            answer.put("code", share == null ? 10404 : 0);
            answer.put("msg", share == null ? "没有该分享" : "");
            answer.put("data", share);
            StandInServer.json(ex, answer.toJSONString());
        });
    }

    private void share(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/agent/share") && "POST".equals(ex.getRequestMethod())) {
            JSONObject share = JSON.parseObject(StandInServer.body(ex));
            int id = nextShareId.getAndIncrement();
            shares.put(id, share);
            StandInServer.json(ex, "{\"id\":" + id + "}");
        } else {
            StandInServer.reply(ex, 404, "text/plain", "not found");
        }
    }

    private void customer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = StandInServer.params(ex.getRequestURI().getRawQuery());
        String agent = p.get("userId");
        if (path.equals("/agent/customer") && "POST".equals(ex.getRequestMethod())) {
            customers.add(JSON.parseObject(StandInServer.body(ex)));
            StandInServer.json(ex, "{\"count\":" + customers.size() + "}");
        } else if (path.equals("/agent/customer/notice")) {
            JSONArray list = new JSONArray();
            for (JSONObject c : customers) {
                if (same(c, "userId", agent) && same(c, "projectId", p.get("projectId")) && same(c, "noticeId", p.get("noticeId"))) {
                    list.add(c);
                }
            }
            StandInServer.json(ex, list.toJSONString());
        } else if (path.equals("/agent/customer/search")) {
            String keyword = p.getOrDefault("keyword", "");
            int page = Integer.parseInt(p.getOrDefault("page", "0"));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "15"));
            JSONArray matches = new JSONArray();
            for (JSONObject c : customers) {
                if (same(c, "userId", agent) && (String.valueOf(c.get("custName")).contains(keyword)
                        || String.valueOf(c.get("custMobile")).contains(keyword))) {
                    matches.add(c);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("cnt", matches.size());
            answer.put("list", matches.subList(Math.min(page * size, matches.size()), Math.min((page + 1) * size, matches.size())));
            StandInServer.json(ex, answer.toJSONString());
        } else {
            StandInServer.reply(ex, 404, "text/plain", "not found");
        }
    }

    private static boolean same(JSONObject c, String key, String value) {
        return value != null && value.equals(String.valueOf(c.get(key)));
    }
}
