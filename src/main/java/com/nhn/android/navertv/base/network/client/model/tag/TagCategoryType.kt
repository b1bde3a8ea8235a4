/*
 * Two tag category kinds, SVOD and TVOD, carrying no extra data.
 */
package com.nhn.android.navertv.base.network.client.model.tag

enum class TagCategoryType {
    SVOD,
    TVOD
}
