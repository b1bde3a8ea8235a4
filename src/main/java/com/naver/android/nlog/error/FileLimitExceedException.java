/*
 * Unchecked error that carries, besides its error code, the size limit and the size that was
 * needed, both fixed at construction; toString puts the two sizes in braces ahead of the base text
 * with the bracketed error code.
 */
package com.naver.android.nlog.error;

public class FileLimitExceedException extends NLogException {

    private static final long serialVersionUID = 6816424786769498282L;

    private final long limitSize;
    private final long needSize;

    public FileLimitExceedException(NLogErrorCode errorCode, long limitSize, long needSize) {
        super(errorCode);
        this.limitSize = limitSize;
        this.needSize = needSize;
    }

    public long getLimitSize() {
        return limitSize;
    }

    public long getNeedSize() {
        return needSize;
    }

    @Override
    public String toString() {
        return "FileLimitExceedException{" +
                "limitSize=" + limitSize +
                ", needSize=" + needSize +
                "} " + super.toString();
    }
}
