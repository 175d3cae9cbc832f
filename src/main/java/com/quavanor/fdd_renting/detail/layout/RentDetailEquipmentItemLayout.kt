/*
 * Shows a listing's amenities, at most eight of them, in a four-column grid with a link to the
 * full list. The constructors cast the context to an Activity and inflate the card into this view.
 * onFinishInflate registers this view as the link's click listener, and updateViews later replaces
 * it with a listener that logs an event and opens the full amenity screen. Each updateViews call
 * also reconfigures the RecyclerView and swaps its item-touch listener.
 */
package com.quavanor.fdd_renting.detail.layout

import android.app.Activity
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.RentDetailEquipmentListAdapter
import com.quavanor.fdd_renting.analytics.RentEventLog
import com.quavanor.fdd_renting.ui.RentHouseEquipmentActivity
import com.quavanor.nh.ddxf.center.Amenity
import com.growingio.android.sdk.instrumentation.Instrumented

import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.listener.OnItemClickListener

class RentDetailEquipmentItemLayout : LinearLayout, View.OnClickListener {

    private lateinit var mActivity: Activity
    private var mLayoutInflater: LayoutInflater? = null
    /**
     * Kept so updateViews can remove the listener it added on an earlier call before it adds a new
     * one.
     */
    private var mItemTouchListener: OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context?) {
        mActivity = context as Activity
        mLayoutInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = mLayoutInflater?.inflate(R.layout.rent_detail_equipment_item, this, false) as LinearLayout
        addView(layout)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    private fun initViews() {
        // This registration lasts only until updateViews sets its own listener on the same view.
        findViewById<TextView>(R.id.tv_show_all).setOnClickListener(this)
    }

    fun updateViews(amenties: List<Amenity>, houseId: Long) {
        // The span count is 4, so the eight shown items fill exactly two rows.
        val gridLayoutManager = GridLayoutManager(mActivity, 4)
        gridLayoutManager.isSmoothScrollbarEnabled = true
        gridLayoutManager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // With nested scrolling off, the grid does not take part in a scrolling parent's nested
        // scrolling.
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        // 超过 8 项时只展示前 8 项，并显示“全部”入口
        if (amenties.size > 8) findViewById<TextView>(R.id.tv_show_all).visibility = View.VISIBLE
        // With 10 amenities, subList(0, 8) passes only the first eight to the adapter; the link
        // above is what reaches the rest.
        val adapter = RentDetailEquipmentListAdapter(if ( amenties.size > 8 ) amenties.subList(0, 8) else amenties)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Removing the previous listener stops repeated updateViews calls from stacking item-touch
        // listeners on the RecyclerView.
        mItemTouchListener?.let { findViewById<RecyclerView>(R.id.recyclerView)?.removeOnItemTouchListener(it) }
        findViewById<RecyclerView>(R.id.recyclerView)?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        }.also { mItemTouchListener = it })

        // The click handler captures the full, untrimmed amenity list and the houseId from this
        // call, so the full screen receives every item.
        findViewById<TextView>(R.id.tv_show_all).setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View) {
                // The house id is logged as a string parameter alongside the event name.
                RentEventLog.allOnEvent("点击租房分销详情页房屋设施", "房源ID", houseId.toString())
                RentHouseEquipmentActivity.toHere(mActivity, amenties)
            }
        })

    }
    @Instrumented
    override fun onClick(v: View) {
    }

}
