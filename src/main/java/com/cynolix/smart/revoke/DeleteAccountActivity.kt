/*
 * Runs the account deletion flow: a warning screen, then a panel that requests a one-time code for
 * the signed-in user's email or phone, then a code input. A completed code plus a confirmed dialog
 * is checked through VerifyCodeViewModel. On success, the returned token and the stored login
 * token go to DeleteViewModel. When deletion reports code 0, the activity clears BLE devices,
 * drops the stored login bean, posts a LOG_OUT action on RxBus and opens the one-key login screen.
 * isEmailAccount and showAccountText are set by getAccountInfo during init and read by the
 * request, prompt, verify and delete steps.
 */
package com.cynolix.smart.revoke

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.lifecycleScope
import com.ralravan.common.service.BleDataSendService
import com.ralravan.common.service.CommonRouteServiceManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.wynsbin.vciv.SoftInputUtils
import com.cynolix.account.databinding.ActivityDeleteAccountBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.RevokeBean
import com.cynolix.smart.entiy.SmsAuthBean
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.VerifySmsCode
import com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity
import com.cynolix.smart.login.ui.main.VerifyCodeViewModel
import com.cynolix.smart.netWork.NetWorkConast
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getShowPhoneInfo
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getSpannedLanguageArray
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showGetVerifyCodeResult
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.view.VerificationCodeInputView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/module_account/DeleteAccountActivity")
class DeleteAccountActivity :
    BaseActivity<ActivityDeleteAccountBinding>(ActivityDeleteAccountBinding::inflate) {
    val deleteViewModel: DeleteViewModel by viewModels()
    val smsCodeViewModel: VerifyCodeViewModel by viewModels()
    /**
     * Holds the countdown subscription, so startTimer can dispose a running countdown before
     * starting a new one and onDestroy can release it.
     */
    var disposableCode: Disposable? = null

    /**
     * True when the main user has a non-empty email; the code is then sent by email with type
     * EMAIL, otherwise by phone with type SMS.
     */
    private var isEmailAccount = false
    /**
     * Email or formatted phone shown in the get-code panel and in the code prompt; stays empty
     * when DbHelper has no main user.
     */
    private var showAccountText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(
            getPersonalSettingPage("AccountAndSecurityPage", "DeleteAccountPage"))

        init()
    }

    fun init() {
        binding.ivCancel.setSafeListener {
            finish()
        }

        binding.btDeleteAccount.setSafeListener {
            showGetCodeView()
        }

        // Both buttons request a code; the check-code button also shows the countdown text written
        // by startTimer.
        binding.btDeleteAccountGetCode.setSafeListener {
            startGetSmsCode()
        }

        binding.btDeleteAccountCheckCode.setSafeListener {
            startGetSmsCode()
        }
        binding.verifyEditText.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput() {
            }

            // Fires once the full code is typed; the keyboard is hidden first, a null content is
            // ignored, and deletion waits for the confirmation dialog.
            override fun onComplete(content: String?) {
                SoftInputUtils.hideSoftInput(this@DeleteAccountActivity)
                content?.let {
                    showDeleteDialog(it)
                }
            }

        })

        // Observers are registered before getAccountInfo fills the account fields that later
        // requests depend on.
        initListener()
        getAccountInfo()

    }

    /**
     * Each label is replaced only when getShowText returns a localized string; otherwise the
     * layout's own text stays.
     */
    override fun initLanguage() {

        binding.tvTitle.getShowText("setting_delete_account")
            ?.let {
                binding.tvTitle.text = it
            }
        binding.tvDeleteTipsShort.getShowText("delete_account_tips1")
            ?.let {
                binding.tvDeleteTipsShort.text = it
            }
        binding.tvDeleteTipsLong.getShowText("delete_account_tips2")
            ?.let {
                binding.tvDeleteTipsLong.text = it
            }
        binding.btDeleteAccount.getShowText("delete_account_btn_delete")
            ?.let {
                binding.btDeleteAccount.text = it
            }
        binding.tvDeletePromtSub.getShowText("setting_verify_phone_tips")
            ?.let {
                binding.tvDeletePromtSub.text = it
            }
        binding.tvDeletetCheckTitle.getShowText("setting_delete_account")
            ?.let {
                binding.tvDeletetCheckTitle.text = it
            }

    }


    fun initListener() {
        deleteViewModel.codeData.observe(this) {
            disMissProgressDialog()
            // Code 0 means the server removed the account, so local logout follows; any other code
            // shows a failure toast, with built-in text when no localized string exists.
            if (it.code == 0) {
                startLogOut()
            } else {
                showTopToast(getShowText("delete_account_failed") ?: "账号注销失败，请稍后再试")
            }
        }
        smsCodeViewModel.codeData.observe(this) {
            when (it?.code) {

            }
            // The progress dialog shown by startGetSmsCode is closed, then showGetVerifyCodeResult
            // gets getSmsCodeSuccess as its success callback.
            disMissProgressDialog()
            showGetVerifyCodeResult(this, it!!, ::getSmsCodeSuccess)
        }

        smsCodeViewModel.verifySmsCodeData.observe(this) {
            when (it?.code) {
                // On success the content's token is passed on; the progress dialog stays up until
                // the deletion result arrives in the deleteViewModel observer.
                0 -> {
                    val loginResult = it?.content
                    loginResult?.run {
                        deleteAccount(this.token)
                    }
                }

                // Code 20071 only closes the progress dialog, with no message.
                20071 -> {
                    disMissProgressDialog()
                }

                else -> {
                    // Any other code shows the text NetWorkConast.getResult maps from it.
                    disMissProgressDialog()
                    showTopToast(
                        NetWorkConast.getResult(
                            it?.code!!, this
                        )!!
                    )
                }
            }
        }

    }

    fun getAccountInfo() {
        val user: User? = DbHelper.getInstance().mainUser
        user?.let {
            // With no main user, isEmailAccount stays false and the prompt uses the phone wording.
            isEmailAccount = !TextUtils.isEmpty(it.email)

            if (isEmailAccount) {
                // The non-empty check just above is what the !! relies on.
                showAccountText = it.email!!
            } else {
                showAccountText = getShowPhoneInfo(it.phone, it.areaCode)
            }

        }

        binding.tvDeletePromt.getShowText(if (isEmailAccount) "setting_verify_email" else "setting_verify_phone")
            ?.let {
                binding.tvDeletePromt.text = it
            }
        binding.btDeleteAccountGetCode.getShowText("login_get_vercode")?.let {
            binding.btDeleteAccountGetCode.text = it
        }

    }

    fun showGetCodeView() {
        // Starts the VerifyIdentityPage analytics page. This method also runs when the countdown
        // ends, sending the user back to request a new code.
        MobclickAgent.onPageStart(
            getPersonalCenterPage(
                "AccountAndSecurityPage",
                "DeleteAccountPage",
                "VerifyIdentityPage"
            )
        )
        binding.tvDeleteAccount.text = showAccountText
        binding.rlGetCode.visibility = View.VISIBLE
        binding.rlCheckCode.visibility = View.GONE


    }

    fun showCheckCodeView() {
        // Ends the VerifyIdentityPage analytics page and starts VerifyCodePage, the one
        // verifySmsCode later ends.
        MobclickAgent.onPageEnd(
            getPersonalCenterPage(
                "AccountAndSecurityPage",
                "DeleteAccountPage",
                "VerifyIdentityPage"
            )
        )
        MobclickAgent.onPageStart(
            getPersonalCenterPage(
                "AccountAndSecurityPage",
                "DeleteAccountPage",
                "VerifyCodePage"
            )
        )
        showAccountCodeTips()
        binding.verifyEditText.visibility = View.VISIBLE
        // Focus goes to the inner EditText and the keyboard opens so the code can be typed at
        // once.
        binding.verifyEditText.getEtFocus(binding.verifyEditText.mEditText, true)
        SoftInputUtils.showSoftInput(this, binding.verifyEditText)
        binding.rlGetCode.visibility = View.GONE
        binding.rlCheckCode.visibility = View.VISIBLE
    }

    fun showAccountCodeTips() {
        // The localized array is split around the account: entry 0, then the account text in
        // white, then entry 1. At least two entries are expected.
        val safeSettings = if (isEmailAccount) {
            getSpannedLanguageArray(this, "login_vercode_get_email_prompt")
        } else getSpannedLanguageArray(this, "login_vercode_get_prompt")
        safeSettings?.let {
            binding.tvDeleteCheckPromtSub.text = buildSpannedString {
                append(it[0].toString())
                color(Color.WHITE) { append(showAccountText) }
                append(it[1].toString())
            }
        }

    }

    fun verifySmsCode(code: String) {
        val mainUser = DbHelper.getInstance().mainUser
        mainUser?.let {
            val phone = it.phone

            // The email path passes an empty phone and sets the email instead. The 2 matches the
            // SmsAuthBean(2) used when requesting the code.
            if (isEmailAccount) {
                val phoneInfo = getPhoneInfo(this)
                val verifySmsCode =
                    VerifySmsCode("", code, 2, phoneInfo)

                verifySmsCode.email = mainUser.email
                verifySmsCode.verificationType = "EMAIL"

                smsCodeViewModel.verifySmsCode(verifySmsCode)
            } else {
                val phoneInfo = getPhoneInfo(this)

                val verifySmsCode =
                    VerifySmsCode(phone!!, code, 2, phoneInfo)
                val areaCode = it.areaCode
                verifySmsCode.verificationType = "SMS"
                // The area code is copied only when the stored user has one.
                if (areaCode != null) {
                    verifySmsCode.areaCode = areaCode
                }

                smsCodeViewModel.verifySmsCode(verifySmsCode)
            }

            MobclickAgent.onPageEnd(
                getPersonalCenterPage(
                    "AccountAndSecurityPage",
                    "DeleteAccountPage",
                    "VerifyCodePage"
                )
            )
        }
    }

    fun showDeleteDialog(code: String) {
        // The variable is declared before assignment so the confirm lambda can reach the popup
        // that showMsgDialog returns. dismissWith starts verification only after the dialog has
        // closed.
        var dialog: BasePopupView? = null

        dialog = showMsgDialog(
            this,
            getShowText("delete_account_secondary_confirmation"),
            getShowText("common_cancel"),
            getShowText("common_confirm")
        ) {
            (dialog as ConfirmPopupView?)?.dismissWith {
                showProgressDialog("")
                verifySmsCode(code)
            }
        }
    }

    /**
     * Builds the code request with the same type 2 as verification and isPreCheck false. The email
     * or phone is filled from the main user, and the reply comes back through
     * smsCodeViewModel.codeData.
     */
    fun startGetSmsCode() {
        showProgressDialog("")
        val bean = SmsAuthBean(2)
        bean.phoneInfo = getPhoneInfo(this)
        bean.isPreCheck = false
        val mainUser = DbHelper.getInstance().mainUser

        mainUser?.let {
            if (isEmailAccount) {
                val email = mainUser.email

                bean.verificationType = "EMAIL"
                bean.email = email
            } else {
                val phone = mainUser.phone
                val areaCode = it.areaCode

                bean.verificationType = "SMS"
                bean.phoneNumber = phone
                bean.areaCode = areaCode
            }

            smsCodeViewModel.getSmsCode(bean)
        }
    }

    fun deleteAccount(revokeToken: String) {
        showProgressDialog("")
        // The login bean stored under KEY_LoginResult_Bean supplies the session token and userId;
        // the !! throws if it is absent.
        val userTokenBean = MMKV.defaultMMKV()
            .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

        val userNameType = if (isEmailAccount) {
            "EMAIL"
        } else "SMS"
        // The arguments are the revoke token from code verification, the stored token, the userId,
        // and EMAIL or SMS.
        val bean = RevokeBean(
            revokeToken,
            userTokenBean!!.token,
            userTokenBean.userId,
            userNameType
        )
        deleteViewModel.deleteUser(bean)
    }

    /**
     * Clears the bound devices and unbinds the account from the BLE service.
     */
    fun toClearDeviceInfo() {
        // The service may be absent, so each call on it is null-guarded.
        val bleDataSendService: BleDataSendService? =
            CommonRouteServiceManager.provide(BleDataSendService::class.java)
        bleDataSendService?.init(this)
        // The coroutine posts straight back to the UI thread, so clearAllDevice runs on the main
        // thread and may run after logOutUnbind below.
        lifecycleScope.launch(Dispatchers.IO) {
            runOnUiThread {
                bleDataSendService?.clearAllDevice()
            }
        }
        //账号注销，解绑账号
        val userTokenBean = MMKV.defaultMMKV()
            .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        // The login bean is read here, which is why startLogOut calls this before removing that
        // key.
        bleDataSendService?.logOutUnbind(userTokenBean!!.userId)
    }

    fun startLogOut() {
        toClearDeviceInfo()
        // Removed only after toClearDeviceInfo has read the userId from it.
        MMKV.defaultMMKV()
            .removeValueForKey("KEY_LoginResult_Bean")
        val actionToOther = ActionData()
        actionToOther.action = "LOG_OUT"
        // Other screens listening on RxBus receive LOG_OUT before login opens.
        RxBus.getInstance().post(actionToOther)

        startActivity(OneKeyLoginActivity::class.java)
    }

    private fun startTimer() {
        disposableCode?.dispose()
        // Emits 0 to 59, one per second, the first at once.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposableCode = d
                }

                override fun onNext(t: Long) {
                    // The label shows 59 - t, counting 59 down to 0.
                    binding.btDeleteAccountCheckCode.getFormatLanguage(
                        "login_vercode_countdown",
                        (59 - t).toString()
                    )?.let {
                        binding.btDeleteAccountCheckCode.text = it
                    }
                    // At t = 59, the last emission about 59 seconds in, the view returns to the
                    // get-code panel.
                    if (t == 59L) {
                        showGetCodeView()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the countdown stops onNext from writing to the binding after the activity is
        // destroyed.
        unSubscribe(disposableCode)
    }

    /**
     * Called on a successful code request: starts the 60-step countdown and switches to the code
     * input.
     */
    fun getSmsCodeSuccess() {
        startTimer()
        showCheckCodeView()
    }
}
