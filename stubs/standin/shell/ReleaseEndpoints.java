// Server stand-in of the app shell: the download host of the app's releases, as the update dialog's
// download service fetches them (the apkurl of the update info). PUT /release/agent-v<version>.apk with the
// package as body publishes a release; GET /release/agent-v<version>.apk answers its bytes (404 when no
// such release). Every answered download is counted per release. All state is in memory.
package standin.shell;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public class ReleaseEndpoints implements StandInServer.Part {
    public final Map<String, byte[]> releases = new ConcurrentHashMap<>();
    public final Map<String, Integer> downloads = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        server.handle("/release/", this::release);
    }

    /** The address a published release is downloaded from. */
    public static String url(StandInServer server, String version) {
        return server.baseUrl() + "/release/agent-v" + version + ".apk";
    }

    private void release(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/release/".length());
        if ("PUT".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            releases.put(name, body.toByteArray());
            StandInServer.reply(ex, 201, "text/plain", name);
            return;
        }
        byte[] apk = releases.get(name);
        if (apk == null) {
            StandInServer.reply(ex, 404, "text/plain", "no release " + name);
            return;
        }
        downloads.merge(name, 1, Integer::sum);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, apk.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(apk);
        }
    }
}
