/*
 * Wraps a list of User objects under one field.
 */
package com.cynolix.smart.entiy

data class MemberArray(
    val memberArray: List<User>,
)
