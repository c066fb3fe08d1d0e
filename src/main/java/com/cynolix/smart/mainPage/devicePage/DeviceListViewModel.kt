/*
 * Exposes the bound devices stored in the local database as LiveData, plus two LiveData fields for
 * unbind and update results.
 */
package com.cynolix.smart.mainPage.devicePage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zallelin.jclife.NetWork.BaseRepository
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.database.dao.BindEquipmentInfoDao
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.utils.SingleSourceLiveData

class DeviceListViewModel(application: Application) : AndroidViewModel(application) {
    private val bindDeviceListObservable = SingleSourceLiveData<List<BindDeviceResultBean>>()

    val unBindDeviceObservable = MutableLiveData<NetResultData<String>>()
    val updateDeviceObservable = MutableLiveData<NetResultData<BindDeviceResultBean>>()

    /**
     * Each read of this property queries the DAO again and passes the new LiveData to setSource. A
     * null DAO passes null.
     */
    val bindDeviceList: LiveData<List<BindDeviceResultBean>>
        get() {
            bindDeviceListObservable.setSource(deviceInfoDao?.loadAllBindDevice())
            return bindDeviceListObservable
        }
    private val repository = BaseRepository()

    private var deviceInfoDao: BindEquipmentInfoDao? = null

    /**
     * The DAO is fetched once at construction, and the !! makes construction throw if DbHelper
     * returns no DAO.
     */
    init {
        deviceInfoDao = DbHelper.getInstance().bindEquipmentInfoDao!!
    }

}
