/*
 * Writes lists of EquipmentBindingHistory records into the EquipmentBindingHistory table. The
 * constructor builds one insertion adapter bound to the given RoomDatabase, and insert runs that
 * adapter over the whole list inside one transaction on the same database. If any element fails,
 * the success mark is never set and ending the transaction rolls back every row written by that
 * call.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.EquipmentBindingHistory;

import java.util.List;

public final class EquipmentBindingHistoryDao_Impl implements EquipmentBindingHistoryDao {
    private final RoomDatabase __db;
    /**
     * One adapter, built in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter<EquipmentBindingHistory> __insertionAdapterOfEquipmentBindingHistory;

    public EquipmentBindingHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfEquipmentBindingHistory = new EntityInsertionAdapter<EquipmentBindingHistory>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EquipmentBindingHistory equipmentBindingHistory) {
                // Bind order 1–5 must match createQuery: equipmentId, name, bindTime,
                // equipmentType, nameV2.
                supportSQLiteStatement.bindLong(1, equipmentBindingHistory.getEquipmentId());
                if (equipmentBindingHistory.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, equipmentBindingHistory.getName());
                }
                if (equipmentBindingHistory.getBindTime() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, equipmentBindingHistory.getBindTime());
                }
                // equipmentType is a boxed Integer: null binds NULL, otherwise its int value, e.g.
                // 3, is bound as the long 3.
                if (equipmentBindingHistory.getEquipmentType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, equipmentBindingHistory.getEquipmentType().intValue());
                }
                if (equipmentBindingHistory.getNameV2() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, equipmentBindingHistory.getNameV2());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE lets a record whose key already exists overwrite the stored one
                // instead of failing the batch.
                return "INSERT OR REPLACE INTO `EquipmentBindingHistory` (`equipmentId`,`name`,`bindTime`,`equipmentType`,`nameV2`) VALUES (?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insert(final List<EquipmentBindingHistory> bindDeviceInfoList) {
        // Rejects calls made inside a suspending transaction, where this blocking begin/end pair
        // must not be mixed in.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element is bound and executed in turn; an empty list inserts nothing but still
            // commits the empty transaction.
            this.__insertionAdapterOfEquipmentBindingHistory.insert(bindDeviceInfoList);
            this.__db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction; if the success mark was not set, the inserts are rolled
            // back.
            this.__db.endTransaction();
        }
    }
}
