package com.prinonia.mobile.esfagent.database;

import java.util.List;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import java.io.Serializable;

/**
 * TableCity: the fields that the screens read and write (JSON names as the fields).
 */
public class TableCity implements Serializable {

    private List<TableDistrict> districts;

    public List<TableDistrict> getDistricts() {
        return districts;
    }

    public void setDistricts(List<TableDistrict> districts) {
        this.districts = districts;
    }
}
