/*
 * Shows a centered confirm dialog that is set up through the nested Builder. The Builder collects
 * the title, content, hint, an optional custom view and a confirm listener, and create() hands
 * that Builder to a new dialog. onViewCreated reads it to either fill the text views, hiding empty
 * ones, or replace the content area with the custom view. Submit runs the listener and then
 * dismisses; cancel only dismisses.
 */
package com.quavanor.rent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.quavanor.rent.R
import com.quavanor.rent.utils.isVisible
import com.quavanor.rent.utils.notEmpty

/**
 * 确定提示弹框
 */
class ConfirmDialog : BaseDialogFragment() {

    /**
     * This is set only by Builder.create(). When it is null, text setup is skipped, but the
     * buttons are still wired and submit calls no listener.
     */
    private var builder: Builder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Repeats the base style setup, so the result matches BaseDialogFragment.
        super.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MaterialConfirmDialog);
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (builder != null) {
            // A custom view takes precedence: when one is set, the title, content and hint are
            // ignored entirely.
            if (builder?.customerView == null) {
                view!!.findViewById<TextView>(R.id.tvTitle).text = builder?.title
                // Each text view is hidden when its text is not notEmpty; for example, a null
                // title hides tvTitle.
                view!!.findViewById<TextView>(R.id.tvTitle).isVisible(builder?.title.notEmpty())
                view!!.findViewById<TextView>(R.id.tvContent).text = builder?.content
                view!!.findViewById<TextView>(R.id.tvContent).isVisible(builder?.content.notEmpty())

                view!!.findViewById<TextView>(R.id.tvHint).text = builder?.hint
                view!!.findViewById<TextView>(R.id.tvHint).isVisible(builder?.hint.notEmpty())
            } else {
                view!!.findViewById<LinearLayout>(R.id.dialogContent).removeAllViews()
                // A View can have only one parent, so addView throws if this custom view is
                // already attached elsewhere.
                view!!.findViewById<LinearLayout>(R.id.dialogContent).addView((builder!!.customerView!!))
            }
        }
        view!!.findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            // The listener runs before dismissal and receives the submit button as the clicked
            // view.
            builder?.confirmListener?.onClick(view!!.findViewById<TextView>(R.id.btnSubmit))
            this@ConfirmDialog.dismissAllowingStateLoss()
        }
        view!!.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            this@ConfirmDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Every setter returns the Builder through apply, so calls can be chained before create().
     */
    class Builder(internal var context: Context) {
        internal var title: String? = null
        internal var content: String? = null
        internal var hint: String? = null
        internal var confirmListener: View.OnClickListener? = null
        internal var customerView: View? = null

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setContent(content: String?) = apply {
            this.content = content
        }

        fun setHint(hint: String?) = apply {
            this.hint = hint
        }

        fun setCustomerView(customerView: View?) = apply {
            this.customerView = customerView
        }

        fun setOnConfirmListener(listener: View.OnClickListener) = apply {
            this.confirmListener = listener
        }

        fun create(): ConfirmDialog {
            val dialog = ConfirmDialog()
            // The dialog keeps a reference to this same Builder, so setter calls made before
            // onViewCreated still take effect.
            dialog.builder = this
            return dialog
        }
    }

    interface DialogListener {
        fun onConfirmClick()
        fun onCancelClick()
    }
}
