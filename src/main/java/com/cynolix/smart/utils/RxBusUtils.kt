/*
 * Subscribes to C300_NOTIFY_DATA events on the shared RxBus for one device address; the generic
 * form casts each event to the caller's subtype unchecked. Callers must dispose the returned
 * Disposable to stop delivery.
 */
package com.cynolix.smart.utils

import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

// Device notifications posted on RxBus for this address, delivered on the main thread
@Suppress("UNCHECKED_CAST")
@JvmName("setRxBusListenerOf")
fun <T : C300_NOTIFY_DATA> setRxBusListener(address: String, callback: (T) -> Unit): Disposable =
    RxBus.getInstance().toObservable(C300_NOTIFY_DATA::class.java)
        .filter { it.deviceAddress == address }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { callback(it as T) }

fun setRxBusListener(address: String, callback: (C300_NOTIFY_DATA) -> Unit) =
    setRxBusListener<C300_NOTIFY_DATA>(address, callback)

/**
 * Both JvmName annotations keep the three forms apart on the JVM, where each would otherwise take
 * (String, Function1).
 */
@JvmName("setRxBusListenerOn")
fun String.setRxBusListener(callback: (C300_NOTIFY_DATA) -> Unit) = setRxBusListener(this, callback)
