/*
 * One config type and value for a piece of equipment, plus a token and user id, all private.
 */
package com.cynolix.smart.entiy

data class UpdateUserEquipmentConfig(private val token:String,
                                     private val userId:Int,
                                     private val equipmentId:Int,
                                     private val configType:String,
                                     private val configValue:String)
