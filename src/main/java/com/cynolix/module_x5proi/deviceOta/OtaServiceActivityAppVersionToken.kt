/*
 * Returns a Gson TypeToken whose anonymous subclass keeps AppVersionResult readable at runtime.
 */
package com.cynolix.module_x5proi.deviceOta

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.AppVersionResult

@Suppress("FunctionName")
fun OtaServiceActivityAppVersionToken(): TypeToken<AppVersionResult> {
    return object : TypeToken<AppVersionResult>(){

    }
}
