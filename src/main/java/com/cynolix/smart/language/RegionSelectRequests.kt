package com.cynolix.smart.language

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.AreaBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.QueryLocation
import com.cynolix.smart.entiy.SwitchDcBean
import com.cynolix.smart.entiy.UpdateSetting
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getPhoneInfo

class LocationResult : suspend () -> NetResultData<QueryLocation> {
    override suspend fun invoke() = RetrofitUtils.api.getCountryLocation(QueryLocation("YOUR_CLIENT_ID"))
}

class UpdateSettingResult(private val areaCode: String, private val langCode: String, private val token: UserTokenBean) :
    suspend () -> NetResultData<String> {
    override suspend fun invoke() =
        RetrofitUtils.api.updateSetting(UpdateSetting(areaCode, langCode, token.userId, token.token))
}

class ChangeDcResult(
    private val regionBean: AreaBean,
    private val activity: RegionSelectActivity,
    private val token: UserTokenBean
) : suspend () -> NetResultData<LoginResult> {
    override suspend fun invoke() =
        RetrofitUtils.api.switchDc(SwitchDcBean(regionBean.dcCode!!, activity.getPhoneInfo(), token.token, token.userId))
}
