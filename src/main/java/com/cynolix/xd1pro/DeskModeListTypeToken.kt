/*
 * Gson type token that keeps DeskModeList's type for JSON deserialization.
 */
package com.cynolix.xd1pro

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.DeskModeList

class DeskModeListTypeToken : TypeToken<DeskModeList>()
