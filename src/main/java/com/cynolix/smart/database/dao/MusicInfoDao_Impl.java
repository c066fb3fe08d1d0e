/*
 * Owns one music converter and hands it to the music list adapters in this package through a
 * static accessor, which they call on every bind.
 */
package com.cynolix.smart.database.dao;

import androidx.room.RoomDatabase;

import com.cynolix.smart.database.converter.JalralorMusicConverter;

public final class MusicInfoDao_Impl  {
  private final JalralorMusicConverter __jalralorMusicConverter;

  public MusicInfoDao_Impl(RoomDatabase __db) {
    __jalralorMusicConverter  = new JalralorMusicConverter();
  }

  // Gives the entity adapters access to the DAO's converter.
  static JalralorMusicConverter getJalralorMusicConverter(MusicInfoDao_Impl dao) {
    return dao.__jalralorMusicConverter;
  }
}
