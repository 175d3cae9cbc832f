package com.quavanor.app.chat;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A real XMPP server for the chat tests: Debian's prosody on 127.0.0.1, a free port, its own
 * config and data in a temporary folder, plain password login without TLS. Run as root it runs
 * as the prosody user. Needs the prosody package (apt-get install prosody). Besides the accounts'
 * domain it serves the names the app addresses: xmpp.example (its ping) and the circles' rooms at
 * gc.chatapp.example, a group-chat (MUC) component whose circles the server stand-in keeps
 * (stubs/prosody/mod_chat_circles.lua, once {@link #circles} names the stand-in).
 */
public class XmppServer {
    public static final String DOMAIN = "localhost";
    /** The circles' rooms, as the app addresses them (ACT_MutiChat). */
    public static final String ROOMS = "gc.chatapp.example";
    public int port;
    private final File dir;
    private final File config;
    private Process process;
    /** The server stand-in that keeps the circles (its base address); null when none. */
    private String circlesUrl;

    public XmppServer() throws IOException {
        dir = Files.createTempDirectory("xmpp").toFile();
        new File(dir, "data").mkdirs();
        new File(dir, "certs").mkdirs();
        config = new File(dir, "prosody.cfg.lua");
        writeConfig();
    }

    /** A config for a port free now (another program may take it before the server binds it). */
    private void writeConfig() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String cfg = "pidfile = \"" + dir + "/prosody.pid\"\n"
                + "data_path = \"" + dir + "/data\"\n"
                + "certificates = \"" + dir + "/certs\"\n"
                + "daemonize = false\n"
                + "c2s_ports = { " + port + " }\n"
                + "s2s_ports = { }\nhttp_ports = { }\nhttps_ports = { }\n"
                + "interfaces = { \"127.0.0.1\" }\n"
                + "c2s_require_encryption = false\nallow_unencrypted_plain_auth = true\n"
                + "authentication = \"internal_plain\"\n"
                + "modules_enabled = { \"roster\"; \"saslauth\"; \"disco\"; \"ping\" }\n"
                + "modules_disabled = { \"s2s\"; \"tls\" }\n"
                + "log = { info = \"" + dir + "/prosody.log\" }\n"
                + "plugin_paths = { \"" + dir + "/plugins\" }\n"
                + (circlesUrl == null ? "" : "circles_url = \"" + circlesUrl + "\"\n")
                + "VirtualHost \"" + DOMAIN + "\"\n"
                + "VirtualHost \"xmpp.example\"\n"
                + "Component \"" + ROOMS + "\" \"muc\"\n"
                + "modules_enabled = { \"chat_circles\" }\n";
        Files.write(config.toPath(), cfg.getBytes("UTF-8"));
        new File(dir, "plugins").mkdirs();
        Files.copy(java.nio.file.Paths.get("stubs", "prosody", "mod_chat_circles.lua"),
                new File(dir, "plugins/mod_chat_circles.lua").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        if (isRoot()) {
            run("chown", "-R", "prosody:prosody", dir.getPath());
        }
    }

    private static boolean isRoot() {
        return "root".equals(System.getProperty("user.name"));
    }

    private static List<String> asServerUser(String... cmd) {
        List<String> c = new ArrayList<>();
        if (isRoot()) {
            c.addAll(Arrays.asList("runuser", "-u", "prosody", "--"));
        }
        c.addAll(Arrays.asList(cmd));
        return c;
    }

    private static void run(String... cmd) throws IOException {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String output = new String(p.getInputStream().readAllBytes(), "UTF-8");
            if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd) + "\n" + output);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Lets the circles' rooms deliver their members' messages, as the stand-in at baseUrl keeps them; call before start. */
    public XmppServer circles(String baseUrl) throws IOException {
        circlesUrl = baseUrl;
        writeConfig();
        return this;
    }

    /** Makes the account NAME@localhost with the password. */
    public XmppServer account(String name, String password) throws IOException {
        run(asServerUser("prosodyctl", "--config", config.getPath(), "register", name, DOMAIN, password).toArray(new String[0]));
        return this;
    }

    /** Starts the server; when its port was taken meanwhile, it tries again on another. */
    public XmppServer start() throws IOException, InterruptedException {
        for (int attempt = 0; attempt < 3; attempt++) {
            if (attempt > 0) {
                writeConfig();
            }
            process = new ProcessBuilder(asServerUser("prosody", "--config", config.getPath()))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            for (int i = 0; i < 100 && process.isAlive(); i++) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    if (speaksXmpp(s)) {
                        return this;
                    }
                    break;
                } catch (IOException notYet) {
                    Thread.sleep(100);
                }
            }
            stop();
        }
        File log = new File(dir, "prosody.log");
        throw new IOException("prosody did not start"
                + (log.exists() ? "\n" + new String(Files.readAllBytes(log.toPath()), "UTF-8") : ""));
    }

    /** Whether the program on the socket answers a client stream as an XMPP server for DOMAIN. */
    private static boolean speaksXmpp(Socket s) throws IOException {
        s.setSoTimeout(5000);
        s.getOutputStream().write(("<?xml version='1.0'?><stream:stream to='" + DOMAIN + "' xmlns='jabber:client'"
                + " xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>").getBytes("UTF-8"));
        byte[] buffer = new byte[2048];
        int n = s.getInputStream().read(buffer);
        return n > 0 && new String(buffer, 0, n, "UTF-8").contains("from='" + DOMAIN + "'");
    }

    /** The app's setting for its IM server. */
    public String address() {
        return DOMAIN + ":" + port;
    }

    /**
     * Starts the server for the app's start command: arguments NAME:PASSWORD make accounts; prints
     * the setting to pass (-Dim.server=...) and runs until stopped.
     */
    public static void main(String[] args) throws Exception {
        XmppServer server = new XmppServer();
        for (String account : args) {
            String[] nameAndPassword = account.split(":", 2);
            server.account(nameAndPassword[0], nameAndPassword[1]);
        }
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("-Dim.server=" + server.address());
        Thread.currentThread().join();
    }

    public void stop() {
        if (process != null) {
            // The server first, so that runuser, if any, reaps it and ends.
            process.descendants().forEach(ProcessHandle::destroy);
            try {
                if (!process.waitFor(5, java.util.concurrent.TimeUnit.SECONDS)) {
                    process.destroyForcibly();
                }
            } catch (InterruptedException e) {
                process.destroyForcibly();
            }
        }
    }
}
