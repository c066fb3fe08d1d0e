/*
 * Captures the generic type AppVersionResult so Gson can deserialize JSON into it.
 */
package com.cynolix.module_x5proi.deviceOta

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.AppVersionResult

internal class AppVersionTypeToken : TypeToken<AppVersionResult>()
