/*
 * Holds a reusable Room statement that deletes every row of the musiclistbean table and binds no
 * arguments.
 */
package com.cynolix.smart.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllMusicListStatement extends SharedSQLiteStatement {
  @Override
  public String createQuery() {
    return "delete  from musiclistbean";
  }

  protected DeleteAllMusicListStatement(RoomDatabase database) {
    super(database);
  }
}
