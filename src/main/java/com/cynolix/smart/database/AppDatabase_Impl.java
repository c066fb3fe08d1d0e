/*
 * Implements AppDatabase with Room for twenty tables and eight DAO getters. createOpenHelper
 * builds a RoomOpenHelper whose delegate writes the schema into a new file, drops it when a
 * migration is destructive, and compares each table with its expected columns. The delegate also
 * passes create, open and destructive-migration events on to any registered callbacks.
 * createInvalidationTracker names the same tables so that observing queries hear of writes, and
 * clearAllTables deletes every row in one transaction before checkpointing and vacuuming. The
 * CREATE, DROP, tracker and DELETE lists each name the same twenty tables, and each DAO getter
 * builds its implementation at most once per database using double-checked locking.
 */
package com.cynolix.smart.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cynolix.smart.database.dao.BindEquipmentInfoDao;
import com.cynolix.smart.database.dao.BindEquipmentInfoDao_Impl;
import com.cynolix.smart.database.dao.UserDao;
import com.cynolix.smart.database.dao.UserDao_Impl;
import com.cynolix.smart.database.dao.HealthHistoryDao;
import com.cynolix.smart.database.dao.HealthHistoryDao_Impl;
import com.cynolix.smart.database.dao.EquipmentBindingHistoryDao;
import com.cynolix.smart.database.dao.EquipmentBindingHistoryDao_Impl;
import com.cynolix.smart.database.dao.PushInfoDao;
import com.cynolix.smart.database.dao.PushInfoDao_Impl;
import com.cynolix.smart.database.dao.UnBindDeviceInfoDao;
import com.cynolix.smart.database.dao.UnBindDeviceInfoDao_Impl;
import com.cynolix.smart.database.dao.WarrantyDao;
import com.cynolix.smart.database.dao.WarrantyDao_Impl;
import com.cynolix.smart.database.dao.WarrantyDetailDao;
import com.cynolix.smart.database.dao.WarrantyDetailDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The DAO getters override abstract methods declared above this class. mCallbacks, mDatabase, the
 * transaction calls, assertNotMainThread and getOpenHelper used below come from Room's
 * RoomDatabase base class.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * One cached instance per DAO, null until its getter first runs. The fields are volatile, so the
   * unlocked read at the start of each getter sees either null or a DAO fully constructed by
   * another thread, never a half-built one.
   */
  private volatile BindEquipmentInfoDao _bindEquipmentInfoDao;
  private volatile UserDao _userDao;
  private volatile HealthHistoryDao _healthHistoryDao;
  private volatile EquipmentBindingHistoryDao _equipmentBindingHistoryDao;
  private volatile PushInfoDao _pushInfoDao;
  private volatile UnBindDeviceInfoDao _unBindDeviceInfoDao;
  private volatile WarrantyDao _warrantyDao;
  private volatile WarrantyDetailDao _warrantyDetailDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this code writes and checks. A file stored at another version
    // goes through migration, or through dropAllTables and createAllTables when a destructive
    // rebuild is allowed, before it is validated. The first string after the delegate is the
    // identity hash that createAllTables writes into room_master_table, and a file whose stored
    // hash differs is rejected when it opens.
    RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // User is keyed by userId, its only NOT NULL column. Every other column, including the
        // weight, preference, login-name and MQTT fields, may hold null, so a row needs nothing
        // but userId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `email` TEXT, `phone` TEXT, `isEmailMsgPushSwitchOn` INTEGER, `createTime` TEXT, `nickname` TEXT, `areaCode` TEXT, `gender` INTEGER, `memberId` INTEGER, `member` TEXT, `infoCompleteTime` TEXT, `birthday` TEXT, `stature` INTEGER, `career` TEXT, `toolPreference` TEXT, `updateTime` TEXT, `avatar` TEXT, `isEquipmentMsgPushSwitchOn` INTEGER, `isSystemNotifyMsgPushSwitchOn` INTEGER, `isNew` INTEGER, `isHaveHistoryActivity` INTEGER, `deskHeightModeJson` TEXT, `cardPreference` TEXT, `medalCount` INTEGER, `currentMedal` TEXT, `achieveWeightTime` TEXT, `initiateWeightTime` TEXT, `weight` INTEGER, `initiateWeight` INTEGER, `goalWeight` INTEGER, `goalBfr` INTEGER, `achieveWeight` INTEGER, `mainUserId` INTEGER, `isDeleted` INTEGER, `isMain` INTEGER, `appleName` TEXT, `facebookName` TEXT, `googleName` TEXT, `qqName` TEXT, `sinaName` TEXT, `weixinName` TEXT, `twitterName` TEXT, `isPasswordSet` INTEGER, `avatarFullAddress` TEXT, `weightKg` REAL, `initiateWeightKg` REAL, `achieveWeightKg` REAL, `goalWeightKg` REAL, `toolPreference2` TEXT, `mqttProductKey` TEXT, `mqttHostUrl` TEXT, `mqttHostPort` TEXT, `mqttDeviceName` TEXT, `mqttDeviceSecret` TEXT, `mqttPubTopic` TEXT, `mqttSubTopic` TEXT, `token` TEXT, PRIMARY KEY(`userId`))");
        // AUTOINCREMENT makes SQLite give each row inserted without an id a new id larger than any
        // used before, so ids of deleted rows are not reused. All seven columns are NOT NULL, so
        // an insert must supply every other value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BindDeviceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceName` TEXT NOT NULL, `deviceAddress` TEXT NOT NULL, `battery` INTEGER NOT NULL, `isBleConnected` INTEGER NOT NULL, `isWifiConnected` INTEGER NOT NULL, `sortId` INTEGER NOT NULL)");
        // The key is the pair (generateTime, memberId): one row per member per generateTime
        // string. Two measurements of the same member with identical generateTime text collide,
        // while the same time for two members does not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthMeasureBean` (`generateTime` TEXT NOT NULL, `generateTimeUtc` INTEGER, `bfr` INTEGER NOT NULL, `bfrLv` INTEGER NOT NULL, `bmi` INTEGER NOT NULL, `bmiLv` INTEGER NOT NULL, `bmr` INTEGER NOT NULL, `bmrLv` INTEGER NOT NULL, `bodyAge` INTEGER NOT NULL, `boneMass` INTEGER NOT NULL, `boneMassLv` INTEGER NOT NULL, `createTime` TEXT, `equipmentId` INTEGER, `equipmentType` INTEGER, `hardwareVersion` TEXT, `healthId` INTEGER, `heartRate` INTEGER NOT NULL, `isClaimed` INTEGER, `isDeleted` INTEGER, `memberId` INTEGER NOT NULL, `pbw` INTEGER NOT NULL, `pbwLv` INTEGER NOT NULL, `pr` INTEGER NOT NULL, `prLv` INTEGER NOT NULL, `resistance` INTEGER NOT NULL, `rom` INTEGER NOT NULL, `romLv` INTEGER NOT NULL, `sfm` INTEGER NOT NULL, `sfmLv` INTEGER NOT NULL, `updateTime` TEXT, `userId` INTEGER, `vat` INTEGER NOT NULL, `vatLv` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `ageLv` INTEGER NOT NULL, `weightLv` INTEGER NOT NULL, `heartRateLv` INTEGER NOT NULL, `isFromEquipment` INTEGER NOT NULL, `isNeedReassign` INTEGER NOT NULL, `isNeedShowOffline` INTEGER NOT NULL, `isUploadSuccess` INTEGER NOT NULL, PRIMARY KEY(`generateTime`, `memberId`))");
        // Keyed by memberId, time, healthType and dateType together, in that order, so a member
        // has at most one value per time, health type and date type. Every name is backticked,
        // which is what allows a column called index, INDEX being an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValueTime` (`value` INTEGER NOT NULL, `healthType` INTEGER NOT NULL, `dateType` INTEGER NOT NULL, `index` INTEGER, `lastCompare` INTEGER, `time` TEXT NOT NULL, `userCompare` TEXT, `memberId` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, PRIMARY KEY(`memberId`, `time`, `healthType`, `dateType`))");
        // One row per equipmentId. Besides the key, only equipmentType, offlineReasonCode, state,
        // isRecentlyOnline and isCurrentDevice are NOT NULL; the remaining device, cloud and
        // naming columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BindDeviceResultBean` (`equipmentId` INTEGER NOT NULL, `spu` TEXT, `checkCode` TEXT, `clientIp` TEXT, `createTime` TEXT, `bindTime` TEXT, `equipmentType` INTEGER NOT NULL, `colorType` INTEGER, `iotId` TEXT, `isActivated` INTEGER, `isDeleted` INTEGER, `isOnline` INTEGER, `name` TEXT, `macAddress` TEXT, `offlineReasonCode` INTEGER NOT NULL, `onlineOfflineTime` TEXT, `productKey` TEXT, `sn` TEXT, `state` INTEGER NOT NULL, `updateTime` TEXT, `utcOnlineOfflineTime` TEXT, `isRecentlyOnline` INTEGER NOT NULL, `model` TEXT, `isNewUserBind` INTEGER, `customDeskModeJson` TEXT, `isCurrentDevice` INTEGER NOT NULL, `sockectAddress` TEXT, `deviceVersion` TEXT, `deviceBleName` TEXT, `deviceName` TEXT, `deviceSecret` TEXT, `assembleProductKey` TEXT, `pairToken` TEXT, `nameV2` TEXT, `color` TEXT, PRIMARY KEY(`equipmentId`))");
        // id is declared last but is the AUTOINCREMENT key, so each stored message gets a new id.
        // content, msgTime, msgType and title are required, while announcementId, link and
        // msgCenterUnicastId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PushInfoData` (`announcementId` INTEGER, `content` TEXT NOT NULL, `isAnnouncement` INTEGER NOT NULL, `isLink` INTEGER NOT NULL, `isLinkExternal` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isUserDeleted` INTEGER NOT NULL, `link` TEXT, `msgCenterUnicastId` INTEGER, `msgTime` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `title` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // At most one history row per equipmentId; every column except the key may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentBindingHistory` (`equipmentId` INTEGER NOT NULL, `name` TEXT, `bindTime` TEXT, `equipmentType` INTEGER, `nameV2` TEXT, PRIMARY KEY(`equipmentId`))");
        // Keyed by equipmentId and startTime, so each device has one row per start-time text.
        // healthGuide, score and scorePercent are required, and singleDayStatistics and
        // dayActivityList are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityDayBean` (`singleDayStatistics` TEXT, `healthGuide` TEXT NOT NULL, `score` INTEGER NOT NULL, `scorePercent` INTEGER NOT NULL, `dayActivityList` TEXT, `equipmentId` INTEGER NOT NULL, `startTime` TEXT NOT NULL, PRIMARY KEY(`equipmentId`, `startTime`))");
        // Holds only its two key columns, so a row records nothing but that an (equipmentId,
        // startTime) pair exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityAllDataBean` (`equipmentId` INTEGER NOT NULL, `startTime` TEXT NOT NULL, PRIMARY KEY(`equipmentId`, `startTime`))");
        // One row per time string; both equipment info columns are TEXT and may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityCalendar` (`historyEquipmentInfoList` TEXT, `todayEquipmentInfoList` TEXT, `time` TEXT NOT NULL, PRIMARY KEY(`time`))");
        // One diary text per time string; both columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiaryResponse` (`time` TEXT NOT NULL, `diary` TEXT NOT NULL, PRIMARY KEY(`time`))");
        // Keyed by version, so each version string has one row. All four columns, including the
        // TEXT musicList and musicTypeList, are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicListBean` (`isNeedUpdate` INTEGER NOT NULL, `version` TEXT NOT NULL, `musicList` TEXT NOT NULL, `musicTypeList` TEXT NOT NULL, PRIMARY KEY(`version`))");
        // One row per musicId, with a required updateTime.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicLike` (`updateTime` TEXT NOT NULL, `musicId` INTEGER NOT NULL, PRIMARY KEY(`musicId`))");
        // The key is the timestamp text alone, so two tracking events with the same timestamp
        // string collide even for different members or modules. data is the only column that may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tracking` (`data` TEXT, `memberId` INTEGER NOT NULL, `module` TEXT NOT NULL, `point` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthRecords` (`type` TEXT, `memberId` INTEGER, `time` TEXT, `filePath` TEXT NOT NULL, `userId` INTEGER NOT NULL, `token` TEXT, `createTimeUtc` INTEGER, `updateTimeUtc` INTEGER)");
        // A table of bare equipment ids: the single column is also the key, so each id appears at
        // most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnBindDeviceInfo` (`equipmentId` INTEGER NOT NULL, PRIMARY KEY(`equipmentId`))");
        // Keyed by key and langCode, so one key can have one text per language code. text may be
        // null, while both key columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageBean` (`key` TEXT NOT NULL, `text` TEXT, `langCode` TEXT NOT NULL, PRIMARY KEY(`key`, `langCode`))");
        // One warranty per sn, its only NOT NULL column. Dates, remaining-day counts and product
        // fields may all be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Warranty` (`contactInformation` TEXT, `country` TEXT, `createTime` TEXT, `electronicExpireRemainDayNum` INTEGER, `electronicExpireTime` TEXT, `mechanicalExpireRemainDayNum` INTEGER, `mechanicalExpireTime` TEXT, `orderNumber` TEXT, `productModel` TEXT, `productName` TEXT, `purchaseChannel` TEXT, `purchaseDate` TEXT, `purchaseProof` TEXT, `sn` TEXT NOT NULL, `updateTime` TEXT, `userId` INTEGER, `warrantyId` INTEGER, `productValue` INTEGER, `color` TEXT, `productKey` TEXT, PRIMARY KEY(`sn`))");
        // One detail row per warrantyId; the items text and both remaining-day counts may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WarrantyDetail` (`electronicExpireRemainDayNum` INTEGER, `items` TEXT, `mechanicalExpireRemainDayNum` INTEGER, `warrantyId` INTEGER NOT NULL, PRIMARY KEY(`warrantyId`))");
        // Keyed by date, name and macAddress together, so the same plan name is stored once per
        // date per device address. All four columns, isFinish included, are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthPlanBean` (`date` TEXT NOT NULL, `isFinish` INTEGER NOT NULL, `macAddress` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`date`, `name`, `macAddress`))");
        // room_master_table is Room's own bookkeeping table rather than an entity. It is created
        // here but appears in none of the drop, tracker or delete lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this fixed id, so a rebuild overwrites it
        // rather than adding another. The hash stored here must equal the identity hash given to
        // RoomOpenHelper, or the next open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1c9a7d2b6e4f8a0c5d1e7b9a2f4c6e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `BindDeviceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthMeasureBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ValueTime`");
        _db.execSQL("DROP TABLE IF EXISTS `BindDeviceResultBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PushInfoData`");
        _db.execSQL("DROP TABLE IF EXISTS `EquipmentBindingHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivityDayBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivityAllDataBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivityCalendar`");
        _db.execSQL("DROP TABLE IF EXISTS `DiaryResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicListBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicLike`");
        _db.execSQL("DROP TABLE IF EXISTS `Tracking`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthRecords`");
        _db.execSQL("DROP TABLE IF EXISTS `UnBindDeviceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `LanguageBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Warranty`");
        _db.execSQL("DROP TABLE IF EXISTS `WarrantyDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthPlanBean`");
        // mCallbacks is null when the builder registered no callback. Each callback's
        // onDestructiveMigration runs after all the drops, in list order, so it sees the emptied
        // database rather than the old data.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised on this connection before
        // any callback runs, so a callback's onOpen can already query through this database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before the migration steps and removes Room's FTS sync triggers through DBUtil.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of User, sized for its 57 columns. Each Column gives the name, the type,
        // whether NOT NULL is required, the column's position in the primary key (0 when it is not
        // part of it) and no default value. The map is keyed by column name, so insertion order
        // does not matter.
        HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(57);
        // userId is NOT NULL with key position 1, the single-column key declared by PRIMARY
        // KEY(userId).
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("isEmailMsgPushSwitchOn", new TableInfo.Column("isEmailMsgPushSwitchOn", "INTEGER", false, 0, null, 1));
        _columnsUser.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
        _columnsUser.put("memberId", new TableInfo.Column("memberId", "INTEGER", false, 0, null, 1));
        _columnsUser.put("member", new TableInfo.Column("member", "TEXT", false, 0, null, 1));
        _columnsUser.put("infoCompleteTime", new TableInfo.Column("infoCompleteTime", "TEXT", false, 0, null, 1));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsUser.put("stature", new TableInfo.Column("stature", "INTEGER", false, 0, null, 1));
        _columnsUser.put("career", new TableInfo.Column("career", "TEXT", false, 0, null, 1));
        _columnsUser.put("toolPreference", new TableInfo.Column("toolPreference", "TEXT", false, 0, null, 1));
        _columnsUser.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsUser.put("isEquipmentMsgPushSwitchOn", new TableInfo.Column("isEquipmentMsgPushSwitchOn", "INTEGER", false, 0, null, 1));
        _columnsUser.put("isSystemNotifyMsgPushSwitchOn", new TableInfo.Column("isSystemNotifyMsgPushSwitchOn", "INTEGER", false, 0, null, 1));
        _columnsUser.put("isNew", new TableInfo.Column("isNew", "INTEGER", false, 0, null, 1));
        _columnsUser.put("isHaveHistoryActivity", new TableInfo.Column("isHaveHistoryActivity", "INTEGER", false, 0, null, 1));
        _columnsUser.put("deskHeightModeJson", new TableInfo.Column("deskHeightModeJson", "TEXT", false, 0, null, 1));
        _columnsUser.put("cardPreference", new TableInfo.Column("cardPreference", "TEXT", false, 0, null, 1));
        _columnsUser.put("medalCount", new TableInfo.Column("medalCount", "INTEGER", false, 0, null, 1));
        _columnsUser.put("currentMedal", new TableInfo.Column("currentMedal", "TEXT", false, 0, null, 1));
        _columnsUser.put("achieveWeightTime", new TableInfo.Column("achieveWeightTime", "TEXT", false, 0, null, 1));
        _columnsUser.put("initiateWeightTime", new TableInfo.Column("initiateWeightTime", "TEXT", false, 0, null, 1));
        _columnsUser.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
        _columnsUser.put("initiateWeight", new TableInfo.Column("initiateWeight", "INTEGER", false, 0, null, 1));
        _columnsUser.put("goalWeight", new TableInfo.Column("goalWeight", "INTEGER", false, 0, null, 1));
        _columnsUser.put("goalBfr", new TableInfo.Column("goalBfr", "INTEGER", false, 0, null, 1));
        _columnsUser.put("achieveWeight", new TableInfo.Column("achieveWeight", "INTEGER", false, 0, null, 1));
        _columnsUser.put("mainUserId", new TableInfo.Column("mainUserId", "INTEGER", false, 0, null, 1));
        _columnsUser.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1));
        _columnsUser.put("isMain", new TableInfo.Column("isMain", "INTEGER", false, 0, null, 1));
        _columnsUser.put("appleName", new TableInfo.Column("appleName", "TEXT", false, 0, null, 1));
        _columnsUser.put("facebookName", new TableInfo.Column("facebookName", "TEXT", false, 0, null, 1));
        _columnsUser.put("googleName", new TableInfo.Column("googleName", "TEXT", false, 0, null, 1));
        _columnsUser.put("qqName", new TableInfo.Column("qqName", "TEXT", false, 0, null, 1));
        _columnsUser.put("sinaName", new TableInfo.Column("sinaName", "TEXT", false, 0, null, 1));
        _columnsUser.put("weixinName", new TableInfo.Column("weixinName", "TEXT", false, 0, null, 1));
        _columnsUser.put("twitterName", new TableInfo.Column("twitterName", "TEXT", false, 0, null, 1));
        _columnsUser.put("isPasswordSet", new TableInfo.Column("isPasswordSet", "INTEGER", false, 0, null, 1));
        _columnsUser.put("avatarFullAddress", new TableInfo.Column("avatarFullAddress", "TEXT", false, 0, null, 1));
        // The four Kg columns are the only REAL columns of User, so these weights can hold
        // fractions, while the other weight columns are INTEGER.
        _columnsUser.put("weightKg", new TableInfo.Column("weightKg", "REAL", false, 0, null, 1));
        _columnsUser.put("initiateWeightKg", new TableInfo.Column("initiateWeightKg", "REAL", false, 0, null, 1));
        _columnsUser.put("achieveWeightKg", new TableInfo.Column("achieveWeightKg", "REAL", false, 0, null, 1));
        _columnsUser.put("goalWeightKg", new TableInfo.Column("goalWeightKg", "REAL", false, 0, null, 1));
        _columnsUser.put("toolPreference2", new TableInfo.Column("toolPreference2", "TEXT", false, 0, null, 1));
        // The MQTT connection columns, the port among them, are nullable TEXT, matching their
        // CREATE definitions. A type changed on one side only would fail validation.
        _columnsUser.put("mqttProductKey", new TableInfo.Column("mqttProductKey", "TEXT", false, 0, null, 1));
        _columnsUser.put("mqttHostUrl", new TableInfo.Column("mqttHostUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("mqttHostPort", new TableInfo.Column("mqttHostPort", "TEXT", false, 0, null, 1));
        _columnsUser.put("mqttDeviceName", new TableInfo.Column("mqttDeviceName", "TEXT", false, 0, null, 1));
        _columnsUser.put("mqttDeviceSecret", new TableInfo.Column("mqttDeviceSecret", "TEXT", false, 0, null, 1));
        _columnsUser.put("mqttPubTopic", new TableInfo.Column("mqttPubTopic", "TEXT", false, 0, null, 1));
        _columnsUser.put("mqttSubTopic", new TableInfo.Column("mqttSubTopic", "TEXT", false, 0, null, 1));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        // User has no foreign keys or indices, so both expected sets are empty. TableInfo compares
        // these as well, so an index added to the table outside this schema would be reported as a
        // mismatch.
        HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
        TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read describes the table as it actually exists in the file. A missing table
        // has no columns and so cannot equal the expected layout.
        TableInfo _existingUser = TableInfo.read(_db, "User");
        // On a mismatch the method returns at once, so the tables after User are not examined. The
        // message gives the entity class and both layouts for the log.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.cynolix.smart.entiy.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
        }
        // All seven BindDeviceInfo columns are expected NOT NULL, matching the CREATE statement;
        // only id has a key position.
        HashMap<String, TableInfo.Column> _columnsBindDeviceInfo = new HashMap<>(7);
        _columnsBindDeviceInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBindDeviceInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, 1));
        _columnsBindDeviceInfo.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, 1));
        _columnsBindDeviceInfo.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, 1));
        _columnsBindDeviceInfo.put("isBleConnected", new TableInfo.Column("isBleConnected", "INTEGER", true, 0, null, 1));
        _columnsBindDeviceInfo.put("isWifiConnected", new TableInfo.Column("isWifiConnected", "INTEGER", true, 0, null, 1));
        _columnsBindDeviceInfo.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysBindDeviceInfo = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesBindDeviceInfo = new HashSet<>(0);
        TableInfo _infoBindDeviceInfo = new TableInfo("BindDeviceInfo", _columnsBindDeviceInfo, _foreignKeysBindDeviceInfo, _indicesBindDeviceInfo);
        TableInfo _existingBindDeviceInfo = TableInfo.read(_db, "BindDeviceInfo");
        if (!_infoBindDeviceInfo.equals(_existingBindDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BindDeviceInfo(com.cynolix.smart.entiy.BindDeviceInfo).\n Expected:\n" + _infoBindDeviceInfo + "\n Found:\n" + _existingBindDeviceInfo);
        }
        // 41 expected HealthMeasureBean columns. Most are required; only generateTimeUtc,
        // createTime, updateTime, equipmentId, equipmentType, hardwareVersion, healthId,
        // isClaimed, isDeleted and userId may be null.
        HashMap<String, TableInfo.Column> _columnsHealthMeasureBean = new HashMap<>(41);
        // generateTime takes key position 1 and memberId, further down, position 2, in the order
        // of PRIMARY KEY(generateTime, memberId). The positions here and the CREATE statement must
        // describe the same order.
        _columnsHealthMeasureBean.put("generateTime", new TableInfo.Column("generateTime", "TEXT", true, 1, null, 1));
        // generateTimeUtc is a nullable INTEGER beside the required generateTime text, so a row
        // can lack the UTC value but never the text time that is part of its key.
        _columnsHealthMeasureBean.put("generateTimeUtc", new TableInfo.Column("generateTimeUtc", "INTEGER", false, 0, null, 1));
        _columnsHealthMeasureBean.put("bfr", new TableInfo.Column("bfr", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("bfrLv", new TableInfo.Column("bfrLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("bmi", new TableInfo.Column("bmi", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("bmiLv", new TableInfo.Column("bmiLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("bmr", new TableInfo.Column("bmr", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("bmrLv", new TableInfo.Column("bmrLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("bodyAge", new TableInfo.Column("bodyAge", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("boneMass", new TableInfo.Column("boneMass", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("boneMassLv", new TableInfo.Column("boneMassLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsHealthMeasureBean.put("equipmentId", new TableInfo.Column("equipmentId", "INTEGER", false, 0, null, 1));
        _columnsHealthMeasureBean.put("equipmentType", new TableInfo.Column("equipmentType", "INTEGER", false, 0, null, 1));
        _columnsHealthMeasureBean.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "TEXT", false, 0, null, 1));
        _columnsHealthMeasureBean.put("healthId", new TableInfo.Column("healthId", "INTEGER", false, 0, null, 1));
        _columnsHealthMeasureBean.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("isClaimed", new TableInfo.Column("isClaimed", "INTEGER", false, 0, null, 1));
        _columnsHealthMeasureBean.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1));
        _columnsHealthMeasureBean.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 2, null, 1));
        _columnsHealthMeasureBean.put("pbw", new TableInfo.Column("pbw", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("pbwLv", new TableInfo.Column("pbwLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("pr", new TableInfo.Column("pr", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("prLv", new TableInfo.Column("prLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("resistance", new TableInfo.Column("resistance", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("rom", new TableInfo.Column("rom", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("romLv", new TableInfo.Column("romLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("sfm", new TableInfo.Column("sfm", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("sfmLv", new TableInfo.Column("sfmLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsHealthMeasureBean.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsHealthMeasureBean.put("vat", new TableInfo.Column("vat", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("vatLv", new TableInfo.Column("vatLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("ageLv", new TableInfo.Column("ageLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("weightLv", new TableInfo.Column("weightLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("heartRateLv", new TableInfo.Column("heartRateLv", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("isFromEquipment", new TableInfo.Column("isFromEquipment", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("isNeedReassign", new TableInfo.Column("isNeedReassign", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("isNeedShowOffline", new TableInfo.Column("isNeedShowOffline", "INTEGER", true, 0, null, 1));
        _columnsHealthMeasureBean.put("isUploadSuccess", new TableInfo.Column("isUploadSuccess", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysHealthMeasureBean = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesHealthMeasureBean = new HashSet<>(0);
        TableInfo _infoHealthMeasureBean = new TableInfo("HealthMeasureBean", _columnsHealthMeasureBean, _foreignKeysHealthMeasureBean, _indicesHealthMeasureBean);
        TableInfo _existingHealthMeasureBean = TableInfo.read(_db, "HealthMeasureBean");
        if (!_infoHealthMeasureBean.equals(_existingHealthMeasureBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthMeasureBean(com.cynolix.smart.entiy.HealthMeasureBean).\n Expected:\n" + _infoHealthMeasureBean + "\n Found:\n" + _existingHealthMeasureBean);
        }
        // Ten ValueTime columns, four of which form the key.
        HashMap<String, TableInfo.Column> _columnsValueTime = new HashMap<>(10);
        _columnsValueTime.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        // Worked example of key positions: memberId is 1, time 2, healthType 3 and dateType 4, the
        // order of PRIMARY KEY(memberId, time, healthType, dateType). The map is filled value,
        // healthType, dateType and so on, so the position number, not the fill order, carries the
        // key order.
        _columnsValueTime.put("healthType", new TableInfo.Column("healthType", "INTEGER", true, 3, null, 1));
        _columnsValueTime.put("dateType", new TableInfo.Column("dateType", "INTEGER", true, 4, null, 1));
        // index and lastCompare are the only nullable INTEGER columns of ValueTime; userCompare is
        // nullable TEXT.
        _columnsValueTime.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, 1));
        _columnsValueTime.put("lastCompare", new TableInfo.Column("lastCompare", "INTEGER", false, 0, null, 1));
        _columnsValueTime.put("time", new TableInfo.Column("time", "TEXT", true, 2, null, 1));
        _columnsValueTime.put("userCompare", new TableInfo.Column("userCompare", "TEXT", false, 0, null, 1));
        _columnsValueTime.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 1, null, 1));
        _columnsValueTime.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, 1));
        _columnsValueTime.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysValueTime = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesValueTime = new HashSet<>(0);
        TableInfo _infoValueTime = new TableInfo("ValueTime", _columnsValueTime, _foreignKeysValueTime, _indicesValueTime);
        TableInfo _existingValueTime = TableInfo.read(_db, "ValueTime");
        if (!_infoValueTime.equals(_existingValueTime)) {
          return new RoomOpenHelper.ValidationResult(false, "ValueTime(com.cynolix.smart.entiy.ValueTime).\n Expected:\n" + _infoValueTime + "\n Found:\n" + _existingValueTime);
        }
        // 35 expected columns for BindDeviceResultBean, keyed by equipmentId alone.
        HashMap<String, TableInfo.Column> _columnsBindDeviceResultBean = new HashMap<>(35);
        _columnsBindDeviceResultBean.put("equipmentId", new TableInfo.Column("equipmentId", "INTEGER", true, 1, null, 1));
        _columnsBindDeviceResultBean.put("spu", new TableInfo.Column("spu", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("checkCode", new TableInfo.Column("checkCode", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("clientIp", new TableInfo.Column("clientIp", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("bindTime", new TableInfo.Column("bindTime", "TEXT", false, 0, null, 1));
        // equipmentType is one of six NOT NULL columns, with equipmentId, offlineReasonCode,
        // state, isRecentlyOnline and isCurrentDevice. Each true flag here matches a NOT NULL in
        // the CREATE statement.
        _columnsBindDeviceResultBean.put("equipmentType", new TableInfo.Column("equipmentType", "INTEGER", true, 0, null, 1));
        _columnsBindDeviceResultBean.put("colorType", new TableInfo.Column("colorType", "INTEGER", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("iotId", new TableInfo.Column("iotId", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("offlineReasonCode", new TableInfo.Column("offlineReasonCode", "INTEGER", true, 0, null, 1));
        _columnsBindDeviceResultBean.put("onlineOfflineTime", new TableInfo.Column("onlineOfflineTime", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("productKey", new TableInfo.Column("productKey", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsBindDeviceResultBean.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("utcOnlineOfflineTime", new TableInfo.Column("utcOnlineOfflineTime", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("isRecentlyOnline", new TableInfo.Column("isRecentlyOnline", "INTEGER", true, 0, null, 1));
        _columnsBindDeviceResultBean.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("isNewUserBind", new TableInfo.Column("isNewUserBind", "INTEGER", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("customDeskModeJson", new TableInfo.Column("customDeskModeJson", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("isCurrentDevice", new TableInfo.Column("isCurrentDevice", "INTEGER", true, 0, null, 1));
        _columnsBindDeviceResultBean.put("sockectAddress", new TableInfo.Column("sockectAddress", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("deviceVersion", new TableInfo.Column("deviceVersion", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("deviceBleName", new TableInfo.Column("deviceBleName", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("deviceSecret", new TableInfo.Column("deviceSecret", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("assembleProductKey", new TableInfo.Column("assembleProductKey", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("pairToken", new TableInfo.Column("pairToken", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("nameV2", new TableInfo.Column("nameV2", "TEXT", false, 0, null, 1));
        _columnsBindDeviceResultBean.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysBindDeviceResultBean = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesBindDeviceResultBean = new HashSet<>(0);
        TableInfo _infoBindDeviceResultBean = new TableInfo("BindDeviceResultBean", _columnsBindDeviceResultBean, _foreignKeysBindDeviceResultBean, _indicesBindDeviceResultBean);
        TableInfo _existingBindDeviceResultBean = TableInfo.read(_db, "BindDeviceResultBean");
        if (!_infoBindDeviceResultBean.equals(_existingBindDeviceResultBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BindDeviceResultBean(com.cynolix.smart.entiy.BindDeviceResultBean).\n Expected:\n" + _infoBindDeviceResultBean + "\n Found:\n" + _existingBindDeviceResultBean);
        }
        // 13 PushInfoData columns, id among them.
        HashMap<String, TableInfo.Column> _columnsPushInfoData = new HashMap<>(13);
        // announcementId, link and msgCenterUnicastId are the only nullable PushInfoData columns;
        // the other ten are expected NOT NULL.
        _columnsPushInfoData.put("announcementId", new TableInfo.Column("announcementId", "INTEGER", false, 0, null, 1));
        _columnsPushInfoData.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsPushInfoData.put("isAnnouncement", new TableInfo.Column("isAnnouncement", "INTEGER", true, 0, null, 1));
        _columnsPushInfoData.put("isLink", new TableInfo.Column("isLink", "INTEGER", true, 0, null, 1));
        _columnsPushInfoData.put("isLinkExternal", new TableInfo.Column("isLinkExternal", "INTEGER", true, 0, null, 1));
        _columnsPushInfoData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsPushInfoData.put("isUserDeleted", new TableInfo.Column("isUserDeleted", "INTEGER", true, 0, null, 1));
        _columnsPushInfoData.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsPushInfoData.put("msgCenterUnicastId", new TableInfo.Column("msgCenterUnicastId", "INTEGER", false, 0, null, 1));
        _columnsPushInfoData.put("msgTime", new TableInfo.Column("msgTime", "TEXT", true, 0, null, 1));
        _columnsPushInfoData.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, 1));
        _columnsPushInfoData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        // id is entered last yet has key position 1, matching the AUTOINCREMENT key declared at
        // the end of the CREATE statement.
        _columnsPushInfoData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysPushInfoData = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesPushInfoData = new HashSet<>(0);
        TableInfo _infoPushInfoData = new TableInfo("PushInfoData", _columnsPushInfoData, _foreignKeysPushInfoData, _indicesPushInfoData);
        TableInfo _existingPushInfoData = TableInfo.read(_db, "PushInfoData");
        if (!_infoPushInfoData.equals(_existingPushInfoData)) {
          return new RoomOpenHelper.ValidationResult(false, "PushInfoData(com.cynolix.smart.entiy.PushInfoData).\n Expected:\n" + _infoPushInfoData + "\n Found:\n" + _existingPushInfoData);
        }
        // Five columns; only equipmentId, the key, is required.
        HashMap<String, TableInfo.Column> _columnsEquipmentBindingHistory = new HashMap<>(5);
        _columnsEquipmentBindingHistory.put("equipmentId", new TableInfo.Column("equipmentId", "INTEGER", true, 1, null, 1));
        _columnsEquipmentBindingHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEquipmentBindingHistory.put("bindTime", new TableInfo.Column("bindTime", "TEXT", false, 0, null, 1));
        _columnsEquipmentBindingHistory.put("equipmentType", new TableInfo.Column("equipmentType", "INTEGER", false, 0, null, 1));
        _columnsEquipmentBindingHistory.put("nameV2", new TableInfo.Column("nameV2", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentBindingHistory = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesEquipmentBindingHistory = new HashSet<>(0);
        TableInfo _infoEquipmentBindingHistory = new TableInfo("EquipmentBindingHistory", _columnsEquipmentBindingHistory, _foreignKeysEquipmentBindingHistory, _indicesEquipmentBindingHistory);
        TableInfo _existingEquipmentBindingHistory = TableInfo.read(_db, "EquipmentBindingHistory");
        if (!_infoEquipmentBindingHistory.equals(_existingEquipmentBindingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "EquipmentBindingHistory(com.cynolix.smart.entiy.EquipmentBindingHistory).\n Expected:\n" + _infoEquipmentBindingHistory + "\n Found:\n" + _existingEquipmentBindingHistory);
        }
        // equipmentId and startTime form the ActivityDayBean key in positions 1 and 2, and
        // healthGuide, score and scorePercent are required.
        HashMap<String, TableInfo.Column> _columnsActivityDayBean = new HashMap<>(7);
        _columnsActivityDayBean.put("singleDayStatistics", new TableInfo.Column("singleDayStatistics", "TEXT", false, 0, null, 1));
        _columnsActivityDayBean.put("healthGuide", new TableInfo.Column("healthGuide", "TEXT", true, 0, null, 1));
        _columnsActivityDayBean.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        _columnsActivityDayBean.put("scorePercent", new TableInfo.Column("scorePercent", "INTEGER", true, 0, null, 1));
        _columnsActivityDayBean.put("dayActivityList", new TableInfo.Column("dayActivityList", "TEXT", false, 0, null, 1));
        _columnsActivityDayBean.put("equipmentId", new TableInfo.Column("equipmentId", "INTEGER", true, 1, null, 1));
        _columnsActivityDayBean.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 2, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysActivityDayBean = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesActivityDayBean = new HashSet<>(0);
        TableInfo _infoActivityDayBean = new TableInfo("ActivityDayBean", _columnsActivityDayBean, _foreignKeysActivityDayBean, _indicesActivityDayBean);
        TableInfo _existingActivityDayBean = TableInfo.read(_db, "ActivityDayBean");
        if (!_infoActivityDayBean.equals(_existingActivityDayBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityDayBean(com.cynolix.smart.entiy.ActivityDayBean).\n Expected:\n" + _infoActivityDayBean + "\n Found:\n" + _existingActivityDayBean);
        }
        // Two columns, both NOT NULL and both in the key.
        HashMap<String, TableInfo.Column> _columnsActivityAllDataBean = new HashMap<>(2);
        _columnsActivityAllDataBean.put("equipmentId", new TableInfo.Column("equipmentId", "INTEGER", true, 1, null, 1));
        _columnsActivityAllDataBean.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 2, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysActivityAllDataBean = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesActivityAllDataBean = new HashSet<>(0);
        TableInfo _infoActivityAllDataBean = new TableInfo("ActivityAllDataBean", _columnsActivityAllDataBean, _foreignKeysActivityAllDataBean, _indicesActivityAllDataBean);
        TableInfo _existingActivityAllDataBean = TableInfo.read(_db, "ActivityAllDataBean");
        if (!_infoActivityAllDataBean.equals(_existingActivityAllDataBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityAllDataBean(com.cynolix.smart.entiy.ActivityAllDataBean).\n Expected:\n" + _infoActivityAllDataBean + "\n Found:\n" + _existingActivityAllDataBean);
        }
        // Three columns; time is the single-column key and the two list columns are optional.
        HashMap<String, TableInfo.Column> _columnsActivityCalendar = new HashMap<>(3);
        _columnsActivityCalendar.put("historyEquipmentInfoList", new TableInfo.Column("historyEquipmentInfoList", "TEXT", false, 0, null, 1));
        _columnsActivityCalendar.put("todayEquipmentInfoList", new TableInfo.Column("todayEquipmentInfoList", "TEXT", false, 0, null, 1));
        _columnsActivityCalendar.put("time", new TableInfo.Column("time", "TEXT", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysActivityCalendar = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesActivityCalendar = new HashSet<>(0);
        TableInfo _infoActivityCalendar = new TableInfo("ActivityCalendar", _columnsActivityCalendar, _foreignKeysActivityCalendar, _indicesActivityCalendar);
        TableInfo _existingActivityCalendar = TableInfo.read(_db, "ActivityCalendar");
        if (!_infoActivityCalendar.equals(_existingActivityCalendar)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityCalendar(com.cynolix.smart.entiy.ActivityCalendar).\n Expected:\n" + _infoActivityCalendar + "\n Found:\n" + _existingActivityCalendar);
        }
        // time is the key and diary is required.
        HashMap<String, TableInfo.Column> _columnsDiaryResponse = new HashMap<>(2);
        _columnsDiaryResponse.put("time", new TableInfo.Column("time", "TEXT", true, 1, null, 1));
        _columnsDiaryResponse.put("diary", new TableInfo.Column("diary", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysDiaryResponse = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesDiaryResponse = new HashSet<>(0);
        TableInfo _infoDiaryResponse = new TableInfo("DiaryResponse", _columnsDiaryResponse, _foreignKeysDiaryResponse, _indicesDiaryResponse);
        TableInfo _existingDiaryResponse = TableInfo.read(_db, "DiaryResponse");
        if (!_infoDiaryResponse.equals(_existingDiaryResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DiaryResponse(com.cynolix.smart.entiy.DiaryResponse).\n Expected:\n" + _infoDiaryResponse + "\n Found:\n" + _existingDiaryResponse);
        }
        // All four MusicListBean columns are NOT NULL, and version is the key.
        HashMap<String, TableInfo.Column> _columnsMusicListBean = new HashMap<>(4);
        _columnsMusicListBean.put("isNeedUpdate", new TableInfo.Column("isNeedUpdate", "INTEGER", true, 0, null, 1));
        _columnsMusicListBean.put("version", new TableInfo.Column("version", "TEXT", true, 1, null, 1));
        _columnsMusicListBean.put("musicList", new TableInfo.Column("musicList", "TEXT", true, 0, null, 1));
        _columnsMusicListBean.put("musicTypeList", new TableInfo.Column("musicTypeList", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysMusicListBean = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesMusicListBean = new HashSet<>(0);
        TableInfo _infoMusicListBean = new TableInfo("MusicListBean", _columnsMusicListBean, _foreignKeysMusicListBean, _indicesMusicListBean);
        TableInfo _existingMusicListBean = TableInfo.read(_db, "MusicListBean");
        if (!_infoMusicListBean.equals(_existingMusicListBean)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicListBean(com.cynolix.smart.entity.MusicListBean).\n Expected:\n" + _infoMusicListBean + "\n Found:\n" + _existingMusicListBean);
        }
        // musicId is the key and updateTime is required.
        HashMap<String, TableInfo.Column> _columnsMusicLike = new HashMap<>(2);
        _columnsMusicLike.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, 1));
        _columnsMusicLike.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysMusicLike = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesMusicLike = new HashSet<>(0);
        TableInfo _infoMusicLike = new TableInfo("MusicLike", _columnsMusicLike, _foreignKeysMusicLike, _indicesMusicLike);
        TableInfo _existingMusicLike = TableInfo.read(_db, "MusicLike");
        if (!_infoMusicLike.equals(_existingMusicLike)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicLike(com.cynolix.smart.entity.MusicLike).\n Expected:\n" + _infoMusicLike + "\n Found:\n" + _existingMusicLike);
        }
        // Tracking expects timestamp as key position 1, while memberId, although required, is not
        // part of the key.
        HashMap<String, TableInfo.Column> _columnsTracking = new HashMap<>(5);
        _columnsTracking.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsTracking.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, 1));
        _columnsTracking.put("module", new TableInfo.Column("module", "TEXT", true, 0, null, 1));
        _columnsTracking.put("point", new TableInfo.Column("point", "TEXT", true, 0, null, 1));
        _columnsTracking.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTracking = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTracking = new HashSet<>(0);
        TableInfo _infoTracking = new TableInfo("Tracking", _columnsTracking, _foreignKeysTracking, _indicesTracking);
        TableInfo _existingTracking = TableInfo.read(_db, "Tracking");
        if (!_infoTracking.equals(_existingTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "Tracking(com.cynolix.smart.entity.Tracking).\n Expected:\n" + _infoTracking + "\n Found:\n" + _existingTracking);
        }
        // Eight HealthRecords columns, of which only filePath and userId are required.
        HashMap<String, TableInfo.Column> _columnsHealthRecords = new HashMap<>(8);
        _columnsHealthRecords.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsHealthRecords.put("memberId", new TableInfo.Column("memberId", "INTEGER", false, 0, null, 1));
        _columnsHealthRecords.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsHealthRecords.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsHealthRecords.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsHealthRecords.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsHealthRecords.put("createTimeUtc", new TableInfo.Column("createTimeUtc", "INTEGER", false, 0, null, 1));
        _columnsHealthRecords.put("updateTimeUtc", new TableInfo.Column("updateTimeUtc", "INTEGER", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysHealthRecords = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesHealthRecords = new HashSet<>(0);
        TableInfo _infoHealthRecords = new TableInfo("HealthRecords", _columnsHealthRecords, _foreignKeysHealthRecords, _indicesHealthRecords);
        TableInfo _existingHealthRecords = TableInfo.read(_db, "HealthRecords");
        if (!_infoHealthRecords.equals(_existingHealthRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthRecords(com.cynolix.smart.entiy.HealthRecords).\n Expected:\n" + _infoHealthRecords + "\n Found:\n" + _existingHealthRecords);
        }
        // A single required column that is also the key.
        HashMap<String, TableInfo.Column> _columnsUnBindDeviceInfo = new HashMap<>(1);
        _columnsUnBindDeviceInfo.put("equipmentId", new TableInfo.Column("equipmentId", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysUnBindDeviceInfo = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesUnBindDeviceInfo = new HashSet<>(0);
        TableInfo _infoUnBindDeviceInfo = new TableInfo("UnBindDeviceInfo", _columnsUnBindDeviceInfo, _foreignKeysUnBindDeviceInfo, _indicesUnBindDeviceInfo);
        TableInfo _existingUnBindDeviceInfo = TableInfo.read(_db, "UnBindDeviceInfo");
        if (!_infoUnBindDeviceInfo.equals(_existingUnBindDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UnBindDeviceInfo(com.cynolix.smart.entiy.UnBindDeviceInfo).\n Expected:\n" + _infoUnBindDeviceInfo + "\n Found:\n" + _existingUnBindDeviceInfo);
        }
        // key is position 1 and langCode position 2, the order of PRIMARY KEY(key, langCode); text
        // is optional.
        HashMap<String, TableInfo.Column> _columnsLanguageBean = new HashMap<>(3);
        _columnsLanguageBean.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsLanguageBean.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsLanguageBean.put("langCode", new TableInfo.Column("langCode", "TEXT", true, 2, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysLanguageBean = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesLanguageBean = new HashSet<>(0);
        TableInfo _infoLanguageBean = new TableInfo("LanguageBean", _columnsLanguageBean, _foreignKeysLanguageBean, _indicesLanguageBean);
        TableInfo _existingLanguageBean = TableInfo.read(_db, "LanguageBean");
        if (!_infoLanguageBean.equals(_existingLanguageBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageBean(com.cynolix.smart.entiy.LanguageBean).\n Expected:\n" + _infoLanguageBean + "\n Found:\n" + _existingLanguageBean);
        }
        // Twenty Warranty columns; sn, below, is the only required one and the key.
        HashMap<String, TableInfo.Column> _columnsWarranty = new HashMap<>(20);
        _columnsWarranty.put("contactInformation", new TableInfo.Column("contactInformation", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("electronicExpireRemainDayNum", new TableInfo.Column("electronicExpireRemainDayNum", "INTEGER", false, 0, null, 1));
        _columnsWarranty.put("electronicExpireTime", new TableInfo.Column("electronicExpireTime", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("mechanicalExpireRemainDayNum", new TableInfo.Column("mechanicalExpireRemainDayNum", "INTEGER", false, 0, null, 1));
        _columnsWarranty.put("mechanicalExpireTime", new TableInfo.Column("mechanicalExpireTime", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("productModel", new TableInfo.Column("productModel", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("purchaseChannel", new TableInfo.Column("purchaseChannel", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("purchaseDate", new TableInfo.Column("purchaseDate", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("purchaseProof", new TableInfo.Column("purchaseProof", "TEXT", false, 0, null, 1));
        // sn is required and has key position 1, the table's only key column.
        _columnsWarranty.put("sn", new TableInfo.Column("sn", "TEXT", true, 1, null, 1));
        _columnsWarranty.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsWarranty.put("warrantyId", new TableInfo.Column("warrantyId", "INTEGER", false, 0, null, 1));
        _columnsWarranty.put("productValue", new TableInfo.Column("productValue", "INTEGER", false, 0, null, 1));
        _columnsWarranty.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsWarranty.put("productKey", new TableInfo.Column("productKey", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysWarranty = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesWarranty = new HashSet<>(0);
        TableInfo _infoWarranty = new TableInfo("Warranty", _columnsWarranty, _foreignKeysWarranty, _indicesWarranty);
        TableInfo _existingWarranty = TableInfo.read(_db, "Warranty");
        if (!_infoWarranty.equals(_existingWarranty)) {
          return new RoomOpenHelper.ValidationResult(false, "Warranty(com.cynolix.smart.entiy.Warranty).\n Expected:\n" + _infoWarranty + "\n Found:\n" + _existingWarranty);
        }
        // warrantyId is the required key; the other three columns may be null.
        HashMap<String, TableInfo.Column> _columnsWarrantyDetail = new HashMap<>(4);
        _columnsWarrantyDetail.put("electronicExpireRemainDayNum", new TableInfo.Column("electronicExpireRemainDayNum", "INTEGER", false, 0, null, 1));
        _columnsWarrantyDetail.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, 1));
        _columnsWarrantyDetail.put("mechanicalExpireRemainDayNum", new TableInfo.Column("mechanicalExpireRemainDayNum", "INTEGER", false, 0, null, 1));
        _columnsWarrantyDetail.put("warrantyId", new TableInfo.Column("warrantyId", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysWarrantyDetail = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesWarrantyDetail = new HashSet<>(0);
        TableInfo _infoWarrantyDetail = new TableInfo("WarrantyDetail", _columnsWarrantyDetail, _foreignKeysWarrantyDetail, _indicesWarrantyDetail);
        TableInfo _existingWarrantyDetail = TableInfo.read(_db, "WarrantyDetail");
        if (!_infoWarrantyDetail.equals(_existingWarrantyDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "WarrantyDetail(com.cynolix.smart.entiy.WarrantyDetail).\n Expected:\n" + _infoWarrantyDetail + "\n Found:\n" + _existingWarrantyDetail);
        }
        // The map is filled date, isFinish, macAddress, name, but the key positions are date 1,
        // name 2, macAddress 3, following PRIMARY KEY(date, name, macAddress).
        HashMap<String, TableInfo.Column> _columnsHealthPlanBean = new HashMap<>(4);
        _columnsHealthPlanBean.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        _columnsHealthPlanBean.put("isFinish", new TableInfo.Column("isFinish", "INTEGER", true, 0, null, 1));
        _columnsHealthPlanBean.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 3, null, 1));
        _columnsHealthPlanBean.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysHealthPlanBean = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesHealthPlanBean = new HashSet<>(0);
        TableInfo _infoHealthPlanBean = new TableInfo("HealthPlanBean", _columnsHealthPlanBean, _foreignKeysHealthPlanBean, _indicesHealthPlanBean);
        TableInfo _existingHealthPlanBean = TableInfo.read(_db, "HealthPlanBean");
        if (!_infoHealthPlanBean.equals(_existingHealthPlanBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthPlanBean(com.cynolix.smart.entiy.HealthPlanBean).\n Expected:\n" + _infoHealthPlanBean + "\n Found:\n" + _existingHealthPlanBean);
        }
        // Reached only when every table matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1c9a7d2b6e4f8a0c5d1e7b9a2f4c6e", "8b2d4e6f1a3c5e7d9f0b2a4c6e8d1f3a");
    // The SQLite helper takes the database name from configuration and uses the RoomOpenHelper as
    // its callback, so create, upgrade and open events reach the delegate above.
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory from configuration decides which SQLite helper is built. Building it does not
    // open the file; that happens on the first request for a readable or writable database.
    SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema defines no FTS tables and no views whose base tables
    // would need tracking.
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // The tracker watches the same twenty tables that createAllTables makes. A table left off this
    // list would still work, but observing queries over it would not be told of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","BindDeviceInfo","HealthMeasureBean","ValueTime","BindDeviceResultBean","PushInfoData","EquipmentBindingHistory","ActivityDayBean","ActivityAllDataBean","ActivityCalendar","DiaryResponse","MusicListBean","MusicLike","Tracking","HealthRecords","UnBindDeviceInfo","LanguageBean","Warranty","WarrantyDetail","HealthPlanBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called from the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, running the delegate's open steps
    // before any delete.
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The twenty deletes share one transaction. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls every table back,
      // so the data is cleared entirely or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `BindDeviceInfo`");
      _db.execSQL("DELETE FROM `HealthMeasureBean`");
      _db.execSQL("DELETE FROM `ValueTime`");
      _db.execSQL("DELETE FROM `BindDeviceResultBean`");
      _db.execSQL("DELETE FROM `PushInfoData`");
      _db.execSQL("DELETE FROM `EquipmentBindingHistory`");
      _db.execSQL("DELETE FROM `ActivityDayBean`");
      _db.execSQL("DELETE FROM `ActivityAllDataBean`");
      _db.execSQL("DELETE FROM `ActivityCalendar`");
      _db.execSQL("DELETE FROM `DiaryResponse`");
      _db.execSQL("DELETE FROM `MusicListBean`");
      _db.execSQL("DELETE FROM `MusicLike`");
      _db.execSQL("DELETE FROM `Tracking`");
      _db.execSQL("DELETE FROM `HealthRecords`");
      _db.execSQL("DELETE FROM `UnBindDeviceInfo`");
      _db.execSQL("DELETE FROM `LanguageBean`");
      _db.execSQL("DELETE FROM `Warranty`");
      _db.execSQL("DELETE FROM `WarrantyDetail`");
      _db.execSQL("DELETE FROM `HealthPlanBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when this call was not nested in an
      // outer one. It rebuilds the file without the pages the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the first read of the volatile field takes no lock. Only when
   * the field is null does the thread lock this database and check again, so two threads that both
   * saw null still build a single BindEquipmentInfoDao_Impl. Every later call returns the cached
   * object.
   */
  @Override
  public BindEquipmentInfoDao bindEquipmentInfoDao() {
    if (_bindEquipmentInfoDao != null) {
      return _bindEquipmentInfoDao;
    } else {
      synchronized (this) {
        if (_bindEquipmentInfoDao == null) {
          _bindEquipmentInfoDao = new BindEquipmentInfoDao_Impl(this);
        }
        return _bindEquipmentInfoDao;
      }
    }
  }

  /**
   * Same pattern. The lock is this database object, shared by all eight getters, so a first call
   * here can briefly wait on a first call to another DAO getter.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * HealthHistoryDao_Impl receives this database and is kept for the database's lifetime; after
   * the first call no lock is taken.
   */
  @Override
  public HealthHistoryDao healthHistoryDao() {
    if (_healthHistoryDao != null) {
      return _healthHistoryDao;
    } else {
      synchronized (this) {
        if (_healthHistoryDao == null) {
          _healthHistoryDao = new HealthHistoryDao_Impl(this);
        }
        return _healthHistoryDao;
      }
    }
  }

  /**
   * The inner null check is what prevents a second EquipmentBindingHistoryDao_Impl when two
   * threads passed the outer check together.
   */
  @Override
  public EquipmentBindingHistoryDao equipmentBindingHistoryDao() {
    if (_equipmentBindingHistoryDao != null) {
      return _equipmentBindingHistoryDao;
    } else {
      synchronized (this) {
        if (_equipmentBindingHistoryDao == null) {
          _equipmentBindingHistoryDao = new EquipmentBindingHistoryDao_Impl(this);
        }
        return _equipmentBindingHistoryDao;
      }
    }
  }

  /**
   * Example: threads A and B both read null. A locks, builds PushInfoDao_Impl and writes the
   * field; B then locks, finds the field set and returns A's instance, so both hold the same DAO.
   */
  @Override
  public PushInfoDao pushInfoDao() {
    if (_pushInfoDao != null) {
      return _pushInfoDao;
    } else {
      synchronized (this) {
        if (_pushInfoDao == null) {
          _pushInfoDao = new PushInfoDao_Impl(this);
        }
        return _pushInfoDao;
      }
    }
  }

  /**
   * The volatile write happens after construction, so a thread on the unlocked path sees either
   * null or a complete UnBindDeviceInfoDao_Impl.
   */
  @Override
  public UnBindDeviceInfoDao unBindDeviceInfoDao() {
    if (_unBindDeviceInfoDao != null) {
      return _unBindDeviceInfoDao;
    } else {
      synchronized (this) {
        if (_unBindDeviceInfoDao == null) {
          _unBindDeviceInfoDao = new UnBindDeviceInfoDao_Impl(this);
        }
        return _unBindDeviceInfoDao;
      }
    }
  }

  /**
   * Opening the database does not create WarrantyDao_Impl; only the first call to this getter
   * does.
   */
  @Override
  public WarrantyDao warrantyDao() {
    if (_warrantyDao != null) {
      return _warrantyDao;
    } else {
      synchronized (this) {
        if (_warrantyDao == null) {
          _warrantyDao = new WarrantyDao_Impl(this);
        }
        return _warrantyDao;
      }
    }
  }

  /**
   * After the first call, every call returns the same WarrantyDetailDao_Impl for this database
   * instance.
   */
  @Override
  public WarrantyDetailDao warrantyDetailDao() {
    if (_warrantyDetailDao != null) {
      return _warrantyDetailDao;
    } else {
      synchronized (this) {
        if (_warrantyDetailDao == null) {
          _warrantyDetailDao = new WarrantyDetailDao_Impl(this);
        }
        return _warrantyDetailDao;
      }
    }
  }
}
