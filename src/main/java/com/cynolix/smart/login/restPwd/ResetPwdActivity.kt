/*
 * Hosts one ResetPwdFragment in a full-screen container and lets that fragment veto the back key
 * through onKeyDown.
 */
package com.cynolix.smart.login.restPwd

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynolix.account.R
import com.cynolix.account.databinding.ActivityResetPwdBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.login.restPwd.ui.main.ResetPwdFragment

@Route(path = "/module_account/ResetPwdActivity")
class ResetPwdActivity : BaseActivity<ActivityResetPwdBinding>(ActivityResetPwdBinding::inflate) {
    private var resetPwdFragment: ResetPwdFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDarkMode(false, Color.TRANSPARENT)
        binding.container.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // On first launch a new fragment is added with commitNow so it is attached before onCreate
        // returns; after recreation the restored fragment is only looked up, and a fragment of any
        // other type leaves the field null.
        if (savedInstanceState == null) {
            resetPwdFragment = ResetPwdFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, resetPwdFragment!!)
                .commitNow()
        } else {
            resetPwdFragment = supportFragmentManager.findFragmentById(binding.container.id) as? ResetPwdFragment
        }
        fitEdgeToEdge(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the fragment reports isGetCode, back opens its exit dialog and never reaches
        // super, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && resetPwdFragment?.isGetCode == true) {
            resetPwdFragment?.showExistDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
