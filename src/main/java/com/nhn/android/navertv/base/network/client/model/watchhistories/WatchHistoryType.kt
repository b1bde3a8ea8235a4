/*
 * Watch-history filter kinds, each carrying its own string in param.
 */
package com.nhn.android.navertv.base.network.client.model.watchhistories

enum class WatchHistoryType(val param: String) {
    TVOD_ONLY("T_ONLY"),
    SVOD_ONLY("S_ONLY"),
    ALL("ALL")
}
