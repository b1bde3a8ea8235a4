/*
 * Lets Room store a BillingStatus column as its integer sequence and read it back through
 * BillingStatus.find.
 */
package com.nhn.android.navertv.base.db.converter

import androidx.room.TypeConverter
import com.nhn.android.navertv.base.billing.BillingStatus

class BillingStatusConverter {
    @TypeConverter
    fun billingStatusToSequence(billingStatus: BillingStatus): Int {
        return billingStatus.sequence
    }

    @TypeConverter
    fun sequenceToBillingStatus(sequence: Int): BillingStatus {
        return BillingStatus.find(sequence)
    }
}
