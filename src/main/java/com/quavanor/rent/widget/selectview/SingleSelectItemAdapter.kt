/*
 * Shows a list of Menu entries with at most one value marked as chosen. Tapping a row or calling
 * setSelected stores that Menu and redraws every row, but only a tap also notifies the listener.
 * Each row compares its item to the stored Menu with ==, so equal Menu values all appear selected.
 */
package com.quavanor.rent.widget.selectview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavanor.rent.R
import com.quavanor.rent.entities.Menu
import com.quavanor.rent.utils.isVisible
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.BaseViewHolder

class SingleSelectItemAdapter(listener: OnSelectViewListener) : BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.item_select_single_item) {
    private var mOnSelectViewListener: OnSelectViewListener? = listener
    /**
     * Stays null until a row is tapped or setSelected runs, and while it is null no row is marked.
     */
    private var selectedMenu: Menu? = null

    override fun convert(helper: BaseViewHolder, item: Menu) {
        val itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.item_text).text = item?.name
        itemView.findViewById<ImageView>(R.id.item_checked).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.item_text).isSelected = selectedMenu == item
        itemView.findViewById<ImageView>(R.id.item_checked).isVisible(selectedMenu == item)
        itemView.setOnClickListener {
            selectedMenu = item
            mOnSelectViewListener?.onSelect(item)
            // Rebinds every row, not just the tapped one, so the previously chosen row loses its
            // mark.
            notifyDataSetChanged()
        }
    }

    fun setSelected(selected: Menu) {
        selectedMenu = selected
        // Unlike a tap, this does not call the listener.
        notifyDataSetChanged()
    }

    fun getSelected(): Menu? {
        return selectedMenu
    }


    interface OnSelectViewListener {
        fun onSelect(item: Menu)
    }
}
