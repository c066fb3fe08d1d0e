/*
 * Sends feedback to the server and keeps the reply in LiveData for the screen to observe. Requests
 * run in a main-thread coroutine scope whose SupervisorJob is cancelled in onCleared, so pending
 * calls stop when the ViewModel is discarded. It also reads stored users from the local database
 * DAO.
 */
package com.cynolix.smart.support

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.database.dao.UserDao
import com.cynolix.smart.entiy.FeedBackBean
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.User
import com.cynolix.smart.utils.SingleSourceLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FeedBackViewModel(application: Application) : AndroidViewModel(application) {
    private val viewModelJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later feedBack calls can
     * still launch.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private var userDataObservable  = SingleSourceLiveData<List<User>>()
    private val repository = BaseRepository()

    private val codeData  = MutableLiveData<NetResultData<String>>()

    fun getCodeData(): MutableLiveData<NetResultData<String>> = codeData

    private var userDao: UserDao? = DbHelper.getInstance().userDao
    /**
     * Returns null when DbHelper supplied no userDao.
     */
    fun getUserInfo():List<User>? {
        return userDao?.loadAllUser()
    }

    fun feedBack(feedBackBean: FeedBackBean){
        uiScope.launch(Dispatchers.Main) {
            val executeHttp = repository.executeHttp { RetrofitUtils.api.feedback(feedBackBean) }
            // Null results are dropped, so observers of codeData only ever receive non-null
            // replies.
            if (executeHttp != null) {
                codeData.value = executeHttp
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

}
