/*
 * Wraps a Glide URL so its cache key drops the query string, letting URLs that differ only in
 * query parameters share one cached image.
 */
package com.cynolix.smart.utils

import com.bumptech.glide.load.model.GlideUrl

class MyGlideUrl : GlideUrl {

    private val TAG = "FeedBackDetailItemAdapt"

    private val url: String

    constructor(url: String) : super(url) {
        this.url = url
    }

    //缓存key去掉地址中的查询参数
    override fun getCacheKey(): String {

        val feedCacheKey = getFeedCacheKey(url)

        info(TAG, "getCacheKey: ${feedCacheKey}")

        return feedCacheKey
    }

    fun getFeedCacheKey(uri: String): String {

        // Example: a/b.jpg?x=1 becomes a/b.jpg.
        return uri.split("?").let {
            if (it.size > 1) {
                return it[0]
            }
            return uri
        }

    }


}
