/*
 * Shows a paged list of rental listings under a header with a banner, plus a filter bar. When the
 * supplierId argument is 0, it loads banners and filter options, and it pages through a
 * HouseListBaseRequest that SelectOptionLayout can replace. Otherwise it hides the filter bar and
 * pages through a SearchCellByNameRequest built from the estate name, supplier and project
 * arguments. Each page request is turned into JSON under a "body" key and sent through the
 * presenter, which answers through getHouseList, getHouseAD, getHouseCondition or failShow.
 * PAGE_NO ties these together: onRefresh resets it, loadMore raises it and failShow rolls it back.
 */
package com.quavanor.fdd_renting.ui

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.quavanor.common.basic.page.PageInfo
import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.MainLisAdapter
import com.quavanor.fdd_renting.analytics.RentEventLog
import com.quavanor.fdd_renting.entity.request.SearchCellByNameRequest
import com.quavanor.fdd_renting.logic.main.IMainListContract
import com.quavanor.fdd_renting.logic.main.MainListModel
import com.quavanor.fdd_renting.logic.main.MainListPresent
import com.quavanor.fdd_renting.widget_expand.SelectOptionLayout
import com.quavanor.fdd_renting.widget_expand.SlideView
import com.quavanor.nh.ddxf.center.Banner
import com.quavanor.nh.ddxf.center.HouseFilters
import com.quavanor.nh.ddxf.center.HouseListBaseRequest
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo
import com.quavanor.rent.fragment.BaseRecyFragment
import com.quavanor.rent.utils.StringUtils
import com.google.gson.Gson
import com.rentfangdd.adapter.base.BaseQuickAdapter

// Views of the layout by id (in place of the Kotlin Android Extensions' synthetic properties).
private val android.support.v4.app.Fragment.selectOptionLayout: com.quavanor.fdd_renting.widget_expand.SelectOptionLayout get() = view!!.findViewById(R.id.selectOptionLayout)

/**
 *@describe: 主界面
 */
class RentMainFragment : BaseRecyFragment<MainListPresent, MainListModel>(),

        IMainListContract.View {
    override fun getViewById(): Int {
        return R.layout.fragment_rent_main
    }

    // Filled in by getHouseAD from the header view, not from the fragment layout.
    var ll_ad_container: LinearLayout? = null//广告栏
    var imgUrls: MutableList<Banner> = ArrayList()
    var imgUrlsArr: MutableList<String> = ArrayList()

    // Stays null until banners arrive, so onStart and onStop do nothing to it before then.
    var slideView: SlideView? = null

    // The same list object is handed to the adapter in getBaseQuickAdapter and given back by
    // setNewData, so positions in clicks index straight into it.
    var mData: MutableList<RentHouseBaseInfo> = ArrayList()
    // Replaced whole by the filter bar's confirm callback; only its page field is rewritten per
    // request.
    var request: HouseListBaseRequest = HouseListBaseRequest()
    var searchRequest: SearchCellByNameRequest = SearchCellByNameRequest()

    var housingEstateName: String = ""
    var supplierId: Int = 0
    var projectId: String = ""

    // A blank or missing string leaves the empty default, and a missing supplierId reads as 0 from
    // the Bundle, which selects the general list mode.
    override fun initExtras() {
        super.initExtras()
        arguments?.run {
            if (!StringUtils.isNull(getString("housingEstateName")))
                housingEstateName = getString("housingEstateName")

            if (!StringUtils.isNull(getString("projectId")))
                projectId = getString("projectId")
            supplierId = getInt("supplierId")
        }
    }

    override fun initViews() {
        isDefaultRefresh = true
        super.initViews()
        /**
         * 滑动打点
         */
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mRecyclerView.layoutManager is LinearLayoutManager) {
                    val startPostion = (mRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val finishPostion = (mRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // Every visible position divisible by 5 is logged, with the "n" in the event
                    // name swapped for the position; scrolling with positions 3 to 12 visible logs
                    // events for 5 and 10.
                    for (post in startPostion..finishPostion) {
                        if (post % 5 == 0) {
                            RentEventLog.allOnEvent("租房分销列表页第n套房源曝光".replace("n", post.toString()))
                        }
                    }
                }
            }
        })
    }

    override fun initViewsValue() {
        super.initViewsValue()
        // Banners and filter options are fetched only in the general mode; the supplier search
        // shows neither.
        if (supplierId == 0) {
            mPresenter.getHouseAD()
            mPresenter.getHouseCondition()

            selectOptionLayout.visibility = View.VISIBLE
        } else {
            selectOptionLayout.visibility = View.GONE

        }
        selectOptionLayout.setOnConfirmListener(object : SelectOptionLayout.OnConfirmListener {
            // A confirmed filter replaces the whole request and reloads from the first page.
            override fun onSelect(request: HouseListBaseRequest) {
                this@RentMainFragment.request = request
                onRefresh()
            }
        })
    }

    override fun getHeadViewById(): Int {
        return R.layout.layout_home_header
    }

    override fun initEvent() {
        super.initEvent()

    }


    override fun onRefresh() {
        super.onRefresh()
        mBaseQuickAdapter.loadMoreEnd(false)
        // Resetting to page 0 makes getHouseList replace the list instead of appending to it.
        PAGE_NO = 0
        setRequestParam()
    }

    // Builds the current page's body from PAGE_NO and PAGE_SIZE, picking the request type by
    // supplierId the same way initViewsValue does.
    private fun setRequestParam() {
        if (supplierId == 0) {
            if (request == null)
                request = HouseListBaseRequest()
            val map = HashMap<String, String>()
            val page = PageInfo()
            page.setPageNo(PAGE_NO)
            page.setPageSize(PAGE_SIZE)
            request.setPage(page)
            map["body"] = Gson().toJson(request)


            mPresenter.getHouseList(map, PAGE_NO)

        } else {
            if (searchRequest == null) {
                searchRequest = SearchCellByNameRequest()
            }
            val map = HashMap<String, String>()
            var page: PageInfo = PageInfo()
            page.setPageNo(PAGE_NO)
            page.setPageSize(PAGE_SIZE)
            searchRequest.page = page
            // The search fields are copied from the arguments on every call, so each page carries
            // the same estate, supplier and project.
            searchRequest.housingEstateName = housingEstateName
            searchRequest.supplierId = supplierId
            searchRequest.projectId = projectId
            map["body"] = Gson().toJson(searchRequest)
            mPresenter.getHouseList(map, PAGE_NO)
        }
    }

    override fun loadMore() {
        super.loadMore()
        PAGE_NO++
        setRequestParam()
    }

    // Page 0 clears mData first, while later pages append to it; a null result adds nothing but
    // still ends the loading state.
    override fun getHouseList(houseSummaries: MutableList<RentHouseBaseInfo>?) {
        if (PAGE_NO == 0) {
            mData.clear()
            houseSummaries?.run { mData.addAll(this) }
            mBaseQuickAdapter.setNewData(mData)
        } else {
            houseSummaries?.run { mData.addAll(this) }
            mBaseQuickAdapter.setNewData(mData)
        }
        onComplete()
        // A page with PAGE_SIZE or more items leaves load-more open; a shorter or null page calls
        // loadMoreEnd, since no further page is expected.
        if (houseSummaries != null && houseSummaries.size >= PAGE_SIZE) {
        } else {
            mBaseQuickAdapter.loadMoreEnd()
        }
    }

    override fun getHouseAD(banners: MutableList<Banner>) {
        ll_ad_container = getHeadView().findViewById(R.id.ll_ad_container)
        // With no banners, the whole ad container in the header is hidden.
        if (banners != null && !banners.isEmpty() && banners.size > 0) {
            ll_ad_container?.run { visibility = View.VISIBLE }

            slideView = getHeadView().findViewById(R.id.slideView)
            slideView?.run { setData(banners) }

        } else {
            ll_ad_container?.run { visibility = View.GONE }
        }
    }


    // Logs a page exposure each time the fragment starts and resumes the banner autoplay that
    // onStop paused.
    override fun onStart() {
        super.onStart()
        RentEventLog.allOnEvent("租房分销列表页页面曝光")

        if (slideView != null) {
            slideView!!.startPlay()
        }
    }

    override fun onStop() {
        super.onStop()
        if (slideView != null) {
            slideView!!.stopPlay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showEmpty() {
        mBaseQuickAdapter.loadMoreEnd()

            showEmptyView("")

    }

    override fun onComplete() {
        super.onComplete()
        toCloseProgressMsg()
    }


    override fun getHouseCondition(houseSummaries: HouseFilters?) {
        // Shows the filter bar again when options arrive and hands them over as the menu data.
        selectOptionLayout.visibility = View.VISIBLE
        selectOptionLayout.setMenuData(houseSummaries)

    }

    override fun failShow(code: String?, message: String?) {
        // Rolls back the page raised by loadMore, so a retry asks for the same page: loadMore
        // takes PAGE_NO from 0 to 1, the request fails, PAGE_NO returns to 0 and the next loadMore
        // asks for page 1 again. A failure on page 0 only shows the message.
        if (PAGE_NO > 0) {
            PAGE_NO--
            mBaseQuickAdapter.loadMoreFail()
        }
        showToast(message)
    }


    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *> {
        return MainLisAdapter(mData)
    }

    override fun onClickRecyclerItem(position: Int) {
        super.onClickRecyclerItem(position)
        // The click event name depends on the mode; both modes then open the detail screen for the
        // item's itemId.
        if(supplierId == 0){
            RentEventLog.allOnEvent("点击租房分销列表页房源详情","房源ID",mData[position].itemId.toString())
        }else{
            RentEventLog.allOnEvent("推荐公寓_查看公寓_查看房源详情","房源ID",mData[position].itemId.toString())
        }
        RentHouseDetailActivity.toHere(myContext, mData[position].itemId)
    }
}
