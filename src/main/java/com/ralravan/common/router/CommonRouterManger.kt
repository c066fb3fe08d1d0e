/*
 * Wraps ARouter navigation in a lazily created singleton. Each navigation method builds a Postcard
 * from the route path and lets putExtras attach every key/value pair by its runtime type. It then
 * navigates either plainly or from an Activity with a request code.
 */
package com.ralravan.common.router

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

class CommonRouterManger private constructor() {

    companion object {
        /**
         * NONE mode takes no lock, so first access is expected on one thread.
         */
        val instance: CommonRouterManger by lazy(mode = LazyThreadSafetyMode.NONE) {
            CommonRouterManger()
        }
        /**
         * The JVM name avoids a clash with the getInstance getter generated for the instance
         * property.
         */
        @JvmName("instance") fun getInstance() = instance
    }

    /**
     * 跳转Activity
     */
    fun navigationActivity(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * 跳转Activity 带参数（startActivityForResult）
     */
    fun navigationActivity(
        path: String,
        context: Activity,
        requestCode: Int,
        vararg params: Pair<String, Any?>
    ) {
        val postcard = ARouter.getInstance().build(path)
        // Navigating with the Activity and request code starts the target for a result.
        putExtras(postcard, *params).navigation(context, requestCode)
    }

    /**
     * 跳转Activity 带参数
     */
    fun navigationActivityParams(path: String, vararg params: Pair<String, Any?>) {
        val postcard = ARouter.getInstance().build(path)
        putExtras(postcard, *params).navigation()
    }

    /**
     * 添加参数
     */
    fun putExtras(postcard: Postcard, vararg params: Pair<String, Any?>): Postcard {
        if (params.isEmpty()) return postcard
        for ((key, value) in params) {
            // Branches are tried in order, so a String or Int takes its typed method before the
            // Serializable branch; a Long like 5L has no branch of its own and falls to
            // withSerializable, while null matches nothing and is dropped.
            when (value) {
                is Int -> postcard.withInt(key, value)
                is String -> postcard.withString(key, value)
                is Boolean -> postcard.withBoolean(key, value)
                is Char -> postcard.withChar(key, value)
                is Byte -> postcard.withByte(key, value)
                is Float -> postcard.withFloat(key, value)
                is Bundle -> postcard.withBundle(key, value)
                is Double -> postcard.withDouble(key, value)
                is ByteArray -> postcard.withByteArray(key, value)
                is Serializable -> postcard.withSerializable(key, value)
                is java.util.ArrayList<*> -> postcard.withStringArrayList(
                    key,
                    value as ArrayList<String>
                )

                else -> if (value != null) postcard.withObject(key, value)

            }

        }
        return postcard

    }


}
