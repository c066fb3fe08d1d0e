/*
 * Carries reply content items with a token and a String user id.
 */
package com.cynolix.smart.entiy

data class FeedBackReplyBean(private val contentList: List<ReplyContent>?,
                             private val token: String?,
                             private val userId: String?)
