/*
 * Sends a password login request and publishes the result through codeData for observers. pwdLogin
 * launches on a scope tied to this ViewModel, and repository.executeHttp wraps the API call.
 * onCleared cancels the job so work still pending stops once the ViewModel is cleared.
 */
package com.cynolix.smart.login.passwordLogin.passwordLogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.LoginBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.NetResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 密码登录vm
 */
class PasswordLoginViewModel : ViewModel() {

    /**
     * A SupervisorJob keeps one failed login launch from cancelling other launches in the same
     * scope.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val codeData = MutableLiveData<NetResultData<LoginResult>>()
    val repository = BaseRepository()
    //密码登录
    fun pwdLogin(passwordBean: LoginBean) {
        uiScope.launch(Dispatchers.Main) {
            val result: NetResultData<LoginResult>? = repository.executeHttp { RetrofitUtils.getApi().pwdLogin(passwordBean) }
            // A null result is dropped, so observers get no update for that attempt.
            result?.let {
                // Assigning value directly is valid here because the coroutine runs on the main
                // dispatcher.
                codeData.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
