/*
 * Lists the two reporting projects, each with the identifier that is sent as the report's
 * projectName.
 */
package com.navercorp.nid.nelo;

public enum NeloProject {
    FIDO("NID_FIDO_SDK_ANDROID"),
    NAVER_LOGIN("NID_LOGIN_SDK_ANDROID");

    private String projectId;

    NeloProject(String projectId) {
        this.projectId = projectId;
    }

    public String getId() {
        return this.projectId;
    }
}
