package com.quavanor.app.vo;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.quavanor.app.utils.CursorUtils;

/**
 * One phone row of the device contacts, as PhoneManager.findAllContactsByNameOrPhone selects it.
 */
public class ContactsVo {

    private String name;
    private String phone;

    /** Reads the row the cursor is on; returns vo. */
    public static ContactsVo fillFormCursor(Cursor cursor, ContactsVo vo) {
        vo.name = CursorUtils.getString(cursor, Phone.DISPLAY_NAME);
        vo.phone = CursorUtils.getString(cursor, Phone.NUMBER);
        return vo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
