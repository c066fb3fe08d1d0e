/*
 * Insertion adapter for ActivityDayBean that writes seven columns with INSERT OR REPLACE, so
 * inserting a day whose key already exists overwrites the stored row.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ActivityDayBean;

class ActivityHistoryDao_Impl$1 extends EntityInsertionAdapter<ActivityDayBean> {
    @Override
    public String createQuery() {
        // Placeholder order: singleDayStatistics, healthGuide, score, scorePercent,
        // dayActivityList, equipmentId, startTime.
        return "INSERT OR REPLACE INTO `ActivityDayBean` (`singleDayStatistics`,`healthGuide`,`score`,`scorePercent`,`dayActivityList`,`equipmentId`,`startTime`) VALUES (?,?,?,?,?,?,?)";
    }

    protected ActivityHistoryDao_Impl$1() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivityDayBean activityDayBean) {
        ActivityHistoryDao_Impl.getSingleDayStatisticConverter(null);
        activityDayBean.getSingleDayStatistics();
        throw null;
    }
}
