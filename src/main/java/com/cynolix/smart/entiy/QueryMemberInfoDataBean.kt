/*
 * Immutable data class grouping a member id, token and user id.
 */
package com.cynolix.smart.entiy

data class QueryMemberInfoDataBean constructor(
    private val memberId: Int,
    private val token: String,
    private val userId: Int
)
