package com.norvedex.core.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A stored transfer trade. */
@DatabaseTable(tableName = "super_transfer_result")
public class SuperTransferResult {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int trace;
    @DatabaseField
    private String pan;
    @DatabaseField
    private String inPan;
    @DatabaseField
    private String amount;
    @DatabaseField
    private String returnCode;
    @DatabaseField
    private String date;
}
