/*
 * Insertion adapter for DiaryResponse that writes time and diary with INSERT OR REPLACE, so saving
 * a diary again under an existing key overwrites the stored one.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.DiaryResponse;

class DiaryDao_Impl$1 extends EntityInsertionAdapter<DiaryResponse> {
    @Override
    public String createQuery() {
        // Two placeholders: time at index 1 and the diary column at index 2.
        return "INSERT OR REPLACE INTO `DiaryResponse` (`time`,`diary`) VALUES (?,?)";
    }

    protected DiaryDao_Impl$1() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DiaryResponse diaryResponse) {
        // A null time binds SQL NULL at index 1.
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
