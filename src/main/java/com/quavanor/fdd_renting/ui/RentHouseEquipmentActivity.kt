/*
 * Shows a listing's full amenity list in a four-column grid. toHere packs the list into the Intent
 * as a Serializable extra. initExtras reads it back into mData and closes the screen when it is
 * empty. initViews then builds the grid and hands mData to RentDetailEquipmentListAdapter.
 */
package com.quavanor.fdd_renting.ui

import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.RentDetailEquipmentListAdapter
import com.quavanor.nh.ddxf.center.Amenity
import com.quavanor.rent.base.BaseAnalyticsActivity
import com.quavanor.rent.utils.isNullOrEmpty
import com.growingio.android.sdk.agent.VdsAgent

import java.io.Serializable

/**
 * 配套设备
 */
class RentHouseEquipmentActivity : BaseAnalyticsActivity() {

    /**
     * This lateinit field is assigned in initExtras, and initViews relies on that assignment
     * having happened before it builds the adapter.
     */
    private lateinit var mData: List<Amenity>

    companion object {
        val EXTRA_LIST = "data"
        fun toHere(mContext: Context, list: List<Amenity>) {
            val intent = Intent()
            intent.setClass(mContext, RentHouseEquipmentActivity::class.java)
            // The list is cast to Serializable, so the List implementation the caller passes in
            // must itself be serializable.
            intent.putExtra(EXTRA_LIST, list as Serializable)
            if (mContext !is Context) {
                mContext.startActivity(intent)
            } else {
                VdsAgent.startActivity(mContext, intent)
            }
        }
    }

    override fun getViewById(): Int {
        return R.layout.rent_activity_rent_detail_equipment
    }

    override fun initExtras() {
        super.initExtras()
        // If the extra is missing, getExtras returns the empty default, which triggers the finish
        // below. The cast to List<Amenity> is unchecked.
        mData = getExtras(EXTRA_LIST, emptyList<Amenity>()) as List<Amenity>
        if (mData.isNullOrEmpty()) {
            finish()
        }

    }

    override fun initViews() {
        super.initViews()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
        // Four columns per row, so for example nine amenities fill three rows: 4, 4 and 1.
        val mGridLayoutManager = GridLayoutManager(this, 4)
        mGridLayoutManager.setSmoothScrollbarEnabled(true)
        mGridLayoutManager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // Nested scrolling is turned off on the grid, and auto-measure is set on its layout
        // manager.
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mGridLayoutManager
        val mRentDetailEquipmentListAdapter = RentDetailEquipmentListAdapter(mData)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mRentDetailEquipmentListAdapter
    }

    override fun onPause() {
        super.onPause()
    }

}
