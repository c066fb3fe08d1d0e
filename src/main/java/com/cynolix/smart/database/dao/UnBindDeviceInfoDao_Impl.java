/*
 * Keeps a table of equipment ids in a Room database. insert adds or replaces one id,
 * deleteUnBindInfo removes rows matching an id, and loadAllUnBindInfo returns every stored id as
 * an entity. The insertion adapter and the reusable delete statement are built once over the
 * shared __db. Both writes run in their own transaction, and all three methods assert that they
 * are not called inside a suspending transaction.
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

import com.cynolix.smart.entiy.UnBindDeviceInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UnBindDeviceInfoDao_Impl implements UnBindDeviceInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnBindDeviceInfo> __insertionAdapterOfUnBindDeviceInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnBindInfo;

  public UnBindDeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnBindDeviceInfo = new EntityInsertionAdapter<UnBindDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UnBindDeviceInfo` (`equipmentId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnBindDeviceInfo value) {
        stmt.bindLong(1, value.getEquipmentId());
      }
    };
    this.__preparedStmtOfDeleteUnBindInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from unbinddeviceinfo where equipmentId =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UnBindDeviceInfo unBindDeviceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnBindDeviceInfo.insert(unBindDeviceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUnBindInfo(final int equipmentId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in the finally block
    // after endTransaction, so the next call can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnBindInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, equipmentId);
    __db.beginTransaction();
    try {
      // Deleting an id that is not stored changes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnBindInfo.release(_stmt);
    }
  }

  /**
   * Reads synchronously on the calling thread, building one UnBindDeviceInfo per row. An empty
   * table returns an empty list.
   */
  @Override
  public List<UnBindDeviceInfo> loadAllUnBindInfo() {
    final String _sql = "select `UnBindDeviceInfo`.`equipmentId` AS `equipmentId` from unbinddeviceinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
      final List<UnBindDeviceInfo> _result = new ArrayList<UnBindDeviceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnBindDeviceInfo _item;
        final int _tmpEquipmentId;
        _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
        _item = new UnBindDeviceInfo(_tmpEquipmentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
