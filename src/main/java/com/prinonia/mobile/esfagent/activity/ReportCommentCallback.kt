/*
 * When the user confirms the reason dialog, sends a report for a comment. The chosen radio index
 * becomes a reason code, and the call passes the comment id with type 4.
 */
package com.prinonia.mobile.esfagent.activity

import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog

// 评论举报回调
class ReportCommentCallback(internal val activity: EsfFinalHouseDetailActivity, private val id : Long, internal val radioGroupDialog: RadioGroupDialog) : RadioGroupDialog.ButtonClickCallBack {
    override fun onClick(dialog: RadioGroupDialog, checkIndex: Int, reasonContent: String) {
        // Index 0 maps to 10, 1 to 8 and 2 to 9, while 3 or any other index maps to 4.
        val i  =
        when (checkIndex) {
                0 -> {
                    10
                }
                1 -> {
                    8
                }
                2 -> {
                    9
                }
                else->4
        }
        // Only index 3 sends the typed reasonContent, and the other indexes send null.
        if (checkIndex == 3) {
            RetrofitApiManager.reportContent(null,null,null,id,4,i,reasonContent,ReportCommentWithReasonListener(this))
        } else {
            RetrofitApiManager.reportContent(null,null,null,id,4,i,null,ReportCommentWithoutReasonListener(this))
        }
    }
}
