// Server stand-in: one small program on this machine in place of the app's servers (the agent, new-house,
// second-hand, rent and pay back ends), which can't be had here. Each part registers its endpoints below;
// they keep their state in memory and do the real work of each call. Started by `mvn -q exec:java
// -Dexec.mainClass=standin.StandInServer` (README) and in process by the tests that need it. The app
// reaches it through its own address settings, pointed at http://127.0.0.1:<port>.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    /** A part's endpoints: registers its handlers (and starts any socket servers of its own). */
    public interface Part {
        void register(StandInServer server) throws Exception;
    }

    public static final int DEFAULT_PORT = 8090;

    private final HttpServer http;
    /** The one state that all the parts registered here read and write. */
    public final State state = State.forServer();
    /** The calls of any agent, /agents/{agentId}/{call}..., by "/{call}...", and what serves the rest of /agents/. */
    private final Map<String, HttpHandler> agentCalls = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile HttpHandler otherAgentCalls;
    /** The calls of agentCalls whose id is not an agent's (registered as /agents/?/...). */
    private final Map<String, Boolean> anyId = new java.util.concurrent.ConcurrentHashMap<>();

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/agents/", this::agentCall);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /**
     * Serves every request whose path starts with {@code path}; "/agents/{@literal *}/call" serves that call of
     * every agent the state knows (others get 404), "/agents/?/call" that call whatever the id names (a city for
     * some calls), "/agents/" the rest of /agents/.
     */
    public void handle(String path, HttpHandler handler) {
        if (path.startsWith("/agents/*/") || path.startsWith("/agents/?/")) {
            agentCalls.put(path.substring("/agents/*".length()), handler);
            anyId.put(path.substring("/agents/*".length()), path.startsWith("/agents/?/"));
        } else if ("/agents/".equals(path)) {
            otherAgentCalls = handler;
        } else {
            http.createContext(path, handler);
        }
    }

    private void agentCall(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int slash = path.indexOf('/', "/agents/".length());
        String call = slash < 0 ? "" : path.substring(slash);
        String longest = null;
        for (String c : agentCalls.keySet()) {
            if (call.startsWith(c) && (longest == null || c.length() > longest.length())) {
                longest = c;
            }
        }
        if (longest != null) {
            if (!anyId.get(longest) && state.agent(path.substring("/agents/".length(), slash)) == null) {
                reply(exchange, 404, "text/plain", "no such agent");
            } else {
                agentCalls.get(longest).handle(exchange);
            }
        } else if (otherAgentCalls != null) {
            otherAgentCalls.handle(exchange);
        } else {
            reply(exchange, 404, "text/plain", "no such call");
        }
    }

    public StandInServer start(Part... parts) throws Exception {
        for (Part part : parts) {
            part.register(this);
        }
        http.start();
        return this;
    }

    /** What closes with the server (a part's socket servers of its own). */
    private final java.util.List<Runnable> closing = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Runs close when the server stops. */
    public void onStop(Runnable close) {
        closing.add(close);
    }

    public void stop() {
        http.stop(0);
        closing.forEach(Runnable::run);
    }

    public static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** The query string's and a form body's parameters. */
    public static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    public static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void json(HttpExchange exchange, String json) throws IOException {
        reply(exchange, 200, "application/json", json);
    }

    /** Every part's endpoints, in one place: each part adds its own here. */
    public static Part[] allParts() {
        standin.p5.EsfEndpoints esf = new standin.p5.EsfEndpoints(); // P5 (its second set reads its customers)
        return new Part[] {
            new standin.p6.RentEndpoints(), // P6
            esf, new standin.p5.EsfMoreEndpointsB(), new standin.p5.EsfMoreEndpointsA(esf), new standin.p5.EsfIndexEndpoints(esf), // P5
            new standin.p1.StartEndpoints(), new standin.p1.HomeEndpoints(), // P1
            new standin.p2.AppEndpoints(), new standin.p2.MyEndpoints(), new standin.p2.PropertyEndpoints(), new standin.p2.WebEndpoints(), new standin.p2.RecommendEndpoints(), new standin.p2.CommissionEndpoints(), new standin.p2.ReleaseEndpoints(), // P2
            new standin.p3.PosterEndpoints(), new standin.p3.MessageEndpoints(), new standin.p3.CircleEndpoints(), new standin.p3.GuideEndpoints(), new standin.p3.CallNumberEndpoints(), // P3
            new standin.p4.XfShopEndpoints(), new standin.p4.PasswordCodeEndpoints(), new standin.p4.KddEndpoints(), new standin.p4.XfStoreEndpoints(), new standin.p4.AppConfigEndpoints(), // P4
            new standin.p7.PayGatewayEndpoints(), new standin.p7.ZenbevioEndpoints(), new standin.p7.MemberEndpoints(), new standin.p7.AipTradeEndpoints(), // P7
        };
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("standin.port", String.valueOf(DEFAULT_PORT)));
        StandInServer server = new StandInServer(port).start(allParts());
        System.out.println("server stand-in on " + server.baseUrl());
    }
}
