package com.quavanor.app.activity.house;

/**
 * The special-price houses (特价房) of a project, whose detail is {@link HouseSpecialdetailActivity}: the
 * result code with which that detail answers when its back button closes it (the house goes back with it).
 */
public final class HouseSpecialListActivity {

    public static final int SPECIAL_CLOSE_IN_DETAIL = 0x51;

    private HouseSpecialListActivity() {
    }
}
