/*
 * Gson type token that captures CountryVersionBean so JSON can be parsed into it.
 */
package com.cynolix.smart.warranty

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.CountryVersionBean

class RegionCodeTypeToken:TypeToken<CountryVersionBean>()
