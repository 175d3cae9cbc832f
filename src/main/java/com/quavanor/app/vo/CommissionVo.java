/*
 * Holds an agent's coin and commission totals, ID-card verification details, score, credit, level
 * and a store URL.
 */
package com.quavanor.app.vo;

import java.io.Serializable;

public class CommissionVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public static class Idcard implements Serializable {

        private static final long serialVersionUID = 1L;

        public int idVerifyStatus; // 状态码
        public String idCard; // 身份证号
        public String reason; // 可以为空，若状态为审核驳回，有失败原因
        public String readName;
        /**
         * If there is no shared file, it is read locally; a local value is a path, otherwise it is
         * an image URL.
         */
        public String cardUrl; // 可能为空，若没有共享文件，应去读取本地文件，本地文件是个路径否则是图片url
    }

    public float mCoinUsed; // 已获取金币
    public float mCoinAvailable;// 可用金币
    public int mCommissionGot; // 已获取佣金
    public int mCommissionNot; // 未获取佣金
    public Idcard idcard;

    /**
     * 垫佣金
     */
    public int score;
    public int credit;
    public int level;
    /**
     * Starts as an empty string rather than null.
     */
    public String stroeUrl = "";

}
