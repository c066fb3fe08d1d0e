/*
 * Fetches the warranty list for a user. A null bean throws before the request is made.
 */
package com.cynolix.smart.warranty

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.UserTokenBean

suspend fun queryWarrantyListRequest(bean: UserTokenBean?) =
    RetrofitUtils.getApi().queryWarrantyList(bean!!)
