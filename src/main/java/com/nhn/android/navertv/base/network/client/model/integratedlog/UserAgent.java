/*
 * Immutable client description for a log entry: agent string, OS version, OS type and client
 * version. All four are set once in the constructor and serialized by Gson under matching keys.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAgent implements Serializable {
    private static final long serialVersionUID = 3587341244184568530L;
    @Expose
    @SerializedName("agent")
    final String agent;
    @Expose
    @SerializedName("osVersion")
    final String osVersion;
    @Expose
    @SerializedName("osType")
    final String osType;
    @Expose
    @SerializedName("clientVersion")
    final String clientVersion;

    public UserAgent(String agent, String osVersion, String osType, String clientVersion) {
        this.agent = agent;
        this.osVersion = osVersion;
        this.osType = osType;
        this.clientVersion = clientVersion;
    }

    /**
     * Lists clientVersion before osType, unlike the field order; this changes only the debug text,
     * not the JSON.
     */
    @Override
    public String toString() {
        return "UserAgent{" +
                "agent='" + agent + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                ", osType='" + osType + '\'' +
                '}';
    }
}
