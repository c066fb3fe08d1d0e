/*
 * Gson type token for CountryVersionBean, the same target type as RegionCodeTypeToken.
 */
package com.cynolix.smart.warranty

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.CountryVersionBean

class RegionListTypeToken:TypeToken<CountryVersionBean>()
