/*
 * Shows the detail screen for one rental listing, whose id comes from the launching Intent. Each
 * refresh shows a loading view and asks the presenter for both the listing detail and the guide
 * rules. The presenter answers through getHouseDetail, getRuleInfo or failShow. getHouseDetail
 * stores the result in mRentHouseDetail, fills each section layout and reveals the bottom action
 * bar, whose booking and call handlers read that stored detail. A scroll listener sends a one-time
 * exposure event once the user scrolls into the same-building listings section.
 */
package com.quavanor.fdd_renting.ui

import android.content.Context
import android.content.Intent
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.view.ViewTreeObserver

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.analytics.RentEventLog
import com.quavanor.fdd_renting.detail.layout.RentDetailBasicItemLayout
import com.quavanor.fdd_renting.detail.layout.RentDetailEquipmentItemLayout
import com.quavanor.fdd_renting.detail.layout.RentDetailImportantItemLayout
import com.quavanor.fdd_renting.detail.layout.RentDetailOtherBuildingItemLayout
import com.quavanor.fdd_renting.detail.layout.RentDetailRuleItemLayout
import com.quavanor.fdd_renting.logic.detail.IMainDetailContract
import com.quavanor.fdd_renting.logic.detail.MainDetailModel
import com.quavanor.fdd_renting.logic.detail.MainDetailPresent
import com.quavanor.nh.ddxf.center.GuideRule
import com.quavanor.nh.ddxf.center.RentHouseDetail
import com.quavanor.rent.base.BaseFrameActivity
import com.quavanor.rent.utils.AndroidUtils
import com.quavanor.rent.utils.StringUtils
import com.quavanor.rent.utils.isNullOrEmpty
import com.quavanor.rent.widget.loading.LoadingHelper
import com.growingio.android.sdk.agent.VdsAgent

/**
 * 房源详情
 */
class RentHouseDetailActivity : BaseFrameActivity<MainDetailPresent, MainDetailModel>(), IMainDetailContract.View {
    /**
     * Set from the Intent in initExtras; a missing extra leaves it at 0, which initExtras rejects.
     */
    var houseId = 0L
    /**
     * Null until the first getHouseDetail callback; the click handlers and the exposure event read
     * it.
     */
    var mRentHouseDetail: RentHouseDetail? = null
    /**
     * Both presenter requests start together, so the detail and the rules can arrive in either
     * order.
     */
    private fun onRefresh() {
        mLoadingHelper!!.showLoading()
        mPresenter!!.getHouseDetail(houseId)
        mPresenter!!.getRuleInfo()
        // The action bar stays hidden until getHouseDetail shows it, so the buttons that read
        // mRentHouseDetail only appear after it has been set.
        val ll_operate = findViewById<View>(R.id.ll_operate)
        ll_operate.visibility = View.GONE
    }

    override fun onClickRightTv() {
        super.onClickRightTv()
    }

    override fun initViewsValue() {
        super.initViewsValue()
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<View>(R.id.tv_booking).setOnClickListener {
            // Booking is allowed only when spManager.spfBindStory is true; otherwise only a toast
            // is shown.
            if (spManager!!.spfBindStory) {
                RentHouseBookActivity.toHere(
                    this,
                    mRentHouseDetail!!.houseId,
                    mRentHouseDetail!!.housingEstateName,
                    mRentHouseDetail!!.itemId
                )
                RentEventLog.allOnEvent("点击租房分销详情页预约带看", "房源ID", mRentHouseDetail!!.houseId.toString())
            } else {
                showToast("您需要绑定门店才可预约带看")
            }
        }
        findViewById<View>(R.id.tv_tel).setOnClickListener {
            if (mRentHouseDetail != null) {
                // An empty houseKeepers list yields an empty string. Otherwise the first keeper's
                // telephone is used, and any later keepers are ignored.
                var tel =
                    if (mRentHouseDetail!!.houseKeepers.isNullOrEmpty()) "" else mRentHouseDetail!!.houseKeepers[0].telephone
                if (!StringUtils.isNull(tel)) {
                    AndroidUtils.call(this, tel)
                } else {
                    showToast("暂无电话数据")
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mTitleBar.setTitleText("房源详情")
        mLoadingHelper =
            LoadingHelper(
                supportFragmentManager,
                R.id.loading,
                mReloadAction
            )
    }

    /**
     * A property initializer runs during construction, so this Runnable already exists when
     * initViews passes it to LoadingHelper.
     */
    private val mReloadAction =
        Runnable { onRefresh() }
    /**
     * Both heights are filled in by the layout listener in getHouseDetail and are compared against
     * scrollY.
     */
    var otherPorpertyHeight = 0
    var totalHeight = 0
    /**
     * Stays true after the first report, so the same-building exposure event is logged at most
     * once per activity instance.
     */
    private var otherHousesExposed = false

    companion object {
        var HOUSEID_PARAM = "house_id"

        @JvmOverloads
        fun toHere(mContext: Context, houseId: Long = 0) {
            val intent = Intent()
            intent.setClass(mContext, RentHouseDetailActivity::class.java)
            intent.putExtra(HOUSEID_PARAM, houseId)
            if (mContext !is Context) {
                mContext.startActivity(intent)
            } else {
                VdsAgent.startActivity(
                    mContext,
                    intent as Intent?
                )
            }
        }
    }

    override fun initExtras() {
        super.initExtras()
        houseId = intent.getLongExtra(HOUSEID_PARAM, 0L)
        // Any id below 1, including the default 0, shows a toast and closes the screen. The entry
        // event on the next step is still logged.
        if (houseId < 1) {
            toShowToast("当前楼盘参数不正确")
            finish()
        }
        RentEventLog.allOnEvent("进入房源详情页面")
    }


    /**
     * 更新详情页面
     */
    override fun getHouseDetail(rentHouseDetail: RentHouseDetail) {
        mRentHouseDetail = rentHouseDetail
        RentEventLog.allOnEvent("租房分销详情页页面曝光", "房源ID", mRentHouseDetail!!.houseId.toString())
        val ll_operate = findViewById<View>(R.id.ll_operate)
        ll_operate.visibility = View.VISIBLE
        val layout = findViewById<RentDetailImportantItemLayout>(R.id.importantLayout)
        layout.updateViews(rentHouseDetail)
        val basicLayout = findViewById<View>(R.id.basicLayout) as RentDetailBasicItemLayout
        basicLayout.updateViews(rentHouseDetail)
        (findViewById<View>(R.id.equipmentLayout) as RentDetailEquipmentItemLayout).updateViews(
            rentHouseDetail.amenities, houseId
        )
        // The section is filled only when otherHouses and its houseList are non-null and
        // non-empty. Otherwise it is hidden, which also tells the layout listener to detach.
        if (rentHouseDetail.otherHouses != null && rentHouseDetail.otherHouses.houseList != null && !rentHouseDetail.otherHouses.houseList.isEmpty()) {
            val otherBuildingLayout = findViewById<RentDetailOtherBuildingItemLayout>(R.id.otherBuildingLayout)
            otherBuildingLayout.updateViews(rentHouseDetail.otherHouses, rentHouseDetail.supplierId, houseId)
        } else {
            val otherBuildingLayout = findViewById<RentDetailOtherBuildingItemLayout>(R.id.otherBuildingLayout)
            otherBuildingLayout.visibility = View.GONE
        }
        dismissPop()
        val nest_scroll_view = findViewById<NestedScrollView>(R.id.nest_scroll_view)
        // Heights are read in a global layout callback because they are only valid after layout
        // has run.
        nest_scroll_view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val otherBuildingLayout = findViewById<RentDetailOtherBuildingItemLayout>(R.id.otherBuildingLayout)
                // The listener removes itself only when the other-houses section is hidden. When
                // the section is visible, it stays attached and re-reads both heights on every
                // layout pass.
                if (otherBuildingLayout.visibility == View.GONE) {
                    val nest_scroll_view = findViewById<NestedScrollView>(R.id.nest_scroll_view)
                    nest_scroll_view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                totalHeight = findViewById<NestedScrollView>(R.id.nest_scroll_view).height
                otherPorpertyHeight = findViewById<View>(R.id.otherBuildingLayout).height
                findViewById<NestedScrollView>(R.id.nest_scroll_view).setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                    // 滚动到同公寓房源区域时上报曝光
                    if (!otherHousesExposed && scrollY > totalHeight - otherPorpertyHeight) {
                        otherHousesExposed = true
                        RentEventLog.allOnEvent(
                            "租房分销详情页同公寓房源曝光",
                            "房源ID",
                            mRentHouseDetail!!.houseId.toString() + ""
                        )
                    }
                }
            }
        })
    }

    override fun getRuleInfo(result: GuideRule) {
        // The rule section is made visible only when the rule request succeeds.
        findViewById<View>(R.id.ruleLayout).visibility = View.VISIBLE
        (findViewById<View>(R.id.ruleLayout) as RentDetailRuleItemLayout).updateViews(result, houseId)
    }

    override fun failShow(
        code: String?,
        message: String?
    ) {
        dismissPop()
        // Shows an error state through the loading helper, which was built with mReloadAction in
        // initViews.
        mLoadingHelper!!.showLaderr(
            R.drawable.ic_no_data_down,
            """
     Oops！数据好像迷路了
     点击刷新看看~
     """.trimIndent()
        )
    }

    override fun getViewById(): Int {
        return R.layout.rent_detail_layout
    }

    override fun onComplete() {
        super.onComplete()
    }

}
