/*
 * Checks the saved login token with the server when one exists, with requests throttled by a
 * timestamp shared through the companion object. checkToken reads the login result from the
 * default MMKV store and posts it to the token-check endpoint from a coroutine on the main
 * dispatcher.
 */
package com.cynolix.smart.iml

import android.content.Context
import com.ralravan.common.service.AccountTokenService
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.smart.entiy.UserTokenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/module_account/AccountTokenServiceIml")
class AccountTokenServiceIml: AccountTokenService {
    override fun init(context: Context) {

    }
    override fun checkToken() {
        val tokenBean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        // Without a saved login result, nothing is sent and the timestamp is left unchanged.
        if (tokenBean != null) {
            // Check the token at most once every 30 seconds
            if (System.currentTimeMillis() - lastQueryTokenTime < 30000) {
                return
            }

            lastQueryTokenTime = System.currentTimeMillis()
            GlobalScope.launch(Dispatchers.Main) {
                BaseRepository().executeHttp{
                    RetrofitUtils.api.tokenCheck(tokenBean)
                }
            }
        }
    }

    companion object {
        /**
         * Starts at 0, so the first call with a saved token always passes the 30-second gate.
         */
        private var lastQueryTokenTime: Long = 0
    }
}
