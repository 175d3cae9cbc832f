package com.quavanor.fdd_renting.adapter

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.RentPayMethod
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_rent_strategy.view.*

class RentStrategyAdapter(data: List<RentPayMethod>) : BaseQuickAdapter<RentPayMethod, BaseViewHolder>(R.layout.item_rent_strategy, data) {

  // Fields are shown as given, with no placeholder when a value is missing.
  override fun convert(helper: BaseViewHolder, item: RentPayMethod) {
    helper.itemView.apply {
      tvRentType.text = item.payTypeDesc
      tvDesc.text = item.desc
      tvRentNum.text = item.rentCashMonth
    }
  }

}
