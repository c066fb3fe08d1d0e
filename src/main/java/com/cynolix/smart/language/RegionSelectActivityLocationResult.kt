/*
 * Builds a QueryLocation from a fixed client-id string and awaits the API's country-location
 * lookup.
 */
package com.cynolix.smart.language

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.QueryLocation

private suspend fun locationResult(): NetResultData<QueryLocation> {
    val api = RetrofitUtils.getApi()
    val query = QueryLocation("YOUR_CLIENT_ID")
    return api.getCountryLocation(query)
}
