/*
 * Product key that identifies content by a content type and a sequence number, created through
 * ProductKey.newInstanceFromContentSeq and parcelled through its annotated constructor.
 */
package com.nhn.android.navertv.ui.model.end;

import com.nhn.android.navertv.constants.ContentType;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ContentSeqKey extends ProductKey {
    final ContentType contentType;
    final int contentSeq;

    @ParcelConstructor
    ContentSeqKey(Type type, ContentType contentType, int contentSeq) {
        super(type);
        this.contentType = contentType;
        this.contentSeq = contentSeq;
    }

    /**
     * Equality compares only contentType and contentSeq, not the inherited type. Two keys with the
     * same pair are therefore equal even if their type fields differ. hashCode mixes the same two
     * fields to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentSeqKey)) return false;
        ContentSeqKey key = (ContentSeqKey)o;
        return contentSeq == key.contentSeq &&
                contentType == key.contentType;
    }

    public int getContentSeq() {
        return contentSeq;
    }

    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contentType, contentSeq);
    }

    @Override
    public String toString() {
        return "ContentSeqKey{" +
                "contentType=" + contentType +
                ", contentSeq=" + contentSeq +
                '}';
    }
}
