/*
 * Serves heart-rate measurements to Paging, keyed by page numbers starting at 1. Each load reads
 * the pages from the response content and builds the neighbouring keys, and any exception becomes
 * LoadResult.Error instead of propagating.
 */
package com.cynolix.smart.netWork

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.cynolix.smart.entiy.HealthHistoryBean
import com.cynolix.smart.entiy.HealthMeasureBean
import com.cynolix.smart.entiy.NetResultData

/**
@Description: 心率数据源
 */
class RepoPagingSource() :  PagingSource<Int, HealthMeasureBean>(){
    private var TAG: String = "RepoPagingSource";
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HealthMeasureBean> {
        return try {
            val key = params.key
            val loadSize = params.loadSize
            Log.i(TAG, "load: $loadSize")
            // The first load has a null key and so reads page 1.
            val page = key ?: 1
            val response: NetResultData<HealthHistoryBean> = TODO()
            val pages = response.content!!.pages
            val prevKey = if (page > 1) page - 1 else null
            // For example, page 1 with items gives keys null and 2, while an empty page gives no
            // next key and ends appending.
            val nextKey = if (pages.isNotEmpty()) page + 1 else null
            LoadResult.Page(pages, prevKey, nextKey)
        }catch (e:Exception){
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HealthMeasureBean>): Int? {
        // Returning null makes every refresh restart from the initial key, which is page 1.
        return null
    }
}
