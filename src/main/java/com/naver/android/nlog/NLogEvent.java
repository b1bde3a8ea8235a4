/*
 * A serializable log record holding a level, a tag, a creation date and string key/value messages
 * in a concurrent map. The mutators return this, so calls can be chained. equals and hashCode
 * cover all four fields. FileLogQueue stores these events with Java serialization.
 */
package com.naver.android.nlog;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class NLogEvent implements Serializable {
    private static final String TAG = NLogEvent.class.getSimpleName();
    /**
     * Events already written to queue files deserialize only while this value matches. A mismatch
     * surfaces as DESERIALIZE_FAILED.
     */
    private static final long serialVersionUID = 2470425861965863057L;
    protected final NLogLevel logLevel;
    protected final ConcurrentHashMap<String, String> logMessages;
    protected final String tag;
    protected final Date date;

    /**
     * The tag defaults to "NLogEvent", this class's simple name.
     */
    public NLogEvent(NLogLevel logLevel) {
        this(logLevel, TAG);
    }

    public NLogEvent(NLogLevel logLevel, String tag) {
        this(logLevel, tag, new Date());
    }

    public NLogEvent(NLogLevel logLevel, String tag, Date date) {
        this.logLevel = logLevel;
        this.tag = tag;
        this.date = date;
        // ConcurrentHashMap rejects nulls, so addMessage with a null key or value throws a
        // NullPointerException.
        this.logMessages = new ConcurrentHashMap<>();
    }

    public NLogEvent addMessage(String key, String value) {
        this.logMessages.put(key, value);
        return this;
    }

    public NLogEvent removeMessage(String key) {
        this.logMessages.remove(key);
        return this;
    }

    public String getMessage(String key) {
        return this.logMessages.get(key);
    }

    /**
     * Returns the live map, so changes made through it alter this event.
     */
    public ConcurrentHashMap<String, String> getLogMessages() {
        return this.logMessages;
    }

    public Date getDate() {
        return this.date;
    }

    public NLogLevel getLogLevel() {
        return this.logLevel;
    }

    public String getTag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class comparison, so an instance of a subclass never equals a plain NLogEvent.
            if (getClass() != obj.getClass()) {
                return false;
            }
            NLogEvent nLogEvent = (NLogEvent) obj;
            if (this.logLevel != nLogEvent.logLevel) {
                return false;
            }
            Date date = this.date;
            if (date != null ? !date.equals(nLogEvent.date) : nLogEvent.date != null) {
                return false;
            }
            ConcurrentHashMap<String, String> concurrentHashMap = this.logMessages;
            if (concurrentHashMap != null ? !concurrentHashMap.equals(nLogEvent.logMessages) : nLogEvent.logMessages != null) {
                return false;
            }
            String tag = this.tag;
            String otherTag = nLogEvent.tag;
            return tag != null ? tag.equals(otherTag) : otherTag == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31; null fields contribute 0.
        int i = 0;
        NLogLevel nLogLevel = this.logLevel;
        int hashCode = (nLogLevel != null ? nLogLevel.hashCode() : 0) * 31;
        Date date = this.date;
        int hashCode2 = (hashCode + (date != null ? date.hashCode() : 0)) * 31;
        ConcurrentHashMap<String, String> concurrentHashMap = this.logMessages;
        int hashCode3 = (hashCode2 + (concurrentHashMap != null ? concurrentHashMap.hashCode() : 0)) * 31;
        String str = this.tag;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "NLogEvent{ tag=" + this.tag + ", logMessages=" + this.logMessages + ", date=" + this.date + ", level='" + this.logLevel + " }";
    }
}
