/*
 * Stores, replaces, updates, deletes and reads health-measurement rows of the HealthMeasureBean
 * table through Room, mapping each bean field to a column. The constructor builds three entity
 * adapters and three fixed delete statements, all tied to the one RoomDatabase. Write paths bind a
 * bean's values to numbered placeholders and run inside a database transaction that is rolled back
 * if the statement throws. The read path runs a parameterised query, resolves column positions by
 * name and copies one row back into a new bean, or returns null when nothing matches. Nullable
 * fields (strings, Integer, Long, Boolean) travel as SQL NULL, while primitive fields always hold
 * a value, with booleans stored as 0 or 1.
 */
package com.cynolix.smart.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.HealthMeasureBean;

import java.util.List;

/**
 * Implements HealthHistoryDao on top of a single RoomDatabase; every method does its work
 * synchronously on the calling thread and holds no state between calls beyond the reusable
 * compiled statements built in the constructor.
 */
@SuppressWarnings("unchecked")
public final class HealthHistoryDao_Impl implements HealthHistoryDao {
  /**
   * Database that every adapter and statement is compiled against and whose transactions wrap each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans with INSERT OR REPLACE, so a new row that clashes with an existing one on a
   * unique constraint replaces that row rather than failing.
   */
  private final EntityInsertionAdapter<HealthMeasureBean> __insertionAdapterOfHealthMeasureBean;

  /**
   * Deletes the row whose generateTime and memberId match the given bean; no other column is
   * compared.
   */
  private final EntityDeletionOrUpdateAdapter<HealthMeasureBean> __deletionAdapterOfHealthMeasureBean;

  /**
   * Rewrites every column of the row matched by the bean's generateTime and memberId.
   */
  private final EntityDeletionOrUpdateAdapter<HealthMeasureBean> __updateAdapterOfHealthMeasureBean;

  /**
   * Fixed statement that empties the table; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Fixed statement with one placeholder for generateTime, removing only rows that are marked for
   * offline display and not yet uploaded.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalData;

  /**
   * Fixed statement with placeholders for generateTime and equipmentId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadFailedData;

  /**
   * Creates all six statements against the given database; each one is compiled and reused through
   * the acquire and release cycle of its Room base class, so the two must always be paired.
   */
  public HealthHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthMeasureBean = new EntityInsertionAdapter<HealthMeasureBean>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets the placeholder numbers used in bind below: 41 columns and 41
        // placeholders, so generateTime is 1, memberId is 20 and isUploadSuccess is 41. Adding or
        // reordering a column means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `HealthMeasureBean` (`generateTime`,`generateTimeUtc`,`bfr`,`bfrLv`,`bmi`,`bmiLv`,`bmr`,`bmrLv`,`bodyAge`,`boneMass`,`boneMassLv`,`createTime`,`equipmentId`,`equipmentType`,`hardwareVersion`,`healthId`,`heartRate`,`isClaimed`,`isDeleted`,`memberId`,`pbw`,`pbwLv`,`pr`,`prLv`,`resistance`,`rom`,`romLv`,`sfm`,`sfmLv`,`updateTime`,`userId`,`vat`,`vatLv`,`weight`,`ageLv`,`weightLv`,`heartRateLv`,`isFromEquipment`,`isNeedReassign`,`isNeedShowOffline`,`isUploadSuccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthMeasureBean value) {
        // A null generateTime is stored as NULL rather than an empty string, so it will not match
        // the `= ?` filters of the delete and update statements, because SQL equality never
        // matches NULL.
        if (value.getGenerateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenerateTime());
        }
        if (value.getGenerateTimeUtc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGenerateTimeUtc());
        }
        // int getters widen to long for bindLong; any int value fits, so nothing is lost.
        stmt.bindLong(3, value.getBfr());
        stmt.bindLong(4, value.getBfrLv());
        stmt.bindLong(5, value.getBmi());
        stmt.bindLong(6, value.getBmiLv());
        stmt.bindLong(7, value.getBmr());
        stmt.bindLong(8, value.getBmrLv());
        stmt.bindLong(9, value.getBodyAge());
        stmt.bindLong(10, value.getBoneMass());
        stmt.bindLong(11, value.getBoneMassLv());
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getEquipmentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getEquipmentId());
        }
        if (value.getEquipmentType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getEquipmentType());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHardwareVersion());
        }
        if (value.getHealthId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getHealthId());
        }
        stmt.bindLong(17, value.getHeartRate());
        // isClaimed is a three-state Boolean: null binds NULL, true binds 1 and false binds 0, so
        // a stored row keeps apart "unknown" and "false".
        final Integer _tmp;
        _tmp = value.isClaimed() == null ? null : (value.isClaimed() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        // Same three-state encoding as isClaimed, applied to isDeleted at placeholder 19.
        final Integer _tmp_1;
        _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
        stmt.bindLong(20, value.getMemberId());
        stmt.bindLong(21, value.getPbw());
        stmt.bindLong(22, value.getPbwLv());
        stmt.bindLong(23, value.getPr());
        stmt.bindLong(24, value.getPrLv());
        stmt.bindLong(25, value.getResistance());
        stmt.bindLong(26, value.getRom());
        stmt.bindLong(27, value.getRomLv());
        stmt.bindLong(28, value.getSfm());
        stmt.bindLong(29, value.getSfmLv());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUpdateTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getUserId());
        }
        stmt.bindLong(32, value.getVat());
        stmt.bindLong(33, value.getVatLv());
        stmt.bindLong(34, value.getWeight());
        stmt.bindLong(35, value.getAgeLv());
        stmt.bindLong(36, value.getWeightLv());
        stmt.bindLong(37, value.getHeartRateLv());
        // Primitive booleans have no null state, so these four columns always receive exactly 0 or
        // 1; the delete query filtering on isNeedShowOffline =1 and isUploadSuccess=0 relies on
        // this encoding.
        final int _tmp_2;
        _tmp_2 = value.isFromEquipment() ? 1 : 0;
        stmt.bindLong(38, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isNeedReassign() ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isNeedShowOffline() ? 1 : 0;
        stmt.bindLong(40, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isUploadSuccess() ? 1 : 0;
        stmt.bindLong(41, _tmp_5);
      }
    };
    this.__deletionAdapterOfHealthMeasureBean = new EntityDeletionOrUpdateAdapter<HealthMeasureBean>(__db) {
      @Override
      public String createQuery() {
        // Key columns for deletion; rows that share generateTime but have a different memberId are
        // left alone.
        return "DELETE FROM `HealthMeasureBean` WHERE `generateTime` = ? AND `memberId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthMeasureBean value) {
        // bind fills only the two key placeholders; the other bean fields play no part in choosing
        // the row.
        if (value.getGenerateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenerateTime());
        }
        // memberId is a primitive int, so the second key is never NULL.
        stmt.bindLong(2, value.getMemberId());
      }
    };
    this.__updateAdapterOfHealthMeasureBean = new EntityDeletionOrUpdateAdapter<HealthMeasureBean>(__db) {
      @Override
      public String createQuery() {
        // 41 SET placeholders followed by 2 WHERE placeholders, 43 in all. OR ABORT makes a
        // constraint violation fail this statement and raise an error instead of replacing or
        // skipping the row.
        return "UPDATE OR ABORT `HealthMeasureBean` SET `generateTime` = ?,`generateTimeUtc` = ?,`bfr` = ?,`bfrLv` = ?,`bmi` = ?,`bmiLv` = ?,`bmr` = ?,`bmrLv` = ?,`bodyAge` = ?,`boneMass` = ?,`boneMassLv` = ?,`createTime` = ?,`equipmentId` = ?,`equipmentType` = ?,`hardwareVersion` = ?,`healthId` = ?,`heartRate` = ?,`isClaimed` = ?,`isDeleted` = ?,`memberId` = ?,`pbw` = ?,`pbwLv` = ?,`pr` = ?,`prLv` = ?,`resistance` = ?,`rom` = ?,`romLv` = ?,`sfm` = ?,`sfmLv` = ?,`updateTime` = ?,`userId` = ?,`vat` = ?,`vatLv` = ?,`weight` = ?,`ageLv` = ?,`weightLv` = ?,`heartRateLv` = ?,`isFromEquipment` = ?,`isNeedReassign` = ?,`isNeedShowOffline` = ?,`isUploadSuccess` = ? WHERE `generateTime` = ? AND `memberId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthMeasureBean value) {
        // Placeholders 1 to 41 repeat the insert binding exactly, including the NULL handling and
        // the 0/1 boolean encoding, so a bean round-trips identically through either path.
        if (value.getGenerateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenerateTime());
        }
        if (value.getGenerateTimeUtc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGenerateTimeUtc());
        }
        stmt.bindLong(3, value.getBfr());
        stmt.bindLong(4, value.getBfrLv());
        stmt.bindLong(5, value.getBmi());
        stmt.bindLong(6, value.getBmiLv());
        stmt.bindLong(7, value.getBmr());
        stmt.bindLong(8, value.getBmrLv());
        stmt.bindLong(9, value.getBodyAge());
        stmt.bindLong(10, value.getBoneMass());
        stmt.bindLong(11, value.getBoneMassLv());
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getEquipmentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getEquipmentId());
        }
        if (value.getEquipmentType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getEquipmentType());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHardwareVersion());
        }
        if (value.getHealthId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getHealthId());
        }
        stmt.bindLong(17, value.getHeartRate());
        final Integer _tmp;
        _tmp = value.isClaimed() == null ? null : (value.isClaimed() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
        stmt.bindLong(20, value.getMemberId());
        stmt.bindLong(21, value.getPbw());
        stmt.bindLong(22, value.getPbwLv());
        stmt.bindLong(23, value.getPr());
        stmt.bindLong(24, value.getPrLv());
        stmt.bindLong(25, value.getResistance());
        stmt.bindLong(26, value.getRom());
        stmt.bindLong(27, value.getRomLv());
        stmt.bindLong(28, value.getSfm());
        stmt.bindLong(29, value.getSfmLv());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUpdateTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getUserId());
        }
        stmt.bindLong(32, value.getVat());
        stmt.bindLong(33, value.getVatLv());
        stmt.bindLong(34, value.getWeight());
        stmt.bindLong(35, value.getAgeLv());
        stmt.bindLong(36, value.getWeightLv());
        stmt.bindLong(37, value.getHeartRateLv());
        final int _tmp_2;
        _tmp_2 = value.isFromEquipment() ? 1 : 0;
        stmt.bindLong(38, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isNeedReassign() ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isNeedShowOffline() ? 1 : 0;
        stmt.bindLong(40, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isUploadSuccess() ? 1 : 0;
        stmt.bindLong(41, _tmp_5);
        // The WHERE keys come from the same bean as the SET values, so the key columns are
        // rewritten with the values they already hold. To move a row to a new key, e.g.
        // generateTime "A" to "B", this update would instead look for a row keyed "B" and change
        // nothing.
        if (value.getGenerateTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getGenerateTime());
        }
        // Placeholder 43, the last one; a wrong count here would leave the row match incomplete.
        stmt.bindLong(43, value.getMemberId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table with no condition; table names are not case-sensitive in
        // SQLite, so the lower-case name reaches the same table.
        final String _query = "delete  from healthmeasurebean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocalData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only rows with isNeedShowOffline 1, isUploadSuccess 0 and the given
        // generateTime. A row with isUploadSuccess 1 and the same generateTime is kept.
        final String _query = "delete  from healthmeasurebean where isNeedShowOffline =1 and isUploadSuccess=0 and generateTime=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUploadFailedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions use `=`, so a row whose equipmentId is NULL is never matched, even when
        // NULL is bound for that placeholder.
        final String _query = "delete  from healthmeasurebean where  generateTime=? and equipmentId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<HealthMeasureBean> healthList) {
    // Room check that throws if this blocking call is made while a coroutine-based transaction is
    // open, to avoid deadlocking on the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared insert statement once per bean in list order; with OR
      // REPLACE, a later bean in the same list that clashes on a key overwrites an earlier one.
      __insertionAdapterOfHealthMeasureBean.insert(healthList);
      // Reached only if every insert succeeded; if one throws, this is skipped and endTransaction
      // rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally, after the
    // transaction ends, so the shared compiled statement is always given back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public HealthMeasureBean getLastDataRealTime(final int userId) {
    // generateTime is a text column, so DESC sorts by string comparison. For example "9" sorts
    // above "10", so the row picked is the latest only when stored times have a fixed-width format
    // that sorts as text. LIMIT 1 keeps just that first row.
    final String _sql = "select `HealthMeasureBean`.`generateTime` AS `generateTime`, `HealthMeasureBean`.`generateTimeUtc` AS `generateTimeUtc`, `HealthMeasureBean`.`bfr` AS `bfr`, `HealthMeasureBean`.`bfrLv` AS `bfrLv`, `HealthMeasureBean`.`bmi` AS `bmi`, `HealthMeasureBean`.`bmiLv` AS `bmiLv`, `HealthMeasureBean`.`bmr` AS `bmr`, `HealthMeasureBean`.`bmrLv` AS `bmrLv`, `HealthMeasureBean`.`bodyAge` AS `bodyAge`, `HealthMeasureBean`.`boneMass` AS `boneMass`, `HealthMeasureBean`.`boneMassLv` AS `boneMassLv`, `HealthMeasureBean`.`createTime` AS `createTime`, `HealthMeasureBean`.`equipmentId` AS `equipmentId`, `HealthMeasureBean`.`equipmentType` AS `equipmentType`, `HealthMeasureBean`.`hardwareVersion` AS `hardwareVersion`, `HealthMeasureBean`.`healthId` AS `healthId`, `HealthMeasureBean`.`heartRate` AS `heartRate`, `HealthMeasureBean`.`isClaimed` AS `isClaimed`, `HealthMeasureBean`.`isDeleted` AS `isDeleted`, `HealthMeasureBean`.`memberId` AS `memberId`, `HealthMeasureBean`.`pbw` AS `pbw`, `HealthMeasureBean`.`pbwLv` AS `pbwLv`, `HealthMeasureBean`.`pr` AS `pr`, `HealthMeasureBean`.`prLv` AS `prLv`, `HealthMeasureBean`.`resistance` AS `resistance`, `HealthMeasureBean`.`rom` AS `rom`, `HealthMeasureBean`.`romLv` AS `romLv`, `HealthMeasureBean`.`sfm` AS `sfm`, `HealthMeasureBean`.`sfmLv` AS `sfmLv`, `HealthMeasureBean`.`updateTime` AS `updateTime`, `HealthMeasureBean`.`userId` AS `userId`, `HealthMeasureBean`.`vat` AS `vat`, `HealthMeasureBean`.`vatLv` AS `vatLv`, `HealthMeasureBean`.`weight` AS `weight`, `HealthMeasureBean`.`ageLv` AS `ageLv`, `HealthMeasureBean`.`weightLv` AS `weightLv`, `HealthMeasureBean`.`heartRateLv` AS `heartRateLv`, `HealthMeasureBean`.`isFromEquipment` AS `isFromEquipment`, `HealthMeasureBean`.`isNeedReassign` AS `isNeedReassign`, `HealthMeasureBean`.`isNeedShowOffline` AS `isNeedShowOffline`, `HealthMeasureBean`.`isUploadSuccess` AS `isUploadSuccess` from healthmeasurebean where memberId=? and isNeedShowOffline=0 ORDER BY generateTime DESC limit 1";
    // Takes a pooled query object sized for exactly one argument, matching the single `?` in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The userId parameter is bound to the memberId placeholder, so the filter compares against
    // memberId, not the userId column.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor must be closed and the query
    // released, which the finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before reading; a missing column throws
      // immediately instead of reading the wrong field.
      final int _cursorIndexOfGenerateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "generateTime");
      final int _cursorIndexOfGenerateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "generateTimeUtc");
      final int _cursorIndexOfBfr = CursorUtil.getColumnIndexOrThrow(_cursor, "bfr");
      final int _cursorIndexOfBfrLv = CursorUtil.getColumnIndexOrThrow(_cursor, "bfrLv");
      final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
      final int _cursorIndexOfBmiLv = CursorUtil.getColumnIndexOrThrow(_cursor, "bmiLv");
      final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
      final int _cursorIndexOfBmrLv = CursorUtil.getColumnIndexOrThrow(_cursor, "bmrLv");
      final int _cursorIndexOfBodyAge = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyAge");
      final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
      final int _cursorIndexOfBoneMassLv = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMassLv");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
      final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfHealthId = CursorUtil.getColumnIndexOrThrow(_cursor, "healthId");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfIsClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClaimed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfPbw = CursorUtil.getColumnIndexOrThrow(_cursor, "pbw");
      final int _cursorIndexOfPbwLv = CursorUtil.getColumnIndexOrThrow(_cursor, "pbwLv");
      final int _cursorIndexOfPr = CursorUtil.getColumnIndexOrThrow(_cursor, "pr");
      final int _cursorIndexOfPrLv = CursorUtil.getColumnIndexOrThrow(_cursor, "prLv");
      final int _cursorIndexOfResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "resistance");
      final int _cursorIndexOfRom = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
      final int _cursorIndexOfRomLv = CursorUtil.getColumnIndexOrThrow(_cursor, "romLv");
      final int _cursorIndexOfSfm = CursorUtil.getColumnIndexOrThrow(_cursor, "sfm");
      final int _cursorIndexOfSfmLv = CursorUtil.getColumnIndexOrThrow(_cursor, "sfmLv");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfVatLv = CursorUtil.getColumnIndexOrThrow(_cursor, "vatLv");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfAgeLv = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLv");
      final int _cursorIndexOfWeightLv = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLv");
      final int _cursorIndexOfHeartRateLv = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateLv");
      final int _cursorIndexOfIsFromEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromEquipment");
      final int _cursorIndexOfIsNeedReassign = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedReassign");
      final int _cursorIndexOfIsNeedShowOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedShowOffline");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final HealthMeasureBean _result;
      // moveToFirst is false when the query matched nothing, which leads to the null result below;
      // with LIMIT 1 at most one row is ever read.
      if(_cursor.moveToFirst()) {
        final String _tmpGenerateTime;
        _tmpGenerateTime = _cursor.getString(_cursorIndexOfGenerateTime);
        // The bean is built from generateTime through its constructor, and every other column is
        // applied afterwards through setters.
        _result = new HealthMeasureBean(_tmpGenerateTime);
        final Long _tmpGenerateTimeUtc;
        // Nullable columns are tested with isNull first, so a stored NULL comes back as a null
        // Long or Integer instead of 0.
        if (_cursor.isNull(_cursorIndexOfGenerateTimeUtc)) {
          _tmpGenerateTimeUtc = null;
        } else {
          _tmpGenerateTimeUtc = _cursor.getLong(_cursorIndexOfGenerateTimeUtc);
        }
        _result.setGenerateTimeUtc(_tmpGenerateTimeUtc);
        final int _tmpBfr;
        _tmpBfr = _cursor.getInt(_cursorIndexOfBfr);
        _result.setBfr(_tmpBfr);
        final int _tmpBfrLv;
        _tmpBfrLv = _cursor.getInt(_cursorIndexOfBfrLv);
        _result.setBfrLv(_tmpBfrLv);
        final int _tmpBmi;
        _tmpBmi = _cursor.getInt(_cursorIndexOfBmi);
        _result.setBmi(_tmpBmi);
        final int _tmpBmiLv;
        _tmpBmiLv = _cursor.getInt(_cursorIndexOfBmiLv);
        _result.setBmiLv(_tmpBmiLv);
        final int _tmpBmr;
        _tmpBmr = _cursor.getInt(_cursorIndexOfBmr);
        _result.setBmr(_tmpBmr);
        final int _tmpBmrLv;
        _tmpBmrLv = _cursor.getInt(_cursorIndexOfBmrLv);
        _result.setBmrLv(_tmpBmrLv);
        final int _tmpBodyAge;
        _tmpBodyAge = _cursor.getInt(_cursorIndexOfBodyAge);
        _result.setBodyAge(_tmpBodyAge);
        final int _tmpBoneMass;
        _tmpBoneMass = _cursor.getInt(_cursorIndexOfBoneMass);
        _result.setBoneMass(_tmpBoneMass);
        final int _tmpBoneMassLv;
        _tmpBoneMassLv = _cursor.getInt(_cursorIndexOfBoneMassLv);
        _result.setBoneMassLv(_tmpBoneMassLv);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final Integer _tmpEquipmentId;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmpEquipmentId = null;
        } else {
          _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
        }
        _result.setEquipmentId(_tmpEquipmentId);
        final Integer _tmpEquipmentType;
        if (_cursor.isNull(_cursorIndexOfEquipmentType)) {
          _tmpEquipmentType = null;
        } else {
          _tmpEquipmentType = _cursor.getInt(_cursorIndexOfEquipmentType);
        }
        _result.setEquipmentType(_tmpEquipmentType);
        final String _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
        _result.setHardwareVersion(_tmpHardwareVersion);
        final Integer _tmpHealthId;
        if (_cursor.isNull(_cursorIndexOfHealthId)) {
          _tmpHealthId = null;
        } else {
          _tmpHealthId = _cursor.getInt(_cursorIndexOfHealthId);
        }
        _result.setHealthId(_tmpHealthId);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _result.setHeartRate(_tmpHeartRate);
        // Decodes the three-state isClaimed column: NULL gives null, and any other integer gives
        // true unless it is 0. For example, 2 decodes to true and 0 to false.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsClaimed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsClaimed);
        }
        final Boolean _tmpIsClaimed;
        if(_tmp == null) {
          _tmpIsClaimed = null;
        } else {
          _tmpIsClaimed = _tmp != 0;
        }
        _result.setClaimed(_tmpIsClaimed);
        // Same three-state decoding for isDeleted, so a NULL written by the insert path comes back
        // as null.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted;
        if(_tmp_1 == null) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _tmp_1 != 0;
        }
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpMemberId;
        _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
        _result.setMemberId(_tmpMemberId);
        final int _tmpPbw;
        _tmpPbw = _cursor.getInt(_cursorIndexOfPbw);
        _result.setPbw(_tmpPbw);
        final int _tmpPbwLv;
        _tmpPbwLv = _cursor.getInt(_cursorIndexOfPbwLv);
        _result.setPbwLv(_tmpPbwLv);
        final int _tmpPr;
        _tmpPr = _cursor.getInt(_cursorIndexOfPr);
        _result.setPr(_tmpPr);
        final int _tmpPrLv;
        _tmpPrLv = _cursor.getInt(_cursorIndexOfPrLv);
        _result.setPrLv(_tmpPrLv);
        final int _tmpResistance;
        _tmpResistance = _cursor.getInt(_cursorIndexOfResistance);
        _result.setResistance(_tmpResistance);
        final int _tmpRom;
        _tmpRom = _cursor.getInt(_cursorIndexOfRom);
        _result.setRom(_tmpRom);
        final int _tmpRomLv;
        _tmpRomLv = _cursor.getInt(_cursorIndexOfRomLv);
        _result.setRomLv(_tmpRomLv);
        final int _tmpSfm;
        _tmpSfm = _cursor.getInt(_cursorIndexOfSfm);
        _result.setSfm(_tmpSfm);
        final int _tmpSfmLv;
        _tmpSfmLv = _cursor.getInt(_cursorIndexOfSfmLv);
        _result.setSfmLv(_tmpSfmLv);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpVat;
        _tmpVat = _cursor.getInt(_cursorIndexOfVat);
        _result.setVat(_tmpVat);
        final int _tmpVatLv;
        _tmpVatLv = _cursor.getInt(_cursorIndexOfVatLv);
        _result.setVatLv(_tmpVatLv);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final int _tmpAgeLv;
        _tmpAgeLv = _cursor.getInt(_cursorIndexOfAgeLv);
        _result.setAgeLv(_tmpAgeLv);
        final int _tmpWeightLv;
        _tmpWeightLv = _cursor.getInt(_cursorIndexOfWeightLv);
        _result.setWeightLv(_tmpWeightLv);
        final int _tmpHeartRateLv;
        _tmpHeartRateLv = _cursor.getInt(_cursorIndexOfHeartRateLv);
        _result.setHeartRateLv(_tmpHeartRateLv);
        // These four flags are read as primitive booleans with no NULL check: any non-zero value
        // is true and 0 is false.
        final boolean _tmpIsFromEquipment;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFromEquipment);
        _tmpIsFromEquipment = _tmp_2 != 0;
        _result.setFromEquipment(_tmpIsFromEquipment);
        final boolean _tmpIsNeedReassign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNeedReassign);
        _tmpIsNeedReassign = _tmp_3 != 0;
        _result.setNeedReassign(_tmpIsNeedReassign);
        final boolean _tmpIsNeedShowOffline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNeedShowOffline);
        _tmpIsNeedShowOffline = _tmp_4 != 0;
        _result.setNeedShowOffline(_tmpIsNeedShowOffline);
        final boolean _tmpIsUploadSuccess;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
        _tmpIsUploadSuccess = _tmp_5 != 0;
        _result.setUploadSuccess(_tmpIsUploadSuccess);
      } else {
        // No matching row, so the caller receives null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Always closes the cursor and returns the query object to its pool, whether mapping
      // succeeded or threw, so neither resource is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
