/*
 * Runs per-table reads and deletes on an AppDatabase, choosing the DAO from a Schema.Type and
 * handing results back as BaseEntity lists. selectByUserId picks each table's user-scoped query,
 * while deleteEntities casts the caller's list to that table's entity type before passing it to
 * the DAO's delete. Both log the schema, the list size and the full list through NLogger. The two
 * functions share no state; a caller that feeds one's output into the other must pass the same
 * schema type to both.
 */
package com.nhn.android.navertv.base.db

import com.nhn.android.navertv.base.db.entity.BaseEntity
import com.nhn.android.navertv.base.db.entity.BillingEntity
import com.nhn.android.navertv.base.db.entity.BookmarkEntity
import com.nhn.android.navertv.base.db.entity.ContentEntity
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.db.entity.FileMigrationEntity
import com.nhn.android.navertv.base.db.entity.PushEntity
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

object Queries {

    /**
     * schema 타입에 따라 필요한 데이터를 userId에 따라 조회한다.
     */
    fun selectByUserId(appDatabase: AppDatabase, schemaType: Schema.Type, userId: String): List<BaseEntity> {
        // The when covers every Type constant, so adding a constant to Schema.Type breaks
        // compilation here until a branch is added, and the outer elvis turns a null branch result
        // into an empty list.
        val entities: List<BaseEntity> = when (schemaType) {
            Schema.Type.CONTENT -> appDatabase.contentDao.getContents(userId)
            Schema.Type.DOWNLOAD -> appDatabase.downloadDao.getDownloads(userId)
            Schema.Type.BOOKMARK -> appDatabase.bookmarkDao.getBookmarks(userId)
            // getPush yields at most one entity, which is wrapped as a one-element list; a null
            // result becomes an empty list.
            Schema.Type.PUSH -> appDatabase.pushDao.getPush(userId)?.run {
                listOf(this)
            } ?: emptyList()
            // The FileMigration table declares no user column in Schema, so nothing is selected
            // for it.
            Schema.Type.FILE_MIGRATION -> emptyList()
            Schema.Type.BILLING -> appDatabase.billingEntityDao.getBillingEntities(userId)
        } ?: emptyList()

        NLogger.i(
            ObjectExtensions.getSimpleNameTag(this),
            "selectByUserId", "select by userId. " +
                "schema : $schemaType, userId: $userId, entities.size(): ${entities.size}, entities: $entities",
            true
        )
        return entities
    }

    /**
     * schema 타입에 따라 넘겨받은 데이터를 삭제한다.
     */
    fun deleteEntities(appDatabase: AppDatabase, schemaType: Schema.Type, entities: List<BaseEntity>): Int {
        // Because of type erasure the cast checks only that the value is a List and not its
        // elements, so passing entities of another table is not caught at this line.
        @Suppress("UNCHECKED_CAST")
        val result = when (schemaType) {
            Schema.Type.CONTENT -> appDatabase.contentDao.delete(entities as List<ContentEntity>)
            Schema.Type.DOWNLOAD -> appDatabase.downloadDao.delete(entities as List<DownloadEntity>)
            Schema.Type.BOOKMARK -> appDatabase.bookmarkDao.delete(entities as List<BookmarkEntity>)
            Schema.Type.PUSH -> appDatabase.pushDao.delete(entities as List<PushEntity>)
            Schema.Type.FILE_MIGRATION -> appDatabase.fileMigrationDao.delete(entities as List<FileMigrationEntity>)
            Schema.Type.BILLING -> appDatabase.billingEntityDao.delete(entities as List<BillingEntity>)
        }

        NLogger.i(
            ObjectExtensions.getSimpleNameTag(this),
            "selectByUserId",
            "select by userId. schema : $schemaType, entities.size(): ${entities.size}, entities: $entities",
            true
        )
        return result
    }
}
