package com.nhn.android.navertv.network.client.model.product.v2

import com.nhn.android.navertv.base.constants.DeviceType

import java.util.Comparator

class ProductServiceSortedByComparator<T> : Comparator<T> {
    /**
     * Every element must be a DeviceType or the cast throws. Sorts ascending by order.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as DeviceType).order, (b as DeviceType).order)
}
