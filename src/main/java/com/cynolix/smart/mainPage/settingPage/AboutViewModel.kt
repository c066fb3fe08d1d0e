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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AboutViewModel(application: Application) : AndroidViewModel(application) {
    val repository = BaseRepository()

    val appResultData = MutableLiveData<NetResultData<AppVersionResult>>()

    fun queryAppVersion(appVersionQuery: AppVersionQuery) {
        // Runs on Main because assigning LiveData.value must happen on the main thread.
        // GlobalScope is not cancelled when this ViewModel is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            val result = repository.executeHttp { RetrofitUtils.api.queryAppVersion(appVersionQuery) }
            // A null result leaves the previous value in place, and observers are not notified.
            result?.let {
                appResultData.value = it
            }
        }
    }
}
