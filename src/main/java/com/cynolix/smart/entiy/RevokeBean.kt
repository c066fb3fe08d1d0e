/*
 * Immutable data class holding a revoke token, token, user id and verification type.
 */
package com.cynolix.smart.entiy

data class RevokeBean  constructor(
        private val revokeToken: String,
        private val token: String,
        private val userId: Int,
        private val verificationType: String
)
