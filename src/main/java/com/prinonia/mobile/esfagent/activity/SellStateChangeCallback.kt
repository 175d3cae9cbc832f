/*
 * Takes a house offline from the reason dialog. The chosen index becomes a reason code, which is
 * sent with the activity's houseId and the typed text, and the dialog closes at once.
 */
package com.prinonia.mobile.esfagent.activity

import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog

/**
 * 房源下架回调
 */
class SellStateChangeCallback(internal val activity : EsfFinalHouseDetailActivity,
                              internal val radioGroupDialog: RadioGroupDialog) : RadioGroupDialog.ButtonClickCallBack {


    override fun onClick(dialog: RadioGroupDialog, checkIndex: Int, reasonContent: String) {
        // Index 0 maps to 5, 1 to 1, 2 to 2, 3 to 6 and 4 to 8, while any other index maps to 4.
        val i = when (checkIndex) {
            0 -> {
                5
            }
            1 -> {
                1
            }
            2 -> {
                2
            }
            3 -> {
                6
            }
            4 -> {
                8
            }
            else -> 4
        }
        RestfulNetworkManager.getInstance().getMyHouseOffline(SellStateChangeResponseListener(this), activity.houseId, i, reasonContent)
        // The dialog closes without waiting for the reply, and SellStateChangeResponseListener
        // handles the result later.
        radioGroupDialog.dismissAllowingStateLoss()
    }
}
