package com.obvadex.utilslibrary.analysis;

/**
 * Names of the analytics events the app sends.
 */
public class AnalysisParam {
    public static final String TO_BENEFIT_BOTTOM_NAV = "to_benefit_bottom_nav";
    public static final String SHUTDOWN = "shutdown";
    public static final String RED_PACKET_ACTION = "red_packet_action";
    public static final String WE_CHAT_BIND = "we_chat_bind";
}
