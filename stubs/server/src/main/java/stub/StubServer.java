// Part of the stand-in server for the app's HTTP API (the real servers can't be had).
package stub;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;

/**
 * Starts the stand-in servers: HTTPS (API, uploads, /stub/... test endpoints) on port 443 and the dispatch socket on
 * port 6505. Settings (system properties): stub.httpsPort (443), stub.socketPort (6505),
 * stub.keystore (stubs/server/keystore.p12), stub.uploadDir (stubs/server/target/upload).
 */
public final class StubServer {
    private StubServer() {}

    public static void main(String[] args) throws Exception {
        Path serverDir = serverDir();
        int httpsPort = Integer.getInteger("stub.httpsPort", 443);
        int socketPort = Integer.getInteger("stub.socketPort", 6505);
        Path keystore = Path.of(System.getProperty("stub.keystore", serverDir.resolve("keystore.p12").toString()));
        Path uploadDir = Path.of(System.getProperty("stub.uploadDir", serverDir.resolve("target/upload").toString()));

        Store store = new Store(uploadDir);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore, "changeit".toCharArray())));
        Api api = new Api(store);
        Dispatch dispatch = new Dispatch(store);
        api.rawPrefix("stub/driver/", dispatch::driverAction);
        new Wallet(store, api);
        https.createContext("/", api);
        https.setExecutor(Executors.newFixedThreadPool(8));
        dispatch.start(socketPort);
        https.start();

        System.out.println("stub server ready: https port " + httpsPort + ", socket port " + socketPort
            + ", uploads in " + uploadDir);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { https.stop(0); dispatch.stop(); }));
    }

    static SSLContext sslContext(Path keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** stubs/server, found from where the classes are (stubs/server/target/classes), else the working dir. */
    private static Path serverDir() {
        try {
            Path classes = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path dir = classes.getParent() == null ? null : classes.getParent().getParent();
            if (dir != null && Files.isRegularFile(dir.resolve("pom.xml"))) return dir;
        } catch (Exception ignored) {
            // fall through
        }
        return Path.of("").toAbsolutePath();
    }
}
