/*
 * Parses each pushed MQTT message as JSON into a MedalMqttBean and dispatches on its method string
 * to a refresh action: health history, bound equipment, a health-claim notification, medals or
 * user info. Whatever the method, it then broadcasts the raw text on RxBus with action
 * "MqttRecevice" and publishes a reply to the main user's publish topic. The reply echoes the
 * incoming id, method, params and version.
 */
package com.cynolix.smart.mqtt

import com.ralravan.common.service.AccountUserService
import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.MedalQueryService
import com.aliyun.alink.linkkit.api.LinkKit
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest
import com.aliyun.alink.linksdk.cmp.core.base.ARequest
import com.aliyun.alink.linksdk.cmp.core.base.AResponse
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener
import com.aliyun.alink.linksdk.tools.AError
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.MedalMqttBean
import com.cynolix.smart.entiy.MqttResponse
import com.cynolix.smart.entiy.QueryMemberInfoDataBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.service.HistoryDataService
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.info

private val TAG = "MsgUtils"
fun mqttMsgReslove(mqttInfo: String) {
    // Malformed JSON makes Gson throw, so no dispatch, broadcast or reply happens for that
    // message.
    var medalMqttBean = Gson().fromJson(mqttInfo, MedalMqttBean::class.java)
    // At most one branch runs; a method that matches none still reaches the broadcast and the
    // reply below.
    if (medalMqttBean.method.equals(MqttUtils.Method_Health)) {
        val mmkv = MMKV.defaultMMKV()
        val userToken: UserTokenBean? =
            mmkv.decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        val historyDataService = CommonRouteServiceManager.provide(HistoryDataService::class.java)
        historyDataService?.init(CommonApp.getIntance())
        historyDataService?.queryHistoryData(userToken!!.token, userToken.userId)
    } else if (medalMqttBean.method.equals(MqttUtils.Method_EquipmentBinding)) {
        //绑定/解绑
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
    } else if (medalMqttBean.method.equals(MqttUtils.Method_HealthClaim)) {
        var actionData = ActionData()
        actionData.setAction("Notify_HealthClaimNeedRefresh")
        RxBus.getInstance().post(actionData)
    } else if (medalMqttBean.method.equals(MqttUtils.Method_Medal)) {
        var user = DbHelper.getInstance().getCurrentUser()
        // Medals are queried only when a current user exists; a null token or mainUserId still
        // throws through !!.
        if (user != null) {
            val medalQueryService = CommonRouteServiceManager.provide(MedalQueryService::class.java)
            medalQueryService?.init(CommonApp.getIntance())
            medalQueryService?.queryMedal(
                QueryMemberInfoDataBean(user.userId, user.token!!, user.mainUserId!!.toInt()),
                {}
            )
        }
    } else if (medalMqttBean.method.equals(MqttUtils.Method_OnOffLine)) {
        //上下线
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        info(TAG, "mqttMsgReslove: Method_OnOffLine")
    } else if (medalMqttBean.method.equals(MqttUtils.Method_ObjectStatus)) {
        val accountUserService = CommonRouteServiceManager.provide(AccountUserService::class.java)
        accountUserService?.init(CommonApp.getIntance())
        accountUserService?.queryUserInfo()
    }
    RxBus.getInstance().post(ActionData().apply {
        setAction("MqttRecevice")
        setData(mqttInfo)
    })
    // A reply is published for every message that parsed, including unrecognized methods.
    responseMqtt(medalMqttBean)
}

fun responseMqtt(medalMqttBean: MedalMqttBean<*>) {
    val mqttResponse = MqttResponse(0, medalMqttBean.id, medalMqttBean.method, medalMqttBean.params, medalMqttBean.version)


    val request = MqttPublishRequest()
    val user = DbHelper.getInstance().mainUser
    // Without a main user, no reply is published.
    user?.apply {
        var mqttPubTopic = this.mqttPubTopic
        request.payloadObj = Gson().toJson(mqttResponse)
        // The same placeholder substitution as getMqttSubTopic, applied to the publish-topic
        // template.
        request.topic = mqttPubTopic
            ?.replace("\${productKey}", this.mqttProductKey.toString())
            ?.replace("\${deviceName}", this.mqttDeviceName.toString())
        LinkKit.getInstance().publish(request, object : IConnectSendListener {
            override fun onResponse(aRequest: ARequest?, aResponse: AResponse?) {
                info(TAG, "onResponse: ")
            }

            override fun onFailure(aRequest: ARequest?, aError: AError?) {
                info(TAG, "onFailure: ")
            }

        })
    }
}
