/*
 * Country, language, user id and token, all private and immutable.
 */
package com.cynolix.smart.entiy

data class UpdateSetting(private val country:String, private val lang:String, private val userId:Int,  private val token:String)
