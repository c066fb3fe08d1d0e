/*
 * Groups several MsgUpdate entries with the user's token and id.
 */
package com.cynolix.smart.entiy

data class MsgUpdateBean(
    private val msgUpdateArray: List<MsgUpdate>,
    private val token: String,
    private val userId: Long
) {
}
