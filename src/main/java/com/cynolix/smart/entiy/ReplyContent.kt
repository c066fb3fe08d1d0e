/*
 * Data class whose reply fields, including content, feedback id, user id and name, may all be
 * null.
 */
package com.cynolix.smart.entiy

data class ReplyContent constructor(

    private val content: String?,
    private val elementType: String?,
    private val feedbackId: Int?,
    private val userId: Int?,
    private val userName: String?
)
