/*
 * Draws a vertical timeline of ActionTraceDto entries, one item_book_recorder_layout row each,
 * where a row's look depends only on its adapter position. The first row has no connector above it
 * and is the only one with its status dot and both texts enabled. The last row has no connector or
 * dash line below it. For three items, row 0 shows no top dot, row 1 shows both connectors, and
 * row 2 shows no bottom dot or dash.
 */
package com.quavanor.fdd_renting.adapter

import android.view.View

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.ActionTraceDto
import com.quavanor.rent.utils.isVisible
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder

// Views of the layout by id (in place of the Kotlin Android Extensions' synthetic properties).
private val android.view.View.dot_top: android.view.View get() = findViewById(R.id.dot_top)
private val android.view.View.dotStatus: android.view.View get() = findViewById(R.id.dotStatus)
private val android.view.View.dot_down: android.view.View get() = findViewById(R.id.dot_down)
private val android.view.View.dashView: android.view.View get() = findViewById(R.id.dashView)
private val android.view.View.tv_remark: android.widget.TextView get() = findViewById(R.id.tv_remark)
private val android.view.View.tv_date: android.widget.TextView get() = findViewById(R.id.tv_date)

class RentBookDetailRecordListAdapter(data: List<ActionTraceDto>) : BaseQuickAdapter<ActionTraceDto, BaseViewHolder>(R.layout.item_book_recorder_layout, data) {

  override fun convert(helper: BaseViewHolder, item: ActionTraceDto) {
    val itemView = helper.itemView
    val pos = helper.adapterPosition
    if (pos > 0)
      itemView.dot_top.visibility = View.VISIBLE
    else itemView.dot_top.visibility = View.INVISIBLE
    itemView.dotStatus.isEnabled = pos == 0
    itemView.dot_down.isVisible(pos != itemCount - 1)
    itemView.dashView.isVisible(pos != itemCount - 1)
    itemView.tv_remark.isEnabled = pos == 0
    itemView.tv_date.isEnabled = pos == 0
    // A missing description or time falls back to the literal words "desc" and "time".
    itemView.tv_remark.text = item.actionDesc ?: "desc"
    itemView.tv_date.text = item.actionTime ?: "time"
  }
}
