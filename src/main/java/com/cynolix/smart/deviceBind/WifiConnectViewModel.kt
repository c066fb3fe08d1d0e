/*
 * Sends a device-binding request to the server and publishes the response through bindDeviceData.
 * Requests run in a main-dispatcher scope tied to a SupervisorJob, so one failed launch does not
 * cancel later ones. onCleared cancels that job, which ends any request still in flight.
 */
package com.cynolix.smart.deviceBind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.BindDeviceBean
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.NetResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WifiConnectViewModel : ViewModel() {
    private val viewModelJob = SupervisorJob() //Create SupervisorJob
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob) //create coroutine scope
    val bindDeviceData = MutableLiveData<NetResultData<BindDeviceResultBean>>()

    val repository = BaseRepository()


    /**
     * device bind to server
     */
    fun bindDevice(deviceBean: BindDeviceBean) {
        uiScope.launch(Dispatchers.Main) {
            val result = repository.executeHttp {
                RetrofitUtils.getApi().bindingEquipment(deviceBean)
            }
            // A null result leaves bindDeviceData unchanged, so observers receive nothing for that
            // call.
            result?.let {
                bindDeviceData.value = it
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops pending binds from writing to bindDeviceData after the ViewModel
        // is cleared.
        viewModelJob.cancel()
    }
}
