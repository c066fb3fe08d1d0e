/*
 * Binds a MusicListBean into an insert-or-replace on the MusicListBean table. The flag is stored
 * as 0 or 1 and the version as text. Both lists are turned into strings through the converter held
 * by the owning MusicInfoDao_Impl.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.database.converter.JalralorMusicConverter;
import com.cynolix.smart.entity.MusicListBean;

class MusicListInsertionAdapter extends EntityInsertionAdapter<MusicListBean> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `MusicListBean` (`isNeedUpdate`,`version`,`musicList`,`musicTypeList`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MusicListBean value) {
    final int _tmp;
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    _tmp = value.isNeedUpdate() ? 1 : 0;
    stmt.bindLong(1, _tmp);
    if (value.getVersion() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getVersion());
    }
    // The converter is fetched from the dao on every bind, so the dao given to the constructor
    // must not be null.
    final JalralorMusicConverter __jalralorMusicConverter = MusicInfoDao_Impl.getJalralorMusicConverter(dao);
    final String _tmp_1;
    // If the converter returns null for a list, the column is stored as NULL.
    _tmp_1 = __jalralorMusicConverter.MusicListToList(value.getMusicList());
    if (_tmp_1 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_1);
    }
    final String _tmp_2;
    _tmp_2 = __jalralorMusicConverter.MusicTypeListToList(value.getMusicTypeList());
    if (_tmp_2 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp_2);
    }
  }

  /**
   * This is the dao that owns the shared converter; it is set once in the constructor.
   */
  private final MusicInfoDao_Impl dao;

  protected MusicListInsertionAdapter(RoomDatabase database, MusicInfoDao_Impl dao) {
    super(database);
    this.dao = dao;
  }
}
