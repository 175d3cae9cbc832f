/*
 * Lists RentPayMethod entries in item_rent_strategy rows, copying the pay type description, the
 * extra description and the monthly rent straight into three text views with no formatting or
 * fallback.
 */
package com.quavanor.fdd_renting.adapter

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.RentPayMethod
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder

// Views of the layout by id (in place of the Kotlin Android Extensions' synthetic properties).
private val android.view.View.tvRentType: android.widget.TextView get() = findViewById(R.id.tvRentType)
private val android.view.View.tvDesc: android.widget.TextView get() = findViewById(R.id.tvDesc)
private val android.view.View.tvRentNum: android.widget.TextView get() = findViewById(R.id.tvRentNum)

class RentStrategyAdapter(data: List<RentPayMethod>) : BaseQuickAdapter<RentPayMethod, BaseViewHolder>(R.layout.item_rent_strategy, data) {

  // Runs for every bound row and overwrites all three texts, so no value from a reused row
  // survives.
  override fun convert(helper: BaseViewHolder, item: RentPayMethod) {
    helper.itemView.apply {
      tvRentType.text = item.payTypeDesc
      tvDesc.text = item.desc
      tvRentNum.text = item.rentCashMonth
    }
  }

}
