// Stand-in backend (see StandInServer): the ad SDK's servers, which are ad services and not rebuilt here: the init
// config (init.example/sdk/v1/init), the ad aggregation that answers the waterfall (api.example/v3/ad/aggregation),
// the event log (adlog.example/ad-behavior/…), the reward report (reward.example/incentive/video/v2/complete/play),
// the feed-close report (api.example/v2/strategy/close) and the app's ad config (…/rule/v1/calculate/hlmyt-adConfig-V2-prod).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static standin.Reply.obj;

/**
 * The waterfall of an ad request lists the networks that serve its format (the request's place_attribute, and its
 * render_type for a native feed), in the order they are tried; which of them fills is the networks' own state
 * (standin.sdk.AdNetworks). The event log, the reward reports and the closed feeds are kept, so that a test can read
 * what reached the server.
 */
public final class AdRoutes {
    /** The networks (ad_from) that serve each ad category, in waterfall order. */
    private static final Map<Integer, int[]> NETWORKS = Map.of(
            1, new int[]{3, 5, 16},      // splash: CSJ, GDT, Kuaishou
            11, new int[]{3, 5, 16},     // reward video
            4, new int[]{3, 5, 15},      // interstitial: CSJ, GDT, JD
            3, new int[]{5, 3, 15},      // banner
            2, new int[]{3, 16, 5},      // feed template
            12, new int[]{3, 16},        // draw feed
            13, new int[]{3, 16});       // full-screen video
    /** A self-render native feed (category 2, render_type 1): the SDK's native loaders are ZK's, GDT's, JD's and Kuaishou's. */
    private static final int[] NATIVE = {16, 5};
    private static final String REWARD_KEY = "dn-reward-report";
    private static AdRoutes current;

    private final Set<String> devices = new HashSet<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private final Set<String> rewarded = new HashSet<>();
    private final List<String> closedFeeds = new ArrayList<>();
    private int requests;
    private volatile int splashParallel = 1;

    static void register(Router r) {
        AdRoutes a = new AdRoutes();
        current = a;
        r.onReset(a::reset);
        r.raw("/sdk/v1/init", a::init);
        r.raw("/v3/ad/aggregation", a::aggregation);
        r.raw("/ad-behavior/*", a::event);
        r.raw("/incentive/video/v2/complete/play", a::reward);
        r.raw("/v2/strategy/close", req -> {
            a.closedFeeds.add(req.param("page", ""));
            return obj("code", 0, "message", "ok");
        });
        r.raw("/rule/v1/calculate/hlmyt-adConfig-V2-prod", req -> a.adConfig());
    }

    private void reset() {
        devices.clear();
        events.clear();
        rewarded.clear();
        closedFeeds.clear();
        requests = 0;
        splashParallel = 1;
    }

    /** The events the SDK logged, in arrival order: actname, reqid, adfrom, ad_place_attr_id, errormsg. */
    public static synchronized List<Map<String, String>> events() {
        return new ArrayList<>(current.events);
    }

    /** The splash waterfall's group size ("parallel"): its networks are loaded n at a time (1 after a reset). */
    public static synchronized void splashParallel(int n) {
        current.splashParallel = n;
    }

    /** The request ids whose reward was reported and accepted. */
    public static synchronized Set<String> rewards() {
        return new HashSet<>(current.rewarded);
    }

    /** The init config; usecache tells a device it has seen before to use its stored copy. */
    private Object init(Request req) {
        String pkg = req.param("pkgname", "");
        if (pkg.isEmpty()) {
            return obj("msg", "pkgname required", "data", null);
        }
        boolean known = !devices.add(pkg + "/" + req.param("suuid", ""));
        Map<String, Object> init = obj("openLog", 0, "uploadLog", 0, "openWindow", 0, "openIntOpt", true,
                "requestAdTimeOut", 5000, "httpConnectTimeOut", 10000, "ParallelTimeout", 3000,
                "ttSplashRequestTimeOut", 3000, "gdtSplashRequestTimeOut", 3000, "supportDeepLink", true,
                "deleteCacheTime", 24, "obtainAppListTime", 12);
        return obj("msg", "OK", "data", obj("usecache", known ? 1 : 0, "init", init));
    }

    /** The waterfall for one bid request: one entry per network that serves its ad category. */
    private Object aggregation(Request req) {
        JsonObject bid = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
        JsonObject imp = bid.has("imp") ? bid.getAsJsonObject("imp") : new JsonObject();
        String position = imp.has("position") ? imp.get("position").getAsString() : "";
        int category = imp.has("place_attribute") ? imp.get("place_attribute").getAsInt() : 0;
        boolean nativeFeed = category == 2 && imp.has("render_type") && imp.get("render_type").getAsInt() == 1;
        int[] networks = nativeFeed ? NATIVE : NETWORKS.get(category);
        if (position.isEmpty() || networks == null) {
            return obj("result", 0, "message", position.isEmpty() ? "position required" : "no ads for category " + category, "data", List.of());
        }
        String reqId = "req-" + (++requests);
        List<Object> data = new ArrayList<>();
        for (int adFrom : networks) {
            // Kuaishou reads its slot id as a number.
            String slot = String.valueOf(Math.abs((long) position.hashCode()) * 100 + adFrom);
            data.add(obj("reqid", reqId, "aid", position + "-" + adFrom, "ad_from", adFrom, "download_tip", 0,
                    "extra_info", reqId + ":" + adFrom, "positionId", slot, "parallel", category == 1 ? splashParallel : 1,
                    "unionInfo", obj("appId", "app-" + adFrom, "positionId", slot, "renderType", 1, "appKey", "key-" + adFrom, "renderVersion", 0)));
        }
        return obj("result", 1, "message", "ok", "data", data);
    }

    /** One BI report: its actions are kept. */
    private synchronized Object event(Request req) {
        JsonObject body = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : null;
        JsonArray actions = body != null && body.has("action") && body.get("action").isJsonArray() ? body.getAsJsonArray("action") : null;
        if (actions == null) {
            return Reply.json(400, obj("code", 400, "msg", "no action"));
        }
        for (JsonElement e : actions) {
            JsonObject action = e.getAsJsonObject();
            Map<String, String> event = new LinkedHashMap<>();
            for (String key : new String[]{"actname", "reqid", "adfrom", "ad_place_attr_id", "errormsg"}) {
                event.put(key, action.has(key) ? action.get(key).getAsString() : "");
            }
            events.add(event);
        }
        return obj("code", 0, "msg", "ok");
    }

    /** A reward report: signed (MD5 of timestamp and body) and AES-encrypted; each request id is rewarded once. */
    private synchronized Object reward(Request req) {
        String timestamp = req.headers.getOrDefault("timestamp", "");
        if (!md5(timestamp + req.body).equals(req.headers.getOrDefault("signature", ""))) {
            return obj("code", 401, "data", 0, "msg", "bad signature");
        }
        JsonObject report;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(REWARD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            report = JsonParser.parseString(new String(cipher.doFinal(Base64.getDecoder().decode(req.body.trim())), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return obj("code", 400, "data", 0, "msg", "unreadable report");
        }
        String requestId = report.has("requestId") ? report.get("requestId").getAsString() : "";
        if (requestId.isEmpty() || !rewarded.add(requestId)) {
            return obj("code", 0, "data", 0, "msg", requestId.isEmpty() ? "no request id" : "already rewarded");
        }
        return obj("code", 0, "data", 1, "msg", "ok");
    }

    /** The app's ad config: the position ids of the app's ad places, for each format. */
    private Object adConfig() {
        return obj("splash", List.of(obj("id", "88141", "sdkType", "obvadex")),
                "rewardVideo", List.of(obj("id", "88130", "sdkType", "obvadex")),
                "interstitial", List.of(obj("id", "88135", "sdkType", "obvadex")),
                "newsFeedTemplate", List.of(obj("id", "88127", "sdkType", "obvadex")));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
