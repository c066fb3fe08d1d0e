/*
 * Sealed base for command acknowledgements, each holding the status integer it was built with.
 */
package com.espressif.bleota.android.message

internal sealed class CommandAckMessage(val status: Int) : BleOTAMessage() {

    companion object
}
