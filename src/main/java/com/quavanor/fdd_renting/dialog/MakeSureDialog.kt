/*
 * Shows a confirm dialog whose title, message, two button labels and click handlers come from a
 * Builder. The Builder gathers values through chained setters, and create hands that same Builder
 * to a new dialog. The dialog reads it in onViewCreated to fill the views and in initViewEvent to
 * route clicks. Each button dismisses the dialog before calling its listener.
 */
package com.quavanor.fdd_renting.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavanor.fdd_renting.R
import com.quavanor.rent.dialog.BaseDialogFragment

class MakeSureDialog : BaseDialogFragment() {
    private var b: Builder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before calling super.onCreateDialog so the dialog is built with no
        // title bar and the given theme.
        super.setStyle(STYLE_NO_TITLE, R.style.MaterialConfirmDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.set_sure_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // b is set only by Builder.create; without it the layout's own texts stay and both buttons
        // only dismiss.
        if (b != null) {
            // The title is only made visible here when non-empty; otherwise its visibility is
            // whatever the layout declares, though the text is still assigned.
            if (!TextUtils.isEmpty(b!!.title)) {
                view!!.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            }
            view!!.findViewById<TextView>(R.id.tvTitle).text = b!!.title
            view!!.findViewById<TextView>(R.id.btnCancel).text = b!!.btn_left
            view!!.findViewById<TextView>(R.id.tv_content).text = b!!.content
            view!!.findViewById<TextView>(R.id.btnSubmit).text = b!!.btn_right
        }
        initViewEvent()
    }

    private fun initViewEvent() {
        view!!.findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            // dismissAllowingStateLoss does not throw when the host has already saved its state;
            // the listener then runs with the button as its view.
            dismissAllowingStateLoss()
            b?.confirmListener?.onClick(view!!.findViewById<TextView>(R.id.btnSubmit))
        }
        view!!.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismissAllowingStateLoss()
            b?.cancelListener?.onClick(view!!.findViewById<TextView>(R.id.btnCancel))
        }

    }

    interface DialogListener {
        fun onConfirmClick()

        fun onCancelClick()
    }

    class Builder(internal var context: Context) {
        internal var title: String? = null
        internal var content: String? = null
        internal var btn_left: String? = null
        internal var btn_right: String? = null
        internal var confirmListener: View.OnClickListener? = null
        internal var cancelListener: View.OnClickListener? = null

        fun setOnConfirmClick(click: View.OnClickListener?): Builder {
            confirmListener = click
            return this
        }

        fun setOnCancelClick(click: View.OnClickListener?): Builder {
            cancelListener = click
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setBtnRight(status: String): Builder {
            this.btn_right = status
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setBtnLeft(hint: String?): Builder {
            this.btn_left = hint
            return this
        }


        fun create(): MakeSureDialog {
            val dialog = MakeSureDialog()
            // The dialog keeps a reference to this Builder, not a copy, so setter calls made after
            // create still take effect if they happen before the view is created.
            dialog.b = this
            return dialog
        }

    }

}
