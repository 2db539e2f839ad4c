// Stand-in for the game's and ad services' servers (the app's reward backend, the ad server, the voice-ad SDK's
// server), which can't be had here: a small local server, not a rebuild of them. The setting
// (tools/standin_setting.py, the pom's standin.jvm.args) resolves every host the code names to this server's
// loopback address, on ports 80 (http) and 443 (https, with a certificate made at build time).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.Security;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** One server per JVM: {@link #start()} (idempotent), {@link #reset()} (state back to a new user), {@link #stop()}. */
public final class StandInServer {

    /** The route files: each registers its endpoints on the router. Add one line for a new file. */
    private static final List<Consumer<Router>> ROUTE_FILES = List.of(
            GameRoutes::register,
            TicketRoutes::register,
            WithdrawRoutes::register,
            ActivityRoutes::register,
            UserRoutes::register,
            FileRoutes::register,
            SpeechRoutes::register,
            AdRoutes::register);

    /** JVM-wide key of the running server; a server started by another class loader (a second Robolectric
     *  sandbox) is closed and replaced, so that ports 80/443 are held once. */
    private static final String RUNNING = "standin.running";
    private static final char[] PASSWORD = "standin".toCharArray();

    private static Router router;
    private static AutoCloseable running;

    private StandInServer() {
    }

    public static synchronized void start() {
        Object other = System.getProperties().get(RUNNING);
        if (other != null && other == running) {
            return;
        }
        if (other instanceof AutoCloseable) {
            try {
                ((AutoCloseable) other).close();
            } catch (Exception ignored) {
            }
        }
        router = new Router();
        for (Consumer<Router> file : ROUTE_FILES) {
            file.accept(router);
        }
        try {
            running = open(address());
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend: cannot listen on ports 80/443 (another test JVM of "
                    + "this worktree? no root and net.ipv4.ip_unprivileged_port_start > 80?)", e);
        }
        System.getProperties().put(RUNNING, running);
    }

    public static synchronized void stop() {
        if (running != null) {
            System.getProperties().remove(RUNNING, running);
            try {
                running.close();
            } catch (Exception ignored) {
            }
            running = null;
        }
    }

    /** Forgets everything the requests changed: the next answers are those of a new user. */
    public static synchronized void reset() {
        if (router != null) {
            synchronized (router) {
                router.reset();
            }
        }
    }

    /** The user's account, for a test that starts from a given state (signed in, gold, tickets…). */
    public static synchronized Account account() {
        return router.account;
    }

    /** Puts a newer app version on the server: apk/info offers versionCode until the next reset. */
    public static void release(int versionCode) {
        UserRoutes.latestVersion = versionCode;
    }

    private static InetAddress address() throws UnknownHostException {
        try {
            return InetAddress.getByName("standin");
        } catch (UnknownHostException noSetting) {
            return InetAddress.getLoopbackAddress();
        }
    }

    private static AutoCloseable open(InetAddress address) throws Exception {
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        Router routes = router;
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        HttpsServer https = HttpsServer.create();
        try {
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            https.bind(new InetSocketAddress(address, 443), 0);
        } catch (Exception e) {
            http.stop(0);
            throw e;
        }
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", ex -> answer(routes, ex));
            s.setExecutor(pool);
            s.start();
        }
        return () -> {
            http.stop(0);
            https.stop(0);
            pool.shutdownNow();
        };
    }

    /** Robolectric installs Conscrypt as the first security provider; the JDK's own TLS (SunJSSE) then breaks
     *  on its first use (its EC tables take Conscrypt's AlgorithmParameters), so the server speaks Conscrypt too. */
    private static SSLContext tls() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS",
                Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void answer(Router routes, HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = Request.read(ex);
            synchronized (routes) {
                reply = routes.answer(req);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            reply = Reply.text(500, "stand-in failed: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
