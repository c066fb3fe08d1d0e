/*
 * Runs settings-screen network requests and a local user query, and publishes the results through
 * LiveData for the UI to observe. Each request method launches a coroutine in uiScope on the main
 * dispatcher and passes a Retrofit call to BaseRepository.executeHttp. A non-null result is posted
 * to codeData, or to thirdPlatformObservable for both binding and unbinding. All coroutines share
 * viewModelJob, which onCleared cancels so pending requests stop with the ViewModel. getUserInfo
 * sets the DAO's user list as the source of userDataObservable.
 */
package com.cynolix.smart.setttingActivity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.database.dao.UserDao
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.SmsAuthBean
import com.cynolix.smart.entiy.SmsAuthResult
import com.cynolix.smart.entiy.ThirdAuthUnbind
import com.cynolix.smart.entiy.ThirdPartyAddBindBean
import com.cynolix.smart.entiy.User
import com.cynolix.smart.utils.SingleSourceLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SettingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the whole
     * scope.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Work runs on the main thread, so the LiveData values can be assigned directly with value
     * rather than postValue.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    private val repository = BaseRepository()
    var thirdPlatformObservable = SingleSourceLiveData<NetResultData<User>>()
        private set
    val codeData = MutableLiveData<NetResultData<SmsAuthResult>>()

    private var userDataObservable = SingleSourceLiveData<List<User>>()
    private var userDao: UserDao? = DbHelper.instance.userDao
    private var logoutDataObservable = SingleSourceLiveData<NetResultData<String>>()

    private var thirdPlatformUnbindObservable = SingleSourceLiveData<NetResultData<String>>()

    fun getUserInfo(): SingleSourceLiveData<List<User>> {
        // If userDao is null, setSource receives null instead of a query.
        userDataObservable.setSource(userDao?.loadAllUsers())
        return userDataObservable
    }

    fun getSmsCode(smsAuthBean: SmsAuthBean) {
        uiScope.launch(Dispatchers.Main) {
            repository.executeHttp { RetrofitUtils.api.getSmsCode(smsAuthBean) }.let {
                // A null result is dropped, so observers get no update for that request and keep
                // the last value.
                if (it != null) {
                    codeData.value = it
                }
            }
        }
    }

    fun thirdPlatformBind(thirdPartyAddBindBean: ThirdPartyAddBindBean) {
        uiScope.launch(Dispatchers.Main) {
            repository.executeHttp { RetrofitUtils.api.thirdPartyAddBind(thirdPartyAddBindBean) }
                .let {
                    if (it != null) {
                        thirdPlatformObservable.value = it
                    }
                }
        }
    }

    fun thirdPlatformUnBind(thirdAuthUnbind: ThirdAuthUnbind) {
        uiScope.launch(Dispatchers.Main) {
            repository.executeHttp { RetrofitUtils.api.thirdPartyDeleteBind(thirdAuthUnbind) }
                .let {
                    if (it != null) {
                        // Unbind results go to the same observable as bind results, so a single
                        // observer handles both outcomes.
                        thirdPlatformObservable.value = it
                    }
                }
        }
    }

}
