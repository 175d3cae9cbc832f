// Server stand-in: a fixed https host that the code names (BaseRequestModel.getRequestPreConfigfix's
// https://api.example:443), served on this machine. The run's JVM looks host names up in the file that
// -Djdk.net.hosts.file names (surefire's argLine); this class writes it: the lines of /etc/hosts, and the host at a
// loopback address of its own (127.x.y.z, fixed by the file's path, so that the runs of other checkouts on this
// machine take other ones). The key and the host's self-signed certificate are made at run time by the JDK's
// keytool (a temporary folder, removed when the JVM ends), and this JVM trusts that certificate
// (javax.net.ssl.trustStore: a store that holds it alone).
package standin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TlsHost {

    private TlsHost() {
    }

    /** The certificates made in this JVM, by host name. */
    private static final java.util.Map<String, SSLContext> CONTEXTS = new java.util.HashMap<>();

    /** The trust store of each host's certificate: its file and password. */
    private static final java.util.Map<String, String[]> TRUST_STORES = new java.util.HashMap<>();

    /**
     * An https server for the host at its loopback address and the port, not started yet; null when this JVM
     * looks no names up in a hosts file (no jdk.net.hosts.file).
     */
    public static synchronized HttpsServer create(String host, int port) throws Exception {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile == null) {
            return null;
        }
        Path hosts = Paths.get(hostsFile).toAbsolutePath();
        int hash = (hosts + "/" + host).hashCode() & 0x7fffffff;
        InetAddress address = InetAddress.getByAddress(new byte[] {127, (byte) (hash >> 16), (byte) (hash >> 8), (byte) (1 + hash % 254)});
        mapHost(hosts, host, address.getHostAddress());
        SSLContext context = CONTEXTS.get(host);
        if (context == null) {
            context = makeCertificate(host);
            CONTEXTS.put(host, context);
        }
        // the JVM trusts one store, which another sandbox's copy of this class (its own certificate) may have set since
        String[] trust = TRUST_STORES.get(host);
        System.setProperty("javax.net.ssl.trustStore", trust[0]);
        System.setProperty("javax.net.ssl.trustStorePassword", trust[1]);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsServer server = HttpsServer.create(new InetSocketAddress(address, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.setExecutor(Executors.newCachedThreadPool());
        return server;
    }

    /** Writes the hosts file: /etc/hosts's lines, then the host at the address (in place of any line naming it). */
    private static void mapHost(Path hosts, String host, String address) throws Exception {
        List<String> lines = new ArrayList<>();
        for (Path from : new Path[] {Paths.get("/etc/hosts"), hosts}) {
            if (Files.isReadable(from)) {
                for (String line : Files.readAllLines(from, StandardCharsets.UTF_8)) {
                    if (!java.util.Arrays.asList(line.trim().split("\\s+")).contains(host) && !lines.contains(line)) {
                        lines.add(line);
                    }
                }
            }
        }
        lines.add(address + " " + host);
        Files.createDirectories(hosts.getParent());
        Path written = Files.createTempFile(hosts.getParent(), "hosts", ".tmp");
        Files.write(written, lines, StandardCharsets.UTF_8);
        Files.move(written, hosts, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** Makes a key and a self-signed certificate for the host, and a trust store that holds the certificate alone. */
    private static SSLContext makeCertificate(String host) throws Exception {
        File folder = Files.createTempDirectory("standin-tls").toFile();
        folder.deleteOnExit();
        File keys = new File(folder, host + ".p12");
        File trust = new File(folder, host + "-trust.p12");
        keys.deleteOnExit();
        trust.deleteOnExit();
        char[] password = Long.toHexString(new SecureRandom().nextLong()).toCharArray();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", host, "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool: " + said);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, password);
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry(host, store.getCertificate(host));
        try (OutputStream out = new FileOutputStream(trust)) {
            trusted.store(out, password);
        }
        TRUST_STORES.put(host, new String[] {trust.getPath(), new String(password)});

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }
}
