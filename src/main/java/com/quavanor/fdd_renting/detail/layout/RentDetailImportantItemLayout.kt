/*
 * A custom view that shows the main facts of a rental listing: its title, commission, rent, room
 * layout, area, address and a horizontal strip of photos. The constructors inflate the row layout
 * into the view, and the address click listener is wired in onFinishInflate. updateViews fills
 * every field from one RentHouseDetail and keeps the id, name, address and coordinates in fields.
 * Later address clicks read those fields to open the map.
 */
package com.quavanor.fdd_renting.detail.layout

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.RentDetailPicListAdapter
import com.quavanor.fdd_renting.analytics.RentEventLog
import com.quavanor.fdd_renting.manage.RentHouseAPIMananger
import com.quavanor.fdd_renting.ui.RentStrategyListActivity
import com.quavanor.media.FddMedia
import com.quavanor.media.model.ImageMedia
import com.quavanor.media_impl.ui.FddMediaPreviewActivity
import com.quavanor.nh.ddxf.center.RentHouseDetail
import com.quavanor.rent.utils.AndroidUtils
import com.quavanor.rent.utils.StringUtils
import com.quavanor.rent.utils.isNullOrEmpty
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.listener.OnItemClickListener

/**
 * Its context must be an Activity, because init casts it. Call updateViews before the user taps
 * the address, or onClick sees the initial field values.
 */
class RentDetailImportantItemLayout : LinearLayout, View.OnClickListener {
    internal var mLayoutInflater: LayoutInflater? = null

    internal var mHousesView: RecyclerView? = null

    private var mActivity: Activity? = null

    private var mItemClickListener: OnItemClickListener? = null

    /**
     * houseId, houseName, address, lat and lng are copied from the detail in updateViews. The
     * address click handler and the photo click logger read them afterwards.
     */
    var houseId: Long = 0
    var lat: String? = ""
    var lng: String? = ""
    var houseName: String? = ""
    var address: String? = ""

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
        // Throws ClassCastException if the view is built with a non-Activity context, such as an
        // application context.
        mActivity = context as Activity

        mLayoutInflater = mActivity!!.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching so it can be added explicitly next. Its root
        // must be a LinearLayout for the cast on the following line.
        val view = mLayoutInflater?.inflate(R.layout.rent_detail_important_item, this, false)

        addView(view as LinearLayout)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // onFinishInflate runs only when this view comes from XML. A view built in code never gets
        // the address listener.
        initViews()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_address).setOnClickListener(this)
    }

    fun updateViews(detail: RentHouseDetail) {
        findViewById<TextView>(R.id.tv_title).text = detail.title
        houseName = detail.title
        houseId = detail.houseId
        // Shows a range when both commission bounds differ and one value when they match. For
        // example, "100" and "200" give "100-200", and "150" with "150" gives "150". If either
        // bound is missing, the placeholder text is shown.
        findViewById<TextView>(R.id.tv_pay).text = if (StringUtils.isNull(detail.minCommission) || StringUtils.isNull(detail.maxCommission)) {
            "佣金待定"
        } else {
            if (detail.minCommission != detail.maxCommission) {
                detail.minCommission + "-" + detail.maxCommission
            } else {
                detail.minCommission
            }
        }

        // When the placeholder is showing, the label and unit views around the commission are
        // hidden. Nothing here makes them visible again.
        if ("佣金待定" == findViewById<TextView>(R.id.tv_pay).text) {
            findViewById<TextView>(R.id.tv_rent_name).visibility = View.GONE
            findViewById<TextView>(R.id.tv_unit_y).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_address).text = detail.address
        // Fall back to the house name when no address is given
        address = if (StringUtils.isNull(detail.address)) houseName else detail.address
        // For example, a minMonthlyRentCash of "3000" is shown as "3000元起". A missing value shows
        // the rent placeholder instead.
        findViewById<TextView>(R.id.tv_price).text = if (StringUtils.isNull(detail.minMonthlyRentCash)) {
            "租金待定"
        } else {
            detail.minMonthlyRentCash + "元起"
        }

        lng = detail.longitude
        lat = detail.latitude

        // rentMode 1 builds the layout from counts, so 2, 1 and 1 give "2室1厅1卫". Any other mode,
        // including null, shows the roomType string.
        if (detail.rentMode != null && detail.rentMode == 1) {
            findViewById<TextView>(R.id.tv_room).text = "${detail.bedrooms}室${detail.livingRooms}厅${detail.bathrooms}卫"
            findViewById<TextView>(R.id.tv_second_title).text = "户型"
        } else {
            findViewById<TextView>(R.id.tv_room).text = detail.roomType
            findViewById<TextView>(R.id.tv_second_title).text = "房型"
        }

        // The HTML font tag colours the trailing link text inside the same TextView.
        findViewById<TextView>(R.id.tv_rent).text = Html.fromHtml("租金      <font color='#586C94'>更多方案</font>")
        findViewById<TextView>(R.id.tv_rent).setOnClickListener {
            // The strategy list opens only when there are payment methods to pass. Otherwise the
            // tap does nothing.
            if (!isNullOrEmpty(detail.payMethods)) {
                RentStrategyListActivity.toHere(context, detail.payMethods)
            }
        }

        findViewById<TextView>(R.id.tv_area).text = detail.area
        val mLayoutManager = LinearLayoutManager(mActivity)
        mLayoutManager.orientation = OrientationHelper.HORIZONTAL
        mLayoutManager.isSmoothScrollbarEnabled = true
        mLayoutManager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager
        // medias is built in the same order as detail.images, so the adapter position of a tapped
        // photo is the matching index for the preview.
        val medias = ArrayList<ImageMedia>()
        for (pic in detail.images) {
            medias.add(ImageMedia(pic.url))
        }
        val adapter = RentDetailPicListAdapter(detail.images)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The touch listener from an earlier updateViews call is removed first. Without this, each
        // refresh would add another listener, and one tap would log and open the preview several
        // times.
        mItemClickListener?.let { findViewById<RecyclerView>(R.id.recyclerView).removeOnItemTouchListener(it) }
        findViewById<RecyclerView>(R.id.recyclerView).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                RentEventLog.allOnEvent("点击租房分销详情页图片","房源ID",houseId.toString())
                FddMedia.get().preview(mActivity, FddMediaPreviewActivity::class.java!!, medias, position)
            }
        }.also { mItemClickListener = it })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_address) {
            // Opening the map needs both coordinates. If either is missing, a message is shown
            // instead.
            if (StringUtils.isNull(lat) || StringUtils.isNull(lng)) {
                AndroidUtils.showMsg(mActivity, "坐标数据不正确，请完善")
            } else {
                // The map is opened through the registered house API. When no API is registered, a
                // message is shown instead.
                if (RentHouseAPIMananger.getAPI() != null) {
                    RentHouseAPIMananger.getAPI().toDetailMapByLocation(mActivity, lat, lng, houseName, address)
                } else {
                    AndroidUtils.showMsg(mActivity, "业务没有对接")
                }
            }
        }
    }
}
