/*
 * Sends a push-setting update to the server and hands the reply to observers through
 * devicePushDataObservable. Each request runs in viewModelScope, so a pending call is cancelled
 * when the ViewModel is cleared.
 */
package com.cynolix.smart.notifyInfo.PushSetting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.MsgSettingUpdate
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.utils.SingleSourceLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushSettingViewModel : ViewModel() {

    private val repository = BaseRepository()

    /**
     * The private setter keeps callers from swapping in a new instance, so existing observers stay
     * attached.
     */
    var devicePushDataObservable = SingleSourceLiveData<NetResultData<String>>()
        private set

    fun enableDevicePush(msgSettingUpdate: MsgSettingUpdate) {
        viewModelScope.launch(Dispatchers.Main) {
            val deviceStatusPushData: NetResultData<String>? =
                repository.executeHttp { RetrofitUtils.api.updatePushSettings(msgSettingUpdate) }
            // A null result from executeHttp is dropped, so observers get no update for that call
            // rather than a null value.
            deviceStatusPushData?.let {
                devicePushDataObservable.value = it
            }
        }
    }

}
