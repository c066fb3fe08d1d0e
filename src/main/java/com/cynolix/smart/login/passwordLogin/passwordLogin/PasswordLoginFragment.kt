/*
 * A password sign-in screen that validates the account entry (email or phone with area code) and
 * password, then sends a login request through PasswordLoginViewModel. init wires the views and
 * text watchers, restores the last stored account and area code, and keeps the login button
 * enabled only while checkInput passes. onActivityCreated runs after init; it creates the view
 * model and subscribes to login results and the shared "ERROR" channel. The areaCode field is
 * shared by validation, the area code dialog and request building, and any "+" is stripped before
 * it is checked or sent.
 */
package com.cynolix.smart.login.passwordLogin.passwordLogin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.wynsbin.vciv.SoftInputUtils
import com.cynolix.account.R
import com.cynolix.account.databinding.FragmentPasswordloginBinding
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.dialog.AreaCodeDialog
import com.cynolix.smart.entiy.LoginBean
import com.cynolix.smart.login.VerifyCodeActivity
import com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity
import com.cynolix.smart.login.passwordLogin.PasswordLoginActivity
import com.cynolix.smart.login.restPwd.ResetPwdActivity
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.EmailDialogUtils
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.LoginEmailInputFilter
import com.cynolix.smart.utils.MobileUtil
import com.cynolix.smart.utils.SHA1
import com.cynolix.smart.utils.checkEmail
import com.cynolix.smart.utils.checkInputPhone
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getControlTag
import com.cynolix.smart.utils.getLoginCNControlTag
import com.cynolix.smart.utils.getLoginOSControlTag
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getServiceErrorText
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.isValidPwd
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.view.EditTextWithDelete

class PasswordLoginFragment : BaseFragment<FragmentPasswordloginBinding>(FragmentPasswordloginBinding::inflate), EditTextWithDelete.onMyFocusChangeListener {

    companion object {
        fun newInstance(): PasswordLoginFragment = PasswordLoginFragment()
    }

    private val TAG = "PasswordLoginFragment"
    /**
     * Area code as displayed, possibly with a leading "+", for example "+44". It is stripped to
     * "44" before validation and before it goes into the request; null means no area code is sent.
     */
    private var areaCode: String? = null
    private lateinit var viewModel: PasswordLoginViewModel


    private var inputFilter = LoginEmailInputFilter()

    private var emailDialogUtils = EmailDialogUtils()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PasswordLoginViewModel::class.java)
        setPageName(getPageViewName("LoginPage", "PwdPage"))
        initViewModel()
    }

    fun init() {
        // 默认隐藏密码
        binding.editLoginPwd.transformationMethod = PasswordTransformationMethod.getInstance()

        // 1、隐藏验证码
        if (requireActivity() is PasswordLoginActivity) {
            // The SMS-code link is hidden when the host is PasswordLoginActivity, so only other
            // hosts show it.
            binding.tvToSmsCodeLogin.visibility = View.GONE
        }
        // 2、是否有更新的验证码
        binding.tvToSmsCodeLogin.getShowText("login_vercode_login")?.let {
            binding.tvToSmsCodeLogin.text = it
        }
        // The page switch happens only inside OneKeyLoginActivity, but the click event is pushed
        // for any host.
        binding.tvToSmsCodeLogin.setSafeListener {
            requireActivity().let {
                if (it is OneKeyLoginActivity) {
                    it.toCodeLoginPage(true)
                }
            }
            pushEvent(getControlTag("Login_OS_", "CodeLoginClick"))
        }

        binding.rlLoginPhone.visibility = View.VISIBLE
        // 3、是否有更新的登录
        binding.btPasswordLogin.getShowText("login_btn_login")?.let {
            binding.btPasswordLogin.text = it
        }

        // 4、是否有更新的忘记密码
        binding.tvResetPwd.getShowText("login_forget_password")?.let {
            binding.tvResetPwd.text = it
        }

        // 5、是否有更新的手机号提示语
        binding.editLoginPhone.getShowText("login_placeholder_phone")?.let {
            binding.editLoginPhone.hint = it
        }
        info(TAG, "init: ${getShowText("login_placeholder_password")}")

        // 6、是否有更新的密码提示语
        binding.editLoginPwd.getShowText("login_placeholder_password")?.let {
            binding.editLoginPwd.hint = it
        }
        // Validates the entry as email or phone according to isEmailAccount, shows a toast and
        // stops on failure, and otherwise starts the login. The button is normally disabled by
        // checkInput already, so this check repeats it at click time.
        binding.btPasswordLogin.setSafeListener {
            val phoneRequest: String
            if (isEmailAccount()) {
                phoneRequest = binding.editLoginPhone.text.toString()
                if (!checkEmail(phoneRequest)) {
                    val toastText = getShowText("login_email_format_error")
                    (requireActivity() as BaseActivity<*>).showTopToast(toastText ?: getString(R.string.phone_not_valied))
                    return@setSafeListener
                }
            } else {
                phoneRequest = binding.editLoginPhone.text.toString()
                if (!checkInputPhone(phoneRequest, areaCode?.replace("+", ""))) {
                    val toastText = getShowText("login_phone_format_error")
                    (requireActivity() as BaseActivity<*>).showTopToast(toastText ?: getString(R.string.phone_not_valied))
                    return@setSafeListener
                }
            }

            // A OneKeyLoginActivity host must first confirm agreement through checkAgree(true);
            // any other host logs in directly.
            if (requireActivity() !is OneKeyLoginActivity) {
                startPwdLogin(phoneRequest, binding.editLoginPwd.text.toString())
            } else {
                if ((requireActivity() as OneKeyLoginActivity).checkAgree(true)) {
                    startPwdLogin(phoneRequest, binding.editLoginPwd.text.toString())
                }
            }
        }
        binding.tvResetPwd.setSafeListener {
            // The analytics tag differs for email accounts and phone accounts; the reset page
            // opens under the same agreement check as login.
            val tag = if (isEmailAccount()) getLoginOSControlTag("ResetPwdClick") else getLoginCNControlTag("ResetPwdClick")
            pushEvent(tag)

            if (requireActivity() !is OneKeyLoginActivity) {
                startActivity(ResetPwdActivity::class.java)
            } else {
                if ((requireActivity() as OneKeyLoginActivity).checkAgree(true)) {
                    startActivity(ResetPwdActivity::class.java)
                }
            }
        }

        // 密码显示隐藏
        binding.checkboxShowPwd.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.editLoginPwd.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the password.
            binding.editLoginPwd.setSelection(binding.editLoginPwd.text!!.length)
        }
        
        // Both watchers recheck the pair of fields, so editing either one re-evaluates the login
        // button.
        binding.editLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkInput(binding.editLoginPhone.text.toString(), binding.editLoginPwd.text.toString())
            }
        })

        binding.editLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkInput(binding.editLoginPhone.text.toString(), binding.editLoginPwd.text.toString())
            }
        })

        // Runs after the watchers are registered, so the setText of a restored phone number
        // triggers checkInput and can enable the button at once.
        showLastPhoneInfo()

        binding.editLoginPhone.setFocusChangeListener(this)
        binding.editLoginPwd.setFocusChangeListener(this)
    }

    fun showLastPhoneInfo() {

        // Reads the last account and area code from the default MMKV instance; a missing key gives
        // null.
        val lastPhone = MMKV.defaultMMKV().decodeString("KEY_LastLoginPhone")
        val areaCodeLast = MMKV.defaultMMKV().decodeString("KEY_LastLoginAreaCode")
        // Assigned even when null, so a missing stored area code clears any earlier value.
        areaCode = areaCodeLast
        if (areaCodeLast != null) {
            binding.tvAreaCode.text = areaCodeLast
        }
        binding.viewAreaCode.setSafeListener {
            showAreaCodeDialog()
        }

        if (lastPhone != null) {
            binding.editLoginPhone.setText(lastPhone)
            // Both branches post the call so the soft keyboard is hidden after the pending layout
            // and focus changes, not before.
            binding.editLoginPhone.post {
                SoftInputUtils.hideSoftInput(requireActivity())
            }

        } else {
            binding.editLoginPhone.post {
                SoftInputUtils.hideSoftInput(requireActivity())
            }
        }

    }



    fun initViewModel() {
        // Every result pushes one event under the login tag. PwdLoginStateTracking is "1" only for
        // code 0 and "0" otherwise.
        viewModel.codeData.observe(viewLifecycleOwner, Observer {
            val code = it?.code
            Log.i(TAG, "init: $it")
            val pushMap = HashMap<String, String>()
            pushMap["PwdLoginStateTracking"] = "0"
            val tag = if (isEmailAccount()) getLoginOSControlTag("LoginButtonClick") else getLoginCNControlTag("LoginButtonClick")
            if (code == 0) {
                pushMap["PwdLoginStateTracking"] = "1"
                // The progress dialog is not dismissed here; control passes to finishLogin with
                // the returned content.
                CommonApp.getIntance().finishLogin(requireContext(), it.content!!)
            } else if (code == 20002) {
                disMissProgressDialog()
                showRegisterDialog()
            } else if (code == 20003) {
                disMissProgressDialog()

                val toastText = getShowText(if (isEmailAccount()) "login_account_email_error" else "login_account_error")
                if (toastText != null) {
                    (requireActivity() as BaseActivity<*>).showTopToast(toastText)
                }
            } else {
                disMissProgressDialog()
                // Any other code is mapped by getServiceErrorText, and a toast appears only when a
                // text is found.
                val text = getServiceErrorText(code!!, requireContext())
                if (text != null) {
                    (requireActivity() as BaseActivity<*>).showTopToast(text)
                }
            }

            pushEvent(tag, pushMap)
        })

        // Errors posted on the shared "ERROR" channel close the progress dialog and show the
        // action text as a toast, bound to the view lifecycle.
        LiveDataBus.get().with("ERROR", ActionData::class.java).observe(viewLifecycleOwner, Observer {
            Log.i(TAG, "onChanged: error ${it.action}")
            disMissProgressDialog()

            (requireActivity() as BaseActivity<*>).showTopToast(it.action)
        })
    }

    fun showRegisterDialog() {
        val content = getShowText("login_account_not_register")
        val submitText = getShowText("login_to_register")
        showMsgDialog(requireContext(), content
                ?: getString(R.string.userNotResister), getCancelText(requireContext()), submitText
                ?: getString(R.string.toRegister)) {
            // Confirming opens VerifyCodeActivity with the entered account under "KeyPhone". The
            // host is finished only for phone accounts, so email flows can return here.
            startActivity(VerifyCodeActivity::class.java, "KeyPhone", binding.editLoginPhone.text.toString())
            if (!isEmailAccount()) requireActivity().finish()
        }
    }

    fun showAreaCodeDialog() {
        val areaCodeDialog = AreaCodeDialog(requireContext())
        areaCodeDialog.onclickListener = (object : AreaCodeDialog.onClickListener {
            override fun onAreaSelected(areaCode: String) {
                // The new area code is stored and shown, then checkInput reruns because phone
                // validity depends on the area code.
                setAreaCode(areaCode)
                binding.tvAreaCode.text = areaCode
                checkInput(binding.editLoginPhone.text.toString(), binding.editLoginPwd.text.toString())
            }
        })
        areaCodeDialog.showDragDialog()
    }

    private fun startPwdLogin(phone: String, pwd: String) {
        showProgressDialog(getShowText("login_login_loading")
                ?: getString(R.string.logining))
        // The raw password is never sent: a fixed suffix is appended and the result of SHA1.SHA256
        // goes into the LoginBean.
        val pwdRequest = SHA1.SHA256(pwd + "passxh")
        val bean = LoginBean(phone, pwdRequest, requireContext().getPhoneInfo())
        // Email accounts send type EMAIL and repeat the account as email. Phone accounts send type
        // SMS and add the stripped area code only when one is set.
        if (isEmailAccount()) {
            bean.verificationType = "EMAIL"
            bean.email = phone
        } else {
            bean.verificationType = "SMS"
            areaCode?.let {
                bean.areaCode = it.replace("+", "")
            }
        }
        viewModel.pwdLogin(bean)
    }

    fun setAreaCode(areaCode: String?) {
        this.areaCode = areaCode
    }

    /**
     * Keeps the login button enabled only while the account passes checkEmail or checkInputPhone
     * with the stripped area code, and isValidPwd accepts the password with 6 as its argument.
     */
    fun checkInput(phone: String, pwd: String) {
        if (isEmailAccount()) {
            binding.btPasswordLogin.isEnabled = checkEmail(phone) && isValidPwd(pwd, 6)
        } else {
            binding.btPasswordLogin.isEnabled = checkInputPhone(phone, areaCode?.replace("+", "")) && isValidPwd(pwd, 6)
        }
    }

    override fun onFocusChange(hasFocus: Boolean, view: View?) {
        // Only the row whose field just gained focus is selected. For example, focus on the
        // password field gives false for the phone row and true for the password row, and losing
        // focus clears both.
        binding.rlLoginPhone.isSelected = hasFocus && (view == binding.editLoginPhone)
        binding.rlLoginPwd.isSelected = hasFocus && (view == binding.editLoginPwd)
    }
}
