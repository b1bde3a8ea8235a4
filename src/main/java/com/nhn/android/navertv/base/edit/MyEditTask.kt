/*
 * Contract for removing content items, suspending until an EditStatus result.
 */
package com.nhn.android.navertv.base.edit

import com.nhn.android.navertv.base.network.client.model.my.MyContent

interface MyEditTask {
    suspend fun removeItems(items: List<MyContent>): EditStatus

}
