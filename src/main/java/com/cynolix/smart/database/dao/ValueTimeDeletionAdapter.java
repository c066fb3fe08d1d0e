/*
 * Binds a ValueTime into a delete of the single stored row identified by four fields: memberId,
 * time, healthType and dateType. All other fields are ignored.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.ValueTime;

class ValueTimeDeletionAdapter extends EntityDeletionOrUpdateAdapter<ValueTime> {
  @Override
  public String createQuery() {
    return "DELETE FROM `ValueTime` WHERE `memberId` = ? AND `time` = ? AND `healthType` = ? AND `dateType` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ValueTime value) {
    // The binds follow the placeholder order of the query: memberId, time, healthType, dateType. A
    // null time binds NULL and deletes nothing.
    stmt.bindLong(1, value.getMemberId());
    if (value.getTime() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTime());
    }
    stmt.bindLong(3, value.getHealthType());
    stmt.bindLong(4, value.getDateType());
  }

  protected ValueTimeDeletionAdapter() {
    super(null);
  }
}
