/*
 * Product key holding one view sequence number, built through ProductKey.newInstanceFromViewSeq.
 */
package com.nhn.android.navertv.ui.model.end;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ViewSeqKey extends ProductKey {
    int viewSeq;

    @ParcelConstructor
    ViewSeqKey(Type type, int viewSeq) {
        super(type);
        this.viewSeq = viewSeq;
    }

    /**
     * Equality and hashCode use viewSeq alone and ignore the inherited type, so two keys with
     * viewSeq 3 are equal whatever their type field holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewSeqKey)) return false;
        ViewSeqKey that = (ViewSeqKey)o;
        return viewSeq == that.viewSeq;
    }

    public int getViewSeq() {
        return viewSeq;
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewSeq);
    }

    @Override
    public String toString() {
        return "ViewSeqKey{" +
                "viewSeq=" + viewSeq +
                '}';
    }
}
