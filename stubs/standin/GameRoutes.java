// Stand-in backend (see StandInServer): the game's stages, account and Unity red packet
// (stage.service.example/spin/…, …/wall/v2/getUserAttach, …/wall/v1/getGold and drawGold).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Reply.obj;

/** Levels 1..{@link #LEVELS}: every 10th pays out cash, every 10th+5 holds a box (a ticket box every 20th+15). */
final class GameRoutes {
    static final int LEVELS = 100;

    private final Account account;
    /** Times the pass reward of a level was paid (the pass, then the doubled video). */
    private final Map<Integer, Integer> passPaid = new HashMap<>();
    private final Set<Integer> boxesOpened = new HashSet<>();
    private int redPacketId;
    private Map<String, Object> redPacket;

    private GameRoutes(Account account) {
        this.account = account;
    }

    static void register(Router r) {
        GameRoutes g = new GameRoutes(r.account);
        r.onReset(g::reset);
        r.app("/spin/get_stage", req -> g.stage());
        r.app("/spin/update_user_stage", req -> g.pass(req.intParam("gold_cron_id", 0)));
        r.app("/spin/double_gold_coins", req -> g.passReward(req.intParam("gold_cron_id", 0)));
        r.app("/spin/open_box", req -> g.openBox(req.intParam("gold_cron_id", 0)));
        r.app("/wall/v2/getUserAttach", req -> obj("money", r.account.moneyText(),
                "rank", r.account.rank(), "ticket", r.account.tickets, "gold", r.account.gold));
        r.app("/wall/v1/getGold", req -> g.redPacket());
        r.app("/wall/v1/drawGold", req -> g.drawRedPacket(req.intParam("id", -1)));
    }

    private void reset() {
        passPaid.clear();
        boxesOpened.clear();
        redPacket = null;
    }

    static int passGold(int level) {
        return 50 + 5 * level;
    }

    static boolean isBox(int level) {
        return level % 10 == 5;
    }

    static int boxType(int level) {
        return level % 20 == 15 ? 2 : 1;
    }

    static int boxReward(int level) {
        return boxType(level) == 2 ? 1 : 200 + 20 * level;
    }

    private Object stage() {
        List<Object> levels = new ArrayList<>();
        for (int i = 1; i <= LEVELS; i++) {
            levels.add(obj("levelId", i, "isCashOut", i % 10 == 0 ? 1 : 0,
                    "isBox", isBox(i) && !boxesOpened.contains(i) ? 1 : 0, "boxType", boxType(i),
                    "passReward", passGold(i), "treasureReward", boxReward(i)));
        }
        return obj("currentLevel", account.level, "levelDataList", levels);
    }

    /** update_user_stage: the app sends the level it moves on to (current + 1). */
    private Object pass(int next) {
        if (next > account.level + 1 || next < 1) {
            throw new Reply.Fail(1, "请先通过第" + account.level + "关");
        }
        account.level = Math.min(Math.max(account.level, next), LEVELS);
        return obj("currentLevel", account.level);
    }

    /** The pass reward of the level being played, paid at the pass and once more after the double video. */
    private Object passReward(int level) {
        if (level < 1 || level > account.level) {
            throw new Reply.Fail(1, "关卡未通过");
        }
        int paid = passPaid.getOrDefault(level, 0);
        if (paid >= 2) {
            throw new Reply.Fail(2, "本关奖励已领取");
        }
        passPaid.put(level, paid + 1);
        account.gold += passGold(level);
        return obj("amount", passGold(level), "gold", account.gold);
    }

    private Object openBox(int level) {
        if (!isBox(level)) {
            throw new Reply.Fail(1, "本关没有宝箱");
        }
        if (level >= account.level) {
            throw new Reply.Fail(2, "通关后才能开启宝箱");
        }
        if (!boxesOpened.add(level)) {
            throw new Reply.Fail(3, "宝箱已开启");
        }
        if (boxType(level) == 2) {
            account.tickets += boxReward(level);
        } else {
            account.gold += boxReward(level);
        }
        return obj("type", boxType(level), "reward", boxReward(level));
    }

    /** The red packet waiting to be opened: the same one until it is drawn, then a new one. */
    private Object redPacket() {
        if (redPacket == null) {
            redPacketId++;
            redPacket = obj("id", redPacketId, "value", 100 + 20 * (account.level % 10));
        }
        return redPacket;
    }

    private Object drawRedPacket(int id) {
        if (redPacket == null || (int) redPacket.get("id") != id) {
            throw new Reply.Fail(1, "红包已领取");
        }
        account.gold += (int) redPacket.get("value");
        redPacket = null;
        return obj("gold", account.gold);
    }
}
