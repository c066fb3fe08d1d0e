/*
 * Sends an edited User to the server in a main-thread coroutine and posts any non-null response to
 * codeData for observers. All coroutines share one SupervisorJob, which onCleared cancels, so
 * requests still running when the ViewModel is cleared are stopped.
 */
package com.cynolix.smart.userInfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.database.dao.UserDao
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.User
import com.cynolix.smart.utils.SingleSourceLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EditUserInfoViewModel(application: Application) : AndroidViewModel(application) {
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val repository = BaseRepository()

    val codeData = MutableLiveData<NetResultData<User>>()
    private val fileNameData = MutableLiveData<NetResultData<Any>>()

    private var userDataObservable: SingleSourceLiveData<List<User>> =
        SingleSourceLiveData<List<User>>()

    /**
     * The !! makes construction throw a NullPointerException if DbHelper has no userDao.
     */
    private var userDao: UserDao = DbHelper.getInstance().userDao!!

    /**
     * 把用户数据更新到服务器
     */
    fun updateUserInfoToServer(user: User) {
        uiScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                RetrofitUtils.api.updateUserInfo(user)
            }
            // Only a non-null response reaches codeData; otherwise observers see no change.
            if (data != null) {
                codeData.value = data!!
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job ends every coroutine launched in uiScope.
        viewModelJob.cancel()
    }

}
