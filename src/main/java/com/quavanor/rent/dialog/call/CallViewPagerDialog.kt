/*
 * Presents a call dialog that hosts a tab pager holding a single CusCallFragment, where the user
 * enters their own mobile number before dialing a customer. The nested Builder carries a customer
 * phone and a separate display string, and build() attaches that Builder to the new dialog.
 * generateTabs passes the display string into the tab's arguments. Tapping the call button
 * validates the entered number, shows a progress dialog and asks the presenter for a number. The
 * presenter answers through showAxbPhone, toShowToast and onComplete, which dial, show a message
 * or close the progress dialog, and any other clicked view dismisses the dialog.
 */
package com.quavanor.rent.dialog.call

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.quavanor.rent.R
import com.quavanor.rent.adapter.FragmentPagerItem
import com.quavanor.rent.adapter.FragmentPagerItemAdapter
import com.quavanor.rent.app.UserSpManager
import com.quavanor.rent.dialog.CmSimpleProgressDialog
import com.quavanor.rent.fragment.CusCallFragment
import com.quavanor.rent.smartlayout.SmartTabLayout
import com.quavanor.rent.utils.AndroidUtils
import com.quavanor.rent.utils.RegexUtils

class CallViewPagerDialog : DialogFragment(), IAxbContract.View {

    internal var viewPager: ViewPager? = null //内容区域
    internal var tvTitle: TextView? = null
    internal var smartTabLayout: SmartTabLayout? = null
    private var adapter: FragmentPagerItemAdapter? = null
    internal var tvOk: TextView? = null
    /**
     * Set by Builder.build(). It supplies the displayed number, the customer phone sent to the
     * presenter, and the activity used to dial.
     */
    internal var b: Builder? = null

    internal var mPresenter: IAxbContract.Presenter? = null
    internal var progressDialog: CmSimpleProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_viewpager, container, false)
        // Reads dialog.window, so the Dialog must already exist when onCreateView runs.
        initWindowParams()
        initViews(rootView)
        // A new presenter is attached on each view creation, and its results come back through the
        // IAxbContract.View methods below.
        mPresenter = AxbPresenter()
        mPresenter?.attachVM(this, AxbModel())
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so that it applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cm_dialog_alert)
    }

    private fun initViews(rootView: View) {
        viewPager = rootView.findViewById(R.id.viewpager)
        tvTitle = rootView.findViewById(R.id.tv_title)
        smartTabLayout = rootView.findViewById(R.id.viewpagertab)
        adapter = FragmentPagerItemAdapter(
                childFragmentManager, generateTabs())
        // The limit equals the page count, so pages are not destroyed while swiping between them.
        viewPager?.offscreenPageLimit = adapter!!.count
        viewPager?.adapter = adapter
        smartTabLayout?.setViewPager(viewPager)
        // Tabs show only for more than one page; with the single tab generated here, the plain
        // title is shown instead.
        if (adapter!!.count > 1) {
            smartTabLayout?.visibility = View.VISIBLE
            tvTitle?.visibility = View.GONE
        } else {
            tvTitle?.visibility = View.VISIBLE
            smartTabLayout?.visibility = View.GONE

        }
        tvOk = rootView.findViewById(R.id.btn_ok)
        tvOk?.text = "拨打"
        tvOk?.setOnClickListener(onClickListener)
        rootView.findViewById<View>(R.id.btn_cancel).setOnClickListener(onClickListener)
    }
    internal val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        if(v==tvOk){
            // Casts page 0 to CusCallFragment, matching the only tab that generateTabs builds.
            var customerFragment = getSpecificFragment(0) as CusCallFragment?
            var myPhone = customerFragment!!.myMobile
            // Empty or non-matching input stops here with a message, and the presenter is not
            // called.
            if(TextUtils.isEmpty(myPhone) || !RegexUtils.isPhone(myPhone)){
                AndroidUtils.showMsg(activity,"请输入正确手机号")
            } else {
                toShowSimpleProgressMsg()
                // When no Builder is attached, null is passed as the customer phone.
                mPresenter?.getAxbPhone(b?.getCusPhone(), myPhone)
            }
        }else {
            dismiss() //点击取消隐藏对话框
        }
    }

    protected fun generateTabs(): ArrayList<FragmentPagerItem> {
        val list = ArrayList<FragmentPagerItem>()
        // This placeholder is shown when no Builder is attached; otherwise the display string is
        // used, which is "" if it was never set.
        var phone = "******"
        if(b!=null){
            phone = b!!.getShowCusPhone()
        }
        list.add(generateTabItem("拨打号码", CusCallFragment::class.java, phone))
        return list
    }

    private fun generateTabItem(
            title: String, fragment: Class<*>, data: String): FragmentPagerItem {
        val bundle = Bundle()
        // The display number reaches the tab fragment under the "data" key.
        bundle.putString("data", data)
        return FragmentPagerItem(title, fragment, bundle)
    }

    private fun initWindowParams() {
        val ctx = context!!
        val resources = ctx.resources
        val dm = resources.displayMetrics
        val window = dialog.window!!
        val params = window.attributes
        // 宽度为屏幕宽度的0.7,也可以写固定大小
        params.width = dm.widthPixels * 7 / 10
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    //用于获取开发者指定位置的Fragment
    protected fun getSpecificFragment(position: Int): Fragment? {
        // Negative positions return null; positions past the page count go straight to the
        // adapter.
        if (position < 0) {
            return null
        }
        return adapter!!.getItem(position)
    }

    class Builder(
            internal val context: FragmentActivity) {

        private var cusPhone: String? = null
        private var showCusPhone: String? = null

        /**
         * Both getters fall back to an empty string when their setter was never called.
         */
        fun getShowCusPhone(): String = showCusPhone ?: ""
        fun setShowCusPhone(showCusPhone: String): Builder {
            this.showCusPhone = showCusPhone
            return this
        }

        fun getCusPhone(): String = cusPhone ?: ""
        fun setCusPhone(content: String): Builder {
            this.cusPhone = content
            return this
        }


        /**
         * The dialog keeps this Builder in its field b rather than copying its values into
         * fragment arguments.
         */
        fun build(): CallViewPagerDialog {

            val dialog = CallViewPagerDialog()
            dialog.b = this
            return dialog
        }
    }

    override fun showAxbPhone(phone: String) {
        // Dials using the Builder's activity, then closes this dialog even if state has already
        // been saved.
        AndroidUtils.call(b?.context, phone)//点对点拨打
        dismissAllowingStateLoss()
    }

    override fun toShowToast(msg: String) {
        AndroidUtils.showMsg(context, msg)
    }

    override fun onComplete() {
        // Closes the progress dialog opened before the request to the presenter.
        toCloseSimpleProgressMsg()
    }
    private fun toShowSimpleProgressMsg() {
        // A progress dialog that is still showing is kept; otherwise a new one replaces the old
        // reference.
        if(progressDialog !=null){
            if(progressDialog!!.isShowing) return
        }
        progressDialog = CmSimpleProgressDialog(activity)
        progressDialog!!.show()
    }

    private fun toCloseSimpleProgressMsg() {
        if(progressDialog !=null){
            if(progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
    }

    /**
     * Computed on each access; it needs the fragment attached to an activity, or activity!!
     * throws.
     */
    val spManager: UserSpManager
        get(){
            return UserSpManager.getInstance(activity!!.applicationContext)
        }

}
