/*
 * Callback that receives a changed value of type T.
 */
package com.nhn.android.navertv.download;

public interface Observer<T> {

    void onChanged(T t);

}
