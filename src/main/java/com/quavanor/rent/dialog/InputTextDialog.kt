/*
 * Shows a bottom text-entry dialog on BaseBottomDialogFragment, configured through a nested
 * Builder. initDialogViews sets the title and submit label, pre-fills the input, caps its length
 * and keeps a live character counter next to the limit. Submit passes the current text to the
 * listener and dismisses only when autoDismiss is set; cancel dismisses through the base class.
 */
package com.quavanor.rent.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.quavanor.rent.R

/**
 * 输入信息框
 */
class InputTextDialog : BaseBottomDialogFragment() {

    private var builder: Builder? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_input_text
    }

    /**
     * Both the view lookups and the passed root work here, because the base calls this after the
     * content is attached.
     */
    override fun initDialogViews(v: View?) {
        if (builder != null) {
            with(builder!!) {
                // The explicit receiver is needed because Builder also has setTitle, and inside
                // with it would be the one chosen.
                this@InputTextDialog.setTitle(title)
                setSubmitText("确定")
                view!!.findViewById<EditText>(R.id.etInput).setText(content)
                view!!.findViewById<EditText>(R.id.etInput).hint = hint
                // The limit label shows a slash before the maximum; with the default maxLen of 50
                // it reads "/50".
                view!!.findViewById<TextView>(R.id.tvTextLimit).text = "/${builder!!.maxLen}"

                // The filter is installed after setText, so it limits later edits; typing beyond
                // maxLen is cut off.
                view!!.findViewById<EditText>(R.id.etInput).filters = arrayOf(InputFilter.LengthFilter(maxLen));

                view!!.findViewById<EditText>(R.id.etInput).addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The counter shows the current length after each change; for example,
                        // typing "abc" shows 3 beside "/50".
                        view!!.findViewById<TextView>(R.id.tvTextNum).text = view!!.findViewById<EditText>(R.id.etInput).length().toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
            }
        }
    }

    override fun onSubmitClick() {
        builder?.apply {
            // The text is read at click time and passed to the listener before any dismissal.
            confirmListener?.onSubmit(view!!.findViewById<EditText>(R.id.etInput).text.toString())
        }
        // autoDismiss defaults to false, so without it the dialog stays open until cancel or the
        // listener closes it.
        if (builder?.autoDismiss == true) {
            this@InputTextDialog.dismissAllowingStateLoss()
        }
    }

    class Builder {
        internal var title: String? = null
        internal var content: String? = null
        internal var hint: String? = null
        internal var autoDismiss: Boolean = false

        /**
         * The default limit applies when setMaxLength is never called or is given a non-positive
         * value.
         */
        internal var maxLen: Int = 50

        internal var confirmListener: OnSubmitClickListener? = null

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setContent(content: String?) = apply {
            this.content = content
        }

        fun setHint(hint: String?) = apply {
            this.hint = hint
        }

        fun setMaxLength(len: Int) = apply {
            // A zero or negative length is ignored and the previous limit is kept; for example,
            // setMaxLength(0) leaves it at 50.
            if (len > 0) {
                this.maxLen = len
            }
        }

        fun setAutoDismiss(autoDismiss: Boolean) = apply {
            this.autoDismiss = autoDismiss
        }

        fun setOnConfirmListener(listener: OnSubmitClickListener) = apply {
            this.confirmListener = listener
        }

        fun create(): InputTextDialog {
            // The dialog holds this Builder and reads it when its views are created.
            val dialog = InputTextDialog()
            dialog.builder = this
            return dialog
        }
    }

    interface OnSubmitClickListener {
        fun onSubmit(reason: String)
    }
}
