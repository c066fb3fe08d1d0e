/*
 * Captures the X5PROModeDataBean type so Gson can parse JSON into that bean.
 */
package com.cynolix.module_x5proi

import com.google.gson.reflect.TypeToken
import com.cynolix.module_x5proi.moreSetting.X5PROModeDataBean

private class ShowDiyModeDataTypeToken: TypeToken<X5PROModeDataBean>() {

}
