package com.cynolix.module_x5proi

import com.google.gson.reflect.TypeToken

/**
 * Gson type for reading the C300 colour array as a list of integers.
 */
class C300ColorArrayTypeToken : TypeToken<List<Int>>()
