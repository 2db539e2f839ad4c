// Stand-in backend (see StandInServer): the user. WeChat login, the ShuMei risk check
// (tasks.service.example/xtasks/skynet/login), the mine tab and settings (xtasks.example/xtasks/score/query,
// sign/query, sign/remind, apk/info), the 7-day newbie tasks (api.example/wall/v2/newbie/…) and the activity
// ranking (…/wall/v2/aliveness/list, open, pay).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static standin.Reply.obj;

final class UserRoutes {
    static final int DAYS = 7, TASKS_A_DAY = 4, LATEST_VERSION = 10000;
    private static final String[] NAMES = {"阿飞", "小鹿", "橙子", "大鹏", "木木", "星河", "可乐", "团子"};

    private final Account account;
    /** Newbie tasks claimed: "day:type". */
    private final Set<String> claimed = new HashSet<>();
    private final Set<String> rankIssuesPaid = new HashSet<>();
    private int remind;
    /** The newest app version on the server: LATEST_VERSION (the installed one) until a release ({@link StandInServer#release}). */
    static volatile int latestVersion = LATEST_VERSION;

    private UserRoutes(Account account) {
        this.account = account;
    }

    static void register(Router r) {
        UserRoutes u = new UserRoutes(r.account);
        r.onReset(u::reset);
        r.app("/xtasks/user/login", req -> u.login(req.param("code", "")));
        r.app("/xtasks/skynet/login", req -> obj("level", req.param("smid", "").isEmpty() ? 3 : 1));
        r.app("/xtasks/score/query", req -> obj("currentScore", r.account.gold, "money", r.account.money()));
        r.app("/xtasks/sign/query", req -> obj("sign_title", obj("remind", u.remind), "switchs", u.remind == 1));
        r.app("/xtasks/sign/remind", req -> {
            u.remind = req.intParam("remind", 0) == 1 ? 1 : 0;
            return obj("remind", u.remind);
        });
        r.app("/xtasks/apk/info", req -> obj("apk_url", FileRoutes.apk("app-release"), "version_code", latestVersion,
                "force_upgrade", 0, "upgrade_info", "修复已知问题", "package_name", req.param("package_name", ""),
                "channel", req.param("channel", "")));
        r.app("/wall/v2/newbie/list", req -> u.newbie(req.intParam("day", 0)));
        r.app("/wall/v2/newbie/task", req -> u.claim(req.intParam("day", 0), req.intParam("type", 0)));
        r.app("/wall/v2/aliveness/list", req -> u.ranking(req.param("date", today(0))));
        r.app("/wall/v2/aliveness/open", req -> u.rankReward());
        r.app("/wall/v2/aliveness/pay", req -> u.payRankReward(req.param("issue", "")));
    }

    private void reset() {
        latestVersion = LATEST_VERSION;
        claimed.clear();
        rankIssuesPaid.clear();
        remind = 0;
    }

    /** A WeChat login (the code WeChat gave the app): the user with WeChat bound, and a token. */
    private Object login(String code) {
        if (code.isEmpty()) {
            throw new Reply.Fail(1, "微信授权失败");
        }
        account.weChatBound = true;
        account.nickname = "微信用户" + Math.abs(code.hashCode() % 1000);
        return obj("id", "10001", "userName", account.nickname, "headImg", FileRoutes.image("head"),
                "inviteCode", "STAND1", "mobile", "", "wechatExtra", obj("openId", "openid-" + code),
                "isNew", account.gold == 0, "token", "token-" + code);
    }

    /** Newbie day: the first day with a task not yet claimed. */
    private int currentDay() {
        for (int d = 1; d <= DAYS; d++) {
            for (int t = 1; t <= TASKS_A_DAY; t++) {
                if (!claimed.contains(d + ":" + t)) {
                    return d;
                }
            }
        }
        return DAYS;
    }

    private int target(int day, int type) {
        return type == 1 ? 3 * day : type == 2 ? day + 1 : type == 3 ? day : 1000 * day;
    }

    private int already(int day, int type) {
        int done = type == 1 ? account.level - 1 : type == 2 ? account.videos : type == 3 ? account.tickets : account.gold;
        return Math.min(done, target(day, type));
    }

    /** status 1 not finished, 2 can be claimed, 3 claimed. */
    private Object newbie(int day) {
        int d = day < 1 || day > DAYS ? currentDay() : day;
        String[] titles = {"闯过" + target(d, 1) + "关", "观看" + target(d, 2) + "个视频", "拥有" + target(d, 3) + "张提现券",
                "累计" + target(d, 4) + "金币"};
        List<Object> tasks = new ArrayList<>();
        for (int t = 1; t <= TASKS_A_DAY; t++) {
            int status = claimed.contains(d + ":" + t) ? 3 : already(d, t) >= target(d, t) ? 2 : 1;
            tasks.add(obj("type", t, "title", titles[t - 1], "already", already(d, t), "target", target(d, t), "status", status));
        }
        return obj("day", d, "already", claimed.size(), "target", DAYS * TASKS_A_DAY, "task", tasks);
    }

    private Object claim(int day, int type) {
        if (day < 1 || day > currentDay()) {
            throw new Reply.Fail(1, "第" + day + "天的任务还未开启");
        }
        if (type < 1 || type > TASKS_A_DAY || already(day, type) < target(day, type)) {
            throw new Reply.Fail(2, "任务未完成");
        }
        if (!claimed.add(day + ":" + type)) {
            throw new Reply.Fail(3, "奖励已领取");
        }
        account.gold += 50 * day;
        account.newbieComplete = claimed.size() == DAYS * TASKS_A_DAY;
        return obj("gold", 50 * day);
    }

    static String today(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static double rankMoney(int rank) {
        return rank == 1 ? 20 : rank == 2 ? 10 : rank == 3 ? 5 : rank <= 50 ? 1 : rank <= 200 ? 0.3 : 0.1;
    }

    private Object player(int rank, String name, int score) {
        return obj("id", rank, "rank", rank > 999 ? "999+" : String.valueOf(rank), "nickname", name,
                "qaNum", score, "money", rankMoney(rank), "avatar", FileRoutes.image("avatar" + rank % 8));
    }

    /** Today's list, or another day's (its scores shifted by the date); the user's own row from the score. */
    private Object ranking(String date) {
        int shift = date.equals(today(0)) ? 0 : Math.abs(date.hashCode() % 40);
        List<Object> list = new ArrayList<>();
        int mine = account.score();
        int myRank = 0;
        for (int i = 0, rank = 1; list.size() < 50; rank++) {
            if (myRank == 0 && mine >= Account.otherScore(i, shift) && mine > 0) {
                myRank = rank;
                list.add(player(rank, account.nickname, mine));
            } else {
                list.add(player(rank, NAMES[i % NAMES.length] + (i + 1), Account.otherScore(i, shift)));
                i++;
            }
        }
        int profileRank = myRank > 0 ? myRank : account.rank();
        return obj("profile", player(profileRank, account.nickname, mine), "list", list);
    }

    /** Yesterday's issue for a user in the paid ranks; an empty issue once it is paid or without one. */
    private Object rankReward() {
        String issue = today(-1);
        double money = account.score() == 0 ? 0 : rankMoney(account.rank());
        if (money == 0 || rankIssuesPaid.contains(issue)) {
            return obj("issue", "", "money", 0, "nth", 0, "hintStr", "");
        }
        return obj("issue", issue, "money", money, "nth", account.rank(), "hintStr",
                "恭喜你在第" + issue + "期活跃榜排名第" + account.rank() + "名");
    }

    private Object payRankReward(String issue) {
        if (rankIssuesPaid.contains(issue)) {
            throw new Reply.Fail(1, "奖励已领取");
        }
        double money = account.score() == 0 ? 0 : rankMoney(account.rank());
        if (!issue.equals(today(-1)) || money == 0) {
            throw new Reply.Fail(102, "未达到领取条件");
        }
        rankIssuesPaid.add(issue);
        account.gold += (int) Math.round(money * Account.GOLD_PER_YUAN);
        return obj("issue", issue, "money", money);
    }
}
