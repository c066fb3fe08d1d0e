/*
 * Holds an upgrade package's firmware links, reboot flag and raw JSON total info, plus a
 * separately assigned parsed TotalInfo.
 */
package com.cynolix.smart.entiy

import com.google.gson.JsonElement

data class UpgradePackage(
    val firmwareLink: List<FirmwareLink>?,
    val isNeedRebootAfterFinish: Boolean?,
    val totalInfo: JsonElement?
){
    var totalInfoTemp:TotalInfo?=null
}
