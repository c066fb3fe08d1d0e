/*
 * Shared statement with no arguments that deletes every row of the tracking table in one call.
 */
package com.cynolix.smart.database.dao;

import androidx.room.SharedSQLiteStatement;

class TrackingUploadDao_Impl$3 extends SharedSQLiteStatement {
  @Override
  public String createQuery() {
    final String _query = "delete  from tracking";
    return _query;
  }

  protected TrackingUploadDao_Impl$3() {
    super(null);
  }
}
