/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. The lambda is exposed as
 * the function delegate, and equality and hashing follow that lambda.
 */
package com.cynolix.module_x5proi

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class X5PROIManagerActivityObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // 传入对象同为包装函数的Observer时，比较两者包装的函数
    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) && (other is FunctionAdapter) && (function == other.getFunctionDelegate())

    /**
     * Hashes by the wrapped function to stay consistent with equals, so equal wrappers share a
     * hash.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
