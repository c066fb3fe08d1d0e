// Stand-in for Huawei ScanKit (com.huawei.hms:scan) internals used by the in-tree p.java: the frame callback.
package com.huawei.hms.scankit.p;

public class e {
    public interface d {
        void a(byte[] frame);
    }
}
