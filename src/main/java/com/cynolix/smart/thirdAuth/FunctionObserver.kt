/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each changed value to it. Two wrappers
 * count as equal, and hash alike, when they wrap the same lambda.
 */
package com.cynolix.smart.thirdAuth

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function.invoke(value)
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        // Comparing the wrapped lambdas, not the wrappers, lets a new wrapper around the same
        // lambda match one already registered.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
