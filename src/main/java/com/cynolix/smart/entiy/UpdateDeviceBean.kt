/*
 * Private equipment id, name, token and user id.
 */
package com.cynolix.smart.entiy

data class UpdateDeviceBean( private val equipmentId: Int,
                             private val name: String,
                             private val token: String,
                             private  val userId:Int)
{
    /**
     * Nullable and outside the constructor, so equals and copy ignore it.
     */
    var nameV2:String? = null
}
