/*
 * Subject contract: register and remove observers of type T, and broadcast a value of type E.
 */
package com.nhn.android.navertv.base.listener;

public interface Observable<T, E> {

    void addObserver(T subscriber);

    void notifyChange(E value);

    void removeObserver(T subscriber);
}
