/*
 * Unchecked error carrying four size figures, used, limit, split and needed, next to its error
 * code; all are set once in the constructor and exposed unchanged through getters.
 */
package com.naver.android.nlog.error;

public class NLogQueueLimitExceedException extends NLogException {

    private static final long serialVersionUID = -1487375285063387977L;

    private final long usedSize;
    private final long limitSize;
    private final long splitSize;
    private final long needSize;

    public NLogQueueLimitExceedException(NLogErrorCode errorCode, long usedSize, long limitSize, long splitSize, long needSize) {
        super(errorCode);
        this.usedSize = usedSize;
        this.limitSize = limitSize;
        this.splitSize = splitSize;
        this.needSize = needSize;
    }

    public long getLimitSize() {
        return limitSize;
    }

    public long getNeedSize() {
        return needSize;
    }

    public long getSplitSize() {
        return splitSize;
    }

    public long getUsedSize() {
        return usedSize;
    }

    @Override
    public String toString() {
        // Sizes print in constructor order, then the base text; for used 10, limit 20, split 5 and
        // need 15 the output begins "NLogQueueLimitExceedException{usedSize=10, limitSize=20,
        // splitSize=5, needSize=15} " followed by the bracketed error code.
        return "NLogQueueLimitExceedException{" +
                "usedSize=" + usedSize +
                ", limitSize=" + limitSize +
                ", splitSize=" + splitSize +
                ", needSize=" + needSize +
                "} " + super.toString();
    }

}
