/*
 * Acknowledgement of the end command, carrying only the inherited status.
 */
package com.espressif.bleota.android.message

internal class EndCommandAckMessage(status: Int) : CommandAckMessage(status)
