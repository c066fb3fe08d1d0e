/*
 * Looks up an ARouter IProvider implementation by its interface class; any exception during lookup
 * is printed and becomes null, so callers must null-check.
 */
package com.ralravan.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

object CommonRouteServiceManager {
    /**
     * 获取相应服务
     */
    fun <T : IProvider> provide(c: Class<T>): T? {
        return try {
            ARouter.getInstance().navigation(c)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
