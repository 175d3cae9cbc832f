package com.quavanor.fdd_renting.adapter

import android.view.View

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.GuideNode
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder

// Views of the layout by id (in place of the Kotlin Android Extensions' synthetic properties).
private val android.view.View.tv_remark: android.widget.TextView get() = findViewById(R.id.tv_remark)
private val android.view.View.tv_date: android.widget.TextView get() = findViewById(R.id.tv_date)
private val android.view.View.dot_down: android.view.View get() = findViewById(R.id.dot_down)

class RentDetailTakeRuleListAdapter(data: List<GuideNode>) : BaseQuickAdapter<GuideNode, BaseViewHolder>(R.layout.item_take_rule_layout, data) {

  override fun convert(helper: BaseViewHolder, item: GuideNode) {

    helper.itemView.apply {
      tv_remark.text = item.nodeName
      tv_date.text = item.nodeDesc
      // The last node gets no connector below it; other nodes show it.
      if ((helper.adapterPosition) == mData.size - 1) {
        dot_down.visibility = View.INVISIBLE
      } else {
        dot_down.visibility = View.VISIBLE
      }
    }

  }
}
