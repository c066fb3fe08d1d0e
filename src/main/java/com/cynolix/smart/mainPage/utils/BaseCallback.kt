package com.cynolix.smart.mainPage.utils

interface BaseCallback<T> : SignPicListener {
    fun onSuccess(data: T?)

    fun onComplete()

    override fun downLoadFinish() = onComplete()
}
