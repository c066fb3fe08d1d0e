/*
 * Wraps the Umeng event calls and adds two UI extensions. One is a check listener that reacts only
 * to the user, and the other is a LiveData observer that fires a single time.
 */
package com.cynolix.smart.utils

import android.content.Context
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.umeng.analytics.MobclickAgent

//umeng Event
internal fun pushEvent(context: Context, name: String) {
    MobclickAgent.onEvent(context, name)
}

//umeng Event
internal fun pushEvent(context: Context, name: String, map: Map<String, String>) {
    MobclickAgent.onEvent(context, name, map)
}

fun CompoundButton.setUserCheckedChangeListener(method: (Boolean) -> Unit) {
    // isPressed is true only while the user touches the button, so a setChecked call from code
    // does not trigger the method.
    setOnCheckedChangeListener { _, isChecked ->
        if (isPressed) {
            method(isChecked)
        }
    }
}

//只观察一次，收到数据后移除观察者
fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    // observeForever needs no lifecycle owner and must be called on the main thread. If the
    // LiveData already holds a value, it is delivered at once.
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            // The observer removes itself before the callback runs, so it runs once even if the
            // callback posts a new value.
            removeObserver(this)
            observer.invoke(t)
        }
    })
}
