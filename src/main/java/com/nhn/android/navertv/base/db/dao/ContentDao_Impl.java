/*
 * Implements ContentDao over a RoomDatabase. It keeps ContentEntity rows in the `content` table
 * and DownloadEntity rows in the `download` table, and reads them back either as plain
 * ContentEntity objects or as DownloadedContent values pairing one content row with its downloads.
 * Writes use statement adapters built once in the constructor; each binds entity getters to
 * numbered placeholders and converts dates, enums and booleans through the converter classes.
 * Reads run raw SQL, find columns by name and rebuild entities through a two-argument constructor
 * followed by setters. Downloads are attached by a second query that matches download_liqidSeq
 * against each content row's liqidSeq. Every write and most reads run inside a transaction that
 * commits only if no exception escapes.
 */
package com.nhn.android.navertv.base.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nhn.android.navertv.base.db.converter.AcquisitionConverter;
import com.nhn.android.navertv.base.db.converter.CategoryConverter;
import com.nhn.android.navertv.base.db.converter.DateTimeConverter;
import com.nhn.android.navertv.base.db.converter.DeliveryConverter;
import com.nhn.android.navertv.base.db.converter.DownloadStateConverter;
import com.nhn.android.navertv.base.db.converter.PlayStateConverter;
import com.nhn.android.navertv.base.db.converter.ProductConverter;
import com.nhn.android.navertv.base.db.converter.QualityConverter;
import com.nhn.android.navertv.base.db.converter.RatingConverter;
import com.nhn.android.navertv.base.db.converter.TranslationConverter;
import com.nhn.android.navertv.base.db.converter.VideoTypeConverter;
import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class holds one adapter per kind of write, so each adapter's SQL text and binding code are
 * created once per DAO instance and then reused on every call. All adapters, queries and
 * transactions share the single database passed to the constructor, so they see the same
 * connection state and transaction nesting.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  // Every adapter, raw query and transaction in this class goes through this database. The read
  // methods assert, begin and end transactions on it, and the relation fetch queries it directly
  // without opening a transaction of its own.
  private final RoomDatabase __db;

  // Plain insert using OR ABORT. A constraint conflict on `content` aborts the statement and the
  // exception escapes insert, so the calling method never reaches setTransactionSuccessful and the
  // whole call rolls back.
  private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity;

  // OR REPLACE variant, shared by insertOrUpdate and insertOrUpdateDownloadedContent. On a
  // uniqueness conflict SQLite deletes the existing row and writes the new one with every column
  // taken from the entity.
  private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntityReplace;

  // OR IGNORE variant. An entity that conflicts is skipped without an error, and the remaining
  // entities in the same batch are still inserted.
  private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntityIgnore;

  // The only statement in this class that writes the `download` table. It always uses OR REPLACE,
  // and in this class only insertOrUpdateDownloadedContent calls it.
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  // Deletes by userId and liqidSeq alone, so the other fields of the entity passed in have no
  // effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<ContentEntity> __deletionAdapterOfContentEntity;

  // Rewrites all 34 content columns of the row that the entity's own userId and liqidSeq select.
  private final EntityDeletionOrUpdateAdapter<ContentEntity> __updateAdapterOfContentEntity;

  // This is the only converter this class keeps as an instance; every other conversion here is a
  // static call. One instance serves the three insert adapters, the update adapter and every read
  // path, through toFieldName on writes and toVideoType on reads.
  private final VideoTypeConverter __videoTypeConverter = new VideoTypeConverter();

  // Builds all six adapters up front. No SQL is issued until a DAO method calls insert or
  // handleMultiple, so constructing the DAO touches no table.
  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder n in bind must line up with column n in this list: _id is 1, userId 2, liqidSeq
    // 3 and videoType 34. Adding a column means changing the list, the placeholder count and every
    // later bind index, in all three insert adapters and in the update adapter.
    this.__insertionAdapterOfContentEntity = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `content` (`_id`,`userId`,`liqidSeq`,`sesnCntsSeq`,`title`,`subTitle`,`epsdNo`,`epsdSubTitle`,`epNoExpression`,`pstrUrl`,`lnchYmd`,`runtime`,`playStat`,`category`,`grdCd`,`repScrqlCd`,`prodCd`,`ofrCd`,`dnldStrtYmdt`,`dnldEndYmdt`,`acqrCd`,`subCntsQty`,`preOrdrYn`,`translationCode`,`additionalYn`,`dnldState`,`temporaryDownloadDays`,`temporaryDownloadHours`,`specialState`,`isOverseaPurchasable`,`movieReleaseDate`,`externalCaption`,`broadCastDate`,`videoType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        // Nullable object fields bind SQL NULL instead of passing null to bindString; the same
        // null check is repeated for every object-typed field below.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // getPurchaseId fills liqidSeq and getSeasonId fills sesnCntsSeq. Both are primitives, so
        // they are bound directly as longs with no null branch, and an unset value is stored as
        // whatever the entity holds.
        stmt.bindLong(3, value.getPurchaseId());
        stmt.bindLong(4, value.getSeasonId());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubTitle());
        }
        stmt.bindLong(7, value.getEpisodeNumber());
        if (value.getEpisodeInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEpisodeInfo());
        }
        if (value.getEpNoExpression() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEpNoExpression());
        }
        if (value.getPosterUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPosterUrl());
        }
        // Dates are stored as the Long that DateTimeConverter.toTimestamp returns. When the
        // converter returns null, for example for a null open date, lnchYmd is stored as NULL
        // rather than as 0.
        final Long _tmp = DateTimeConverter.toTimestamp(value.getOpenDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        stmt.bindLong(12, value.getRuntimeInSeconds());
        // playStat and category are stored as integers from their converters, while rating,
        // quality, product, delivery, acquisition, translation and download state are stored as
        // strings. The reads decode each column with the matching converter and the same getInt or
        // getString call, so a column's storage type must stay paired with its converter.
        final Integer _tmp_1 = PlayStateConverter.toMcmsValue(value.getPlayState());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        // The category code stored here is the value that getDownloadedContent with a category
        // argument compares its int parameter against.
        final Integer _tmp_2 = CategoryConverter.toMcmsValue(value.getCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final String _tmp_3 = RatingConverter.toMcmsValue(value.getRating());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = ProductConverter.toMcmsValue(value.getProduct());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = DeliveryConverter.toMcmsValue(value.getDelivery());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        // dnldStrtYmdt and dnldEndYmdt go through the same timestamp conversion as lnchYmd, so all
        // five date columns share one stored form.
        final Long _tmp_7 = DateTimeConverter.toTimestamp(value.getServiceStartDate());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        final Long _tmp_8 = DateTimeConverter.toTimestamp(value.getServiceEndDate());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_8);
        }
        final String _tmp_9 = AcquisitionConverter.toMcmsValue(value.getAcquisition());
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_9);
        }
        stmt.bindLong(22, value.getEpisodeCount());
        // Booleans are stored as 1 or 0. The reads turn any non-zero value back into true, so 1
        // written here reads back as true.
        final int _tmp_10 = value.isPreOrder() ? 1 : 0;
        stmt.bindLong(23, _tmp_10);
        final String _tmp_11 = TranslationConverter.toMcmsValue(value.getTranslation());
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_11);
        }
        final int _tmp_12 = value.isAdditional() ? 1 : 0;
        stmt.bindLong(25, _tmp_12);
        final String _tmp_13 = DownloadStateConverter.toMcmsValue(value.getDownloadState());
        if (_tmp_13 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_13);
        }
        // Days and hours are separate int columns and nothing here combines them: 1 day and 6
        // hours is stored as 1 in one column and 6 in the other.
        stmt.bindLong(27, value.getTemporaryDownloadDays());
        stmt.bindLong(28, value.getTemporaryDownloadHours());
        if (value.getSpecialState() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpecialState());
        }
        // isOverseaPurchasable and externalCaption follow the same 1 or 0 rule as preOrdrYn and
        // additionalYn.
        final int _tmp_14 = value.isOverseaPurchasable() ? 1 : 0;
        stmt.bindLong(30, _tmp_14);
        final Long _tmp_15 = DateTimeConverter.toTimestamp(value.getMovieOpenDate());
        if (_tmp_15 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_15);
        }
        final int _tmp_16 = value.isExternalCaption() ? 1 : 0;
        stmt.bindLong(32, _tmp_16);
        final Long _tmp_17 = DateTimeConverter.toTimestamp(value.getBroadCastDate());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_17);
        }
        // videoType is the one column converted through the instance converter, using toFieldName;
        // a null result is stored as NULL, and reads reverse it with toVideoType.
        final String _tmp_18 = __videoTypeConverter.toFieldName(value.getVideoType());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
      }
    };
    // Same column list, placeholder count and bind order as the OR ABORT adapter; only the
    // conflict clause differs. A change to one bind method has to be copied here, into the OR
    // IGNORE adapter and into positions 1 to 34 of the update adapter.
    this.__insertionAdapterOfContentEntityReplace = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content` (`_id`,`userId`,`liqidSeq`,`sesnCntsSeq`,`title`,`subTitle`,`epsdNo`,`epsdSubTitle`,`epNoExpression`,`pstrUrl`,`lnchYmd`,`runtime`,`playStat`,`category`,`grdCd`,`repScrqlCd`,`prodCd`,`ofrCd`,`dnldStrtYmdt`,`dnldEndYmdt`,`acqrCd`,`subCntsQty`,`preOrdrYn`,`translationCode`,`additionalYn`,`dnldState`,`temporaryDownloadDays`,`temporaryDownloadHours`,`specialState`,`isOverseaPurchasable`,`movieReleaseDate`,`externalCaption`,`broadCastDate`,`videoType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // The purchase id is bound as the liqidSeq value, the same value that the delete and
        // update adapters use in their WHERE clauses.
        stmt.bindLong(3, value.getPurchaseId());
        stmt.bindLong(4, value.getSeasonId());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubTitle());
        }
        stmt.bindLong(7, value.getEpisodeNumber());
        if (value.getEpisodeInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEpisodeInfo());
        }
        if (value.getEpNoExpression() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEpNoExpression());
        }
        if (value.getPosterUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPosterUrl());
        }
        // When a REPLACE hits a conflict, every value bound here is written, so a field left null
        // on the entity clears the stored value instead of keeping the old one.
        final Long _tmp = DateTimeConverter.toTimestamp(value.getOpenDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        stmt.bindLong(12, value.getRuntimeInSeconds());
        final Integer _tmp_1 = PlayStateConverter.toMcmsValue(value.getPlayState());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2 = CategoryConverter.toMcmsValue(value.getCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final String _tmp_3 = RatingConverter.toMcmsValue(value.getRating());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = ProductConverter.toMcmsValue(value.getProduct());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = DeliveryConverter.toMcmsValue(value.getDelivery());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final Long _tmp_7 = DateTimeConverter.toTimestamp(value.getServiceStartDate());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        final Long _tmp_8 = DateTimeConverter.toTimestamp(value.getServiceEndDate());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_8);
        }
        final String _tmp_9 = AcquisitionConverter.toMcmsValue(value.getAcquisition());
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_9);
        }
        stmt.bindLong(22, value.getEpisodeCount());
        final int _tmp_10 = value.isPreOrder() ? 1 : 0;
        stmt.bindLong(23, _tmp_10);
        final String _tmp_11 = TranslationConverter.toMcmsValue(value.getTranslation());
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_11);
        }
        final int _tmp_12 = value.isAdditional() ? 1 : 0;
        stmt.bindLong(25, _tmp_12);
        final String _tmp_13 = DownloadStateConverter.toMcmsValue(value.getDownloadState());
        if (_tmp_13 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_13);
        }
        stmt.bindLong(27, value.getTemporaryDownloadDays());
        stmt.bindLong(28, value.getTemporaryDownloadHours());
        if (value.getSpecialState() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpecialState());
        }
        final int _tmp_14 = value.isOverseaPurchasable() ? 1 : 0;
        stmt.bindLong(30, _tmp_14);
        final Long _tmp_15 = DateTimeConverter.toTimestamp(value.getMovieOpenDate());
        if (_tmp_15 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_15);
        }
        final int _tmp_16 = value.isExternalCaption() ? 1 : 0;
        stmt.bindLong(32, _tmp_16);
        final Long _tmp_17 = DateTimeConverter.toTimestamp(value.getBroadCastDate());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_17);
        }
        // As in the abort adapter, the video type is converted by the shared instance converter
        // before binding.
        final String _tmp_18 = __videoTypeConverter.toFieldName(value.getVideoType());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
      }
    };
    // Same binding as the other two insert adapters. Under OR IGNORE, an entity that conflicts
    // leaves the stored row exactly as it was, including every field this method binds.
    this.__insertionAdapterOfContentEntityIgnore = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `content` (`_id`,`userId`,`liqidSeq`,`sesnCntsSeq`,`title`,`subTitle`,`epsdNo`,`epsdSubTitle`,`epNoExpression`,`pstrUrl`,`lnchYmd`,`runtime`,`playStat`,`category`,`grdCd`,`repScrqlCd`,`prodCd`,`ofrCd`,`dnldStrtYmdt`,`dnldEndYmdt`,`acqrCd`,`subCntsQty`,`preOrdrYn`,`translationCode`,`additionalYn`,`dnldState`,`temporaryDownloadDays`,`temporaryDownloadHours`,`specialState`,`isOverseaPurchasable`,`movieReleaseDate`,`externalCaption`,`broadCastDate`,`videoType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // Purchase and season ids are bound in the same positions, 3 and 4, as in the other insert
        // adapters.
        stmt.bindLong(3, value.getPurchaseId());
        stmt.bindLong(4, value.getSeasonId());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubTitle());
        }
        stmt.bindLong(7, value.getEpisodeNumber());
        if (value.getEpisodeInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEpisodeInfo());
        }
        if (value.getEpNoExpression() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEpNoExpression());
        }
        if (value.getPosterUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPosterUrl());
        }
        final Long _tmp = DateTimeConverter.toTimestamp(value.getOpenDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        stmt.bindLong(12, value.getRuntimeInSeconds());
        final Integer _tmp_1 = PlayStateConverter.toMcmsValue(value.getPlayState());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2 = CategoryConverter.toMcmsValue(value.getCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final String _tmp_3 = RatingConverter.toMcmsValue(value.getRating());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = ProductConverter.toMcmsValue(value.getProduct());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = DeliveryConverter.toMcmsValue(value.getDelivery());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final Long _tmp_7 = DateTimeConverter.toTimestamp(value.getServiceStartDate());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        final Long _tmp_8 = DateTimeConverter.toTimestamp(value.getServiceEndDate());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_8);
        }
        final String _tmp_9 = AcquisitionConverter.toMcmsValue(value.getAcquisition());
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_9);
        }
        stmt.bindLong(22, value.getEpisodeCount());
        final int _tmp_10 = value.isPreOrder() ? 1 : 0;
        stmt.bindLong(23, _tmp_10);
        final String _tmp_11 = TranslationConverter.toMcmsValue(value.getTranslation());
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_11);
        }
        final int _tmp_12 = value.isAdditional() ? 1 : 0;
        stmt.bindLong(25, _tmp_12);
        final String _tmp_13 = DownloadStateConverter.toMcmsValue(value.getDownloadState());
        if (_tmp_13 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_13);
        }
        stmt.bindLong(27, value.getTemporaryDownloadDays());
        stmt.bindLong(28, value.getTemporaryDownloadHours());
        if (value.getSpecialState() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpecialState());
        }
        final int _tmp_14 = value.isOverseaPurchasable() ? 1 : 0;
        stmt.bindLong(30, _tmp_14);
        final Long _tmp_15 = DateTimeConverter.toTimestamp(value.getMovieOpenDate());
        if (_tmp_15 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_15);
        }
        final int _tmp_16 = value.isExternalCaption() ? 1 : 0;
        stmt.bindLong(32, _tmp_16);
        final Long _tmp_17 = DateTimeConverter.toTimestamp(value.getBroadCastDate());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_17);
        }
        final String _tmp_18 = __videoTypeConverter.toFieldName(value.getVideoType());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
      }
    };
    // Binds 15 placeholders in column order. download_liqidSeq takes getPurchaseId, and that is
    // the only column the relation fetch matches against content's liqidSeq. A download is
    // therefore attached to any content row with the same purchase id, whatever value
    // download_userId holds.
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `download` (`download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // download__id takes getUuid and may be NULL; the reads restore it through setUuid after
        // construction.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getPurchaseId());
        // getContentsId fills download_cntsSeq and getFileServiceId fills svcFileSeq; both are
        // primitive ints widened to long.
        stmt.bindLong(4, value.getContentsId());
        if (value.getFileIdentifier() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileIdentifier());
        }
        stmt.bindLong(6, value.getFileServiceId());
        // The download's quality uses the same QualityConverter string form that content stores in
        // repScrqlCd, so both tables hold one encoding.
        final String _tmp = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoPath());
        }
        // video_size and audio_size are separate long columns bound as given; no total is stored.
        stmt.bindLong(9, value.getVideoSize());
        stmt.bindLong(10, value.getAudioSize());
        // video_completed, subtitle_completed and widevine_contents are stored as 1 or 0 and read
        // back as true for any non-zero value.
        final int _tmp_1 = value.isVideoCompleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getSubtitlePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubtitlePath());
        }
        stmt.bindLong(13, value.getSubtitleSize());
        final int _tmp_2 = value.isSubtitleCompleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3 = value.isWidevineContents() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
      }
    };
    // Binds only two placeholders. With a null userId the WHERE clause becomes `userId = NULL`,
    // which SQL never treats as true, so such an entity deletes nothing and adds 0 to the returned
    // count.
    this.__deletionAdapterOfContentEntity = new EntityDeletionOrUpdateAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `content` WHERE `userId` = ? AND `liqidSeq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getPurchaseId());
      }
    };
    // Placeholders 1 to 34 carry the new values and 35 and 36 locate the row. Both groups are read
    // from the same entity, so userId and liqidSeq are rewritten with the very values used to find
    // the row. An update can change every other column but cannot move a row to a different key.
    this.__updateAdapterOfContentEntity = new EntityDeletionOrUpdateAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `content` SET `_id` = ?,`userId` = ?,`liqidSeq` = ?,`sesnCntsSeq` = ?,`title` = ?,`subTitle` = ?,`epsdNo` = ?,`epsdSubTitle` = ?,`epNoExpression` = ?,`pstrUrl` = ?,`lnchYmd` = ?,`runtime` = ?,`playStat` = ?,`category` = ?,`grdCd` = ?,`repScrqlCd` = ?,`prodCd` = ?,`ofrCd` = ?,`dnldStrtYmdt` = ?,`dnldEndYmdt` = ?,`acqrCd` = ?,`subCntsQty` = ?,`preOrdrYn` = ?,`translationCode` = ?,`additionalYn` = ?,`dnldState` = ?,`temporaryDownloadDays` = ?,`temporaryDownloadHours` = ?,`specialState` = ?,`isOverseaPurchasable` = ?,`movieReleaseDate` = ?,`externalCaption` = ?,`broadCastDate` = ?,`videoType` = ? WHERE `userId` = ? AND `liqidSeq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        // Positions 1 to 34 follow the insert adapters' bind order exactly; a mismatch would write
        // a value into the wrong column.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getPurchaseId());
        stmt.bindLong(4, value.getSeasonId());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubTitle());
        }
        stmt.bindLong(7, value.getEpisodeNumber());
        if (value.getEpisodeInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEpisodeInfo());
        }
        if (value.getEpNoExpression() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEpNoExpression());
        }
        if (value.getPosterUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPosterUrl());
        }
        final Long _tmp = DateTimeConverter.toTimestamp(value.getOpenDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        stmt.bindLong(12, value.getRuntimeInSeconds());
        final Integer _tmp_1 = PlayStateConverter.toMcmsValue(value.getPlayState());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2 = CategoryConverter.toMcmsValue(value.getCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final String _tmp_3 = RatingConverter.toMcmsValue(value.getRating());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = ProductConverter.toMcmsValue(value.getProduct());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = DeliveryConverter.toMcmsValue(value.getDelivery());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final Long _tmp_7 = DateTimeConverter.toTimestamp(value.getServiceStartDate());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        final Long _tmp_8 = DateTimeConverter.toTimestamp(value.getServiceEndDate());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_8);
        }
        final String _tmp_9 = AcquisitionConverter.toMcmsValue(value.getAcquisition());
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_9);
        }
        stmt.bindLong(22, value.getEpisodeCount());
        final int _tmp_10 = value.isPreOrder() ? 1 : 0;
        stmt.bindLong(23, _tmp_10);
        final String _tmp_11 = TranslationConverter.toMcmsValue(value.getTranslation());
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_11);
        }
        final int _tmp_12 = value.isAdditional() ? 1 : 0;
        stmt.bindLong(25, _tmp_12);
        final String _tmp_13 = DownloadStateConverter.toMcmsValue(value.getDownloadState());
        if (_tmp_13 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_13);
        }
        stmt.bindLong(27, value.getTemporaryDownloadDays());
        stmt.bindLong(28, value.getTemporaryDownloadHours());
        if (value.getSpecialState() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpecialState());
        }
        final int _tmp_14 = value.isOverseaPurchasable() ? 1 : 0;
        stmt.bindLong(30, _tmp_14);
        final Long _tmp_15 = DateTimeConverter.toTimestamp(value.getMovieOpenDate());
        if (_tmp_15 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_15);
        }
        final int _tmp_16 = value.isExternalCaption() ? 1 : 0;
        stmt.bindLong(32, _tmp_16);
        final Long _tmp_17 = DateTimeConverter.toTimestamp(value.getBroadCastDate());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_17);
        }
        final String _tmp_18 = __videoTypeConverter.toFieldName(value.getVideoType());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
        // The WHERE values come last and repeat the key getters used at positions 2 and 3. A null
        // userId here matches no row, so that entity updates nothing.
        if (value.getUserId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUserId());
        }
        stmt.bindLong(36, value.getPurchaseId());
      }
    };
  }

  // Fills the lists already stored in _map with the download rows whose download_liqidSeq equals
  // each key. It returns nothing: callers see the results only because these lists are the same
  // objects their own map holds. The caller must create one list per key beforehand, and a key
  // with no download rows keeps its empty list.
  private void __fetchRelationshipdownloadAscomNhnAndroidNavertvBaseDbEntityDownloadEntity(
      final LongSparseArray<ArrayList<DownloadEntity>> _map) {
    // With no keys there is no query at all, so an `IN ()` list with zero placeholders is never
    // built.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay within the bind-argument limit.
    if (_map.size() > 999) {
      // Each inner map receives the caller's own list objects through valueAt, so rows added while
      // a chunk is queried land in the caller's lists. With 2,500 keys the loop flushes at 999 and
      // 1,998, and the tail check sends the last 502.
      LongSparseArray<ArrayList<DownloadEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DownloadEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the counter reaches 999 the chunk is queried by a recursive call. That call takes
        // the single-query path because its map is not larger than 999, and then a fresh map
        // starts the next chunk.
        if (_tmpIndex == 999) {
          __fetchRelationshipdownloadAscomNhnAndroidNavertvBaseDbEntityDownloadEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DownloadEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. When the key count is an exact multiple of 999, for example
      // 1,998, the counter is 0 here and no empty query is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipdownloadAscomNhnAndroidNavertvBaseDbEntityDownloadEntity(_tmpInnerMap);
      }
      // Returning here keeps the outer call from also running the single-query path over all keys
      // at once.
      return;
    }
    // Builds `... IN (?,?,...)` with one placeholder per key: for three keys the text ends in `IN
    // (?,?,?)` and _argCount is 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents` FROM `download` WHERE `download_liqidSeq` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray index order, which is ascending key order; their position
    // in the IN list does not change which rows match.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This query opens no transaction of its own. Every caller in this class has already begun
    // one, so it reads the same data as the caller's content query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "download_liqidSeq");
      // If the result has no download_liqidSeq column, the method returns with every list left
      // empty; the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions are fixed rather than looked up by name, and follow the SELECT list above:
      // download__id is 0 and widevine_contents is 14. Reordering that list without updating these
      // numbers would read values into the wrong fields.
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfPurchaseId = 2;
      final int _cursorIndexOfContentsId = 3;
      final int _cursorIndexOfFileIdentifier = 4;
      final int _cursorIndexOfFileServiceId = 5;
      final int _cursorIndexOfQuality = 6;
      final int _cursorIndexOfVideoPath = 7;
      final int _cursorIndexOfVideoSize = 8;
      final int _cursorIndexOfAudioSize = 9;
      final int _cursorIndexOfVideoCompleted = 10;
      final int _cursorIndexOfSubtitlePath = 11;
      final int _cursorIndexOfSubtitleSize = 12;
      final int _cursorIndexOfSubtitleCompleted = 13;
      final int _cursorIndexOfWidevineContents = 14;
      while (_cursor.moveToNext()) {
        // Each row's key selects the caller's list. A row whose key has no list is skipped, and
        // several rows with the same key are all appended to one list in cursor order.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DownloadEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          final String _tmpFileIdentifier;
          if (_cursor.isNull(_cursorIndexOfFileIdentifier)) {
            _tmpFileIdentifier = null;
          } else {
            _tmpFileIdentifier = _cursor.getString(_cursorIndexOfFileIdentifier);
          }
          // The constructor takes userId, purchase id and file identifier; download__id and the
          // remaining columns are applied through setters afterwards.
          final DownloadEntity _item_1 = new DownloadEntity(_tmpUserId, _tmpPurchaseId, _tmpFileIdentifier);
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          _item_1.setUuid(_tmpUuid);
          final int _tmpContentsId;
          _tmpContentsId = _cursor.getInt(_cursorIndexOfContentsId);
          _item_1.setContentsId(_tmpContentsId);
          final int _tmpFileServiceId;
          _tmpFileServiceId = _cursor.getInt(_cursorIndexOfFileServiceId);
          _item_1.setFileServiceId(_tmpFileServiceId);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfQuality)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfQuality);
          }
          // A NULL quality reaches QualityConverter.toQuality as null; what comes back for null
          // depends on that converter.
          _item_1.setQuality(QualityConverter.toQuality(_tmp));
          final String _tmpVideoPath;
          if (_cursor.isNull(_cursorIndexOfVideoPath)) {
            _tmpVideoPath = null;
          } else {
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
          }
          _item_1.setVideoPath(_tmpVideoPath);
          final long _tmpVideoSize;
          _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
          _item_1.setVideoSize(_tmpVideoSize);
          final long _tmpAudioSize;
          _tmpAudioSize = _cursor.getLong(_cursorIndexOfAudioSize);
          _item_1.setAudioSize(_tmpAudioSize);
          final boolean _tmpVideoCompleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVideoCompleted);
          // Any non-zero stored value reads as true, so 1 and 2 both give true and only 0 gives
          // false.
          _tmpVideoCompleted = _tmp_1 != 0;
          _item_1.setVideoCompleted(_tmpVideoCompleted);
          final String _tmpSubtitlePath;
          if (_cursor.isNull(_cursorIndexOfSubtitlePath)) {
            _tmpSubtitlePath = null;
          } else {
            _tmpSubtitlePath = _cursor.getString(_cursorIndexOfSubtitlePath);
          }
          _item_1.setSubtitlePath(_tmpSubtitlePath);
          final long _tmpSubtitleSize;
          _tmpSubtitleSize = _cursor.getLong(_cursorIndexOfSubtitleSize);
          _item_1.setSubtitleSize(_tmpSubtitleSize);
          final boolean _tmpSubtitleCompleted;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSubtitleCompleted);
          _tmpSubtitleCompleted = _tmp_2 != 0;
          _item_1.setSubtitleCompleted(_tmpSubtitleCompleted);
          final boolean _tmpWidevineContents;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfWidevineContents);
          _tmpWidevineContents = _tmp_3 != 0;
          _item_1.setWidevineContents(_tmpWidevineContents);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: this DAO names no converter classes that must be supplied from outside,
  // and the one converter it holds is created by its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the content row matching userId and liqidSeq, or null when none matches. A null userId
  // is bound as NULL, and `userId = NULL` matches no row, so such a call returns null. Unlike the
  // other reads, this method opens no transaction.
  @Override
  public ContentEntity getContent(final String userId, final int purchaseId) {
    final String _sql = "SELECT * FROM content WHERE userId = ? AND liqidSeq = ?";
    // Two placeholders: userId at position 1 and purchaseId at position 2, widened to a long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, purchaseId);
    // RoomDatabase.assertNotSuspendingTransaction guards this blocking query against running
    // inside a suspending transaction; every DAO method here except the two that delegate to
    // DownloadedContentLookup makes this check.
    __db.assertNotSuspendingTransaction();
    // The third argument is false, so DBUtil is not asked to copy the cursor; this cursor is read
    // at most once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query uses SELECT *. getColumnIndexOrThrow
      // throws if any of the 34 columns is missing, so a table without one fails here before any
      // row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "sesnCntsSeq");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdNo");
      final int _cursorIndexOfEpisodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdSubTitle");
      final int _cursorIndexOfEpNoExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "epNoExpression");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pstrUrl");
      final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lnchYmd");
      final int _cursorIndexOfRuntimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playStat");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "grdCd");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "repScrqlCd");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCd");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "ofrCd");
      final int _cursorIndexOfServiceStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldStrtYmdt");
      final int _cursorIndexOfServiceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldEndYmdt");
      final int _cursorIndexOfAcquisition = CursorUtil.getColumnIndexOrThrow(_cursor, "acqrCd");
      final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCntsQty");
      final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
      final int _cursorIndexOfIsAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
      final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
      final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
      final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
      final int _cursorIndexOfOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
      final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
      final int _cursorIndexOfExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
      final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      final ContentEntity _result;
      // Only the first row is read; if several rows share this userId and liqidSeq, the rest are
      // ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        // userId and liqidSeq go through the constructor; every other column is applied through a
        // setter afterwards, so the key values are fixed before the remaining fields are filled.
        _result = new ContentEntity(_tmpUserId, _tmpPurchaseId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        // _id is optional in the row and is restored through setUuid, so a NULL _id leaves the
        // entity's uuid null.
        _result.setUuid(_tmpUuid);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _result.setSeasonId(_tmpSeasonId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        _result.setSubTitle(_tmpSubTitle);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _result.setEpisodeNumber(_tmpEpisodeNumber);
        final String _tmpEpisodeInfo;
        if (_cursor.isNull(_cursorIndexOfEpisodeInfo)) {
          _tmpEpisodeInfo = null;
        } else {
          _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
        }
        _result.setEpisodeInfo(_tmpEpisodeInfo);
        final String _tmpEpNoExpression;
        if (_cursor.isNull(_cursorIndexOfEpNoExpression)) {
          _tmpEpNoExpression = null;
        } else {
          _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
        }
        _result.setEpNoExpression(_tmpEpNoExpression);
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        _result.setPosterUrl(_tmpPosterUrl);
        // Nullable columns are read into a boxed Long or Integer, so SQL NULL reaches the
        // converter as null instead of as 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfOpenDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfOpenDate);
        }
        // The stored timestamp goes back through DateTimeConverter.toDate, the reverse of the
        // toTimestamp call in the insert adapters.
        _result.setOpenDate(DateTimeConverter.toDate(_tmp));
        final int _tmpRuntimeInSeconds;
        _tmpRuntimeInSeconds = _cursor.getInt(_cursorIndexOfRuntimeInSeconds);
        _result.setRuntimeInSeconds(_tmpRuntimeInSeconds);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPlayState);
        }
        // playStat is read with getInt, matching the Integer it was written as, and is decoded by
        // PlayStateConverter.toPlayState.
        _result.setPlayState(PlayStateConverter.toPlayState(_tmp_1));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(CategoryConverter.toCategory(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRating);
        }
        // Rating, quality, product, delivery and acquisition are read as strings and decoded by
        // the converter that encoded them.
        _result.setRating(RatingConverter.toRating(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
        }
        _result.setQuality(QualityConverter.toQuality(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
        }
        _result.setProduct(ProductConverter.toProduct(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _result.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfServiceStartDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfServiceStartDate);
        }
        _result.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfServiceEndDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfServiceEndDate);
        }
        _result.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAcquisition)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
        }
        _result.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
        final int _tmpEpisodeCount;
        _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
        _result.setEpisodeCount(_tmpEpisodeCount);
        final boolean _tmpIsPreOrder;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPreOrder);
        // Example: a stored preOrdrYn of 1 gives true, and 0 gives false.
        _tmpIsPreOrder = _tmp_10 != 0;
        _result.setPreOrder(_tmpIsPreOrder);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
        }
        _result.setTranslation(TranslationConverter.toTranslation(_tmp_11));
        final boolean _tmpIsAdditional;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsAdditional);
        _tmpIsAdditional = _tmp_12 != 0;
        _result.setAdditional(_tmpIsAdditional);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
        }
        _result.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
        // Days and hours are read back into separate fields exactly as stored.
        final int _tmpTemporaryDownloadDays;
        _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
        _result.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
        final int _tmpTemporaryDownloadHours;
        _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
        _result.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
        // specialState is a plain string with no converter; NULL stays null.
        final String _tmpSpecialState;
        if (_cursor.isNull(_cursorIndexOfSpecialState)) {
          _tmpSpecialState = null;
        } else {
          _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
        }
        _result.setSpecialState(_tmpSpecialState);
        final boolean _tmpIsOverseaPurchasable;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfOverseaPurchasable);
        _tmpIsOverseaPurchasable = _tmp_14 != 0;
        _result.setOverseaPurchasable(_tmpIsOverseaPurchasable);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfMovieOpenDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfMovieOpenDate);
        }
        _result.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
        final boolean _tmpIsExternalCaption;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfExternalCaption);
        _tmpIsExternalCaption = _tmp_16 != 0;
        _result.setExternalCaption(_tmpIsExternalCaption);
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBroadCastDate)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfBroadCastDate);
        }
        _result.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfVideoType);
        }
        // The instance converter turns the stored field name back into a video type.
        _result.setVideoType(__videoTypeConverter.toVideoType(_tmp_18));
      } else {
        // No row matched, so the method returns null instead of an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released whether mapping succeeds or throws;
      // the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of `content` for all users, in whatever order SQLite yields. An empty table
  // gives an empty list, never null. The read runs inside a transaction that commits just before
  // returning.
  @Override
  public List<ContentEntity> getContents() {
    final String _sql = "SELECT * FROM content";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction begins after the assertion and before the query, so the query runs inside
    // it.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "sesnCntsSeq");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdNo");
        final int _cursorIndexOfEpisodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdSubTitle");
        final int _cursorIndexOfEpNoExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "epNoExpression");
        final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pstrUrl");
        final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lnchYmd");
        final int _cursorIndexOfRuntimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
        final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playStat");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "grdCd");
        final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "repScrqlCd");
        final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCd");
        final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "ofrCd");
        final int _cursorIndexOfServiceStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldStrtYmdt");
        final int _cursorIndexOfServiceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldEndYmdt");
        final int _cursorIndexOfAcquisition = CursorUtil.getColumnIndexOrThrow(_cursor, "acqrCd");
        final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCntsQty");
        final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfIsAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
        // The list is sized to the row count up front, so a table of 40 rows allocates room for 40
        // entities at once.
        final List<ContentEntity> _result = new ArrayList<ContentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ContentEntity _item;
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          // Each row is mapped exactly as getContent maps its single row: key fields through the
          // constructor, everything else through setters.
          _item = new ContentEntity(_tmpUserId, _tmpPurchaseId);
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _item.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          if (_cursor.isNull(_cursorIndexOfSubTitle)) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          }
          _item.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          if (_cursor.isNull(_cursorIndexOfEpisodeInfo)) {
            _tmpEpisodeInfo = null;
          } else {
            _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          }
          _item.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          if (_cursor.isNull(_cursorIndexOfEpNoExpression)) {
            _tmpEpNoExpression = null;
          } else {
            _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          }
          _item.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
            _tmpPosterUrl = null;
          } else {
            _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          }
          _item.setPosterUrl(_tmpPosterUrl);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfOpenDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfOpenDate);
          }
          _item.setOpenDate(DateTimeConverter.toDate(_tmp));
          final int _tmpRuntimeInSeconds;
          _tmpRuntimeInSeconds = _cursor.getInt(_cursorIndexOfRuntimeInSeconds);
          _item.setRuntimeInSeconds(_tmpRuntimeInSeconds);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPlayState)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPlayState);
          }
          _item.setPlayState(PlayStateConverter.toPlayState(_tmp_1));
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCategory);
          }
          _item.setCategory(CategoryConverter.toCategory(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          }
          _item.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfQuality)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          }
          _item.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfProduct)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          }
          _item.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDelivery)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          }
          _item.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfServiceStartDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfServiceStartDate);
          }
          _item.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfServiceEndDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfServiceEndDate);
          }
          _item.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfAcquisition)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          }
          _item.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _item.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpIsPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsPreOrder);
          _tmpIsPreOrder = _tmp_10 != 0;
          _item.setPreOrder(_tmpIsPreOrder);
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfTranslation)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          }
          _item.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpIsAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsAdditional);
          _tmpIsAdditional = _tmp_12 != 0;
          _item.setAdditional(_tmpIsAdditional);
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfDownloadState)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          }
          _item.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _item.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _item.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          if (_cursor.isNull(_cursorIndexOfSpecialState)) {
            _tmpSpecialState = null;
          } else {
            _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          }
          _item.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _item.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfMovieOpenDate)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfMovieOpenDate);
          }
          _item.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _item.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17;
          if (_cursor.isNull(_cursorIndexOfBroadCastDate)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getLong(_cursorIndexOfBroadCastDate);
          }
          _item.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfVideoType)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfVideoType);
          }
          _item.setVideoType(__videoTypeConverter.toVideoType(_tmp_18));
          // Items are appended in cursor order, so the list order follows the query's row order.
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped. An exception while mapping skips
        // this line, and endTransaction in the outer finally then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally has closed the cursor and released the statement, so the
      // transaction always ends after the cursor is closed.
      __db.endTransaction();
    }
  }

  // Delegates the lookup to DownloadedContentLookup.findContentWithFile, passing this DAO together
  // with the arguments, and runs it inside one transaction. The result is returned unchanged, and
  // an exception from the lookup leaves the transaction unmarked, so it rolls back.
  @Override
  public DownloadedContent getDownloadedContent(final String userId, final int purchaseId,
      final String fileIdentifier) {
    __db.beginTransaction();
    try {
      final DownloadedContent _result = DownloadedContentLookup.findContentWithFile(this, userId, purchaseId, fileIdentifier);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every content row for userId, each paired with its downloads, or an empty list. One
  // cursor is read twice: the first pass only collects liqidSeq keys, the relation fetch loads
  // downloads for all keys in one query or in chunks of 999, and the second pass builds the
  // results. Both queries run in one transaction.
  @Override
  public List<DownloadedContent> getDownloadedContents(final String userId) {
    // Filters on userId only; downloads are attached by liqidSeq without a userId match, so the
    // downloads attached depend on the purchase id alone.
    final String _sql = "SELECT * FROM content WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The third argument is true here, unlike in the plain reads in this class; this cursor is
      // walked twice below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "sesnCntsSeq");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdNo");
        final int _cursorIndexOfEpisodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdSubTitle");
        final int _cursorIndexOfEpNoExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "epNoExpression");
        final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pstrUrl");
        final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lnchYmd");
        final int _cursorIndexOfRuntimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
        final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playStat");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "grdCd");
        final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "repScrqlCd");
        final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCd");
        final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "ofrCd");
        final int _cursorIndexOfServiceStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldStrtYmdt");
        final int _cursorIndexOfServiceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldEndYmdt");
        final int _cursorIndexOfAcquisition = CursorUtil.getColumnIndexOrThrow(_cursor, "acqrCd");
        final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCntsQty");
        final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfIsAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
        // Maps each distinct liqidSeq to one list, so rows that share a value also share a list.
        final LongSparseArray<ArrayList<DownloadEntity>> _collectionDownloads = new LongSparseArray<ArrayList<DownloadEntity>>();
        while (_cursor.moveToNext()) {
          // Example: rows with liqidSeq 10, 10 and 20 leave the map as {10: [], 20: []}, so the
          // relation query binds just 10 and 20.
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          ArrayList<DownloadEntity> _tmpDownloadsCollection = _collectionDownloads.get(_tmpKey);
          if (_tmpDownloadsCollection == null) {
            _tmpDownloadsCollection = new ArrayList<DownloadEntity>();
            _collectionDownloads.put(_tmpKey, _tmpDownloadsCollection);
          }
        }
        // Rewinds to before the first row so the moveToNext loop below starts again at row one;
        // without it the second pass would see no rows.
        _cursor.moveToPosition(-1);
        // Must run after the first pass and before the second: it needs every key already in the
        // map, and the second pass reads the lists it fills.
        __fetchRelationshipdownloadAscomNhnAndroidNavertvBaseDbEntityDownloadEntity(_collectionDownloads);
        // Sized to the content row count, one DownloadedContent per row, including rows that share
        // a liqidSeq.
        final List<DownloadedContent> _result = new ArrayList<DownloadedContent>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DownloadedContent _item;
          final ContentEntity _tmpContent;
          final String _tmpUserId_1;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId_1 = null;
          } else {
            _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId);
          }
          final int _tmpPurchaseId_1;
          _tmpPurchaseId_1 = _cursor.getInt(_cursorIndexOfPurchaseId);
          // Content mapping matches getContents field for field; the _1 suffixes only keep these
          // locals apart from the first-pass names.
          _tmpContent = new ContentEntity(_tmpUserId_1, _tmpPurchaseId_1);
          final String _tmpUuid_1;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid_1 = null;
          } else {
            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid);
          }
          _tmpContent.setUuid(_tmpUuid_1);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _tmpContent.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpContent.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          if (_cursor.isNull(_cursorIndexOfSubTitle)) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          }
          _tmpContent.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _tmpContent.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          if (_cursor.isNull(_cursorIndexOfEpisodeInfo)) {
            _tmpEpisodeInfo = null;
          } else {
            _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          }
          _tmpContent.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          if (_cursor.isNull(_cursorIndexOfEpNoExpression)) {
            _tmpEpNoExpression = null;
          } else {
            _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          }
          _tmpContent.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
            _tmpPosterUrl = null;
          } else {
            _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          }
          _tmpContent.setPosterUrl(_tmpPosterUrl);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfOpenDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfOpenDate);
          }
          _tmpContent.setOpenDate(DateTimeConverter.toDate(_tmp));
          final int _tmpRuntimeInSeconds;
          _tmpRuntimeInSeconds = _cursor.getInt(_cursorIndexOfRuntimeInSeconds);
          _tmpContent.setRuntimeInSeconds(_tmpRuntimeInSeconds);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPlayState)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPlayState);
          }
          _tmpContent.setPlayState(PlayStateConverter.toPlayState(_tmp_1));
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCategory);
          }
          _tmpContent.setCategory(CategoryConverter.toCategory(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          }
          _tmpContent.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfQuality)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          }
          _tmpContent.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfProduct)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          }
          _tmpContent.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDelivery)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          }
          _tmpContent.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfServiceStartDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfServiceStartDate);
          }
          _tmpContent.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfServiceEndDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfServiceEndDate);
          }
          _tmpContent.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfAcquisition)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          }
          _tmpContent.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _tmpContent.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpIsPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsPreOrder);
          _tmpIsPreOrder = _tmp_10 != 0;
          _tmpContent.setPreOrder(_tmpIsPreOrder);
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfTranslation)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          }
          _tmpContent.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpIsAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsAdditional);
          _tmpIsAdditional = _tmp_12 != 0;
          _tmpContent.setAdditional(_tmpIsAdditional);
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfDownloadState)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          }
          _tmpContent.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _tmpContent.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _tmpContent.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          if (_cursor.isNull(_cursorIndexOfSpecialState)) {
            _tmpSpecialState = null;
          } else {
            _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          }
          _tmpContent.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _tmpContent.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfMovieOpenDate)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfMovieOpenDate);
          }
          _tmpContent.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _tmpContent.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17;
          if (_cursor.isNull(_cursorIndexOfBroadCastDate)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getLong(_cursorIndexOfBroadCastDate);
          }
          _tmpContent.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfVideoType)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfVideoType);
          }
          _tmpContent.setVideoType(__videoTypeConverter.toVideoType(_tmp_18));
          // The purchase id is read again as a long to find the list filled by the relation fetch.
          // Every key was added during the first pass, so the fallback empty list covers only a
          // missing entry.
          ArrayList<DownloadEntity> _tmpDownloadsCollection_1 = _collectionDownloads.get(_cursor.getLong(_cursorIndexOfPurchaseId));
          if (_tmpDownloadsCollection_1 == null) {
            _tmpDownloadsCollection_1 = new ArrayList<DownloadEntity>();
          }
          // Two content rows with the same liqidSeq are given the same list object.
          _item = new DownloadedContent(_tmpContent,_tmpDownloadsCollection_1);
          _result.add(_item);
        }
        // Committed only after the result list is complete; an exception in either pass or in the
        // relation fetch rolls back instead.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one content row and one download row together: the content through OR REPLACE, then the
  // download through its own OR REPLACE adapter. If either insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back both, so neither write survives when the other fails.
  @Override
  public void insertOrUpdateDownloadedContent(final ContentEntity contentEntity,
      final DownloadEntity downloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The content is written first; the download row refers to it only through matching purchase
      // id values, so the order matters for rollback but not for lookup.
      __insertionAdapterOfContentEntityReplace.insert(contentEntity);
      __insertionAdapterOfDownloadEntity.insert(downloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity's row by userId and liqidSeq and returns the total number of rows removed
  // across all entities; an entity with no matching row adds 0. Every delete shares one
  // transaction, so a failure on any entity undoes the earlier deletes as well.
  @Override
  public int delete(final ContentEntity... contents) {
    int _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result = __deletionAdapterOfContentEntity.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // The count is returned only after endTransaction; if the transaction rolls back because of an
    // exception, that exception propagates and no count is returned.
    return _result;
  }

  // Inserts every entity with OR ABORT in one transaction. A conflict on any one throws, and the
  // rollback also discards the entities inserted earlier in the same call.
  @Override
  public void insert(final ContentEntity... contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Conflicting entities are skipped one at a time while the rest are inserted; nothing throws for
  // a conflict, and no count of skipped rows is returned.
  @Override
  public void insertOnConflictIgnore(final ContentEntity... contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntityIgnore.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity replaces any row it conflicts with, and all replacements commit together or not at
  // all.
  @Override
  public void insertOrUpdate(final ContentEntity... contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntityReplace.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed across all entities. An entity whose userId and liqidSeq
  // match no row changes nothing, adds 0 and is not inserted. OR ABORT makes a constraint
  // violation throw, which rolls back every update in the call.
  @Override
  public int update(final ContentEntity... contents) {
    int _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result = __updateAdapterOfContentEntity.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // Delegates to DownloadedContentLookup.findContentWithFileAndCategory with this DAO and all four
  // arguments inside one transaction, returning its result unchanged; an exception from the lookup
  // rolls the transaction back.
  @Override
  public DownloadedContent getDownloadedContent(final String userId, final int purchaseId,
      final String fileIdentifier, final int category) {
    __db.beginTransaction();
    try {
      final DownloadedContent _result = DownloadedContentLookup.findContentWithFileAndCategory(this, userId, purchaseId, fileIdentifier, category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of delete: same WHERE clause, same summed count, same single transaction. An empty
  // list deletes nothing and returns 0.
  @Override
  public int delete(final List<? extends ContentEntity> entities) {
    int _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result = __deletionAdapterOfContentEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // List form of the OR ABORT insert; the statement executes once per element, all inside one
  // transaction.
  @Override
  public void insert(final List<? extends ContentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOnConflictIgnore: conflicting elements are skipped and the others inserted
  // in one transaction.
  @Override
  public void insertOnConflictIgnore(final List<? extends ContentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntityIgnore.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOrUpdate; every element is written through the REPLACE adapter under one
  // transaction.
  @Override
  public void insertOrUpdate(final List<? extends ContentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntityReplace.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of update, returning the summed count of changed rows; elements with a null userId
  // or an unknown liqidSeq contribute 0.
  @Override
  public int update(final List<? extends ContentEntity> entities) {
    int _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result = __updateAdapterOfContentEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // Same two-pass pattern as getDownloadedContents, narrowed to one liqidSeq. It returns the first
  // matching content row with its downloads, or null when no content row matches. A null userId
  // binds NULL and matches nothing, so the result is then null.
  @Override
  public DownloadedContent getDownloadedContent(final String userId, final int purchaseId) {
    final String _sql = "SELECT * FROM content WHERE userId = ? AND liqidSeq = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, purchaseId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "sesnCntsSeq");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdNo");
        final int _cursorIndexOfEpisodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdSubTitle");
        final int _cursorIndexOfEpNoExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "epNoExpression");
        final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pstrUrl");
        final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lnchYmd");
        final int _cursorIndexOfRuntimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
        final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playStat");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "grdCd");
        final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "repScrqlCd");
        final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCd");
        final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "ofrCd");
        final int _cursorIndexOfServiceStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldStrtYmdt");
        final int _cursorIndexOfServiceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldEndYmdt");
        final int _cursorIndexOfAcquisition = CursorUtil.getColumnIndexOrThrow(_cursor, "acqrCd");
        final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCntsQty");
        final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfIsAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
        // Every row here has liqidSeq equal to purchaseId, so the map ends with at most one key
        // and the relation query binds a single value.
        final LongSparseArray<ArrayList<DownloadEntity>> _collectionDownloads = new LongSparseArray<ArrayList<DownloadEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          ArrayList<DownloadEntity> _tmpDownloadsCollection = _collectionDownloads.get(_tmpKey);
          if (_tmpDownloadsCollection == null) {
            _tmpDownloadsCollection = new ArrayList<DownloadEntity>();
            _collectionDownloads.put(_tmpKey, _tmpDownloadsCollection);
          }
        }
        // The rewind is still needed even though moveToFirst follows, because the first pass left
        // the cursor past the last row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipdownloadAscomNhnAndroidNavertvBaseDbEntityDownloadEntity(_collectionDownloads);
        final DownloadedContent _result;
        // moveToFirst repositions after the rewind; only the first matching row becomes the
        // result.
        if (_cursor.moveToFirst()) {
          final ContentEntity _tmpContent;
          final String _tmpUserId_1;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId_1 = null;
          } else {
            _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId);
          }
          final int _tmpPurchaseId_1;
          _tmpPurchaseId_1 = _cursor.getInt(_cursorIndexOfPurchaseId);
          _tmpContent = new ContentEntity(_tmpUserId_1, _tmpPurchaseId_1);
          final String _tmpUuid_1;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid_1 = null;
          } else {
            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid);
          }
          _tmpContent.setUuid(_tmpUuid_1);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _tmpContent.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpContent.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          if (_cursor.isNull(_cursorIndexOfSubTitle)) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          }
          _tmpContent.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _tmpContent.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          if (_cursor.isNull(_cursorIndexOfEpisodeInfo)) {
            _tmpEpisodeInfo = null;
          } else {
            _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          }
          _tmpContent.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          if (_cursor.isNull(_cursorIndexOfEpNoExpression)) {
            _tmpEpNoExpression = null;
          } else {
            _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          }
          _tmpContent.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
            _tmpPosterUrl = null;
          } else {
            _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          }
          _tmpContent.setPosterUrl(_tmpPosterUrl);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfOpenDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfOpenDate);
          }
          _tmpContent.setOpenDate(DateTimeConverter.toDate(_tmp));
          final int _tmpRuntimeInSeconds;
          _tmpRuntimeInSeconds = _cursor.getInt(_cursorIndexOfRuntimeInSeconds);
          _tmpContent.setRuntimeInSeconds(_tmpRuntimeInSeconds);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPlayState)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPlayState);
          }
          _tmpContent.setPlayState(PlayStateConverter.toPlayState(_tmp_1));
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCategory);
          }
          _tmpContent.setCategory(CategoryConverter.toCategory(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          }
          _tmpContent.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfQuality)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          }
          _tmpContent.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfProduct)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          }
          _tmpContent.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDelivery)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          }
          _tmpContent.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfServiceStartDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfServiceStartDate);
          }
          _tmpContent.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfServiceEndDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfServiceEndDate);
          }
          _tmpContent.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfAcquisition)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          }
          _tmpContent.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _tmpContent.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpIsPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsPreOrder);
          _tmpIsPreOrder = _tmp_10 != 0;
          _tmpContent.setPreOrder(_tmpIsPreOrder);
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfTranslation)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          }
          _tmpContent.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpIsAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsAdditional);
          _tmpIsAdditional = _tmp_12 != 0;
          _tmpContent.setAdditional(_tmpIsAdditional);
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfDownloadState)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          }
          _tmpContent.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _tmpContent.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _tmpContent.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          if (_cursor.isNull(_cursorIndexOfSpecialState)) {
            _tmpSpecialState = null;
          } else {
            _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          }
          _tmpContent.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _tmpContent.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfMovieOpenDate)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfMovieOpenDate);
          }
          _tmpContent.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _tmpContent.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17;
          if (_cursor.isNull(_cursorIndexOfBroadCastDate)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getLong(_cursorIndexOfBroadCastDate);
          }
          _tmpContent.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfVideoType)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfVideoType);
          }
          _tmpContent.setVideoType(__videoTypeConverter.toVideoType(_tmp_18));
          // Looks up the same list the relation fetch filled for this purchase id; the fallback
          // empty list covers only a missing entry.
          ArrayList<DownloadEntity> _tmpDownloadsCollection_1 = _collectionDownloads.get(_cursor.getLong(_cursorIndexOfPurchaseId));
          if (_tmpDownloadsCollection_1 == null) {
            _tmpDownloadsCollection_1 = new ArrayList<DownloadEntity>();
          }
          _result = new DownloadedContent(_tmpContent,_tmpDownloadsCollection_1);
        } else {
          // No content row matched, so null is returned even though the relation fetch, with an
          // empty map, ran no query.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same as getContents but filtered by userId; a null userId returns an empty list because
  // `userId = NULL` matches no row.
  @Override
  public List<ContentEntity> getContents(final String userId) {
    final String _sql = "SELECT * FROM content WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "sesnCntsSeq");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdNo");
        final int _cursorIndexOfEpisodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdSubTitle");
        final int _cursorIndexOfEpNoExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "epNoExpression");
        final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pstrUrl");
        final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lnchYmd");
        final int _cursorIndexOfRuntimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
        final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playStat");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "grdCd");
        final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "repScrqlCd");
        final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCd");
        final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "ofrCd");
        final int _cursorIndexOfServiceStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldStrtYmdt");
        final int _cursorIndexOfServiceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldEndYmdt");
        final int _cursorIndexOfAcquisition = CursorUtil.getColumnIndexOrThrow(_cursor, "acqrCd");
        final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCntsQty");
        final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfIsAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
        // Sized to the row count for this user only.
        final List<ContentEntity> _result = new ArrayList<ContentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ContentEntity _item;
          final String _tmpUserId_1;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId_1 = null;
          } else {
            _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId);
          }
          final int _tmpPurchaseId_1;
          _tmpPurchaseId_1 = _cursor.getInt(_cursorIndexOfPurchaseId);
          // Each row is built exactly as in getContents.
          _item = new ContentEntity(_tmpUserId_1, _tmpPurchaseId_1);
          final String _tmpUuid_1;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid_1 = null;
          } else {
            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid);
          }
          _item.setUuid(_tmpUuid_1);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _item.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          if (_cursor.isNull(_cursorIndexOfSubTitle)) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          }
          _item.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          if (_cursor.isNull(_cursorIndexOfEpisodeInfo)) {
            _tmpEpisodeInfo = null;
          } else {
            _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          }
          _item.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          if (_cursor.isNull(_cursorIndexOfEpNoExpression)) {
            _tmpEpNoExpression = null;
          } else {
            _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          }
          _item.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
            _tmpPosterUrl = null;
          } else {
            _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          }
          _item.setPosterUrl(_tmpPosterUrl);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfOpenDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfOpenDate);
          }
          _item.setOpenDate(DateTimeConverter.toDate(_tmp));
          final int _tmpRuntimeInSeconds;
          _tmpRuntimeInSeconds = _cursor.getInt(_cursorIndexOfRuntimeInSeconds);
          _item.setRuntimeInSeconds(_tmpRuntimeInSeconds);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPlayState)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPlayState);
          }
          _item.setPlayState(PlayStateConverter.toPlayState(_tmp_1));
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCategory);
          }
          _item.setCategory(CategoryConverter.toCategory(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          }
          _item.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfQuality)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          }
          _item.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfProduct)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          }
          _item.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDelivery)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          }
          _item.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfServiceStartDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfServiceStartDate);
          }
          _item.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfServiceEndDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfServiceEndDate);
          }
          _item.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfAcquisition)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          }
          _item.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _item.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpIsPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsPreOrder);
          _tmpIsPreOrder = _tmp_10 != 0;
          _item.setPreOrder(_tmpIsPreOrder);
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfTranslation)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          }
          _item.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpIsAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsAdditional);
          _tmpIsAdditional = _tmp_12 != 0;
          _item.setAdditional(_tmpIsAdditional);
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfDownloadState)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          }
          _item.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _item.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _item.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          if (_cursor.isNull(_cursorIndexOfSpecialState)) {
            _tmpSpecialState = null;
          } else {
            _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          }
          _item.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _item.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfMovieOpenDate)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfMovieOpenDate);
          }
          _item.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _item.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17;
          if (_cursor.isNull(_cursorIndexOfBroadCastDate)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getLong(_cursorIndexOfBroadCastDate);
          }
          _item.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfVideoType)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfVideoType);
          }
          _item.setVideoType(__videoTypeConverter.toVideoType(_tmp_18));
          _result.add(_item);
        }
        // Committed only after every row for the user has been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Matches content by userId, liqidSeq and category, where category must be the integer code
  // stored by CategoryConverter.toMcmsValue. The FROM clause names `content` and `download` with
  // no join condition, so each matching content row is paired with every row of `download`. If
  // `download` is empty, the query returns no rows and the method returns null even when the
  // content row exists. Downloads are still loaded separately by the relation fetch.
  @Override
  public DownloadedContent getDownloadedContent(final String userId, final int purchaseId,
      final int category) {
    // Lookups by column name stay unambiguous because no `download` column shares a name with a
    // `content` column.
    final String _sql = "SELECT * FROM content, download WHERE userId = ? AND liqidSeq = ? AND category= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, purchaseId);
    _argIndex = 3;
    // category is bound as a long and compared with the stored integer code; a value the converter
    // never writes matches no row.
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The combined result may repeat one content row many times, once per download row, before
      // only the first is read.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "sesnCntsSeq");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdNo");
        final int _cursorIndexOfEpisodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "epsdSubTitle");
        final int _cursorIndexOfEpNoExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "epNoExpression");
        final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pstrUrl");
        final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lnchYmd");
        final int _cursorIndexOfRuntimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
        final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playStat");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "grdCd");
        final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "repScrqlCd");
        final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCd");
        final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "ofrCd");
        final int _cursorIndexOfServiceStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldStrtYmdt");
        final int _cursorIndexOfServiceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldEndYmdt");
        final int _cursorIndexOfAcquisition = CursorUtil.getColumnIndexOrThrow(_cursor, "acqrCd");
        final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCntsQty");
        final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfIsAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
        // Every combined row carries the same liqidSeq, so the map again holds at most one key
        // however many download rows were paired in.
        final LongSparseArray<ArrayList<DownloadEntity>> _collectionDownloads = new LongSparseArray<ArrayList<DownloadEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          ArrayList<DownloadEntity> _tmpDownloadsCollection = _collectionDownloads.get(_tmpKey);
          if (_tmpDownloadsCollection == null) {
            _tmpDownloadsCollection = new ArrayList<DownloadEntity>();
            _collectionDownloads.put(_tmpKey, _tmpDownloadsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        // The downloads attached come from this separate query keyed by liqidSeq, not from the
        // download columns of the combined rows.
        __fetchRelationshipdownloadAscomNhnAndroidNavertvBaseDbEntityDownloadEntity(_collectionDownloads);
        final DownloadedContent _result;
        // Only the first combined row is read, so the repeated rows produced by the pairing do not
        // repeat the content in the result.
        if (_cursor.moveToFirst()) {
          final ContentEntity _tmpContent;
          final String _tmpUserId_1;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId_1 = null;
          } else {
            _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId);
          }
          final int _tmpPurchaseId_1;
          _tmpPurchaseId_1 = _cursor.getInt(_cursorIndexOfPurchaseId);
          _tmpContent = new ContentEntity(_tmpUserId_1, _tmpPurchaseId_1);
          final String _tmpUuid_1;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid_1 = null;
          } else {
            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid);
          }
          _tmpContent.setUuid(_tmpUuid_1);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _tmpContent.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpContent.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          if (_cursor.isNull(_cursorIndexOfSubTitle)) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          }
          _tmpContent.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _tmpContent.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          if (_cursor.isNull(_cursorIndexOfEpisodeInfo)) {
            _tmpEpisodeInfo = null;
          } else {
            _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          }
          _tmpContent.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          if (_cursor.isNull(_cursorIndexOfEpNoExpression)) {
            _tmpEpNoExpression = null;
          } else {
            _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          }
          _tmpContent.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
            _tmpPosterUrl = null;
          } else {
            _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          }
          _tmpContent.setPosterUrl(_tmpPosterUrl);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfOpenDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfOpenDate);
          }
          _tmpContent.setOpenDate(DateTimeConverter.toDate(_tmp));
          final int _tmpRuntimeInSeconds;
          _tmpRuntimeInSeconds = _cursor.getInt(_cursorIndexOfRuntimeInSeconds);
          _tmpContent.setRuntimeInSeconds(_tmpRuntimeInSeconds);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPlayState)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPlayState);
          }
          _tmpContent.setPlayState(PlayStateConverter.toPlayState(_tmp_1));
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCategory);
          }
          _tmpContent.setCategory(CategoryConverter.toCategory(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          }
          _tmpContent.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfQuality)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          }
          _tmpContent.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfProduct)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          }
          _tmpContent.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDelivery)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          }
          _tmpContent.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfServiceStartDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfServiceStartDate);
          }
          _tmpContent.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfServiceEndDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfServiceEndDate);
          }
          _tmpContent.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfAcquisition)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          }
          _tmpContent.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _tmpContent.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpIsPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsPreOrder);
          _tmpIsPreOrder = _tmp_10 != 0;
          _tmpContent.setPreOrder(_tmpIsPreOrder);
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfTranslation)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          }
          _tmpContent.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpIsAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsAdditional);
          _tmpIsAdditional = _tmp_12 != 0;
          _tmpContent.setAdditional(_tmpIsAdditional);
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfDownloadState)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          }
          _tmpContent.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _tmpContent.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _tmpContent.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          if (_cursor.isNull(_cursorIndexOfSpecialState)) {
            _tmpSpecialState = null;
          } else {
            _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          }
          _tmpContent.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _tmpContent.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfMovieOpenDate)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfMovieOpenDate);
          }
          _tmpContent.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _tmpContent.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17;
          if (_cursor.isNull(_cursorIndexOfBroadCastDate)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getLong(_cursorIndexOfBroadCastDate);
          }
          _tmpContent.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfVideoType)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfVideoType);
          }
          _tmpContent.setVideoType(__videoTypeConverter.toVideoType(_tmp_18));
          ArrayList<DownloadEntity> _tmpDownloadsCollection_1 = _collectionDownloads.get(_cursor.getLong(_cursorIndexOfPurchaseId));
          if (_tmpDownloadsCollection_1 == null) {
            _tmpDownloadsCollection_1 = new ArrayList<DownloadEntity>();
          }
          // The content and its list from the relation fetch form the single result.
          _result = new DownloadedContent(_tmpContent,_tmpDownloadsCollection_1);
        } else {
          // No combined row exists, either because no content matched or because `download` has no
          // rows.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction after the cursor is closed and the statement released; it commits
      // only if setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }
}
