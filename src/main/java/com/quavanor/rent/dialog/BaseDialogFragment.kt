/*
 * Provides a centered dialog in the MaterialConfirmDialog style that closes on an outside touch
 * and logs onCreate under the concrete subclass name. It also owns at most one progress dialog at
 * a time, shown and closed by a matching pair of calls, and exposes the user storage manager
 * through the host activity's application context.
 */
package com.quavanor.rent.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavanor.rent.R
import com.quavanor.rent.app.UserSpManager

/**
 * 基础Dialog类
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * javaClass resolves at runtime, so each subclass logs under its own simple name.
     */
    var TAG = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e(TAG, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MaterialConfirmDialog);
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DialogFragment's default returns no view, so subclasses such as ConfirmDialog supply
        // their own.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 进度提示框
     */
    internal var progressDialog: CmSimpleProgressDialog? = null

    /**
     * 显示进度提示框
     */
    protected fun toShowSimpleProgressMsg() {
        // Calling this while a progress dialog is visible does nothing, so repeated calls never
        // stack dialogs.
        if (null != progressDialog && progressDialog!!.isShowing) {
            return
        }
        // A new dialog is created whenever the previous one is null or no longer showing.
        progressDialog = CmSimpleProgressDialog(activity)
        progressDialog!!.show()
    }

    /**
     * 关闭进度提示框
     */
    protected fun toCloseSimpleProgressMsg() {
        // Closing when nothing is showing is a no-op, so this is harmless to call twice.
        if (null != progressDialog && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * 用户存储
     */
    val spManager: UserSpManager
        get() = UserSpManager.getInstance(activity!!.applicationContext)
}
