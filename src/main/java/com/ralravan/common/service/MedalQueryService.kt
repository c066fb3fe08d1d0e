/*
 * ARouter provider contract for medal queries; the parameterized form delivers an Int through its
 * callback.
 */
package com.ralravan.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.cynolix.smart.entiy.QueryMemberInfoDataBean

interface MedalQueryService :IProvider {

    fun queryMedalData()
    fun queryMedal(queryBean: QueryMemberInfoDataBean, callback: (Int) -> Unit)
}
