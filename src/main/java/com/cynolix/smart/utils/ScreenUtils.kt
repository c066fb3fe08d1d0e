/*
 * Collects screen, status-bar, CRC and log-file helpers; the two advertising-data calls forward to
 * ResolveData.
 */
package com.cynolix.smart.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.WindowManager
import com.cynolix.smart.app.CommonApp
import java.io.File
import java.util.Date

object ScreenUtils {
    /**
     * Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28 px. A null context
     * falls back to the system display metrics.
     */
    @JvmStatic
    fun dip2px(context: Context?, dpValue: Number): Int =
        (dpValue.toFloat() * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context) = context.resources.displayMetrics.heightPixels

    fun getValue(b: Byte, exponent: Int) = ResolveData.getValue(b, exponent)

    fun decodeDeviceName(advData: ByteArray): String? = ResolveData.decodeDeviceName(advData)

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }

    // CRC-16/MODBUS over len bytes from offset, low byte first
    fun crc16Check(data: ByteArray, offset: Int, len: Int): ByteArray? {
        // The value stays within 16 bits, since each step shifts right or xors in values below
        // 0x10000, so the two returned bytes hold all of it. An offset + len past the array end
        // throws.
        var crc = 0xFFFF
        for (i in offset until offset + len) {
            crc = crc xor (data[i].toInt() and 0xFF)
            repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1 }
        }
        return byteArrayOf(crc.toByte(), (crc shr 8).toByte())
    }

    // One file a day under <root>/log, named yyyy-MM-dd.txt (read back by ZipUtils for feedback)
    @Synchronized
    fun saveBTLog(context: Context, date: String, text: String) {
        // Failures are logged, not thrown, so a logging error never breaks the caller; the lock
        // keeps appends from different threads whole.
        try {
            File(getRootPath(context), "log").apply { mkdirs() }.resolve("$date.txt").appendText(text)
        } catch (e: Exception) {
            info("ScreenUtils", "saveBTLog: $e")
        }
    }

    fun saveLogData(data: String) {
        // The date half names the day's file, and the time half starts the line.
        val time = getFormatTimeString(Date(), "yyyy-MM-dd HH:mm:ss").split(" ")
        saveBTLog(CommonApp.getIntance(), time[0], "${time[1]} $data \n")
    }
}
