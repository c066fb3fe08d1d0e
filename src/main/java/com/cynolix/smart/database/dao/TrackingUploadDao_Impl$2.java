/*
 * Deletion adapter that removes Tracking rows matched by timestamp instead of an id, so every row
 * sharing the entity's timestamp is deleted.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entity.Tracking;

class TrackingUploadDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Tracking> {
  @Override
  public String createQuery() {
    return "DELETE FROM `Tracking` WHERE `timestamp` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Tracking value) {
    // A null timestamp binds NULL, and timestamp = NULL is never true in SQL, so nothing is
    // deleted.
    if (value.getTimestamp() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getTimestamp());
    }
  }

  protected TrackingUploadDao_Impl$2() {
    super(null);
  }
}
