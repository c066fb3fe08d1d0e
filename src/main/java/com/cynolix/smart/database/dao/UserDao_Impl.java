/*
 * Maps User objects to and from rows of the `User` table through Room. insert and update bind all
 * 57 fields of a User into fixed SQL by position, and deleteAllMember removes rows whose isMain is
 * 0. The read methods run select queries and turn each cursor row into a User through one shared
 * converter at the bottom of the class. Every write runs inside a transaction that is marked
 * successful only after its statement returns, so an exception rolls the write back. Two reads
 * return LiveData whose query re-runs when the user table changes; the other three read once on
 * the calling thread and release their statement before returning.
 */
package com.cynolix.smart.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynolix.smart.entiy.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao on top of one RoomDatabase. The three write helpers are built once in the
 * constructor and reused on every call. Each read method instead acquires a fresh RoomSQLiteQuery
 * per call and must release it, either at once or, for LiveData, when the query callable is
 * collected.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement, transaction, cursor query and invalidation observer in this
   * class goes through; it is never reassigned after construction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder; insert() borrows it for each call, so
   * its column order and the bind indices below must stay in step.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Holds the UPDATE OR ABORT statement keyed on userId; update() passes a User to it and it binds
   * 58 parameters per row.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * One compiled DELETE statement shared across calls. It is taken with acquire and handed back
   * with release, so deleteAllMember must release it on every path, including failure, or later
   * calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMember;

  /**
   * Only wires the adapters and the shared statement to the database; no SQL is executed here, so
   * constructing the DAO has no effect on stored data.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binder for inserts: createQuery supplies the SQL, and bind fills one User's values into
    // positions 1 to 57 of that SQL before each execution.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint (for example an existing row
        // with the same key) is deleted and the new row inserted. Inserting a known user therefore
        // overwrites every column, and any field that is null on the object becomes NULL in the
        // table. The 57 placeholders must match the 57 listed columns one for one.
        return "INSERT OR REPLACE INTO `User` (`userId`,`email`,`phone`,`isEmailMsgPushSwitchOn`,`createTime`,`nickname`,`areaCode`,`gender`,`memberId`,`member`,`infoCompleteTime`,`birthday`,`stature`,`career`,`toolPreference`,`updateTime`,`avatar`,`isEquipmentMsgPushSwitchOn`,`isSystemNotifyMsgPushSwitchOn`,`isNew`,`isHaveHistoryActivity`,`deskHeightModeJson`,`cardPreference`,`medalCount`,`currentMedal`,`achieveWeightTime`,`initiateWeightTime`,`weight`,`initiateWeight`,`goalWeight`,`goalBfr`,`achieveWeight`,`mainUserId`,`isDeleted`,`isMain`,`appleName`,`facebookName`,`googleName`,`qqName`,`sinaName`,`weixinName`,`twitterName`,`isPasswordSet`,`avatarFullAddress`,`weightKg`,`initiateWeightKg`,`achieveWeightKg`,`goalWeightKg`,`toolPreference2`,`mqttProductKey`,`mqttHostUrl`,`mqttHostPort`,`mqttDeviceName`,`mqttDeviceSecret`,`mqttPubTopic`,`mqttSubTopic`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // userId is bound with no null test, unlike every other field, and is written as an
        // integer into position 1, the first column in the list.
        stmt.bindLong(1, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        // Collapses a three-state Boolean into an Integer before binding. TRUE becomes 1, FALSE
        // becomes 0, and null stays null, so the column can still tell "not set" from "off". The
        // converter reverses this with a nonzero test.
        final Integer _tmpIsEmailMsgPushSwitchOn = value.isEmailMsgPushSwitchOn() == null ? null : (value.isEmailMsgPushSwitchOn() ? 1 : 0);
        if (_tmpIsEmailMsgPushSwitchOn == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpIsEmailMsgPushSwitchOn);
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickname());
        }
        if (value.getAreaCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreaCode());
        }
        // gender is an Integer on the object and is widened to long for bindLong. Missing values
        // reach the column as NULL, not 0.
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGender());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMemberId());
        }
        // member is text while memberId just above is an integer; each goes to its own column, 10
        // and 9, with no link enforced between them here.
        if (value.getMember() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMember());
        }
        if (value.getInfoCompleteTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInfoCompleteTime());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBirthday());
        }
        // stature, like the other numeric object fields, is bound only after the null test,
        // because unboxing a null Integer for bindLong would throw.
        if (value.getStature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStature());
        }
        if (value.getCareer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCareer());
        }
        if (value.getToolPreference() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getToolPreference());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTime());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAvatar());
        }
        final Integer _tmpIsEquipmentMsgPushSwitchOn = value.isEquipmentMsgPushSwitchOn() == null ? null : (value.isEquipmentMsgPushSwitchOn() ? 1 : 0);
        if (_tmpIsEquipmentMsgPushSwitchOn == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmpIsEquipmentMsgPushSwitchOn);
        }
        final Integer _tmpIsSystemNotifyMsgPushSwitchOn = value.isSystemNotifyMsgPushSwitchOn() == null ? null : (value.isSystemNotifyMsgPushSwitchOn() ? 1 : 0);
        if (_tmpIsSystemNotifyMsgPushSwitchOn == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmpIsSystemNotifyMsgPushSwitchOn);
        }
        // isNew follows the same 1/0/NULL scheme as the other flag fields. Position 20 matches its
        // place in the column list.
        final Integer _tmpIsNew = value.isNew() == null ? null : (value.isNew() ? 1 : 0);
        if (_tmpIsNew == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpIsNew);
        }
        final Integer _tmpIsHaveHistoryActivity = value.isHaveHistoryActivity() == null ? null : (value.isHaveHistoryActivity() ? 1 : 0);
        if (_tmpIsHaveHistoryActivity == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmpIsHaveHistoryActivity);
        }
        // deskHeightModeJson is stored verbatim as text. No parsing or validation happens on the
        // way in, and none happens in the converter on the way out.
        if (value.getDeskHeightModeJson() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeskHeightModeJson());
        }
        if (value.getCardPreference() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCardPreference());
        }
        if (value.getMedalCount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getMedalCount());
        }
        if (value.getCurrentMedal() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCurrentMedal());
        }
        if (value.getAchieveWeightTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAchieveWeightTime());
        }
        if (value.getInitiateWeightTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getInitiateWeightTime());
        }
        // weight is an integer column at position 28. The Kg variants further down (positions 45
        // to 48) are separate columns bound as doubles, and nothing here keeps the two in
        // agreement.
        if (value.getWeight() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getWeight());
        }
        if (value.getInitiateWeight() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getInitiateWeight());
        }
        if (value.getGoalWeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getGoalWeight());
        }
        if (value.getGoalBfr() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getGoalBfr());
        }
        if (value.getAchieveWeight() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getAchieveWeight());
        }
        // mainUserId is bound as a plain integer. The DAO does not check that it refers to an
        // existing row.
        if (value.getMainUserId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getMainUserId());
        }
        final Integer _tmpIsDeleted = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmpIsDeleted == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpIsDeleted);
        }
        // isMain at position 35 is the flag that getMainUser, loadMainUser and deleteAllMember
        // filter on. Binding null here leaves the row matched by none of those queries.
        final Integer _tmpIsMain = value.isMain() == null ? null : (value.isMain() ? 1 : 0);
        if (_tmpIsMain == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmpIsMain);
        }
        if (value.getAppleName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAppleName());
        }
        if (value.getFacebookName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getFacebookName());
        }
        if (value.getGoogleName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getGoogleName());
        }
        if (value.getQqName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getQqName());
        }
        if (value.getSinaName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSinaName());
        }
        if (value.getWeixinName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getWeixinName());
        }
        if (value.getTwitterName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTwitterName());
        }
        // isPasswordSet uses the same Boolean-to-1/0/NULL collapse before binding to position 43.
        final Integer _tmpIsPasswordSet = value.isPasswordSet() == null ? null : (value.isPasswordSet() ? 1 : 0);
        if (_tmpIsPasswordSet == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmpIsPasswordSet);
        }
        if (value.getAvatarFullAddress() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAvatarFullAddress());
        }
        // Floating values are bound with bindDouble. Reading them back through getFloat in the
        // converter narrows them again, so a value such as 72.5 survives the round trip unchanged.
        if (value.getWeightKg() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindDouble(45, value.getWeightKg());
        }
        if (value.getInitiateWeightKg() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindDouble(46, value.getInitiateWeightKg());
        }
        if (value.getAchieveWeightKg() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindDouble(47, value.getAchieveWeightKg());
        }
        if (value.getGoalWeightKg() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindDouble(48, value.getGoalWeightKg());
        }
        if (value.getToolPreference2() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getToolPreference2());
        }
        // The mqtt fields from position 50 on are all bound as text with the same null handling as
        // the other string columns.
        if (value.getMqttProductKey() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMqttProductKey());
        }
        if (value.getMqttHostUrl() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getMqttHostUrl());
        }
        // mqttHostPort is bound with bindString even though it names a port, so the column holds
        // text and the converter reads it back with getString.
        if (value.getMqttHostPort() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getMqttHostPort());
        }
        if (value.getMqttDeviceName() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getMqttDeviceName());
        }
        if (value.getMqttDeviceSecret() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getMqttDeviceSecret());
        }
        if (value.getMqttPubTopic() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getMqttPubTopic());
        }
        if (value.getMqttSubTopic() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getMqttSubTopic());
        }
        // token is the last column, position 57, and closes the list. A new column added after it
        // needs both a new placeholder and the next index.
        if (value.getToken() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getToken());
        }
      }
    };
    // Binder for updates. It reuses the insert binding layout for the SET part and adds one
    // trailing parameter for the WHERE key.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // SET has 57 placeholders and WHERE has one more, for 58 in total. Under OR ABORT a
        // constraint violation cancels this statement's changes and raises an exception, which
        // update() lets escape so its transaction rolls back.
        return "UPDATE OR ABORT `User` SET `userId` = ?,`email` = ?,`phone` = ?,`isEmailMsgPushSwitchOn` = ?,`createTime` = ?,`nickname` = ?,`areaCode` = ?,`gender` = ?,`memberId` = ?,`member` = ?,`infoCompleteTime` = ?,`birthday` = ?,`stature` = ?,`career` = ?,`toolPreference` = ?,`updateTime` = ?,`avatar` = ?,`isEquipmentMsgPushSwitchOn` = ?,`isSystemNotifyMsgPushSwitchOn` = ?,`isNew` = ?,`isHaveHistoryActivity` = ?,`deskHeightModeJson` = ?,`cardPreference` = ?,`medalCount` = ?,`currentMedal` = ?,`achieveWeightTime` = ?,`initiateWeightTime` = ?,`weight` = ?,`initiateWeight` = ?,`goalWeight` = ?,`goalBfr` = ?,`achieveWeight` = ?,`mainUserId` = ?,`isDeleted` = ?,`isMain` = ?,`appleName` = ?,`facebookName` = ?,`googleName` = ?,`qqName` = ?,`sinaName` = ?,`weixinName` = ?,`twitterName` = ?,`isPasswordSet` = ?,`avatarFullAddress` = ?,`weightKg` = ?,`initiateWeightKg` = ?,`achieveWeightKg` = ?,`goalWeightKg` = ?,`toolPreference2` = ?,`mqttProductKey` = ?,`mqttHostUrl` = ?,`mqttHostPort` = ?,`mqttDeviceName` = ?,`mqttDeviceSecret` = ?,`mqttPubTopic` = ?,`mqttSubTopic` = ?,`token` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // userId is also written into the SET list. Because position 58 takes the same value, the
        // row's key is rewritten to what it already was.
        stmt.bindLong(1, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        final Integer _tmpIsEmailMsgPushSwitchOn = value.isEmailMsgPushSwitchOn() == null ? null : (value.isEmailMsgPushSwitchOn() ? 1 : 0);
        if (_tmpIsEmailMsgPushSwitchOn == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpIsEmailMsgPushSwitchOn);
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickname());
        }
        if (value.getAreaCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreaCode());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGender());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMemberId());
        }
        if (value.getMember() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMember());
        }
        if (value.getInfoCompleteTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInfoCompleteTime());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBirthday());
        }
        if (value.getStature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStature());
        }
        if (value.getCareer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCareer());
        }
        if (value.getToolPreference() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getToolPreference());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTime());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAvatar());
        }
        final Integer _tmpIsEquipmentMsgPushSwitchOn = value.isEquipmentMsgPushSwitchOn() == null ? null : (value.isEquipmentMsgPushSwitchOn() ? 1 : 0);
        if (_tmpIsEquipmentMsgPushSwitchOn == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmpIsEquipmentMsgPushSwitchOn);
        }
        final Integer _tmpIsSystemNotifyMsgPushSwitchOn = value.isSystemNotifyMsgPushSwitchOn() == null ? null : (value.isSystemNotifyMsgPushSwitchOn() ? 1 : 0);
        if (_tmpIsSystemNotifyMsgPushSwitchOn == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmpIsSystemNotifyMsgPushSwitchOn);
        }
        final Integer _tmpIsNew = value.isNew() == null ? null : (value.isNew() ? 1 : 0);
        if (_tmpIsNew == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpIsNew);
        }
        final Integer _tmpIsHaveHistoryActivity = value.isHaveHistoryActivity() == null ? null : (value.isHaveHistoryActivity() ? 1 : 0);
        if (_tmpIsHaveHistoryActivity == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmpIsHaveHistoryActivity);
        }
        if (value.getDeskHeightModeJson() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeskHeightModeJson());
        }
        if (value.getCardPreference() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCardPreference());
        }
        if (value.getMedalCount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getMedalCount());
        }
        if (value.getCurrentMedal() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCurrentMedal());
        }
        if (value.getAchieveWeightTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAchieveWeightTime());
        }
        if (value.getInitiateWeightTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getInitiateWeightTime());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getWeight());
        }
        if (value.getInitiateWeight() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getInitiateWeight());
        }
        if (value.getGoalWeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getGoalWeight());
        }
        if (value.getGoalBfr() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getGoalBfr());
        }
        if (value.getAchieveWeight() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getAchieveWeight());
        }
        if (value.getMainUserId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getMainUserId());
        }
        final Integer _tmpIsDeleted = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmpIsDeleted == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpIsDeleted);
        }
        final Integer _tmpIsMain = value.isMain() == null ? null : (value.isMain() ? 1 : 0);
        if (_tmpIsMain == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmpIsMain);
        }
        if (value.getAppleName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAppleName());
        }
        if (value.getFacebookName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getFacebookName());
        }
        if (value.getGoogleName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getGoogleName());
        }
        if (value.getQqName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getQqName());
        }
        if (value.getSinaName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSinaName());
        }
        if (value.getWeixinName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getWeixinName());
        }
        if (value.getTwitterName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTwitterName());
        }
        final Integer _tmpIsPasswordSet = value.isPasswordSet() == null ? null : (value.isPasswordSet() ? 1 : 0);
        if (_tmpIsPasswordSet == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmpIsPasswordSet);
        }
        if (value.getAvatarFullAddress() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAvatarFullAddress());
        }
        if (value.getWeightKg() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindDouble(45, value.getWeightKg());
        }
        if (value.getInitiateWeightKg() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindDouble(46, value.getInitiateWeightKg());
        }
        if (value.getAchieveWeightKg() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindDouble(47, value.getAchieveWeightKg());
        }
        if (value.getGoalWeightKg() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindDouble(48, value.getGoalWeightKg());
        }
        if (value.getToolPreference2() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getToolPreference2());
        }
        if (value.getMqttProductKey() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMqttProductKey());
        }
        if (value.getMqttHostUrl() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getMqttHostUrl());
        }
        if (value.getMqttHostPort() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getMqttHostPort());
        }
        if (value.getMqttDeviceName() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getMqttDeviceName());
        }
        if (value.getMqttDeviceSecret() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getMqttDeviceSecret());
        }
        if (value.getMqttPubTopic() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getMqttPubTopic());
        }
        if (value.getMqttSubTopic() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getMqttSubTopic());
        }
        if (value.getToken() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getToken());
        }
        // Parameter 58 selects the row by the object's userId. If no row has that id the statement
        // changes nothing and, unlike insert, no row is created.
        stmt.bindLong(58, value.getUserId());
      }
    };
    // Shared statement backing deleteAllMember; it is compiled on first acquire and then reused.
    this.__preparedStmtOfDeleteAllMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison isMain = 0 matches only rows holding exactly 0. Rows with 1 and rows with
        // NULL both survive, because NULL = 0 is not true in SQL. With stored isMain values 1, 0
        // and NULL, only the 0 row goes. The lower-case table name still resolves to `User`,
        // because SQLite identifiers ignore case.
        final String _query = "delete from user where isMain = 0";
        return _query;
      }
    };
  }

  /**
   * Writes one User through the INSERT OR REPLACE statement inside its own transaction; the row id
   * that the adapter's insert produces is discarded.
   */
  @Override
  public void insert(final User home) {
    // Room's check that throws if this blocking method is reached while a suspending transaction
    // is in progress on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the insert. If it throws, the success mark below is skipped.
      __insertionAdapterOfUser.insert(home);
      // Marking success before endTransaction is what makes endTransaction commit. Without it, the
      // finally block would roll the insert back even when nothing failed.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing after success or rolling back after an exception, so no
      // transaction is left open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose userId matches the object, inside a transaction. handle returns the
   * number of rows changed, but the count is dropped here, so a caller cannot tell a match from a
   * miss.
   */
  @Override
  public void update(final User home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 58 parameters and runs the UPDATE once. An abort from a constraint violation
      // propagates as an exception.
      __updateAdapterOfUser.handle(home);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose isMain is 0 in one statement. The shared statement is acquired before
   * the transaction and released after it ends, all within the finally block, so it is returned
   * even when the delete throws.
   */
  @Override
  public void deleteAllMember() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMember.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, but the count is ignored. An empty table, or one
      // holding only main rows, just deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this transaction may still be using it.
      __preparedStmtOfDeleteAllMember.release(_stmt);
    }
  }


  /**
   * Observable list of all users. The query is not run here; it runs when the LiveData becomes
   * active, and again each time Room reports the user table as changed.
   */
  @Override
  public LiveData<List<User>> loadAllUsers() {
    final String _sql = "select * from user";
    // The query takes no bound arguments, so the statement is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the "user" table name. The false flag means the callable runs without a surrounding
    // transaction. Room runs the callable off the calling thread and posts each new list to
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // A fresh cursor is opened on every run, so each emission reflects the table at that
        // moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sizes the list from the row count. An empty table yields an empty list, never null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final User _item;
            // The shared converter reads the row the cursor currently points at, so it must be
            // called only after moveToNext returns true.
            _item = __entityCursorConverter_comCynolixSmartEntiyUser(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if conversion of a row throws partway through
          // the loop.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected. It cannot be
      // released after one run, because the LiveData may re-run the same query many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }


  /**
   * Observable main user: it emits the user whose isMain is 1, or null when none is. If several
   * rows have isMain = 1, only the first row the cursor returns is used, and without ORDER BY that
   * order is not fixed by the query.
   */
  @Override
  public LiveData<User> loadMainUser() {
    final String _sql = "select * from user where isMain = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          // moveToFirst returns false on an empty result, which becomes a null emission rather
          // than an exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comCynolixSmartEntiyUser(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the list query, for the same reason: the callable outlives any
        // single run.
        _statement.release();
      }
    });
  }


  /**
   * One-shot blocking read of every row on the calling thread. The result is a plain list that
   * does not track later changes, and it is empty rather than null when the table has no rows.
   */
  @Override
  public List<User> loadAllUser() {
    final String _sql = "select * from user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard runs after acquiring the statement, so if it throws, the statement is not released
    // by the finally below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from getCount, which makes the cursor count its rows before the loop
      // starts.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = __entityCursorConverter_comCynolixSmartEntiyUser(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor is closed returns the query object to Room's pool once this
      // single use is finished.
      _statement.release();
    }
  }


  /**
   * Blocking counterpart of loadMainUser. It returns the first row with isMain = 1, or null when
   * no such row exists.
   */
  @Override
  public User getMainUser() {
    final String _sql = "select * from user where isMain = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final User _result;
      // Only the first row is converted; any further rows with isMain = 1 are ignored.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCynolixSmartEntiyUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Blocking lookup by id that returns the matching User or null. The int parameter is bound as a
   * long, so any int value, including 0 or a negative number, is a valid argument and simply finds
   * nothing if absent.
   */
  @Override
  public User getUser(final int userId) {
    // One placeholder, so the statement is acquired with one argument slot. The extra space in the
    // text has no effect on the SQL.
    final String _sql = "select * from user  where userId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indices start at 1, matching the single ? in the query.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final User _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCynolixSmartEntiyUser(_cursor);
      } else {
        _result = null;
      }
      // null signals "no such user". When more than one row matched, only the first would be
      // returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one User from the cursor's current row. Column positions are looked up by name on every
   * call, so any projection works and column order does not matter. Each lookup returns -1 for a
   * column absent from the result; that field's setter is then skipped and the User keeps whatever
   * value it had after construction.
   */
  private User __entityCursorConverter_comCynolixSmartEntiyUser(Cursor cursor) {
    final User _entity;
    // Because the lookups repeat for each row in the list methods, each row costs 57 name searches
    // before any value is read.
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfIsEmailMsgPushSwitchOn = CursorUtil.getColumnIndex(cursor, "isEmailMsgPushSwitchOn");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "createTime");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndex(cursor, "nickname");
    final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndex(cursor, "areaCode");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndex(cursor, "gender");
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(cursor, "memberId");
    final int _cursorIndexOfMember = CursorUtil.getColumnIndex(cursor, "member");
    final int _cursorIndexOfInfoCompleteTime = CursorUtil.getColumnIndex(cursor, "infoCompleteTime");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(cursor, "birthday");
    final int _cursorIndexOfStature = CursorUtil.getColumnIndex(cursor, "stature");
    final int _cursorIndexOfCareer = CursorUtil.getColumnIndex(cursor, "career");
    final int _cursorIndexOfToolPreference = CursorUtil.getColumnIndex(cursor, "toolPreference");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "updateTime");
    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndex(cursor, "avatar");
    final int _cursorIndexOfIsEquipmentMsgPushSwitchOn = CursorUtil.getColumnIndex(cursor, "isEquipmentMsgPushSwitchOn");
    final int _cursorIndexOfIsSystemNotifyMsgPushSwitchOn = CursorUtil.getColumnIndex(cursor, "isSystemNotifyMsgPushSwitchOn");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "isNew");
    final int _cursorIndexOfIsHaveHistoryActivity = CursorUtil.getColumnIndex(cursor, "isHaveHistoryActivity");
    final int _cursorIndexOfDeskHeightModeJson = CursorUtil.getColumnIndex(cursor, "deskHeightModeJson");
    final int _cursorIndexOfCardPreference = CursorUtil.getColumnIndex(cursor, "cardPreference");
    final int _cursorIndexOfMedalCount = CursorUtil.getColumnIndex(cursor, "medalCount");
    final int _cursorIndexOfCurrentMedal = CursorUtil.getColumnIndex(cursor, "currentMedal");
    final int _cursorIndexOfAchieveWeightTime = CursorUtil.getColumnIndex(cursor, "achieveWeightTime");
    final int _cursorIndexOfInitiateWeightTime = CursorUtil.getColumnIndex(cursor, "initiateWeightTime");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final int _cursorIndexOfInitiateWeight = CursorUtil.getColumnIndex(cursor, "initiateWeight");
    final int _cursorIndexOfGoalWeight = CursorUtil.getColumnIndex(cursor, "goalWeight");
    final int _cursorIndexOfGoalBfr = CursorUtil.getColumnIndex(cursor, "goalBfr");
    final int _cursorIndexOfAchieveWeight = CursorUtil.getColumnIndex(cursor, "achieveWeight");
    final int _cursorIndexOfMainUserId = CursorUtil.getColumnIndex(cursor, "mainUserId");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final int _cursorIndexOfIsMain = CursorUtil.getColumnIndex(cursor, "isMain");
    final int _cursorIndexOfAppleName = CursorUtil.getColumnIndex(cursor, "appleName");
    final int _cursorIndexOfFacebookName = CursorUtil.getColumnIndex(cursor, "facebookName");
    final int _cursorIndexOfGoogleName = CursorUtil.getColumnIndex(cursor, "googleName");
    final int _cursorIndexOfQqName = CursorUtil.getColumnIndex(cursor, "qqName");
    final int _cursorIndexOfSinaName = CursorUtil.getColumnIndex(cursor, "sinaName");
    final int _cursorIndexOfWeixinName = CursorUtil.getColumnIndex(cursor, "weixinName");
    final int _cursorIndexOfTwitterName = CursorUtil.getColumnIndex(cursor, "twitterName");
    final int _cursorIndexOfIsPasswordSet = CursorUtil.getColumnIndex(cursor, "isPasswordSet");
    final int _cursorIndexOfAvatarFullAddress = CursorUtil.getColumnIndex(cursor, "avatarFullAddress");
    final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndex(cursor, "weightKg");
    final int _cursorIndexOfInitiateWeightKg = CursorUtil.getColumnIndex(cursor, "initiateWeightKg");
    final int _cursorIndexOfAchieveWeightKg = CursorUtil.getColumnIndex(cursor, "achieveWeightKg");
    final int _cursorIndexOfGoalWeightKg = CursorUtil.getColumnIndex(cursor, "goalWeightKg");
    final int _cursorIndexOfToolPreference2 = CursorUtil.getColumnIndex(cursor, "toolPreference2");
    final int _cursorIndexOfMqttProductKey = CursorUtil.getColumnIndex(cursor, "mqttProductKey");
    final int _cursorIndexOfMqttHostUrl = CursorUtil.getColumnIndex(cursor, "mqttHostUrl");
    final int _cursorIndexOfMqttHostPort = CursorUtil.getColumnIndex(cursor, "mqttHostPort");
    final int _cursorIndexOfMqttDeviceName = CursorUtil.getColumnIndex(cursor, "mqttDeviceName");
    final int _cursorIndexOfMqttDeviceSecret = CursorUtil.getColumnIndex(cursor, "mqttDeviceSecret");
    final int _cursorIndexOfMqttPubTopic = CursorUtil.getColumnIndex(cursor, "mqttPubTopic");
    final int _cursorIndexOfMqttSubTopic = CursorUtil.getColumnIndex(cursor, "mqttSubTopic");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndex(cursor, "token");
    final int _tmpUserId;
    // userId goes into the constructor, not a setter. When the column is absent the User is built
    // with id 0 rather than left without an id.
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = 0;
    } else {
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
    }
    _entity = new User(_tmpUserId);
    // Absent column: the setter is not called. Present but NULL: the field is set to null
    // explicitly, which is different from leaving the default in place.
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      // Testing isNull first keeps SQL NULL as Java null. Calling getString alone would not show
      // that difference, and getInt on NULL returns 0.
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
      _entity.setPhone(_tmpPhone);
    }
    if (_cursorIndexOfIsEmailMsgPushSwitchOn != -1) {
      final Boolean _tmpIsEmailMsgPushSwitchOn;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsEmailMsgPushSwitchOn)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsEmailMsgPushSwitchOn);
      }
      // Turns the stored integer back into a three-state Boolean. NULL gives null, 0 gives false,
      // and any other value gives true, so 1 and 5 both read as true.
      _tmpIsEmailMsgPushSwitchOn = _tmp == null ? null : _tmp != 0;
      _entity.setEmailMsgPushSwitchOn(_tmpIsEmailMsgPushSwitchOn);
    }
    if (_cursorIndexOfCreateTime != -1) {
      final String _tmpCreateTime;
      if (cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmpCreateTime = null;
      } else {
        _tmpCreateTime = cursor.getString(_cursorIndexOfCreateTime);
      }
      _entity.setCreateTime(_tmpCreateTime);
    }
    if (_cursorIndexOfNickname != -1) {
      final String _tmpNickname;
      if (cursor.isNull(_cursorIndexOfNickname)) {
        _tmpNickname = null;
      } else {
        _tmpNickname = cursor.getString(_cursorIndexOfNickname);
      }
      _entity.setNickname(_tmpNickname);
    }
    if (_cursorIndexOfAreaCode != -1) {
      final String _tmpAreaCode;
      if (cursor.isNull(_cursorIndexOfAreaCode)) {
        _tmpAreaCode = null;
      } else {
        _tmpAreaCode = cursor.getString(_cursorIndexOfAreaCode);
      }
      _entity.setAreaCode(_tmpAreaCode);
    }
    // gender is read with getInt into an Integer and stays null when the column is NULL, matching
    // how insert bound a missing value.
    if (_cursorIndexOfGender != -1) {
      final Integer _tmpGender;
      if (cursor.isNull(_cursorIndexOfGender)) {
        _tmpGender = null;
      } else {
        _tmpGender = cursor.getInt(_cursorIndexOfGender);
      }
      _entity.setGender(_tmpGender);
    }
    if (_cursorIndexOfMemberId != -1) {
      final Integer _tmpMemberId;
      if (cursor.isNull(_cursorIndexOfMemberId)) {
        _tmpMemberId = null;
      } else {
        _tmpMemberId = cursor.getInt(_cursorIndexOfMemberId);
      }
      _entity.setMemberId(_tmpMemberId);
    }
    if (_cursorIndexOfMember != -1) {
      final String _tmpMember;
      if (cursor.isNull(_cursorIndexOfMember)) {
        _tmpMember = null;
      } else {
        _tmpMember = cursor.getString(_cursorIndexOfMember);
      }
      _entity.setMember(_tmpMember);
    }
    if (_cursorIndexOfInfoCompleteTime != -1) {
      final String _tmpInfoCompleteTime;
      if (cursor.isNull(_cursorIndexOfInfoCompleteTime)) {
        _tmpInfoCompleteTime = null;
      } else {
        _tmpInfoCompleteTime = cursor.getString(_cursorIndexOfInfoCompleteTime);
      }
      _entity.setInfoCompleteTime(_tmpInfoCompleteTime);
    }
    if (_cursorIndexOfBirthday != -1) {
      final String _tmpBirthday;
      if (cursor.isNull(_cursorIndexOfBirthday)) {
        _tmpBirthday = null;
      } else {
        _tmpBirthday = cursor.getString(_cursorIndexOfBirthday);
      }
      _entity.setBirthday(_tmpBirthday);
    }
    if (_cursorIndexOfStature != -1) {
      final Integer _tmpStature;
      if (cursor.isNull(_cursorIndexOfStature)) {
        _tmpStature = null;
      } else {
        _tmpStature = cursor.getInt(_cursorIndexOfStature);
      }
      _entity.setStature(_tmpStature);
    }
    if (_cursorIndexOfCareer != -1) {
      final String _tmpCareer;
      if (cursor.isNull(_cursorIndexOfCareer)) {
        _tmpCareer = null;
      } else {
        _tmpCareer = cursor.getString(_cursorIndexOfCareer);
      }
      _entity.setCareer(_tmpCareer);
    }
    if (_cursorIndexOfToolPreference != -1) {
      final String _tmpToolPreference;
      if (cursor.isNull(_cursorIndexOfToolPreference)) {
        _tmpToolPreference = null;
      } else {
        _tmpToolPreference = cursor.getString(_cursorIndexOfToolPreference);
      }
      _entity.setToolPreference(_tmpToolPreference);
    }
    if (_cursorIndexOfUpdateTime != -1) {
      final String _tmpUpdateTime;
      if (cursor.isNull(_cursorIndexOfUpdateTime)) {
        _tmpUpdateTime = null;
      } else {
        _tmpUpdateTime = cursor.getString(_cursorIndexOfUpdateTime);
      }
      _entity.setUpdateTime(_tmpUpdateTime);
    }
    if (_cursorIndexOfAvatar != -1) {
      final String _tmpAvatar;
      if (cursor.isNull(_cursorIndexOfAvatar)) {
        _tmpAvatar = null;
      } else {
        _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
      }
      _entity.setAvatar(_tmpAvatar);
    }
    if (_cursorIndexOfIsEquipmentMsgPushSwitchOn != -1) {
      final Boolean _tmpIsEquipmentMsgPushSwitchOn;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsEquipmentMsgPushSwitchOn)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsEquipmentMsgPushSwitchOn);
      }
      _tmpIsEquipmentMsgPushSwitchOn = _tmp == null ? null : _tmp != 0;
      _entity.setEquipmentMsgPushSwitchOn(_tmpIsEquipmentMsgPushSwitchOn);
    }
    if (_cursorIndexOfIsSystemNotifyMsgPushSwitchOn != -1) {
      final Boolean _tmpIsSystemNotifyMsgPushSwitchOn;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsSystemNotifyMsgPushSwitchOn)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsSystemNotifyMsgPushSwitchOn);
      }
      _tmpIsSystemNotifyMsgPushSwitchOn = _tmp == null ? null : _tmp != 0;
      _entity.setSystemNotifyMsgPushSwitchOn(_tmpIsSystemNotifyMsgPushSwitchOn);
    }
    if (_cursorIndexOfIsNew != -1) {
      final Boolean _tmpIsNew;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsNew)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsNew);
      }
      _tmpIsNew = _tmp == null ? null : _tmp != 0;
      _entity.setNew(_tmpIsNew);
    }
    if (_cursorIndexOfIsHaveHistoryActivity != -1) {
      final Boolean _tmpIsHaveHistoryActivity;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsHaveHistoryActivity)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsHaveHistoryActivity);
      }
      _tmpIsHaveHistoryActivity = _tmp == null ? null : _tmp != 0;
      _entity.setHaveHistoryActivity(_tmpIsHaveHistoryActivity);
    }
    if (_cursorIndexOfDeskHeightModeJson != -1) {
      final String _tmpDeskHeightModeJson;
      if (cursor.isNull(_cursorIndexOfDeskHeightModeJson)) {
        _tmpDeskHeightModeJson = null;
      } else {
        _tmpDeskHeightModeJson = cursor.getString(_cursorIndexOfDeskHeightModeJson);
      }
      _entity.setDeskHeightModeJson(_tmpDeskHeightModeJson);
    }
    if (_cursorIndexOfCardPreference != -1) {
      final String _tmpCardPreference;
      if (cursor.isNull(_cursorIndexOfCardPreference)) {
        _tmpCardPreference = null;
      } else {
        _tmpCardPreference = cursor.getString(_cursorIndexOfCardPreference);
      }
      _entity.setCardPreference(_tmpCardPreference);
    }
    // medalCount follows the same NULL-to-null, otherwise getInt pattern as the other integer
    // fields.
    if (_cursorIndexOfMedalCount != -1) {
      final Integer _tmpMedalCount;
      if (cursor.isNull(_cursorIndexOfMedalCount)) {
        _tmpMedalCount = null;
      } else {
        _tmpMedalCount = cursor.getInt(_cursorIndexOfMedalCount);
      }
      _entity.setMedalCount(_tmpMedalCount);
    }
    if (_cursorIndexOfCurrentMedal != -1) {
      final String _tmpCurrentMedal;
      if (cursor.isNull(_cursorIndexOfCurrentMedal)) {
        _tmpCurrentMedal = null;
      } else {
        _tmpCurrentMedal = cursor.getString(_cursorIndexOfCurrentMedal);
      }
      _entity.setCurrentMedal(_tmpCurrentMedal);
    }
    if (_cursorIndexOfAchieveWeightTime != -1) {
      final String _tmpAchieveWeightTime;
      if (cursor.isNull(_cursorIndexOfAchieveWeightTime)) {
        _tmpAchieveWeightTime = null;
      } else {
        _tmpAchieveWeightTime = cursor.getString(_cursorIndexOfAchieveWeightTime);
      }
      _entity.setAchieveWeightTime(_tmpAchieveWeightTime);
    }
    if (_cursorIndexOfInitiateWeightTime != -1) {
      final String _tmpInitiateWeightTime;
      if (cursor.isNull(_cursorIndexOfInitiateWeightTime)) {
        _tmpInitiateWeightTime = null;
      } else {
        _tmpInitiateWeightTime = cursor.getString(_cursorIndexOfInitiateWeightTime);
      }
      _entity.setInitiateWeightTime(_tmpInitiateWeightTime);
    }
    // weight is read as an integer and is unaffected by the separate float columns read further
    // down.
    if (_cursorIndexOfWeight != -1) {
      final Integer _tmpWeight;
      if (cursor.isNull(_cursorIndexOfWeight)) {
        _tmpWeight = null;
      } else {
        _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
      }
      _entity.setWeight(_tmpWeight);
    }
    if (_cursorIndexOfInitiateWeight != -1) {
      final Integer _tmpInitiateWeight;
      if (cursor.isNull(_cursorIndexOfInitiateWeight)) {
        _tmpInitiateWeight = null;
      } else {
        _tmpInitiateWeight = cursor.getInt(_cursorIndexOfInitiateWeight);
      }
      _entity.setInitiateWeight(_tmpInitiateWeight);
    }
    if (_cursorIndexOfGoalWeight != -1) {
      final Integer _tmpGoalWeight;
      if (cursor.isNull(_cursorIndexOfGoalWeight)) {
        _tmpGoalWeight = null;
      } else {
        _tmpGoalWeight = cursor.getInt(_cursorIndexOfGoalWeight);
      }
      _entity.setGoalWeight(_tmpGoalWeight);
    }
    if (_cursorIndexOfGoalBfr != -1) {
      final Integer _tmpGoalBfr;
      if (cursor.isNull(_cursorIndexOfGoalBfr)) {
        _tmpGoalBfr = null;
      } else {
        _tmpGoalBfr = cursor.getInt(_cursorIndexOfGoalBfr);
      }
      _entity.setGoalBfr(_tmpGoalBfr);
    }
    if (_cursorIndexOfAchieveWeight != -1) {
      final Integer _tmpAchieveWeight;
      if (cursor.isNull(_cursorIndexOfAchieveWeight)) {
        _tmpAchieveWeight = null;
      } else {
        _tmpAchieveWeight = cursor.getInt(_cursorIndexOfAchieveWeight);
      }
      _entity.setAchieveWeight(_tmpAchieveWeight);
    }
    // mainUserId is copied as stored. The converter does not load or check the user it refers to.
    if (_cursorIndexOfMainUserId != -1) {
      final Integer _tmpMainUserId;
      if (cursor.isNull(_cursorIndexOfMainUserId)) {
        _tmpMainUserId = null;
      } else {
        _tmpMainUserId = cursor.getInt(_cursorIndexOfMainUserId);
      }
      _entity.setMainUserId(_tmpMainUserId);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final Boolean _tmpIsDeleted;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsDeleted)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
      }
      _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    // isMain is decoded like the other flags. A row that stored 2 would read as main here, yet it
    // is matched by neither the isMain = 1 queries nor the isMain = 0 delete.
    if (_cursorIndexOfIsMain != -1) {
      final Boolean _tmpIsMain;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsMain)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsMain);
      }
      _tmpIsMain = _tmp == null ? null : _tmp != 0;
      _entity.setMain(_tmpIsMain);
    }
    if (_cursorIndexOfAppleName != -1) {
      final String _tmpAppleName;
      if (cursor.isNull(_cursorIndexOfAppleName)) {
        _tmpAppleName = null;
      } else {
        _tmpAppleName = cursor.getString(_cursorIndexOfAppleName);
      }
      _entity.setAppleName(_tmpAppleName);
    }
    if (_cursorIndexOfFacebookName != -1) {
      final String _tmpFacebookName;
      if (cursor.isNull(_cursorIndexOfFacebookName)) {
        _tmpFacebookName = null;
      } else {
        _tmpFacebookName = cursor.getString(_cursorIndexOfFacebookName);
      }
      _entity.setFacebookName(_tmpFacebookName);
    }
    if (_cursorIndexOfGoogleName != -1) {
      final String _tmpGoogleName;
      if (cursor.isNull(_cursorIndexOfGoogleName)) {
        _tmpGoogleName = null;
      } else {
        _tmpGoogleName = cursor.getString(_cursorIndexOfGoogleName);
      }
      _entity.setGoogleName(_tmpGoogleName);
    }
    if (_cursorIndexOfQqName != -1) {
      final String _tmpQqName;
      if (cursor.isNull(_cursorIndexOfQqName)) {
        _tmpQqName = null;
      } else {
        _tmpQqName = cursor.getString(_cursorIndexOfQqName);
      }
      _entity.setQqName(_tmpQqName);
    }
    if (_cursorIndexOfSinaName != -1) {
      final String _tmpSinaName;
      if (cursor.isNull(_cursorIndexOfSinaName)) {
        _tmpSinaName = null;
      } else {
        _tmpSinaName = cursor.getString(_cursorIndexOfSinaName);
      }
      _entity.setSinaName(_tmpSinaName);
    }
    if (_cursorIndexOfWeixinName != -1) {
      final String _tmpWeixinName;
      if (cursor.isNull(_cursorIndexOfWeixinName)) {
        _tmpWeixinName = null;
      } else {
        _tmpWeixinName = cursor.getString(_cursorIndexOfWeixinName);
      }
      _entity.setWeixinName(_tmpWeixinName);
    }
    if (_cursorIndexOfTwitterName != -1) {
      final String _tmpTwitterName;
      if (cursor.isNull(_cursorIndexOfTwitterName)) {
        _tmpTwitterName = null;
      } else {
        _tmpTwitterName = cursor.getString(_cursorIndexOfTwitterName);
      }
      _entity.setTwitterName(_tmpTwitterName);
    }
    // isPasswordSet uses the same nonzero-is-true decoding, and NULL stays null.
    if (_cursorIndexOfIsPasswordSet != -1) {
      final Boolean _tmpIsPasswordSet;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsPasswordSet)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsPasswordSet);
      }
      _tmpIsPasswordSet = _tmp == null ? null : _tmp != 0;
      _entity.setPasswordSet(_tmpIsPasswordSet);
    }
    if (_cursorIndexOfAvatarFullAddress != -1) {
      final String _tmpAvatarFullAddress;
      if (cursor.isNull(_cursorIndexOfAvatarFullAddress)) {
        _tmpAvatarFullAddress = null;
      } else {
        _tmpAvatarFullAddress = cursor.getString(_cursorIndexOfAvatarFullAddress);
      }
      _entity.setAvatarFullAddress(_tmpAvatarFullAddress);
    }
    // The Kg columns are read with getFloat. Values written from floats through bindDouble come
    // back exactly, while wider doubles placed in the column by other writes are narrowed to float
    // precision.
    if (_cursorIndexOfWeightKg != -1) {
      final Float _tmpWeightKg;
      if (cursor.isNull(_cursorIndexOfWeightKg)) {
        _tmpWeightKg = null;
      } else {
        _tmpWeightKg = cursor.getFloat(_cursorIndexOfWeightKg);
      }
      _entity.setWeightKg(_tmpWeightKg);
    }
    if (_cursorIndexOfInitiateWeightKg != -1) {
      final Float _tmpInitiateWeightKg;
      if (cursor.isNull(_cursorIndexOfInitiateWeightKg)) {
        _tmpInitiateWeightKg = null;
      } else {
        _tmpInitiateWeightKg = cursor.getFloat(_cursorIndexOfInitiateWeightKg);
      }
      _entity.setInitiateWeightKg(_tmpInitiateWeightKg);
    }
    if (_cursorIndexOfAchieveWeightKg != -1) {
      final Float _tmpAchieveWeightKg;
      if (cursor.isNull(_cursorIndexOfAchieveWeightKg)) {
        _tmpAchieveWeightKg = null;
      } else {
        _tmpAchieveWeightKg = cursor.getFloat(_cursorIndexOfAchieveWeightKg);
      }
      _entity.setAchieveWeightKg(_tmpAchieveWeightKg);
    }
    if (_cursorIndexOfGoalWeightKg != -1) {
      final Float _tmpGoalWeightKg;
      if (cursor.isNull(_cursorIndexOfGoalWeightKg)) {
        _tmpGoalWeightKg = null;
      } else {
        _tmpGoalWeightKg = cursor.getFloat(_cursorIndexOfGoalWeightKg);
      }
      _entity.setGoalWeightKg(_tmpGoalWeightKg);
    }
    if (_cursorIndexOfToolPreference2 != -1) {
      final String _tmpToolPreference2;
      if (cursor.isNull(_cursorIndexOfToolPreference2)) {
        _tmpToolPreference2 = null;
      } else {
        _tmpToolPreference2 = cursor.getString(_cursorIndexOfToolPreference2);
      }
      _entity.setToolPreference2(_tmpToolPreference2);
    }
    // The mqtt text fields are copied unchanged, using the same null handling as every other
    // string column.
    if (_cursorIndexOfMqttProductKey != -1) {
      final String _tmpMqttProductKey;
      if (cursor.isNull(_cursorIndexOfMqttProductKey)) {
        _tmpMqttProductKey = null;
      } else {
        _tmpMqttProductKey = cursor.getString(_cursorIndexOfMqttProductKey);
      }
      _entity.setMqttProductKey(_tmpMqttProductKey);
    }
    if (_cursorIndexOfMqttHostUrl != -1) {
      final String _tmpMqttHostUrl;
      if (cursor.isNull(_cursorIndexOfMqttHostUrl)) {
        _tmpMqttHostUrl = null;
      } else {
        _tmpMqttHostUrl = cursor.getString(_cursorIndexOfMqttHostUrl);
      }
      _entity.setMqttHostUrl(_tmpMqttHostUrl);
    }
    // The port comes back as a String, mirroring the bindString used on write; no numeric parsing
    // happens here.
    if (_cursorIndexOfMqttHostPort != -1) {
      final String _tmpMqttHostPort;
      if (cursor.isNull(_cursorIndexOfMqttHostPort)) {
        _tmpMqttHostPort = null;
      } else {
        _tmpMqttHostPort = cursor.getString(_cursorIndexOfMqttHostPort);
      }
      _entity.setMqttHostPort(_tmpMqttHostPort);
    }
    if (_cursorIndexOfMqttDeviceName != -1) {
      final String _tmpMqttDeviceName;
      if (cursor.isNull(_cursorIndexOfMqttDeviceName)) {
        _tmpMqttDeviceName = null;
      } else {
        _tmpMqttDeviceName = cursor.getString(_cursorIndexOfMqttDeviceName);
      }
      _entity.setMqttDeviceName(_tmpMqttDeviceName);
    }
    if (_cursorIndexOfMqttDeviceSecret != -1) {
      final String _tmpMqttDeviceSecret;
      if (cursor.isNull(_cursorIndexOfMqttDeviceSecret)) {
        _tmpMqttDeviceSecret = null;
      } else {
        _tmpMqttDeviceSecret = cursor.getString(_cursorIndexOfMqttDeviceSecret);
      }
      _entity.setMqttDeviceSecret(_tmpMqttDeviceSecret);
    }
    if (_cursorIndexOfMqttPubTopic != -1) {
      final String _tmpMqttPubTopic;
      if (cursor.isNull(_cursorIndexOfMqttPubTopic)) {
        _tmpMqttPubTopic = null;
      } else {
        _tmpMqttPubTopic = cursor.getString(_cursorIndexOfMqttPubTopic);
      }
      _entity.setMqttPubTopic(_tmpMqttPubTopic);
    }
    if (_cursorIndexOfMqttSubTopic != -1) {
      final String _tmpMqttSubTopic;
      if (cursor.isNull(_cursorIndexOfMqttSubTopic)) {
        _tmpMqttSubTopic = null;
      } else {
        _tmpMqttSubTopic = cursor.getString(_cursorIndexOfMqttSubTopic);
      }
      _entity.setMqttSubTopic(_tmpMqttSubTopic);
    }
    // token is the last column handled. A column added to the table also needs its own index
    // lookup and block here, or it is silently left unset on every read.
    if (_cursorIndexOfToken != -1) {
      final String _tmpToken;
      if (cursor.isNull(_cursorIndexOfToken)) {
        _tmpToken = null;
      } else {
        _tmpToken = cursor.getString(_cursorIndexOfToken);
      }
      _entity.setToken(_tmpToken);
    }
    // The returned User is a new object for each row. Nothing is cached, so two reads of the same
    // row give two separate instances.
    return _entity;
  }
}
