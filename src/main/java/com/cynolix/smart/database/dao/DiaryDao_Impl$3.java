/*
 * Update adapter for DiaryResponse that rewrites time and diary in the row matched by time,
 * aborting the statement on a constraint violation.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.DiaryResponse;

class DiaryDao_Impl$3 extends EntityDeletionOrUpdateAdapter<DiaryResponse> {
    @Override
    public String createQuery() {
        // Three placeholders: 1 and 2 take the new time and diary, and 3 takes the time that finds
        // the existing row.
        return "UPDATE OR ABORT `DiaryResponse` SET `time` = ?,`diary` = ? WHERE `time` = ?";
    }

    protected DiaryDao_Impl$3() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DiaryResponse diaryResponse) {
        if (diaryResponse.getTime() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, diaryResponse.getTime());
        }
        DiaryDao_Impl.getArrayListConverter(null);
        diaryResponse.getDiary();
        throw null;
    }
}
