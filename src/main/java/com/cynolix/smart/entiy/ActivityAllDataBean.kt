/*
 * Room entity whose rows are keyed by the equipmentId and startTime pair.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity

@Entity(primaryKeys = ["equipmentId", "startTime"])
class ActivityAllDataBean {
    var equipmentId = 0

    lateinit var startTime: String
}
