/*
 * Binds each CategoryType into an adddevice_type_item row, showing its translated category name
 * and a check icon on the one row whose adapter position equals selectedPosition.
 */
package com.cynolix.smart.deviceManager

import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.equipment.R
import com.cynolix.smart.entiy.CategoryType
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info

class AddDeviceTypeAdapter() : BaseQuickAdapter<CategoryType, BaseViewHolder>(R.layout.adddevice_type_item) {
    private val TAG = "AddDeviceTypeAdapter"
    /**
     * -1 matches no row, so no icon shows at first; setSelectedPosition only stores the value, and
     * rows pick it up only when convert runs for them again.
     */
    private var selectedPosition = -1
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: CategoryType) {
        val tvDeviceTypeName = holder.getView<Button>(R.id.tvDeviceTypeName)
        val ivAddDeviceSelected = holder.getView<ImageView>(R.id.ivAddDeviceSelected)
        info(TAG, "convert: " +getShowText(getLanguageKey(item.categoryKey),context))
        // Falls back to the raw category key when no translation exists
        tvDeviceTypeName.text = getShowText(getLanguageKey(item.categoryKey),context)?.trim() ?:item.categoryKey
        // With selectedPosition 2, only the row at absolute adapter position 2 (the third row)
        // shows the icon, and all others are GONE.
        ivAddDeviceSelected.visibility = if (selectedPosition == holder.absoluteAdapterPosition) View.VISIBLE else View.GONE
    }
}
