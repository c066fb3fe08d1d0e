/*
 * Only the time zone drives equality; token and user id start null.
 */
package com.cynolix.smart.entiy

data class UpdateZoneBean( private val timeZone: String)
{
    var token: String? = null
    var userId: Int? = null
}
