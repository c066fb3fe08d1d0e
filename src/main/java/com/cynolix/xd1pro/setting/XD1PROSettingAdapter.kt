/*
 * A RecyclerView adapter for the device settings list that maps seven integer item types to row
 * layouts and lets convert pick a bind method by the holder's view type. Callers set macAddress
 * and state before binding. The prompt switch persists its value in MMKV under a key that ends
 * with macAddress. When state is anything other than CONNECTED, the sensitivity and factory-reset
 * rows get a dimming mask that swallows taps. addMask, removeMask and setItemBg all rely on the
 * mask being the last child of the row view, because holders are reused across items.
 */
package com.cynolix.xd1pro.setting

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.polidea.rxandroidble2.RxBleConnection
import com.cynolix.smart.utils.getResourcesImageArray
import com.cynolix.smart.utils.getShowHeightString
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setUserCheckedChangeListener
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.bean.SettingEnumItem
import com.cynolix.xd1pro.bean.XD1PROSettingItem

class XD1PROSettingAdapter : BaseMultiItemQuickAdapter<XD1PROSettingItem, BaseViewHolder>() {
    /**
     * Appended to the MMKV key in bindSub, so the switch value is stored separately for each
     * device address.
     */
    var macAddress: String = ""
    /**
     * Compared with the CONNECTED name in addMask, so the default shows no mask. A null value
     * counts as not connected and adds the mask.
     */
    var state: String? = RxBleConnection.RxBleConnectionState.CONNECTED.toString()

    /**
     * These integers must match each item's type, and convert dispatches on the same numbers; a
     * type outside 0..6 binds nothing.
     */
    init {
        addItemType(0, com.cynolix.equipment.R.layout.item_more_setting_text)
        addItemType(1, com.cynolix.xd1pro.R.layout.item_unbind_xd1)
        addItemType(2, com.cynolix.equipment.R.layout.item_more_setting_ota)
        addItemType(3, com.cynolix.xd1pro.R.layout.item_set_sub)
        addItemType(4, com.cynolix.xd1pro.R.layout.item_xd1_height_set)
        addItemType(5, com.cynolix.xd1pro.R.layout.item_add_diy_height)
        addItemType(6, com.cynolix.xd1pro.R.layout.item_height_set_title)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: XD1PROSettingItem
    ) {
        when (holder.itemViewType) {
            0 -> {
                bindNormal(holder, item)
            }

            1 -> {
                bindUnBindView(holder, item)
            }

            2 -> {
                bindOtaView(holder, item)
            }

            3 -> {
                bindSub(holder, item)
            }

            4 -> {
                bindHeightSet(holder, item)
            }

            5 -> {
                bindAddHeight(holder, item)
            }

            6 -> {
                bindTitle(holder, item)
            }
        }
    }

    fun bindTitle(holder: BaseViewHolder, item: XD1PROSettingItem) {
        holder.getView<TextView>(R.id.tvSettingTitle).text = item.name
    }

    /**
     * 遮罩视图
     * 设备在未连接状态下可查看， 但不可操作
     */
    fun addMask(state: String?, viewGroup: ViewGroup) {
        // On reconnect, the next rebind takes this branch and clears any mask left from the
        // disconnected state.
        if (state == RxBleConnection.RxBleConnectionState.CONNECTED.toString()) {
            removeMask(viewGroup)
            return
        }
        // getChildAt(index - 1) needs at least one child in the row. Checking the last child's tag
        // stops a recycled row from stacking a second mask.
        val index = viewGroup.childCount
        val tag = viewGroup.getChildAt(index - 1).tag
        if ("mask" == tag) {
            return
        }
        // A dark overlay at 0.7 alpha; its empty click listener consumes taps so the controls
        // beneath cannot be used.
        val child = View(viewGroup.context)
        child.setBackgroundColor(Color.parseColor("#0B0C0F"))
        child.alpha = 0.7f
        child.setSafeListener {
            //capture and cancel click event
        }
        // Added at once, so a rebind or removeMask before the post finds it. Index equals the old
        // child count, so the mask becomes the top-most last child that removeMask looks for.
        child.tag = "mask"
        viewGroup.addView(child, index)
        // Posting defers sizing until after layout, when the row's width and height are measured.
        // Those values then replace MATCH_PARENT and WRAP_CONTENT, so the mask covers the whole
        // row.
        viewGroup.post {
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = viewGroup.getWidth()
            layoutParams.height = viewGroup.getHeight()
            child.layoutParams = layoutParams
        }
    }

    private fun bindHeightSet(holder: BaseViewHolder, item: XD1PROSettingItem) {
        // Icons are indexed by iconPos. getOrNull gives null for an out-of-range position, and the
        // existing image is then left unchanged.
        val imgRes = context.getResourcesImageArray(R.array.xd1_height_imgIds)
        val nameView: View = holder.getView(R.id.tvHeightName)
        val valueView: View = holder.getView(R.id.tvSettingValue)
        val iv: View = holder.getView(R.id.ivHeightIc)
        // With no diyheight the row keeps whatever text and icon the reused holder already showed.
        if (item.diyheight == null) {
            return
        }
        val deskMode = item.diyheight!!
        (nameView as TextView).text = deskMode.name
        val height = getShowHeightString(deskMode.setHeight)
        (valueView as TextView).text = height.toString()
        var imgId: Int? = imgRes.getOrNull(deskMode.iconPos)
        // Auto entries override both icon and name: iconPos 0 gives the standing icon and title,
        // and any other value gives the sitting ones. The Chinese text is used only when
        // getShowText returns null.
        if (deskMode.isAuto) {
            imgId = if (deskMode.iconPos == 0) {
                R.drawable.de_z_lv3
            } else {
                R.drawable.de_z_homefoot
            }
            nameView.text = if (deskMode.iconPos == 0) {
                getShowText("device_desk_standing_height", context) ?: "站立高度"
            } else {
                getShowText("device_desk_sitting_height", context) ?: "坐的高度"
            }
        }
        if (imgId != null) {
            (iv as ImageView).setImageResource(imgId)
        }
    }

    private fun bindAddHeight(holder: BaseViewHolder, item: XD1PROSettingItem) {
        holder.getView<TextView>(R.id.tvAddDiy).text = item.name
    }

    private fun bindSub(holder: BaseViewHolder, item: XD1PROSettingItem) {
        setItemBg(holder, item)
        holder.getView<TextView>(R.id.tvSettingTitle).text = item.name
        holder.getView<TextView>(R.id.tvSub).text = item.subTitle
        val switchBtn: SwitchCompat = holder.getView<SwitchCompat>(R.id.switchCompat)
        val ivArrow: ImageView = holder.getView<ImageView>(R.id.ivArrow)
        // Defaults to true when the key was never written; the !! throws if getUserDataMMkv
        // returns null.
        val key = getUserDataMMkv()?.decodeBool(
            "KEY_HEIGHT_TOAST_SAVE${macAddress}",
            true
        )!!
        switchBtn.isChecked = key
        // Writes to the same per-device key read above, so the stored value matches the switch on
        // the next bind.
        switchBtn.setUserCheckedChangeListener { isChecked ->
            getUserDataMMkv()?.run {
                encode(
                    "KEY_HEIGHT_TOAST_SAVE${macAddress}",
                    isChecked
                )
            }
        }
        // The sensitivity row shows an arrow and keeps the hidden switch's space with INVISIBLE;
        // every other sub row shows the switch.
        if (item.settingEnumItem == SettingEnumItem.Sensitivity_SETTING) {
            ivArrow.visibility = View.VISIBLE
            switchBtn.visibility = View.INVISIBLE
        } else {
            ivArrow.visibility = View.GONE
            switchBtn.visibility = View.VISIBLE
        }
    }


    fun bindNormal(holder: BaseViewHolder, item: XD1PROSettingItem) {
        // Runs first so a reused holder's mask is added or cleared before the new text appears.
        setItemBg(holder, item)
        holder.getView<TextView>(com.cynolix.equipment.R.id.tvSettingValue).text = item.showValue
        holder.getView<TextView>(com.cynolix.equipment.R.id.tvSettingTitle).text =
            item.name
    }

    fun bindUnBindView(holder: BaseViewHolder, item: XD1PROSettingItem) {
        holder.getView<Button>(com.cynolix.xd1pro.R.id.btUnBind).text = item.name
    }

    fun bindOtaView(holder: BaseViewHolder, item: XD1PROSettingItem) {
        holder.getView<TextView>(com.cynolix.equipment.R.id.tvSettingTitle).text = item.name
        holder.getView<TextView>(com.cynolix.equipment.R.id.tvSettingValue).text = item.showValue
        // The OTA indicator appears only when the item is enabled.
        holder.getView<ImageView>(com.cynolix.equipment.R.id.ivMoreOta).visibility =
            if (item.isEnable) View.VISIBLE else View.GONE
    }

    fun setItemBg(holder: BaseViewHolder, item: XD1PROSettingItem) {
        // Only these two settings are locked while disconnected. Every other row removes any mask
        // a previous item left on the reused holder.
        when (item.settingEnumItem) {
            SettingEnumItem.Sensitivity_SETTING,

            SettingEnumItem.RESET_FACTORY -> {
                addMask(state, holder.itemView as ViewGroup)
            }

            else -> {
                removeMask(holder.itemView as ViewGroup)
            }
        }
    }

    /**
     * Only the last child is inspected, which matches where addMask inserts the mask; the row must
     * have at least one child.
     */
    fun removeMask(viewGroup: ViewGroup) {
        val index = viewGroup.childCount - 1
        val tag = viewGroup.getChildAt(index).tag
        if ("mask" == tag) {
            viewGroup.removeViewAt(index)
        }
    }
}
