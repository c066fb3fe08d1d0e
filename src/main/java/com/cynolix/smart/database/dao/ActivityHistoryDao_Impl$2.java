/*
 * Deletion adapter for ActivityDayBean that removes the row identified by the pair equipmentId and
 * startTime.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ActivityDayBean;

class ActivityHistoryDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ActivityDayBean> {
    @Override
    public String createQuery() {
        return "DELETE FROM `ActivityDayBean` WHERE `equipmentId` = ? AND `startTime` = ?";
    }

    protected ActivityHistoryDao_Impl$2() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivityDayBean activityDayBean) {
        // equipmentId binds as a long at index 1; startTime, read from the public field, binds
        // NULL when absent, and since `startTime = NULL` never matches, such an entity deletes
        // nothing.
        supportSQLiteStatement.bindLong(1, activityDayBean.getEquipmentId());
        String str = activityDayBean.startTime;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
    }
}
