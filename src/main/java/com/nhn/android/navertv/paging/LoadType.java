package com.nhn.android.navertv.paging;

/**
 * Kind of page load request: the first page, the neighbouring pages, or a span of positions.
 */
public enum LoadType {
    LOAD_INITIAL, // load the first page
    LOAD_AFTER, //  load next page
    LOAD_BEFORE, // load previous page
    LOAD_RANGE // load a range of items
}
