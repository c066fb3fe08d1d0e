/*
 * Saves and looks up one WarrantyDetail per warranty id in a Room database. Writes go through an
 * insertion adapter that binds three fields and the id, turning the items list into a single
 * string column with WarranDetailtyItemConverter. Reads bind the id into a SELECT, map the first
 * matching row back and turn the stored string into a list with the same converter. Because one
 * converter instance serves both directions, whatever toString writes must be readable by toUser.
 */
package com.cynolix.smart.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.database.converter.WarranDetailtyItemConverter;
import com.cynolix.smart.entiy.WarranDetailtyItem;
import com.cynolix.smart.entiy.WarrantyDetail;

import java.util.ArrayList;

public final class WarrantyDetailDao_Impl implements WarrantyDetailDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WarrantyDetail> __insertionAdapterOfWarrantyDetail;
    /**
     * One converter per DAO, used both by the bind step and by loadWarrantyDetail.
     */
    private final WarranDetailtyItemConverter __warranDetailtyItemConverter = new WarranDetailtyItemConverter();
    public WarrantyDetailDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWarrantyDetail = new EntityInsertionAdapter<WarrantyDetail>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a detail whose key collides with an existing row replace that
                // row, so insert also serves as an update.
                return "INSERT OR REPLACE INTO `WarrantyDetail` (`electronicExpireRemainDayNum`,`items`,`mechanicalExpireRemainDayNum`,`warrantyId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WarrantyDetail value) {
                if (value.getElectronicExpireRemainDayNum() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getElectronicExpireRemainDayNum());
                }
                final String _tmp;
                // Items are stored as one TEXT value; if the converter returns null, the column is
                // set to NULL.
                _tmp = __warranDetailtyItemConverter.toString(value.getItems());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getMechanicalExpireRemainDayNum() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getMechanicalExpireRemainDayNum());
                }
                // warrantyId is bound without a null check, unlike the other three fields.
                stmt.bindLong(4, value.getWarrantyId());
            }
        };
    }

    /**
     * Single-entity write wrapped in a transaction; any exception is rolled back through
     * endTransaction in finally.
     */
    @Override
    public void insert(final WarrantyDetail warrantyDetail) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWarrantyDetail.insert(warrantyDetail);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns null when no row has the given id; if several rows match, only the first one the
     * cursor yields is used.
     */
    @Override
    public WarrantyDetail loadWarrantyDetail(final int warrantyId) {
        // SQLite ignores case in table names, so `warrantydetail` reads the `WarrantyDetail`
        // table.
        final String _sql = "select `WarrantyDetail`.`electronicExpireRemainDayNum` AS `electronicExpireRemainDayNum`, `WarrantyDetail`.`items` AS `items`, `WarrantyDetail`.`mechanicalExpireRemainDayNum` AS `mechanicalExpireRemainDayNum`, `WarrantyDetail`.`warrantyId` AS `warrantyId` from warrantydetail where warrantyId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind positions start at 1; this fills the single ? in the WHERE clause.
        _statement.bindLong(_argIndex, warrantyId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfElectronicExpireRemainDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicExpireRemainDayNum");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
            final int _cursorIndexOfMechanicalExpireRemainDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalExpireRemainDayNum");
            final int _cursorIndexOfWarrantyId = CursorUtil.getColumnIndexOrThrow(_cursor, "warrantyId");
            final WarrantyDetail _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpElectronicExpireRemainDayNum;
                if (_cursor.isNull(_cursorIndexOfElectronicExpireRemainDayNum)) {
                    _tmpElectronicExpireRemainDayNum = null;
                } else {
                    _tmpElectronicExpireRemainDayNum = _cursor.getInt(_cursorIndexOfElectronicExpireRemainDayNum);
                }
                final ArrayList<WarranDetailtyItem> _tmpItems;
                final String _tmp;
                // The raw stored string is passed to toUser as read, including when the column is
                // NULL.
                _tmp = _cursor.getString(_cursorIndexOfItems);
                _tmpItems = __warranDetailtyItemConverter.toUser(_tmp);
                final Integer _tmpMechanicalExpireRemainDayNum;
                if (_cursor.isNull(_cursorIndexOfMechanicalExpireRemainDayNum)) {
                    _tmpMechanicalExpireRemainDayNum = null;
                } else {
                    _tmpMechanicalExpireRemainDayNum = _cursor.getInt(_cursorIndexOfMechanicalExpireRemainDayNum);
                }
                // The constructor takes only three fields, so warrantyId is read and set
                // separately afterwards; dropping setWarrantyId would leave the id unset.
                _result = new WarrantyDetail(_tmpElectronicExpireRemainDayNum,_tmpItems,_tmpMechanicalExpireRemainDayNum);
                final int _tmpWarrantyId;
                _tmpWarrantyId = _cursor.getInt(_cursorIndexOfWarrantyId);
                _result.setWarrantyId(_tmpWarrantyId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
