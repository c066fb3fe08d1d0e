/*
 * Binds all ten ValueTime fields into an insert-or-replace on the ValueTime table. When a row
 * conflicts with a uniqueness constraint, the stored row is replaced.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ValueTime;

class ValueTimeInsertionAdapter extends EntityInsertionAdapter<ValueTime> {
  @Override
  public String createQuery() {
    // The column name index is quoted with backticks because INDEX is an SQL keyword.
    return "INSERT OR REPLACE INTO `ValueTime` (`value`,`healthType`,`dateType`,`index`,`lastCompare`,`time`,`userCompare`,`memberId`,`min`,`max`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ValueTime value) {
    // value, healthType, dateType, memberId, min and max are always bound as integers. Only index,
    // lastCompare, time and userCompare may be NULL.
    stmt.bindLong(1, value.getValue());
    stmt.bindLong(2, value.getHealthType());
    stmt.bindLong(3, value.getDateType());
    // A null index or lastCompare is stored as NULL, not zero.
    if (value.getIndex() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getIndex());
    }
    if (value.getLastCompare() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getLastCompare());
    }
    if (value.getTime() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getTime());
    }
    if (value.getUserCompare() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getUserCompare());
    }
    stmt.bindLong(8, value.getMemberId());
    stmt.bindLong(9, value.getMin());
    stmt.bindLong(10, value.getMax());
  }

  protected ValueTimeInsertionAdapter() {
    super(null);
  }
}
