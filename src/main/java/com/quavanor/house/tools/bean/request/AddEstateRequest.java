/*
 * Serializable request body carrying a list of AttentionCellEntity estates, the same type
 * CellListEntity holds.
 */
package com.quavanor.house.tools.bean.request;

import com.quavanor.house.tools.bean.AttentionCellEntity;

import java.io.Serializable;
import java.util.List;

public class AddEstateRequest implements Serializable {

    public List<AttentionCellEntity> estates;
}
