package com.cynolix.smart.login.onekeylogin

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralravan.common.router.CommonRouterManger
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMShareAPI
import com.cynolix.account.R
import com.cynolix.account.databinding.ActivityOneKeyLoginBinding
import com.cynolix.smart.WebViewActivity
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.LinkConfigBean
import com.cynolix.smart.entiy.OnekeyLoginBean
import com.cynolix.smart.entiy.toBean
import com.cynolix.smart.login.VerifyCodeActivity
import com.cynolix.smart.login.overseas.OverSeasThirdAuthFragment
import com.cynolix.smart.login.passwordLogin.PasswordLoginActivity
import com.cynolix.smart.thirdAuth.ThirdAuthFragment
import com.cynolix.smart.utils.MyClickableSpan
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getRecommendAreaName
import com.cynolix.smart.utils.getSelectRegion
import com.cynolix.smart.utils.getServiceErrorText
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.setSafeListener
import stubs.onekey.OneKeyLogin
import com.cynolix.common.R as CommonR

/**
 * 登录首页：一键登录、验证码登录、密码登录、三方登录和地区选择，均需先勾选协议
 */
@Route(path = "/module_account/onekeylogin/OneKeyLoginActivity")
class OneKeyLoginActivity : BaseActivity<ActivityOneKeyLoginBinding>(ActivityOneKeyLoginBinding::inflate) {
    val viewModel: OneKeyLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = isEmailAccount()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(if (email) R.id.thirdAuthOverSeas else R.id.thirdAuth, if (email) OverSeasThirdAuthFragment() else ThirdAuthFragment())
                .commitNow()
        }
        (if (email) binding.thirdAuth else binding.thirdAuthOverSeas).visibility = View.GONE
        if (email) binding.btOneKeyLogin.visibility = View.GONE
        binding.btOneKeyLogin.text = getString(R.string.oneKeyLogin)
        getShowText("login_password_login")?.let { binding.tvToPsdLogin.text = it }
        getShowText("login_vercode_login")?.let { binding.tvToSmsCodeLogin.text = it }
        binding.tvLoginRegion.text = getRecommendAreaName(getSelectRegion(this)?.isoCode, this)
        initPrivacy()
        binding.btPrivacyClickView.setOnClickListener { binding.viewPrivacy.isSelected = !binding.viewPrivacy.isSelected }
        binding.btOneKeyLogin.setSafeListener { if (checkAgree(true)) oneKeyLogin() }
        binding.tvToSmsCodeLogin.setSafeListener { toCodeLoginPage(true) }
        binding.tvToPsdLogin.setSafeListener { if (checkAgree(true)) startActivity(PasswordLoginActivity::class.java) }
        binding.viewRegion.setSafeListener {
            CommonRouterManger.getInstance().navigationActivity("/module_setting/RegionSelectActivity")
        }
        viewModel.codeData.observe(this) {
            val content = it.content
            if (it.code == 0 && content != null) {
                CommonApp.intance.finishLogin(this, content)
            } else {
                disMissProgressDialog()
                showTopToast(getServiceErrorText(it.code, this) ?: getString(R.string.oneKeyLoginFailedToast))
            }
        }
        // 登录失效跳转过来时提示原因
        tokenFailed(intent.getStringExtra("KEY_TOKENFAILED_RESON")?.toBean())
        fitEdgeToEdge(binding.root)
    }

    private fun initPrivacy() {
        val agreement = getShowText("common_service_agreement") ?: getString(R.string.userAgreement_with)
        val privacy = getShowText("common_privacy_policy") ?: getString(R.string.PrivacyAgreement_with)
        val link = MMKV.defaultMMKV().decodeString("KEY_Link")?.toBean<LinkConfigBean>()
        binding.tvPrivacyText.text = "$agreement & $privacy"
        binding.tvPrivacyText.movementMethod = LinkMovementMethod.getInstance()
        MyClickableSpan.setClickableSpan(binding.tvPrivacyText,
            MyClickableSpan.CustomClickUrlSpan({ toWebView(link?.userAgreementLink, agreement) }, getColor(CommonR.color.xiaoqi_yellow)),
            MyClickableSpan.CustomClickUrlSpan({ toWebView(link?.privacyLink, privacy) }, getColor(CommonR.color.xiaoqi_yellow)),
            agreement, privacy)
    }

    private fun toWebView(url: String?, title: String) {
        url?.let { CommonRouterManger.getInstance().navigationActivityParams("/commonUtils/WebViewActivity", WebViewActivity.KEY_URL to arrayOf(it, title)) }
    }

    /**
     * 是否已勾选协议，未勾选且 showTips 时提示
     */
    fun checkAgree(showTips: Boolean): Boolean {
        val agreed = binding.viewPrivacy.isSelected
        if (!agreed && showTips) showTopToast(binding.tvPrivacyText.text.toString())
        return agreed
    }

    fun toCodeLoginPage(showTips: Boolean) {
        if (checkAgree(showTips)) startActivity(VerifyCodeActivity::class.java)
    }

    /**
     * 运营商取号失败时提示并转到验证码登录
     */
    private fun oneKeyLogin() {
        OneKeyLogin.getAccessToken { success, accessToken ->
            runOnUiThread {
                if (success) {
                    showProgressDialog(getShowText("login_login_loading") ?: getString(R.string.logining))
                    viewModel.oneKeyLogin(OnekeyLoginBean(accessToken, getPhoneInfo(this)))
                } else {
                    showTopToast(getString(R.string.oneKeyLoginFailedToast))
                    startActivity(VerifyCodeActivity::class.java)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
