/*
 * Adapts a Kotlin function into a LiveData Observer and forwards each changed value to it.
 * Equality and the hash code both go through the wrapped function, so two adapters over the same
 * function compare equal.
 */
package com.cynolix.xd1pro.ota

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class Xd1ProOtaActivityObserver(
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    // Only other observers that also expose a function delegate can match.
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
