/*
 * Sends a one-key login request on a main-thread coroutine scope and publishes any non-null result
 * through codeData for observers. Cancelling the scope's SupervisorJob in onCleared stops pending
 * requests once the ViewModel is cleared.
 */
package com.cynolix.smart.login.onekeylogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.OnekeyLoginBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OneKeyLoginViewModel : ViewModel() {

    // 协程
    private val viewModelJob = SupervisorJob()

    // UI范围的协程作用域， 这里我们使用了主线程分发器 Dispatchers.Main, 所有在 uiScope 上创建的协程都会在主线程上执行
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    // 创建响应活动数据位置
    val codeData = MutableLiveData<NetResultData<LoginResult>>()

    // 仓库：用于执行网络请求
    val repository = BaseRepository()

    /**
     * 一键登录接口
     */
    fun oneKeyLogin(onekeyLoginBean: OnekeyLoginBean) {
        uiScope.launch(Dispatchers.Main) {
            repository.executeHttp { RetrofitUtils.api.oneKeyLogin(onekeyLoginBean) }
                ?.apply {
                    // Setting value directly is allowed only on the main thread, which the Main
                    // dispatcher provides; a null response skips this and keeps codeData's
                    // previous value.
                    codeData.value = this
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
