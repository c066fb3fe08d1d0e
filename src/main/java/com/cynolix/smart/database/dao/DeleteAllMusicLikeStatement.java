/*
 * Holds a reusable Room statement that deletes every row of the musiclike table and binds no
 * arguments.
 */
package com.cynolix.smart.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllMusicLikeStatement extends SharedSQLiteStatement {
  @Override
  public String createQuery() {
    return "delete  from musiclike";
  }

  protected DeleteAllMusicLikeStatement(RoomDatabase database) {
    super(database);
  }
}
