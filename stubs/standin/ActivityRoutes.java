// Stand-in backend (see StandInServer): the app's activities. WiFi red packets (api.example/wifi/…), the timed
// red-packet hearts and newcomer bonus (award.example/award/v1/…), the guide pages, the ad-video report
// (tasks.example/xtasks/report/add_ad) and the rule configs (…/rule/v1/calculate/<name>).
package standin;

import java.util.ArrayList;
import java.util.List;

import static standin.Reply.obj;

final class ActivityRoutes {
    static final int PACKETS = 9, HEARTS = 5, NEWCOMER_GOLD = 888;

    private final Account account;
    /** WiFi packets: 0 closed, 1 opened, 2 opened and doubled. */
    private final int[] packets = new int[PACKETS];
    private int heartsDrawn;
    private boolean bonusTaken;

    private ActivityRoutes(Account account) {
        this.account = account;
    }

    static void register(Router r) {
        ActivityRoutes a = new ActivityRoutes(r.account);
        r.onReset(a::reset);
        r.app("/wifi/get_gold_coins", req -> a.packets());
        r.app("/wifi/open_gold_coins", req -> a.openPacket(req.intParam("id", 0)));
        r.app("/wifi/draw_gold_coins", req -> a.doublePacket(req.intParam("id", 0)));
        r.app("/award/v1/list", req -> a.hearts());
        r.app("/award/v1/draw", req -> a.drawHeart());
        r.app("/award/v1/get/bonus", req -> a.bonus());
        r.app("/wall/v2/guide/list", req -> List.of(FileRoutes.image("guide1"), FileRoutes.image("guide2"),
                FileRoutes.image("guide3"), FileRoutes.image("guide4")));
        r.app("/xtasks/report/add_ad", req -> {
            r.account.videos++;
            return obj("videos", r.account.videos);
        });
        r.app("/rule/v1/calculate/*", req -> a.rule(req.path.substring("/rule/v1/calculate/".length())));
    }

    private void reset() {
        java.util.Arrays.fill(packets, 0);
        heartsDrawn = 0;
        bonusTaken = false;
    }

    private static int packetGold(int id) {
        return 40 + 10 * id;
    }

    private static int multiple(int id) {
        return id % 3 == 0 ? 3 : 2;
    }

    private int closed() {
        int n = 0;
        for (int p : packets) {
            n += p == 0 ? 1 : 0;
        }
        return n;
    }

    /** isOpen 2 = closed, 1 = opened (as red_packet_item reads it). */
    private Object packets() {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= PACKETS; i++) {
            list.add(obj("id", i, "value", packetGold(i), "multiple", String.valueOf(multiple(i)),
                    "isOpen", packets[i - 1] == 0 ? 2 : 1));
        }
        return obj("sum", closed(), "closeTimes", PACKETS - closed(), "goldCoin", list);
    }

    private Object openPacket(int id) {
        if (id < 1 || id > PACKETS) {
            throw new Reply.Fail(1, "红包不存在");
        }
        if (packets[id - 1] != 0) {
            throw new Reply.Fail(2, "红包已打开");
        }
        packets[id - 1] = 1;
        account.gold += packetGold(id);
        return obj("id", id, "value", packetGold(id), "sum", closed());
    }

    /** After the video: the packet's gold once more, (multiple - 1) times. */
    private Object doublePacket(int id) {
        if (id < 1 || id > PACKETS || packets[id - 1] == 0) {
            throw new Reply.Fail(1, "请先打开红包");
        }
        if (packets[id - 1] == 2) {
            throw new Reply.Fail(2, "奖励已领取");
        }
        packets[id - 1] = 2;
        int num = packetGold(id) * (multiple(id) - 1);
        account.gold += num;
        return obj("num", num);
    }

    /** status 2 = can be drawn, 1 = drawn. */
    private Object hearts() {
        List<Object> heart = new ArrayList<>();
        for (int i = 0; i < HEARTS; i++) {
            heart.add(obj("id", i + 1, "status", i < heartsDrawn ? 1 : 2));
        }
        return obj("heart", heart);
    }

    private Object drawHeart() {
        if (heartsDrawn >= HEARTS) {
            throw new Reply.Fail(1, "今日可领取提现福利已达上限，请明日再来");
        }
        heartsDrawn++;
        account.gold += 100;
        return obj("gold", 100);
    }

    private Object bonus() {
        if (bonusTaken) {
            throw new Reply.Fail(1, "新人红包已领取");
        }
        bonusTaken = true;
        account.gold += NEWCOMER_GOLD;
        return obj("money", NEWCOMER_GOLD, "playVideo", true);
    }

    private Object rule(String name) {
        switch (name) {
            case "hlmyt-actListConfig-prod":
                return obj("list", actions());
            case "hlmyt-redPacketTime-prod":
                // no hearts left: no red-packet popup (the timer never reaches 0)
                return obj("redPacketTime", heartsDrawn < HEARTS ? 60 : 0, "interstitialTime", 90, "percent", 3,
                        "splashBackgroundIntervalTime", 30);
            case "hlmyt-adControl-prod":
                return obj("giftAfterShowInterstitial", true, "giftAfterShowInterstitialDelay", 1000,
                        "backHomeShowInterstitial", true);
            case "hlmyt-game-adControl-prod":
                return obj("video", List.of(obj("id", "88160", "sdkType", "obvadex")),
                        "interstitial", List.of(obj("id", "88161", "sdkType", "obvadex")));
            default:
                throw new Reply.Fail(1, "no rule " + name);
        }
    }

    /** The game home's two columns (id < 5 left): routes by actType 1 (page) or 3 (method route). */
    private List<Object> actions() {
        List<Object> list = new ArrayList<>();
        list.add(obj("id", 1, "actType", 1, "redirect", "/Rank/rankListActivity", "icon", FileRoutes.image("act-rank")));
        if (!account.newbieComplete) {
            list.add(obj("id", 2, "actType", 3, "redirect", "/sign/signShowDialog", "icon", FileRoutes.image("act-newbie")));
        }
        if (TicketRoutes.left(account, TicketRoutes.VOICE) > 0) {
            list.add(obj("id", 3, "actType", 3, "redirect", "/voiceRed/signShowDialog", "icon", FileRoutes.image("act-voice")));
        }
        list.add(obj("id", 4, "actType", 1, "redirect", "/cashKotlin/quickCash", "icon", FileRoutes.image("act-quick")));
        list.add(obj("id", 5, "actType", 1, "redirect", "/coupon/couponActivity", "icon", FileRoutes.image("act-coupon")));
        if (closed() > 0) {
            list.add(obj("id", 6, "actType", 1, "redirect", "/red/redPacket", "icon", FileRoutes.image("act-red")));
        }
        list.add(obj("id", 7, "actType", 1, "redirect", "/cash/gradeWithdrawActivity", "icon", FileRoutes.image("act-cash")));
        list.add(obj("id", 8, "actType", 1, "redirect", "/cashKotlin/exchangeWithdraw", "icon", FileRoutes.image("act-balance")));
        return list;
    }
}
