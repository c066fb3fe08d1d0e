/*
 * Supplies cached heart-rate history for Paging as a RemoteMediator over HealthHistoryBean. It
 * picks a page key from the load type, reads the pages of a NetResultData response and writes them
 * to the local database inside one transaction. It reports the end of pagination when that page
 * list is null or empty.
 */
package com.cynolix.smart.netWork

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.HealthHistoryBean
import com.cynolix.smart.entiy.NetResultData

/**
@Description: 心率数据缓存
 */
@OptIn(ExperimentalPagingApi::class)
class RepoMediator() :RemoteMediator<Int, HealthHistoryBean>(){
    private lateinit var db: DbHelper

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, HealthHistoryBean>,
    ): MediatorResult {
        val dao = db.userDao
        // REFRESH starts without a key, while APPEND derives its key from the last loaded item's
        // totalPages.
        val page = when(loadType){
            LoadType.REFRESH -> null
            LoadType.PREPEND -> {
                // Prepending ends at once, so data only grows at the end of the list.
                return MediatorResult.Success(endOfPaginationReached = true)
            }
            LoadType.APPEND -> {
                // With no item loaded yet, there is nothing to derive a key from, so appending
                // stops.
                val last = state.lastItemOrNull()?:return MediatorResult.Success(endOfPaginationReached = true)
                last.totalPages
            }
        }
        val response: NetResultData<HealthHistoryBean> = TODO()
        val list = response.content!!.pages
        // For example, an empty pages list returns Success(true), and Paging stops asking for
        // appends.
        val endOfPaginationReached = list.isNullOrEmpty()
        val database = db.getDataBase()
        // 将取回的数据写入本地数据库
        db.getDataBase().runInTransaction(Runnable {
            // When healthHistoryDao is null the safe call inserts nothing, yet success is still
            // returned.
            db.healthHistoryDao?.insertAll(list)
        })
        return MediatorResult.Success(endOfPaginationReached)
    }
}
