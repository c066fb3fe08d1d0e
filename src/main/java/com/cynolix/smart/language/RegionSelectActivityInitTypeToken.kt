/*
 * Captures the full CurrentArea type as a Gson TypeToken for deserializing.
 */
package com.cynolix.smart.language

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.CurrentArea

private class RegionSelectActivityInitTypeToken : TypeToken<CurrentArea>()
