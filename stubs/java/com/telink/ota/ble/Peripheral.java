// Stand-in for the Telink OTA library: a connection to a peripheral device.
package com.telink.ota.ble;

import android.content.Context;

public class Peripheral extends GattConnection {
    public Peripheral(Context context) { super(context); }
}
