/*
 * Returns a Gson TypeToken that keeps the TotalInfo type available at runtime for deserialization.
 */
package com.cynolix.module_x5proi.deviceOta

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.TotalInfo

@Suppress("FunctionName")
fun OtaServiceActivityTotalInfoToken(): TypeToken<TotalInfo> {
    return object : TypeToken<TotalInfo>(){

    }
}
