/*
 * Suspend extension on WarrantyAddActivity that posts a new warranty record. On code 0 it reloads
 * the list for the same user. On any other code it closes the progress dialog and shows the mapped
 * server error as a toast.
 */
package com.cynolix.smart.warranty

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.AddWarranty
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getServiceErrorText

suspend fun WarrantyAddActivity.addWarrantyInfoRequest(
    contact: String?,
    regionCode: String?,
    orderNumber: String?,
    channel: String?,
    imageList: ArrayList<String>,
    sn: String?,
    user: UserTokenBean?,
    date: String?
) {
    // contact, channel, sn, user and user.token are forced non-null, so a missing value throws
    // inside this block. regionCode and orderNumber may be null. If executeHttp yields null,
    // nothing after it runs, not even dismissing the dialog.
    BaseRepository().executeHttp {
        var addWarranty = AddWarranty(
            contact!!,
            regionCode,
            orderNumber,
            channel!!,
            imageList,
            sn!!,
            user!!.token!!,
            user.userId
        )
        // purchaseDate is set only when a date was chosen; otherwise it is left as the constructor
        // built it.
        if (date != null) {
            addWarranty.purchaseDate = date
        }
        RetrofitUtils.getApi().addWarranty(addWarranty)
    }?.let {
        if (it.code == 0) {
            queryList(user)
        } else {
            disMissProgressDialog()
            // If getServiceErrorText returns null for the code, no toast appears. Otherwise the
            // text is shown through runOnUiThread.
            getServiceErrorText(it.code, this)?.let {
                runOnUiThread {
                    showCenterToast(
                        it
                    )
                }
            }
        }
    }
}
