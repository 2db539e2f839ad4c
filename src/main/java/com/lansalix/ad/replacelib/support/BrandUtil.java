/*
 * Detects the device brand from Build.BRAND and records the result in the shared static brandFlag.
 */
package com.lansalix.ad.replacelib.support;

import android.os.Build;

import kotlin.text.StringsKt;

public final class BrandUtil {
    
    public static final BrandChecker checker = new BrandChecker();
    
    /**
     * Starts at 1, and the checker only ever writes 1, so a non-matching brand leaves the value as
     * it is.
     */
    public static int brandFlag = 1;
    
    public final static class BrandChecker {
        
        public BrandChecker() {
        }
        
        /**
         * Compares case-insensitively, so "HUAWEI", "Honor" and "华为" all match.
         */
        public final boolean isHuaweiBrand() {
            String brand = Build.BRAND;
            if (StringsKt.equals(brand, "huawei", true) || StringsKt.equals(brand, "honor", true) || StringsKt.equals(brand, "华为", true)) {
                brandFlag = 1;
                return true;
            }
            return false;
        }
    }
}
