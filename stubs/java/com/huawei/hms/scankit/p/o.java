// Stand-in for Huawei ScanKit (com.huawei.hms:scan) internals used by the in-tree p.java: the camera holder's handler.
package com.huawei.hms.scankit.p;

import android.os.Handler;

public class o {
    public Handler b;
}
