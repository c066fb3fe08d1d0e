/*
 * Shows the user's feedback records in a list and lets them create new ones, open them, or mark
 * them read. init sets the localized labels and issue names, wires the adapter, and loads page 1
 * through queryFeedBackList, whose callback passes the records to updateAdapterData. Coming back
 * from the new-feedback screen reloads only on RESULT_OK, while coming back from the detail screen
 * always reloads. A tap opens the detail screen when the record allows replies, and sends a
 * mark-as-read request when it is unread.
 */
package com.cynolix.smart.feedback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityFeedBackListBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.FeedBackDetailQueryBean
import com.cynolix.smart.entiy.FeedBackRecord
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.support.FeedBackActivity
import com.cynolix.smart.utils.getArrayLanguage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.queryFeedBackList
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class FeedBackListActivity : BaseActivity<ActivityFeedBackListBinding>(ActivityFeedBackListBinding::inflate) {

    private val TAG = "FeedBackListActivity"
    private lateinit var feedBackAdapter: FeedBackItemAdapter
    /**
     * Reloads only on RESULT_OK, so a cancelled submission keeps the current list.
     */
    val launchFeedBack = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            queryFeedBackList(this, 1) { list -> updateAdapterData(list) }
        }
    }

    /**
     * Reloads whatever the result code, because reply and read state may have changed on the
     * detail screen.
     */
    private val lanuchFeedDetail =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            queryFeedBackList(this, 1) { list -> updateAdapterData(list) }
        }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        binding.run {
            getShowText("feedback_feedback", tvTitle.context)?.let { tvTitle.text = it }
            getShowText("feedback_new_feedback", btNewFeedBack.context)?.let {
                btNewFeedBack.text = it
            }
        }

        // Dividing by 1000 drops the milliseconds, so the formatted text holds whole seconds only.
        val utc = LocalDateTime.ofEpochSecond(System.currentTimeMillis() / 1000, 0, ZoneOffset.UTC)
        val tz = TimeZone.getDefault()
        val formatterUtc: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        val stringUtc: String = formatterUtc.format(utc)

        // Parse the UTC string back with the default time zone
        val formatterCurrent = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The UTC wall-clock text is read as local time. At UTC+8 with 12:00:00 UTC, "12:00:00" is
        // parsed as 12:00 local, which gives an epoch value eight hours earlier than now.
        val timestamp: Long = formatterCurrent.parse(stringUtc).time
        info(TAG, "init: ${tz.rawOffset}")
        lateinit var array: ArrayList<String>
        lateinit var keys: Array<String>

        // The issue keys are read together with the default issue strings, and both are passed to
        // getArrayLanguage. Its result becomes the adapter's showProArray.
        resources.getStringArray(R.array.feedBack_issues).run {
            keys = resources.getStringArray(R.array.feedBack_issues_keys)
            array = getArrayLanguage(this@FeedBackListActivity, this, keys)
        }

        binding.ivCancel.setSafeListener { finish() }

        binding.btNewFeedBack.setSafeListener {
            launchFeedBack.launch(Intent(this, FeedBackActivity::class.java))
        }

        feedBackAdapter = FeedBackItemAdapter()
        feedBackAdapter.showProArray = array

        // The listener gets the tapped row's index, not the record itself.
        feedBackAdapter.setListSafeListener() {
            onFeedBackClick(it)
        }

        binding.recyclerViewMoreSetting.run {
            layoutManager = LinearLayoutManager(this@FeedBackListActivity)
            adapter = feedBackAdapter
        }

        queryFeedBackList(this, 1) { updateAdapterData(it) }
    }

    fun onFeedBackClick(index: Int) {
        // getOrNull makes an out-of-range index do nothing.
        val item = feedBackAdapter.data.getOrNull(index)
        info(TAG, "onFeedBackClick: $item")
        if (item != null) {
            val feedBackJson = item.toJson()
            // "== true" treats a null isCanReply as not replyable.
            if (item.isCanReply == true) {
                val detailIntent = Intent(this, FeedbackDetailActivity::class.java)
                detailIntent.putExtra("KEY_FeedBackBean", feedBackJson)
                lanuchFeedDetail.launch(detailIntent)
            }

            // "== false" means a null isRead sends no request. This check is separate from the one
            // above, so one tap can both open the detail screen and mark the record read.
            if (item.isRead == false) {//mark as read
                val userTokenBean =
                    MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
                // The request uses the stored token and userId plus this record's feedbackId. It
                // runs in lifecycleScope, so it is cancelled if the activity is destroyed. Its
                // result does not update the list. The change shows only after the next reload.
                lifecycleScope.launch {
                    val repository = BaseRepository()
                    repository.executeHttp {
                        RetrofitUtils.getApi().markAsRead(
                            FeedBackDetailQueryBean(
                                userTokenBean!!.token,
                                userTokenBean.userId, item.feedbackId
                            )
                        )
                    }
                }
            }

        }
    }

    /**
     * Copies into a new ArrayList so the adapter gets its own mutable list, then redraws every
     * row.
     */
    private fun updateAdapterData(list: List<FeedBackRecord>) {
        val arrayList = ArrayList<FeedBackRecord>()
        arrayList.addAll(list)
        feedBackAdapter.setNewInstance(arrayList)
        feedBackAdapter.notifyDataSetChanged()
    }
}
