/*
 * Builds a bottom-anchored dialog frame that subclasses fill with their own content.
 * onCreateDialog applies the bottom style and outside-touch cancelling. onCreateView inflates the
 * shared frame holding title, cancel and submit, stretches the window full width at the bottom,
 * and keeps the inflater and input method manager. onViewCreated then inflates getLayoutId() into
 * the frame's content container, passes it to initDialogViews, and wires cancel to dismissal and
 * submit to onSubmitClick.
 */
package com.quavanor.rent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.quavanor.rent.R
import com.quavanor.rent.utils.displayText
import com.quavanor.rent.utils.isVisible

/**
 * 底部Dialog基础类
 */

abstract class BaseBottomDialogFragment : DialogFragment() {

    /**
     * Kept from onCreateView so onViewCreated can inflate the subclass layout; it is null before
     * then.
     */
    var inflater: LayoutInflater? = null
    /**
     * Set in onCreateView from the host activity; it is null until then.
     */
    var imm: InputMethodManager? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog builds the Dialog, so the new Dialog picks
        // up this theme.
        super.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        val view = inflater.inflate(R.layout.dialog_base_bottom, container, false)
        val params = WindowManager.LayoutParams()
        val window = dialog.window!!
        // Copying the current attributes first keeps the window's other settings; only width,
        // height and gravity change.
        params.copyFrom(window.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the bottom sheet stays
        // above the keyboard.
        dialog.window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val activity = activity!!
        imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // attachToRoot is false, so the inflated view takes its layout params from the
        // LinearLayout but is added explicitly on the next line.
        val dialogContentView = inflater!!.inflate(getLayoutId(), view!!.findViewById<LinearLayout>(R.id.dialogContent), false)
        view!!.findViewById<LinearLayout>(R.id.dialogContent).addView(dialogContentView)
        // This runs after the content is attached, so subclasses can reach their views through
        // view as well as through the passed root.
        initDialogViews(dialogContentView)
        view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener { onCancelClick() }
        view!!.findViewById<TextView>(R.id.tvSubmit).setOnClickListener { onSubmitClick() }
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initDialogViews(v: View?)
    /**
     * The default does nothing, and the base never dismisses on submit; subclasses decide that.
     */
    open fun onSubmitClick() {}
    protected fun onCancelClick() {
        // dismissAllowingStateLoss does not throw if the host state has already been saved.
        this@BaseBottomDialogFragment.dismissAllowingStateLoss()
    }

    /**
     * These setters need the view to exist. Called before onViewCreated, view!! throws
     * IllegalStateException.
     */
    fun setTitleVisible(visible: Boolean) {
        val title = view!!.findViewById<FrameLayout>(R.id.flTitle)
        title.isVisible(visible)
    }

    fun setTitle(title: String?) {
        // The nullable lookup makes this a no-op if the layout has no tvTitle.
        view!!.findViewById<TextView?>(R.id.tvTitle)?.let {
            it.text = title
        }
    }

    fun setSubmitText(text: String?) {
        view!!.findViewById<TextView?>(R.id.tvSubmit)?.let {
            it.displayText(text)
        }
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setSubmitTextShow(visibility:Int) {
        view!!.findViewById<TextView?>(R.id.tvSubmit)?.let {
            it.visibility = visibility
        }
    }
}
