/*
 * Top-level body of a common log push. It groups the header, environment, user, contents and
 * rights sections, which Gson writes under the keys header, env, user, contents and right. All
 * five parts go into the constructor. Each one can be read or replaced later through its getter
 * and setter, so one request object can be adjusted in place.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushCommonLogRequest {
    @Expose
    @SerializedName("header")
    Header header;
    @Expose
    @SerializedName("env")
    Environment environment;
    @Expose
    @SerializedName("user")
    User user;
    @Expose
    @SerializedName("contents")
    Contents contents;
    @Expose
    @SerializedName("right")
    Right right;

    public PushCommonLogRequest(Header header
            , Environment environment
            , User user
            , Contents contents
            , Right right) {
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
