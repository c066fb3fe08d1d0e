/*
 * Deletion adapter for ActivityCalendar that removes the row whose time column equals the entity's
 * time.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ActivityCalendar;

class ActivityCalendarDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ActivityCalendar> {
    @Override
    public String createQuery() {
        return "DELETE FROM `ActivityCalendar` WHERE `time` = ?";
    }

    protected ActivityCalendarDao_Impl$2() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivityCalendar activityCalendar) {
        // A null time binds SQL NULL, and `time = NULL` is never true in SQLite, so such an entity
        // deletes nothing.
        if (activityCalendar.getTime() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, activityCalendar.getTime());
        }
    }
}
