// Stand-in for Huawei ScanKit (com.huawei.hms:scan): scan type constants.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int ALL_SCAN_TYPE = 0, QRCODE_SCAN_TYPE = 1;
}
