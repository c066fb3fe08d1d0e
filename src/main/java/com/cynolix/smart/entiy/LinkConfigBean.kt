/*
 * Holds a flat set of configuration values: nullable strings, four flags, two integers, typed
 * lists, untyped lists and raw JSON. Every property has a private setter and a default of null,
 * false or 0, so a freshly constructed instance holds only defaults, and real values come from
 * reflection-based deserialization. equals compares all 41 properties, hashCode mixes 40 of them
 * with the factor 31, and toString prints every one.
 */
package com.cynolix.smart.entiy

import com.google.gson.JsonElement

/**
 * @Description 服务配置信息bean
 */
class LinkConfigBean {
    /**
     * version and environment are plain nullable strings. environment is hashed with an explicit
     * null check and version through the nullable hashCode extension, and both give 0 for null.
     */
    var version: String? = null
        private set
    var environment: String? = null
        private set
    // 更新日期
    var configUpdateTime: String? = null
        private set
    /**
     * Each link has a companion ...Key string stored beside it, and nothing in this class ties a
     * link to its key.
     */
    var privacyLink: String? = null
        private set
    var privacyLinkKey: String? = null
        private set
    var userAgreementLink: String? = null
        private set
    var userAgreementLinkKey: String? = null
        private set
    var addEquipmentBackground: String? = null
        private set
    var singleEquipmentBackground: String? = null
        private set
    var serviceCallPhoneNumber: String? = null
        private set
    var serviceCallLanguage: String? = null
        private set
    var serviceCallLanguageKey: String? = null
        private set
    var serviceCallHours: String? =null
        private set
    var splashPicture: String? = null
        private set
    var splashLink: String? = null
        private set
    /**
     * Flags default to false and the two integers to 0, so an absent value reads as hidden or
     * zero, and the object cannot tell it apart from an explicit false or 0. Kotlin keeps the
     * backing field name isSplashShow, so a field-based mapper looks for that exact key.
     */
    var isSplashShow = false
        private set

    var isMyBannerShow = false
        private set

    var isSplashLinkExternal = false
        private set
    /**
     * No unit or range is checked here, so negative values pass through unchanged.
     */
    var splashDisplayDeltaTime = 0
        private set
    var splashCountDownTime = 0
        private set
    var shareTitlePicture: String? = null
        private set
    var equipmentCircle: String? = null
        private set
    var storeLink: String? = null
        private set
    var appDownloadQrCode: String? = null
        private set
    /**
     * ArrayList equality compares size and then elements in order, so the same banners in another
     * order make two configs unequal. The same rule holds for greetings, healthTips and career.
     */
    var myBanner: ArrayList<BannerDataItem>? = null
        private set
    /**
     * healthDetailPicture, publicAccounts and jsonAnimation are typed Any, so their runtime class
     * depends on how they were filled, and callers must check it before use. Their equality falls
     * back to that class's own equals.
     */
    var healthDetailPicture: Any? = null
        private set
    var greetings: ArrayList<GreetingsItem>? = null
        private set
    var publicAccounts: Any? = null
        private set
    /**
     * These five lists hold untyped elements, so comparing them relies on each element's own
     * equals and hashCode.
     */
    var activityReference: ArrayList<Any>? = null
        private set
    var healthDetail: ArrayList<Any>? = null
        private set
    var healthHome: ArrayList<Any>? = null
        private set
    var medalType: ArrayList<Any>? = null
        private set
    var medalInfo: ArrayList<Any>? = null
        private set
    var medalCategory: ArrayList<Any>? = null
        private set
    var isHealthTipsShow = false
        private set
    var healthTips: ArrayList<HealthTipsItem>? = null
        private set
    var jsonAnimation: Any? = null
        private set

    /**
     * chinaCityList is kept as a single string and is not parsed here.
     */
    var chinaCityList: String? = null
        private set

    /**
     * purchaseChannel keeps raw Gson JSON. JsonElement equality is structural, so two trees with
     * the same content compare equal even when they are separate objects.
     */
    var purchaseChannel: JsonElement? = null
        private set

    //职业
    var career: ArrayList<CareerItem>? = null
        private set

    /**
     * snCheckRegular is compared in equals and printed in toString but is not hashed. Equal
     * objects still get equal hashes because the hash uses a subset of the compared properties.
     */
    var snCheckRegular: String? = null
        private set

    /**
     * Walks the properties in declaration order and returns false at the first difference. Lists
     * and JSON compare by content, and the Any-typed properties use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkConfigBean) return false

        if (version != other.version) return false
        if (environment != other.environment) return false
        if (configUpdateTime != other.configUpdateTime) return false
        if (privacyLink != other.privacyLink) return false
        if (privacyLinkKey != other.privacyLinkKey) return false
        if (userAgreementLink != other.userAgreementLink) return false
        if (userAgreementLinkKey != other.userAgreementLinkKey) return false
        if (addEquipmentBackground != other.addEquipmentBackground) return false
        if (singleEquipmentBackground != other.singleEquipmentBackground) return false
        if (serviceCallPhoneNumber != other.serviceCallPhoneNumber) return false
        if (serviceCallLanguage != other.serviceCallLanguage) return false
        if (serviceCallLanguageKey != other.serviceCallLanguageKey) return false
        if (serviceCallHours != other.serviceCallHours) return false
        if (splashPicture != other.splashPicture) return false
        if (splashLink != other.splashLink) return false
        if (isSplashShow != other.isSplashShow) return false
        if (isMyBannerShow != other.isMyBannerShow) return false
        if (isSplashLinkExternal != other.isSplashLinkExternal) return false
        if (splashDisplayDeltaTime != other.splashDisplayDeltaTime) return false
        if (splashCountDownTime != other.splashCountDownTime) return false
        if (shareTitlePicture != other.shareTitlePicture) return false
        if (equipmentCircle != other.equipmentCircle) return false
        if (storeLink != other.storeLink) return false
        if (appDownloadQrCode != other.appDownloadQrCode) return false
        if (myBanner != other.myBanner) return false
        if (healthDetailPicture != other.healthDetailPicture) return false
        if (greetings != other.greetings) return false
        if (publicAccounts != other.publicAccounts) return false
        if (activityReference != other.activityReference) return false
        if (healthDetail != other.healthDetail) return false
        if (healthHome != other.healthHome) return false
        if (medalType != other.medalType) return false
        if (medalInfo != other.medalInfo) return false
        if (medalCategory != other.medalCategory) return false
        if (isHealthTipsShow != other.isHealthTipsShow) return false
        if (healthTips != other.healthTips) return false
        if (jsonAnimation != other.jsonAnimation) return false
        if (chinaCityList != other.chinaCityList) return false
        if (purchaseChannel != other.purchaseChannel) return false
        if (career != other.career) return false
        if(snCheckRegular != other.snCheckRegular) return false

        return true
    }


    /**
     * Folds each property into result as 31 * result + hash, wrapping on Int overflow. A null adds
     * 0, Boolean false adds 1237 and true adds 1231, and an Int adds itself. For a fresh instance
     * the first fifteen null strings leave 0, isSplashShow makes 1237, and isMyBannerShow gives 31
     * * 1237 + 1237 = 39584.
     */
    override fun hashCode(): Int {
        // hashCode on a nullable String here resolves to Kotlin's Any? extension, which returns 0
        // for null, the same as the ?: 0 form used further down.
        var result = version.hashCode()
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + configUpdateTime.hashCode()
        result = 31 * result + privacyLink.hashCode()
        result = 31 * result + privacyLinkKey.hashCode()
        result = 31 * result + userAgreementLink.hashCode()
        result = 31 * result + userAgreementLinkKey.hashCode()
        result = 31 * result + addEquipmentBackground.hashCode()
        result = 31 * result + singleEquipmentBackground.hashCode()
        result = 31 * result + serviceCallPhoneNumber.hashCode()
        result = 31 * result + serviceCallLanguage.hashCode()
        result = 31 * result + serviceCallLanguageKey.hashCode()
        result = 31 * result + serviceCallHours.hashCode()
        result = 31 * result + splashPicture.hashCode()
        result = 31 * result + splashLink.hashCode()
        result = 31 * result + isSplashShow.hashCode()
        result = 31 * result + isMyBannerShow.hashCode()
        result = 31 * result + isSplashLinkExternal.hashCode()
        result = 31 * result + splashDisplayDeltaTime.hashCode()
        result = 31 * result + splashCountDownTime.hashCode()
        result = 31 * result + shareTitlePicture.hashCode()
        result = 31 * result + equipmentCircle.hashCode()
        result = 31 * result + storeLink.hashCode()
        result = 31 * result + appDownloadQrCode.hashCode()
        result = 31 * result + myBanner.hashCode()
        result = 31 * result + (healthDetailPicture?.hashCode() ?: 0)
        result = 31 * result + (greetings?.hashCode() ?: 0)
        result = 31 * result + (publicAccounts?.hashCode() ?: 0)
        result = 31 * result + (activityReference?.hashCode() ?: 0)
        result = 31 * result + (healthDetail?.hashCode() ?: 0)
        result = 31 * result + (healthHome?.hashCode() ?: 0)
        result = 31 * result + (medalType?.hashCode() ?: 0)
        result = 31 * result + (medalInfo?.hashCode() ?: 0)
        result = 31 * result + (medalCategory?.hashCode() ?: 0)
        // isHealthTipsShow is non-null, so the safe call always takes the hashCode branch and adds
        // 1231 or 1237.
        result = 31 * result + (isHealthTipsShow?.hashCode() ?: 0)
        result = 31 * result + (healthTips?.hashCode() ?: 0)
        result = 31 * result + (jsonAnimation?.hashCode() ?: 0)
        result = 31 * result + (chinaCityList?.hashCode() ?: 0)
        result = 31 * result + (purchaseChannel?.hashCode() ?: 0)
        result = 31 * result + (career?.hashCode() ?: 0)
        return result
    }



    /**
     * Prints all 41 properties including snCheckRegular, so the output grows with the size of the
     * lists and the JSON.
     */
    override fun toString(): String {
        return "LinkConfigBean(version=$version, environment=$environment, configUpdateTime=$configUpdateTime, privacyLink=$privacyLink, privacyLinkKey=$privacyLinkKey, userAgreementLink=$userAgreementLink, userAgreementLinkKey=$userAgreementLinkKey, addEquipmentBackground=$addEquipmentBackground, singleEquipmentBackground=$singleEquipmentBackground, serviceCallPhoneNumber=$serviceCallPhoneNumber, serviceCallLanguage=$serviceCallLanguage, serviceCallLanguageKey=$serviceCallLanguageKey, serviceCallHours=$serviceCallHours, splashPicture=$splashPicture, splashLink=$splashLink, isSplashShow=$isSplashShow, isMyBannerShow=$isMyBannerShow, isSplashLinkExternal=$isSplashLinkExternal, splashDisplayDeltaTime=$splashDisplayDeltaTime, splashCountDownTime=$splashCountDownTime, shareTitlePicture=$shareTitlePicture, equipmentCircle=$equipmentCircle, storeLink=$storeLink, appDownloadQrCode=$appDownloadQrCode, myBanner=$myBanner, healthDetailPicture=$healthDetailPicture, greetings=$greetings, publicAccounts=$publicAccounts, activityReference=$activityReference, healthDetail=$healthDetail, healthHome=$healthHome, medalType=$medalType, medalInfo=$medalInfo, medalCategory=$medalCategory, isHealthTipsShow=$isHealthTipsShow, healthTips=$healthTips, jsonAnimation=$jsonAnimation, chinaCityList=$chinaCityList, purchaseChannel=$purchaseChannel, career=$career, snCheckRegular=$snCheckRegular)"
    }

}

//- serviceCallPhoneNumber[string]:客服电话
//- serviceCallLanguage[string]:客服电话 语言
//- serviceCallLanguageKey[string]:客服电话 语言key
//- serviceCallHours[string]:客服电话服务时间
//- splashPicture (string) : 启动页 图片地址
//- splashLink (string) : 启动页 跳转链接
//- isSplashShow (bool) : 启动页 是否显示
//- isMyBannerShow (bool) : 我的页面 banner图片
//- splashDisplayDeltaTime[int]:启动页头号次显示Xs间隔
//- splashCountDownTime[int]:启动页
//- shareTitlePicture[string]:分享语
//- equipmentCircle[string]:设备圈
//- storeLink(string): 商店链接
//- appDownloadQrCode(string): APP下载二维码
//- myBanner[json]:我的页面 banner图
//- healthDetailPicture[json] : 多功能炉 简析页面 中部bannner
//- greetings[json]: 个人中心问候语
//- publicAccounts[json]: 关注公众号
//- activityReference[json]: 用户运动参考状态值
//- healthDetail[json]:健康数据详情页
//- healthHome[json]:健康主页
//- medalType[json]:勋章类型
//- medalInfo[json]:勋章详情
//- medalCategory[json]:勋章部位名称
//- isHealthTipsShow[bool]:健康页面 健康通示
//- healthTips[json]:健康通示
//- jsonAnimation[string]: 加载动画
//- chinaCityList[string]：中国城市地区列表
//- career: 职业
//- snCheckRegular：sn号校验规则
