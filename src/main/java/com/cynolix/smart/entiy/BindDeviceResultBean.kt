/*
 * Holds one bound device's details as a Room table keyed by equipmentId, filled from JSON through
 * Gson. Three properties read JSON keys that differ from their own names: btBleName,
 * macAddressBtClassic and firmwareVersion1. Equality, hashing and the string form all depend on
 * equipmentId alone.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

@Entity
class BindDeviceResultBean(@PrimaryKey val equipmentId:Int) {
    var sn: String? = null  //设备序列码
    @SerializedName("btBleName")
    var deviceBleName: String? = null //原始蓝牙名称
    var checkCode: String? = null
    var deviceName: String? = null
    var iotId: String? = null
    var name: String? = null
    var nameV2: String? = null

    var deviceSecret: String? = null
    var isOnline: Boolean? = null
    var color: String? = null
    var productKey: String? = null
    var assembleProductKey: String? = null
    var clientIp: String? = null
    var model: String? = null
    var equipmentType: Int = 0    //设备类型
    var macAddress: String? = null    //MAC地址
    /**
     * Gson fills this from the JSON key macAddressBtClassic, so renaming the property does not
     * change the mapping.
     */
    @SerializedName("macAddressBtClassic")
    var sockectAddress: String? = null   //Classic蓝牙的MAcAddress
    var utcOnlineOfflineTime: String? = null //更新utc的上下线时间
    var onlineOfflineTime: String? = null
    @SerializedName("firmwareVersion1")
    var deviceVersion: String? = null //固件版本
    var bindTime: String? = null
    var customDeskModeJson: JsonElement? = null
    var spu: String? = null
    var colorType: Int? = 0
    var isActivated: Boolean? = null
    var updateTime: String? = null
    var isCurrentDevice: Boolean = false

    /**
     * Room neither stores nor reads this field, so a bean loaded from the database keeps the null
     * initializer.
     */
    @Ignore
    var extraInfo: BindResultExtraInfo? = null

    var state:Int = 0

    var offlineReasonCode = 0

    var createTime: String? = null
    var isDeleted: Boolean? = null
    var isRecentlyOnline: Boolean = false
    var isNewUserBind: Boolean? = null
    var pairToken: String? = null
    /**
     * Two beans with the same equipmentId are equal even when every other field differs. List
     * lookups, set membership and map keys therefore match by device id only, and a fresher copy
     * can replace a stale one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindDeviceResultBean) return false
        return equipmentId == other.equipmentId

    }

    override fun hashCode(): Int {
        return equipmentId.hashCode()
    }

    override fun toString(): String {
        return "BindDeviceResultBean(equipmentId=$equipmentId)"
    }


}
