// Stand-in backend (see StandInServer): withdraws. The tiered (grade) withdraw paid with tickets
// (award.api.example/wall/v2/deposit/list, pay, deposit/detail) and the cash module's balance, quick and newbie
// withdraws (api.example/qa/v2/balance/…, wall/v2/withdraw/list, quickpay, payhub, qa/v2/pay/state, upload/video).
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Reply.obj;

/**
 * Error codes as the app reads them: 101 bind WeChat first, 102 a request of this option is under review,
 * 104 not enough gold/cash, 106 the level or videos the option needs not reached, 113 today's withdraw done,
 * 201 grade: not enough tickets / cash: invite friends (qa/v2/pay/state then offers the option at a discount).
 */
final class WithdrawRoutes {
    /** Grade tiers: yuan and the tickets each spends; a tier opens when the one before it was withdrawn. */
    private static final double[] TIER_MONEY = {0.3, 0.5, 1, 5, 20, 50};
    private static final int[] TIER_TICKETS = {1, 3, 8, 20, 50, 100};
    /** Balance options: yuan, tag, levels passed needed (each option tells the user's levels and its target). */
    private static final double[] OPTION_MONEY = {0.3, 1, 5, 10, 30, 50};
    private static final String[] OPTION_TAG = {"新手专项", "无门槛", "10级", "20级", "40级", "60级"};
    private static final int[] OPTION_GRADE = {0, 0, 10, 20, 40, 60};
    /** Quick-cash items: yuan and the reward videos each needs. */
    private static final double[] QUICK_MONEY = {0.3, 0.5, 1};
    private static final int[] QUICK_VIDEOS = {1, 3, 6};
    static final double NEWBIE_MONEY = 5;
    private static final int FRIENDS_NEEDED = 3, DISCOUNT = 60;
    static final String GRADE = "grade", BALANCE = "balance", QUICK = "quick", NEWBIE = "newbie";

    private final Account account;
    /** Options whose invite-friends discount the app was shown (pay/state): "type:id". */
    private final Set<String> discountOffered = new HashSet<>();

    private WithdrawRoutes(Account account) {
        this.account = account;
    }

    static void register(Router r) {
        WithdrawRoutes w = new WithdrawRoutes(r.account);
        r.onReset(w.discountOffered::clear);
        r.app("/wall/v2/deposit/list", req -> w.tiers());
        r.app("/wall/v2/pay", req -> w.payTier(req.intParam("id", 0)));
        r.app("/wall/v2/deposit/detail", req -> w.records(GRADE));
        r.app("/qa/v2/balance/list", req -> w.balance());
        r.app("/qa/v2/balance/detail", req -> w.records(null));
        r.app("/wall/v2/withdraw/list", req -> w.quickList());
        r.app("/wall/v2/quickpay", req -> w.quickPay(req.intParam("type", 0), req.intParam("id", 0)));
        r.app("/wall/v2/payhub", req -> w.payHub());
        r.app("/qa/v2/pay/state", req -> w.discount(req.intParam("type", 0), req.intParam("id", 0), req.doubleParam("money", 0)));
        r.app("/wall/v2/upload/video", req -> {
            r.account.videos++;
            return obj("videos", r.account.videos);
        });
    }

    /** Tickets the first tier not yet withdrawn spends. */
    static int nextTierTarget(Account account) {
        for (int i = 0; i < TIER_MONEY.length; i++) {
            if (account.withdrawOf(GRADE, i + 1) == null) {
                return TIER_TICKETS[i];
            }
        }
        return 0;
    }

    /** 1 locked, 2 collecting tickets, 3 can be withdrawn, 4 withdrawn. */
    private int tierStatus(int i) {
        if (account.withdrawOf(GRADE, i + 1) != null) {
            return 4;
        }
        if (i > 0 && account.withdrawOf(GRADE, i) == null) {
            return 1;
        }
        return account.tickets >= TIER_TICKETS[i] ? 3 : 2;
    }

    private Object tiers() {
        List<Object> task = new ArrayList<>();
        for (int i = 0; i < TIER_MONEY.length; i++) {
            int status = tierStatus(i);
            task.add(obj("id", i + 1, "money", money(TIER_MONEY[i]), "already", Math.min(account.tickets, TIER_TICKETS[i]),
                    "target", TIER_TICKETS[i], "status", status,
                    "unlockText", status == 1 ? "完成上一档提现后解锁" : "集齐" + TIER_TICKETS[i] + "张提现券可提现"));
        }
        return obj("ticket", account.tickets, "money", account.moneyText(), "task", task);
    }

    private Object payTier(int id) {
        if (id < 1 || id > TIER_MONEY.length) {
            throw new Reply.Fail(1, "提现档位不存在");
        }
        checkWeChat();
        if (account.withdrawOf(GRADE, id) != null) {
            throw new Reply.Fail(102, "提现审核中");
        }
        if (account.withdrewToday(GRADE)) {
            throw new Reply.Fail(113, "今日提现次数已用完");
        }
        if (tierStatus(id - 1) == 1) {
            throw new Reply.Fail(1, "完成上一档提现后解锁");
        }
        if (account.tickets < TIER_TICKETS[id - 1]) {
            throw new Reply.Fail(201, "提现券不足");
        }
        checkCash(TIER_MONEY[id - 1]);
        account.tickets -= TIER_TICKETS[id - 1];
        return account.withdraw(GRADE, id, TIER_MONEY[id - 1], 1);
    }

    private Object records(String flow) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> w : account.withdraws) {
            if (flow != null && !flow.equals(w.get("flow"))) {
                continue;
            }
            boolean review = (int) w.get("status") == 1;
            String money = money((double) w.get("money"));
            list.add(obj("money", money, "date_time", w.get("time"), "date", w.get("time"), "status", w.get("status"),
                    "reason", review ? "审核中，预计1-3个工作日到账" : "已到账", "title", title((String) w.get("flow")),
                    "desc", review ? "审核中" : "提现成功", "pic", FileRoutes.image("wechat-pay")));
        }
        return list;
    }

    private static String title(String flow) {
        switch (flow) {
            case GRADE:
                return "阶梯提现";
            case QUICK:
                return "极速提现";
            case NEWBIE:
                return "新手任务提现";
            default:
                return "余额提现";
        }
    }

    private Object balance() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < OPTION_MONEY.length; i++) {
            list.add(obj("id", i + 1, "money", OPTION_MONEY[i], "tag", OPTION_TAG[i], "grade", account.level - 1,
                    "target", OPTION_GRADE[i]));
        }
        return obj("totalGold", account.gold, "totalMoney", account.money(), "grade", account.level - 1,
                "target", OPTION_GRADE[2], "list", list);
    }

    private Object quickList() {
        List<Object> list = new ArrayList<>();
        int remain = 0;
        for (int i = 0; i < QUICK_MONEY.length; i++) {
            boolean done = account.withdrawOf(QUICK, i + 1) != null;
            int already = Math.min(account.videos, QUICK_VIDEOS[i]);
            int status = done ? 3 : already >= QUICK_VIDEOS[i] ? 1 : 2;
            remain += done ? 0 : 1;
            list.add(obj("id", i + 1, "money", QUICK_MONEY[i], "status", status, "text", "看" + QUICK_VIDEOS[i] + "个视频提现",
                    "icon", FileRoutes.image("quick" + (i + 1)), "already", already, "target", QUICK_VIDEOS[i],
                    "ration", already * 100 / QUICK_VIDEOS[i]));
        }
        return obj("list", list, "total", QUICK_MONEY.length, "remain", remain);
    }

    /** quickpay: type 1 a balance option, 3 a quick-cash item (CashRequestType). */
    private Object quickPay(int type, int id) {
        checkWeChat();
        if (type == 3) {
            if (id < 1 || id > QUICK_MONEY.length) {
                throw new Reply.Fail(1, "提现项不存在");
            }
            if (account.withdrawOf(QUICK, id) != null) {
                throw new Reply.Fail(102, "已提现");
            }
            if (account.videos < QUICK_VIDEOS[id - 1]) {
                throw new Reply.Fail(106, "请先观看激励视频");
            }
            checkCash(QUICK_MONEY[id - 1]);
            return account.withdraw(QUICK, id, QUICK_MONEY[id - 1], 3);
        }
        if (id < 1 || id > OPTION_MONEY.length) {
            throw new Reply.Fail(1, "提现项不存在");
        }
        double money = OPTION_MONEY[id - 1];
        if (id == 1 && account.withdrawOf(BALANCE, 1) != null) {
            throw new Reply.Fail(102, "新手专项仅可提现一次");
        }
        if (account.level - 1 < OPTION_GRADE[id - 1]) {
            throw new Reply.Fail(106, "等级达到" + OPTION_GRADE[id - 1] + "可提现");
        }
        if (money >= 5) {
            if (!discountOffered.remove(type + ":" + id)) {
                throw new Reply.Fail(201, "邀请好友可全额提现");
            }
            money = money * DISCOUNT / 100;
        }
        checkCash(money);
        return account.withdraw(BALANCE, id, money, money < 1 ? 3 : 1);
    }

    /** The newbie task cash: once, after all newbie tasks were claimed. */
    private Object payHub() {
        checkWeChat();
        if (account.withdrawOf(NEWBIE, 0) != null) {
            throw new Reply.Fail(102, "新手奖励已提现");
        }
        if (!account.newbieComplete) {
            throw new Reply.Fail(106, "完成全部新手任务后可提现");
        }
        return account.withdraw(NEWBIE, 0, NEWBIE_MONEY, 3);
    }

    /** Friends needed for the full amount, or the discounted amount the next quickpay of this option pays. */
    private Object discount(int type, int id, double money) {
        discountOffered.add(type + ":" + id);
        return obj("id", id, "type", type, "money", money, "discount", (float) DISCOUNT, "normal_friend", FRIENDS_NEEDED,
                "actual_friend", 0, "normal_money", money, "actual_money", money * DISCOUNT / 100);
    }

    private void checkWeChat() {
        if (!account.weChatBound) {
            throw new Reply.Fail(101, "请先绑定微信");
        }
    }

    private void checkCash(double yuan) {
        if (account.money() + 1e-9 < yuan) {
            throw new Reply.Fail(104, "当前金币不足，请参与更多活动赚取金币");
        }
    }

    private static String money(double yuan) {
        return yuan == Math.floor(yuan) ? String.valueOf((int) yuan) : String.valueOf(yuan);
    }
}
