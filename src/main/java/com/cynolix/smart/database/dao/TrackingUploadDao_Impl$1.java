/*
 * Insertion adapter for Tracking entities whose SQL writes the five columns data, memberId,
 * module, point and timestamp, replacing any row that collides on a unique key.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entity.Tracking;

class TrackingUploadDao_Impl$1 extends EntityInsertionAdapter<Tracking> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Tracking` (`data`,`memberId`,`module`,`point`,`timestamp`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Tracking value) {
    TrackingUploadDao_Impl.getMusicUploadConverter(null);
    value.getData();
    throw null;
  }

  protected TrackingUploadDao_Impl$1() {
    super(null);
  }
}
