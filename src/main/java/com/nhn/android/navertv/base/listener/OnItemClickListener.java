/*
 * Generic single-callback click listener receiving the clicked model of type T.
 */
package com.nhn.android.navertv.base.listener;

public interface OnItemClickListener<T> {

    void onClick(T model);

}
