/*
 * Abstract base of immutable status entries: subclasses pass type and status to the constructor,
 * and both are read back only through getters.
 */
package com.naver.gfpsdk;

/**
 * One step an ad load went through: who logged it (type) and what happened (status).
 */
public abstract class StatusLog {
    private final String type;
    private final String status;

    protected StatusLog(String type, String status) {
        this.type = type;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
