/*
 * ARouter provider contract for a history query by day and device type, and a claim query, neither
 * returning a value.
 */
package com.cynolix.smart.service

import com.alibaba.android.arouter.facade.template.IProvider

interface HistoryDataService : IProvider {

    fun queryHistoryData(day:String,deviceType:Int)
    fun queryClaimData()
}
