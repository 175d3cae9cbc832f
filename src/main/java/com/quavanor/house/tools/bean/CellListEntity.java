/*
 * Serializable list of estate entries plus a limit field that stays 5 unless overwritten.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.List;

public class CellListEntity implements Serializable {
    public int subsEstateLimit=5;
    public List<AttentionCellEntity> estates;
}
