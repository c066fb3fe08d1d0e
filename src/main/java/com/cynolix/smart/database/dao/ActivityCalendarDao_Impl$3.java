/*
 * Update adapter for ActivityCalendar that rewrites all three columns of the row found by time;
 * UPDATE OR ABORT makes a constraint violation abort the statement and undo its changes.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ActivityCalendar;

class ActivityCalendarDao_Impl$3 extends EntityDeletionOrUpdateAdapter<ActivityCalendar> {
    @Override
    public String createQuery() {
        // Four placeholders: 1–3 take the new values and 4 takes the time that locates the
        // existing row.
        return "UPDATE OR ABORT `ActivityCalendar` SET `historyEquipmentInfoList` = ?,`todayEquipmentInfoList` = ?,`time` = ? WHERE `time` = ?";
    }

    protected ActivityCalendarDao_Impl$3() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivityCalendar activityCalendar) {
        ActivityCalendarDao_Impl.getActivityCalendarConverter(null);
        activityCalendar.getHistoryEquipmentInfoList();
        throw null;
    }
}
