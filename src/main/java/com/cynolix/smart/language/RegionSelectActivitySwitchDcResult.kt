/*
 * Sends a data-centre switch request and returns the awaited LoginResult. It combines the chosen
 * AreaBean's dcCode, the activity's phone info, and the token and userId held in the caller's
 * token ref.
 */
package com.cynolix.smart.language

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.AreaBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.SwitchDcBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getPhoneInfo
import kotlin.jvm.internal.Ref

private suspend fun switchDcResult(
    regionBean: AreaBean,
    activity: RegionSelectActivity,
    token: Ref.ObjectRef<UserTokenBean>
): NetResultData<LoginResult> {
    val api = RetrofitUtils.getApi()
    // dcCode and token.element are force-unwrapped, so a null in either throws before any request
    // is sent.
    val switchDcBean =
        SwitchDcBean(regionBean.dcCode!!, activity.getPhoneInfo(), token.element!!.token, token.element!!.userId)
    return api.switchDc(switchDcBean)
}
