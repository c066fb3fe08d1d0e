/*
 * Binds privacy rows of two view types. Group rows show the agreement's localized title and the
 * date the user agreed, while item rows show a single localized item name. Localized strings come
 * from getShowText, and each lookup falls back to a built-in value or a raw field when it returns
 * null.
 */
package com.cynolix.smart.settingPage

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.entiy.PrivacyShowItem
import com.cynolix.smart.utils.getFormatTimeString
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import java.text.SimpleDateFormat

class PrivacyAdapter :
    BaseMultiItemQuickAdapter<PrivacyShowItem, BaseViewHolder>(null) {
    private val TAG = "PrivacyAdapter"

    /**
     * View type 0 maps to the group layout and 1 to the item layout; convert sends any non-zero
     * type to bindItem.
     */
    init {
        addItemType(0, R.layout.privacy_group_item)
        addItemType(1, R.layout.privacy_item)
    }


    override fun convert(helper: BaseViewHolder, item: PrivacyShowItem) {
        when (helper.itemViewType) {
            0 -> {
                bindGroup(helper, item)
            }
            else -> {
                bindItem(helper, item)
            }
        }

    }

    private fun bindItem(helper: BaseViewHolder, item: PrivacyShowItem) {
        val show = item.isShow()

        val btPrivacyName = helper.getView<TextView>(R.id.btPrivacyName)
        val rlPrivacy = helper.getView<RelativeLayout>(R.id.rlPrivacy)
        val privacyItem = item.privacyItem
        info(TAG,
            "bindItem: ${privacyItem?.getNameKey()} sss${getShowText(privacyItem?.getNameKey(), context)}")
        info(TAG, "bindItem: ")
        // The trimmed name key is looked up for display, falling back to the raw name.
        btPrivacyName.text = getShowText(privacyItem?.getNameKey()?.trim(), context) ?: privacyItem?.getName()

        btPrivacyName.isVisible = show
        // Hidden rows collapse to zero height rather than only hiding the name text.
        rlPrivacy.layoutParams.height = if (show) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    }

    private fun bindGroup(helper: BaseViewHolder, item: PrivacyShowItem) {
        val show = item.isShow()

        val btPrivacyName = helper.getView<TextView>(R.id.btPrivacyName)
        val btPrivacyTime = helper.getView<View>(R.id.btPrivacyTime)
        val btPrivacyArrow = helper.getView<ImageView>(R.id.ivPrivacyArrow)
        // PRIVACY_POLICY picks the policy title key; any other type uses the service-agreement
        // key.
        btPrivacyName.text = getShowText(if (item.agreement?.type == "PRIVACY_POLICY") "common_privacy_policy" else "common_service_agreement", context)
            ?: item.agreement?.typeName
        // This is the output format for the agreed date, and it defaults to yyyy-MM-dd when no
        // localized format exists.
        var timeFormat = getShowText("report_measure_format", context)
        if (timeFormat == null) {
            timeFormat = "yyyy-MM-dd"
        }
        item.agreement?.let {
            // userAgreedTime is parsed as yyyy-MM-dd, then reformatted. With no agreed time, the
            // time view's text is left empty.
            (btPrivacyTime as TextView).text = ""
            it.userAgreedTime?.let { agreedTime ->
                val time = SimpleDateFormat("yyyy-MM-dd").parse(agreedTime)
                val timeString = getFormatTimeString(time!!, timeFormat)
                (btPrivacyTime as TextView).text = "$timeString ${getShowText("setting_privacy_agreed", context) ?: "已同意"}"

            }
        }

    }


}
