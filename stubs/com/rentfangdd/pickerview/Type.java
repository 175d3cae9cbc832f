// Stand-in for the maker's pickerview library (com.rentfangdd.pickerview, not served): which wheels a time picker shows.
package com.rentfangdd.pickerview;

public enum Type {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR, YEAR_MONTH_DAY_HOUR_MIN, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH;

    /** Which of year, month, day, hour, minute, second this type shows. */
    public boolean[] fields() {
        switch (this) {
            case YEAR_MONTH_DAY: return new boolean[]{true, true, true, false, false, false};
            case YEAR_MONTH_DAY_HOUR: return new boolean[]{true, true, true, true, false, false};
            case YEAR_MONTH_DAY_HOUR_MIN: return new boolean[]{true, true, true, true, true, false};
            case HOURS_MINS: return new boolean[]{false, false, false, true, true, false};
            case MONTH_DAY_HOUR_MIN: return new boolean[]{false, true, true, true, true, false};
            case YEAR_MONTH: return new boolean[]{true, true, false, false, false, false};
            default: return new boolean[]{true, true, true, true, true, true};
        }
    }
}
