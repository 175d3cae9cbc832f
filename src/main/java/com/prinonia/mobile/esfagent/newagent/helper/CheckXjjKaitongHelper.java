/*
 * Stores one boolean flag under the key isSaaSOpenCompany in the app's SharedPref store and reads
 * it back, with false returned until saveStatus has run.
 */
package com.prinonia.mobile.esfagent.newagent.helper;

import com.prinonia.mobile.esfagent.utils.sp.SharedPref;

public class CheckXjjKaitongHelper {

    public static final String IS_SAAS_OPEN_COMPANY = "isSaaSOpenCompany";

    public static void saveStatus(boolean status) {
        SharedPref.getInstance().setBoolean(IS_SAAS_OPEN_COMPANY, status);
    }

    public static boolean getStatus() {
        return SharedPref.getInstance().getBoolean(IS_SAAS_OPEN_COMPANY, false);
    }
}
