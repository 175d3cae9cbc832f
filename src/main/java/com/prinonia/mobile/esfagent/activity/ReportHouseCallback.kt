/*
 * Sends a report for the house shown in the activity when the reason dialog is confirmed. The
 * activity's cpHouseId goes in as the first argument, with type 1 and a reason code taken from the
 * chosen index.
 */
package com.prinonia.mobile.esfagent.activity

import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog

//房源举报回调
class ReportHouseCallback(internal val activity : EsfFinalHouseDetailActivity,
                          internal val radioGroupDialog: RadioGroupDialog) : RadioGroupDialog.ButtonClickCallBack {
    override fun onClick(dialog: RadioGroupDialog, checkIndex: Int, reasonContent: String) {
        // Index 0 maps to 5, 1 to 2 and 2 to 1, while 3 or any other index maps to 4. For example,
        // choosing index 1 reports code 2.
        val i  =
            when (checkIndex) {
                0 -> {
                    5
                }
                1 -> {
                    2
                }
                2 -> {
                    1
                }
                else->4
            }
        // Only index 3 passes the typed reasonContent, and the rest pass null.
        if (checkIndex == 3) {
            RetrofitApiManager.reportContent(activity.houseDetailVo.cpHouseId,null,null,null,1,i,reasonContent,ReportHouseWithReasonListener(this))
        } else {
            RetrofitApiManager.reportContent(activity.houseDetailVo.cpHouseId,null,null,null,1,i,null,ReportHouseWithoutReasonListener(this))
        }
    }
}
