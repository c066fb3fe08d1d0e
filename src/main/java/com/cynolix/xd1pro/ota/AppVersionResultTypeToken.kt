/*
 * Gives Gson the full generic type needed to deserialize AppVersionResult.
 */
package com.cynolix.xd1pro.ota

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.AppVersionResult

class AppVersionResultTypeToken() : TypeToken<AppVersionResult>()
