package com.cynolix.module_x5proi

/**
 * modeName is the Chinese display label of each mode.
 */
enum class C300ModeValue(val modeName: String) {
    VITALITY("动力模式"),
    RELAXING("舒缓模式"),
    DIY1("自定义一"),
    DIY2("自定义二")
}
