/*
 * Binds one section of the house detail screen: a title, a click handler on the right-hand view
 * and a flow of label/content rows built from a list of string pairs. Data that is not a
 * HouseEditVo holding an ArrayList is ignored, leaving the view as it was.
 */
package com.prinonia.mobile.esfagent.activity

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.prinonia.mobile.esfagent.R
import com.prinonia.mobile.esfagent.activity.entity.HouseEditVo
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter
import com.prinonia.mobile.esfagent.utils.AndroidUtils
import com.prinonia.mobile.esfagent.utils.ViewUtils
import com.prinonia.mobile.esfagent.widget.EsfLabelTextView
import com.prinonia.mobile.esfagent.widget.FloatLayout

class HouseBasicAdapter(private val detailActivity: EsfFinalHouseDetailActivity, context: Context, helper: LayoutHelper, viewTypeItem: Int) : SingleViewAdapter(context, helper, viewTypeItem) {

    override fun bindData(rootView: View, data: Any?, position: Int) {

        if (data != null && data is HouseEditVo) {
            val houseEditVo = data as HouseEditVo
            if (houseEditVo.data is ArrayList<*>) {

                (rootView.findViewById<View>(R.id.tv_title) as TextView).text = houseEditVo.title
                rootView.findViewById<View>(R.id.tv_right).setOnClickListener(houseEditVo.rightClick)
                // Each pair gives one row, its first value as the label and its second as the
                // content; the handler creates the label views and fills them item by item.
                ViewUtils.recycleViewGroup(rootView.findViewById<View>(R.id.fl_basic) as FloatLayout, houseEditVo.data as ArrayList<Pair<String, String>>, object : ViewUtils.ViewGroupHandler<Pair<String, String>> {
                    override fun onViewCreate(): View {
                        val infolabelText = EsfLabelTextView(detailActivity!!.activity)
                        // New rows get a 15dp left padding, converted to pixels for the activity's
                        // display.
                        infolabelText.setPadding(AndroidUtils.dip2px(detailActivity!!.activity, 15f), 0, 0, 0)
                        return infolabelText

                    }

                    override fun bindData(view: View, item: Pair<String, String>, position: Int) {
                        if (view is EsfLabelTextView) {
                            view!!.setLabel(item.first)
                            view!!.setContent(item.second)
                        }
                    }

                })
            }
        }

    }
}
