/*
 * Shows a paged list of house types for one building, whose id and title come in as intent extras
 * set by toHere. Refresh sets the page counter to 0 and loadMore raises it by one. Each then asks
 * the presenter for that page, and the presenter answers through getHouseSuppList or failShow.
 * Those callbacks use PAGE_NO and mData, the list given to the adapter, so PAGE_NO must be set
 * before each request. Tapping a row opens the detail screen for that row's item id.
 */
package com.quavanor.fdd_renting.ui

import android.content.Context
import android.content.Intent

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.MainLisAdapter
import com.quavanor.fdd_renting.logic.detail.DetailSupplierListModel
import com.quavanor.fdd_renting.logic.detail.DetailSupplierListPresent
import com.quavanor.fdd_renting.logic.detail.IDetailSupplierContract
import com.quavanor.nh.ddxf.center.OtherHouses
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo
import com.quavanor.rent.base.BaseRecyclerActivity
import com.rentfangdd.adapter.base.BaseQuickAdapter

class HouseTypeListActivity : BaseRecyclerActivity<DetailSupplierListPresent,
        DetailSupplierListModel>(), IDetailSupplierContract.View {
    private val mData = mutableListOf<RentHouseBaseInfo>()
    override fun getViewById(): Int {
        return R.layout.rent_activity_common_list
    }

    private lateinit var mBuildingName: String
    private var mBuildingId: Long = 0L
    override fun initExtras() {
        super.initExtras()
        mBuildingName = getExtras(EXTRA_NAME, "户型列表")
        mBuildingId = getExtras(EXTRA_ID, 0L)
        // An id below 1, including the 0 default when the extra is missing, shows a toast and
        // closes the screen.
        if (mBuildingId < 1) {
            showToast("参数异常")
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        mTitleBar.setTitleText(mBuildingName)
    }

    override fun onRefresh() {
        super.onRefresh()
        mBaseQuickAdapter.loadMoreEnd(false)
        PAGE_NO = 0
        mPresenter.getHouseSuppList(mBuildingId, PAGE_NO)
    }

    override fun loadMore() {
        super.loadMore()
        PAGE_NO++
        mPresenter.getHouseSuppList(mBuildingId, PAGE_NO)
    }

    override fun getHouseSuppList(list: OtherHouses) {
        val data = list.pageData
        // Page 0 replaces the whole list, and later pages are added to the end of it.
        if (PAGE_NO == 0) {
            mData.clear()
            data?.let {
                mData.addAll(it)
            }
            mBaseQuickAdapter.setNewData(mData)
        } else {
            data?.let {
                mData.addAll(it)
            }
            mBaseQuickAdapter.setNewData(mData)
        }
        onComplete()
        // An empty or short page means there are no more pages. For example, if PAGE_SIZE were 10,
        // a page of 7 rows would end loading.
        if (data == null || data.size < PAGE_SIZE) {
            mBaseQuickAdapter.loadMoreEnd()
        }
    }

    override fun failShow(code: String?, message: String?) {
        // Lowering the counter makes the next loadMore ask for the same page again, so a failed
        // page 3 sets PAGE_NO back to 2. A failure at page 0 only shows the message.
        if (PAGE_NO > 0) {
            PAGE_NO--
            mBaseQuickAdapter.loadMoreFail()
        }
        showToast(message)
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *> = MainLisAdapter(mData)
    override fun showEmpty() {
        showEmptyView("")
    }

    override fun onClickRecyclerItem(position: Int) {
        super.onClickRecyclerItem(position)
        // Position indexes mData, the same list that backs the adapter rows.
        RentHouseDetailActivity.toHere(myContext, mData[position].itemId)
    }

    companion object {
        val EXTRA_ID: String = "id"
        val EXTRA_NAME: String = "name"
        /**
         * initExtras reads back both extras by these keys, and an id below 1 closes the screen.
         */
        fun toHere(mContext: Context, buildingName: String, id: Long) {
            mContext.startActivity(Intent().apply {
                setClass(mContext, HouseTypeListActivity::class.java)
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_NAME, buildingName)
            })
        }
    }

}
