/*
 * Sealed root for the OTA messages, so subclasses stay in this module and package.
 */
package com.espressif.bleota.android.message

internal sealed class BleOTAMessage
