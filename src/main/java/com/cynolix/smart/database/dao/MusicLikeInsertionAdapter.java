/*
 * Binds a MusicLike into an insert-or-replace on the MusicLike table. updateTime is written as
 * text or NULL, and musicId is always written as an integer.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entity.MusicLike;

class MusicLikeInsertionAdapter extends EntityInsertionAdapter<MusicLike> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `MusicLike` (`updateTime`,`musicId`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MusicLike value) {
    if (value.getUpdateTime() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUpdateTime());
    }
    stmt.bindLong(2, value.getMusicId());
  }

  protected MusicLikeInsertionAdapter() {
    super(null);
  }
}
