/*
 * Nullable third-party account profile; some fields stay private.
 */
package com.cynolix.smart.entiy

data class ThirdPartyInfo(private val gender:String?,
                          val iconurl:String?,private val mapString:String?,
                          val  name:String?,
                          val thirdPartyType: String?,private val uid:String?,
                          private val accessToken: String?){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var weixinOpenId:String? = null
}
