/*
 * Closes the comment report dialog after reporting the click to GrowingIO.
 * dismissAllowingStateLoss lets it close even after the host's state is saved.
 */
package com.prinonia.mobile.esfagent.activity

import android.view.View

import com.prinonia.mobile.esfagent.widget.RadioGroupDialog
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ReportCommentDismissClickListener(private val radioGroupDialog: RadioGroupDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        radioGroupDialog.dismissAllowingStateLoss()
    }
}
