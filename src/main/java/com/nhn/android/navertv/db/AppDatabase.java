/*
 * Defines the app's Room database over the content, download, bookmark and push tables at schema
 * version 7, and hands out one shared instance of it. Callers reach that instance through
 * getInstance(), which loads the nested holder; the holder in turn builds the database through
 * getInstance(Context), so both paths share Holder.INSTANCE. Six migration objects each move an
 * on-device schema up by one version, from 1 to 7, and all of them are registered when the
 * database is built so Room can chain them. Package-private accessors expose each migration to
 * tests.
 */
package com.nhn.android.navertv.db;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.db.dao.BookmarkDao;
import com.nhn.android.navertv.db.dao.ContentDao;
import com.nhn.android.navertv.db.dao.DownloadDao;
import com.nhn.android.navertv.db.dao.PushDao;
import com.nhn.android.navertv.db.entity.BookmarkEntity;
import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.PushEntity;

/**
 * 유저 데이터 Persistence library Room(ORM Library)
 */
@Database(
        entities = {
                ContentEntity.class,
                DownloadEntity.class,
                BookmarkEntity.class,
                PushEntity.class
        },
        version = 7
)
public abstract class AppDatabase extends RoomDatabase {

    // Holder's static field is set only when the class is first touched, so the database is not
    // built until someone first asks for it. While that initializer runs, getInstance(Context)
    // sees INSTANCE as null, builds the database, stores it, and then the initializer assigns the
    // same object again.
    private static class Holder {
        private static AppDatabase INSTANCE = AppDatabase.getInstance(NGlobalApplication.getContext());
    }

    public abstract ContentDao getContentDao();

    public abstract DownloadDao getDownloadDao();

    public abstract BookmarkDao getBookmarkDao();

    public abstract PushDao getPushDao();

    // Uses the application-wide context from NGlobalApplication, so that context must already be
    // available the first time this runs.
    public static AppDatabase getInstance() {
        return Holder.INSTANCE;
    }

    // Name of the SQLite file Room opens. Changing it would open a new, empty database instead of
    // the existing user data.
    static final String DB_NAME = "user-db";

    @MainThread
    public static AppDatabase getInstance(Context context) {
        if (Holder.INSTANCE == null) {
            Holder.INSTANCE = Room.databaseBuilder(
                    context.getApplicationContext(),
                    AppDatabase.class,
                    DB_NAME
            ).addMigrations(ALL_MIGRATIONS).build();
        }

        return Holder.INSTANCE;
    }

    // Version 2 adds the push table. It holds one row per user_id, with an agreed flag and a
    // nullable local save time for each alarm kind.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS push ("
                    + "`_id` TEXT NOT NULL, "
                    + "`user_id` TEXT NOT NULL, "
                    + "`version_code` INTEGER NOT NULL, "
                    + "`ad_alarm_agreed` INTEGER NOT NULL, "
                    + "`ad_alarm_local_saved_time` INTEGER, "
                    + "`night_ad_alarm_agreed` INTEGER NOT NULL, "
                    + "`night_ad_alarm_local_saved_time` INTEGER, "
                    + "`expired_product_alarm_agreed` INTEGER NOT NULL, "
                    + "`expired_product_alarm_local_saved_time` INTEGER, "
                    + "`reservation_alarm_agreed` INTEGER NOT NULL, "
                    + "`reservation_alarm_local_saved_time` INTEGER,"
                    + "`notice_alarm_agreed` INTEGER NOT NULL, "
                    + "`notice_alarm_local_saved_time` INTEGER, "
                    + "PRIMARY KEY(`user_id`)"
                    + ")");
        }
    };

    // Adds a nullable text column, so existing content rows get NULL and need no default.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE content ADD COLUMN epNoExpression TEXT");
        }
    };

    // In SQLite, adding a NOT NULL column needs a default. Each existing download row therefore
    // gets 0 in all three new columns.
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE download ADD COLUMN download_cntsSeq INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE download ADD COLUMN widevine_contents INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE download ADD COLUMN audio_size INTEGER NOT NULL DEFAULT 0");
        }
    };

    // SQLite's ALTER TABLE cannot change a primary key or add a foreign key, so the download table
    // is rebuilt through a copy. The steps are: create new_download, copy the rows across, drop
    // the old table, then rename the new one.
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The new key adds fileIdentifier to user and liqidSeq. The foreign key ties each
            // download to a content row: a key change in content cascades to its downloads, while
            // a delete does nothing.
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_download` ("
                    + "download__id TEXT NOT NULL, "
                    + "download_userId TEXT NOT NULL, "
                    + "download_liqidSeq INTEGER NOT NULL, "
                    + "download_cntsSeq INTEGER NOT NULL DEFAULT 0, "
                    + "fileIdentifier TEXT NOT NULL DEFAULT '', "
                    + "svcFileSeq INTEGER NOT NULL DEFAULT 0, "
                    + "quality TEXT NOT NULL DEFAULT '', "
                    + "video_path TEXT NOT NULL DEFAULT '', "
                    + "video_size INTEGER NOT NULL DEFAULT 0, "
                    + "audio_size INTEGER NOT NULL DEFAULT 0, "
                    + "video_completed INTEGER NOT NULL DEFAULT 0, "
                    + "subtitle_path TEXT NOT NULL DEFAULT '', "
                    + "subtitle_size INTEGER NOT NULL DEFAULT 0, "
                    + "subtitle_completed INTEGER NOT NULL DEFAULT 0, "
                    + "widevine_contents INTEGER NOT NULL DEFAULT 0, "
                    + "PRIMARY KEY(download_userId,download_liqidSeq,fileIdentifier), "
                    + "FOREIGN KEY(download_userId,download_liqidSeq)"
                    + "REFERENCES content(userId,liqidSeq)"
                    + "ON UPDATE CASCADE ON DELETE NO ACTION )");
            // fileIdentifier and svcFileSeq are left out of the SELECT, so every copied row takes
            // their defaults, '' and 0.
            database.execSQL("INSERT INTO `new_download` ("
                    + "download__id, "
                    + "download_userId, "
                    + "download_liqidSeq, "
                    + "download_cntsSeq, "
                    + "quality, "
                    + "video_path, "
                    + "video_size, "
                    + "audio_size, "
                    + "video_completed, "
                    + "subtitle_path, "
                    + "subtitle_size, "
                    + "subtitle_completed, "
                    + "widevine_contents) "
                    + "SELECT download__id, "
                    + "download_userId, "
                    + "download_liqidSeq, "
                    + "download_cntsSeq, "
                    + "quality, "
                    + "video_path, "
                    + "video_size, "
                    + "audio_size, "
                    + "video_completed, "
                    + "subtitle_path, "
                    + "subtitle_size, "
                    + "subtitle_completed, "
                    + "widevine_contents "
                    + "FROM download");
            // The drop must come before the rename, because the name download is still taken until
            // then.
            database.execSQL("DROP TABLE download");
            database.execSQL("ALTER TABLE `new_download` RENAME TO download");
        }
    };

    // Both flags are NOT NULL with a default of 0, so existing rows read as false. The two date
    // columns are nullable and start as NULL.
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE content ADD COLUMN isOverseaPurchasable INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE content ADD COLUMN movieReleaseDate INTEGER");
            database.execSQL("ALTER TABLE content ADD COLUMN externalCaption INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE content ADD COLUMN broadCastDate INTEGER");
        }
    };

    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // bookmark 테이블의 primary key가 변경됨
            // custId + liqidSeq + cntsSeq
            // 기존 테이블에 cntsSeq 가 없으므로
            // cntsSeq 는 0 고정 값 입력
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_bookmark` ("
                    + "_id TEXT NOT NULL, "
                    + "custId TEXT NOT NULL, "
                    + "liqidSeq INTEGER NOT NULL, "
                    + "cntsSeq INTEGER NOT NULL, "
                    + "lastPlayTpnt INTEGER NOT NULL, "
                    + "local_saved_time INTEGER, "
                    + "server_saved_time INTEGER, "
                    + "PRIMARY KEY(custId,liqidSeq,cntsSeq)"
                    + ")");
            // Every copied bookmark gets cntsSeq 0. The old key (custId, liqidSeq) therefore maps
            // one to one onto the new three-part key.
            database.execSQL("INSERT INTO `new_bookmark` ("
                            + "_id, "
                            + "custId, "
                            + "liqidSeq, "
                            + "cntsSeq, "
                            + "lastPlayTpnt, "
                            + "local_saved_time, "
                            + "server_saved_time) "
                            + "SELECT "
                            + "_id, "
                            + "custId, "
                            + "liqidSeq, "
                            + "0 AS cntsSeq, "
                            + "lastPlayTpnt, "
                            + "local_saved_time, "
                            + "server_saved_time FROM bookmark"
            );
            // Drop first, then rename, for the same reason as in the download rebuild.
            database.execSQL("DROP TABLE bookmark");
            database.execSQL("ALTER TABLE `new_bookmark` RENAME TO bookmark");
        }
    };

    // Room looks up a path from the installed version to 7 in this set. For example, a device at
    // version 3 runs 3→4, 4→5, 5→6 and 6→7 in that order. Raising the @Database version without
    // adding the matching step here makes Room fail to open the existing file.
    private static final Migration ALL_MIGRATIONS[] = {
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7
    };

    // This and the accessors below are package-private so that migration tests can run a single
    // step and check the resulting schema.
    @VisibleForTesting
    /* package */ static Migration getMigration12() {
        return MIGRATION_1_2;
    }

    @VisibleForTesting
    /* package */ static Migration getMigration23() {
        return MIGRATION_2_3;
    }

    @VisibleForTesting
    /* package */ static Migration getMigration34() {
        return MIGRATION_3_4;
    }

    @VisibleForTesting
    /* package */ static Migration getMigration45() {
        return MIGRATION_4_5;
    }

    @VisibleForTesting
    /* package */ static Migration getMigration56() {
        return MIGRATION_5_6;
    }

    @VisibleForTesting
    /* package */ static Migration getMigration67() {
        return MIGRATION_6_7;
    }

    // Returns the same array Room is built with, so tests can migrate through the whole chain
    // exactly as the app does.
    @VisibleForTesting
    /* package */ static Migration[] getAllMigrations() {
        return ALL_MIGRATIONS;
    }
}
