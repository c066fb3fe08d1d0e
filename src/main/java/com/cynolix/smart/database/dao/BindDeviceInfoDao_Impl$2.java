/*
 * Update adapter for BindDeviceInfo that rewrites every column of the row whose id matches the
 * entity's id, aborting the statement on a constraint violation.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.BindDeviceInfo;

class BindDeviceInfoDao_Impl$2 extends EntityDeletionOrUpdateAdapter<BindDeviceInfo> {
    @Override
    public String createQuery() {
        // Eight placeholders: 1–7 follow the insert order and 8 repeats id for the WHERE clause,
        // so the row is found by the same id it is set to.
        return "UPDATE OR ABORT `BindDeviceInfo` SET `id` = ?,`deviceName` = ?,`deviceAddress` = ?,`battery` = ?,`isBleConnected` = ?,`isWifiConnected` = ?,`sortId` = ? WHERE `id` = ?";
    }

    protected BindDeviceInfoDao_Impl$2() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, BindDeviceInfo bindDeviceInfo) {
        // Unlike the insert, id is bound as-is with no nullif, so an entity with id 0 only updates
        // a row whose id is 0.
        supportSQLiteStatement.bindLong(1, bindDeviceInfo.getId());
        if (bindDeviceInfo.getDeviceName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, bindDeviceInfo.getDeviceName());
        }
        if (bindDeviceInfo.getDeviceAddress() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, bindDeviceInfo.getDeviceAddress());
        }
        supportSQLiteStatement.bindLong(4, bindDeviceInfo.getBattery());
        // The flags use the same 1/0 encoding as the insertion adapter, so rows written by either
        // adapter compare alike.
        supportSQLiteStatement.bindLong(5, bindDeviceInfo.isBleConnected() ? 1L : 0L);
        supportSQLiteStatement.bindLong(6, bindDeviceInfo.isWifiConnected() ? 1L : 0L);
        supportSQLiteStatement.bindLong(7, bindDeviceInfo.getSortId());
        supportSQLiteStatement.bindLong(8, bindDeviceInfo.getId());
    }
}
