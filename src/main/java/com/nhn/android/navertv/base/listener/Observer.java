/*
 * Single callback that receives a changed value of type T.
 */
package com.nhn.android.navertv.base.listener;

public interface Observer<T> {

    void onChanged(T value);

}
