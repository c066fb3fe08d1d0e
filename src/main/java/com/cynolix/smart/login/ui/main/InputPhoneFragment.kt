/*
 * Lets the user enter a phone number with area code, or an email address, and asks
 * VerifyCodeViewModel for a verification code. onViewCreated runs init, which lays out the inputs
 * and wires the get-code button. onActivityCreated then creates the view model, picks normal or
 * third-party binding mode from the intent extra KEY_THIRD_INFO, and observes the code result and
 * the ERROR bus. A result code of 0 hands account, areaCode and isForce to
 * VerifyCodeActivity.showFragment. Codes 20071 and 20072 open a dialog whose confirm button asks
 * again with isForce set.
 */
package com.cynolix.smart.login.ui.main

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.cynolix.account.databinding.FragmentVerifycodeBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.dialog.AreaCodeDialog
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.SmsAuthBean
import com.cynolix.smart.entiy.SmsAuthResult
import com.cynolix.smart.login.VerifyCodeActivity
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.EmailDialogUtils
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.checkInputPhone
import com.cynolix.smart.utils.checkEmail
import com.cynolix.smart.utils.addEmailFocus
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getLoginOSControlTag
import com.cynolix.smart.utils.getLoginCNControlTag
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getUpdateSettingLangCode
import com.cynolix.smart.utils.showGetVerifyCodeResult
import com.cynolix.smart.utils.info
import com.cynolix.smart.view.EditTextWithDelete

/**
 * Also registered as the focus listener of the phone field, so that onFocusChange can mark the
 * phone row as selected.
 */
class InputPhoneFragment: BaseFragment<FragmentVerifycodeBinding>(FragmentVerifycodeBinding::inflate),
    EditTextWithDelete.onMyFocusChangeListener{

    companion object{
        fun newInstance():InputPhoneFragment{
            return InputPhoneFragment()
        }
    }
    private val TAG = "VerifycodeFragment"

    /**
     * Area code without the plus sign. startGetVerifyCode overwrites it from tvAreaCode before
     * every request, so the value passed to showFragment matches the label.
     */
    private var areaCode: String? = null
    /**
     * Account of the last request. getSmsCodeSuccess reads it to open the next fragment.
     */
    private var account:String = ""
    /**
     * Serialized LoginResult from the intent. A non-empty value puts the screen in binding mode,
     * and showPhoneHasBind parses it again with Gson.
     */
    var thirdAuthInfo:String? = null
        private set
    private lateinit var viewModel: VerifyCodeViewModel
    private var emailDialogUtils = EmailDialogUtils()
    /**
     * Set only after the user confirms binding in showPhoneHasBind, then passed on through
     * getSmsCodeSuccess.
     */
    private var isForce = false

    /**
     * Chooses the email row or the phone row from isEmailAccount, fills their title, tips and hint
     * texts, and opens the keyboard on the field that stays visible.
     */
    fun changeInputType() {
        binding.tvPsdloginTitle.getShowText("login_vercode_login"){binding.tvPsdloginTitle.text = it}
        binding.btPasswordLogin.getShowText("login_get_vercode"){binding.btPasswordLogin.text = it}
        if (isEmailAccount()) {
            binding.rlVerifyEmail.visibility = View.VISIBLE
            binding.rlVerifyPhone.visibility = View.INVISIBLE
            binding.tvSmsCodeTips.getShowText("login_vercode_email_prompt"){binding.tvSmsCodeTips.text = it}
            binding.editLoginEmail.getShowText("common_email_hint"){binding.editLoginEmail.hint = it}
            binding.editLoginEmail.addEmailFocus()
            showSoftInput(binding.editLoginEmail, 200)
        } else {
            binding.editLoginPhone.getShowText("login_placeholder_phone"){binding.editLoginPhone.hint = it}
            binding.tvSmsCodeTips.getShowText("login_vercode_prompt"){binding.tvSmsCodeTips.text = it}
            binding.rlVerifyEmail.visibility = View.GONE
            binding.rlVerifyPhone.visibility = View.VISIBLE
            showSoftInput(binding.editLoginPhone, 200)
        }
    }

    /**
     * The click handler reads thirdAuthInfo when clicked, not here. initViewModel sets it later,
     * in onActivityCreated, so binding mode still affects the first request.
     */
    fun init(){
        changeInputType()
        binding.btPasswordLogin.setSafeListener {
            val account: String
            val isValid: Boolean
            if (isEmailAccount()) {
                account = binding.editLoginEmail.text.toString()
                isValid = checkEmail(account)
            } else {
                account = binding.editLoginPhone.text.toString()
                // The area code label is passed without its plus sign, so "+86" is checked as
                // "86".
                isValid =  checkInputPhone(account, binding.tvAreaCode.text.toString().replace("+", ""))
            }
            // Click events are logged only in binding mode, with the OS tag for email and the CN
            // tag for phone.
            if (thirdAuthInfo != null) {
                if (isEmailAccount()) {
                    pushEvent(requireContext(), getLoginOSControlTag("BindAccountGetCodeClick"))
                } else {
                    pushEvent(requireContext(), getLoginCNControlTag("BindAccountGetCodeClick"))
                }
            }
            if (isValid) {
                (requireActivity() as BaseActivity<*>).isNeedShowNetError = true
                // The pre-check flag is true only in binding mode. The forced retry from
                // showPhoneHasBind sends false instead.
                startGetVerifyCode(account, !thirdAuthInfo.isNullOrEmpty())
            } else {
                getShowText("login_phone_format_error")?.apply {
                    (activity as BaseActivity<*>).showTopToast(this)
                }
            }
        }

        binding.editLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-checks on every edit, so the button stays disabled until the phone number passes
            // checkInputPhone. Text put in with setText also goes through here.
            override fun afterTextChanged(s: Editable?) {
                checkInput(binding.editLoginPhone.text.toString())
            }

        })
        binding.editLoginPhone.focusChangeListener = this

        binding.viewAreaCode.setSafeListener {
            showAreaCodeDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is only assigned here, after init has already attached the click handler
        // that uses it.
        viewModel = ViewModelProvider(this)[VerifyCodeViewModel::class.java]
        initViewModel()
    }

    // 获取验证码 成功
    fun getSmsCodeSuccess(){
        (activity as VerifyCodeActivity).showFragment(account,areaCode,isForce)
    }

    fun initViewModel(){
        // The chosen mode decides both the page name and where the prefilled values come from.
        thirdAuthInfo = requireActivity().intent.getStringExtra("KEY_THIRD_INFO")
        if (!thirdAuthInfo.isNullOrEmpty()) {
            showThirdAuthView()
        } else {
            showPhoneInfo()    // 展示账号信息
        }
        Log.i(TAG, "initViewModel: $account")
        // Every result closes the progress dialog opened by startGetVerifyCode, then
        // showGetVerifyCodeResult passes it on to showSmsResult.
        viewModel.codeData.observe(viewLifecycleOwner, Observer {
            disMissProgressDialog()
            showGetVerifyCodeResult(requireActivity() as BaseActivity<*>,it,this::showSmsResult)
        })

        // Errors posted under the key ERROR also close the progress dialog and show their action
        // text as a top toast.
        var liveDataBus = LiveDataBus.get().with("ERROR", ActionData::class.java)
        liveDataBus.observe(viewLifecycleOwner, Observer {
            disMissProgressDialog()
            (context as BaseActivity<*>).showTopToast(it.action)

        })
    }

    // 短信验证返回
    fun showSmsResult(netResultData: NetResultData<SmsAuthResult>){
        // Any other code does nothing here.
        when(netResultData.code){
            20071 -> {
                showPhoneHasBind()
            }
            20072 -> {
                showPhoneHasBind()
            }
            0 -> {
                getSmsCodeSuccess()
            }
        }
    }

    // 显示手机已经绑定
    fun showPhoneHasBind() {      // 所有情况 提供2个按键，是否绑定当前账号
        // Both branches below rely on thirdAuthInfo, so this dialog is reached only in binding
        // mode.
        var gson =  Gson().fromJson(thirdAuthInfo,LoginResult::class.java)
        // Uses the display word of media when it is present, otherwise thirdPartyType, to fill the
        // placeholder in the message.
        val cType = if (gson.media == null) gson.thirdPartyInfoApp?.thirdPartyType else gson.media!!.toSnsPlatform().mShowWord
        getShowText(if(isEmailAccount()) "login_bind_email_exist"else "login_bind_phone_exist")
        val bindExitMsg = getFormatLanguage(requireContext(),if(isEmailAccount()) "login_bind_email_exist" else "login_bind_phone_exist",cType!!)
        val left = getShowText(if(isEmailAccount()) "login_bind_email_change" else "login_bind_phone_change") ?:"改绑其他手机"
        val right = getShowText("login_bind_exist_confirm") ?: "绑定"
        // Left button: clear both inputs so that another account can be entered. Right button: ask
        // again with the same account.
        showMsgDialog(requireContext(),bindExitMsg!!,left,right,{
            binding.editLoginEmail.setText("")
            binding.editLoginPhone.setText("")
            if (isEmailAccount()) {
                pushEvent(requireContext(), getLoginOSControlTag("BindAccountOtherButtonClick"))
            } else {
                pushEvent(requireContext(), getLoginCNControlTag("BindAccountOtherButtonClick"))
            }
        }
            ,{
                if (isEmailAccount()) {
                    pushEvent(requireContext(), getLoginOSControlTag("BindAccountButtonClick"))
                } else {
                    pushEvent(requireContext(), getLoginCNControlTag("BindAccountButtonClick"))
                }
                // Set before the request so that getSmsCodeSuccess forwards the forced state to
                // the next fragment.
                isForce = true
                startGetVerifyCode(account,false)
            })
    }

    /**
     * Binding mode shows a binding title, hides the tips line and restores the last saved area
     * code into the label.
     */
    fun showThirdAuthView(){
        setPageName(getPageViewName("LoginPage","BindAcount"))
        binding.tvPsdloginTitle.text = getShowText(if (isEmailAccount()) "login_bind_email" else "login_bind_phone") ?: "绑定手机号"
        binding.tvSmsCodeTips.visibility = View.INVISIBLE
        // 获取最近的有用区号
        val lastAreaCode = MMKV.defaultMMKV().decodeString("KEY_LastLoginAreaCode")
        areaCode = lastAreaCode
        lastAreaCode?.apply {
            this@InputPhoneFragment.areaCode = this
            binding.tvAreaCode.text = this
        }
    }

    private fun showLastEmailInfo() {
        // The intent extra KeyPhone takes priority over the saved email. Either one also becomes
        // the current account.
        val lastEmail = requireActivity().intent.getStringExtra("KeyPhone") ?:  MMKV.defaultMMKV().decodeString("KEY_LastLoginEmail")
        lastEmail?.let {
            binding.editLoginEmail.setText(it)
            binding.editLoginEmail.setSelection(binding.editLoginEmail.text!!.length)
            account = it
        }
        showSoftInput(binding.editLoginEmail, 200)
    }

    /**
     * The local account shadows the field and only carries the value to be shown. For email it
     * stays empty, because showLastEmailInfo has already filled the field.
     */
    fun showPhoneInfo(){    // 配置账号信息
        setPageName(getPageViewName("LoginPage","GetCodePage"))
        var account = ""

        if (isEmailAccount()) {
            showLastEmailInfo()
        } else {
            val defAccount = requireActivity().intent.getStringExtra("KeyPhone")
            val lastPhone = MMKV.defaultMMKV().decodeString("KEY_LastLoginPhone")
            areaCode = MMKV.defaultMMKV().decodeString("KEY_LastLoginAreaCode")   // 最近输入的区号
            // With an intent phone, the label keeps its text even though areaCode is reloaded. The
            // stored code is written to the label only when falling back to the last saved phone.
            if (!defAccount.isNullOrEmpty()) {
                this.account = defAccount
                account = defAccount
            } else {
                areaCode?.let {
                    areaCode = it
                    binding.tvAreaCode.text = it
                }
                account = lastPhone ?: ""
            }
        }

        // 待验证的手机或者最近使用手机或者邮箱
        showAccountInfo(if (isEmailAccount()) binding.editLoginEmail else binding.editLoginPhone, account)

    }

    /**
     * An empty account leaves the field as it is. Otherwise the cursor goes to the end of the new
     * text.
     */
    fun showAccountInfo(editText: EditText, account: String) {
        if(!TextUtils.isEmpty(account)) {
            editText.setText(account)
            editText.setSelection(editText.text.length)
        }
    }

    fun setAreaCode(areaCode:String?){
        this.areaCode = areaCode
    }

    /**
     * Choosing an area code re-runs checkInput, because phone validity depends on the code shown
     * in the label.
     */
    fun showAreaCodeDialog() {
        val areaCodeDialog = AreaCodeDialog(requireContext())
        areaCodeDialog.onclickListener = (object: com.cynolix.smart.dialog.AreaCodeDialog.onClickListener {
            override fun onAreaSelected(areaCode:String) {
                setAreaCode(areaCode)
                binding.tvAreaCode.text = areaCode

                checkInput(binding.editLoginPhone.text.toString())
            }
        })

        showDragDialog(areaCodeDialog)
    }

    /**
     * Runs after the delay so that the view is attached and able to take focus. Focus is forced on
     * before the keyboard is requested.
     */
    fun showSoftInput(editText: View, delayMills:Long) {
        editText.postDelayed({
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            var inputService = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputService.showSoftInput(editText, 0)
        }, delayMills)
    }

    /**
     * Reads the area code from the label each time, so a code picked in the dialog is used even if
     * nothing else was saved.
     */
    internal fun startGetVerifyCode(account:String, preCheck:Boolean){
        getShowText("login_getcode_loading")?.let { showProgressDialog(it) }
        this.areaCode = binding.tvAreaCode.text.toString().replace("+","")
        var smsAuthBean = SmsAuthBean(0)
        smsAuthBean.phoneInfo = getPhoneInfo(requireActivity())
        smsAuthBean.isPreCheck = preCheck
        // Both server flags follow preCheck, so they are either both on or both off.
        smsAuthBean.isValidateRegistered = preCheck
        getUpdateSettingLangCode(requireContext())?.apply { smsAuthBean.langType = this }
        this.account = account
        // 判断是邮箱还是手机
        if (isEmailAccount()) {
            smsAuthBean.verificationType = "EMAIL"
            smsAuthBean.email = account
        } else {
            smsAuthBean.phoneNumber = this.account
            smsAuthBean.areaCode = areaCode
        }
        viewModel.getSmsCode(smsAuthBean)
    }

    /**
     * The parameter holds whatever text is entered, email or phone.
     */
    fun checkInput(phone:String){
        info(TAG,"checkInput: $phone $areaCode")
        if (isEmailAccount()) {
            binding.btPasswordLogin.isEnabled = checkEmail(phone)
        } else {
            checkInputPhone(phone,areaCode.toString())
            // Validity uses the label text without its plus sign, the same way as the button
            // click.
            binding.btPasswordLogin.isEnabled = checkInputPhone(phone,binding.tvAreaCode.text.toString().replace("+",""))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Selected only while the phone field itself has focus. Losing focus, or a different view,
     * clears it.
     */
    override fun onFocusChange(hasFocus: Boolean, view: View?) {
        binding.rlVerifyPhone.isSelected = hasFocus && view == binding.editLoginPhone
    }
}
