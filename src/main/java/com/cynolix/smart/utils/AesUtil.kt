package com.cynolix.smart.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesUtil {
    // Pairing secret shared with the C300 firmware, hashed with the device random and MAC
    val PAIR_SECT = "YOUR_PAIR_SECT".toByteArray()

    // CRC-8 (polynomial 0x07, initial value 0) over len bytes from offset
    fun CRC8(data: ByteArray, offset: Int, len: Int): Byte {
        var crc = 0
        for (i in offset until offset + len) {
            crc = crc xor (data[i].toInt() and 0xFF)
            repeat(8) { crc = if (crc and 0x80 != 0) (crc shl 1) xor 0x07 else crc shl 1 }
            crc = crc and 0xFF
        }
        return crc.toByte()
    }

    fun decryptCBC(data: ByteArray?, key: String, iv: String): String? = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        String(cipher.doFinal(data), Charsets.UTF_8)
    } catch (e: Exception) {
        info("AesUtil", "decryptCBC: $e")
        null
    }
}
