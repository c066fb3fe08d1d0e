/*
 * Holds one area's service settings: names, MQTT endpoint, port and TLS flag, object storage
 * endpoints, certificate addresses with their MD5 values, and a Gson JsonElement of extra
 * configuration. Every property is mutable and, except the TLS flag, nullable with a null default.
 * Equality, hashing and the printed form are written by hand, and all three walk the same eighteen
 * properties in the same order, so beans that compare equal also hash alike.
 */
package com.cynolix.smart.entiy

import com.google.gson.JsonElement

class AreaBean {
    /**
     * 地区编号
     */
    var areaCode: String? = null

    /**
     * 中文地区名称
     */
    var chineseName: String? = null

    /**
     * 中文地区拼音
     */
    var chinesePinyin: String? = null

    /**
     * 英文地区名称
     */
    var englishName: String? = null

    /**
     * mqtt服务器终端
     */
    var mqttEndpoint: String? = null

    /**
     * 数据存储地域时候前缀
     */
    var urlPrefix: String? = null

    /**
     * 用户数据云存储的buckname名称
     */
    var bucketName: String? = null

    /**
     * 地域存储服务器
     */
    var storeLink: String? = null

    /**
     * 对象存储服务终端
     */
    var ossEndpoint: String? = null

    /**
     * 第三方运营配置
     */
    var thirdPartyOperate: JsonElement? = null

    /**
     * ISO 二位国家代码
     */
    var isoCode: String? = null

    /**
     * 数据中心代号
     */
    var dcCode: String? = null

    /**
     * mqtt 端口
     */
    var mqttPort: String? = null

    /**
     * 是否启用mqtt 安全TLS
     */
    var isEnabledMqttTls: Boolean = false

    /**
     * mqtt服务安全证书地址
     */
    var mqttCaAddr: String? = null

    /**
     * 对象存储服务安全证书地址
     */
    var ossCaAddr: String? = null

    /**
     * mqtt ca文件md5值
     */
    var mqttCaMd5: String? = null

    /**
     * 对象存储 ca文件md5值
     */
    var ossCaMd5: String? = null

    /**
     * Compares every property with Kotlin's null-safe !=, so two nulls count as equal and a null
     * never matches a set value; thirdPartyOperate is compared by the JsonElement's own equals.
     * The first differing property ends the check with false.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AreaBean) return false

        if (areaCode != o.areaCode) return false
        if (chineseName != o.chineseName) return false
        if (chinesePinyin != o.chinesePinyin) return false
        if (englishName != o.englishName) return false
        if (mqttEndpoint != o.mqttEndpoint) return false
        if (urlPrefix != o.urlPrefix) return false
        if (bucketName != o.bucketName) return false
        if (storeLink != o.storeLink) return false
        if (ossEndpoint != o.ossEndpoint) return false
        if (thirdPartyOperate != o.thirdPartyOperate) return false
        if (isoCode != o.isoCode) return false
        if (dcCode != o.dcCode) return false
        if (mqttPort != o.mqttPort) return false
        if (isEnabledMqttTls != o.isEnabledMqttTls) return false
        if (mqttCaAddr != o.mqttCaAddr) return false
        if (ossCaAddr != o.ossCaAddr) return false
        if (mqttCaMd5 != o.mqttCaMd5) return false
        if (ossCaMd5 != o.ossCaMd5) return false

        return true
    }

    /**
     * Folds the properties in declaration order as result = 31 * result + hash, where hashCode()
     * on a null property gives 0 through the Kotlin extension. Example: a fresh bean, all null
     * with the TLS flag false, stays 0 for thirteen steps, becomes 1237 at the TLS step, then four
     * null steps multiply by 31 to reach 1142395477. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = areaCode.hashCode()
        result = 31 * result + chineseName.hashCode()
        result = 31 * result + chinesePinyin.hashCode()
        result = 31 * result + englishName.hashCode()
        result = 31 * result + mqttEndpoint.hashCode()
        result = 31 * result + urlPrefix.hashCode()
        result = 31 * result + bucketName.hashCode()
        result = 31 * result + storeLink.hashCode()
        result = 31 * result + ossEndpoint.hashCode()
        result = 31 * result + thirdPartyOperate.hashCode()
        result = 31 * result + isoCode.hashCode()
        result = 31 * result + dcCode.hashCode()
        result = 31 * result + mqttPort.hashCode()
        result = 31 * result + isEnabledMqttTls.hashCode()
        result = 31 * result + mqttCaAddr.hashCode()
        result = 31 * result + ossCaAddr.hashCode()
        result = 31 * result + mqttCaMd5.hashCode()
        result = 31 * result + ossCaMd5.hashCode()
        return result
    }

    /**
     * Builds one line listing all eighteen properties; string templates print null fields as the
     * text null, and thirdPartyOperate appears as its JsonElement's toString output.
     */
    override fun toString(): String {
        return "AreaBean(" +
                "areaCode=$areaCode, " +
                "chineseName=$chineseName, " +
                "chinesePinyin=$chinesePinyin, " +
                "englishName=$englishName, " +
                "mqttEndpoint=$mqttEndpoint, " +
                "urlPrefix=$urlPrefix, " +
                "bucketName=$bucketName, " +
                "storeLink=$storeLink, " +
                "ossEndpoint=$ossEndpoint, " +
                "thirdPartyOperate=$thirdPartyOperate, " +
                "isoCode=$isoCode, " +
                "dcCode=$dcCode, " +
                "mqttPort=$mqttPort, " +
                "isEnabledMqttTls=$isEnabledMqttTls, " +
                "mqttCaAddr=$mqttCaAddr, " +
                "ossCaAddr=$ossCaAddr, " +
                "mqttCaMd5=$mqttCaMd5, " +
                "ossCaMd5=$ossCaMd5" +
                ")"
    }
}
