/*
 * Hosts the home screen, which has a device tab and a settings tab whose fragments are created by
 * route path and swapped inside one container, while the selected tab's Lottie icon plays and its
 * label fades in color. onCreate restores the saved tab id and the restored fragments, then init
 * wires services, fills the avatar and starts the agreement check, which chains into the version
 * check and selects the starting tab. Tab switching runs setSelected → startTransaction →
 * findFragment/addFragmentTag, and these share selectedFragmentId and fragmentList.
 * queryAppVersion limits update prompts with a stored timestamp. changeDc drops every fragment and
 * reopens the settings tab.
 */
package com.cynolix.smart.mainPage

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.MedalShowService
import com.ralravan.common.service.MusicPlayService
import com.ralravan.common.service.ScanEquipmentService
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.cynolix.smart.R
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.databinding.ActivityHomePageBinding
import com.cynolix.smart.entiy.AppVersionQuery
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.utils.SignPicListener
import com.cynolix.smart.mainPage.utils.getUploadSignAddress
import com.cynolix.smart.utils.BottomAnimator
import com.cynolix.smart.utils.DialogManager
import com.cynolix.smart.utils.addAppUpdateConfig
import com.cynolix.smart.utils.getAppVersion
import com.cynolix.smart.utils.getIconRootPath
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.isNightMode
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setShowText
import com.cynolix.smart.utils.showAppUpdateDialog
import com.cynolix.smart.utils.startVib
import com.cynolix.smart.utils.writeToDisk
import com.cynolix.smart.view.PrivacyUpdateDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/HomePageActivity")
class HomePageActivity : BaseActivity<ActivityHomePageBinding>(ActivityHomePageBinding::inflate) {
    /**
     * Tab ids also serve as indices into ivList and tvList, and their string forms are the
     * fragment tags that findFragment matches.
     */
    companion object {
        const val FRAGMENT_ID_DEVICE = 0
        const val FRAGMENT_ID_SETTING = 1
    }

    /**
     * Holds the time of the last back press in milliseconds. Because it starts at 0, the gap on
     * the first press is the whole current time, so the first press always shows the exit hint.
     */
    private var backMils: Long = 0L


    private var musicPlayService: MusicPlayService? = null

    private var deviceIml: ScanEquipmentService? = null

    private var fragmentList = arrayListOf<Fragment>()
    /**
     * Holds -1 while no fragment is shown. Both setSelected and startTransaction return early when
     * asked for the id already held here.
     */
    private var selectedFragmentId: Int = -1

    /**
     * Set from the saved bundle in onCreate before init runs, and still -1 on a fresh start, which
     * makes init open the device tab.
     */
    private var savedFragmentId: Int = -1
    private val TAG = "HomePageActivity"
    fun init() {
        setLanguage()
        showRecommend()
        CommonRouteServiceManager.provide(MusicPlayService::class.java).apply {
            musicPlayService = this
            this?.init(this@HomePageActivity)
        }
        CommonRouteServiceManager.provide(ScanEquipmentService::class.java).apply {
            deviceIml = this
            this?.init(this@HomePageActivity)
        }
        updateUserAvatar()
        val bean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        queryAgreementUpdateInfo(bean)
        Log.i(TAG, "init: $savedFragmentId")

        // These arrays must be assigned before setSelected, which indexes them by fragment id;
        // reading them earlier would throw because they are lateinit.
        ivList = arrayOf(binding.lottieAnimationViewDevice, binding.lottieAnimationViewMe)
        tvList = arrayOf(binding.tvDevice, binding.tvSetting)
        // After recreation with the settings tab saved, savedFragmentId is 1 and
        // selectedFragmentId is back to -1, so setSelected(1) passes the early return and shows
        // that tab again.
        if (savedFragmentId == -1) {
            setSelected(FRAGMENT_ID_DEVICE)
        } else {
            setSelected(savedFragmentId)
        }
        binding.llDevice.setSafeListener {
            setSelected(FRAGMENT_ID_DEVICE)
        }
        binding.llSetting.setSafeListener {
            setSelected(FRAGMENT_ID_SETTING)
        }
        colorAnimation.duration = 800
    }

    fun setLanguage() {
        binding.tvDevice.setShowText("main_main_title")
        binding.tvSetting.setShowText("me_me_title")
        binding.tvCommend.setShowText("home_recommend")
    }

    lateinit var ivList: Array<LottieAnimationView>
    lateinit var tvList: Array<TextView>
    private val size = arrayOf(28f, 30f, 29f)
    /**
     * One shared animator fades a label from translucent white to yellow. initSelected removes its
     * update listeners before adding a new one, so only the newly selected label follows it.
     */
    private val colorAnimation = ValueAnimator.ofObject(
        ArgbEvaluator(),
        Color.parseColor("#96ffffff"),
        Color.parseColor("#fff000")
    )
    private var RequestCode_Scan = 10003

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isWifiSuccessFinish = false
        isHomePage = true
        if (savedInstanceState != null) {
            // After recreation the fragment manager already holds the restored fragments. Adopting
            // its list lets findFragment reuse them by tag instead of adding a second copy through
            // startTransaction.
            fragmentList =
                supportFragmentManager.fragments as ArrayList<Fragment>
            savedFragmentId = savedInstanceState.getInt("KEY_SelectedFragmentId")
            info(TAG, "onCreate: $savedInstanceState ")
        }
        isNeedShowNetError = false
        captureView = binding.FrameLayoutHome
        // Lets the layout draw behind the status bar; fitEdgeToEdge is applied to the root once
        // init has finished.
        binding.rlHome.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarDarkMode(isDarkMode(), 0)

        medalIml = CommonRouteServiceManager.provide(MedalShowService::class.java)
        medalIml?.init(this)
        init()
        fitEdgeToEdge(binding.root)
    }

    fun showRecommend() {
        binding.llCommend.visibility = if (isEmailAccount()) View.VISIBLE else View.GONE
    }

    /**
     * Works in this order: clear every label's selected state, swap the fragment, mark the chosen
     * label and animate its icon. fragmentId has to be 0 or 1 because it indexes ivList and tvList
     * directly.
     */
    fun setSelected(fragmentId: Int) {
        if (fragmentId==selectedFragmentId){
            return
        }
        for (view in tvList) {
            view.isSelected = false
        }
        startTransaction(fragmentId)
        val imageView = ivList[fragmentId]
        val textView = tvList[fragmentId]
        textView.isSelected = true
        initSelected(imageView, tvList[fragmentId])
    }

    /**
     * Resets every label to the base color, then plays the Lottie of the matching icon and starts
     * the color fade on the given label. Every other icon is cancelled and rewound to progress 0,
     * so it shows its first frame.
     */
    fun initSelected(selectedView: ImageView?, textView: TextView) {
        colorAnimation.removeAllUpdateListeners()
        for (view in tvList) {
            view.setTextColor(Color.parseColor("#96ffffff"))
        }
        ivList.forEach { view ->
            if (view == selectedView) {
                colorAnimation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        textView.setTextColor(animator.animatedValue as Int)
                    }
                })
                colorAnimation.start()
                view.playAnimation()
            } else {
                view.cancelAnimation()
                view.progress = 0f
            }
        }
    }

    /**
     * Hides every fragment in fragmentList, then shows the cached fragment for this id or builds a
     * new one from its route. For example, the first tap on settings finds no fragment tagged "1",
     * so SettingPageFragment is created and added with tag "1".
     */
    protected fun startTransaction(fragmentId: Int) {
        if (fragmentId == selectedFragmentId){
            return
        }
        var transaction = supportFragmentManager.beginTransaction()
        hideFragment(transaction)
        var fragment = this.findFragment(fragmentId)
        if (null != fragment)
            transaction.show(fragment)
        else {
            if (fragmentId == FRAGMENT_ID_DEVICE)
                fragment =
                    ARouter.getInstance().build("/module_equipment/DeviceListFragment").navigation() as Fragment?
            else
                fragment =
                    ARouter.getInstance().build("/module_setting/SettingPageFragment").navigation() as Fragment?
            addFragmentTag(transaction, fragmentId, fragment)
        }
        // commitAllowingStateLoss lets this commit run after onSaveInstanceState without throwing,
        // as changeDc or a late tap can do. selectedFragmentId is recorded whether or not a
        // fragment was added.
        transaction.commitAllowingStateLoss()
        selectedFragmentId = fragmentId
    }


    /**
     * A null fragment is skipped. Otherwise the fragment is added to fragmentList, so hideFragment
     * will hide it later, and it is tagged with the id string that findFragment looks for.
     */
    private fun addFragmentTag(
        transaction: FragmentTransaction,
        fragmentId: Int,
        fragment: Fragment?
    ) {
        fragment?.let {
            fragmentList.add(it)
            transaction.add(R.id.FrameLayoutHome, it, fragmentId.toString())
        }
    }

    private fun hideFragment(transaction: FragmentTransaction) {
        for (fragment in fragmentList)
            transaction.hide(fragment)
    }

    /**
     * Searches fragmentList in order and returns the first fragment whose tag equals the id
     * string. The search stops with null at the first fragment whose tag is null or empty, even
     * when a later fragment would match.
     */
    fun findFragment(fragmentId: Int): Fragment? {
        for (fragment in fragmentList) {
            val tag = fragment.tag
            if (TextUtils.isEmpty(tag)) {
                return null
            }
            if (tag == fragmentId.toString()) {
                return fragment
            }
        }
        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i(TAG, "onSaveInstanceState: ");
        // onCreate reads this key to restore the tab after the activity is recreated.
        outState.putInt("KEY_SelectedFragmentId", selectedFragmentId)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the version query from the app version, the fixed platform code 2, the OS release,
     * the device model and phone info, and adds the user id and token when a login result exists.
     * The version and the model must be non-null because of the !! assertions.
     */
    fun queryAppVersion(bean: UserTokenBean?) {
        val model = Build.MODEL
        val version = this.getAppVersion()
        val phoneInfo = this.getPhoneInfo()
        val systemVersion = Build.VERSION.RELEASE
        var query =
            AppVersionQuery(version!!, 2, systemVersion, model!!, phoneInfo);
        if (bean != null) {
            query.userId = bean.userId
            query.token = bean.token
        }
        queryAppVersion(query)
    }

    /**
     * With no stored login result, it goes straight to the version check. Otherwise it fetches
     * agreement changes and opens the privacy dialog only when the update list or the add list has
     * entries.
     */
    fun queryAgreementUpdateInfo(bean: UserTokenBean?) {
        if (bean == null) {
            queryAppVersion(bean)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val repository = BaseRepository()
            val baseResp = repository.executeHttp {
                RetrofitUtils.api.queryAgreementUpdateInfo(bean!!)
            }
            if (baseResp != null) {
                // Only a response with code 0 is handled further. A null response or any other
                // code ends here and triggers no version check.
                if (baseResp.code == 0) {
                    val updateList = baseResp.content!!.getUpdateList()
                    val addList = baseResp.content.getAddList()
                    if (updateList.isNullOrEmpty() && addList.isNullOrEmpty()) {

                    } else {
                        val privacyUpdateDialog = PrivacyUpdateDialog(
                            this@HomePageActivity, bean
                        )
                        privacyUpdateDialog.privacyUpdateBean = baseResp.content
                        // The dialog is set up only while the activity is in the foreground.
                        // Otherwise the whole agreement query runs again after one second.
                        if (isForeground()) {
                            startVib(this@HomePageActivity)
                            val nightMode = isNightMode(this@HomePageActivity)
                            XPopup.Builder(this@HomePageActivity)
                                .enableDrag(true)
                                .isViewMode(nightMode)
                                .dismissOnTouchOutside(true) //点击外部是否关闭弹窗
                                .customAnimator(BottomAnimator()) // Custom Dialog Popup animation
                                .isDestroyOnDismiss(true) // Destroy the popup after dismiss
                                .asCustom(privacyUpdateDialog)
                            privacyUpdateDialog.addAppUpdateConfig(5)
                            DialogManager.getInstance().show()
                        } else {
                            // Not in the foreground: retry a second later
                            lifecycleScope.launch {
                                delay(1000)
                                queryAgreementUpdateInfo(bean)
                            }
                        }
                    }
                    // Runs after every code-0 agreement response, whether or not a dialog was set
                    // up, and also when the query is retried.
                    queryAppVersion(bean)
                }
            }
        }
    }

    /**
     * Fetches version info and calls showAppUpdateDialog only when more than notificationDeltaTime
     * hours have passed since the stored time of the last prompt, then stores the current time.
     * For example, with a delta of 24 and a last prompt 10 hours ago nothing is shown, while after
     * 25 hours the dialog shows. With no stored time the value is 0, so the first check always
     * prompts.
     */
    fun queryAppVersion(appVersionQuery: AppVersionQuery) {
        lifecycleScope.launch(Dispatchers.Main) {
            val repository = BaseRepository()
            val baseResp = repository.executeHttp {
                RetrofitUtils.api.queryAppVersion(appVersionQuery)
            }
            if (baseResp != null) {
                if (baseResp.code == 0) {
                    val isNeedUpdate = baseResp.content!!.isNeedUpdate
                    val isForceUpdate = baseResp.content.isForceUpdate
                    val notificationDeltaTime = baseResp.content.notificationDeltaTime
                    val lastNotifyTime = MMKV.defaultMMKV().decodeLong("KEY_NotificationDeltaTime", 0L)
                    if (System.currentTimeMillis() - lastNotifyTime > notificationDeltaTime * 3600 * 1000L) {
                        showAppUpdateDialog(baseResp.content, this@HomePageActivity)
                        MMKV.defaultMMKV().encode(
                            "KEY_NotificationDeltaTime",
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        }
    }

    // A second back press within 2 seconds is passed on; otherwise only a hint is shown
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // super is called first so that its result can be returned when the press counts as the
        // second press.
        val onKeyDown = super.onKeyDown(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            info(TAG, "onKeyDown: ${System.currentTimeMillis() - backMils}")
            // For example, a press at t+1500 ms after the previous one gives gap 1500, which is
            // 2000 or less, so the press passes on. A press at t+2500 ms shows the hint and
            // returns false. Either way the timestamp is reset, so the next press is measured from
            // this one.
            val gapss = System.currentTimeMillis() - backMils
            backMils = System.currentTimeMillis()
            return if (gapss <= 2000) {
                onKeyDown
            } else {
                val showText = getShowText("common_exit_app_prompt")
                // Falls back to a built-in text when the localized key yields null.
                showCenterToast(showText ?: "再按一次退出示例应用")
                false
            }
        }
        return onKeyDown
    }

    fun downloadThirdIcon(iconUrl: String, avatarName: String) {
        // The file goes under the icon root with the given name, for example
        // <root>/42_<millis>.jpg.
        val iconRootPath = getIconRootPath(this) + "/" + avatarName
        val tempFile = File(iconRootPath)
        // The body is written on the io thread before observeOn; the completion callback
        // uploads only after the write, and on error no upload happens.
        RetrofitUtils.api.downloadThirdIcon(iconUrl)
            .subscribeOn(Schedulers.io())
            .doOnNext { body ->
                writeToDisk(
                    tempFile,
                    body.byteStream()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { e -> info(TAG, "updateThirdAuthUserInfo: $e") }, { uploadAvatar(tempFile, avatarName) })

    }

    fun uploadAvatar(tempFile: File, avatarName: String) {
        // The server-side key is the fixed "avatar/" prefix plus the local file name, and the same
        // path is saved as the user's avatar.
        val avatarPath: String = "avatar/" + avatarName
        val mainUser = DbHelper.getInstance().mainUser
        getUploadSignAddress(tempFile.absolutePath, avatarPath, this@HomePageActivity,
            object : SignPicListener {
                override fun downLoadFinish() {
                    // Runs after getUploadSignAddress calls downLoadFinish. The main user read
                    // before the upload is changed here: memberId is set to userId and avatar to
                    // the new path, and then it is sent.
                    lifecycleScope.launch(Dispatchers.Main) {
                        val repository = BaseRepository()
                        val baseResp = repository.executeHttp {
                            val user = mainUser!!
                            user.memberId = user.userId
                            user.avatar = avatarPath
                            RetrofitUtils.api.updateUserInfo(user)
                        }
                        if (baseResp != null) {
                            if (baseResp.code == 0) {
                                // The local token is copied onto the returned user before it is
                                // inserted into the user table.
                                baseResp.content!!.token = mainUser!!.token
                                val userDao = DbHelper.getInstance().userDao
                                userDao?.insert(baseResp.content)
                            }
                        }

                    }
                }
            })
    }


    /**
     * Acts only for a logged-in main user whose avatar is null and who has a stored third-party
     * icon URL. The file name is userId, an underscore, the current millis and ".jpg", for example
     * 42_<millis>.jpg, so every attempt writes a new file.
     */
    fun updateUserAvatar() {
        val mainUser = DbHelper.getInstance().mainUser
        info(TAG, "updateUserAvatar: ${mainUser?.avatar}")
        if (mainUser != null && mainUser.avatar == null) {
            var iconUrl = MMKV.defaultMMKV().decodeString("KEY_ThirdAuthIconUrl")
            info(TAG, "updateUserAvatar: $iconUrl")
            if (!TextUtils.isEmpty(iconUrl)) {
                var name =
                    mainUser!!.userId.toString() + "_" + System.currentTimeMillis() + ".jpg"
                downloadThirdIcon(iconUrl!!, name)
            }
        }


    }

    /**
     * Removes every fragment the manager holds, clears fragmentList and resets selectedFragmentId
     * to -1. The reset keeps startTransaction from returning early, so a fresh settings fragment
     * is created. Label and icon selection are left unchanged.
     */
    override fun changeDc() {
        super.changeDc()
        val fragments = supportFragmentManager.fragments
        val beginTransaction = supportFragmentManager.beginTransaction()
        for (fragment in fragments) {
            beginTransaction.remove(fragment)
        }
        beginTransaction.commitAllowingStateLoss()
        fragmentList.clear()
        selectedFragmentId = -1
        startTransaction(FRAGMENT_ID_SETTING)
    }
}
