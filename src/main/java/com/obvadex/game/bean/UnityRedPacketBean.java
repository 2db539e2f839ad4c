package com.obvadex.game.bean;

/**
 * The red packet the game offers (wall/v1/getGold): its id to draw it and its gold.
 */
public class UnityRedPacketBean {
    public int id;
    public int value;
}
