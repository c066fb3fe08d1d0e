/*
 * Nullable firmware version, config link, size and private md5 value.
 */
package com.cynolix.smart.entiy

data class  TotalInfo ( var configLink:String?, var firmwareVersion:String?,
                       private var md5:String?, var size:Int?)
