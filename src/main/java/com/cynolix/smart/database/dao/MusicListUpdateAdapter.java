/*
 * Binds a MusicListBean into an update of the MusicListBean table. The stored row is found by its
 * version, and then all four columns are overwritten. Booleans become 0 or 1, and both lists are
 * turned into strings by the dao's converter, as in the insertion adapter.
 */
package com.cynolix.smart.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.database.converter.JalralorMusicConverter;
import com.cynolix.smart.entity.MusicListBean;

class MusicListUpdateAdapter extends EntityDeletionOrUpdateAdapter<MusicListBean> {
  @Override
  public String createQuery() {
    // The row is matched by version, and the same version value is written back. An update can
    // therefore never change a row's version. If no row has that version, nothing changes.
    return "UPDATE OR ABORT `MusicListBean` SET `isNeedUpdate` = ?,`version` = ?,`musicList` = ?,`musicTypeList` = ? WHERE `version` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MusicListBean value) {
    final int _tmp;
    _tmp = value.isNeedUpdate() ? 1 : 0;
    stmt.bindLong(1, _tmp);
    if (value.getVersion() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getVersion());
    }
    // The converter comes from the dao, which must be non-null when bind runs.
    final JalralorMusicConverter __jalralorMusicConverter = MusicInfoDao_Impl.getJalralorMusicConverter(dao);
    final String _tmp_1;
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
    // Placeholder 5 is the WHERE version, taken from the same getter as placeholder 2. A null
    // version binds NULL, which matches no row.
    if (value.getVersion() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getVersion());
    }
  }

  private final MusicInfoDao_Impl dao;

  protected MusicListUpdateAdapter(RoomDatabase database, MusicInfoDao_Impl dao) {
    super(database);
    this.dao = dao;
  }
}
