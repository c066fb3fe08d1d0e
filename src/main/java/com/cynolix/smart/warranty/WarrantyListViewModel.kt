/*
 * Fetches the warranty list and a single warranty's detail over the network, and publishes each
 * result to its own LiveData. Each call runs in viewModelScope with a fresh BaseRepository, passes
 * the API request to executeHttp, and sets the LiveData only when that result is non-null.
 */
package com.cynolix.smart.warranty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.QueryWarrantyBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.WarrantyDetail
import com.cynolix.smart.entiy.WarrantyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WarrantyListViewModel : ViewModel() {
    /**
     * 保修列表
     */
    val warrantyListData = MutableLiveData<NetResultData<WarrantyList>>()
    /**
     * Latest detail result from queryDetail; a null result from executeHttp leaves the previous
     * value untouched.
     */
    val warrantyDetailData = MutableLiveData<NetResultData<WarrantyDetail>>()

    fun queryWarrantyList(userTokenBean: UserTokenBean) {
        // Running on Main allows the direct LiveData.value assignment below, and the job is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val baseRepository = BaseRepository()
            baseRepository.executeHttp {
                RetrofitUtils.getApi().queryWarrantyList(userTokenBean)
            }?.run {
                warrantyListData.value = this
            }
        }
    }

    fun queryDetail(queryWarrantyBean: QueryWarrantyBean) {
        viewModelScope.launch(Dispatchers.Main) {
            val baseRepository = BaseRepository()
            baseRepository.executeHttp {
                RetrofitUtils.getApi().queryWarrantyDetail(queryWarrantyBean)
            }?.run {
                warrantyDetailData.value = this
            }
        }
    }
}
