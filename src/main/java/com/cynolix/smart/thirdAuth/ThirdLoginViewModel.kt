/*
 * Sends a third-party login request in a main-thread coroutine and publishes any non-null result
 * through thirdLoginInfo for observers. Every request runs under one job, which onCleared cancels,
 * so requests still pending when the ViewModel is cleared are stopped.
 */
package com.cynolix.smart.thirdAuth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.ThirdLoginBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 三方登录
 *
 */
class ThirdLoginViewModel : ViewModel() {

    /**
     * With a SupervisorJob, a failed login coroutine does not cancel the other coroutines in
     * uiScope.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val thirdLoginInfo = MutableLiveData<NetResultData<LoginResult>>()

    val repository = BaseRepository()

    private var hasAgreement = MutableLiveData<Boolean>()

    fun thirdLogin(thirdLoginBean: ThirdLoginBean) {
        uiScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                //条用登录接口
                RetrofitUtils.api.thirdPartyLogin(thirdLoginBean)
            }
            // A null result leaves thirdLoginInfo unchanged, so observers get no update.
            if (data != null) {
                thirdLoginInfo.value = data!!
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }


}
