package com.cynolix.xd1pro

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.DeskModeList

/**
 * Subclassing keeps DeskModeList as the runtime type Gson deserializes into.
 */
class DeskModeListTypeToken : TypeToken<DeskModeList>() {}
