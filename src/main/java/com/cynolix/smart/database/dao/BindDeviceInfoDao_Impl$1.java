/*
 * Insertion adapter for BindDeviceInfo that writes id, name, address, battery, the two connection
 * flags and sortId, replacing any row with a conflicting key.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.BindDeviceInfo;

class BindDeviceInfoDao_Impl$1 extends EntityInsertionAdapter<BindDeviceInfo> {
    @Override
    public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL rather than 0; any other id, e.g. 5, is inserted
        // as given and under OR REPLACE overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `BindDeviceInfo` (`id`,`deviceName`,`deviceAddress`,`battery`,`isBleConnected`,`isWifiConnected`,`sortId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    protected BindDeviceInfoDao_Impl$1() {
        super(null);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, BindDeviceInfo bindDeviceInfo) {
        supportSQLiteStatement.bindLong(1, bindDeviceInfo.getId());
        // Nullable strings are bound with an explicit bindNull, because bindString is not given
        // null values.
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
        // Booleans are stored as integers: true binds 1 and false binds 0.
        supportSQLiteStatement.bindLong(5, bindDeviceInfo.isBleConnected() ? 1L : 0L);
        supportSQLiteStatement.bindLong(6, bindDeviceInfo.isWifiConnected() ? 1L : 0L);
        supportSQLiteStatement.bindLong(7, bindDeviceInfo.getSortId());
    }
}
