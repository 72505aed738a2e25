/*
 * Converts milliseconds to fractional seconds, e.g. 1500 gives 1.5.
 */
package timeutil;

import number.NumberUtils;

public abstract class TimeUtils {
    public static final double millisToSeconds(long timeMillis) {
        return NumberUtils.toDouble(timeMillis) / (double)1000;
    }
}
