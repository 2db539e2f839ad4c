package com.obvadex.main.views;

/**
 * The newcomer bonus's "open" coin: it turns as the WiFi red packet's does.
 */
public class RedAnimation extends com.belvalix.packet.animation.RedAnimation {
}
