/*
 * Handles the reply to the AXB number request sent by CallPhoneDialogListener.onCallAxb: on
 * success it dials the returned x number, and on failure it toasts the server message; both paths
 * dismiss the call dialog.
 */
package com.prinonia.mobile.esfagent.activity

import android.app.Activity
import android.widget.Toast

import com.prinonia.mobile.esfagent.entity.AxbNumberVo
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener
import com.prinonia.mobile.esfagent.utils.AndroidUtils

/**
 * Description: AXB 号码请求回调
 */
class AxbCallListener(private val outer: CallPhoneDialogListener) : EsfNetworkResponseListener<AxbNumberVo>() {

    /**
     * 接口完成
     */
    override fun onFinished() {
        outer.activity.toCloseProgressMsg()
    }

    override fun onSucceeded(axbNumberVo: AxbNumberVo, code: Int, msg: String) {
        // Without a live activity, no call is placed and no follow-up is flagged, but the dialog
        // still closes.
        if (outer.activity.activity != null) {
            AndroidUtils.call(outer.activity.activity as Activity, axbNumberVo.getxNumber())
            outer.activity.isWaitToCommitFollow = true
        }
        outer.callPhoneDialog.dismiss()
    }

    override fun onFailed(code: Int, msg: String) {
        Toast.makeText(outer.activity.activity, msg, Toast.LENGTH_SHORT).show()
        outer.callPhoneDialog.dismiss()
    }
}
