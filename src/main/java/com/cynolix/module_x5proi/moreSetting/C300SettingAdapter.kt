/*
 * Binds a settings list of MoreSettingBean rows, choosing one of four layouts by itemType 0 to 3.
 * Normal and OTA rows go through setItemBg. It leaves positions 0 to 3, 5 and 6 unmasked, and lays
 * a dark, click-absorbing overlay on any other row unless state equals the CONNECTED string.
 * Callers change state with setState, and rows apply it only when they are next bound. The overlay
 * is found by its "mask" tag on the row's last child, so repeated binds neither stack nor miss it.
 */
package com.cynolix.module_x5proi.moreSetting

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.polidea.rxandroidble2.RxBleConnection
import com.cynolix.devicex5proi.R
import com.cynolix.smart.entiy.MoreSettingBean
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener

class C300SettingAdapter(list: MutableList<MoreSettingBean>?) :
    BaseMultiItemQuickAdapter<MoreSettingBean, BaseViewHolder>(list) {
    private val TAG = "ActivityCalendarAdapter"
    /**
     * Starts as the CONNECTED name, so nothing is masked before setState is called.
     */
    private var state: String? = RxBleConnection.RxBleConnectionState.CONNECTED.toString()

    /**
     * itemType must be one of these keys; convert has no branch for any other value.
     */
    init {
        addItemType(0, com.cynolix.equipment.R.layout.item_more_setting_text)
        addItemType(1, com.cynolix.equipment.R.layout.item_more_setting_unbind)
        addItemType(2, com.cynolix.equipment.R.layout.item_more_setting_ota)
        addItemType(3, R.layout.x5_setting_text)
    }

    /**
     * Only stores the value; visible rows change only when they are rebound.
     */
    fun setState(state: String?) {
        this.state = state
    }

    override fun convert(holder: BaseViewHolder, item: MoreSettingBean) {
        when (item.itemType) {
            0 -> bindNormal(holder, item)
            1 -> bindUnBindView(holder, item)
            2 -> bindOtaView(holder, item)
            3 -> bindServiceItem(holder, item)
        }
    }

    /**
     * Type 3 rows get just a title and are never masked.
     */
    private fun bindServiceItem(holder: BaseViewHolder, bean: MoreSettingBean) {
        holder.getView<TextView>(R.id.tvSettingTitle).text = bean.title
    }

    fun bindOtaView(holder: BaseViewHolder, item: MoreSettingBean) {
        setItemBg(holder)
        holder.getView<TextView>(R.id.tvSettingTitle).text = item.title
        holder.getView<TextView>(com.cynolix.equipment.R.id.tvSettingValue).text = item.data
        holder.getView<ImageView>(com.cynolix.equipment.R.id.ivMoreOta)
            .visibility = if (item.isEnable) View.VISIBLE else View.GONE
        info(TAG, "bindOtaView: ${item.isEnable}")
    }

    fun setItemBg(holder: BaseViewHolder) {
        // Example: position 4 or 7 goes to addMask, while 5 and 6 are always cleared.
        val position = holder.adapterPosition
        if (position == 0 || position == 1 || position == 2 || position == 3 || position == 5 || position == 6) {
            removeMask(holder.itemView as ViewGroup)
        } else {
            addMask(state, holder.itemView as ViewGroup)
        }
    }

    fun addMask(s: String?, viewGroup: ViewGroup) {
        // Plain string comparison: null or any other state name leads to masking.
        if (s == RxBleConnection.RxBleConnectionState.CONNECTED.toString()) {
            removeMask(viewGroup)
            return
        }
        val count = viewGroup.childCount
        // If the row already ends with an overlay, it returns, so rebinding adds no second one.
        if ("mask" == viewGroup.getChildAt(count - 1).tag) {
            return
        }

        val view = View(viewGroup.context)
        view.setBackgroundColor(Color.parseColor("#0B0C0F"))
        view.alpha = 0.7f
        // Swallows clicks so the masked item can't be used
        view.setSafeListener {

        }
        // MATCH_PARENT both ways makes the overlay cover the whole row.
        val params =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        view.layoutParams = params
        view.tag = "mask"
        // Inserting at index count puts the overlay last, which is where the duplicate check and
        // removeMask look.
        viewGroup.addView(view, count)
    }

    fun bindNormal(holder: BaseViewHolder, item: MoreSettingBean) {
        setItemBg(holder)
        val data = item.data
        holder.getView<TextView>(com.cynolix.equipment.R.id.tvSettingValue).text = data
        holder.getView<TextView>(R.id.tvSettingTitle).text = item.title
    }

    /**
     * Unbind rows skip setItemBg, so they are never masked.
     */
    fun bindUnBindView(holder: BaseViewHolder, item: MoreSettingBean) {
        holder.getView<Button>(com.cynolix.equipment.R.id.btUnBind).text = item.title
    }

    fun removeMask(viewGroup: ViewGroup) {
        // Checks only the last child, matching where addMask inserts the overlay.
        val pos = viewGroup.childCount - 1
        if ("mask" == viewGroup.getChildAt(pos).tag) {
            viewGroup.removeViewAt(pos)
        }
    }

}
