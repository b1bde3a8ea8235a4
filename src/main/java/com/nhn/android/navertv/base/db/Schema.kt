/*
 * Declares the SQL table and column names for the database, with one object per table tagged by
 * its Type, plus a schema-wide version number. Type lists the six tables and also gives a fixed
 * order in which their rows are deleted. Queries switches on Type to reach each table's DAO.
 * Column names differ in spelling from table to table even for the same meaning: user id, for
 * example, appears as "userId", "download_userId", "custId" and "user_id".
 */
package com.nhn.android.navertv.base.db

import android.provider.BaseColumns

/**
 * 하나의 타입 단위가 각각의 SQL Table 선언의 단위가 된다.
 */
sealed class Schema private constructor(
    val type: Type
) {
    companion object {
        /**
         * Because this is a const val, it is a compile-time constant and can be used in annotation
         * arguments.
         */
        const val VERSION_CODE = 12
    }

    /**
     * Each constant matches exactly one Schema object below, and Queries' when expressions must
     * cover all of them.
     */
    enum class Type {
        CONTENT,
        DOWNLOAD,
        BOOKMARK,
        PUSH,
        FILE_MIGRATION,
        BILLING;

        companion object {

            /**
             * 테이블 별 삭제 순서
             */
            @JvmStatic
            fun deleteOrder(): List<Type> {
                // Unlike the declaration order, DOWNLOAD comes before CONTENT. Each of the six
                // constants appears exactly once, so a new constant has to be added here or its
                // table would be left out of any pass that follows this order.
                return listOf(DOWNLOAD, CONTENT, BOOKMARK, PUSH, FILE_MIGRATION, BILLING)
            }
        }
    }

    object Content : Schema(Type.CONTENT) {
        const val TABLE_NAME = "content"
        object Columns {
            /**
             * BaseColumns._ID is the Android constant "_id".
             */
            const val UNIQUE_ID = BaseColumns._ID
            const val VIDEO_TYPE = "videoType"
            const val POSTER_URL = "pstrUrl"
            const val TITLE = "title"
            const val SUB_TITLE = "subTitle"
            const val EPISODE_NUMBER = "epsdNo"
            const val EPISODE_INFO = "epsdSubTitle"
            const val PRODUCT = "prodCd"
            const val ACQUISITION = "acqrCd"
            const val PRE_ORDER = "preOrdrYn"
            const val PLAY_STATE = "playStat"
            const val EPISODE_COUNT = "subCntsQty"
            const val RUNTIME_IN_SECONDS = "runtime"
            const val MOVIE_RELEASE_DATE = "movieReleaseDate"
            const val BROADCAST_DATE = "broadCastDate"
            const val CATEGORY = "category"
            const val RATING = "grdCd"
            const val QUALITY = "repScrqlCd"
            const val ADDITIONAL = "additionalYn"
            const val EPISODE_NO_EXPRESSION = "epNoExpression"
            const val OPEN_DATE = "lnchYmd"
            const val SERVICE_START_DATE = "dnldStrtYmdt"
            const val SERVICE_END_DATE = "dnldEndYmdt"
            const val SPECIAL_STATE = "specialState"
            const val TRANSLATION = "translationCode"
            const val DELIVERY = "ofrCd"
            const val DOWNLOAD_STATE = "dnldState"
            /**
             * This has the same name as Bookmark's PURCHASE_ID, "liqidSeq", while Download's is
             * "download_liqidSeq".
             */
            const val PURCHASE_ID = "liqidSeq"
            const val IS_EXTERNAL_CAPTION = "externalCaption"
            const val USER_ID = "userId"
            const val SEASON_CONTENTS_ID = "sesnCntsSeq"
            const val TEMPORARY_DOWNLOAD_HOURS = "temporaryDownloadHours"
            const val TEMPORARY_DOWNLOAD_DAYS = "temporaryDownloadDays"
            const val IS_OVERSEA_PURCHASABLE = "isOverseaPurchasable"

        }
    }

    object Download : Schema(Type.DOWNLOAD) {
        const val TABLE_NAME = "download"
        /**
         * PREFIX is prepended only to UNIQUE_ID, CONTENTS_ID, PURCHASE_ID and USER_ID, so these
         * names differ from the same-meaning columns in Content and Bookmark. The other download
         * columns keep their plain names.
         */
        private const val PREFIX = "download_"
        object Columns {
            /**
             * This resolves to "download__id", with two underscores, because _ID already starts
             * with one.
             */
            const val UNIQUE_ID = "${PREFIX}${BaseColumns._ID}"
            const val CONTENTS_ID = "${PREFIX}cntsSeq"
            const val PURCHASE_ID = "${PREFIX}liqidSeq"
            const val FILE_IDENTIFIER = "fileIdentifier"
            const val VIDEO_PATH = "video_path"
            const val VIDEO_COMPLETED = "video_completed"
            const val SUBTITLE_PATH = "subtitle_path"
            const val SUBTITLE_COMPLETED = "subtitle_completed"
            const val VIDEO_SIZE = "video_size"
            const val SUBTITLE_SIZE = "subtitle_size"
            const val AUDIO_SIZE = "audio_size"
            const val WIDEVINE_CONTENTS = "widevine_contents"
            const val QUALITY = "quality"
            const val FILE_SERVICE_ID = "svcFileSeq"
            const val USER_ID = "${PREFIX}userId"
        }
    }

    object Bookmark : Schema(Type.BOOKMARK) {
        const val TABLE_NAME = "bookmark"
        object Columns {
            const val UNIQUE_ID = BaseColumns._ID
            const val CONTENTS_ID = "cntsSeq"
            const val PURCHASE_ID = "liqidSeq"
            const val LAST_PLAYED_TIME_IN_SECONDS = "lastPlayTpnt"
            /**
             * The user column in this table is "custId", not "userId" as in Content.
             */
            const val USER_ID = "custId"
            const val SERVER_SAVED_TIME = "server_saved_time"
            const val LOCAL_SAVED_TIME = "local_saved_time"
        }
    }

    /**
     * No unique id column is declared for this table, and Queries reads at most one push entity
     * per user.
     */
    object Push : Schema(Type.PUSH) {
        const val TABLE_NAME = "push"
        object Columns {
            const val USER_ID = "user_id"
            const val AGREED = "agreed"
            const val VERSION_CODE = "version_code"
            const val LOCAL_SAVED_TIME = "local_saved_time"
        }
    }

    /**
     * No user column is declared for this table, which is why selectByUserId returns nothing for
     * FILE_MIGRATION while deleteEntities still deletes from it.
     */
    object FileMigration : Schema(Type.FILE_MIGRATION) {
        const val TABLE_NAME = "file_migration"
        object Columns {
            const val SOURCE_URI = "source_uri"
            const val DESTINATION_PATH = "destination_path"
            const val TASK_STEP = "task_step"
        }
    }

    object Billing : Schema(Type.BILLING) {
        /**
         * This is the only table name written in capitals. SQLite matches table names without
         * regard to case.
         */
        const val TABLE_NAME = "Billing"
        object Columns {
            /**
             * This holds the same "_id" text as BaseColumns._ID, written out directly instead of
             * referencing it.
             */
            const val BASE_UNIQUE_ID = "_id"
            const val USER_ID = "user_id"
            const val ITEM_ID = "item_id"
            const val PRICE = "price"
            const val TOTAL_COIN_AMOUNT = "total_coin_amount"
            const val BILLING_STATUS = "billing_status"
            const val ORDER_ID = "order_id"
            const val IN_APP_IEM_ID = "in_app_item_id"
            const val PURCHASE_SIGNATURE = "purchase_signature"
            const val PURCHASE_ORIGINAL_JSON = "purchase_original_json"
            const val FILLED_INVALID_ITEM_ID = "filled_invalid_item_id"
        }
    }
}
