package com.cynolix.smart.entiy

class JsonCheck(val version: String) {
    var configType: String? = null
}
