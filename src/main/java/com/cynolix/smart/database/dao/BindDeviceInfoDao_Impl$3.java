/*
 * Shared delete-by-id statement for BindDeviceInfo; the lowercase table name still matches because
 * SQLite table names ignore case.
 */
package com.cynolix.smart.database.dao;

import androidx.room.SharedSQLiteStatement;

class BindDeviceInfoDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "delete  from binddeviceinfo where id =?";
    }

    protected BindDeviceInfoDao_Impl$3() {
        super(null);
    }
}
