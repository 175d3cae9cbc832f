/*
 * Binds each RentHouseBaseInfo listing to a row of item_main_list_layout, filling the title, a
 * remark line joined from area, floor and facing, the location, distance, rent, commission and
 * thumbnail. BaseQuickAdapter calls convert for every bound row, and the file-level view
 * properties look views up in that row. Views whose visibility depends on the item are first made
 * visible and then hidden where data is missing, so a reused row never keeps an earlier item's
 * state. The list divider is hidden on the final row, and the row's click listener is cleared.
 */
package com.quavanor.fdd_renting.adapter

import android.view.View

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo
import com.quavanor.rent.utils.StringUtils
import com.quavanor.rent.utils.displayImage
import com.quavanor.rent.utils.ViewUtils
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder

// Views of the layout by id (in place of the Kotlin Android Extensions' synthetic properties).
private val android.view.View.tv_title: android.widget.TextView get() = findViewById(R.id.tv_title)
/**
 * Like the other view properties here, this getter calls findViewById on every read, so repeated
 * uses inside convert repeat the lookup.
 */
private val android.view.View.tv_house_remark: android.widget.TextView get() = findViewById(R.id.tv_house_remark)
private val android.view.View.tv_section: android.widget.TextView get() = findViewById(R.id.tv_section)
private val android.view.View.tv_gps: android.widget.TextView get() = findViewById(R.id.tv_gps)
private val android.view.View.tv_unit: android.widget.TextView get() = findViewById(R.id.tv_unit)
private val android.view.View.tv_mount: android.widget.TextView get() = findViewById(R.id.tv_mount)
private val android.view.View.tv_pay: android.widget.TextView get() = findViewById(R.id.tv_pay)
private val android.view.View.iv_pic: android.widget.ImageView get() = findViewById(R.id.iv_pic)
private val android.view.View.line_list: android.view.View get() = findViewById(R.id.line_list)

class MainLisAdapter(data: List<RentHouseBaseInfo>) : BaseQuickAdapter<RentHouseBaseInfo, BaseViewHolder>(R.layout.item_main_list_layout,
  data) {

  override fun convert(helper: BaseViewHolder, item: RentHouseBaseInfo) {

    helper.itemView.apply {
      tv_title.text = item.title
      val area = item.area
      val floorDesc = item.floorDesc
      val face = item.face
      tv_house_remark.text = "$area  $floorDesc   $face"
      // The district is put before the section only when it is present: district "A" with section
      // "B" shows "AB", while a district flagged by StringUtils.isNull shows just "B".
      tv_section.text = if (StringUtils.isNull(item.district)) item.section else "${item.district}${item.section}"
      tv_gps.visibility = View.VISIBLE
      if (!StringUtils.isNull(item.distance)) {
        tv_gps.text = item.distance.toString()
      } else {
        tv_gps.visibility = View.GONE
      }
      tv_unit.visibility = View.VISIBLE
      tv_unit.text = "元起"
      // The rent text is set first and then replaced by a fixed pending text, with the unit label
      // hidden, when StringUtils.isNull flags the minimum rent.
      tv_mount.text = item.minMonthlyRentCash
      if (StringUtils.isNull(item.minMonthlyRentCash)) {
        tv_unit.visibility = View.GONE
        tv_mount.text = "租金待定"
      }
      tv_pay.text = if (item.commissionDesc.isNullOrEmpty()) {
        "佣金待定"
      } else {
        item.commissionDesc
      }
      displayImage(iv_pic, item.thumbnail)

      line_list.visibility = View.VISIBLE
      // Compares the holder's position with the data size, so only the row holding the last item
      // hides its divider.
      if ((helper.adapterPosition) == mData.size - 1) {
        line_list.visibility = View.INVISIBLE
      }
      // 点击事件清空
      ViewUtils.setOnClickListener(helper.convertView, null)
    }
  }

}
