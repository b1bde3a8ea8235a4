/*
 * Room DAO over the Billing table. It reads all rows, the rows for one user_id, or a single row by
 * order_id. Inserts, updates and deletes come from BaseDao.
 */
package com.nhn.android.navertv.base.billing

import androidx.room.Dao
import androidx.room.Query
import com.nhn.android.navertv.base.db.dao.BaseDao
import com.nhn.android.navertv.base.db.entity.BillingEntity

@Dao
interface BillingEntityDao : BaseDao<BillingEntity> {

    @Query("""
            SELECT * FROM Billing
        """)
    fun getBillingEntities(): List<BillingEntity>?

    @Query("""
            SELECT * FROM Billing
            WHERE user_id = :userId
        """)
    fun getBillingEntities(userId: String): List<BillingEntity>

    @Query("""
            SELECT * FROM Billing
            WHERE order_id = :orderId
        """)
    /**
     * Returns null when no row has this order_id.
     */
    fun getBillingEntity(orderId: String): BillingEntity?

}
