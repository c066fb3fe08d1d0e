/*
 * Hosts the user-info editing screen. On a first start it reads the main user from the local
 * database and shows a UserInfoEditFragment for that user in the frame layout. It then sets the
 * page name, a dark status bar and a close button that finishes the activity.
 */
package com.cynolix.smart.userInfo

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynolix.account.R
import com.cynolix.account.databinding.ActivityUserInfoBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.User
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText

@Route(path = "/module_account/UserInfoActivity")
class UserInfoActivity :
    BaseActivity<ActivityUserInfoBinding>(ActivityUserInfoBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped on recreation because the fragment manager restores the fragment that
        // was already added.
        if (savedInstanceState == null) {
            val userDao = DbHelper.getInstance().userDao
            // editUser is null when either the dao or the main user is missing, and newInstance
            // then receives that null.
            val editUser: User? = userDao?.getMainUser()

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frameLayoutUserInfo,
                    UserInfoEditFragment.newInstance(editUser)
                )
                .commitNow()
        }
        val pageName = intent?.getStringExtra("KEY_FirstPageName")?.let {
            getPageViewName(it, "UserInfoPage")
        }
        // Without a KEY_FirstPageName extra, the page name falls back to getPersonalCenterPage.
        setDiyPageName(pageName ?: (getPersonalCenterPage("UserInfoPage")))
        setStatusBarDarkMode(false, Color.BLACK)
        init()
    }

    override fun initLanguage() {
        super.initLanguage()
        with(binding.tvTitle) {
            getShowText("personal_title", context)?.let {
                this.text = it
            }
        }
    }

    fun init() {
        binding.ivCancel.setOnClickListener { finish() }
    }
}
