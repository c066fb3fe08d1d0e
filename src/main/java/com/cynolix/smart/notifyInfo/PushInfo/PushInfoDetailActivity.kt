/*
 * Shows one push message passed in the intent as JSON, marks it read and asks the view model to
 * update it. init registers the observer first, then parses the message into the pushInfoData
 * field, sends the update and fills the views. When a reply with code 0 arrives, the observer
 * writes that same field's object to local data.
 */
package com.cynolix.smart.notifyInfo.PushInfo

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.cynolix.common.R
import com.cynolix.common.databinding.LayoutTitleBinding
import com.cynolix.setting.databinding.ActivityPushInfoDetailBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.PushInfoData
import com.cynolix.smart.utils.setSafeListener

class PushInfoDetailActivity : BaseActivity<ActivityPushInfoDetailBinding>(ActivityPushInfoDetailBinding::inflate) {
    lateinit var viewMergeBinding: LayoutTitleBinding
    val pushInfoViewModel: PushInfoViewModel by viewModels()
    private var pushInfoData: PushInfoData? = null

    companion object {
        const val KEY_PUSH_DETAIL = "KEY_PUSH_DETAIL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewMergeBinding = LayoutTitleBinding.bind(binding.root)
        init()
    }

    fun init() {
        listener()
        viewMergeBinding.apply {
            btMemberSave.visibility = View.GONE
            // Uses the fixed title when getShowText returns null.
            tvHistoryTitle.text = getShowText("msg_msg_detail") ?: "消息详情"
            ivCancel.setSafeListener {
                finish()
            }
        }

        // The extra must hold PushInfoData JSON; the !! calls below need a non-null result.
        pushInfoData = Gson().fromJson(intent?.getStringExtra(KEY_PUSH_DETAIL), PushInfoData::class.java)
        pushInfoData!!.isRead = true
        pushInfoViewModel.updatePushInfo(pushInfoData!!)
        showPushDetail(pushInfoData!!)
    }

    fun listener() {
        pushInfoViewModel.pushUpdateObservable.observe(this) {
            // Any non-zero code leaves local data unchanged.
            if (it.code != 0) return@observe
            pushInfoViewModel.updateLocalData(pushInfoData!!)
        }
    }

    fun showPushDetail(pushInfoData: PushInfoData) {
        binding.apply {
            // Uses the same msgType 1 to 3 icon rule as the list rows.
            ivPushDetail.setImageResource(if (pushInfoData.msgType in 1L..3L) R.drawable.tp_tips else com.cynolix.setting.R.drawable.message_message)
            tvPushDetailTitle.text = pushInfoData.title
            tvPushDetailContent.text = pushInfoData.content

            val time = pushInfoData.msgTime.substring(0, pushInfoData.msgTime.length - 3)
            tvPushDetailTime.text = time
        }
    }
}
