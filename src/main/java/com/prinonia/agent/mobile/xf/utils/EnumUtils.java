/*
 * Three int-coded enums, each pairing a declaration index with a value and offering valueOf(int)
 * to turn that value back into its constant, or null for a value it does not list. The *_VALUE
 * constants exist because switch labels must be compile-time constants, so each one has to change
 * together with the matching constructor argument.
 */
package com.prinonia.agent.mobile.xf.utils;

public class EnumUtils {
    /**
     * Here value equals index, so valueOf(2) returns RATE_BAD.
     */
    public enum CommentPri {
        RATE_GOOD(0, 0),
        RATE_MIDDLE(1, 1),
        RATE_BAD(2, 2);

        public static final int RATE_GOOD_VALUE = 0;
        public static final int RATE_MIDDLE_VALUE = 1;
        public static final int RATE_BAD_VALUE = 2;

        private final int index;
        private final int value;

        CommentPri(int index, int value) {
            this.index = index;
            this.value = value;
        }

        private static final CommentPri[] VALUES = values();

        public static CommentPri valueOf(int value) {
            switch(value) {
                case RATE_GOOD_VALUE:
                    return RATE_GOOD;
                case RATE_MIDDLE_VALUE:
                    return RATE_MIDDLE;
                case RATE_BAD_VALUE:
                    return RATE_BAD;
            }
            return null;
        }
    };

    /**
     * Values start at 1 and run one above the index: valueOf(1) returns MESSAGE, whose index is 0,
     * while valueOf(0) returns null.
     */
    public enum ShareTarget {
        MESSAGE(0, 1),
        WEIXIN(1, 2),
        FRIENDS(2, 3),
        WEIBO(3, 4),
        UNKNOWN(4, 5);

        public static final int MESSAGE_VALUE = 1;
        public static final int WEIXIN_VALUE = 2;
        public static final int FRIENDS_VALUE = 3;
        public static final int WEIBO_VALUE = 4;
        public static final int UNKNOWN_VALUE = 5;

        private final int index;
        private final int value;

        ShareTarget(int index, int value) {
            this.index = index;
            this.value = value;
        }

        private static final ShareTarget[] VALUES = values();

        /**
         * Overloads the compiler-generated valueOf(String), which still looks constants up by
         * name.
         */
        public static ShareTarget valueOf(int value) {
            switch(value) {
                case MESSAGE_VALUE:
                    return MESSAGE;
                case WEIXIN_VALUE:
                    return WEIXIN;
                case FRIENDS_VALUE:
                    return FRIENDS;
                case WEIBO_VALUE:
                    return WEIBO;
                case UNKNOWN_VALUE:
                    return UNKNOWN;
            }
            return null;
        }
    };

    /**
     * Same layout as ShareTarget with values 1 to 6: valueOf(6) returns YANG_BAN and valueOf(7)
     * returns null.
     */
    public enum PhotoType {
        XIAO_GUO(0, 1),//效果图
        SHI_JING(1, 2),//实景图
        GUI_HUA(2, 3),//规划图
        HU_XING(3, 4),//户型图
        PEI_TAO(4, 5),//配套
        YANG_BAN(5, 6);//样板

        public static final int XIAO_GUO_VALUE  = 1;
        public static final int SHI_JING_VALUE  = 2;
        public static final int GUI_HUA_VALUE   = 3;
        public static final int HU_XING_VALUE   = 4;
        public static final int PEI_TAO_VALUE   = 5;
        public static final int YANG_BAN_VALUE  = 6;


        private final int index;
        private final int value;

        PhotoType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        private static final PhotoType[] VALUES = values();

        public static PhotoType valueOf(int value) {
            switch(value) {
                case XIAO_GUO_VALUE:
                    return XIAO_GUO;
                case SHI_JING_VALUE:
                    return SHI_JING;
                case GUI_HUA_VALUE:
                    return GUI_HUA;
                case HU_XING_VALUE:
                    return HU_XING;
                case PEI_TAO_VALUE:
                    return PEI_TAO;
                case YANG_BAN_VALUE:
                    return YANG_BAN;
            }
            // Callers must check for null, since an unlisted value such as 0 ends here.
            return null;
        }
    };
}
