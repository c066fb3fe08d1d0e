// Stand-in for the Telink OTA library: OTA protocol versions.
package com.telink.ota.foundation;

public enum OtaProtocol { Legacy }
