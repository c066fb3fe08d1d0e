/*
 * Stores and looks up translated text rows keyed by language code and key. The constructor builds
 * one insertion adapter that writes whole lists of rows inside a single transaction. Both finders
 * bind the two arguments, run the query, and map each cursor row to a LanguageBean. The cursor and
 * the pooled query are always released afterwards. findLanguage returns at most one row, while
 * findLanguageLike returns every row whose key contains the given fragment.
 */
package com.cynolix.smart.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.LanguageBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LanguageDao_Impl implements LanguageDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the SQL is compiled only
   * once per instance.
   */
  private final EntityInsertionAdapter<LanguageBean> __insertionAdapterOfLanguageBean;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageBean = new EntityInsertionAdapter<LanguageBean>(__db) {
      @Override
      public String createQuery() {
        // When a row conflicts with a uniqueness constraint, it replaces the stored row instead of
        // failing. Inserting the same key again therefore updates its text.
        return "INSERT OR REPLACE INTO `LanguageBean` (`key`,`text`,`langCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageBean value) {
        // Each null field is bound as SQL NULL rather than passed to bindString. Placeholders 1 to
        // 3 follow the column order in the query.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getLangCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLangCode());
        }
      }
    };
  }

  @Override
  public void insert(final List<LanguageBean> unBindDeviceInfo) {
    // Room throws here if the caller is inside a suspending transaction on another path, which
    // keeps this blocking call off that transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in as one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageBean.insert(unBindDeviceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LanguageBean findLanguage(final String langCode, final String key) {
    final String _sql = "select `LanguageBean`.`key` AS `key`, `LanguageBean`.`text` AS `text`, `LanguageBean`.`langCode` AS `langCode` from languagebean where langCode =? and `key` =?";
    // The query comes from Room's pool with two argument slots. The finally block must release it
    // so the slot can be reused.
    final RoomSQLiteQuery ___sqlite_query = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null langCode binds NULL. Since "langCode = NULL" is never true in SQL, the method then
    // returns null.
    if (langCode == null) {
      ___sqlite_query.bindNull(_argIndex);
    } else {
      ___sqlite_query.bindString(_argIndex, langCode);
    }
    _argIndex = 2;
    if (key == null) {
      ___sqlite_query.bindNull(_argIndex);
    } else {
      ___sqlite_query.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, ___sqlite_query, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
      final LanguageBean _result;
      // Only the first matching row is read; any further rows are ignored, and no row gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        // The constructor takes only key and text, so langCode has to be set afterwards from its
        // own column.
        _result = new LanguageBean(_tmpKey,_tmpText);
        _result.setLangCode(_cursor.getString(_cursorIndexOfLangCode));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      ___sqlite_query.release();
    }
  }

  @Override
  public List<LanguageBean> findLanguageLike(final String langCode, final String key) {
    // The key argument is wrapped as a substring pattern. For example, "title" matches the keys
    // "title", "sub_title" and "title_main". A null key makes the pattern NULL, so no rows match
    // and the list comes back empty.
    final String _sql = "select `LanguageBean`.`key` AS `key`, `LanguageBean`.`text` AS `text`, `LanguageBean`.`langCode` AS `langCode` from languagebean where langCode =? and `key` like '%' || ? || '%'";
    final RoomSQLiteQuery ___sqlite_query = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (langCode == null) {
      ___sqlite_query.bindNull(_argIndex);
    } else {
      ___sqlite_query.bindString(_argIndex, langCode);
    }
    _argIndex = 2;
    if (key == null) {
      ___sqlite_query.bindNull(_argIndex);
    } else {
      ___sqlite_query.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, ___sqlite_query, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
      // The list is sized from the row count, so reading never grows it. An empty result gives an
      // empty list, never null.
      final List<LanguageBean> _result = new ArrayList<LanguageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageBean _item;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item = new LanguageBean(_tmpKey,_tmpText);
        _item.setLangCode(_cursor.getString(_cursorIndexOfLangCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      ___sqlite_query.release();
    }
  }
}
