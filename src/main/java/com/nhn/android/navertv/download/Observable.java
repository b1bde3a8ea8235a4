/*
 * Generic subject: registers observers of type T and announces changes of type E.
 */
package com.nhn.android.navertv.download;

public interface Observable<T, E> {

    void addObserver(T observer);

    void removeObserver(T observer);

    void notifyChange(E e);

}
