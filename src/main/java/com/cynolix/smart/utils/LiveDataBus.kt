/*
 * Keeps one MutableLiveData per string key, created on first request under a lock. The type
 * argument is an unchecked cast, so callers sharing a key must agree on the type.
 */
package com.cynolix.smart.utils

import androidx.lifecycle.MutableLiveData

class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    fun with(key: String) = with(key, Any::class.java)

    companion object {
        private val instance by lazy { LiveDataBus() }

        @JvmStatic
        fun get() = instance
    }
}
