/*
 * Confirm handler for the warranty hint dialog; its onConfirm takes no action.
 */
package com.cynolix.smart.warranty

import com.lxj.xpopup.interfaces.OnConfirmListener

object WarrantyAddConfirmListener : OnConfirmListener {
    override fun onConfirm() {

    }
}
