// Stand-in for the Telink OTA library: settings of one OTA run.
package com.telink.ota.foundation;

public class OtaSetting {
    public OtaProtocol protocol = OtaProtocol.Legacy;
    public String firmwarePath;
    public byte[] firmwareVersion;
    public boolean versionCompare, sendOTAVersion, sendFwIndex, secureBootEnable, bootloaderModeEnable;
    public int readInterval, pduLength = 16, timeout;
}
