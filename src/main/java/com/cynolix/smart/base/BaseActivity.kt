package com.cynolix.smart.base

import java.util.HashMap

val  planMap=HashMap<Int,String>()
