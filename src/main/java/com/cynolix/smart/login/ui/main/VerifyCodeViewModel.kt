/*
 * Runs SMS-code, code-verification, third-party bind, password-reset and user-update requests as
 * coroutines, and publishes each non-null result through a LiveData field. Every method takes the
 * same path: it launches in uiScope, passes a Retrofit call to repository.executeHttp, then sets
 * the matching LiveData value. Both verifySmsCode and thirdAuthBind write to verifySmsCodeData, so
 * an observer of it cannot tell which request produced a result. All coroutines share
 * viewModelJob, which onCleared cancels.
 */
package com.cynolix.smart.login.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.BindAuthCode
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.ResetPasswordBean
import com.cynolix.smart.entiy.SmsAuthBean
import com.cynolix.smart.entiy.SmsAuthResult
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.VerifySmsCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VerifyCodeViewModel : ViewModel() {
    /**
     * A SupervisorJob keeps one failed request from cancelling the scope or the other requests
     * still running.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val codeData = MutableLiveData<NetResultData<SmsAuthResult>>()
    val verifySmsCodeData = MutableLiveData<NetResultData<LoginResult>>()
    val userInfoData = MutableLiveData<NetResultData<User>>()
    val resetPasswordData = MutableLiveData<NetResultData<String>>()
    val repository = BaseRepository()

    fun getSmsCode(smsAuthBean: SmsAuthBean) {
        // Dispatchers.Main is needed because LiveData.value may only be set on the main thread.
        uiScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                RetrofitUtils.api.getSmsCode(smsAuthBean)
            }
            // A null result leaves codeData unchanged, so observers get no callback for that
            // request; the same holds in the methods below.
            data?.let {
                codeData.value = it
            }
        }
    }

    fun verifySmsCode(verifySmsCode: VerifySmsCode) {
        uiScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                RetrofitUtils.api.verifySmsCode(verifySmsCode)
            }
            data?.let {
                verifySmsCodeData.value = it
            }

        }
    }

    fun thirdAuthBind(authCode: BindAuthCode) {
        uiScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                RetrofitUtils.api.thirdPartyPhoneBind(authCode)
            }
            data?.let {
                // Shares verifySmsCodeData with verifySmsCode, since both requests yield a
                // LoginResult.
                verifySmsCodeData.value = it
            }

        }
    }

    fun resetPwd(resetPasswordBean: ResetPasswordBean) {
        uiScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                RetrofitUtils.api.resetPassword(resetPasswordBean)
            }
            data?.let {
                resetPasswordData.value = it
            }

        }
    }

    fun updateUserInfo(userAccountInfoBean: User) {
        uiScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                RetrofitUtils.api.updateUserInfo(userAccountInfoBean)
            }
            data?.let {
                userInfoData.value = it
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched in uiScope, and any later launch on it is cancelled at
        // once.
        viewModelJob.cancel()
    }

}
