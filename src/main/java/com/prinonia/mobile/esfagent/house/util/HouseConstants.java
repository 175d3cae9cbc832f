/*
 * Groups integer codes used in the house screens: credit grades A to E as 5 down to 1, and report
 * categories 1 to 4.
 */
package com.prinonia.mobile.esfagent.house.util;

public class HouseConstants {
    public static class CREDIT_TYPE {

        /**
         * setCreditTag maps these values to badge drawables, so A, the highest grade, is 5 and E
         * is 1.
         */
        public static final int A = 5;
        public static final int B = 4;
        public static final int C = 3;
        public static final int D = 2;
        public static final int E = 1;
    }

    public static class REPORT_TYPE {
        public static final int HOUSE = 1;
        public static final int PRICE = 2;
        public static final int IMAGE = 3;
        public static final int COMMENT = 4;
    }
}
