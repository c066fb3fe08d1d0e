/*
 * Shows the message history screen with two tabs and keeps the local push-message database filled
 * from the server. On create it wires the tabs, buttons and pull-to-refresh, starts observing the
 * view model's result, then requests remote and local data. Each successful remote result is
 * merged into the database, skipping ids already stored. On each resume it rechecks whether system
 * notifications are allowed and shows or hides a banner that opens the app's settings page.
 */
package com.cynolix.smart.notifyInfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import com.cynolix.common.R
import com.cynolix.setting.databinding.ActivityPushInfoBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.PushInfoData
import com.cynolix.smart.entiy.PushInfoList
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.notifyInfo.PushInfo.PushInfoFragmentAdapter
import com.cynolix.smart.notifyInfo.PushInfo.PushInfoViewModel
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

@Route(path = "/module_setting/PushInfoActivity")
class PushInfoActivity : BaseActivity<ActivityPushInfoBinding>(ActivityPushInfoBinding::inflate) {

    private val TAG = "PushInfoActivity"
    val pushInfoViewModel by viewModels<PushInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the launching intent to the Umeng click handler; onNewIntent does the same for
        // intents delivered later.
        mNotificationClick.onCreate(this, intent)
        init()
    }

    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {

        override fun onMessage(msg: UMessage) {
            val body = msg.raw.toString()
            Log.d(TAG, "body: $body")
            TextUtils.isEmpty(body)
        }
    }

    override fun initLanguage() {
        binding.apply {
            getShowText("msg_msg_title", tvHistoryTitle.context)?.let { tvHistoryTitle.text = it }
            getShowText("setting_push_permission_disable_prompt", tvNotifyEnable.context)?.let { tvNotifyEnable.text = it }
        }
    }

    override fun timeOut() {
        super.timeOut()
        // The timeout can fire after the activity is gone, so the binding is left alone then.
        if (isDestroyed) return
        binding.swipeRefreshPushInfo.isRefreshing = false
    }

    fun init() {
        val deviceMsg = getShowText("msg_device_msg") ?: "设备消息"
        val pushMsg = getShowText("msg_push_msg") ?: "通知消息"

        val titles = arrayOf(deviceMsg, pushMsg)

        binding.vpPushInfo.adapter = PushInfoFragmentAdapter(this)
        // Swiping between pages is disabled, so pages change only through the tabs.
        binding.vpPushInfo.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayoutPushInfo, binding.vpPushInfo) { tab, position ->
            tab.text = titles[position]
            // Returning true consumes the long press, so a long press on a tab does nothing.
            tab.view.setOnLongClickListener { return@setOnLongClickListener true }
            tab.text
        }.attach()

        binding.ivCancel.setSafeListener {
            finish()
        }

        binding.ivPushSetting.setSafeListener {
            startActivity(PushSettingActivity::class.java)
        }

        binding.tvNotifyEnable.setSafeListener {
            toNotifySetting()
        }

        // The observer is registered before the first query so that the first result is not
        // missed.
        listenerData()
        queryPushInfo()
        pushInfoViewModel.queryLocalData()

        binding.swipeRefreshPushInfo.setColorSchemeResources(R.color.xiaoqi_yellow)
        binding.swipeRefreshPushInfo.setOnRefreshListener {
            queryPushInfo()
        }
    }

    fun queryPushInfo(){
        // Without a stored login bean no request is made, and the refresh spinner is never
        // started.
        val userInfo = MMKV.defaultMMKV()
            .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        if (userInfo != null){
            if (!binding.swipeRefreshPushInfo.isRefreshing) binding.swipeRefreshPushInfo.isRefreshing = true
            pushInfoViewModel.queryPushInfoList(userInfo)
        }
    }

    fun listenerData() {
        pushInfoViewModel.pushInfoObservable.observe(this) {
            Log.i(TAG, "listenerData: $it")
            // Stops the spinner for every result, successful or not.
            runOnUiThread { binding.swipeRefreshPushInfo.isRefreshing = false }
            if (it.code == 0) {
                // Only a code of 0 with a non-null message array reaches the database.
                val pushInfoList = (it.content as PushInfoList?)?.msgArray ?: return@observe
                insertPushInfo(pushInfoList)
            }
        }
    }

    fun insertPushInfo(arrayList: ArrayList<PushInfoData>) {
        val pushInfoDao = DbHelper.instance.pushInfoDao
        val localList = pushInfoDao?.loadAllPushInfo()
        // With an empty local table the fetched list is inserted as is, with no id filtering.
        if (localList.isNullOrEmpty())
            pushInfoDao?.insert(arrayList)
        else
            insertPushInfo(arrayList, localList)
    }

    // Stores only the fetched messages whose id is not yet in the local database
    fun insertPushInfo(arrayList: ArrayList<PushInfoData>, localList: List<PushInfoData>) {
        // Example: fetched ids 1, 2, 3 and local id 2 give an insert of 1 and 3 only.
        val netDataMap = getPushInfoMap(arrayList)
        val localDataMap = getPushInfoMap(localList)
        val lastList = arrayListOf<PushInfoData>()
        for ((key, value) in netDataMap) {
            if (localDataMap[key] == null)
                lastList.add(value)
        }

        DbHelper.instance.pushInfoDao?.insert(lastList)
    }


    fun getPushInfoMap(dataList: List<PushInfoData>): HashMap<Long, PushInfoData> {
        val pushInfoMap = hashMapOf<Long, PushInfoData>()
        dataList.forEach {
            // Announcements are keyed by announcementId, other messages by msgCenterUnicastId, and
            // the chosen id must be non-null. Entries with the same id collapse to the last one in
            // the list.
            val announcementId = if (it.isAnnouncement) it.announcementId else it.msgCenterUnicastId
            pushInfoMap[announcementId!!] = it
        }
        return pushInfoMap
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so that the banner updates after the user returns from the
        // settings page.
        showNotifyTips()
    }

    fun showNotifyTips() {
        val notifyEnable = checkNotifyEnable()
        binding.rlNotifyEnable.visibility = if (notifyEnable) View.GONE else View.VISIBLE
    }

    fun checkNotifyEnable(): Boolean {
        val notification = NotificationManagerCompat.from(this)
        return notification.areNotificationsEnabled()
    }

    fun toNotifySetting() {
        // Opens the system details page for this app, where notifications can be turned on.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mNotificationClick.onNewIntent(intent)
    }

}
