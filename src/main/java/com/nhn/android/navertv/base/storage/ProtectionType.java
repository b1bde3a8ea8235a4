package com.nhn.android.navertv.base.storage;

public enum ProtectionType {
    DRM(201, "DRM"),
    NON_DRM(202, "NONDRM");

    private final int index;
    /**
     * Name of this type's folder under the SeriesOn directory (see DirectoryType's sub paths).
     */
    private final String pathName;

    /**
     * getIndex returns the number given here, not ordinal().
     */
    ProtectionType(int index, String pathName){
        this.index = index;
        this.pathName = pathName;
    }

    public int getIndex() {
        return this.index;
    }

    public String getPathName() {
        return this.pathName;
    }
}
