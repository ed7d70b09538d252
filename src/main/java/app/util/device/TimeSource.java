package app.util.device;

import java.util.Calendar;

/**
 * The start of the current local day in milliseconds. The three names give the same value, since
 * the daily frequency count is written under one and queried under another.
 */
public final class TimeSource {

    public static long getDayStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long today() {
        return getDayStartTime();
    }

    public static long getToday() {
        return getDayStartTime();
    }
}
