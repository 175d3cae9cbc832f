/*
 * Shows the detail of one guided viewing: the guide id comes in through the intent, the presenter
 * loads the detail, and successDetail fills the customer, house and time views and the follow-up
 * record list. onRefresh starts each load, whether from initViewsValue, from the reload action of
 * the loading view or after a sign request succeeds. The buttons call or text the customer, call
 * the first housekeeper, or open SignMakeSureDialog. The dialog's callback sends a
 * SignConfirmApplyRequest through the presenter, and successMakeSure or failMakSure handle the
 * answer.
 */
package com.quavanor.fdd_renting.ui

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.RentBookDetailRecordListAdapter
import com.quavanor.fdd_renting.analytics.RentEventLog
import com.quavanor.fdd_renting.dialog.SignMakeSureDialog
import com.quavanor.fdd_renting.logic.book.BookDetailPresenter
import com.quavanor.fdd_renting.logic.book.BookModel
import com.quavanor.fdd_renting.logic.book.IBookDetailContract
import com.quavanor.fdd_renting.manage.RentHouseAPIMananger
import com.quavanor.nh.ddxf.center.ActionTraceDto
import com.quavanor.nh.ddxf.center.GuideDetailResponse
import com.quavanor.nh.ddxf.center.HouseKeeper
import com.quavanor.nh.ddxf.center.SignConfirmApplyRequest
import com.quavanor.rent.base.BaseFrameActivity
import com.quavanor.rent.utils.AndroidUtils
import com.quavanor.rent.utils.StringUtils
import com.quavanor.rent.utils.isNullOrEmpty
import com.quavanor.rent.utils.notEmpty
import com.quavanor.rent.widget.loading.LoadingHelper
import com.rentfangdd.adapter.base.BaseQuickAdapter

// Views of the layout by id (in place of the Kotlin Android Extensions' synthetic properties).
private val android.app.Activity.recyclerView: android.support.v7.widget.RecyclerView get() = findViewById(R.id.recyclerView)
/**
 * Each of these getters calls findViewById on every read and caches nothing, so each id must exist
 * in the layout returned by getViewById.
 */
private val android.app.Activity.iv_phone: android.view.View get() = findViewById(R.id.iv_phone)
private val android.app.Activity.iv_message: android.view.View get() = findViewById(R.id.iv_message)
private val android.app.Activity.tv_connect_building: android.view.View get() = findViewById(R.id.tv_connect_building)
private val android.app.Activity.tv_sign_make_sure: android.view.View get() = findViewById(R.id.tv_sign_make_sure)
private val android.app.Activity.tv_name: android.widget.TextView get() = findViewById(R.id.tv_name)
private val android.app.Activity.tv_phone: android.widget.TextView get() = findViewById(R.id.tv_phone)
private val android.app.Activity.tv_sex: android.widget.TextView get() = findViewById(R.id.tv_sex)
private val android.app.Activity.ll_choose_house: com.quavanor.rent.widget.NameValueLayout get() = findViewById(R.id.ll_choose_house)
private val android.app.Activity.ll_choose_time: com.quavanor.rent.widget.NameValueLayout get() = findViewById(R.id.ll_choose_time)

/**
 * 类注释：带看详情
 */
class BookDetailActivity : BaseFrameActivity<BookDetailPresenter, BookModel>(), IBookDetailContract.View, View.OnClickListener {

    // Given to LoadingHelper, so a tap on its error view runs onRefresh again.
    private val mReloadAction = Runnable {
        onRefresh()
    }
    // Built over mData in initViews; successDetail refills mData in place, so the adapter keeps
    // the same list instance.
    private lateinit var mAdapter: BaseQuickAdapter<*, *>
    var mData = mutableListOf<ActionTraceDto>()

    // Read from the intent extra; any value below 1 closes the activity in initExtras.
    private var guideId: Long = 0 //带看id 用作网络请求
    private var makeSureDialog: SignMakeSureDialog? = null
    // Set from the loaded detail and sent as custId in the sign request.
    private var customerId: Long = 0
    // Set from the customer's saasCustId and passed to the customer detail screen.
    private var saasId: Long = 0L //客户 id
    // Stays null when the loaded detail has no houseDetail; it is sent as is in the sign request.
    var itemId: Long? = 0
    // Assigned only in successDetail, from the customer's mobile or "" when that is null.
    private lateinit var phone: String
    // Housekeepers of the house; only the first entry's telephone is used, for the
    // contact-apartment call.
    private var phoneList: List<HouseKeeper>? = arrayListOf()

    companion object {
        val ID_PARAM = "guide_id"

        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        fun toHere(mContext: Context, bookId: Long) {
            val intent = Intent()
            intent.setClass(mContext, BookDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(ID_PARAM, bookId)
            mContext.startActivity(intent)
        }
    }

    override fun getViewById(): Int {
        return R.layout.rent_content_book_detail;
    }

    override fun initExtras() {
        super.initExtras()
        // A missing extra falls back to 0L, which then fails the check below; for example, no
        // extra gives 0, 0 < 1, so a toast is shown and the activity finishes.
        guideId = getExtras(ID_PARAM, 0L)
        if (guideId < 1) {
            showToast("带看Id异常")
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        mTitleBar.setTitleText("带看详情")
        mTitleBar.setRightDrawable(R.mipmap.icon_title_kehuxiangqing)
        recyclerView.layoutManager = LinearLayoutManager(this@BookDetailActivity)
        mAdapter = RentBookDetailRecordListAdapter(mData)
        recyclerView.adapter = mAdapter
        showLoading()
        RentEventLog.allOnEvent("租房分销带看详情页页面曝光", "带看id", guideId.toString())
    }

    private fun showLoading() {
        // Binds the loading/error view to the R.id.loading container; onRefresh and onFail drive
        // it through mLoadingHelper.
        mLoadingHelper = LoadingHelper(supportFragmentManager, R.id.loading, mReloadAction)
    }

    override fun initEvent() {
        super.initEvent()
        iv_phone.setOnClickListener(this)
        iv_message.setOnClickListener(this)
        tv_connect_building.setOnClickListener(this)
        tv_sign_make_sure.setOnClickListener(this)

    }

    // Each branch logs an event tagged with guideId before it checks data or acts.
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_phone -> {
                RentEventLog.allOnEvent("点击租房分销带看详情页通话按钮", "带看id", guideId.toString())
                if (StringUtils.isNull(phone)) {
                    showToast("电话数据未提供")
                    return
                }
                AndroidUtils.call(this, phone)
            }
            R.id.iv_message -> {
                RentEventLog.allOnEvent("点击租房分销带看详情页短信按钮", "带看id", guideId.toString())
                if (StringUtils.isNull(phone)) {
                    showToast("电话数据未提供")
                    return
                }
                AndroidUtils.sendMessage(this, phone)
            }
            R.id.tv_connect_building -> {
                RentEventLog.allOnEvent("点击租房分销带看详情页联系公寓", "带看id", guideId.toString())
                // The || short-circuits, so phoneList!![0] is only read once the list is known to
                // be non-null and non-empty.
                if (phoneList.isNullOrEmpty() || StringUtils.isNull(phoneList!![0].telephone)) {
                    showToast("电话数据未提供")
                    return
                }
                AndroidUtils.call(this, phoneList!![0].telephone)
            }
            R.id.tv_sign_make_sure -> {
                RentEventLog.allOnEvent("点击租房分销带看详情页申请确认带看", "带看id", guideId.toString())
                showMakeSureDialog()
            }
        }
    }

    private fun showMakeSureDialog() {
        // A new dialog is made on each tap and the field is overwritten, so successMakeSure
        // dismisses the latest one.
        makeSureDialog = SignMakeSureDialog()
        makeSureDialog?.setCallBase(object : SignMakeSureDialog.MakeSureCallBack {
            // Combines the room number, rent and date from the dialog with the ids saved by the
            // last successDetail.
            override fun onMakeSure(houseNo: String, rent: String, date: Long) {
                showProgressMsg("正在提交确认签约...")
                RentEventLog.allOnEvent("点击租房分销带看详情页提交申请", "带看id", guideId.toString())

                val request = SignConfirmApplyRequest()
                request.custId = customerId
                request.guideId = guideId
                request.itemId = itemId
                request.rentCash = rent
                request.roomNum = houseNo
                request.signDate = date

                mPresenter.makeSureSign(request)
            }
        })
        makeSureDialog?.show(activity.supportFragmentManager, javaClass.simpleName) //这里的默认是弹出框

    }

    override fun onClickRightTv() {
        super.onClickRightTv()
        RentEventLog.allOnEvent("点击租房分销带看详情页客户详情", "带看id", guideId.toString())
        // longId stays 0 and goes in as the second argument next to saasId; the navigation and its
        // exposure event happen only when getAPI() is non-null.
        var longId:Long = 0
        if (RentHouseAPIMananger.getAPI() !=null){
            RentHouseAPIMananger.getAPI().toCustomerDetailById(this,longId,saasId,"")
            RentEventLog.allOnEvent("多多经纪客户详情页页面曝光","客户id",saasId.toString())
        }else{
            showToast("没有获取到客户ID")
        }
    }

    override fun initViewsValue() {
        super.initViewsValue()
        onRefresh()

    }

    // Shows the loading view, then asks for the detail; the result comes back through
    // successDetail or onFail.
    private fun onRefresh() {
        mLoadingHelper.showLoading()
        mPresenter.getGuideDetail(guideId)
    }

    override fun successDetail(detailResponse: GuideDetailResponse) {
        customerId = detailResponse.customer.custId
        saasId = detailResponse.customer.saasCustId
        //房源
        itemId = detailResponse.houseDetail?.itemId
        //客户信息
        val cto = detailResponse.customer
        tv_name.text = cto?.name ?: ""
        tv_phone.text = cto?.displayPhone ?: ""
        phoneList = detailResponse.houseDetail?.houseKeepers //管家数据

            phone = cto?.mobile ?: ""

        //设置称呼
        tv_sex.text = when (cto?.gender?.toInt()) {
            1 -> "先生"
            2 -> "女士"
            else -> ""
        }


        //房源信息
        ll_choose_house.setValue(detailResponse.houseDetail?.housingEstateName ?: "")// 选择房源
        ll_choose_time.setValue(detailResponse.applyWatchTime)// 时间

        //跟进记录列表
        mData.clear()
        // mData is cleared before refilling, so a repeated refresh does not duplicate records.
        if (detailResponse.guideLogs.notEmpty()) {
            mData.addAll(detailResponse.guideLogs)
            mAdapter.notifyDataSetChanged()
        }
        // Set again on every successful load, which replaces the previous listener; it holds the
        // latest response, and a missing houseDetail makes the click do nothing beyond logging.
        ll_choose_house.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RentEventLog.allOnEvent("点击租房分销带看详情页房源详情", "带看id", guideId.toString())
                val houseDetail = detailResponse.houseDetail ?: return
                RentHouseDetailActivity.toHere(getMyContext(), houseDetail.itemId)
            }
        })

        //不能申请签约时禁用确认按钮
        if (detailResponse.ifCanApplySign != null && detailResponse.ifCanApplySign == 0) {
            // Only an explicit 0 disables the button; null or any other value leaves it as it was,
            // and nothing here turns it back on.
            tv_sign_make_sure.isEnabled = false
            tv_sign_make_sure.setBackgroundResource(R.drawable.shape_bg_corners_kuang_d6d6d6)
        }
    }


    override fun onFail(rspCode: Int, rspMsg: String?) {
        super.onFail(rspCode, rspMsg)
        // Shows the error view; tapping it runs mReloadAction and loads again.
        mLoadingHelper.showLaderr(R.drawable.ic_no_data_down, "Oops！数据好像迷路了\n点击刷新看看~")
    }

    override fun onComplete() {
        super.onComplete()
        // Closes both the popup and the progress dialog that onMakeSure opened with
        // showProgressMsg.
        dismissPop()
        closeProgressDialog()
    }

    override fun failMakSure(message: String?) {
        showToast(message)
    }

    override fun successMakeSure(lon: Long?) {
        // Only a positive id counts as success; null or non-positive values leave the dialog open
        // and show nothing.
        if (lon != null && lon > 0) {
            makeSureDialog?.dismissAllowingStateLoss()
            showToast("申请成功！请等待管家确认")
            // Reloads the detail so the follow-up records and the sign button state reflect the
            // new application.
            onRefresh() // update
        }
    }

}
