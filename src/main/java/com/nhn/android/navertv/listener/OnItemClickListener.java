/*
 * Generic single-method click callback that receives the clicked item of type T.
 */
package com.nhn.android.navertv.listener;

public interface OnItemClickListener<T extends Object> {
    void onClick(T t);
}
