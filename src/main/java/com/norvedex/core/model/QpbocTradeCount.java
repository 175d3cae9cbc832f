package com.norvedex.core.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** How many contactless (qPBOC) trades have run since the last upload; one row. */
@DatabaseTable(tableName = "qpboc_trade_count")
public class QpbocTradeCount {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
