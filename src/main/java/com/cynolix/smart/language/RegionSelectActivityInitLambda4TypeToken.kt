/*
 * Captures the full CountryVersionBean type as a Gson TypeToken for deserializing.
 */
package com.cynolix.smart.language

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.CountryVersionBean

private class RegionSelectActivityInitLambda4TypeToken : TypeToken<CountryVersionBean>()
