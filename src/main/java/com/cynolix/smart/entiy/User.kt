/*
 * Stores a user's profile, body and weight goals, linked third-party account names and MQTT
 * connection settings as a Room entity keyed by userId. Every field besides userId is nullable and
 * mutable, so a partly filled object is valid. Equality, hashing and the string form all rest on
 * userId alone.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户信息
 */
@Entity
class User (@PrimaryKey val userId:Int){


    ///邮箱
    var email:String?=null
    ///电话
    var phone:String?=null
    ///是否开启邮箱推送
    var isEmailMsgPushSwitchOn:Boolean?=null
    ///账户注册时间
    var createTime:String?=null

    ///昵称
    var nickname:String?=null
    ///地区码
    var areaCode:String?=null
    ///性别
    var gender:Int?=null
    ///用户id
    var memberId:Int?=null
    ///注册区域
    var member:String?=null
    ///信息完成时间
    var infoCompleteTime:String?=null
    ///生日
    var birthday:String?=null
    ///身高
    var stature:Int?=null
    ///职业
    var career:String?=null
    ///偏好工具
    var toolPreference:String?=null
    ///更新时间
    var updateTime:String?=null
    ///头像路径
    var avatar:String?=null
    var isEquipmentMsgPushSwitchOn:Boolean?=null
    var isSystemNotifyMsgPushSwitchOn:Boolean?=null
    var isNew:Boolean?=null
    var isHaveHistoryActivity:Boolean?=null
    var deskHeightModeJson:String?=null
    var cardPreference:String?=null
    var medalCount:Int?=null
    var currentMedal:String?=null
    var achieveWeightTime:String?=null
    var initiateWeightTime:String?=null

    //体重(g)
    var weight:Int?=null

    //初始体重 g
    var initiateWeight:Int?=null
    //目标体重 g
    var goalWeight:Int?=null
    //目标体脂 %
    var goalBfr:Int?=null
    ///取得体重 g
    var achieveWeight:Int?=null


    ///主用户id
    var mainUserId:Int?=null

    ///是否删除
    var isDeleted:Boolean?=null
    ///主用户
    var isMain:Boolean?=null
    var appleName:String?=null
    var facebookName:String?=null
    var googleName:String?=null
    var qqName:String?=null
    var sinaName:String?=null
    var weixinName:String?=null
    var twitterName:String?=null

    ///是否设置过密码
    var isPasswordSet:Boolean?=null

    //头像
    var avatarFullAddress: String? = null

    ///体重
    var weightKg:Float?=null
    ///初始体重
    var initiateWeightKg:Float?=null
    ///取得体重
    var achieveWeightKg:Float?=null
    ///目标体重
    var goalWeightKg:Float?=null
    ///工具偏好
    var toolPreference2:String?=null
    ////mqtt
    var mqttProductKey:String?=null

    var mqttHostUrl:String?=null

    /**
     * The port is kept as a String, not an Int, so it must be converted before it is used as a
     * number.
     */
    var mqttHostPort:String?=null

    var mqttDeviceName:String?=null

    var mqttDeviceSecret:String?=null

    var mqttPubTopic:String?=null

    var mqttSubTopic:String?=null

    var token:String?=null

    /**
     * Two User objects are equal whenever their userId matches, even if every other field differs,
     * so sets and maps treat an updated copy as the same user.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (userId != other.userId) return false

        return true
    }

    /**
     * Hashes userId alone, matching equals, so the hash stays stable while the other fields
     * change.
     */
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    /**
     * Prints only userId, so the token, MQTT secret and contact fields stay out of the output.
     */
    override fun toString(): String {
        return "User(userId=$userId)"
    }


}
