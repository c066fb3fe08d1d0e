/*
 * Room-style database holding a single table, LanguageBean, keyed by the pair (key, langCode).
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates that
 * schema, and passes it to the configured SQLite open-helper factory. onOpen stores the opened
 * database and starts the invalidation tracker, which createInvalidationTracker sets up to watch
 * LanguageBean. clearAllTables empties the table inside a transaction. languageDao lazily builds
 * one LanguageDao_Impl that every later call gets back.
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

import com.cynolix.smart.database.dao.LanguageDao;
import com.cynolix.smart.database.dao.LanguageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LanguageDatabase_Impl extends LanguageDatabase {
    /**
     * Cached DAO, volatile so that the unlocked first read in languageDao sees a fully built
     * instance created by another thread.
     */
    private volatile LanguageDao _languageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The value given to the Delegate is the schema version RoomOpenHelper compares on open;
        // the first hash after the delegate is the same identity hash that createAllTables writes
        // into room_master_table.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(38) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Composite primary key: one key may appear once per langCode, so ('title','en')
                // and ('title','fr') are separate rows, while a second ('title','en') collides.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageBean` (`key` TEXT NOT NULL, `text` TEXT, `langCode` TEXT NOT NULL, PRIMARY KEY(`key`, `langCode`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that later opens check; INSERT OR REPLACE keeps the
                // master table at one row even if creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcbaa9b39856d2f6847e2712267c7ad3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, every registered callback is told that a destructive
                // migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `LanguageBean`");
                if (LanguageDatabase_Impl.this.mCallbacks != null) {
                    int size = LanguageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LanguageDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (LanguageDatabase_Impl.this.mCallbacks != null) {
                    int size = LanguageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LanguageDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker is initialised and before callbacks
                // run, so code reacting to onOpen can already use it.
                LanguageDatabase_Impl.this.mDatabase = _db;
                LanguageDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (LanguageDatabase_Impl.this.mCallbacks != null) {
                    int size = LanguageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LanguageDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrations; onPostMigrate has
                // nothing to restore because this schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape: key and langCode are NOT NULL and are primary-key positions 1
                // and 2; text is nullable and outside the key.
                HashMap<String, TableInfo.Column> _columnsLanguageBean = new HashMap<>(3);
                _columnsLanguageBean.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsLanguageBean.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsLanguageBean.put("langCode", new TableInfo.Column("langCode", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysLanguageBean = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLanguageBean = new HashSet<>(0);
                TableInfo _infoLanguageBean = new TableInfo("LanguageBean", _columnsLanguageBean, _foreignKeysLanguageBean, _indicesLanguageBean);
                // Reads the live table's columns, foreign keys and indices; any difference, such
                // as text becoming NOT NULL, fails validation with an expected-versus-found
                // message.
                TableInfo _existingLanguageBean = TableInfo.read(_db, "LanguageBean");
                if (!_infoLanguageBean.equals(_existingLanguageBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "LanguageBean(com.cynolix.smart.entiy.LanguageBean).\n Expected:\n" + _infoLanguageBean + "\n Found:\n" + _existingLanguageBean);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fcbaa9b39856d2f6847e2712267c7ad3", "6df8857969e906e173e303f3b48907f2");
        // The RoomOpenHelper is installed as the SQLite callback, so its create, upgrade and open
        // hooks run whenever the factory-built helper opens the named database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, leaving
        // LanguageBean as the only observed table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanguageBean");
    }

    @Override
    public void clearAllTables() {
        // Refuses the main thread because the delete, the checkpoint and VACUUM all block on disk
        // I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `LanguageBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even on failure: a FULL checkpoint moves pending
            // WAL writes into the main file. VACUUM is skipped while an outer transaction is still
            // open, because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LanguageDao languageDao() {
        LanguageDao languageDao;
        // Fast path without locking; the synchronized block checks again so two threads racing on
        // first use still create only one DAO.
        if (this._languageDao != null) {
            return this._languageDao;
        }
        synchronized (this) {
            if (this._languageDao == null) {
                this._languageDao = new LanguageDao_Impl(this);
            }
            languageDao = this._languageDao;
        }
        return languageDao;
    }
}
