/*
 * Binds feedback category strings into a list and tracks which rows the user has toggled as
 * selected. Selection is kept by adapter position, not by item text.
 */
package com.cynolix.smart.support

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R

class FeedbackDataAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback) {
    private val TAG = "FeedbackDataAdapter"
    val selectedPositionList = ArrayList<Int>()
    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.getView<TextView>(R.id.btFeedBackName)

        textView.text = item
        val position = holder.adapterPosition
        // A row shows as selected when its current adapter position is in the list.
        textView.isSelected = selectedPositionList.contains(position)
    }

    fun addPosition(position: Int){
        // Toggles the position. Since the list holds Int values, remove drops the value itself,
        // not the entry at that index.
        if (selectedPositionList.contains(position)){
            selectedPositionList.remove(position)
        }else{
            selectedPositionList.add(position)
        }
        // Rebinds every row so the changed selected state is redrawn.
        notifyDataSetChanged()
    }
}
