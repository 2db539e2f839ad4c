// Stand-in backend (see StandInServer): the one user's account, shared by the route files.
package standin;

import java.util.HashMap;
import java.util.Map;

/** Gold, cash and withdraw tickets of the user, changed by the requests; {@link #reset()} makes a new user. */
public final class Account {
    /** Gold per yuan when gold counts as cash. */
    public static final int GOLD_PER_YUAN = 10000;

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
        videos = 0;
        weChatBound = false;
        nickname = "游客";
    }

    /** Cash left in yuan: the gold's worth less what was paid out. */
    public double money() {
        return Math.round((gold / (double) GOLD_PER_YUAN - paidOut) * 100) / 100.0;
    }

    public String moneyText() {
        return String.format(java.util.Locale.ROOT, "%.2f", money());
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

    /** Pays out {@code yuan}: 101 before a WeChat bind, 102 without enough cash. */
    public void payOut(double yuan) {
        if (!weChatBound) {
            throw new Reply.Fail(101, "请先绑定微信");
        }
        if (yuan > money() + 1e-9) {
            throw new Reply.Fail(102, "余额不足");
        }
        paidOut += yuan;
    }
}
