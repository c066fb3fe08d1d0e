/*
 * Holds a reusable Room delete for valuetime rows. It takes five arguments in this order:
 * memberId, dateType, healthType, then the lower and upper time bounds.
 */
package com.cynolix.smart.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteValueTimeRangeStatement extends SharedSQLiteStatement {
  @Override
  public String createQuery() {
    // BETWEEN includes both bounds, so rows whose time equals either end are deleted too.
    return "delete  from valuetime where memberId =? and dateType=? and healthType=? and time BETWEEN ? and ?";
  }

  protected DeleteValueTimeRangeStatement(RoomDatabase database) {
    super(database);
  }
}
