/*
 * Binds language entries to rows, showing the check image only on the row whose adapter position
 * equals the stored selection, and using the entry's displayName as the row text.
 */
package com.cynolix.smart.language

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.entiy.LangType

class LanguageAdapter : BaseQuickAdapter<LangType, BaseViewHolder>(R.layout.language_item) {

    /**
     * 选中的位置
     */
    private var selectedPosition = -1;

    /**
     * Only stores the index; rows redraw only after the caller notifies the adapter, as
     * LanguageListActivity does.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: LangType) {
        //绑定视图
        val textView = holder.getView<TextView>(R.id.tvRegionName)
        //根据选中的状态，来动态变更图片的显示
        val ivLanguageSelected = holder.getView<ImageView>(R.id.ivLanguageSelected)
        ivLanguageSelected.visibility =
            if (selectedPosition == holder.absoluteAdapterPosition) View.VISIBLE else View.GONE
        val displayName = item.displayName
        displayName?.let {
            textView.text = displayName
        }

    }
}
