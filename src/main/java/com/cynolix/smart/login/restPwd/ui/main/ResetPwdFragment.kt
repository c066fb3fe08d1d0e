/*
 * Runs a password reset or first-time password set for a phone or email account: the user requests
 * a verification code, enters it, then submits a new password through VerifyCodeViewModel.
 * resetToken drives the flow: while it is empty the main button requests a code, and once it is
 * filled the same button submits the password. It is filled either from a LoginResult passed as
 * the LOGIN_DATA extra, which skips the code steps, or from a successful code check. init() reads
 * the intent extras and wires the views, and initViewModel() registers the observers that move the
 * screen between the input, code and password views. On success the fragment either finishes login
 * through CommonApp, when a LoginResult exists, or saves the account and reopens a login screen.
 */
package com.cynolix.smart.login.restPwd.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.cynolix.account.R
import com.cynolix.account.databinding.FragmentResetPwdBinding
import com.cynolix.common.R as CommonR
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.dialog.AreaCodeDialog
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.ResetPasswordBean
import com.cynolix.smart.entiy.SmsAuthBean
import com.cynolix.smart.entiy.VerifySmsCode
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.login.VerifyCodeActivity
import com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity
import com.cynolix.smart.login.passwordLogin.PasswordLoginActivity
import com.cynolix.smart.login.ui.main.VerifyCodeViewModel
import com.cynolix.smart.netWork.NetWorkConast
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.EmailDialogUtils
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.LoginEmailInputFilter
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.SHA1
import com.cynolix.smart.utils.addEmailFocus
import com.cynolix.smart.utils.checkEmail
import com.cynolix.smart.utils.checkInputPhone
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getControlTag
import com.cynolix.smart.utils.getLoginOSControlTag
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getShowEmailInfo
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getSpannedLanguageArray
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setFormatShowText
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setShowHint
import com.cynolix.smart.utils.setShowText
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.showGetVerifyCodeResult
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.utils.showTitleDialog
import com.cynolix.smart.view.EditTextWithDelete
import com.cynolix.smart.view.VerificationCodeInputView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

//重置密码
class ResetPwdFragment :
        BaseFragment<FragmentResetPwdBinding>(FragmentResetPwdBinding::inflate),
        EditTextWithDelete.onMyFocusChangeListener {
    /**
     * Created in onActivityCreated; only button and input callbacks use it, so it exists before
     * any request is sent.
     */
    private lateinit var viewModel: VerifyCodeViewModel
    val TAG = "ResetPwdFragment"
    private var popupView: ConfirmPopupView? = null
    /**
     * Becomes true only after a code is requested in the plain reset mode; from then on the close
     * button asks for confirmation before leaving.
     */
    var isGetCode = false
        private set
    /**
     * Holds either the phone number or the email address, depending on isEmailAccount. It is sent
     * as the account in both the verify and the reset requests.
     */
    var phoneNumber: String? = null
        private set

    companion object {
        fun newInstance() = ResetPwdFragment()
    }

    /**
     * May carry a leading "+" (e.g. "+86"); every check and request strips it first, so "+86" is
     * sent as "86".
     */
    private var areaCode: String? = null // 手机号区号
    private var isEmailAccount = false // 是否邮箱账号
    var disposableCode: Disposable? = null // 短信倒计时
    /**
     * Non-null only when LOGIN_DATA was parsed; this selects the set-password-after-login mode in
     * enterInputSmsCode, resetSuccess and changeInputType.
     */
    var loginResult: LoginResult? = null // 登录返回参数
        private set
    /**
     * Empty means the main button requests a code; once set from the LoginResult or from a
     * verified code, the button submits the new password instead.
     */
    var resetToken: String = "" // 重置密码token
        private set
    /**
     * Set true only when an account was already known on entry; it is forwarded to the login
     * screen opened after a reset.
     */
    private var isFromSetting = false // 是否从设置页面进入
    private var pageDiyName: String? = null

    fun setAreaCode(areaCode: String?) {
        this.areaCode = areaCode
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(VerifyCodeViewModel::class.java)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When launched with KEY_FirstPageName, the analytics page name is derived under
        // SetPwdPage; otherwise ResetPwdPage is used.
        activity?.intent?.getStringExtra("KEY_FirstPageName")?.let {
            pageDiyName = getPageViewName(it, "SetPwdPage")
        }
        setPageName(pageDiyName ?: getPageViewName("ResetPwdPage"))
        init()
    }

    /**
     * The order matters: the account type and account are resolved from the extras before
     * changeInputType and showLast*Info pick the layout and possibly skip straight to the next
     * step.
     */
    fun init() {
        binding.tvSkipPassWordSet.setShowText("device_connect_classic_skip")
        binding.editLoginPwd.setShowHint("login_placeholder_password")
        // The ISEMAIL extra takes precedence; isEmailAccount() is only the fallback, and the
        // LOGIN_DATA user below can still override both.
        isEmailAccount = requireActivity().intent.getBooleanExtra("ISEMAIL", isEmailAccount())
        binding.tvSkipPassWordSet.setSafeListener {
            showSkipPasswordSet()
        }
        binding.tvPsdloginTitle.setShowText("login_forget_password")
        binding.tvSmsCodeTips.setShowText("login_reset_password_prompt")
        binding.btPasswordReset.setShowText("login_get_vercode")
        binding.tvSmsCodeTips.setShowText(
            if (isEmailAccount) "login_verfiy_email" else "setting_reset_password_tips"
        )
        // 关闭按钮避开状态栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivCancel) { view, insets ->
            (view.layoutParams as RelativeLayout.LayoutParams).topMargin = insets.systemWindowInsetTop
            // The insets are returned unchanged, so they are not consumed here and still reach the
            // other views.
            insets
        }
        binding.editLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
            ) {
            }

            // Every edit re-evaluates whether the main button is enabled for the current phone and
            // area code.
            override fun afterTextChanged(p0: Editable?) {
                checkValid(binding.editLoginPhone)
            }
        })

        binding.editLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
            ) {
            }

            // Besides validating, each change is passed to the email suggestion dialog helper.
            override fun afterTextChanged(inputStr: Editable?) {
                checkValid(binding.editLoginEmail)
                showEmailTipsDialog(
                    binding.editLoginEmail,
                    inputStr.toString()
                )
            }

        })
        // Defaults from the intent; a LoginResult below replaces them when its user is present.
        phoneNumber = requireActivity().intent.getStringExtra("KEY_INPUT_PHONE")
        areaCode = requireActivity().intent.getStringExtra("KEY_AREA_CODE")
        requireActivity().intent?.getStringExtra("LOGIN_DATA")?.let { loginData ->
            val type: Type = object : TypeToken<LoginResult>() {}.type
            val bean = gson(true).fromJson<LoginResult>(loginData, type)
            bean?.let {
                loginResult = it
                // A token here puts the fragment straight into password-submit mode without a code
                // step.
                it.newUserResetPasswordToken?.let { token ->
                    resetToken = token
                }
                val user = it.user
                if (user != null) {
                    // A user with an empty email is treated as a phone account, using its phone
                    // and area code; otherwise the email becomes the account.
                    if (TextUtils.isEmpty(user.email)) {
                        isEmailAccount = false
                        phoneNumber = user.phone
                        areaCode = user.areaCode
                    } else {
                        phoneNumber = user.email
                        isEmailAccount = true
                    }
                }
            }
        }
        // Runs after isEmailAccount is final, because both the layout and the branch below depend
        // on it.
        changeInputType()
        if (isEmailAccount) {
            showLastEmailInfo()
        } else {
            showLastPhoneInfo()
        }

        binding.btPasswordReset.setSafeListener {
            if (TextUtils.isEmpty(resetToken)) {
                // Falls back to the known account when the field is empty, e.g. when
                // KEY_INPUT_PHONE supplied the number and nothing was typed.
                var phone: String? = binding.editLoginPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    phone = phoneNumber
                }
                val inputStr: String
                val isValid: Boolean
                if (isEmailAccount) {
                    inputStr = binding.editLoginEmail.text.toString()
                    isValid = checkEmail(inputStr)
                } else {
                    inputStr = phone.orEmpty()
                    // For areaCode "+86" the checker receives "86"; a null areaCode passes null.
                    isValid = checkInputPhone(inputStr, areaCode?.replace("+", ""))
                }
                requireContext().pushEvent("ResetPwd".getControlTag("GetCodeClick"))
                if (isValid) {
                    startGetVerifyCode(inputStr)
                } else {
                    val invalidPhone = "login_phone_format_error".getShowText()
                    (activity as BaseActivity<*>).showTopToast(
                            invalidPhone ?: getString(R.string.phone_not_valied)
                    )
                }
            } else {
                // The character-mix rule needs at least one digit and one letter; the 6–20 length
                // rule is enforced separately by checkPwd() through the button's enabled state.
                val first = checkPwd(binding.editLoginPwd.text.toString())
                // The analytics event distinguishes a plain reset from setting a password after
                // login.
                if (loginResult == null) {
                    requireContext().pushEvent("ResetPwd_".getControlTag("NewPwdButtonClick"))
                } else {
                    requireContext().pushEvent(
                            "SetPwdButtonClick".getLoginOSControlTag()
                    )
                }
                if (first) {
                    resetPwd()
                } else {
                    val invalidPwd = "login_reset_password_format_prompt".getShowText()
                    (activity as BaseActivity<*>).showTopToast(
                            invalidPwd
                                    ?: getString(R.string.resetPwdTips2)
                    )
                }
                Log.i(TAG, "init: $first")
            }
        }
        binding.ivCancel.setSafeListener {
            // Leaving after a code was sent needs confirmation; before that, the activity closes
            // immediately.
            if (isGetCode) {
                showExistDialog()
            } else {
                finishActivity()
            }
        }

        showSoftInput(binding.editLoginPhone, 200)
        binding.verifyEditText.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput() {
            }

            // Fires once every code digit is entered and submits the code for verification without
            // a button press.
            override fun onComplete(content: String?) {
                requireContext().pushEvent("ResetPwd".getControlTag("CodeVerificationLogin"))
                verifySmsCode(content!!)
            }

        })
        binding.checkboxShowPwd.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.editLoginPwd.transformationMethod =
                    if (isChecked) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
            // Swapping the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            binding.editLoginPwd.setSelection(
                    binding.editLoginPwd.text!!.length
            )
        }
        binding.editLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                checkPwd()
            }
        })
        binding.viewAreaCode.setSafeListener {
            showAreaCodeDialog()
        }
        // Both fields report to onFocusChange, which highlights the matching container.
        binding.editLoginPhone.setFocusChangeListener(this)
        binding.editLoginPwd.setFocusChangeListener(this)
    }

    /**
     * Builds the skip prompt as array[0] + highlighted, underlined placeholder + array[1], so the
     * language array must hold at least two entries. The confirm action calls resetSuccess, which
     * in the LoginResult mode finishes login with the existing result and sets no password.
     */
    fun showSkipPasswordSet() {
        val array: List<String> = requireContext().getSpannedLanguageArray(
                "login_email_password_skip_content"
        )!!
        val ss = SpannableStringBuilder()
        ss.append(array[0].toString())
        // 下划线高亮部分
        val underlineSpan = UnderlineSpan()
        var start = ss.length
        val foregroundColorSpan = ForegroundColorSpan(
                resources.getColor(
                        CommonR.color.mainTextColor
                )
        )
        // The span range starts at the end of the first fragment, so only the placeholder text is
        // coloured and underlined.
        start = ss.length
        ss.append(("login_email_password_skip_placholder").getShowText())
        ss.setSpan(
                foregroundColorSpan,
                start,
                ss.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
                underlineSpan,
                start,
                ss.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.append(array[1].toString())
        val finalSpanString = SpannedString(ss)
        // Analytics switches to a SkipSettingPage view while the dialog is shown; both dialog
        // buttons switch it back.
        MobclickAgent.onPageEnd(diyPageName)
        MobclickAgent.onPageStart(getPageViewName(diyPageName.toString(), "SkipSettingPage"))
        requireContext().pushEvent("PwdSkipButtonClick".getLoginOSControlTag())
        requireContext().showTitleDialog(
                ("login_email_password_skip".getShowText()
                        ?: "跳过密码设置？"),
                finalSpanString, requireContext().getCancelText(), requireContext().getConfirmText(), {
            MobclickAgent.onPageEnd(getPageViewName(diyPageName.toString(), "SkipSettingPage"))
            MobclickAgent.onPageStart(diyPageName)
            requireContext().pushEvent("PoPUpPwdCancelButtonClick".getLoginOSControlTag())
        }, {
            requireContext().pushEvent("PoPUpPwdSkipButtonClick".getLoginOSControlTag())
            MobclickAgent.onPageEnd(getPageViewName(diyPageName.toString(), "SkipSettingPage"))
            MobclickAgent.onPageStart(diyPageName)
            showProgressDialog("")
            resetSuccess()
        }
        )
    }

    /**
     * Passed to showGetVerifyCodeResult as the callback for a successful code request.
     */
    fun getSmsCodeSuccess() {
        enterInputSmsCode()
    }

    fun enterInputSmsCode() {
        // Plain reset: start the resend countdown and show the code input. Set-password mode: no
        // code is needed, so the account rows are hidden and the password view is shown with the
        // skip entry visible.
        if (loginResult == null) {
            startTimer()
            showSmsCodeView()
            isGetCode = true
        } else {
            binding.tvPsdloginTitle.setShowText("login_set_password_title")
            binding.tvSkipPassWordSet.visibility = View.VISIBLE
            binding.rlVerifyPhone.visibility = View.INVISIBLE
            binding.rlVerifyEmail.visibility = View.INVISIBLE
            showSoftInput(binding.editLoginPwd, 400)
            binding.btPasswordReset.text = requireContext().getConfirmText()
            showResetPwdView()
        }
    }

    fun initViewModel() {
        viewModel.codeData.observe(viewLifecycleOwner, { result ->
            val code = result?.code
            disMissProgressDialog()
            // && binds tighter than ||, so this reads as (code is 20009) or (code is 30401);
            // either one opens the register prompt instead of the usual result handling.
            if (code != null && code == 20009 || code != null && code == 30401) {
                showRegisterDialog()
            } else {
                showGetVerifyCodeResult(
                        requireActivity() as BaseActivity<*>,
                        result!!,
                        ::getSmsCodeSuccess
                )
            }
        })
        viewModel.verifySmsCodeData.observe(viewLifecycleOwner, { net: NetResultData<*>? ->
            val code = net?.code
            // A non-zero code shows the mapped message; a null result shows nothing, because
            // result stays null.
            if (code == null || code != 0) {
                val result = code?.let { NetWorkConast.getResult(it, requireContext()) }
                result?.let { (activity as BaseActivity<*>).showTopToast(it) }
            } else {
                // The token returned by a successful check becomes the reset token, so the main
                // button now submits the password; the countdown is stopped before switching
                // views.
                resetToken = (net!!.content as LoginResult).token
                unSubscribe(disposableCode)
                showResetPwdView()
            }
        })
        viewModel.resetPasswordData.observe(viewLifecycleOwner, { netResultData: NetResultData<*>? ->
            Log.i(TAG, "initViewModel: $netResultData")
            val code = netResultData?.code
            // On failure the progress dialog is dismissed here; on success resetSuccess decides
            // when to dismiss it.
            if (code == null || code != 0) {
                disMissProgressDialog()
                val result = code?.let { NetWorkConast.getResult(it, requireContext()) }
                (activity as BaseActivity<*>).showTopToast(
                        result ?: getString(R.string.reset_pwd_failed)
                )
            } else {
                resetSuccess()
            }
        })
        // Errors posted on the shared ERROR channel also end the progress dialog and show the
        // action text as a toast.
        LiveDataBus.get().with("ERROR", ActionData::class.java).observe(viewLifecycleOwner, {
            disMissProgressDialog()
            (activity as BaseActivity<*>).showTopToast(it.action)
        })
    }

    /**
     * Plain reset: remember the account for the next login, clear the stored login result, then
     * after a delay notify listeners and open the login screen. Set-password mode: hand the
     * existing loginResult to CommonApp.finishLogin instead.
     */
    fun resetSuccess() {
        if (loginResult == null) {
            disMissProgressDialog()
            if (isEmailAccount) {
                MMKV.defaultMMKV().encode("KEY_LastLoginEmail", phoneNumber)
            } else {
                MMKV.defaultMMKV().encode("KEY_LastLoginPhone", phoneNumber)
                MMKV.defaultMMKV().encode("KEY_LastLoginAreaCode", areaCode)
            }
            (activity as BaseActivity<*>).showTopToast(
                    "login_reset_password_success".getShowText()
                            ?: getString(R.string.reset_pwd_success)
            )
            MMKV.defaultMMKV().removeValueForKey("KEY_LoginResult_Bean")
            // 延迟一秒后跳转登录页并结束当前页面
            binding.tvPhoneTips.postDelayed({
                // LOG_Reset_Finish lets other screens subscribed to RxBus react to the finished
                // reset.
                RxBus.getInstance().post(ActionData().apply {
                    action = "LOG_Reset_Finish"
                })
                // Email accounts return to OneKeyLoginActivity and phone accounts to
                // PasswordLoginActivity, both receiving isFromSetting.
                if (isEmailAccount) {
                    startActivity(
                            OneKeyLoginActivity::class.java,
                            "isFromSetting",
                            isFromSetting
                    )
                } else {
                    startActivity(
                            PasswordLoginActivity::class.java,
                            "isFromSetting",
                            isFromSetting
                    )
                }
                requireActivity().finish()
            }, 1000)
        } else {
            (activity?.application as CommonApp).finishLogin(
                    requireActivity(),
                    loginResult!!
            )
        }
    }

    /**
     * Switches from the code step to the password step: it clears and hides the code input, shows
     * the password row and the format hint, and reports the page change to analytics.
     */
    private fun showResetPwdView() {
        MobclickAgent.onPageEnd(getPageViewName("ResetPwdPage", "CodeVerificationPage"))
        MobclickAgent.onPageStart(
                getPageViewName("ResetPwdPage", "CodeVerificationPage", "NewPwdPage")
        )
        binding.verifyEditText.clearCode()
        showSoftInput(binding.editLoginPwd, 0)
        binding.verifyEditText.visibility = View.GONE
        binding.tvPhoneTips.visibility = View.GONE
        binding.tvSmsCodeTips.visibility = View.VISIBLE
        binding.tvSmsCodeTips.text =
                "login_reset_password_format_prompt".getShowText()
                        ?: getString(R.string.resetPwdTips2)
        binding.btPasswordReset.visibility = View.VISIBLE
        binding.btPasswordCountDown.visibility = View.GONE
        // Stays disabled until checkPwd() sees a length of 6 to 20 characters.
        binding.btPasswordReset.isEnabled = false
        binding.rlLoginPwd.visibility = View.VISIBLE
        MobclickAgent.onPageEnd(
                getPageViewName("ResetPwdPage", "CodeVerificationPage", "NewPwdPage")
        )
        MobclickAgent.onPageEnd(diyPageName)
    }

    /**
     * Counts 60 ticks one second apart, with t running from 0 to 59; the resend button comes back
     * on the last tick.
     */
    private fun startTimer() {
        binding.btPasswordCountDown.visibility = View.VISIBLE
        binding.btPasswordReset.visibility = View.GONE
        val totalCount: Long = 60
        Observable.intervalRange(0, totalCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposableCode = d
                    }

                    override fun onNext(t: Long) {
                        // Ticks can arrive after the fragment is detached, when the binding must
                        // not be touched.
                        if (!isAdded()) {
                            return
                        }
                        // Displays 59 at t = 0 and 0 at t = 59, because totalCount - 1 - t is
                        // shown.
                        binding.btPasswordCountDown.setFormatShowText(
                                "login_vercode_countdown", (totalCount - 1 - t).toString()
                        )
                        if (t == totalCount - 1) {
                            binding.btPasswordReset.text =
                                    "login_vercode_reget".getShowText()
                                            ?: getString(R.string.regetSmsCode)
                            binding.btPasswordReset.isEnabled = true
                            binding.btPasswordReset.visibility = View.VISIBLE
                            binding.btPasswordCountDown.visibility = View.GONE
                            binding.verifyEditText.clearCode()
                            // Stops the countdown explicitly on the last tick.
                            unSubscribe(disposableCode)
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    fun showAreaCodeDialog() {
        val areaCodeDialog = AreaCodeDialog(requireContext())
        areaCodeDialog.onclickListener = (object : AreaCodeDialog.onClickListener {
            override fun onAreaSelected(areaCode: String) {
                // After a new area code is picked, the phone number is re-validated against it.
                setAreaCode(areaCode)
                binding.tvAreaCode.text = areaCode
                checkInput(binding.editLoginPhone.text.toString())
            }
        })
        showDragDialog(areaCodeDialog)
    }

    /**
     * Same rule as checkValid: the email format for email accounts, otherwise the phone number
     * against the area code without "+".
     */
    fun checkInput(inputStr: String) {
        info(TAG, "checkInput: $inputStr $areaCode")
        if (isEmailAccount) {
            binding.btPasswordReset.isEnabled = checkEmail(inputStr)
            return
        }
        checkInputPhone(inputStr, areaCode.toString())
        binding.btPasswordReset.isEnabled = checkInputPhone(
                inputStr, areaCode?.replace("+", "")
        )
    }

    private fun showLastPhoneInfo() {
        // A known account skips manual entry and goes straight to the next step; only in that case
        // is isFromSetting set.
        if (!TextUtils.isEmpty(phoneNumber)) {
            enterInputSmsCode()
            isFromSetting = true
            return
        }
        // Otherwise the last phone number and area code stored by resetSuccess are prefilled.
        val lastPhone = MMKV.defaultMMKV()?.decodeString("KEY_LastLoginPhone")
        areaCode = MMKV.defaultMMKV()?.decodeString("KEY_LastLoginAreaCode")
        areaCode?.let {
            binding.tvAreaCode.text = it
        }
        lastPhone?.let {
            binding.editLoginPhone.setText(it)
        }
        // Puts the cursor after any prefilled number.
        binding.editLoginPhone.setSelection(binding.editLoginPhone.text!!.length)
    }

    fun finishActivity() {
        activity?.finish()
    }

    fun showExistDialog() {
        // Prevents stacking a second exit dialog while one is showing.
        if (popupView != null && popupView!!.isShow) return
        popupView = requireContext().showMsgDialog(
                "login_reset_password_exit_warning".getShowText()
                        ?: getString(R.string.existRestPwdTips),
                requireContext().getCancelText(),
                requireContext().getConfirmText(), {
            finishActivity()
        }
        )
    }

    /**
     * Focusing and opening the keyboard are posted after the delay; even a delay of 0 runs after
     * the current frame, once the view is attached.
     */
    fun showSoftInput(editText: View, delayMillis: Long) {
        editText.postDelayed(
                Runnable {
                    editText.isFocusable = true
                    editText.isFocusableInTouchMode = true
                    editText.requestFocus()
                    val inputManager =
                            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(editText, 0)
                }, delayMillis
        )
    }

    /**
     * Shows the code-entry step: it hides the account rows and tips, disables the main button, and
     * writes a prompt that names where the code was sent.
     */
    fun showSmsCodeView() {
        MobclickAgent.onPageEnd(diyPageName)
        MobclickAgent.onPageStart(
                getPageViewName("ResetPwdPage", "CodeVerificationPage")
        )
        binding.editLoginEmail.setFocusChangeListener(null)
        binding.verifyEditText.visibility = View.VISIBLE
        // The keyboard is opened on the second child of the code input view.
        showSoftInput(binding.verifyEditText.getChildAt(1), 400)
        binding.tvPhoneTips.visibility = View.VISIBLE
        binding.rlVerifyPhone.visibility = View.INVISIBLE
        binding.rlVerifyEmail.visibility = View.INVISIBLE
        binding.tvSmsCodeTips.visibility = View.INVISIBLE
        binding.btPasswordReset.isEnabled = false
        if (isEmailAccount) {
            val array: List<String>? =
                    requireContext().getSpannedLanguageArray(
                            "login_vercode_get_email_prompt"
                    )
            if (array != null) {
                // The email shown in white comes from getShowEmailInfo applied to the account.
                val emailInfo = phoneNumber!!.getShowEmailInfo()
                binding.tvPhoneTips.text = buildSpannedString {
                    append(array[0].toString())
                    color(Color.WHITE) {
                        append(emailInfo)
                    }
                    append(array[1].toString())
                }
            }
        } else {
            val array: List<String>? =
                    requireContext().getSpannedLanguageArray(
                            "login_vercode_get_prompt"
                    )
            if (!TextUtils.isEmpty(phoneNumber)) {
                // Characters 3 to 6 are replaced, so "13812345678" becomes "138****5678", shown as
                // "+86 138****5678" when areaCode is null. replaceRange throws for numbers shorter
                // than 7 characters.
                val phoneInfo = (areaCode ?: "+86") + " " + phoneNumber?.replaceRange(
                        3, 7, "****"
                )
                if (array != null) {
                    binding.tvPhoneTips.text = buildSpannedString {
                        append(array[0].toString())
                        color(Color.WHITE) {
                            append(phoneInfo)
                        }
                        append(array[1].toString())
                    }
                }
            }
        }
        binding.btPasswordReset.text = requireContext().getConfirmText()
    }

    fun checkValid(inputView: EditText) {
        val inputStr = inputView.text.toString()
        if (isEmailAccount) {
            binding.btPasswordReset.isEnabled = checkEmail(inputStr)
            return
        }
        binding.btPasswordReset.isEnabled = checkInputPhone(
                inputStr, areaCode?.replace("+", "")
        )
    }

    /**
     * Returns true only when the text contains a digit and a Latin letter: "abc123" passes, while
     * "123456" and "abcdef" fail.
     */
    fun checkPwd(pwd: String): Boolean {
        // 密码需要同时包含数字和字母
        if (Pattern.compile("[0-9]+").matcher(pwd).find()) {
            if (Pattern.compile("[a-zA-Z]+").matcher(pwd).find()) {
                return true
            }
        }
        return false

    }

    /**
     * Enables the main button only for a length of 6 to 20: 5 characters disables it and 20
     * enables it. Character content is checked later by checkPwd(String).
     */
    fun checkPwd() {
        val strPwd = binding.editLoginPwd.text.toString()
        binding.btPasswordReset.isEnabled = !(TextUtils.isEmpty(strPwd) || strPwd.length < 6 || strPwd.length > 20)
    }

    fun resetPwd() {
        showProgressDialog(
                "login_reset_password_loading".getShowText()
                        ?: getString(R.string.restPwding)
        )
        // The password with a fixed suffix is hashed with SHA-256 before it leaves the device; the
        // request carries the account in phoneNumber together with resetToken.
        val pwd = SHA1.SHA256(binding.editLoginPwd.text.toString() + "passxh")!!
        val request = ResetPasswordBean(
                pwd, phoneNumber!!, resetToken
        )
        // Email requests set verificationType EMAIL and repeat the address in email; phone
        // requests use SMS and the area code without "+".
        if (isEmailAccount) {
            request.verificationType = "EMAIL"
            request.email = phoneNumber
        } else {
            request.verificationType = "SMS"
            areaCode?.let {
                request.areaCode = it.replace("+", "")
            }
        }
        viewModel.resetPwd(request)
    }

    fun showLastEmailInfo() {
        // Mirrors showLastPhoneInfo: a known email skips entry; otherwise the email stored by
        // resetSuccess is prefilled.
        if (!TextUtils.isEmpty(phoneNumber)) {
            enterInputSmsCode()
            isFromSetting = true
            return
        }
        val lastEmail = MMKV.defaultMMKV()?.decodeString("KEY_LastLoginEmail")
        lastEmail?.let {
            binding.editLoginEmail.setText(it)
            binding.editLoginEmail.setSelection(binding.editLoginEmail.text!!.length)
        }
        showSoftInput(binding.editLoginEmail, 200)
    }

    fun showEmailTipsDialog(editText: EditTextWithDelete, email: String) {
        // Delegates to the shared helper, which is created together with the fragment, before any
        // watcher can fire.
        emailDialogUtils.showEmailTipsDialog(editText, email)
    }

    private var emailDialogUtils = EmailDialogUtils()

    /**
     * Switches between the email row and the phone row and sets their hints and the keyboard
     * target.
     */
    fun changeInputType() {
        if (isEmailAccount) {
            //邮箱账号
            binding.rlVerifyEmail.visibility = View.VISIBLE
            binding.rlVerifyPhone.visibility = View.INVISIBLE
            binding.tvSmsCodeTips.setShowText(
                    "login_vercode_email_prompt"
            )
            binding.editLoginEmail.setShowHint(
                    "common_email_hint"
            )
            showSoftInput(binding.editLoginEmail, 200)
            // The email input filter and focus handling are added only when the user types the
            // email, i.e. without a LoginResult.
            if (loginResult == null) {
                val filters = arrayOf<InputFilter>(LoginEmailInputFilter())
                binding.editLoginEmail.filters = filters
                binding.editLoginEmail.addEmailFocus()
            }
        } else {
            //手机号账号
            binding.editLoginPhone.setShowHint(
                    "login_placeholder_phone"
            )
            binding.btPasswordReset.setShowText(
                    "login_get_vercode"
            )
            binding.rlVerifyEmail.visibility = View.GONE
            binding.rlVerifyPhone.visibility = View.VISIBLE
            showSoftInput(binding.editLoginPhone, 200)
        }
    }

    /**
     * Offers registration for an unregistered account; the phone field's text is passed under
     * KeyPhone and this activity finishes.
     */
    fun showRegisterDialog() {
        requireContext().showMsgDialog(
                "login_account_not_register".getShowText()
                        ?: getString(R.string.userNotResister),
                requireContext().getCancelText(),
                "login_to_register".getShowText()
                        ?: getString(R.string.toRegister), {
            startActivity(
                    VerifyCodeActivity::class.java,
                    "KeyPhone",
                    binding.editLoginPhone.text.toString()
            )
            requireActivity().finish()
        }
        )
    }

    /**
     * Records the input as the account, so the later verify and reset requests use it. Email
     * requests set the type and email; phone requests set the number and the area code without
     * "+".
     */
    private fun startGetVerifyCode(inputStr: String?) {
        showProgressDialog(
                "login_getcode_loading".getShowText()
                        ?: getString(R.string.getSmsCodeing)
        )
        phoneNumber = inputStr
        val verificationType =
                if (isEmailAccount) "EMAIL" else "SMS"
        val request = SmsAuthBean(1)
        if (isEmailAccount) {
            request.verificationType = verificationType
            request.email = phoneNumber
        } else {
            request.phoneNumber = phoneNumber
            areaCode?.let {
                request.areaCode = it.replace("+", "")
            }
        }
        viewModel.getSmsCode(request)
    }

    /**
     * Does nothing when no account is known. Email verification sends an empty phone with the
     * address in email; phone verification sends the number and its area code.
     */
    fun verifySmsCode(smsCode: String) {
        phoneNumber?.let {
            if (isEmailAccount) {
                val request = VerifySmsCode(
                        "", smsCode, 1, requireContext().getPhoneInfo()
                )
                request.email = it
                request.verificationType = "EMAIL"
                viewModel.verifySmsCode(request)
            } else {
                val request = VerifySmsCode(
                        it, smsCode, 1, requireContext().getPhoneInfo()
                )
                request.verificationType = "SMS"
                areaCode?.let { code ->
                    request.areaCode = code.replace("+", "")
                }
                viewModel.verifySmsCode(request)
            }
        }
    }

    /**
     * Stops the countdown so its ticks do not reach a destroyed view binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unSubscribe(disposableCode)
    }

    /**
     * Only the container of the focused field is marked selected; losing focus clears both.
     */
    override fun onFocusChange(hasFocus: Boolean, view: View?) {
        binding.rlVerifyPhone.isSelected = hasFocus && view == binding.editLoginPhone
        binding.rlLoginPwd.isSelected = hasFocus && view == binding.editLoginPwd
    }
}
