/*
 * Gson type token that captures PurchaseChannel so JSON can be parsed into it.
 */
package com.cynolix.smart.warranty

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.PurchaseChannel

class PurchaseChannelTypeToken : TypeToken<PurchaseChannel>()
