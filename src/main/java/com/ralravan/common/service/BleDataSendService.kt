/*
 * ARouter provider contract for devices keyed by address: sending one byte array or a list of
 * them, checking connection, unbinding and setting language.
 */
package com.ralravan.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface BleDataSendService :IProvider {

    fun sendDataToDevice(address:String,byte:ByteArray)

    fun sendLongDataToDevice(address:String,contentBean: ArrayList<ByteArray>)

    fun isDeviceConnected(address:String):Boolean

    fun clearAllDevice()

    fun logOutUnbind(type:Int)

    fun changeDeviceLanguage(device:String,language:String)

}
