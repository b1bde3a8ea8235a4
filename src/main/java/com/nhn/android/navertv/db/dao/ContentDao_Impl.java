/*
 * Stores and reads content rows and their download rows in SQLite through Room, turning each
 * ContentEntity field into a column of the content table and each DownloadEntity into a row of the
 * download table. Every write goes through one of six adapters built once in the constructor:
 * three content inserts that differ only in conflict policy (abort, replace, ignore), one replace
 * insert for downloads, and a delete and an update that both match on userId and liqidSeq. Each
 * public write opens a transaction, runs its adapter and marks success before endTransaction, so a
 * thrown exception rolls the whole batch back. Reads turn cursor columns back into fields through
 * the same converters the writes used. The DownloadedContent reads first collect the liqidSeq of
 * every content row, then fill a download list per key with one IN query per batch of up to 999
 * keys, and only then build their results.
 */
package com.nhn.android.navertv.db.dao;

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

import com.nhn.android.navertv.db.converter.AcquisitionConverter;
import com.nhn.android.navertv.db.converter.CategoryConverter;
import com.nhn.android.navertv.db.converter.DateTimeConverter;
import com.nhn.android.navertv.db.converter.DeliveryConverter;
import com.nhn.android.navertv.db.converter.DownloadStateConverter;
import com.nhn.android.navertv.db.converter.PlayStateConverter;
import com.nhn.android.navertv.db.converter.ProductConverter;
import com.nhn.android.navertv.db.converter.QualityConverter;
import com.nhn.android.navertv.db.converter.RatingConverter;
import com.nhn.android.navertv.db.converter.TranslationConverter;
import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ContentDao; its only state is the database handle and the six adapters below, all
 * assigned in the constructor and never reassigned, so every method works through that fixed set
 * of statements.
 */
public final class ContentDao_Impl implements ContentDao {
  /**
   * The database every query and adapter here runs against; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls frame each write and most reads, and its
   * pool supplies the RoomSQLiteQuery objects the read methods acquire and release.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter used by both insert overloads: a row that breaks a uniqueness
   * constraint makes SQLite abort the statement and throw, and because the call runs inside a
   * transaction that is then never marked successful, rows already written earlier in the same
   * batch are rolled back as well.
   */
  private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity;

  /**
   * INSERT OR REPLACE adapter behind insertOrUpdate and insertOrUpdateDownloadedContent: SQLite
   * deletes any conflicting row and inserts the new one, so every stored column is overwritten,
   * including those the caller left null or at a zero value.
   */
  private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity_1;

  /**
   * INSERT OR IGNORE adapter behind insertOnConflictIgnore: a row that conflicts is skipped
   * without an error and the stored row keeps its old values, while the other rows of the same
   * batch are still inserted.
   */
  private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity_2;

  /**
   * INSERT OR REPLACE adapter for the download table; only insertOrUpdateDownloadedContent uses
   * it, always right after the content replace and inside the same transaction.
   */
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  /**
   * Deletes by the userId and liqidSeq pair only; every other field of the passed entity is
   * ignored, so an entity carrying just those two values is enough to remove its row.
   */
  private final EntityDeletionOrUpdateAdapter<ContentEntity> __deletionAdapterOfContentEntity;

  /**
   * Rewrites all 33 content columns of the row whose userId and liqidSeq match the entity, with
   * UPDATE OR ABORT so that a uniqueness conflict throws instead of silently replacing some other
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<ContentEntity> __updateAdapterOfContentEntity;

  /**
   * Builds every adapter once against the given database; each adapter pairs one SQL string from
   * createQuery with a bind method, and the bind positions must line up one to one with the
   * placeholders of that string or values land in the wrong columns.
   */
  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentEntity = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // These 33 column names fix the placeholder order: bind below fills positions 1 to 33 in
        // exactly this order. Adding, removing or reordering a column means changing this list,
        // this bind method, the two other content inserts, the update and every reader's column
        // lookups together.
        return "INSERT OR ABORT INTO `content` (`_id`,`userId`,`liqidSeq`,`sesnCntsSeq`,`title`,`subTitle`,`epsdNo`,`epsdSubTitle`,`epNoExpression`,`pstrUrl`,`lnchYmd`,`runtime`,`playStat`,`category`,`grdCd`,`repScrqlCd`,`prodCd`,`ofrCd`,`dnldStrtYmdt`,`dnldEndYmdt`,`acqrCd`,`subCntsQty`,`preOrdrYn`,`translationCode`,`additionalYn`,`dnldState`,`temporaryDownloadDays`,`temporaryDownloadHours`,`specialState`,`isOverseaPurchasable`,`movieReleaseDate`,`externalCaption`,`broadCastDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContentEntity value) {
        // A nullable text field is bound as NULL when absent, because Android's bindString rejects
        // a null value with an IllegalArgumentException; every object-typed getter in this method
        // gets the same guard before binding.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        // The values for liqidSeq and sesnCntsSeq are bound directly with bindLong and no null
        // branch, unlike the text fields around them.
        statement.bindLong(3, value.getPurchaseId());
        statement.bindLong(4, value.getSeasonId());
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSubTitle());
        }
        // The episode number is bound without a null check; position 7 must stay on the epsdNo
        // column named seventh in the query.
        statement.bindLong(7, value.getEpisodeNumber());
        if (value.getEpisodeInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEpisodeInfo());
        }
        if (value.getEpNoExpression() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getEpNoExpression());
        }
        if (value.getPosterUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPosterUrl());
        }
        // Dates are stored as the Long that DateTimeConverter.toTimestamp returns; a null result,
        // for whatever reason, is stored as NULL, and the readers turn NULL back into a null Long
        // before calling toDate, so the round trip keeps null as null.
        final Long _tmp;
        _tmp = DateTimeConverter.toTimestamp(value.getOpenDate());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        // runtime at position 12 is bound without a null check, unlike the converted fields on
        // either side of it.
        statement.bindLong(12, value.getRuntimeInSeconds());
        final Integer _tmp_1;
        // Play state and category convert to Integer and are stored as integers; the readers test
        // isNull before getInt, so a NULL column reaches the converter again as null rather than
        // as 0.
        _tmp_1 = PlayStateConverter.toMcmsValue(value.getPlayState());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = CategoryConverter.toMcmsValue(value.getCategory());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        final String _tmp_3;
        // Rating, quality, product, delivery, acquisition, translation and download state all
        // convert to String codes through their own converters, and each is stored as NULL when
        // its converter returns null.
        _tmp_3 = RatingConverter.toMcmsValue(value.getRating());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = ProductConverter.toMcmsValue(value.getProduct());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = DeliveryConverter.toMcmsValue(value.getDelivery());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        final Long _tmp_7;
        // The service start and end dates take positions 19 and 20 and go through the same
        // toTimestamp conversion as the open date.
        _tmp_7 = DateTimeConverter.toTimestamp(value.getServiceStartDate());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = DateTimeConverter.toTimestamp(value.getServiceEndDate());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = AcquisitionConverter.toMcmsValue(value.getAcquisition());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_9);
        }
        statement.bindLong(22, value.getEpisodeCount());
        final int _tmp_10;
        // Booleans are stored as 1 or 0; for example a pre-order entity writes 1 into preOrdrYn,
        // and the readers map any non-zero value back to true.
        _tmp_10 = value.isPreOrder() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        final String _tmp_11;
        _tmp_11 = TranslationConverter.toMcmsValue(value.getTranslation());
        if (_tmp_11 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_11);
        }
        final int _tmp_12;
        _tmp_12 = value.isAdditional() ? 1 : 0;
        statement.bindLong(25, _tmp_12);
        final String _tmp_13;
        _tmp_13 = DownloadStateConverter.toMcmsValue(value.getDownloadState());
        if (_tmp_13 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_13);
        }
        // The temporary download days and hours go into two separate integer columns; nothing here
        // combines them into one value.
        statement.bindLong(27, value.getTemporaryDownloadDays());
        statement.bindLong(28, value.getTemporaryDownloadHours());
        // specialState is plain text bound without a converter, unlike the coded fields above.
        if (value.getSpecialState() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getSpecialState());
        }
        final int _tmp_14;
        _tmp_14 = value.isOverseaPurchasable() ? 1 : 0;
        statement.bindLong(30, _tmp_14);
        final Long _tmp_15;
        _tmp_15 = DateTimeConverter.toTimestamp(value.getMovieOpenDate());
        if (_tmp_15 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_15);
        }
        final int _tmp_16;
        _tmp_16 = value.isExternalCaption() ? 1 : 0;
        statement.bindLong(32, _tmp_16);
        final Long _tmp_17;
        // broadCastDate fills the last placeholder, 33; the number of bound positions has to equal
        // the 33 question marks in the query.
        _tmp_17 = DateTimeConverter.toTimestamp(value.getBroadCastDate());
        if (_tmp_17 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_17);
        }
      }
    };
    this.__insertionAdapterOfContentEntity_1 = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // Same 33 columns and placeholder order as the OR ABORT adapter, differing only in the
        // conflict clause, so any column change made there must be repeated here.
        return "INSERT OR REPLACE INTO `content` (`_id`,`userId`,`liqidSeq`,`sesnCntsSeq`,`title`,`subTitle`,`epsdNo`,`epsdSubTitle`,`epNoExpression`,`pstrUrl`,`lnchYmd`,`runtime`,`playStat`,`category`,`grdCd`,`repScrqlCd`,`prodCd`,`ofrCd`,`dnldStrtYmdt`,`dnldEndYmdt`,`acqrCd`,`subCntsQty`,`preOrdrYn`,`translationCode`,`additionalYn`,`dnldState`,`temporaryDownloadDays`,`temporaryDownloadHours`,`specialState`,`isOverseaPurchasable`,`movieReleaseDate`,`externalCaption`,`broadCastDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContentEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        statement.bindLong(3, value.getPurchaseId());
        statement.bindLong(4, value.getSeasonId());
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSubTitle());
        }
        statement.bindLong(7, value.getEpisodeNumber());
        if (value.getEpisodeInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEpisodeInfo());
        }
        if (value.getEpNoExpression() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getEpNoExpression());
        }
        if (value.getPosterUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPosterUrl());
        }
        final Long _tmp;
        // Dates again go through toTimestamp with NULL for a null result, at the same positions
        // 11, 19, 20, 31 and 33 as in the first adapter.
        _tmp = DateTimeConverter.toTimestamp(value.getOpenDate());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        statement.bindLong(12, value.getRuntimeInSeconds());
        final Integer _tmp_1;
        _tmp_1 = PlayStateConverter.toMcmsValue(value.getPlayState());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = CategoryConverter.toMcmsValue(value.getCategory());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = RatingConverter.toMcmsValue(value.getRating());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = ProductConverter.toMcmsValue(value.getProduct());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = DeliveryConverter.toMcmsValue(value.getDelivery());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = DateTimeConverter.toTimestamp(value.getServiceStartDate());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = DateTimeConverter.toTimestamp(value.getServiceEndDate());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = AcquisitionConverter.toMcmsValue(value.getAcquisition());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_9);
        }
        statement.bindLong(22, value.getEpisodeCount());
        final int _tmp_10;
        // Flags are written as 1 or 0 at positions 23, 25, 30 and 32, the same as the first
        // adapter.
        _tmp_10 = value.isPreOrder() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        final String _tmp_11;
        _tmp_11 = TranslationConverter.toMcmsValue(value.getTranslation());
        if (_tmp_11 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_11);
        }
        final int _tmp_12;
        _tmp_12 = value.isAdditional() ? 1 : 0;
        statement.bindLong(25, _tmp_12);
        final String _tmp_13;
        _tmp_13 = DownloadStateConverter.toMcmsValue(value.getDownloadState());
        if (_tmp_13 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_13);
        }
        statement.bindLong(27, value.getTemporaryDownloadDays());
        statement.bindLong(28, value.getTemporaryDownloadHours());
        if (value.getSpecialState() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getSpecialState());
        }
        final int _tmp_14;
        _tmp_14 = value.isOverseaPurchasable() ? 1 : 0;
        statement.bindLong(30, _tmp_14);
        final Long _tmp_15;
        _tmp_15 = DateTimeConverter.toTimestamp(value.getMovieOpenDate());
        if (_tmp_15 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_15);
        }
        final int _tmp_16;
        _tmp_16 = value.isExternalCaption() ? 1 : 0;
        statement.bindLong(32, _tmp_16);
        final Long _tmp_17;
        _tmp_17 = DateTimeConverter.toTimestamp(value.getBroadCastDate());
        if (_tmp_17 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_17);
        }
      }
    };
    this.__insertionAdapterOfContentEntity_2 = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and order as the two other content inserts, with OR IGNORE as the only
        // difference.
        return "INSERT OR IGNORE INTO `content` (`_id`,`userId`,`liqidSeq`,`sesnCntsSeq`,`title`,`subTitle`,`epsdNo`,`epsdSubTitle`,`epNoExpression`,`pstrUrl`,`lnchYmd`,`runtime`,`playStat`,`category`,`grdCd`,`repScrqlCd`,`prodCd`,`ofrCd`,`dnldStrtYmdt`,`dnldEndYmdt`,`acqrCd`,`subCntsQty`,`preOrdrYn`,`translationCode`,`additionalYn`,`dnldState`,`temporaryDownloadDays`,`temporaryDownloadHours`,`specialState`,`isOverseaPurchasable`,`movieReleaseDate`,`externalCaption`,`broadCastDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContentEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        statement.bindLong(3, value.getPurchaseId());
        statement.bindLong(4, value.getSeasonId());
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSubTitle());
        }
        statement.bindLong(7, value.getEpisodeNumber());
        if (value.getEpisodeInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEpisodeInfo());
        }
        if (value.getEpNoExpression() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getEpNoExpression());
        }
        if (value.getPosterUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPosterUrl());
        }
        final Long _tmp;
        // Dates, converted codes and flags follow the same null handling as in the first adapter,
        // so all three insert policies store identical values for the same entity.
        _tmp = DateTimeConverter.toTimestamp(value.getOpenDate());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        statement.bindLong(12, value.getRuntimeInSeconds());
        final Integer _tmp_1;
        _tmp_1 = PlayStateConverter.toMcmsValue(value.getPlayState());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = CategoryConverter.toMcmsValue(value.getCategory());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = RatingConverter.toMcmsValue(value.getRating());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = ProductConverter.toMcmsValue(value.getProduct());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = DeliveryConverter.toMcmsValue(value.getDelivery());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = DateTimeConverter.toTimestamp(value.getServiceStartDate());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = DateTimeConverter.toTimestamp(value.getServiceEndDate());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = AcquisitionConverter.toMcmsValue(value.getAcquisition());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_9);
        }
        statement.bindLong(22, value.getEpisodeCount());
        final int _tmp_10;
        _tmp_10 = value.isPreOrder() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        final String _tmp_11;
        _tmp_11 = TranslationConverter.toMcmsValue(value.getTranslation());
        if (_tmp_11 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_11);
        }
        final int _tmp_12;
        _tmp_12 = value.isAdditional() ? 1 : 0;
        statement.bindLong(25, _tmp_12);
        final String _tmp_13;
        _tmp_13 = DownloadStateConverter.toMcmsValue(value.getDownloadState());
        if (_tmp_13 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_13);
        }
        statement.bindLong(27, value.getTemporaryDownloadDays());
        statement.bindLong(28, value.getTemporaryDownloadHours());
        if (value.getSpecialState() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getSpecialState());
        }
        final int _tmp_14;
        _tmp_14 = value.isOverseaPurchasable() ? 1 : 0;
        statement.bindLong(30, _tmp_14);
        final Long _tmp_15;
        _tmp_15 = DateTimeConverter.toTimestamp(value.getMovieOpenDate());
        if (_tmp_15 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_15);
        }
        final int _tmp_16;
        _tmp_16 = value.isExternalCaption() ? 1 : 0;
        statement.bindLong(32, _tmp_16);
        final Long _tmp_17;
        _tmp_17 = DateTimeConverter.toTimestamp(value.getBroadCastDate());
        if (_tmp_17 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_17);
        }
      }
    };
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen download columns; the download_ prefixes keep the first four names distinct from
        // content's _id, userId and liqidSeq, which matters where both tables are read through one
        // SELECT * and columns are found by name.
        return "INSERT OR REPLACE INTO `download` (`download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DownloadEntity value) {
        // Positions 1 to 4 carry the id, user, purchase and contents values; download_liqidSeq,
        // bound from getPurchaseId, is the column the relation query later matches against
        // content's liqidSeq.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        statement.bindLong(3, value.getPurchaseId());
        statement.bindLong(4, value.getContentsId());
        if (value.getFileIdentifier() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFileIdentifier());
        }
        // The file service value is bound without a null check, next to the nullable
        // fileIdentifier before it.
        statement.bindLong(6, value.getFileServiceId());
        final String _tmp;
        // Quality goes through the same QualityConverter as the content table's repScrqlCd column,
        // so both tables store the same code for the same quality.
        _tmp = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (value.getVideoPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVideoPath());
        }
        // Video, audio and subtitle sizes are bound as longs with no null check.
        statement.bindLong(9, value.getVideoSize());
        statement.bindLong(10, value.getAudioSize());
        final int _tmp_1;
        // The three flags at positions 11, 14 and 15 are stored as 1 or 0 and read back as true
        // for any non-zero value.
        _tmp_1 = value.isVideoCompleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        if (value.getSubtitlePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSubtitlePath());
        }
        statement.bindLong(13, value.getSubtitleSize());
        final int _tmp_2;
        _tmp_2 = value.isSubtitleCompleted() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWidevineContents() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
      }
    };
    this.__deletionAdapterOfContentEntity = new EntityDeletionOrUpdateAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns appear, so the delete does not look at any other field of the
        // entity.
        return "DELETE FROM `content` WHERE `userId` = ? AND `liqidSeq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContentEntity value) {
        // A null userId binds NULL, and since SQL's = never matches NULL, such an entity deletes
        // nothing and adds 0 to the count the delete methods return.
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        // getPurchaseId fills the liqidSeq condition at position 2, matching what the insert
        // adapters bound at position 3.
        statement.bindLong(2, value.getPurchaseId());
      }
    };
    this.__updateAdapterOfContentEntity = new EntityDeletionOrUpdateAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // 35 placeholders: the 33 SET values in insert order, then the two WHERE values; the row
        // is found by userId and liqidSeq and then every column, the key columns included, is
        // overwritten from the entity.
        return "UPDATE OR ABORT `content` SET `_id` = ?,`userId` = ?,`liqidSeq` = ?,`sesnCntsSeq` = ?,`title` = ?,`subTitle` = ?,`epsdNo` = ?,`epsdSubTitle` = ?,`epNoExpression` = ?,`pstrUrl` = ?,`lnchYmd` = ?,`runtime` = ?,`playStat` = ?,`category` = ?,`grdCd` = ?,`repScrqlCd` = ?,`prodCd` = ?,`ofrCd` = ?,`dnldStrtYmdt` = ?,`dnldEndYmdt` = ?,`acqrCd` = ?,`subCntsQty` = ?,`preOrdrYn` = ?,`translationCode` = ?,`additionalYn` = ?,`dnldState` = ?,`temporaryDownloadDays` = ?,`temporaryDownloadHours` = ?,`specialState` = ?,`isOverseaPurchasable` = ?,`movieReleaseDate` = ?,`externalCaption` = ?,`broadCastDate` = ? WHERE `userId` = ? AND `liqidSeq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContentEntity value) {
        // Positions 1 to 33 repeat the insert binding exactly, so the same entity produces the
        // same stored values whether it is inserted or updated.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        statement.bindLong(3, value.getPurchaseId());
        statement.bindLong(4, value.getSeasonId());
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSubTitle());
        }
        statement.bindLong(7, value.getEpisodeNumber());
        if (value.getEpisodeInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEpisodeInfo());
        }
        if (value.getEpNoExpression() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getEpNoExpression());
        }
        if (value.getPosterUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPosterUrl());
        }
        final Long _tmp;
        // Dates, converted codes and flags keep the same null handling as the inserts, so an
        // update with a null field writes NULL over the stored value.
        _tmp = DateTimeConverter.toTimestamp(value.getOpenDate());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        statement.bindLong(12, value.getRuntimeInSeconds());
        final Integer _tmp_1;
        _tmp_1 = PlayStateConverter.toMcmsValue(value.getPlayState());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = CategoryConverter.toMcmsValue(value.getCategory());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = RatingConverter.toMcmsValue(value.getRating());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = ProductConverter.toMcmsValue(value.getProduct());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = DeliveryConverter.toMcmsValue(value.getDelivery());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = DateTimeConverter.toTimestamp(value.getServiceStartDate());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = DateTimeConverter.toTimestamp(value.getServiceEndDate());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = AcquisitionConverter.toMcmsValue(value.getAcquisition());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_9);
        }
        statement.bindLong(22, value.getEpisodeCount());
        final int _tmp_10;
        _tmp_10 = value.isPreOrder() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        final String _tmp_11;
        _tmp_11 = TranslationConverter.toMcmsValue(value.getTranslation());
        if (_tmp_11 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_11);
        }
        final int _tmp_12;
        _tmp_12 = value.isAdditional() ? 1 : 0;
        statement.bindLong(25, _tmp_12);
        final String _tmp_13;
        _tmp_13 = DownloadStateConverter.toMcmsValue(value.getDownloadState());
        if (_tmp_13 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_13);
        }
        statement.bindLong(27, value.getTemporaryDownloadDays());
        statement.bindLong(28, value.getTemporaryDownloadHours());
        if (value.getSpecialState() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getSpecialState());
        }
        final int _tmp_14;
        _tmp_14 = value.isOverseaPurchasable() ? 1 : 0;
        statement.bindLong(30, _tmp_14);
        final Long _tmp_15;
        _tmp_15 = DateTimeConverter.toTimestamp(value.getMovieOpenDate());
        if (_tmp_15 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_15);
        }
        final int _tmp_16;
        _tmp_16 = value.isExternalCaption() ? 1 : 0;
        statement.bindLong(32, _tmp_16);
        final Long _tmp_17;
        _tmp_17 = DateTimeConverter.toTimestamp(value.getBroadCastDate());
        if (_tmp_17 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_17);
        }
        // Positions 34 and 35 bind the WHERE pair from the same getters as positions 2 and 3, so
        // an entity with userId u and purchase id 7 touches only the stored row keyed u and 7, and
        // adds 0 to the count when that row does not exist.
        if (value.getUserId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getUserId());
        }
        statement.bindLong(35, value.getPurchaseId());
      }
    };
  }

  @Override
  public void insert(final List<ContentEntity> collection) {
    // Room's guard that rejects this blocking call while a suspending transaction is active; it
    // runs before beginTransaction, so a rejected call throws without opening anything.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally closes the transaction on every path: it commits only when
      // setTransactionSuccessful ran and otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ContentEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final List<ContentEntity> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity_2.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final ContentEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity_2.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<ContentEntity> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity_1.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ContentEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateDownloadedContent(final ContentEntity content,
      final DownloadEntity download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Both inserts sit between beginTransaction and setTransactionSuccessful; moving either
      // outside would let one commit while the other fails.
      __insertionAdapterOfContentEntity_1.insert(content);
      __insertionAdapterOfDownloadEntity.insert(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<ContentEntity> collection) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total receives the single sum; the return sits inside try, so setTransactionSuccessful
      // runs first and the finally then commits before the caller gets the count.
      _total +=__deletionAdapterOfContentEntity.handleMultiple(collection);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ContentEntity... items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfContentEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<ContentEntity> collection) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple executes the update once per entity, summing the affected-row counts into
      // _total.
      _total +=__updateAdapterOfContentEntity.handleMultiple(collection);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ContentEntity... items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfContentEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DownloadedContent getDownloadedContent(final String uid, final int purchaseId,
      final String fileIdentifier) {
    __db.beginTransaction();
    try {
      final DownloadedContent _result = ContentDao.super.getDownloadedContent(uid, purchaseId, fileIdentifier);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DownloadedContent getDownloadedContent(final String uid, final int purchaseId,
      final String fileIdentifier, final int fileServiceId) {
    __db.beginTransaction();
    try {
      final DownloadedContent _result = ContentDao.super.getDownloadedContent(uid, purchaseId, fileIdentifier, fileServiceId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the download rows whose download_liqidSeq equals that list's key;
   * callers pre-seed the map with one empty list per content liqidSeq, so keys with no download
   * rows keep an empty list. An empty map returns at once with no query.
   */
  private void __fetchRelationshipdownloadAscomNhnAndroidNavertvDbEntityDownloadEntity(
      final LongSparseArray<ArrayList<DownloadEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay under the SQLite bind-argument limit
    if (_map.size() > 999) {
      // Keys are copied into inner maps of up to 999 entries and each full map goes back through
      // this method, which then takes the single-query path; for example 2500 keys run as batches
      // of 999, 999 and 502. The inner maps hold the same list objects as _map, so rows added per
      // batch land in the caller's lists.
      LongSparseArray<ArrayList<DownloadEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DownloadEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is flushed and a fresh map started, so no inner map ever holds more than
        // 999 keys.
        if (_tmpIndex == 999) {
          __fetchRelationshipdownloadAscomNhnAndroidNavertvDbEntityDownloadEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DownloadEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the remainder; when the key count is an exact multiple of 999 the counter is back
      // at 0 here and no empty batch is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipdownloadAscomNhnAndroidNavertvDbEntityDownloadEntity(_tmpInnerMap);
      }
      // Returning here keeps the oversized map from ever being bound as one query.
      return;
    }
    // Builds the IN list with one placeholder per key; for 3 keys the query ends in IN (?,?,?) and
    // _argCount is 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents` FROM `download` WHERE `download_liqidSeq` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query object is acquired with exactly as many arguments as there are keys.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which for LongSparseArray is ascending key order;
    // IN does not care about order, but positions 1 to n must all be filled without gaps.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false for maybeCopy, since this cursor is read once, front to back, and closed within this
    // method.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Columns here are looked up with getColumnIndex, which gives -1 instead of throwing;
      // without the key column no row can be matched to a list, so the method returns and every
      // list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "download_liqidSeq");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "download__id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "download_userId");
      // The key column is looked up again for the purchase id field; both indexes point at
      // download_liqidSeq.
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndex(_cursor, "download_liqidSeq");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndex(_cursor, "download_cntsSeq");
      final int _cursorIndexOfFileIdentifier = CursorUtil.getColumnIndex(_cursor, "fileIdentifier");
      final int _cursorIndexOfFileServiceId = CursorUtil.getColumnIndex(_cursor, "svcFileSeq");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndex(_cursor, "quality");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndex(_cursor, "video_path");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndex(_cursor, "video_size");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndex(_cursor, "audio_size");
      final int _cursorIndexOfVideoCompleted = CursorUtil.getColumnIndex(_cursor, "video_completed");
      final int _cursorIndexOfSubtitlePath = CursorUtil.getColumnIndex(_cursor, "subtitle_path");
      final int _cursorIndexOfSubtitleSize = CursorUtil.getColumnIndex(_cursor, "subtitle_size");
      final int _cursorIndexOfSubtitleCompleted = CursorUtil.getColumnIndex(_cursor, "subtitle_completed");
      final int _cursorIndexOfWidevineContents = CursorUtil.getColumnIndex(_cursor, "widevine_contents");
      // Each row's key selects its list from the map; the IN clause already limits rows to keys of
      // this batch, so the null check only guards the lookup.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DownloadEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpUserId;
          if (_cursorIndexOfUserId != -1) {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          } else {
            // A missing column falls back to null for text and 0 for numbers, and each setter
            // further down is skipped when its column is absent, leaving that field at whatever
            // DownloadEntity starts with.
            _tmpUserId = null;
          }
          final int _tmpPurchaseId;
          if (_cursorIndexOfPurchaseId != -1) {
            _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          } else {
            _tmpPurchaseId = 0;
          }
          final String _tmpFileIdentifier;
          if (_cursorIndexOfFileIdentifier != -1) {
            _tmpFileIdentifier = _cursor.getString(_cursorIndexOfFileIdentifier);
          } else {
            _tmpFileIdentifier = null;
          }
          // userId, purchase id and fileIdentifier go through the constructor; the remaining
          // fields are set afterwards, each only when its column was found.
          final DownloadEntity _item_1 = new DownloadEntity(_tmpUserId,_tmpPurchaseId,_tmpFileIdentifier);
          if (_cursorIndexOfUuid != -1) {
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item_1.setUuid(_tmpUuid);
          }
          if (_cursorIndexOfContentsId != -1) {
            final int _tmpContentsId;
            _tmpContentsId = _cursor.getInt(_cursorIndexOfContentsId);
            _item_1.setContentsId(_tmpContentsId);
          }
          if (_cursorIndexOfFileServiceId != -1) {
            final int _tmpFileServiceId;
            _tmpFileServiceId = _cursor.getInt(_cursorIndexOfFileServiceId);
            _item_1.setFileServiceId(_tmpFileServiceId);
          }
          if (_cursorIndexOfQuality != -1) {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfQuality);
            // The quality text is turned back into its type by the same converter the download
            // insert used, so the code written on insert reads back as the same quality.
            _item_1.setQuality(QualityConverter.toQuality(_tmp_2));
          }
          if (_cursorIndexOfVideoPath != -1) {
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _item_1.setVideoPath(_tmpVideoPath);
          }
          if (_cursorIndexOfVideoSize != -1) {
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            _item_1.setVideoSize(_tmpVideoSize);
          }
          if (_cursorIndexOfAudioSize != -1) {
            final long _tmpAudioSize;
            _tmpAudioSize = _cursor.getLong(_cursorIndexOfAudioSize);
            _item_1.setAudioSize(_tmpAudioSize);
          }
          if (_cursorIndexOfVideoCompleted != -1) {
            final boolean _tmpVideoCompleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVideoCompleted);
            // A stored 1 reads back as true and 0 as false; any other non-zero value also counts
            // as true.
            _tmpVideoCompleted = _tmp_3 != 0;
            _item_1.setVideoCompleted(_tmpVideoCompleted);
          }
          if (_cursorIndexOfSubtitlePath != -1) {
            final String _tmpSubtitlePath;
            _tmpSubtitlePath = _cursor.getString(_cursorIndexOfSubtitlePath);
            _item_1.setSubtitlePath(_tmpSubtitlePath);
          }
          if (_cursorIndexOfSubtitleSize != -1) {
            final long _tmpSubtitleSize;
            _tmpSubtitleSize = _cursor.getLong(_cursorIndexOfSubtitleSize);
            _item_1.setSubtitleSize(_tmpSubtitleSize);
          }
          if (_cursorIndexOfSubtitleCompleted != -1) {
            final boolean _tmpSubtitleCompleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSubtitleCompleted);
            _tmpSubtitleCompleted = _tmp_4 != 0;
            _item_1.setSubtitleCompleted(_tmpSubtitleCompleted);
          }
          if (_cursorIndexOfWidevineContents != -1) {
            final boolean _tmpWidevineContents;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWidevineContents);
            _tmpWidevineContents = _tmp_5 != 0;
            _item_1.setWidevineContents(_tmpWidevineContents);
          }
          // Rows append in cursor order, so a key with several download rows gets all of them in
          // one list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  public ContentEntity getContent(final String uid, final int purchaseId) {
    final String _sql = "SELECT * FROM content WHERE userId = ? AND liqidSeq = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, purchaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of these 33
      // columns fails the read with an exception rather than quietly yielding defaults.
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
      final int _cursorIndexOfPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
      final int _cursorIndexOfAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
      final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
      final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
      final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
      final int _cursorIndexOfIsOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
      final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
      final int _cursorIndexOfIsExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
      final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
      final ContentEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        // userId and liqidSeq go into the constructor; every other field is applied by setter
        // afterwards.
        _result = new ContentEntity(_tmpUserId,_tmpPurchaseId);
        final String _tmpUuid;
        // Text columns holding NULL come back as null from getString and are passed on unchanged.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final int _tmpSeasonId;
        // Integer columns holding NULL read as 0 through getInt, because these fields have no
        // isNull test before the read.
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _result.setSeasonId(_tmpSeasonId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _result.setSubTitle(_tmpSubTitle);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _result.setEpisodeNumber(_tmpEpisodeNumber);
        final String _tmpEpisodeInfo;
        _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
        _result.setEpisodeInfo(_tmpEpisodeInfo);
        final String _tmpEpNoExpression;
        _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
        _result.setEpNoExpression(_tmpEpNoExpression);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        _result.setPosterUrl(_tmpPosterUrl);
        // Date columns test isNull first, so a NULL reaches DateTimeConverter.toDate as null
        // rather than as a 0 timestamp.
        final Long _tmp = _cursor.isNull(_cursorIndexOfOpenDate) ? null : _cursor.getLong(_cursorIndexOfOpenDate);
        _result.setOpenDate(DateTimeConverter.toDate(_tmp));
        final int _tmpRuntimeInSeconds;
        _tmpRuntimeInSeconds = _cursor.getInt(_cursorIndexOfRuntimeInSeconds);
        _result.setRuntimeInSeconds(_tmpRuntimeInSeconds);
        final Integer _tmp_1;
        // Play state and category likewise hand null to their converters for NULL; any other value
        // is read with getInt.
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPlayState);
        }
        _result.setPlayState(PlayStateConverter.toPlayState(_tmp_1));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(CategoryConverter.toCategory(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRating);
        // Coded text columns are read with getString and handed to their converters, which receive
        // null for NULL.
        _result.setRating(RatingConverter.toRating(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
        _result.setQuality(QualityConverter.toQuality(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
        _result.setProduct(ProductConverter.toProduct(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
        _result.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
        final Long _tmp_7 = _cursor.isNull(_cursorIndexOfServiceStartDate) ? null : _cursor.getLong(_cursorIndexOfServiceStartDate);
        _result.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
        final Long _tmp_8 = _cursor.isNull(_cursorIndexOfServiceEndDate) ? null : _cursor.getLong(_cursorIndexOfServiceEndDate);
        _result.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
        _result.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
        final int _tmpEpisodeCount;
        _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
        _result.setEpisodeCount(_tmpEpisodeCount);
        final boolean _tmpPreOrder;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPreOrder);
        // Flags read true for any non-zero integer; 1 gives true, while 0 or NULL, which getInt
        // returns as 0, gives false.
        _tmpPreOrder = _tmp_10 != 0;
        _result.setPreOrder(_tmpPreOrder);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
        _result.setTranslation(TranslationConverter.toTranslation(_tmp_11));
        final boolean _tmpAdditional;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAdditional);
        _tmpAdditional = _tmp_12 != 0;
        _result.setAdditional(_tmpAdditional);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
        _result.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
        final int _tmpTemporaryDownloadDays;
        _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
        _result.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
        final int _tmpTemporaryDownloadHours;
        _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
        _result.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
        final String _tmpSpecialState;
        _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
        _result.setSpecialState(_tmpSpecialState);
        final boolean _tmpIsOverseaPurchasable;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOverseaPurchasable);
        _tmpIsOverseaPurchasable = _tmp_14 != 0;
        _result.setOverseaPurchasable(_tmpIsOverseaPurchasable);
        final Long _tmp_15 = _cursor.isNull(_cursorIndexOfMovieOpenDate) ? null : _cursor.getLong(_cursorIndexOfMovieOpenDate);
        _result.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
        final boolean _tmpIsExternalCaption;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsExternalCaption);
        _tmpIsExternalCaption = _tmp_16 != 0;
        _result.setExternalCaption(_tmpIsExternalCaption);
        final Long _tmp_17 = _cursor.isNull(_cursorIndexOfBroadCastDate) ? null : _cursor.getLong(_cursorIndexOfBroadCastDate);
        _result.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every exit; the statement must
      // not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContentEntity> getContents() {
    final String _sql = "SELECT * FROM content";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the query and its finally is the outer one, so the cursor is
    // closed and the statement released before endTransaction runs.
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
        final int _cursorIndexOfPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfIsOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfIsExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        // The list is sized to the cursor's row count, so it does not have to grow while filling.
        final List<ContentEntity> _result = new ArrayList<ContentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ContentEntity _item;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          // Each row builds a fresh entity; rows are added in cursor order, which this query does
          // not fix with ORDER BY.
          _item = new ContentEntity(_tmpUserId,_tmpPurchaseId);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _item.setUuid(_tmpUuid);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _item.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _item.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          _item.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          _item.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          _item.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          _item.setPosterUrl(_tmpPosterUrl);
          // Dates, converted codes and flags are read with the same null rules as in getContent.
          final Long _tmp = _cursor.isNull(_cursorIndexOfOpenDate) ? null : _cursor.getLong(_cursorIndexOfOpenDate);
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
          _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          _item.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          _item.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          _item.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          _item.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7 = _cursor.isNull(_cursorIndexOfServiceStartDate) ? null : _cursor.getLong(_cursorIndexOfServiceStartDate);
          _item.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8 = _cursor.isNull(_cursorIndexOfServiceEndDate) ? null : _cursor.getLong(_cursorIndexOfServiceEndDate);
          _item.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          _item.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _item.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfPreOrder);
          _tmpPreOrder = _tmp_10 != 0;
          _item.setPreOrder(_tmpPreOrder);
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          _item.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfAdditional);
          _tmpAdditional = _tmp_12 != 0;
          _item.setAdditional(_tmpAdditional);
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          _item.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _item.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _item.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          _item.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _item.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15 = _cursor.isNull(_cursorIndexOfMovieOpenDate) ? null : _cursor.getLong(_cursorIndexOfMovieOpenDate);
          _item.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _item.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17 = _cursor.isNull(_cursorIndexOfBroadCastDate) ? null : _cursor.getLong(_cursorIndexOfBroadCastDate);
          _item.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          _result.add(_item);
        }
        // Success is marked only after every row is mapped; an exception while mapping skips it
        // and the transaction ends without success.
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

  @Override
  public List<ContentEntity> getContents(final String uid) {
    final String _sql = "SELECT * FROM content WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs in its own transaction, opened after the statement is bound and ended in the
    // outer finally.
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
        final int _cursorIndexOfPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfIsOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfIsExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        // Sized to the row count, and empty rather than null when the user has no rows.
        final List<ContentEntity> _result = new ArrayList<ContentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ContentEntity _item;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          // Constructor for the two key values, then setters for the remaining 31 columns in the
          // same order as the insert binding.
          _item = new ContentEntity(_tmpUserId,_tmpPurchaseId);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _item.setUuid(_tmpUuid);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _item.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _item.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          _item.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          _item.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          _item.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          _item.setPosterUrl(_tmpPosterUrl);
          final Long _tmp = _cursor.isNull(_cursorIndexOfOpenDate) ? null : _cursor.getLong(_cursorIndexOfOpenDate);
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
          _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          _item.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          _item.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          _item.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          _item.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7 = _cursor.isNull(_cursorIndexOfServiceStartDate) ? null : _cursor.getLong(_cursorIndexOfServiceStartDate);
          _item.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8 = _cursor.isNull(_cursorIndexOfServiceEndDate) ? null : _cursor.getLong(_cursorIndexOfServiceEndDate);
          _item.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          _item.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _item.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfPreOrder);
          _tmpPreOrder = _tmp_10 != 0;
          _item.setPreOrder(_tmpPreOrder);
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          _item.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfAdditional);
          _tmpAdditional = _tmp_12 != 0;
          _item.setAdditional(_tmpAdditional);
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          _item.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _item.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _item.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          _item.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _item.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15 = _cursor.isNull(_cursorIndexOfMovieOpenDate) ? null : _cursor.getLong(_cursorIndexOfMovieOpenDate);
          _item.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _item.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17 = _cursor.isNull(_cursorIndexOfBroadCastDate) ? null : _cursor.getLong(_cursorIndexOfBroadCastDate);
          _item.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          _result.add(_item);
        }
        // Committed after mapping; the inner finally then closes the cursor and releases the
        // statement before the transaction ends.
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

  @Override
  public DownloadedContent getDownloadedContent(final String uid, final int purchaseId,
      final int category) {
    final String _sql = "SELECT * FROM content, download WHERE userId = ? AND liqidSeq = ? AND category= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, purchaseId);
    _argIndex = 3;
    // category is bound as a plain int and compared with the integer that
    // CategoryConverter.toMcmsValue stored on insert.
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true lets DBUtil hand back an in-memory copy of the result, which suits a cursor that is
      // walked twice with another query run in between.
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
        final int _cursorIndexOfPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfIsOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfIsExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        // First pass: one empty list per distinct liqidSeq, keyed as a long; an existing key is
        // not replaced, so repeated rows for the same key share one list.
        final LongSparseArray<ArrayList<DownloadEntity>> _collectionDownload = new LongSparseArray<ArrayList<DownloadEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          if (_collectionDownload.get(_tmpKey) == null) {
            _collectionDownload.put(_tmpKey, new ArrayList<DownloadEntity>());
          }
        }
        // Rewinds before the relation fetch so the later read starts from the first row.
        _cursor.moveToPosition(-1);
        // Runs the batched download query for all collected keys and fills the lists in place.
        __fetchRelationshipdownloadAscomNhnAndroidNavertvDbEntityDownloadEntity(_collectionDownload);
        final DownloadedContent _result;
        // Only the first row becomes the result; any further rows of the cursor are not read.
        if (_cursor.moveToFirst()) {
          final ContentEntity _tmpContent;
          final ContentEntity _tmpContent_1;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          _tmpContent_1 = new ContentEntity(_tmpUserId,_tmpPurchaseId);
          // _tmpContent and _tmpContent_1 refer to the same entity object, built from the two key
          // columns.
          _tmpContent = _tmpContent_1;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _tmpContent.setUuid(_tmpUuid);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _tmpContent.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _tmpContent.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          _tmpContent.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _tmpContent.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          _tmpContent.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          _tmpContent.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          _tmpContent.setPosterUrl(_tmpPosterUrl);
          final Long _tmp = _cursor.isNull(_cursorIndexOfOpenDate) ? null : _cursor.getLong(_cursorIndexOfOpenDate);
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
          _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          _tmpContent.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          _tmpContent.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          _tmpContent.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          _tmpContent.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7 = _cursor.isNull(_cursorIndexOfServiceStartDate) ? null : _cursor.getLong(_cursorIndexOfServiceStartDate);
          _tmpContent.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8 = _cursor.isNull(_cursorIndexOfServiceEndDate) ? null : _cursor.getLong(_cursorIndexOfServiceEndDate);
          _tmpContent.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          _tmpContent.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _tmpContent.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfPreOrder);
          _tmpPreOrder = _tmp_10 != 0;
          _tmpContent.setPreOrder(_tmpPreOrder);
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          _tmpContent.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfAdditional);
          _tmpAdditional = _tmp_12 != 0;
          _tmpContent.setAdditional(_tmpAdditional);
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          _tmpContent.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _tmpContent.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _tmpContent.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          _tmpContent.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _tmpContent.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15 = _cursor.isNull(_cursorIndexOfMovieOpenDate) ? null : _cursor.getLong(_cursorIndexOfMovieOpenDate);
          _tmpContent.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _tmpContent.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17 = _cursor.isNull(_cursorIndexOfBroadCastDate) ? null : _cursor.getLong(_cursorIndexOfBroadCastDate);
          _tmpContent.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          final ArrayList<DownloadEntity> _tmpRelDownloadList;
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          // Every key got a list in the first pass, so the empty-list fallback only guards a
          // missing key; the DownloadedContent never receives a null list.
          _tmpRelDownloadList = _collectionDownload.get(_tmpKey);
          _result = new DownloadedContent(_tmpContent, _tmpRelDownloadList != null ? _tmpRelDownloadList : new ArrayList<DownloadEntity>());
        } else {
          _result = null;
        }
        // Committed after mapping; the finally blocks close the cursor and release the statement
        // before the transaction ends.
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

  @Override
  public DownloadedContent getDownloadedContent(final String uid, final int purchaseId) {
    final String _sql = "SELECT * FROM content WHERE userId = ? AND liqidSeq = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, purchaseId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // maybeCopy is true because the cursor is walked once to collect keys and again to map the
      // result, with the relation query in between.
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
        final int _cursorIndexOfPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfIsOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfIsExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        final LongSparseArray<ArrayList<DownloadEntity>> _collectionDownload = new LongSparseArray<ArrayList<DownloadEntity>>();
        // Collects the liqidSeq of each matching row as a key with an empty list, once per
        // distinct value.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          if (_collectionDownload.get(_tmpKey) == null) {
            _collectionDownload.put(_tmpKey, new ArrayList<DownloadEntity>());
          }
        }
        // Resets the cursor to before the first row so the result read below starts at the
        // beginning.
        _cursor.moveToPosition(-1);
        // Fills the collected lists with matching download rows before any content is mapped.
        __fetchRelationshipdownloadAscomNhnAndroidNavertvDbEntityDownloadEntity(_collectionDownload);
        final DownloadedContent _result;
        // An empty cursor gives null; otherwise the first row is mapped and paired with its list.
        if (_cursor.moveToFirst()) {
          final ContentEntity _tmpContent;
          final ContentEntity _tmpContent_1;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          _tmpContent_1 = new ContentEntity(_tmpUserId,_tmpPurchaseId);
          _tmpContent = _tmpContent_1;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _tmpContent.setUuid(_tmpUuid);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _tmpContent.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _tmpContent.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          _tmpContent.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _tmpContent.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          _tmpContent.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          _tmpContent.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          _tmpContent.setPosterUrl(_tmpPosterUrl);
          final Long _tmp = _cursor.isNull(_cursorIndexOfOpenDate) ? null : _cursor.getLong(_cursorIndexOfOpenDate);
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
          _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          _tmpContent.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          _tmpContent.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          _tmpContent.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          _tmpContent.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7 = _cursor.isNull(_cursorIndexOfServiceStartDate) ? null : _cursor.getLong(_cursorIndexOfServiceStartDate);
          _tmpContent.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8 = _cursor.isNull(_cursorIndexOfServiceEndDate) ? null : _cursor.getLong(_cursorIndexOfServiceEndDate);
          _tmpContent.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          _tmpContent.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _tmpContent.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfPreOrder);
          _tmpPreOrder = _tmp_10 != 0;
          _tmpContent.setPreOrder(_tmpPreOrder);
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          _tmpContent.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfAdditional);
          _tmpAdditional = _tmp_12 != 0;
          _tmpContent.setAdditional(_tmpAdditional);
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          _tmpContent.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _tmpContent.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _tmpContent.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          _tmpContent.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _tmpContent.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15 = _cursor.isNull(_cursorIndexOfMovieOpenDate) ? null : _cursor.getLong(_cursorIndexOfMovieOpenDate);
          _tmpContent.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _tmpContent.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17 = _cursor.isNull(_cursorIndexOfBroadCastDate) ? null : _cursor.getLong(_cursorIndexOfBroadCastDate);
          _tmpContent.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          final ArrayList<DownloadEntity> _tmpRelDownloadList;
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          // The list for this row's liqidSeq, filled by the relation fetch; the fallback supplies
          // an empty list if the key is absent.
          _tmpRelDownloadList = _collectionDownload.get(_tmpKey);
          _result = new DownloadedContent(_tmpContent, _tmpRelDownloadList != null ? _tmpRelDownloadList : new ArrayList<DownloadEntity>());
        } else {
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

  @Override
  public List<DownloadedContent> getDownloadedContents(final String uid) {
    final String _sql = "SELECT * FROM content WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // maybeCopy is true for the same reason as the single-row reads: two passes over the cursor
      // with another query between them.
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
        final int _cursorIndexOfPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "preOrdrYn");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
        final int _cursorIndexOfAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalYn");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "dnldState");
        final int _cursorIndexOfTemporaryDownloadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadDays");
        final int _cursorIndexOfTemporaryDownloadHours = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryDownloadHours");
        final int _cursorIndexOfSpecialState = CursorUtil.getColumnIndexOrThrow(_cursor, "specialState");
        final int _cursorIndexOfIsOverseaPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverseaPurchasable");
        final int _cursorIndexOfMovieOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
        final int _cursorIndexOfIsExternalCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCaption");
        final int _cursorIndexOfBroadCastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCastDate");
        final LongSparseArray<ArrayList<DownloadEntity>> _collectionDownload = new LongSparseArray<ArrayList<DownloadEntity>>();
        // First pass over all rows, registering each distinct liqidSeq with an empty list.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          if (_collectionDownload.get(_tmpKey) == null) {
            _collectionDownload.put(_tmpKey, new ArrayList<DownloadEntity>());
          }
        }
        // The rewind is needed here: the second loop uses moveToNext, which would find no rows if
        // the cursor stayed past the last one.
        _cursor.moveToPosition(-1);
        // One relation fetch serves every row of the result; lists are filled in place through the
        // shared map.
        __fetchRelationshipdownloadAscomNhnAndroidNavertvDbEntityDownloadEntity(_collectionDownload);
        // Sized to the row count; a user with no content rows gets an empty list.
        final List<DownloadedContent> _result = new ArrayList<DownloadedContent>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DownloadedContent _item;
          final ContentEntity _tmpContent;
          final ContentEntity _tmpContent_1;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          _tmpContent_1 = new ContentEntity(_tmpUserId,_tmpPurchaseId);
          _tmpContent = _tmpContent_1;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _tmpContent.setUuid(_tmpUuid);
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _tmpContent.setSeasonId(_tmpSeasonId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _tmpContent.setTitle(_tmpTitle);
          final String _tmpSubTitle;
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          _tmpContent.setSubTitle(_tmpSubTitle);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _tmpContent.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpEpisodeInfo;
          _tmpEpisodeInfo = _cursor.getString(_cursorIndexOfEpisodeInfo);
          _tmpContent.setEpisodeInfo(_tmpEpisodeInfo);
          final String _tmpEpNoExpression;
          _tmpEpNoExpression = _cursor.getString(_cursorIndexOfEpNoExpression);
          _tmpContent.setEpNoExpression(_tmpEpNoExpression);
          final String _tmpPosterUrl;
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          _tmpContent.setPosterUrl(_tmpPosterUrl);
          final Long _tmp = _cursor.isNull(_cursorIndexOfOpenDate) ? null : _cursor.getLong(_cursorIndexOfOpenDate);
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
          _tmp_3 = _cursor.getString(_cursorIndexOfRating);
          _tmpContent.setRating(RatingConverter.toRating(_tmp_3));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfQuality);
          _tmpContent.setQuality(QualityConverter.toQuality(_tmp_4));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfProduct);
          _tmpContent.setProduct(ProductConverter.toProduct(_tmp_5));
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfDelivery);
          _tmpContent.setDelivery(DeliveryConverter.toDelivery(_tmp_6));
          final Long _tmp_7 = _cursor.isNull(_cursorIndexOfServiceStartDate) ? null : _cursor.getLong(_cursorIndexOfServiceStartDate);
          _tmpContent.setServiceStartDate(DateTimeConverter.toDate(_tmp_7));
          final Long _tmp_8 = _cursor.isNull(_cursorIndexOfServiceEndDate) ? null : _cursor.getLong(_cursorIndexOfServiceEndDate);
          _tmpContent.setServiceEndDate(DateTimeConverter.toDate(_tmp_8));
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfAcquisition);
          _tmpContent.setAcquisition(AcquisitionConverter.toAcquisition(_tmp_9));
          final int _tmpEpisodeCount;
          _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
          _tmpContent.setEpisodeCount(_tmpEpisodeCount);
          final boolean _tmpPreOrder;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfPreOrder);
          _tmpPreOrder = _tmp_10 != 0;
          _tmpContent.setPreOrder(_tmpPreOrder);
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfTranslation);
          _tmpContent.setTranslation(TranslationConverter.toTranslation(_tmp_11));
          final boolean _tmpAdditional;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfAdditional);
          _tmpAdditional = _tmp_12 != 0;
          _tmpContent.setAdditional(_tmpAdditional);
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfDownloadState);
          _tmpContent.setDownloadState(DownloadStateConverter.toDownloadState(_tmp_13));
          final int _tmpTemporaryDownloadDays;
          _tmpTemporaryDownloadDays = _cursor.getInt(_cursorIndexOfTemporaryDownloadDays);
          _tmpContent.setTemporaryDownloadDays(_tmpTemporaryDownloadDays);
          final int _tmpTemporaryDownloadHours;
          _tmpTemporaryDownloadHours = _cursor.getInt(_cursorIndexOfTemporaryDownloadHours);
          _tmpContent.setTemporaryDownloadHours(_tmpTemporaryDownloadHours);
          final String _tmpSpecialState;
          _tmpSpecialState = _cursor.getString(_cursorIndexOfSpecialState);
          _tmpContent.setSpecialState(_tmpSpecialState);
          final boolean _tmpIsOverseaPurchasable;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsOverseaPurchasable);
          _tmpIsOverseaPurchasable = _tmp_14 != 0;
          _tmpContent.setOverseaPurchasable(_tmpIsOverseaPurchasable);
          final Long _tmp_15 = _cursor.isNull(_cursorIndexOfMovieOpenDate) ? null : _cursor.getLong(_cursorIndexOfMovieOpenDate);
          _tmpContent.setMovieOpenDate(DateTimeConverter.toDate(_tmp_15));
          final boolean _tmpIsExternalCaption;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsExternalCaption);
          _tmpIsExternalCaption = _tmp_16 != 0;
          _tmpContent.setExternalCaption(_tmpIsExternalCaption);
          final Long _tmp_17 = _cursor.isNull(_cursorIndexOfBroadCastDate) ? null : _cursor.getLong(_cursorIndexOfBroadCastDate);
          _tmpContent.setBroadCastDate(DateTimeConverter.toDate(_tmp_17));
          final ArrayList<DownloadEntity> _tmpRelDownloadList;
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPurchaseId);
          // Content rows sharing a liqidSeq get the same list object; for example two rows with
          // key 7 both hold the one list filled for 7.
          _tmpRelDownloadList = _collectionDownload.get(_tmpKey);
          _item = new DownloadedContent(_tmpContent, _tmpRelDownloadList != null ? _tmpRelDownloadList : new ArrayList<DownloadEntity>());
          _result.add(_item);
        }
        // Committed after every row is mapped; the finally blocks close the cursor and release the
        // statement before endTransaction.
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
}
