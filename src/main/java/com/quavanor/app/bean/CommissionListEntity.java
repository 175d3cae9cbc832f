/*
 * Serializable commission page: a total amount kept as text, plus the record for each commission.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionListEntity implements Serializable {
    public String commissionAmt;

    public List<CommissionBaseInfoEntity> commissionBaseInfoDtoList;
}
