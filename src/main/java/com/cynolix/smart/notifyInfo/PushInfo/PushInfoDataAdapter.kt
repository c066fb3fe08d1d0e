/*
 * Renders push messages as swipeable list rows that support load-more paging. Each row's swipe
 * state is held by a ViewBinderHelper keyed by the message's id, so closeItem can close a row by
 * its position using the same key that bindContent bound it with, then redraw the list. Opening a
 * row's swipe tints its background, and closing restores the item drawable.
 */
package com.cynolix.smart.notifyInfo.PushInfo

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.cynolix.setting.R
import com.cynolix.smart.entiy.PushInfoData
import com.cynolix.smart.utils.info

class PushInfoDataAdapter : BaseQuickAdapter<PushInfoData, BaseViewHolder>(R.layout.item_push_info), LoadMoreModule {
    private val TAG = "PushInfoDataAdapter"
    private var viewBinderHelper = ViewBinderHelper()

    override fun convert(holder: BaseViewHolder, item: PushInfoData) {
        bindContent(holder, item)
    }

    fun bindContent(holder: BaseViewHolder, item: PushInfoData) {
        val pushInfo = holder.getView<SwipeRevealLayout>(R.id.swipeRevealLayoutPush)
        val rlPushInfo = holder.getView<RelativeLayout>(R.id.rlPushInfo)
        // A msgType from 1 to 3 inclusive shows the tips icon; any other value, such as 0 or 4,
        // shows the message icon.
        holder.getView<ImageView>(R.id.ivPushIcon).setImageResource(if (item.msgType in 1L..3L) com.cynolix.common.R.drawable.tp_tips else R.drawable.message_message)
        holder.getView<TextView>(R.id.tvPushTitle).text = item.title
        holder.getView<TextView>(R.id.tvPushContent).text = item.content

        // Drops the last three characters, so a 19-character msgTime keeps its first 16; msgTime
        // needs at least three characters or substring throws.
        val time = item.msgTime.substring(0, item.msgTime.length - 3)
        holder.getView<TextView>(R.id.tvPushTime).text = time

        holder.getView<ImageView>(R.id.ivPushNotRead).visibility = if (item.isRead) View.GONE else View.VISIBLE

        info(TAG, "pushinfos: $time ${item.isRead}")
        // Binding by message id lets open or closed state follow the message rather than the
        // recycled view holder.
        val bindId = getBindId(item)
        viewBinderHelper.bind(pushInfo, bindId)

        val colorItemSelected = Color.parseColor("#19ffffff")
        // The listener is set again on every bind, so it always tints the row view of the item
        // currently bound.
        pushInfo.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
            override fun onOpened(view: SwipeRevealLayout?) {
                rlPushInfo.setBackgroundColor(colorItemSelected)
            }

            override fun onClosed(view: SwipeRevealLayout?) {
                rlPushInfo.setBackgroundResource(R.drawable.pushinfo_item_bg)
            }

            override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {

            }
        })
    }

    /**
     * Uses announcementId when it is non-null, otherwise msgCenterUnicastId, and returns the
     * string form of that value.
     */
    fun getBindId(item: PushInfoData): String {
        var id = item.msgCenterUnicastId
        if (null != item.announcementId) {
            id = item.announcementId
        }
        return "$id"
    }

    /**
     * Position must index data; notifyDataSetChanged then rebinds every visible row.
     */
    fun closeItem(position: Int) {
        val bindId = getBindId(data[position])
        viewBinderHelper.closeLayout(bindId)
        notifyDataSetChanged()
    }
}
