/*
 * Sends a delete-user request built from a RevokeBean and posts the server reply to codeData.
 * Requests run in a scope owned by this ViewModel, and onCleared cancels that scope's job, which
 * stops pending calls.
 */
package com.cynolix.smart.revoke

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.RevokeBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DeleteViewModel : ViewModel() {

    /**
     * Because this is a SupervisorJob, one failed request does not cancel the scope, so later
     * deleteUser calls can still launch.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val repository: BaseRepository = BaseRepository()

    val codeData = MutableLiveData<NetResultData<String>>()

    fun deleteUser(revokeBean: RevokeBean) {
        uiScope.launch(Dispatchers.Main) {
            val code: NetResultData<String>? = repository.executeHttp {
                RetrofitUtils.api.deleteUser(revokeBean)
            }

            // A null reply leaves codeData unchanged.
            code?.let {
                codeData.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
