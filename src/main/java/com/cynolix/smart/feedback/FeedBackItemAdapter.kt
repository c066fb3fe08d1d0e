/*
 * Binds feedback records to list rows, filling in the date and time, a status label, a new-reply
 * marker, and either a problem-type title or a set of chips. BaseQuickAdapter calls convert for
 * each row, and convert hands off to addTextView when a record carries several problem types. Both
 * methods look up type labels in showProArray by id minus one, so that list must be set before
 * rows bind for any label to appear. Rows are reused, so convert clears any text and chips it
 * might not overwrite.
 */
package com.cynolix.smart.feedback

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.cynolix.setting.R
import com.cynolix.common.R as CommonR
import com.cynolix.smart.entiy.FeedBackRecord
import com.cynolix.smart.utils.getUtcTimeString
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.ScreenUtils

class FeedBackItemAdapter :
    BaseQuickAdapter<FeedBackRecord, BaseViewHolder>(R.layout.feedback_list_item) {

    /**
     * Problem-type labels, looked up by type id minus one; a null list or an out-of-range id gives
     * a null label.
     */
    var showProArray: ArrayList<String>? = null

    override fun convert(holder: BaseViewHolder, item: FeedBackRecord) {
        val tvFeedbackDate: TextView = holder.getView(R.id.tvFeedbackDate)
        val tvFeedbackTime: TextView = holder.getView(R.id.tvFeedbackTime)
        val tvFeedbackTitle : TextView= holder.getView(R.id.tvFeedbackTitle)
        val tvFeedbackContent = holder.getView<TextView>(R.id.tvFeedbackContent)
        val tvFeedBackStatus = holder.getView<TextView>(R.id.tvFeedBackStatus)
        val flexboxLayout : FlexboxLayout = holder.getView(R.id.flexboxLayout)
        val ivFeedBackNewReply = holder.getView<ImageFilterView>(R.id.ivFeedBackNewReply)

        val feedbackStatus: String? = item.feedbackStatus
        val feedbackText: String? = item.feedbackText
        val isClose = item.isClosed
        // The marker shows only when isRead is exactly false and the record is open, so a null
        // isRead hides it.
        ivFeedBackNewReply.visibility =
            if (item.isRead == false && !isClose) View.VISIBLE else View.GONE

        var showStatus: String = ""
        // Any status other than these two values, null included, is shown as closed, and each
        // label falls back to a built-in literal when getShowText returns null.
        if (feedbackStatus == "UNPROCESSED") {
            showStatus =
                getShowText("feedback_list_waiting_for_reply", context) ?: "待回复"
        } else if (feedbackStatus == "PROCESSED") {
            showStatus =
                getShowText("feedback_list_new_reply", context) ?: "新回复"
        } else {
            showStatus =
                getShowText("feedback_list_closed", context) ?: "已关闭"
        }

        tvFeedbackContent.text = feedbackText

        // Reset first so that a reused row whose record lacks createTimeUtc shows no stale date or
        // time.
        tvFeedbackDate.text = ""
        tvFeedbackTime.text = ""
        // The formatted string is split on spaces, with the first part shown as the date and the
        // second as the time, so "A B" gives A and B.
        item.createTimeUtc?.let { createTimeUtc ->
            val showTimeStrs = createTimeUtc.getUtcTimeString().split(" ")
            tvFeedbackDate.text = showTimeStrs[0]
            tvFeedbackTime.text = showTimeStrs[1]
        }

        // Cleared before either branch, because a reused row may still hold chips or a title from
        // another record.
        flexboxLayout.removeAllViews()
        tvFeedbackTitle.text = ""
        if (item.problemTypeMultiList.isNullOrEmpty()) {
            item.problemType?.toInt()?.let { problemType ->
                if (problemType != 0) {
                    // problemType is 1-based: 1 reads index 0, and 0 leaves the title empty.
                    tvFeedbackTitle.text = showProArray?.getOrNull(problemType - 1)
                }
            }
        } else {
            //多选类型
            addTextView(flexboxLayout, item.problemTypeMultiList)
        }
        val drawable = tvFeedBackStatus.background
        if (isClose) {
            // Closed records get semi-transparent white status text, and open ones get plain
            // white.
            tvFeedBackStatus.setTextColor(Color.parseColor("#4dffffff"))
        } else {
            tvFeedBackStatus.setTextColor(Color.WHITE)
        }
        tvFeedBackStatus.text = showStatus
    }

    /**
     * Adds one chip per type id; the flexbox is emptied first, so calling this again replaces the
     * chips, and a null list leaves it empty.
     */
    fun addTextView(flexboxLayout: FlexboxLayout, list: ArrayList<Int>?){
        val layoutparams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        val paddingLarge = ScreenUtils.dip2px(context, 12f)
        val paddingSmall = ScreenUtils.dip2px(context, 4f)

        flexboxLayout.removeAllViews()
        list?.forEach {
            val str = showProArray?.getOrNull(it - 1)

            val view = TextView(context)

            view.setBackgroundResource(CommonR.drawable.health_plan_corner_left)
            view.textSize = 10f
            view.setTextColor(Color.parseColor("#96ffffff"))
            view.text = str
            view.setPadding(paddingLarge, paddingSmall, paddingLarge, paddingSmall)
            view.layoutParams = layoutparams

            // Every chip shares this one LayoutParams object, so these margins (8dp top, 12dp end)
            // apply to all chips, including those added earlier.
            layoutparams.setMargins(0, ScreenUtils.dip2px(context, 8f), ScreenUtils.dip2px(context, 12f), 0)
            flexboxLayout.addView(view)
        }
    }
}
