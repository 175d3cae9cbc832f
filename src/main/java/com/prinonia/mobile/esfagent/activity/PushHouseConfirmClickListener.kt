/*
 * Handles the "yes" button of the repeat-add dialog: it reports the click, adds the owner's
 * cpHouseIds through the activity even though they were added before, and closes the dialog.
 */
package com.prinonia.mobile.esfagent.activity

import android.view.View

import com.prinonia.mobile.esfagent.widget.CommonDialog
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PushHouseConfirmClickListener(private val owner : PushHouseListener,private val dialog : CommonDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        owner.activity.addHouseToHouseMaster(owner.cpHouseIds)
        dialog.dismiss()
    }
}
