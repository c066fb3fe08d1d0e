/*
 * Exposes push-notification data to the UI through three LiveData holders, one backed by the local
 * database and two filled by network calls. queryLocalData attaches the DAO's live query as the
 * source, and updateLocalData writes a changed item back through the same DAO. queryPushInfoList
 * and updatePushInfo send HTTP requests through the repository on the main dispatcher and publish
 * only non-null results. updatePushInfo requires a login bean already stored in MMKV.
 */
package com.cynolix.smart.notifyInfo.PushInfo

import androidx.lifecycle.ViewModel
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.database.dao.PushInfoDao
import com.cynolix.smart.entiy.MsgUpdate
import com.cynolix.smart.entiy.MsgUpdateBean
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.PushInfoData
import com.cynolix.smart.entiy.PushInfoList
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.SingleSourceLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushInfoViewModel : ViewModel() {
    private val repository = BaseRepository()
    /**
     * Nullable DAO: when it is null, the safe calls below make the local query and update do
     * nothing.
     */
    private val pushInfoDao: PushInfoDao? = DbHelper.getInstance().pushInfoDao
    val pushInfoObservable = SingleSourceLiveData<NetResultData<PushInfoList>>()
    val pushUpdateObservable = SingleSourceLiveData<NetResultData<PushInfoList>>()
    val localPushInfoObservable = SingleSourceLiveData<List<PushInfoData>>()
    fun queryLocalData() {
        localPushInfoObservable.setSource(pushInfoDao?.loadAllPushInfoLive())
    }
    fun updateLocalData(pushInfoData: PushInfoData) {
        // Runs on the caller's thread, because no dispatcher is chosen here.
        pushInfoDao?.updatePushInfo(pushInfoData)
    }

    fun queryPushInfoList(loginResult: UserTokenBean) {
        // GlobalScope is not tied to this ViewModel, so the request keeps running after the
        // ViewModel is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                RetrofitUtils.getApi().queryPushList(loginResult)
            }
            // A null result from executeHttp leaves the observable unchanged, so observers get no
            // update.
            if (data != null) {
                pushInfoObservable.setValue(data)
            }
        }
    }

    fun updatePushInfo(pushInfoData: PushInfoData){
        // Reads the stored login bean. If none was stored, value is null and the !! on the bean
        // construction throws.
        val value = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        val updateList = ArrayList<MsgUpdate>()
        // Sends this single message as a one-element list.
        updateList.add(
            MsgUpdate(
                pushInfoData.announcementId,
                pushInfoData.isAnnouncement,
                pushInfoData.isRead,
                pushInfoData.isUserDeleted,
                pushInfoData.msgCenterUnicastId
            )
        )
        val msgUpdateBean = MsgUpdateBean(updateList, value!!.token, value.userId.toLong())
        GlobalScope.launch(Dispatchers.Main) {
            val data = repository.executeHttp {
                RetrofitUtils.getApi().updatePushStatus(msgUpdateBean)
            }
            if (data != null) {
                pushUpdateObservable.setValue(data)
            }
        }
    }
}
