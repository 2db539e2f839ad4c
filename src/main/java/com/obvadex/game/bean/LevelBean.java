package com.obvadex.game.bean;

import java.util.List;

/**
 * The level map (spin/get_stage): the level to play and every level's rewards.
 */
public class LevelBean {
    public int currentLevel;
    public List<LevelData> levelDataList;

    public static class LevelData {
        public int levelId;
        /** 1: a cash-out level. */
        public int isCashOut;
        /** 1: a treasure box not yet opened. */
        public int isBox;
        /** 1 gold box, 2 withdraw-ticket box. */
        public int boxType;
        public int passReward;
        public int treasureReward;
    }
}
