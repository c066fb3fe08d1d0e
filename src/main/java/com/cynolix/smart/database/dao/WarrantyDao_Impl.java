/*
 * Stores and reads Warranty rows in a Room database through three operations: a batch upsert, a
 * delete of every row and a read of the whole table. The constructor builds two reusable pieces on
 * the same database. One is an insertion adapter whose bind step maps each Warranty getter to a
 * fixed placeholder position. The other is a shared DELETE statement. Writes run inside a database
 * transaction, so a batch is committed whole or not at all, while the read walks a cursor and
 * rebuilds one Warranty per row from the same twenty columns; the column order in the INSERT, the
 * bind positions, the SELECT aliases and the Warranty constructor arguments must stay in step.
 */
package com.cynolix.smart.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.Warranty;

import java.util.ArrayList;
import java.util.List;

public final class WarrantyDao_Impl implements WarrantyDao {
    /**
     * Database that every statement and transaction in this class runs against; it is also handed
     * to the adapter and the shared statement so they compile against it.
     */
    private final RoomDatabase __db;
    /**
     * Compiles the INSERT once and rebinds it for each entity that insertAll passes in.
     */
    private final EntityInsertionAdapter<Warranty> __insertionAdapterOfWarranty;
    /**
     * Holds the compiled DELETE so repeated deleteAll calls can reuse it; each acquire is paired
     * with a release for that reuse to work.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public WarrantyDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWarranty = new EntityInsertionAdapter<Warranty>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose key collides with an existing one replaces that row
                // instead of failing, so insertAll also serves as an update. The twenty names
                // listed here fix placeholder positions 1 to 20, which bind below must follow
                // exactly.
                return "INSERT OR REPLACE INTO `Warranty` (`contactInformation`,`country`,`createTime`,`electronicExpireRemainDayNum`,`electronicExpireTime`,`mechanicalExpireRemainDayNum`,`mechanicalExpireTime`,`orderNumber`,`productModel`,`productName`,`purchaseChannel`,`purchaseDate`,`purchaseProof`,`sn`,`updateTime`,`userId`,`warrantyId`,`productValue`,`color`,`productKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called by the adapter once per entity. Each getter is null-checked so that a missing
            // field becomes SQL NULL rather than being passed to bindString or bindLong. Example:
            // a Warranty with only sn set binds NULL to positions 1–13 and 15–20 and its sn string
            // to 14.
            @Override
            public void bind(SupportSQLiteStatement stmt, Warranty value) {
                if (value.getContactInformation() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContactInformation());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCountry());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                // Integer day counts are widened to long for binding, and they are unboxed only
                // after the null check has passed.
                if (value.getElectronicExpireRemainDayNum() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getElectronicExpireRemainDayNum());
                }
                if (value.getElectronicExpireTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getElectronicExpireTime());
                }
                if (value.getMechanicalExpireRemainDayNum() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getMechanicalExpireRemainDayNum());
                }
                if (value.getMechanicalExpireTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMechanicalExpireTime());
                }
                if (value.getOrderNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOrderNumber());
                }
                if (value.getProductModel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getProductModel());
                }
                if (value.getProductName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getProductName());
                }
                if (value.getPurchaseChannel() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPurchaseChannel());
                }
                if (value.getPurchaseDate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPurchaseDate());
                }
                if (value.getPurchaseProof() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPurchaseProof());
                }
                if (value.getSn() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSn());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getUpdateTime());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getUserId());
                }
                // Position 17 must match the seventeenth column name in the INSERT text; shifting
                // any index here writes values into the wrong column without any error.
                if (value.getWarrantyId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getWarrantyId());
                }
                if (value.getProductValue() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getProductValue());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getColor());
                }
                if (value.getProductKey() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getProductKey());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names without regard to case, so this clears the `Warranty`
                // table, and with no WHERE clause every row is removed.
                final String _query = "delete  from warranty";
                return _query;
            }
        };
    }

    /**
     * Runs the whole list in one transaction. If any insert throws, endTransaction in finally runs
     * without setTransactionSuccessful, and every row from this call is rolled back. An empty list
     * commits an empty transaction and changes nothing.
     */
    @Override
    public void insertAll(final List<Warranty> userList) {
        // Room's guard against running this blocking call inside a coroutine-based transaction
        // that is held by another thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWarranty.insert(userList);
            // Must come after every insert has succeeded and before endTransaction, because this
            // call is what marks the transaction for commit.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally, so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Returns the number of deleted rows, which this method discards.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Reads every row into a new list; changes made after the call are not reflected in the
     * result.
     */
    @Override
    public List<Warranty> loadAllWarranty() {
        final String _sql = "select `Warranty`.`contactInformation` AS `contactInformation`, `Warranty`.`country` AS `country`, `Warranty`.`createTime` AS `createTime`, `Warranty`.`electronicExpireRemainDayNum` AS `electronicExpireRemainDayNum`, `Warranty`.`electronicExpireTime` AS `electronicExpireTime`, `Warranty`.`mechanicalExpireRemainDayNum` AS `mechanicalExpireRemainDayNum`, `Warranty`.`mechanicalExpireTime` AS `mechanicalExpireTime`, `Warranty`.`orderNumber` AS `orderNumber`, `Warranty`.`productModel` AS `productModel`, `Warranty`.`productName` AS `productName`, `Warranty`.`purchaseChannel` AS `purchaseChannel`, `Warranty`.`purchaseDate` AS `purchaseDate`, `Warranty`.`purchaseProof` AS `purchaseProof`, `Warranty`.`sn` AS `sn`, `Warranty`.`updateTime` AS `updateTime`, `Warranty`.`userId` AS `userId`, `Warranty`.`warrantyId` AS `warrantyId`, `Warranty`.`productValue` AS `productValue`" +
                ", `Warranty`.`color` AS `color`, `Warranty`.`productKey` AS `productKey` from warranty";
        // Zero bind arguments. The query object comes from Room's pool and is given back by
        // release() in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal; the read runs outside an explicit transaction.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indices are looked up by the AS aliases instead of being assumed from SELECT order.
            // A missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfContactInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInformation");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfElectronicExpireRemainDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicExpireRemainDayNum");
            final int _cursorIndexOfElectronicExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicExpireTime");
            final int _cursorIndexOfMechanicalExpireRemainDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalExpireRemainDayNum");
            final int _cursorIndexOfMechanicalExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalExpireTime");
            final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
            final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "productModel");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            final int _cursorIndexOfPurchaseChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseChannel");
            final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
            final int _cursorIndexOfPurchaseProof = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseProof");
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfWarrantyId = CursorUtil.getColumnIndexOrThrow(_cursor, "warrantyId");
            final int _cursorIndexOfProductValue = CursorUtil.getColumnIndexOrThrow(_cursor, "productValue");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "productKey");

            // Presized to the row count, so an empty table yields an empty list, never null.
            final List<Warranty> _result = new ArrayList<Warranty>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Warranty _item;
                final String _tmpContactInformation;
                _tmpContactInformation = _cursor.getString(_cursorIndexOfContactInformation);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final String _tmpCreateTime;
                _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                final Integer _tmpElectronicExpireRemainDayNum;
                // getInt returns 0 for a NULL column, so this isNull check is what keeps a missing
                // day count as null instead of 0. String columns skip the check because getString
                // already gives null for NULL.
                if (_cursor.isNull(_cursorIndexOfElectronicExpireRemainDayNum)) {
                    _tmpElectronicExpireRemainDayNum = null;
                } else {
                    _tmpElectronicExpireRemainDayNum = _cursor.getInt(_cursorIndexOfElectronicExpireRemainDayNum);
                }
                final String _tmpElectronicExpireTime;
                _tmpElectronicExpireTime = _cursor.getString(_cursorIndexOfElectronicExpireTime);
                final Integer _tmpMechanicalExpireRemainDayNum;
                if (_cursor.isNull(_cursorIndexOfMechanicalExpireRemainDayNum)) {
                    _tmpMechanicalExpireRemainDayNum = null;
                } else {
                    _tmpMechanicalExpireRemainDayNum = _cursor.getInt(_cursorIndexOfMechanicalExpireRemainDayNum);
                }
                final String _tmpMechanicalExpireTime;
                _tmpMechanicalExpireTime = _cursor.getString(_cursorIndexOfMechanicalExpireTime);
                final String _tmpOrderNumber;
                _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                final String _tmpProductModel;
                _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                final String _tmpPurchaseChannel;
                _tmpPurchaseChannel = _cursor.getString(_cursorIndexOfPurchaseChannel);
                final String _tmpPurchaseDate;
                _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
                final String _tmpPurchaseProof;
                _tmpPurchaseProof = _cursor.getString(_cursorIndexOfPurchaseProof);
                final String _tmpSn;
                _tmpSn = _cursor.getString(_cursorIndexOfSn);
                final String _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Integer _tmpWarrantyId;
                if (_cursor.isNull(_cursorIndexOfWarrantyId)) {
                    _tmpWarrantyId = null;
                } else {
                    _tmpWarrantyId = _cursor.getInt(_cursorIndexOfWarrantyId);
                }
                final Integer _tmpProductValue;
                if (_cursor.isNull(_cursorIndexOfProductValue)) {
                    _tmpProductValue = null;
                } else {
                    _tmpProductValue = _cursor.getInt(_cursorIndexOfProductValue);
                }
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final String _tmpProductKey;
                _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
                // Arguments follow the Warranty constructor's parameter order, which matches the
                // column order. Swapping two String arguments would still compile but would put
                // values into the wrong fields.
                _item = new Warranty(_tmpContactInformation,_tmpCountry,_tmpCreateTime,_tmpElectronicExpireRemainDayNum,_tmpElectronicExpireTime,_tmpMechanicalExpireRemainDayNum,_tmpMechanicalExpireTime,_tmpOrderNumber,_tmpProductModel,_tmpProductName,_tmpPurchaseChannel,_tmpPurchaseDate,_tmpPurchaseProof,_tmpSn,_tmpUpdateTime,_tmpUserId,_tmpWarrantyId,_tmpProductValue,_tmpColor,_tmpProductKey);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query it came from is released, on a normal
            // return and on an exception alike.
            _cursor.close();
            _statement.release();
        }
    }
}
