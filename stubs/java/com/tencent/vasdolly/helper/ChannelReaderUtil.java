// Stand-in for Tencent VasDolly (com.tencent.vasdolly:helper): no channel is written into this build.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) { return null; }
}
