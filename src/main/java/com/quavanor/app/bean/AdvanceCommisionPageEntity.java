/*
 * Page payload of credit figures held as strings, an int rank and the list of advance commission
 * rows.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class AdvanceCommisionPageEntity implements Serializable{

    public String availableCredit;
    public int rank;
    public String totalCredit;
    public List<AdvanceCommissionEntity> commissions;
}
