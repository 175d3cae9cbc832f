/*
 * Shows a simple tip dialog that callers configure through the nested Builder: they chain setters,
 * then call create(), which hands the Builder instance itself to the new fragment. When the
 * fragment's view is created, it reads that Builder. It either fills the layout's title and
 * content text, or replaces the whole content area with a supplied view. It then wires the submit
 * button, which runs the caller's listener first and then dismisses the dialog.
 */
package com.quavanor.rent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.quavanor.rent.R
import com.quavanor.rent.utils.isVisible
import com.quavanor.rent.utils.notEmpty

/**
 * 普通提示dialog
 * */
class TipDialog : BaseDialogFragment() {

    /**
     * Set only by Builder.create(). Every read below uses safe calls, so with a null builder the
     * title and content get null text and the submit button only dismisses.
     */
    private var builder: Builder? = null

    class Builder(internal var context: Context) {

        internal var title: String? = null

        internal var content: String? = null

        internal var submitText: String? = null

        /**
         * When non-null, replaces the default title and content views entirely, and title and
         * content are then ignored.
         */
        internal var customerView: View? = null

        internal var onSubmitListener: View.OnClickListener? = null

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setCustomerView(view: View?): Builder {
            this.customerView = view
            return this
        }

        fun setOnSubmitListener(listener: View.OnClickListener?): Builder {
            this.onSubmitListener = listener
            return this
        }

        fun setSubmitText(text: String): Builder {
            this.submitText = text
            return this
        }

        /**
         * The new dialog shares this Builder instance, so setter calls made after create() still
         * take effect until the view is built.
         */
        fun create(): TipDialog {

            val dialog = TipDialog()

            dialog.builder = this

            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle runs before super.onCreateDialog builds the Dialog, so the no-title flag and
        // theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.MaterialConfirmDialog)

        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_tip_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two layouts are exclusive: either the default text views are filled, or a custom
        // view is swapped into dialogContent.
        if (builder?.customerView == null) {
            view!!.findViewById<TextView>(R.id.tvTitle).apply {
                text = builder?.title
                isVisible(builder?.title.notEmpty())
            }

            view!!.findViewById<TextView>(R.id.tvContent).apply {
                text = builder?.content
                isVisible(builder?.content.notEmpty())
            }
        } else {
            // Clearing first leaves the custom view as the only child of dialogContent.
            view!!.findViewById<LinearLayout>(R.id.dialogContent).removeAllViews()
            view!!.findViewById<LinearLayout>(R.id.dialogContent).addView(builder?.customerView)
        }

        // Without a submit text, the button keeps the label from the layout.
        if (builder?.submitText.notEmpty()) {
            view!!.findViewById<TextView>(R.id.btnSubmit).text = builder?.submitText
        }

        // The caller's listener receives the dialog's root view, not the button.
        view!!.findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            builder?.run {
                this.onSubmitListener?.onClick(view)
            }
            // Runs after the listener and lets the dismissal go through even after the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }
}
