/*
 * Shows a list of Picture items: each rent_detail_pic_item row loads its item's url into its
 * iv_pic view through displayImage.
 */
package com.quavanor.fdd_renting.adapter

import android.widget.ImageView

import com.quavanor.fdd_renting.R
import com.quavanor.nh.ddxf.center.Picture
import com.quavanor.rent.utils.displayImage
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder

class RentDetailPicListAdapter(data: List<Picture>) : BaseQuickAdapter<Picture, BaseViewHolder>(R.layout.rent_detail_pic_item, data) {

  override fun convert(helper: BaseViewHolder, item: Picture) {

    helper.itemView.findViewById<ImageView>(R.id.iv_pic).apply {
      displayImage(this, item.url)
    }


  }
}
