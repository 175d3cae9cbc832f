/*
 * Closes the guide dialog held in the Ref, then calls setHouseDetailPageGuide on the shared
 * EsfLocalSp. The dialog is read from the Ref only at dismiss time, so the Ref can be filled after
 * this listener is built.
 */
package com.prinonia.mobile.esfagent.activity

import com.prinonia.mobile.esfagent.dialog.EsfUserGuideDialog
import com.prinonia.mobile.esfagent.utils.sp.EsfLocalSp

import kotlin.jvm.internal.Ref

class RequestDataGuideDismissListener(private val guideDialog: Ref.ObjectRef<EsfUserGuideDialog>) : EsfUserGuideDialog.DismissCallBack {

    override fun onDismiss() {
        guideDialog.element.dismiss()
        EsfLocalSp.getInstance().setHouseDetailPageGuide()
    }
}
