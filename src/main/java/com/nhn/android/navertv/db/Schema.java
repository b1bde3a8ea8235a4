/*
 * Table and column name constants for the app's SQLite tables, one nested class per table with its
 * names in a Columns class, plus a schema version number. SQL elsewhere spells these names as
 * literals, as BookmarkDao does with custId, liqidSeq and cntsSeq, so a constant and every literal
 * copy of it must change together. The same constant name can map to different SQL names in
 * different tables, so always read the value, not the field name.
 */
package com.nhn.android.navertv.db;

public class Schema {

	/**
	 * Package-private, so only classes in com.nhn.android.navertv.db can read this number.
	 */
	static final int VERSION_CODE = 7;

	public static class Content {
		public static final String TABLE_NAME = "content";

		public static class Columns {

			public static final String UNIQUE_ID = "_id";
			/**
			 * Content names its user column 'userId' while Bookmark uses 'custId' for the same
			 * USER_ID constant name.
			 */
			public static final String USER_ID = "userId";
			/**
			 * 'liqidSeq' is the purchase id column name in both Content and Bookmark; Download
			 * gives it a prefix.
			 */
			public static final String PURCHASE_ID = "liqidSeq";
			public static final String SEASON_CONTENTS_ID = "sesnCntsSeq";
			public static final String PLAY_STATE = "playStat";
			public static final String DOWNLOAD_STATE = "dnldState";
			public static final String SERVICE_START_DATE = "dnldStrtYmdt";
			public static final String SERVICE_END_DATE = "dnldEndYmdt";

			public static final String PRE_ORDER = "preOrdrYn";
			public static final String EPISODE_COUNT = "subCntsQty";
			public static final String TITLE = "title";
			public static final String EPISODE_INFO = "epsdSubTitle";
			public static final String SUB_TITLE = "subTitle";
			public static final String BROADCAST_DATE = "broadCastDate";
			public static final String RUNTIME_IN_SECONDS = "runtime";
			public static final String QUALITY = "repScrqlCd";
			public static final String RATING = "grdCd";
			public static final String TRANSLATION = "translationCode";
			public static final String POSTER_URL = "pstrUrl";

			public static final String SPECIAL_STATE = "specialState";
			public static final String IS_EXTERNAL_CAPTION = "externalCaption";
			public static final String ACQUISITION = "acqrCd";
			public static final String DELIVERY = "ofrCd";
			public static final String EPISODE_NUMBER = "epsdNo";
			public static final String EPISODE_NO_EXPRESSION = "epNoExpression";
			public static final String CATEGORY = "category";
			public static final String PRODUCT = "prodCd";
			public static final String ADDITIONAL = "additionalYn";
			public static final String OPEN_DATE = "lnchYmd";
			public static final String TEMPORARY_DOWNLOAD_DAYS = "temporaryDownloadDays";
			public static final String TEMPORARY_DOWNLOAD_HOURS = "temporaryDownloadHours";
			public static final String MOVIE_RELEASE_DATE = "movieReleaseDate";
			public static final String IS_OVERSEA_PURCHASABLE = "isOverseaPurchasable";

		}

	}

	/**
	 * BookmarkDao filters on this table's custId, liqidSeq and cntsSeq columns, so those three
	 * values must stay in step with the literals in its queries.
	 */
	public static class Bookmark {
		public static final String TABLE_NAME = "bookmark";

		public static class Columns {
			public static final String UNIQUE_ID = "_id";
			public static final String USER_ID = "custId";
			public static final String PURCHASE_ID = "liqidSeq";
			public static final String CONTENTS_ID = "cntsSeq";
			public static final String LAST_PLAYED_TIME_IN_SECONDS = "lastPlayTpnt";
			public static final String LOCAL_SAVED_TIME = "local_saved_time";
			public static final String SERVER_SAVED_TIME = "server_saved_time";

		}

	}

    public static class Download {
        /**
         * Prefixed onto only the four id columns, making them differ from the same-named columns
         * in Content and Bookmark; for example UNIQUE_ID becomes 'download__id' with two
         * underscores, and USER_ID 'download_userId'.
         */
        private static final String PREFIX = "download_";
        public static final String TABLE_NAME = "download";

        public static class Columns {
            public static final String UNIQUE_ID = PREFIX + "_id";
            public static final String USER_ID = PREFIX + "userId";
            public static final String PURCHASE_ID = PREFIX + "liqidSeq";
            public static final String CONTENTS_ID = PREFIX + "cntsSeq";
            /**
             * From here on names carry no prefix, so QUALITY is plain 'quality', unlike Content's
             * 'repScrqlCd'.
             */
            public static final String QUALITY = "quality";
            public static final String VIDEO_PATH = "video_path";
            public static final String VIDEO_SIZE = "video_size";
            public static final String AUDIO_SIZE = "audio_size";
            public static final String SUBTITLE_PATH = "subtitle_path";
            public static final String SUBTITLE_SIZE = "subtitle_size";
            public static final String VIDEO_COMPLETED = "video_completed";
            public static final String SUBTITLE_COMPLETED = "subtitle_completed";
            public static final String FILE_IDENTIFIER = "fileIdentifier";
            public static final String FILE_SERVICE_ID = "svcFileSeq";
            public static final String WIDEVINE_CONTENTS = "widevine_contents";
        }
    }

	public static class Push {
		public static final String TABLE_NAME = "push";

		/**
		 * Unlike the other tables, Push declares no '_id' column constant.
		 */
		public static class Columns {
			public static final String AGREED = "agreed";
			public static final String USER_ID = "user_id";
			public static final String LOCAL_SAVED_TIME = "local_saved_time";
			/**
			 * A column name string, unrelated to the int Schema.VERSION_CODE.
			 */
			public static final String VERSION_CODE = "version_code";
		}
	}

}
