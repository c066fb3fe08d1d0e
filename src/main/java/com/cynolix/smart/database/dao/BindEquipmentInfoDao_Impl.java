/*
 * Stores and reads device-binding records in one SQLite table through Room, mapping each
 * BindDeviceResultBean to 35 columns and back. The constructor builds an insertion adapter, an
 * update adapter and three reusable delete statements over the same RoomDatabase. Every write
 * method wraps its statement in a transaction that commits only if the statement finishes without
 * throwing. Reads run a select whose 35 aliased columns follow the insert order, then rebuild
 * beans column by column, turning 0/1 integers back into booleans and the custom desk mode text
 * back into an object through the shared converter. One read returns LiveData that re-runs the
 * query whenever the table is invalidated; the others return a list or a single bean directly.
 */
package com.cynolix.smart.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.database.converter.CustomDeskModeUploadConverter;
import com.cynolix.smart.entiy.BindDeviceResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BindEquipmentInfoDao against the BindDeviceResultBean table. An instance holds
 * adapters and statements bound to the RoomDatabase passed to its constructor, so it is only valid
 * for that database. Unchecked and deprecation warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BindEquipmentInfoDao_Impl implements BindEquipmentInfoDao {
  // Database used by every adapter, shared statement and query here. It also supplies the
  // beginTransaction/endTransaction pairs around each write and the invalidation tracker behind
  // the LiveData read.
  private final RoomDatabase __db;

  // Writes whole beans with INSERT OR REPLACE. Inserting a bean that conflicts with an existing
  // row on a key or unique column replaces that row instead of throwing, so insert also serves as
  // an upsert.
  private final EntityInsertionAdapter<BindDeviceResultBean> __insertionAdapterOfBindDeviceResultBean;

  // One converter instance serves both directions. Insert and update call toString when binding
  // customDeskModeJson, and every read calls toUser on the stored text. A desk mode value only
  // survives a write followed by a read if the two conversions undo each other.
  private final CustomDeskModeUploadConverter __customDeskModeUploadConverter = new CustomDeskModeUploadConverter();

  // Rewrites an existing row located by its equipmentId. UPDATE OR ABORT makes a constraint
  // violation abort the statement and throw, rather than skip or replace the row.
  private final EntityDeletionOrUpdateAdapter<BindDeviceResultBean> __updateAdapterOfBindDeviceResultBean;

  // Reusable compiled statement for the int overload of deleteDevice, which removes rows by
  // equipmentId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  // Reusable compiled statement for the String overload of deleteDevice, which removes rows by
  // macAddress.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice_1;

  // Reusable compiled statement for deleteAllDevice. It takes no parameters and empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDevice;

  // Builds every adapter and shared statement up front without touching the database. Each
  // createQuery is only called when that adapter or statement is first acquired, so SQL is
  // compiled lazily on first use rather than here.
  public BindEquipmentInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBindDeviceResultBean = new EntityInsertionAdapter<BindDeviceResultBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indexes used below: index 1 is equipmentId, 2 is spu, and
        // so on up to 35 for color. Adding, removing or reordering a column means editing this
        // list, the placeholder count and every bind index after the change, in this adapter and
        // in the update adapter.
        return "INSERT OR REPLACE INTO `BindDeviceResultBean` (`equipmentId`,`spu`,`checkCode`,`clientIp`,`createTime`,`bindTime`,`equipmentType`,`colorType`,`iotId`,`isActivated`,`isDeleted`,`isOnline`,`name`,`macAddress`,`offlineReasonCode`,`onlineOfflineTime`,`productKey`,`sn`,`state`,`updateTime`,`utcOnlineOfflineTime`,`isRecentlyOnline`,`model`,`isNewUserBind`,`customDeskModeJson`,`isCurrentDevice`,`sockectAddress`,`deviceVersion`,`deviceBleName`,`deviceName`,`deviceSecret`,`assembleProductKey`,`pairToken`,`nameV2`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BindDeviceResultBean value) {
        // equipmentId is bound as a plain integer with no null branch. The update adapter binds
        // the same value again at index 36 for its WHERE clause.
        stmt.bindLong(1, value.getEquipmentId());
        if (value.getSpu() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSpu());
        }
        if (value.getCheckCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckCode());
        }
        if (value.getClientIp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientIp());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getBindTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBindTime());
        }
        // equipmentType at 7, offlineReasonCode at 15 and state at 19 are bound directly as
        // integers with no null branch, so these columns always receive a number from the bean.
        stmt.bindLong(7, value.getEquipmentType());
        // colorType is a nullable Integer. A null is written as NULL, which the read path keeps
        // apart from a stored 0 by testing isNull before getInt.
        if (value.getColorType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getColorType());
        }
        if (value.getIotId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIotId());
        }
        // Nullable Boolean flags have three stored states: null becomes NULL, true becomes 1 and
        // false becomes 0. For example, isActivated() returning Boolean.FALSE binds 0 at index 10.
        // The same pattern covers isDeleted at 11, isOnline at 12 and isNewUserBind at 24.
        final Integer _tmp;
        if (value.isActivated() == null) {
          _tmp = null;
        } else {
          _tmp = value.isActivated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (value.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isOnline() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isOnline() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMacAddress());
        }
        // offlineReasonCode, like state at 19, has no null branch and is written as whatever
        // integer the bean holds, zero included.
        stmt.bindLong(15, value.getOfflineReasonCode());
        if (value.getOnlineOfflineTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOnlineOfflineTime());
        }
        if (value.getProductKey() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductKey());
        }
        if (value.getSn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSn());
        }
        stmt.bindLong(19, value.getState());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdateTime());
        }
        if (value.getUtcOnlineOfflineTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUtcOnlineOfflineTime());
        }
        final int _tmp_3;
        // isRecentlyOnline has no null branch and is always stored as exactly 1 or 0.
        // isCurrentDevice at index 26 follows the same rule.
        _tmp_3 = value.isRecentlyOnline() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        if (value.getModel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModel());
        }
        final Integer _tmp_4;
        if (value.isNewUserBind() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isNewUserBind() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_4);
        }
        final String _tmp_5;
        // The null test applies to the converter's output, not to the raw getter. Index 25 gets
        // NULL exactly when toString returns null, whatever the bean held.
        _tmp_5 = __customDeskModeUploadConverter.toString(value.getCustomDeskModeJson());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_5);
        }
        final int _tmp_6;
        // isCurrentDevice is written as 1 or 0. Reads treat any nonzero value as true, so a row
        // written here always reads back with the same flag.
        _tmp_6 = value.isCurrentDevice() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        if (value.getSockectAddress() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSockectAddress());
        }
        if (value.getDeviceVersion() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeviceVersion());
        }
        if (value.getDeviceBleName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDeviceBleName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDeviceName());
        }
        if (value.getDeviceSecret() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeviceSecret());
        }
        if (value.getAssembleProductKey() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAssembleProductKey());
        }
        if (value.getPairToken() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPairToken());
        }
        if (value.getNameV2() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getNameV2());
        }
        if (value.getColor() == null) {
          stmt.bindNull(35);
        } else {
          // color at index 35 is the last placeholder. If a placeholder were left unbound, SQLite
          // would use NULL for it, so the bind calls must cover every index the SQL declares.
          stmt.bindString(35, value.getColor());
        }
      }
    };
    // Uses the same 35 bindings as the insertion adapter plus a 36th for the WHERE clause. The two
    // bind bodies are separate copies, so a column change has to be applied to both.
    this.__updateAdapterOfBindDeviceResultBean = new EntityDeletionOrUpdateAdapter<BindDeviceResultBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including equipmentId. Because the WHERE clause matches that
        // same equipmentId, the key is set to its own value and the rest of the row is replaced by
        // the bean's fields.
        return "UPDATE OR ABORT `BindDeviceResultBean` SET `equipmentId` = ?,`spu` = ?,`checkCode` = ?,`clientIp` = ?,`createTime` = ?,`bindTime` = ?,`equipmentType` = ?,`colorType` = ?,`iotId` = ?,`isActivated` = ?,`isDeleted` = ?,`isOnline` = ?,`name` = ?,`macAddress` = ?,`offlineReasonCode` = ?,`onlineOfflineTime` = ?,`productKey` = ?,`sn` = ?,`state` = ?,`updateTime` = ?,`utcOnlineOfflineTime` = ?,`isRecentlyOnline` = ?,`model` = ?,`isNewUserBind` = ?,`customDeskModeJson` = ?,`isCurrentDevice` = ?,`sockectAddress` = ?,`deviceVersion` = ?,`deviceBleName` = ?,`deviceName` = ?,`deviceSecret` = ?,`assembleProductKey` = ?,`pairToken` = ?,`nameV2` = ?,`color` = ? WHERE `equipmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BindDeviceResultBean value) {
        // Indexes 1 to 35 mirror the insert binding exactly. A field that is null on the bean
        // therefore clears that column in the stored row; an update never keeps an older value for
        // a field the caller left null.
        stmt.bindLong(1, value.getEquipmentId());
        if (value.getSpu() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSpu());
        }
        if (value.getCheckCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckCode());
        }
        if (value.getClientIp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientIp());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getBindTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBindTime());
        }
        stmt.bindLong(7, value.getEquipmentType());
        if (value.getColorType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getColorType());
        }
        if (value.getIotId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIotId());
        }
        final Integer _tmp;
        if (value.isActivated() == null) {
          _tmp = null;
        } else {
          // Boolean flags get the same null/1/0 encoding as in the insert adapter. A row written
          // by update and one written by insert read back the same way.
          _tmp = value.isActivated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (value.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isOnline() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isOnline() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMacAddress());
        }
        stmt.bindLong(15, value.getOfflineReasonCode());
        if (value.getOnlineOfflineTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOnlineOfflineTime());
        }
        if (value.getProductKey() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductKey());
        }
        if (value.getSn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSn());
        }
        stmt.bindLong(19, value.getState());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdateTime());
        }
        if (value.getUtcOnlineOfflineTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUtcOnlineOfflineTime());
        }
        final int _tmp_3;
        _tmp_3 = value.isRecentlyOnline() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        if (value.getModel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModel());
        }
        final Integer _tmp_4;
        if (value.isNewUserBind() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isNewUserBind() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_4);
        }
        final String _tmp_5;
        // The same converter instance as the insert path encodes the desk mode object here.
        // Inserted and updated rows therefore hold identical text for equal objects.
        _tmp_5 = __customDeskModeUploadConverter.toString(value.getCustomDeskModeJson());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isCurrentDevice() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        if (value.getSockectAddress() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSockectAddress());
        }
        if (value.getDeviceVersion() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeviceVersion());
        }
        if (value.getDeviceBleName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDeviceBleName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDeviceName());
        }
        if (value.getDeviceSecret() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeviceSecret());
        }
        if (value.getAssembleProductKey() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAssembleProductKey());
        }
        if (value.getPairToken() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPairToken());
        }
        if (value.getNameV2() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getNameV2());
        }
        if (value.getColor() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getColor());
        }
        // Index 36 fills the WHERE equipmentId = ? argument. If no row has this id, the statement
        // changes nothing and no row is created; handle then reports 0.
        stmt.bindLong(36, value.getEquipmentId());
      }
    };
    // Shared statement pattern: acquire hands out the compiled statement and release gives it back
    // for the next call. Each delete method releases in its finally block so the statement stays
    // reusable after an exception.
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still reaches the BindDeviceResultBean table because SQLite
        // compares table names case-insensitively. The same holds for every lowercase select
        // below.
        final String _query = "delete  from binddeviceresultbean where equipmentId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDevice_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on macAddress. If several rows share an address, one call deletes all of them,
        // and the caller's return value says how many.
        final String _query = "delete  from binddeviceresultbean where macAddress =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing this clears every row in the table.
        final String _query = "delete  from binddeviceresultbean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BindDeviceResultBean bindDeviceInfo) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction here is always matched by endTransaction in the finally block. The write
    // commits only if setTransactionSuccessful runs, so an exception from the adapter leaves the
    // table unchanged and propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBindDeviceResultBean.insert(bindDeviceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<BindDeviceResultBean> bindDeviceInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per bean, in list order. Because of
      // INSERT OR REPLACE, a later bean with the same key as an earlier one in the list overwrites
      // it.
      __insertionAdapterOfBindDeviceResultBean.insert(bindDeviceInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDevice(final BindDeviceResultBean bindDeviceInfo) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the single count from handle. The return inside try still
    // runs endTransaction in finally before the caller gets the value, so the returned count
    // refers to a committed change.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfBindDeviceResultBean.handle(bindDeviceInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(final List<BindDeviceResultBean> bindDeviceInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBindDeviceResultBean.handleMultiple(bindDeviceInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDevice(final int equipmentId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and its single parameter bound before the transaction
    // starts. release runs after endTransaction in the same finally, so the statement is returned
    // for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, equipmentId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected. That count is what the
      // caller receives once the transaction has closed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  @Override
  public int deleteDevice(final String deviceAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice_1.acquire();
    int _argIndex = 1;
    // A null address is bound as NULL, but macAddress = NULL is never true in SQL. Passing null
    // therefore deletes nothing and returns 0; it does not remove rows whose address is NULL.
    if (deviceAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceAddress);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice_1.release(_stmt);
    }
  }

  @Override
  public int deleteAllDevice() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevice.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDevice.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BindDeviceResultBean>> loadAllBindDevice() {
    // Each column is aliased to its own name so the cursor lookups below can find it by name.
    // There is no ORDER BY, so the list order is whatever SQLite returns and should not be relied
    // on.
    final String _sql = "select `BindDeviceResultBean`.`equipmentId` AS `equipmentId`, `BindDeviceResultBean`.`spu` AS `spu`, `BindDeviceResultBean`.`checkCode` AS `checkCode`, `BindDeviceResultBean`.`clientIp` AS `clientIp`, `BindDeviceResultBean`.`createTime` AS `createTime`, `BindDeviceResultBean`.`bindTime` AS `bindTime`, `BindDeviceResultBean`.`equipmentType` AS `equipmentType`, `BindDeviceResultBean`.`colorType` AS `colorType`, `BindDeviceResultBean`.`iotId` AS `iotId`, `BindDeviceResultBean`.`isActivated` AS `isActivated`, `BindDeviceResultBean`.`isDeleted` AS `isDeleted`, `BindDeviceResultBean`.`isOnline` AS `isOnline`, `BindDeviceResultBean`.`name` AS `name`, `BindDeviceResultBean`.`macAddress` AS `macAddress`, `BindDeviceResultBean`.`offlineReasonCode` AS `offlineReasonCode`, `BindDeviceResultBean`.`onlineOfflineTime` AS `onlineOfflineTime`, `BindDeviceResultBean`.`productKey` AS `productKey`, `BindDeviceResultBean`.`sn` AS `sn`, `BindDeviceResultBean`.`state` AS `state`, `BindDeviceResultBean`.`updateTime` AS `updateTime`, `BindDeviceResultBean`.`utcOnlineOfflineTime` AS `utcOnlineOfflineTime`, `BindDeviceResultBean`.`isRecentlyOnline` AS `isRecentlyOnline`, `BindDeviceResultBean`.`model` AS `model`, `BindDeviceResultBean`.`isNewUserBind` AS `isNewUserBind`, `BindDeviceResultBean`.`customDeskModeJson` AS `customDeskModeJson`, `BindDeviceResultBean`.`isCurrentDevice` AS `isCurrentDevice`, `BindDeviceResultBean`.`sockectAddress` AS `sockectAddress`, `BindDeviceResultBean`.`deviceVersion` AS `deviceVersion`, `BindDeviceResultBean`.`deviceBleName` AS `deviceBleName`, `BindDeviceResultBean`.`deviceName` AS `deviceName`, `BindDeviceResultBean`.`deviceSecret` AS `deviceSecret`, `BindDeviceResultBean`.`assembleProductKey` AS `assembleProductKey`, `BindDeviceResultBean`.`pairToken` AS `pairToken`, `BindDeviceResultBean`.`nameV2` AS `nameV2`, `BindDeviceResultBean`.`color` AS `color` from binddeviceresultbean";
    // The query has no placeholders, hence 0 arguments. This one statement is kept for the life of
    // the LiveData and reused by every run, so it is released only in the callable's finalize, not
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the table the invalidation tracker watches; any change to it marks
    // the LiveData stale. The false argument means the callable is not wrapped in a database
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"binddeviceresultbean"}, false, new Callable<List<BindDeviceResultBean>>() {
      @Override
      public List<BindDeviceResultBean> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, so a failure while mapping a row
        // does not leave the cursor open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws if the result lacks a column, for example when the select
          // and the table schema no longer agree.
          final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
          final int _cursorIndexOfSpu = CursorUtil.getColumnIndexOrThrow(_cursor, "spu");
          final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "checkCode");
          final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
          final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
          final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfOfflineReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineReasonCode");
          final int _cursorIndexOfOnlineOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfflineTime");
          final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "productKey");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUtcOnlineOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcOnlineOfflineTime");
          final int _cursorIndexOfIsRecentlyOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentlyOnline");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          // The lookup string is isNewUserBind even though the local variable drops the is prefix.
          // Only the string has to match the alias in the select.
          final int _cursorIndexOfNewUserBind = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUserBind");
          final int _cursorIndexOfCustomDeskModeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "customDeskModeJson");
          final int _cursorIndexOfCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentDevice");
          final int _cursorIndexOfSockectAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sockectAddress");
          final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
          final int _cursorIndexOfDeviceBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBleName");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecret");
          final int _cursorIndexOfAssembleProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "assembleProductKey");
          final int _cursorIndexOfPairToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pairToken");
          final int _cursorIndexOfNameV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameV2");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          // The list is sized from getCount up front. With an empty table the loop never runs and
          // an empty list is emitted, not null.
          final List<BindDeviceResultBean> _result = new ArrayList<BindDeviceResultBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BindDeviceResultBean _item;
            final int _tmpEquipmentId;
            // equipmentId is the only value passed to the constructor; every other column is
            // applied afterwards through a setter.
            _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
            _item = new BindDeviceResultBean(_tmpEquipmentId);
            final String _tmpSpu;
            // getString returns null for a NULL column, so nullable text fields come back as null
            // rather than an empty string. The same holds for every getString call below.
            _tmpSpu = _cursor.getString(_cursorIndexOfSpu);
            _item.setSpu(_tmpSpu);
            final String _tmpCheckCode;
            _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
            _item.setCheckCode(_tmpCheckCode);
            final String _tmpClientIp;
            _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
            _item.setClientIp(_tmpClientIp);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpBindTime;
            _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
            _item.setBindTime(_tmpBindTime);
            final int _tmpEquipmentType;
            _tmpEquipmentType = _cursor.getInt(_cursorIndexOfEquipmentType);
            _item.setEquipmentType(_tmpEquipmentType);
            final Integer _tmpColorType;
            // colorType tests isNull first, because getInt on a NULL column returns 0, which could
            // not be told apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfColorType)) {
              _tmpColorType = null;
            } else {
              _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
            }
            _item.setColorType(_tmpColorType);
            final String _tmpIotId;
            _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
            _item.setIotId(_tmpIotId);
            final Integer _tmpIsActivated;
            // Nullable flags are read in two steps. NULL stays null; otherwise any nonzero integer
            // counts as true. For example, stored 1 gives true, 0 gives false and NULL gives null,
            // which reverses the encoding both adapters write.
            if (_cursor.isNull(_cursorIndexOfIsActivated)) {
              _tmpIsActivated = null;
            } else {
              _tmpIsActivated = _cursor.getInt(_cursorIndexOfIsActivated);
            }
            final Boolean _tmpIsActivated_1;
            if (_tmpIsActivated == null) {
              _tmpIsActivated_1 = null;
            } else {
              _tmpIsActivated_1 = _tmpIsActivated != 0;
            }
            _item.setActivated(_tmpIsActivated_1);
            final Integer _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            final Boolean _tmpIsDeleted_1;
            if (_tmpIsDeleted == null) {
              _tmpIsDeleted_1 = null;
            } else {
              _tmpIsDeleted_1 = _tmpIsDeleted != 0;
            }
            _item.setDeleted(_tmpIsDeleted_1);
            final Integer _tmpIsOnline;
            if (_cursor.isNull(_cursorIndexOfIsOnline)) {
              _tmpIsOnline = null;
            } else {
              _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
            }
            final Boolean _tmpIsOnline_1;
            if (_tmpIsOnline == null) {
              _tmpIsOnline_1 = null;
            } else {
              _tmpIsOnline_1 = _tmpIsOnline != 0;
            }
            _item.setOnline(_tmpIsOnline_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            _item.setMacAddress(_tmpMacAddress);
            final int _tmpOfflineReasonCode;
            _tmpOfflineReasonCode = _cursor.getInt(_cursorIndexOfOfflineReasonCode);
            _item.setOfflineReasonCode(_tmpOfflineReasonCode);
            final String _tmpOnlineOfflineTime;
            _tmpOnlineOfflineTime = _cursor.getString(_cursorIndexOfOnlineOfflineTime);
            _item.setOnlineOfflineTime(_tmpOnlineOfflineTime);
            final String _tmpProductKey;
            _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
            _item.setProductKey(_tmpProductKey);
            final String _tmpSn;
            _tmpSn = _cursor.getString(_cursorIndexOfSn);
            _item.setSn(_tmpSn);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUtcOnlineOfflineTime;
            _tmpUtcOnlineOfflineTime = _cursor.getString(_cursorIndexOfUtcOnlineOfflineTime);
            _item.setUtcOnlineOfflineTime(_tmpUtcOnlineOfflineTime);
            final boolean _tmpIsRecentlyOnline;
            final int _tmp;
            // isRecentlyOnline has no null check. A NULL in this column reads as 0 and so becomes
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsRecentlyOnline);
            _tmpIsRecentlyOnline = _tmp != 0;
            _item.setRecentlyOnline(_tmpIsRecentlyOnline);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            _item.setModel(_tmpModel);
            final Integer _tmpNewUserBind;
            if (_cursor.isNull(_cursorIndexOfNewUserBind)) {
              _tmpNewUserBind = null;
            } else {
              _tmpNewUserBind = _cursor.getInt(_cursorIndexOfNewUserBind);
            }
            final Boolean _tmpNewUserBind_1;
            if (_tmpNewUserBind == null) {
              _tmpNewUserBind_1 = null;
            } else {
              _tmpNewUserBind_1 = _tmpNewUserBind != 0;
            }
            _item.setNewUserBind(_tmpNewUserBind_1);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCustomDeskModeJson);
            // The stored text is passed to toUser even when it is null, so the converter decides
            // what a NULL column turns into.
            _item.setCustomDeskModeJson(__customDeskModeUploadConverter.toUser(_tmp_1));
            final boolean _tmpIsCurrentDevice;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentDevice);
            _tmpIsCurrentDevice = _tmp_2 != 0;
            _item.setCurrentDevice(_tmpIsCurrentDevice);
            final String _tmpSockectAddress;
            _tmpSockectAddress = _cursor.getString(_cursorIndexOfSockectAddress);
            _item.setSockectAddress(_tmpSockectAddress);
            final String _tmpDeviceVersion;
            _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
            _item.setDeviceVersion(_tmpDeviceVersion);
            final String _tmpDeviceBleName;
            _tmpDeviceBleName = _cursor.getString(_cursorIndexOfDeviceBleName);
            _item.setDeviceBleName(_tmpDeviceBleName);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceSecret;
            _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
            _item.setDeviceSecret(_tmpDeviceSecret);
            final String _tmpAssembleProductKey;
            _tmpAssembleProductKey = _cursor.getString(_cursorIndexOfAssembleProductKey);
            _item.setAssembleProductKey(_tmpAssembleProductKey);
            final String _tmpPairToken;
            _tmpPairToken = _cursor.getString(_cursorIndexOfPairToken);
            _item.setPairToken(_tmpPairToken);
            final String _tmpNameV2;
            _tmpNameV2 = _cursor.getString(_cursorIndexOfNameV2);
            _item.setNameV2(_tmpNameV2);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            _result.add(_item);
          }
          // The list is built completely before it is returned; the LiveData publishes it as one
          // value per run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the callable itself is garbage-collected, because
        // the LiveData may run it many times. Releasing after each run would hand a statement that
        // later runs still use back to the pool.
        _statement.release();
      }
    });
  }

  @Override
  public List<BindDeviceResultBean> loadAllBindDevices() {
    final String _sql = "select `BindDeviceResultBean`.`equipmentId` AS `equipmentId`, `BindDeviceResultBean`.`spu` AS `spu`, `BindDeviceResultBean`.`checkCode` AS `checkCode`, `BindDeviceResultBean`.`clientIp` AS `clientIp`, `BindDeviceResultBean`.`createTime` AS `createTime`, `BindDeviceResultBean`.`bindTime` AS `bindTime`, `BindDeviceResultBean`.`equipmentType` AS `equipmentType`, `BindDeviceResultBean`.`colorType` AS `colorType`, `BindDeviceResultBean`.`iotId` AS `iotId`, `BindDeviceResultBean`.`isActivated` AS `isActivated`, `BindDeviceResultBean`.`isDeleted` AS `isDeleted`, `BindDeviceResultBean`.`isOnline` AS `isOnline`, `BindDeviceResultBean`.`name` AS `name`, `BindDeviceResultBean`.`macAddress` AS `macAddress`, `BindDeviceResultBean`.`offlineReasonCode` AS `offlineReasonCode`, `BindDeviceResultBean`.`onlineOfflineTime` AS `onlineOfflineTime`, `BindDeviceResultBean`.`productKey` AS `productKey`, `BindDeviceResultBean`.`sn` AS `sn`, `BindDeviceResultBean`.`state` AS `state`, `BindDeviceResultBean`.`updateTime` AS `updateTime`, `BindDeviceResultBean`.`utcOnlineOfflineTime` AS `utcOnlineOfflineTime`, `BindDeviceResultBean`.`isRecentlyOnline` AS `isRecentlyOnline`, `BindDeviceResultBean`.`model` AS `model`, `BindDeviceResultBean`.`isNewUserBind` AS `isNewUserBind`, `BindDeviceResultBean`.`customDeskModeJson` AS `customDeskModeJson`, `BindDeviceResultBean`.`isCurrentDevice` AS `isCurrentDevice`, `BindDeviceResultBean`.`sockectAddress` AS `sockectAddress`, `BindDeviceResultBean`.`deviceVersion` AS `deviceVersion`, `BindDeviceResultBean`.`deviceBleName` AS `deviceBleName`, `BindDeviceResultBean`.`deviceName` AS `deviceName`, `BindDeviceResultBean`.`deviceSecret` AS `deviceSecret`, `BindDeviceResultBean`.`assembleProductKey` AS `assembleProductKey`, `BindDeviceResultBean`.`pairToken` AS `pairToken`, `BindDeviceResultBean`.`nameV2` AS `nameV2`, `BindDeviceResultBean`.`color` AS `color` from binddeviceresultbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs on the caller's thread. Room rejects such queries on the main thread
    // unless main-thread queries were allowed when the database was built, so this method is meant
    // for a background thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
      final int _cursorIndexOfSpu = CursorUtil.getColumnIndexOrThrow(_cursor, "spu");
      final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "checkCode");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
      final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfOfflineReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineReasonCode");
      final int _cursorIndexOfOnlineOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfflineTime");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "productKey");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUtcOnlineOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcOnlineOfflineTime");
      final int _cursorIndexOfIsRecentlyOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentlyOnline");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfNewUserBind = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUserBind");
      final int _cursorIndexOfCustomDeskModeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "customDeskModeJson");
      final int _cursorIndexOfCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentDevice");
      final int _cursorIndexOfSockectAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sockectAddress");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
      final int _cursorIndexOfDeviceBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBleName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecret");
      final int _cursorIndexOfAssembleProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "assembleProductKey");
      final int _cursorIndexOfPairToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pairToken");
      final int _cursorIndexOfNameV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameV2");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final List<BindDeviceResultBean> _result = new ArrayList<BindDeviceResultBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BindDeviceResultBean _item;
        final int _tmpEquipmentId;
        _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
        _item = new BindDeviceResultBean(_tmpEquipmentId);
        final String _tmpSpu;
        _tmpSpu = _cursor.getString(_cursorIndexOfSpu);
        _item.setSpu(_tmpSpu);
        final String _tmpCheckCode;
        _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
        _item.setCheckCode(_tmpCheckCode);
        final String _tmpClientIp;
        _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        _item.setClientIp(_tmpClientIp);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpBindTime;
        _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
        _item.setBindTime(_tmpBindTime);
        final int _tmpEquipmentType;
        // equipmentType, offlineReasonCode and state are read with a plain getInt and no isNull
        // test. A NULL in any of them reads as 0.
        _tmpEquipmentType = _cursor.getInt(_cursorIndexOfEquipmentType);
        _item.setEquipmentType(_tmpEquipmentType);
        final Integer _tmpColorType;
        if (_cursor.isNull(_cursorIndexOfColorType)) {
          _tmpColorType = null;
        } else {
          _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        }
        _item.setColorType(_tmpColorType);
        final String _tmpIotId;
        _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
        _item.setIotId(_tmpIotId);
        final Integer _tmpIsActivated;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmpIsActivated = null;
        } else {
          _tmpIsActivated = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        final Boolean _tmpIsActivated_1;
        if (_tmpIsActivated == null) {
          _tmpIsActivated_1 = null;
        } else {
          _tmpIsActivated_1 = _tmpIsActivated != 0;
        }
        _item.setActivated(_tmpIsActivated_1);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        if (_tmpIsDeleted == null) {
          _tmpIsDeleted_1 = null;
        } else {
          _tmpIsDeleted_1 = _tmpIsDeleted != 0;
        }
        _item.setDeleted(_tmpIsDeleted_1);
        final Integer _tmpIsOnline;
        if (_cursor.isNull(_cursorIndexOfIsOnline)) {
          _tmpIsOnline = null;
        } else {
          _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
        }
        final Boolean _tmpIsOnline_1;
        if (_tmpIsOnline == null) {
          _tmpIsOnline_1 = null;
        } else {
          _tmpIsOnline_1 = _tmpIsOnline != 0;
        }
        _item.setOnline(_tmpIsOnline_1);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        _item.setMacAddress(_tmpMacAddress);
        final int _tmpOfflineReasonCode;
        _tmpOfflineReasonCode = _cursor.getInt(_cursorIndexOfOfflineReasonCode);
        _item.setOfflineReasonCode(_tmpOfflineReasonCode);
        final String _tmpOnlineOfflineTime;
        _tmpOnlineOfflineTime = _cursor.getString(_cursorIndexOfOnlineOfflineTime);
        _item.setOnlineOfflineTime(_tmpOnlineOfflineTime);
        final String _tmpProductKey;
        _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
        _item.setProductKey(_tmpProductKey);
        final String _tmpSn;
        _tmpSn = _cursor.getString(_cursorIndexOfSn);
        _item.setSn(_tmpSn);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpUtcOnlineOfflineTime;
        _tmpUtcOnlineOfflineTime = _cursor.getString(_cursorIndexOfUtcOnlineOfflineTime);
        _item.setUtcOnlineOfflineTime(_tmpUtcOnlineOfflineTime);
        final boolean _tmpIsRecentlyOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecentlyOnline);
        _tmpIsRecentlyOnline = _tmp != 0;
        _item.setRecentlyOnline(_tmpIsRecentlyOnline);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final Integer _tmpNewUserBind;
        if (_cursor.isNull(_cursorIndexOfNewUserBind)) {
          _tmpNewUserBind = null;
        } else {
          _tmpNewUserBind = _cursor.getInt(_cursorIndexOfNewUserBind);
        }
        final Boolean _tmpNewUserBind_1;
        if (_tmpNewUserBind == null) {
          _tmpNewUserBind_1 = null;
        } else {
          _tmpNewUserBind_1 = _tmpNewUserBind != 0;
        }
        _item.setNewUserBind(_tmpNewUserBind_1);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomDeskModeJson);
        _item.setCustomDeskModeJson(__customDeskModeUploadConverter.toUser(_tmp_1));
        final boolean _tmpIsCurrentDevice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentDevice);
        // isCurrentDevice maps any nonzero integer to true. The write paths only ever store 1 or 0
        // here, so a bean written and read back keeps its flag.
        _tmpIsCurrentDevice = _tmp_2 != 0;
        _item.setCurrentDevice(_tmpIsCurrentDevice);
        final String _tmpSockectAddress;
        _tmpSockectAddress = _cursor.getString(_cursorIndexOfSockectAddress);
        _item.setSockectAddress(_tmpSockectAddress);
        final String _tmpDeviceVersion;
        _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
        _item.setDeviceVersion(_tmpDeviceVersion);
        final String _tmpDeviceBleName;
        _tmpDeviceBleName = _cursor.getString(_cursorIndexOfDeviceBleName);
        _item.setDeviceBleName(_tmpDeviceBleName);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceSecret;
        _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
        _item.setDeviceSecret(_tmpDeviceSecret);
        final String _tmpAssembleProductKey;
        _tmpAssembleProductKey = _cursor.getString(_cursorIndexOfAssembleProductKey);
        _item.setAssembleProductKey(_tmpAssembleProductKey);
        final String _tmpPairToken;
        _tmpPairToken = _cursor.getString(_cursorIndexOfPairToken);
        _item.setPairToken(_tmpPairToken);
        final String _tmpNameV2;
        _tmpNameV2 = _cursor.getString(_cursorIndexOfNameV2);
        _item.setNameV2(_tmpNameV2);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData read, the statement is released right after the cursor closes, since
      // this call uses it for exactly one query.
      _statement.release();
    }
  }

  @Override
  public BindDeviceResultBean queryDevice(final int equipmentId) {
    final String _sql = "select `BindDeviceResultBean`.`equipmentId` AS `equipmentId`, `BindDeviceResultBean`.`spu` AS `spu`, `BindDeviceResultBean`.`checkCode` AS `checkCode`, `BindDeviceResultBean`.`clientIp` AS `clientIp`, `BindDeviceResultBean`.`createTime` AS `createTime`, `BindDeviceResultBean`.`bindTime` AS `bindTime`, `BindDeviceResultBean`.`equipmentType` AS `equipmentType`, `BindDeviceResultBean`.`colorType` AS `colorType`, `BindDeviceResultBean`.`iotId` AS `iotId`, `BindDeviceResultBean`.`isActivated` AS `isActivated`, `BindDeviceResultBean`.`isDeleted` AS `isDeleted`, `BindDeviceResultBean`.`isOnline` AS `isOnline`, `BindDeviceResultBean`.`name` AS `name`, `BindDeviceResultBean`.`macAddress` AS `macAddress`, `BindDeviceResultBean`.`offlineReasonCode` AS `offlineReasonCode`, `BindDeviceResultBean`.`onlineOfflineTime` AS `onlineOfflineTime`, `BindDeviceResultBean`.`productKey` AS `productKey`, `BindDeviceResultBean`.`sn` AS `sn`, `BindDeviceResultBean`.`state` AS `state`, `BindDeviceResultBean`.`updateTime` AS `updateTime`, `BindDeviceResultBean`.`utcOnlineOfflineTime` AS `utcOnlineOfflineTime`, `BindDeviceResultBean`.`isRecentlyOnline` AS `isRecentlyOnline`, `BindDeviceResultBean`.`model` AS `model`, `BindDeviceResultBean`.`isNewUserBind` AS `isNewUserBind`, `BindDeviceResultBean`.`customDeskModeJson` AS `customDeskModeJson`, `BindDeviceResultBean`.`isCurrentDevice` AS `isCurrentDevice`, `BindDeviceResultBean`.`sockectAddress` AS `sockectAddress`, `BindDeviceResultBean`.`deviceVersion` AS `deviceVersion`, `BindDeviceResultBean`.`deviceBleName` AS `deviceBleName`, `BindDeviceResultBean`.`deviceName` AS `deviceName`, `BindDeviceResultBean`.`deviceSecret` AS `deviceSecret`, `BindDeviceResultBean`.`assembleProductKey` AS `assembleProductKey`, `BindDeviceResultBean`.`pairToken` AS `pairToken`, `BindDeviceResultBean`.`nameV2` AS `nameV2`, `BindDeviceResultBean`.`color` AS `color` from binddeviceresultbean where equipmentId =?";
    // One argument slot is reserved and filled at index 1 below with the id, bound as a long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, equipmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
      final int _cursorIndexOfSpu = CursorUtil.getColumnIndexOrThrow(_cursor, "spu");
      final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "checkCode");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
      final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfOfflineReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineReasonCode");
      final int _cursorIndexOfOnlineOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfflineTime");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "productKey");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUtcOnlineOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcOnlineOfflineTime");
      final int _cursorIndexOfIsRecentlyOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentlyOnline");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfNewUserBind = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUserBind");
      final int _cursorIndexOfCustomDeskModeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "customDeskModeJson");
      final int _cursorIndexOfCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentDevice");
      final int _cursorIndexOfSockectAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sockectAddress");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
      final int _cursorIndexOfDeviceBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBleName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecret");
      final int _cursorIndexOfAssembleProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "assembleProductKey");
      final int _cursorIndexOfPairToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pairToken");
      final int _cursorIndexOfNameV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameV2");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final BindDeviceResultBean _result;
      // moveToFirst reads only the first row of the result. If several rows shared the id, the
      // rest would be ignored; with no rows the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpEquipmentId;
        _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
        // The constructor receives the id read from the row, so it always equals the argument that
        // matched.
        _result = new BindDeviceResultBean(_tmpEquipmentId);
        final String _tmpSpu;
        _tmpSpu = _cursor.getString(_cursorIndexOfSpu);
        _result.setSpu(_tmpSpu);
        final String _tmpCheckCode;
        _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
        _result.setCheckCode(_tmpCheckCode);
        final String _tmpClientIp;
        _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        _result.setClientIp(_tmpClientIp);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpBindTime;
        _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
        _result.setBindTime(_tmpBindTime);
        final int _tmpEquipmentType;
        _tmpEquipmentType = _cursor.getInt(_cursorIndexOfEquipmentType);
        _result.setEquipmentType(_tmpEquipmentType);
        final Integer _tmpColorType;
        if (_cursor.isNull(_cursorIndexOfColorType)) {
          _tmpColorType = null;
        } else {
          _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        }
        _result.setColorType(_tmpColorType);
        final String _tmpIotId;
        _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
        _result.setIotId(_tmpIotId);
        final Integer _tmpIsActivated;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmpIsActivated = null;
        } else {
          _tmpIsActivated = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        final Boolean _tmpIsActivated_1;
        if (_tmpIsActivated == null) {
          _tmpIsActivated_1 = null;
        } else {
          _tmpIsActivated_1 = _tmpIsActivated != 0;
        }
        _result.setActivated(_tmpIsActivated_1);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        if (_tmpIsDeleted == null) {
          _tmpIsDeleted_1 = null;
        } else {
          _tmpIsDeleted_1 = _tmpIsDeleted != 0;
        }
        _result.setDeleted(_tmpIsDeleted_1);
        final Integer _tmpIsOnline;
        if (_cursor.isNull(_cursorIndexOfIsOnline)) {
          _tmpIsOnline = null;
        } else {
          _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
        }
        final Boolean _tmpIsOnline_1;
        if (_tmpIsOnline == null) {
          _tmpIsOnline_1 = null;
        } else {
          _tmpIsOnline_1 = _tmpIsOnline != 0;
        }
        _result.setOnline(_tmpIsOnline_1);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        _result.setMacAddress(_tmpMacAddress);
        final int _tmpOfflineReasonCode;
        _tmpOfflineReasonCode = _cursor.getInt(_cursorIndexOfOfflineReasonCode);
        _result.setOfflineReasonCode(_tmpOfflineReasonCode);
        final String _tmpOnlineOfflineTime;
        _tmpOnlineOfflineTime = _cursor.getString(_cursorIndexOfOnlineOfflineTime);
        _result.setOnlineOfflineTime(_tmpOnlineOfflineTime);
        final String _tmpProductKey;
        _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
        _result.setProductKey(_tmpProductKey);
        final String _tmpSn;
        _tmpSn = _cursor.getString(_cursorIndexOfSn);
        _result.setSn(_tmpSn);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUtcOnlineOfflineTime;
        _tmpUtcOnlineOfflineTime = _cursor.getString(_cursorIndexOfUtcOnlineOfflineTime);
        _result.setUtcOnlineOfflineTime(_tmpUtcOnlineOfflineTime);
        final boolean _tmpIsRecentlyOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecentlyOnline);
        _tmpIsRecentlyOnline = _tmp != 0;
        _result.setRecentlyOnline(_tmpIsRecentlyOnline);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _result.setModel(_tmpModel);
        final Integer _tmpNewUserBind;
        if (_cursor.isNull(_cursorIndexOfNewUserBind)) {
          _tmpNewUserBind = null;
        } else {
          _tmpNewUserBind = _cursor.getInt(_cursorIndexOfNewUserBind);
        }
        final Boolean _tmpNewUserBind_1;
        if (_tmpNewUserBind == null) {
          _tmpNewUserBind_1 = null;
        } else {
          _tmpNewUserBind_1 = _tmpNewUserBind != 0;
        }
        _result.setNewUserBind(_tmpNewUserBind_1);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomDeskModeJson);
        // The desk mode text is decoded here as well. If toUser throws, the exception leaves this
        // method after the finally block has closed the cursor and released the statement.
        _result.setCustomDeskModeJson(__customDeskModeUploadConverter.toUser(_tmp_1));
        final boolean _tmpIsCurrentDevice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentDevice);
        _tmpIsCurrentDevice = _tmp_2 != 0;
        _result.setCurrentDevice(_tmpIsCurrentDevice);
        final String _tmpSockectAddress;
        _tmpSockectAddress = _cursor.getString(_cursorIndexOfSockectAddress);
        _result.setSockectAddress(_tmpSockectAddress);
        final String _tmpDeviceVersion;
        _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
        _result.setDeviceVersion(_tmpDeviceVersion);
        final String _tmpDeviceBleName;
        _tmpDeviceBleName = _cursor.getString(_cursorIndexOfDeviceBleName);
        _result.setDeviceBleName(_tmpDeviceBleName);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceSecret;
        _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
        _result.setDeviceSecret(_tmpDeviceSecret);
        final String _tmpAssembleProductKey;
        _tmpAssembleProductKey = _cursor.getString(_cursorIndexOfAssembleProductKey);
        _result.setAssembleProductKey(_tmpAssembleProductKey);
        final String _tmpPairToken;
        _tmpPairToken = _cursor.getString(_cursorIndexOfPairToken);
        _result.setPairToken(_tmpPairToken);
        final String _tmpNameV2;
        _tmpNameV2 = _cursor.getString(_cursorIndexOfNameV2);
        _result.setNameV2(_tmpNameV2);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
      } else {
        // No matching row gives a null result, not a bean with default fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled statement is released, and both steps run on every
      // exit path, including exceptions.
      _statement.release();
    }
  }

  @Override
  public BindDeviceResultBean queryDevice(final String macAddress) {
    final String _sql = "select `BindDeviceResultBean`.`equipmentId` AS `equipmentId`, `BindDeviceResultBean`.`spu` AS `spu`, `BindDeviceResultBean`.`checkCode` AS `checkCode`, `BindDeviceResultBean`.`clientIp` AS `clientIp`, `BindDeviceResultBean`.`createTime` AS `createTime`, `BindDeviceResultBean`.`bindTime` AS `bindTime`, `BindDeviceResultBean`.`equipmentType` AS `equipmentType`, `BindDeviceResultBean`.`colorType` AS `colorType`, `BindDeviceResultBean`.`iotId` AS `iotId`, `BindDeviceResultBean`.`isActivated` AS `isActivated`, `BindDeviceResultBean`.`isDeleted` AS `isDeleted`, `BindDeviceResultBean`.`isOnline` AS `isOnline`, `BindDeviceResultBean`.`name` AS `name`, `BindDeviceResultBean`.`macAddress` AS `macAddress`, `BindDeviceResultBean`.`offlineReasonCode` AS `offlineReasonCode`, `BindDeviceResultBean`.`onlineOfflineTime` AS `onlineOfflineTime`, `BindDeviceResultBean`.`productKey` AS `productKey`, `BindDeviceResultBean`.`sn` AS `sn`, `BindDeviceResultBean`.`state` AS `state`, `BindDeviceResultBean`.`updateTime` AS `updateTime`, `BindDeviceResultBean`.`utcOnlineOfflineTime` AS `utcOnlineOfflineTime`, `BindDeviceResultBean`.`isRecentlyOnline` AS `isRecentlyOnline`, `BindDeviceResultBean`.`model` AS `model`, `BindDeviceResultBean`.`isNewUserBind` AS `isNewUserBind`, `BindDeviceResultBean`.`customDeskModeJson` AS `customDeskModeJson`, `BindDeviceResultBean`.`isCurrentDevice` AS `isCurrentDevice`, `BindDeviceResultBean`.`sockectAddress` AS `sockectAddress`, `BindDeviceResultBean`.`deviceVersion` AS `deviceVersion`, `BindDeviceResultBean`.`deviceBleName` AS `deviceBleName`, `BindDeviceResultBean`.`deviceName` AS `deviceName`, `BindDeviceResultBean`.`deviceSecret` AS `deviceSecret`, `BindDeviceResultBean`.`assembleProductKey` AS `assembleProductKey`, `BindDeviceResultBean`.`pairToken` AS `pairToken`, `BindDeviceResultBean`.`nameV2` AS `nameV2`, `BindDeviceResultBean`.`color` AS `color` from binddeviceresultbean where macAddress =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address is bound as NULL. Because macAddress = NULL is never true, a null argument
    // always yields a null result, even if some row stores NULL in that column.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
      final int _cursorIndexOfSpu = CursorUtil.getColumnIndexOrThrow(_cursor, "spu");
      final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "checkCode");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
      final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfOfflineReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineReasonCode");
      final int _cursorIndexOfOnlineOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfflineTime");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "productKey");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUtcOnlineOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcOnlineOfflineTime");
      final int _cursorIndexOfIsRecentlyOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentlyOnline");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfNewUserBind = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUserBind");
      final int _cursorIndexOfCustomDeskModeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "customDeskModeJson");
      final int _cursorIndexOfCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentDevice");
      final int _cursorIndexOfSockectAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sockectAddress");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
      final int _cursorIndexOfDeviceBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBleName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecret");
      final int _cursorIndexOfAssembleProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "assembleProductKey");
      final int _cursorIndexOfPairToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pairToken");
      final int _cursorIndexOfNameV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameV2");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final BindDeviceResultBean _result;
      // If more than one row shares the address, whichever row SQLite returns first is used.
      // Without an ORDER BY, which row that is may not be the same from one call to the next.
      if(_cursor.moveToFirst()) {
        final int _tmpEquipmentId;
        _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
        // The returned bean carries the row's own equipmentId. A caller can pass it straight to
        // updateDevice, or pass the id to deleteDevice, to act on the same row.
        _result = new BindDeviceResultBean(_tmpEquipmentId);
        final String _tmpSpu;
        _tmpSpu = _cursor.getString(_cursorIndexOfSpu);
        _result.setSpu(_tmpSpu);
        final String _tmpCheckCode;
        _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
        _result.setCheckCode(_tmpCheckCode);
        final String _tmpClientIp;
        _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        _result.setClientIp(_tmpClientIp);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpBindTime;
        _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
        _result.setBindTime(_tmpBindTime);
        final int _tmpEquipmentType;
        _tmpEquipmentType = _cursor.getInt(_cursorIndexOfEquipmentType);
        _result.setEquipmentType(_tmpEquipmentType);
        final Integer _tmpColorType;
        if (_cursor.isNull(_cursorIndexOfColorType)) {
          _tmpColorType = null;
        } else {
          _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        }
        _result.setColorType(_tmpColorType);
        final String _tmpIotId;
        _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
        _result.setIotId(_tmpIotId);
        final Integer _tmpIsActivated;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmpIsActivated = null;
        } else {
          _tmpIsActivated = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        final Boolean _tmpIsActivated_1;
        if (_tmpIsActivated == null) {
          _tmpIsActivated_1 = null;
        } else {
          _tmpIsActivated_1 = _tmpIsActivated != 0;
        }
        _result.setActivated(_tmpIsActivated_1);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        if (_tmpIsDeleted == null) {
          _tmpIsDeleted_1 = null;
        } else {
          _tmpIsDeleted_1 = _tmpIsDeleted != 0;
        }
        _result.setDeleted(_tmpIsDeleted_1);
        final Integer _tmpIsOnline;
        if (_cursor.isNull(_cursorIndexOfIsOnline)) {
          _tmpIsOnline = null;
        } else {
          _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
        }
        final Boolean _tmpIsOnline_1;
        if (_tmpIsOnline == null) {
          _tmpIsOnline_1 = null;
        } else {
          _tmpIsOnline_1 = _tmpIsOnline != 0;
        }
        _result.setOnline(_tmpIsOnline_1);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        _result.setMacAddress(_tmpMacAddress);
        final int _tmpOfflineReasonCode;
        _tmpOfflineReasonCode = _cursor.getInt(_cursorIndexOfOfflineReasonCode);
        _result.setOfflineReasonCode(_tmpOfflineReasonCode);
        final String _tmpOnlineOfflineTime;
        _tmpOnlineOfflineTime = _cursor.getString(_cursorIndexOfOnlineOfflineTime);
        _result.setOnlineOfflineTime(_tmpOnlineOfflineTime);
        final String _tmpProductKey;
        _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
        _result.setProductKey(_tmpProductKey);
        final String _tmpSn;
        _tmpSn = _cursor.getString(_cursorIndexOfSn);
        _result.setSn(_tmpSn);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUtcOnlineOfflineTime;
        _tmpUtcOnlineOfflineTime = _cursor.getString(_cursorIndexOfUtcOnlineOfflineTime);
        _result.setUtcOnlineOfflineTime(_tmpUtcOnlineOfflineTime);
        final boolean _tmpIsRecentlyOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecentlyOnline);
        _tmpIsRecentlyOnline = _tmp != 0;
        _result.setRecentlyOnline(_tmpIsRecentlyOnline);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _result.setModel(_tmpModel);
        final Integer _tmpNewUserBind;
        if (_cursor.isNull(_cursorIndexOfNewUserBind)) {
          _tmpNewUserBind = null;
        } else {
          _tmpNewUserBind = _cursor.getInt(_cursorIndexOfNewUserBind);
        }
        final Boolean _tmpNewUserBind_1;
        if (_tmpNewUserBind == null) {
          _tmpNewUserBind_1 = null;
        } else {
          _tmpNewUserBind_1 = _tmpNewUserBind != 0;
        }
        _result.setNewUserBind(_tmpNewUserBind_1);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomDeskModeJson);
        // The text is decoded through the same converter as the list and id lookups, so all reads
        // return equal desk mode objects for the same stored text.
        _result.setCustomDeskModeJson(__customDeskModeUploadConverter.toUser(_tmp_1));
        final boolean _tmpIsCurrentDevice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentDevice);
        _tmpIsCurrentDevice = _tmp_2 != 0;
        _result.setCurrentDevice(_tmpIsCurrentDevice);
        final String _tmpSockectAddress;
        _tmpSockectAddress = _cursor.getString(_cursorIndexOfSockectAddress);
        _result.setSockectAddress(_tmpSockectAddress);
        final String _tmpDeviceVersion;
        _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
        _result.setDeviceVersion(_tmpDeviceVersion);
        final String _tmpDeviceBleName;
        _tmpDeviceBleName = _cursor.getString(_cursorIndexOfDeviceBleName);
        _result.setDeviceBleName(_tmpDeviceBleName);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceSecret;
        _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
        _result.setDeviceSecret(_tmpDeviceSecret);
        final String _tmpAssembleProductKey;
        _tmpAssembleProductKey = _cursor.getString(_cursorIndexOfAssembleProductKey);
        _result.setAssembleProductKey(_tmpAssembleProductKey);
        final String _tmpPairToken;
        _tmpPairToken = _cursor.getString(_cursorIndexOfPairToken);
        _result.setPairToken(_tmpPairToken);
        final String _tmpNameV2;
        _tmpNameV2 = _cursor.getString(_cursorIndexOfNameV2);
        _result.setNameV2(_tmpNameV2);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's query pool only after the cursor that used it is closed,
      // matching the order in the other lookup methods.
      _statement.release();
    }
  }
}
