/*
 * Formats dates and durations as text. It offers a fixed year-month-day pattern, a caller-given
 * pattern that falls back to that day pattern when SimpleDateFormat rejects the pattern, and a
 * count of seconds shown as MM:SS, or as HH:MM:SS once it reaches an hour.
 */
package com.cynolix.smart.utils

import java.text.SimpleDateFormat
import java.util.Date

private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
private val dateFormatLog: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
private val dateFormatDefault: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
fun getDefaultLogTimeString(date: Date): String {
    return SimpleDateFormat("yyyy-MM-dd").format(date)
}

fun getFormatTimeString(date: Date, formatString: String): String {
    return try {
        val dateFormat1 = SimpleDateFormat(formatString)
        dateFormat1.format(date)
    } catch (e: IllegalArgumentException) {
        getDefaultLogTimeString(date)
    }
}

/**
 * Takes seconds. For example, 125 gives "02:05", and 3725 gives minutes 62, then hours 1, minutes
 * 2 and seconds 3725-3600-120=5, so "01:02:05".
 */
fun minToString(totalSeconds: Int): String {
    var minutes: Int = (totalSeconds / 60)
    var seconds: Int = totalSeconds % 60

    var hours = 0
    if (minutes >= 60) {
        hours = (minutes / 60)
        minutes = minutes % 60
        seconds = totalSeconds - (hours * 60 * 60) - (minutes * 60)
    }
    return if (hours == 0) String.format(
        "%1\$02d:%2\$02d",
        minutes, seconds
    ) else String.format(
        "%1\$02d:%2\$02d:%3\$02d", hours, minutes,
        seconds
    )
}
