/*
 * Acknowledgement of the start command, carrying only the inherited status.
 */
package com.espressif.bleota.android.message

internal class StartCommandAckMessage(status: Int) : CommandAckMessage(status)
