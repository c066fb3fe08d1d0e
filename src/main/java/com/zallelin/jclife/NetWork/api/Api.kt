/*
 * Declares the HTTP endpoints the app calls through Retrofit: account, login, device, push
 * message, update, firmware, feedback, warranty, agreement and ad requests. Most methods are
 * suspend functions that post one object as the request body and return the server's NetResultData
 * envelope, with its payload parsed into the named type, so callers await them from a coroutine.
 * The six methods returning an RxJava Observable handle raw or streamed transfers to a full URL
 * supplied at call time. Paths are resolved against the base URL of the Retrofit instance that
 * builds this interface, except the country location call, which names its own absolute host.
 */
package com.zallelin.jclife.NetWork.api

import com.google.gson.JsonElement
import com.cynolix.smart.entiy.AdResultBean
import com.cynolix.smart.entiy.AddWarranty
import com.cynolix.smart.entiy.AgreementBean
import com.cynolix.smart.entiy.AppVersionQuery
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindAuthCode
import com.cynolix.smart.entiy.BindDeviceBean
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.BindTokenBean
import com.cynolix.smart.entiy.DeskModeBean
import com.cynolix.smart.entiy.DeviceUpdateConfirm
import com.cynolix.smart.entiy.DeviceVersionQuery
import com.cynolix.smart.entiy.EquipmentBean
import com.cynolix.smart.entiy.FeedBackBean
import com.cynolix.smart.entiy.FeedBackDetailQueryBean
import com.cynolix.smart.entiy.FeedBackDetailResultBean
import com.cynolix.smart.entiy.FeedBackQueryBean
import com.cynolix.smart.entiy.FeedBackReplyBean
import com.cynolix.smart.entiy.FeedBackResultBean
import com.cynolix.smart.entiy.GetSignAddress
import com.cynolix.smart.entiy.JsonCheck
import com.cynolix.smart.entiy.JsonCheckResult
import com.cynolix.smart.entiy.LanguageVersionBean
import com.cynolix.smart.entiy.LoginBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.MemberArray
import com.cynolix.smart.entiy.MsgSettingUpdate
import com.cynolix.smart.entiy.MsgUpdateBean
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.OnekeyLoginBean
import com.cynolix.smart.entiy.OtaPercentBean
import com.cynolix.smart.entiy.PrivacyList
import com.cynolix.smart.entiy.PrivacyUpdateBean
import com.cynolix.smart.entiy.ProBean
import com.cynolix.smart.entiy.PushInfoList
import com.cynolix.smart.entiy.QueryAdBean
import com.cynolix.smart.entiy.QueryLocation
import com.cynolix.smart.entiy.QueryWarrantyBean
import com.cynolix.smart.entiy.ResetDeviceBean
import com.cynolix.smart.entiy.ResetPasswordBean
import com.cynolix.smart.entiy.RevokeBean
import com.cynolix.smart.entiy.SignedAddressBean
import com.cynolix.smart.entiy.SmsAuthBean
import com.cynolix.smart.entiy.SmsAuthResult
import com.cynolix.smart.entiy.SwitchDcBean
import com.cynolix.smart.entiy.ThirdAuthUnbind
import com.cynolix.smart.entiy.ThirdLoginBean
import com.cynolix.smart.entiy.ThirdPartyAddBindBean
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.UpdateDeviceBean
import com.cynolix.smart.entiy.UpdateSetting
import com.cynolix.smart.entiy.UpdateUserEquipmentConfig
import com.cynolix.smart.entiy.UpdateZoneBean
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.VerifySmsCode
import com.cynolix.smart.entiy.WarrantyDetail
import com.cynolix.smart.entiy.WarrantyList

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit generates the implementation at runtime from these annotations, and each method issues
 * exactly one request per call or subscription.
 */
interface Api {
    /**
     *用户账号
     */
    @POST("/app/user/update")
    suspend fun updateUserInfo(@Body user: User): NetResultData<User>

    /**
     * Posts the token bean and gets back the full User, the same payload type that updateUserInfo
     * returns.
     */
    @POST("/app/user/main/query")
    suspend fun queryUserInfo(@Body info: UserTokenBean): NetResultData<User>

    @POST("/app/user/updateSetting")
    suspend fun updateSetting(@Body setting: UpdateSetting): NetResultData<String>

    @POST("/app/user/updateTimeZone")
    suspend fun updateTimeZone(@Body setting: UpdateZoneBean): NetResultData<String>

    /**
     * The upload and download signed-address calls share the GetSignAddress body and the
     * SignedAddressBean result, and differ only in path.
     */
    @POST("/app/upload/getUploadSignedAddress")
    suspend fun getUploadSignedAddress(@Body info: GetSignAddress): NetResultData<SignedAddressBean>

    @POST("/app/upload/getDownloadSignedAddress")
    suspend fun getDownloadSignedAddress(@Body info: GetSignAddress): NetResultData<SignedAddressBean>

    @POST("/app/push/unbind")
    suspend fun pushUnBind(@Body info: BindTokenBean): NetResultData<String>

    /**
     * Adding and deleting a third-party binding both answer with the updated User rather than a
     * status string.
     */
    @POST("/app/user/main/thirdPartyAddBind")
    suspend fun thirdPartyAddBind(@Body info: ThirdPartyAddBindBean): NetResultData<User>

    @POST("/app/user/main/thirdPartyDeleteBind")
    suspend fun thirdPartyDeleteBind(@Body info: ThirdAuthUnbind): NetResultData<User>

    @PUT
    fun uploadPic(@Url url: String, @Body info: RequestBody): Observable<ResponseBody>

    @Streaming
    @GET
    fun downloadPic(@Url url: String): Observable<ResponseBody>

    /**
     * Works like downloadPic, but every request also carries the fixed Referer header declared on
     * the annotation.
     */
    @Streaming
    @Headers("Referer: https://weibo.com/")
    @GET
    fun downloadThirdIcon(@Url url: String): Observable<ResponseBody>


    /**
     * The whole User object is serialized as the body, not just a token bean.
     */
    @POST("/app/user/member/queryAll")
    suspend fun queryMember(@Body info: User): NetResultData<MemberArray>

    @POST("/app/user/login/logout")
    suspend fun logout(@Body info: UserTokenBean): NetResultData<String>

    /**
     * deleteUser maps to the account revoke endpoint and takes a RevokeBean rather than the token
     * bean that logout uses.
     */
    @POST("/app/user/main/revoke")
    suspend fun deleteUser(@Body info: RevokeBean): NetResultData<String>


    /**
     *登录相关
     */
    @POST("/app/user/login/sendSms")
    suspend fun getSmsCode(@Body info: SmsAuthBean): NetResultData<SmsAuthResult>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * while the other paths start at the host root. With a base URL ending in /api/, this call
     * goes to /api/app/user/login/oneKeyLogin while the others go to /app/...; the two forms only
     * match when the base URL has no path segment.
     */
    @POST("app/user/login/oneKeyLogin")
    suspend fun oneKeyLogin(@Body info: OnekeyLoginBean): NetResultData<LoginResult>

    @POST("/app/user/login/thirdPartyPhoneBind")
    suspend fun thirdPartyPhoneBind(@Body info: BindAuthCode): NetResultData<LoginResult>

    @POST("/app/user/login/passwordLogin")
    suspend fun pwdLogin(@Body info: LoginBean): NetResultData<LoginResult>

    @POST("/app/user/login/verifySmsCode")
    suspend fun verifySmsCode(@Body info: VerifySmsCode): NetResultData<LoginResult>

    @POST("/app/user/login/resetPassword")
    suspend fun resetPassword(@Body info: ResetPasswordBean): NetResultData<String>

    @POST("/app/user/login/thirdPartyLogin")
    suspend fun thirdPartyLogin(@Body info: ThirdLoginBean): NetResultData<LoginResult>

    /**
     * Switching data center answers with a LoginResult, the same payload type the login calls
     * return.
     */
    @POST("/app/user/login/switchDc")
    suspend fun switchDc(@Body info: SwitchDcBean): NetResultData<LoginResult>

    @POST("/app/user/tokenCheck")
    suspend fun tokenCheck(@Body info: UserTokenBean): NetResultData<String>


    /**
     *设备相关
     */
    @POST("/app/equipment/info/query")
    suspend fun queryEquipment(@Body info: ResetDeviceBean): NetResultData<BindDeviceResultBean>

    /**
     * The payload of the outer envelope is itself parsed as a NetResultData<String>, so callers
     * unwrap twice to reach the string.
     */
    @POST("/app/thing/property/changed")
    suspend fun setProperty(@Body info: ProBean): NetResultData<NetResultData<String>>

    @POST("/app/equipment/info/update")
    suspend fun updateEquipment(@Body info: UpdateDeviceBean): NetResultData<BindDeviceResultBean>

    @POST("/app/equipment/electricDesk/updateConfig")
    suspend fun addConfig(@Body info: DeskModeBean): NetResultData<String>

    /**
     * A JsonElement payload is left unparsed, so the caller reads whatever shape arrives.
     * reportUpgradePercent, closeFeedBack and replyFeedBack do the same.
     */
    @POST("/app/equipment/info/updateUserEquipmentConfig")
    suspend fun updateUserEquipmentConfig(@Body info: UpdateUserEquipmentConfig): NetResultData<JsonElement>

    @POST("/app/equipment/binding/bindingEquipment")
    suspend fun bindingEquipment(@Body info: BindDeviceBean): NetResultData<BindDeviceResultBean>

    @POST("/app/equipment/binding/userEquipmentQuery")
    suspend fun userEquipmentQuery(@Body info: UserTokenBean): NetResultData<EquipmentBean>

    @POST("/app/equipment/binding/unbindEquipment")
    suspend fun unBindEquipment(@Body info: UnBindDeviceBean): NetResultData<String>


    /**
     *推送消息列表
     */
    @POST("/app/msg/fetch")
    suspend fun queryPushList(@Body info: UserTokenBean): NetResultData<PushInfoList>

    /**
     * Updating message status answers with a PushInfoList, the same type that queryPushList
     * fetches.
     */
    @POST("/app/msg/updateStatus")
    suspend fun updatePushStatus(@Body info: MsgUpdateBean): NetResultData<PushInfoList>

    @POST("/app/msg/updateSettings")
    suspend fun updatePushSettings(@Body info: MsgSettingUpdate): NetResultData<String>


    /**
     *counrt dialog url
     */
    @POST("https://sg-api.vendor.example/app/location/getCountryLocation")
    suspend fun getCountryLocation(@Body info: QueryLocation): NetResultData<QueryLocation>

    /**
     * The converter parses the streamed body straight into a LanguageVersionBean. The Observable
     * emits that one value and then completes, or it emits an error.
     */
    @GET
    @Streaming
    fun downloadLanguage(@Url fileUrl: String): Observable<LanguageVersionBean>

    /**
     * Fetches JSON from a full URL and hands it back as a JsonElement without a fixed model.
     */
    @GET
    @Streaming
    fun downloadLink(@Url fileUrl: String): Observable<JsonElement>

    @POST("/app/update/check")
    suspend fun queryAppVersion(@Body version: AppVersionQuery): NetResultData<AppVersionResult>

    /**
     * Unlike queryAppVersion, this takes a JsonCheck body and answers with a JsonCheckResult.
     */
    @POST("/app/update/configCheck")
    suspend fun configCheck(@Body version: JsonCheck): NetResultData<JsonCheckResult>


    /**
     *固件升级
     */
    @POST("/app/equipment/firmwareUpdate/check")
    suspend fun deviceUpdateCheck(@Body version: DeviceVersionQuery): NetResultData<AppVersionResult>

    /**
     * The firmware check and confirm calls both reuse AppVersionResult, the result type of the app
     * update check.
     */
    @POST("/app/equipment/firmwareUpdate/confirm")
    suspend fun deviceUpdateConfirm(@Body version: DeviceUpdateConfirm): NetResultData<AppVersionResult>

    @POST("/app/feedback/add")
    suspend fun feedback(@Body version: FeedBackBean): NetResultData<String>

    @POST("/app/ota/reportUpgradePercent")
    suspend fun reportUpgradePercent(@Body info: OtaPercentBean): NetResultData<JsonElement>

    @POST("/app/feedback/close")
    suspend fun closeFeedBack(@Body info: FeedBackDetailQueryBean): NetResultData<JsonElement>

    /**
     * Marking feedback as read answers with a FeedBackResultBean, the same type queryFeedBackList
     * returns, rather than a status.
     */
    @POST("/app/feedback/markAsRead")
    suspend fun markAsRead(@Body info: FeedBackDetailQueryBean): NetResultData<FeedBackResultBean>


    @POST("/app/feedback/reply")
    suspend fun replyFeedBack(@Body info: FeedBackReplyBean): NetResultData<JsonElement>

    /**
     * The FeedBackQueryBean body holds the query sent to the paged endpoint; the result comes back
     * as one FeedBackResultBean.
     */
    @POST("/app/feedback/queryPage")
    suspend fun queryFeedBackList(@Body info: FeedBackQueryBean): NetResultData<FeedBackResultBean>

    @POST("/app/feedback/queryDetail")
    suspend fun queryFeedBackDetail(@Body info: FeedBackDetailQueryBean): NetResultData<FeedBackDetailResultBean>


    /**
     * Adding a warranty returns only a String payload, so a caller wanting the stored record has
     * to call queryWarrantyList or queryWarrantyDetail afterwards.
     */
    @POST("/app/warranty/add")
    suspend fun addWarranty(@Body info: AddWarranty): NetResultData<String>


    /**
     *保修、协议相关
     */
    @POST("/app/warranty/list")
    suspend fun queryWarrantyList(@Body info: UserTokenBean): NetResultData<WarrantyList>

    /**
     * Takes a QueryWarrantyBean instead of the bare token bean that the list call uses.
     */
    @POST("/app/warranty/detail")
    suspend fun queryWarrantyDetail(@Body info: QueryWarrantyBean): NetResultData<WarrantyDetail>

    @POST("/app/agreement/queryAgreementUpdateInfo")
    suspend fun queryAgreementUpdateInfo(@Body info: UserTokenBean): NetResultData<PrivacyUpdateBean>

    @POST("/app/agreement/queryAgreementDetailList")
    suspend fun queryAgreementDetailList(@Body info: UserTokenBean): NetResultData<PrivacyList>

    /**
     * Agreeing and withdrawing share the AgreementBean body, and both answer with a
     * PrivacyUpdateBean, the same type that queryAgreementUpdateInfo returns.
     */
    @POST("/app/agreement/agree")
    suspend fun agreeAgreement(@Body info: AgreementBean): NetResultData<PrivacyUpdateBean>

    @POST("/app/agreement/withdraw")
    suspend fun withDrawAgreement(@Body info: AgreementBean): NetResultData<PrivacyUpdateBean>


    /**
     *广告
     */
    @POST("/app/ad/queryAd")
    suspend fun queryAd(@Body info: QueryAdBean): NetResultData<AdResultBean>

}
