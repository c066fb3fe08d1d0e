/*
 * Entry screen that routes by whether a login token is stored. With no token it navigates to the
 * one-key login screen through the router; otherwise it opens SettingShowActivity. In both cases
 * it finishes itself straight away.
 */
package com.cynolix.smart

import android.os.Bundle
import com.ralravan.common.router.CommonRouterManger
import com.tencent.mmkv.MMKV
import com.cynolix.setting.databinding.ActivityMainBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.UserTokenBean

class SettingSplashActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {

        //获取本地存储的信息
        val loginToken =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        // A token that is absent, or that cannot be read back as UserTokenBean, counts as logged
        // out.
        if(loginToken == null) {
            toLoginPage()
        } else {
            toMainPage()
        }
        // Finishing right after navigation keeps this routing screen out of the back stack.
        finish()
    }

    private fun toLoginPage() {
        CommonRouterManger.getInstance()
            .navigationActivity("/module_account/onekeylogin/OneKeyLoginActivity")
    }

    fun toMainPage() {
        startActivity(SettingShowActivity::class.java)
    }
}
