/*
 * Runs a verification-code login screen, and a variant that binds a phone number or email to a
 * third-party login. The host activity's intent extra "KEY_THIRD_INFO" holds LoginResult JSON;
 * when it is non-empty, an entered code goes to bindAuth, otherwise to verifySmsCode. Requests go
 * through VerifyCodeViewModel, and its LiveData observers lead to dismissing the dialog and to
 * finishLogin, the password-reset screen, or an avatar download and upload. A 60-second RxJava
 * countdown, held in disposableCode, controls when a code can be requested again. viewModel is
 * created in onActivityCreated, so viewModel calls depend on that having run.
 */
package com.cynolix.smart.login.ui.main

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.text.color
import androidx.lifecycle.ViewModelProvider
import com.ralravan.common.router.CommonRouterManger
import com.google.gson.Gson
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.wynsbin.vciv.SoftInputUtils
import com.cynolix.account.R
import com.cynolix.account.databinding.FragmentVerifycodeBinding
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.entiy.BindAuthCode
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.SmsAuthBean
import com.cynolix.smart.entiy.VerifySmsCode
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.login.VerifyCodeActivity
import com.cynolix.smart.mainPage.utils.SignPicListener
import com.cynolix.smart.mainPage.utils.getThirdUploadSignAddress
import com.cynolix.smart.netWork.NetWorkConast
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.getShowEmailInfo
import com.cynolix.smart.utils.getSpannedLanguageArray
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getLoginOSControlTag
import com.cynolix.smart.utils.getLoginCNControlTag
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.getIconRootPath
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.view.VerificationCodeInputView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.concurrent.TimeUnit

class VerifyCodeFragment :
    BaseFragment<FragmentVerifycodeBinding>(FragmentVerifycodeBinding::inflate) {
    private val TAG = "VerifycodeFragment"
    /**
     * Subscription of the running countdown; startTimer, showGetCodeView and onDestroyView dispose
     * it through unSubscribe.
     */
    var disposableCode: Disposable? = null
    lateinit var viewModel: VerifyCodeViewModel
    /**
     * "86" stays only when there is no arguments bundle; with a bundle, getString replaces it,
     * possibly with null.
     */
    private var areaCode: String? = "86"
    /**
     * Passed as the force flag to bindAuth when the code input completes.
     */
    var isForce = false
    /**
     * Code last sent by bindAuth, reused by the confirm button in showPhoneHasBind to retry with
     * force set to true.
     */
    private var smsCode: String? = null
    /**
     * Holds either a phone number or an email address, depending on isEmailAccount(); it is filled
     * from the activity in init or from the "KeyPhone" extra in showPhoneInfo.
     */
    var phoneNumber = ""
    /**
     * LoginResult JSON from the third-party login; null or empty selects plain code login.
     */
    var thirdAuthInfo: String? = null
    /**
     * Stored just before updateUserInfo so that the userInfoData observer can finish login with
     * it.
     */
    var mLoginResult: LoginResult? = null

    companion object {
        /**
         * onCreate reads the arguments back under the same two keys.
         */
        fun newInstance(areaCode: String?, isForce: Boolean): VerifyCodeFragment {
            val fragment = VerifyCodeFragment()
            val bundle = Bundle()
            bundle.putString("AREACODE", areaCode)
            bundle.putBoolean("KEY_ISFORCE", isForce)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, areaCode and isForce keep their defaults, "86" and false.
        arguments?.let {
            areaCode = it.getString("AREACODE")
            isForce = it.getBoolean("KEY_ISFORCE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Switches the screen to code entry: it shows the code view, focuses its child at index 1
     * after 400 ms, hides the phone and email rows, disables resend, fills the prompt, moves page
     * tracking to the code subpage and starts the countdown.
     */
    fun showSmsCodeView(){
        binding.verifyEditText.visibility = View.VISIBLE
        val editText = binding.verifyEditText.getChildAt(1)
        showSoftInput(editText, 400)
        binding.tvPhoneTips.visibility = View.VISIBLE
        binding.rlVerifyPhone.visibility = View.GONE
        binding.rlVerifyEmail.visibility = View.GONE
        binding.tvSmsCodeTips.visibility = View.GONE
        binding.btPasswordLogin.isEnabled = false
        if (isEmailAccount()) {
            // The prompt comes in two pieces, and the masked account is inserted between them in
            // white.
            val spanStrings = getSpannedLanguageArray(
                requireContext(),
                "login_vercode_get_email_prompt"
            )
            if (spanStrings != null) {
                val emailPhone = getShowEmailInfo(phoneNumber)
                binding.tvPhoneTips.setText(
                    SpannedString(
                        SpannableStringBuilder()
                            .append(spanStrings[0])
                            .color(Color.WHITE) {
                                append(
                                    emailPhone
                                )
                            }
                            .append(spanStrings[1])
                    )
                )
            }
        } else {
            val spanStrings =
                getSpannedLanguageArray(
                    requireContext(),
                    "login_vercode_get_prompt"
                )
            if (!TextUtils.isEmpty(phoneNumber)) {
                var format: String = if (isEmailAccount()) {
                    ""
                } else {
                    "+$areaCode "
                }
                // mask the middle digits of the phone number
                format += phoneNumber.replaceRange(3, 7, "****")
                if (spanStrings != null)
                    binding.tvPhoneTips.setText(
                        SpannedString(
                            SpannableStringBuilder()
                                .append(spanStrings[0])
                                .color(Color.WHITE) { append(format) }
                                .append(spanStrings[1])
                        )
                    )
            }
        }
        // The page name depends on thirdAuthInfo, which init sets just before calling this method.
        diyPageName =
            if (thirdAuthInfo == null) {
                getPageViewName("LoginPage", "GetCodePage")
            } else getPageViewName("LoginPage", "BindAcount")
        // Ends the parent page and starts the code-verification subpage, so the two tracked
        // durations do not overlap.
        MobclickAgent.onPageEnd(getPageViewName(diyPageName.toString()))
        MobclickAgent.onPageStart(getPageViewName(diyPageName.toString(), "CodeVerificationPage"))
        // showGetVerifyCodeResult also calls startTimer right before this method, but each
        // startTimer disposes the previous countdown, so only one runs.
        startTimer()
    }
    fun init() {
        binding.tvPsdloginTitle.getShowText("login_vercode_login") { binding.tvPsdloginTitle.text = it }

        // The fragment must be hosted by VerifyCodeActivity, or these casts fail.
        if (!TextUtils.isEmpty((context as VerifyCodeActivity).phoneNumber)) phoneNumber =
            (context as VerifyCodeActivity).phoneNumber!!
        // The resend button turns on network error display, logs an event whose tag depends on
        // email or phone mode, and requests a new code; preCheck is true only in bind mode.
        binding.btPasswordLogin.setSafeListener {
            (this.requireActivity() as BaseActivity<*>).isNeedShowNetError = true
            val loginCode=if (isEmailAccount()) {
                getLoginOSControlTag("GetCodeAgainClick")
            } else {
                getLoginCNControlTag("GetCodeAgainClick")
            }
            pushEvent(requireContext(), loginCode)
            startGetVerifyCode(phoneNumber, !thirdAuthInfo.isNullOrEmpty())
        }
        // Button state is recomputed after every edit of the phone field.
        binding.editLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                checkInput(binding.editLoginPhone.text.toString())
            }
        })
        val invalidColor = ColorStateList.valueOf(Color.WHITE)
        val editLoginPhone = binding.editLoginPhone
        showSoftInput(editLoginPhone, 200)
        // When every digit has been entered, the keyboard is hidden, a loading dialog is shown,
        // and the code goes to bindAuth or verifySmsCode; the result comes back through the
        // observers in initViewModel.
        binding.verifyEditText.onInputListener =
            object : VerificationCodeInputView.OnInputListener {
                override fun onComplete(code: String?) {
                    SoftInputUtils.hideSoftInput(requireActivity())
                    this@VerifyCodeFragment.showProgressDialog(getShowText("login_login_loading") ?: getString(R.string.logining))
                    (requireActivity() as BaseActivity<*>).isNeedShowNetError = true
                    if (!thirdAuthInfo.isNullOrEmpty()) bindAuth(code!!, isForce) else verifySmsCode(
                        code!!
                    )
                }

                override fun onInput() {}
            }
        // Read before showSmsCodeView so that the page name reflects bind mode.
        thirdAuthInfo = requireActivity().intent.getStringExtra("KEY_THIRD_INFO")
        showSmsCodeView()
    }



    /**
     * The ViewModel is created here, and its observers are then bound to viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(VerifyCodeViewModel::class.java)
        initViewModel()
    }

    /**
     * Fills in a missing nickname and avatar from the third-party info. The nickname is the server
     * one, or the third-party name if that is empty. With no icon URL, login finishes right away.
     * Otherwise the icon is saved as "<userId>_<millis>.jpg" under the icon root; on error, login
     * finishes without an avatar, and on completion the file is uploaded.
     */
    fun updateThirdAuthUserInfo(loginResult: LoginResult) {
        val result = Gson().fromJson(thirdAuthInfo, LoginResult::class.java)
        val url: String? = result.thirdPartyInfoApp!!.iconurl
        var nickname: String? = loginResult.user.nickname
        if (TextUtils.isEmpty(nickname)) nickname = result.thirdPartyInfoApp!!.name
        info(TAG, "updateThirdAuthUserInfo: $url")
        if (TextUtils.isEmpty(url)) {
            if (nickname != null) loginResult.user.nickname = nickname
            finishLogin(loginResult)
            return
        }

        val currentTimeMillis: Long = System.currentTimeMillis()
        val avatarName = "${loginResult.user.userId}_$currentTimeMillis.jpg"
        val temFile = File(requireContext().getIconRootPath() + "/" + avatarName)
        // download the third-party avatar, then upload it as the user's avatar
        RetrofitUtils.getApi().downloadThirdIcon(url!!)
            .subscribeOn(Schedulers.io())
            .doOnNext { t: ResponseBody -> writeToDisk(temFile, t.byteStream()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { e ->
                if (nickname != null) loginResult.user.nickname = nickname
                finishLogin(loginResult)
                info(TAG, "updateThirdAuthUserInfo: $e")
            }, {
                uploadAvatar(loginResult, temFile, avatarName, nickname)
            })
    }

    /**
     * Uploads the downloaded file under the remote key "avatar/<name>". When the callback fires,
     * it patches the user fields, copying memberId from mainUserId and the token from the login
     * result, stores mLoginResult and calls updateUserInfo; the userInfoData observer then
     * finishes login.
     */
    fun uploadAvatar(
        loginResult: LoginResult,
        tempFile: File,
        avatarName: String,
        nickname: String?
    ) {

        getThirdUploadSignAddress(
            loginResult,
            tempFile.absolutePath,
            "avatar/" + avatarName,
            requireActivity() as BaseActivity<*>,
            object : SignPicListener {
                override fun downLoadFinish() {
                    loginResult.user.avatar = "avatar/$avatarName"
                    loginResult.user.nickname = nickname
                    loginResult.user.memberId = loginResult.user.mainUserId
                    loginResult.user.token = loginResult.token
                    mLoginResult = loginResult
                    viewModel.updateUserInfo(loginResult.user)
                }
            }
        )
    }

    /**
     * Copies the stream in 8 KiB chunks until read() returns -1. Only FileNotFoundException is
     * caught. Any other IOException leaves this method, after both streams are closed.
     */
    @Throws(IOException::class)
    fun writeToDisk(name: File, inputStream: InputStream) {
        info(TAG, "writeToDisk: ")
        if (!name.exists()) name.createNewFile()

        try {
            val bytes = ByteArray(1024 * 8)
            var read: Int
            // The nested use blocks close the output stream first and then the input stream, even
            // when a write fails.
            inputStream.use {
                FileOutputStream(name).use { fos ->
                    while (inputStream.read(bytes).also { read = it } != -1) {
                        fos.write(bytes, 0, read)
                    }
                    fos.flush()
                }
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            info(TAG, "writeToDisk: $e")
        }
        info(TAG, "writeToDisk: finish")


    }

    /**
     * Shows the phone-entry view or the bind title depending on thirdAuthInfo, then registers all
     * result observers.
     */
    fun initViewModel() {
        thirdAuthInfo = requireActivity().intent.getStringExtra("KEY_THIRD_INFO")
        if (thirdAuthInfo == null || thirdAuthInfo?.isEmpty() == true) showPhoneInfo() else showThirdAuthView()
        Log.i(TAG, "initViewModel: $phoneNumber")
        // Result of getSmsCode; a null code fails at the non-null assertion.
        viewModel.codeData.observe(viewLifecycleOwner, { t ->
            val code = t?.code
            disMissProgressDialog()
            showGetVerifyCodeResult(code!!)
        })

        // The tracking property starts at "0" and is set to "1" only for code 0; the event is
        // pushed after every branch.
        viewModel.verifySmsCodeData.observe(viewLifecycleOwner) { t ->
            val code = t?.code
            val properties = HashMap<String, String>()
            properties["CodeLoginStateTracking"] = "0"

            val loginCode = if (isEmailAccount()) {
                getLoginOSControlTag("CodeVerificationLogin")
            } else {
                getLoginCNControlTag("CodeVerificationLogin")
            }
            when (code) {
                0 -> {
                    properties["CodeLoginStateTracking"] = "1"
                    val login = t?.content
                    if (login != null) {
                        // When the avatar or nickname is missing and third-party info exists, they
                        // are fetched first; in every other case login finishes directly.
                        if (login.user.avatar == null || login.user.nickname == null) {
                            if (!thirdAuthInfo.isNullOrEmpty()) updateThirdAuthUserInfo(login) else finishLogin(
                                login
                            )
                        } else {
                            finishLogin(login)
                        }
                    }
                }
                // phone number already bound to an account
                20071, 20072 -> {
                    disMissProgressDialog()
                    showPhoneHasBind()
                }
                else -> {
                    disMissProgressDialog()
                    // Any other code is mapped to a message by NetWorkConast.getResult and shown
                    // as a top toast.
                    val result = NetWorkConast.getResult(code!!, requireContext())
                    (context as BaseActivity<*>).showTopToast(result!!)
                }
            }
            pushEvent(requireContext(), loginCode,properties)

        }

        // Result of updateUserInfo: ends the code subpage and restarts the parent page. Code 0
        // finishes with mLoginResult; a non-zero code shows a message and still finishes if
        // mLoginResult is set; a null code only dismisses the dialog.
        viewModel.userInfoData.observe(viewLifecycleOwner, {
            val code = it?.code
            disMissProgressDialog()
            MobclickAgent.onPageEnd(
                getPageViewName(
                    diyPageName.toString(),
                    "CodeVerificationPage"
                )
            )
            MobclickAgent.onPageStart(getPageViewName(diyPageName.toString()))
            if (code != null && code == 0) {
                finishLogin(mLoginResult!!)
            } else if (code != null) {
                NetWorkConast.getResult(code, requireContext())
                    ?.let { msg -> (context as BaseActivity<*>).showTopToast(msg) }
                mLoginResult?.let { finishLogin(it) }
            }
        })

        // Each "ERROR" broadcast on the bus dismisses the dialog and shows its action text.
        LiveDataBus.get().with("ERROR", ActionData::class.java)
            .observe(viewLifecycleOwner, {
                disMissProgressDialog()
                (context as BaseActivity<*>).showTopToast(it.action!!)
            })
    }

    /**
     * An empty reset token means the app-level login completes now; otherwise the user must set a
     * password first.
     */
    fun finishLogin(loginResult: LoginResult) {
        if (TextUtils.isEmpty(loginResult.newUserResetPasswordToken)) {
            (activity?.application as CommonApp).finishLogin(requireActivity(), loginResult)
        } else {
            toSetPassword(loginResult)
        }
    }

    /**
     * Passes the login result as JSON under "LOGIN_DATA" to the reset screen, then finishes this
     * activity.
     */
    fun toSetPassword(loginResult: LoginResult) {
        val value: String = loginResult.toJson()
        CommonRouterManger.getInstance().navigationActivityParams(
            "/module_account/ResetPwdActivity",
            "LOGIN_DATA" to value,
            "KEY_FirstPageName" to getPageViewName(
               "LoginPage", "GetCodePage"
            )
        )

        requireActivity().finish()
    }

    fun showThirdAuthView() {
        binding.tvPsdloginTitle.getShowText(if (isEmailAccount()) "login_bind_email" else "login_bind_phone") {
            binding.tvPsdloginTitle.text = it
        }
        // INVISIBLE keeps the space of the tips in the layout, unlike GONE.
        binding.tvSmsCodeTips.visibility = View.INVISIBLE
    }

    /**
     * The intent phone takes priority and also becomes phoneNumber; the last login phone from MMKV
     * only fills the field. In both cases the cursor moves to the end.
     */
    fun showPhoneInfo() {
        val phone = requireActivity().intent.getStringExtra("KeyPhone")
        val lastPhone = MMKV.defaultMMKV().decodeString("KEY_LastLoginPhone")
        if (!phone.isNullOrEmpty()) {
            this.phoneNumber = phone
            binding.editLoginPhone.setText(phoneNumber)
        } else if (lastPhone != null) {
            binding.editLoginPhone.setText(lastPhone)
            binding.editLoginPhone.setSelection(binding.editLoginPhone.text!!.length);
        }
        binding.editLoginPhone.setSelection(binding.editLoginPhone.text!!.length);
    }


    /**
     * Code 0 restarts the countdown and shows code entry; 20063 and every other code only show a
     * toast.
     */
    fun showGetVerifyCodeResult(code: Int) {
        when (code) {
            0 -> {
                startTimer()
                showSmsCodeView()
            }
            // code requested too frequently
            20063 -> (activity as BaseActivity<*>?)!!.showTopToast(
                getString(
                    R.string.vercode_frequently
                )
            )
            else -> (activity as BaseActivity<*>?)!!.showTopToast(getString(R.string.get_vercode_failed))
        }
    }

    /**
     * The account label is the media show word, or thirdPartyType when media is null. The cancel
     * action calls showPhoneOrFinish, and the confirm action rebinds with the saved smsCode and
     * force set to true.
     */
    fun showPhoneHasBind() {
        val result = Gson().fromJson(thirdAuthInfo, LoginResult::class.java)
        val accountType = if (result.media == null) result.thirdPartyInfoApp?.thirdPartyType
        else result.media!!.toSnsPlatform().mShowWord
        showMsgDialog(
            requireContext(),
            "手机号已存在，是否绑定$accountType",
            "改绑其他手机",
            "绑定",
            { (context as VerifyCodeActivity).showPhoneOrFinish() },
            { bindAuth(smsCode!!, true) }
        )

    }

    /**
     * Posts the focus and keyboard request to the view's queue after the delay, so that they run
     * later on the main thread.
     */
    fun showSoftInput(editText: View, deleyMillis: Long) {
        editText.postDelayed(
            {
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                val inputManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, 0)
            },
            deleyMillis
        )
    }

    /**
     * Builds an SmsAuthBean: email mode sets the type "EMAIL" and the email, while phone mode sets
     * the number and areaCode. The result arrives in codeData.
     */
    fun startGetVerifyCode(phone: String, preCheck: Boolean) {
        getShowText("login_getcode_loading")?.let { showProgressDialog(it) }
        val bean = SmsAuthBean(0)
        bean.phoneInfo = requireActivity().getPhoneInfo()
        bean.isPreCheck = preCheck
        if (isEmailAccount()) {
            bean.verificationType = "EMAIL"
            bean.email = phone
        } else {
            bean.phoneNumber = phone
            bean.areaCode = areaCode
        }
        viewModel.getSmsCode(bean)
    }

    /**
     * phoneNumber is always the first argument, and in email mode it is also copied into the email
     * field.
     */
    fun verifySmsCode(code: String) {
        val verifySmsCode =
            VerifySmsCode(phoneNumber, code, 0, phoneInfo = requireContext().getPhoneInfo())
        if (isEmailAccount()) {
            verifySmsCode.email = phoneNumber
            verifySmsCode.verificationType = "EMAIL"
        } else {
            areaCode?.let { verifySmsCode.areaCode = it }
        }
        viewModel.verifySmsCode(verifySmsCode)
    }

    /**
     * Saves the code for a forced retry and takes the token and userId from the third-party
     * result. verificationType is "EMAIL" or "SMS", and a non-null areaCode is set in both modes.
     */
    fun bindAuth(code: String, isForce: Boolean) {
        (requireActivity() as BaseActivity<*>).isNeedShowNetError = true
        smsCode = code
        val loginResult = Gson().fromJson(thirdAuthInfo, LoginResult::class.java)
        val bindAuthCode = BindAuthCode(
            phoneNumber,
            code,
            loginResult.token,
            loginResult.user.userId,
            phoneInfo = requireContext().getPhoneInfo()
        )
        bindAuthCode.isForce = isForce
        if (isEmailAccount()) {
            bindAuthCode.verificationType = "EMAIL"
            bindAuthCode.email = phoneNumber
        } else {
            bindAuthCode.verificationType = "SMS"
        }
        areaCode?.let { bindAuthCode.areaCode = it }
        viewModel.thirdAuthBind(bindAuthCode)
    }

    /**
     * Reads the field text directly; the button is enabled once it has at least 11 characters.
     */
    fun checkInput(phone: String) {
        binding.btPasswordLogin.isEnabled = isValid(binding.editLoginPhone.text.toString(), 11)
    }

    /**
     * For example, "1381234567" (10 characters) gives false, and an 11-character string gives
     * true.
     */
    fun isValid(info: String, length: Int): Boolean {
        return !TextUtils.isEmpty(info) && info.length >= length
    }

    /**
     * Shows the countdown in place of the resend button. intervalRange(0, 60, 0, 1 s) emits 0 to
     * 59, the first one immediately, so the label shows 59 down to 0; at emission 59 the resend
     * button comes back. The isAdded check skips updates while the fragment is detached.
     */
    private fun startTimer() {
        unSubscribe(disposableCode)
        binding.btPasswordLogin.visibility = View.GONE
        binding.btPasswordCountDown.visibility = View.VISIBLE
        // countdown in seconds before a new code can be requested
        val totalCount = 60L
        Observable.intervalRange(
            0,
            totalCount,
            0,
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long?> {
                override fun onSubscribe(d: Disposable) {
                    disposableCode = d
                }

                override fun onNext(aLong: Long) {
                    if (isAdded) {
                        val countDown = binding.btPasswordCountDown
                        getFormatLanguage(countDown.context,
                            "login_vercode_countdown",(totalCount - 1 - aLong).toString())
                            ?.let { countDown.setText(it) }
                        if (aLong == totalCount - 1) showGetCodeView(
                            getShowText("login_vercode_reget")
                                ?: getString(R.string.regetSmsCode)
                        )
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Clears the entered code, sets and enables the resend button, and stops the countdown.
     */
    fun showGetCodeView(showText: String) {
        binding.verifyEditText.clearCode()
        binding.btPasswordLogin.text = showText
        binding.btPasswordLogin.isEnabled = true
        unSubscribe(disposableCode)
        binding.btPasswordLogin.visibility = View.VISIBLE
        binding.btPasswordCountDown.visibility = View.GONE
    }

    /**
     * Disposing here stops onNext from touching the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unSubscribe(disposableCode)
    }
}
