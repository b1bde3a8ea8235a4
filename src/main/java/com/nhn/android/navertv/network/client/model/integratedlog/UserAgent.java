/*
 * Serializable client description for the log environment: OS type and version, an agent string
 * and the client version, all fixed at construction.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAgent implements Serializable {

    private static final long serialVersionUID = 3587341244184568530L;

    @SerializedName("osType")
    @Expose
    String osType;

    @SerializedName("osVersion")
    @Expose
    String osVersion;

    @SerializedName("agent")
    @Expose
    String agent;

    @SerializedName("clientVersion")
    @Expose
    String clientVersion;

    /**
     * The argument order differs from the field declaration order: agent comes first and osType
     * third. Because all four are Strings, swapped arguments compile without error.
     */
    public UserAgent(String agent, String osVersion, String osType, String clientVersion) {
        this.agent = agent;
        this.osVersion = osVersion;
        this.osType = osType;
        this.clientVersion = clientVersion;
    }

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
