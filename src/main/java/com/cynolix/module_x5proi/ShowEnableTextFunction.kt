/*
 * Adapts a one-Boolean function call into the activity's showEnableText call.
 */
package com.cynolix.module_x5proi

private class ShowEnableTextFunction(private val activity:X5PROIManagerActivity):Function1<Boolean,Unit> {
    override fun invoke(enable: Boolean) {
        activity.showEnableText(enable)
    }
}
