package com.nhn.android.navertv.base.storage;

public enum ProtectionType {
    DRM(201),
    NON_DRM(202);

    private final int index;

    /**
     * getIndex returns the number given here, not ordinal().
     */
    ProtectionType(int index){
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }
}
