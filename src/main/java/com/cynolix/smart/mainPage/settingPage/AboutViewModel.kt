/*
 * Runs an app version query through BaseRepository and exposes the response as LiveData.
 * queryAppVersion launches the request in a scope owned by the ViewModel and assigns any non-null
 * result to appResultData for observers.
 */
package com.cynolix.smart.mainPage.settingPage

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.AppVersionQuery
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.NetResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AboutViewModel(application: Application) : AndroidViewModel(application) {
    val repository = BaseRepository()

    val appResultData = MutableLiveData<NetResultData<AppVersionResult>>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later queryAppVersion
     * calls still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun queryAppVersion(appVersionQuery: AppVersionQuery) {
        // Runs on Main because assigning LiveData.value must happen on the main thread.
        // The scope is cancelled when this ViewModel is cleared.
        scope.launch(Dispatchers.Main) {
            val result = repository.executeHttp { RetrofitUtils.api.queryAppVersion(appVersionQuery) }
            // A null result from executeHttp leaves appResultData's previous value in place, so
            // observers receive nothing new.
            result?.let {
                appResultData.value = it
            }
        }
    }
}
