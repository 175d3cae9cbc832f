/*
 * Lets a user book a guided viewing of one house for a customer. toHere passes the house id, item
 * id and name as extras, and initExtras closes the screen when the id is invalid. Customer name
 * and phone come from typing, a RentCustomerEvent on the event bus, or an activity result after an
 * import. Gender comes from two toggle views, and the viewing time from a lazily built picker that
 * stores the chosen Date as a view tag. On submit, getInitValue validates and fills the shared
 * guideRequest before the presenter sends it; the presenter reports back through success.
 */
package com.quavanor.fdd_renting.ui

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.analytics.RentEventLog
import com.quavanor.fdd_renting.dialog.MakeSureDialog
import com.quavanor.fdd_renting.logic.book.BookModel
import com.quavanor.fdd_renting.logic.book.BookPresent
import com.quavanor.fdd_renting.logic.book.IBookContract
import com.quavanor.fdd_renting.manage.RentHouseAPIMananger
import com.quavanor.fdd_renting.widget_expand.ChooseCustomerDialogFragment
import com.quavanor.nh.ddxf.center.GuideAppointmentRequest
import com.quavanor.rent.base.BaseFrameActivity
import com.quavanor.rent.entities.RentCustomerEvent
import com.quavanor.rent.utils.CompatUtils
import com.quavanor.rent.utils.DateUtils
import com.quavanor.rent.utils.RegexUtils
import com.quavanor.rent.widget.NameValueLayout
import com.rentfangdd.pickerview.TimePickerView
import com.rentfangdd.pickerview.Type

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 预约带看
 */
class RentHouseBookActivity : BaseFrameActivity<BookPresent, BookModel>(), IBookContract.View, ChooseCustomerDialogFragment.OnDialogItemClickListener {

    companion object {
        val HOUSEID_PARAM = "house_id"
        val HOUSE_NAME_PARAM = "house_name"
        val HOUSE_ITEM_ID = "house_item_id"
        /**
         * Starts this screen; houseName defaults to an empty string, which initViews treats as
         * having no name to show.
         */
        fun toHere(mContext: Context, houseId: Long, houseName: String = "", itemId: Long) {
            var intent = Intent()
            intent.setClass(mContext, RentHouseBookActivity::class.java)
            intent.putExtra(HOUSEID_PARAM, houseId)
            intent.putExtra(HOUSE_NAME_PARAM, houseName)
            intent.putExtra(HOUSE_ITEM_ID, itemId)
            mContext.startActivity(intent)
        }
    }

    /**
     * Returning true lets jumpRentBook receive RentCustomerEvent posts.
     */
    override fun isEventBusEnable(): Boolean = true

    private var houseId: Long = 0 // 房源Id
    private var houseItemId: Long = 0
    private lateinit var houseName: String //房源title
    private var mFilterStartTime: TimePickerView? = null //筛选时间
    private var iSexCheck: Byte = 0 //choose sex 0：没有选   1：Male  2：Female
    /**
     * One request object per activity, overwritten field by field on every successful validation,
     * so a resubmit reuses it.
     */
    private val guideRequest = GuideAppointmentRequest() //提交提交数据对象
    lateinit var choosePhone: String
    lateinit var chooseName: String

    override fun initExtras() {
        super.initExtras()
        // A missing extra falls back to 0, which the check below rejects.
        houseId = getExtras(HOUSEID_PARAM, 0L)
        houseItemId = getExtras(HOUSE_ITEM_ID, 0L)
        houseName = getExtras(HOUSE_NAME_PARAM, "") as String
        if (houseId < 1) {
            toShowToast("当前楼盘参数不正确")
            finish()
        }
    }

    override fun getViewById(): Int {
        return R.layout.rent_activity_book_layout
    }

    override fun initViews() {
        super.initViews()
        mTitleBar.setTitleText("预约带看")
        //楼盘名字为空则不显示
        if (houseName.length > 0) {
            val layout = findViewById<NameValueLayout>(R.id.ll_choose_building)
            layout.setValue(houseName)
        }
        RentEventLog.allOnEvent("租房分销预约带看页面页面曝光")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpRentBook(customerEvent: RentCustomerEvent) {
        findViewById<EditText>(R.id.tv_customer_name).setText(customerEvent.customerName)
        findViewById<EditText>(R.id.tv_customer_phone).setText(customerEvent.customerPhone)
        findViewById<EditText>(R.id.tv_customer_name).setEnabled(!customerEvent.isPrivateCustomer)
        findViewById<EditText>(R.id.tv_customer_phone).setEnabled(!customerEvent.isPrivateCustomer)
    }

    /**
     * The title bar's left button goes through the same exit confirmation as the system back key.
     */
    override fun onClickLeftTv() {
        onBackPressed()
    }

    /**
     * checkInputData always returns false, so super is never reached here; the screen closes only
     * through the dialog's exit button.
     */
    override fun onBackPressed() {
        if (checkInputData())
            super.onBackPressed()
    }

    /**
     * Only ACTION_DOWN is inspected, and the event is always passed on afterwards, so hiding the
     * keyboard never swallows the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initEvent() {
        super.initEvent()
        // The dialog reports back through onTake or onGallery on this activity, which were
        // registered as its listener.
        findViewById<TextView>(R.id.tv_import_customer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ChooseCustomerDialogFragment().also {
                    it.setOnDialogItemClickListener(this@RentHouseBookActivity)
                }.show(supportFragmentManager, "customer")
            }
        })
        findViewById<TextView>(R.id.tvFemale).setOnClickListener(object : View.OnClickListener {
            //女士
            override fun onClick(v: View?) {
                findViewById<TextView>(R.id.tvFemale).setSelected(true)
                findViewById<TextView>(R.id.tvMale).setSelected(false)
                iSexCheck = 2
            }
        })
        findViewById<TextView>(R.id.tvMale).setOnClickListener(object : View.OnClickListener {
            //男士
            override fun onClick(v: View?) {
                //1M 2F
                iSexCheck = 1;
                findViewById<TextView>(R.id.tvFemale).setSelected(false)
                findViewById<TextView>(R.id.tvMale).setSelected(true)
            }
        })
        findViewById<NameValueLayout>(R.id.ll_choose_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectStartFilterTime()
            }
        })
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(object : View.OnClickListener {
            //提交
            override fun onClick(v: View?) {
                // The request is sent only when every check passes; getInitValue has already
                // written the fields into guideRequest by then.
                if (getInitValue()) {
                    mPresenter.applyGuide(guideRequest)
                    RentEventLog.allOnEvent("点击租房分销预约带看页面提交")
                }
            }
        })
    }

    /**
     * Called with the created booking id; both dialog buttons finish this screen, and the right
     * one first opens the booking's detail page.
     */
    override fun success(bookId: Long) {
        MakeSureDialog.Builder(this)
                .setTitle("提交成功")
                .setBtnLeft("关闭")
                .setBtnRight("查看带看详情")
                .setContent("带看后记得提醒管家确认带看哦")
                .setOnConfirmClick(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        BookDetailActivity.toHere(this@RentHouseBookActivity, bookId)
                        this@RentHouseBookActivity.finish()
                    }
                })
                .setOnCancelClick(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        this@RentHouseBookActivity.finish()
                    }
                }).create()
                .show(getActivity().supportFragmentManager, "bookDetail")
    }

    /**
     * Shows the leave-or-continue dialog regardless of what has been entered; only the left button
     * has a handler, which finishes the activity.
     */
    private fun checkInputData(): Boolean {
            MakeSureDialog.Builder(this)
                    .setBtnLeft("退出")
                    .setBtnRight("继续填写")
                    .setContent("预约信息未提交，确认要退出？")
                    .setOnCancelClick(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            this@RentHouseBookActivity.finish()
                        }
                    }).create()
                    .show(getActivity().supportFragmentManager, "makesure")
            return false
    }

    //选择看房时间
    private fun selectStartFilterTime() {
        // The picker is built once and reused, so its date range is fixed at the moment of the
        // first tap; the year range runs from 2018 to the current year.
        if (mFilterStartTime == null) {
            val ca = Calendar.getInstance()
            mFilterStartTime = TimePickerView.Builder(myContext, object : TimePickerView.OnTimeSelectListener {
                //时间选择后回调
                override fun onTimeSelect(date: Date, v: View?) {
                    //选择的时间不能早于当前时间
                    if (date.compareTo(Date()) < 0) {
                        showToast("选择的时间不能小于当前时间")
                    } else {
                        // The display text and the Date tag are set together; getInitValue
                        // requires both, and a rejected past time leaves any earlier choice in
                        // place.
                        findViewById<NameValueLayout>(R.id.ll_choose_time).setValue(DateUtils.getDate(date, "yyyy-MM-dd HH:mm"))
                        findViewById<NameValueLayout>(R.id.ll_choose_time).setTag(date)
                    }
                }
            }).setType(Type.YEAR_MONTH_DAY_HOUR)
                    .setTitleText(getString(R.string.choose_date_title))
                    .setTitleColor(CompatUtils.getColor(myContext, R.color.cm_text_01))
                    .setSubmitColor(CompatUtils.getColor(myContext, R.color.cm_text_01))
                    .setRange(2018, ca.get(Calendar.YEAR)) //选取范围
                    .setRangDate(DateUtils.getDateToCalendar(Date()), DateUtils.getCalendarToMonth(3))
                    .setLabel("年", "月", "日", "时", "", "") //设置单位标签
                    .isNear(true)
                    .isDialog(false)
                    .setCancelColor(CompatUtils.getColor(myContext, R.color.cm_text_01)).build()
        }
        mFilterStartTime?.show()
    }

    private fun getInitValue(): Boolean {
        // Trimming makes a whitespace-only name count as empty. Checks run in the order name,
        // phone, phone format, gender, time, and the first failure shows its toast and stops.
        val name = findViewById<EditText>(R.id.tv_customer_name).text.trim()
        if (name.length == 0) {
            showToast("请输入客户姓名")
            return false
        }
        val phone = findViewById<EditText>(R.id.tv_customer_phone).text.trim()
        if (phone.length == 0) {
            showToast("请输入手机号码")
            return false
        }
        if (!RegexUtils.isPhone(phone.toString())) {
            showToast("请输入正确的手机号码")
            return false
        }
        // 0 means neither gender view was tapped; the click handlers set 1 for male and 2 for
        // female.
        if (iSexCheck == 0.toByte()) {
            showToast("请勾选性别")
            return false
        }
        val startTime = findViewById<NameValueLayout>(R.id.ll_choose_time).getValue()
        // A non-empty text alone is not enough; the tag must hold the Date set by the picker
        // callback.
        if (startTime.isNullOrEmpty() || findViewById<NameValueLayout>(R.id.ll_choose_time).getTag() !is Date) {
            showToast("请选择看房时间")
            return false
        }
        // Fields are written only after all checks pass, so a failed validation leaves the
        // previous values untouched.
        guideRequest.setHouseId(houseId)
        guideRequest.setHouseItemId(houseItemId)
        // The customer source is always sent as 1 from this screen.
        guideRequest.setCustSource(1.toByte())
        guideRequest.setName(findViewById<EditText>(R.id.tv_customer_name).text.trim().toString())
        guideRequest.setMobile(findViewById<EditText>(R.id.tv_customer_phone).text.trim().toString())
        guideRequest.setGender(iSexCheck)
        // The viewing time is sent as epoch milliseconds taken from the tagged Date.
        guideRequest.setApplyWatchTime((findViewById<NameValueLayout>(R.id.ll_choose_time).getTag() as Date).time)
        return true
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. Example: a field at left 40, top 200, width 300, height 50 spans x 40 to 340
     * and y 200 to 250. A touch at (50, 210) keeps the keyboard, while one at (50, 260) hides it.
     * The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (event.x > left && event.x < right
                    && event.y > top && event.y < bottom) {
                // 保留点击EditText的事件
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Request code for the contact-record import; the private-customer import passes 1111 instead.
     */
    val REQUEST_CODE_ADD_BY_CONTACT = 19

    override fun onTake() { //从通讯记录中导入
        // The toast is shown when getAPI returns null or the call chain otherwise evaluates to
        // null.
        RentHouseAPIMananger.getAPI()?.toCustomerPhoneRecorder(this, REQUEST_CODE_ADD_BY_CONTACT)
                ?: showToast("多多新房没有关联此业务")
    }

    override fun onGallery() { //从多多新房私有客户中导入
        RentHouseAPIMananger.getAPI()?.toPrivateCustomerRecorder(this, 1111)
                ?: showToast("多多新房没有关联此业务")
    }

    /**
     * requestCode and resultCode are not checked, so any returned Intent overwrites both fields
     * with its "name" and "phone" extras. The enabled state set by jumpRentBook is left unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.apply {
            findViewById<EditText>(R.id.tv_customer_name).setText(getStringExtra("name"))
            val phone = getStringExtra("phone")
            findViewById<EditText>(R.id.tv_customer_phone).setText(phone)
        }
    }
}
