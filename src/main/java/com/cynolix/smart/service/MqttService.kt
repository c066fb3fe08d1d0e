/*
 * ARouter provider contract to initialise IoT from a user and context, register MQTT, and
 * deinitialise.
 */
package com.cynolix.smart.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.cynolix.smart.entiy.User

interface MqttService : IProvider {

    fun initIot(user: User, context: Context)


    fun registerMqtt()

    fun deinit()
}
