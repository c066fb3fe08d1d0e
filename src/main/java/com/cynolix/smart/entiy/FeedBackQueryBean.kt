/*
 * Page number, page size, token and user id for a feedback list query.
 */
package com.cynolix.smart.entiy

data class FeedBackQueryBean(private var currentPage: Int?,
                             private var pageSize: Int?,
                             private val token: String?,
                             private val userId: Int?)
