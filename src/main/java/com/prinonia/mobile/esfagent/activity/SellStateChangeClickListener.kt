/*
 * Confirm-button handler that asks the server to put the activity's house back online, then closes
 * the confirm dialog.
 */
package com.prinonia.mobile.esfagent.activity

import android.view.View

import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager
import com.prinonia.mobile.esfagent.widget.CommonDialog

import kotlin.jvm.internal.Ref

/**
 * Description: 重新上架房源并关闭确认弹窗
 */
internal class SellStateChangeClickListener constructor(private val activity: EsfFinalHouseDetailActivity, private val commonDialog: Ref.ObjectRef<*>) : View.OnClickListener {
    /**
     * The dialog closes without waiting for the reply; element must hold a CommonDialog or the
     * cast fails.
     */
    override fun onClick(v: View) {
        RestfulNetworkManager.getInstance().getMyHouseOnline(object : MyHouseOnlineListener() {


        }, activity.houseId)

        (commonDialog.element as CommonDialog).dismiss()
    }
}
