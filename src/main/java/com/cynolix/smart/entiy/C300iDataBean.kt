package com.cynolix.smart.entiy

typealias C300iDataBean = ByteArray
