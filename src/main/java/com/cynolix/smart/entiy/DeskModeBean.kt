/*
 * Bundles a list of desk modes with an equipment id, a token and a user id, with value equality
 * over all four.
 */
package com.cynolix.smart.entiy

/**
 * List equality compares DeskMode elements in order with DeskMode.equals, which ignores custom and
 * iconPos.
 */
class DeskModeBean(private val customDeskModeJson: List<DeskMode>, val equipmentId:Int, val token:String, val userId:Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeskModeBean) return false

        if (customDeskModeJson != other.customDeskModeJson) return false
        if (equipmentId != other.equipmentId) return false
        if (token != other.token) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * The list part of the hash is built from each element's hash. name is a var and feeds
     * DeskMode's hash, so renaming a mode changes this bean's hash.
     */
    override fun hashCode(): Int {
        var result = customDeskModeJson.hashCode()
        result = 31 * result + equipmentId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeskModeBean(customDeskModeJson=$customDeskModeJson, equipmentId=$equipmentId, token=$token, userId=$userId)"
    }


}
