package com.norvedex.core.model;

import java.io.Serializable;

/** The outcome of a card trade as the screens show it. */
public class TradeResult implements Serializable {
    /** The trade ended normally with the server's answer. */
    public static final int RESULTTYPE_SUCCESS = 0;
    /** The reader or the server could not be reached or answered wrongly. */
    public static final int RESULTTYPE_ERROR_COMMUNICATION_WITH_SERVER = 1;
    /** The chip trade failed. */
    public static final int EMVC = 2;

    private int transactionType;
    private int old_trans_type;
    private int resultType;
    private String serverReturnCode;
    private String resultDescription;
    private String failedDescription;
    private boolean needVoid;
    private int traceNumber;

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getOld_trans_type() {
        return old_trans_type;
    }

    public void setOld_trans_type(int old_trans_type) {
        this.old_trans_type = old_trans_type;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getServerReturnCode() {
        return serverReturnCode;
    }

    public void setServerReturnCode(String serverReturnCode) {
        this.serverReturnCode = serverReturnCode;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public String getFailedDescription() {
        return failedDescription;
    }

    public void setFailedDescription(String failedDescription) {
        this.failedDescription = failedDescription;
    }

    public boolean isNeedVoid() {
        return needVoid;
    }

    public void setNeedVoid(boolean needVoid) {
        this.needVoid = needVoid;
    }

    public int getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(int traceNumber) {
        this.traceNumber = traceNumber;
    }
}
