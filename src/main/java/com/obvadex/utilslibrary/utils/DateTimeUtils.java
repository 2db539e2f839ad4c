package com.obvadex.utilslibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as the servers and pages write them (yyyy-MM-dd) and countdowns (mm:ss).
 */
public class DateTimeUtils {
    private static final String DAY = "yyyy-MM-dd";

    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat f = new SimpleDateFormat(DAY, Locale.CHINA);
        return f.format(time1).equals(f.format(time2));
    }

    /**
     * Today's date.
     */
    public static String getNowShot() {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(System.currentTimeMillis());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Seconds as minutes and seconds, e.g. 75 gives "01:15".
     */
    public static String format(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
