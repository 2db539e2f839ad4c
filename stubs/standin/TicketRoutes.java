// Stand-in backend (see StandInServer): withdraw tickets (…/wall/v2/hasTicket and drawTicket under every host),
// the coupon centre (wall/v2/ticket/list) and the app-install offer wall and lottery (api-one.example/wall/v2/…).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.Reply.obj;

/** Ticket types: 1 app install, 2 coupon-centre video, 4 WiFi red packet, 10 voice red packet, and the game's
 *  CouponEnum (PASS_LEVEL, TREASURE); each may be drawn {@link #quota} times. */
final class TicketRoutes {
    static final int APP = 1, VIDEO = 2, PASS_LEVEL = 3, RED_PACKET = 4, TREASURE = 5, VOICE = 10;
    static final int APPS = 4, DRAWS_A_DAY = 10, VIDEO_PAUSE_SECONDS = 30;
    /** The lottery wheel: slot id → (type 1 gold / 2 ticket, value). */
    private static final int[][] WHEEL = {{1, 50}, {2, 1}, {1, 100}, {1, 200}, {2, 2}, {1, 500}, {1, 30}, {2, 1}};

    private final Account account;
    /** App-install status by package: 3 installed (3 tickets), 5 opened (1 ticket). */
    private final Map<String, Integer> appStatus = new HashMap<>();
    /** The app-install step already rewarded, by package. */
    private final Map<String, Integer> appDrawn = new HashMap<>();
    private long lastVideoTicket;
    private int draws;

    private TicketRoutes(Account account) {
        this.account = account;
    }

    static void register(Router r) {
        TicketRoutes t = new TicketRoutes(r.account);
        r.onReset(t::reset);
        r.app("/wall/v2/hasTicket", req -> {
            boolean has = t.left(req.intParam("type", 0)) > 0;
            return obj("hasTicket", has, "hasticket", has);
        });
        r.app("/wall/v2/drawTicket", req -> t.draw(req.intParam("type", 0), req.param("pkg"), req.intParam("status", 0)));
        r.app("/wall/v2/ticket/list", req -> t.couponCentre());
        r.app("/wall/v2/appList", req -> obj("appList", t.apps()));
        r.app("/wall/v2/appInfo", req -> t.report(req.param("pkg", ""), req.intParam("state", 0)));
        r.app("/wall/v2/drawScore", req -> t.report(req.param("pkg", ""), 5));
        r.app("/wall/v2/lottery/list", req -> t.lottery());
        r.app("/wall/v2/grant/bonus", req -> t.grant(req.param("uuid", "")));
    }

    private void reset() {
        appStatus.clear();
        appDrawn.clear();
        lastVideoTicket = 0;
        draws = 0;
    }

    static int quota(int type) {
        switch (type) {
            case APP:
                return 0;
            case PASS_LEVEL:
                return 10;
            case TREASURE:
            case VOICE:
                return 3;
            default:
                return 5;
        }
    }

    /** Tickets of this type still to be had: for apps, one per app not yet rewarded for its last step. */
    int left(int type) {
        if (type == APP) {
            return (int) apps().stream().filter(a -> appDrawn.getOrDefault((String) a.get("pkg"), 0) < 5).count();
        }
        return left(account, type);
    }

    static int left(Account account, int type) {
        return quota(type) - account.ticketsDrawn.getOrDefault(type, 0);
    }

    private Object draw(int type, String pkg, int status) {
        int granted = 1;
        if (type == APP) {
            int step = status == 5 ? 5 : 3;
            if (appStatus.getOrDefault(pkg, 0) < step || appDrawn.getOrDefault(pkg, 0) >= step) {
                throw new Reply.Fail(1, "请先下载体验该应用");
            }
            appDrawn.put(pkg, step);
            granted = step == 5 ? 1 : 3;
        } else if (left(type) <= 0) {
            throw new Reply.Fail(1, "今日奖券已领完，请明日再来");
        } else if (type == VIDEO && videoPause() > 0) {
            throw new Reply.Fail(2, videoPause() + "秒后可领取");
        }
        if (type == VIDEO) {
            lastVideoTicket = System.currentTimeMillis();
        }
        account.ticketsDrawn.merge(type, 1, Integer::sum);
        account.tickets += granted;
        return obj("ticket", granted, "total", account.tickets,
                "matchWithDraw", account.tickets >= WithdrawRoutes.nextTierTarget(account));
    }

    private int videoPause() {
        long passed = (System.currentTimeMillis() - lastVideoTicket) / 1000;
        return (int) Math.max(0, VIDEO_PAUSE_SECONDS - passed);
    }

    /** The offer wall: apps to install and open for tickets, with the step reached (0 / 3 installed / 5 opened). */
    List<Map<String, Object>> apps() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= APPS; i++) {
            String pkg = "com.standin.app" + i;
            list.add(obj("pkg", pkg, "name", "体验应用" + i, "appIcon", FileRoutes.image("app" + i),
                    "downloadUrl", FileRoutes.apk("app" + i), "deepLink", "", "text", "下载体验",
                    "desc", "下载并打开，领3张提现券", "type", 1, "status", appStatus.getOrDefault(pkg, 0)));
        }
        return list;
    }

    private Object report(String pkg, int state) {
        if (!pkg.startsWith("com.standin.app")) {
            throw new Reply.Fail(1, "未知应用");
        }
        appStatus.merge(pkg, state, Math::max);
        List<Map<String, Object>> app = new ArrayList<>(apps());
        app.removeIf(a -> !pkg.equals(a.get("pkg")));
        return obj("appList", app);
    }

    private Object couponCentre() {
        List<String> logos = new ArrayList<>();
        for (Map<String, Object> app : apps()) {
            if (appDrawn.getOrDefault((String) app.get("pkg"), 0) < 5) {
                logos.add((String) app.get("appIcon"));
            }
        }
        List<Object> tasks = List.of(
                obj("title", "闯关领提现券", "logo", FileRoutes.image("task-level"), "type", 1,
                        "status", left(PASS_LEVEL) > 0 ? 1 : 2),
                obj("title", "拆红包领提现券", "logo", FileRoutes.image("task-red"), "type", 2,
                        "status", left(RED_PACKET) > 0 ? 1 : 2));
        List<Object> acts = List.of(
                obj("type", 1, "title", "看视频领提现券", "titleHint", "每天可领" + quota(VIDEO) + "次",
                        "logo", FileRoutes.image("act-video"), "status", left(VIDEO) > 0 ? 1 : 2, "second", videoPause(),
                        "already", quota(VIDEO) - left(VIDEO), "need", quota(VIDEO)),
                obj("type", 2, "title", "语音红包领提现券", "titleHint", "读出口令领奖券",
                        "logo", FileRoutes.image("act-voice"), "status", left(VOICE) > 0 ? 1 : 2, "second", 0,
                        "already", quota(VOICE) - left(VOICE), "need", quota(VOICE)));
        return obj("money", account.moneyText(), "already", account.tickets,
                "target", WithdrawRoutes.nextTierTarget(account),
                "app", obj("ticket", 3, "appLogos", logos), "task", obj("list", tasks), "actList", acts);
    }

    /** The wheel and the slot the next draw stops on; surplus = draws left today. */
    private Object lottery() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < WHEEL.length; i++) {
            items.add(obj("id", i + 1, "type", WHEEL[i][0], "value", WHEEL[i][1],
                    "desc", WHEEL[i][1] + (WHEEL[i][0] == 1 ? "金币" : "张提现券")));
        }
        int slot = (draws * 3) % WHEEL.length;
        Object hit = draws >= DRAWS_A_DAY ? null : obj("id", slot + 1, "type", WHEEL[slot][0],
                "value", WHEEL[slot][1], "uuid", "draw-" + (draws + 1));
        return obj("surplus", DRAWS_A_DAY - draws, "items", items, "hit", hit);
    }

    private Object grant(String uuid) {
        if (draws >= DRAWS_A_DAY) {
            throw new Reply.Fail(1, "今日抽奖次数已用完");
        }
        if (!uuid.equals("draw-" + (draws + 1))) {
            throw new Reply.Fail(2, "奖励已发放");
        }
        int[] slot = WHEEL[(draws * 3) % WHEEL.length];
        draws++;
        if (slot[0] == 1) {
            account.gold += slot[1];
        } else {
            account.tickets += slot[1];
        }
        return obj("type", slot[0], "value", slot[1]);
    }
}
