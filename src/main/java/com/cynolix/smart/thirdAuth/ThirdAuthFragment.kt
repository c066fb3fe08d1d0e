/*
 * Runs QQ, WeChat or Weibo authorization through UMShareAPI, turns the returned profile map into a
 * ThirdPartyInfo and sends it, with phone info, to the activity-scoped ThirdLoginViewModel. The
 * ViewModel's thirdLoginInfo result, observed in initViewModel, sends the user either to
 * VerifyCodeActivity to bind a phone or to CommonApp.finishLogin. The auth callbacks and that
 * observer share isAuthStart, media and thirdPartyInfo. While authorization is pending, onResume
 * starts a 10-second Rx timer that gives up and releases the share API if no callback arrives, and
 * every terminal callback passes the timer to unSubscribe. Dialogs and toasts are reached by
 * casting the host to BaseActivity, so the host must be one.
 */
package com.cynolix.smart.thirdAuth

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.tencent.tauth.Tencent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.cynolix.account.databinding.FragmentThirdAuthBinding
import com.cynolix.common.R
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.ThirdLoginBean
import com.cynolix.smart.entiy.ThirdPartyInfo
import com.cynolix.smart.login.VerifyCodeActivity
import com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity
import com.cynolix.smart.utils.getLoginCNControlTag
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 第三方授权
 * - [ThirdLoginViewModel]
 *   - [UMShareAPI]
 */
class ThirdAuthFragment :
    BaseFragment<FragmentThirdAuthBinding>(FragmentThirdAuthBinding::inflate) {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to the host activity, so the login result observed here comes from the same instance
     * that thirdLogin is called on in onComplete.
     */
    val thirdLoginViewModel by activityViewModels<ThirdLoginViewModel>()
    /**
     * Only startTimer assigns it; null or disposed means no timeout is running.
     */
    var thirdAuthDisposable: Disposable? = null
        private set
    private val TAG = "ThirdAuthFragment"
    /**
     * Set true in onStart and false in every terminal callback and in the timeout, so onResume can
     * tell that the user came back from the external app with authorization still pending.
     */
    var isAuthStart = false
    var media: SHARE_MEDIA? = null
    /**
     * Captured in onComplete and copied into the LoginResult by toBindPhone, so the phone-binding
     * screen receives the platform profile.
     */
    var thirdPartyInfo: ThirdPartyInfo? = null
    /**
     * Read only once, in init, so it must be set before the view is created.
     */
    var isPhonePage = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    fun init() {
        binding.apply {
            // If no text is returned, the title keeps its layout text.
            getShowText("login_third_login", tvThirdLoginTitle.context)?.let {
                tvThirdLoginTitle.text = it
            }
            ivThirdQQ.setSafeListener {
                // Marks the Tencent SDK permission flag as granted before the QQ authorization
                // begins.
                Tencent.setIsPermissionGranted(true)
                startThirdAuth(SHARE_MEDIA.QQ)
                requireContext().pushEvent(getLoginCNControlTag("QQLoginClick"))
            }
            ivThirdWeChat.setSafeListener {
                requireContext().pushEvent(getLoginCNControlTag("WechatLoginClick"))
                startThirdAuth(SHARE_MEDIA.WEIXIN)
            }
            ivThirdWeibo.setSafeListener {
                requireContext().pushEvent(getLoginCNControlTag("WeiboLoginClick"))
                startThirdAuth(SHARE_MEDIA.SINA)
            }
            // On the phone page every icon and title turns white and the ring strokes take a
            // background color.
            if (isPhonePage) {
                tvThirdLoginTitle.setTextColor(Color.WHITE)
                ivThirdWeibo.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                ivThirdQQ.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                ivThirdWeChat.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                shapeableImageViewSina.setStrokeColorResource(R.color.xiaoqi_bgColor_16)
                shapeableImageViewWeChat.setStrokeColorResource(R.color.xiaoqi_bgColor_16)
                shapeableImageViewQQ.setStrokeColorResource(R.color.xiaoqi_bgColor_16)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
    }

    fun initViewModel() {
        // Bound to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered.
        thirdLoginViewModel.thirdLoginInfo.observe(viewLifecycleOwner) {
            info(TAG, "initViewModel: $it")
            // Only code 0 with non-null content triggers navigation; other results are only
            // logged.
            if (it.code == 0) {
                it.content?.let {
                    // A null isNeedPhoneNumber counts as false and leads to the main page.
                    if (it.isNeedPhoneNumber == true) toBindPhone(it) else toMainPage(it)
                }
            }
        }
    }

    fun toBindPhone(loginResult: LoginResult) {
        loginResult.apply {
            thirdPartyInfoApp = this@ThirdAuthFragment.thirdPartyInfo
            media = this@ThirdAuthFragment.media
        }
        // The whole LoginResult, with the attached profile and media, is passed as JSON under
        // KEY_THIRD_INFO.
        startActivity(
            VerifyCodeActivity::class.java,
            "KEY_THIRD_INFO",
            Gson().toJson(loginResult)
        )
        disMissDialog()
    }

    fun disMissDialog() {
        (requireActivity() as BaseActivity<*>).disMissProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        info(TAG, "onResume: ")
        // Returning from the platform app without a callback arms the timeout instead of waiting
        // indefinitely.
        if (isAuthStart) startTimer()
    }

    fun toMainPage(loginResult: LoginResult) {
        (activity?.application as CommonApp).finishLogin(requireContext(), loginResult)
    }


    fun startThirdAuth(platformName: SHARE_MEDIA) {
        val currentActivity = activity
        // On the one-key login screen nothing happens unless checkAgree(true) returns true.
        if (currentActivity is OneKeyLoginActivity) {
            // only continue once the user has accepted the agreement
            if (currentActivity.checkAgree(true))
                toThirdAuth(platformName)
        } else {
            toThirdAuth(platformName)
        }
    }

    /**
     * Assigned before getPlatformInfo runs; the timeout uses it safely because isAuthStart only
     * becomes true inside a callback of that call.
     */
    lateinit var shareApi: UMShareAPI
    fun toThirdAuth(platformName: SHARE_MEDIA) {
        shareApi = UMShareAPI.get(requireActivity())
        shareApi.getPlatformInfo(
            requireActivity(),
            platformName,
            object : UMAuthListener {
                override fun onStart(share_media: SHARE_MEDIA?) {
                    info(TAG, "getPlatformInfo onStart: ")
                    // WeChat and WeChat Moments authorizations show no progress dialog.
                    if (share_media != SHARE_MEDIA.WEIXIN && share_media != SHARE_MEDIA.WEIXIN_CIRCLE)
                        showProgressDialog("")
                    isAuthStart = true
                }

                override fun onComplete(
                    share_media: SHARE_MEDIA?,
                    i: Int,
                    map: MutableMap<String, String>?
                ) {
                    media = share_media
                    map?.apply {
                        // Missing keys give null fields; the third argument keeps the complete raw
                        // map as JSON.
                        this@ThirdAuthFragment.thirdPartyInfo = ThirdPartyInfo(
                            get("gender"),
                            get("iconurl"),
                            Gson().toJson(this),
                            get("name"),
                            share_media?.name,
                            get("uid"),
                            get("accessToken")
                        )
                        // Only WeChat results store the openid.
                        if (share_media == SHARE_MEDIA.WEIXIN) this@ThirdAuthFragment.thirdPartyInfo?.weixinOpenId =
                            get("openid")
                    }
                    // The login request is sent only when a map arrived and a ThirdPartyInfo was
                    // built from it.
                    map?.apply {
                        this@ThirdAuthFragment.thirdPartyInfo?.apply {
                            info(TAG, "onComplete: ")
                            val phoneInfo = getPhoneInfo(requireContext())
                            thirdLoginViewModel.thirdLogin(ThirdLoginBean(this, phoneInfo))
                        }
                    }
                    map?.apply {
                        forEach {
                            info(TAG, "onComplete: ${it.key}")
                        }
                    }
                    (requireActivity() as BaseActivity<*>).apply {
                        // Posted to the UI thread because the SDK callback is not guaranteed to
                        // run on it.
                        runOnUiThread {
                            disMissDialog()
                        }
                    }
                    isAuthStart = false
                    // Cancels the pending timeout so it cannot report failure after a successful
                    // authorization.
                    unSubscribe(thirdAuthDisposable)
                }

                override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
                    info(TAG, "getPlatformInfo onError: $i ${throwable?.message}")
                    (requireActivity() as BaseActivity<*>).showCenterToast("授权失败请重试")
                    (requireActivity() as BaseActivity<*>).apply {
                        runOnUiThread {
                            disMissDialog()
                        }
                    }
                    isAuthStart = false
                    unSubscribe(thirdAuthDisposable)
                }

                override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
                    info(TAG, "getPlatformInfo onCancel: ")
                    (requireActivity() as BaseActivity<*>).showCenterToast("用户取消授权")
                    disMissDialog()
                    isAuthStart = false
                    unSubscribe(thirdAuthDisposable)
                }
            })
    }

    fun startTimer() {
        // A live timer is kept, so repeated resumes do not stack: a resume at 0 s and another at 3
        // s still give a single timeout at 10 s.
        if (thirdAuthDisposable == null || thirdAuthDisposable?.isDisposed == true)
            thirdAuthDisposable = Observable.timer(10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    (requireActivity() as BaseActivity<*>).showCenterToast("授权失败请重试")
                    disMissDialog()
                    isAuthStart = false
                    // Releases the share API so a late callback from this attempt is not handled.
                    shareApi.release()
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending timeout so its callback does not run requireActivity on a destroyed
        // fragment.
        unSubscribe(thirdAuthDisposable)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
