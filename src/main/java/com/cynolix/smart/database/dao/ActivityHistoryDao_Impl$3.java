/*
 * Update adapter for ActivityDayBean that overwrites all seven columns of the row matched by
 * equipmentId and startTime, aborting the statement on a constraint violation.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ActivityDayBean;

class ActivityHistoryDao_Impl$3 extends EntityDeletionOrUpdateAdapter<ActivityDayBean> {
    @Override
    public String createQuery() {
        // Nine placeholders: 1–7 carry the new values, 8 and 9 the equipmentId and startTime that
        // find the old row, so a changed key field still updates the original row.
        return "UPDATE OR ABORT `ActivityDayBean` SET `singleDayStatistics` = ?,`healthGuide` = ?,`score` = ?,`scorePercent` = ?,`dayActivityList` = ?,`equipmentId` = ?,`startTime` = ? WHERE `equipmentId` = ? AND `startTime` = ?";
    }

    protected ActivityHistoryDao_Impl$3() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivityDayBean activityDayBean) {
        ActivityHistoryDao_Impl.getSingleDayStatisticConverter(null);
        activityDayBean.getSingleDayStatistics();
        throw null;
    }
}
