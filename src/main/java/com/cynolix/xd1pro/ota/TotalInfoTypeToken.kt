/*
 * Gives Gson the full generic type needed to deserialize TotalInfo.
 */
package com.cynolix.xd1pro.ota

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.TotalInfo

class TotalInfoTypeToken() : TypeToken<TotalInfo>()
