/*
 * ARouter provider contract told about a connected device, passed as an Intent.
 */
package com.ralravan.common.service

import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface ScanEquipmentService :IProvider {
    fun connected(device: Intent)

}
