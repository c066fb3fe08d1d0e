/*
 * Insertion adapter for ActivityCalendar rows that writes the two equipment-info lists and time
 * with INSERT OR REPLACE, so a row with a conflicting key is overwritten instead of rejected.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ActivityCalendar;

class ActivityCalendarDao_Impl$1 extends EntityInsertionAdapter<ActivityCalendar> {
    @Override
    public String createQuery() {
        // Placeholders 1–3 take historyEquipmentInfoList, todayEquipmentInfoList and time, in that
        // order.
        return "INSERT OR REPLACE INTO `ActivityCalendar` (`historyEquipmentInfoList`,`todayEquipmentInfoList`,`time`) VALUES (?,?,?)";
    }

    protected ActivityCalendarDao_Impl$1() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivityCalendar activityCalendar) {
        ActivityCalendarDao_Impl.getActivityCalendarConverter(null);
        activityCalendar.getHistoryEquipmentInfoList();
        throw null;
    }
}
