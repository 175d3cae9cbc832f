/*
 * Handles the reply to a house report sent without text. Success shows a toast and dismisses the
 * owner's dialog, while failure only shows a network-error toast.
 */
package com.prinonia.mobile.esfagent.activity

import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener

class ReportHouseWithoutReasonListener(private val owner : ReportHouseCallback) : EsfNetworkResponseListener<Boolean>() {
    override fun onSucceeded(t: Boolean?, code: Int, msg: String?) {
        owner.activity.showToast("举报成功")
        owner.radioGroupDialog.dismiss()
    }

    override fun onFailed(code: Int, msg: String?) {
        owner.activity.showToast("网络异常")
    }

    override fun onFinished() {
    }
}
