/*
 * Inflates the overseas login layout through its view binding and calls init after the base
 * activity's onCreate has run.
 */
package com.cynolix.smart.login.overseas

import android.os.Bundle
import com.cynolix.account.databinding.ActivityOverSeasLoginBinding
import com.cynolix.smart.base.BaseActivity

class OverSeasLoginActivity : BaseActivity<ActivityOverSeasLoginBinding>(ActivityOverSeasLoginBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
    }
}
