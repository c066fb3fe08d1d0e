/*
 * Runs the third-party login screen: the buttons log click events, and the X button starts login
 * with a progress dialog and a 15-second timeout. The X button first checks for agreement when the
 * host is OneKeyLoginActivity. The outcome arrives through the activity-shared
 * ThirdLoginViewModel, which routes to phone binding, finishes login, or shows an error toast.
 * thirdAuthDisposable is the shared timeout state; it is handed to unSubscribe on any view-model
 * result, on a non-OK GOOGLE_SIGN_IN result, and in onDestroy. The observer is attached in
 * onActivityCreated, after init has run in onViewCreated.
 */
package com.cynolix.smart.login.overseas

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.umeng.socialize.bean.SHARE_MEDIA
import com.cynolix.account.databinding.FragmentOverseasThirdAuthBinding
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.ThirdPartyInfo
import com.cynolix.smart.login.VerifyCodeActivity
import com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity
import com.cynolix.smart.thirdAuth.ThirdLoginViewModel
import com.cynolix.smart.utils.getLoginOSControlTag
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class OverSeasThirdAuthFragment :
    BaseFragment<FragmentOverseasThirdAuthBinding>(FragmentOverseasThirdAuthBinding::inflate) {
    companion object {
    }

    private var isAuthStart = false

    /**
     * activityViewModels returns the host activity's instance, so a result posted there by the
     * activity or a sibling fragment reaches this observer.
     */
    val thirdLoginViewModel: ThirdLoginViewModel by activityViewModels()

    /**
     * Holds at most one pending timeout, because startTimer returns early while it is live.
     */
    private var thirdAuthDisposable: Disposable? = null

    private var GOOGLE_SIGN_IN = 100263

    private val TAG = "OverSeasThirdAuthFragment"

    private var media: SHARE_MEDIA? = null

    /**
     * thirdPartyInfo and media are copied onto the LoginResult before it is sent to phone binding.
     */
    private var thirdPartyInfo: ThirdPartyInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewLifecycleOwner exists by now because the view was created first; the observer is
        // dropped when the view is destroyed.
        initViewModel()
    }

    fun init() {
        // If getShowText returns null, the title keeps the layout's text.
        binding.tvThirdLoginTitle.let { title ->
            getShowText("login_third_login", title.context)?.let { text ->
                title.text = text
            }
        }

        binding.ivThirdX.setSafeListener {
            // The lambda runs only when the agreement gate passes, but the click event is pushed
            // either way.
            startLoginWithPlatform {
                loginWithX()
            }
            pushEvent(requireContext(), getLoginOSControlTag("XLoginClick"))
        }

        binding.ivThirdWeChat.setSafeListener {
            pushEvent(requireContext(), getLoginOSControlTag("GoogleLoginClick"))
        }

        binding.ivThirdFacebook.setSafeListener {
            pushEvent(requireContext(), getLoginOSControlTag("FackbookLoginClick"))
        }
    }

    fun initViewModel() {
        thirdLoginViewModel.thirdLoginInfo.observe(viewLifecycleOwner) {
            info(TAG, "initViewModel: $it")
            // Any result, success or failure, reaches unSubscribe first, so a late timeout does
            // not toast over a finished login.
            unSubscribe(thirdAuthDisposable)
            if (it.code == 0) {
                val loginResult = it.content
                loginResult?.let { login ->
                    if (login.isNeedPhoneNumber == true) {
                        toBindPhone(login)
                    } else {
                        toMainPage(login)
                    }
                }
            } else {
                (requireContext() as BaseActivity<*>).showTopToast(it.msg)
                disMissDialog()
            }
        }
    }

    fun toBindPhone(loginResult: LoginResult) {
        loginResult.thirdPartyInfoApp = thirdPartyInfo
        loginResult.media = media
        // The whole result, including the attached info, travels as Gson JSON under
        // KEY_THIRD_INFO.
        startActivity(VerifyCodeActivity::class.java, "KEY_THIRD_INFO", Gson().toJson(loginResult))
        disMissDialog()
    }

    fun disMissDialog() {
        val activity: BaseActivity<*> = requireActivity() as BaseActivity<*>
        activity.disMissProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        info(TAG, "onResume: ")
    }

    fun toMainPage(loginResult: LoginResult) {
        info(TAG, "toMainPage: ")
        CommonApp.intance.finishLogin(requireContext(), loginResult)
    }

    fun startLoginWithPlatform(platform: () -> Unit) {
        // checkAgree(true) applies only when the host is OneKeyLoginActivity; any other host runs
        // the platform login at once.
        if (activity is OneKeyLoginActivity) {
            val agreed = (activity as OneKeyLoginActivity).checkAgree(true)
            if (agreed) {
                platform.invoke()
            }
        } else {
            platform.invoke()
        }
    }

    // X 授权登录 15 秒返回
    fun loginWithX() {
        startTimer()
        showProgressDialog("")
    }

    fun startTimer() {
        // Repeated taps inside the window do not restart the clock: a tap at 3 s after one at 0 s
        // still times out at 15 s.
        if (thirdAuthDisposable != null && !thirdAuthDisposable!!.isDisposed) {
            return
        }
        // The timer emits once after 15000 ms, and observeOn moves the toast and dialog work onto
        // the main thread.
        thirdAuthDisposable = Observable.timer(15000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (requireActivity() as BaseActivity<*>).showCenterToast("授权失败请重试")
                disMissDialog()
                isAuthStart = false
                simulateBackPress()
            }
    }

    // 关闭仍停留的 Facebook 授权页
    private fun simulateBackPress() {
        val currentActivity = CommonApp.intance.currentActivity
        // The class name check, plus isDestroyed, keeps finish from reaching any other activity or
        // one already gone.
        if (currentActivity != null && currentActivity.localClassName == "com.facebook.FacebookActivity" && !currentActivity.isDestroyed) {
            currentActivity.finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // If the timer fired after detach, its requireActivity call would throw.
        unSubscribe(thirdAuthDisposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a non-OK result for this request code is handled here; an OK result waits for the
        // view model to post the outcome.
        if (requestCode == GOOGLE_SIGN_IN && resultCode != Activity.RESULT_OK) {
            disMissDialog()
            unSubscribe(thirdAuthDisposable)
        }
        super.onActivityResult(requestCode, resultCode, data)
        info(TAG, "onActivityResult: $resultCode $data")
    }
}
