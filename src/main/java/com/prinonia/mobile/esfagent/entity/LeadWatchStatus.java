/*
 * Maps lead-watch states to the int codes 0 to 3 and back again.
 */
package com.prinonia.mobile.esfagent.entity;

public enum  LeadWatchStatus {
    DEFAULT(0),
    LEAD_WATCH_SUCCESS(1),
    LEAD_WATCH_FAIL(2),
    LEAD_WATCH_REPORT(3);
    int value;
    LeadWatchStatus(int value) {
        this.value = value;
    }

   /**
    * Checks 0, 1, 2 and 3 in turn. Any other value, such as 7 or -1, also returns DEFAULT, so
    * unknown codes read as 0.
    */
   public static LeadWatchStatus fromInt(int v){
         return v == DEFAULT.getValue()?DEFAULT:
                 v == LEAD_WATCH_SUCCESS.getValue() ? LEAD_WATCH_SUCCESS:
                 v == LEAD_WATCH_FAIL.getValue() ? LEAD_WATCH_FAIL : v== LEAD_WATCH_REPORT.getValue()? LEAD_WATCH_REPORT :DEFAULT;
     }

    public int getValue() {
        return value;
    }
}
