/*
 * Defines three enums that translate integer values into named constants for photo categories,
 * share destinations and comment ratings. Each constant carries a code, which equals its
 * declaration position, and a value. fromValue maps a value back to its constant through a switch
 * on matching int constants and returns null for anything it does not know, so callers must handle
 * null.
 */
package com.quavanor.app.utils;

public class EnumUtils {
    
    public static enum PhotoType {
        
        /**
         * 效果图
         */
        XIAO_GUO(0, 1),
        /**
         * 实景图
         */
        SHI_JING(1, 2),
        /**
         * 规划图
         */
        GUI_HUA(2, 3),
        /**
         * 户型图
         */
        HU_XING(3, 4),
        /**
         * 配套图
         */
        PEI_TAO(4, 5),
        /**
         * 样板图
         */
        YANG_BAN(5, 6);

        /**
         * Switch labels need compile-time constants, so each value is repeated here; these must
         * stay equal to the second constructor argument, since nothing links them.
         */
        public static final int XIAO_GUO_VALUE = 1;

        public static final int SHI_JING_VALUE = 2;

        public static final int GUI_HUA_VALUE = 3;

        public static final int HU_XING_VALUE = 4;

        public static final int PEI_TAO_VALUE = 5;

        public static final int YANG_BAN_VALUE = 6;

        private final int code;

        private final int value;

        /**
         * For PhotoType the value is the code plus one, e.g. HU_XING has code 3 and value 4.
         */
        PhotoType(int code, int value) {
            this.code = code;
            this.value = value;
        }

        /**
         * fromValue(4) returns HU_XING; 0, negatives and anything above 6 return null.
         */
        public static PhotoType fromValue(int value) {
            switch (value) {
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
            default:
                return null;
            }
        }

        private static final PhotoType[] VALUES = values();

    }
    
    public static enum ShareTarget {
        
        /**
         * 短信
         */
        MESSAGE(0, 1),
        /**
         * 微信
         */
        WEIXIN(1, 2),
        /**
         * 朋友圈
         */
        FRIENDS(2, 3),
        /**
         * 微博
         */
        WEIBO(3, 4),
        
        /**
         * 未知来源
         */
        UNKNOWN(4, 5);

        public static final int MESSAGE_VALUE = 1;

        public static final int WEIXIN_VALUE = 2;

        public static final int FRIENDS_VALUE = 3;

        public static final int WEIBO_VALUE = 4;

        public static final int UNKNOWN_VALUE = 5;

        private final int code;

        private final int value;

        /**
         * Same code and value layout as PhotoType: the value is the code plus one.
         */
        ShareTarget(int code, int value) {
            this.code = code;
            this.value = value;
        }

        /**
         * An out-of-range value does not fall back to UNKNOWN: fromValue(5) returns UNKNOWN but
         * fromValue(6) returns null.
         */
        public static ShareTarget fromValue(int value) {
            switch (value) {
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
            default:
                return null;
            }
        }

        private static final ShareTarget[] VALUES = values();

    }

    public static enum CommentPri {
        /**
         * 好评
         */
        RATE_GOOD(0, 0),
        /**
         * 中评
         */
        RATE_MIDDLE(1, 1),
        /**
         * 差评
         */
        RATE_BAD(2, 2);

        public static final int RATE_GOOD_VALUE = 0;

        public static final int RATE_MIDDLE_VALUE = 1;

        public static final int RATE_BAD_VALUE = 2;

        private final int code;

        private final int value;

        /**
         * Unlike the other two enums, code and value are equal here, so value 0 is valid.
         */
        CommentPri(int code, int value) {
            this.code = code;
            this.value = value;
        }

        /**
         * fromValue(0) returns RATE_GOOD, whereas 0 yields null from the other two enums; 3 or a
         * negative value returns null.
         */
        public static CommentPri fromValue(int value) {
            switch (value) {
            case RATE_GOOD_VALUE:
                return RATE_GOOD;
            case RATE_MIDDLE_VALUE:
                return RATE_MIDDLE;
            case RATE_BAD_VALUE:
                return RATE_BAD;
            default:
                return null;
            }
        }

        private static final CommentPri[] VALUES = values();

    }
    
}
