/*
 * Unchecked error carrying the used, available and needed sizes alongside its error code, all
 * fixed at construction and read back through getters.
 */
package com.naver.android.nlog.error;

public class NotEnoughAvailableSpaceException extends NLogException {

    private static final long serialVersionUID = -6562599656347682733L;

    private final long usedSize;
    private final long availableSize;
    private final long needSize;

    public NotEnoughAvailableSpaceException(NLogErrorCode errorCode, long usedSize, long availableSize, long needSize) {
        super(errorCode);
        this.usedSize = usedSize;
        this.availableSize = availableSize;
        this.needSize = needSize;
    }

    public long getAvailableSize() {
        return availableSize;
    }

    public long getNeedSize() {
        return needSize;
    }

    public long getUsedSize() {
        return usedSize;
    }

    @Override
    public String toString() {
        // Produces the three sizes in braces, in constructor order, then the base text; for used
        // 3, available 1 and need 4 it begins "NotEnoughAvailableSpaceException{usedSize=3,
        // availableSize=1, needSize=4} ".
        return "NotEnoughAvailableSpaceException{" +
                "usedSize=" + usedSize +
                ", availableSize=" + availableSize +
                ", needSize=" + needSize +
                "} " + super.toString();
    }
}
