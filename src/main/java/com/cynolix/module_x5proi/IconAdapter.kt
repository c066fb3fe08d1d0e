/*
 * Shows a row of icons where one is highlighted, tracked by selectedPosition. Binding picks the
 * selected or default image and background color for each row. A tap moves the selection, rebinds
 * the old and new rows through notifyItemChanged, then reports the position to onIconSelected.
 */
package com.cynolix.module_x5proi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.common.R as CommonR
import com.cynolix.devicex5proi.R

class IconAdapter(
    private val icons: List<IconItem>,
    private val onIconSelected: (Int) -> Unit
) : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {
    /**
     * Starts at 0, so the first icon shows as selected before any tap.
     */
    var selectedPosition = 0
    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.iconView)
        val ivModeType: ImageView = itemView.findViewById(R.id.ivModeType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder{
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_icon, parent, false)
        return IconViewHolder(view)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = icons[position]
        holder.ivModeType.setImageResource(item.iconResId)
        if(position == selectedPosition){
            holder.iconView.setBackgroundColor(holder.itemView.context.getColor(CommonR.color.xiaoqi_yellow))
            holder.ivModeType.setImageResource(item.selectedIconResId)
        }else{
            holder.iconView.setBackgroundColor(holder.itemView.context.getColor(CommonR.color.xiaoqi_bgColor_4))
        }

        // Reads the holder's current adapter position at tap time, so the rows refreshed are the
        // ones on screen now, even if items moved since binding.
        holder.itemView.setOnClickListener {
            val oldSelectedPosition = selectedPosition
            selectedPosition = holder.absoluteAdapterPosition
            notifyItemChanged(oldSelectedPosition) // 取消上一个选中项的选中状态
            notifyItemChanged(selectedPosition)   // 更新当前选中项的选中状态

            onIconSelected(position)
        }
    }

    override fun onBindViewHolder(
        holder: IconViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Forwards to the default payload handling, which rebinds the whole row through the
        // two-argument onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads as MutableList<Any>)
    }

    override fun getItemCount(): Int {
        return icons.size
    }
}
