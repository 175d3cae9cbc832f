/*
 * A custom view that shows other apartments from the same estate: the logo, name, commission and
 * summary text, a vertical list of at most three houses, and a "show all" link. updateViews fills
 * everything from an OtherHouses value. It also attaches click handling that logs an event with
 * the given house id and then opens a house detail page or the supplier's house type list. The
 * context must be an Activity, as in init.
 */
package com.quavanor.fdd_renting.detail.layout

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.MainLisAdapter
import com.quavanor.fdd_renting.analytics.RentEventLog
import com.quavanor.fdd_renting.ui.HouseTypeListActivity
import com.quavanor.fdd_renting.ui.RentHouseDetailActivity
import com.quavanor.nh.ddxf.center.OtherHouses
import com.quavanor.rent.utils.AndroidUtils
import com.quavanor.rent.utils.displayImage
import com.quavanor.rent.widget.CircleImageView
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.listener.OnItemClickListener

class RentDetailOtherBuildingItemLayout : LinearLayout, View.OnClickListener {
    internal var mLayoutInflater: LayoutInflater? = null

    private var mActivity: Activity? = null

    private var mItemClickListener: OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        mActivity = context as Activity

        mLayoutInflater = mActivity!!.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching and then added by hand. Its root must be a
        // LinearLayout, or the cast on the next line fails.
        val view = mLayoutInflater?.inflate(R.layout.rent_detail_other_building_item, this, false)

        addView(view as LinearLayout)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initViews()
    }

    private fun initViews() {
        // This registers the view's own onClick, which does nothing. updateViews later replaces it
        // with a listener that can open the full list.
        findViewById<TextView>(R.id.tv_show_all).setOnClickListener(this)
    }

    override fun onClick(v: View) {
    }

    //houseId 用于统计
    fun updateViews(otherHouses: OtherHouses, supplierId: Long, houseId: Long) {
        findViewById<CircleImageView>(R.id.iv_logo).displayImage(otherHouses.logoUrl)
        findViewById<TextView>(R.id.tv_building).text = otherHouses.housingEstateName
        findViewById<TextView>(R.id.tv_pay).text = otherHouses.commissonDesc
        findViewById<TextView>(R.id.tv_remark).text = otherHouses.summarizeDesc
        val mLayoutManager = LinearLayoutManager(mActivity)
        mLayoutManager.orientation = OrientationHelper.VERTICAL
        mLayoutManager.isSmoothScrollbarEnabled = true
        mLayoutManager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager

        // "Show all" is visible only when more than three houses are available. A totalAvailable
        // of 5 shows the link, while 3 or null hides it.
        findViewById<TextView>(R.id.tv_show_all).visibility = if (otherHouses.totalAvailable == null || otherHouses.totalAvailable.toInt() <= 3) View.GONE else View.VISIBLE

        // Show at most three houses here; the rest is reached via "show all"
        var houseList = otherHouses.houseList
        if (otherHouses.houseList.size > 3) {
            // subList returns a view of the first three entries. For example, five houses leave
            // indices 0 to 2.
            houseList = otherHouses.houseList.subList(0, 3)
        }

        val adapter = MainLisAdapter(houseList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Drops the listener from the previous updateViews call, so one tap does not fire once for
        // every refresh.
        mItemClickListener?.let { findViewById<RecyclerView>(R.id.recyclerView)?.removeOnItemTouchListener(it) }
        findViewById<RecyclerView>(R.id.recyclerView)?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                RentEventLog.allOnEvent("点击租房分销详情页公寓房源","房源ID",houseId.toString())
                // Indexes the capped list that was given to the adapter, so adapter positions and
                // list indices always match.
                RentHouseDetailActivity.toHere(context, houseList[position].itemId)
            }
        }.also { mItemClickListener = it })

        findViewById<TextView>(R.id.tv_show_all).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                RentEventLog.allOnEvent("点击租房分销详情页公寓全部房源","房源ID",houseId.toString())

                // Only a positive supplier id opens the house type list. Zero or a negative id
                // shows a message instead.
                if (supplierId > 0) {
                    HouseTypeListActivity.toHere(mActivity!!, otherHouses.housingEstateName, supplierId)
                } else {
                    AndroidUtils.showMsg(mActivity, "供应商ID不能为空")
                }
            }
        })
    }
}
