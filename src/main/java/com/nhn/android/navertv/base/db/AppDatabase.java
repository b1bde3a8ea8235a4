/*
 * Defines the app's Room database over six entity tables, hands out one shared instance, and holds
 * the hand-written SQL migrations that take an existing on-disk database from schema version 1 up
 * to 12. The instance is built lazily with every migration registered, and Room generates the DAO
 * getter bodies. Package-private getters expose the migrations to tests. clearUserData queues a
 * transactional per-user delete on the shared single-thread RoomQueryExecutor and reports the
 * outcome through a CompletableCallback by way of CompletableQuery.
 */
package com.nhn.android.navertv.base.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.base.billing.BillingEntityDao;
import com.nhn.android.navertv.base.db.dao.BookmarkDao;
import com.nhn.android.navertv.base.db.dao.ContentDao;
import com.nhn.android.navertv.base.db.dao.DownloadDao;
import com.nhn.android.navertv.base.db.dao.FileMigrationDao;
import com.nhn.android.navertv.base.db.dao.PushDao;
import com.nhn.android.navertv.base.db.entity.BaseEntity;
import com.nhn.android.navertv.base.db.entity.BillingEntity;
import com.nhn.android.navertv.base.db.entity.BookmarkEntity;
import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.FileMigrationEntity;
import com.nhn.android.navertv.base.db.entity.PushEntity;

import androidx.annotation.AnyThread;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * The schema version comes from Schema.VERSION_CODE. Raising it needs a matching Migration in
 * ALL_MIGRATIONS, or Room has no path to upgrade a database installed at the previous version.
 */
@Database(entities = {ContentEntity.class, DownloadEntity.class, BookmarkEntity.class, PushEntity.class, FileMigrationEntity.class, BillingEntity.class}, version = Schema.VERSION_CODE)
public abstract class AppDatabase extends RoomDatabase {
    // Room opens the database file by this name, so changing it opens a new empty database and
    // leaves the old data unread.
    static final String DB_NAME = "user-db";

    // The nested class delays building the database until the first read of Holder.INSTANCE, which
    // triggers this class's static initializer.
    private static class Holder {
        /**
         * While this initializer runs, the nested getInstance call still reads Holder.INSTANCE as
         * null, so it builds the database and stores it. The same object is then assigned here
         * again.
         */
        private static AppDatabase INSTANCE = AppDatabase.getInstance(NGlobalApplication.getContext());
    }

    public abstract ContentDao getContentDao();

    public abstract DownloadDao getDownloadDao();

    public abstract BookmarkDao getBookmarkDao();

    public abstract PushDao getPushDao();

    public abstract BillingEntityDao getBillingEntityDao();

    public abstract FileMigrationDao getFileMigrationDao();

    // Reading Holder.INSTANCE loads Holder first, and its initializer already builds the database
    // from NGlobalApplication's context. So when this null check runs from outside, INSTANCE is
    // set and the context argument goes unused. The application context is used so that no
    // Activity is held by the database.
    @Keep
    public static AppDatabase getInstance(Context context) {
        if (Holder.INSTANCE == null) {
            Holder.INSTANCE =
                    Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .addMigrations(ALL_MIGRATIONS)
                            .build();
        }

        return Holder.INSTANCE;
    }

    // Loads Holder on the first call, so this returns the built database without needing a
    // Context.
    public static AppDatabase getInstance() {
        return Holder.INSTANCE;
    }


    // Creates the push table keyed by user_id alone, with _id stored as an ordinary column. The
    // *_local_saved_time columns are nullable. Room checks the migrated table against PushEntity,
    // so these columns must match that entity exactly.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS push (" +
                    "`_id` TEXT NOT NULL, " +
                    "`user_id` TEXT NOT NULL, " +
                    "`version_code` INTEGER NOT NULL, " +
                    "`ad_alarm_agreed` INTEGER NOT NULL, " +
                    "`ad_alarm_local_saved_time` INTEGER, " +
                    "`night_ad_alarm_agreed` INTEGER NOT NULL, " +
                    "`night_ad_alarm_local_saved_time` INTEGER, " +
                    "`expired_product_alarm_agreed` INTEGER NOT NULL, " +
                    "`expired_product_alarm_local_saved_time` INTEGER, " +
                    "`reservation_alarm_agreed` INTEGER NOT NULL, " +
                    "`reservation_alarm_local_saved_time` INTEGER," +
                    "`notice_alarm_agreed` INTEGER NOT NULL, " +
                    "`notice_alarm_local_saved_time` INTEGER, " +
                    "PRIMARY KEY(`user_id`)" +
                    ")");
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // A nullable TEXT column, so existing content rows read NULL.
            database.execSQL("ALTER TABLE content ADD COLUMN epNoExpression TEXT");
        }
    };

    // SQLite only adds a NOT NULL column when it has a non-null default, so each column here
    // carries DEFAULT 0 and every existing download row gets 0.
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE download ADD COLUMN download_cntsSeq INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE download ADD COLUMN widevine_contents INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE download ADD COLUMN audio_size INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite's ALTER TABLE cannot change a primary key or add a foreign key. So download
            // is rebuilt: create the new table, copy the rows, drop the old table, then rename.
            // The key now includes fileIdentifier.
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_download` (download__id TEXT NOT NULL, download_userId TEXT NOT NULL, download_liqidSeq INTEGER NOT NULL, download_cntsSeq INTEGER NOT NULL DEFAULT 0, fileIdentifier TEXT NOT NULL DEFAULT '', svcFileSeq INTEGER NOT NULL DEFAULT 0, quality TEXT NOT NULL DEFAULT '', video_path TEXT NOT NULL DEFAULT '', video_size INTEGER NOT NULL DEFAULT 0, audio_size INTEGER NOT NULL DEFAULT 0, video_completed INTEGER NOT NULL DEFAULT 0, subtitle_path TEXT NOT NULL DEFAULT '', subtitle_size INTEGER NOT NULL DEFAULT 0, subtitle_completed INTEGER NOT NULL DEFAULT 0, widevine_contents INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(download_userId,download_liqidSeq,fileIdentifier), FOREIGN KEY(download_userId,download_liqidSeq)REFERENCES content(userId,liqidSeq)ON UPDATE CASCADE ON DELETE NO ACTION )");
            // fileIdentifier and svcFileSeq are left out of the column list, so each copied row
            // takes their defaults, '' and 0.
            database.execSQL("INSERT INTO `new_download` (download__id, download_userId, download_liqidSeq, download_cntsSeq, quality, video_path, video_size, audio_size, video_completed, subtitle_path, subtitle_size, subtitle_completed, widevine_contents) SELECT download__id, download_userId, download_liqidSeq, download_cntsSeq, quality, video_path, video_size, audio_size, video_completed, subtitle_path, subtitle_size, subtitle_completed, widevine_contents FROM download");
            // The old table must be dropped before the rename, because the name download has to be
            // free for it.
            database.execSQL("DROP TABLE download");
            database.execSQL("ALTER TABLE `new_download` RENAME TO download");
        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Two flags default to 0 on existing rows. The two date columns, movieReleaseDate and
            // broadCastDate, stay NULL.
            database.execSQL("ALTER TABLE content ADD COLUMN isOverseaPurchasable INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE content ADD COLUMN movieReleaseDate INTEGER");
            database.execSQL("ALTER TABLE content ADD COLUMN externalCaption INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE content ADD COLUMN broadCastDate INTEGER");
        }
    };

    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // bookmark is rebuilt so that cntsSeq joins custId and liqidSeq in the primary key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_bookmark` (_id TEXT NOT NULL, custId TEXT NOT NULL, liqidSeq INTEGER NOT NULL, cntsSeq INTEGER NOT NULL, lastPlayTpnt INTEGER NOT NULL, local_saved_time INTEGER, server_saved_time INTEGER, PRIMARY KEY(custId,liqidSeq,cntsSeq))");
            // The old table has no cntsSeq, so the literal 0 fills it. For example, an old row for
            // custId 'a' and liqidSeq 7 becomes the key ('a', 7, 0).
            database.execSQL("INSERT INTO `new_bookmark` (_id, custId, liqidSeq, cntsSeq, lastPlayTpnt, local_saved_time, server_saved_time) SELECT _id, custId, liqidSeq, 0 AS cntsSeq, lastPlayTpnt, local_saved_time, server_saved_time FROM bookmark");
            database.execSQL("DROP TABLE bookmark");
            database.execSQL("ALTER TABLE `new_bookmark` RENAME TO bookmark");
        }
    };

    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Adds the file_migration table keyed by the source and destination pair. task_step
            // starts at 0 for new rows that give no value.
            database.execSQL("CREATE TABLE IF NOT EXISTS file_migration (`_id` TEXT NOT NULL, source_uri TEXT NOT NULL, destination_path TEXT NOT NULL, task_step INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(source_uri,destination_path))");
        }
    };

    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Adds the Billing table keyed by order_id, with every column NOT NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS Billing (" +
                    "order_id TEXT NOT NULL, " +
                    "user_id TEXT NOT NULL, " +
                    "item_id TEXT NOT NULL, " +
                    "in_app_item_id TEXT NOT NULL, " +
                    "total_coin_amount INTEGER NOT NULL, " +
                    "price INTEGER NOT NULL, " +
                    "billing_status INTEGER NOT NULL, " +
                    "purchase_signature TEXT NOT NULL, " +
                    "purchase_original_json TEXT NOT NULL, " +
                    "PRIMARY KEY(`order_id`)" +
                    ")");
        }
    };

    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Same table shape as version 9, but ON DELETE CASCADE now removes download rows when
            // their content row is deleted.
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_download` (download__id TEXT NOT NULL, download_userId TEXT NOT NULL, download_liqidSeq INTEGER NOT NULL, download_cntsSeq INTEGER NOT NULL DEFAULT 0, fileIdentifier TEXT NOT NULL DEFAULT '', svcFileSeq INTEGER NOT NULL DEFAULT 0, quality TEXT NOT NULL DEFAULT '', video_path TEXT NOT NULL DEFAULT '', video_size INTEGER NOT NULL DEFAULT 0, audio_size INTEGER NOT NULL DEFAULT 0, video_completed INTEGER NOT NULL DEFAULT 0, subtitle_path TEXT NOT NULL DEFAULT '', subtitle_size INTEGER NOT NULL DEFAULT 0, subtitle_completed INTEGER NOT NULL DEFAULT 0, widevine_contents INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(download_userId,download_liqidSeq,fileIdentifier), FOREIGN KEY(download_userId,download_liqidSeq)REFERENCES content(userId,liqidSeq)ON UPDATE CASCADE ON DELETE CASCADE )");
            // All fifteen columns are copied, including fileIdentifier and svcFileSeq, which exist
            // since version 5, so no value falls back to a default.
            database.execSQL("INSERT INTO `new_download` (download__id, download_userId, download_liqidSeq, download_cntsSeq, fileIdentifier, svcFileSeq, quality, video_path, video_size, audio_size, video_completed, subtitle_path, subtitle_size, subtitle_completed, widevine_contents) SELECT download__id, download_userId, download_liqidSeq, download_cntsSeq, fileIdentifier, svcFileSeq, quality, video_path, video_size, audio_size, video_completed, subtitle_path, subtitle_size, subtitle_completed, widevine_contents FROM download");
            database.execSQL("DROP TABLE download");
            database.execSQL("ALTER TABLE `new_download` RENAME TO download");
        }
    };


    /**
     * download 외래키 ON DELETE: CASCADE -> NO ACTION
     */
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The column set matches version 10 exactly, and only the delete rule changes, so the
            // full copy below keeps every row as it was.
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_download` (download__id TEXT NOT NULL, download_userId TEXT NOT NULL, download_liqidSeq INTEGER NOT NULL, download_cntsSeq INTEGER NOT NULL DEFAULT 0, fileIdentifier TEXT NOT NULL DEFAULT '', svcFileSeq INTEGER NOT NULL DEFAULT 0, quality TEXT NOT NULL DEFAULT '', video_path TEXT NOT NULL DEFAULT '', video_size INTEGER NOT NULL DEFAULT 0, audio_size INTEGER NOT NULL DEFAULT 0, video_completed INTEGER NOT NULL DEFAULT 0, subtitle_path TEXT NOT NULL DEFAULT '', subtitle_size INTEGER NOT NULL DEFAULT 0, subtitle_completed INTEGER NOT NULL DEFAULT 0, widevine_contents INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(download_userId,download_liqidSeq,fileIdentifier), FOREIGN KEY(download_userId,download_liqidSeq)REFERENCES content(userId,liqidSeq)ON UPDATE CASCADE ON DELETE NO ACTION)");
            database.execSQL("INSERT INTO `new_download` (download__id, download_userId, download_liqidSeq, download_cntsSeq, fileIdentifier, svcFileSeq, quality, video_path, video_size, audio_size, video_completed, subtitle_path, subtitle_size, subtitle_completed, widevine_contents) SELECT download__id, download_userId, download_liqidSeq, download_cntsSeq, fileIdentifier, svcFileSeq, quality, video_path, video_size, audio_size, video_completed, subtitle_path, subtitle_size, subtitle_completed, widevine_contents FROM download");
            database.execSQL("DROP TABLE download");
            database.execSQL("ALTER TABLE `new_download` RENAME TO download");
        }
    };

    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // A nullable column, so existing content rows read NULL.
            database.execSQL("ALTER TABLE content ADD COLUMN videoType TEXT");
        }
    };

    // Room chooses steps by their start and end versions, not by their place in this array. For
    // example, a database at version 6 runs six steps, 6→7 through 11→12. A missing step breaks
    // upgrades from every version before it.
    private final static Migration[] ALL_MIGRATIONS = {MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
            MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12};

    @VisibleForTesting
    static Migration[] getAllMigrations() {
        // Returns the shared array itself, so a test that writes into it changes what the builder
        // receives.
        return ALL_MIGRATIONS;
    }

    @VisibleForTesting
    static Migration getMigration1To2() {
        return MIGRATION_1_2;
    }

    @VisibleForTesting
    static Migration getMigration2To3() {
        return MIGRATION_2_3;
    }

    @VisibleForTesting
    static Migration getMigration3To4() {
        return MIGRATION_3_4;
    }

    @VisibleForTesting
    static Migration getMigration4To5() {
        return MIGRATION_4_5;
    }

    @VisibleForTesting
    static Migration getMigration5To6() {
        return MIGRATION_5_6;
    }

    @VisibleForTesting
    static Migration getMigration6To7() {
        return MIGRATION_6_7;
    }

    @VisibleForTesting
    static Migration getMigration7To8() {
        return MIGRATION_7_8;
    }

    @VisibleForTesting
    static Migration getMigration8To9() {
        return MIGRATION_8_9;
    }

    @VisibleForTesting
    static Migration getMigration9To10() {
        return MIGRATION_9_10;
    }

    @VisibleForTesting
    static Migration getMigration10To11() {
        return MIGRATION_10_11;
    }

    @VisibleForTesting
    static Migration getMigration11To12() {
        return MIGRATION_11_12;
    }


    /**
     * 특정 유저의 데이터 삭제
     *
     * @param userId   데이터 삭제 요청할 계정 id
     * @param callback 삭제 결과 콜백
     */
    @AnyThread
    public void clearUserData(String userId, CompletableCallback callback) {
        // Queued on the shared single-thread DEFAULT executor, so it runs after any work queued
        // earlier and never on the caller's thread. That is why the method is callable from any
        // thread.
        RoomQueryExecutor.DEFAULT.execute(new CompletableQuery() {
            @Override
            public void executeQuery() {
                // All the deletes commit together. An exception rolls the whole transaction back
                // and propagates to CompletableQuery.run, which posts onFailure.
                runInTransaction(() -> {
                    // The order comes from Schema.Type.deleteOrder(). Because download has a NO
                    // ACTION foreign key to content, deleting a content row while its download
                    // rows still exist fails when foreign keys are enforced, so this order
                    // matters.
                    for (Schema.Type type : Schema.Type.deleteOrder()) {
                        // Each type is handled in two steps: first its rows for userId are
                        // selected, then exactly those entities are deleted.
                        final List<BaseEntity> entities = Queries.INSTANCE.selectByUserId(AppDatabase.this, type, userId);
                        Queries.INSTANCE.deleteEntities(AppDatabase.this, type, entities);
                    }
                });
            }

            @Override
            public void onComplete() {
                // CompletableQuery posts this to AppExecutors.MAIN only after the transaction
                // returns. callback must be non-null, or the call throws there.
                callback.onComplete();
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }
}
