/*
 * Binds one comment list item on the house detail page. When the item data is a
 * CommentListNewViewModel, it binds that model into the item view and hooks the add-comment and
 * right-hand text views to click listeners that hold this adapter. It then passes the binding to
 * the activity's comment list view model.
 */
package com.prinonia.mobile.esfagent.activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View

import com.alibaba.android.vlayout.LayoutHelper
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailCommentItemNewBinding
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter
import com.prinonia.mobile.esfagent.viewmodel.CommentListNewViewModel

class HouseCommentAdapter(val activity: EsfFinalHouseDetailActivity, context: Context, helper: LayoutHelper, viewType: Int) : SingleViewAdapter(context, helper, viewType) {
    override fun bindData(rootView: View, data: Any?, position: Int) {
        // Null data and any other data type leave the view untouched.
        if (data != null && data is CommentListNewViewModel) {
            // The binding is handled as nullable, so each step below is null-safe and parseBinding
            // can receive null.
            val binding = DataBindingUtil.bind<EsfRadarDetailCommentItemNewBinding>(rootView)
            binding?.records = data
            binding?.apply {
                addComment?.setOnClickListener(CommentEditClickListener(this@HouseCommentAdapter))
            }
            binding?.apply {
                tvRight?.setOnClickListener(CommentListClickListener(this@HouseCommentAdapter))
            }
            activity.commentListViewModel.parseBinding(binding)
        }

    }
}
