/*
 * Handles the server's answer to a check made before houses are added. The progress message is
 * closed first on both success and failure. An empty or null list adds the houses at once, while a
 * non-empty list asks the user whether to add them again. A failure shows a toast.
 */
package com.prinonia.mobile.esfagent.activity

import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener
import com.prinonia.mobile.esfagent.widget.CommonDialog

/**
 * 推送房源结果回调
 */
class PushHouseListener(internal val activity: EsfFinalHouseDetailActivity,internal val cpHouseIds: ArrayList<Long>) : EsfNetworkResponseListener<List<Long>>() {
    override fun onSucceeded(t: List<Long>?, code: Int, msg: String) {

        activity.toCloseProgressMsg()
        // A null list and an empty list both count as "not added before".
        if (t == null || t.size == 0) {
            activity.addHouseToHouseMaster(cpHouseIds)
        } else {
            val dialog = CommonDialog(activity.activity)
            dialog.hideTitle()
            dialog.setContentTxt("您已添加过此房源，是否重复添加？")
            dialog.setLeftBtn("否", PushHouseCancelClickListener(dialog))
            // Confirming passes this listener, so the confirm handler can reach the same activity
            // and cpHouseIds.
            dialog.setRightBtn("是", PushHouseConfirmClickListener(this,dialog))
            dialog.show()

        }
    }

    override fun onFailed(code: Int, msg: String) {
        activity.toCloseProgressMsg()
        // Code 17021 gets its own fixed message, and every other code shows the server's msg.
        if (code == 17021) {
            activity.showToast("您还未开通推房大师，暂不支持添加")
        } else {
            activity.showToast(msg)
        }
    }

    override fun onFinished() {
    }
}
