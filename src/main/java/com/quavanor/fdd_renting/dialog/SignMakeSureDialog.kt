/*
 * Shows a confirmation dialog that collects a signed house number, a rent amount and a signing
 * date, checks them, and passes them to the caller. A Builder holds the title, button texts and
 * click listeners, and create() attaches it to a new dialog. onViewCreated applies those texts,
 * then initViewEvent wires the buttons and date field and sets a default date. The chosen date
 * lives only in the date TextView's tag as a Date, and validation and submit read it back from
 * there.
 */
package com.quavanor.fdd_renting.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.widget_expand.CenterAlignImageSpan
import com.quavanor.rent.dialog.BaseDialogFragment
import com.quavanor.rent.utils.AndroidUtils
import com.quavanor.rent.utils.CommonDialogUtils
import com.quavanor.rent.utils.DateUtils
import com.quavanor.rent.utils.ObjectTansUtils
import com.quavanor.rent.utils.StringUtils
import com.rentfangdd.pickerview.TimePickerView
import java.util.Date

/**
 * 确认提交
 */
class SignMakeSureDialog : BaseDialogFragment() {

    /**
     * Set only by Builder.create(); when the dialog is built without it, view texts and listeners
     * stay unset but submit validation still runs.
     */
    private var builder: Builder? = null
    /**
     * Registered through setCallBase; receives the values only after getControlValue passes.
     */
    private var makeSureCallBack:MakeSureCallBack? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the Dialog, or it would not
        // apply; an outside tap cancels without calling cancelListener.
        super.setStyle(STYLE_NO_TITLE, R.style.MaterialConfirmDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rent_sign_make_sure_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this.builder != null) {
            // The title view is only switched to visible, never hidden here, so its layout default
            // decides the empty-title case.
            if (!builder?.title.isNullOrEmpty()) {
                view!!.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            }
            view!!.findViewById<TextView>(R.id.tvTitle).text = builder?.title
            view!!.findViewById<TextView>(R.id.btnCancel).text = builder?.btn_left
            view!!.findViewById<TextView>(R.id.btnSubmit).text = builder?.btn_right
        }
        initViewEvent()
    }

    private fun initViewEvent() {
        view!!.findViewById<TextView>(R.id.btnSubmit).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if(getControlValue()){
                    // With no callback or listener, a valid submit does nothing, and the dialog never
                    // dismisses itself on submit, so the caller decides when to close it.
                    if(makeSureCallBack != null)
                        // The date goes out as epoch milliseconds; the cast is safe here only
                        // because getControlValue has just checked that the tag is a Date.
                        makeSureCallBack!!.onMakeSure(view!!.findViewById<EditText>(R.id.nvSignHouseNo).text.toString(),
                            view!!.findViewById<EditText>(R.id.nvRentAmount).text.toString(),
                            (view!!.findViewById<TextView>(R.id.nvSignDate).tag as Date).time)
                    builder?.confirmListener?.onClick(v)
                }
            }

        })

        view!!.findViewById<TextView>(R.id.btnCancel).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                builder?.cancelListener?.onClick(v)
                // The cancel listener runs before dismissal; dismissAllowingStateLoss avoids an
                // exception if state was already saved.
                dismissAllowingStateLoss()
            }

        })
        view!!.findViewById<TextView>(R.id.nvSignDate).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the picker on the date already chosen, or today when the tag holds no Date
                // yet.
                var select_time =
                    if (view!!.findViewById<TextView>(R.id.nvSignDate).tag is Date) {
                        view!!.findViewById<TextView>(R.id.nvSignDate).tag as Date
                    } else {
                        Date()
                    }
                CommonDialogUtils.showSignTimePickDialog(
                    context,
                    select_time,
                    true,
                    "设置签约日期",
                    object : TimePickerView.OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            view!!.findViewById<TextView>(R.id.nvSignDate)
                                .text = DateUtils.getYearMounthDay(date)
                            // The tag is the value that submit reads; the text is only its display
                            // form. A null date leaves no Date tag, so validation then asks for a
                            // date.
                            view!!.findViewById<TextView>(R.id.nvSignDate).tag = date
                        }
                    })
            }
        })
        // Seeds the field with today on first setup, so a user who never opens the picker still
        // submits the current date.
        var select_time =
            if (view!!.findViewById<TextView>(R.id.nvSignDate).tag is Date) {
                view!!.findViewById<TextView>(R.id.nvSignDate).tag as Date
            } else {
                Date()
            }
        view!!.findViewById<TextView>(R.id.nvSignDate)
            .setText(DateUtils.getYearMounthDay(select_time))
        view!!.findViewById<TextView>(R.id.nvSignDate).tag = select_time
        // Runs last, so the title view ends up with this fixed hint text in place of the builder's
        // title, which here only affects visibility.
        setTitleContent()
    }
    

    /**
     * Checks run in order and stop at the first failure, showing one message: empty house number,
     * empty rent, then rent range, then date.
     */
    private fun getControlValue():Boolean{
        if(StringUtils.isNull(view!!.findViewById<EditText>(R.id.nvSignHouseNo).text.toString())){
            AndroidUtils.showMsg(context,"签约房号不允许为空")
            return false
        }
        if(StringUtils.isNull(view!!.findViewById<EditText>(R.id.nvRentAmount).text.toString())){
            AndroidUtils.showMsg(context,"租金不能为空")
            return false
        }
        var reval = ObjectTansUtils.String2Long(view!!.findViewById<EditText>(R.id.nvRentAmount).text.toString())
        // Example: "0" gives 0L and is rejected as not above zero; "100000" exceeds the limit,
        // while "99999" passes.
        if(reval == 0L){
            AndroidUtils.showMsg(context,"租金要大于0")
            return false
        }
        if(reval < 0L){
            AndroidUtils.showMsg(context,"输入的租金不合法")
            return false
        }
        if(reval > 99999){
            AndroidUtils.showMsg(context,"输入的租金不能超过99999")
            return false
        }
        // Both the displayed text and a Date tag are needed, since the submit path casts the tag.
        if(view!!.findViewById<TextView>(R.id.nvSignDate).text.isNullOrEmpty() || view!!.findViewById<TextView>(R.id.nvSignDate).tag !is Date){
            AndroidUtils.showMsg(context,"请选择签约日期")
            return false
        }
        return true
    }

    fun setCallBase(callBack:MakeSureCallBack) {
        makeSureCallBack = callBack
    }

    interface MakeSureCallBack {
        /**
         * houseNo and rentMoney are the raw field strings, not trimmed or converted.
         */
        fun onMakeSure(houseNo:String,rentMoney:String,signDate:Long)
    }

    /**
     * 利用SpannableString给字符串部分设置图片
     */
    private fun setTitleContent(){
        // The leading spaces leave room for the icon; the span below covers index 0 to 1, so the
        // image replaces the first space.
        val spannableString = SpannableString("   若您的客户已签约，可提交此申请并提醒管家确认业绩")
        val drawable = AndroidUtils.getDrawable(context, R.mipmap.icon_tanhao)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val imageSpan = CenterAlignImageSpan(drawable)
        spannableString.setSpan(imageSpan, 0, 1, 1)
        view!!.findViewById<TextView>(R.id.tvTitle).text = spannableString
    }


    /**
     * Each setter returns the same Builder so calls can be chained before create().
     */
    class Builder(internal var context: Context) {
        internal var cancelListener: View.OnClickListener? = null
        internal var confirmListener: View.OnClickListener? = null
        internal var title: String? = null
        internal var content: String? = null
        internal var btn_left: String? = null
        internal var btn_right: String? = null

        fun setOnConfirmClick(click: View.OnClickListener?): Builder {
            this.confirmListener = click
            return this
        }

        fun setOnCancelClick(click: View.OnClickListener?): Builder {
            this.cancelListener = click
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }


        /**
         * 设置右侧按钮文字
         */
        fun setBtnRight(status: String): Builder {
            this.btn_right = status
            return this
        }


        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        /**
         * 设置左侧按钮文字
         */
        fun setBtnLeft(hint: String?): Builder {
            this.btn_left = hint
            return this
        }

        fun create(): SignMakeSureDialog {
            // The dialog keeps a reference to this Builder rather than copies, so later setter
            // calls change what onViewCreated reads if made before the view is created.
            val dialog = SignMakeSureDialog()
            dialog.builder = this
            return dialog
        }

    }
}
