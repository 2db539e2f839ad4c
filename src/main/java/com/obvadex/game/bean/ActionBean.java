package com.obvadex.game.bean;

import java.util.List;

/**
 * The action columns of the game home (rule hlmyt-actListConfig-prod): id below 5 goes to the left
 * column, id 1 carries the rank badge; actType 1 opens the redirect page, 3 invokes it as a method route.
 */
public class ActionBean {
    public List<ActionData> list;

    public static class ActionData {
        public int id;
        public int actType;
        public String redirect;
        public String icon;
    }
}
