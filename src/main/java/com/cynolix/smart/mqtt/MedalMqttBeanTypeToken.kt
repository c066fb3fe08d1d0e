/*
 * Supplies Gson the full generic type of MedalMqttBean for parsing.
 */
package com.cynolix.smart.mqtt

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.MedalMqttBean

class MedalMqttBeanTypeToken : TypeToken<MedalMqttBean<*>>()
