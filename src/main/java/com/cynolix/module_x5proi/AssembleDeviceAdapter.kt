/*
 * Binds each ProductType row to the item layout by choosing a picture, a display name and a
 * selection look. The picture starts as the item's own and is replaced by the picture of a colour
 * variant that matches the item's colour. The name comes from a language-key lookup. The selection
 * look is driven by selectedPosition, which is read only while a row is bound, so changing it
 * takes effect only after the affected rows are rebound.
 */
package com.cynolix.module_x5proi

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.devicex5proi.R
import com.cynolix.smart.entiy.ProductType
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.loadPic

class AssembleDeviceAdapter : BaseQuickAdapter<ProductType, BaseViewHolder>(R.layout.item_assemble) {

    /**
     * Starts at -1, which matches no bound row's position, so no row shows as selected until a
     * caller sets it.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ProductType) {
        var picLink = item.getPic()
        val multiColor = item.getMultiColor()
        var appColor = item.getColor()

        // The loop does not stop at a match, so the last variant whose colour equals appColor
        // wins. With no match, or a null list, the item's own picture is kept.
        multiColor?.forEachIndexed { _, it ->
            if (it.getColor() == appColor) {
                picLink = it.getPicLink()
            }
        }

        var showName = item.getDeviceNameKey().getLanguageKey()

        // A null lookup result keeps the language key itself as the shown name.
        val gettext = showName.getShowText(context)
        if (gettext != null) {
            showName = gettext
        }
        val ivAssemblePrd: ImageView = holder.getView(R.id.ivAssemblePrd)
        val ivAssembleSelected: ImageView = holder.getView(R.id.ivAssembleSelected)
        val ivSelectedBg: ImageView = holder.getView(R.id.ivSelectedBg)

        val btAssembleName: TextView = holder.getView(R.id.btAssembleName)

        if (showName != null) {
            btAssembleName.text = showName
        }

        // Only the row whose current position equals selectedPosition gets both the selected state
        // and the visible background. Every other row hides that background with GONE.
        val equals = holder.absoluteAdapterPosition==selectedPosition
        ivAssembleSelected.isSelected = equals
        ivSelectedBg.visibility = if (equals) View.VISIBLE else View.GONE
        ivAssemblePrd.loadPic(picLink)
    }
}
