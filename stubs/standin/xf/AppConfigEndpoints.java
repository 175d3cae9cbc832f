// Server stand-in: the app's configuration (ServiceApi.updateConfig, GET /agents/setting/appconfig), which
// the code asks at its fixed https host (BaseRequestModel.getRequestPreConfigfix: api.example:443), served there over
// TLS (standin.TlsHost), and the back-office call that offers a newer version of the app.
package standin.xf;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpsServer;

import standin.StandInServer;
import standin.shell.ReleaseEndpoints;

/**
 * POST /stand-in/app/version {versionCode, versionName, updateLog, needForceUpdate} offers that version (kept in
 * the state, in place of any earlier one); the configuration answers the version offered last as its update
 * (fddUpdateVo, downloaded from the release host: {@link ReleaseEndpoints#url}), none while none was offered, and no
 * address lists (the app keeps its own).
 */
public class AppConfigEndpoints implements StandInServer.Part {

    @Override
    public void register(StandInServer server) throws Exception {
        server.handle("/stand-in/app/version", ex -> {
            JSONObject offer = JSONObject.parseObject(StandInServer.body(ex));
            if (offer == null || offer.getIntValue("versionCode") <= 0 || offer.getString("versionName") == null) {
                XfShopEndpoints.answer(ex, 400, "versionCode and versionName are needed", null);
                return;
            }
            server.state.appVersion = offer;
            XfShopEndpoints.answer(ex, 0, "", offer);
        });
        HttpsServer host;
        try {
            host = standin.TlsHost.create("api.example", 443);
        } catch (java.net.BindException taken) { // another stand-in of this process serves it, or port 443 is not ours
            System.err.println("stand-in: api.example:443 not served here: " + taken.getMessage());
            return;
        }
        if (host == null) {
            System.err.println("stand-in: api.example is not pointed at this machine (no -Djdk.net.hosts.file), its calls go unserved");
            return;
        }
        host.createContext("/agents/setting/appconfig", ex -> {
            JSONObject offer = server.state.appVersion;
            JSONObject config = new JSONObject();
            if (offer != null) {
                config.put("fddUpdateVo", offer.clone().fluentPut("apkurl", ReleaseEndpoints.url(server, offer.getString("versionName"))));
            }
            XfShopEndpoints.answer(ex, 0, "", config);
        });
        host.start();
        server.onStop(() -> host.stop(0));
    }
}
