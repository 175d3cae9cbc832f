// Server stand-in: one small program on this machine in place of the app's servers (the agent, new-house,
// second-hand, rent and pay back ends), which can't be had here. Each part registers its endpoints below;
// they keep their state in memory and do the real work of each call. Started by `mvn -q exec:java
// -Dexec.mainClass=standin.StandInServer` (README) and in process by the tests that need it. The app
// reaches it through its own address settings, pointed at http://127.0.0.1:<port>.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** Where the app reaches the server: each connection is handed on to http (relay). */
    private final ServerSocket front;
    private final java.util.concurrent.ExecutorService relays = Executors.newCachedThreadPool(run -> {
        Thread thread = new Thread(run, "stand-in front");
        thread.setDaemon(true);
        return thread;
    });

    public StandInServer(int port) throws IOException {
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        // behind the front, at its port on a loopback address of its own: an exchange's local port is the app's
        http = HttpServer.create(new InetSocketAddress("127.0.0.2", front.getLocalPort()), 0);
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
        relays.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket app = front.accept();
                    relays.execute(() -> relay(app));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        return this;
    }

    /**
     * Hands one request of the app on to http: its request line with what java.net.URI refuses (the raw JSON of a
     * query value, body={"a":1}, as OkHttp sends it) percent-encoded, as the JDK's server takes no other; the
     * connection closes after the answer.
     */
    private void relay(Socket app) {
        try (Socket a = app; Socket handlers = new Socket(http.getAddress().getAddress(), http.getAddress().getPort())) {
            InputStream in = new BufferedInputStream(app.getInputStream());
            List<String> request = head(in);
            if (request == null) {
                return;
            }
            String[] line = request.get(0).split(" ", 3); // method, target, version
            StringBuilder target = new StringBuilder();
            for (char c : line[1].toCharArray()) {
                target.append(c < 0x80 && (Character.isLetterOrDigit(c) || "-_.!~*'();/?:@&=+$,[]%".indexOf(c) >= 0) ? String.valueOf(c) : String.format("%%%02X", (int) c));
            }
            request.set(0, line[0] + " " + target + " " + line[2]);
            send(handlers.getOutputStream(), request);
            relays.execute(() -> {
                try {
                    in.transferTo(handlers.getOutputStream()); // the body
                } catch (IOException closed) {
                    // the answer came and both closed
                }
            });
            InputStream back = new BufferedInputStream(handlers.getInputStream());
            List<String> answer = head(back);
            if (answer != null) {
                send(app.getOutputStream(), answer);
                back.transferTo(app.getOutputStream());
            }
        } catch (IOException ended) {
            // the app or http closed the connection
        }
    }

    /** The request or status line and headers of a message, its body next in the stream; null when it ends first. */
    private static List<String> head(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b, tail = 0; tail != 0x0D0A0D0A; tail = tail << 8 | b) {
            if ((b = in.read()) < 0) {
                return null;
            }
            bytes.write(b);
        }
        return new ArrayList<>(Arrays.asList(bytes.toString(StandardCharsets.ISO_8859_1.name()).split("\r\n")));
    }

    /** Writes the head, with Connection: close in place of its own. */
    private static void send(OutputStream out, List<String> head) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line : head) {
            text.append(line.toLowerCase().startsWith("connection:") ? "" : line + "\r\n");
        }
        out.write(text.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    /** What closes with the server (a part's socket servers of its own). */
    private final java.util.List<Runnable> closing = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Runs close when the server stops. */
    public void onStop(Runnable close) {
        closing.add(close);
    }

    public void stop() {
        http.stop(0);
        try {
            front.close();
        } catch (IOException closed) {
            // closed already
        }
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
        standin.esf.EsfEndpoints esf = new standin.esf.EsfEndpoints(); // second-hand (its customer endpoints read its houses and customers)
        return new Part[] {
            new standin.rent.RentEndpoints(), // rent
            esf, new standin.esf.EsfRentAndCellEndpoints(), new standin.esf.EsfCustomerEndpoints(esf), new standin.esf.EsfIndexEndpoints(esf), // second-hand
            new standin.base.StartEndpoints(), new standin.base.HomeEndpoints(), // start, login and home
            new standin.shell.AppEndpoints(), new standin.shell.MyEndpoints(), new standin.shell.PropertyEndpoints(), new standin.shell.WebEndpoints(), new standin.shell.RecommendEndpoints(), new standin.shell.CommissionEndpoints(), new standin.shell.ReleaseEndpoints(), // app shell
            new standin.chat.PosterEndpoints(), new standin.chat.MessageEndpoints(), new standin.chat.CircleEndpoints(), new standin.chat.GuideEndpoints(), new standin.chat.CallNumberEndpoints(), // chat and messages
            new standin.xf.XfShopEndpoints(), new standin.xf.PasswordCodeEndpoints(), new standin.xf.KddEndpoints(), new standin.xf.XfStoreEndpoints(), new standin.xf.AppConfigEndpoints(), // new-house
            new standin.pay.PayGatewayEndpoints(), new standin.pay.ZenbevioEndpoints(), new standin.pay.MemberEndpoints(), new standin.pay.AipTradeEndpoints(), // payment
        };
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("standin.port", String.valueOf(DEFAULT_PORT)));
        StandInServer server = new StandInServer(port).start(allParts());
        System.out.println("server stand-in on " + server.baseUrl());
    }
}
