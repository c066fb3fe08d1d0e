package com.cynolix.smart.entiy

class WarranDetailtyItem {
    val key: String? = null
    val value: String? = null
    val label: String? = null
    val labelKey: String? = null
    val type: String? = null
}
