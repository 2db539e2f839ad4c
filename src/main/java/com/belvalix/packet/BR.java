package com.belvalix.packet;

/**
 * Data-binding property IDs of this module: the app's one table, the same in every module.
 */
public class BR extends com.obvadex.base.BR {
}
