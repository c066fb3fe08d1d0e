/*
 * Rejects a click that arrives under 400 ms after the last accepted one, whose time is kept in the
 * caller's LongRef; an accepted click on a view whose tag contains "T6" pushes that tag as an
 * event.
 */
package com.cynolix.module_x5proi

import android.view.View
import kotlin.jvm.internal.Ref

class InitSafeClickListener1(
    private val lastClick: Ref.LongRef,
    private val logTag: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tagSafe = System.currentTimeMillis() - lastClick.element
        com.cynolix.smart.utils.info(logTag, "setSafeListener:gapss $tagSafe 400")
        if (tagSafe < 0 || tagSafe >= 400) {
            lastClick.element = System.currentTimeMillis()
            if (view.tag != null && view.tag.toString().contains("T6")) {
                com.cynolix.smart.utils.pushEvent(view.context, view.tag.toString())
            }
        } else {
            return
        }
    }
}
