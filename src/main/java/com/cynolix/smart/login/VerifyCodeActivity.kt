/*
 * Hosts the login screen, swapping one fragment container between phone input and code
 * verification. The activity starts on InputPhoneFragment. showFragment swaps in
 * VerifyCodeFragment and sets isShowCode. The cancel button and the back key both call
 * showPhoneOrFinish, which returns to phone input once and closes the activity on the next press.
 * showLoginType removes one of the two third-party login fragments, depending on isEmailAccount.
 * Activity results are passed to UMShareAPI so that social login callbacks reach it.
 */
package com.cynolix.smart.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.umeng.socialize.UMShareAPI
import com.cynolix.account.R
import com.cynolix.account.databinding.ActivityVerifycodeBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.login.overseas.OverSeasThirdAuthFragment
import com.cynolix.smart.login.passwordLogin.PasswordLoginActivity
import com.cynolix.smart.login.ui.main.InputPhoneFragment
import com.cynolix.smart.login.ui.main.VerifyCodeFragment
import com.cynolix.smart.thirdAuth.ThirdAuthFragment
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.upLoadDialogPageName

class VerifyCodeActivity : BaseActivity<ActivityVerifycodeBinding>(ActivityVerifycodeBinding::inflate) {
    var phoneNumber: String? = null
        private set
    private var isShowCode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarDarkMode(false, 0)
        // These flags draw the layout under the status bar. The insets listener set up in init
        // then moves tvHistoryTitle down by the status bar height.
        binding.container.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the current fragment itself. commitNow attaches the fragment at once, so the fragment
        // list read by showLoginType is already current.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, InputPhoneFragment.newInstance())
                .commitNow()
        }


        // Coming from a third-party login: hide the other login entries
        val platformName = intent.getStringExtra("KEY_THIRD_INFO")
        if (!platformName.isNullOrEmpty()) {
            binding.frameLayoutThird.visibility = View.GONE
            binding.thirdAuthOverSeas.visibility = View.GONE
            binding.tvToPsdLogin.visibility = View.INVISIBLE
        }
        showLoginType()
        init()

        fitEdgeToEdge(binding.root)
    }


    fun init() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvHistoryTitle) { v, insets ->
            (v.layoutParams as ConstraintLayout.LayoutParams).topMargin = insets.systemWindowInsetTop
            insets
        }
        // Ignores taps within 400 ms of the last accepted one. A negative gap counts as 400, so
        // the tap is accepted. A tag containing "T6" is reported as an event. For an email
        // account, the activity closes instead of opening password login.
        binding.tvToPsdLogin.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(v: View) {
                var gap: Long = System.currentTimeMillis() - lastClick
                info("FragmentUtils", "setSafeListener:gapss " + gap + " " + 400)
                if (gap < 0) {
                    gap = 400
                }
                if (gap < 400) {
                    return
                }
                lastClick = System.currentTimeMillis()
                if (null != v.tag) run {
                    val pageName = v.tag.toString()
                    if (pageName.contains("T6")) {
                        pushEvent(v.context, v.tag.toString())
                    }
                }

                if (isEmailAccount()) {
                    finish()
                    return
                }

                startActivity(PasswordLoginActivity::class.java)
            }

        })
        // Uses the same 400 ms tap filter and "T6" event rule as the password login button, then
        // steps back through the flow exactly as the back key does.
        binding.ivCancel.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(v: View) {
                var gap: Long = System.currentTimeMillis() - lastClick
                info("FragmentUtils", "setSafeListener:gapss " + gap + " " + 400)
                if (gap < 0) {
                    gap = 400
                }
                if (gap < 400) {
                    return
                }
                lastClick = System.currentTimeMillis()
                if (null != v.tag) run {
                    val pageName = v.tag.toString()
                    if (pageName.contains("T6")) {
                        pushEvent(v.context, v.tag.toString())
                    }
                }
                showPhoneOrFinish()
            }

        })


        getShowText("login_password_login", binding.tvToPsdLogin.context)?.let { it -> binding.tvToPsdLogin.text = it }
    }


    /**
     * For an email account, ThirdAuthFragment is removed. Otherwise OverSeasThirdAuthFragment is
     * removed, and any ThirdAuthFragment is marked as a phone page. If several fragments of the
     * matching type exist, only the last one found is removed. The removal uses commit, so it is
     * applied later rather than immediately.
     */
    fun showLoginType() {
        var baseFragment: BaseFragment<*>? = null
        if (isEmailAccount()) {
            supportFragmentManager.fragments?.forEach { fragment ->
                if (fragment is ThirdAuthFragment) {
                    baseFragment = fragment
                }
            }
        } else {
            supportFragmentManager.fragments?.forEach { fragment ->
                if (fragment is OverSeasThirdAuthFragment) {
                    baseFragment = fragment
                }

                if (fragment is ThirdAuthFragment) {
                    (fragment as ThirdAuthFragment).isPhonePage = true
                }
            }
        }
        if (null != baseFragment) {
            supportFragmentManager.beginTransaction().apply {
                remove(baseFragment!!)
                commit()
            }
        }
    }

    /**
     * Saves the number for the verification step and sets isShowCode so that back returns to phone
     * input. It reports the page name with the "_CodeVerificationPage" suffix before swapping to
     * VerifyCodeFragment.
     */
    fun showFragment(phoneNumber: String, scene: String?, hasPwd: Boolean) {
        this.phoneNumber = phoneNumber;
        isShowCode = true
        val pageViewName = getPageViewName("LoginPage", "BindAcount")
        val defaultContentName = pageViewName + "_CodeVerificationPage"
        upLoadDialogPageName(pageViewName, defaultContentName)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, VerifyCodeFragment.newInstance(scene, hasPwd))
            .commitNow()
    }


    /**
     * commitAllowingStateLoss lets this run from a back press or click that arrives after the
     * activity state was saved, without throwing.
     */
    fun showPhoneOrFinish() {
        if (isShowCode) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, InputPhoneFragment.newInstance())
                .commitAllowingStateLoss()
            isShowCode = false
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returning true consumes the back key, so the default finish happens only through
     * showPhoneOrFinish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showPhoneOrFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
