/*
 * Generic network reply with a status code and nullable content.
 */
package com.cynolix.smart.entiy

data class NetResultData<T>(
        val code: Int, //0 正常
        val content: T?,//数据
        val msg: String,//提示信息
        val tokenInvalidReason: TokenInvalidReason,//token失效原因
) {
    /**
     * Recomputed on each read; true for code 0 even when content is null.
     */
    val isSuccess: Boolean
        get() = code == 0
}
