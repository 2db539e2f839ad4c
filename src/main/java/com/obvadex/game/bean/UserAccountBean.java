package com.obvadex.game.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * The user's account on the game home (wall/v2/getUserAttach): cash in yuan, rank, withdraw tickets.
 */
public class UserAccountBean extends BaseCustomViewModel {
    public String money;
    public int rank;
    public int ticket;
}
