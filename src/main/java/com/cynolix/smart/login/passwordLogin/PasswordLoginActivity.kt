/*
 * Hosts the password login screen. On a fresh start it puts a PasswordLoginFragment into the frame
 * layout, draws edge to edge with the close button pushed below the status bar, and sets the title
 * from getShowText. The isFromSetting flag, read from the launching intent, decides whether
 * closing the screen or pressing back also opens OneKeyLoginActivity. Activity results are passed
 * on to UMShareAPI so third-party authorization can finish.
 */
package com.cynolix.smart.login.passwordLogin

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.umeng.socialize.UMShareAPI
import com.cynolix.account.R
import com.cynolix.account.databinding.ActivityPasswordLoginBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity
import com.cynolix.smart.login.passwordLogin.passwordLogin.PasswordLoginFragment
import com.cynolix.smart.thirdAuth.ThirdAuthFragment
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

/**
 * 密码登录类
 */
class PasswordLoginActivity : BaseActivity<ActivityPasswordLoginBinding>(ActivityPasswordLoginBinding::inflate) {
    /**
     * 是否是设置页面过来的
     */
    var isFromSetting: Boolean = false
        private set

    /**
     * 界面初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the extra is absent, and the private setter means only this line
        // sets it.
        isFromSetting = intent.getBooleanExtra("isFromSetting", false)
        setStatusBarDarkMode(false, 0)
        binding.container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and replacing it again would rebuild it.
        if (savedInstanceState == null) {
            // commitNow runs the transaction at once, so the added fragment is already in
            // supportFragmentManager.fragments when the loop below runs.
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout, PasswordLoginFragment.newInstance()).commitNow()
        }
        //关闭按钮
        binding.ivCancel.setSafeListener {
            if (isFromSetting) {
                this.startActivity(OneKeyLoginActivity::class.java)
            }
            finish()
        }
        //顶部留出状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivCancel) { view, insets ->
            (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = insets.systemWindowInsetTop
            insets
        }
        // The title changes only when getShowText returns non-null, otherwise the layout text
        // stays.
        getShowText("login_password_login", binding.tvPsdloginTitle.context)?.let { binding.tvPsdloginTitle.text = it }
        // Only top-level fragments are checked, and any ThirdAuthFragment among them is flagged as
        // being on a phone page.
        supportFragmentManager.fragments?.forEach {
            when (it) {
                is ThirdAuthFragment -> {
                    it.isPhonePage = true
                }
            }
        }
        fitEdgeToEdge(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Opens OneKeyLoginActivity before super handles back, which matches what the close button
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromSetting) {
                this.startActivity(OneKeyLoginActivity::class.java)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 三方授权回调
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this, the Umeng SDK never receives the result of a third-party login it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object
}
