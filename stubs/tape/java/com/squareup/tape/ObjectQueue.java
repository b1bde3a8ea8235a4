// Stand-in for Square's tape (com.squareup.tape.ObjectQueue), which no registry serves.
package com.squareup.tape;

/** A FIFO queue of objects; the app's file-backed log queue implements it. */
public interface ObjectQueue<T> {

    int size();

    void add(T entry);

    T peek();

    void remove();

    void setListener(Listener<T> listener);

    interface Listener<T> {
        void onAdd(ObjectQueue<T> queue, T entry);

        void onRemove(ObjectQueue<T> queue);
    }
}
