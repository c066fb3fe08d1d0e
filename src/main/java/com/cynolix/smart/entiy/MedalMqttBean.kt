/*
 * Generic message envelope: id, method name and version around typed params.
 */
package com.cynolix.smart.entiy

data class MedalMqttBean<T>(
    val id: String,
    val method: String,
    val version: String,
    val params: T
) {

}
