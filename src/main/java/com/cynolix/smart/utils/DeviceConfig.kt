/*
 * Builds the app's built-in catalog of product types (one chair and two desks) and their two
 * categories. Each SpuType gets a code and an int in its constructor, then has its string keys,
 * Bluetooth name prefixes and product key assigned. The categoryCode of each SpuType matches the
 * code of one CategoryType: "C06A01" for the chair and "C06A02" for both desks. Many values are
 * "{#...}" keys rather than display text.
 */
package com.cynolix.smart.utils

import com.cynolix.smart.entiy.CategoryType
import com.cynolix.smart.entiy.SpuType

/**
 * The list order is fixed as chair, XD1Pro, XD4S, and it is rebuilt with new objects on every
 * call.
 */
fun getLocalSpuList(): ArrayList<SpuType> {
    val list = arrayListOf<SpuType>()

    list.add(getX5PROIPU())
    list.add(getXD1PROPU())
    list.add(getXD4SPU())

    return list
}

//CHAIR
fun getX5PROIPU(): SpuType {
    val blePrefix = arrayListOf<String>()
    blePrefix.add("CYNOLIX CHAIR X5Proi")
    // The second constructor argument is 0 here and 1 for both desk types.
    val type = SpuType("C06A01A01", 0)
    type.seriesKey = "{#device_bind_series_x}"
    type.blePrefix = blePrefix
    type.spuKey = "{#device_x5proi_name}"
    type.categoryCode = "C06A01"
    type.scanShowName = "X5Proi"
    type.faqLinkKey = "{#faq_x5proi_diy}"
    type.manualPdfKey = "{#pdf_x5pro}"
    type.subTitleSlognKey = "cynolix_slogan_sub"
    type.productKey = "PXXAT22AT36"
    return type
}

//DESK
fun getXD1PROPU(): SpuType {
    val blePrefix = arrayListOf<String>()
    blePrefix.add("CYNOLIX DESK XD1Pro")
    val type = SpuType("C06A02A01", 1)
    type.seriesKey = "{#device_bind_series_x}"
    type.blePrefix = blePrefix
    type.spuKey = "{#device_name_xd1_pro}"
    type.categoryCode = "C06A02"
    type.scanShowName = "XD1Pro"
    type.faqLinkKey = "{#faq_xd1_pro}"
    type.manualPdfKey = "{#pdf_xd1pro}"
    type.subTitleSlognKey = "subtitle_xd1pro"
    type.productKey = "PHFLXuaN987"
    return type
}

/**
 * This desk type lists two name prefixes. Any name starting with "CYNOLIX DESK XD4S" also starts
 * with "CYNOLIX DESK XD4", so the second prefix covers both models. scanShowName reflects this as
 * "XD4/XD4S".
 */
fun getXD4SPU(): SpuType {
    val blePrefix = arrayListOf<String>()
    blePrefix.add("CYNOLIX DESK XD4S")
    blePrefix.add("CYNOLIX DESK XD4")
    val type = SpuType("C06A02A02", 1)
    type.seriesKey = "{#device_bind_series_x}"
    type.blePrefix = blePrefix
    type.spuKey = "{#device_name_xd4s}"
    type.categoryCode = "C06A02"
    type.scanShowName = "XD4/XD4S"
    type.faqLinkKey = "{#faq_xd1_pro}"
    type.manualPdfKey = "{#pdf_xd4s}"
    type.subTitleSlognKey = "subtitle_xd4s"
    type.productKey = "PoOtZZWRJ6F"
    return type
}

/**
 * Each code returned here equals the categoryCode set on the matching SpuTypes above.
 */
fun getCategoryList(): ArrayList<CategoryType> {
    val list: ArrayList<CategoryType> = arrayListOf<CategoryType>()
    list.add(getChairCategory())
    list.add(getDeskCategory())
    return list
}

fun getChairCategory():CategoryType{
    return CategoryType("C06A01", "{#device_bind_spu_chair}")
}

fun getDeskCategory():CategoryType{
    return CategoryType("C06A02", "{#device_bind_spu_desk}")
}
