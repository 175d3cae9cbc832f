package com.norvedex.core.model;

import java.util.HashMap;

/** A trade to run: its type (900 sign-in, 927 purchase, ...) and its named values. */
public class TransactionData {
    private int transactionType;
    private HashMap<String, Object> transactionMap = new HashMap<>();

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public HashMap<String, Object> getTransactionMap() {
        return transactionMap;
    }

    public void setTransactionData(HashMap<String, Object> transactionMap) {
        this.transactionMap = transactionMap;
    }
}
