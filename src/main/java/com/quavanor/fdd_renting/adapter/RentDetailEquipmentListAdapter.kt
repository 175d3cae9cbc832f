/*
 * Binds each Amenity to an item_equipment_layout row. The image view gets the picture at item.url
 * through the shared displayImage helper, and the text view gets item.name.
 */
package com.quavanor.fdd_renting.adapter

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.Amenity
import com.quavanor.rent.utils.displayImage
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder

// Views of the layout by id (in place of the Kotlin Android Extensions' synthetic properties).
private val android.view.View.iv_e: android.widget.ImageView get() = findViewById(R.id.iv_e)
private val android.view.View.tv_content: android.widget.TextView get() = findViewById(R.id.tv_content)

class RentDetailEquipmentListAdapter(data: List<Amenity>) : BaseQuickAdapter<Amenity, BaseViewHolder>(R.layout.item_equipment_layout, data) {

  override fun convert(helper: BaseViewHolder, item: Amenity) {

    // apply makes this file's view properties resolve against the row's itemView.
    helper.itemView.apply {
      displayImage(iv_e, item.url)
      tv_content.text = item.name
    }

  }
}
