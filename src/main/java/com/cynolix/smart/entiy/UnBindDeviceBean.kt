/*
 * Private equipment id, push flag, token and user id.
 */
package com.cynolix.smart.entiy

data class UnBindDeviceBean(private val equipmentId:Int,
                            private val isNeedPush:Boolean,
                            private val token:String,
                            private val userId:Int
                            ) {
    /**
     * Excluded from equals, hashCode and copy; starts as false.
     */
    var pull: Boolean=false
}
