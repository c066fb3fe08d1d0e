/*
 * Despite the class name, this hashes a string with SHA-256. It returns the 32-byte digest as 64
 * lowercase hex characters and turns a missing algorithm into a DigestException.
 */
package com.cynolix.smart.utils;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1 {
    public static String SHA256(String decript) throws DigestException {
        // 进行sha256算法加密
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the default charset, so non-ASCII input is hashed in that encoding.
            digest.update(decript.getBytes());
            byte messageDigest[] = digest.digest();

            // 创建16进制字符串
            StringBuffer hexString = new StringBuffer();
            // 字节数组转换为 十六进制 数
            for (int i = 0; i < messageDigest.length; i++) {

                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                // toHexString drops leading zeros, so the byte 0x0A gives "a" and is padded to
                // "0a" to keep two characters per byte.
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            return hexString.toString().toLowerCase();

        } catch (NoSuchAlgorithmException e) {
           e.printStackTrace();
           throw new DigestException("签名错误！");
        }
    }
}
