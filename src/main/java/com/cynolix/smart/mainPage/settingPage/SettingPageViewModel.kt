/*
 * Exposes stored user and push-info lists and a network push-list query as LiveData. Each getter
 * passes a fresh DAO query to its SingleSourceLiveData and returns that same object on every call,
 * so callers may call it repeatedly. queryPushInfoList sends the token bean to the push-list
 * endpoint and assigns any non-null response to pushInfoOnlineObservable.
 */
package com.cynolix.smart.mainPage.settingPage

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.database.dao.PushInfoDao
import com.cynolix.smart.database.dao.UserDao
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.PushInfoData
import com.cynolix.smart.entiy.PushInfoList
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.SingleSourceLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingPageViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = BaseRepository()
    private val userDataObservable = SingleSourceLiveData<List<User>>()
    private val pushInfoDataObservable = SingleSourceLiveData<List<PushInfoData>>()
     val pushInfoOnlineObservable = SingleSourceLiveData<NetResultData<PushInfoList>>()
    /**
     * Both DAOs are read once at construction; if either is null, the matching getter passes null
     * to setSource.
     */
    private var userDao: UserDao? = DbHelper.getInstance().userDao
    private var pushInfoDao: PushInfoDao? = DbHelper.getInstance().pushInfoDao

    fun getUserInfo(): SingleSourceLiveData<List<User>> {
        userDataObservable.setSource(userDao?.loadAllUsers())
        return userDataObservable
    }

    fun getPushInfo(): SingleSourceLiveData<List<PushInfoData>> {
        pushInfoDataObservable.setSource(pushInfoDao?.loadAllNotDeletePushInfo())
        return pushInfoDataObservable
    }

    fun queryPushInfoList(loginResult: UserTokenBean) {
        // GlobalScope is not tied to this ViewModel's lifetime, so the request keeps running and
        // assigns its value even after onCleared. Main is used because LiveData.value must be set
        // on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = repository.executeHttp { RetrofitUtils.api.queryPushList(loginResult) }
            // A null result leaves the previous online value unchanged.
            result?.let{
                pushInfoOnlineObservable.value = result
            }
        }
    }
}
