/*
 * Converts between an interval choice index from 0 to 7 and a period in milliseconds. Indexes 0 to
 * 6 map to 5, 30, 60, 180, 360, 720 and 1440 minutes, and index 7 maps to -2 in both directions.
 */
package me.empirical.android.widget.belposttracker.utils;

public class IntervalMapper {
    /**
     * Any index outside 0 to 7 gives 0. For example, 3 gives 180 * 1000 * 60 = 10,800,000 ms. The
     * largest value, 86,400,000, fits in an int.
     */
    public static int intervalToMillis(int interval) {
        if (interval == 0) {
            return 5 * 1000 * 60;
        }
        if (interval == 1) {
            return 30 * 1000 * 60;
        }
        if (interval == 2) {
            return 60 * 1000 * 60;
        }
        if (interval == 3) {
            return 180 * 1000 * 60;
        }
        if (interval == 4) {
            return 360 * 1000 * 60;
        }
        if (interval == 5) {
            return 720 * 1000 * 60;
        }
        if (interval == 6) {
            return 1440 * 1000 * 60;
        }
        if (interval == 7) {
            return -2;
        }
        return 0;
    }

    /**
     * Any value not in the table maps to index 3. That includes 0, so index 9 sent through
     * intervalToMillis (giving 0) and back comes out as 3.
     */
    public static int millisToInterval(int interval) {
        if (interval == 5 * 1000 * 60) {
            return 0;
        }
        if (interval == 30 * 1000 * 60) {
            return 1;
        }
        if (interval == 60 * 1000 * 60) {
            return 2;
        }
        if (interval == 180 * 1000 * 60) {
            return 3;
        }
        if (interval == 360 * 1000 * 60) {
            return 4;
        }
        if (interval == 720 * 1000 * 60) {
            return 5;
        }
        if (interval == 1440 * 1000 * 60) {
            return 6;
        }
        if (interval == -2) {
            return 7;
        }
        return 3;
    }
}
