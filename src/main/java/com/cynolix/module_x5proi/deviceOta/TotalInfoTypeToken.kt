/*
 * Captures the generic type TotalInfo so Gson can deserialize into it.
 */
package com.cynolix.module_x5proi.deviceOta

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.TotalInfo

class TotalInfoTypeToken : TypeToken<TotalInfo>()
