package com.cynolix.smart.entiy

import com.google.gson.reflect.TypeToken

inline fun <reified T> String.toBean(): T? = gson(true).fromJson<T>(this, object : TypeToken<T>() {}.type)
