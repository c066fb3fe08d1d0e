/*
 * Reads the area code, language code, user id and token from caller-owned refs at call time. It
 * packs them into an UpdateSetting and awaits the API's string result.
 */
package com.cynolix.smart.language

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.UpdateSetting
import com.cynolix.smart.entiy.UserTokenBean
import kotlin.jvm.internal.Ref

private suspend fun updateSettingResult(
    areaCode: Ref.ObjectRef<String>,
    langCode: Ref.ObjectRef<String>,
    token: Ref.ObjectRef<UserTokenBean>
): NetResultData<String> {
    val api = RetrofitUtils.getApi()
    val updateSetting = UpdateSetting(areaCode.element, langCode.element, token.element.userId,token.element.token)
    return api.updateSetting(updateSetting)
}
