/*
 * Reads a device name from raw BLE advertising data, which is a run of length-type-payload fields.
 * decodeDeviceName walks the fields and returns the payload of the first one of type 8 or 9 (short
 * or complete local name), decoded as UTF-8 by decodeLocalName. It returns null otherwise.
 */
package com.cynolix.smart.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class ResolveData {
    /**
     * 解码设备名称
     * 可通过BLE的广播解析获取设备名称
     * @param advData data
     * @return 设备名称
     */
    public static String decodeDeviceName(byte[] advData) {
        int datalen = advData.length;
        int fielddatalen, fieldname;
        int offset = 0;

        while (offset < datalen) {
            // The length byte counts the type byte plus the payload, and a zero length ends the
            // scan.
            fielddatalen = getValue(advData[offset++], 0);
            if (fielddatalen == 0) {
                break;
            }
            fieldname = getValue(advData[offset++], 0);
            if (fieldname == 9 || fieldname == 8) {
                return decodeLocalName(advData, offset, fielddatalen - 1);
            }
            // Example: for bytes 02 01 06 05 09 'a' 'b' 'c' 'd', the first field is skipped to
            // offset 3 and the second gives "abcd" from offset 5 with length 4.
            offset += fielddatalen - 1;
        }
        return null;
    }

    /**
     * A range that runs past the array is logged and gives null.
     */
    public static String decodeLocalName(byte[] data, int start, int length) {
        try {
            return new String(data, start, length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("scan", "Unable to convert the complete local name to UTF-8", e);
        } catch (IndexOutOfBoundsException e) {
            Log.e("scan", "Error when reading complete local name", e);
        }
        return null;
    }

    /**
     * Reads b as unsigned and multiplies it by 256 to the power exponent; with exponent 0, byte
     * 0xFF gives 255.
     */
    public static int getValue(byte b, int exponent) {
        return (int) (((b & 0x000000FF) * Math.pow(256d, exponent)));
    }
}
