package com.quavanor.fdd_renting.adapter

import android.view.View

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.GuideNode
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_take_rule_layout.view.*

class RentDetailTakeRuleListAdapter(data: List<GuideNode>) : BaseQuickAdapter<GuideNode, BaseViewHolder>(R.layout.item_take_rule_layout, data) {

  override fun convert(helper: BaseViewHolder, item: GuideNode) {

    helper.itemView.apply {
      tv_remark.text = item.nodeName
      tv_date.text = item.nodeDesc
      // The last node gets no connector below it; this is never set back to visible here.
      if ((helper.adapterPosition) == mData.size - 1) {
        dot_down.visibility = View.INVISIBLE
      }
    }

  }
}
