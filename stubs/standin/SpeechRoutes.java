// Stand-in backend (see StandInServer): the voice red-packet SDK's server (api.example/v1/…, log.example/v1/behavior/…).
// Every request carries its JSON in the form field "data"; every answer is {code: 200, message, data}.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Reply.obj;

/**
 * Sponsors with a slogan each. A user signs in, is "new" until a first good reading, and reads slogans aloud: each
 * ad shown opens a read log (logId); the words the recogniser heard are checked against the slogan, a good reading
 * is claimed once per log, and the claims make the history. Downloads and installs of the sponsors' apps are kept
 * to offer an install again.
 */
public final class SpeechRoutes {
    static final String API = "https://api.example";
    static final String SDK_H5 = "https://voiceh5.example/";

    /** The sponsors: name, package, slogan; the first is the one a new user reads. */
    static final String[][] SPONSORS = {
            {"好运来", "com.example.haoyun", "好运来到你家"},
            {"天天读书", "com.example.dushu", "天天读书天天向上"},
            {"快乐购", "com.example.kuailegou", "快乐购物每一天"},
            {"健康走", "com.example.jiankang", "每天一万步健康走起来"},
            {"省钱宝", "com.example.shengqian", "省钱就用省钱宝"},
            {"云相册", "com.example.xiangce", "美好回忆云相册"},
            {"学外语", "com.example.waiyu", "学外语就上学外语"},
            {"美食家", "com.example.meishi", "美食家带你吃遍全城"},
    };

    /** One read of one ad by one user. */
    static final class ReadLog {
        final int id;
        final String user;
        final int ad;
        boolean claimed;
        int attempts;
        long claimedAt;

        ReadLog(int id, String user, int ad) {
            this.id = id;
            this.user = user;
            this.ad = ad;
        }
    }

    private final Map<String, String> userByToken = new HashMap<>();
    private final Map<Integer, ReadLog> logs = new LinkedHashMap<>();
    /** Package names whose APK a user downloaded, by user; installed ones are removed. */
    private final Map<String, List<Integer>> downloaded = new HashMap<>();
    /** Events reported to log.example, in order: "eventId trackId". */
    final List<String> events = new ArrayList<>();
    /** How many times each report path was called. */
    final Map<String, Integer> reports = new HashMap<>();
    private int trackIds;
    private static SpeechRoutes current;

    /** The reports the SDK made to path since the last reset. */
    public static int reports(String path) {
        return current.reports.getOrDefault(path, 0);
    }

    /** The read logs whose download the user reported finished, in the order reported. */
    public static List<Integer> downloads(String user) {
        return new ArrayList<>(current.downloaded.getOrDefault(user, new ArrayList<>()));
    }

    /** The events that reached log.example since the last reset, as "eventId trackId". */
    public static List<String> events() {
        return new ArrayList<>(current.events);
    }

    private Reply reported(Request req, Object answer) {
        reports.merge(req.path, 1, Integer::sum);
        return answer instanceof Reply ? (Reply) answer : ok(answer);
    }

    static void register(Router r) {
        SpeechRoutes s = new SpeechRoutes();
        current = s;
        r.onReset(s::reset);
        r.raw("/v1/user/login", req -> ok(s.login(req)));
        r.raw("/v1/ad/check-status", req -> s.available(s.user(req)) >= 0 ? ok(null) : fail(201, "暂无可朗读的广告"));
        r.raw("/v1/ad/single", req -> s.single(req));
        r.raw("/v1/media/resource-status", req -> ok(obj("isOnLine", s.userByToken.containsKey(token(req)),
                "callbackType", 1, "errorTitle", "渠道已下线", "errorContent", "当前渠道暂不可用")));
        r.raw("/v1/ad/install-again", req -> ok(s.installAgain(s.user(req))));
        r.raw("/v1/ad/list", req -> ok(s.list(s.user(req), data(req))));
        r.raw("/v1/ad/say-success-num", req -> ok(obj("audio", API + "/v1/audio/home.mp3",
                "saySuccessNum", String.valueOf(s.logs.values().stream().filter(l -> l.claimed).count()))));
        r.raw("/v1/ad/detail", req -> ok(s.detail(s.log(data(req).get("logId").getAsInt()))));
        r.raw("/v1/ad/new-user-detail", req -> ok(s.detail(s.newUserLog(s.user(req)))));
        r.raw("/v1/ad/spot-voice", req -> s.spotVoice(s.user(req), data(req)));
        r.raw("/v1/ad/help-read", req -> s.helpRead(data(req)));
        r.raw("/v1/ad/page-ad-list", req -> ok(s.newUserList(s.user(req))));
        r.raw("/v1/user/ad-user-log-list", req -> ok(s.history(s.user(req), data(req))));
        r.raw("/v1/ad/over-page", req -> ok(s.overPage(s.log(data(req).get("logId").getAsInt()))));
        r.raw("/v1/ad/notify-download-end", req -> s.reported(req, s.downloadEnded(s.user(req), data(req))));
        r.raw("/v1/ad/notify-download-success", req -> s.reported(req, s.installed(s.user(req), data(req))));
        r.raw("/v1/apk/*", req -> Reply.text(200, apk(req.path)));
        r.raw("/v1/ad/ad-is-online", req -> s.available(s.user(req)) >= 0 ? ok(null) : fail(201, "赞助已结束"));
        for (String path : new String[]{"/v1/ad/click-up", "/v1/ad/go-back", "/v1/ad/unread-exit", "/v1/ad/upload",
                "/v1/ad/can-not-install", "/v1/ad/notify-install-start", "/v1/device/error",
                "/v1/device/android-upload-device-info"}) {
            r.raw(path, req -> s.reported(req, null));
        }
        r.raw("/v1/behavior/report", req -> ok(obj("trackId", "track-" + (++s.trackIds))));
        r.raw("/v1/behavior/event-report", req -> {
            JsonObject d = data(req);
            s.events.add(d.get("eventId").getAsString() + " " + d.get("trackId").getAsString());
            return ok(null);
        });
    }

    private void reset() {
        reports.clear();
        userByToken.clear();
        logs.clear();
        downloaded.clear();
        events.clear();
        trackIds = 0;
    }

    /** An APK's bytes: its name over and over, 8 KiB. */
    static String apk(String path) {
        StringBuilder b = new StringBuilder();
        while (b.length() < 8192) b.append(path).append('\n');
        return b.toString();
    }

    // ---- envelope and request

    static Reply ok(Object data) {
        return Reply.json(obj("code", 200, "message", "success", "data", data == null ? new LinkedHashMap<>() : data));
    }

    static Reply fail(int code, String message) {
        return Reply.json(obj("code", code, "message", message, "data", null));
    }

    static JsonObject data(Request req) {
        return req.jsonParam("data");
    }

    static String token(Request req) {
        return req.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "");
    }

    /** The signed-in user, or "" before a login. */
    String user(Request req) {
        return userByToken.getOrDefault(token(req), "");
    }

    ReadLog log(int id) {
        ReadLog log = logs.get(id);
        if (log == null) throw new IllegalArgumentException("no read log " + id);
        return log;
    }

    ReadLog open(String user, int ad) {
        ReadLog log = new ReadLog(1000 + logs.size() + 1, user, ad);
        logs.put(log.id, log);
        return log;
    }

    boolean claimed(String user, int ad) {
        return logs.values().stream().anyMatch(l -> l.user.equals(user) && l.ad == ad && l.claimed);
    }

    /** The first sponsor the user has not been paid for, or -1. */
    int available(String user) {
        for (int ad = 0; ad < SPONSORS.length; ad++) {
            if (!claimed(user, ad)) return ad;
        }
        return -1;
    }

    // ---- sign-in and the dialog's ad

    Map<String, Object> login(Request req) {
        String user = data(req).get("mediaUserId").getAsString();
        String token = "token-" + user;
        userByToken.put(token, user);
        boolean newUser = logs.values().stream().noneMatch(l -> l.user.equals(user) && l.claimed);
        return obj("token", token, "appName", "消消乐", "appLogo", FileRoutes.image("voice-app"),
                "voicePlatform", 2, "newUser", newUser);
    }

    Reply single(Request req) {
        String user = user(req);
        int ad = available(user);
        if (ad < 0) return fail(201, "暂无可朗读的广告");
        return ok(adDetail(open(user, ad), false));
    }

    Map<String, Object> adDetail(ReadLog log, boolean helpRead) {
        String[] sp = SPONSORS[log.ad];
        Map<String, Object> d = ids(log);
        d.put("packageName", sp[1]);
        d.put("adName", sp[0]);
        d.put("iconUrl", FileRoutes.image("voice-" + log.ad));
        d.put("audio", API + "/v1/audio/" + log.ad + ".mp3");
        d.put("adTitle", sp[0] + "的语音红包");
        d.put("adContent", sp[2]);
        d.put("showClose", true);
        d.put("delaySecondClose", 3);
        d.put("mode", 1);
        d.put("text", obj("waiting", "按住按钮，读出口令", "reading", "请大声朗读口令", "verify", "正在识别…",
                "failed", "口令识别未成功，请再试一次", "voiceRepeat", "已朗读成功，请不要重复朗读",
                "noVoice", "未识别到声音，请大声朗读", "success", "朗读成功",
                "readyHeader", "帮读准备中", "readyTitle", "请调大音量", "readyContent", "即将为您朗读口令"));
        d.put("readText", obj("success", "帮读成功", "noVoice", "未听到帮读", "reading", "正在为您朗读",
                "verify", "帮读识别中…", "failed", "帮读未成功", "voiceRepeat", "已帮读成功"));
        d.put("helpRead", obj("sloganPlayNum", 1, "sloganAudioDuration", 0, "lowVolumeStayTime", 3,
                "showExit", true, "showPop", !helpRead, "sloganText", sp[2], "lowVolume", "请调大音量后收听",
                "beginAudio", API + "/v1/audio/begin.mp3", "sloganAudio", API + "/v1/audio/" + log.ad + "-slogan.mp3",
                "endAudio", API + "/v1/audio/end.mp3", "advertiseAudio", "",
                "text", obj("confirmHeader", "读不出来？", "confirmTitle", "让我们帮您读", "confirmContent",
                        "帮读后同样可以领取奖励", "buttonText", "帮我读", "exitText", "放弃奖励")));
        return d;
    }

    static Map<String, Object> ids(ReadLog log) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("logId", log.id);
        d.put("titleId", 10 + log.ad);
        d.put("sloganId", 20 + log.ad);
        d.put("pageId", 30 + log.ad);
        d.put("adId", 40 + log.ad);
        return d;
    }

    // ---- the sponsor list and the read-to-claim screen

    Map<String, Object> list(String user, JsonObject page) {
        int size = Math.max(1, page.get("pageSize").getAsInt());
        int from = (Math.max(1, page.get("page").getAsInt()) - 1) * size;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int ad = from; ad < Math.min(SPONSORS.length, from + size); ad++) {
            Map<String, Object> item = ids(open(user, ad));
            item.put("sponsorName", SPONSORS[ad][0]);
            item.put("sponsorLogo", FileRoutes.image("voice-" + ad));
            item.put("title", claimed(user, ad) ? "已领取" : "读口令领红包");
            items.add(item);
        }
        return obj("total", SPONSORS.length, "list", items);
    }

    ReadLog newUserLog(String user) {
        for (ReadLog log : logs.values()) {
            if (log.user.equals(user) && log.ad == 0 && !log.claimed) return log;
        }
        return open(user, 0);
    }

    Map<String, Object> detail(ReadLog log) {
        String[] sp = SPONSORS[log.ad];
        Map<String, Object> d = ids(log);
        d.put("audio", API + "/v1/audio/" + log.ad + ".mp3");
        d.put("adName", sp[0]);
        d.put("packageName", sp[1]);
        d.put("iconUrl", FileRoutes.image("voice-" + log.ad));
        d.put("downloadUrl", API + "/v1/apk/" + sp[1] + ".apk");
        d.put("adContent", sp[2]);
        d.put("downloadMethod", 0);
        return d;
    }

    /** Only letters and digits count: the recogniser's spaces and punctuation are not the reader's. */
    static String words(String s) {
        return s == null ? "" : s.replaceAll("[^\\p{L}\\p{N}]", "");
    }

    /**
     * The check of a reading. The words come as "content" (the screen) or "filePath" (the dialog); a new user's
     * check has no log id and reads the new-user ad; the SDK's own reading (isHelpRead 1) needs no words. A sponsor
     * read again after the user was paid for it is a success without a reward (successReward 0).
     */
    Reply spotVoice(String user, JsonObject d) {
        int logId = d.has("logId") ? d.get("logId").getAsInt() : 0;
        ReadLog log = logId == 0 ? newUserLog(user) : log(logId);
        if (log.claimed) return fail(8004, "已朗读成功，请不要重复朗读");
        String heard = d.has("content") ? d.get("content").getAsString() : d.get("filePath").getAsString();
        boolean helpRead = d.has("isHelpRead") && d.get("isHelpRead").getAsInt() == 1;
        log.attempts++;
        boolean correct = helpRead || !words(heard).isEmpty() && words(heard).equals(words(SPONSORS[log.ad][2]));
        boolean paidBefore = claimed(log.user, log.ad);
        Map<String, Object> r = ids(log);
        r.put("isVoiceCorrect", correct ? 1 : 0);
        if (correct) {
            log.claimed = true;
            log.claimedAt = System.currentTimeMillis();
        }
        r.put("pageMode", log.ad % 2 == 0 ? 1 : 2);
        r.put("successReward", paidBefore ? 0 : 1);
        r.put("delaySeconds", 3);
        r.put("audio", correct ? API + "/v1/audio/success.mp3" : "");
        r.put("popDescription", correct ? (paidBefore ? "您已领取过" : "恭喜您获得") + SPONSORS[log.ad][0] + "的赞助奖励" : "");
        r.put("pageUrl", log.ad % 4 == 0 ? "" : SDK_H5 + "sponsor/" + log.ad);
        r.put("logoUrl", FileRoutes.image("voice-" + log.ad));
        return ok(r);
    }

    Reply helpRead(JsonObject d) {
        ReadLog log = log(Integer.parseInt(d.get("logId").getAsString()));
        if (log.claimed) return fail(8004, "已朗读成功，请不要重复朗读");
        return ok(adDetail(log, true));
    }

    // ---- after the reading

    Map<String, Object> newUserList(String user) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int ad = 1; ad < SPONSORS.length; ad++) {
            if (claimed(user, ad)) continue;
            Map<String, Object> item = ids(open(user, ad));
            item.put("sponsorLogo", FileRoutes.image("voice-" + ad));
            item.put("sponsorName", SPONSORS[ad][0]);
            item.put("title", "下载体验领更多奖励");
            item.put("advertType", ad % 3 == 0 ? 1 : 0);
            item.put("packageName", SPONSORS[ad][1]);
            item.put("adUrl", ad % 3 == 0 ? SDK_H5 + "sponsor/" + ad : API + "/v1/apk/" + SPONSORS[ad][1] + ".apk");
            items.add(item);
        }
        return obj("list", items);
    }

    /** The user's reads that were tried: a paid one is "success", one never read right is "retry". */
    Map<String, Object> history(String user, JsonObject page) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (ReadLog log : logs.values()) {
            if (!log.user.equals(user) || log.attempts == 0) continue;
            if (!log.claimed && claimed(user, log.ad)) continue;
            Map<String, Object> item = ids(log);
            item.put("id", log.id);
            item.put("sponsorLogo", FileRoutes.image("voice-" + log.ad));
            item.put("sponsorName", SPONSORS[log.ad][0]);
            item.put("title", SPONSORS[log.ad][2]);
            item.put("updateTime", log.claimed ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(log.claimedAt) : "");
            item.put("reward", log.claimed ? "已领取" : "未领取");
            item.put("buttonStatus", log.claimed ? "success" : "retry");
            item.put("pageMode", log.ad % 2 == 0 ? "1" : "2");
            item.put("h5Url", SDK_H5 + "sponsor/" + log.ad);
            item.put("delaySeconds", 3);
            items.add(item);
        }
        int size = Math.max(1, page.get("pageSize").getAsInt());
        int from = Math.min(items.size(), (Math.max(1, page.get("page").getAsInt()) - 1) * size);
        return obj("list", items.subList(from, Math.min(items.size(), from + size)));
    }

    Map<String, Object> overPage(ReadLog log) {
        String[] sp = SPONSORS[log.ad];
        Map<String, Object> d = ids(log);
        d.put("rewardMsg", log.claimed ? "您已获得" + sp[0] + "的赞助奖励" : "读出口令即可领取");
        d.put("adIntroduce", sp[2]);
        d.put("buttonMsg", "下载" + sp[0]);
        d.put("iconUrl", FileRoutes.image("voice-" + log.ad));
        d.put("packageName", sp[1]);
        d.put("advertName", sp[0]);
        d.put("downloadUrl", API + "/v1/apk/" + sp[1] + ".apk");
        d.put("downloadMethod", 0);
        return d;
    }

    Object downloadEnded(String user, JsonObject d) {
        ReadLog log = logs.get(d.get("logId").getAsInt());
        if (log != null) downloaded.computeIfAbsent(user, k -> new ArrayList<>()).add(log.id);
        return null;
    }

    Object installed(String user, JsonObject d) {
        List<Integer> mine = downloaded.getOrDefault(user, new ArrayList<>());
        mine.removeIf(id -> logs.get(id).ad + 40 == d.get("adId").getAsInt());
        return null;
    }

    /** A downloaded APK not installed yet is offered again (the dialog first), else nothing (adId 0). */
    Map<String, Object> installAgain(String user) {
        List<Integer> mine = downloaded.getOrDefault(user, new ArrayList<>());
        if (mine.isEmpty()) return obj("adId", 0);
        ReadLog log = logs.get(mine.get(mine.size() - 1));
        Map<String, Object> d = ids(log);
        d.put("packageName", SPONSORS[log.ad][1]);
        d.put("sponsorName", SPONSORS[log.ad][0]);
        d.put("sponsorLogo", FileRoutes.image("voice-" + log.ad));
        d.put("advertDetail", SPONSORS[log.ad][2]);
        d.put("showType", 1);
        d.put("waitTime", 5);
        return d;
    }
}
