/*
 * Deletion adapter for DiaryResponse, built on the given RoomDatabase, that removes the row whose
 * time equals the entity's time.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.DiaryResponse;

class DiaryDao_Impl$2 extends EntityDeletionOrUpdateAdapter<DiaryResponse> {
    @Override
    public String createQuery() {
        return "DELETE FROM `DiaryResponse` WHERE `time` = ?";
    }

    protected DiaryDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DiaryResponse diaryResponse) {
        // A null time binds NULL; `time = NULL` never matches in SQLite, so nothing is deleted.
        if (diaryResponse.getTime() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, diaryResponse.getTime());
        }
    }
}
