/*
 * Captures the nullable X5PROModeDataBean type for Gson parsing of stored mode JSON.
 */
package com.cynolix.module_x5proi

import com.google.gson.reflect.TypeToken
import com.cynolix.module_x5proi.moreSetting.X5PROModeDataBean

private class ShowReNameDialogTypeToken:TypeToken<X5PROModeDataBean?>() {

}
