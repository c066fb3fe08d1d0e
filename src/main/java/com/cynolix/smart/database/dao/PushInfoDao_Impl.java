/*
 * Stores and reads PushInfoData rows in a Room database. Lists are written with INSERT OR REPLACE,
 * and a single entity is rewritten by its id. Rows come back either as a one-shot list or as
 * LiveData that re-queries whenever the pushinfodata table changes. The insertion and update
 * adapters are built once in the constructor over the shared __db and turn an entity into bound
 * statement arguments. The three read methods do the reverse with the same cursor-to-entity
 * mapping, and each write runs inside its own transaction.
 */
package com.cynolix.smart.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.PushInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PushInfoDao_Impl implements PushInfoDao {
  /**
   * Database shared by every adapter and query here; it also supplies the transactions and the
   * invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once; holds the INSERT OR REPLACE statement and fills its 13 placeholders from one
   * entity per row.
   */
  private final EntityInsertionAdapter<PushInfoData> __insertionAdapterOfPushInfoData;

  /**
   * Built once; holds the UPDATE statement, whose 14 placeholders are the 13 columns plus the id
   * matched in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<PushInfoData> __updateAdapterOfPushInfoData;

  public PushInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushInfoData = new EntityInsertionAdapter<PushInfoData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, so an entity still holding the default
        // id is not stored under id 0. OR REPLACE means a row that collides on a unique key is
        // deleted and the new one is written in its place.
        return "INSERT OR REPLACE INTO `PushInfoData` (`announcementId`,`content`,`isAnnouncement`,`isLink`,`isLinkExternal`,`isRead`,`isUserDeleted`,`link`,`msgCenterUnicastId`,`msgTime`,`msgType`,`title`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushInfoData value) {
        // Placeholders are filled in the column order listed in createQuery. Nullable Long and
        // String fields get SQL NULL when the getter returns null, which the readers map back to
        // null.
        if (value.getAnnouncementId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAnnouncementId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so a stored
        // 2 would also read back as true.
        _tmp = value.isAnnouncement() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLink() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLinkExternal() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isUserDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        if (value.getMsgCenterUnicastId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMsgCenterUnicastId());
        }
        if (value.getMsgTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMsgTime());
        }
        // msgType is bound directly as a long with no null branch, and the readers take it back
        // with getLong.
        stmt.bindLong(11, value.getMsgType());
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        // The id goes into the nullif slot, so an id of 0 becomes NULL and any other id is written
        // as given.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__updateAdapterOfPushInfoData = new EntityDeletionOrUpdateAdapter<PushInfoData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation aborts this statement, and the exception reaches
        // updatePushInfo, whose transaction then ends without being marked successful. If no row
        // has the id, zero rows change and no error is raised.
        return "UPDATE OR ABORT `PushInfoData` SET `announcementId` = ?,`content` = ?,`isAnnouncement` = ?,`isLink` = ?,`isLinkExternal` = ?,`isRead` = ?,`isUserDeleted` = ?,`link` = ?,`msgCenterUnicastId` = ?,`msgTime` = ?,`msgType` = ?,`title` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushInfoData value) {
        if (value.getAnnouncementId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAnnouncementId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final int _tmp;
        _tmp = value.isAnnouncement() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLink() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLinkExternal() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isUserDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        if (value.getMsgCenterUnicastId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMsgCenterUnicastId());
        }
        if (value.getMsgTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMsgTime());
        }
        stmt.bindLong(11, value.getMsgType());
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        stmt.bindLong(13, value.getId());
        // The same id also fills the WHERE slot, so the row is found by its current id and id is
        // rewritten to the same value. For example, an entity with id 7 updates only the row with
        // id 7.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any row throws, endTransaction runs without
   * setTransactionSuccessful and none of the list is kept. An empty list commits an empty
   * transaction.
   */
  @Override
  public void insert(final List<PushInfoData> pushInfoDataList) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushInfoData.insert(pushInfoDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the one stored row chosen by the entity's id. The changed-row count returned by
   * handle is dropped, so callers cannot tell whether any row matched.
   */
  @Override
  public void updatePushInfo(final PushInfoData pushInfoData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPushInfoData.handle(pushInfoData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the query synchronously on the calling thread and returns every row, including rows with
   * isUserDeleted set. An empty table gives an empty list.
   */
  @Override
  public List<PushInfoData> loadAllPushInfo() {
    final String _sql = "select `PushInfoData`.`announcementId` AS `announcementId`, `PushInfoData`.`content` AS `content`, `PushInfoData`.`isAnnouncement` AS `isAnnouncement`, `PushInfoData`.`isLink` AS `isLink`, `PushInfoData`.`isLinkExternal` AS `isLinkExternal`, `PushInfoData`.`isRead` AS `isRead`, `PushInfoData`.`isUserDeleted` AS `isUserDeleted`, `PushInfoData`.`link` AS `link`, `PushInfoData`.`msgCenterUnicastId` AS `msgCenterUnicastId`, `PushInfoData`.`msgTime` AS `msgTime`, `PushInfoData`.`msgType` AS `msgType`, `PushInfoData`.`title` AS `title`, `PushInfoData`.`id` AS `id` from pushinfodata";
    // 0 means the query has no bind arguments. The statement comes from a pool and is handed back
    // by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null: the cursor is used directly rather than copied, and no cancellation signal
    // is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by alias before the loop. A missing column throws here
      // instead of a wrong field being read later.
      final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnnouncement");
      final int _cursorIndexOfIsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isLink");
      final int _cursorIndexOfIsLinkExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkExternal");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserDeleted");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfMsgCenterUnicastId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCenterUnicastId");
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is the row count, so the list never grows while it is filled.
      final List<PushInfoData> _result = new ArrayList<PushInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushInfoData _item;
        final Long _tmpAnnouncementId;
        // announcementId is a nullable Long, so NULL is tested first; getLong alone could not tell
        // NULL apart from a number.
        if (_cursor.isNull(_cursorIndexOfAnnouncementId)) {
          _tmpAnnouncementId = null;
        } else {
          _tmpAnnouncementId = _cursor.getLong(_cursorIndexOfAnnouncementId);
        }
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final boolean _tmpIsAnnouncement;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAnnouncement);
        _tmpIsAnnouncement = _tmp != 0;
        final boolean _tmpIsLink;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLink);
        _tmpIsLink = _tmp_1 != 0;
        final boolean _tmpIsLinkExternal;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLinkExternal);
        _tmpIsLinkExternal = _tmp_2 != 0;
        final boolean _tmpIsRead;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_3 != 0;
        final boolean _tmpIsUserDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserDeleted);
        _tmpIsUserDeleted = _tmp_4 != 0;
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final Long _tmpMsgCenterUnicastId;
        if (_cursor.isNull(_cursorIndexOfMsgCenterUnicastId)) {
          _tmpMsgCenterUnicastId = null;
        } else {
          _tmpMsgCenterUnicastId = _cursor.getLong(_cursorIndexOfMsgCenterUnicastId);
        }
        final String _tmpMsgTime;
        _tmpMsgTime = _cursor.getString(_cursorIndexOfMsgTime);
        final long _tmpMsgType;
        _tmpMsgType = _cursor.getLong(_cursorIndexOfMsgType);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        // The constructor takes twelve fields but not id, which is set on the new object right
        // after.
        _item = new PushInfoData(_tmpAnnouncementId,_tmpContent,_tmpIsAnnouncement,_tmpIsLink,_tmpIsLinkExternal,_tmpIsRead,_tmpIsUserDeleted,_tmpLink,_tmpMsgCenterUnicastId,_tmpMsgTime,_tmpMsgType,_tmpTitle);
        final int _tmpId;
        // id is read with getInt to match the int setter, while the write statements bind it with
        // bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that runs the query on Room's query executor while it is observed, and again
   * whenever the pushinfodata table is invalidated, for example after insert or updatePushInfo
   * commits.
   */
  @Override
  public LiveData<List<PushInfoData>> loadAllPushInfoLive() {
    final String _sql = "select `PushInfoData`.`announcementId` AS `announcementId`, `PushInfoData`.`content` AS `content`, `PushInfoData`.`isAnnouncement` AS `isAnnouncement`, `PushInfoData`.`isLink` AS `isLink`, `PushInfoData`.`isLinkExternal` AS `isLinkExternal`, `PushInfoData`.`isRead` AS `isRead`, `PushInfoData`.`isUserDeleted` AS `isUserDeleted`, `PushInfoData`.`link` AS `link`, `PushInfoData`.`msgCenterUnicastId` AS `msgCenterUnicastId`, `PushInfoData`.`msgTime` AS `msgTime`, `PushInfoData`.`msgType` AS `msgType`, `PushInfoData`.`title` AS `title`, `PushInfoData`.`id` AS `id` from pushinfodata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction is false, so each run is a plain query that is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pushinfodata"}, false, new Callable<List<PushInfoData>>() {
      @Override
      public List<PushInfoData> call() throws Exception {
        // The cursor is opened and closed on every run, while _statement is reused by every run of
        // this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIsAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnnouncement");
          final int _cursorIndexOfIsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isLink");
          final int _cursorIndexOfIsLinkExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkExternal");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserDeleted");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfMsgCenterUnicastId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCenterUnicastId");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<PushInfoData> _result = new ArrayList<PushInfoData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushInfoData _item;
            final Long _tmpAnnouncementId;
            if (_cursor.isNull(_cursorIndexOfAnnouncementId)) {
              _tmpAnnouncementId = null;
            } else {
              _tmpAnnouncementId = _cursor.getLong(_cursorIndexOfAnnouncementId);
            }
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final boolean _tmpIsAnnouncement;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAnnouncement);
            _tmpIsAnnouncement = _tmp != 0;
            final boolean _tmpIsLink;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLink);
            _tmpIsLink = _tmp_1 != 0;
            final boolean _tmpIsLinkExternal;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLinkExternal);
            _tmpIsLinkExternal = _tmp_2 != 0;
            final boolean _tmpIsRead;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_3 != 0;
            final boolean _tmpIsUserDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserDeleted);
            _tmpIsUserDeleted = _tmp_4 != 0;
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final Long _tmpMsgCenterUnicastId;
            if (_cursor.isNull(_cursorIndexOfMsgCenterUnicastId)) {
              _tmpMsgCenterUnicastId = null;
            } else {
              _tmpMsgCenterUnicastId = _cursor.getLong(_cursorIndexOfMsgCenterUnicastId);
            }
            final String _tmpMsgTime;
            _tmpMsgTime = _cursor.getString(_cursorIndexOfMsgTime);
            final long _tmpMsgType;
            _tmpMsgType = _cursor.getLong(_cursorIndexOfMsgType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new PushInfoData(_tmpAnnouncementId,_tmpContent,_tmpIsAnnouncement,_tmpIsLink,_tmpIsLinkExternal,_tmpIsRead,_tmpIsUserDeleted,_tmpLink,_tmpMsgCenterUnicastId,_tmpMsgTime,_tmpMsgType,_tmpTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage-collected, because call
      // may run again for as long as the LiveData exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same LiveData pattern as loadAllPushInfoLive, but keeps only rows whose isUserDeleted is 0.
   * Setting that flag through updatePushInfo invalidates the table and drops the row from the next
   * emission, while the row stays stored and still appears in loadAllPushInfo.
   */
  @Override
  public LiveData<List<PushInfoData>> loadAllNotDeletePushInfo() {
    // isUserDeleted==0 matches the 0 that the binders write for false.
    final String _sql = "select `PushInfoData`.`announcementId` AS `announcementId`, `PushInfoData`.`content` AS `content`, `PushInfoData`.`isAnnouncement` AS `isAnnouncement`, `PushInfoData`.`isLink` AS `isLink`, `PushInfoData`.`isLinkExternal` AS `isLinkExternal`, `PushInfoData`.`isRead` AS `isRead`, `PushInfoData`.`isUserDeleted` AS `isUserDeleted`, `PushInfoData`.`link` AS `link`, `PushInfoData`.`msgCenterUnicastId` AS `msgCenterUnicastId`, `PushInfoData`.`msgTime` AS `msgTime`, `PushInfoData`.`msgType` AS `msgType`, `PushInfoData`.`title` AS `title`, `PushInfoData`.`id` AS `id` from pushinfodata where isUserDeleted==0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the same table name, so any write to pushinfodata re-runs this filtered query too.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pushinfodata"}, false, new Callable<List<PushInfoData>>() {
      @Override
      public List<PushInfoData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIsAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnnouncement");
          final int _cursorIndexOfIsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isLink");
          final int _cursorIndexOfIsLinkExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkExternal");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserDeleted");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfMsgCenterUnicastId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCenterUnicastId");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<PushInfoData> _result = new ArrayList<PushInfoData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushInfoData _item;
            final Long _tmpAnnouncementId;
            if (_cursor.isNull(_cursorIndexOfAnnouncementId)) {
              _tmpAnnouncementId = null;
            } else {
              _tmpAnnouncementId = _cursor.getLong(_cursorIndexOfAnnouncementId);
            }
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final boolean _tmpIsAnnouncement;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAnnouncement);
            _tmpIsAnnouncement = _tmp != 0;
            final boolean _tmpIsLink;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLink);
            _tmpIsLink = _tmp_1 != 0;
            final boolean _tmpIsLinkExternal;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLinkExternal);
            _tmpIsLinkExternal = _tmp_2 != 0;
            final boolean _tmpIsRead;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_3 != 0;
            final boolean _tmpIsUserDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserDeleted);
            _tmpIsUserDeleted = _tmp_4 != 0;
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final Long _tmpMsgCenterUnicastId;
            if (_cursor.isNull(_cursorIndexOfMsgCenterUnicastId)) {
              _tmpMsgCenterUnicastId = null;
            } else {
              _tmpMsgCenterUnicastId = _cursor.getLong(_cursorIndexOfMsgCenterUnicastId);
            }
            final String _tmpMsgTime;
            _tmpMsgTime = _cursor.getString(_cursorIndexOfMsgTime);
            final long _tmpMsgType;
            _tmpMsgType = _cursor.getLong(_cursorIndexOfMsgType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            // Given the WHERE clause, every entity built here carries isUserDeleted false.
            _item = new PushInfoData(_tmpAnnouncementId,_tmpContent,_tmpIsAnnouncement,_tmpIsLink,_tmpIsLinkExternal,_tmpIsRead,_tmpIsUserDeleted,_tmpLink,_tmpMsgCenterUnicastId,_tmpMsgTime,_tmpMsgType,_tmpTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
