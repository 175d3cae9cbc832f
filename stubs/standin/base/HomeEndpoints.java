// Server stand-in (the main screen's home tab and what the app calls after login): the home page's
// icon grids (/agents/home/icons, the server's configuration: the app's own fdd-agent://esf/... actions and
// web links), the agent's cards (/agents/all_card, /agents/privilege/{id}: none opened, billing answers unpaid), the city's banners
// (/agents/{id}/banners; the second-hand tab's /banner/list/{cityId}), the news categories and articles (/agents/news/category, /agents/news/article, the
// articles kept in memory and shown at /news/{articleId}), which cities have the second-hand service
// (/agents/settings/businessdevelop/city/{cityId}), the push token update (PUT /agents/{id}/token/update) and
// the web pages these link to and the banners' picture (/h5/...: the college, the live channel, the agent's
// customer figures that the my page's 客多多管家 links, the cards, what the credit means). Envelope {"code":0,"msg","data"}. StartEndpoints hands its /agents/
// calls here first (serve).
package standin.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

public class HomeEndpoints implements StandInServer.Part {

    /** The cities (ids of /agents/citylist) where the second-hand service runs. */
    private static final Set<Integer> ESF_CITIES = Set.of(121);

    /** The news categories the server holds, as {catId, catName}. */
    private static final String[][] CATEGORIES = {{"1", "房市头条"}, {"2", "多多学院"}};

    /** The home icon grids: {type (1 top, 2 card), name, action}; actions are the app's own links or web pages. */
    private static final String[][] ICONS = {
        {"1", "二手房", "fdd-agent://esf/esf_home"},
        {"1", "新房", "fdd-agent://esf/xf_home"},
        {"1", "租房", "fdd-agent://esf/zf_home"},
        {"1", "客户", "fdd-agent://esf/esf_customer_tab"}, // the agent's own customers (the esf 客户 tab, IEsfHouseAPI.toEsfMyCustomer)
        {"2", "带看行程", "fdd-agent://esf/esf_guide_schedule"},
        {"2", "预约客户", "fdd-agent://esf/esf_appoint_customer"}, // the buyers' appointments (ActionConstants.ESF_PAGE_SUBSCRIBE_CUSTOMER)
        {"2", "平台来客", "fdd-agent://esf/esf_potential_customer"},
        {"2", "推房工具", "fdd-agent://esf/esf_tuifang"},
        {"2", "经纪人等级", "fdd-agent://esf/esf_agent_level"},
        {"2", "新房客多多", "fdd-agent://esf/xf_keduoduo"},
        {"2", "房市头条", "fdd-agent://esf/esf_info_stream"},
        {"2", "多多学院", "/h5/college"},
    };

    /** The banners of each city (cityId 0: every city): {cityId, title, redirectAction}. */
    private static final String[][] BANNERS = {{"0", "二手房房源", "to_esf_house_list"}};

    /** The banners' picture the server holds (one plain 1x1 PNG for each banner), served at /h5/banner/{id}. */
    private static final String BANNER_IMAGE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private static final List<JSONObject> ARTICLES = new CopyOnWriteArrayList<>();
    /** The push channel each agent's app last told (PUT token/update: 1 the default, 3 MIUI, 4 Huawei). */
    static final Map<Long, Integer> PUSH_TYPES = new java.util.concurrent.ConcurrentHashMap<>();

    /** Publishes an article in the category; the newest first in its list. Returns its id. */
    public static synchronized long addArticle(int catId, String title, String origin, String content) {
        JSONObject article = new JSONObject();
        article.put("articleId", ARTICLES.size() + 1L);
        article.put("catId", catId);
        article.put("title", title);
        article.put("origin", origin);
        article.put("content", content);
        article.put("publishTime", System.currentTimeMillis());
        article.put("viewCount", 0);
        ARTICLES.add(0, article);
        return article.getLongValue("articleId");
    }

    public static void clear() {
        ARTICLES.clear();
    }

    private standin.State state;

    @Override
    public void register(StandInServer server) {
        server.handle("/news/", this::article);
        this.state = server.state;
        server.handle("/h5/", this::page);
        server.handle("/banner/list/", this::esfBanners);
    }

    /**
     * The calls under /agents/ served here (parts: the path split at "/"), for the agent of the request's
     * token (null when none is current); false for the others.
     */
    static boolean serve(HttpExchange ex, String[] parts, standin.State.Agent agent) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
        if (path.equals("/agents/home/icons")) {
            JSONArray groups = new JSONArray();
            for (int type = 1; type <= 2; type++) {
                JSONArray icons = new JSONArray();
                for (String[] icon : ICONS) {
                    if (Integer.parseInt(icon[0]) == type) {
                        JSONObject i = new JSONObject();
                        i.put("name", icon[1]);
                        i.put("action", icon[2].startsWith("/") ? base + icon[2] : icon[2]);
                        icons.add(i);
                    }
                }
                JSONObject group = new JSONObject();
                group.put("type", type);
                group.put("homeIcons", icons);
                groups.add(group);
            }
            answer(ex, 0, "", groups);
        } else if (path.startsWith("/agents/settings/businessdevelop/city/")) {
            answer(ex, 0, "", String.valueOf(ESF_CITIES.contains(Integer.valueOf(parts[parts.length - 1]))));
        } else if (path.equals("/agents/news/category")) {
            JSONArray list = new JSONArray();
            for (String[] c : CATEGORIES) {
                JSONObject cat = new JSONObject();
                cat.put("catId", Integer.parseInt(c[0]));
                cat.put("catName", c[1]);
                list.add(cat);
            }
            answer(ex, 0, "", list);
        } else if (path.equals("/agents/news/article")) {
            JSONObject q = JSON.parseObject(StandInServer.params(ex.getRequestURI().getRawQuery()).get("body"));
            int size = Math.max(1, q.getIntValue("pageSize"));
            int from = Math.max(0, q.getIntValue("pageNo")) * size; // pages count from 0
            JSONArray list = new JSONArray();
            for (JSONObject a : ARTICLES) {
                if (a.getIntValue("catId") == q.getIntValue("catId") && from-- <= 0 && list.size() < size) {
                    JSONObject item = a.clone();
                    item.remove("content");
                    item.put("url", base + "/news/" + a.getLongValue("articleId"));
                    list.add(item);
                }
            }
            answer(ex, 0, "", list);
        } else if (agent == null) {
            if (!path.equals("/agents/all_card") && !path.startsWith("/agents/privilege/") && !(parts.length > 3 && parts[3].equals("banners"))
                    && !(parts.length == 5 && parts[3].equals("token"))) {
                return false;
            }
            answer(ex, 12002, "登录已失效，请重新登录", null);
        } else if (parts.length == 4 && parts[2].equals("privilege") && parts[3].equals(String.valueOf(agent.agentId))) {
            answer(ex, 0, "", privilegeCard(agent, base));
        } else if (path.equals("/agents/all_card")) {
            // no card opened: each card links to the page that offers it
            JSONObject privilege = privilegeCard(agent, base);
            JSONObject own = new JSONObject();
            own.put("agentId", agent.agentId);
            own.put("isOpen", 0);
            own.put("cardUrl", base + "/h5/card?type=private&agentId=" + agent.agentId);
            JSONObject data = new JSONObject();
            data.put("privilegeCard", privilege);
            data.put("privateCard", own);
            answer(ex, 0, "", data);
        } else if (parts.length == 4 && parts[3].equals("banners") && parts[2].equals(String.valueOf(agent.agentId))) {
            String body = StandInServer.params(ex.getRequestURI().getRawQuery()).get("body");
            int cityId = body == null ? 0 : JSON.parseObject(body).getIntValue("cityId");
            cityId = cityId == 0 ? agent.cityId : cityId;
            JSONObject data = new JSONObject();
            data.put("banners", banners(cityId, base));
            data.put("eggs", new JSONArray());
            answer(ex, 0, "", data);
        } else if (parts.length == 5 && parts[3].equals("token") && parts[4].equals("update")
                && parts[2].equals(String.valueOf(agent.agentId)) && "PUT".equals(ex.getRequestMethod())) {
            JSONObject request = JSON.parseObject(StandInServer.body(ex));
            PUSH_TYPES.put(agent.agentId, request == null ? 0 : request.getIntValue("type"));
            answer(ex, 0, "", "");
        } else {
            return false;
        }
        return true;
    }

    /** The banners of the city (and those of every city): {id, title, imageUrl, redirectAction}. */
    private static JSONArray banners(int cityId, String base) {
        JSONArray banners = new JSONArray();
        for (int i = 0; i < BANNERS.length; i++) {
            int city = Integer.parseInt(BANNERS[i][0]);
            if (city == 0 || city == cityId) {
                JSONObject b = new JSONObject();
                b.put("id", i + 1);
                b.put("title", BANNERS[i][1]);
                b.put("imageUrl", base + "/h5/banner/" + (i + 1));
                b.put("redirectAction", BANNERS[i][2]);
                banners.add(b);
            }
        }
        return banners;
    }

    /** GET /banner/list/{cityId}?type=N (the second-hand tab's, BannerVo): the same banners, in the second-hand back end's envelope. */
    private void esfBanners(HttpExchange ex) throws IOException {
        String city = ex.getRequestURI().getPath().substring("/banner/list/".length());
        if (!city.matches("-?\\d{1,9}")) {
            StandInServer.reply(ex, 404, "text/plain", "no such call");
            return;
        }
        JSONArray list = new JSONArray();
        for (Object o : banners(Integer.parseInt(city), "http://127.0.0.1:" + ex.getLocalAddress().getPort())) {
            JSONObject b = (JSONObject) o; // an in-app action, not a web page: isJump 0
            list.add(new JSONObject().fluentPut("title", b.get("title")).fluentPut("pic", b.get("imageUrl"))
                    .fluentPut("url", b.get("redirectAction")).fluentPut("isJump", 0));
        }
        StandInServer.json(ex, new JSONObject().fluentPut("code", "00000").fluentPut("msg", "").fluentPut("data", list).toJSONString());
    }

    /** The agent's privilege card: not opened (no card is sold here); it links to the page that offers it. */
    private static JSONObject privilegeCard(standin.State.Agent agent, String base) {
        JSONObject privilege = new JSONObject();
        privilege.put("agentId", agent.agentId);
        privilege.put("isOpen", 0);
        privilege.put("cardUrl", base + "/h5/card?type=privilege&agentId=" + agent.agentId);
        return privilege;
    }

    /** GET /news/{articleId}: the article's page (and one more view). */
    private void article(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/news/".length());
        for (JSONObject a : ARTICLES) {
            if (id.equals(a.getString("articleId"))) {
                a.put("viewCount", a.getIntValue("viewCount") + 1);
                html(ex, a.getString("title"), a.getString("content"));
                return;
            }
        }
        StandInServer.reply(ex, 404, "text/plain", "no such article");
    }

    /** The pages the icons, banners and cards link to. */
    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
        if (path.equals("/h5/college")) {
            StringBuilder list = new StringBuilder();
            for (JSONObject a : ARTICLES) {
                if (a.getIntValue("catId") == 2) {
                    list.append("<p><a href=\"/news/").append(a.getLongValue("articleId")).append("\">")
                            .append(a.getString("title")).append("</a></p>");
                }
            }
            html(ex, CATEGORIES[1][1], list.toString());
        } else if (path.equals("/h5/live")) {
            html(ex, "直播频道", "暂无直播"); // no live broadcasts are held here
        } else if (path.equals("/h5/kdd") && state.agent(q.get("agentId")) != null) {
            int customers = 0, reported = 0, guided = 0;
            for (JSONObject c : state.agent(q.get("agentId")).customers.values()) {
                customers++;
                for (Object r : c.getJSONArray("records")) {
                    reported++;
                    guided += ((JSONObject) r).get("guideTime") != null ? 1 : 0;
                }
            }
            html(ex, "客多多管家", "<p>客户 " + customers + "</p><p>报备 " + reported + "</p><p>带看 " + guided + "</p>");
        } else if (path.equals("/h5/credit")) { // 了解信用分: what the credit (State.Agent.credit) starts at and its ratings
            html(ex, "信用分说明", "<p>信用分从 " + standin.State.START_CREDIT + " 分起，最高 " + standin.State.MAX_CREDIT + " 分</p>"
                    + "<p>较差：500 分以下</p><p>中等：500 分起</p><p>良好：700 分起</p><p>优秀：900 分起</p>");
        } else if (path.equals("/h5/card")) {
            html(ex, "privilege".equals(q.get("type")) ? "专属名片" : "独家名片", "未开通");
        } else if (path.matches("/h5/banner/[1-9]\\d{0,3}") && Integer.parseInt(path.substring("/h5/banner/".length())) <= BANNERS.length) {
            byte[] image = java.util.Base64.getDecoder().decode(BANNER_IMAGE);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            ex.close();
        } else {
            StandInServer.reply(ex, 404, "text/plain", "no such page");
        }
    }

    private static void html(HttpExchange ex, String title, String body) throws IOException {
        StandInServer.reply(ex, 200, "text/html", "<html><head><title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    private static void answer(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }
}
