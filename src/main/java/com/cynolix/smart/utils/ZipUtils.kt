/*
 * Packs a folder's .txt log files into one flat zip archive. Only files whose name before ".txt"
 * parses as a yyyy-MM-dd date no earlier than seven days ago are included. Returns false without
 * writing anything when the folder is missing or no file qualifies. IO errors from creating or
 * writing the archive propagate to the caller.
 */
package com.cynolix.smart.utils

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {
    /**
     * 压缩最近七天的日志文件
     * @param srcFolderPath 源文件夹路径
     * @param zipFilePath 压缩文件路径
     * @return 是否压缩成功
     */
    @Throws(IOException::class)
    fun zipRecentLogFiles(srcFolderPath: String, zipFilePath: String): Boolean {
        val srcFolder = File(srcFolderPath)
        if (!srcFolder.exists() || !srcFolder.isDirectory) {
            Log.e("ZipUtils", "源文件夹不存在或不是文件夹: $srcFolderPath")
            return false
        }

        // 获取七天前的日期
        val calendar = Calendar.getInstance()
        // The cutoff keeps the current time of day. At 10:00 on the 10th, the cutoff is 10:00 on
        // the 3rd, so a file dated the 3rd (midnight) is dropped and files from the 4th onward are
        // kept.
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        val sevenDaysAgo = calendar.time
        
        // 用于从文件名解析日期
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        
        // 获取所有符合条件的文件
        val logFiles = srcFolder.listFiles()?.filter { 
            it.isFile && it.name.endsWith(".txt") && 
            try {
                // Names that fail to parse throw and are skipped. Text following a valid date
                // inside the name may still parse.
                val fileDate = dateFormat.parse(it.name.substringBefore(".txt"))
                fileDate != null && !fileDate.before(sevenDaysAgo)
            } catch (e: Exception) {
                // 解析日期失败，跳过该文件
                Log.e("ZipUtils", "解析文件日期失败: ${it.name}, ${e.message}")
                false
            }
        } ?: emptyList()
        
        // Also reached when listFiles returns null.
        if (logFiles.isEmpty()) {
            Log.i("ZipUtils", "没有找到最近七天的日志文件")
            return false
        }
        
        Log.i("ZipUtils", "找到${logFiles.size}个最近七天的日志文件")
        
        // 创建ZIP输出流
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFilePath))).use { zipOut ->
            // 遍历所有符合条件的文件
            for (logFile in logFiles) {
                // Entries use bare file names, so the archive has no folders. An existing file at
                // zipFilePath is overwritten.
                val entry = ZipEntry(logFile.name)
                zipOut.putNextEntry(entry)
                
                val buffer = ByteArray(2048)
                BufferedInputStream(FileInputStream(logFile)).use { input ->
                    var length: Int
                    while (input.read(buffer).also { length = it } != -1) {
                        zipOut.write(buffer, 0, length)
                    }
                }
                
                zipOut.closeEntry()
                Log.d("ZipUtils", "已压缩文件: ${logFile.name}")
            }
        }
        
        Log.i("ZipUtils", "最近七天的日志文件压缩完成: $zipFilePath")
        return true
    }
}
