/*
 * Loads the agreement detail list for the logged-in user and publishes it through LiveData. Each
 * call reads the cached login bean from MMKV and runs the request through
 * BaseRepository.executeHttp inside viewModelScope. A non-null result is then posted to
 * agreementList.
 */
package com.cynolix.smart.settingPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.PrivacyList
import com.cynolix.smart.entiy.UserTokenBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacyViewModel : ViewModel() {
    private val TAG = "PrivacyViewModel"
    /**
     * Assigned only when a request returns non-null, so a null result leaves the previous value in
     * place for observers.
     */
    val agreementList = MutableLiveData<NetResultData<PrivacyList>>()

    fun queryAgreementDetailList() {
        // the logged-in user is read again on every query
        val bean = MMKV.defaultMMKV().decodeParcelable(
            "KEY_LoginResult_Bean",
            UserTokenBean::class.java
        )
        // The Main dispatcher lets the coroutine set LiveData.value directly. The job is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val result = BaseRepository().executeHttp {
                RetrofitUtils.api.queryAgreementDetailList(bean!!)
            }
            if (result != null) {
                agreementList.value = result!!
            }
        }
    }
}
