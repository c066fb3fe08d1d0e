/*
 * Keeps lazily built, shared Gson instances and adds toJson to every object, which serializes it
 * with the instance that gson picks from the includeNulls flag.
 */
@file:JvmName("LanguageBeanKt")

package com.cynolix.smart.entiy

import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val GSON: Gson by lazy { GsonBuilder().create() }
private val GSON_NO_NULLS: Gson by lazy { GsonBuilder().serializeNulls().create() }
private val GSON_PRETTY: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }
fun gson(includeNulls: Boolean): Gson = if (includeNulls) GSON else GSON_NO_NULLS

fun Any.toJson(includeNulls: Boolean = true): String = gson(includeNulls).toJson(this)
