/*
 * A feedback payload that carries a user id, token, device and OS details, the feedback text, and
 * optional attachments, problem types and content items.
 */
package com.cynolix.smart.entiy

class FeedBackBean(

    val userId: Int

) {

    /**
     * token, osVersion, phoneModel and feedbackText are lateinit, so reading any of them before
     * assignment throws.
     */
    lateinit var token: String

    //非必传
    var email: String? = null

    //非必传
    var phone: String? = null

    lateinit var osVersion: String

    lateinit var phoneModel: String

    var osType: Int = 0

    lateinit var feedbackText: String

    //图片资料链接
    var pictureAddressArray: ArrayList<String>? = null

    //视频资料链接
    var videoAddressArray: ArrayList<String>? = null

    //详细日志附件地址
    var logAddress: String? = null

    var appVersion: String? = null

    var firmwareVersion: String? = null

    var equipmentId: Int? = null

    var problemTypeMultiList: List<@JvmSuppressWildcards Int>? = null

    var contentList: ArrayList<@JvmSuppressWildcards FeedBackContent>? = null

    var areaCode: String? = null

    var spu: String? = null


    /**
     * Only userId takes part in equality, the hash and toString, so two different feedback entries
     * from the same user compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedBackBean) return false

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId
    }

    override fun toString(): String {
        return "FeedBackBean(userId=$userId)"
    }

}
