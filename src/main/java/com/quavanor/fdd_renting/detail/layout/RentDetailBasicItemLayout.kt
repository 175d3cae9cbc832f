/*
 * Shows a rental listing's basic facts as one card. Each constructor casts its context to an
 * Activity and inflates the card layout into itself. updateViews then picks one of two ViewStubs
 * by the detail's rent mode and fills that stub's labelled rows through setRightText. In the
 * shared-rent branch it also builds one row per tenant from a separate item layout and appends
 * each row to a container.
 */
package com.quavanor.fdd_renting.detail.layout

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.RentHouseDetail
import com.quavanor.nh.ddxf.center.Tenant
import com.quavanor.rent.utils.StringUtils
import com.quavanor.rent.utils.isNullOrEmpty
import com.quavanor.rent.widget.layout.TextBasicItemLayout
import com.growingio.android.sdk.instrumentation.Instrumented

class RentDetailBasicItemLayout : LinearLayout, View.OnClickListener {

    /**
     * Holds the context cast to an Activity; the cast in init throws if this view is created with
     * a non-Activity context.
     */
    private var mActivity: Activity? = null
    /**
     * The same inflater builds both the card body and every tenant row in updateViews.
     */
    internal var mLayoutInflater: LayoutInflater? = null

    internal var mHousesView: RecyclerView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Every constructor routes here. The card is inflated with this view as parent for layout
     * params but attachToRoot false, then added explicitly, so its root LinearLayout becomes a
     * child of this view.
     */
    private fun init(context: Context?) {
        mActivity = context as Activity
        mLayoutInflater = mActivity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = mLayoutInflater?.inflate(R.layout.rent_detail_basic_item, this, false) as LinearLayout
        addView(layout)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    fun updateViews(detail: RentHouseDetail) {

        // For example, bedrooms 2, livingRooms 1 and bathrooms 1 give "2室1厅1卫"; both branches
        // below reuse this text.
        val roomCount = "${detail.bedrooms}室${detail.livingRooms}厅${detail.bathrooms}卫"

        // rentMode 1 为整租，其余按合租展示
        if (detail.rentMode != 1) {
            // Inflating the stub replaces it in the hierarchy, so the rows looked up below exist
            // only after this call.
            findViewById<ViewStub>(R.id.singleRentViewStub).inflate()

            findViewById<TextBasicItemLayout>(R.id.llRoom).setRightText(detail.roomType)
            findViewById<TextBasicItemLayout>(R.id.llRoomType).setRightText(roomCount)
            findViewById<TextBasicItemLayout>(R.id.llFloor).setRightText(detail.floorDesc)
            findViewById<TextBasicItemLayout>(R.id.llRentRoomType).setRightText("合租")
            findViewById<TextBasicItemLayout>(R.id.llFace).setRightText(detail.face)

            // The status section starts hidden and is shown only when the tenant list has at least
            // one entry.
            findViewById<LinearLayout>(R.id.ll_room_status).visibility = View.GONE
            if (!detail.tenants.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_room_status).visibility = View.VISIBLE
                for (tenants: Tenant in detail.tenants) {
                    val itemView = mLayoutInflater?.inflate(R.layout.detail_room_status_item, this, false) as LinearLayout
                    val tvBedroom = itemView.findViewById<TextView>(R.id.tv_bedroom)
                    // Blank fields fall back to defaults: room type to a fixed label, area and age
                    // to two spaces, and state to an empty string.
                    tvBedroom.text = if (!StringUtils.isNull(tenants.roomTypeDesc)) tenants.roomTypeDesc else "卧室"

                    val tvRoomArea = itemView.findViewById<TextView>(R.id.tv_room_area)
                    tvRoomArea.text = if (StringUtils.isNull(tenants.area)) "  " else tenants.area

                    var roomState = if (!StringUtils.isNull(tenants.roomStateDesc)) tenants.roomStateDesc else ""

                    val tvRoomStatus = itemView.findViewById<TextView>(R.id.tv_room_status)
                    // When roomStatus is 1, the state text is wrapped in an HTML font tag so it
                    // shows in a highlight colour; other values show plain text.
                    tvRoomStatus.text = if (tenants.roomStatus == 1) Html.fromHtml("<font color='#FF6340'>$roomState</font>") else roomState

                    val tvAge = itemView.findViewById<TextView>(R.id.tv_age)
                    tvAge.text = if (StringUtils.isNull(tenants.age)) "  " else tenants.age

                    val tvSex = itemView.findViewById<TextView>(R.id.tv_sex)
                    // A gender of 1 shows one label, and any other value, including 0, shows the
                    // other.
                    tvSex.text = if (tenants.gender == 1) "男" else "女"

                    // Rows are appended in tenant-list order to the container, and rows already in
                    // it are left in place.
                    findViewById<LinearLayout>(R.id.ll_tenant_container).addView(itemView)
                }
            }
        } else {
            // Only rentMode 1 reaches this branch, which fills the whole-rent rows instead of the
            // shared-rent ones.
            findViewById<ViewStub>(R.id.allRentViewStub).inflate()

            // houseStatus is compared as a string, so any value other than "1", "2" or "3",
            // including null, gets the last label.
            findViewById<TextBasicItemLayout>(R.id.ll_all_room_status).setRightText(when (detail.houseStatus) {
                "1" -> "正在招租"
                "2" -> "已出租"
                "3" -> "即将招租"
                else -> "已下线"
            })

            findViewById<TextBasicItemLayout>(R.id.llAllRoom).setRightText(roomCount)
            findViewById<TextBasicItemLayout>(R.id.llAllRentRoomType).setRightText(detail.roomType)
            findViewById<TextBasicItemLayout>(R.id.llAllFloor).setRightText(detail.floorDesc)
            findViewById<TextBasicItemLayout>(R.id.llAllFace).setRightText(detail.face)
        }
    }

    private fun initViews() {
    }

    @Instrumented
    override fun onClick(v: View) {
    }

}
