/*
 * Base for cash charge tasks that tracks status atomically, starting at IDLE.
 */
package com.nhn.android.navertv.base.billing

import java.util.concurrent.atomic.AtomicReference

abstract class BaseChargeTask : CashChargeTask {

    override var statusListener: CashChargeTask.StatusListener? = null

    private val atomicStatus = AtomicReference(CashChargeTask.Status.IDLE)

    protected fun setNewStatus(newStatus: CashChargeTask.Status) {
        // The swap and the old value are read in one atomic step. The listener fires only on a
        // real change, so setting PENDING twice in a row notifies once.
        val oldStatus = atomicStatus.getAndSet(newStatus)
        if (oldStatus != newStatus) {
            statusListener?.onStatusChange(oldStatus!!, newStatus)
        }
    }

}
