/*
 * Immutable record of update flags, notice text, timing and an upgrade package; as a data class
 * its generated equals, hashCode and copy cover all eleven properties, and only lastStatusJson and
 * upgradePackage may be null.
 */
package com.cynolix.smart.entiy

data class AppVersionResult(
    val isUpdating: Boolean,    // 是否正在更新
    val isForceUpdate: Boolean,    // 是否强制升级
    val isNeedUpdate: Boolean,     // 是否需要更新
    val notificationDeltaTime: Int,    // 消息公告频率间隔
    val notificationTextBody: String,  // 消息正文
    val notificationTextTitle: String, // 消息标题
    val notificationVersion: String,   // 消息公告小版本号
    val taskId: String,                // 任务id
    val forceUpdateText: String,       // 强制升级提示文案
    val lastStatusJson: String?,
    val upgradePackage: UpgradePackage?
)
