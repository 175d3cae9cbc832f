/*
 * Closes the repeat-add confirmation dialog without adding anything, after reporting the click to
 * the GrowingIO agent.
 */
package com.prinonia.mobile.esfagent.activity

import android.view.View

import com.prinonia.mobile.esfagent.widget.CommonDialog
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PushHouseCancelClickListener(private val dialog : CommonDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
