// Stand-in backend (see StandInServer): the one user's account, shared by the route files.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Gold, cash and withdraw tickets of the user, changed by the requests; {@link #reset()} makes a new user. */
public final class Account {
    /** Gold per yuan when gold counts as cash. */
    public static final int GOLD_PER_YUAN = 1000;

    /** Players in the activity ranking besides the user; the best has {@link #TOP_SCORE}. */
    public static final int OTHERS = 1500;
    public static final int TOP_SCORE = 3000;

    public int gold;
    /** Yuan paid out by withdraws. */
    public double paidOut;
    /** Withdraw tickets (coupons) held. */
    public int tickets;
    /** Tickets drawn so far, by ticket type (hasTicket/drawTicket's "type"). */
    public final Map<Integer, Integer> ticketsDrawn = new HashMap<>();
    /** The level reached: the game's current stage (1 = none passed). */
    public int level;
    /** Reward videos the app reported as watched. */
    public int videos;
    /** All newbie tasks of the 7 days claimed: the newbie cash (payhub) may be withdrawn. */
    public boolean newbieComplete;
    /** WeChat bound by a login; withdraws answer 101 until then. */
    public boolean weChatBound;
    public String nickname;

    Account() {
        reset();
    }

    public void reset() {
        gold = 0;
        paidOut = 0;
        tickets = 0;
        level = 1;
        ticketsDrawn.clear();
        withdraws.clear();
        videos = 0;
        newbieComplete = false;
        weChatBound = false;
        nickname = "游客";
    }

    /** Cash left in yuan: the gold's worth less what was paid out. */
    public double money() {
        return Math.round((gold / (double) GOLD_PER_YUAN - paidOut) * 100) / 100.0;
    }

    public String moneyText() {
        return String.format(Locale.ROOT, "%.2f", money());
    }

    /** Activity score of the ranking: levels passed and videos watched. */
    public int score() {
        return (level - 1) * 10 + videos * 5;
    }

    /** The score of the i-th other player (0 = best). */
    public static int otherScore(int i, int dayShift) {
        return TOP_SCORE - 2 * i - dayShift;
    }

    /** 1 + the players scoring more than the user today. */
    public int rank() {
        int above = (int) Math.ceil((TOP_SCORE - score()) / 2.0);
        return 1 + Math.max(0, Math.min(OTHERS, above));
    }

    /** Withdraw requests and their records, newest first. */
    public final List<Map<String, Object>> withdraws = new ArrayList<>();

    /** Records a withdraw of {@code yuan} (the caller checked the rules): status 1 = under review, 3 = paid. */
    public Map<String, Object> withdraw(String flow, int optionId, double yuan, int status) {
        paidOut += yuan;
        Map<String, Object> w = Reply.obj("flow", flow, "id", optionId, "money", yuan, "status", status,
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        withdraws.add(0, w);
        return w;
    }

    public boolean withdrewToday(String flow) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return withdraws.stream().anyMatch(w -> w.get("flow").equals(flow) && ((String) w.get("time")).startsWith(today));
    }

    /** The withdraw of {@code flow} and option id, if one was requested. */
    public Map<String, Object> withdrawOf(String flow, int optionId) {
        for (Map<String, Object> w : withdraws) {
            if (w.get("flow").equals(flow) && (int) w.get("id") == optionId) {
                return w;
            }
        }
        return null;
    }
}
