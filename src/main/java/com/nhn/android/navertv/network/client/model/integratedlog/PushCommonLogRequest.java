/*
 * Top-level request body for one integrated log push. It groups the header, environment, user,
 * contents and right blocks under the JSON keys header, env, user, contents and right. All five
 * are passed to the constructor, and each has a getter and a setter, so a caller can build the
 * request and then replace any block before it is serialized.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushCommonLogRequest {

    @SerializedName("header")
    @Expose
    Header header;

    /**
     * The field is named environment but is written as env in the JSON.
     */
    @SerializedName("env")
    @Expose
    Environment environment;

    @SerializedName("user")
    @Expose
    User user;

    @SerializedName("contents")
    @Expose
    Contents contents;

    @SerializedName("right")
    @Expose
    Right right;

    public PushCommonLogRequest(Header header, Environment environment, User user, Contents contents, Right right) {
        this.header = header;
        this.environment = environment;
        this.user = user;
        this.contents = contents;
        this.right = right;
    }

    public Contents getContents() {
        return contents;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Header getHeader() {
        return header;
    }

    public Right getRight() {
        return right;
    }

    public User getUser() {
        return user;
    }

    public void setContents(Contents contents) {
        this.contents = contents;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setRight(Right right) {
        this.right = right;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
