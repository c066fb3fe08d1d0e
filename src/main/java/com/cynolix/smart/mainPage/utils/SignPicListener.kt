/*
 * Declares one no-argument callback, downLoadFinish, for implementers to receive.
 */
package com.cynolix.smart.mainPage.utils

interface SignPicListener {
    fun downLoadFinish()
}
