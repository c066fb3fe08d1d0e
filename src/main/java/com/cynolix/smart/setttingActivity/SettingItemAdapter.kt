/*
 * Binds each SettingItem to one setting_item row. The title is set only when it is non-null, while
 * the content text is always set, in fg_3 for placeholder text or mainTextColor otherwise. The
 * arrow is shown or removed from layout according to showArrow.
 */
package com.cynolix.smart.setttingActivity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.entiy.SettingItem

class SettingItemAdapter : BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.setting_item) {
	private val TAG = "SettingItemAdapter"
	override fun convert(holder: BaseViewHolder, item: SettingItem) {
		var titleView = holder.getView<View>(R.id.btSettingTitle)
		var contentView = holder.getView<TextView>(R.id.btSettingContent)
		var arrowView = holder.getView<ImageView>(R.id.ivArrow)
		val settingTitle = item.title
		val settingContent = item.content
		val showPlaceholderString = item.showPlaceholderString
		// A null title leaves whatever text the recycled row held before.
		settingTitle?.let {
			(titleView as TextView).text = it
		}
		// The color is set on every bind, so a recycled row does not keep the previous item's
		// color.
		contentView.setTextColor(
			ContextCompat.getColor(
				holder.itemView.context,
				if (showPlaceholderString) {
					com.cynolix.common.R.color.fg_3
				} else {
					com.cynolix.common.R.color.mainTextColor
				}
			)
		)
		contentView.text = settingContent
		if (item.showArrow) {
			arrowView.visibility = View.VISIBLE
		} else
			arrowView.visibility = View.GONE
	}
}
