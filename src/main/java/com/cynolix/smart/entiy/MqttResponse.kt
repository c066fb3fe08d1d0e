/*
 * Generic reply with a numeric code, id, method, version and typed params.
 */
package com.cynolix.smart.entiy

data class MqttResponse<T>(
    private val code:Int,
    private val id:String,
    private val method:String,
    private val params:T,
    private val version:String,
)
