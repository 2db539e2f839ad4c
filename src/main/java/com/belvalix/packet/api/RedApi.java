/*
 * Endpoint URLs are kept as string constants. The three gold-coin endpoints for getting, opening
 * and drawing coins append paths to one private base. The two ticket endpoints are full URLs on a
 * separate host.
 */
package com.belvalix.packet.api;

public class RedApi {
    private static final String HTTP_API = "https://wifi-api.example";
    public static final String RED_PACKET = HTTP_API + "/wifi/get_gold_coins";
    public static final String RED_PACKET_OPEN = HTTP_API + "/wifi/open_gold_coins";
    public static final String RED_PACKET_RECEIVE = HTTP_API + "/wifi/draw_gold_coins";

    public static final String RED_GET_COUPON = "https://prize-api.example/wall/v2/drawTicket";
    public static final String RED_HAS_COUPON = "https://prize-api.example/wall/v2/hasTicket";
}
