/*
 * Names three load states a screen can report: loading, loaded and empty.
 */
package com.nhn.android.navertv.base.ui.model.my.constants

enum class MyDataLoadStatus {
    LOADING,
    LOADED,
    EMPTY,
}
