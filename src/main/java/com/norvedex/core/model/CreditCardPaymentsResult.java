package com.norvedex.core.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A stored credit-card repayment trade. */
@DatabaseTable(tableName = "credit_card_payments_result")
public class CreditCardPaymentsResult {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int trace;
    @DatabaseField
    private String pan;
    @DatabaseField
    private String amount;
    @DatabaseField
    private String returnCode;
    @DatabaseField
    private String date;
}
