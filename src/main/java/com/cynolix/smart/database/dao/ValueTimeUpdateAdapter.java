/*
 * Binds a ValueTime into an update of the ValueTime table. The stored row is found by memberId,
 * time, healthType and dateType, and then all ten columns are overwritten.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ValueTime;

class ValueTimeUpdateAdapter extends EntityDeletionOrUpdateAdapter<ValueTime> {
  @Override
  public String createQuery() {
    // The identifying columns are written back with the same values used to match the row. To move
    // a record to another member, time or type, you need a delete followed by an insert.
    return "UPDATE OR ABORT `ValueTime` SET `value` = ?,`healthType` = ?,`dateType` = ?,`index` = ?,`lastCompare` = ?,`time` = ?,`userCompare` = ?,`memberId` = ?,`min` = ?,`max` = ? WHERE `memberId` = ? AND `time` = ? AND `healthType` = ? AND `dateType` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ValueTime value) {
    // Placeholders 1 to 10 follow the SET list in order. They must stay aligned with the query
    // text.
    stmt.bindLong(1, value.getValue());
    stmt.bindLong(2, value.getHealthType());
    stmt.bindLong(3, value.getDateType());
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
    // Placeholders 11 to 14 repeat the identifying fields in WHERE order. A null time binds NULL
    // here, so no row is updated.
    stmt.bindLong(11, value.getMemberId());
    if (value.getTime() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getTime());
    }
    stmt.bindLong(13, value.getHealthType());
    stmt.bindLong(14, value.getDateType());
  }

  protected ValueTimeUpdateAdapter() {
    super(null);
  }
}
