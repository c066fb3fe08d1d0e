/*
 * Validates text-field input by returning a status code: 0 valid, 1 empty, 2 longer than 20 chars,
 * and 3 from checkInput for characters outside the allowed set.
 */
package com.cynolix.smart.utils

fun checkInput(inputText: String): Int {
    if (inputText.isEmpty()) {
        return 1 //输入不能为空
    }
    // Characters are checked before length, so a 30-char string containing a space returns 3, not
    // 2.
    if (!isValidName(inputText)) {
        return 3 //请输入数字或字母
    }
    return if (inputText.length > 20) {
        //"长度不能超过20个字/位"
        2
    } else {
        0
    }
}

fun checkNickNameInput(inputText: String): Int {
    if (inputText.isEmpty()) {
        return 1 //输入不能为空
    }
    return if (inputText.length > 20) {
        //"长度不能超过20个字/位"
        2
    } else {
        0
    }
}

fun isValidName(name: String): Boolean {
    val regex = "^[\u4e00-\u9fa5A-Za-z0-9_]+$" // 只包含中文、英文字符、数字和下划线
    return name.matches(regex.toRegex())
}

fun isValidSn(name: String): Boolean {
    val regex = "^[A-Za-z0-9]+$" // 只包含英文字符和数字
    return name.matches(regex.toRegex())
}
