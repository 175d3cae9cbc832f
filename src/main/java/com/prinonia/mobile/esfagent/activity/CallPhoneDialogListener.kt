/*
 * Reacts to the buttons of the call-phone dialog on the house detail activity. Direct calls dial
 * at once, mark a follow-up as pending and close the dialog. AXB calls go through a network
 * request, and its callbacks do the dialing and closing.
 */
package com.prinonia.mobile.esfagent.activity

import android.view.View
import android.widget.Toast

import com.prinonia.mobile.esfagent.dialog.EsfCallPhoneDialog
import com.prinonia.mobile.esfagent.entity.AxbRequestVo
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager
import com.prinonia.mobile.esfagent.utils.AndroidUtils
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm

/**
 * Description: 拨打电话监听器
 */
class CallPhoneDialogListener(val activity: EsfFinalHouseDetailActivity, val callPhoneDialog: EsfCallPhoneDialog) : EsfDialogCallPhoneVm.OnCallPhoneListener {

    override fun onCallAxb(view: View?, calleeVo: EsfDialogCallPhoneVm.CalleeVo?, position: Int) {

        //请求 AXB 接口
        activity.toShowProgressMsg("处理中")
        // AxbCallListener does the dialing and dismissal, and it also closes this progress message
        // when the request finishes.
        RetrofitApiManager.getAxbNumber(AxbRequestVo.createByCalleeVo(calleeVo), AxbCallListener(this))
    }

    override fun onCallPhone(view: View, calleeVo: EsfDialogCallPhoneVm.CalleeVo, position: Int) {
        AndroidUtils.call(activity.activity, calleeVo.number)
        activity.isWaitToCommitFollow = true
        callPhoneDialog.dismiss()
    }

    override fun cancel(view: View) {
        Toast.makeText(activity.activity, "点击取消", Toast.LENGTH_SHORT).show()
        callPhoneDialog.dismiss()
    }

    /**
     * Unlike the other actions, this one leaves the dialog open, and it does nothing if the detail
     * or its store manager info is null.
     */
    override fun callShopManager(view: View) {
        if (activity.finalHouseDetailVo != null && activity.finalHouseDetailVo.storeManagerInfo != null) {
            if (activity.finalHouseDetailVo.storeManagerInfo != null) {
                AndroidUtils.call(activity.activity, activity.finalHouseDetailVo.storeManagerInfo.cellphone)
            }
        }
    }
}
