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
	/**
	 * Binds one settings row.
	 */
	override fun convert(holder: BaseViewHolder, item: SettingItem) {
		var holderView1 = holder.getView<View>(R.id.btSettingTitle)
		var holderView2 = holder.getView<TextView>(R.id.btSettingContent)
		var holderView3 = holder.getView<ImageView>(R.id.ivArrow)
		val settingTitle = item.title
		val settingContent = item.content
		val showPlaceholderString = item.showPlaceholderString
		settingTitle?.let {
			(holderView1 as TextView).text = it
		}
		// Placeholder content uses fg_3, real content uses mainTextColor.
		holderView2.setTextColor(
			ContextCompat.getColor(
				holder.itemView.context,
				if (showPlaceholderString) {
					com.cynolix.common.R.color.fg_3
				} else {
					com.cynolix.common.R.color.mainTextColor
				}
			)
		)
		holderView2.text = settingContent
		// GONE rather than INVISIBLE, so a hidden arrow takes no space.
		if (item.showArrow) {
			holderView3.visibility = View.VISIBLE
		} else
			holderView3.visibility = View.GONE
	}
}
