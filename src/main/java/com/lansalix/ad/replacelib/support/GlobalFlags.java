/*
 * Process-wide debug switch held in one mutable static field.
 */
package com.lansalix.ad.replacelib.support;

public class GlobalFlags {
    public static boolean debugMode = false;
}
